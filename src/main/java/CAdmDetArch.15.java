public class CAdmDetArch {
		
	private String Mensaje = "";
	private byte NumError=-1;
	private String[] detalle = null;
	private long numdetalle = 0L;
	
	private static int ultimoRegistroDetalle = 0;
	// Para la validacion de cada registro
	// del archivo
	private String vRfc = null;
	private String vCurp = null;
	private String vNombre = null;
	private String vTipoPersona = null;
	private int cveidentificador = 0;

	private String RFCcomparar = new String();
	private String NRNCcomparar = new String();
	private int col = 0;
	private int valorRetorno = 0;
	public  int NumErrores = 0;
	/**
	* Este metodo valida cada registro del archivo misceláneo
	* Enajenacion de acciones
	* Si encuentra algún error lo almacena en una variable
	* temporal
	* @param: metodo recibe como parametro la linea
	* @return: regresa 0 cuando no hay datos en el registro detalle,
	* en cualquier otro caso regresa 1
	*/
	private int validarDetalleEnajenacion(int plinea)
	{
			
		valorRetorno = 0;
				
		col = 0;
		cveidentificador = 0;
				
		NumError = -1; // inicializando
		// Incrementar contadores
		numdetalle++;
		ultimoRegistroDetalle = plinea;
		// Verifica si no encuentra registro
		if (detalle == null)
		{
			Mensaje = Mensaje + "Línea: " + plinea + "  " + "Sin datos en el Registro Detalle de Enajenación de Acciones.";
			return valorRetorno;
		}

		// Verifica el campo Registro Detalle		
		col = 0; // Columna 
		if (!(detalle[col].toString().trim().equals("2")))
		{
			Mensaje = Mensaje + "Linea: "+ plinea + " Columna: " + (col+1) + 
								" El primer campo del registro de detalle "+
								"debe ser valor = 2. (" +
								detalle[col].toString().trim() + ")\n";
			NumErrores ++;
		}
				
		// Verifica el Consecutivo del archivo
		col = 1;
		if (!validaNumericos(detalle[col].toString().trim(), plinea, col+1, true,1,99999999))
			NumErrores++;
		else
		{	
			try
			{	
				// Compara el consecutivo que viene dentro del archivo contra el numero de linea
				long numreg = Long.parseLong(detalle[col].toString());
				if (plinea != numreg)
				{
					Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col+1) + " Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo. " + "(" +
							detalle[col].toString().trim() + ")\n";
					NumErrores++;
				}
							  					   
				numreg = 0;						   		
			}

			catch (Exception ec)
			{
				Mensaje = Mensaje  + "Línea: "+ plinea + " Columna: " + (col+1) +
						" Se encontraron errores en el campo "+
						"\"Consecutivo del archivo\": "	 + 	ec.getMessage() + "\n";
				NumErrores++;
			}					   
		}
			

		// Verifica el identificador numerico en catalogo 
		col = 2;
		if (!CParamVal.BuscaClave("CIdentif.cat",detalle[col].toString().trim()))		
		{
			Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col+1) + " No existe el identificador de la estructura del registro. (" +
					detalle[col].toString() + ")\n";
			NumErrores ++;
		}
		else
			cveidentificador = Integer.parseInt(detalle[col].toString());
				
		
		// Tipo de Persona
		col = 6;
		vTipoPersona = detalle[col].toString().toUpperCase();
		if (!validaTextos(vTipoPersona,plinea,col+1,true,1,"FMXES",(byte) 4))
			NumErrores++;
				
		// RFC
		col = 3;
		vRfc = detalle[col].toString().trim();
		if (vRfc.length() == 0 || vRfc.equals(""))
		{
			Mensaje = Mensaje + "Línea: "+ plinea + " Columna: " + (col+1) +
					" El RFC es un dato requerido." +
					"(" + vRfc + ")\n";
			NumErrores++;
		}
		else if (vRfc.length() > 13)
		{
			Mensaje = Mensaje + "Línea: "+ plinea + " Columna: " + (col+1) +
					" El RFC debe contener una longitud entre 1 y 13 caracteres." +
					"(" + vRfc.length() + ")\n";
			NumErrores++;
		}
		RFCcomparar= vRfc.toString().trim();
		
		// CURP
		col = 4;
		vCurp = detalle[col].toString().trim();
		if ((vTipoPersona.equals("M") || vTipoPersona.equals("S")) && detalle[col].toString().trim().length() != 0)
		{
			Mensaje = Mensaje + "Línea: "+ plinea + " Columna: " + (col+1) + "  " +
					"Si el \"Tipo de Persona\" es Moral el Curp se debe de encontrar vacío. "+
					"(" + vCurp + ")\n";
			NumErrores++;
		}
		else if (vCurp.length() > 18)
		{
			Mensaje = Mensaje + "Línea: "+ plinea + " Columna: " + (col+1) + "  " +
					"El campo CURP no debe contener una longitud mayor a 18 posiciones. "+
					"(" + vCurp + ")\n";
			NumErrores++;
		}


		// Validacion del Nombre
		col = 5;
		vNombre = detalle[col].toString();
		if (!validaTextos(vNombre,plinea, col + 1,
				true, 150, "@ ´%#!.$-+&¡()=¿?*Ññ", (byte) 0))
					NumErrores++;
				else if (vNombre.length() == 0)
				{
					Mensaje = Mensaje + "Línea: " + plinea + " Columna: "+
						(col+1) + "  " + "El campo NOMBRE no debe estar vacío.\n";
					NumErrores++;
				}

								
		if (((vTipoPersona.equals("F") || vTipoPersona.equals("E")) && cveidentificador == 1)) 	
		{
			if (vNombre.length() < 150)
			{
				Mensaje = Mensaje + "Línea: "+ plinea + " Columna: " + (col+1) +
					" La longitud del campo NOMBRE es inválida, ya que para personas físicas debe ser de 150 caracteres. " +
					"(" + vNombre.length() + ")\n";
				NumErrores++;
			}
			else if (vNombre.substring(0, 50).trim().length() == 0)
			{
				Mensaje = Mensaje + "Línea: "+ plinea + " Columna: " + (col+1) + "  " +
						"En la posición 1 a 50 el Nombre es requerido. \n";
				NumErrores++;
			}
			else if (vNombre.substring(50, 100).trim().length() == 0)
			{
				Mensaje = Mensaje + "Línea: "+ plinea + " Columna: " + (col+1) + "  " +
					"En la posición 51 a 100 el Apellido Paterno es requerido.\n";
				NumErrores++;
			}
			else if (vNombre.substring(100, 150).trim().length() == 0)
			{
				Mensaje = Mensaje + "Línea: "+ plinea + " Columna: " + (col+1) + "  " +
					"En la posición 101 a 150 el Apellido Paterno es requerido.\n";
				NumErrores++;
			}					
		}
			
		// Número de Referencia, Número de Contrato 
		col = 7;
		if (detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length()==0)
		{
			Mensaje = Mensaje + "Línea: "+ plinea + " Columna: " + (col+1) + " El campo \"Numero de Referencia, Número de Contrato\" es un dato requerido.\n";
			NumErrores++;
		}else{
			if (!validaTextos((detalle[col].toString()),plinea,col+1, false,40,"@ ´%#!.$-+&¡()=¿?*Ññ",(byte) 0))
				NumErrores++;
		}
		NRNCcomparar =detalle[col].toString().trim();
		
		col=8;

		if (!detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length()!=0)
		{
			Mensaje = Mensaje + "Línea: "+ plinea+ " Columna: " + (col+1)  + 
					" El campo de Uso Futuro debe de estar vacío.\n";
			NumErrores++;
		}
		
		setTempMensaje(Mensaje);
		return 1;
	}

}
