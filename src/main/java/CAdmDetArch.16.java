public class CAdmDetArch
{
	private String Mensaje = "";
	private byte NumError = -1;
	private String[] detalle = null;
	private long numdetalle= 0;
	private static int ultimoRegistroDetalle = 0;
	
	//Variables para comparar campos entre tipos de registro
	private String vRfc = null;
	private String vCurp = null;
	private String vNombre = null;
	private String vTipoPersona = null;
	private int cveidentificador = 0;
	
	private String RFCcomparar = new String();
	private String NRNCcomparar = new String();
	private int col = 0;//columna
	private int valorRetorno = 0;
	public int NumErrores = 0;

private int validarDetalleSociedades(int plinea) 
{
	valorRetorno=0;
	col = 0;
	cveidentificador = 0;
	NumError = -1;
	numdetalle++;
	ultimoRegistroDetalle = plinea;
	if(detalle==null)
	{
		Mensaje +="L\u00ednea: "+plinea+"  "+"Sin datos en el Registro Detalle Sociedades de Inversi\u00f3n.";
		return valorRetorno;
	}
	col = 0;
	if(!detalle[col].toString().trim().equals("2")){
		Mensaje +="Linea: "+plinea+" Columna: "+(col+1)+" El primer campo del registro de detalle debe ser valor = 2.\n";
		NumErrores++;
	}

	col = 1;
	if(!this.validaNumericos(detalle[col].toString().trim(), plinea, col+1, true,1,99999999)){
		NumErrores++;
	}else{

	
		try
		{
			long numreg = Long.parseLong(detalle[col].toString());
			if(plinea!=numreg){
				Mensaje +="L\u00ednea: "+plinea+" Columna: "+(col+1)+" Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo. ("+detalle[col].toString().trim()+")\n";
				NumErrores++;
			}

			numreg = 0;
		}
		catch(Exception ec)
		{
			Mensaje +="L\u00ednea: "+plinea+" Columna: "+(col+1)+" Se encontraron errores en el campo \"Consecutivo del archivo\": "+ec.getMessage()+"\n";
			NumErrores++;
		}
	}

	//Buscar si existe el valor en el catalogo
	col = 2;
	if(!CParamVal.BuscaClave("CIdentif.cat",detalle[col].toString().trim())){
		Mensaje +="L\u00ednea: "+plinea+" Columna: "+(col+1)+" No existe el identificador de la estructura del registro. ("+detalle[col].toString()+")\n";
		NumErrores++;
	}
	else{
		cveidentificador = Integer.parseInt(detalle[col].toString());
	}

	col = 6;
	vTipoPersona = detalle[col].toString().toUpperCase();
	if(!this.validaTextos(vTipoPersona, plinea, col+1, true,1, "FMXES", (byte) 4)){
		NumErrores++;
	}

	
	col = 3;
	vRfc = detalle[col].toString().trim();
	if(vRfc.length()==0 || vRfc.equals(""))
	{
		Mensaje +="L\u00ednea: "+plinea+" Columna: "+(col+1)+" El RFC es un dato requerido.("+vRfc+")\n";
		NumErrores++;
	}
	else if (vRfc.length()>13){
		Mensaje +="L\u00ednea: "+plinea+" Columna: "+(col+1)+" El RFC debe contener una longitud entre 1 y 13 caracteres.("+vRfc.length()+")\n";
		NumErrores++;
	}

	RFCcomparar = vRfc.toString().trim();

	col = 4;
	vCurp = detalle[col].toString().trim();
	if(((vTipoPersona.equals("M")||vTipoPersona.equals("S")) && (detalle[col].toString().trim().length()!=0))){
		Mensaje +="L\u00ednea: "+plinea+" Columna: "+(col+1)+"  "+"Si el \"Tipo de Persona\" es Moral el Curp se debe de encontrar vac\u00edo. ("+vCurp+")\n";
		NumErrores++;
	
	}
	else if(vCurp.length()>18){
		Mensaje +="L\u00ednea: "+plinea+" Columna: "+(col+1)+"  "+"El campo CURP no debe contener una longitud mayor a 18 posiciones. ("+vCurp+")\n";
		NumErrores++;	
	}

	col = 5;
	vNombre = detalle[col].toString();
	if(!this.validaTextos(vNombre, plinea, col+1, true, 150, "@ \u00b4%#!.$-+&\u00a1()=\u00bf?*\u00d1\u00f1", (byte) 0)){
		NumErrores++;
	}
	else if(vNombre.length()==0){
		Mensaje +="L\u00ednea: "+plinea+" Columna: "+(col+1)+"  "+"El campo NOMBRE no debe estar vac\u00edo.\n";
		NumErrores++;
	}
	

	if((vTipoPersona.equals("F")||vTipoPersona.equals("E")) && cveidentificador==1)//persona fisica: el nombre debe tener 150 caracteres
	{
		if(vNombre.length()<150){
			Mensaje +="L\u00ednea: "+plinea+" Columna: "+(col+1)+" La longitud del campo NOMBRE es inv\u00e1lida, ya que para personas f\u00edsicas debe ser de 150 caracteres. ("+vNombre.length()+")\n";
			NumErrores++;
		}
		else
		{
			if(vNombre.substring(0, 50).trim().length()==0)
			{
				Mensaje +="L\u00ednea: "+plinea+" Columna: "+(col+1)+" En la posici\u00f3n 1 a 50 el Nombre es requerido. \n";
				NumErrores++;
			}
			else if(vNombre.substring(50, 100).trim().length()==0)
			{
				Mensaje +="L\u00ednea: "+plinea+" Columna: "+(col+1)+" En la posici\u00f3n 51 a 100 el Apellido Paterno es requerido.\n";
				NumErrores++;
			}
			else if(vNombre.substring(100, 150).trim().length()==0)
			{
				Mensaje +="L\u00ednea: "+plinea+" Columna: "+(col+1)+" En la posici\u00f3n 101 a 150 el Apellido Materno es requerido.\n";
				NumErrores++;
			}
		}
	}

	col = 7;
	if(detalle[col].toString().trim().length()==0)
	{
		Mensaje +="L\u00ednea: "+plinea+" Columna: "+(col+1)+" El campo \"N\u00famero de Referencia, N\u00famero de contrato\" es una dato requerido. ("+detalle[col].toString().trim()+")\n";
		NumErrores++;
	}
	else
	{
		if(!validaTextos(detalle[col].toString(), plinea, col+1, false, 40, "@ \u00b4%#!.$-+&\u00a1()=\u00bf?*\u00d1\u00f1", (byte) 0)){
			NumErrores++;
		}
	}

	NRNCcomparar = detalle[col].toString().trim();

	col = 8;
	String campoTemp = "Inter\u00e9s Nominal (GRAVADO)";

	if(detalle[col].toString().trim().equals("")){
		Mensaje +="Linea: "+plinea+" Columna: "+(col+1)+" El campo \"Inter\u00e9s Nominal (GRAVADO)\" de DETALLE es requerido.\n";
		NumErrores++;
	}
	else if(!this.validaFraccionSigno(detalle[col].toString(), plinea, col, campoTemp)){
		NumErrores++;
	}

	col = 9;
	campoTemp = "Inter\u00e9s nominal (EXENTO)";

	if(detalle[col].toString().trim().equals("")){
		Mensaje +="Linea: "+plinea+" Columna: "+(col+1)+" El campo \"Inter\u00e9s nominal (EXENTO)\" de DETALLE es requerido.\n";
		NumErrores++;
	}
	else if(!this.validaFraccionSigno(detalle[col].toString(), plinea, col, campoTemp)){
		NumErrores++;
	}
		
	
	col = 10;
	campoTemp = "Inter\u00e9s nominal (TOTAL)";

	if(detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length()==0){
		Mensaje +="Linea: "+plinea+" Columna: "+(col+1)+" El campo \"Inter\u00e9s nominal (TOTAL)\" de DETALLE es requerido.\n";
		NumErrores++;
	}
	else if(!this.validaFraccionSigno(detalle[col].toString(), plinea, col, campoTemp)){
		NumErrores++;
	}		

	col = 11;
	campoTemp = "Inter\u00e9s real (GRAVADO)";

	if(detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length()==0){
		Mensaje +="Linea: "+plinea+" Columna: "+(col+1)+" El campo \"Inter\u00e9s real (GRAVADO)\" de DETALLE es requerido.\n";
		NumErrores++;
	}
	else if(!this.validaFraccionSigno(detalle[col].toString(), plinea, col, campoTemp)){
		NumErrores++;
	}		

	double TempIntReal = 0;

	col = 12;

	//El valor del interes real (columna anterior) decide si la perdida es requerida
	try{
		TempIntReal = Double.parseDouble(detalle[col-1].toString().trim());
	}catch(Exception exp){
		Mensaje +="Linea: "+plinea+" Columna: "+(col+1)+" El campo \"Inter\u00e9s real (GRAVADO)\" contiene errores de estructura.\n";
		NumErrores++;
		TempIntReal = 0;
	}
	

	campoTemp = "P\u00e9rdida";

	if(TempIntReal<0 && (detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length()==0)){
		Mensaje +="Linea: "+plinea+" Columna: "+(col+1)+" El campo \"P\u00e9rdida\" de DETALLE es requerido cuando el campo inter\u00e9s Real (GRAVADO) es menor a cero.\n";
		NumErrores++;
	}
	else if(!this.validaTasaPromNom2(detalle[col].toString().trim(), plinea, col, campoTemp)){
		NumErrores++;
	}

	col = 13;
	campoTemp = "Impuesto sobre la renta retenido seg\u00fan Constancia de Percepciones y Retenciones";

	if(detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length()==0){
		Mensaje +="Linea: "+plinea+" Columna: "+(col+1)+" El campo \"Impuesto sobre la renta retenido seg\u00fan Constancia de Percepciones y Retenciones\" de DETALLE es requerido.\n";
		NumErrores++;
	}
	else if(!this.validaTasaPromNom2(detalle[col].toString().trim(), plinea, col, campoTemp)){
		NumErrores++;
	}

	col = 14;
	campoTemp = "Monto de dividendos distribuidos de entidades nacionales";

	if(detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length()==0){
		Mensaje +="Linea: "+plinea+" Columna: "+(col+1)+" El campo \"Monto de dividendos distribuidos de entidades nacionales\" de DETALLE es requerido.\n";
		NumErrores++;
	}
	else if(!this.validaFraccionSigno(detalle[col].toString(), plinea, col, campoTemp)){
		NumErrores++;
	}
	

	col = 15;
	campoTemp = "Monto de dividendos distribuidos acumulables de entidades nacionales";

	if(detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length()==0){
		Mensaje +="Linea: "+plinea+" Columna: "+(col+1)+" El campo \"Monto de dividendos distribuidos acumulables de entidades nacionales\" de DETALLE es requerido.\n";
		NumErrores++;
	}
	else if(!this.validaFraccionSigno(detalle[col].toString(), plinea, col, campoTemp)){
		NumErrores++;
	}		

	col = 16;
	campoTemp = "Monto del Impuesto sobre la renta acreditable seg\u00fan Constancia de Percepciones y Retenciones";

	if(detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length()==0){
		Mensaje +="Linea: "+plinea+" Columna: "+(col+1)+" El campo \"Monto del Impuesto sobre la renta acreditable seg\u00fan Constancia de Percepciones y Retenciones\" de DETALLE es requerido.\n";
		NumErrores++;
	}
	else if(!this.validaTasaPromNom2(detalle[col].toString().trim(), plinea, col, campoTemp)){
		NumErrores++;
	}	
	
	col = 17;
	campoTemp = "Monto de dividendos distribuidos de entidades extranjeras";

	if(detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length()==0){
		Mensaje +="Linea: "+plinea+" Columna: "+(col+1)+" El campo \"Monto de dividendos distribuidos de entidades extranjeras\" de DETALLE es requerido.\n";
		NumErrores++;
	}
	else if(!this.validaFraccionSigno(detalle[col].toString(), plinea, col, campoTemp)){
		NumErrores++;
	}		

	col = 18;
	campoTemp = "Monto del Impuesto sobre la renta retenido seg\u00fan constancia de Percepciones y Retenciones";

	if(detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length()==0){
		Mensaje +="Linea: "+plinea+" Columna: "+(col+1)+" El campo \"Monto del Impuesto sobre la renta retenido seg\u00fan constancia de Percepciones y Retenciones\" de DETALLE es requerido.\n";
		NumErrores++;
	}
	else if(!this.validaTasaPromNom2(detalle[col].toString().trim(), plinea, col, campoTemp)){
		NumErrores++;
	}	

	col = 19;
	campoTemp = "Rendimiento anual por enajenaci\u00f3n de acciones";

	if(!detalle[col].toString().trim().equals("") && detalle[col].toString().trim().length()!=0){
		if(!this.validaFraccionSigno(detalle[col].toString(), plinea, col, campoTemp)){
			NumErrores++;
		}
	}

	col = 20;

	if(!detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length()!=0){
			Mensaje +="L\u00ednea: "+plinea+" Columna: "+(col+1)+" El campo de Uso Futuro debe de estar vac\u00edo.\n";
			NumErrores++;
	}

	
	setTempMensaje(Mensaje);

	return 1;

}



}
