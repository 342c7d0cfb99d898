public class CAdmDetArch{
    private Propiedades numeros = new Propiedades ( ( byte )1, false, false, new Numerico( 0L, 99999999999999L ) );
    private Propiedades fechas  = new Propiedades ( ( byte )1, ( byte )7, "", ( byte )0, 7, false, false );
    private Propiedades textos  = new Propiedades ( ( byte )1, ( byte )1, "", ( byte )0, 572, false, false );
	private Propiedades Rfc     = new Propiedades ( ( byte )1, false, false, false, new RFC(( byte )3, false) );
    private Propiedades Curp    = new Propiedades ( ( byte )1, ( byte )6, "&\u00d1\u00f1", ( byte )0, 18, false, false );
	public int NumErrores = 0;
    private String Mensaje = "";
    private String[] detalle = null;
    private long numDomicilios = 0L;
    private static int ultimoRegistroDetalle = 0;
    private String vRfc = null;
    private String vDomicilio = null;
    private int cveidentificador = 0;
    private String RFCcomparar = new String();
    private int col = 0;
    private int valorRetorno = 0;
	      
	private byte NumError = -1;
	private int validarDetalleDomicilioInteres(int linea){
		valorRetorno = 0;
		col = 0;
		NumError = (byte) - 1;
				
		if (detalle == null) {
		    Mensaje += "L\u00ednea: " + linea + "  " + "Sin datos.";
		    
		    return valorRetorno;
		}
		
		this.numDomicilios++;
		
		col=0;	
		if (!detalle[col].toString().trim().equals("3"))
		{
		    Mensaje += "Linea: " + linea + " Columna: " + (col + 1) + " El primer campo del registro de DOMICILIO debe ser valor = 3. (" + detalle[col].toString().trim() + ")\n";
			NumErrores++;
		}
		
		col=1;
		if (!validaNumericos(detalle[col].toString().trim(), linea, col + 1, true, 3, 99999999) )
		{
			++NumErrores;
		}
		else
		{
			try
			{
				long numreg = Long.parseLong (detalle[col].toString());
				if (linea!=numreg){
				    Mensaje += "L\u00ednea: " + linea + " Columna: " + (col + 1) + " Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo.\n";
					NumErrores++;
				}
				numreg=0L;
			}
			catch (Exception ec)
			{
			    Mensaje += "L\u00ednea: " + linea + " Columna: " + (col + 1) + " Se encontraron errores en el campo \"Consecutivo del archivo\": " + ec.getMessage() + "\n";
				NumErrores++;
			}
		}
		
		col=2;
		if (!validaNumericos(detalle[col].toString().trim(), linea, col + 1, true, 2, 99999999) )
		{
			++NumErrores;
		}
		else
		{
		    try
		    {
		        long numDet = Long.parseLong (detalle[col].toString());
		        if (numDet != ultimoRegistroDetalle){
		            Mensaje += "L\u00ednea: " + linea + " Columna: " + (col + 1) + " El registro de DOMICILIO no pertence al registro DETALLE no." + ultimoRegistroDetalle + "\n";
		                        NumErrores++;
		        }
		        numDet=0L;
		    }
		    catch (Exception ec)
		    {
		        Mensaje += "L\u00ednea: " + linea + " Columna: " + (col + 1) + " Se encontraron errores en el campo \"Referencia consecutivo de registro del archivo\": " + ec.getMessage() + "\n";
		                NumErrores++;
		    }
		}
		
		col=3;
		if (!validaTextos(detalle[col].toString(), linea, col + 1, false, 40, "@ \u00b4%#!.$-+&\u00a1()=\u00bf?*\u00d1\u00f1", (byte) 0)) {
			++NumErrores;
		}
		
		col=4;
		this.vRfc = detalle[col].toString().trim();
		if (!vRfc.equals(this.RFCcomparar))
		{
			Mensaje += "L\u00ednea: " + linea + " Columna: " + (col + 1) + "  " + "El RFC del registro Domicilio no coincide con el del registro Detalle.\n";
			NumErrores++;
		}
		
		col=5;
		this.vDomicilio = detalle[col].toString();

		if(!validaTextos(vDomicilio, linea, col + 1, true, 160, "@ \u00b4%#!.$-+&\u00a1()=\u00bf?*\u00d1\u00f1", (byte) 0))
		{
			Mensaje += "L\u00ednea: " + linea + " Columna: " + (col + 1) + "  " + "Longitud incorrecta en el campo DOMICILIO. " + "(" + detalle[col].length() + ")" + "\n";
			NumErrores++;
		}
		if(vDomicilio.trim().length() == 0)
		{
			Mensaje += "L\u00ednea: " + linea + " Columna: " + (col + 1) + "  " + "El campo DOMICILIO no debe estar vac\u00edo.";
			NumErrores++;
		}
		if( cveidentificador == 1 )
		{
			if(vDomicilio.length() < 160)
			{
				Mensaje += "L\u00ednea: " + linea + " Columna: " + (col + 1) + "  " + "La longitud del campo DOMICILIO es inv\u00e1lida, ya que debe ser de 160 caracteres.\n";
				NumErrores++;
			}
			else
			{
				if(vDomicilio.substring(0,65).trim().length() == 0 )
				{
				Mensaje += "L\u00ednea: " + linea + " Columna: " + (col + 1) + "  " + "En la posici\u00f3n 1 a 65 la calle es requerida.\n";
				NumErrores++;
				}
				if(vDomicilio.substring(89,154).trim().length() == 0 )
				{
				Mensaje += "L\u00ednea: " + linea + " Columna: " + (col + 1) + "  " + "En la posici\u00f3n 90 a 154 la colonia es requerida.\n";
				NumErrores++;
				}
				if(vDomicilio.substring(154,160).trim().length() == 0 )
				{
				Mensaje += "L\u00ednea: " + linea + " Columna: " + (col + 1) + "  " + "En la posici\u00f3n 155 a 160 el c\u00f3digo postal es requerido.\n";
				NumErrores++;
				}
			}
		}
		col=6;
				


		if(!(detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length()==0))
		{
				    Mensaje += "L\u00ednea: " + linea + " Columna: " + (col + 1) + " El campo de Uso Futuro debe de estar vac\u00edo.\n";
					NumErrores++;
		}
		setTempMensaje(Mensaje);
		
		return 1;	
	}
	
	private boolean validaCurp(String pvalor, int plinea, int pCol,	boolean pRequerido, String pCaractEsp, int pLongMax){
        NumError = -1;
        Curp.setRequerido(pRequerido);
        Curp.setLongitudMaxima(pLongMax);
        Curp.setEspeciales(pCaractEsp);

        if (Curp.validarCampo(pvalor, "-1") == false) {
            Mensaje += "L\u00ednea: " + plinea + " Columna: " + pCol + "  CURP: " + Utilerias.getError() + "\n";
            return false;
        }

        return true;
    }
	
		private boolean validaRfc(String pvalor, int plinea, int pCol, boolean pRequerido, byte pTipoPersona, boolean pRequiereHomoclave) {
			NumError = -1;
			Rfc.setRequerido(pRequerido);
			Rfc.setRFC(new RFC(pTipoPersona, pRequiereHomoclave));

			if (Rfc.validarCampo(pvalor, "-1") == false) {
				Mensaje += "L\u00ednea: " + plinea + " Columna: " + pCol + " RFC:   " + Utilerias.getError() + "\n";
				return false;
			}

			return true;
		}

		private boolean validaTextos(String pvalor, int plinea,	int pCol, boolean pRequerido, int plongMax,
				String pCaractEsp, byte pTipo) {
			NumError = -1;
			textos.setRequerido(pRequerido);
			textos.setTipo(pTipo);
			textos.setConversion((byte) 2);
			textos.setLongitudMaxima(plongMax);
			textos.setEspeciales(pCaractEsp);

			if (textos.filtrarCadena(pvalor).length() != pvalor.length()) {
				Mensaje += "L\u00ednea: " + plinea + " Columna: " + pCol + "  " + "Se encontraron caracteres no v\u00e1lidos. (" + pvalor + ")\n";
				return false;
			}

			if (textos.getRequerido() && pvalor.length() == 0) {
				Mensaje += "L\u00ednea: " + plinea + " Columna: " + pCol + "  " + "Es un dato requerido.\n";
				return false;
			}

			if (pvalor.length() > textos.getLongitudMaxima()) {
				Mensaje += "L\u00ednea: " + plinea + " Columna: " + pCol + "  " + "Longitud no v\u00e1lida.\n";
				return false;
			}

			return true;
		}

		private boolean validaNumericos(String pvalor, int plinea, int pCol, boolean pRequerido, long pvalMin, long pvalMax) {
			NumError = -1;
			numeros.setRequerido(pRequerido);
			numeros.setNumerico(new Numerico(pvalMin, pvalMax));

			if (numeros.validarCampo(pvalor, "-1") == false) {
				Mensaje += "L\u00ednea: " + plinea + " Columna: " + pCol + "  " + Utilerias.getError() + "  (" + pvalor + ")\n";
				return false;
			}

			return true;
		}

		private boolean validaFecha(String pvalor, int plinea, int pCol, boolean pRequerido, int pAnioInAct,
				int pAnioInFij, int pAnioFinAc, int pAnioFinFij, byte pFtoFecha, boolean pFechaFinalActual, String tipoCampo) {
			NumError = -1;
			fechas.setRequerido(pRequerido);
			fechas.setFecha(new Fecha(pAnioInAct, pAnioInFij, pAnioFinAc, pAnioFinFij, "", pFtoFecha, "", pFtoFecha, pFechaFinalActual));

			if (fechas.validarCampo(pvalor, tipoCampo) == false) {
				Mensaje += "L\u00ednea: " + plinea + " Columna: " + pCol + "  FECHA: " + Utilerias.getError() + "  (" + pvalor + ")\n";
				return false;
			}

			return true;
		}
				
	    private String[] cargaValores(String pLinea, String pSeparadorString) {		
	    char pSeparador = pSeparadorString.charAt(0);
        char[] arrChar = pLinea.toCharArray();
        int tokenCount = 0;
        
        /* Contamos el número de separadores                         */
        for (int i = 0; i < arrChar.length; i++) {
            if (arrChar[i] == pSeparador)
                tokenCount += 1;
        }
        
        String[] resultado = 
                    new String[tokenCount + 
                         ((arrChar[arrChar.length - 1] == pSeparador) ? 0 : 1)];

        tokenCount = 0;
        int posInicial = 0;

        /* Extraemos los token uno por uno                          */
        for (int i = 0; i < arrChar.length; i++) {
            if (arrChar[i] == pSeparador) {
                resultado[tokenCount++] = new String(arrChar, posInicial, i - posInicial);
                posInicial = i + 1;
            }
        }
                      
        /* Agregamos el último token (o el único: ya que una cadena   */
        /* solamente puede tener un token sin separadores)            */
        if (arrChar.length != posInicial)
            resultado[tokenCount++] = 
                       new String(arrChar, posInicial, arrChar.length - posInicial);
                      
        return resultado;		
	}
	
	private boolean validaFraccionSigno(String valor, int linea, int col, String campo){
		if(valor.length() > 19){
		    Mensaje += "Linea: " + linea + " Columna: " + (col + 1) + " El campo \"" + campo + "\" excede el n\u00famero de caracteres permitidos." + "(" + valor.length() + ")\n";
			return false;
		}
		
		if(!valor.substring(0,1).equals(" ") && !valor.substring(0,1).equals("-"))
		{
		    Mensaje += "Linea: " + linea + " Columna: " + (col + 1) + " El primer valor corresponde al signo, debe ser \"-\" para valores negativos y un espacio para valores positivos en el campo \"" + campo + "\" del registro DETALLE.\n";
			return false;
		}
		if(valor.indexOf('.') < 0)
		{
		    Mensaje += "Linea: " + linea + " Columna: " + (col + 1) + " No se encontro valor decimal valido en el campo \"" + campo + "\" del registro DETALLE.\n";
			return false;
		}
		
		if(!validaNumericos(valor.substring(1,valor.indexOf('.')),linea, col+1, true, 0L, 999999999999999L))
		{
		    Mensaje += "Linea: " + linea + " Columna: " + (col + 1) + " No se encontro un valor decimal valido en el campo \"" + campo + "\" del registro DETALLE.\n";
			return false;
		}
		
		if(valor.substring(valor.indexOf('.')+1,valor.length()).length() != 2 )
		{
		    Mensaje += "Linea: " + linea + " Columna: " + (col + 1) + " El valor decimal debe ser de 2 posiciones en el campo \"" + campo + "\" del registro DETALLE.\n";
			return false;
		}
		
		if(!validaNumericos(valor.substring(valor.indexOf('.')+1,valor.length()),linea, col+1, true, 0L, 99L))
		{
		    Mensaje += "Linea: " + linea + " Columna: " + (col + 1) + " No se encontro un valor decimal valido en el campo \"" + campo + "\" del registro DETALLE.\n";
			return false;
		}
		return true;
	}
	
	private boolean validaTasaPromNom2(String valor, int linea, int col, String campo){
		if(valor.length() > 17){
		    Mensaje += "Linea: " + linea + " Columna: " + (col + 1) + " El campo \"" + campo + "\" excede el n\u00famero de caracteres permitidos." + "(" + valor.length() + ")\n";
			return false;
		}
		if(valor.indexOf('.') < 0)
		{
		    Mensaje += "Linea: " + linea + " Columna: " + (col + 1) + " No se encontro valor decimal valido en el campo \"" + campo + "\" del registro DETALLE.\n";
			return false;
		}
		
		if(!validaNumericos(valor.substring(0,valor.indexOf('.')),linea, col+1, true, 0L, 99999999999999L))
		{
		    Mensaje += "Linea: " + linea + " Columna: " + (col + 1) + " No se encontro un valor decimal valido en el campo \"" + campo + "\" del registro DETALLE.\n";
			return false;
		}
		
		if(valor.substring(valor.indexOf('.')+1,valor.length()).length() != 2 )
		{
		    Mensaje += "Linea: " + linea + " Columna: " + (col + 1) + " El valor decimal debe ser de 2 posiciones en el campo \"" + campo + "\" del registro DETALLE.\n";
			return false;
		}
		
		if(!validaNumericos(valor.substring(valor.indexOf('.')+1,valor.length()),linea, col+1, true, 0L, 99L))
		{
		    Mensaje += "Linea: " + linea + " Columna: " + (col + 1) + " No se encontro un valor decimal valido en el campo \"" + campo + "\" del registro DETALLE.\n";
			return false;
		}
		return true;
	}
	
	
}
