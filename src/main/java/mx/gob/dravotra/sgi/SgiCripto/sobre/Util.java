package mx.gob.dravotra.sgi.SgiCripto.sobre;

import java.io.IOException;
import java.security.cert.CertificateEncodingException;

import mx.gob.dravotra.sgi.SgiCripto.SgiCertificado;
import mx.gob.dravotra.sgi.SgiCripto.SgiCriptoException;
import mx.gob.dravotra.sgi.SgiCripto.SgiDigest;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.cms.IssuerAndSerialNumber;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.X509CertificateStructure;
import org.bouncycastle.asn1.x509.X509ObjectIdentifiers;

/**
 *
 * <b>Utilerias para armar los sobres</b>
 */
public class Util
{
	/**
	 * Obtiene la estructura X.509 de cada certificado
	 * @param certificados
	 * @return vector de X509CertificateStructure
	 * @throws SgiCriptoException
	 */
	public static ASN1EncodableVector certificados(SgiCertificado[] certificados) throws SgiCriptoException
	{
		// Each certificate is reparsed from its DER encoding into the library structure. Any
		// encoding or parse failure becomes code 1001, and an empty array gives an empty vector.
		ASN1EncodableVector vector=new ASN1EncodableVector();
		try {
			for(int i=0;i<certificados.length;i++)
			{
				vector.add(X509CertificateStructure.getInstance(ASN1Object.fromByteArray(certificados[i].getX509_Certificate().getEncoded())));
			}
		} catch (CertificateEncodingException e) {
			throw new SgiCriptoException("Certificado estropeado o mal formado.",1001);
		} catch (IOException e) {
			throw new SgiCriptoException("Certificado estropeado o mal formado.",1001);
		}
		return vector;
	}

	/**
	 * Obtiene el AlgorithmIdentifier de cada algoritmo de digestion
	 * @param algoritmos
	 * @return
	 * @throws SgiCriptoException
	 */
	public static ASN1EncodableVector algoritmos(int[] algoritmos) throws SgiCriptoException
	{
		// Only SHA-1 is accepted. There is one entry per input, duplicates are kept, and the first
		// unsupported value aborts with 5001. The parameters are an explicit ASN.1 NULL.
		ASN1EncodableVector vector=new ASN1EncodableVector();
		for(int i=0;i<algoritmos.length;i++)
		{
			if(algoritmos[i]!=SgiDigest.SHA1)
			{
				throw new SgiCriptoException("Algoritmo de digestion no soportado.",5001);
			}
			vector.add(new AlgorithmIdentifier(X509ObjectIdentifiers.id_SHA1,DERNull.INSTANCE));
		}
		return vector;
	}

	/**
	 * Indica si ambos corresponden al mismo emisor y numero de serie
	 * @param usuario1
	 * @param usuario2
	 * @return
	 */
	public static boolean verifUser(IssuerAndSerialNumber usuario1, IssuerAndSerialNumber usuario2)
	{
		// Matches by issuer name and serial number, the pair that identifies a certificate in CMS.
		// Neither argument may be null.
		return usuario1.getName().equals(usuario2.getName())
			&& usuario1.getSerialNumber().equals(usuario2.getSerialNumber());
	}
}
