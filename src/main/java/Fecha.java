/*
 * Holds the rules for a date input field and checks typed text against them. The allowed year
 * range comes either from a fixed year or from an offset added to the current system year. When
 * fechaFinalActual is set, the last month and day of the current year are capped at today.
 * validarFecha checks the length and separators for the capture format, then validates year, month
 * and day in that order, because each upper bound depends on the parts before it. Failures are
 * reported through Utilerias.setError with a false result, and guardar and abrir write and read
 * the settings in one fixed field order.
 */
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Calendar;

import javax.swing.JFrame;

public class Fecha implements Cloneable{
	private static final
		String versionHarvest="drversion = @(#) DISN08073VIE : 1 : Fecha.java";
	/**
	 * Format codes. tieneMes and tieneDia rely on this numeric order: codes 0 to 3 carry a month
	 * and only codes 0 and 1 carry a day.
	 */
	public static final byte
		FORMATO_FECHA_DDMMAAAA=0,
		FORMATO_FECHA_AAAAMMDD=1,
		FORMATO_FECHA_MMAAAA  =2,
		FORMATO_FECHA_AAAAMM  =3,
		FORMATO_FECHA_AAAA    =4;
	public static final int
		AÑO_INICIAL           =1900,
		AÑOS_ADICIONALES      =30;
	/**
	 * The Actual fields are offsets added to the current year, and the Fijo fields are absolute
	 * years. A fixed initial year of 0 selects the offset. A fixed final year of 0 selects the
	 * offset only while fechaFinalActual is false.
	 */
	private int
		añoInicialActual      =0,
		añoInicialFijo        =0,
		añoFinalActual        =0,
		añoFinalFijo          =0;
	private String
		separadorCaptura      ="/";
	private byte
		formatoFechaCaptura   =FORMATO_FECHA_DDMMAAAA;
	/**
	 * Stored, copied and saved with the other settings, but no validation in this class reads the
	 * envio separator or format.
	 */
	private String
		separadorEnvio        ="/";
	private byte
		formatoFechaEnvio     =FORMATO_FECHA_DDMMAAAA;
	/**
	 * When true and no positive fixed final year is set, the final year is the current year.
	 * Within the current year, month and day are also capped at today.
	 */
	private boolean
		fechaFinalActual      =false;
	/**
	 * Thrown by the validar helpers; validarFecha catches it and passes its message to
	 * Utilerias.setError.
	 */
	class FechaException extends Exception{
		public FechaException(){
		}
		public FechaException(String pMensaje){
			super(pMensaje);
		}
	}
	public Fecha(){
	}

	/**
	 * The parameter order matches the order in which guardar writes the fields, and abrir depends
	 * on that match.
	 */
	public Fecha(
			int pAñoInicialActual,
			int pAñoInicialFijo,
			int pAñoFinalActual,
			int pAñoFinalFijo,
			String pSeparadorCaptura,
			byte pFormatoFechaCaptura,
			String pSeparadorEnvio,
			byte pFormatoFechaEnvio,
			boolean pFechaFinalActual){
		añoInicialActual   =pAñoInicialActual;
		añoInicialFijo     =pAñoInicialFijo;
		añoFinalActual     =pAñoFinalActual;
		añoFinalFijo       =pAñoFinalFijo;
		separadorCaptura   =pSeparadorCaptura;
		formatoFechaCaptura=pFormatoFechaCaptura;
		separadorEnvio     =pSeparadorEnvio;
		formatoFechaEnvio  =pFormatoFechaEnvio;
		fechaFinalActual   =pFechaFinalActual;
	}

	public void setAñoInicialActual(int pAñoInicialActual){
		añoInicialActual=pAñoInicialActual;
	}

	public int getAñoInicialActual(){
		return añoInicialActual;
	}

	public void setAñoInicialFijo(int pAñoInicialFijo){
		añoInicialFijo=pAñoInicialFijo;
	}

	public int getAñoInicialFijo(){
		return añoInicialFijo;
	}

	public void setAñoFinalActual(int pAñoFinalActual){
		añoFinalActual=pAñoFinalActual;
	}

	public int getAñoFinalActual(){
		return  añoFinalActual;
	}

	public void setAñoFinalFijo(int pAñoFinalFijo){
		añoFinalFijo=pAñoFinalFijo;
	}

	public int getAñoFinalFijo(){
		return añoFinalFijo;
	}

	public void setSeparadorCaptura(String pSeparadorCaptura){
		separadorCaptura=pSeparadorCaptura;
	}

	public String getSeparadorCaptura(){
		return separadorCaptura;
	}

	public void setFormatoFechaCaptura(byte pFormatoFechaCaptura){
		formatoFechaCaptura=pFormatoFechaCaptura;
	}

	public byte getFormatoFechaCaptura(){
		return formatoFechaCaptura;
	}

	public void setSeparadorEnvio(String pSeparadorEnvio){
		separadorEnvio=pSeparadorEnvio;
	}

	public String getSeparadorEnvio(){
		return separadorEnvio;
	}

	public void setFormatoFechaEnvio(byte pFormatoFechaEnvio){
		formatoFechaEnvio=pFormatoFechaEnvio;
	}

	public byte getFormatoFechaEnvio(){
		return formatoFechaEnvio;
	}

	public void setFechaFinalActual(boolean pFechaFinalActual){
		fechaFinalActual=pFechaFinalActual;
	}

	public boolean getFechaFinalActual(){
		return fechaFinalActual;
	}

	public boolean isAñoInicialActual(){
		return añoInicialFijo==0;
	}

	public boolean isAñoIncialFijo(){
		return añoInicialFijo>0;
	}

	public boolean isAñoFinalActual(){
		return añoFinalFijo==0 && !fechaFinalActual;
	}

	public boolean isAñoFinalFijo(){
		return añoFinalFijo>0;
	}

	public boolean isFechaFinalActual(){
		return fechaFinalActual;
	}
	public static int getAñoActual(){
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	public static int getMesActual(){
		return Calendar.getInstance().get(Calendar.MONTH)+1;
	}

	public static int getDiaActual(){
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	public int getAñoInicial(){
		// With the current year Y and añoInicialActual of -5, the result is Y-5. A nonzero fixed
		// year is returned unchanged.
		return isAñoInicialActual()?getAñoActual()+añoInicialActual:añoInicialFijo;
	}

	public int getAñoFinal(){
		int añoActual=getAñoActual();
		// Offset case: Y plus añoFinalActual. Fixed case: añoFinalFijo. Otherwise, for example
		// when fechaFinalActual is true with no fixed year, the result is the current year.
		return isAñoFinalActual()?añoActual+añoFinalActual:isAñoFinalFijo()?añoFinalFijo:añoActual;
	}

	public int getMesFinal(int pAño){
		// Only the current year is cut short, ending at the current month; every other year ends
		// at 12.
		return isFechaFinalActual() && pAño==getAñoActual()?getMesActual():12;
	}

	public int getDiaFinal(int pAño,int pMes){
		// Only the current month of the current year ends at today; other months use the full
		// count from JCalendario.getDiasMes.
		return isFechaFinalActual() && pAño==getAñoActual() && pMes==getMesActual()?
							getDiaActual():JCalendario.getDiasMes(pAño,pMes);
	}
	/**
	 * With "/" as the separator, DDMMAAAA gives 8+2=10 and MMAAAA gives 6+1=7. An empty separator
	 * gives 8 and 6. An unknown format code returns 0.
	 */
	public int getLongitudMaxima(){
		switch(getFormatoFechaCaptura()){
		case FORMATO_FECHA_DDMMAAAA:
		case FORMATO_FECHA_AAAAMMDD:
			return 8+2*separadorCaptura.length();
		case FORMATO_FECHA_MMAAAA:
		case FORMATO_FECHA_AAAAMM:
			return 6+separadorCaptura.length();
		case FORMATO_FECHA_AAAA:
			return 4;
		default:
			return 0;
		}
	}
	public boolean tieneAnio(){
		return true;
	}

	public boolean tieneMes(){
		return formatoFechaCaptura<=FORMATO_FECHA_AAAAMM;
	}

	public boolean tieneDia(){
		return formatoFechaCaptura<=FORMATO_FECHA_AAAAMMDD;
	}
	/**
	 * Parses first and then checks the range. When the first and last year are equal, the message
	 * names that single year. Non-numeric text becomes a FechaException instead of a
	 * NumberFormatException.
	 */
	private int validarAnio(String pAño)throws FechaException{
		try{
			int año=Integer.parseInt(pAño);
			int añoInicial=getAñoInicial();
			int añoFinal=getAñoFinal();
			if(año<añoInicial||año>añoFinal){
				if(añoInicial==añoFinal)
					throw new FechaException("Año debe ser numérico igual a: "+añoInicial);
				else
					throw new FechaException("Año debe ser numérico mayor ó igual a: " +añoInicial+
																" y menor ó igual a: "+añoFinal);
			}
			return año;
		}
		catch(NumberFormatException nfe){
			throw new FechaException("Año no numérico.");
		}
	}

	/**
	 * Needs the already validated year because getMesFinal caps the month only in the current
	 * year. tipoFecha "1" selects a field-specific wording for out-of-range months.
	 */
	private int validarMes(int pAño,String pMes,String tipoFecha)throws FechaException{
		try{
			int mes=Integer.parseInt(pMes);
			int mesFinal=getMesFinal(pAño);
			if(mes<1||mes>mesFinal){
				if(mesFinal==1)
					throw new FechaException("Mes debe ser numérico igual a: 1");
				else
				
					if (tipoFecha.equals("1"))
						throw new FechaException("El mes de la \"Fecha de presentación de " +
								"la última declaración\", debe estar en el rango 01 a 12");
					else
						throw new FechaException("Mes debe ser numérico mayor ó igual a: 1 " +
																	"y menor ó igual a: "+mesFinal);
			}
			return mes;
		}
		catch(NumberFormatException nfe){
			throw new FechaException("Mes no numérico.");
		}
	}

	/**
	 * Needs year and month because the day limit comes from getDiaFinal. tipoFecha "1" again
	 * selects a field-specific message.
	 */
	private int validarDia(int pAño,int pMes,String pDia,String tipoFecha)throws FechaException{
		try{
			int dia=Integer.parseInt(pDia);
			int diaFinal=getDiaFinal(pAño,pMes);
			if(dia<1||dia>diaFinal){
				if(diaFinal==1)
					throw new FechaException("Día debe ser numérico igual a: 1");
				else
					if (tipoFecha.equals("1"))
						throw new FechaException(" Los días capturados para el mes de la \"Fecha de presentación de la última declaración\", no corresponden al total de días del mes.");
					else
						throw new FechaException("Día debe ser numérico mayor ó igual a: 1 " +
						                             "y menor ó igual a: "+diaFinal);
			}
			return dia;
		}
		catch(NumberFormatException nfe){
			throw new FechaException("Día no numérico.");
		}
	}

	private void validarSeparador(String pValor,int pX)throws FechaException{
		// An empty separator skips the check. Otherwise the single character at pX is compared
		// with the whole separator string.
		if(getSeparadorCaptura().length()>0?pValor.substring(pX,pX+1).equals(getSeparadorCaptura()):true)
			return;
		throw new FechaException("Separador diferente a: '"+getSeparadorCaptura()+"'.");
	}

	private void validarSeparador(String pValor,int pX,int pY)throws FechaException{
		validarSeparador(pValor,pX);
		validarSeparador(pValor,pY);
	}

	public boolean validarFecha(String pValor,String tipoFecha){
		try{
			boolean resultado=false;
			int añoActualSistema=Calendar.getInstance().get(Calendar.YEAR);
			// tipoFecha "1" enters this branch even with a wrong length so that it can report its
			// own message, and in that case resultado stays false.
			if(pValor.length()==getLongitudMaxima()||tipoFecha.equals("1")){
				if(pValor.length()!=getLongitudMaxima()&& tipoFecha.equals("1")){
					
					Utilerias.setError("La longitud del campo \"Fecha de" 
							+" presentación de la última declaración\", debe " 
							+"ser de "+getLongitudMaxima()+" dígitos y en " 
							+"el siguiente orden: 4 para el año, 2 para el " 
							+"mes y 2 para el día.");				
				}
				else if(getAñoInicialFijo()>0&&getAñoInicialFijo()>añoActualSistema)
					Utilerias.setError("Favor de verificar fecha y hora del sistema.");
				else if(getAñoFinalFijo()>0&&getAñoFinalFijo()<añoActualSistema)
					Utilerias.setError("Favor de verificar fecha y hora del sistema y/o versión de la aplicación.");
				else{
					int año;
					int mes;
					int dia;
					año=mes=dia=0;
					// Con separador, cada parte de la fecha se recorre una posición
					int offset=getSeparadorCaptura().length()==0?0:1;
					switch(getFormatoFechaCaptura()){
					case FORMATO_FECHA_DDMMAAAA:
						// The separator positions assume a one-character separator: "dd/mm/aaaa"
						// has them at 2 and 5. An empty separator skips these checks, and offset 0
						// then reads "ddmmaaaa".
						validarSeparador(pValor,2,5);
						// With offset 1, the year is substring(6), the month is substring(3,5) and
						// the day is substring(0,2). The year is parsed first so that the month
						// and day limits can use it.
						año=validarAnio(pValor.substring(4+2*offset));
						mes=validarMes(año,pValor.substring(2+offset,4+offset),tipoFecha);
						dia=validarDia(año,mes,pValor.substring(0,2),tipoFecha);
						break;
					case FORMATO_FECHA_AAAAMMDD:
						validarSeparador(pValor,4,7);
						año=validarAnio(pValor.substring(0,4));
						mes=validarMes(año,pValor.substring(4+offset,6+offset),tipoFecha);
						dia=validarDia(año,mes,pValor.substring(6+2*offset),tipoFecha);
						break;
					case FORMATO_FECHA_MMAAAA:
						validarSeparador(pValor,2);
						año=validarAnio(pValor.substring(2+offset));
						mes=validarMes(año,pValor.substring(0,2),tipoFecha);
						break;
					case FORMATO_FECHA_AAAAMM:
						validarSeparador(pValor,4);
						año=validarAnio(pValor.substring(0,4));
						mes=validarMes(año,pValor.substring(4+offset),tipoFecha);
						break;
					case FORMATO_FECHA_AAAA:
						año=validarAnio(pValor);
						break;
					}
					// Reached only when no helper threw; the first failing part stops validation
					// and supplies the error message.
					resultado=true;
				}
			}
			else
			{
				Utilerias.setError("La longitud debe ser igual a: "+getLongitudMaxima()+".");
			}
			return resultado;
		}
		catch(FechaException fe){
			
			
			Utilerias.setError(fe.getMessage());
			return false;
		}
	}

	/**
	 * The write order is the exact sequence abrir reads back, so a change to one must be made in
	 * the other. An I/O failure is printed and rethrown.
	 */
	public void guardar(JFrame pPropietario,ObjectOutputStream pOOS) throws IOException{
		try{
			pOOS.writeInt(añoInicialActual);
			pOOS.writeInt(añoInicialFijo);
			pOOS.writeInt(añoFinalActual);
			pOOS.writeInt(añoFinalFijo);
			pOOS.writeUTF(separadorCaptura);
			pOOS.writeByte(formatoFechaCaptura);
			pOOS.writeUTF(separadorEnvio);
			pOOS.writeByte(formatoFechaEnvio);
			pOOS.writeBoolean(fechaFinalActual);
		}
		catch(IOException ioe){
			System.out.println(ioe.getMessage());
			throw ioe;
		}
	}

	public static Fecha abrir(JFrame pPropietario,ObjectInputStream pOIS) throws IOException{
		Fecha fecha=null;
		try{
			// Java evaluates arguments left to right, so the reads follow the order guardar used
			// and line up with the constructor parameters.
			fecha=new Fecha(pOIS.readInt(),
					pOIS.readInt(),
					pOIS.readInt(),
					pOIS.readInt(),
			pOIS.readUTF(),
			pOIS.readByte(),
			pOIS.readUTF(),
			pOIS.readByte(),
			pOIS.readBoolean());
		}
		catch(IOException ioe){
			System.out.println(ioe.getMessage());
			throw ioe;
		}
		return fecha;
	}

	/**
	 * Object.clone copies every field, and the only reference fields are Strings.
	 */
	public Object clone()throws CloneNotSupportedException{
		return super.clone();
	}
}
