package mx.gob.dravotra.sgi.SgiCripto;

import java.io.InputStream;
import java.security.cert.X509Certificate;
import java.util.Vector;

/**
 *
 * <b>Clase que valida un certificado contra una cadena de certificacion</b>
 * (certificado raiz y certificados intermedios).
 */
public class SgiCadCert
{
	private X509Certificate raiz;
	private Vector intermedios;

	/**
	 * Inicia la cadena de certificacion
	 * @param certificadoRaiz
	 * @param flujosIntermedios	Vector de InputStream con los certificados intermedios
	 * @throws SgiCriptoException
	 */
	public void inicia(InputStream certificadoRaiz, Vector flujosIntermedios) throws SgiCriptoException
	{
		// Must run before valida. A malformed certificate in any stream fails the whole call with
		// code 1001.
		raiz=lee(certificadoRaiz);
		intermedios=new Vector();
		for(int i=0;i<flujosIntermedios.size();i++)
		{
			intermedios.add(lee((InputStream)flujosIntermedios.elementAt(i)));
		}
	}

	/**
	 * Valida que el certificado este firmado a traves de la cadena hasta la raiz
	 * @param certificado
	 * @return
	 * @throws SgiCriptoException
	 */
	public boolean valida(InputStream certificado) throws SgiCriptoException
	{
		X509Certificate actual=lee(certificado);
		// At most intermedios.size() + 1 rounds, so a chain that cycles among intermediates ends
		// in false instead of looping.
		for(int saltos=0;saltos<=intermedios.size();saltos++)
		{
			// The root is tried first at every step, so a certificate the root signs directly
			// needs no intermediates.
			if(firmadoPor(actual,raiz))
			{
				return true;
			}
			X509Certificate emisor=null;
			for(int i=0;i<intermedios.size() && emisor==null;i++)
			{
				X509Certificate intermedio=(X509Certificate)intermedios.elementAt(i);
				// The issuer name narrows the candidates and the signature decides. The first
				// match wins.
				if(intermedio.getSubjectX500Principal().equals(actual.getIssuerX500Principal()) && firmadoPor(actual,intermedio))
				{
					emisor=intermedio;
				}
			}
			if(emisor==null)
			{
				return false;
			}
			actual=emisor;
		}
		return false;
	}

	private boolean firmadoPor(X509Certificate certificado, X509Certificate emisor)
	{
		try {
			// Only the signature is checked, not the validity dates. Any verify failure counts as
			// not signed.
			certificado.verify(emisor.getPublicKey());
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	private X509Certificate lee(InputStream entrada) throws SgiCriptoException
	{
		SgiCertificado certificado=new SgiCertificado();
		certificado.inicia(1,entrada);
		return certificado.getX509_Certificate();
	}
}
