/*
 * Validates one input text file and writes any problems it finds to a matching ".err" file. The
 * constructor loads six catalogs through CParamVal and stores the error directory. ProcesaArchivo
 * then checks its inputs and the loaded catalogs, validates the file name, opens the file and
 * passes each line to a CAdmDetArch that validates the records. The name parts, counters and
 * message fields are instance fields, so one instance handles one file at a time, and callers read
 * the results through the getters after ProcesaArchivo returns.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * <p>T\u00edtulo: CAdminArchivos</p>
 * <p>Descripci&oacute;n: Clase principal para administrar el flujo de la validación. </p>
 */
public class CAdminArchivos {

  private static final String versionHarvest = "drversion = @(#) DISP12421VIE : 10 : CAdminArchivos.java";
  /**
   * Mensaje holds environment and I/O failures; DescripError holds only the file-name validation
   * failure.
   */
  private String Mensaje = null, DescripError = null;
  private String UbicacionNombreArchivo = null, UbicacionErrores = null, NomArchErrores = null;
  /**
   * Each helper resets this at its start, so it reflects only the last helper that ran.
   */
  private boolean ErrorClases = false;
  /**
   * The input stream and its reader stay open from AbreArchivo until CierraArchivo; the error
   * writer stays null until the first message has to be written.
   */
  private FileInputStream ArchValidar;
  private BufferedReader ContArchivo;
  private BufferedWriter ArchivoErrores = null;
  /**
   * Filled from the file name by ValidaNombreArchivo and then handed to CAdmDetArch.
   */
  private String ConsecutivoArchivo = "", IdentificadorInstitucion = "", Ejercicio = "";
  private int RegistrosProcesados = 0, RegistrosValidos = 0, RegistrosInvalidos = 0;
  private byte TipoError = -1;
  /**
   * Public and handed to CAdmDetArch for every content validation; set it before calling
   * ProcesaArchivo.
   */
  public String lsCertificado    = "";

  /**
   * Catalogs are loaded only here; ProcesaArchivo merely checks that they are non-null, so a
   * failed load is reported again on every later call.
   */
  public CAdminArchivos(String pRutaErrores) {

    //se obtiene la ruta de la aplicaci\u00f3n
    CParamVal.CargaRutaAplicacion();

    //Carga cat\u00e1logos
    CParamVal.CargaCatalogo("CInstit.cat");
    CParamVal.CargaCatalogo("CMoneda.cat");
    CParamVal.CargaCatalogo("CDeCrIpo.cat");
    CParamVal.CargaCatalogo("CTipProd.cat");
    CParamVal.CargaCatalogo("CSInReNo.cat");
    CParamVal.CargaCatalogo("CIdentif.cat");

    UbicacionErrores = pRutaErrores;

  }

  public boolean ProcesaArchivo(String pUbicacionNombreArchivo){

    // Clears the previous call's results; the record counters are reset only once content
    // validation starts, so an early failure leaves the earlier counts in place.
    DescripError = null;
    NomArchErrores = null;
    ErrorClases = false;
    Mensaje = null;
    ConsecutivoArchivo = "";
    IdentificadorInstitucion = "";
    Ejercicio = "";

    // A null or blank name is rejected; otherwise the trimmed path is kept.
    if(pUbicacionNombreArchivo == null || pUbicacionNombreArchivo.trim().length() == 0) {
      Mensaje = "Se requiere el nombre del archivo.";
      ErrorClases = true;
      return false;
    }
    else
      UbicacionNombreArchivo = pUbicacionNombreArchivo.trim();

    //se valida la ruta de los errores
    if(UbicacionErrores == null || UbicacionErrores.trim().length() == 0) {
      Mensaje = "Se requiere la ruta donde se depositarán los errores.";
      ErrorClases = true;
      return false;
    }
    else{
      // Stores the separator back into the field so that concatenating NomArchErrores forms a
      // path, for example "/errs" becomes "/errs/".
      if (!UbicacionErrores.endsWith(File.separator))
        UbicacionErrores = UbicacionErrores.concat(File.separator);
    }

    //se validan la carga de los catálogos
    if (CParamVal.getCatInstitucion() == null){
      Mensaje = (new StringBuffer()).append("No se cargo el catálogo: CInstit.cat Error: ").append(CParamVal.getError()).toString();
      ErrorClases = true;
      return false;
    }

    if (CParamVal.getCatMoneda() == null){
      Mensaje = (new StringBuffer()).append("No se cargo el catálogo: CMoneda.cat Error: ").append(CParamVal.getError()).toString();
      ErrorClases = true;
      return false;
    }

    if (CParamVal.getCatDesCredHipot() == null){
      Mensaje = (new StringBuffer()).append("No se cargo el catálogo: CDeCrIpo.cat Error: ").append(CParamVal.getError()).toString();
      ErrorClases = true;
      return false;
    }

    if (CParamVal.getCatTipProd() == null){
      Mensaje = (new StringBuffer()).append("No se cargo el catálogo: CTipProd.cat Error: ").append(CParamVal.getError()).toString();
      ErrorClases = true;
      return false;
    }

     if (CParamVal.getCatSigIntReNom() == null){
      Mensaje = (new StringBuffer()).append("No se cargo el catálogo: CSInReNo.cat Error: ").append(CParamVal.getError()).toString();
      ErrorClases = true;
      return false;
    }

    if (CParamVal.getCatIdentificador() == null){
      Mensaje = (new StringBuffer()).append("No se cargo el catálogo: CIdentif.cat Error: ").append(CParamVal.getError()).toString();
      ErrorClases = true;
      return false;
    }

    // Takes the text after the last separator and cuts it at the first dot, for example
    // "/in/ABC.txt.bak" gives "ABC"; a name that starts with a dot gives an empty base.
    String nArchivo = pUbicacionNombreArchivo.substring(pUbicacionNombreArchivo.lastIndexOf(File.separator) + 1, pUbicacionNombreArchivo.length());
    if(nArchivo.indexOf(".") > -1)
      nArchivo = nArchivo.substring(0, nArchivo.indexOf("."));

    // Otherwise the error file name is the base plus ".err", for example "ABC.err".
    if(nArchivo.length() == 0){
      Mensaje = "La longitud del nombre del archivo no es válida.";
      ErrorClases = true;
      return false;
    }
    else
      NomArchErrores = (new StringBuffer(nArchivo)).append(".").append("err").toString();

    //1.- Valida el nombre del archivo
    if (!ValidaNombreArchivo(nArchivo)) {
      // The error file is written before the content is read and holds only DescripError; because
      // closing resets ErrorClases, the caller sees getErrorAplicacion false unless the close
      // fails.
      CrearArchivoErrores(UbicacionErrores + NomArchErrores);
      GrabarError(DescripError);
      CerrarArchivoErrores();
      return false;
    }

    // An open failure sets Mensaje and writes no ".err" file.
    if (!AbreArchivo(pUbicacionNombreArchivo))
      return false;

    boolean Result = ValidaContenidoArchivo();
    nArchivo = null;
    return Result;
  }

  /**
   * Expects characters 0–11 as the identifier, 12–15 as the exercise, 16–18 as the consecutive
   * number, and for a 20-character name, character 19 as the section. It stops at the first
   * failure, leaving its text in DescripError, and also sets the static temporary exercise and
   * section on CAdmDetArch.
   */
  private boolean ValidaNombreArchivo( String pNombreArchivo ){

    boolean Result = false;
    String AuxlEjercicio;
    DescripError = null;
    // Cleared first, so a 19-character name or an early failure does not keep the previous file's
    // section.
    CAdmDetArch.setTempSeccion("");

    if (pNombreArchivo.length() != 20 && pNombreArchivo.length() != 19) {
      DescripError = (new StringBuffer()).append("La longitud del nombre del archivo no es válida. (").append(pNombreArchivo).append(")").toString();
      return false;
    }

    // A 19- or 20-character name always has these twelve characters, so the substring cannot fail.
    IdentificadorInstitucion = pNombreArchivo.substring(0,12);

    // Validar el RFC.
    Propiedades Rfc = new Propiedades (Propiedades.COMPONENTE_CAJA_TEXTO, false, true, false, new RFC (RFC.TIPO_PERSONA_FISICA_MORAL, true));
    if( ! (Rfc.validarCampo( IdentificadorInstitucion, "-1") ) ) {
      DescripError = (new StringBuffer()).append("El RFC del nombre del archivo no es válido. (").append(IdentificadorInstitucion).append(")").toString();
      return false;
    }
    Rfc = null;

    //Validar el ejercicio
    int valor = 0;
    try {
      // Any parse failure, such as non-digits, is caught and reported with the raw four
      // characters.
      valor = Integer.parseInt(pNombreArchivo.substring(12, 16));
    }
    catch(Exception ec){
      DescripError = (new StringBuffer()).append("En el nombre del archivo, el ejercicio no es válido. (").append(pNombreArchivo.substring(12, 16)).append(")").toString();
      return false;
    }

    // Parsing drops leading zeros, for example "0099" becomes "99", so the list entries must match
    // that form; the field stored below keeps the raw four characters.
    AuxlEjercicio = Integer.toString(valor);

    if (!ValidaEjercicio(AuxlEjercicio, "1")) {
      DescripError = (new StringBuffer()).append("En el nombre del archivo, el ejercicio debe ser igual a ").append(Utilerias.ejerciciosString()).append(". (").append(valor).append(")").toString();
      return false ;
    }
    else {
      Ejercicio = pNombreArchivo.substring(12, 16);
      CAdmDetArch.setTempEjercicio(Ejercicio);
    }

    //Validar el consecutivo
    try {
      // The consecutive number only has to parse; it is kept as the raw three characters, for
      // example "007".
      valor = Integer.parseInt(pNombreArchivo.substring(16, 19));
    }
    catch(Exception ec){
      DescripError = (new StringBuffer()).append("En el nombre del archivo, el consecutivo no es válido. (").append(pNombreArchivo.substring(16, 19)).append(")").toString();
      return false;
    }

    ConsecutivoArchivo = pNombreArchivo.substring(16, 19);

    // Validar la secci\u00f3n
    if (pNombreArchivo.length() == 20 && ValidaEjercicio(Ejercicio, "2")) {
      String lsSeccion = pNombreArchivo.substring(19,20).toString().trim().toUpperCase();
      if( ! lsSeccion.equals("I") && ! lsSeccion.equals("A") && ! lsSeccion.equals("E") && ! lsSeccion.equals("S") && ! lsSeccion.equals("H") ) {
        DescripError = (new StringBuffer()).append("En el nombre del archivo, el valor correspondiente a la secci\u00f3n es incorrecto, los valores posibles son I, A, E, S \u00f3 H. (").append(pNombreArchivo.substring(19,20)).append(")").toString();
        return false ;
      }
      CAdmDetArch.setTempSeccion(lsSeccion);
    }
    else if (pNombreArchivo.length() == 20 && !ValidaEjercicio(Ejercicio, "2")) {
      DescripError = (new StringBuffer()).append("En el nombre del archivo, el valor correspondiente a la sección, solo es válido para los ejercicios ").append(Utilerias.ejercicioSecundarioString()).append(". (").append(pNombreArchivo.substring(19, 20)).append(")").toString();
      return false ;
    }

    return true;
  }

  private boolean borraArchivoErroresAnterior(String pNombreArchivo) {
    try{
      File archivo = new File(pNombreArchivo);
      return archivo.delete();
    }catch(Exception ec){
      return false;
    }
  }

  /**
   * Opens a writer only when none is open, so repeated calls during one validation add to the same
   * file until CerrarArchivoErrores. FileWriter replaces any earlier contents of a file with the
   * same name.
   */
  private boolean CrearArchivoErrores(String pNomArchivo) {

    Mensaje = null;
    ErrorClases = false;

    try {
      if (ArchivoErrores == null) {
        File lArchivo = new File(pNomArchivo);
        lArchivo.createNewFile();
        ArchivoErrores = new BufferedWriter(new FileWriter(lArchivo), 16 * 1024); //16 KB
      }
    }
    catch (FileNotFoundException fnfe) {
      Mensaje = (new StringBuffer()).append("Crear archivo ").append(pNomArchivo).append(": ").append(fnfe.getMessage()).toString();
      ErrorClases = true;
      return false;
    }
    catch (IOException ioe) {
      Mensaje = (new StringBuffer()).append("Crear archivo ").append(pNomArchivo).append(": ").append(ioe.getMessage()).toString();
      ErrorClases = true;
      return false;
    }

    return true;
  }

  /**
   * Closing flushes the 16 KB buffer; the field is nulled so that the next CrearArchivoErrores
   * opens the file again.
   */
  private boolean CerrarArchivoErrores() {

    Mensaje = null;
    ErrorClases = false;

    try {
      if (ArchivoErrores != null) {
        ArchivoErrores.close();
        ArchivoErrores = null;
      }
    }
    catch (FileNotFoundException fnfe) {
      Mensaje = (new StringBuffer()).append("Cerrar archivo: ").append(fnfe.getMessage()).toString();
      ErrorClases = true;
      return false;
    }
    catch (IOException ioe) {
      Mensaje = (new StringBuffer()).append("Cerrar archivo: ").append(ioe.getMessage()).toString();
      ErrorClases = true;
      return false;
    }

    return true;
  }

  /**
   * Adds CRLF to each message; if no writer is open, the message is dropped without an error.
   */
  private boolean GrabarError(String pCadena) {

    ErrorClases = false;
    Mensaje = null;

    try {
      pCadena = (new StringBuffer()).append(pCadena).append("\r\n").toString();
      if (ArchivoErrores != null)
        ArchivoErrores.write(pCadena);
    }
    catch (FileNotFoundException fnfe) {
      Mensaje = (new StringBuffer()).append("Grabar dato: ").append(fnfe.getMessage()).toString();
      ErrorClases = true;
      return false;
    }
    catch (IOException ioe) {
      Mensaje = (new StringBuffer()).append("Grabar dato: ").append(ioe.getMessage()).toString();
      ErrorClases = true;
      return false;
    }

    return true;
  }

  /**
   * Reads with the platform's default charset; if a stream is already open, the call does nothing
   * and returns true.
   */
  private boolean AbreArchivo(String pArchivo){

    Mensaje = null;
    ErrorClases = false;

    try{
      if (ArchValidar == null) {
        ArchValidar   = new FileInputStream(pArchivo.trim());

        //Abre la lectura del archivo de texto
        ContArchivo = new BufferedReader(
          new InputStreamReader(ArchValidar)
        );
      }
    }
    catch (FileNotFoundException fnfe) {
      Mensaje = (new StringBuffer()).append("Abrir archivo: ").append(fnfe.getMessage()).toString();
      ErrorClases = true;
      return false;
    }
    catch (IOException ioe) {
      Mensaje = (new StringBuffer()).append("Abrir archivo: ").append(ioe.getMessage()).toString();
      ErrorClases = true;
      return false;
    }

    return true;
  }

  /**
   * Closes the reader before the stream and then nulls both, so AbreArchivo can open another file.
   */
  private boolean CierraArchivo(){

    ErrorClases = false;
    Mensaje = null;

    try{
      if (ArchValidar != null) {
        ContArchivo.close();          //Cerrando lector del archivo de texto
        ArchValidar.close();         //Cerrando Archivo de texto
        ContArchivo = null;
        ArchValidar = null;
      }
    }catch(IOException ioe){
      Mensaje = (new StringBuffer()).append("Cerrar archivo: ").append(ioe.getMessage()).toString();
      ErrorClases = true;
      return false;
    }

    return true;
  }

  private boolean ValidaContenidoArchivo(){

    String linea = null;
    boolean Result = true;
    int numlin = 0;

    ErrorClases = false;
    Mensaje = null;

    try {
      CAdmDetArch detArch = new CAdmDetArch();
      // The certificate, the identifier, the consecutive number and the exercise all come from the
      // current instance state, so the file name must have been validated first.
      String auxCertificado = this.getCertificado();
      detArch.setCertificado(auxCertificado);
      detArch.setIdentificadorInstitucion(IdentificadorInstitucion);
      detArch.setConsecutivoArchivo(ConsecutivoArchivo);
      detArch.setEjercicio(Ejercicio);

      // Reset here, so the getters always describe the most recent content validation.
      RegistrosProcesados = 0;
      RegistrosValidos = 0;
      RegistrosInvalidos = 0;
      TipoError = -1;

      // numlin gives CAdmDetArch 1-based line numbers.
      while ((linea = ContArchivo.readLine()) != null){
        numlin++;
        RegistrosProcesados++;
        if (detArch.Procesa(linea, numlin))
          RegistrosValidos++;
        else {
          // Any error code other than -1 stops reading and is kept in TipoError; failures that
          // report -1 are counted as invalid and reading continues. For example, lines valid,
          // valid, then error 3 give 3 processed, 2 valid, 1 invalid, and TipoError 3.
          if ( detArch.getError() != -1 ){
            RegistrosInvalidos++;
            TipoError = detArch.getError();
            break;
          }
          else if ( detArch.getError() == 0 || detArch.getError() == 4 || detArch.getError() == 5 ) {
            RegistrosInvalidos++;
            break;
          }
          RegistrosInvalidos++;
        }
      }

      // Messages gathered by CAdmDetArch are written first; each structural check below is
      // independent, and every failing check adds its own line to the same file.
      String TempMensaje = detArch.getTempMensaje();

      if (TempMensaje.length() > 0 || !TempMensaje.equals("")){
        CrearArchivoErrores(UbicacionErrores + NomArchErrores);
        GrabarError(TempMensaje);
        Result = false;
      }

      if (detArch.getNumCabeceras() == 0){
        CrearArchivoErrores(UbicacionErrores + NomArchErrores);
        GrabarError("No existe cabecera en el archivo.");
        Result = false;
      }

      if (detArch.getNumDetalles() == 0){
        CrearArchivoErrores(UbicacionErrores + NomArchErrores);
        GrabarError("No existe detalle en el archivo.");
        Result = false;
      }

      if (detArch.getNumDomicilios() == 0){
        // Missing addresses are an error only when CAdmDetArch reports file type 1 or 2.
        if (detArch.getTipoArchivo() == 1 || detArch.getTipoArchivo() == 2) {
          CrearArchivoErrores(UbicacionErrores + NomArchErrores);
          GrabarError("No existen domicilios en el archivo.");
          Result = false;
        }
      }

      if (detArch.getNumSumarios() == 0){
        CrearArchivoErrores(UbicacionErrores + NomArchErrores);
        GrabarError("Existen errores en el sumario del archivo.");
        Result = false;
      }

      // On the normal path this closes the input and flushes the error file; the exception path
      // below sets Mensaje and returns.
      CierraArchivo();
      CerrarArchivoErrores();
      detArch = null;

    }
    catch(Exception ec){
      Mensaje = (new StringBuffer()).append("Recorre contenido de archivo: ").append(ec.getMessage()).toString();
      ErrorClases = true;
      return false;
    }

    return Result;
  }

  public String getMensajeAplicacion() {

    return Mensaje;

  }

  public String getMensajeValidacion() {
    return DescripError;
  }

  /**
   * True when getMensajeAplicacion describes an environment or I/O failure rather than a
   * validation result.
   */
  public boolean getErrorAplicacion() {
    return ErrorClases;
  }

  public int getRegistrosProcesados() {
    return RegistrosProcesados;
  }

  public int getRegistrosValidos() {
    return RegistrosValidos;
  }

  public int getRegistrosInvalidos() {
    return RegistrosInvalidos;
  }

  /**
   * -1 means that no record stopped the reading.
   */
  public byte getTipoError() {
    return TipoError;
  }

  public void setCertificado(String Certificado){
    lsCertificado = Certificado;
  }

  public String getCertificado(){
    return lsCertificado;
  }

  /**
   * "1" checks the main exercise list and "2" the secondary one. The match is by exact string, so
   * callers must pass the same form the lists use.
   */
  public static boolean ValidaEjercicio( String lEjercicio, String TipoValidacion ) {

    String[] ArrayEjercicios = null;

    if (TipoValidacion.equals("1"))
      ArrayEjercicios = Utilerias.ejerciciosArreglo();
    else if (TipoValidacion.equals("2"))
      ArrayEjercicios = Utilerias.ejerciciosSecundarioArreglo();

    for (int i = 0; i < ArrayEjercicios.length; i++) {
      if( ArrayEjercicios[i].equals(lEjercicio) )
        return true;
    }

    return false;

  }

}
