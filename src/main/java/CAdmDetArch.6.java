public class CAdmDetArch {

	private String Mensaje = "";
	private byte NumError = -1;
	private String[] detalle= null;

	// Contador de Registro
	private long numdetalle = 0;

	// Último registro de detalle procesado.
	private static int ultimoRegistroDetalle = 0;

	private static int tipoProducto = 0;

	// variables de uso global ************************************************
	private String vRfc = null;
	private String vCurp = null;
	private String vNombre = null;
	private String vTipoPersona = null;
	private int cveidentificador = 0;
	private String RFCcomparar  = new String();


	private int col = 0;
	private int valorRetorno = 0;
	public int NumErrores = 0;


	/**
	 * Valida cada uno de los campos del registro de detalle de pago de intereses.
	 */

	private int validarDetallePagoIntereses(int plinea) {
		//Declaración de variables y valores predeterminados por operación.
		//Variables de control
		valorRetorno = 0;
		col = 0;
		cveidentificador = 0;
		NumError = -1;
		numdetalle++;

		ultimoRegistroDetalle = plinea;

		if (this.detalle == null) {
			this.Mensaje += "Línea: " + plinea + "  " + "Sin datos.";
			return valorRetorno;
		}

		// Tipo de registro. Validacion de la columna 1. ====================================================
		col = 0;
		if (!this.detalle[col].toString().trim().equals("2")) {
			this.Mensaje += "Linea: " + plinea + " Columna: " + (col+1) + " El primer campo del registro de detalle debe ser "+
					"valor = 2.\n";
			NumErrores++;
		}

		// Registro de detalle (Consecutivo de registro del archivo). Validacion de la columna 2. ========================
		col = 1;
		// valida el tipo de dato, longitud y valores permitidos
		if (!this.validaNumericos(this.detalle[col].toString().trim(), plinea,col+1,true,1,99999999)) {
			NumErrores++;
		} else {
			try {
				long numreg = Long.parseLong(this.detalle[col].toString());
				if (plinea!=numreg) {
					this.Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + " Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo.\n";
					NumErrores++;
				}
				numreg = 0;
			} catch (Exception ec) {
				this.Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + " Se encontraron errores en el campo \"Consecutivo del archivo\": "+ ec.getMessage() + "\n";
				NumErrores++;
			}
		}

		//	     Registro de detalle (identificador de la estructura). Validacion de la columna 3. ===================================
		col = 2;
		// busca la clave en el catálogo
		if (!CParamVal.BuscaClave("CIdentif.cat", this.detalle[col].toString().trim())) {
			this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + (col+1) + "  " + "No existe " + "el identificador de la estructura del registro. (" + this.detalle[col].toString() + ")\n";
			NumErrores++;
		}
		else {
			cveidentificador = Integer.parseInt(this.detalle[col].toString());
		}

		// Datos del contribuyente
		//Registro de detalle (Tipo de persona). Validacion de la columna 7. ====================================================
		col = 6;
		this.vTipoPersona = this.detalle[col].toString().toUpperCase();
		if (!this.validaTextos(this.vTipoPersona, plinea,col+1, true, 1,"FMXES",(byte)4)) {
			NumErrores++;
		}

		//		Registro de detalle (RFC). Validacion de la columna 4. ===================================================
		col = 3;
		this.vRfc = this.detalle[col].toString().trim();
		String sTPersona2 = "";
		String lsRfcTemp2 = this.vRfc;

		// Para tipo X se deduce el tipo de persona por los primeros cuatro caracteres del RFC
		if (this.vRfc.length()>=4 && this.vTipoPersona.equals("X")) {
			for (int x = 0; x <=3; x++) {
				if ( Character.isLetter(lsRfcTemp2.charAt(x)) || lsRfcTemp2.charAt(x)=='&'  ) {
					if (x==3) {
						sTPersona2 = "F";
						break;
					}
				}
				else {
					if (x==3) {
						sTPersona2 = "M";
						break;
					}
					else  {
						sTPersona2 = "CARERR";
						break;
					}
				}
			}
		}

		if ((this.vTipoPersona.equals("M") || this.vTipoPersona.equals("S")) && (this.vRfc.length()==0)) {
			this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + (col+1) +  "  " + "El rfc es requerido a 12 posiciones, ya que el tipo de persona es M.\n";
			NumErrores++;
		}
		else if (this.vRfc.length()>0) {
			if (this.vTipoPersona.equals("X")) {
				if ((this.vRfc.length()==12 || this.vRfc.length()==13 || this.vRfc.length()==10 ) && sTPersona2==(String)"F") {
					if (!this.validaRfc(this.vRfc, plinea, col+1, true, (byte)1, false)) {
						NumErrores++;
					}
				}
				else if (this.vRfc.length()==12 && sTPersona2==(String)"M") {
					if (!this.validaRfc(this.vRfc, plinea, col+1, true, (byte)2, true)) {
						NumErrores++;
					}
				} else {
					this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + (col+1) +  "  " + "El RFC es de longitud inv\u00E1lida. (" + this.vRfc.length() + ")\n";
					NumErrores++;
				}
			} else if ((this.vRfc.length()==12)&& (this.vTipoPersona.equals("M") || this.vTipoPersona.equals("S"))) {
				if (!this.validaRfc(this.vRfc, plinea, col+1, true, (byte)2, true)) {
					NumErrores++;
				}
			} else if (((this.vRfc.length()==10)||(this.vRfc.length()==12)||(this.vRfc.length()==13))&&(this.vTipoPersona.equals("F") || this.vTipoPersona.equals("E"))) {
				if (!this.validaRfc(this.vRfc, plinea, col+1, true,(byte)1, false)) {
					NumErrores++;
				}
			} else {
				if (this.vTipoPersona.equals("F")) {
					this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + (col+1) +  "  " + "El RFC de persona f\u00EDsica debe ser de 10, 12 \u00F3 13 posiciones, si no cuenta con la informaci\u00F3n, registre el valor XAXX010101111. (" + this.vRfc.length() + ")\n";
				} else if (this.vTipoPersona.equals("M")) {
					this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + (col+1) +  "  " + "El RFC de persona moral debe ser de 12 posiciones. (" + this.vRfc.length() + ")\n";
				} else if (this.vTipoPersona.equals("X")) {
					if (sTPersona2.equals("F")) {
						this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + (col+1) +  "  " + "El RFC de persona f\u00EDsica debe ser de 10, 12 \u00F3 13 posiciones, si no cuenta con la informaci\u00F3n, registre el valor XAXX010101111. (" + this.vRfc.length() + ")\n";
					}
					else if (sTPersona2.equals("M")) {
						this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + (col+1) +  "  " + "El RFC de persona moral debe ser de 12 posiciones. (" + this.vRfc.length() + ")\n";
					}
					else if (sTPersona2.equals("CARERR")) {
						this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + (col+1) +  "  " + "El RFC debe tener caracteres alfab\u00E9ticos en las posiciones 1 a 3 \u00F3 1 a 4 "+
								"seg\u00FAn sea el caso. ("+vRfc.substring(0,3)+")\n";

					} else {
						this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + (col+1) +  "  " + "El RFC es de longitud inv\u00E1lida. (" + this.vRfc.length() + ")\n";
					}
				} else if (sTPersona2.equals((String)"CARERR")) {
					this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + (col+1) +  "  " + "El RFC debe tener caracteres alfab\u00E9ticos en las posiciones 1 a 3 \u00F3 1 a 4 "+
							"seg\u00FAn sea el caso. ("+vRfc.substring(0,3)+")\n";

				} else {
					this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + (col+1) +  "  " + "El RFC es de longitud inv\u00E1lida. (" + this.vRfc.length() + ")\n";
				}
				NumErrores++;
			}
		}

		// Guarda el RFC del contribuyente.
		RFCcomparar = this.vRfc.toString().trim();

		//Registro de detalle (CURP). Validacion de la columna 5. ======================================================
		col = 4;
		this.vCurp = this.detalle[col].toString().trim();
		if (this.vCurp.length() > 0) {
			// El CURP no se valida.
		}

		//Registro de detalle (NOMBRE). Validacion de la columna 6. ====================================================
		col = 5;
		this.vNombre = this.detalle[col].toString();
		if (!this.validaTextos(this.vNombre, plinea,col+1, true, 150,"@ ´%#!.$-+&¡()=¿?*Ññ",(byte)0)) {
			NumErrores++;
		}
		if (this.vNombre.length() == 0 ) {
			this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + (col+1) +  "  " + "El campo NOMBRE no debe estar vac\u00EDo.\n";
			NumErrores++;
		}

		//Verificando campos de tipo de persona, nombre y el resto de datos del beneficiario.....
		if (vTipoPersona.equals("F") || vTipoPersona.equals("X") || vTipoPersona.equals("E") || vTipoPersona.equals("S")) {
			if (this.cveidentificador==1) {
				if (this.vNombre.length()<150) {
					this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + (col+1) +  "  " + "La longitud del campo NOMBRE es inv\u00E1lida, ya que para personas f\u00EDsicas debe ser de 150 caracteres. (" + this.vNombre.length() + ")\n";
					NumErrores++;
				} else {
					//validación de nombre
					if(this.vNombre.substring(0,50).trim().length() == 0){
						this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + (col+1) +  "  " + "En la posici\u00F3n 1 a 50 el nombre es requerido. "+"\n";
						NumErrores++;
					}
					if (this.vNombre.substring(50,100).trim().length() == 0){
						this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + (col+1) +  "  " + "En la posici\u00F3n 51 a 100 el apellido paterno es requerido."+"\n" ;
						NumErrores++;
					}
					if (this.vNombre.substring(100,150).trim().length() == 0){
						// El apellido materno es opcional.
					}
				}
			}

		} else if (vTipoPersona.equals("M")) {

			//Registro de detalle (RFC). Validacion de la columna 4. ===================================================
			if (this.vRfc.length()!=12) {
				this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + (col+1) +  "  " + "El rfc es requerido a 12 posiciones, ya que el tipo de persona es M.\n";
				NumErrores++;
			}

		} else {
			this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + (col+1) +  "  " + "Existen errores en el tipo de Persona.\n";
			NumErrores++;
		}

		//Registro de detalle (Alias). Validacion de la columna 8. ====================================================
		col = 7;
		if (!this.validaTextos(this.detalle[col].toString(), plinea,col+1, false, 40,"@ ´%#!.$-+&¡()=¿?*Ññ",(byte)0)) {
			NumErrores++;
		}


		//Registro de detalle (Interes Nominal). Validacion de la columna 9. ===================================================
		col = 8;
		String campoTemp = "Inter\u00E9s Nominal";
		if (tipoProducto == 19 || tipoProducto == 27) {   // de acuerdo al tipo de operación se efectúa la comparación.
			if (!this.validaNumericos(this.detalle[col].toString().trim(),plinea, col+1,false,0,99999999999999999L)) {
				NumErrores++;
			}
		} else {
			if (this.detalle[col].toString().trim().equals("")) {
				this.Mensaje += "Linea: " + plinea + " Columna: " + (col+1) +  " El campo \"Inter\u00E9s Nominal\" de DETALLE es requerido si el "+
						"campo 7 de la cabecera es distinto de 19 y 27.\n";
				NumErrores++;
			} else {
				if (!this.validaTasaPromNom2(this.detalle[col].toString().trim(), plinea,col,campoTemp)) {
					NumErrores++;
				}
			}
		}


		//Registro de detalle Interes Nominal_Signo. Validacion de la columna 10. ===================================================
		col = 9;
		if (!this.detalle[col].toString().equals("1") && !this.detalle[col].toString().equals("2") && !this.detalle[col].toString().equals("3") && !this.detalle[col].toString().equals("4")) {
			if (!this.detalle[col].toString().trim().equals("")) {
				this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + (col+1) +  "  " +  "No existe el signo de interes real nominal. (" + this.detalle[col].toString() + ")\n";
				NumErrores++;
			}
		}


		//Registro de detalle (Interes real). Validacion de la columna 11. ===================================================
		col = 10;
		campoTemp = "Inter\u00E9s Real";
		if (tipoProducto == 19 || tipoProducto == 27) {   // de acuerdo al tipo de operación se efectúa la comparación.
			if (!this.validaNumericos(this.detalle[col].toString().trim(),plinea, col+1,false,0,99999999999999999L)) {
				NumErrores++;
			}
		} else {
			if (this.detalle[col].toString().trim().equals("")) {
				this.Mensaje += "Linea: " + plinea + " Columna: " + (col+1) +  " El campo \"Inter\u00E9s Real\" de DETALLE es requerido si el campo 7 de la cabecera es distinto de 19 y 27.\n";
				NumErrores++;

			} else {
				if (!this.validaTasaPromNom2(this.detalle[col].toString().trim(), plinea,col,campoTemp)) {
					NumErrores++;
				}
			}
		}

		//Registro de detalle (Valor de enajenacion de acciones). Validacion de la columna 12. ===================================================
		col = 11;
		campoTemp = "Valor de enajenaci\u00F3n de acciones";
		if (tipoProducto == 19 || tipoProducto == 27) {
			if (this.detalle[col].toString().trim().equals("") || this.detalle[col].toString().trim().length()==0 ) {
				this.Mensaje += "Linea: " + plinea + " Columna: " + (col+1) +  " El campo \"Valor de enajenaci\u00F3n de acciones\""
						+  " de DETALLE es requerido si el campo 7 de la cabecera es igual a 19 \u00F3 27." + "\n";
				NumErrores++;
			} else {
				if (!this.validaTasaPromNom2(this.detalle[col].toString().trim(), plinea,col,campoTemp)) {
					NumErrores++;
				}
			}
		} else {
			if (!this.detalle[col].toString().trim().equals("") || this.detalle[col].toString().trim().length()!=0 ) {
				if (!this.validaTasaPromNom2(this.detalle[col].toString().trim(), plinea,col,campoTemp)) {
					NumErrores++;
				}
			}
		}

		//Registro de detalle (Retención (intereses)). Validacion de la columna 13. ===================================================
		col = 12;
		campoTemp = "Retenci\u00F3n (intereses)";
		if (tipoProducto == 19 || tipoProducto == 27) {   // de acuerdo al tipo de operación se efectúa la comparación.
			if (!this.validaNumericos(this.detalle[col].toString().trim(),plinea, col+1,false,0,99999999999999999L)) {
				NumErrores++;
			}
		} else {
			if (this.detalle[col].toString().trim().equals("")) {
				this.Mensaje += "Linea: " + plinea + " Columna: " + (col+1) +  " El campo \"Retenci\u00F3n (intereses)\" de DETALLE "+
						"es requerido si el campo 7 de la cabecera es distinto de 19 y 27.\n";
				NumErrores++;
			} else {
				if (!this.validaTasaPromNom2(this.detalle[col].toString().trim(),plinea,col,campoTemp)) {
					NumErrores++;
				}
			}
		}


		//Registro de detalle (Retención (enajenación de acciones)). Validacion de la columna 14. ===================================================
		col = 13;
		campoTemp = "Retenci\u00F3n (enajenaci\u00F3n de acciones)";
		if (tipoProducto == 19 || tipoProducto == 27) {
			if (this.detalle[col].toString().trim().equals("") ) {
				this.Mensaje += "Linea: " + plinea + " Columna: " + (col+1) +  " El campo \"Retenci\u00F3n (enajenaci\u00F3n de acciones)\" de DETALLE es requerido si "+
						"el campo 7 de la cabecera es igual a 19 \u00F3 27." + "\n";
				NumErrores++;
			} else {
				if (!this.validaTasaPromNom2(this.detalle[col].toString().trim(), plinea,col,campoTemp)) {
					NumErrores++;
				}
			}
		} else {
			if (!this.detalle[col].toString().trim().equals("") || this.detalle[col].toString().trim().length()!=0 ) {
				if (!this.validaTasaPromNom2(this.detalle[col].toString().trim(), plinea,col,campoTemp)) {
					NumErrores++;
				}
			}
		}

		//Registro de detalle (Saldo promedio mensual). Validacion de la columna 15 al 26. =====================================
		col = 14;
		
		campoTemp = "Saldo Promedio Mensual";
		try {
			for (int i=0; i<=11; i++) {
				if (tipoProducto == 19 || tipoProducto == 27) {
					if (!this.validaNumericos(this.detalle[col].toString().trim(),plinea, col+1,false,0,99999999999999999L)) {
						NumErrores++;
					}
				} else {
					if (this.detalle[col].toString().trim().equals("")) {
						this.Mensaje += "Linea: " + plinea + " Columna: " + (col+1) +  " El campo \"Saldo Promedio Mensual\" "+
								"de DETALLE es requerido si el campo 7 de la cabecera es distinto de 19 y 27.\n";
						NumErrores++;
					} else {
						if (!this.validaTasaPromNom2(this.detalle[col].toString().trim(), plinea,col,campoTemp)) {
							NumErrores++;
						}
					}
				}
				col++;
			}
		} catch(Exception ex) {
		}

		// Validacion de la columna 27. ===================================================
		col = 26;
		if (!this.validaTasaPromNom(this.detalle[col].toString().trim(), plinea)) {
			NumErrores++;
		}

		//Co_Titularidad. Validacion de la columna 28.
		col = 27;
		if (!this.detalle[col].toString().trim().toUpperCase().equals("S") && !this.detalle[col].toString().trim().toUpperCase().equals("N")) {
			this.Mensaje += "Linea: " + plinea + " Columna: " + (col+1) +  " No existe un valor válido para la co-titularidad. (" + this.detalle[col].toString().trim().toUpperCase() + ")\n";
			NumErrores++;
		}

		//Registro de detalle (estado). Validacion de la columna 29. ===================================================
		col = 28;
		if (!this.validaTextos(this.detalle[col].toString(), plinea,col+1, false, 20,"@ ´%#!.$-+&¡()=¿?*Ññ",(byte)0)) {
			NumErrores++;
		}

		// Uso Futuro. Validacion de la columna 30. ==============================================================================
		col = 29;
		if (!this.detalle[col].toString().trim().equals("") || this.detalle[col].toString().trim().length()!=0 ) {
			this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + (col+1) +  "  " + "El campo de Uso Futuro debe de estar vac\u00EDo.\n";
			NumErrores++;
		}
		this.setTempMensaje(this.Mensaje);

		this.setTempMensaje(this.Mensaje);
		return 1;
	}


}
