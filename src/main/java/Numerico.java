import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.JFrame;

/**
 * Numerico.java
 *
 * Representa un Tipo Numérico
 */
public class Numerico implements Cloneable {

	private static final String versionHarvest = "drversion = @(#) DISN05075VIE : 0 : Numerico.java";

	/**
	 * Valor mínimo por defecto
	 */
	public static final long VALOR_MINIMO_TIPO_NUMERICO = -9999999999999999L;

	/**
	 * Valor máximo por defecto
	 */
	public static final long VALOR_MAXIMO_TIPO_NUMERICO = 9999999999999999L;

	/**
	 * Rellenar ceros ninguno
	 */
	public static final byte RELLENAR_CEROS_NINGUNO = 0;

	/**
	 * Rellenar ceros a la izquierda
	 */
	public static final byte RELLENAR_CEROS_IZQUIERDA = 1;

	/**
	 * Rellenar ceros a la derecha
	 */
	public static final byte RELLENAR_CEROS_DERECHA = 2;

	/**
	 * Valor mínimo
	 */
	private long valorMinimo = VALOR_MINIMO_TIPO_NUMERICO;

	/**
	 * Valor máximo
	 */
	private long valorMaximo = VALOR_MAXIMO_TIPO_NUMERICO;

	/**
	 * Rellenar con ceros:
	 *  <li> RELLENAR_CEROS_NINGUNO </li>
	 *  <li> RELLENAR_CEROS_IZQUIERDA </li>
	 *  <li> RELLENAR_CEROS_DERECHA </li>
	 */
	private byte rellenarCeros = RELLENAR_CEROS_NINGUNO;

	/**
	 * El constructor por defecto. Inicializa los valores a los valores por defecto.
	 */
	public Numerico() {
	}

	/**
	 * Este constructor toma como parámetros:
	 * <ul>
	 * <li> pValorMinimo - el valor mínimo </li>
	 * <li> pValorMaximo - el valor máximo </li>
	 * </ul>
	 *
	 * @param pValorMinimo     el valor mínimo
	 * @param pValorMaximo     el valor máximo
	 */
	public Numerico(long pValorMinimo, long pValorMaximo) {
		this.valorMinimo = pValorMinimo;
		this.valorMaximo = pValorMaximo;
	}

	/**
	 * Este constructor toma como parámetros:
	 * <ul>
	 * <li> pValorMinimo - el valor mínimo </li>
	 * <li> pValorMaximo - el valor máximo </li>
	 * <li> pRellenarCeros - Rellenar con ceros </li>
	 * </ul>
	 *
	 * @param pValorMinimo     el valor mínimo
	 * @param pValorMaximo     el valor máximo
	 * @param pRellenarCeros   El rellenar con ceros:
	 *                            <li> RELLENAR_CEROS_NINGUNO </li>
	 *                            <li> RELLENAR_CEROS_IZQUIERDA </li>
	 *                            <li> RELLENAR_CEROS_DERECHA </li>
	 */
	public Numerico(long pValorMinimo, long pValorMaximo, byte pRellenarCeros) {
		this(pValorMinimo, pValorMaximo);
		// The value is stored as given. Nothing here limits it to the three RELLENAR_CEROS
		// constants or checks that the minimum is at most the maximum.
		this.rellenarCeros = pRellenarCeros;
	}

	/**
	 * Pone el valor mínimo
	 *
	 * @param pValorMinimo el valor mínimo
	 */
	public void setValorMinimo(long pValorMinimo) {
		valorMinimo = pValorMinimo;
	}

	/**
	 * Devuelve el valor mínimo
	 *
	 * @return el valor mínimo
	 */
	public long getValorMinimo() {
		return valorMinimo;
	}

	/**
	 * Pone el valor máximo
	 *
	 * @param pValorMaximo el valor Máximo
	 */
	public void setValorMaximo(long pValorMaximo) {
		valorMaximo = pValorMaximo;
	}

	/**
	 * Devuelve el valor máximo
	 *
	 * @return el valor máximo
	 */
	public long getValorMaximo() {
		return valorMaximo;
	}

	/**
	 * Pone el estado del rellenar con ceros.
	 *
	 * @param pRellenarCeros      el rellenar con ceros:
	 *                              <li> RELLENAR_CEROS_NINGUNO </li>
	 *                              <li> RELLENAR_CEROS_IZQUIERDA </li>
	 *                              <li> RELLENAR_CEROS_DERECHA </li>
	 */
	public void setRellenarCeros(byte pRellenarCeros) {
		rellenarCeros = pRellenarCeros;
	}

	/**
	 * Devuelve el estado de rellenar con ceros
	 *
	 * @return el estado de rellenar con ceros:
	 *            <li> RELLENAR_CEROS_NINGUNO </li>
	 *            <li> RELLENAR_CEROS_IZQUIERDA </li>
	 *            <li> RELLENAR_CEROS_DERECHA </li>
	 */
	public byte getRellenarCeros() {
		return rellenarCeros;
	}

	/**
	 * Valida si el valor de la cadena está dentro del rango.
	 *
	 * @param pCadena la cadena
	 *
	 * @return true - si está dentro del rango<br>
	 *		       false - en otro caso
	 */
	public boolean validarRango(String pCadena) {
		try {
			double valor = Double.parseDouble(pCadena);
			// The long bounds are widened to double for the comparison, and any text
			// Double.parseDouble accepts counts, so "1.5" or "1e3" can pass. "NaN" fails both
			// comparisons and returns false. A null string throws NullPointerException, which this
			// catch does not handle.
			return (valorMinimo <= valor && valor <= valorMaximo) ? true :
				   false;
		}
		catch(NumberFormatException nfe) {
			return false;
		}
	}

	/**
	 * Devuelve la longitud máxima del Tipo Numérico<br>
	 * Se tiene en cuenta el valor más largo de ambos, valor mínimo y máximo.
	 *
	 * @return la longitud máxima del Tipo Numérico
	 */
	public int getLongitudMaxima() {
		// Lengths count the minus sign. With the default bounds the minimum gives 17 characters
		// and the maximum 16, so the result is 17.
		int longitudValorMinimo = Long.toString(this.valorMinimo).length();
		int longitudValorMaximo = Long.toString(this.valorMaximo).length();
		return (longitudValorMinimo < longitudValorMaximo) ? longitudValorMaximo :
			   longitudValorMinimo;
	}

	/**
	 * Da soporte necesario para guardar los Tipos Numéricos en un archivo
	 *
	 * @param pPropietario la ventana Padre
	 */
	public void guardar(JFrame pPropietario, ObjectOutputStream pOOS) throws IOException {
		try {
			// The field order here (minimum, maximum, then the zero-fill byte) must match the
			// reads in abrir, or loaded values shift into the wrong fields.
			pOOS.writeLong(valorMinimo);
			pOOS.writeLong(valorMaximo);
			pOOS.writeByte(rellenarCeros);
		}
		catch (IOException ioe) {
			// The exception is printed and then rethrown, so the caller still sees the failure.
			System.out.println(ioe.getMessage());
			throw ioe;
		}
	}

	/**
	 * Da soporte necesario para recuperar los Tipos Numéricos en un archivo.
	 *
	 * @param pPropietario la ventana Padre
	 *
	 * @param pOIS el archivo
	 */
	public static Numerico abrir(JFrame pPropietario, ObjectInputStream pOIS) throws IOException {
		Numerico numerico = null;
		try {
			// Java evaluates the arguments left to right, so the first readLong is the minimum and
			// the second is the maximum.
			numerico = new Numerico(pOIS.readLong(),
									pOIS.readLong(),
									pOIS.readByte());
		}
		catch (IOException ioe) {
			System.out.println(ioe.getMessage());
			throw ioe;
		}
		return numerico;
	}

	/**
	 * Devuelve una copia del objeto Numerico<br>
	 *
	 * @return una copia del objeto Numerico
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// All fields are primitives, so the shallow copy from super.clone is fully independent of
		// the original.
		return super.clone();
	}

}
