import java.util.Calendar;

public class CAdmDetArch
{
    private String Mensaje     = "";    //almacena los errores hasta el momento de leer el archivo
    private byte   NumError    = -1;
    private String[] cabecera  = null;
    private String ConsecutivoArchivo = "";
    private String IdentificadorInstitucion = "";
    private int col = 0;
    private int valorRetorno = 0;
    public  int NumErrores = 0;
    public static String lsEjercicio = "";

    //Validación del encabezado de IA
    private int validarEncabezadoIA(int plinea)
    {
        //Columna 1
        valorRetorno = 0;
        col = 0;
        NumError = -1;

        if (cabecera == null)
        {
            Mensaje += "L\u00ednea: " + plinea + " Sin datos en la cabecera.";
            return valorRetorno;
        }

        col = 0;
        if (!cabecera[col].toString().trim().equals("1"))
        {
            Mensaje += "Linea: " + plinea + " Columna: " + (col + 1) + " El primer campo de la cabecera debe contener un valor = 1. (" + cabecera[col].toString().trim() + ")\n";
            NumErrores += 1;
        }


        //columna 2
        col = 1;
        if (validaNumericos(cabecera[col].toString().trim(), plinea, col + 1, true, 1, 99999999))
        {
            try
            {
              long numreg = Long.parseLong(cabecera[col].toString().trim());
              if (plinea != numreg)
              {
                 Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo. (" + cabecera[col].toString().trim() + ")\n";
                 NumErrores += 1;
              }
              numreg = 0;
            } catch (Exception ec) {
              Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " Se encontraron errores en el campo \"Consecutivo del archivo\": " + ec.getMessage() + "\n";
              NumErrores += 1;
            }
        } else {
            Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " El campo correspondiente al Registro de Archivo tiene que ser n\u00famerico. (" + cabecera[col].toString().trim() + ")\n";
            NumErrores += 1;
        }


        //columna 3
        col = 2;

        if (validaNumericos(cabecera[col].toString().trim(), plinea, col + 1, true, 1, 999))
        {

            try {
                if(Integer.parseInt(ConsecutivoArchivo) != Integer.parseInt(cabecera[col].toString()))
                {
                    Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " En la cabecera, el consecutivo de archivo es diferente contra el nombre del archivo. (" + cabecera[col].toString() + ")\n";
                    NumErrores += 1;
                }
            } catch(Exception e) {
                Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " En la cabecera, el consecutivo de archivo es diferente contra el nombre del archivo. (" + cabecera[col].toString() + ")\n";
                NumErrores += 1;
            }
        } else {
            Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " El campo correspondiente al consecutivo del archivo tiene que ser n\u00famerico. (" + cabecera[col].toString().trim() + ")\n";
            NumErrores += 1;
        }


        //columna 4
        col = 3;
        if (!validaFecha(cabecera[col].toString(), plinea, col+1, true, 0, 1000, 3000, 0, (byte)1, false, "0"))
        {
            NumErrores += 1;
        }
        else //Debe ser cuando y solo cuando la fecha es v\u00e1lida de acuerdo a la validaci\u00f3n.
        {
            //tiene que ser una fecha de presentacion v\u00e1lida
            String lsAnio =  cabecera[col].toString().trim().substring(0, 4);
            int liAnio = Integer.valueOf(lsAnio).intValue();
            String lsMes = cabecera[col].toString().trim().substring(4, 6);
            int liMes = Integer.valueOf(lsMes).intValue();
            String lsDia = cabecera[col].toString().trim().substring(6, 8);
            int liDia = Integer.valueOf(lsDia).intValue();
            Calendar calFechPresentacion = Calendar.getInstance();
            calFechPresentacion.set(liAnio, liMes - 1, liDia);
            validarFechaPresentacion(plinea, col, calFechPresentacion);
        }


        //columna 5
        col = 4;

        if (validaNumericos(cabecera[col].toString().trim(), plinea, col + 1, true, 2008, Utilerias.ejercicioFinal()))
        {
            try {
                if(Integer.parseInt(cabecera[col].toString().trim()) != Integer.parseInt(lsEjercicio))
                {
                    Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " En la cabecera, el ejercicio es diferente contra el nombre del archivo. (" + cabecera[col].toString() + ")\n";
                    NumErrores += 1;
                }
            } catch(Exception e) {
                Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " En la cabecera, el ejercicio es diferente contra el nombre del archivo. (" + cabecera[col].toString() + ")\n";
                NumErrores += 1;
            }
        } else {
            NumErrores += 1;
        }


        //columna 6
        col = 5;

        if (validaRfc(cabecera[col].toString().trim(), plinea, col + 1, true, (byte)2, true))
        {
            if (!IdentificadorInstitucion.equals(cabecera[col].toString().trim()))
            {
                Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + "  En la cabecera, el identificador de la instituci\u00f3n es diferente contra el nombre del archivo. (" + cabecera[col].toString() + ")\n";
                NumErrores += 1;
            }
        }
        else {
            NumErrores += 1;
        }


        //columna 7
        col = 6;

        if (!cabecera[col].toString().trim().equals("0"))
        {
            Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " No existe el identificador de la moneda, su valor debe ser 0. (" + cabecera[col].toString() + ")\n";
            NumErrores += 1;
        }

        //columna 8
        col = 7;

        if (!cabecera[col].toString().trim().equals("") || (cabecera[col].toString().trim().length() != 0))
        {
            Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " El campo de Uso Futuro debe de estar vac\u00edo.\n";
            NumErrores += 1;
        }

        setTempMensaje(Mensaje);
        return 1;
    }

    //Validación del encabezado de EnjAcc
    private int validarEncabezadoEnjAcc(int plinea)
    {
        //Columna 1
        valorRetorno = 0;
        col = 0;
        NumError = -1;

        if (cabecera == null)
        {
            Mensaje += "L\u00ednea: " + plinea + "  " + "Sin datos en la cabecera.";
            return valorRetorno;
        }

        col = 0;
        if (!cabecera[col].toString().trim().equals("1"))
        {
            Mensaje += "Linea: " + plinea + " Columna: " + (col + 1) + " El primer campo de la cabecera debe contener un valor = 1. (" + cabecera[col].toString().trim() + ")\n";
            NumErrores += 1;
        }


        //columna 2
        col = 1;
        if (validaNumericos(cabecera[col].toString().trim(), plinea, col + 1, true, 1, 99999999))
        {
            try
            {
              long numreg = Long.parseLong(cabecera[col].toString().trim());
              if (plinea != numreg)
              {
                 Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo. (" + cabecera[col].toString().trim() + ")\n";
                 NumErrores += 1;
              }
              numreg = 0;
            } catch (Exception ec) {
              Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " Se encontraron errores en el campo \"Consecutivo del archivo\": " + ec.getMessage() + "\n";
              NumErrores += 1;
            }
        } else {
            Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " El campo correspondiente al Registro de Archivo tiene que ser n\u00famerico. (" + cabecera[col].toString().trim() + ")\n";
            NumErrores += 1;
        }


        //columna 3
        col = 2;

        if (validaNumericos(cabecera[col].toString().trim(), plinea, col + 1, true, 1, 999))
        {

            try {
                if(Integer.parseInt(ConsecutivoArchivo) != Integer.parseInt(cabecera[col].toString()))
                {
                    Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " En la cabecera, el consecutivo de archivo es diferente contra el nombre del archivo. (" + cabecera[col].toString() + ")\n";
                    NumErrores += 1;
                }
            } catch(Exception e) {
                Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " En la cabecera, el consecutivo de archivo es diferente contra el nombre del archivo. (" + cabecera[col].toString() + ")\n";
                NumErrores += 1;
            }
        } else {
            Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " El campo correspondiente al consecutivo del archivo tiene que ser n\u00famerico. (" + cabecera[col].toString().trim() + ")\n";
            NumErrores += 1;
        }


        //columna 4
        col = 3;
        if (!validaFecha(cabecera[col].toString(), plinea, col+1, true, 0, 1000, 3000, 0, (byte)1, false, "0"))
        {
            NumErrores += 1;
        }
        else //Debe ser cuando y solo cuando la fecha es v\u00e1lida de acuerdo a la validaci\u00f3n.
        {
            //tiene que ser una fecha de presentacion v\u00e1lida
            String lsAnio =  cabecera[col].toString().trim().substring(0, 4);
            int liAnio = Integer.valueOf(lsAnio).intValue();
            String lsMes = cabecera[col].toString().trim().substring(4, 6);
            int liMes = Integer.valueOf(lsMes).intValue();
            String lsDia = cabecera[col].toString().trim().substring(6, 8);
            int liDia = Integer.valueOf(lsDia).intValue();
            Calendar calFechPresentacion = Calendar.getInstance();
            calFechPresentacion.set(liAnio, liMes - 1, liDia);
            validarFechaPresentacion(plinea, col, calFechPresentacion);
        }


        //columna 5
        col = 4;

        if (validaNumericos(cabecera[col].toString().trim(), plinea, col + 1, true, 2005, Utilerias.ejercicioFinal()))
        {
            try {
                if(Integer.parseInt(cabecera[col].toString().trim()) != Integer.parseInt(lsEjercicio))
                {
                    Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " En la cabecera, el ejercicio es diferente contra el nombre del archivo. (" + cabecera[col].toString() + ")\n";
                    NumErrores += 1;
                }
            } catch(Exception e) {
                Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " En la cabecera, el ejercicio es diferente contra el nombre del archivo. (" + cabecera[col].toString() + ")\n";
                NumErrores += 1;
            }
        } else {
            NumErrores += 1;
        }


        //columna 6
        col = 5;

        if (validaRfc(cabecera[col].toString().trim(), plinea, col + 1, true, (byte)2, true))
        {
            if (!IdentificadorInstitucion.equals(cabecera[col].toString().trim()))
            {
                Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + "  En la cabecera, el identificador de la instituci\u00f3n es diferente contra el nombre del archivo. (" + cabecera[col].toString() + ")\n";
                NumErrores += 1;
            }
        }
        else {
            NumErrores += 1;
        }


        //columna 7
        col = 6;

        if (!cabecera[col].toString().trim().equals("") || (cabecera[col].toString().trim().length() != 0))
        {
            Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " El campo de Uso Futuro debe de estar vac\u00edo.\n";
            NumErrores += 1;
        }

        setTempMensaje(Mensaje);
        return 1;
    }

}
