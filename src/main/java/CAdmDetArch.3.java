public class CAdmDetArch {

	private String Mensaje="";  // Mensajes de error acumulados durante la validación
	private byte NumError=-1;
	private boolean LongitudVariable=false;  // Variable que nos indica si la línea detectada es de Longitud fija (false), o variable (true)
	private String[] cabecera=null;  // Valores de la cabecera separados por |
	private long numdetalle=0; //Conteo de los registros de detalle

	private long numsumario=0;//Conteo de los registros de sumario

	public int NumErrores=0;  // Número de errores encontrados durante la revisión del archivo


	private boolean checasumario(int pnumLinea){

		NumError=-1 ;
		// Checa que haya detalle
		if (numdetalle==0){
			Mensaje+="Línea: "+pnumLinea+"  "+"No se puede aceptar un sumario sin detalle.\n";
			NumError=2;
			NumErrores++;
		}

		// Checa que solo haya un sumario
		if (numsumario>=1){
			Mensaje+="Línea: "+pnumLinea+"  "+"No se puede aceptar más de un sumario.\n";
			NumError=2;
			NumErrores++;
		}

		return true;
	}

	//Metodo: validarTipoArchivoRegistro 
	//Descripción: Este valida a que tipo de archivo pertenece
	private int valorRetorno=0;
	private int validarTipoArchivoRegistro(String primerRegistro,int pnumLinea)
	{
		valorRetorno=0;

		Mensaje="";
		NumError=-1 ;
		LongitudVariable=false;
		
		//Longitud Variable Con | 
		if (primerRegistro.indexOf("|")>-1){
		// Si esto se cumple, tiene el formato correcto
		//DETECCION del FORMATO
			if (!validaCaracterSeparacion(primerRegistro,pnumLinea)) return valorRetorno;
	
			cabecera=cargaValores(primerRegistro,"|");

			LongitudVariable=true; // Se detectó formato con pipe (|)
			String AuxEjercicio = getTempEjercicio();
			String AuxSeccion = getTempSeccion();
			if(CAdminArchivos.ValidaEjercicio(AuxEjercicio,"2"))
			{				
				if(AuxSeccion.equals("I") || AuxSeccion.equals("A"))
				{
					if (cabecera.length==8){ 
						valorRetorno=5;
					}else 
					{
						if(AuxSeccion.equals("I"))
							Mensaje+="Línea: "+pnumLinea+" El número de columnas es inválida en la cabecera para un archivo de Intereses (Ejercicio "+Utilerias.ejercicioSecundarioString()+"). ("+cabecera.length+")\n";
						if(AuxSeccion.equals("A"))
							Mensaje+="Línea: "+pnumLinea+" El número de columnas es inválida en la cabecera para un archivo de Afores (Ejercicio "+Utilerias.ejercicioSecundarioString()+"). ("+cabecera.length+")\n";
					}
				}else if(AuxSeccion.equals("E")){
					if (cabecera.length==7){
						valorRetorno=7; //Archivo de enajenación de acciones con longitud variable
					}else{
						Mensaje+="Línea: "+pnumLinea+" El número de columnas es inválida en la cabecera para un archivo de Enajenación de Acciones (Ejercicio "+Utilerias.ejercicioSecundarioString()+"). ("+cabecera.length+")\n";
					}
				}else if(AuxSeccion.equals("S")){
					if (cabecera.length==7){
						valorRetorno=9; //Archivo de Sociedades de Inversión con longitud variable
					}else{
						Mensaje+="Línea: "+pnumLinea+" El número de columnas es inválida en la cabecera para un archivo de Sociedades de Inversión (Ejercicio "+Utilerias.ejercicioSecundarioString()+"). ("+cabecera.length+")\n";
					}
				}else if(AuxSeccion.equals("H")){
					if (cabecera.length==7){
						valorRetorno=11; //Archivo de Créditos Hipotecarios con longitud variable
					}else{
						Mensaje+="Línea: "+pnumLinea+" El número de columnas es inválida en la cabecera para un archivo de Créditos Hipotecarios (Ejercicio "+Utilerias.ejercicioSecundarioString()+"). ("+cabecera.length+")\n";
					}
				}else{
					Mensaje+="Línea: "+pnumLinea+" El número de columnas es inválida (Ejercicio "+Utilerias.ejercicioSecundarioString()+"). ("+cabecera.length+")\n";
				}
			}else if (cabecera.length==9){ 
						valorRetorno=1; //Registro de detalle
			}else if (cabecera.length==6){
				valorRetorno=3;  //Registro de sumario
			}else{
				Mensaje+="Línea: "+pnumLinea+"  "+"El número de columnas es inválida. ("+cabecera.length+")\n";
			}
		}else{
	// Longitud fija
			String AuxEjercicio = getTempEjercicio();
			String AuxSeccion = getTempSeccion();
			if(CAdminArchivos.ValidaEjercicio(AuxEjercicio,"2"))
			{				
				if(AuxSeccion.equals("I") || AuxSeccion.equals("A"))
				{
					if (primerRegistro.length()==604) {
						valorRetorno=6;
					}else 
					{
						if(AuxSeccion.equals("I"))
							Mensaje+="Línea: "+pnumLinea+" El número de columnas es inválida en la cabecera para un archivo de Intereses con Longitud Fija (Ejercicio "+Utilerias.ejercicioSecundarioString()+"). ("+primerRegistro.length()+")\n";
						if(AuxSeccion.equals("A"))
							Mensaje+="Línea: "+pnumLinea+" El número de columnas es inválida en la cabecera para un archivo de Afores con Longitud Fija (Ejercicio "+Utilerias.ejercicioSecundarioString()+"). ("+primerRegistro.length()+")\n";
					}
				}else if(AuxSeccion.equals("E")){
					if (primerRegistro.length()==604){
						valorRetorno=8; //Archivo de enajenación de acciones (fija)
					}else{
						Mensaje+="Línea: "+pnumLinea+" El número de columnas es inválida en la cabecera para un archivo de Enajenación de Acciones con Longitud Fija (Ejercicio "+Utilerias.ejercicioSecundarioString()+"). ("+primerRegistro.length()+")\n";
					}
				}else if(AuxSeccion.equals("S")){
					if (primerRegistro.length()==604){
						valorRetorno=10; //Archivo de Sociedades de inversión (fija)
					}else{
						Mensaje+="Línea: "+pnumLinea+" El número de columnas es inválida en la cabecera para un archivo de Sociedades de Inversión con Longitud Fija (Ejercicio "+Utilerias.ejercicioSecundarioString()+"). ("+primerRegistro.length()+")\n";
					}
				}else if(AuxSeccion.equals("H")){
					if (primerRegistro.length()==604){
						valorRetorno=12; //Archivo de Créditos Hipotecarios (Fija)
					}else{
						Mensaje+="Línea: "+pnumLinea+" El número de columnas es inválida en para un archivo de Creditos Hipotecarios con Longitud Fija (Ejercicio "+Utilerias.ejercicioSecundarioString()+"). ("+primerRegistro.length()+")\n";
					}
				}else{
					Mensaje+="Línea: "+pnumLinea+" El número de columnas es inválida para un Ejercicio 2008/2009. ("+primerRegistro.length()+")\n";
				}
			}else if(primerRegistro.length()==604){ //Longitud Fija
						valorRetorno=2; //Registro de detalle
			}else if(primerRegistro.length()==36 ){
				valorRetorno=4;  //Registro de sumario
			}else{
				Mensaje+="Línea: "+pnumLinea+"  "+"La longitud es inválida. ("+primerRegistro.length()+")";
			}
		}
		return valorRetorno;		
	}
}
