public class CAdmDetArch {

    private String Mensaje = "";

  private int TipoArchivo = 0;

    private byte NumError = -1;

    private String[] detalle = null;

    private String[] cabecera = null;

	private int valorRetorno = 0;

/**************************************************************************************************************************************************************************************
 *  Nombre      : defineTipoDetalle
 *  Return      : 1 si el registro es válido, 0 en caso contrario
 *  Parámetros  : pValor, pnumLinea
 *  Descripcion : Verifica que el tipo de registro sea correcto y que la cantidad de columnas sea correcto
 **************************************************************************************************************************************************************************************/
	private int defineTipoDetalle(String pValor, int pnumLinea){
		valorRetorno = 0;
		detalle = null;
		NumError = -1;

		/***************************************** Archivo delimitado por '|' *********************************************************/
		if(TipoArchivo==1){
			if(!validaCaracterSeparacion(pValor, pnumLinea))
				return valorRetorno;
			detalle = cargaValores(pValor,"|");
		    if(detalle.length==30){
		    	valorRetorno = 1;
		    }else if(detalle.length==7)
		    	valorRetorno = 1;
		    else if(detalle.length==4 && !cabecera[4].toString().equals("2007"))
		    	valorRetorno = 1;
		    else if(detalle.length==6 && cabecera[4].toString().equals("2007"))
		    	valorRetorno = 1;

		    else	{
		    	Mensaje+="Línea: "+pnumLinea+"  "+"El número de columnas es inválida. ("+detalle.length+")\n";
		    }
		}
		/*********************************** Archivo de longitud fija ******************************************************/
		else if(TipoArchivo==2){
			if(pValor.length()==604)
			{
				if(pValor.substring(0,1).equals("2"))//Registro 002
				{
					detalle = cargaValoresLongitud(pValor, (byte) 3);
					valorRetorno = 1;
				}
				else if(pValor.substring(0,1).equals("3"))//Registro 003
				{
					detalle = cargaValoresLongitud(pValor, (byte) 7);
					valorRetorno = 1;
				}
				else if(pValor.substring(0,1).equals("9"))//Registro 009
				{
					if(cabecera[4].toString().equals("2007")){
						detalle = cargaValoresLongitud(pValor, (byte) 9);
						valorRetorno = 1;
					}
					else{
						detalle = cargaValoresLongitud(pValor, (byte) 5);
						valorRetorno = 1;
					}
				}
				else
					Mensaje+="\nLínea: "+pnumLinea+"  "+"No fue posible determinar el tipo de registro, primer campo inválido. ("+pValor.substring(0,1)+")\n";
			}
			else
				Mensaje+="\nLínea: "+pnumLinea+"  "+"La longitud es inválida. ("+pValor.length()+")\n";
		}

		/*********************************** Archivo delimitado por '|' *******************************************/
		else if(TipoArchivo==3)
		{
			if(!validaCaracterSeparacion(pValor, pnumLinea))
				return valorRetorno;

			detalle = cargaValores(pValor,"|");

			if(detalle.length==20 && !cabecera[4].toString().equals("2007") && !cabecera[4].toString().equals("2006") && !cabecera[4].toString().equals("2007"))
				valorRetorno = 1;

			else if(detalle.length==20 && (cabecera[4].toString().equals("2007") || cabecera[4].toString().equals("2006") || cabecera[4].toString().equals("2007")))
				valorRetorno = 1;

		    else if(detalle.length==3 && !cabecera[4].toString().equals("2007"))
		    	valorRetorno = 1;

		    else if(detalle.length==6 && cabecera[4].toString().equals("2007"))
		    	valorRetorno = 1;

		    else if(detalle.length!=6 && cabecera[4].toString().equals("2007"))
		    {
		    	Mensaje+="Línea: "+pnumLinea+"  "+"El número de columnas es inválida para un Registro 2007. ("+detalle.length+")\n";
		    }

		    else{
		    	Mensaje+="Línea: "+pnumLinea+"  "+"El número de columnas es inválida. ("+detalle.length+")\n";
		    }
		}
		/*********************************** Archivo de longitud fija ******************************************************/
		else if(TipoArchivo==4){
			if(pValor.length()==680){
				detalle = cargaValoresLongitud(pValor, (byte) 4);
				valorRetorno = 1;
			}
			else if (cabecera[4].equals("2007") && pValor.length()==604){
				detalle = cargaValoresLongitud(pValor, (byte) 8);
				valorRetorno = 1;

			}
			else if(pValor.length()==17){
				detalle = cargaValoresLongitud(pValor, (byte) 6);
				valorRetorno = 1;
			}
			else
				Mensaje+="Línea: "+pnumLinea+"  "+"La longitud es inválida. ("+pValor.length()+")\n";
		}
		/*********************************** Intereses y Afores ******************************************************/
		else if(TipoArchivo==5)
		{
			if(!validaCaracterSeparacion(pValor, pnumLinea))
				return valorRetorno;

		    detalle = cargaValores(pValor,"|");
		    String AuxSeccion = getTempSeccion();

		    if((detalle.length==30 || detalle.length==7 || detalle.length==6) && (AuxSeccion.equals("I") || AuxSeccion.equals("A"))){
		    	valorRetorno = 1;
		    }
		    else
		    {
		    	if(AuxSeccion.equals("I"))
		    		Mensaje+="Línea: "+pnumLinea+" La longitud del detalle es inválida para un archivo de Intereses. ("+detalle.length+")\n";
		    	if(AuxSeccion.equals("A"))
		    		Mensaje+="Línea: "+pnumLinea+" La longitud del detalle es inválida para un archivo de Afores. ("+detalle.length+")\n";
		    }
		}
		/*********************************** Operaciones de Enajenación de Acciones ******************************************************/
	    else if(TipoArchivo==7)
	    {

	    	if(!validaCaracterSeparacion(pValor, pnumLinea))
				return valorRetorno;

	    	detalle = cargaValores(pValor,"|");
	    	String AuxSeccion = getTempSeccion();

	    	if((detalle.length == 11 || (detalle.length == 9) || detalle.length == 7 || detalle.length == 6) && AuxSeccion.equals("E"))
	    		valorRetorno = 1;
	    	else
	    	{
	    		Mensaje+="Línea: "+pnumLinea+" La longitud del detalle es inválida para un archivo de Enajenación de Acciones. ("+detalle.length+")\n";
	    	}
	    }

	    /*********************************** Sociedades de Inversion ******************************************************/
		else if(TipoArchivo==9)
		{
			if(!validaCaracterSeparacion(pValor, pnumLinea))
				return valorRetorno;
		    detalle = cargaValores(pValor,"|");
		    String AuxSeccion = getTempSeccion();

		    if((detalle.length==21 || detalle.length==7 || detalle.length==6) && (AuxSeccion.equals("S"))){
		    	valorRetorno = 1;
		    }
		    else
		    {
		    	Mensaje+="Línea: "+pnumLinea+" La longitud del detalle es inválida para un archivo de Sociedades de Inversión. ("+detalle.length+")\n";
		    }

		}
	    /*********************************** Creditos Hipotecarios ******************************************************/
	    else if(TipoArchivo==11)
	    {

	    	if(!validaCaracterSeparacion(pValor, pnumLinea))
				return valorRetorno;

	    	detalle = cargaValores(pValor,"|");
	    	String AuxSeccion = getTempSeccion();

	    	if ( Integer.parseInt(getTempEjercicio()) >= 2016 ){
	    		if((detalle.length ==  22 || (detalle.length == 6)) && AuxSeccion.equals("H"))
	    			valorRetorno = 1;
	    		else
	    		{
	    			Mensaje+="\nLínea: "+pnumLinea+" La longitud del detalle es inválida para un archivo de Créditos Hipotecarios. ("+detalle.length+")\n";
	    		}
	    	} else {
	    		if((detalle.length ==  19 || (detalle.length == 6)) && AuxSeccion.equals("H"))
	    			valorRetorno = 1;
	    		else
	    		{
	    			Mensaje+="\nLínea: "+pnumLinea+" La longitud del detalle es inválida para un archivo de Créditos Hipotecarios. ("+detalle.length+")\n";
	    		}
	    	}

	    }
		/*********************************** Intereses o Afores de longitud fija ******************************************************/
		else if(TipoArchivo==6)
		{
			String AuxSeccion = getTempSeccion();//Afores o Intereses

			if(pValor.length()==604)
			{
				if(pValor.substring(0,1).equals("2") && (AuxSeccion.equals("A") || AuxSeccion.equals("I")))//Registro 002
				{
					detalle = cargaValoresLongitud(pValor, (byte) 10);

					valorRetorno = 1;
				}
				else if(pValor.substring(0,1).equals("3") && (AuxSeccion.equals("A") || AuxSeccion.equals("I")))//Registro 003
				{
					detalle = cargaValoresLongitud(pValor, (byte) 11);
					valorRetorno = 1;
				}
				else if(pValor.substring(0,1).equals("9") && (AuxSeccion.equals("A") || AuxSeccion.equals("I")))//Registro 009
				{
					detalle = cargaValoresLongitud(pValor, (byte) 9);
					valorRetorno = 1;
				}
				else
					Mensaje+="\nLínea: "+pnumLinea+"  "+"No fue posible determinar el tipo de registro, primer campo inválido. ("+pValor.substring(0,1)+")\n";
			}
			else
				Mensaje+="\nLínea: "+pnumLinea+"  "+"La longitud es inválida para un Registro Detalle de Interes o Afores. ("+pValor.length()+")\n";
		}
		/*********************************** Operaciones de Enajenación de Acciones de longitud fija ******************************************************/
	    else if(TipoArchivo==8)
	    {
			String AuxSeccion = getTempSeccion();//Enajenaciones

			if(pValor.length()==604){

				if(pValor.substring(0,1).equals("2") && AuxSeccion.equals("E")){//Registro 002
					detalle = cargaValoresLongitud(pValor, (byte) 12);
					valorRetorno = 1;
				}
				else if(pValor.substring(0,1).equals("3") && AuxSeccion.equals("E")){//Registro 003
					detalle = cargaValoresLongitud(pValor, (byte) 11);
					valorRetorno = 1;
				}
				else if(pValor.substring(0,1).equals("4") && AuxSeccion.equals("E")){//Registro 004
					detalle = cargaValoresLongitud(pValor, (byte) 13);
					valorRetorno = 1;
				}
				else if(pValor.substring(0,1).equals("9") && AuxSeccion.equals("E")){//Registro 009
					detalle = cargaValoresLongitud(pValor, (byte) 14);
					valorRetorno = 1;
				}
				else{
					Mensaje+="\nLínea: "+pnumLinea+"  "+"No fue posible determinar el tipo de registro, primer campo inválido. ("+pValor.substring(0,1)+")\n";
				}
			}
			else{
				Mensaje+="\nLínea: "+pnumLinea+"  "+"La longitud es inválida para un Registro Detalle de Enajenación de Acciones. ("+pValor.length()+")\n";
			}
	    }
		/*********************************** Sociedades de Inversion de longitud fija ******************************************************/

	    else if(TipoArchivo==10)
	    {
			String AuxSeccion = getTempSeccion();//Sociedades de Inversion

			if(pValor.length()==604){

				if(pValor.substring(0,1).equals("2") && AuxSeccion.equals("S")){//Registro 002
					detalle = cargaValoresLongitud(pValor, (byte) 15);
					valorRetorno = 1;
				}
				else if(pValor.substring(0,1).equals("3") && AuxSeccion.equals("S")){//Registro 003
					detalle = cargaValoresLongitud(pValor, (byte) 11);
					valorRetorno = 1;
				}
				else if(pValor.substring(0,1).equals("9") && AuxSeccion.equals("S")){//Registro 009
					detalle = cargaValoresLongitud(pValor, (byte) 9);
					valorRetorno = 1;
				}
				else{
					Mensaje+="\nLínea: "+pnumLinea+"  "+"No fue posible determinar el tipo de registro, primer campo inválido. ("+pValor.substring(0,1)+")\n";
				}
			}
			else{
				Mensaje+="\nLínea: "+pnumLinea+"  "+"La longitud es inválida para un Registro Detalle de Sociedades de Inversión. ("+pValor.length()+")\n";
			}
	    }
		/*********************************** Creditos Hipotecarios de longitud fija ******************************************************/

	    else if(TipoArchivo==12)
	    {
			String AuxSeccion = getTempSeccion();//Creditos Hipotecarios

			if(((Integer.parseInt(getTempEjercicio()) <= 2015) && (pValor.length() == 949)) || ((Integer.parseInt(getTempEjercicio()) >= 2016) && (pValor.length()==952)) || (pValor.length() == 604) )			{

				if(pValor.substring(0,1).equals("2") && AuxSeccion.equals("H"))//Registro 002
				{
					detalle = cargaValoresLongitud(pValor, (byte) 16);
					valorRetorno = 1;
				}
				else if(pValor.substring(0,1).equals("9") && AuxSeccion.equals("H"))//Registro 009
				{
					detalle = cargaValoresLongitud(pValor, (byte) 8);
					valorRetorno = 1;
				}
				else
				{
					Mensaje+="\nLínea: "+pnumLinea+"  "+"No fue posible determinar el tipo de registro, primer campo inválido. ("+pValor.substring(0,1)+")\n";
				}
			}
			else
				Mensaje+="\nLínea: "+pnumLinea+"  "+"La longitud es inválida para un Registro Detalle de Créditos Hipotecarios. ("+pValor.length()+")\n";
	    }

		if(detalle==null){
			Mensaje+="\nLínea: "+pnumLinea+"  "+"No fue posible determinar el tipo de registro.";
			valorRetorno = 0;
		}

		return valorRetorno;
	}
}
