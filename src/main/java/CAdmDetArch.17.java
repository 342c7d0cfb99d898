public class CAdmDetArch
{
    private String Mensaje = "";
    private byte NumError = -1;
    private String [] detalle = null;
    private long numdetalle = 0;
    private String vRfc = null;
    private String vCurp = null;
    private String vDomicilio = null;
    private int cveidentificador = 0;
    private int col = 0;
    private int valorRetorno = 0;
    public int NumErrores = 0;

    /**
     * Valida un registro de detalle de cr\u00e9ditos hipotecarios y acumula los errores en Mensaje.
     * 
     * @param plinea n\u00famero de l\u00ednea del registro
     * @return 0 si no hay detalle, 1 en otro caso
     */
    private int validarDetalleHipotecarios(int plinea)
    {
        valorRetorno = 0; //Error en archivo
        col = 0;
        cveidentificador = 0;
        NumError = -1;
        numdetalle++;
        
        if (detalle == null)
        {
            Mensaje += "L\u00ednea: "+plinea+"  Sin datos en el Detalle de Cr\u00e9ditos Hipotecarios destinados a la adquisici\u00f3n de casa Habitaci\u00f3n.";
            return valorRetorno;
        } //if (detalle == null)
        
        //Columna 1; Tipo Alfanum\u00e9rico; Requerido SI
        col =0;
        if (!detalle[col].toString().trim().equals("2"))
        {
            Mensaje += "Linea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" El registro de detalle debe iniciar con 2.\n";
            NumErrores++;
        } //if (!detalle[col].toString().trim().equals("2"))
            
        //Columna 2; Longitud 8; Tipo Num\u00e9rico Entero Positivo; Requerido SI; Rango 1-99999999
        col = 1;
        if (!validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, 1, 99999999))
            NumErrores++;
        else
        {
            try
            {
                long numreg = Long.parseLong(detalle[col].toString());
                if (plinea != numreg)
                {
                    Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo. ("+detalle[col].toString().trim()+")\n";
                    NumErrores++;
                } //if (plinea != numreg)
                numreg = 0;
            } //try
            catch(Exception ec)
            {
                Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" Se encontraron errores en el campo \"Consecutivo del archivo\": "+ec.getMessage()+"\n";
                NumErrores++;
            } //catch(Exception ec)
        } //else !validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, 1, 99999999)

        //Columna 3; Longitud 1; Tipo Num\u00e9rico Entero Catalogado; Requerido SI; *IDENTIFICADOR;
        col = 2;
        if (!CParamVal.BuscaClave("CIdentif.cat", detalle[col].toString().trim()))
        {
            Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  El valor del campo \"Clave de identificador\", debe ser 1(para nombre y domicilio separado) o 2(para nombre y domicilio no separado). ("+detalle[col].toString()+")\n";
            NumErrores++;
        } //if (!CParamVal.BuscaClave("CIdentif.cat", detalle[col].toString().trim()))
        else
        	cveidentificador = Integer.parseInt(detalle[col].toString().trim());
        
        //Columna 4; Longitud 13; Tipo Alfanum\u00e9rico; Requerido SI
        col = 3;
        vRfc = "";
        vRfc = detalle[col].toString().trim();
        if (!vRfc.equals("") && vRfc.length() != 0) 
        {
            if  (vRfc.length() > 13) 
            {
                Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" El RFC debe contener una longitud entre 1 y 13 caracteres.("+String.valueOf(vRfc.length())+")\n";
                NumErrores++;
            }
        } //if (!vRfc.equals(""))
        else
        {
            Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" El RFC es un dato requerido.("+vRfc+")\n";
            NumErrores++;
        } //if (!vRfc.equals(""))
        
        //Columna 5; Longitud 18; Tipo Alfanum\u00e9rico
        col = 4;
        if (detalle[col].toString().trim().length() > 18)
        {
            Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  El campo CURP no debe contener una longitud mayor a 18 posiciones. ("+vCurp+")\n"; //Error en archivo
            NumErrores++;
        } //if (detalle[col].toString().trim().length() > 18)

        //Columna 6; Longitud 150; Tipo Alfanum\u00e9rico; Requerido SI
        //Con cveidentificador = 1 se separa en nombre(50), apellido paterno(50) y apellido materno(50)
        col = 5;
        if (detalle[col].toString().trim().length() == 0)
        {
            Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" El valor del campo \"Nombre\" debe tener informaci\u00f3n.\n";
            NumErrores++;
        } //if (detalle[col].toString().trim().length() == 0)
        else if (!validaTextos(detalle[col].toString(), plinea, col+1, true, 150, "@ \u00b4%#!.$-+&\u00a1()=\u00bf?*\u00d1\u00f1", (byte)0))
        {
            Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" El valor del campo \"Nombre\" debe tener una longitud m\u00e1xima de 150 posiciones.\n";
            NumErrores++;
        } //if (!validaTextos(detalle[col].toString(), plinea, col+1, true, 150, "@ \u00b4%#!.$-+&\u00a1()=\u00bf?*\u00d1\u00f1", (byte)0))
        String nombres = detalle[col].toString();
        if ( cveidentificador == 1 )
        {
        	if ( nombres.length() < 150 )
        	{
                Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  El valor del campo \"NOMBRE\" debe tener longitud m\u00e1xima de 150 caracteres.\n";  //Error en archivo
                NumErrores++;
        	}
        	else if (nombres.substring(0,50).trim().length() == 0)
        	{
                Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" En la posici\u00f3n 1 a 50 el Nombre es requerido.\n";
                NumErrores++;
        	} //else if (nombres.substring(0,50).trim().length() == 0)
        	else if (nombres.substring(50,100).trim().length() == 0)
        	{
                Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" En la posici\u00f3n 51 a 100 el Apellido Paterno es requerido.\n";
                NumErrores++;
        	} //else if (nombres.substring(50,100).trim().length() == 0)
        	else if (nombres.substring(100,150).trim().length() == 0)
        	{
                Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" En la posici\u00f3n 101 a 150 el Apellido Materno es requerido.\n";
                NumErrores++;
        	}   //else if (nombres.substring(100,150).trim().length() == 0)         	
        } // if ( cveidentificador == 1 )
        nombres = null;

        
        //Columna 7; Domicilio; Tipo Alfanum\u00e9rico; Requerido SI
        col = 6;
        String tempEjercicio = getTempEjercicio();
        if (detalle[col].toString().trim().length() == 0)
        {
            Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  El valor del campo \"Domicilio\" debe tener informaci\u00f3n.\n";
            NumErrores++;
        } //if (detalle[col].toString().trim().length() == 0)
        else if (tempEjercicio.equals("2005") || tempEjercicio.equals("2006") || tempEjercicio.equals("2007")) 
        {
        	if (detalle[col].toString().trim().length() > 160)
            {
                Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  El valor del campo \"Domicilio\" debe tener longitud m\u00e1xima de 160 posiciones.\n";
                NumErrores++;
            } //if (detalle[col].toString().trim().length() > 160)
            else if (!validaTextos(detalle[col].toString(), plinea, col+1, true, 160, "@ \u00b4%#!.$-+&\u00a1()=\u00bf?*\u00d1\u00f1", (byte)0))
            {
                NumErrores++;
            } //if (!validaTextos(detalle[col].toString(), plinea, col+1, true, 160, "@ \u00b4%#!.$-+&\u00a1()=\u00bf?*\u00d1\u00f1", (byte)0))
        	String domicilio = detalle[col].toString();
        	
        	if ( cveidentificador == 1 )
        	{
        		if ( domicilio.length() < 160) 
        		{
                    Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  La longitud del campo \"DOMICILIO\" debe tener longitud m\u00e1xima de 160 caracteres.\n";  //Error en archivo
                    NumErrores++;
        		}
        		else if (domicilio.substring(0,65).trim().length() == 0)
        		{
                    Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  El valor del campo \"Domicilio\" debe de estar separado.\n";
                    NumErrores++;
        		}
        		else if (domicilio.substring(89,154).trim().length() == 0)
        		{
                    Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  El valor del campo \"Domicilio\" debe de estar separado.\n";
                    NumErrores++;
        		}
        		else if (domicilio.substring(154,160).trim().length() == 0)
        		{
                    Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  El valor del campo \"Domicilio\" debe de estar separado.\n";
                    NumErrores++;
        		}
        	}
        	domicilio = null;
        	
        } //else if (tempEjercicio.equals("2005") || tempEjercicio.equals("2006") || tempEjercicio.equals("2007"))  
        else
        {
        	// Valida la informaci\u00f3n del domicilio por separado s\u00f3lo si cveidentificador = 1
            if (cveidentificador == 1)
            {
                String domicilio = detalle[col].toString();
                String LsTempEjercicio = getTempEjercicio();
                
                if (LsTempEjercicio.equals("2005") == false && LsTempEjercicio.equals("2006") == false
                    && LsTempEjercicio.equals("2007") == false)
                {
                    //La longitud total del bloque 'Domicilio' debe ser de 295
                    if (domicilio.length() != 295)
                    {
                        Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" La longitud del campo DOMICILIO es inv\u00e1lida, ya que debe ser de 295 caracteres.\n";     //Error en archivo
                        NumErrores++;
                    } //if (domicilio.length() != 295)
                    //CALLE
                    else if (domicilio.substring(0,130).trim().length() == 0)
                    {
                        Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" En la posici\u00f3n 1 a 130 la calle es requerida.\n";
                        NumErrores++;
                    } //else if (domicilio.substring(0,130).trim().length() == 0)
                    //NUMERO_EXTERIOR
                    else if (domicilio.substring(131,142).trim().length() == 0)
                    {
                        Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" En la posici\u00f3n 131 a 142 el N\u00famero Exterior es requerido.\n";
                        NumErrores++;
                    } //else if (domicilio.substring(131,142).trim().length() == 0)
                    //COLONIA
                    else if (domicilio.substring(155,219).trim().length() == 0)
                    {
                        Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" En la posici\u00f3n 155 a la 219 la Colonia es requerida.\n";
                        NumErrores++;
                    } //else if (domicilio.substring(155,219).trim().length() == 0)
                    //CODIGO_POSTAL
                    else if (domicilio.substring(220,225).trim().length() == 0)
                    {
                        Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" En la posici\u00f3n 220 a la 225 el C\u00f3digo Postal es requerido.\n";
                        NumErrores++;
                    } //else if (domicilio.substring(220,225).trim().length() == 0)
                    //MUNICIPIO
                    else if (domicilio.substring(226,275).trim().length() == 0)
                    {
                        Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" En la posici\u00f3n 226 a la 275 el Municipio es requerido.\n";
                        NumErrores++;
                    } //else if (domicilio.substring(226,275).trim().length() == 0)
                    //ENTIDAD_FEDERATIVA
                    else if (domicilio.substring(276,295).trim().length() == 0)
                    {
                        Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" En la posici\u00f3n 276 a la 295 la Entidad Federativa es requerida.\n";
                        NumErrores++;
                    } //else if (domicilio.substring(276,295).trim().length() == 0)
                } //if (LsTempEjercicio.equals("2005") == false && ...)
                else if ( domicilio.length() < 160) 
                {
                    Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  La longitud del campo DOMICILIO es inv\u00e1lida, ya que debe ser de 160 caracteres.\n";
                    NumErrores++;
                }	                
                else if (domicilio.substring(0,65).trim().length() == 0)
                {
                    Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  En la posici\u00f3n 1 a 65 la calle es requerida.\n";
                    NumErrores++;
                } //else if (domicilio.substring(0,65).trim().length() == 0) 
                else if (domicilio.substring(89,154).trim().length() == 0)
                {
                    Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  En la posici\u00f3n 90 a 154 la colonia es requerida.\n";
                    NumErrores++;
                }
                else if (domicilio.substring(154,160).trim().length() == 0)
                {
                    Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  En la posici\u00f3n 155 a 160 el c\u00f3digo postal es requerido.\n";
                    NumErrores++;
                }
            } //if (cveidentificador == 1)
        } //else tempEjercicio.equals("2005") || tempEjercicio.equals("2006") || tempEjercicio.equals("2007")
        
        //Columna 8; Longitud 40; Tipo Alfanum\u00e9rico; Requerido NO
        col = 7;
        if (detalle[col].toString().trim().length() > 40)
        {
            Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  El valor del campo \"No. de referencia / contrato\" debe tener longitud m\u00e1xima de 40 posiciones.\n";
            NumErrores++;
        } //if (detalle[col].toString().trim().length() > 40)
        else if (!validaTextos(detalle[col].toString(), plinea, col+1, false, 40, "@ \u00b4%#!.$-+&\u00a1()=\u00bf?*\u00d1\u00f1", (byte)0))
        {
            NumErrores++;
        } //if (!validaTextos(detalle[col].toString(), plinea, col+1, false, 40, "@ \u00b4%#!.$-+&\u00a1()=\u00bf?*\u00d1\u00f1", (byte)0))
            
        //Columna 9; Longitud 40; Tipo Alfanum\u00e9rico; Requerido NO
        col = 8;
        if (detalle[col].toString().trim().length() > 40)
        {
            Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  El valor del campo \"No. de registro del fideicomiso\" debe tener longitud m\u00e1xima de 40 posiciones.\n";
            NumErrores++;
        } //if (detalle[col].toString().trim().length() > 40)
        else if (!validaTextos(detalle[col].toString().trim(), plinea, col+1, false, 40, "@ \u00b4%#!.$-+&\u00a1()=\u00bf?*\u00d1\u00f1", (byte)0))
        {
            NumErrores++;
        } //if (!validaTextos(detalle[col].toString().trim(), plinea, col+1, false, 40, "@ \u00b4%#!.$-+&\u00a1()=\u00bf?*\u00d1\u00f1", (byte)0))

        //Columna 10; Tipo Numerico
        col = 9;
        if (!validaFormatoFloat(detalle[col].toString().trim(), plinea, "Inter\u00e9s nominal devengado en el ejercicio", col)) 
        {
            NumErrores++;
        }

        //Columna 11; Tipo Numerico
        col = 10;
        if (!validaFormatoFloat(detalle[col].toString().trim(), plinea, "Inter\u00e9s nominal pagado en el ejercicio", col)) 
        {
            NumErrores++;
        }
        
        //Columna 12; Tipo Numerico
        col = 11;
        if (!validaFormatoFloat(detalle[col].toString().trim(), plinea, "Inter\u00e9s moratorio devengado en el ejercicio", col)) 
        {
            NumErrores++;
        }

        //Columna 13; Tipo Numerico
        col = 12;
        if (!validaFormatoFloat(detalle[col].toString().trim(), plinea, "Inter\u00e9s moratorio pagado en el ejercicio", col)) 
        {
            NumErrores++;
        }

        //Columna 14; Tipo Numerico
        col = 13;
        if (!validaFormatoFloat(detalle[col].toString().trim(), plinea, "Inter\u00e9s real", col))
        {
            NumErrores++;
        }

        //Columna 15; Tipo Numerico
        col = 14;
        if (!validaFormatoFloat(detalle[col].toString().trim(), plinea, "Saldo del cr\u00e9dito al 31 de diciembre del periodo reportado", col))
        {
            NumErrores++;
        }

        //Columna 16; Tipo Numerico; Requerido seg\u00fan el ejercicio
        col = 15;
        String lsTempEjercicio = getTempEjercicio();
        if ( CAdminArchivos.ValidaEjercicio(lsTempEjercicio, "1") )
        {
            if (detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length() == 0) 
            {
                Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  El valor del campo \"Monto original del cr\u00e9dito hipotecario a la fecha de contrataci\u00f3n\" es un dato requerido.\n";
                NumErrores++;
            } //if (detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length() == 0) 
            else if (!validaFormatoFloat(detalle[col].toString().trim(), plinea, "Monto original del cr\u00e9dito hipotecario a la fecha de contrataci\u00f3n.", col))
            {
                NumErrores++;
            } //if (!validaFormatoFloat(detalle[col].toString().trim(), plinea, "Monto original del cr\u00e9dito hipotecario a la fecha de contrataci\u00f3n.", col))
        } //if ( CAdminArchivos.ValidaEjercicio(lsTempEjercicio, "1") )
        else
        {
            if (!(detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length() == 0)) 
            {
                if (!validaFormatoFloat(detalle[col].toString().trim(), plinea, "Monto original del cr\u00e9dito hipotecario a la fecha de contrataci\u00f3n.", col))
                {
                    NumErrores++;
                } //if (!validaFormatoFloat(detalle[col].toString().trim(), plinea, "Monto original del cr\u00e9dito hipotecario a la fecha de contrataci\u00f3n.", col))
            } //if (!(detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length() == 0)) 
        }

        //Columna 17; Fecha AAAAMMDD; Requerido seg\u00fan el ejercicio
        col = 16;
        lsTempEjercicio = getTempEjercicio();
        if ( CAdminArchivos.ValidaEjercicio(lsTempEjercicio, "1") )
        {
            if (detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length() == 0) 
            {
                Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  El valor del campo \"Fecha de contrataci\u00f3n del cr\u00e9dito\" es un dato requerido.\n";
                NumErrores++;
            } //if (detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length() == 0)
            else if (!validaFecha(detalle[col].toString().trim(), plinea, col+1, true, 0, 1000, 3000, 0, (byte)1, false, "0"))
            {
                Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  El valor del campo \"Fecha de contrataci\u00f3n del cr\u00e9dito\" debe tener una fecha v\u00e1lida en formato AAAMMDD.\n";
                NumErrores++;
            } //if (!validaFecha(detalle[col].toString().trim(), plinea, col+1, true, 0, 1000, 3000, 0, (byte)1, false, "0"))
        }//if ( CAdminArchivos.ValidaEjercicio(lsTempEjercicio, "1") )
        else
        {
            if (!(detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length() == 0)) 
            {
                if (!validaFecha(detalle[col].toString().trim(), plinea, col+1, true, 0, 1000, 3000, 0, (byte)1, false, "0"))
                {
                    Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  El valor del campo \"Fecha de contrataci\u00f3n del cr\u00e9dito\" debe tener una fecha v\u00e1lida en formato AAAMMDD.\n";
                    NumErrores++;
                } //if (!validaFecha(detalle[col].toString().trim(), plinea, col+1, true, 0, 1000, 3000, 0, (byte)1, false, "0"))
            } //if (!(detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length() == 0)) 
        }
        
        //Columna 18; Tipo Numerico; Requerido SI; Rango 0-100
        col = 17;
        if (!validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, 0, 100))
        {
            Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  El valor del campo \"Proporci\u00f3n deducible\" debe tener un valor entre 0 y 100.\n";
            NumErrores++;
        }   //if (!validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, 0, 100))
        else
        {
            int lintPorcDeduc = Integer.parseInt(detalle[col].toString().trim());
            if ( lintPorcDeduc < 0 || lintPorcDeduc > 100 )
            {
                Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  El valor del campo \"Proporci\u00f3n deducible\" debe tener un valor entre 0 y 100.\n";
                NumErrores++;
            }   //if (lintPorcDeduc < 0 || lintPorcDeduc > 100)
        }   //else !validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, 0, 100)

        //Columna 19; Longitud 295; Tipo Alfanum\u00e9rico; Requerido SI
        col = 18;
        
        tempEjercicio = getTempEjercicio();
        if (detalle[col].toString().trim().length() == 0)
        {
            Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  El valor del campo \"Domicilio\" debe tener informaci\u00f3n.\n";
            NumErrores++;
        } //if (detalle[col].toString().trim().length() == 0)
        else if (cveidentificador == 1)
        {
            String vDomicilio = detalle[col].toString();
            //La longitud total del bloque 'Domicilio' debe ser de 295
            if (vDomicilio.length() < 295)
            {
                Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" La longitud del campo DOMICILIO es inv\u00e1lida, ya que debe ser de 295 caracteres.\n";   //Error en archivo
                NumErrores++;
            } //if (vDomicilio.length() < 295) 
            //CALLE
            else if (vDomicilio.substring(0,130).trim().length() == 0)
            {
                Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" En la posici\u00f3n 1 a 130 la calle es requerida.\n";
                NumErrores++;
            } //else if (vDomicilio.substring(0,130).trim().length() == 0)
            //NUMERO_EXTERIOR
            else if (vDomicilio.substring(131,142).trim().length() == 0)
            {
                Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" En la posici\u00f3n 131 a 142 el N\u00famero Exterior es requerido.\n";
                NumErrores++;
            } //else if (vDomicilio.substring(131,142).trim().length() == 0)
            //COLONIA
            else if (vDomicilio.substring(155,219).trim().length() == 0)
            {
                Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" En la posici\u00f3n 155 a la 219 la Colonia es requerida.\n";
                NumErrores++;
            } //else if (vDomicilio.substring(155,219).trim().length() == 0)
            //CODIGO_POSTAL
            else if (vDomicilio.substring(220,225).trim().length() == 0)
            {  
                Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" En la posici\u00f3n 220 a la 225 el C\u00f3digo Postal es requerido.\n";
                NumErrores++;
            } //else if (vDomicilio.substring(220,225).trim().length() == 0)
            //MUNICIPIO
            else if (vDomicilio.substring(226,275).trim().length() == 0)
            {
                Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" En la posici\u00f3n 226 a la 275 el Municipio es requerido.\n";
                NumErrores++;
            } //else if (vDomicilio.substring(226,275).trim().length() == 0)
            //ENTIDAD_FEDERATIVA
            else if (vDomicilio.substring(276,295).trim().length() == 0)
            {
                Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" En la posici\u00f3n 276 a la 295 la Entidad Federativa es requerida.\n";
                NumErrores++;
            } //else if (vDomicilio.substring(276,295).trim().length() == 0)
        } //else if (cveidentificador == 1)

        //Columnas 20 a 22
        validarCols19a21(plinea, col);

        setTempMensaje(Mensaje);
        return 1;
    } //validarDetalleHipotecarios()
}
