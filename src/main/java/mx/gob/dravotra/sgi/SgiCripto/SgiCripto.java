package mx.gob.dravotra.sgi.SgiCripto;

/**
 *
 * <b>Punto de acceso al cifrado RSA</b>
 */
public class SgiCripto
{
	/**
	 * Inicia el cifrador con el certificado (para cifrar) y/o la llave privada (para descifrar)
	 * @param certificado
	 * @param llavePrivada
	 * @return
	 * @throws SgiCriptoException
	 */
	public static CCifrado inicia(SgiCertificado certificado, SgiLlavePrivada llavePrivada) throws SgiCriptoException
	{
		// Either argument may be null, which leaves that key null. A certificate that was never
		// read throws code 1002.
		return new CCifrado(
				certificado!=null ? certificado.getX509_Certificate().getPublicKey() : null,
				llavePrivada!=null ? llavePrivada.getLlave() : null);
	}
}
