/*
 * Builds a SignedAndEnveloped whose encrypted-content part arrives as a raw ASN.1 sequence,
 * turning it into an EncryptedContentInfo and passing every other field to the parent unchanged.
 */
package mx.gob.dravotra.sgi.SgiCripto.sobre;

import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERInteger;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.EncryptedContentInfo;

/**
 *
 * <b>SignedAndEnvelopedData armado con el contenido cifrado como secuencia ASN.1</b>
 */
public class FirmadoyEnsobretadoBis extends SignedAndEnveloped
{
	public FirmadoyEnsobretadoBis(DERInteger version, DERSet recipientInfos, DERSet digestAlgorithms,
			ASN1Sequence encryptedContentInfo, DERSet certificados, DERSet signerInfos)
	{
		super(version,recipientInfos,digestAlgorithms,new EncryptedContentInfo(encryptedContentInfo),certificados,signerInfos);
	}
}
