package mx.gob.dravotra.sgi.SgiCripto;

/**
 *
 * <b>Excepcion de la biblioteca SgiCripto</b>
 * lleva el mensaje del error y su codigo.
 */
public class SgiCriptoException extends Exception
{
	private int codigo;

	/**
	 * Constructor
	 * @param mensaje
	 * @param codigo
	 */
	public SgiCriptoException(String mensaje, int codigo)
	{
		// codigo classifies the error, for example 1000 for a bad private key and 7001 for an
		// unsupported symmetric algorithm.
		super(mensaje);
		this.codigo=codigo;
	}

	/**
	 * Obtiene el mensaje del error
	 * @return
	 */
	public String getMensaje()
	{
		return getMessage();
	}
}
