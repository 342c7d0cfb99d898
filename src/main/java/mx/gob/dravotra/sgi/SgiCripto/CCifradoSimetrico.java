package mx.gob.dravotra.sgi.SgiCripto;

import java.security.GeneralSecurityException;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

/**
 *
 * <b>Cifrado simetrico del contenido de un sobre PKCS#7</b>
 * con un vector de inicializacion nuevo en cada cifrado y relleno PKCS#5.
 */
public class CCifradoSimetrico
{
	private String transformacion;
	private byte[] iv;

	/**
	 * Inicia el cifrador con el algoritmo simetrico indicado
	 * @param id
	 * @throws SgiCriptoException
	 */
	public void iniciaPk7(int id) throws SgiCriptoException
	{
		// Must run before cifrarPk7 or descifrarPk7, which both read transformacion. It also
		// clears the IV left by any earlier encryption.
		transformacion=AlgSimetrico.getAlgoritmo(id)[1];
		iv=null;
	}

	/**
	 * Cifra los datos con la llave y un vector de inicializacion aleatorio
	 * @param llave
	 * @param datos
	 * @return
	 * @throws SgiCriptoException
	 */
	public byte[] cifrarPk7(Key llave, byte[] datos) throws SgiCriptoException
	{
		try {
			Cipher cifrador=Cipher.getInstance(transformacion);
			// No IV is passed, so the cipher picks a fresh random one on each call. Read it back
			// with getPk7IV; decryption needs it.
			cifrador.init(Cipher.ENCRYPT_MODE,llave);
			iv=cifrador.getIV();
			return cifrador.doFinal(datos);
		} catch (GeneralSecurityException e) {
			throw new SgiCriptoException("Error al cifrar el contenido. "+e.getMessage(),7002);
		}
	}

	/**
	 * Obtiene el vector de inicializacion del ultimo cifrado
	 * @return
	 */
	public byte[] getPk7IV()
	{
		// Null until cifrarPk7 succeeds after iniciaPk7. Only the latest IV is kept, so read it
		// before encrypting again.
		return iv;
	}

	/**
	 * Descifra los datos con la llave y el vector de inicializacion
	 * @param llave
	 * @param iv
	 * @param datos
	 * @return
	 * @throws SgiCriptoException
	 */
	public byte[] descifrarPk7(Key llave, byte[] iv, byte[] datos) throws SgiCriptoException
	{
		try {
			Cipher cifrador=Cipher.getInstance(transformacion);
			// The IV must be the one getPk7IV returned for this ciphertext. A wrong key or IV
			// usually fails at the padding check and gives code 7003.
			cifrador.init(Cipher.DECRYPT_MODE,llave,new IvParameterSpec(iv));
			return cifrador.doFinal(datos);
		} catch (GeneralSecurityException e) {
			throw new SgiCriptoException("Error al descifrar el contenido. "+e.getMessage(),7003);
		}
	}
}
