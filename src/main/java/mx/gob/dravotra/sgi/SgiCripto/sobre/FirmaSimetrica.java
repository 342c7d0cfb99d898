package mx.gob.dravotra.sgi.SgiCripto.sobre;

import java.security.GeneralSecurityException;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

import mx.gob.dravotra.sgi.SgiCripto.AlgSimetrico;
import mx.gob.dravotra.sgi.SgiCripto.SgiCertificado;
import mx.gob.dravotra.sgi.SgiCripto.SgiCriptoException;
import mx.gob.dravotra.sgi.SgiCripto.SgiLlavePrivada;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.cms.EncryptedContentInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 *
 * <b>Firma de un sobre firmado y ensobretado (PKCS#7)</b>
 * la firma RSA se cifra ademas con la llave y el vector de inicializacion del contenido.
 */
public class FirmaSimetrica extends FirmaRSA
{
	/**
	 * Both must be set through setParametros before signing or opening, since cifra reads eci
	 * unconditionally.
	 */
	private Key llaveSimetrica;
	private EncryptedContentInfo eci;

	/**
	 * Asigna la llave simetrica y el contenido cifrado del sobre
	 * @param llaveSimetrica
	 * @param eci
	 */
	public void setParametros(Key llaveSimetrica, EncryptedContentInfo eci)
	{
		this.llaveSimetrica=llaveSimetrica;
		this.eci=eci;
	}

	public byte[] getFirmaCifrada(byte[] digest, AlgorithmIdentifier algoritmo, SgiLlavePrivada llave) throws SgiCriptoException
	{
		// Signs first, then encrypts the signature with the content's key and IV. getFirmaPlana
		// undoes the two steps in reverse order.
		return cifra(Cipher.ENCRYPT_MODE,super.getFirmaCifrada(digest,algoritmo,llave));
	}

	public byte[] getFirmaPlana(byte[] firma, SgiCertificado certificado) throws SgiCriptoException
	{
		return super.getFirmaPlana(cifra(Cipher.DECRYPT_MODE,firma),certificado);
	}

	private byte[] cifra(int modo, byte[] datos) throws SgiCriptoException
	{
		AlgorithmIdentifier algoritmo=eci.getContentEncryptionAlgorithm();
		try {
			// Element [1] of the AlgSimetrico entry is used as the Cipher transformation. The IV
			// is the OCTET STRING held as the content algorithm's parameters, so signature and
			// content share key and IV.
			Cipher cifrador=Cipher.getInstance(AlgSimetrico.getAlgoritmo(AlgSimetrico.getAlgoritmoId(algoritmo))[1]);
			cifrador.init(modo,llaveSimetrica,new IvParameterSpec(ASN1OctetString.getInstance(algoritmo.getParameters()).getOctets()));
			return cifrador.doFinal(datos);
		} catch (GeneralSecurityException e) {
			throw new SgiCriptoException("Error en el cifrado de la firma. "+e.getMessage(),6003);
		}
	}
}
