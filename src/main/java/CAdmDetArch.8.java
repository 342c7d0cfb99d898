public class CAdmDetArch {
	
	private String		Mensaje		= "";
	private byte		NumError	= -1;
	private String[]	detalle		= null;
	private long		numdetalle	= 0;
	

	//Variables validar campos
	private String vRfc		=	null;
	private String vCurp	=	null;
	private String vNombre	=	null;
	
	private int cveidentificador	= 0;
	
	private int col		= 0;
	
	private int valorRetorno	= 0;
	
	//Validaciones generales
	
	/**
	 * Valida que el valor tenga 8 dígitos, un punto decimal y dos dígitos decimales.
	 * En caso de error agrega el mensaje correspondiente al atributo Mensaje.
	 */
	private boolean validaFormatoFloat(String valor, int linea, String nombreCampo, int col){
		if(valor.toString().trim().length()==0 || valor.toString().trim().equals("") ){
			  Mensaje	+= "Linea: "+linea+" Columna: "+(col+1)+" El formato del campo "+nombreCampo+", no tiene el formato requerido: 8 dígitos, un punto decimal y dos dígitos decimales. "+"("+valor+")\n";
			  return false;
		  }else if(valor.toString().trim().length()!=11){
				  Mensaje	+= "Linea: "+linea+" Columna: "+(col+1)+" El formato del campo "+nombreCampo+", no tiene el formato requerido: 8 dígitos, un punto decimal y dos dígitos decimales. "+"("+valor+")\n";
				  return false;
		  }else if(valor.indexOf('.') < 0){
			  Mensaje	+= "Linea: "+linea+" Columna: "+(col+1)+" El formato del campo "+nombreCampo+", contiene caracteres distintos a los dígitos 0 al 9 o un punto como separador de los decimales. "+"("+valor+")\n";
			  return false;
		  }else if(!validaNumericos(valor.substring(0,valor.indexOf('.')),linea,col+1,true,0,99999999)){
			  Mensaje	+= "Linea: "+linea+" Columna: "+(col+1)+" El formato del campo "+nombreCampo+", contiene caracteres distintos a los dígitos 0 al 9 o un punto como separador de los decimales. "+"("+valor+")\n";
			  return false;
		  }else if(valor.substring(valor.indexOf('.')+1,11).length()!=2){
			  Mensaje	+= "Linea: "+linea+" Columna: "+(col+1)+" El formato del campo "+nombreCampo+", no tiene el formato requerido: 8 dígitos, un punto decimal y dos dígitos decimales. "+"("+valor+")\n";
			  return false;
		  }else if(!validaNumericos(valor.substring(valor.indexOf('.')+1,valor.length()),linea,27,true,0,99)){
			  Mensaje	+= "Linea: "+linea+" Columna: "+(col+1)+" El formato del campo "+nombreCampo+", contiene caracteres distintos a los dígitos 0 al 9 o un punto como separador de los decimales. "+"("+valor+")\n";
			  return false;
		  }
	return true;
	}


	/**
	 * Valida un registro de detalle de créditos hipotecarios (20 columnas).
	 * @param plinea número de línea del registro dentro del archivo
	 * @return 1 si el registro es válido, 0 en caso contrario
	 */
	private int validarDetalleCreditosHipotecarios(int plinea){
		valorRetorno = 0;
		col = 0;
		//variables de validacion
		cveidentificador	= 0;


		NumError			= -1;
		
		numdetalle++;
		
		if(detalle == null){//Registro Vacío
			  Mensaje	+= "Línea: "+plinea
			  			+"  "+
			  				"Sin datos."+
			  			"";
			  return valorRetorno;
		  }if(detalle.length==20){
			  col = 0;
//			Tipo de registro, debe ser 2
			  if(!detalle[col].toString().trim().equals("2")){
				  Mensaje	+= "Linea: "+plinea+" El primer campo de detalle debe ser valor = 2";
				  return valorRetorno;
			  }
			  col = 1;
//			Consecutivo del registro dentro del archivo, se utiliza para validar secuencia
			  if(!validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, 1, 99999999))
				  		return valorRetorno;
			  long numreg =0;
			  try{
				  numreg = Long.parseLong(detalle[col].toString());
				  if(plinea != numreg){
					  Mensaje	+= "Línea: "+plinea
					  		+"  "+
					  			"Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo."+
					  		"";
					  return valorRetorno;
				  }
			  }catch(Exception ec){
				  Mensaje	+= "Línea: "+plinea
				  		+"  "+
				  			"long: "+ec.getMessage()+
				  		"";
				  return valorRetorno;
			  }
			  
			  numreg = 0;
			  
			  
//			Identificador de la estructura del registro
			  col = 2;
			  if(!CParamVal.BuscaClave("CIdentif.cat",detalle[col].toString().trim())){
					  Mensaje	+= "Línea: "+plinea+" Columna: "+(col+1)+"  "+
					  			"No existe el identificador de la estructura del registro. ("+detalle[col].toString()+")";
					  return valorRetorno;
			  }
			  cveidentificador = Integer.parseInt(detalle[col].toString());

//			Registro Federal de Contribuyentes
			  col = 3;
			  vRfc	= "";
			  vRfc	= detalle[col].toString().trim();
			  if(vRfc.length()==0){
				  Mensaje	+= "Línea: "+plinea
				  				+" Columna: "+(col+1)+"  "+
	
				  			"El campo del RFC debe contener información."+"";
				  return valorRetorno;
			  }if(detalle[col].toString().trim().length() > 0){
					if(!validaRfc(vRfc, plinea, col+1, true, (byte)3, false))
						return valorRetorno;
				  if(detalle[col].toString().trim().length() == 12){
					if(!validaRfc(detalle[col].toString().trim(), plinea, col+1, true, (byte)2, true))
						  return valorRetorno;
				  }else if(detalle[col].toString().trim().length() == 10 || detalle[col].toString().trim().length() == 13){
					if(!validaRfc(detalle[col].toString().trim(), plinea, col+1, true, (byte)1, false))
						  return valorRetorno;
				  }else{
					  Mensaje	= "Línea: "+plinea+" Columna: "+(col+1)+"  "+
					  			"El formato del RFC no es válido."+" ("+detalle[col].toString()+")";
					  return valorRetorno;
				  }
			  }

//			Clave Única de Registro de Población
			  col = 4;
			  vCurp = "";
			  if(detalle[col].toString().trim().length() > 0){
				  if(!validaCurp(detalle[col].toString().trim(), plinea, col+1, true, "Ññ&", 18))
					  return valorRetorno;
				  vCurp 	= detalle[col].toString().trim();
			  }
//			Nombre del acreditado
			  col = 5;
			  if(!validaTextos(detalle[col].toString(), plinea, col+1, true, 150, "@ ´%#!.$-+&¡()=¿?*Ññ", (byte)0))
				  return valorRetorno;
			  if(detalle[col].toString().trim().length() == 0){
				  Mensaje	= "Línea: "+plinea
				  			+" Columna: "+(col+1)+"  "+
				  				"El campo NOMBRE no debe estar vacío."+
				  			"";
				  return valorRetorno;
			  }
			  
			  String nombres	=	null;
			  nombres = detalle[col].toString();
			  if(vRfc.length() > 0)
				  if(vRfc.length() != 12)
					  if(cveidentificador == 1){
						  if(nombres.length() < 150){
							  Mensaje	= "Línea: "+plinea+" Columna: "+(col+1)+"  "+"La longitud del campo NOMBRE es inválida, ya que para personas físicas debe ser de 150 caracteres."+" ("+nombres.length()+")\n";
							  return valorRetorno;
						  }else{
							  //Nombres: posiciones 1 a 50
							  //Apellido paterno: posiciones 51 a 100
							  //Apellido materno: posiciones 101 a 150
							  if(nombres.substring(0, 50).trim().length() == 0){
								  Mensaje	= "Línea: "+plinea+" Columna: "+(col+1)+"  "+"En la posición 1 a 50 el nombre es requerido."+"";
								  return valorRetorno;
							  }
							  if(nombres.substring(50, 100).trim().length() == 0){
								  Mensaje	= "Línea: "+plinea+" Columna: "+(col+1)+"  "+"En la posición 51 a 100 el apellido paterno es requerido."+"";
								  return valorRetorno;
							  }
							  if(nombres.substring(100, 150).trim().length() == 0){
							  }
						  }
					  }
			  nombres	=	null;
//			Domicilio fiscal
			  //Calle: posiciones 1 a 65
			  //Colonia: posiciones 90 a 154
			  //Código postal: posiciones 155 a 160
			  col = 6;
			  if(!validaTextos(detalle[col].toString(), plinea, col+1, true, 160, "@ ´%#!.$-+&¡()=¿?*Ññ", (byte)0))
				  return valorRetorno;
			  if(detalle[col].toString().trim().length() == 0){
				  Mensaje	= "Línea: "+plinea
				  			+" Columna: "+(col+1)+"  "+
				  				"El campo DOMICILIO no debe estar vacío."+
				  			"";
				  return valorRetorno;
			  }
			  
			  String domicilio	=	null;
			  domicilio = detalle[col].toString();
			  if(cveidentificador	==	1){
				  if(domicilio.length() < 160){
					  Mensaje	= "Línea: "+plinea
					  			+" Columna: "+(col+1)+"  "+
					  				"La longitud del campo DOMICILIO es inválida, ya que debe ser de 160 caracteres."+
					  			"";
					  return valorRetorno;
				  }
				  if(domicilio.substring(0, 65).trim().length() == 0){
					  Mensaje	= "Línea: "+plinea+" Columna: "+(col+1)+"  "+"En la posición 1 a 65 la calle es requerida."+"";
					  return valorRetorno;
				  }
				  if(domicilio.substring(89, 154).trim().length() == 0){
					  Mensaje	= "Línea: "+plinea+" Columna: "+(col+1)+"  "+"En la posición 90 a 154 la colonia es requerida."+"";
					  return valorRetorno;
				  }
				  if(domicilio.substring(154, 160).trim().length() == 0){
					  Mensaje	= "Línea: "+plinea+" Columna: "+(col+1)+"  "+"En la posición 155 a 160 el código postal es requerido."+"";
					  return valorRetorno;
				  }
			  }
			  domicilio	=	null;

//			Textos opcionales de hasta 40 caracteres
			  col = 7;
			  if(!validaTextos(detalle[col].toString(), plinea, col+1, false, 40, "@ ´%#!.$-+&¡()=¿?*Ññ", (byte)0))
				  return valorRetorno;
			  col = 8;
			  if(!validaTextos(detalle[col].toString(), plinea, col+1, false, 40, "@ ´%#!.$-+&¡()=¿?*Ññ", (byte)0))
				  return valorRetorno;
//			Destino del crédito hipotecario
			  col = 9;
			  if(!CParamVal.BuscaClave("CDeCrIpo.cat",detalle[col].toString().trim())){
					  Mensaje	= "Línea: "+plinea
					  				+" Columna: "+(col+1)+"  "+
					  			"No existe el destino del crédito hipotecario."+" ("+detalle[col].toString()+")"+"";
					  return valorRetorno;
			  }
//			Importes numéricos
			  col = 10;
			  if(!validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, 0, 99999999999l))
				  		return valorRetorno;
			  col = 11;
			  if(!validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, 0, 99999999999l))
				  		return valorRetorno;
			  col = 12;
			  if(!validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, 0, 99999999999l))
				  		return valorRetorno;
			  col = 13;
			  if(!validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, 0, 99999999999l))
				  		return valorRetorno;
			  col = 14;
			  if(!validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, 0, 99999999999l))
				  		return valorRetorno;
			  col = 15;
			  if(!validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, 0, 99999999999l))
				  		return valorRetorno;
			  col = 16;
			  if(!validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, 0, 99999999999l))
				  		return valorRetorno;
//			Fecha, se valida según el año indicado en las primeras cuatro posiciones
			  col = 17;
			  if(detalle[col].toString().substring(0, 4).equals("2005") ){
				  if(!validaFecha(detalle[col].toString(), plinea, col+1, true, 0, 2005, 1,  0, (byte)1, false, "0"))
					  return valorRetorno;
			  }
			  if(detalle[col].toString().substring(0, 4).equals("2006") ){
				  if(!validaFecha(detalle[col].toString(), plinea, col+1, true, 0, 2006, 1,  0, (byte)1, false, "0"))
					  return valorRetorno;
			  }
			  if(detalle[col].toString().substring(0, 4).equals("2007") ){
				  if(!validaFecha(detalle[col].toString(), plinea, col+1, true, 0, 2007, 1,  0, (byte)1, false, "0"))
					  return valorRetorno;
			  }

//			Valor numérico de hasta tres dígitos
			  col = 18;
			  if(!validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, 0, 999))
				  		return valorRetorno;
//			Domicilio de ubicación
			//Calle: posiciones 1 a 65
			//Colonia: posiciones 90 a 154
			//Código postal: posiciones 155 a 160
			  col = 19;
			  if(!validaTextos(detalle[col].toString(), plinea, col+1, true, 160, "@ ´%#!.$-+&¡()=¿?*Ññ", (byte)0))
				  return valorRetorno;
			  if(detalle[col].toString().trim().length() == 0){
				  Mensaje	= "Línea: "+plinea
				  				+" Columna: "+(col+1)+"  "+
				  				"El campo DOMICILIO no debe estar vacío."+
				  			"";
				  return valorRetorno;
			  }
			  
			  domicilio = detalle[col].toString();
			  if(domicilio.length() < 160){
				  Mensaje	= "Línea: "+plinea
				  				+" Columna: "+(col+1)+"  "+
				  				"La longitud del campo DOMICILIO es inválida, ya que debe ser de 160 caracteres."+
				  			"";
				  return valorRetorno;
			  }
			  if(domicilio.substring(0, 65).trim().length() == 0){
				  Mensaje	= "Línea: "+plinea+" Columna: "+(col+1)+"  "+"En la posición 1 a 65 la calle es requerida."+"";
				  return valorRetorno;
			  }
			  if(domicilio.substring(89, 154).trim().length() == 0){
				  Mensaje	= "Línea: "+plinea+" Columna: "+(col+1)+"  "+"En la posición 90 a 154 la colonia es requerida."+"";
				  return valorRetorno;
			  }
			  if(domicilio.substring(154, 160).trim().length() == 0){
				  Mensaje	= "Línea: "+plinea+" Columna: "+(col+1)+"  "+"En la posición 155 a 160 el código postal es requerido."+"";
				  return valorRetorno;
			  }
			  domicilio	=	null;
			  
			  return 1; 

		  }else{
			  Mensaje	+= "Línea: "+plinea
			  			+"  "+
			  				"El número de columnas es inválida. ("+detalle.length+")"+
			  			"";
			  return valorRetorno;
		  }
	}
}
