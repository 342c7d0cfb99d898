/*
 * Reads a PKCS#7 ContentInfo and hands it to one of three handlers, chosen by its content-type
 * OID: signed, enveloped, or signed-and-enveloped. It can also build a new envelope of one of
 * those kinds. `inicia` must run first: it parses the stream, builds the matching handler and
 * records the type in `iTipoSobre`. Only then will `procesa` work, because it uses `iniciado` and
 * `iTipoSobre` to choose the stored handler. `genera` needs no earlier call and leaves `iniciado`
 * and the type field unchanged.
 */
package mx.gob.dravotra.sgi.SgiCripto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import mx.gob.dravotra.sgi.SgiCripto.sobre.Ensobretado;
import mx.gob.dravotra.sgi.SgiCripto.sobre.Firmado;
import mx.gob.dravotra.sgi.SgiCripto.sobre.FirmadoyEnsobretado;
import mx.gob.dravotra.sgi.SgiCripto.sobre.Util;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEREncodableVector;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.X509CertificateStructure;

/**
 *
 * <b>Clase que implementa la funcionalidad de un Sobre PKCS</b>
 * permite determinar el tipo de un Sobre PKCS y genera el procesamiento para
 * cada uno.
 */
public class SgiSobre
{

	/**
	 * Constante para tipo Firmado
	 */
	public static final int TPKCS7_Firmado = 1;
	/**
	 * Constante para tipo Ensobretado
	 */
	public static final int TPKCS7_Ensobretado = 2;
	/**
	 * Constante para tipo FirmadoYEnsobretado
	 */
	public static final int TPKCS7_FirmadoYEnsobretado = 3;

	/**
	 * Set to true only after the chosen handler's `inicia` returns normally. `genera` never sets
	 * it, so building an envelope does not make `procesa` usable.
	 */
	private boolean iniciado;
	/**
	 * Holds 0 until `inicia` succeeds, then 1, 2 or 3. Only the handler field that matches this
	 * value is set by `inicia`.
	 */
	private int iTipoSobre;
	private Firmado sobreFirmado;
	private Ensobretado sobreEnsobretado;
	private FirmadoyEnsobretado sobreFirmadoyEnsobretado;

	/**
	 * Constructor
	 */
	public SgiSobre()
	{
		iniciado=false;
		iTipoSobre=0;
		sobreFirmado=null;
		sobreEnsobretado=null;
		sobreFirmadoyEnsobretado=null;
	}
	
	private void ver_SgiSobre()
	{
	}
	
	/**
	 * Inica el sobre
	 * @param entrada
	 * @return
	 * @throws SgiCriptoException
	 */
	public boolean inicia(InputStream entrada) throws SgiCriptoException
	{
		ASN1Sequence sobre=null;
		try {
			ASN1InputStream aInput=new ASN1InputStream(entrada);
			// Reads only the first DER object from the stream, and it must be a sequence shaped as
			// a ContentInfo.
			sobre=ASN1Sequence.getInstance(aInput.readObject()); 
			ContentInfo cinfo = new ContentInfo(sobre);
			// `getContent` returns the payload inside the explicit [0] tag. Each handler's
			// `inicia` parses that payload itself.
			if (cinfo.getContentType().equals(PKCSObjectIdentifiers.signedData)) {
				sobreFirmado=new Firmado();
				sobreFirmado.inicia(cinfo.getContent());
				iTipoSobre=TPKCS7_Firmado;
			} else if (cinfo.getContentType().equals(PKCSObjectIdentifiers.envelopedData)) {
				sobreEnsobretado=new Ensobretado();
				sobreEnsobretado.inicia(cinfo.getContent());
				iTipoSobre=TPKCS7_Ensobretado;
			} else if (cinfo.getContentType().equals(PKCSObjectIdentifiers.signedAndEnvelopedData)) {
				sobreFirmadoyEnsobretado=new FirmadoyEnsobretado();
				sobreFirmadoyEnsobretado.inicia(cinfo.getContent());
				iTipoSobre=TPKCS7_FirmadoYEnsobretado;
			} else {
				throw new SgiCriptoException("Tipo de Sobre desconocido.",4001); // No es un sobre valido
			}
			iniciado=true;
	
		} catch (IOException e) {
			// Lanzar exepcion Al leer el Sobre
			throw new SgiCriptoException("Error al leer la estructura del Sobre.",4000);
		}
		
		// Returns true whenever it returns at all, because every failure path throws.
		return iniciado;
	}
	
	/**
	 * Ejecuta el proceso del sobre
	 * @param cFirmante
	 * @param cDestinatario
	 * @param oLlavePrivada
	 * @param oSalida
	 * @throws SgiCriptoException
	 */
	public void procesa(
			SgiCertificado cFirmante,
			SgiCertificado cDestinatario,
			SgiLlavePrivada oLlavePrivada, 
			OutputStream oSalida)
			throws SgiCriptoException
	{
		X509CertificateStructure c1 = null, c2 = null;
		DEREncodableVector derVector;
		
		// `procesa` requires a successful `inicia` first. Otherwise it fails with code 4002, the
		// same code used for I/O failures below.
		if (iniciado==false)
		{
			throw new SgiCriptoException("Sobre no se ha iniciado.",4002); // No es un sobre valido	
		}
		
		try {

			switch(this.iTipoSobre)
			{
				case TPKCS7_Firmado: // SOBRE FIRMADO
					// A signer certificate is optional here. Without one, `Firmado.procesa`
					// receives null.
					if(cFirmante!=null)
					{
						// Extrae Certificado	
						derVector=Util.certificados( new SgiCertificado[] {cFirmante} );
						// `Util.certificados` is given a one-element array, so only element 0 of
						// the result is read and cast.
						c1=(X509CertificateStructure)derVector.get(0);
					}else
					{
						c1=null;
					}
					sobreFirmado.procesa(oSalida,c1);
					break;

				case TPKCS7_Ensobretado: // SOBRE ENSOBRETADO
					derVector=Util.certificados(new SgiCertificado[] {cDestinatario});
					c2=(X509CertificateStructure)derVector.get(0);
					sobreEnsobretado.procesa(c2,oLlavePrivada, oSalida);
					break;

				case TPKCS7_FirmadoYEnsobretado: // SOBRE FIRMADO Y ENSOBRETADO
					// If both certificates are given, both are converted. If only the recipient is
					// given, the signer structure passed on stays null.
					if(cFirmante!=null && cDestinatario!=null)
					{
						// Extrae Certificados	
						derVector=Util.certificados(new SgiCertificado[] {cFirmante});
						c1=(X509CertificateStructure)derVector.get(0);
						derVector=Util.certificados(new SgiCertificado[] {cDestinatario});
						c2=(X509CertificateStructure)derVector.get(0);
					}
					else if(cDestinatario!=null)
					{
						derVector=Util.certificados(new SgiCertificado[] {cDestinatario});
						c1=null;
						c2=(X509CertificateStructure)derVector.get(0);
					}
										
					// The result of this match check is only logged. Processing continues whether
					// or not the certificate and key correspond.
					if( cDestinatario.correspondenciaConLlavePrivada(oLlavePrivada) )
					{
						System.out.println("[SgiCripto] El certificado destino (certificadoSat) y su llave privada SI corresponden");
					}
					else
					{
						System.out.println("[SgiCripto] El certificado destino (certificadoSat) y su llave privada NO corresponden *******");
					}
					System.out.println("[SgiCripto] Llave privada algortimo: "+oLlavePrivada.getLlave().getAlgorithm());
					
					sobreFirmadoyEnsobretado.procesa(oSalida,c1,c2,oLlavePrivada);
					break;
			}

		} catch (IOException e) {
			throw new SgiCriptoException("Sobre no procesado.",4002); // No es un sobre valido	
		}
	}


	/**
	 * Genera el sobre
	 * @param oFirmante
	 * @param oLlavePrivada
	 * @param oEntrada
	 * @param iTipoSobre
	 * @param oSalida
	 * @param iTipoEnvoltura
	 * @param oDestinatario
	 * @throws SgiCriptoException
	 */
	public void genera(
			SgiCertificado[] oFirmante,
			SgiLlavePrivada[] oLlavePrivada,
			InputStream oEntrada,
			int iTipoSobre,
			OutputStream oSalida,
			int iTipoEnvoltura,
			SgiCertificado[] oDestinatario)
		throws SgiCriptoException
	{
		// Sets the size of the digest array. It uses the signer count, falls back to the recipient
		// count, and uses 0 when both are null. For example, 2 signers and 3 recipients give 2
		// entries.
		int iFirmantes;
		if(oFirmante!=null)
		{
			iFirmantes=oFirmante.length;
		}
		else if(oDestinatario!=null)
		{
			iFirmantes=oDestinatario.length;
		}
		else
		{
			iFirmantes=0;
		}
		// Every entry is SHA-1, one per signer. The plain enveloped case does not use this array.
		int[] iModeloFirmado=new int[iFirmantes];
		for(int i=0;i<iFirmantes;i++)
		{
			iModeloFirmado[i]=SgiDigest.SHA1;
		}
		try
		{
			// This `iTipoSobre` is the parameter and shadows the field, so the field keeps its old
			// value. A value other than 1, 2 or 3 matches no case and writes nothing, without an
			// error.
			switch(iTipoSobre)
			{
				case SgiSobre.TPKCS7_Firmado:
					sobreFirmado=new Firmado();
					sobreFirmado.generaFirmado(
							oFirmante,
							oLlavePrivada,
							iModeloFirmado,
							oEntrada,
							oSalida);
					break;
					
				case SgiSobre.TPKCS7_Ensobretado:
					sobreEnsobretado=new Ensobretado();
					sobreEnsobretado.generaEnsobretado(
							oDestinatario,
							iTipoEnvoltura,
							oEntrada,
							oSalida);			
					break;
					
				case SgiSobre.TPKCS7_FirmadoYEnsobretado:
					sobreFirmadoyEnsobretado=new FirmadoyEnsobretado();
					sobreFirmadoyEnsobretado.generaFirmadoyEnsobretado(
							oDestinatario,
							oFirmante,
							oLlavePrivada,
							iTipoEnvoltura,
							oEntrada,
							iModeloFirmado,
							oSalida);
					break;
			}
		}
		catch(IOException e)
		{
			// Only IOExceptions are wrapped here. The cause's message is appended and the code is
			// 4002.
			throw new SgiCriptoException("Sobre no generado. " + e.getMessage() ,4002); // No es un sobre valido
		}
	}
	

}
