public class CAdmDetArch
{
	// Variales publicas
	public int NumErrores = 0;
	
	// Variables de trabajo
	private String Mensaje = "";
	private byte NumError = -1;
	private String[] detalle = null;
	private String[] cabecera = null;
	private long numdetalle = 0;
	private long numsumario = 0;
	private int col = 0;	// Columna de trabajo para el validador del detalle
	private int valorRetorno = 0;
	// Metodos.
	/**
	La funcion validarSumarioPagoIntereses valida que el arreglo detalle corresponda
	al Registro SUMARIO.
	 */
	private int validarSumarioPagoIntereses(int plinea)
	{
		valorRetorno = 0;
		col = 0;
		NumError = -1;
		if(detalle == null)
		{
			Mensaje += "Línea: " + plinea + "  " + "Sin datos.";
			return valorRetorno;
		}
		
		col = 0;
		if(!detalle[col].toString().trim().equals("9"))
		{
			Mensaje += "Linea: " + plinea + " Columna: " + (col + 1) + " El primer campo del registro de sumario debe ser valor = 9. (" + detalle[col].toString().trim() + ")\n";
			NumErrores++;
		}
		
		col = 1;
		// Consecutivo de registros.
		if(validaNumericos(detalle[col].toString().trim(), plinea, (col + 1), true, 3, 99999999) == false)
			NumErrores++;
		else
		{
		  try
          {
            long numr = Long.parseLong(detalle[col].toString());
            if(plinea != numr)
            {
            	Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + " Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo.\n";
            	NumErrores++;
            }
            numr = 0L;
          }catch(Exception ec)
          {
            Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + " Existen errores en el consecutivo de registros. " + ec.getMessage() + "\n";
            NumErrores++;
          }
		}
		
		col = 2;
		// Numero de registros DETALLE
        if(validaNumericos(detalle[col].toString().trim(), plinea, (col + 1), true, 1, 99999999) == false)
          NumErrores++;
        else
        {
            try
            {
              long numreg = Long.parseLong(detalle[col].toString());
              if(numdetalle != numreg)
              {
                Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + " Existe diferencia entre el número de registros DETALLE contra lo reportado en SUMARIO.\n";
                NumErrores++;
              }
              numreg = 0;
            }catch(Exception ec)
            {
              Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + " Esixten errores en el Número de registros del Detalle." + ec.getMessage() + "\n";
              NumErrores++;
            }
        }
		// Revisar la declaracion
        if(!cabecera[4].toString().trim().equals("2007"))
          {
            col = 3;
            if ((!detalle[col].toString().trim().equals("")) || (detalle[col].toString().trim().length() != 0))
              {
                Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + " El campo de Uso Futuro debe de estar vacío.\n";
                NumErrores++;
              }
              setTempMensaje(Mensaje);
          }
          else if((cabecera[4].toString().trim()).equals("2007"))
            {
            col = 3;  // Tipo de declaración
            if(validaNumericos(detalle[col].toString().trim(), plinea, (col + 1), true, 1, 2) == false){
              Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + "  El valor del campo \"Tipo de declaración\", debe ser 1 (para declaración normal) o 2 (para declaración complementaria).\n";
              NumErrores++;
            }
            col = 4;  // Fecha de ultima declaracion
            if ((detalle[col-1].toString().trim()).equals("1"))
            {
              if ((detalle[col].toString().trim()).equals(null) || (detalle[col].toString().trim()).equals(""))
                {
                }else
                  {
                    Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + "  Si el valor del campo \"Tipo de declaración\" es igual a 1, el campo \"Fecha de presentación de la última declaración\" debe estar vació.\n";
                    NumErrores++;
                  }
            } else if((detalle[col-1].toString().trim()).equals("2"))
                {
                  if((detalle[col].toString().trim()).equals(null) || (detalle[col].toString().trim()).equals(""))
                    {
                      Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + "  Si el valor del campo \"Tipo de declaración\" es igual a 2, el campo \"Fecha de presentación de la última declaración\" no puede estar vacío.\n";
                      NumErrores++;
                    }
                if((detalle[col].toString().trim()).length() > 3){
                if(validaNumericos(detalle[col].toString().substring(0, 4), plinea, (col + 1), true, 2003, 2009) == true){
                      int lintFechaAux = Integer.parseInt(detalle[col].toString().substring(0, 4));
                            if(validaFecha(detalle[col].toString(), plinea, (col + 1), true, 0, lintFechaAux, 1, 0, (byte) 1, false, "1") == false)
                            NumErrores++;
                          }
                          else{
                            Mensaje += "Linea: " + plinea + " Columna: " + (col + 1) + " El año de la \"Fecha de presentación de la última declaración\", debe ser entre 2003 y 2009.\n";
                            NumErrores++;
                      }
                }
                else{
                Mensaje += "Linea: " + plinea + " Columna: " + (col + 1) + " El año de la \"Fecha de presentación de la última declaración\", debe ser entre 2003 y 2009.\n";
                NumErrores++;
                }
            } else {
                Mensaje += "Linea: " + plinea + " Columna: " + (col + 1) + " Existen errores en el campo \"Tipo de declaración\".\n";
                NumErrores++;
            }
            col = 5;
            if ((!detalle[col].toString().trim().equals("")) || (detalle[col].toString().trim()).length() != 0){
                  Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + " El campo de Uso Futuro debe de estar vacío.\n";
                  NumErrores++;
                }
            }
            numsumario++;   // Aumenta el contador de registros SUMARIO
            setTempMensaje(Mensaje);
            return 1;
	}
	private int validarSumarioCreditosHipotecarios(int plinea){
          valorRetorno = 0;
          col = 0;
          NumError = -1;
              if(detalle == null){
                Mensaje += "Línea: " + plinea + "  " + "Sin datos.";
                return valorRetorno;
              }
            col = 0;
              if(!detalle[col].toString().trim().equals("9")){
                Mensaje += "Linea: " + plinea + " Columna: " + (col + 1) + " El primer campo del registro SUMARIO debe tener valor=9.\n";
                NumErrores++;
              }
              col = 1;      // Consecutivo de registros
              if(validaNumericos(detalle[col].toString().trim(), plinea, (col + 1), true, 3, 99999999) == false)
                NumErrores++;
              else
                {
                  try
                  {
                    long numr = Long.parseLong(detalle[col].toString());
                    if(plinea != numr)
                    {
                      Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + " Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo.\n";
                      NumErrores++;
                    }
                    numr = 0;
                  }catch(Exception ec)
                  {
                    Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + " Existen errores en el Consecutivo de Registros: " + ec.getMessage() + "\n";
                    NumErrores++;
                  }
                }
                col = 2;      // Numero de registros Detalle. (Comparar si es el mismo valor que el calculado por el sistema)
                if(validaNumericos(detalle[col].toString().trim(), plinea, (col + 1), true, 1, 99999999) == false)
                  NumErrores++;
                else
                {
                  try
                  {
                    long numreg = Long.parseLong(detalle[col].toString());
                    if(numdetalle != numreg)
                    {
                      Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + " Existe diferencia entre el número de detalles contra el sumario.\n";
                      NumErrores++;
                    }
                    numreg = 0;
                  }catch(Exception ec)
                  {
                    Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + " Existen errores en el Numero de Registros Detalle: " + ec.getMessage() + "\n";
                    NumErrores++;
                  }
                }
                if(cabecera[4].toString().equals("2007") && detalle.length == 6){
                  col = 3;  // Tipo de declaración
                  if(validaNumericos(detalle[col].toString().trim(), plinea, (col + 1), true, 1, 2) == false){
                    Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + "  El valor del campo \"Tipo de declaración\", debe ser 1 (para declaración normal) o 2 (para declaración complementaria).\n";
                    NumErrores++;
                  }
                  col = 4;  // Fecha de ultima declaracion
                  if ((detalle[col-1].toString().trim()).equals("1"))
                  {
                    if ((detalle[col].toString().trim()).equals(null) || (detalle[col].toString().trim()).equals(""))
                      {
                      }
                      else
                      {
                        Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + "  Si el valor del campo \"Tipo de declaración\" es igual a 1, el campo \"Fecha de presentación de la última declaración debe estar vació\".\n";
                        NumErrores++;
                      }
                  }
                  else
                    if((detalle[col-1].toString().trim()).equals("2"))
                    {
                      if ((detalle[col].toString().trim()).equals(null) || (detalle[col].toString().trim()).equals(""))
                        {
                          Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + "  Si el valor del campo \"Tipo de declaración\" es igual a 2, el campo \"Fecha de presentación de la última declaración\" no puede estar vacío.\n";
                          NumErrores++;
                        }
                      else if((detalle[col].toString().trim()).length() >= 4){
                        if(validaNumericos(detalle[col].toString().substring(0, 4), plinea, (col + 1), true, 2003, 2009) == true){
                          if (validaNumericos(detalle[col].toString().substring(0, 4), plinea, (col + 1), true, 2003, 2009) == false) {
                            Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + " Debe ser númerico. (" + detalle[col].toString() + ")\n";
                            NumErrores++;
                          }
                          else{
                            int lintFechaAux = Integer.parseInt(detalle[col].toString().substring(0, 4));
                            if(validaFecha(detalle[col].toString(), plinea, (col + 1), true, 0, lintFechaAux, 1, 0, (byte) 1, false, "1") == false)
                              NumErrores++;
                          }
                        }
                            else{
                              Mensaje += "Linea: " + plinea + " Columna: " + (col + 1) + " El año de la \"Fecha de presentación de la última declaración\", debe ser entre 2003 y 2009.\n";
                              NumErrores++;
                        }
                      }
                        else{
                        Mensaje += "Linea: " + plinea + " Columna: " + (col + 1) + " El año de la \"Fecha de presentación de la última declaración\", debe ser entre 2003 y 2009.\n";
                        NumErrores++;
                    }
                    }else {
                        Mensaje += "Linea: " + plinea + " Columna: " + (col + 1) + " Existen errores en el campo Tipo de Declaración.\n";
                        NumErrores++;
                    }
                    col = 5;
                    if ((!detalle[col].toString().trim().equals("")) || (detalle[col].toString().trim()).length() != 0){
                      Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + " El campo de Uso Futuro debe de estar vacío.\n";
                      NumErrores++;
                    }
                }
                numsumario++;
                setTempMensaje(Mensaje);
                return 1;
        }
}
