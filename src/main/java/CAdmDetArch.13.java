import java.util.Calendar;

public class CAdmDetArch {
    private String Mensaje = "";
    private byte NumError = -1;
    private String[] cabecera = null;
    private String ConsecutivoArchivo = "";
    private String IdentificadorInstitucion = "";
    private String Ejercicio = "";
    private int col = 0;
    private int valorRetorno = 0;
    public int NumErrores = 0;
    public static String lsEjercicio = "";

    private int validarEncabezadoSocInv(int plinea) {
        valorRetorno = 0;
        col = 0;
        NumError = -1;

        if (cabecera == null) {
            Mensaje = Mensaje + "Línea: " + plinea + " Sin datos en la cabecera.";
            return valorRetorno;
        }
        //Tipo de Registro
        col = 0;
        if (!this.cabecera[col].toString().trim().equals("1")) {
            Mensaje = Mensaje + "Linea: " + plinea + " Columna: " + (col + 1) + " El primer campo de la cabecera debe contener un valor = 1." + " (" + this.cabecera[col].toString().trim() + ")\n";
            NumErrores++;
        }
        //Numero de registro integer(8,0)
        col = 1;
        if (!validaNumericos(this.cabecera[col].toString().trim(), plinea, col + 1, true, 1, 99999999)) {
            Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " El campo correspondiente al Registro de Archivo tiene que ser númerico." + " (" + this.cabecera[col].toString().trim() + ")\n";
            NumErrores++;
        } else {
            try {
                long numreg = Long.parseLong(this.cabecera[col].toString().trim());
                if (plinea != numreg) {
                    Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo." + " (" + this.cabecera[col].toString().trim() + ")\n";
                    NumErrores++;
                }
                numreg = 0;
            } catch (Exception ec) {
                Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " Se encontraron errores en el campo \"Consecutivo del archivo\": " + ec.getMessage() + "\n";
                NumErrores++;
            }
        }

        //Consecutivo archivo funcional.
        col = 2;
        if (!validaNumericos(this.cabecera[col].toString().trim(), plinea, col + 1, true, 1, 999)) {
            Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " El campo correspondiente al consecutivo del archivo tiene que ser númerico." + " (" + this.cabecera[col].toString().trim() + ")\n";
            NumErrores++;
        } else {
            try {
                if (Integer.parseInt(ConsecutivoArchivo) != Integer.parseInt(this.cabecera[col].toString())) {
                    Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " En la cabecera, el consecutivo de archivo es diferente contra el nombre del archivo." + " (" + this.cabecera[col].toString() + ")\n";
                    NumErrores++;
                }
            } catch (Exception ec) {
                Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " En la cabecera, el consecutivo de archivo es diferente contra el nombre del archivo." + " (" + this.cabecera[col].toString() + ")\n";
                NumErrores++;
            }
        }


        //Fecha de presentación que se debe validar.
        col = 3;
        if (!validaFecha(this.cabecera[col].toString(), plinea, col + 1, true, 0, 1000, 3000, 0, (byte) 1, false, "0")) {
            NumErrores++;
        } else {   //Lleno el valor de la fecha.

        	String lsAnio = this.cabecera[col].toString().trim().substring(0,4);    		
    		int liAnio = java.lang.Integer.valueOf(lsAnio).intValue();
    		String lsMes = this.cabecera[col].toString().trim().substring(4,6);
    		//Se resta 1 porque el mes de Enero es 0
    		int liMes = java.lang.Integer.valueOf(lsMes).intValue();
    		String lsDia = this.cabecera[col].toString().trim().substring(6,8);
    		int liDia = java.lang.Integer.valueOf(lsDia).intValue();
    		Calendar calFechPresentacion = Calendar.getInstance();
    		calFechPresentacion.set(liAnio, liMes-1, liDia);
    		validarFechaPresentacion(plinea, col, calFechPresentacion);    		
        }

        //Ejercicio.
        col = 4;
        if (!validaNumericos(this.cabecera[col].toString().trim(), plinea, col + 1, true, 2008, Utilerias.ejercicioFinal())) {
            NumErrores++;
        } else {
            try {
                if (Integer.parseInt(this.cabecera[col].toString().trim()) != Integer.parseInt(lsEjercicio)) {
                    Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " En la cabecera, el ejercicio es diferente contra el nombre del archivo." + " (" + this.cabecera[col].toString() + ")\n";
                    NumErrores++;
                }
            } catch (Exception ec) {
                Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " En la cabecera, el ejercicio es diferente contra el nombre del archivo." + " (" + this.cabecera[col].toString() + ")\n";
                NumErrores++;
            }
        }

        //RFC.
        col = 5;
        if (!validaRfc(this.cabecera[col].toString().trim(), plinea, col + 1, true, (byte) 2, true)) {
            NumErrores++;
        } else {
            if (!IdentificadorInstitucion.equals(this.cabecera[col].toString().trim())) {
                Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + "  En la cabecera, el identificador de la institución es diferente contra el nombre del archivo." + " (" + this.cabecera[col].toString() + ")\n";
                NumErrores++;
            }
        }

        //Uso futuro.
        col = 6;
        if (!this.cabecera[col].toString().trim().equals("") || this.cabecera[col].toString().trim().length() != 0) {
            Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " El campo de Uso Futuro debe de estar vacío.\n";
            NumErrores++;
        }

        setTempMensaje(Mensaje);

        return 1;
    }


    private int validarEncabezadoCH(int plinea) {
        valorRetorno = 0;
        col = 0;
        NumError = -1;

        if (cabecera == null) {
            Mensaje = Mensaje + "Línea: " + plinea + "  " + "Sin datos en la cabecera.";
            return valorRetorno;
        }
        //Tipo de registro.
        col = 0;
        if (!this.cabecera[col].toString().trim().equals("1")) {
            Mensaje = Mensaje + "Linea: " + plinea + " Columna: " + (col + 1) + " El primer campo de la cabecera debe tener el valor = 1." + " (" + this.cabecera[col].toString().trim() + ")\n";
            NumErrores++;
        }

        //Numero de registro integer(8,0)
        col = 1;
        if (!validaNumericos(this.cabecera[col].toString().trim(), plinea, col + 1, true, 1, 99999999)) {
            Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " El campo correspondiente al Registro de Archivo tiene que ser númerico." + " (" + this.cabecera[col].toString().trim() + ")\n";
            NumErrores++;
        } else {
            try {
                long numreg = Long.parseLong(this.cabecera[col].toString().trim());
                if (plinea != numreg) {
                    Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo." + " (" + this.cabecera[col].toString().trim() + ")\n";
                    NumErrores++;
                }
                numreg = 0;
            } catch (Exception ec) {
                Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " Se encontraron errores en el campo \"Consecutivo del archivo\": " + ec.getMessage() + "\n";
                NumErrores++;
            }
        }

        //Consecutivo archivo funcional.
        col = 2;
        if (!validaNumericos(this.cabecera[col].toString().trim(), plinea, col + 1, true, 1, 999)) {
            NumErrores++;
        } else {
            try {
                if (Integer.parseInt(ConsecutivoArchivo) != Integer.parseInt(this.cabecera[col].toString().trim())) {
                    Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " En la cabecera, el consecutivo de archivo es diferente contra el nombre del archivo." + " (" + this.cabecera[col].toString() + ")\n";
                    NumErrores++;
                }
            } catch (Exception ec) {
                Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " Existen errores en el Consecutivo de archivo: " + ec.getMessage() + "\n";
                NumErrores++;
            }
        }

        //Fecha de presentación que se debe validar.
        col = 3;
        if (!validaFecha(this.cabecera[col].toString().trim(), plinea, col + 1, true, 0, 1000, 3000, 0, (byte) 1, false, "0")) {
            NumErrores++;
        } else {   //Lleno el valor de la fecha.
        	String lsAnio = this.cabecera[col].toString().trim().substring(0, 4);    		
    		int liAnio = java.lang.Integer.valueOf(lsAnio).intValue();
    		String lsMes = this.cabecera[col].toString().trim().substring(4, 6);
    		//Se resta 1 porque el mes de Enero es 0
    		int liMes = java.lang.Integer.valueOf(lsMes).intValue();
    		String lsDia = this.cabecera[col].toString().trim().substring(6, 8);
    		int liDia = java.lang.Integer.valueOf(lsDia).intValue();
    		Calendar calFechPresentacion = Calendar.getInstance();
    		calFechPresentacion.set(liAnio, liMes-1, liDia);
    		validarFechaPresentacion(plinea, col, calFechPresentacion);                        
        }

        //Ejercicio.
        col = 4;
        if (!validaNumericos(this.cabecera[col].toString().trim(), plinea, col + 1, true, 2005, Utilerias.ejercicioFinal())) {
            NumErrores++;
        } else {
            try {
                if (Integer.parseInt(this.cabecera[col].toString().trim()) != Integer.parseInt(Ejercicio)) {
                    Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " En la cabecera, el ejercicio es diferente contra el nombre del archivo." + " (" + this.cabecera[col].toString() + ")\n";
                    NumErrores++;
                }
            } catch (Exception ec) {
                Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " En la cabecera, el ejercicio es diferente contra el nombre del archivo." + " (" + this.cabecera[col].toString() + ")\n";
                NumErrores++;
            }
        }
        
        //Obtiene el ejercicio del archivo, porque este se usará en la validación de la fecha de presentación
        setTempEjercicio(this.cabecera[col].toString().trim());
        
        //RFC.
        col = 5;
        if (!validaRfc(this.cabecera[col].toString().trim(), plinea, col + 1, true, (byte) 2, true)) {
            NumErrores++;
        } else {
            if (!IdentificadorInstitucion.equals(this.cabecera[col].toString())) {
                Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " En la cabecera, el identificador de la institución es diferente contra el nombre del archivo." + " (" + this.cabecera[col].toString() + ")\n";
                NumErrores++;
            }
        }

        //Campo de uso futuro.
        col = 6;
        if (!this.cabecera[col].toString().trim().equals("") || this.cabecera[col].toString().trim().length() != 0) {
            Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " El campo de Uso Futuro debe de estar vacío.\n";
            NumErrores++;
        }

        setTempMensaje(Mensaje);

        return 1;
    }
    
    
    /** 
     * Función que valida la fecha de presentación y agrega el mensaje de error.
     *
     * @param 	plinea					numero de linea del archivo que se esta leyendo actualmente
     * @param 	col						numero de columna que se esta leyendo
     * @param 	calFechPresentacion		Fecha extraida del cuarto campo de la cabecera
     */
   
    private void validarFechaPresentacion(int plinea, int col, Calendar calFechPresentacion ) {
    	// Para saber la fecha actual del sistema.
		Calendar hoy = Calendar.getInstance();
		if ( (calFechPresentacion.after(hoy)) || (calFechPresentacion.get(Calendar.YEAR) <= Integer.parseInt(getTempEjercicio())) ) {				
			Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " En la cabecera, el campo \"Fecha de presentación\" debe ser mayor al ejercicio que se reporta y menor o igual a la fecha en que se presenta la declaración. " + calFechPresentacion.get(Calendar.YEAR) + "/" + (calFechPresentacion.get(Calendar.MONTH) + 1) + "/" + calFechPresentacion.get(Calendar.DAY_OF_MONTH) + " " + hoy.get(Calendar.YEAR) + "/" + (hoy.get(Calendar.MONTH) + 1) + "/" + hoy.get(Calendar.DAY_OF_MONTH) + "\n";
			NumErrores++;
		}
    }

}
