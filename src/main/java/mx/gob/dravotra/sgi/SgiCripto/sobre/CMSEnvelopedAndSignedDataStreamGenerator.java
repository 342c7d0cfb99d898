package mx.gob.dravotra.sgi.SgiCripto.sobre;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Signature;

import mx.gob.dravotra.sgi.SgiCripto.AlgSimetrico;
import mx.gob.dravotra.sgi.SgiCripto.SgiCertificado;
import mx.gob.dravotra.sgi.SgiCripto.SgiCriptoException;
import mx.gob.dravotra.sgi.SgiCripto.SgiDigest;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DERInteger;
import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.cms.EncryptedContentInfo;
import org.bouncycastle.asn1.pkcs.IssuerAndSerialNumber;
import org.bouncycastle.asn1.pkcs.SignerInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.X509CertificateStructure;
import org.bouncycastle.cms.CMSException;

/**
 *
 * <b>Generador de un sobre firmado y ensobretado (PKCS#7 SignedAndEnvelopedData)</b>
 * El flujo que abre recibe los datos; al cerrarlo escribe el sobre, armado con las
 * piezas de Ensobretado, con la firma RSA del firmante y los certificados agregados.
 */
public class CMSEnvelopedAndSignedDataStreamGenerator
{
	/**
	 * Extra certificates collect here, and the signer's certificate is appended on close. A second
	 * close appends it again and writes another envelope.
	 */
	private ASN1EncodableVector certificados=new ASN1EncodableVector();
	private SgiCertificado[] destinatarios;
	private int tipoAlgoritmo;
	private SgiCertificado firmante;
	private String algoritmoCifradoFirma;
	private AlgorithmIdentifier algoritmoDigest;

	/**
	 * Agrega certificados adicionales al sobre
	 * @param certificadosAdicionales	vector de X509CertificateStructure
	 */
	public void addCerts(ASN1EncodableVector certificadosAdicionales)
	{
		for(int i=0;i<certificadosAdicionales.size();i++)
			certificados.add(certificadosAdicionales.get(i));
	}

	/**
	 * Agrega los destinatarios y el algoritmo simetrico del contenido
	 * @param destinatarios
	 * @param tipoAlgoritmo
	 */
	public void addRecipients(SgiCertificado[] destinatarios, int tipoAlgoritmo)
	{
		// Must be called before open, which reads tipoAlgoritmo. The array itself is kept, not a
		// copy.
		this.destinatarios=destinatarios;
		this.tipoAlgoritmo=tipoAlgoritmo;
	}

	/**
	 * Agrega el firmante. La llave con la que se firma es la que recibe open;
	 * no se agregan atributos a la firma.
	 * @param llave
	 * @param firmante
	 * @param algoritmoCifradoFirma	OID del algoritmo de cifrado de la firma
	 * @param algoritmoDigest	OID del algoritmo de digestion
	 * @param atributosFirmados
	 * @param atributosNoFirmados
	 */
	public void addSigner(PrivateKey llave, SgiCertificado firmante, String algoritmoCifradoFirma, String algoritmoDigest,
			AttributeTable atributosFirmados, AttributeTable atributosNoFirmados)
	{
		this.firmante=firmante;
		this.algoritmoCifradoFirma=algoritmoCifradoFirma;
		// The digest is stored with absent parameters. This must be called before open.
		this.algoritmoDigest=new AlgorithmIdentifier(new DERObjectIdentifier(algoritmoDigest),null);
	}

	/**
	 * Abre el flujo de los datos a firmar y ensobretar
	 * @param salida	donde se escribe el sobre al cerrar el flujo
	 * @param algoritmoCifrado	OID del algoritmo simetrico del contenido
	 * @param llave	llave privada del firmante
	 * @param proveedor
	 * @return
	 */
	public OutputStream open(final OutputStream salida, String algoritmoCifrado, PrivateKey llave, String proveedor)
			throws NoSuchAlgorithmException, InvalidKeyException, NoSuchProviderException, CMSException, SgiCriptoException
	{
		// El contenido se cifra con el algoritmo de los destinatarios y la firma es SHA-1 con RSA
		if(!AlgSimetrico.getAlgoritmoObjId(tipoAlgoritmo).getId().equals(algoritmoCifrado))
		{
			// An OID that differs from tipoAlgoritmo's algorithm is reported as an unknown
			// algorithm.
			throw new NoSuchAlgorithmException(algoritmoCifrado);
		}
		// Called only for its check: it throws code 5001 unless the digest is SHA-1, which matches
		// the SHA1withRSA signature below.
		SgiDigest.getAlgoritmoId(algoritmoDigest);
		// The provider must already be registered (see SgiFirma), or this throws
		// NoSuchProviderException.
		final Signature firma=Signature.getInstance("SHA1withRSA",proveedor);
		firma.initSign(llave);
		final Ensobretado sobre=new Ensobretado();
		// One symmetric key per envelope. It is generated at open and used for both the content
		// and getRecipientsInfo.
		final Key llaveSimetrica=sobre.generaLlaveSimetrica(tipoAlgoritmo);

		// Data is buffered in memory until close. Nothing reaches salida before then.
		return new ByteArrayOutputStream()
		{
			public void close() throws IOException
			{
				try {
					// The same bytes are encrypted and signed, so the signature covers the
					// plaintext.
					byte[] datos=toByteArray();
					EncryptedContentInfo eci=new EncryptedContentInfo(sobre.getEncryptedContentInfo(new ByteArrayInputStream(datos),llaveSimetrica,tipoAlgoritmo));
					ASN1EncodableVector recipients=sobre.getRecipientsInfo(destinatarios,tipoAlgoritmo,llaveSimetrica);

					// The signature is over the raw data, with no authenticated attributes. This
					// matches the null attribute fields in SignerInfo.
					firma.update(datos);
					X509CertificateStructure x509=(X509CertificateStructure)Util.certificados(new SgiCertificado[] {firmante}).get(0);
					certificados.add(x509);
					// Version 1. The signer is named by the issuer and serial of the certificate
					// added just above.
					SignerInfo signerInfo=new SignerInfo(new DERInteger(1),
							new IssuerAndSerialNumber(x509.getIssuer(),x509.getSerialNumber()),
							algoritmoDigest,null,
							new AlgorithmIdentifier(new DERObjectIdentifier(algoritmoCifradoFirma),null),
							new DEROctetString(firma.sign()),null);

					// Version 1, with one digest algorithm and one signer.
					SignedAndEnveloped sae=new SignedAndEnveloped(new DERInteger(1),new DERSet(recipients),
							new DERSet(algoritmoDigest),eci,new DERSet(certificados),new DERSet(signerInfo));
					salida.write(sae.getEncoded());
					// salida is flushed but not closed; the caller still owns it.
					salida.flush();
				} catch (SgiCriptoException e) {
					// close can only throw IOException, so library errors are rewrapped. The error
					// code and cause are lost.
					throw new IOException(e.getMensaje());
				} catch (GeneralSecurityException e) {
					throw new IOException(e.getMessage());
				}
			}
		};
	}
}
