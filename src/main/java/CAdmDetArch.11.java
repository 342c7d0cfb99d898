import java.util.Calendar;

public class CAdmDetArch
{
	private String      Mensaje           = "";
	private int         TipoArchivo       = 0;
	private byte        NumError          = -1;
	private long        numcabecera       = 0;
	private long        numdetalle        = 0;
	private long        numsumario        = 0;
	private long        numDomicilios     = 0;
	private String      ConsecutivoArchivo = "";
    private String      IdentificadorInstitucion = "";
    private String		Ejercicio = "";
    public String       lsCertificado2 = "";
	public String      lsMensaje = "";
        public static String lsEjercicio = "";
        public static String lsSeccion = "";
        private boolean validaTasaPromNom(String valor, int linea)
	{
		String entero  = "";
		String decimal = "";

		if(valor.length() > 6)
		{
			Mensaje += "Linea: "+linea+" Columna: 27 " +
					   "El valor de tasa promedio nominal " +
					   "excede el número de caracteres permitidos (6).\n";
			return false;
		}


		if(valor.indexOf('.')<0)
		{
			Mensaje += "Linea: "+linea+" Columna: 27 " +
					   "No se encontro valor decimal valido en la tasa " +
					   "promedio nominal \n";
			return false;
		}

		if(!validaNumericos(valor.substring(0,valor.indexOf('.')),linea,27,true,0,999))
		{
			Mensaje += "Linea: "+linea+" Columna: 27 " +
					   "No se encontro un valor decimal valido " +
					   "en la columna 'tasa promedio nominal'\n";
			return false;
		}

		if(valor.substring(valor.indexOf('.')+1,valor.length()).length()!=2)
		{
			Mensaje += "Linea: "+linea+" Columna: 27 " +
					   "El valor decimal debe ser de 2 posiciones " +
					   "en la columna 'tasa promedio nominal'\n";
			return false;
		}

		if(!validaNumericos(valor.substring(valor.indexOf('.')+1,valor.length()),linea,27,true,0,99))
		{
			Mensaje += "Linea: "+linea+" Columna: 27 " +
					   "No se encontro un valor decimal valido " +
					   "en la columna 'tasa promedio nominal'\n";
			return false;
		}

		return true;
	}	//validaTasaPromNom

	// Splits a fixed-width line into its fields according to the record type;
	// returns null if the line is too short for the type.
	private String[] cargaValoresLongitud(String pLinea,byte pTipo)
	{
	    String[] resultado = null;
	    try
	    {
		    if(pTipo==1)
		    {
				resultado = new String[9];
				resultado[0]= pLinea.substring(0,1);       //Tipo de Registro [1]
				resultado[1]= pLinea.substring(1,9);       //Tipo de información [8]
				resultado[2]= pLinea.substring(9,12);      //Registro de movimiento [3]
				resultado[3]= pLinea.substring(12,20);     //Cveemisora [8]
				resultado[4]= pLinea.substring(20,24);     //Cveemisión [4]
				resultado[5]= pLinea.substring(24,36);     //NumSerie [12]
				resultado[6]= pLinea.substring(36,38);     //Deuda estructurada  [2]
				resultado[7]= pLinea.substring(38,39);     //Criterio de colocación _ Plazo [1]
				resultado[8]= pLinea.substring(39,604);    //Filler [565]
			}
			else if(pTipo==2)
			{
		        resultado = new String[7];
				resultado[0]= pLinea.substring(0,1);       //Tipo de Registro [1]
				resultado[1]= pLinea.substring(1,9);       //Tipo de información [8]
				resultado[2]= pLinea.substring(9,12);      //Registro de movimiento [3]
				resultado[3]= pLinea.substring(12,20);     //Cveemisora [8]
				resultado[4]= pLinea.substring(20,24);     //Cveemisión [4]
				resultado[5]= pLinea.substring(24,36);     //NumSerie [12]
				resultado[6]= pLinea.substring(36,604);    //Filler [568]
			}
                        else if(pTipo==18)
			{
				resultado = new String[8];
				resultado[0]= pLinea.substring(0,1);        //Tipo de Registro [1]
				resultado[1]= pLinea.substring(1,9);        //Tipo de información [8]
				resultado[2]= pLinea.substring(9,12);       //Registro de movimiento [3]
				resultado[3]= pLinea.substring(12,20);      //Cveemisora [8]
				resultado[4]= pLinea.substring(20,24);      //Cveemisión [4]
				resultado[5]= pLinea.substring(24,36);      //NumSerie [12]
                                resultado[6]= pLinea.substring(36,37);     //Indicador [1]
				resultado[7]= pLinea.substring(37,604);    //Filler [567]
			}
			else if(pTipo==19)
			{
		        resultado = new String[7];
				resultado[0]= pLinea.substring(0,1);       //Tipo de Registro [1]
				resultado[1]= pLinea.substring(1,9);       //Tipo de información [8]
				resultado[2]= pLinea.substring(9,12);      //Registro de movimiento [3]
				resultado[3]= pLinea.substring(12,20);     //Cveemisora [8]
				resultado[4]= pLinea.substring(20,24);     //Cveemisión [4]
				resultado[5]= pLinea.substring(24,36);     //NumSerie [12]
				resultado[6]= pLinea.substring(36,604);    //Filler [568]
			}
			else if(pTipo==3)
		    {
		        resultado = new String[30];
				resultado[0]=pLinea.substring(0,1);       //Tipo de registo [1]
				resultado[1]=pLinea.substring(1,9);       //Tipo de información [8]
				resultado[2]=pLinea.substring(9,10);      //Registro de Movimiento [1]
				resultado[3]=pLinea.substring(10,23);     //Clave emisora [13]
				resultado[4]=pLinea.substring(23,41);     //Nombre del emisor [18]
				resultado[5]=pLinea.substring(41,191);    //Domicilio del emisor [150]
				resultado[6]=pLinea.substring(191,192);   //Naturaleza de la deuda
				resultado[7]=pLinea.substring(192,232);   //Emisión de deuda
				resultado[8]=pLinea.substring(232,249);   //Valor nominal
				resultado[9]=pLinea.substring(249,250);   //Clave de moneda
				resultado[10]=pLinea.substring(250,267);  //Monto de la emisión
				resultado[11]=pLinea.substring(267,284);  //Clave de la emisora AA+
				resultado[12]=pLinea.substring(284,301);  //Clave de la emisora AA
				resultado[13]=pLinea.substring(301,318);  //Clave de la emisora AA-
				resultado[14]=pLinea.substring(318,335);  //Clave de la emisora HR AA+
				resultado[15]=pLinea.substring(335,352);  //Clave de la emisora HR AA
				resultado[16]=pLinea.substring(352,369);  //Clave de la emisora
				resultado[17]=pLinea.substring(369,386);  //Clave de la emisora HR AA-
				resultado[18]=pLinea.substring(386,403);  //Clave de la emisora mxAA
				resultado[19]=pLinea.substring(403,420);  //Clave de la emisora mxA
				resultado[20]=pLinea.substring(420,437);  //Clave de la emisora mxA-
				resultado[21]=pLinea.substring(437,454);  //Clave de la emisora mxAAA
				resultado[22]=pLinea.substring(454,471);  //Clave de la emisora mxAA+
				resultado[23]=pLinea.substring(471,488);  //Clave de la emisora mxAA
				resultado[24]=pLinea.substring(488,505);  //Clave de la emisora mxAA-
				resultado[25]=pLinea.substring(505,522);  //Clave de la emisora mxA+
				resultado[26]=pLinea.substring(522,528);  //Fecha de aut emisión
				resultado[27]=pLinea.substring(528,529);  //Tipo de emisión
				resultado[28]=pLinea.substring(529,549);  //Número de la inscripción
				resultado[29]=pLinea.substring(549,604);  //Filler
		    }
		    else if(pTipo==4)
		    {
		        resultado = new String[20];
				resultado[0]=pLinea.substring(0,1);        //Tipo de registo [1]
				resultado[1]=pLinea.substring(1,9);        //Tipo de información [8]
				resultado[2]=pLinea.substring(9,10);       //Registro de Movimiento [1]
				resultado[3]=pLinea.substring(10,23);      //Clave emisora [13]
				resultado[4]=pLinea.substring(23,41);      //Nombre del emisor [18]
				resultado[5]=pLinea.substring(41,191);     //Domicilio del emisor [150]
				resultado[6]=pLinea.substring(191,351);    //Nombre del representante legal.      160
				resultado[7]=pLinea.substring(351,391);    //Correo electrónico del representante.    40
				resultado[8]=pLinea.substring(391,431);    //Contacto receptor de avisos.     40
				resultado[9]=pLinea.substring(431,432);    //Tipos de Moneda. 1
				resultado[10]=pLinea.substring(432,443);   //Promedio Saldo de Activos Líquidos
				resultado[11]=pLinea.substring(443,454);    //Saldo diario en Activos Líquidos del 1 al 5.
				resultado[12]=pLinea.substring(454,465);   //Promedio Saldo de Activos Líquidos
				resultado[13]=pLinea.substring(465,476);   //Saldo de Activos Financieros.
				resultado[14]=pLinea.substring(476,487);   //Saldo de Activos Financieros
				resultado[15]=pLinea.substring(487,498);   //Total de Activos Financieros.
				resultado[16]=pLinea.substring(498,509);    //Amortizaciones de Dif. Certcp.
				resultado[17]=pLinea.substring(509,517);   //Anexo de Información Estadística
				resultado[18]=pLinea.substring(517,520);  //Contador.(Días de anexo estadístico)
				resultado[19]=pLinea.substring(520,680);  //Filler 160
		    }
		    else if(pTipo==5)
		    {
		        resultado = new String[4];
				resultado[0]=pLinea.substring(0,1);       //Tipo de registo [1]
				resultado[1]=pLinea.substring(1,9);       //Tipo de información [8]
				resultado[2]=pLinea.substring(9,17);      //Registro de Movimiento [8]
				resultado[3]=pLinea.substring(17,604);    //Filler
			}
			else if(pTipo==6)
		    {
		        resultado = new String[3];
				resultado[0]=pLinea.substring(0,1);       //Tipo de registo [1]
				resultado[1]=pLinea.substring(1,9);       //Tipo de información [8]
				resultado[2]=pLinea.substring(9,17);      //Registro de Movimiento [8]
			}
			else if(pTipo==7)
		    {
				resultado = new String[7];
				resultado[0]=pLinea.substring(0,1);       //Tipo de registo [1]
				resultado[1]=pLinea.substring(1,9);       //Tipo de información [8]
				resultado[2]=pLinea.substring(9,17);      //Registro de Movimiento [8]
				resultado[3]=pLinea.substring(17,57);     //Identificador de valores
				resultado[4]=pLinea.substring(57,70);     //Fecha de la cotización
				resultado[5]=pLinea.substring(70,230);    //Calificadores de la emisión
				resultado[6]=pLinea.substring(230,604);   //Filler
			}
			else if(pTipo==8)
		    {
				resultado = new String[6];
				resultado[0]=pLinea.substring(0,1);       //Tipo de registo [1]
				resultado[1]=pLinea.substring(1,9);       //Tipo de información [8]
				resultado[2]=pLinea.substring(9,17);      //Registro de Movimiento [8]
				resultado[3]=pLinea.substring(17,18);     //Tipo garantía
				resultado[4]=pLinea.substring(18,26);     //Tipo garantía
				resultado[5]=pLinea.substring(26,604);    //Filler
			}
			else if(pTipo==9)
		    {
				resultado = new String[6];
				resultado[0]=pLinea.substring(0,1);       //Tipo de registo [1]
				resultado[1]=pLinea.substring(1,9);       //Tipo de información [8]
				resultado[2]=pLinea.substring(9,17);      //Registro de Movimiento [8]
				resultado[3]=pLinea.substring(17,18);     //Tipo representante comun
				resultado[4]=pLinea.substring(18,26);     //Tipo representante comun
				resultado[5]=pLinea.substring(26,604);    //Filler
		    }
			else if(pTipo==10)
		    {
				resultado = new String[30];
				resultado[0]=pLinea.substring(0,1);       //Tipo de registo [1]
				resultado[1]=pLinea.substring(1,9);       //Tipo de información [8]
				resultado[2]=pLinea.substring(9,10);      //Registro de Movimiento [1]
				resultado[3]=pLinea.substring(10,23);     //Clave emisora [13]
				resultado[4]=pLinea.substring(23,41);     //Nombre del emisor [18]
				resultado[5]=pLinea.substring(41,191);    //Domicilio del emisor [150]
				resultado[6]=pLinea.substring(191,192);   //Naturaleza de la deuda
				resultado[7]=pLinea.substring(192,232);   //Emisión de deuda
				resultado[8]=pLinea.substring(232,251);   //Valor nominal
				resultado[9]=pLinea.substring(251,270);   //Monto la emisión
				resultado[10]=pLinea.substring(270,289);  //Monto la emisión U.D.I.
				resultado[11]=pLinea.substring(289,306);  //Clave de la emisora AA+
				resultado[12]=pLinea.substring(306,323);  //Clave de la emisora AA
				resultado[13]=pLinea.substring(323,340);  //Clave de la emisora AA-
				resultado[14]=pLinea.substring(340,357);  //Clave de la emisora HR AA+
				resultado[15]=pLinea.substring(357,374);  //Clave de la emisora HR AA
				resultado[16]=pLinea.substring(374,393);  //Clave de la emisora HR AA-
				resultado[17]=pLinea.substring(393,412);  //Clave de la emisora mxAA
				resultado[18]=pLinea.substring(412,431);  //Clave de la emisora mxA
				resultado[19]=pLinea.substring(431,450);  //Clave de la emisora mxA-
				resultado[20]=pLinea.substring(450,469);  //Clave de la emisora mxAAA
				resultado[21]=pLinea.substring(469,488);  //Clave de la emisora mxAA+
				resultado[22]=pLinea.substring(488,507);  //Clave de la emisora mxAA
				resultado[23]=pLinea.substring(507,526);  //Clave de la emisora mxAA-
				resultado[24]=pLinea.substring(526,545);  //Clave de la emisora mxA+
				resultado[25]=pLinea.substring(545,564);  //Clave de la emisora mxA
				resultado[26]=pLinea.substring(564,583);  //Clave de la emisora AAA
				resultado[27]=pLinea.substring(583,602);  //Clave de la emisora AA+
				resultado[28]=pLinea.substring(602,603);  //Tipo de UDI
				resultado[29]=pLinea.substring(603,604);  //Filler
		    }
			else if(pTipo==11)
		    {
				resultado = new String[7];
				resultado[0]=pLinea.substring(0,1);       //Tipo de registo [1]
				resultado[1]=pLinea.substring(1,9);       //Tipo de información [8]
				resultado[2]=pLinea.substring(9,17);      //Registro de Movimiento [8]
				resultado[3]=pLinea.substring(17,57);     //Identificador de la emisión
				resultado[4]=pLinea.substring(57,70);     //Fecha de amortización
				resultado[5]=pLinea.substring(70,365);    //Concepto o descripción
				resultado[6]=pLinea.substring(365,604);    //Filler
		    }
			else if(pTipo==12)
		    {
				resultado = new String[9];
				resultado[0]=pLinea.substring(0,1);       //Tipo de registo [1]
				resultado[1]=pLinea.substring(1,9);       //Tipo de información [8]
				resultado[2]=pLinea.substring(9,10);      //Registro de Movimiento [1]
				resultado[3]=pLinea.substring(10,23);     //Clave emisora [13]
				resultado[4]=pLinea.substring(23,41);     //Nombre del emisor [18]
				resultado[5]=pLinea.substring(41,191);    //Domicilio del emisor [150]
				resultado[6]=pLinea.substring(191,192);   //Naturaleza de la deuda
				resultado[7]=pLinea.substring(192,232);   //Emisión de deuda
                                resultado[8]=pLinea.substring(232,604);    //Filler [372]
		    }
			else if(pTipo==13)
		    {
                String ejercicio2 = getTempEjercicio();
                if (Utilerias.ejercicioAuxiliarValido(ejercicio2))
                {
                    resultado = new String[11];
                    resultado[0]= pLinea.substring(0,1); //Tipo de registro [1]
                    resultado[1]= pLinea.substring(1,9); //Tipo de información [8]
                    resultado[2]= pLinea.substring(9,17); //Registro de movimiento [8]
                    resultado[3]= pLinea.substring(17,36); //Área del emisor [19]
                    resultado[4]= pLinea.substring(36,53); //Amoneda [17]
                    resultado[5]= pLinea.substring(53,72); //TIIE-182 días [19]
                    resultado[6]= pLinea.substring(72,91); //TIIE a fecha cálculo [19]
                    resultado[7]= pLinea.substring(91,108); //INPC [17]
                    resultado[8]= pLinea.substring(108,127); //Cetes 28 días [19]
                    resultado[9]= pLinea.substring(127,144); //Cetes 91 días [17]
                    resultado[10]= pLinea.substring(144,604); //Filler [460]
                }
                else
                {
                    resultado = new String[6];
                    resultado[0]= pLinea.substring(0,1); //Tipo de registro [1]
                    resultado[1]= pLinea.substring(1,9); //Tipo de información [8]
                    resultado[2]= pLinea.substring(9,17); //Registro de movimiento [8]
                    resultado[3]= pLinea.substring(17,36); //Área del emisor [19]
                    resultado[4]= pLinea.substring(36,53); //Amoneda [17]
                    resultado[5]= pLinea.substring(53,604); //Filler [551]
		        }
		    }
                        else if(pTipo==14)
		    {
				resultado = new String[7];
				resultado[0]=pLinea.substring(0,1);       //Tipo de registo [1]
				resultado[1]=pLinea.substring(1,9);       //Tipo de información [8]
				resultado[2]=pLinea.substring(9,17);      //Registro de Movimiento [8]
				resultado[3]=pLinea.substring(17,25);     //Código cartera
				resultado[4]=pLinea.substring(25,26);     //Tipo forma de valores
				resultado[5]=pLinea.substring(26,34);     //Código fundacion
				resultado[6]=pLinea.substring(34,604);    //Filler
		    }
                        else if(pTipo==15)
                    {
				resultado = new String[21];
                                resultado[0]=pLinea.substring(0,1);        //Tipo de registo [1]
				resultado[1]=pLinea.substring(1,9);        //Tipo de información [8]
				resultado[2]=pLinea.substring(9,10);       //Registro de Movimiento [1]
				resultado[3]=pLinea.substring(10,23);     //Clave emisora [13]
				resultado[4]=pLinea.substring(23,41);     //Nombre del emisor [18]
				resultado[5]=pLinea.substring(41,191);    //Domicilio del emisor [150]
				resultado[6]=pLinea.substring(191,192);   //Naturaleza de la deuda
				resultado[7]=pLinea.substring(192,232);   //Emisión de deuda
				resultado[8]=pLinea.substring(232,251);   //Valor nominal
				resultado[9]=pLinea.substring(251,270);   //Monto la emisión
				resultado[10]=pLinea.substring(270,289);  //Monto la emisión U.D.I.
                                resultado[11]=pLinea.substring(289,308);  //Tipo de UDI
				resultado[12]=pLinea.substring(308,325);  //Clave de la emisora AA+
				resultado[13]=pLinea.substring(325,342);  //Clave de la emisora AA
				resultado[14]=pLinea.substring(342,361);  //Clave de la emisora AA-
				resultado[15]=pLinea.substring(361,380);  //Clave de la emisora HR AA+
				resultado[16]=pLinea.substring(380,397);  //Clave de la emisora HR AA
				resultado[17]=pLinea.substring(397,416);  //Clave de la emisora HR AA-
				resultado[18]=pLinea.substring(416,433);  //Clave de la emisora mxAA
				resultado[19]=pLinea.substring(433,452);  //Clave de la emisora mxA
				resultado[20]=pLinea.substring(452,604);  //Filler
			}
                        else if(pTipo==16)
                    {
                        String TempEjercicio =  getTempEjercicio();
                        int newTempEjercicio = Integer.parseInt(TempEjercicio);
                        if(newTempEjercicio  <= 2015)
                        {
                                resultado = new String[19];
                        }
                        else
                        {
                                resultado = new String[22];
                        }

                                resultado[0]=pLinea.substring(0,1);        //Tipo de registo [1]
				resultado[1]=pLinea.substring(1,9);        //Tipo de información [8]
				resultado[2]=pLinea.substring(9,10);       //Registro de Movimiento [1]
				resultado[3]=pLinea.substring(10,23);      //Clave de Intermediario Emisor [13]
				resultado[4]=pLinea.substring(23,41);      //Nombre del Intermediario Emisor [18]
				resultado[5]=pLinea.substring(41,191);     //Domicilio del Intermediario. [150]
				resultado[6]=pLinea.substring(191,486);    //Denominacion de Intermediario [295]
				resultado[7]=pLinea.substring(486,526);    //Numero de la autorizacion [40]
				resultado[8]=pLinea.substring(526,566);    //Pertece a un grupo financiero [40]
				resultado[9]=pLinea.substring(566,577);    //Pertece a un grupo financiero [11]
				resultado[10]=pLinea.substring(577,588);   //CCFE2_11 [11]
				resultado[11]=pLinea.substring(588,599);   //Total de activos  [11]
				resultado[12]=pLinea.substring(599,610);   //Total de activos Extranjeros  [11]
				resultado[13]=pLinea.substring(610,621);   //Total de Activos Financieros  [11]
				resultado[14]=pLinea.substring(621,632);   //Total de Pasivos.  [11]
				resultado[15]=pLinea.substring(632,643);   //Total de Pasivos Extranjeros. [11]
				resultado[16]=pLinea.substring(643,651);   //Anexo de la Informacion Estadistica [8]
				resultado[17]=pLinea.substring(651,654);   //Contador.(Días de anexo estadístico)   [3]
				resultado[18]=pLinea.substring(654,949);  //Filler 295
                                if(newTempEjercicio  >= 2016)
                                {
                                          resultado[19]=pLinea.substring(949,950);  //Contador.Tipo de moneda de cifra fuente   [1]
                                          resultado[20]=pLinea.substring(950,951);  //Contador.Regimen societario  [1]
                                          resultado[21]=pLinea.substring(951,952);  //Contador.Entidad federativa   [1]
                                }
                    }
	    }
	    catch(Exception ec){ resultado = null; }
	    return resultado;
	}	//cargaValoresLongitud

    private boolean validaCaracterSeparacion(String pValor,int pnumLinea)
    {
	    //La línea debe terminar con '|' (pipe)
        if(!pValor.substring(pValor.length()-1,pValor.length()).equals("|"))
        {
             Mensaje = "Línea: "+pnumLinea+"  La línea debe terminar con el caracter (|) pipe. "+
	                               "("+pValor.substring(pValor.length()-1,pValor.length())+")";
             return false;
	}
        return true;
    }


	public String 	getMensaje()       { return Mensaje; }
	public byte		getError()         { return NumError; }
	public long     getNumCabeceras()  { return numcabecera; }
	public long     getNumDetalles()   { return numdetalle;  }
	public long     getNumSumarios()   { return numsumario;  }
	public long     getNumDomicilios() { return numDomicilios;  }
	public long     getTipoArchivo()   { return TipoArchivo; }
    public void		setConsecutivoArchivo(String pvalor){ ConsecutivoArchivo=pvalor; }
    public void		setIdentificadorInstitucion(String pvalor){ IdentificadorInstitucion=pvalor; }
    public void		setEjercicio(String pvalor){ Ejercicio=pvalor; }
    public void         setCertificado(String Certificado)   { lsCertificado2 = Certificado; }
    public String       getCertificado()   { return lsCertificado2; }

    // Formats the date as dd/MM/yyyy
    private final static String getStringDate(Calendar calendarValue)
    {
        String day = "";
        String month;
        String year;

        day = day + calendarValue.get(Calendar.DATE);
        if(day.length() < 2)
        {
            day = "0" + day;
        }
        month = "" + (calendarValue.get(Calendar.MONTH) + 1);
        if(month.length() < 2)
        {
            month = "0" + month;
        }
        year = "" + calendarValue.get(Calendar.YEAR);
        int cont1;
        if(year.length() < 4){ for(cont1 = 0; cont1 <= 4 - year.length(); cont1++){ year = "0" + year; } }
        return day + "/" + month + "/" + year;
    }
	public void         setTempMensaje(String Mensaje) {   lsMensaje = "";   lsMensaje = Mensaje;   }
        public String       geTemptMensaje()   {   return lsMensaje;   }
        public static void         setTempEjercicio(String Ejercicio) {   lsEjercicio = Ejercicio;   }
        public static String       getTempEjercicio()   {   return lsEjercicio;   }

        public static void         setTempSeccion(String Seccion) {   lsSeccion = Seccion;   }
        public String       getTempSeccion()   {   return lsSeccion;   }

} //CAdmDetArch
