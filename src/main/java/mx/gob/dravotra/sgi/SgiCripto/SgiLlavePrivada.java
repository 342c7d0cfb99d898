package mx.gob.dravotra.sgi.SgiCripto;

import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.pkcs.EncryptedPrivateKeyInfo;
import org.bouncycastle.asn1.pkcs.PBES2Parameters;
import org.bouncycastle.asn1.pkcs.PBKDF2Params;
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 *
 * <b>Clase que representa la llave privada</b>
 * El archivo .key de la FIEL es un EncryptedPrivateKeyInfo (PKCS#8) en DER,
 * cifrado con PBES2: PBKDF2 (HMAC-SHA1) y DES-EDE3-CBC.
 */
public class SgiLlavePrivada
{
	private PrivateKey llave;

	/**
	 * Constructor
	 */
	public SgiLlavePrivada()
	{
		llave=null;
	}

	/**
	 * Lee y descifra la llave privada con su contrasena
	 * @param entrada
	 * @param contrasena
	 * @throws SgiCriptoException
	 */
	public void inicia(InputStream entrada, byte[] contrasena) throws SgiCriptoException
	{
		try {
			// Reads one DER object from the stream. Any parse error, bad cast, wrong password or
			// padding failure ends in code 1000 with no detail.
			EncryptedPrivateKeyInfo info=EncryptedPrivateKeyInfo.getInstance(new ASN1InputStream(entrada).readObject());
			PBES2Parameters parametros=new PBES2Parameters((ASN1Sequence)info.getEncryptionAlgorithm().getParameters());
			PBKDF2Params derivacion=PBKDF2Params.getInstance(parametros.getKeyDerivationFunc().getParameters());

			// Deriva la llave de cifrado a partir de la contrasena
			PKCS5S2ParametersGenerator generador=new PKCS5S2ParametersGenerator();
			// The password bytes reach PBKDF2 as given, with no character encoding applied here.
			// Salt and iteration count come from the file.
			generador.init(contrasena,derivacion.getSalt(),derivacion.getIterationCount().intValue());
			// 192 bits is 24 bytes, the DESede key length. The PRF named in the file is not read;
			// the generator's default HMAC-SHA1 is used.
			byte[] llaveDES=((KeyParameter)generador.generateDerivedParameters(192)).getKey();

			// Descifra la llave privada
			byte[] iv=ASN1OctetString.getInstance(parametros.getEncryptionScheme().getObject()).getOctets();
			// The scheme OID is not checked; DES-EDE3-CBC is always used.
			Cipher cifrador=Cipher.getInstance("DESede/CBC/PKCS5Padding");
			cifrador.init(Cipher.DECRYPT_MODE,new SecretKeySpec(llaveDES,"DESede"),new IvParameterSpec(iv));
			byte[] pkcs8=cifrador.doFinal(info.getEncryptedData());

			// The decrypted bytes form a plain PKCS#8 PrivateKeyInfo. Only RSA keys are accepted.
			llave=KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(pkcs8));
		} catch (Exception e) {
			throw new SgiCriptoException("Llave privada estropeada o mal formada.",1000);
		}
	}

	/**
	 * Obtiene la llave privada
	 * @return
	 */
	public PrivateKey getLlave()
	{
		return llave;
	}
}
