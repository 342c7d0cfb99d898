package mx.gob.dravotra.sgi.SgiCripto.sobre;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

import mx.gob.dravotra.sgi.SgiCripto.AlgSimetrico;
import mx.gob.dravotra.sgi.SgiCripto.CCifrado;
import mx.gob.dravotra.sgi.SgiCripto.CCifradoSimetrico;
import mx.gob.dravotra.sgi.SgiCripto.SgiCertificado;
import mx.gob.dravotra.sgi.SgiCripto.SgiCripto;
import mx.gob.dravotra.sgi.SgiCripto.SgiCriptoException;
import mx.gob.dravotra.sgi.SgiCripto.SgiLlavePrivada;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEREncodable;
import org.bouncycastle.asn1.DEREncodableVector;
import org.bouncycastle.asn1.DERInteger;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.cms.EncryptedContentInfo;
import org.bouncycastle.asn1.cms.EnvelopedData;
import org.bouncycastle.asn1.cms.IssuerAndSerialNumber;
import org.bouncycastle.asn1.cms.KeyTransRecipientInfo;
import org.bouncycastle.asn1.cms.RecipientIdentifier;
import org.bouncycastle.asn1.cms.RecipientInfo;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.X509CertificateStructure;
import org.bouncycastle.cms.CMSEnvelopedData;
import org.bouncycastle.cms.CMSEnvelopedDataStreamGenerator;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.util.io.Streams;

/**
 *
 * <b>CLASE PARA PROCESAR UN CMS ENSOBRETADO</b>
 *
 * <b>Funciones:</b>
 * inicia
 * procesa
 * genera
 */

public class Ensobretado {
	
	/**
	 * Filled by inicia from a parsed EnvelopedData. procesa and getRecipientsInfo() read these
	 * fields.
	 */
	private EncryptedContentInfo encryptedContentInfo;
	private DERSet destinatios;
	/**
	 * Algorithm id of the content cipher. getLlaveSimetrica uses it to name the recovered key, and
	 * overwrites it when given an EncryptedContentInfo.
	 */
	private int idenSimetrico;
	private boolean iniciado;

	
    /** 
     * Constructor
     */
	public Ensobretado()
	{
		encryptedContentInfo=null;
		destinatios=null;
		iniciado=false;
	}

	private void ver_Ensobretado()
	{
	}

	
	/**
	 * Inicia el proceso del sobre
	 * @param oEntrada
	 * @return
	 * @throws SgiCriptoException 
	 */
	public boolean inicia(DEREncodable oEntrada) throws SgiCriptoException
	{
		EnvelopedData oContent;
		
		// The content must be an ASN1Sequence and its recipientInfos a DERSet, otherwise the casts
		// throw ClassCastException.
		oContent = new EnvelopedData((ASN1Sequence)oEntrada);
		encryptedContentInfo=oContent.getEncryptedContentInfo();
		destinatios=(DERSet) oContent.getRecipientInfos();
		
		idenSimetrico=getIdenSimetrico(encryptedContentInfo);
		
		iniciado=true;
		
		return true;
	}
	
	/**
	 * Procesa el sobre desensobretandolo y lo entrega
	 * @param cDestino
	 * @param oDestinoPrivada
	 * @param oSalida
	 * @throws SgiCriptoException
	 * @throws IOException
	 */
	public void procesa(
			X509CertificateStructure cDestino, 
			SgiLlavePrivada oDestinoPrivada,
			OutputStream oSalida) 
		throws SgiCriptoException, IOException 
	{
		// Passes null as the EncryptedContentInfo, so the algorithm id taken in inicia names the
		// recovered key. The whole decrypted content is held in memory before it is written.
		ASN1EncodableVector destinos=null;
		Key sLlaveSimetrica=null;
		byte[] contenido=null;
		
		if (!iniciado) {
            throw new SgiCriptoException("Sobre no iniciado.",2001);
        }
		
		// Obtiene lista de los destinatorios
		destinos=this.getRecipientsInfo();
		
		// Obtiene llave simetrica
		sLlaveSimetrica=getLlaveSimetrica(cDestino, oDestinoPrivada,destinos,null);
		
		// Obtiene el contenido desnsobretado
		contenido=getContent(sLlaveSimetrica,encryptedContentInfo);
		
		// Entrega el contenido
		oSalida.write(contenido);
		
		return;
	}


	/**
	 * Recipients are identified by issuer name plus serial number. getLlaveCifradaDest matches on
	 * the same pair when decrypting.
	 */
	private RecipientInfo destinatarioInfo(
			X509CertificateStructure cDestinatario,
			AlgorithmIdentifier oTipoLlave,
			ASN1OctetString oLlaveCifrada
			)
	{
		IssuerAndSerialNumber               serial = null;
		RecipientIdentifier                 recipId = null;
		KeyTransRecipientInfo               info = null;
		RecipientInfo                       rInfo = null;
		
		serial = new IssuerAndSerialNumber(
                cDestinatario.getIssuer(),
                cDestinatario.getSerialNumber().getValue());
		
		recipId = new RecipientIdentifier(serial);
		info = new KeyTransRecipientInfo(recipId,oTipoLlave, oLlaveCifrada);
		rInfo = new RecipientInfo(info);
		return rInfo;
	}
	
	
	/**
	 * Genera Ensobretado modificado usando el generador de BouncyCastle
	 * @param oDestinatario
	 * @param oTipoEnvoltura
	 * @param oEntrada
	 * @param oSalida
	 * @throws SgiCriptoException
	 */
	public void generaEnsobretadoMod(
			SgiCertificado[] oDestinatario, 
			int oTipoEnvoltura, 
			InputStream oEntrada,
			OutputStream oSalida
			
			) throws SgiCriptoException
	  {
	    // Streaming variant that encrypts while copying. It uses the "BC" provider, which must be
	    // registered.
	    OutputStream cOut;
		  
	    try 
	    {
	        CMSEnvelopedDataStreamGenerator gen = new CMSEnvelopedDataStreamGenerator();
	        for(int i=0;i<oDestinatario.length;i++)
	        {
	        	gen.addKeyTransRecipient(oDestinatario[i].getX509_Certificate());	        	
	        }
	        
	        
	        cOut=gen.open(
	            oSalida, AlgSimetrico.getAlgoritmoObjId(oTipoEnvoltura).getId(),"BC");
	        
	        Streams.pipeAll(oEntrada, cOut);
	        
	        // Closing the cipher stream finishes the encryption and writes the remaining CMS
	        // structure. Without it the output is truncated.
	        cOut.close();
	    }
	    catch (NoSuchProviderException e)
		{
			throw new SgiCriptoException("No se encontro algoritmo. "+e.getMessage(),2002);
		}
	    catch (NoSuchAlgorithmException e)
		{
			throw new SgiCriptoException("No se encontro algoritmo. "+e.getMessage(),2003);
		}
	    catch (CMSException e)
		{
			throw new SgiCriptoException("Error al crear el sobre. "+e.getMessage(),2005);
		}
	    catch (IOException e)
		{
			throw new SgiCriptoException("Error IO. "+e.getMessage(),2006);
		}
	}
	
	
	/**
	 * Genera Ensobretado
	 * @param oDestinatario
	 * @param oTipoEnvoltura
	 * @param oEntrada
	 * @param oSalida
	 * @throws SgiCriptoException
	 */
	public void generaEnsobretado(
			SgiCertificado[] oDestinatario, 
			int oTipoEnvoltura, 
			InputStream oEntrada,
			OutputStream oSalida
			
			) throws SgiCriptoException
	  {
		// Order matters here. A fresh content key comes first, then the content encrypted under
		// it, then that same key encrypted for each recipient, and finally the EnvelopedData that
		// holds all of it.
		Key sLlaveSimetrica;
		DERSequence oContent,oEnvelopedData;
		ASN1EncodableVector rInfo;
		DEREncodableVector vector;
		ASN1Encodable oSobre;
		DERTaggedObject oEtiqueta;
		
		
		
	    // Genera llave simetrica
		sLlaveSimetrica=this.generaLlaveSimetrica(oTipoEnvoltura);
		
		
		// Encripta contenido
		oContent=getEncryptedContentInfo(oEntrada,sLlaveSimetrica,oTipoEnvoltura);
		
		// Encripta llave simetrica para cada destinatario
		rInfo=getRecipientsInfo(oDestinatario, oTipoEnvoltura, sLlaveSimetrica);
		
		// Genera EnvelopedData
		oEnvelopedData=getEnvelopedData(rInfo, oContent);
	
		// Genera muy parecido al ContentInfo de los demas sobres
		oEtiqueta=new DERTaggedObject(true,0,oEnvelopedData);
		// The output is SEQUENCE { envelopedData OID, [0] EXPLICIT EnvelopedData }, the same shape
		// SgiSobre.inicia parses.
		vector=new ASN1EncodableVector();
		vector.add(PKCSObjectIdentifiers.envelopedData);
		vector.add(oEtiqueta);
		oSobre=new DERSequence(vector);
		
		// Entrega sobre
		try
		{
			oSalida.write(oSobre.getDEREncoded());
			// oSalida is closed here, so the caller cannot write to it afterwards.
			oSalida.close();
		}
		catch (IOException e)
		{
			throw new SgiCriptoException("Error al escribir en la salida. "+e.getMessage(),2003);
		}

		return;
	}
	
	public ASN1EncodableVector getRecipientsInfo(
			 SgiCertificado[] oDest, 
			 int oTipoEnvoltura,
			 Key sLlaveSimetrica) throws SgiCriptoException
	{
		
		System.out.println("[SgiCripto] En recipes extrae certificado 1: " +  oDest.length );
		DEREncodableVector derCerts = null;
		
		ASN1EncodableVector     v = new ASN1EncodableVector();
		CCifrado                cRsa = null;
		ByteArrayInputStream    bIn = null;
		ByteArrayOutputStream   bOut = null;
		
		// leemos la lista de certificados
		derCerts=Util.certificados(oDest);
		System.out.println("[SgiCripto] En recipes extrae certificado 2: " +  derCerts.size() );
		
		// Generamos la llave de los destinatarios
		AlgorithmIdentifier algoId = new AlgorithmIdentifier(
				PKCSObjectIdentifiers.rsaEncryption, null);
		
		// Bytes de la llave simetrica a cifrar
        bIn = new ByteArrayInputStream(sLlaveSimetrica.getEncoded());
        
        // Por cada certificado cifrar correspondiente  
        for (int i = 0; i < oDest.length; i++) {
            // The same content key is RSA-encrypted once per recipient, and each recipient gets
            // its own RecipientInfo.
            cRsa = SgiCripto.inicia(oDest[i], null);
            bOut = new ByteArrayOutputStream();
            // The same ByteArrayInputStream is reused for every recipient. reset rewinds it to the
            // start, otherwise the second and later recipients would encrypt an empty stream.
            bIn.reset();
        	cRsa.cifra(bIn, bOut);
  
            // oDest[i] is paired with derCerts.get(i), so both lists must share order and length.
            v.add(destinatarioInfo((X509CertificateStructure)derCerts.get(i), algoId, new DEROctetString(bOut.toByteArray())));
 
        }        
		return v;
	}

	
	public DERSequence getEncryptedContentInfo (
			InputStream oContent,
			Key sLlaveSimetrica,
			int oTipoEnvoltura
			) throws SgiCriptoException
	{
		CCifradoSimetrico cAes;
 		byte[] encryptedData;
 		AlgorithmIdentifier algoId = null;
		
 		// Preparamos datos
		cAes = new CCifradoSimetrico();
		cAes.iniciaPk7(oTipoEnvoltura);
		encryptedData=null;
		
		// The whole input is read into memory before encryption.
		try
		{
	 		// Leemos el contenido del stream y procesamos
	        byte[] oContenido = Streams.readAll(oContent);
	        encryptedData=cAes.cifrarPk7(sLlaveSimetrica, oContenido);
	        
	        // Obtiene el IV del cifrador.
	        byte[] iv=cAes.getPk7IV();
	        // The IV generated by the cipher travels as the OCTET STRING parameters of the
	        // algorithm identifier. getContent reads it back from there, so both sides depend on
	        // this layout.
	        algoId = new AlgorithmIdentifier(
                    AlgSimetrico.getAlgoritmoObjId(oTipoEnvoltura),
                    new DEROctetString(iv));
		}
		catch (IOException e)
		{
			throw new SgiCriptoException("Sobre no iniciado.",2004); // No es un sobre valido	
		}		

		return getEncryptedContentInfo(algoId,encryptedData);
	}
	
	
	public DERSequence getEncryptedContentInfo(AlgorithmIdentifier oAlgoId, byte[] encryptedData)
	{
		ASN1EncodableVector  oV = new ASN1EncodableVector();
		DERTaggedObject      oPtagObj = null;
		
		// EncryptedContentInfo holds content type data, then the cipher identifier, then the
		// ciphertext as [0] IMPLICIT OCTET STRING, where false selects implicit tagging.
		oV.add(PKCSObjectIdentifiers.data);
		oV.add(oAlgoId);
		oPtagObj=new DERTaggedObject(false, 0,new DEROctetString(encryptedData));
		oV.add(oPtagObj);
	
		return new DERSequence(oV);
	}

	public DERSequence getEnvelopedData(ASN1EncodableVector oRecipientsInfo, DERSequence oEcryCont)
	{
		DEREncodableVector v = new ASN1EncodableVector();

		// EnvelopedData version 0 carries only recipientInfos and encryptedContentInfo. DERSet
		// orders its elements for DER, so recipient order in the output may differ from the input
		// order.
		v.add(new DERInteger(0));
		v.add(new DERSet(oRecipientsInfo));
		v.add(oEcryCont);
		
		return new DERSequence(v);
		
	}
	
	/**
	 * datos[0] is the JCE algorithm name, and datos[2] is the key length in bits as text, so "128"
	 * gives a 128-bit key. A non-numeric datos[2] throws NumberFormatException, which is not
	 * caught here.
	 */
	public Key generaLlaveSimetrica(int oTipoEnvoltura) throws SgiCriptoException
	  {
		Key sLlaveSimetrica = null;
		KeyGenerator generador = null;
	    	
		try
		{
	        String[] datos=AlgSimetrico.getAlgoritmo(oTipoEnvoltura);
	        System.out.println("[SgiCripto] algoritmo: " + datos[0] + ", "+ datos[1] +"," +datos[2]);
	        generador = KeyGenerator.getInstance(datos[0]);
	        generador.init(Integer.parseInt(datos[2]));
	   		sLlaveSimetrica=generador.generateKey();
	   		
	   		
		}
		catch (NoSuchAlgorithmException e)
		{
			throw new SgiCriptoException("Algoritmo no encontrado. "+e.getMessage(),2005); // No es un sobre valido	
		}
   		
   		return sLlaveSimetrica;
	}
	
	

	/**
	 * Returns the encryptedKey of the first recipient whose issuer and serial match cDestino, or
	 * null if none matches.
	 */
	private DEROctetString getLlaveCifradaDest(X509CertificateStructure cDestino, ASN1EncodableVector destinatarios)
	{
		DEROctetString oLlaveCifrada=null;
		
		ASN1Sequence rInfos, rInfoTemp;
 		IssuerAndSerialNumber iAs,iAs2;
 		
 		// obtenemos el noimbre del destinatario
 		iAs = new IssuerAndSerialNumber(
                cDestino.getIssuer(),
                cDestino.getSerialNumber().getValue());


 		
 		// Usando el nombre del destino como referencia, revisamos en el ASN.1 la lista de destinatarios
 		// y obtenemos la llave cifrada
 				
 		for(int i=0 ; i < destinatarios.size() ; i++)
 		{
 			rInfos= ASN1Sequence.getInstance(((RecipientInfo)destinatarios.get(i)).toASN1Object());
 			
 			// KeyTransRecipientInfo is SEQUENCE { version, rid, keyEncryptionAlgorithm,
 			// encryptedKey }, so index 1 is the recipient id and index 3 the encrypted key. The
 			// cast assumes rid is an IssuerAndSerialNumber.
 			rInfoTemp=(ASN1Sequence)rInfos.getObjectAt(1); // nombre
 			iAs2 = new IssuerAndSerialNumber(rInfoTemp); 
			
			if(Util.verifUser(iAs,iAs2))
			{
				oLlaveCifrada=(DEROctetString) rInfos.getObjectAt(3); // llave cifrada
				break;
			}
 		}
		return oLlaveCifrada;
	}
	
	
	/**
	 * Obtiene llave Simetrica
	 * @param cDestino
	 * @param oDestinoPrivada
	 * @param destinatarios
	 * @param ei
	 * @return
	 * @throws SgiCriptoException
	 */
	public Key getLlaveSimetrica(
			X509CertificateStructure cDestino, 
			SgiLlavePrivada oDestinoPrivada,
			ASN1EncodableVector destinatarios,
			EncryptedContentInfo ei
			) throws SgiCriptoException
	{
 		// cDestino must be among the recipients in destinatarios. The RSA-decrypted bytes become
 		// the content key, named by the algorithm from idenSimetrico.
 		ASN1OctetString encKey = null;
 		
 		Key sLlavePrivada = null;
 		ByteArrayOutputStream bos = null;
 		
 		// Extrae llave cifrada
 		encKey=getLlaveCifradaDest(cDestino, destinatarios);
 	    if (encKey==null)
		   throw new SgiCriptoException("El certificado dado no se encuentra entre los destinatarios.",2007);
			

 		// Descifra llave de informacion
		CCifrado cRsa2 = SgiCripto.inicia(null, oDestinoPrivada);
 		bos = new ByteArrayOutputStream();
 		cRsa2.descifra(encKey.getOctetStream(), bos);
 					
 		// A non-null ei replaces the algorithm id stored by inicia, and the field keeps the new
 		// value for later calls.
 		if(ei!=null)
		{
 			idenSimetrico=getIdenSimetrico(ei);
		}
 		
 		// Genera llave simetrica
		sLlavePrivada = new SecretKeySpec(bos.toByteArray(), AlgSimetrico.getAlgoritmo(idenSimetrico)[0]);
		
	        
		return sLlavePrivada;
	}
	
	
	public byte[] getContent(
			Key sLlavePrivada,
			EncryptedContentInfo  encryptedContentInfo
			) throws SgiCriptoException
	{
 		CCifradoSimetrico cAes = null;
 		
 		// Obtenemos el nombre del algoritmo de cifrado simetrico
 		AlgorithmIdentifier algoId=encryptedContentInfo.getContentEncryptionAlgorithm();
 		// The cipher parameters must be an OCTET STRING holding the IV, as getEncryptedContentInfo
 		// writes them. Other parameter types fail the cast.
 		ASN1OctetString params=(DEROctetString) algoId.getParameters().getDERObject();
 		
 		int oIdSimetrica=AlgSimetrico.getAlgoritmoId(algoId);
 		byte[] oIv=params.getOctets();

 		// Se inicializa cCifrado para trabajar con simetricos correctos
 		cAes = new CCifradoSimetrico();
 		cAes.iniciaPk7(oIdSimetrica);
 		
 		//Usando la llave simetrica y el IV se decripta el contenido.    			
		return cAes.descifrarPk7(sLlavePrivada,oIv,encryptedContentInfo.getEncryptedContent().getOctets());
	}
	
	/**
	 * Obtiene el objeto recipiente devuelto en forma de arreglo de object DER.
	 * @return
	 */
	public ASN1EncodableVector getRecipientsInfo()
	{
		// Requires inicia, because destinatios is null until then. Each element is rewrapped as
		// RecipientInfo so getLlaveCifradaDest can read it.
		ASN1EncodableVector destinatarios=new ASN1EncodableVector();
		
		for(int i=0;i<destinatios.size();i++)
		{
			DEREncodable iT=destinatios.getObjectAt(i);
			destinatarios.add(new RecipientInfo(iT.getDERObject()));
		}		
		return destinatarios;
	}

	private int getIdenSimetrico(EncryptedContentInfo iEi) throws SgiCriptoException
	{
		int iIdenSimC=0;
		AlgorithmIdentifier a;
		
		// Obtenemos identificador del algoritmo
 		a=iEi.getContentEncryptionAlgorithm();
 		iIdenSimC=AlgSimetrico.getAlgoritmoId(a);
 					
		return iIdenSimC;
	}
	
	/**
	 * Obtiene el objeto CMSEnvelopedData generado por BouncyCastle.
	 * @param oDestinatario
	 * @param oTipoEnvoltura
	 * @param oEntrada
	 * @return
	 * @throws SgiCriptoException
	 */
	public CMSEnvelopedData getEnvelopedData(
			 SgiCertificado[] oDestinatario, 
			 int oTipoEnvoltura,
			 InputStream oEntrada) throws SgiCriptoException
	{
		
        // Encrypts into an in-memory buffer and parses it back, so the whole envelope is held in
        // memory. The "BC" provider must be registered.
        OutputStream cOut;
        ByteArrayOutputStream bOut;
        BufferedInputStream bIn;
        
        // Objetos recibidos que se devolvicaran
        CMSEnvelopedData data = null;
        
        try 
        {
            bOut = new ByteArrayOutputStream();
            CMSEnvelopedDataStreamGenerator gen = new CMSEnvelopedDataStreamGenerator();
            for(int i=0;i<oDestinatario.length;i++)
	        {
	        	
	        	gen.addKeyTransRecipient(oDestinatario[i].getX509_Certificate());
	        	
	        }
            

        	// Cifrar contenido y llave en objeto CMSEnvelopedDataStreamGenerator
            cOut=gen.open(
                    bOut, AlgSimetrico.getAlgoritmoObjId(oTipoEnvoltura).getId(),"BC");
            
            // Pasar contenido del archivo cifrado a outputStream bOut
            Streams.pipeAll(oEntrada, cOut);
            // Closing the generator stream completes the structure. Parsing bOut before this would
            // see an incomplete envelope.
            cOut.close();
  
            // Construye CMSEnvelopedData 
            bIn = new BufferedInputStream(new ByteArrayInputStream(bOut.toByteArray()));            
            data = new CMSEnvelopedData(bIn);
       }
        catch (NoSuchAlgorithmException e)
		{
			throw new SgiCriptoException("No se encontro el algoritmo. "+e.getMessage(),2007); // No es un sobre valido
		}
        catch (NoSuchProviderException e)
		{
			throw new SgiCriptoException("No se cargó proveedor. "+e.getMessage(),2008); // No es un sobre valido
		}
        catch (CMSException e)
		{
			throw new SgiCriptoException("No se creo el sobre ensobretado. "+e.getMessage(),2009); // No es un sobre valido
		}
        catch (IOException e)
		{
			throw new SgiCriptoException("Error IO. "+e.getMessage(),2010); // No es un sobre valido
		}

       return data;
	}

	/**
	 * oContenidoCifrado must already carry the [0] tag for encryptedContent, because it is added
	 * as given.
	 */
	public DERSequence getEncryptedContentInfo(ASN1Sequence oAlgoId, DERTaggedObject oContenidoCifrado)
	{
		DEREncodableVector oV = new ASN1EncodableVector();
		
		oV.add(PKCSObjectIdentifiers.data);
		oV.add(oAlgoId);
		oV.add(oContenidoCifrado);
		
		return new DERSequence(oV);
	}

}
