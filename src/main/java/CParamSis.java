/*
 * Keeps an application's fixed settings and a small amount of shared session state as static
 * fields, reached only through static getters and setters. The constants cover the window title
 * and version, the jar name, the working directory, menu identifiers, image and icon file names,
 * help texts for menus and buttons, and numeric codes for document status, page type and import
 * flags. The mutable fields hold the main JFrame, the current document status, form and taxpayer
 * identifiers, the paths of loaded files, and flags for capture errors, invalid selection, open
 * form, read-only mode and accepted load modes. Each static field exists once per class loader, so
 * every caller sees the last value any setter stored. Two initializers depend on earlier values:
 * the title embeds the version, and one help text embeds the title.
 */
import java.io.File;

import javax.swing.JFrame;

/**
 * Declared abstract and given only static members, so it is never instantiated for its values;
 * every member is read or changed through the class name.
 */
public abstract class CParamSis {

    private static final String versionHarvest =
            "drversion = @(#) DISP11391VIE : 11 : CParamSis.java";

    // ********************* CARACTERISTICAS DE LA APLICACION ******************
    private static JFrame contexto = null;

    // TITULO DE LA APLICACION, SE COMPONE DEL NOMBRE DE LA APLICACION Y DE SU VERSION
    private static final String TITULO_APLICACION =
            "Validador de Sector Financiero Mexicano SE "
            + "("+getVersionAplicacion()+")";

    // VERSION DE LA APLICACION
    private static final String VERSION_APLICACION = "2.0.11";

    // NOMBRE DEL JAR DE LA APLICACION
    private static final String NOMBRE_JAR_APLICACION = "Validador.jar";

    // RUTA DE LA APLICACION (DIRECTORIO DE TRABAJO CON SEPARADOR FINAL)
    private static final String RUTA_APLICACION =
            System.getProperty("user.dir") + File.separator;

    // IDENTIFICADORES DE MENUS
    private static final String IDENT_MENU_1_1 = "MNU_1_1";
    /**
     * Menu identifiers follow the pattern MNU_ plus group plus item. There are twenty in five
     * groups: five in group 1, three in group 2, five each in groups 3 and 4, and two in group 5.
     * Each has a getIdentMenu_x_y getter with the same suffix.
     */
    private static final String IDENT_MENU_1_2 = "MNU_1_2";
    private static final String IDENT_MENU_1_3 = "MNU_1_3";
    private static final String IDENT_MENU_1_4 = "MNU_1_4";
    private static final String IDENT_MENU_1_5 = "MNU_1_5";
    private static final String IDENT_MENU_2_1 = "MNU_2_1";
    private static final String IDENT_MENU_2_2 = "MNU_2_2";
    private static final String IDENT_MENU_2_3 = "MNU_2_3";
    private static final String IDENT_MENU_3_1 = "MNU_3_1";
    private static final String IDENT_MENU_3_2 = "MNU_3_2";
    private static final String IDENT_MENU_3_3 = "MNU_3_3";
    private static final String IDENT_MENU_3_4 = "MNU_3_4";
    private static final String IDENT_MENU_3_5 = "MNU_3_5";
    private static final String IDENT_MENU_4_1 = "MNU_4_1";
    private static final String IDENT_MENU_4_2 = "MNU_4_2";
    private static final String IDENT_MENU_4_3 = "MNU_4_3";
    private static final String IDENT_MENU_4_4 = "MNU_4_4";
    private static final String IDENT_MENU_4_5 = "MNU_4_5";
    private static final String IDENT_MENU_5_1 = "MNU_5_1";
    private static final String IDENT_MENU_5_2 = "MNU_5_2";


    // CADENA QUE INDICA QUE NO EXISTE IMAGEN.
    private static final String SIN_IMAGEN      = "NO EXISTE IMAGEN";

    // IMAGEN PREDETERMINADA QUE SE PRESENTA COMO INICIO.
    private static final String IMAGEN_PRINCIPAL    = "Presentacion.html";
    /**
     * The image names, like the icon names below, are bare file names with no directory part. Any
     * lookup that needs a location has to combine them with a path itself.
     */
    private static final String IMAGEN_PORTADA      = "Portada.html";
    // IMAGEN PEQUEÑA DEL DEM.
    private static final String IMAGEN_LOGO_DEM     = "ILogoSat.gif";
    // IMAGEN COMPLETA DEL DEM.
    private static final String IMAGEN_LOGO_DEM_COMPLETO     = "LogoSat.jpg";

    // CADENA PARA DETERMINAR SI EL ICONO NO EXISTE
    private static final String SIN_ICONO = "<>";

    // ICONO DEL LOGO
    private static final String ICONO_0 = "Logo.gif";

    // ICONOS GENERALES
    private static final String ICONO_1 = "DocValidado.gif";
    /**
     * Icon numbers are grouped by tens (general 0 to 12, status 20 to 23, navigation 30 to 33,
     * data handling 40 to 47) and have gaps. Only the numbers declared here have a getIconoN
     * getter.
     */
    private static final String ICONO_2 = "DocBuscar.gif";
    private static final String ICONO_3 = "FormularioCerrar.gif";               // Cerrar Formulario.
    private static final String ICONO_4 = "FormularioEliminar.gif";             // Eliminar Formulario.
    private static final String ICONO_5 = "CatContrib.gif";                     // Contribuyentes.
    private static final String ICONO_6 = "CatFormulario.gif";                  // Formularios.
    private static final String ICONO_7 = "CatRepresen.gif";                    // Representante Legal.
    private static final String ICONO_8 = "DocImportar.gif";                    // Importar.
    /**
     * ICONO_9, ICONO_10 and ICONO_11 name the same file, so getIcono9, getIcono10 and getIcono11
     * return equal strings.
     */
    private static final String ICONO_9 = "nulo.gif";
    private static final String ICONO_10 = "nulo.gif";
    private static final String ICONO_11 = "nulo.gif";
    private static final String ICONO_12 = "DocPaquete.gif";                    // Genera Paquete al Sat.

    // ICONOS DE ESTATUS DEL REPORTE
    private static final String ICONO_20 = "DocEnProceso.gif";                  // Despliega Icono de Reporte en Proceso.
    /**
     * This name differs from ICONO_1 by a single underscore before the extension, so the two
     * getters return distinct file names.
     */
    private static final String ICONO_21 = "DocValidado_.gif";                  // Despliega Icono de Reporte Procesado y Validado.
    private static final String ICONO_22 = "DocError.gif";                      // Despliega Icono de Reporte con Errores.
    private static final String ICONO_23 = "DocEncriptado.gif";                 // Despliega Icono de Reporte Encriptado

    // ICONOS PARA NAVEGACION EN EL FORMULARIO
    private static final String ICONO_30 = "NavInicio.gif";
    private static final String ICONO_31 = "NavSiguiente.gif";
    private static final String ICONO_32 = "NavAnterior.gif";
    private static final String ICONO_33 = "NavFinal.gif";

    // ICONOS PARA MANEJO DE DATOS EN EL FORMULARIO
    private static final String ICONO_40 = "modifica.gif";
    private static final String ICONO_41 = "guarda.gif";
    private static final String ICONO_42 = "errores.gif";
    private static final String ICONO_45 = "nuevo.gif";
    private static final String ICONO_46 = "borrar.gif";
    /**
     * Same file name as ICONO_2, so getIcono47 and getIcono2 return equal strings.
     */
    private static final String ICONO_47 = "DocBuscar.gif";

    // MENSAJES DE AYUDA DE MENUS Y BOTONES
    private static final String MENSAJE_MENU_1_1 = "Validación de archivos.";
    /**
     * Each menu text shares its x_y suffix with an IDENT_MENU constant. They are read through the
     * MensajeMenu_x_y methods, which carry no get prefix.
     */
    private static final String MENSAJE_MENU_1_2 = "Abrir y visualizar el contenido de los archivo de errores.";
    private static final String MENSAJE_MENU_1_3 = "Cerrar Reporte.";
    private static final String MENSAJE_MENU_1_4 = "Eliminar Reporte.";
    private static final String MENSAJE_MENU_1_5 = "Salir del sistema.";
    private static final String MENSAJE_MENU_2_1 = "Altas, Bajas, Cambios a Contribuyentes.";
    private static final String MENSAJE_MENU_2_2 = "Altas, Bajas a ";
    private static final String MENSAJE_MENU_2_3 = "Altas, Bajas, Cambios a Representantes Legales.";
    private static final String MENSAJE_MENU_3_1 = "Importación de datos.";
    private static final String MENSAJE_MENU_3_2 = "Exportación de datos.";
    private static final String MENSAJE_MENU_3_3 = "Validación de datos.";
    private static final String MENSAJE_MENU_3_4 = "Impresión de imagen.";
    private static final String MENSAJE_MENU_3_5 = "Generar paquete para envío al SAT.";
    private static final String MENSAJE_MENU_4_1 = "Presentar la barra de herramientas o quitarla.";
    private static final String MENSAJE_MENU_4_2 = "Presentar la barra de estatus o quitarla.";
    private static final String MENSAJE_MENU_4_3 = "Configurar el tipo de vista a LINUX";
    private static final String MENSAJE_MENU_4_4 = "Configurar el tipo de vista a UNIX";
    private static final String MENSAJE_MENU_4_5 = "Configurar el tipo de vista a WINDOWS";
    private static final String MENSAJE_MENU_5_1 = "Despliega la ayuda del sistema";
    /**
     * This initializer calls getTituloAplicacion, which reads TITULO_APLICACION. That field is not
     * a compile-time constant, so it holds its value here only because it is declared earlier in
     * the class. If it were moved below this line, the text would become "Acerca de null".
     */
    private static final String MENSAJE_MENU_5_2 = "Acerca de "+getTituloAplicacion();
    /**
     * Button help texts are returned by the MensajeBton methods, one method per constant.
     */
    private static final String MENSAJE_BTN_INICIO = "Se mueve al primer elemento.";
    private static final String MENSAJE_BTN_SIGUIENTE = "Se mueve al siguiente elemento.";
    private static final String MENSAJE_BTN_ANTERIOR = "Se regresa un elemento.";
    private static final String MENSAJE_BTN_FINAL = "Se mueve al último elemento.";
    private static final String MENSAJE_BTN_MODIFICAR = "Activa la pagina que se quiere modificar.";
    private static final String MENSAJE_BTN_GUARDAR = "Guarda los datos.";
    private static final String MENSAJE_BTN_ERRORES = "Muestra los errores detectados.";
    private static final String MENSAJE_BTN_NUEVO = "Agrega un nuevo registro.";
    private static final String MENSAJE_BTN_BORRA = "Elimina el registro.";
    private static final String MENSAJE_BTN_BUSCA = "Busqueda por registro o por campo.";

    // DETERMINA SI HAY UN ERROR EN LA CAPTURA
    private static boolean ERROR_CAPTURA  = false;

    // DETERMINA SI LA SELECCION ES INVALIDA
    private static boolean SELECCION_INVALIDA = false;

    // DETERMINA SI LA CARGA ES INDEXADA POR EL ARCHIVO DE MOVIMIENTOS
    private static boolean CARGA_INDEXA_FILEMOV = false;

    // DETERMINA SI EL FORMULARIO ESTA ABIERTO.
    private static boolean FORMULARIO_ABIERTO = false;

    // ESTATUS POSIBLES DEL DOCUMENTO
    private static final byte ESTATUS_PROCESO = 0;
    /**
     * Document status codes run from 0 to 3, with ESTATUS_PROCESO as 0. ESTATUS_DOCUMENTO starts
     * at that value.
     */
    private static final byte ESTATUS_VALIDADO = 1;
    private static final byte ESTATUS_ERROR = 2;
    private static final byte ESTATUS_ENCRIPTADO = 3;

    // ESTATUS ACTUAL DEL DOCUMENTO
    private static byte ESTATUS_DOCUMENTO = ESTATUS_PROCESO;

    // IDENTIFICADOR DE CONTROL DEL FORMULARIO
    private static int IdentificadorCTRLFormulario = 0;

    // IDENTIFICADOR DEL CONTRIBUYENTE
    private static int IdentificadorContribuyente = 0;

    // RUTA DEL FORMULARIO CARGADO
    private static String RutadelFormularioCargado = "";

    // DETERMINA SI SE ACEPTA LA CARGA MANUAL
    private static boolean AceptaCargaManual = false;

    // DETERMINA SI SE ACEPTA LA IMPORTACION
    private static boolean AceptaImportacion = true;

    // DETERMINA SI HUBO CAMBIOS SOBRE EL ARCHIVO DE MOVIMIENTOS
    private static boolean ModificoFileMovs = false;

    // DETERMINA SI EL FORMULARIO ES DE SOLO LECTURA
    private static boolean SoloLectura = true;

    // IDENTIFICADOR DE CARGA POR LOTE
    private static String IdentificadorCargaBach = "C";

    // IDENTIFICADOR DE CARGA MANUAL
    private static String IdentificadorCargaManual = "M";

    // CONTIENE LA RUTA COMPLETA DEL ARCHIVO DE MOVIMIENTOS CARGADO
    private static String RutaNomdelFileMovsCargado = "";

    // DETERMINA EL TIPO DE MANEJO QUE TIENE LA PAGINA, SI CORRESPONDIENTE AL MENU O SUBORDINADA AL MENU. 
    private static final byte PAG_TP_NORMAL      = 0;
    /**
     * Page handling codes: 0 normal, 1 menu page, 2 page subordinate to a menu. They are read
     * through getPAG_TP_NORMAL, getPAG_TP_MENU and getPAG_TP_DEPENDE_MENU.
     */
    private static final byte PAG_TP_MENU        = 1;
    private static final byte PAG_TP_DEPENDE_MENU= 2;

    // DETERMINA SI PUEDE SER IMPORTADA LA PAGINA O EL CAMPO.
    private static final byte PAG_NO_REQ_IMPORTAR= 0;
    /**
     * Page and field import flags use the same numbers, 0 for not required and 1 for required. A
     * page value and a field value therefore compare equal even though they belong to different
     * constant pairs.
     */
    private static final byte PAG_REQ_IMPORTAR   = 1;
    private static final byte CMP_NO_REQ_IMPORTAR= 0;
    private static final byte CMP_REQ_IMPORTAR   = 1;

    // DETERMINA EL NUMERO DE REGISTROS A PARTIR DE CUAL SE DEBE DE AVISAR AL USUARIO.
    private static final int NUMREG_ALERTA_BUSQUEDA = 5000;


    //***************************************** METODOS PARA CONOCER EL CONTEXTO DE LA APLICACION ***************************************
    public static JFrame getAplicacion(){
        // Returns null until setAplicacion has been called. After that it returns whatever frame
        // was stored last.
        return contexto;
    }

    /**
     * Stores the reference as given and replaces any earlier frame. Passing null makes
     * getAplicacion return null again.
     */
    public static void setAplicacion(JFrame pContexto){
        contexto = pContexto;
    }

    /**
     * The title is built once, when the class initializes, by appending the version in
     * parentheses. With VERSION_APLICACION set to "2.0.11", the title ends in " (2.0.11)".
     */
    public static String getTituloAplicacion() {
        return TITULO_APLICACION;
    }

    /**
     * VERSION_APLICACION is a final String initialized with a literal, which makes it a
     * compile-time constant. The compiler inlines its value, so the title initializer gets
     * "2.0.11" even though the field is declared after the title. If the version were computed at
     * runtime instead, the title would contain "null".
     */
    public static String getVersionAplicacion() {
        return VERSION_APLICACION;
    }

    /**
     * Returns only the jar's file name, not a path.
     */
    public static String getNombreJARAPLI() {
        return NOMBRE_JAR_APLICACION;
    }

    /**
     * The path is captured once at class initialization from the user.dir system property, with
     * File.separator appended. For example, a working directory of /home/app gives "/home/app/".
     * Later changes to the property do not affect the returned value.
     */
    public static String getRutaAplicacion() {
        return RUTA_APLICACION;
    }

    /**
     * The twenty getIdentMenu methods each return their fixed identifier and nothing else. Calls
     * made before or after any setter return the same strings.
     */
    public static String getIdentMenu_1_1() {
        return IDENT_MENU_1_1;
    }

    public static String getIdentMenu_1_2() {
        return IDENT_MENU_1_2;
    }

    public static String getIdentMenu_1_3() {
        return IDENT_MENU_1_3;
    }

    public static String getIdentMenu_1_4(){
        return IDENT_MENU_1_4;
    }

    public static String getIdentMenu_1_5(){
        return IDENT_MENU_1_5;
    }

    public static String getIdentMenu_2_1(){
        return IDENT_MENU_2_1;
    }

    public static String getIdentMenu_2_2(){
        return IDENT_MENU_2_2;
    }

    public static String getIdentMenu_2_3(){
        return IDENT_MENU_2_3;
    }

    public static String getIdentMenu_3_1(){
        return IDENT_MENU_3_1;
    }

    public static String getIdentMenu_3_2(){
        return IDENT_MENU_3_2;
    }

    public static String getIdentMenu_3_3(){
        return IDENT_MENU_3_3;
    }

    public static String getIdentMenu_3_4(){
        return IDENT_MENU_3_4;
    }

    public static String getIdentMenu_3_5(){
        return IDENT_MENU_3_5;
    }

    public static String getIdentMenu_4_1(){
        return IDENT_MENU_4_1;
    }

    public static String getIdentMenu_4_2(){
        return IDENT_MENU_4_2;
    }

    public static String getIdentMenu_4_3(){
        return IDENT_MENU_4_3;
    }

    public static String getIdentMenu_4_4(){
        return IDENT_MENU_4_4;
    }

    public static String getIdentMenu_4_5(){
        return IDENT_MENU_4_5;
    }

    public static String getIdentMenu_5_1(){
        return IDENT_MENU_5_1;
    }

    public static String getIdentMenu_5_2(){
        return IDENT_MENU_5_2;
    }

    /**
     * Returns the fixed marker text "NO EXISTE IMAGEN", which is distinct from every image file
     * name declared here.
     */
    public static String getSinImagen(){
        return SIN_IMAGEN;
    }

    public static String getImagenPrincipal(){
        return IMAGEN_PRINCIPAL;
    }

    public static String getImagenPortada(){
        return IMAGEN_PORTADA;
    }

    public static String getImagenLogoDEM(){
        return IMAGEN_LOGO_DEM;
    }

    public static String getImagenLogoDEMCompleto(){
        return IMAGEN_LOGO_DEM_COMPLETO;
    }

    /**
     * Returns the two-character marker "<>", which is not one of the icon file names declared in
     * this class.
     */
    public static String getSinIcono(){
        return SIN_ICONO;
    }

    /**
     * Icon getters return file names only; they never load or check the files.
     */
    public static String getIcono0() {
        return ICONO_0;
    }

    public static String getIcono1() {
        return ICONO_1;
    }
    
    public static String getIcono2() {
        return ICONO_2;
    }

    public static String getIcono3() {
        return ICONO_3;
    }

    public static String getIcono4() {
        return ICONO_4;
    }

    public static String getIcono5() {
        return ICONO_5;
    }

    public static String getIcono6() {
        return ICONO_6;
    }

    public static String getIcono7() {
        return ICONO_7;
    }

    public static String getIcono8() {
        return ICONO_8;
    }

    public static String getIcono9() {
        return ICONO_9;
    }

    public static String getIcono10() {
        return ICONO_10;
    }

    public static String getIcono11() {
        return ICONO_11;
    }

    public static String getIcono12() {
        return ICONO_12;
    }

    public static String getIcono20() {
        return ICONO_20;
    }

    public static String getIcono21() {
        return ICONO_21;
    }

    public static String getIcono22() {
        return ICONO_22;
    }
    
    public static String getIcono23() {
        return ICONO_23;
    }

    public static String getIcono30() {
        return ICONO_30;
    }

    public static String getIcono31() {
        return ICONO_31;
    }

    public static String getIcono32() {
        return ICONO_32;
    }

    public static String getIcono33() {
        return ICONO_33;
    }

    public static String getIcono40() {
        return ICONO_40;
    }

    public static String getIcono41() {
        return ICONO_41;
    }

    public static String getIcono42() {
        return ICONO_42;
    }

    public static String getIcono45() {
        return ICONO_45;
    }

    public static String getIcono46() {
        return ICONO_46;
    }

    public static String getIcono47() {
        return ICONO_47;
    }

    /**
     * The menu help getters return fixed strings, except MensajeMenu_5_2, whose text was assembled
     * from the title during class initialization.
     */
    public static String MensajeMenu_1_1(){
        return MENSAJE_MENU_1_1;
    }

    public static String MensajeMenu_1_2(){
        return MENSAJE_MENU_1_2;
    }

    public static String MensajeMenu_1_3(){
        return MENSAJE_MENU_1_3;
    }

    public static String MensajeMenu_1_4(){
        return MENSAJE_MENU_1_4;
    }

    public static String MensajeMenu_1_5(){
        return MENSAJE_MENU_1_5;
    }

    public static String MensajeMenu_2_1(){
        return MENSAJE_MENU_2_1;
    }

    public static String MensajeMenu_2_2(){
        return MENSAJE_MENU_2_2;
    }

    public static String MensajeMenu_2_3(){
        return MENSAJE_MENU_2_3;
    }

    public static String MensajeMenu_3_1(){
        return MENSAJE_MENU_3_1;
    }

    public static String MensajeMenu_3_2(){
        return MENSAJE_MENU_3_2;
    }

    public static String MensajeMenu_3_3(){
        return MENSAJE_MENU_3_3;
    }

    public static String MensajeMenu_3_4(){
        return MENSAJE_MENU_3_4;
    }

    public static String MensajeMenu_3_5(){
        return MENSAJE_MENU_3_5;
    }

    public static String MensajeMenu_4_1(){
        return MENSAJE_MENU_4_1;
    }

    public static String MensajeMenu_4_2(){
        return MENSAJE_MENU_4_2;
    }

    public static String MensajeMenu_4_3(){
        return MENSAJE_MENU_4_3;
    }

    public static String MensajeMenu_4_4(){
        return MENSAJE_MENU_4_4;
    }

    public static String MensajeMenu_4_5(){
        return MENSAJE_MENU_4_5;
    }

    public static String MensajeMenu_5_1(){
        return MENSAJE_MENU_5_1;
    }

    public static String MensajeMenu_5_2(){
        return MENSAJE_MENU_5_2;
    }

    public static String MensajeBtonInicio(){
        return MENSAJE_BTN_INICIO;
    }

    public static String MensajeBtonSiguiente(){
        return MENSAJE_BTN_SIGUIENTE;
    }

    public static String MensajeBtonAnterior(){
        return MENSAJE_BTN_ANTERIOR;
    }

    public static String MensajeBtonFinal(){
        return MENSAJE_BTN_FINAL;
    }

    public static String MensajeBtonModificar(){
        return MENSAJE_BTN_MODIFICAR;
    }

    public static String MensajeBtonGuardar(){
        return MENSAJE_BTN_GUARDAR;
    }

    public static String MensajeBtonErrores(){
        return MENSAJE_BTN_ERRORES;
    }

    public static String MensajeBtonNuevo(){
        return MENSAJE_BTN_NUEVO;
    }

    public static String MensajeBtonBorra(){
        return MENSAJE_BTN_BORRA;
    }

    public static String MensajeBtonBusca(){
        return MENSAJE_BTN_BUSCA;
    }

    //*********************************************************************************************************************************
    public static boolean getCargaIndexaFilemov(){
        // The mutable flags below start as false, except AceptaImportacion and SoloLectura, which
        // start as true. Each setter overwrites the single shared value with no check.
        return CARGA_INDEXA_FILEMOV;
    }

    /**
     * Stores the flag for whether loading is indexed by the movements file. Every later
     * getCargaIndexaFilemov call returns this value until it is set again.
     */
    public static void setCargaIndexaFilemov(boolean pValor){
        CARGA_INDEXA_FILEMOV = pValor;
    }


    /**
     * Stays true after a capture error until some caller explicitly sets it back to false.
     */
    public static boolean getErrorDeCaptura(){
        return ERROR_CAPTURA;
    }

    public static void setErrorDeCaptura(boolean pValor){
        ERROR_CAPTURA = pValor;
    }

    /**
     * Keeps the last invalid-selection state stored by setSeleccionInvalida.
     */
    public static boolean getSeleccionInvalida(){
        return SELECCION_INVALIDA;
    }

    public static void setSeleccionInvalida(boolean pValor){
       SELECCION_INVALIDA = pValor;
    }

    /**
     * Reports the last open or closed state stored; nothing in this class changes it on its own.
     */
    public static boolean getFormularioAbierto(){
        return FORMULARIO_ABIERTO;
    }

    public static void setFormularioAbierto(boolean pValor){
        FORMULARIO_ABIERTO = pValor;
    }

    /**
     * ESTATUS DEL DOCUMENTO (PROCESO, VALIDADO, ERROR O ENCRIPTADO)
     */
    public static byte getEstatusDocumento() {
        // Starts at ESTATUS_PROCESO (0) until setEstatusDocumento stores another code.
        return ESTATUS_DOCUMENTO;
    }

    /**
     * The four status getters return the codes 0 to 3, for comparison with getEstatusDocumento.
     */
    public static byte getEstatusProceso(){
        return ESTATUS_PROCESO;
    }

    public static byte getEstatusValidado() {
        return ESTATUS_VALIDADO;
    }

    public static byte getEstatusError() {
        return ESTATUS_ERROR;
    }
    
    public static byte getEstatusEncriptado() {
        return ESTATUS_ENCRIPTADO;
    }
    /**
     * Stores any byte unchecked. Values outside 0 to 3 are kept as given and will match none of
     * the four status getters.
     */
    public static void setEstatusDocumento(byte pValor) {
        ESTATUS_DOCUMENTO = pValor;
    }


    /**
     * Starts at 0 and holds the last integer stored, with no range or uniqueness check.
     */
    public static int getIdentificadorCTRLFormulario() {
        return IdentificadorCTRLFormulario;
    }

    public static void setIdentificadorCTRLFormulario(int pValor) {
        IdentificadorCTRLFormulario = pValor;
    }

    /**
     * Starts at 0 and is replaced by each call to setIdentificadorContribuyente.
     */
    public static int getIdentificadorContribuyente() {
        return IdentificadorContribuyente;
    }

    public static void setIdentificadorContribuyente(int pValor) {
        IdentificadorContribuyente = pValor;
    }

    /**
     * Starts as an empty string. If setRutadelFormularioCargado is given null, this returns null
     * instead.
     */
    public static String getRutadelFormularioCargado() {
        return RutadelFormularioCargado;
    }

    public static void setRutadelFormularioCargado(String pValor) {
        RutadelFormularioCargado = pValor;
    }

    /**
     * Defaults to false, so manual load is not accepted until a caller sets it to true.
     */
    public static boolean getAceptaCargaManual() {
        return AceptaCargaManual;
    }

    public static void setAceptaCargaManual(boolean pValor) {
        AceptaCargaManual = pValor;
    }

    /**
     * Defaults to true, the opposite default of getAceptaCargaManual.
     */
    public static boolean getAceptaImportacion(){
       return AceptaImportacion;
    }

    public static void setAceptaImportacion(boolean pValor){
        AceptaImportacion = pValor;
    }

    /**
     * Becomes true only when a caller sets it. No other method here resets it.
     */
    public static boolean getModificoFileMovs(){
        return ModificoFileMovs;
    }

    public static void setModificoFileMovs(boolean pValor){
        ModificoFileMovs = pValor;
    }

    /**
     * Defaults to true, so the form counts as read-only until setSoloLectura(false) is called.
     */
    public static boolean getSoloLectura(){
        return SoloLectura;
    }

    public static void setSoloLectura(boolean pValor){
        SoloLectura = pValor;
    }

    /**
     * These load identifiers, "C" for batch and "M" for manual, have getters but no setters. Only
     * code inside this class could change them.
     */
    public static String getIdentificadorCargaBach(){
        return IdentificadorCargaBach;
    }

    public static String getIdentificadorCargaManual(){
        return IdentificadorCargaManual;
    }

    /**
     * Starts as an empty string and returns whatever full path was last stored, including null.
     */
    public static String getRutaNomdelFileMovsCargado(){
        return RutaNomdelFileMovsCargado;
    }

    public static void setRutaNomdelFileMovsCargado(String pValor){
        RutaNomdelFileMovsCargado = pValor;
    }

    /**
     * Page type getters return the fixed codes 0, 1 and 2.
     */
    public static byte getPAG_TP_NORMAL(){
        return PAG_TP_NORMAL;
    }
    
    public static byte getPAG_TP_MENU(){
        return PAG_TP_MENU;
    }

    public static byte getPAG_TP_DEPENDE_MENU(){
        return PAG_TP_DEPENDE_MENU;
    }

    /**
     * Import flag getters return 0 for not required and 1 for required, for pages and fields
     * alike.
     */
    public static byte getPAG_NO_REQ_IMPORTAR(){
        return PAG_NO_REQ_IMPORTAR;
    }

    public static byte getPAG_REQ_IMPORTAR(){
        return PAG_REQ_IMPORTAR;
    }

    public static byte getCMP_NO_REQ_IMPORTAR(){
        return CMP_NO_REQ_IMPORTAR;
    }

    public static byte getCMP_REQ_IMPORTAR(){
        return CMP_REQ_IMPORTAR;
    }

    /**
     * Returns the fixed record count, 5000, at which the user is to be warned during a search.
     */
    public static int getNUMREG_ALERTA_BUSQUEDA(){
        return NUMREG_ALERTA_BUSQUEDA;

    }
}
