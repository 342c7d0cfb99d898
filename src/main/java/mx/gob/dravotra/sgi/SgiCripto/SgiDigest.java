package mx.gob.dravotra.sgi.SgiCripto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.X509ObjectIdentifiers;

/**
 *
 * <b>Clase para generar digestiones</b>
 * El identificador 9 corresponde a SHA-1.
 */
public class SgiDigest
{
	/**
	 * Identificador del algoritmo SHA-1
	 */
	public static final int SHA1 = 9;

	/**
	 * Genera la digestion de los datos
	 * @param algoritmo
	 * @param datos
	 * @param longitud
	 * @return
	 * @throws SgiCriptoException
	 */
	public byte[] genDigest(int algoritmo, byte[] datos, int longitud) throws SgiCriptoException
	{
		// Only SHA-1 (id 9) is supported. Any other id throws code 5001.
		if(algoritmo!=SHA1)
		{
			throw new SgiCriptoException("Algoritmo de digestion no soportado.",5001);
		}
		try
		{
			MessageDigest digest=MessageDigest.getInstance("SHA-1");
			// Hashes only the first longitud bytes. A longitud larger than datos.length throws
			// IllegalArgumentException.
			digest.update(datos,0,longitud);
			return digest.digest();
		}
		catch (NoSuchAlgorithmException e)
		{
			throw new SgiCriptoException("Algoritmo no encontrado. "+e.getMessage(),5002);
		}
	}

	/**
	 * Obtiene el identificador del algoritmo de digestion
	 * @param algoritmo
	 * @return
	 * @throws SgiCriptoException
	 */
	public static int getAlgoritmoId(AlgorithmIdentifier algoritmo) throws SgiCriptoException
	{
		// Matches on the OID only. The sobre generator calls this to reject any digest other than
		// SHA-1.
		if(algoritmo.getObjectId().equals(X509ObjectIdentifiers.id_SHA1))
		{
			return SHA1;
		}
		throw new SgiCriptoException("Algoritmo de digestion no soportado.",5001);
	}
}
