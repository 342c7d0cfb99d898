public class CAdmDetArch {

	private String Mensaje = "";

	private byte NumError = -1;
	private String detalle[] = null;
	private long numdetalle = 0;

	private static int ultimoRegistroDetalle = 0;

	private String vRfc = null;
	private String vCurp = null;
	private String vNombre = null;
	private String vTipoPersona = null;
	private int cveidentificador = (int) 0;

	private String RFCcomparar = new String();
	private String NRNCcomparar = new String();
	private int col = 0;
	private int valorRetorno = 0;

	public int NumErrores = (int) 0; // Numero de errores encontrados

	/*
	 * Validacion de un registro de detalle de intereses y Afores. Cada
	 * problema se agrega a Mensaje y aumenta NumErrores.
	 */
	private int validarDetalleInteresesoAfores(int plinea) {
		valorRetorno = (int) 0;
		col = (int) 0;
		cveidentificador = (int) 0;
		NumError = -1;
		numdetalle++;
		ultimoRegistroDetalle = plinea;

		if (detalle == null) {
			Mensaje = Mensaje + "Línea: " + plinea
					+ " Sin datos en el Registro Detalle de Intereses o Afores.";
			return valorRetorno; // No continuar si el registro no tiene datos
		}

		/* [Posicion 1] Tipo de Registro. */
		col = (int) 0;
		if (!(detalle[col].toString().trim().equals("2"))) {
			Mensaje = Mensaje + "Linea: " + plinea + " Columna: " + (col + 1)
					+ " El primer campo del registro de detalle debe ser valor = 2.\n";
			NumErrores++;
		}

		/* [Posicion 2] Consecutivo del registro. */
		col = (int) 1;
		if (validaNumericos(detalle[col].toString().trim(), plinea,
				(col + 1), true, 1, 99999999)) {
			try {
				long numreg = Long.parseLong(detalle[col].toString());
				if (plinea != numreg ) {
					Mensaje = Mensaje
							+ "Línea: " + plinea + " Columna: " + (col + 1)
							+ " Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo. ("
							+ detalle[col].toString().trim() + ")\n";
					NumErrores++;
				}
				numreg = 0;
			} catch (Exception ec) {
				Mensaje = Mensaje
						+ "Línea: "
						+ plinea
						+ " Columna: "
						+ (col + 1)
						+ " Se encontraron errores en el campo \"Consecutivo del archivo\": "
						+ ec.getMessage() + "\n";
				NumErrores++;
			}
		} else
			NumErrores++;

		/* [Posicion 3] Identificador de la estructura del registro de detalle */
		col = (int) 2;
		if (!CParamVal.BuscaClave("CIdentif.cat", detalle[col].toString()
				.trim())) {
			Mensaje = Mensaje
					+ "Línea: "
					+ plinea
					+ " Columna: "
					+ (col + 1)
					+ " No existe el identificador de la estructura del registro. ("
					+ detalle[col].toString() + ")\n";
			NumErrores++;
		} else
			cveidentificador = Integer.parseInt(detalle[col].toString());

		/* [Posicion 7] Tipo de Persona */
		col = (int) 6;
		vTipoPersona = detalle[col].toString().toUpperCase();
		if (!validaTextos(vTipoPersona, plinea, (col + 1), true, 1, "FMXES",
				(byte) 4)) {
			NumErrores++;
		}

		/* [Posicion 4] RFC */
		col = (int) 3;
		vRfc = detalle[col].toString().trim();
		if (vRfc.length() == 0 || vRfc.equals(""))
			{
			Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1)
					+ " El RFC es un dato requerido.(" + vRfc + ")\n";
			NumErrores++;
			}
		else if (vRfc.length() > 13)
			{
			Mensaje = Mensaje
					+ "Línea: "
					+ plinea
					+ " Columna: "
					+ (col + 1)
					+ " El RFC debe contener una longitud entre 1 y 13 caracteres.("
					+ vRfc.length() + ")\n";
			NumErrores++;
			}
		RFCcomparar = vRfc.toString().trim();

		/* [Posicion 5] CURP */
		col = (int) 4;
		vCurp = detalle[col].toString().trim();
		if ((vTipoPersona.equals("M") || vTipoPersona.equals("S"))
				&& vCurp.length() != 0) {
			Mensaje = Mensaje
					+ "Línea: "
					+ plinea
					+ " Columna: "
					+ (col + 1)
					+ "  "
					+ "Si el \"Tipo de Persona\" es Moral el Curp se debe de encontrar vacío. ("
					+ vCurp + ")\n";
			NumErrores++;
		} else if (vCurp.length() > 18) {
			Mensaje = Mensaje
					+ "Línea: "
					+ plinea
					+ " Columna: "
					+ (col + 1)
					+ "  "
					+ "El campo CURP no debe contener una longitud mayor a 18 posiciones. ("
					+ vCurp + ")\n";
			NumErrores++;
		}

		/* [Posicion 6] Nombre */
		col = (int) 5;
		vNombre = detalle[col].toString();
		if (validaTextos(vNombre, plinea, (col + 1), true, 150,
				"@ ´%#!.$-+&¡()=¿?*Ññ", (byte) 0) == false) {
			NumErrores++;
		} else if (vNombre.length() == 0)
				{
				Mensaje = Mensaje + "Línea: " + plinea + " Columna: "
						+ (col + 1) + "  "
						+ "El campo NOMBRE no debe estar vacío.\n";
				NumErrores++;
				}
		if ((vTipoPersona.equals("F") || vTipoPersona.equals("E"))
				&& cveidentificador == 1) {
			if (vNombre.length() < 150) {
				Mensaje = Mensaje
						+ "Línea: "
						+ plinea
						+ " Columna: "
						+ (col + 1)
						+ " La longitud del campo NOMBRE es inválida, ya que debe ser de 150 caracteres."
						+ "(" + vNombre.length() + ")\n";
				NumErrores++;
			} else if (vNombre.substring(0, 50).trim().length() == 0) {
				Mensaje = Mensaje + "Línea: " + plinea + " Columna: "
						+ (col + 1) + "  " + "En la posición 1 a 50 "
						+ "el Nombre es requerido. \n";
				NumErrores++;
			} else if (vNombre.substring(50, 100).trim().length() == 0) {
				Mensaje = Mensaje + "Línea: " + plinea + " Columna: "
						+ (col + 1) + "  " + "En la posición 51 a 100 "
						+ "el Apellido Paterno es requerido.\n";
				NumErrores++;
			} else if (vNombre.substring(100, 150).trim().length() == 0) {
				Mensaje = Mensaje + "Línea: " + plinea + " Columna: "
						+ (col + 1) + "  " + "En la posición 101 a 150 "
						+ "el Apellido Materno es requerido.\n";
				NumErrores++;
			}
		}

		/*
		 * [Posicion 8] Numero de referencia interna para intereses y Numero de
		 * Registro de Nombre para AFORES.
		 */
		col = (int) 7;
		if (validaTextos(detalle[col].toString(), plinea, (col + 1), false, 40,
				"@ ´%#!.$-+&¡()=¿?*Ññ", (byte) 0) == false) {
			NumErrores++;
		}
		NRNCcomparar = detalle[col].toString().trim();

		/* [Posicion 9] Total de Interes Nominal Gravado */
		col = (int) 8;
		String campoTemp = "Interés Nominal (GRAVADO)";
		if (detalle[col].toString().trim().equals("")) {
			Mensaje = Mensaje + "Linea: " + plinea + " Columna: " + (col + 1)
					+ " El campo \"" + campoTemp + "\" de DETALLE es requerido.\n";
			NumErrores++;
		} else if(!validaFraccionSigno(detalle[col].toString(), plinea, col,campoTemp)) {
			NumErrores++;
		}

		/* [Posicion 10] Total de Interes Nominal Exento */
		col = (int) 9;
		campoTemp = "Interés nominal (EXENTO)";
		if (detalle[col].toString().trim().equals("")) {
			Mensaje = Mensaje + "Linea: " + plinea + " Columna: " + (col + 1)
					+ " El campo \""+ campoTemp +"\" de DETALLE es requerido.\n";
			NumErrores++;
		} else if(!validaFraccionSigno(detalle[col].toString(), plinea, col,campoTemp)) {
			NumErrores++;
		}

		/* [Posicion 11] Total de Interes Nominal */
		col = (int) 10;
		campoTemp = "Interés nominal (TOTAL)";
		if (detalle[col].toString().trim().equals("")
				|| detalle[col].toString().trim().length() == 0) {
			Mensaje = Mensaje + "Linea: " + plinea + " Columna: " + (col + 1)
					+ " El campo \""+ campoTemp +"\" de DETALLE es requerido.\n";
			NumErrores++;
		} else if(!validaFraccionSigno(detalle[col].toString(), plinea, col,campoTemp)) {
			NumErrores++;
		}

		/* [Posicion 12] Ajuste por Inflacion */
		col = (int) 11;
		campoTemp = "Ajuste por Inflación";
		if (detalle[col].toString().trim().equals("")
				|| detalle[col].toString().trim().length() == 0) {
			Mensaje = Mensaje + "Linea: " + plinea + " Columna: " + (col + 1)
					+ " El campo \""+ campoTemp +"\" de DETALLE es requerido.\n";
			NumErrores++;
		} else if(!validaTasaPromNom2(detalle[col].toString().trim(), plinea, col,campoTemp)) {
			NumErrores++;
		}

		/* [Posicion 13] Ajuste por Deflacion */
		col = (int) 12;
		campoTemp = "Ajuste por Deflación";
		if (detalle[col].toString().trim().equals("")
				|| detalle[col].toString().trim().length() == 0) {
			Mensaje = Mensaje + "Linea: " + plinea + " Columna: " + (col + 1)
					+ " El campo \""+ campoTemp +"\" de DETALLE es requerido.\n";
			NumErrores++;
		}  else if(!validaTasaPromNom2(detalle[col].toString().trim(), plinea, col,campoTemp)) {
			NumErrores++;
		}

		/* [Posicion 14] Interes real Gravado */
		col = (int) 13;
		campoTemp = "Interés real (GRAVADO)";
		if (detalle[col].toString().trim().length() != 0			 ) {
			if(!validaTasaPromNom2(detalle[col].toString().trim(), plinea, col,campoTemp)) {
			NumErrores++;
			}
		}

		/* [Posicion 15] Perdida */
		col = (int) 14;
		campoTemp = "Pérdida";
		if (detalle[col].toString().trim().length() != 0
			) {
			if(!validaTasaPromNom2(detalle[col].toString().trim(), plinea, col,campoTemp)) {
			NumErrores++;
			}
		}

		/* [Posicion 16] ISR Retenido */
		col = (int) 15;
		campoTemp = "Impuesto Sobre la Renta Retenido (Intereses) según Constancia de Percepciones y Retenciones";
		if (detalle[col].toString().trim().equals("")
				|| detalle[col].toString().trim().length() == 0) {
			Mensaje = Mensaje + "Linea: " + plinea + " Columna: " + (col + 1)
					+ " El campo "
					+ "\"Impuesto Sobre la Renta Retenido (Intereses)"
					+ " según Constancia de Percepciones y Retenciones\" "
					+ "de DETALLE es requerido.\n";
			NumErrores++;
		} else if(!validaTasaPromNom2(detalle[col].toString().trim(), plinea, col,campoTemp)) {
			NumErrores++;
		}

		/*
		 * [Posicion 17 - 28] Saldo promedio mensual del trimestre
		 */
		col = (int) 16;
		campoTemp = "Saldo Promedio Mensual";

		try {
			for (int i = 0; i <= 11; i++) {
				if (detalle[col].toString().trim().equals("")) {
					Mensaje = Mensaje + "Linea: " + plinea + " Columna: " + (col + 1)
							+ " El campo \""+ campoTemp +"\" de DETALLE es requerido. ("
							+ detalle[col].toString().trim() + ")" + "\n";
					NumErrores++;
				} else if(!validaFraccionSigno(detalle[col].toString(), plinea, col,campoTemp)) {
					NumErrores++;
				}
				col += 1;
			}
		} catch (Exception ec) {
			Mensaje = Mensaje
					+ "Linea: "
					+ plinea
					+ " Columna: "
					+ (col + 1)
					+ " Ocurrió un problema en el campo \"Saldo Promedio Mensual\" de DETALLE. ("
					+ ec.getMessage() + ")" + "\n";
			NumErrores++;
		}

		/* [Posicion 29] Co-titularidad si/no */
		col = (int) 28;
		if (!detalle[col].toString().trim().equals("")
				&& detalle[col].toString().trim().length() != 0
				&& !detalle[col].toString().trim().toUpperCase().equals("S")
				&& !detalle[col].toString().trim().toUpperCase().equals("N")) {
			Mensaje = Mensaje
					+ "Linea: "
					+ plinea
					+ " Columna: "
					+ (col + 1)
					+ " No existe un valor válido para la co-titularidad. ("
					+ detalle[col].toString().trim().toUpperCase() + ")" + "\n";
			NumErrores++;
		}

		/* [Posicion 30] Uso futuro */
		col=(int)29;
		if(!detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length()!=0){
			Mensaje = Mensaje + "Línea: " + plinea +" Columna: " + (col+1)
					+ " El campo de Uso Futuro debe de estar vacío.\n";
			NumErrores++;
		}
		setTempMensaje(Mensaje);
		return 1;
	}
}
