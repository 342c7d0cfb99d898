/*
 * Signs and opens RSA PKCS#1 v1.5 signatures built over a DER DigestInfo. getFirmaCifrada wraps
 * the digest with its algorithm identifier and encrypts the result with the private key.
 * getFirmaPlana reverses this with the certificate's public key and returns only the digest, so
 * comparing it with a freshly computed one is left to the caller. Each call builds its own Cipher,
 * so the two methods share no state.
 */
package mx.gob.dravotra.sgi.SgiCripto.sobre;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

import mx.gob.dravotra.sgi.SgiCripto.SgiCertificado;
import mx.gob.dravotra.sgi.SgiCripto.SgiCriptoException;
import mx.gob.dravotra.sgi.SgiCripto.SgiLlavePrivada;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.DigestInfo;

/**
 *
 * <b>Firma RSA PKCS#1 v1.5</b>
 * sobre el DigestInfo (algoritmo y digestion), como SHA1withRSA.
 */
public class FirmaRSA implements DelegadoDeFirmas
{
	public byte[] getFirmaCifrada(byte[] digest, AlgorithmIdentifier algoritmo, SgiLlavePrivada llave) throws SgiCriptoException
	{
		try {
			Cipher cifrador=Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cifrador.init(Cipher.ENCRYPT_MODE,llave.getLlave());
			// With a SHA-1 algorithm identifier and a SHA-1 digest, this yields the same bytes as
			// a SHA1withRSA signature.
			return cifrador.doFinal(new DigestInfo(algoritmo,digest).getDEREncoded());
		} catch (GeneralSecurityException e) {
			throw new SgiCriptoException("Error al firmar. "+e.getMessage(),6001);
		}
	}

	public byte[] getFirmaPlana(byte[] firma, SgiCertificado certificado) throws SgiCriptoException
	{
		try {
			Cipher cifrador=Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cifrador.init(Cipher.DECRYPT_MODE,certificado.getX509_Certificate().getPublicKey());
			return DigestInfo.getInstance(ASN1Object.fromByteArray(cifrador.doFinal(firma))).getDigest();
		} catch (GeneralSecurityException e) {
			throw new SgiCriptoException("La firma no corresponde al certificado. "+e.getMessage(),6002);
		} catch (IOException e) {
			throw new SgiCriptoException("La firma no corresponde al certificado. "+e.getMessage(),6002);
		}
	}
}
