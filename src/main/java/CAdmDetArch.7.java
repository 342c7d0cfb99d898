public class CAdmDetArch {
    
    private String Mensaje = "";
    private byte NumError = -1;
    private String[] detalle = null;
    private long numdetalle = 0;
    private String vRfc = null;
    private int cveidentificador = 0;
    private int col = 0;
    private int valorRetorno = 0;
    public int NumErrores = 0;
    
    /**
     * @method: validarDetalleCreditosHipotecariosTipo2
     * @description: Valida la estructura y contenido del registro tipo 2 (detalle de créditos hipotecarios).
     * @param plinea linea actual a validar.
     */
    private int validarDetalleCreditosHipotecariosTipo2( int plinea ){
        valorRetorno = 0;
        col = 0;
        cveidentificador = 0;
        NumError = -1;
        numdetalle++;
        
        if( detalle == null ){
            Mensaje += "Línea: " + plinea + "  " + "Sin datos.";
            return valorRetorno;
        }
        
        //--------------------------------------------- Verificamos que el numero de columnas sea el correcto
        if( detalle.length == 20 ){
            //-------- Tipo de registro
            col = 0; // Columna Cero
            if( !detalle[col].toString().trim().equals("2") ){
                Mensaje += "Linea: " + plinea + " Columna: " + (col+1) + " El registro de detalle debe iniciar con 2.\n";
                NumErrores++;
            }
            
            col = 1;
            if( detalle[col].toString().trim().length() == 0 || detalle[col].toString().trim().equals("") ){
                Mensaje += "Linea: " + plinea + " Columna: " + (col+1) + " El campo de " +
                "\"Consecutivo de registro\" es necesario en el registro detalle.\n";
                NumErrores++;
            }
            // Verificamos formato numerico del campo antes de comparar
            if( !validaNumericos(detalle[col].toString().trim(), plinea, col + 1, true,
            1, 99999999) ){
                NumErrores++;
            }else{
                try{
                    long numreg = Long.parseLong(detalle[col].toString());
                    if( plinea != numreg ){
                        Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + " El número consecutivo es incorrecto.\n";
                        NumErrores++;
                    }
                    numreg = 0;
                } catch( Exception ec ) {
                    Mensaje += "Línea: " + plinea + " Columna: " + (col+1) +
                    "Existen errores en el consecutivo del registro del archivo: " +
                    ec.getMessage() + "\n";
                    NumErrores++;
                }
            }
            
            col = 2;
            // Verificar que la clave de identificador sea 1 o 2.
            if( !CParamVal.BuscaClave("CIdentif.cat", detalle[col].toString().trim()) ){
                Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
                        "El valor del campo \"Clave de " +
                        "identificador\", debe ser 1(para nombre y domicilio separado) o 2(para nombre y domicilio no separado)." +
                        " (" +
                        detalle[col].toString() + ")" +
                        "\n";
                NumErrores++;
            }else{
                cveidentificador = Integer.parseInt(detalle[col].toString());
            }
            
            col = 3;// RFC
            vRfc = "";
            vRfc = detalle[col].toString().trim();
            String sTPersona = "";
            String lsRfcTemp = vRfc;
            // Se revisan las posiciones 1 a 4, por lo que se requieren al menos 4 caracteres
            if( vRfc.length() >= 4 ){
                for(int x = 0; x <= 3; x++){
                    if( !Character.isLetter(lsRfcTemp.charAt(x)) && (lsRfcTemp.charAt(x) != '&') ){
                        if( x == 3 ){ //PERSONA MORAL
                            sTPersona = "M";
                        }else{ //CARACTER INVALIDO
                            sTPersona = "CARERR";
                        }
                        break;
                    }else{
                        if( x == 3 ){
                            sTPersona = "F";
                            break;
                        }
                    }
                }
            }else{
                sTPersona = "";
            }
            
            if( detalle[col].toString().trim().length() == 0 &&
            detalle[col+1].toString().trim().length() == 0 ){
                Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + " El valor del campo " +
                        "\"RFC\" debe" +
                        " tener información si no se reporta la CURP. Si no cuenta con la información, registre el valor"
                        + " XAXX010101111." + 
                        "\n";
                NumErrores++;
            }
            if( detalle[col].toString().trim().length() != 0 && detalle[col].toString().trim().length() != 10
            && detalle[col].toString().trim().length() != 12 && detalle[col].toString().trim().length() != 13 ){
                
                if( sTPersona.equals("F") ){
                    Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
                            "El RFC de persona física debe ser de 10, 12 ó 13 posiciones, " +
                            "si no cuenta con la información, registre el valor XAXX010101111. (" +
                            vRfc.length() + ")" +
                            "\n";
                }else if( sTPersona.equals("M") ){
                    Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
                            "El RFC de persona moral debe ser de 12 posiciones. (" + vRfc.length() + ")" +
                            "\n";
                }else if( sTPersona.equals("CARERR") ){
					Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
							"El RFC debe tener caracteres alfabéticos en las posiciones"+
							" 1 a 3 ó 1 a 4 según sea el caso. (" +
                            vRfc.substring(0, 3) + ")" +
                            "\n";
                }else{
                    Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
                            "El RFC tiene una longitud inválida. (" + vRfc.length() + ")" +
                            "\n";
                }
                NumErrores++;
            }
            if( detalle[col].toString().trim().length() > 0 ){
                if( vRfc.length() == 12 && sTPersona.equals("M") ){
                    if( !validaRfc(vRfc, plinea, col + 1, true, (byte)2, true) )
                    NumErrores++;
                }else if( (vRfc.length() == 10 || vRfc.length() == 12 || vRfc.length() == 13) && sTPersona.equals("F") ){
                    if( !validaRfc(vRfc, plinea, col + 1, true, (byte)1, false) )
                    NumErrores++;
                }else{
                    if( sTPersona.equals("F") ){
                        Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
                                "El RFC de persona física debe ser de 10, 12 ó 13 posiciones, " +
                                "si no cuenta con la información, registre el valor XAXX010101111. (" +
                                vRfc.length() + ")" +
                                "\n";
                    }else if( sTPersona.equals("M") ){
                        Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
                                "El RFC de persona moral debe ser de 12 posiciones. (" + vRfc.length() + ")" +
                                "\n";
                    }else if( sTPersona.equals("CARERR") ){
						Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
							"El RFC debe tener caracteres alfabéticos en las posiciones"+
							" 1 a 3 ó 1 a 4 según sea el caso. (" +
                            vRfc.substring(0, 3) + ")" +
                            "\n";
                    }else{
                        Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
                                "El RFC tiene una longitud inválida. (" + vRfc.length() + ")" +
                                "\n";
                    }
                    NumErrores++;
                }
            }
            
            col = 4; // Campo Curp
            if( detalle[col].toString().trim().length() == 0 &&
            detalle[col-1].toString().trim().length() == 0 ){
                Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + " El valor del campo " +
                        "\"CURP\" debe" +
                        " tener información si no se reporta el RFC. Si no cuenta con la información, registre el valor"
                        + " XAXX010101111 en el campo RFC." +
                        "\n";
                NumErrores++;
            }
            if( detalle[col].toString().trim().length() != 0 && detalle[col].toString().trim().length() != 18 ){
                Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + " El valor del campo " +
                        "\"CURP\" debe" +
                        " tener 18 posiciones." +
                        "\n";
                NumErrores++;
            }
            
            col = 5; // Campo Nombre
            if( detalle[col].toString().trim().length() == 0 ){ //Si la longitud de la columna 5 es cero
                Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + " El valor del campo " +
                        "\"Nombre\" debe" +
                        " tener información." +
                        "\n";
                NumErrores++;
            }
            if( !validaTextos(detalle[col].toString(), plinea, col + 1, true, 150, "@ ´%#!.$-+&¡()=¿?*Ññ", (byte)0) ){
                Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + " El valor del campo " +
                        "\"Nombre\" debe" +
                        " tener una longitud máxima de 150 posiciones." +
                        "\n";
                NumErrores++;
            }
            String nombres = detalle[col].toString();
            if( cveidentificador == 1 ){
				if(nombres.length()<150){
					Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
						"El valor del campo \"NOMBRE\" debe tener longitud máxima de 150 caracteres." +
						"\n";
					NumErrores++;
				}else {
					if(nombres.substring(0, 50).trim().length()==0){
						Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
							"El valor del campo \"Nombre\" debe de estar separado." +
							"\n";
						NumErrores++;
					}
					if(nombres.substring(50, 100).trim().length()==0){
						Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
							"El valor del campo \"Nombre\" debe de estar separado." +
							"\n";
						NumErrores++;
					}
					if(nombres.substring(100, 150).trim().length()==0){
						Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
							"El valor del campo \"Nombre\" debe de estar separado." +
							"\n";
						NumErrores++;
					}
				}
			}
			nombres = null;
            
            col = 6; // Campo Domicilio
            if( detalle[col].toString().trim().length() == 0 ){ //Si la longitud de la columna 6 es cero
                Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
                        "El valor del campo \"Domicilio\" debe tener información." +
                        "\n";
                NumErrores++;
            }
            if( detalle[col].toString().trim().length() > 160 ){
                Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
                        "El valor del campo \"Domicilio\" debe tener longitud máxima de 160 posiciones." +
                        "\n";
                NumErrores++;
            }
            if( !validaTextos(detalle[col].toString(), plinea, col + 1,true,160,
            "@ ´%#!.$-+&¡()=¿?*Ññ", (byte)0)) {
                NumErrores++;
			}
			String domicilio = detalle[col].toString();
			if( cveidentificador == 1 ){
				if(domicilio.length()<160){
					Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
						"La longitud del campo \"DOMICILIO\" debe tener longitud máxima de 160 caracteres." +
						"\n";
					NumErrores++;
				}else {
					if(domicilio.substring(0, 65).trim().length()==0){
						Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
							"El valor del campo \"Domicilio\" debe de estar separado." +
							"\n";
						NumErrores++;
					}
					if(domicilio.substring(89, 154).trim().length()==0){
						Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
							"El valor del campo \"Domicilio\" debe de estar separado." +
							"\n";
						NumErrores++;
					}
					if(domicilio.substring(154, 160).trim().length()==0){
						Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
							"El valor del campo \"Domicilio\" debe de estar separado." +
							"\n";
						NumErrores++;
					}
				}
			}
			domicilio=null;
            
            col = 7;//id-contrato
            if(detalle[col].toString().trim().length() > 40){
                Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
                "El valor del campo \"No. de referencia / contrato\" debe tener longitud máxima de 40 posiciones." +
                "\n";
                NumErrores++;
            }
            if(!validaTextos(detalle[col].toString(),plinea, col+1,false, 40,
            "@ ´%#!.$-+&¡()=¿?*Ññ", (byte)0)){
                NumErrores++;
            }
            
            col = 8;//registro del fideicomiso
            if(detalle[col].toString().trim().length() > 40){
                Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
                "El valor del campo \"No. de registro del fideicomiso\" debe tener longitud máxima de 40 posiciones." +
                "\n";
                NumErrores++;
            }
            if(!validaTextos(detalle[col].toString(),plinea, col+1,false, 40,
            "@ ´%#!.$-+&¡()=¿?*Ññ", (byte)0)){
                NumErrores++;
            }
            
            col = 9;
            if(!validaNumericos(detalle[col].toString().trim(), plinea, col + 1, false, 1, 6)) {
                Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
                "El valor del campo \"Destino del crédito hipotecario\" debe ser 1,2,3,4,5 ó 6." +
                "\n";
                NumErrores++;
            }
            if(!CParamVal.BuscaClave("CDeCrIpo.cat", detalle[col].toString().trim())){
                Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
				"El valor del campo \"Destino del crédito hipotecario\" debe ser 1,2,3,4,5 ó 6." +
				"\n";
                NumErrores++;
			}
			
			col = 10;
			if(!validaFormatoFloat(detalle[col].toString().trim(), plinea,
                    "Interés nominal devengado en el ejercicio", col )) {
				NumErrores++;
			}
			col = 11;
			if(!validaFormatoFloat(detalle[col].toString().trim(), plinea,
                    "Interés nominal pagado en el ejercicio", col )) {
				NumErrores++;
			}
			col = 12;
			if(!validaFormatoFloat(detalle[col].toString().trim(), plinea,
                    "Interés moratorio devengado en el ejercicio", col )) {
				NumErrores++;
			}
			col = 13;
			if(!validaFormatoFloat(detalle[col].toString().trim(), plinea,
                    "Interés moratorio pagado en el ejercicio", col )) {
				NumErrores++;
			}
			col = 14;
			if(!validaFormatoFloat(detalle[col].toString().trim(), plinea,
                    "Interés real", col )) {
				NumErrores++;
			}
			col = 15;
			if(!validaFormatoFloat(detalle[col].toString().trim(), plinea,
                    "Monto del crédito al 31 de diciembre del ejercicio inmediato anterior", col )) {
				NumErrores++;
			}
            
			String lsAux = new String();
			if( detalle[17].toString().trim().length() >= 4 ){
				lsAux = detalle[17].toString().trim().substring( 0, 4 );
			}else{
				lsAux = "";
			}
			col = 16;
			if( detalle[col].toString().trim().length()==0 ){
				if(lsAux.equals("2007")) { //Los créditos 2007 deben tenerlo
					Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
					" El valor del campo \"Monto del crédito hipotecario a la fecha de contratación\" debe " +
					"tener información para una Fecha de contratación del crédito igual a 2007." +
					"\n";
					NumErrores++;
				}
			}else if( !detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length()!= 0 ) {
				if( !validaFormatoFloat(detalle[col].toString().trim(), plinea,
                    "Monto del crédito hipotecario a la fecha de contratación", col ) ) {
					NumErrores++;
                }
			}
			
            col = 17;
            int auxiliarBandera = 0;
            if( (detalle[col].toString().trim().length() != 0 || !detalle[col].toString().trim().equals(""))
                    && detalle[col].toString().trim().length() >= 8 ){
                if(!validaNumericos(detalle[col].toString().trim().substring(0, 4), plinea, col+1, true, 0, 9999)){
                    Mensaje=Mensaje+"Línea: "+plinea+" Columna: "+(col+1)+"  "+
                    "El valor del campo \"Fecha de contratación del crédito\" debe ser un campo númerico." +
                    "\n";
                    NumErrores++;
                    auxiliarBandera = 1;
                }
                
                if(!validaNumericos(detalle[col].toString().trim().substring(4, 6), plinea, col+1, true, 0, 99)){
                    Mensaje=Mensaje+"Línea: "+plinea+" Columna: "+(col+1)+"  "+
                    "El valor del campo \"Fecha de contratación del crédito\" debe ser un campo númerico." +
                    "\n";
                    NumErrores++;
                    auxiliarBandera = 1;
                }
                
                if(!validaNumericos(detalle[col].toString().trim().substring(6, 8), plinea, col+1, true, 0, 99)){
                    Mensaje=Mensaje+"Línea: "+plinea+" Columna: "+(col+1)+"  "+
                    "El valor del campo \"Fecha de contratación del crédito\" debe ser un campo númerico." +
                    "\n";
                    NumErrores++;
                    auxiliarBandera = 1;
                }
                
                if( auxiliarBandera == 0 ){
                    int lintFeccAnio = Integer.parseInt( detalle[col].toString().trim().substring( 0, 4 ) );
                    if(!validaFecha(detalle[col].toString().trim(), plinea, col+1, true, 0, lintFeccAnio, 1, 0, (byte)1, false, "0")){
                        Mensaje=Mensaje+"Línea: "+plinea+" Columna: "+(col+1)+"  "+
                        "El valor del campo \"Fecha de contratación del crédito\" debe tener una fecha válida en formato AAAMMDD." +
                        "\n";
                        NumErrores++;
                    }
                }
            }
            
            col = 18;
            if(!validaNumericos(detalle[col].toString().trim(), plinea, col + 1, true, 0, 999)) {
                Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
                "El valor del campo \"Proporción deducible\" debe tener un valor entre 0 y 100." +
                "\n";
                NumErrores++;
			}else{
                int lintPorcDeduc = Integer.parseInt( detalle[col].toString().trim() );
                if( lintPorcDeduc < 0 || lintPorcDeduc > 100 ){
                    Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
                    "El valor del campo \"Proporción deducible\" debe tener un valor entre 0 y 100." +
                    "\n";
                    NumErrores++;
                }
            }
            
            col = 19;
            if(detalle[col].toString().trim().length() == 0){
                Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
                "El valor del campo \"Domicilio del inmueble Hipotecado\" debe tener información." +
                "\n";
                NumErrores++;
            }
            if(!validaTextos(detalle[col].toString(),plinea, col+1, true, 160,
            "@ ´%#!.$-+&¡()=¿?*Ññ", (byte)0)) {
                NumErrores++;
			}
			domicilio=detalle[col].toString();
			if( cveidentificador == 1 ){
				if(domicilio.length()<160){
					Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
						"El valor del campo \"Domicilio\" debe tener longitud máxima de 160 posiciones." +
						"\n";
					NumErrores++;
				}else {
					if(domicilio.substring(0, 65).trim().length()==0){
						Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
							"El valor del campo \"Domicilio del inmueble Hipotecado\" debe debe estar separado." +
							"\n";
						NumErrores++;
					}
					if(domicilio.substring(89, 154).trim().length()==0){
						Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
							"El valor del campo \"Domicilio del inmueble Hipotecado\" debe debe estar separado." +
							"\n";
						NumErrores++;
					}
					if(domicilio.substring(154, 160).trim().length()==0){
						Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
							"El valor del campo \"Domicilio del inmueble Hipotecado\" debe debe estar separado." +
							"\n";
						NumErrores++;
					}
				}
            }
            domicilio = null;
            
            
            setTempMensaje(Mensaje);
            return 1;
        }else{
            Mensaje += "Línea: " + plinea +
            "  " +
            "El número de separadores del detalle no es de 20. (" +
            detalle.length + ")";
            return valorRetorno;
        }
    }
    
}
