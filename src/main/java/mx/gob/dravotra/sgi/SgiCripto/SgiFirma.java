package mx.gob.dravotra.sgi.SgiCripto;

import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 *
 * <b>Clase de arranque de la firma</b>
 * deja registrado el proveedor BouncyCastle para los certificados y sobres.
 */
public class SgiFirma
{
	/**
	 * Constructor, registra el proveedor BouncyCastle si aun no lo esta.
	 */
	public SgiFirma()
	{
		// The provider is registered once per JVM. Later instances find it and do nothing.
		if(Security.getProvider(BouncyCastleProvider.PROVIDER_NAME)==null)
		{
			Security.addProvider(new BouncyCastleProvider());
		}
	}
}
