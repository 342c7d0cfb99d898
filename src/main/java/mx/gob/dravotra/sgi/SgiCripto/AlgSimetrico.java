package mx.gob.dravotra.sgi.SgiCripto;

import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 *
 * <b>Algoritmos simetricos para ensobretar</b>
 * El identificador 19 corresponde a AES de 128 bits en modo CBC.
 */
public class AlgSimetrico
{
	/**
	 * Identificador de AES-128 en modo CBC
	 */
	public static final int AES128_CBC = 19;

	/**
	 * Obtiene el identificador de objeto (OID) del algoritmo
	 * @param id
	 * @return
	 * @throws SgiCriptoException
	 */
	public static DERObjectIdentifier getAlgoritmoObjId(int id) throws SgiCriptoException
	{
		// Only id 19 is accepted. Any other id throws code 7001, the same as an unknown OID.
		valida(id);
		return NISTObjectIdentifiers.id_aes128_CBC;
	}

	/**
	 * Obtiene el nombre para el generador de llaves, la transformacion del cifrador
	 * y el tamano de la llave en bits
	 * @param id
	 * @return
	 * @throws SgiCriptoException
	 */
	public static String[] getAlgoritmo(int id) throws SgiCriptoException
	{
		valida(id);
		// Index 0 names the key generator, index 1 the Cipher transformation, and index 2 the key
		// size in bits as text.
		return new String[] {"AES","AES/CBC/PKCS5Padding","128"};
	}

	/**
	 * Obtiene el identificador del algoritmo a partir de su AlgorithmIdentifier
	 * @param algoritmo
	 * @return
	 * @throws SgiCriptoException
	 */
	public static int getAlgoritmoId(AlgorithmIdentifier algoritmo) throws SgiCriptoException
	{
		// Matches on the OID alone. The algorithm parameters, such as the IV, are not looked at.
		if(algoritmo.getObjectId().equals(NISTObjectIdentifiers.id_aes128_CBC))
		{
			return AES128_CBC;
		}
		throw new SgiCriptoException("Algoritmo simetrico no soportado.",7001);
	}

	private static void valida(int id) throws SgiCriptoException
	{
		if(id!=AES128_CBC)
		{
			throw new SgiCriptoException("Algoritmo simetrico no soportado.",7001);
		}
	}
}
