/*
 * Holds the content of a PKCS#7 signedAndEnvelopedData, either read from an existing DER value or
 * assembled from parts, and writes it back in schema order. The reading constructor takes the four
 * mandatory fields by position and then sorts the remaining elements by kind. toASN1Object emits
 * the fields in the same order. getEncoded wraps the result in a ContentInfo that carries the
 * signedAndEnvelopedData type.
 */
package mx.gob.dravotra.sgi.SgiCripto.sobre;

import java.io.IOException;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DEREncodable;
import org.bouncycastle.asn1.DERInteger;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.cms.EncryptedContentInfo;
import org.bouncycastle.asn1.cms.RecipientInfo;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

/**
 *
 * <b>Estructura SignedAndEnvelopedData de PKCS#7 (RFC 2315, seccion 11)</b>
 * <pre>
 * SignedAndEnvelopedData ::= SEQUENCE {
 *   version, recipientInfos, digestAlgorithms, encryptedContentInfo,
 *   certificates [0] IMPLICIT OPTIONAL, crls [1] IMPLICIT OPTIONAL, signerInfos }
 * </pre>
 */
public class SignedAndEnveloped extends ASN1Encodable
{
	private DERInteger version;
	private ASN1Set recipientInfos;
	private ASN1Set digestAlgorithms;
	private EncryptedContentInfo encryptedContentInfo;
	/**
	 * Null when the input had no [0] element or none was given; encoding then leaves the field
	 * out.
	 */
	private ASN1Set certificados;
	private ASN1Set signerInfos;

	/**
	 * Lee la estructura del contenido de un ContentInfo
	 * @param contenido
	 */
	public SignedAndEnveloped(DEREncodable contenido)
	{
		// Assumes at least four elements; the first four are taken strictly by position.
		Enumeration e=ASN1Sequence.getInstance(contenido).getObjects();
		version=DERInteger.getInstance(e.nextElement());
		recipientInfos=ASN1Set.getInstance(e.nextElement());
		digestAlgorithms=ASN1Set.getInstance(e.nextElement());
		encryptedContentInfo=EncryptedContentInfo.getInstance(e.nextElement());
		while(e.hasMoreElements())
		{
			DERObject o=(DERObject)e.nextElement();
			// In this schema only certificates and CRLs are tagged, so anything untagged after the
			// content is taken as signerInfos; if several untagged elements appear, the last one
			// wins.
			if(o instanceof ASN1TaggedObject)
			{
				// [0] certificados; las listas de revocacion [1] no se usan
				if(((ASN1TaggedObject)o).getTagNo()==0)
					certificados=ASN1Set.getInstance((ASN1TaggedObject)o,false);
			}
			else
			{
				signerInfos=ASN1Set.getInstance(o);
			}
		}
	}

	/**
	 * Arma la estructura
	 */
	public SignedAndEnveloped(DERInteger version, ASN1Set recipientInfos, ASN1Set digestAlgorithms,
			EncryptedContentInfo encryptedContentInfo, ASN1Set certificados, ASN1Set signerInfos)
	{
		this.version=version;
		this.recipientInfos=recipientInfos;
		this.digestAlgorithms=digestAlgorithms;
		this.encryptedContentInfo=encryptedContentInfo;
		this.certificados=certificados;
		this.signerInfos=signerInfos;
	}

	public ASN1Set getCertificados()
	{
		return certificados;
	}

	public ASN1Set getSignerInfos()
	{
		return signerInfos;
	}

	public EncryptedContentInfo getEncryptedContentInfo()
	{
		return encryptedContentInfo;
	}

	/**
	 * Obtiene los destinatarios como RecipientInfo
	 * @return
	 */
	public ASN1EncodableVector getRecipientInfos()
	{
		ASN1EncodableVector destinatarios=new ASN1EncodableVector();
		for(int i=0;i<recipientInfos.size();i++)
		{
			// Each entry is rebuilt as a RecipientInfo in a fresh vector on every call, so adding
			// to the result leaves the stored set untouched.
			destinatarios.add(new RecipientInfo(recipientInfos.getObjectAt(i).getDERObject()));
		}
		return destinatarios;
	}

	public DERObject toASN1Object()
	{
		ASN1EncodableVector v=new ASN1EncodableVector();
		v.add(version);
		v.add(recipientInfos);
		v.add(digestAlgorithms);
		v.add(encryptedContentInfo);
		if(certificados!=null)
			v.add(new DERTaggedObject(false,0,certificados));
		v.add(signerInfos);
		return new DERSequence(v);
	}

	/**
	 * Entrega el sobre completo: un ContentInfo de tipo signedAndEnvelopedData
	 * con esta estructura como contenido.
	 */
	public byte[] getEncoded() throws IOException
	{
		// Encoding the ContentInfo calls toASN1Object on this object, so the output is the
		// complete message and not just the inner sequence.
		return new ContentInfo(PKCSObjectIdentifiers.signedAndEnvelopedData,this).getDEREncoded();
	}
}
