package mx.gob.dravotra.sgi.SgiCripto;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAKey;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.bouncycastle.jce.X509Principal;

/**
 *
 * <b>Clase que representa un certificado X.509</b>
 * (por ejemplo el .cer de la FIEL, codificado en DER).
 */
public class SgiCertificado
{
	private X509Certificate certificado;

	/**
	 * Constructor
	 */
	public SgiCertificado()
	{
		certificado=null;
	}

	/**
	 * Obtiene una instancia nueva del certificado
	 * @return
	 */
	public static SgiCertificado getInstance()
	{
		return new SgiCertificado();
	}

	/**
	 * Lee el certificado
	 * @param tipo
	 * @param entrada
	 * @throws SgiCriptoException
	 */
	public void inicia(int tipo, InputStream entrada) throws SgiCriptoException
	{
		try {
			// tipo is not used. Only the first certificate in the stream is read.
			certificado=(X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(entrada);
		} catch (CertificateException e) {
			throw new SgiCriptoException("Certificado estropeado o mal formado.",1001);
		}
	}

	/**
	 * Obtiene el certificado de java
	 * @return
	 * @throws SgiCriptoException
	 */
	public X509Certificate getX509_Certificate() throws SgiCriptoException
	{
		// Only this getter checks for a missing certificate. getVigenciaFinal, getTitular and
		// correspondenciaConLlavePrivada read the field directly and need inicia to have succeeded
		// first.
		if (certificado==null) {
			throw new SgiCriptoException("Certificado no iniciado.",1002);
		}
		return certificado;
	}

	/**
	 * Obtiene el fin de la vigencia en UTC, con el formato yyMMddHHmmssZ
	 * @return
	 */
	public String getVigenciaFinal()
	{
		// Two-digit year, then month, day and time in UTC, with a literal Z. The local time zone
		// has no effect on the result.
		SimpleDateFormat formato=new SimpleDateFormat("yyMMddHHmmss'Z'");
		formato.setTimeZone(TimeZone.getTimeZone("UTC"));
		return formato.format(certificado.getNotAfter());
	}

	/**
	 * Obtiene el nombre distinguido del titular con todos sus atributos,
	 * entre ellos el RFC (x500UniqueIdentifier) de los certificados de la FIEL
	 * @param formato
	 * @return
	 * @throws SgiCriptoException
	 */
	public String getTitular(int formato) throws SgiCriptoException
	{
		try {
			// The text comes from BouncyCastle's X509Principal, not from the JDK principal.
			// formato is not used.
			return new X509Principal(certificado.getSubjectX500Principal().getEncoded()).toString();
		} catch (IOException e) {
			throw new SgiCriptoException("Certificado estropeado o mal formado.",1001);
		}
	}

	/**
	 * Indica si la llave publica del certificado corresponde a la llave privada
	 * @param llave
	 * @return
	 */
	public boolean correspondenciaConLlavePrivada(SgiLlavePrivada llave)
	{
		// Compares only the RSA moduli. Either cast throws ClassCastException if that key is not
		// RSA.
		return ((RSAKey)certificado.getPublicKey()).getModulus().equals(((RSAKey)llave.getLlave()).getModulus());
	}
}
