public class CAdmDetArch
{
	private String Mensaje ="";
	private byte NumError = -1;
	private String[] detalle = null;
	private long numDomicilios = 0;
	private static int ultimoRegistroDetalle = 0;
	private String vRfc = null, vDomicilio = null;
	private int cveidentificador = 0; //1= con cveidentificador.
	private String RFCcomparar = new String();
	private String NRNCcomparar = new String();	
	private int col = 0;
	private int valorRetorno = 0;
	public int NumErrores = 0;
	
	private int validarCols19a21(int plinea, int col) {
		
		
		if (Integer.parseInt(getTempEjercicio()) >= 2016) {	
			col = 19;
			if (  ((detalle[col].toString().trim().compareTo("S")) != 0) && ((detalle[col].toString().trim().compareTo("N")) != 0) ){
				Mensaje += "L\u00ednea: "+plinea + " Columna: " + (col+1)+ "  ";
				Mensaje += "El valor del campo "+'"'+"Cr\u00e9dito derivado de fideicomiso"+ 
						'"'+" debe ser 'S' o 'N'.\n";
				NumErrores++;
				
			}
			
			col = 20;
			if (  ((detalle[col].toString().trim().compareTo("A")) != 0)&& ((detalle[col].toString().trim().compareTo("C")) != 0)  &&
				  ((detalle[col].toString().trim().compareTo("R")) != 0) && ((detalle[col].toString().trim().compareTo("P")) != 0) &&
				  ((detalle[col].toString().trim().compareTo("O")) != 0) ){
				Mensaje += "L\u00ednea: "+plinea + " Columna: " + (col+1)+ "  ";
				Mensaje += "El valor del campo "+'"'+"Cr\u00e9dito destinado a"+'"'
						+" debe ser 'A', 'C', 'R', 'P' u 'O'.\n";
				NumErrores++;
			}
			
			col = 21;
			if (  ((detalle[col].toString().trim().compareTo("S")) != 0)&& ((detalle[col].toString().trim().compareTo("N")) != 0) ){
				Mensaje += "L\u00ednea: "+plinea + " Columna: " + (col+1)+ "  ";
				Mensaje += "El valor del campo "+'"'+"Cr\u00e9dito en cofinanciamiento"+ '"'+" debe ser 'S' o 'N'.\n";	
				NumErrores++;
			}
		}
				return NumErrores;
	}


	private int validarDetalleDomicilioInteresesoAfores(int linea) {
		valorRetorno = 0;
		col = 0;
		NumError = -1;
		if (detalle == null) {
			Mensaje += "L\u00ednea: "+linea + " Sin datos Detalle Domicilio correspondinete a Intereses \u00f3 Afores.";
			return valorRetorno;
			
		}
		else{
			numDomicilios++; //contador de domicilios.
			
			col = 0;
			if (detalle[col].toString().trim().equals("3")) {			
			} else {
				Mensaje +="Linea: "+linea + " Columna: "+(col+1)+
						" El primer campo del registro de DOMICILIO debe ser valor = 3. ("+detalle[col].toString().trim()+")\n";
				NumErrores++;
			}
			
			col = 1;
			if (!validaNumericos(detalle[col].toString().trim(), linea, col+1, true, 3, 99999999)){NumErrores++;}
			else{    //consecutivo del archivo
				try {
					long numreg = Long.parseLong(detalle[col].toString());
					if ((linea == numreg)  ) {

					}else{
						Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1) 
								+" Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo. ("
								+detalle[col].toString().trim()+")\n";
						NumErrores++;
					}
					numreg = 0;
				} catch (Exception ec) {
					Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)
							+" Se encontraron errores en el campo "
							+'"'+"Consecutivo del archivo"+'"'+": "+ ec.getMessage()+"\n";
					NumErrores++;
				}
			}
		
			col = 2;
			if (!validaNumericos(detalle[col].toString().trim(), linea, col+1, true, 2, 99999999)){NumErrores++;}
			else{    //referencia al registro DETALLE padre
				try {
					long numDet = Long.parseLong(detalle[col].toString());
					if (numDet == (ultimoRegistroDetalle)) {
					}else{
						Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+
								" El registro de DOMICILIO no pertence al registro DETALLE no."+
								ultimoRegistroDetalle+"\n";
						NumErrores++;
					}
					numDet += 0; 
				} catch (Exception ec) {
					Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+
							" Se encontraron errores en el campo "
							+'"'+"Referencia consecutivo de registro del archivo"+'"'+": "
							+ ec.getMessage()+"\n";
					NumErrores++;
				}
			}

			col = 3;
			if (detalle[col].toString().trim().equals(NRNCcomparar)) {
			} else {
				Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+"  "+	
						"El N\u00famero de Referencia, N\u00famero de Contrato del "+
						"registro Domicilio no coincide con el del registro Detalle.\n";
				NumErrores++;
			}
		
			col = 4;
			//el RFC del Domicilio debe coincidir con el del Detalle
			vRfc = detalle[col].toString().trim();
			if(vRfc.equals(RFCcomparar))
				;
			else{
				Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+"  "+	
						"El RFC del registro Domicilio no coincide con el del registro Detalle.\n";
				NumErrores++;
			}

			col = 5; //valor del campo DOMICILIO
			vDomicilio = detalle[col].toString();
			
			if(vDomicilio.trim().length() == 0){	
				Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+	
						" El campo DOMICILIO no debe estar vac\u00edo.\n";
				NumErrores++;
			}
			else {
				if (!validaTextos(vDomicilio, linea, col+1, true, 295, "@ \u00B4%#!.$-+&\u00a1()=\u00bf?*\u00d1\u00f1", (byte)0)){
					Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+"  "+	
							"Longitud incorrecta en el campo DOMICILIO. "+"("+detalle[col].length()+")\n";
					NumErrores++;
				}
				else{//verificar el cveidentificador.
					if(cveidentificador == 1){ //con cveidentificador
						if (vDomicilio.length() < 295) {
							Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+	
									" La longitud del campo DOMICILIO es inv\u00e1lida, ya que debe ser de 295 caracteres.\n";
							NumErrores++;
						}else{
							if((vDomicilio.substring(0, 130).trim()).length() == 0){ //calle es requerida
								Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+	
										" En la posici\u00f3n 1 a 130 la calle es requerida.\n";
								NumErrores++;
							}
							else 
								if((vDomicilio.substring(131, 142).trim()).length() == 0){ //numero exterior es requerido
									Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+	
											" En la posici\u00f3n 131 a 142 el N\u00famero Exterior es requerido.\n";
									NumErrores++;
								}
								else 
									if((vDomicilio.substring(155, 219).trim()).length() == 0){ //nombre de la colonia es requerido
										Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+	
												" En la posici\u00f3n 155 a la 219 la Colonia es requerida.\n";
										NumErrores++;
									}
									else 
										if((vDomicilio.substring(220, 225).trim()).length() == 0){ //el codigo postal es requerido
											Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+	
													" En la posici\u00f3n 220 a la 225 el C\u00f3digo Postal es requerido.\n";
											NumErrores++;
										}
										else 
											if((vDomicilio.substring(226, 275).trim()).length() == 0){ //el Municipio es requerido
												Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+	
														" En la posici\u00f3n 226 a la 275 el Municipio es requerido.\n";
												NumErrores++;
											}
											else 
												if((vDomicilio.substring(276, 295).trim()).length() == 0){ //Entidad Federativa es requerido
													Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+	
															" En la posici\u00f3n 276 a la 295 la Entidad Federativa es requerida.\n";
													NumErrores++;
												}
						} //fin caracteres del campo
					}//fin cveidentificador
				}//fin longitud correcta DOMICILIO
			}//fin de que no este vacio

			
			col = 6;
			if ((detalle[col].toString().trim().equals("")) || (detalle[col].toString().trim().length() == 0)){
			} else {
				Mensaje +="L\u00ednea: "+linea + " Columna: "+(col+1)+
						" El campo de Uso Futuro debe de estar vac\u00edo. ("+detalle[col].toString().trim()+")\n";
				NumErrores++;
			}
			
			setTempMensaje(Mensaje);
			
			
		}//fin de que no sea null el detalle
		return 1;
	}	
	//-----------------------------------------------------------------------
	
	
	private int validarDetalleDomicilioEnajenacion(int linea) {
		valorRetorno = 0;
		col = 0;
		NumError = -1;
		if (detalle == null) {
			Mensaje += "L\u00ednea: "+linea + 
					"  Sin datos Detalle Domicilio correspondinete a Enajenaci\u00f3n de Acciones.";
			return valorRetorno;
			
		}
		else{
			numDomicilios++; //contador de domicilios.
			
			col = 0;
			if (detalle[col].toString().trim().equals("3")) {			
			} else {
				Mensaje +="Linea: "+linea + " Columna: "+(col+1)+
						" El primer campo del registro de DOMICILIO debe ser valor = 3. ("+detalle[col].toString().trim()+")\n";
				NumErrores++;
			}
			
			col = 1;
			if (!validaNumericos(detalle[col].toString().trim(), linea, col+1, true, 3, 99999999)){NumErrores++;}
			else{    //consecutivo del archivo
				try {
					long numreg = Long.parseLong(detalle[col].toString());
					if ((linea == numreg)  ) {

					}else{
						Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1) 
								+" Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo. ("
								+detalle[col].toString().trim()+")\n";
						NumErrores++;
					}
					numreg = 0;
				} catch (Exception ec) {
					Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)
							+" Se encontraron errores en el campo "
							+'"'+"Consecutivo del archivo"+'"'+": "+ ec.getMessage()+"\n";
					NumErrores++;
				}
			}
		
			col = 2;
			if (!validaNumericos(detalle[col].toString().trim(), linea, col+1, true, 2, 99999999)){NumErrores++;}
			else{    //referencia al registro DETALLE padre
				try {
					long numDet = Long.parseLong(detalle[col].toString());
					if (numDet == (ultimoRegistroDetalle)) {
					}else{
						Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+
								" El registro de DOMICILIO no pertence al registro DETALLE no."+
								ultimoRegistroDetalle+"\n";
						NumErrores++;
					}
					numDet += 0; 
				} catch (Exception ec) {
					Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+
							" Se encontraron errores en el campo "
							+'"'+"Referencia consecutivo de registro del archivo"+'"'+": "
							+ ec.getMessage()+"\n";
					NumErrores++;
				}
			}

			col = 3;
			if (detalle[col].toString().trim().equals(NRNCcomparar)) {
			} else {
				Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+"  "+	
						"El N\u00famero de Referencia, N\u00famero de Contrato del "+
						"registro Domicilio no coincide con el del registro Detalle.\n";
				NumErrores++;
			}
		
			col = 4;
			//el RFC del Domicilio debe coincidir con el del Detalle
			vRfc = detalle[col].toString().trim();
			if(vRfc.equals(RFCcomparar))
				;
			else{
				Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+"  "+	
						"El RFC del registro Domicilio no coincide con el del registro Detalle.\n";
				NumErrores++;
			}

			col = 5; //valor del campo DOMICILIO
			vDomicilio = detalle[col].toString();
			
			if(vDomicilio.trim().length() == 0){	
				Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+"  "+			
						"El campo DOMICILIO no debe estar vac\u00edo.\n";
				NumErrores++;
			}
			else {
				if (!validaTextos(vDomicilio, linea, col+1, true, 295, "@ \u00B4%#!.$-+&\u00a1()=\u00bf?*\u00d1\u00f1", (byte)0)){
					Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+"  "+	
							"Longitud incorrecta en el campo DOMICILIO. "+"("+detalle[col].length()+")\n";
					NumErrores++;
				}
				else{//verificar el cveidentificador.
					if(cveidentificador == 1){ //con cveidentificador
						if (vDomicilio.length() < 295) {
							Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+	
									" La longitud del campo DOMICILIO es inv\u00e1lida, ya que debe ser de 295 caracteres.\n";
							NumErrores++;
						}else{
							if((vDomicilio.substring(0, 130).trim()).length() == 0){ //calle es requerida
								Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+	
										" En la posici\u00f3n 1 a 130 la calle es requerida.\n";
								NumErrores++;
							}
							else 
								if((vDomicilio.substring(131, 142).trim()).length() == 0){ //numero exterior es requerido
									Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+	
											" En la posici\u00f3n 131 a 142 el N\u00famero Exterior es requerido.\n";
									NumErrores++;
								}
								else 
									if((vDomicilio.substring(155, 219).trim()).length() == 0){ //nombre de la colonia es requerido
										Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+	
												" En la posici\u00f3n 155 a la 219 la Colonia es requerida.\n";
										NumErrores++;
									}
									else 
										if((vDomicilio.substring(220, 225).trim()).length() == 0){ //el codigo postal es requerido
											Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+	
													" En la posici\u00f3n 220 a la 225 el C\u00f3digo Postal es requerido.\n";
											NumErrores++;
										}
										else 
											if((vDomicilio.substring(226, 275).trim()).length() == 0){ //el Municipio es requerido
												Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+	
														" En la posici\u00f3n 226 a la 275 el Municipio es requerido.\n";
												NumErrores++;
											}
											else 
												if((vDomicilio.substring(276, 295).trim()).length() == 0){ //Entidad Federativa es requerido
													Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+	
															" En la posici\u00f3n 276 a la 295 la Entidad Federativa es requerida.\n";
													NumErrores++;
												}
						} //fin caracteres del campo
					}//fin cveidentificador
				}//fin longitud correcta DOMICILIO
			}//fin de que no este vacio

			
			col = 6;
			if ((detalle[col].toString().trim().equals("")) || (detalle[col].toString().trim().length() == 0)){
			} else {
				Mensaje +="L\u00ednea: "+linea + " Columna: "+(col+1)+
						" El campo de Uso Futuro debe de estar vac\u00edo. ("+detalle[col].toString().trim()+")\n";
				NumErrores++;
			}
			
			setTempMensaje(Mensaje);
			
			
		}//fin de que no sea null el detalle
		return 1;
	}


}// fin de la clase
