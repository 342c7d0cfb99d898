package mx.gob.dravotra.sgi.SgiCripto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.Key;

import javax.crypto.Cipher;

import org.bouncycastle.util.io.Streams;

/**
 *
 * <b>Cifrado RSA (PKCS#1 v1.5)</b>
 * cifra con la llave publica del certificado y descifra con la llave privada;
 * se usa para transportar la llave simetrica de un sobre.
 */
public class CCifrado
{
	/**
	 * Either key may be null (see SgiCripto.inicia). Each operation uses only its own key.
	 */
	private Key llavePublica;
	private Key llavePrivada;

	/**
	 * Constructor
	 * @param llavePublica
	 * @param llavePrivada
	 */
	public CCifrado(Key llavePublica, Key llavePrivada)
	{
		this.llavePublica=llavePublica;
		this.llavePrivada=llavePrivada;
	}

	/**
	 * Cifra la entrada con la llave publica
	 * @param entrada
	 * @param salida
	 * @throws SgiCriptoException
	 */
	public void cifra(InputStream entrada, OutputStream salida) throws SgiCriptoException
	{
		procesa(Cipher.ENCRYPT_MODE,llavePublica,entrada,salida);
	}

	/**
	 * Descifra la entrada con la llave privada
	 * @param entrada
	 * @param salida
	 * @throws SgiCriptoException
	 */
	public void descifra(InputStream entrada, OutputStream salida) throws SgiCriptoException
	{
		procesa(Cipher.DECRYPT_MODE,llavePrivada,entrada,salida);
	}

	private void procesa(int modo, Key llave, InputStream entrada, OutputStream salida) throws SgiCriptoException
	{
		try {
			Cipher cifrador=Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cifrador.init(modo,llave);
			// The whole input is read into memory and handled by a single doFinal. With PKCS#1
			// v1.5 padding the input must be at least 11 bytes shorter than the modulus: at most
			// 117 bytes for a 1024-bit key. That suits a symmetric key, not bulk data.
			salida.write(cifrador.doFinal(Streams.readAll(entrada)));
		} catch (GeneralSecurityException e) {
			// Cipher failures use code 7004 and stream failures use code 7005.
			throw new SgiCriptoException("Error en el cifrado RSA. "+e.getMessage(),7004);
		} catch (IOException e) {
			throw new SgiCriptoException("Error IO. "+e.getMessage(),7005);
		}
	}
}
