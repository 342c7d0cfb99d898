public class CAdmDetArch
{
	private String Mensaje="";	
	private byte NumError=-1;
	public int NumErrores=0;

	private String[] detalle = null;
	private long numDomicilios = 0;
	private long numEmisoras = 0;			
	private static int ultimoRegistroDetalle = 0;

	private String vRfc = null;
	private String vDomicilio = null;	
	private int cveidentificador=0;
	private String RFCcomparar = new String();
	private String NRNCcomparar = new String();
	private int col=0;
	private int valorRetorno=0;

	private int validarDetalleDomicilioSociedades(int linea){
		valorRetorno=0;	
		col=0;
		NumError=-1;

		if(detalle==null){
			Mensaje+="L\u00ednea: "+linea+"  Sin datos Detalle Domicilio correspondinete a Sociedades de Inversi\u00f3n.";					
			return valorRetorno;
		}
		numDomicilios++;

		// VALIDA TIPO DE REGISTRO
		col=0;
		if(!detalle[col].toString().trim().equals("3")){
			Mensaje+="Linea: "+linea+" Columna: "+(col+1)+" El primer campo del registro de DOMICILIO debe ser valor = 3. ("+detalle[col].toString().trim()+")\n";
			NumErrores++;
		}
		
		// VALIDA CONSECUTIVO
		long numreg=0;
		col=1;
		if(!validaNumericos(detalle[col].toString().trim(),linea,col+1,true,3,99999999)){
			NumErrores++;
		}else{
			try{
				numreg = Long.parseLong(detalle[col].toString());	
				if(linea!=numreg){
					Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+" Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo. ("+detalle[col].toString().trim()+")\n";
					NumErrores++;
				}
				numreg=0;
			} catch (Exception ec){
				Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+" Se encontraron errores en el campo \"Consecutivo del archivo\": "+ec.getMessage()+"\n";
				NumErrores++;				
			}
		}
		
		// VALIDA REFERENCIA A CONSECUTIVO DE REGISTRO DE DETALLE (TIPO 2)
		col=2;
		if(!validaNumericos(detalle[col].toString().trim(),linea,col+1,true,2,99999999)){
			NumErrores++;
		}else{
			try{
				long numDet = Long.parseLong(detalle[col].toString());	
				if(numDet!=ultimoRegistroDetalle){
					Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+" El registro de DOMICILIO no pertence al registro DETALLE no."+ultimoRegistroDetalle+"\n";
					NumErrores++;
				}
				numDet=0;
			} catch (Exception ec){
				Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+" Se encontraron errores en el campo \"Referencia consecutivo de registro del archivo\": "+ec.getMessage()+"\n";
				NumErrores++;				
			}
		}
		
		// VALIDA QUE EL NUMERO DE CONTRATO SEA IGUAL AL DE REGISTRO DE DETALLE
		col=3;	
		if(!detalle[col].toString().trim().equals(NRNCcomparar)){
			Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+"  El N\u00famero de Referencia, N\u00famero de Contrato del registro Domicilio no coincide con el del registro Detalle.\n";
			NumErrores++;				
		}
				
		// VALIDA QUE EL RFC SEA IGUAL AL DE REGISTRO PADRE (DETALLE)
		col=4;				
		vRfc = detalle[col].toString().trim();
		if(!vRfc.equals(RFCcomparar)){
			Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+"  "+"El RFC del registro Domicilio no coincide con el del registro Detalle.\n";
			NumErrores++;
		}
		
		// VALIDA EL DOMICILIO
		col=5;
		vDomicilio = detalle[col].toString();
		if(vDomicilio.trim().length()==0){
			Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+"  "+"El campo DOMICILIO no debe estar vac\u00edo.\n";
			NumErrores++;
		}else{
			if(!validaTextos(vDomicilio,linea,(col+1),true,295,"@ \u00B4%#!.$-+&\u00A1()=\u00BF?*\u00D1\u00F1",(byte)0)){
				Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+"  "+"Longitud incorrecta en el campo DOMICILIO. "+"("+detalle[col].length()+")\n";
				NumErrores++;
			}else{
				if(cveidentificador==1){
					if(vDomicilio.length()<295) {
						Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+" La longitud del campo DOMICILIO es inv\u00e1lida, ya que debe ser de 295 caracteres.\n";
						NumErrores++;
					}else if(vDomicilio.substring(  0,130).trim().length()==0){			// Calle
						Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+" En la posici\u00f3n 1 a 130 la calle es requerida.\n";
						NumErrores++;
					}else if(vDomicilio.substring( 131,142).trim().length()==0){		// Número exterior
						Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+" En la posici\u00f3n 131 a 142 el N\u00famero Exterior es requerido.\n";
						NumErrores++;
					}else if(vDomicilio.substring( 155,219).trim().length()==0){		// Col.
						Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+" En la posici\u00f3n 155 a la 219 la Colonia es requerida.\n";
						NumErrores++;
					}else if(vDomicilio.substring( 220,225).trim().length()==0){		// CP
						Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+" En la posici\u00f3n 220 a la 225 el C\u00f3digo Postal es requerido.\n";
						NumErrores++;
					}else if(vDomicilio.substring( 226,275).trim().length()==0){		// Municipio
						Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+" En la posici\u00f3n 226 a la 275 el Municipio es requerido.\n";
						NumErrores++;
					}else if(vDomicilio.substring( 276,295).trim().length()==0){		// Entidad federativa. 
						Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+" En la posici\u00f3n 276 a la 295 la Entidad Federativa es requerida.\n";
						NumErrores++;
					}
				}
			}
		}
		
		// VALIDA EL CAMPO VACIO EN FORMATO DE REGISTROS
		col=6;				
		if(!detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length()!=0){
			Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+" El campo de Uso Futuro debe de estar vac\u00edo. ("+detalle[col].toString().trim()+")\n";
			NumErrores++;
		}

		setTempMensaje(Mensaje);
		return 1;
	}
			
	private int validarDetalleEmisorasEnajenacion(int linea){
		valorRetorno=0;	
		col=0;
		NumError=-1;

		if(detalle==null){
			Mensaje+="L\u00ednea: "+linea+"  Sin datos Detalle Emisora correspondinete a Enajenaci\u00f3n de Acciones.";					
			return valorRetorno;
		}
		numEmisoras++;

		String ejercicio = getTempEjercicio();
		
		// VALIDA NUMERO DE COLUMNAS QUE CORRESPONDE AL EJERCICIO	
		if(!Utilerias.ejercicioAuxiliarValido(ejercicio)&&detalle.length!=6){
			Mensaje+="Linea: "+linea+" El n\u00famero de columnas es inv\u00e1lida en el registro de detalle de entidades emisoras para el ejercicio 2008/2009. ("+detalle.length+")\n";																				
			NumErrores++;
			setTempMensaje(Mensaje);
			return 1;
		}

		// VALIDA TIPO DE REGISTRO
		col=0;
		if(!detalle[col].toString().trim().equals("4")){
			Mensaje+="Linea: "+linea+" Columna: "+(col+1)+" El primer campo del registro de Emisoras debe ser valor = 4. ("+detalle[col].toString().trim()+")\n";
			NumErrores++;
		}
		
		// VALIDA CONSECUTIVO
		long numreg=0;
		col=1;
		if(!validaNumericos(detalle[col].toString().trim(),linea,col+1,true,3,99999999)){
			NumErrores++;
		}else{
			try{
				numreg = Long.parseLong(detalle[col].toString());	
				if(linea!=numreg){
					Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+" Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo. ("+detalle[col].toString().trim()+")\n";
					NumErrores++;
				}
				numreg=0;
			} catch (Exception ec){
				Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+" Se encontraron errores en el campo \"Consecutivo del archivo\": "+ec.getMessage()+"\n";
				NumErrores++;				
			}
		}
		
		// VALIDA REFERENCIA A CONSECUTIVO DE REGISTRO DE DETALLE (TIPO 2)
		col=2;
		if(!validaNumericos(detalle[col].toString().trim(),linea,col+1,true,2,99999999)){
			NumErrores++;
		}else{
			try{
				long numDet = Long.parseLong(detalle[col].toString());	
				if(numDet!=ultimoRegistroDetalle){
					Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+" El registro de Emisora no pertence al registro DETALLE no."+ultimoRegistroDetalle+"\n";
					NumErrores++;
				}
				numDet=0;
			} catch (Exception ec){
				Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+" Se encontraron errores en el campo \"Referencia consecutivo de registro del archivo\": "+ec.getMessage()+"\n";
				NumErrores++;				
			}
		}
			
		// VALIDA IMPORTE DE LA ENAJENACION
		col=3;
		String AuxCampTemp="Importe de la Enajenaci\u00f3n";
		if(!detalle[col].toString().trim().equals("")||detalle[col].toString().trim().length()>0){
			if(!validaFraccionSigno(detalle[col].toString(),linea,col,AuxCampTemp)){
				NumErrores++;
			}
		}
		
		// VALIDA RETENCION DE LA ENAJENACION
		col=4;
		AuxCampTemp="Retenci\u00f3n por la Enajenaci\u00f3n de acciones";
		if(!detalle[col].toString().trim().equals("")&&detalle[col].toString().trim().length()!=0){
			if(!validaTasaPromNom2(detalle[col].toString().trim(),linea,col,AuxCampTemp)){
				NumErrores++;
			}
		}else{
			Mensaje+="Linea: "+linea+" Columna: "+(col+1)+" El campo \"Retenci\u00f3n por la Enajenaci\u00f3n de acciones\" de Emisoras es requerido.\n";
			NumErrores++;	
		}
		
		if(Utilerias.ejercicioAuxiliarValido(ejercicio)){
			// VALIDA NUMERO DE COLUMNAS QUE CORRESPONDE AL EJERCICIO	
			if(detalle.length!=11){
				Mensaje+="Linea: "+linea+" El n\u00famero de columnas es inv\u00e1lida en el registro de detalle de entidades emisoras para el ejercicio "+ejercicio+". ("+detalle.length+")\n";																				
				NumErrores++;
				setTempMensaje(Mensaje);
				return 1;
			}
					
			// DIVIDENDOS DISTRIBUIDOS DE ENTIDADES NACIONALES
			col=5;
			AuxCampTemp="Monto de dividendos distribuidos de entidades nacionales";
			if(!detalle[col].toString().trim().equals("") &&detalle[col].toString().trim().length()!=0){
				if(!validaFraccionSigno(detalle[col].toString(),linea,col,AuxCampTemp)){
					NumErrores++;
				}
			}else{
				Mensaje+="Linea: "+linea+" Columna: "+(col+1)+" El campo \"Monto de dividendos distribuidos de entidades nacionales\" de Emisoras es requerido.\n";
				NumErrores++;	
			}
			
			// DIVIDENDOS DISTRIBUIDOS ACUMULABLES DE ENTIDADES NACIONALES
			col=6;
			AuxCampTemp="Monto de dividendos distribuidos acumulables de entidades nacionales";
			if(!detalle[col].toString().trim().equals("") &&detalle[col].toString().trim().length()!=0){
				if(!validaFraccionSigno(detalle[col].toString(),linea,col,AuxCampTemp)){
					NumErrores++;
				}
			}else{
				Mensaje+="Linea: "+linea+" Columna: "+(col+1)+" El campo \"Monto de dividendos distribuidos acumulables de entidades nacionales\" de Emisoras es requerido.\n";
				NumErrores++;	
			}

			// MONTO DEL IMPUESTO SOBRE LA RENTA ACREDITABLE SEGUN CPyR
			col=7;
			AuxCampTemp="Monto del Impuesto sobre la renta acreditable seg\u00fan Constancia de Percepciones y retenciones";
			if(!detalle[col].toString().trim().equals("") &&detalle[col].toString().trim().length()!=0){
				if(!validaTasaPromNom2(detalle[col].toString().trim(),linea,col,AuxCampTemp)){
					NumErrores++;
				}
			}else{
				Mensaje+="Linea: "+linea+" Columna: "+(col+1)+" El campo \"Monto del Impuesto sobre la renta acreditable seg\u00fan Constancia de Percepciones y retenciones\" de Emisoras es requerido.\n";
				NumErrores++;	
			}
			
			// DIVIDENDOS DISTRIBUIDOS DE ENTIDADES EXTRANJERAS
			col=8;
			AuxCampTemp="Monto de dividendos distribuidos de entidades extranjeras";
			if(!detalle[col].toString().trim().equals("") &&detalle[col].toString().trim().length()!=0){
				if(!validaFraccionSigno(detalle[col].toString(),linea,col,AuxCampTemp)){
					NumErrores++;
				}
			}else{
				Mensaje+="Linea: "+linea+" Columna: "+(col+1)+" El campo \"Monto de dividendos distribuidos de entidades extranjeras\" de Emisoras es requerido.\n";
				NumErrores++;	
			}
			
			// IMPORTE RETENIDO DE CPyR
			col=9;
			AuxCampTemp="Monto del impuesto sobre la renta retenido seg\u00fan Constancia de Percepciones y Retenciones";
			if(!detalle[col].toString().trim().equals("") &&detalle[col].toString().trim().length()!=0){
				if(!validaTasaPromNom2(detalle[col].toString().trim(),linea,col,AuxCampTemp)){
					NumErrores++;
				}
			}else{
				Mensaje+="Linea: "+linea+" Columna: "+(col+1)+" El campo \"Monto del impuesto sobre la renta retenido seg\u00fan Constancia de Percepciones y Retenciones\" de Emisoras es requerido.\n";
				NumErrores++;	
			}
			
			// VALIDA QUE EL CAMPO FUTURO DEBE ESTAR VACIO SEGUN FORMATO DE REGISTROS
			col=10;			
			if(!detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length()!=0){
				Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+" El campo de Uso Futuro debe de estar vac\u00edo. ("+detalle[col].toString().trim()+")\n";
				NumErrores++;
			}
		}else{		
			col=5;				
			if(!detalle[col].toString().trim().equals("") ||detalle[col].toString().trim().length()!=0){
				Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+" El campo de Uso Futuro debe de estar vac\u00edo. ("+detalle[col].toString().trim()+")\n";
				NumErrores++;
			}
		}

		setTempMensaje(Mensaje);
		return 1;
	}
}
