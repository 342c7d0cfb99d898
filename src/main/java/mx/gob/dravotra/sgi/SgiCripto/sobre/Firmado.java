package mx.gob.dravotra.sgi.SgiCripto.sobre;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import mx.gob.dravotra.sgi.SgiCripto.SgiCertificado;
import mx.gob.dravotra.sgi.SgiCripto.SgiCriptoException;
import mx.gob.dravotra.sgi.SgiCripto.SgiDigest;
import mx.gob.dravotra.sgi.SgiCripto.SgiLlavePrivada;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DEREncodable;
import org.bouncycastle.asn1.DERInteger;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.cms.CMSAttributes;
import org.bouncycastle.asn1.cms.CMSObjectIdentifiers;
import org.bouncycastle.asn1.cms.SignedDataParser;
import org.bouncycastle.asn1.pkcs.ContentInfo;
import org.bouncycastle.asn1.pkcs.IssuerAndSerialNumber;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.SignedData;
import org.bouncycastle.asn1.pkcs.SignerInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.X509CertificateStructure;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataParser;
import org.bouncycastle.cms.CMSSignedDataStreamGenerator;
import org.bouncycastle.cms.CMSSignedGenerator;
import java.security.cert.CertStore;
import java.security.cert.CertStoreException;
import java.security.cert.CollectionCertStoreParameters;
import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.io.Streams;

/**
 * Esta clase es el Punto de acceso a las funciones de firmado del sobre de datos.
 */
public class Firmado
{

  /**
   * Maps an AlgorithmIdentifier to the digest bytes last stored for it by getDigest.
   */
  private Hashtable tabla_de_hashes = null;   
  private SignedData s_data = null;
  private SignedDataParser s_data_P = null; 
  protected DelegadoDeFirmas delegado = null;
  protected byte[] data_bytes = null;
  private boolean bGenerar = false;
  
  public void setGenerar(boolean genera)
  {
    this.bGenerar = genera;
  }
  
  private void ver_Firmado()
  {

  }

  /**
   * Constructor de la clase. Inicializa la tabla de hashes como vacia.
   */
  public Firmado()
  {
    // An empty table means the first getDigest call for each algorithm always computes.
    this.tabla_de_hashes = new Hashtable();
  }
  
  public Firmado(DelegadoDeFirmas delegado)
  {
    this.delegado = delegado;
    this.tabla_de_hashes = new Hashtable();
  }
  
  /**
   * Genera el sobre de datos firmado.
   * @param cert
   * @param llave
   * @param byte_algo
   * @param input
   * @param output
   * @return 
   * @throws SgiCriptoException
   * @throws IOException
   */
  public boolean generaFirmado(SgiCertificado[] cert, SgiLlavePrivada llave[],
                                      int byte_algo[], InputStream input, OutputStream output) throws SgiCriptoException, IOException
  {
    // Turns on digest reuse in getDigest for the rest of this instance's life.
    bGenerar = true;
    try {
      List certList = new ArrayList(); 
      // Only the first certificate and the first key are used, and the digest is always SHA-1 from
      // the BC provider.
      X509Certificate firmante = cert[0].getX509_Certificate();       
      CertStore certs = CertStore.getInstance("Collection", new CollectionCertStoreParameters(certList), "BC"); 
      certList.add(firmante);
      CMSSignedDataStreamGenerator gen = new CMSSignedDataStreamGenerator();

      gen.addSigner(llave[0].getLlave(), firmante, CMSSignedGenerator.DIGEST_SHA1, "BC");

      gen.addCertificatesAndCRLs(certs);

      // Passing true embeds the content, so output receives a complete encapsulated SignedData.
      OutputStream sigOut = gen.open(output, true); 

      Streams.pipeAll(input, sigOut);
      
      // Closing the signing stream is what writes the signer information; output is incomplete
      // until then.
      sigOut.close();      
      return true;
    }catch (SgiCriptoException sce) {
        // Every library failure is rewrapped with code 1, while an IOException from the streams is
        // passed on unchanged.
        throw new SgiCriptoException(sce.getMessage(), 1);
    } catch (NoSuchAlgorithmException nsae) {
        throw new SgiCriptoException(nsae.getMessage(), 1);
    } catch (NoSuchProviderException nspe) {
        throw new SgiCriptoException(nspe.getMessage(), 1);
    } catch (InvalidKeyException ike) {
        throw new SgiCriptoException(ike.getMessage(), 1);
    } catch (CertStoreException e) {
        throw new SgiCriptoException(e.getMessage(), 1);
    } catch (CMSException e) {
        throw new SgiCriptoException(e.getMessage(), 1);
    } catch (InvalidAlgorithmParameterException e) {
        throw new SgiCriptoException(e.getMessage(), 1);
    } catch (IllegalArgumentException e) {
        throw new SgiCriptoException(e.getMessage(), 1);
    }
  }  
  
  /**
   * Generara el SignedData a partir de los elementos del sobre.
   * @param d_algo
   * @param certs
   * @param sInfos
   * @param input_data
   * @return
   * @throws IOException
   */
  public SignedData getSignedData(final ASN1EncodableVector d_algo, final ASN1EncodableVector certs,
                                         final ASN1EncodableVector sInfos, final InputStream input_data) throws IOException
  {
    
    // Version 1 with no CRLs. The content comes from readDatos, so only the bytes that available()
    // reports are embedded.
    DERInteger versionsello = new DERInteger(1);
    DERSet digestAlgorithms = new DERSet(d_algo);

    ContentInfo contentInfo = new ContentInfo(PKCSObjectIdentifiers.data,
        new DEROctetString(this.readDatos(input_data)));
    
    DERSet  certificados   = new DERSet(certs);    
    ASN1Set  empty_crl= null;    
    DERSet  signerInfos  = new DERSet(sInfos);

    return new SignedData(versionsello, digestAlgorithms, 
                                          contentInfo, certificados, empty_crl, signerInfos);
  }  

  /**
   * Obtiene el digest cifrado con la llave privada especificada.
   * @param input
   * @param algoritmo
   * @param llave
   * @return
   * @throws IOException
   * @throws SgiCriptoException
   */
  public byte[] getEncryptedDigest(BufferedInputStream input, AlgorithmIdentifier algoritmo, SgiLlavePrivada llave)
    throws IOException, SgiCriptoException
  {
    byte[] digest = new byte[0];    
    byte[] datos = null;              

    /* OBTENCION DE LOS BYTES DE ENTRADA    */
    datos = Streams.readAll(input);

    // readAll consumes the stream to its end, so a stream shared between signers yields empty data
    // on every call after the first.
    digest= getDigest(datos, algoritmo);    
    
    // A null digest propagates as null instead of a signature.
    if(digest== null) return null;

    // Siempre cifra con RSA, sin usar el delegado de la instancia
    DelegadoDeFirmas firmante = new FirmaRSA();
    digest = firmante.getFirmaCifrada(digest, algoritmo, llave);
     
    return digest;
  }  
  
  /**
   * Lee los bytes disponibles de los datos de entrada y los devuelve.
   * @param input
   * @return
   * @throws IOException
   */
  protected byte[] readDatos(InputStream input) throws IOException
  {
    byte[] datos = null;
    
    if(datos == null)
    {
      // The array is sized from available(), which for a ByteArrayInputStream equals the remaining
      // length.
      datos = new byte[input.available()];
      input.read(datos);  
    }
    
    return datos; 
  }
  
  /**
   * Lee la parte de los datos disponibles que corresponde a dividirlos entre n_digest.
   * @param input
   * @param n_digest
   * @return
   * @throws IOException
   */
  protected byte[] readDatosEnPartes(InputStream input, long n_digest) throws IOException
  {
    byte[] datos = null;
    // This is integer division: 10 available bytes and n_digest 3 give a 3-byte part. An n_digest
    // of 0 throws ArithmeticException.
    long tam = input.available() / n_digest;
    
    if(datos == null)
    {
      datos = new byte[(int) tam];
      input.read(datos);  
    }
    
    return datos; 
  }
  
  /**
   * Genera el digest de acuerdo al algoritmo indicado.
   * Al generar, el primer digest calculado por cada algoritmo se guarda y se reutiliza para los demas firmantes.
   * @param datos
   * @param algoritmo
   * @return
   * @throws SgiCriptoException
   */
  public byte[] getDigest(byte[] datos, AlgorithmIdentifier algoritmo) throws SgiCriptoException
  {
    byte[] digest = null;    
    byte[] guardado = null;
    
    // While generating, the digest for an algorithm is taken from the table regardless of datos.
    // Every later call with the same algorithm therefore gets the first digest computed, even for
    // different data. When not generating, the digest is always recomputed and the table entry is
    // overwritten.
    if(bGenerar)
      guardado = (byte[])tabla_de_hashes.get(algoritmo);
    
    if(guardado== null)
    {
      digest = new SgiDigest().genDigest(SgiDigest.getAlgoritmoId(algoritmo), datos, datos.length);
      // A copy is stored and a copy is returned, so a caller that alters the returned array leaves
      // the stored digest intact.
      tabla_de_hashes.put(algoritmo, digest.clone());
    }
    else
    {
      digest= guardado.clone();
    }
    
    return digest;
  }  
  
  public boolean verifica(byte[] datos, AlgorithmIdentifier alg_digest,
      byte[] firmaB64, X509CertificateStructure x509)
      throws IOException, SgiCriptoException {

    SgiCertificado cert = SgiCertificado.getInstance();
    cert.inicia(1,
        new ByteArrayInputStream(x509.getDEREncoded()));

    // This replaces any delegate given to the constructor with FirmaRSA.
    delegado = new FirmaRSA();
    byte[] firma_plana = this.delegado.getFirmaPlana(firmaB64, cert);
    
    
    // The value recovered from the signature with the certificate's public key must equal the
    // digest of datos byte for byte.
    return Arrays.equals(firma_plana, getDigest(datos, alg_digest));
  }
  
  /**
   * Inicia el funcionamiento de bouncy castle con el signedDataParser especificado. 
   * @param signedData
   * @return
   */
  public boolean inicia(CMSSignedDataParser signedData)
  {     
    try
    { 
      signedData.getVersion();
      InputStream is = signedData.getSignedContent().getContentStream();
      // The encapsulated content is itself parsed as a SignedData sequence, so this form expects
      // one signed envelope nested inside another. An IOException while reading it yields false.
      ASN1Sequence ready_data = ASN1Sequence.getInstance(new ASN1InputStream(is).readObject());

      this.s_data= new SignedData(ready_data);     
      return true;
    } catch (IOException e)
    {
      e.printStackTrace();
      
      return false;
    }
  }
  
  /**
   * Inicia el funcionamiento de bouncy castle con el signedData especificado.
   * @param contenido
   * @return
   * @throws IOException 
   * @throws SgiCriptoException 
   */
  public boolean inicia(DEREncodable contenido) throws IOException, SgiCriptoException 
  {     
    // Throws ClassCastException if contenido is not an ASN1Sequence.
    this.s_data= new SignedData((ASN1Sequence)contenido); 
    return true;
  }
  
  /**
   * Verifíca si los datos leídos en el contenido y su firma corresponden al signerinfo.
   * @param bytes
   * @param x509
   * @param sInfo
   * @return verdadero si se verifica la firma.
   * @throws IOException
   * @throws SgiCriptoException
   */
  protected boolean procesaFirma(byte[] bytes, X509CertificateStructure x509, SignerInfo sInfo)
  throws IOException, SgiCriptoException
   { 
   AlgorithmIdentifier digEncryptionAlgorithm = sInfo.getDigestAlgorithm();
   byte[] firma_bytes= sInfo.getEncryptedDigest().getOctets();
   ASN1Encodable attrs = sInfo.getAuthenticatedAttributes();
   byte[] datos = null;

   if(attrs == null)
   {
    // Without authenticated attributes the signature covers the content digest directly, as
    // produced by getSignerInfo.
    datos = bytes;
   }
   else
   {
    // With authenticated attributes the signature covers the DER encoding of the attribute set,
    // not the content. The content is tied in only through the messageDigest check below.
    datos= attrs.getDEREncoded();
    // El atributo messageDigest debe corresponder al digest del contenido
    Attribute digestAttr = new AttributeTable(sInfo.getAuthenticatedAttributes()).get(CMSAttributes.messageDigest);
    // Only the first value of messageDigest is compared, and the content digest uses the signer's
    // digest algorithm. A missing attribute fails verification rather than throwing.
    if(digestAttr == null || !Arrays.equals(ASN1OctetString.getInstance(digestAttr.getAttrValues().getObjectAt(0)).getOctets(), getDigest(bytes, digEncryptionAlgorithm)))
      return false;
   }
   
   return verifica(datos, digEncryptionAlgorithm, firma_bytes, x509);
 }  
  
  /**
   * Procesa el sobre de datos con los parametros de entrada especificados. 
   * Regresa verdadero si pudo verificar la firma.
   * @param output_data
   * @param x509
   * @return
   * @throws IOException
   * @throws SgiCriptoException
   */
  public boolean procesa(OutputStream output_data, X509CertificateStructure x509)
    throws IOException, SgiCriptoException
  {
    
    X509CertificateStructure x509_cert = null;
    // Requires inicia to have been called first, since s_data is otherwise null.
    ContentInfo contentInfo= s_data.getContentInfo();
    SignerInfo info= null;  
    byte[] datos = null;

    if(contentInfo.getContentType().equals(CMSObjectIdentifiers.data))
    {
      if(x509!= null) //si me define el certificado
      {
        x509_cert = x509;
      }
      else
      {
        // With no certificate given, the first certificate in the envelope is used to choose the
        // signer.
        if(this.extraerCertificados(null).length > 0)
        { 
          x509_cert = this.extraerCertificados(null)[0];
        }
        else
        {
          throw new SgiCriptoException("El sobre no contiene certificados.", 6000);
        }
      } 

      /**
       * Encuentra y obtiene los datos originales.
       */      
      ASN1OctetString content = (ASN1OctetString) contentInfo.getContent(); 
      // The envelope content is kept in data_bytes even when no signer later verifies.
      this.data_bytes = content.getOctets();
      

      /**
       * Encuentra y valida la firma contra el certificado y los datos
       */
      SignerInfo[] signerInfos = extraerSigners(s_data.getSignerInfos());    
      IssuerAndSerialNumber issuerAndSerialNumber = new IssuerAndSerialNumber(x509_cert.getIssuer(),
          x509_cert.getSerialNumber());
      
      // Only the first signer whose issuer and serial number match is checked. Its result is
      // returned and later matching signers are ignored; no match yields false.
      for(int i= 0; i < signerInfos.length; i++)
      {       
        if(signerInfos[i].getIssuerAndSerialNumber().equals(issuerAndSerialNumber))
        {
          datos= this.data_bytes;
          info = signerInfos[i];
          
          boolean isValida = this.procesaFirma(datos, x509_cert, info);
          
          if(isValida)
          {
            // The content is written only after its signature verifies.
            output_data.write(datos);                   
            return true;
            
          }              
          else
          {
            return false;
          }
            
        } 
      }
    }
    else
    {
      return false;
    }
    
    return false;
  }
  
  /**
   * Obtiene los certificados que estan el el sobre de datos.
   * @param set conjunto de certificados usado cuando no hay signedData cargado
   * @return Un arreglo de certificados en estructura x509.
   * @throws IOException
   * @throws SgiCriptoException
   */
  public X509CertificateStructure[] extraerCertificados(final ASN1Set set) throws
      IOException, SgiCriptoException  
  {

    ASN1Set seq = null;
    X509CertificateStructure[] r_array= null;
    
    if(s_data!= null)
    {      
      // A loaded s_data takes precedence; set is only used when nothing has been loaded.
      System.out.println("[SgiCripto] s_data NO null, obtiene los certificados de s_data");
      seq = s_data.getCertificates();
    }
    else if(set!= null)
    {
      System.out.println("[SgiCripto] s_data = null");
      seq = set; 
    }
    
    try
    {
      // If neither s_data nor set is present, seq is null and the NullPointerException below turns
      // into an empty array. The same happens when s_data carries no certificates.
      r_array = new X509CertificateStructure[seq.size()];
      
      for(int i = 0; i < r_array.length; i++)
      {         
        DERSequence obj= (DERSequence) seq.getObjectAt(i);
        
        // If an entry is not a DERSequence or fails to parse, it and all later slots stay null, so
        // callers may see null elements.
        r_array[i] = new X509CertificateStructure(obj);
      }
    }
    catch(NullPointerException e)
    {
      System.out.println("[SgiCripto] Excepción al convertir certificados del sobre: " + e.getMessage());
      e.printStackTrace();
      r_array= new X509CertificateStructure[0];
    }
    catch(Throwable e)
    {
      // Ante cualquier otro error se devuelve lo convertido hasta el momento
    }
    
    return r_array;
  }
  
  /**
   * Extrae todos los signerInfo del objeto signedData de bouncyCastle
   * @param vobj 
   * @return
   */
  protected SignerInfo[] extraerSigners(ASN1Set vobj)
  {
    SignerInfo[] sInfos= null; 

    sInfos = new SignerInfo[vobj.size()];

    for(int i = 0; i < sInfos.length; i++)
    {
     ASN1Sequence derSeq = (DERSequence) vobj.getObjectAt(i);
      
      sInfos[i] = new SignerInfo(derSeq);            
    }    
    
    return sInfos;
  }
  
  /**
   * Obtiene el signer info correspondiendo a al firma cifrada del certificado especificado.
   * @param x509
   * @param llave
   * @param algoritmo
   * @param input_data
   * @return
   * @throws IOException
   * @throws SgiCriptoException
   */  
  public SignerInfo getSignerInfo(X509CertificateStructure x509, SgiLlavePrivada llave, AlgorithmIdentifier algoritmo, 
                                          BufferedInputStream input_data ) throws IOException, SgiCriptoException  
  {
    SignerInfo s_info= null;
    byte[] encripted_bytes= null;
    
    DERInteger                 version             = new DERInteger(1);
    IssuerAndSerialNumber    issuerAndSerialNumber = new IssuerAndSerialNumber(x509.getIssuer(), 
                                                                                                                                                                         x509.getSerialNumber());
    AlgorithmIdentifier        digestAlgorithm     = algoritmo;

    // No authenticated attributes are added, so the signature covers the content digest directly
    // and verification takes the attrs == null path of procesaFirma.
    ASN1Set authenticatedAttributes = null ;
    // The signature algorithm is always rsaEncryption with no parameters, matching the FirmaRSA
    // used to sign.
    AlgorithmIdentifier        digestEncryptionAlgorithm = new AlgorithmIdentifier(
                                                                                PKCSObjectIdentifiers.rsaEncryption, null);
    encripted_bytes = getEncryptedDigest(input_data,  algoritmo, llave);
    
    if(encripted_bytes == null)
    {
      System.out.println("Firma obtenida : null");
    }
    else
    {
      System.out.println("Firma obtenida: " + new String(Base64.encode(encripted_bytes)));
    }
    
    DEROctetString    encryptedDigest    = new DEROctetString(encripted_bytes);            
    
    ASN1Set unAuthenticatedAttributes = null;
    System.out.println("getSignerInfo"); 
    
    s_info = new SignerInfo(version, issuerAndSerialNumber, digestAlgorithm, 
                                                                                authenticatedAttributes,digestEncryptionAlgorithm,
                                                                                encryptedDigest,unAuthenticatedAttributes);  

    return s_info;
    
  }  
  
  /**
   * Genera un signerinfo por cada llave privada con su certificado y algoritmo correspondientes.
   * Regresa null si no hay llaves o si el numero de certificados no coincide.
   */
  public ASN1EncodableVector getSignerInfos(ASN1EncodableVector v_xobject, SgiLlavePrivada[] llave, ASN1EncodableVector v_ObjectD,
     BufferedInputStream input_data) throws IOException, SgiCriptoException 
  { 
    ASN1EncodableVector vector= null;
    SignerInfo  sInfo= null;

    // Returns null when there are no keys or when the certificate and key counts differ. v_ObjectD
    // needs at least as many algorithms as there are keys.
    if(llave.length > 0)        
    {
      if(v_xobject.size() == llave.length)
      {
        vector= new ASN1EncodableVector();
        
        for(int i =0; i < llave.length; i++)
        {
          // input_data is shared by all signers, so only the first one reads the content. While
          // generating, later signers with the same algorithm get the stored digest; with another
          // algorithm they digest an empty read.
          sInfo = getSignerInfo((X509CertificateStructure) v_xobject.get(i), llave[i],  
              (AlgorithmIdentifier)v_ObjectD.get(i), input_data);
                  
          vector.add(sInfo);
          sInfo = null;
        }
      } 
    }
    
    System.gc();
    
    return vector;
  } 
  
  /**
   * Obtiene el signeddata  correspondiente con los parametros especificados.
   * @param cert
   * @param llave
   * @param byte_algo
   * @param input
   * @return
   * @throws SgiCriptoException
   */
  public CMSSignedData getSignedData(SgiCertificado[] cert, SgiLlavePrivada[] llave,
                   int[] byte_algo, InputStream input) throws SgiCriptoException
  {
    try
    {
      ByteArrayOutputStream sig_out = new ByteArrayOutputStream();
      List certList = new ArrayList(); 
      CertStore certs = CertStore.getInstance("Collection", new CollectionCertStoreParameters(certList), "BC");
      CMSSignedDataStreamGenerator gen = new CMSSignedDataStreamGenerator();

      // One signer is added per certificate, all with SHA-1, so llave must have at least as many
      // entries as cert.
      for(int i= 0; i < cert.length; i++)
      {
        X509Certificate pubKey = cert[i].getX509_Certificate();   
        certList.add(pubKey);
        gen.addSigner(llave[i].getLlave(), pubKey, CMSSignedGenerator.DIGEST_SHA1, "BC");
      }

      gen.addCertificatesAndCRLs(certs);

      OutputStream sigOut = gen.open(sig_out, true); 

      Streams.pipeAll(input, sigOut);      
      // Closing before toByteArray completes the envelope, which is then parsed back so the caller
      // receives a CMSSignedData.
      sigOut.close();
      
      BufferedInputStream in = new BufferedInputStream(new ByteArrayInputStream(sig_out.toByteArray()));
      
      CMSSignedData s_data= new CMSSignedData(in);
    
      return s_data;
    }
    catch(IOException ioe)
    {
      // All failures here are reported with code 6000.
      throw new SgiCriptoException("Error IO. " + ioe.getMessage(), 6000);
    }
    catch(CertStoreException cse)
    {
      throw new SgiCriptoException("Error en el certStore. " + cse.getMessage(), 6000);
    }
    catch(CMSException cmse)
    {
      throw new SgiCriptoException("Error al generar el sobre. " + cmse.getMessage(), 6000);
    }
    catch(NoSuchAlgorithmException nsae)
    {
      throw new SgiCriptoException("No se encontró algoritmo. " + nsae.getMessage(), 6000);
    }
    catch(NoSuchProviderException nspe)
    {
      throw new SgiCriptoException("No se cargo el proveedor. " + nspe.getMessage(), 6000);
    }
    catch(InvalidKeyException ike)
    {
      throw new SgiCriptoException("Llave inválida. " + ike.getMessage(), 6000);
    }
    catch(InvalidAlgorithmParameterException iape)
    {
      throw new SgiCriptoException("Parametros del algoritmo invalidos. " + iape.getMessage(), 6000);
    }
    catch(IllegalArgumentException ica)
    {
      throw new SgiCriptoException("Argumentos inválidos. " + ica.getMessage(), 6000);
    }
      
  }   
}
