import java.util.Calendar;

public class CAdmDetArch {
	
	private static final String versionHarvest = "drversion = @(#) DISP12421VIE : 20 : CAdmDetArch.java";
	 private String Mensaje = "";
	  private int TipoArchivo = 0;
	  private byte NumError = -1;
	  private boolean LongitudVariable = false;
	  
	  private Propiedades numeros = new Propiedades((byte)1, false, false, new Numerico(0L, 99999999999999L));
	  private Propiedades fechas = new Propiedades((byte)1, (byte)7, "", (byte)0, 7, false, false);
	  private Propiedades textos = new Propiedades((byte)1, (byte)1, "", (byte)0, 572, false, false);
	  private Propiedades Rfc = new Propiedades((byte)1, false, false, false, new RFC((byte)3, false));
	  private Propiedades Curp = new Propiedades((byte)1, (byte)6, "&Ññ", (byte)0, 18, false, false);
	  private String[] detalle = null;
	  private String[] cabecera = null;
	  private long numcabecera = 0L;
	  private long numdetalle = 0L;
	  private long numsumario = 0L;
	  private long numDomicilios = 0L;
	  private long numEmisoras = 0L;
	  private static int ultimoRegistroTipo = 0;
	  private static int ultimoRegistroDetalle = 0;
	  private static int tipoProducto = 0;
	  private String ConsecutivoArchivo = "";
	  private String IdentificadorInstitucion = "";
	  private String Ejercicio = "";
	  private String vRfc = null;
	  private String vCurp = null;
	  private String vNombre = null;
	  private String vDomicilio = null;
	  private String vTipoPersona = null;
	  private int cveidentificador = 0;
	  private String RFCcomparar = new String();     
	  private String NRNCcomparar = new String();
	  private int col = 0;
	  private int valorRetorno = 0;
	  private static final String CARACTERES_ESPECIALES = "@ ´%#!.$-+&¡()=¿?*Ññ";
	  public String lsCertificado2 = "";
	  String rfcCert;
	  public Calendar calFechVenc = Calendar.getInstance();
	  public int NumErrores = 0;
	  public String lsMensaje = "";
	  public static String lsEjercicio = "";
	  public static String lsSeccion = "";

}
