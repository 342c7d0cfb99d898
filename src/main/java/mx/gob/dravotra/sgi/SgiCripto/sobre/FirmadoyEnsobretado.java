/*
 * Builds and opens signed-and-enveloped messages: the content is encrypted under a symmetric key,
 * that key is wrapped for each recipient certificate, and signer infos plus certificates are
 * attached. For reading, inicia parses the encoded structure into the shared fields sae and sobre.
 * procesa then pairs envelope certificates with signer infos, recovers the symmetric key with the
 * recipient's private key, decrypts, and writes the plaintext only once the signature verifies.
 * Three generation paths exist: one builds the structure field by field, one splices parts out of
 * a separately produced SignedData and EnvelopedData, and one streams through a generator. The
 * inherited FirmaSimetrica delegate must receive the symmetric key and encrypted content info
 * before it signs or verifies.
 */
package mx.gob.dravotra.sgi.SgiCripto.sobre;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import mx.gob.dravotra.sgi.SgiCripto.AlgSimetrico;
import mx.gob.dravotra.sgi.SgiCripto.SgiCertificado;
import mx.gob.dravotra.sgi.SgiCripto.SgiCriptoException;
import mx.gob.dravotra.sgi.SgiCripto.SgiLlavePrivada;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEREncodable;
import org.bouncycastle.asn1.DEREncodableVector;
import org.bouncycastle.asn1.DERInteger;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.EncryptedContentInfo;
import org.bouncycastle.asn1.cms.IssuerAndSerialNumber;
import org.bouncycastle.asn1.pkcs.SignerInfo;
import org.bouncycastle.asn1.x509.X509CertificateStructure;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSSignedGenerator;
import org.bouncycastle.util.io.Streams;

public class FirmadoyEnsobretado extends Firmado
{
	/**
	 * Parsed incoming structure, set by inicia and read by procesa; procesa fails with a
	 * NullPointerException if inicia was not called first.
	 */
	private SignedAndEnveloped sae = null;
	/**
	 * Helper that recovers the symmetric key and decrypts content in procesa;
	 * generaFirmadoyEnsobretado replaces it with a fresh instance when generating.
	 */
	private Ensobretado sobre = null;
	
	private void ver_FirmadoyEnsobretado() {}
	
	public FirmadoyEnsobretado()
	{
		// The delegate is a FirmaSimetrica because both procesa and generaFirmadoyEnsobretado cast
		// it to that type to pass in the key and encrypted content info.
		super( new FirmaSimetrica());
	}
	
	public boolean inicia(  DEREncodable contenido )
				throws IOException, SgiCriptoException
	{
		// Parses the encoded message and resets the helper, so a second call discards any earlier
		// message; the method never returns anything but true.
		sae = new SignedAndEnveloped( contenido );
		sobre = new Ensobretado();
		return true;
	}
		
	
	/**
	 * Procesa el sobre firmado y ensobretado.
	 * @param	salida			Canal de salida donde se escriben los datos
	 * @param	certificadoFirmanteSS	Certificado del firmante, o null para usar los del sobre
	 * @param	certificadoSat	Certificado del destinatario
	 * @param	llave			llave privada del destinatario.
	 *	@return	true si la firma es correcta y se escriben los datos.
	 *	@throws	IOException	es un error con el IO.
	 *	@throws SgiCriptoException
	 */
	public boolean procesa( OutputStream salida, X509CertificateStructure certificadoFirmanteSS, X509CertificateStructure certificadoSat, SgiLlavePrivada llave ) throws IOException, SgiCriptoException
	{
		System.out.println( "[SgiCripto] Inicia el proceso de desensobretado" );
     if(certificadoFirmanteSS==null)
     		System.out.println("[SgiCripto] Firmante NumSerie nulo ***");
     else
     		System.out.println("[SgiCripto] Firmante NumSerie (no nulo): " + obtenNS(certificadoFirmanteSS) + " (2)" );
     
     System.out.println("[SgiCripto] Obteniendo Numero Serie del destinatario (certificadoSat)... " + certificadoSat);
    	System.out.println("[SgiCripto] Destinatario NumSerie ***: " +obtenNS(certificadoSat));

		// A one-slot array suffices when the caller supplies the signer certificate; otherwise it
		// is replaced by every certificate carried in the envelope.
		X509CertificateStructure [] certificadosSobre = new X509CertificateStructure[1];
		
		if(certificadoFirmanteSS==null)
		{
			System.out.println("[SgiCripto] Como el firmante SI es nulo, buscamos array de certificados del sobre");
			System.out.println("[SgiCripto] Extrae array certificados del sobre ..." );
			System.out.println("[SgiCripto] Número de certificados del sobre 1: " + sae.getCertificados().size() );
			certificadosSobre = extraerCertificados( sae.getCertificados());
			System.out.println("[SgiCripto] Número de certificados del sobre 2: " + certificadosSobre.length );
			System.out.print( "[SgiCripto] Extrae array certificados del sobre ***: ["   );
			for( int i = 0 ; i< certificadosSobre.length ; i++ )
         {
           System.out.print(obtenNS(certificadosSobre[i]) + "," );	
         }
     	System.out.println( "]");
			
			// An empty certificate list would skip both loops and just return false, so it is
			// reported as error 6000 instead.
			if( certificadosSobre.length == 0 )
				throw new SgiCriptoException( "El sobre no contiene certificados.", 6000 );
		}
		else
		{
			System.out.println("[SgiCripto] Como el firmante NO es nulo, es el que se utiliza");
			certificadosSobre[0] = certificadoFirmanteSS; 
		}
			
		System.out.println( "[SgiCripto] Se compararan los certificados del sobre con los firmantes..." );
		for( int i = 0 ; i<certificadosSobre.length ; i++ )
		{
			//Este es el firmante que se compara
			//Para hacer su proceso de firma
			IssuerAndSerialNumber isn = new IssuerAndSerialNumber(certificadosSobre[i].getIssuer(), certificadosSobre[i].getSerialNumber());
			// Signer infos are re-extracted for each candidate certificate; each signer is tested
			// against the certificate's issuer and serial pair.
			SignerInfo [] firmantes = extraerSigners( sae.getSignerInfos() );
			System.out.print( "[SgiCripto] Extrae array firmantes del sobre: [" );
			for( int j=0 ; j<firmantes.length ; j++ )
         {
           System.out.print(obtenNS(firmantes[j]) + "," );	
         }
         System.out.println( "]" );
         
         
			for( int j=0 ; j<firmantes.length ; j++ )
			{
				System.out.println("[SgiCripto] Se compara certificado: " + obtenNS(certificadosSobre[i]) + " y firmante: " + obtenNS(firmantes[j]));
				//Este si es el firmante que le corresponde  solo si se encontró al certificado.
				if(firmantes[j].getIssuerAndSerialNumber().equals(isn))
				{
				  System.out.println("[SgiCripto] Si coinciden ambos certificados (ya tenemos el firmante) ***" );
					//Se obtienen recipients
					ASN1EncodableVector recipients = sae.getRecipientInfos();
				  System.out.println("[SgiCripto] Se obtienen recipientes del sobre: " + recipients );
					
					//Se obtiene la encryptedContentInfo
					EncryptedContentInfo eci = sae.getEncryptedContentInfo();
					System.out.println("[SgiCripto] Se obtienen eci del sobre: " + eci );
					
					//Se obtiene la llave simétrica
					Key llaveSimetrica = sobre.getLlaveSimetrica( certificadoSat, llave, recipients, eci );
					System.out.println("[SgiCripto] Se obtiene la llave simetrica del sobre: " + llaveSimetrica);
					
					if( llaveSimetrica!=null && eci!=null )
					{
						//Se obtiene los datos en bytes.
						data_bytes = sobre.getContent( llaveSimetrica, eci  );
						System.out.println("[SgiCripto] Obtiene los datos del sobre. length: " + data_bytes.length );
						//Se obtienen los datos para Desensobretar
	          ((FirmaSimetrica)delegado).setParametros(llaveSimetrica, eci);
	          System.out.println("[SgiCripto] Verifica la firma del sobre..." );
	          if( procesaFirma( data_bytes, certificadosSobre[i], firmantes[j] ) )
	          {
	          	System.out.println("[SgiCripto] La firma es correcta. SI se desensobreta ***");
	          	// Plaintext reaches the output only after verification; a failed check leaves
	          	// salida untouched and moves on to the next signer, then the next certificate.
	          	salida.write( data_bytes );
	          	System.out.println( "[SgiCripto] Se termina de escribir en el archivo de salida" );
							return true;	          	
	          }
	          else
	          {
	          	System.out.println("[SgiCripto] La firma NO es correcta.  NO se desensobreta ***" );
	          }
					}
					else
					{
						System.out.println( "[SgiCripto] La llave simetrica o el eci son null, NO se desensobreta ***" );
					}
				}
				else
					System.out.println("[SgiCripto] No coincide certificado y firmante");
			}
		}
		System.out.println( "[SgiCripto] No coincidió ningún certificado y firmante. NO se desensobreta ***" );
		// Reached when no certificate and signer pair both decrypts and verifies; nothing has been
		// written at this point.
		return false;
	}
	
	
	private String obtenNS(X509CertificateStructure certificado)
	{
		// Null-tolerant so the log lines can print a missing certificate as "null".
		if( certificado != null )
			return obtenNS(certificado.getTBSCertificate().getSerialNumber().getValue());
     else
     	return "null";
	}
	
	
	private String obtenNS(SignerInfo info )
	{
		if( info != null )
			return obtenNS(info.getIssuerAndSerialNumber().getCertificateSerialNumber().getValue());
		else
			return "null";
	}
	
	private String obtenNS(BigInteger numero)
	{
		// toByteArray gives the two's-complement form with a sign byte where needed, so a serial
		// of 255 yields two bytes and is printed as "255".
		byte [] bytes = numero.toByteArray();
		String numeroSerieCertificado = null;
		
		// Serials of three or more bytes are logged as their raw bytes decoded with the platform
		// default charset instead of as a number.
		if( bytes.length < 3 )
     	numeroSerieCertificado = numero.toString(); 
     else
         numeroSerieCertificado = new String( bytes );
		return numeroSerieCertificado;
	}
	
	public boolean generaFirmadoyEnsobretadoMod(  SgiCertificado [ ] destinatariosSat,  SgiCertificado [ ] firmantes_SS, SgiLlavePrivada [ ] llavesPrivadas_SS, int algoritmosSimetricos,	InputStream entrada, int [ ] algoritmosFirma, OutputStream salida ) throws SgiCriptoException
	{
		try 
		{
			//Se obtiene el sobre de datos firmados.
			setGenerar( true );
			// The algorithm codes become identifier vectors; only the first digest algorithm goes
			// into the final structure.
			DEREncodableVector algoritmos =  Util.algoritmos( algoritmosFirma );
			ASN1EncodableVector certificadosFirmantes = Util.certificados( firmantes_SS );
			ASN1EncodableVector certificadosSat = Util.certificados( destinatariosSat );
			
			//Se arma el array de certificados
			DEREncodableVector certificados =  new ASN1EncodableVector() ;
			for( int i=0 ; i<certificadosSat.size() ; i++ )
				certificados.add( certificadosSat.get( i ) );
			for( int i=0 ; i<certificadosFirmantes.size() ; i++ )
				certificados.add( certificadosFirmantes.get( i ) );
			
			//Se obtiene los SignedData; firmado y ensobretado leen los mismos datos
			byte[] datos = Streams.readAll( entrada );
			ASN1Sequence content_firmado = ASN1Sequence.getInstance( new Firmado().getSignedData( firmantes_SS, llavesPrivadas_SS, algoritmosFirma, new ByteArrayInputStream( datos ) ).getContentInfo().getContent()  );
			
			// Signing and enveloping run independently, so each builds its own structure, from
			// which pieces are taken by position.
			ASN1Sequence contnt = ASN1Sequence.getInstance( new Ensobretado().getEnvelopedData( destinatariosSat, algoritmosSimetricos, new ByteArrayInputStream( datos ) ).getContentInfo().getContent() );
			
			//Se crea la nueva estructura
			FirmadoyEnsobretadoBis sae = new FirmadoyEnsobretadoBis( 
																	new DERInteger( 1 ) , 
																	//Recipients
																	(DERSet)contnt.getObjectAt( 1 ) , 
																	//Digest algorithms
																	new DERSet( algoritmos.get( 0 )),
																	//Contenido cifrado
																	(ASN1Sequence)contnt.getObjectAt( 2 ), 
																	//Certificados
																	new DERSet( certificados ),
																	//SignerInfo
																	(DERSet)content_firmado.getObjectAt( 4 ) );
			
			// Unlike generaFirmadoyEnsobretado, this path leaves salida open for the caller to
			// close.
			salida.write( sae.getEncoded() );
			return true;
		} 
		catch ( IOException e ) 
		{
			// Any IOException, from reading, encoding or writing, is reported as code 3000 and its
			// message is dropped.
			throw new SgiCriptoException( "Error al crear el sobre", 3000 );
		} 
	}
	
	public void getEnvelopedSignedData( ASN1EncodableVector certificadosAdicionales, SgiCertificado [ ] certificados, SgiCertificado [ ] certificadosFirmantes, 	SgiLlavePrivada [ ] llavesPrivadas, int tipoAlgoritmo, int [ ] algoritmos, InputStream entrada, OutputStream salida  ) throws SgiCriptoException
	{
		try 
		{
			// Streaming path: the content is piped through the generator rather than loaded into
			// memory.
			CMSEnvelopedAndSignedDataStreamGenerator dataStream = new CMSEnvelopedAndSignedDataStreamGenerator();
			
			//Se agregan los certificados adicionales
			dataStream.addCerts( certificadosAdicionales );
			
			//Se Agrega el certificado destino
			dataStream.addRecipients( certificados, tipoAlgoritmo);
			
			//Se agrega el certificado firmante
			dataStream.addSigner( llavesPrivadas[0].getLlave() , certificadosFirmantes[ 0 ] , "1.2.246.530.1.2.15.2.4"  , CMSSignedGenerator.DIGEST_SHA1, null, null );
			
			//Se abre el stream de salida
			OutputStream outputStream;
			// The symmetric algorithm code is turned into its object identifier string, and the
			// BouncyCastle provider must be registered for this call to succeed.
			outputStream = dataStream.open( salida, AlgSimetrico.getAlgoritmoObjId( tipoAlgoritmo ).getId() , llavesPrivadas[ 0 ].getLlave() , "BC" );
			
			//Este metodo solo copia del inputstream al outputstream
			Streams.pipeAll(entrada, outputStream);
			
			//No olvidar cerrar todo.
			outputStream.close();
		} 
		catch( NoSuchAlgorithmException e )
		{
			throw new SgiCriptoException( "No se encuentra el algoritmo de cifrado." , 3001 );
		}
		catch ( InvalidKeyException e )
		{
			throw new SgiCriptoException( "Llave simetrica invalida." , 3002 );
		} 
		catch ( NoSuchProviderException e )
		{
			throw new SgiCriptoException( "No se encontró proveedor." , 3003 );
		}
		catch ( CMSException e )
		{
			throw new SgiCriptoException( e.getMessage(), 3004 );
		}
		catch ( IOException e ) 
		{
			throw new SgiCriptoException( "Error IO." + e.getMessage(), 3005 );
		}
	}
	
	public boolean generaFirmadoyEnsobretado( SgiCertificado [ ] destinatariosSat,	SgiCertificado [ ] firmantes_SS, SgiLlavePrivada [ ] llavesPrivadas_SS, int algoritmosSimetricos,	InputStream entrada, int [ ] algoritmosFirma, OutputStream salida ) throws SgiCriptoException
	{
		try 
		{
			//Se crean la llave simetrica.
			System.out.println("[SgiCripto] algoritmo Simétrico: " + algoritmosSimetricos );
			setGenerar( true );
			
			//Se traduce el entrada para varias lecturas
			BufferedInputStream bis = new BufferedInputStream( entrada );
			// The mark limit is the count available at this moment, so the later reset works only
			// if encryption consumes no more than that, for example when the whole input is
			// already in memory.
			bis.mark( bis.available() );
			
			sobre = new Ensobretado();
			// A fresh symmetric key is generated per message; the same key encrypts the content,
			// is wrapped for recipients and is handed to the delegate.
			Key llaveSimetrica = sobre.generaLlaveSimetrica( algoritmosSimetricos );
			EncryptedContentInfo eci = new EncryptedContentInfo(sobre.getEncryptedContentInfo( bis, llaveSimetrica, algoritmosSimetricos ));
			
			//Se crean los eci para el sobre.
			((FirmaSimetrica)delegado).setParametros( llaveSimetrica , eci );
			
			//Se obtienen los recipients
			ASN1EncodableVector recipients =  sobre.getRecipientsInfo( destinatariosSat, algoritmosSimetricos, llaveSimetrica );
			
			//Se obtienen los algoritmos
			ASN1EncodableVector algoritmos =  Util.algoritmos( algoritmosFirma );
			
			
			//Se obtienen los certificados
			
			System.out.println("[SgiCripto] Num certificados destino 1: " + destinatariosSat.length);
			DEREncodableVector derCertificadosSat =  Util.certificados( destinatariosSat );
			System.out.println("[SgiCripto] Num certificados destino 2: " + derCertificadosSat.size() );
			
			System.out.println("[SgiCripto] Num certificados firmantes 1:" + firmantes_SS.length );
			ASN1EncodableVector certificadosFirmantes = Util.certificados( firmantes_SS );
			System.out.println("[SgiCripto] Num certificados firmantes 2:" + certificadosFirmantes.size() );
			
			//Se arma array de certificados
			DEREncodableVector certificados =  new ASN1EncodableVector() ;
			System.out.println("[SgiCripto] Se añade certificados al array de certificados " );
			for( int i=0 ; i<derCertificadosSat.size() ; i++ )
				certificados.add( derCertificadosSat.get( i ) );
			for( int i=0 ; i<certificadosFirmantes.size() ; i++ )
				certificados.add( certificadosFirmantes.get( i ) );
			System.out.println("[SgiCripto] array de certificados: " + certificados.size() );
			
			//Se regresa el puntero al inicio.
			bis.reset();
			ASN1EncodableVector signerInfo = getSignerInfos( certificadosFirmantes, llavesPrivadas_SS, algoritmos, bis  );
			
			//Se crea el sobre y se obtiene los datos
			SignedAndEnveloped sae = new SignedAndEnveloped( new DERInteger( 1 ) , 
																											 new DERSet( recipients ) , 
																											 new DERSet(algoritmos.get( 0 )) , 
																											 eci , 
																											 new DERSet( certificados ), 
																											 new DERSet( signerInfo ) );
			
			// Only the first digest algorithm is recorded, though getSignerInfos received the full
			// vector.
			salida.write( sae.getEncoded() );
			//Se cierra el stream
			salida.close();
			
			return true;
		} 
		catch ( IOException e ) 
		{
			// Read, encode and write errors all surface as code 3000 with the underlying message
			// appended.
			throw new SgiCriptoException( "Error al crear el sobre. " + e.getMessage(), 3000 );
		} 
	}
}
