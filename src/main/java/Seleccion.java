import java.awt.Dimension;
import java.io.File;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

/**
 * Wraps a JFileChooser for opening or saving; after each call the caller checks Cancelado, Error
 * and Mensaje before using the names or archivos.
 */
public class Seleccion {
  private static final String versionHarvest = "drversion = @(#) DISP05213VIE : 1 : Seleccion.java";
  //Directorio de inicio
  private String RutaInicial = "";
  //Nombre del archivo sin path
  private String NombArchivo = "";
  //Path del archivo sin nombre
  private String RutaArchivo = "";
  //Path y		Nombre del archivo
  private String RutaNombArchivo = "";
  // Se activa si se quiere seleccion multiple
  private boolean MultipleSeleccion = false;
  // Vector con los detalles de los archivos seleccionados
  private Vector archivos = new Vector(1, 1);
  // Vector para colocar los valores del detalle
  private Vector detalle;
  //Filtro para seleccion especifica de un archivo
  private Filtros filtro = null;
  // Titulo de la ventana del filechooser
  private String TituloVentana;
  //Bandera que indica si se cancelo la seleccion
  private boolean Cancelado = false;
  // Propietario del seleccionador de archivo
  private JFrame propietario;
  //Selector
  private JFileChooser jSelec = new JFileChooser();
  // Maneja el path recuperado
  private File rDir;
  //Mensaje de error
  private String Mensaje = null;
  //Bandera que indica si hubo error en la seleccion
  private boolean Error = false;
  //Para mostrar o no el filtro para todos los archivos
  private boolean VerTodosLosArchivos = false;


  public Seleccion(JFrame pPropietario, String pTituloVentana) {
    // Inicializa el seleccionador de archivo
    propietario = pPropietario;
    TituloVentana = pTituloVentana;
  }


  public void seleccionArchivo() {
    // Configura el seleccionador
    configuraFileChooser();

    // Se limpian las variables
    NombArchivo = "";
    RutaArchivo = "";
    RutaNombArchivo = "";
    Error = false;
    Mensaje = null;
    Cancelado = false;
    // archivos is only cleared here; salvaArchivo leaves it untouched.
    archivos.clear();

    // Se especifica el modo de selección múltiple
    jSelec.setMultiSelectionEnabled(MultipleSeleccion);

    // Se clasifica el tipo de diálogo
    jSelec.setDialogType(JFileChooser.CUSTOM_DIALOG);

    // Se especifican los modos de selección del diálogo
    jSelec.setFileSelectionMode(JFileChooser.FILES_ONLY);

    // Se especifica el tooltip del botón de aprobación
    jSelec.setApproveButtonToolTipText("Acepta selección");

    // Se muestra el diálogo del FileChooser
    int returnVal = jSelec.showDialog(propietario, "Seleccionar");
    // Si se presionó el botón APROBAR entonces...
    if (returnVal == JFileChooser.APPROVE_OPTION) {
      // Si es selección múltiple...
      if (MultipleSeleccion) {
        //Rutina para seleccion multiple de archivos
        File[] arch = jSelec.getSelectedFiles();
        for (int i = 0; i < arch.length; i++) {
          // Si es un archivo...
          if (arch[i].isFile()) {
            detalle = null;
            // Each entry is a fresh three-element Vector: name, absolute path, and parent
            // directory ending in a separator.
            detalle = new Vector( 1, 1 );
            detalle.add( arch[i].getAbsoluteFile().getName().toString() );		// Nombre archivo
            detalle.add( arch[i].getAbsolutePath().toString() );		// Nombre archivo y ruta
            detalle.add( arch[i].getAbsoluteFile().getParent()+File.separator );	// Ruta archivo
            archivos.add(detalle);
            // De lo contrario
          }
          else {
            Error = true;
            Mensaje = "No es válido el archivo: " + arch[i].getAbsoluteFile().getName().toString();
            // Stops at the first entry that is not a regular file; files added before it stay in
            // archivos even though Error is set.
            break;
          }
        }
        // Si no se selecciono ningun archivo se considera cancelado
        if( arch.length == 0 ) {
          Cancelado = true;
        }
        // Si es selección única
      }
      else {
        // Si es un archivo...
        if (jSelec.getSelectedFile().isFile()) {
          NombArchivo = jSelec.getSelectedFile().getAbsoluteFile().getName();
          RutaNombArchivo = jSelec.getSelectedFile().getAbsolutePath();
          // Taken from the chooser's current directory, with a trailing separator, so it can be
          // joined with NombArchivo.
          RutaArchivo = jSelec.getCurrentDirectory().getAbsolutePath()+File.separator;
          // De lo contrario
        }
        else {
          Error = true;
          Mensaje = "No es válido el archivo: " + jSelec.getSelectedFile().getName().toString();
        }
      }
      // Si se presionó el botón CANCELAR o hubo error entonces...
    }
    else if (returnVal == JFileChooser.CANCEL_OPTION || returnVal == JFileChooser.ERROR_OPTION) {
      Cancelado = true;
    }
  }


  public void salvaArchivo() {
    // Configura el seleccionador
    configuraFileChooser();

    // Se limpian las variables
    NombArchivo = "";
    RutaArchivo = "";
    RutaNombArchivo = "";
    Error = false;
    Mensaje = null;
    Cancelado = false;

    // Se clasifica el tipo de diálogo
    jSelec.setDialogType(JFileChooser.CUSTOM_DIALOG);

    // Se especifica el modo de selección del diálogo
    jSelec.setFileSelectionMode(JFileChooser.FILES_ONLY);

    // Se especifica el tooltip del botón de aprobación
    jSelec.setApproveButtonToolTipText("Salvar el archivo");

    // Se muestra el diálogo del FileChooser
    int returnVal = jSelec.showDialog(propietario, "Salvar");
    // Si se presionó el botón APROBAR entonces...
    if (returnVal == JFileChooser.APPROVE_OPTION) {
      try {
        // Built from the bare name only, for the extension check; the directory is added later
        // from the current directory.
        File archivo = new File( jSelec.getSelectedFile().getName() );

        // Se obtiene la extensión del filtro
        String extensionFilefil = filtro == null ? null : filtro.getExt();
        // Se obtiene la extensión del nombre del archivo
        String extensionArchivo = filtro == null ? null : filtro.getExtension(archivo);
        // Copia el string con el nombre
        NombArchivo = jSelec.getSelectedFile().getName().toString();
        // Le agrega la extensión de filtro
        // Sin filtro se acepta el nombre como se escribió
        if( filtro != null && extensionArchivo == null ){

          // Without an extension the filter's own is appended, e.g. "datos" becomes "datos.txt"
          // when getExt gives "txt".
          if( extensionFilefil != null )
              NombArchivo += "." + extensionFilefil;

          if( extensionFilefil == null ){
              Error = true;
              Mensaje = "No existen extensiones.";
          }

        }
        else if( filtro != null ) {
            // Verifica si la extensión del archivo
            // es una de las del filtro
            if (!filtro.existeExtension(extensionArchivo)) {
                Error = true;
                Mensaje = "Nombre de archivo no válido: " + NombArchivo;
            }
        }
        // Si no hay error continua...
        if (!Error) {
          // The trailing separator lets the name be joined directly, e.g. "/home/u" + "/" +
          // "datos.txt".
          RutaArchivo = jSelec.getCurrentDirectory().getAbsolutePath()+ File.separator;
          RutaNombArchivo = RutaArchivo + NombArchivo;
          // Si existe error vacia el nombre del archivo
        }
        else {
          // On error only the name is cleared; both paths are still empty from the reset above.
          NombArchivo = "";
        }
        // Si se obtiene una excepcion de seguridad
        // entonces se registra el error
      }
      catch (SecurityException se) {
        NombArchivo = "";
        Error = true;
        Mensaje = se.getMessage();
        // De lo contrario
      }
      catch(Exception ioe) {
        NombArchivo = "";
        Error = true;
        Mensaje = "Nombre de archivo no válido: " +
                  jSelec.getSelectedFile().getName().toString();
      }
      // Si se presionó el botón CANCELAR o hubo error entonces...
    }
    else if (returnVal == JFileChooser.CANCEL_OPTION
             || returnVal == JFileChooser.ERROR_OPTION) {
      Cancelado = true;
    }
  }


  private void configuraFileChooser() {
    // Muestra o no el ChoosableFileFilter para todos los archivos
    jSelec.setAcceptAllFileFilterUsed( VerTodosLosArchivos );
    // Si la ruta inicial esta en blanco entonces toma el directorio actual
    if (RutaInicial.trim().equals("")) {
      // The fallback is stored in RutaInicial, so later calls start from the same directory unless
      // setRutaInicial changes it.
      RutaInicial = System.getProperty("user.dir");
    }
    // Obtiene el directorio
    rDir = new File(RutaInicial);
    //Se configura el filtro
    if (filtro != null) {
      jSelec.addChoosableFileFilter(filtro);
    }
    // Establece directorio actual inicial
    jSelec.setCurrentDirectory(rDir);
    // Titulo de la ventana
    jSelec.setDialogTitle(TituloVentana);
    // Establece las dimensiones iniciales
    jSelec.setPreferredSize(new Dimension(540, 460));
  }


  // Ruta Inicial de seleccion
  public void setRutaInicial(String pRutaInicial) {
    RutaInicial = pRutaInicial;
  }


  // Filtro de seleccion
  public void setExtensionArchivo(String pExtension, String pDescripcion) {
    // An empty extension, or an empty but non-null description, leaves the current filter
    // unchanged.
    if( pExtension!=null && pExtension.length()>0 && 
        pDescripcion!=null && pDescripcion.length()>0 ) {
      filtro = new Filtros(pExtension, pDescripcion);
    }
    else if( pExtension!=null && pExtension.length()>0 && pDescripcion==null ) {
      filtro = new Filtros(pExtension);
    }
  }


  // Filtro de seleccion
  public void setExtensionesArchivos(String[] pExtensiones, String pDescripcion) {
    if( pExtensiones!=null && pExtensiones.length>0 && 
        pDescripcion!=null && pDescripcion.length()>0 ) {
      filtro = new Filtros(pExtensiones, pDescripcion);
    }
    else if( pExtensiones!=null && pExtensiones.length>0 && pDescripcion==null ) {
      filtro = new Filtros(pExtensiones);
    }
  }


  // Muestra o no el ChoosableFileFilter para todos los archivos
  public void setVerTodosLosArchivos( boolean pVerTodos ) {
    VerTodosLosArchivos = pVerTodos;
  }


  // Activa la selección multiple
  public void setMultipleSeleccion(boolean pValor) {
    MultipleSeleccion = pValor;
  }



  /***************************************************************************
   ************************** M E T O D O S *********************************
   ***************************************************************************/
  // Regresa si fue cancelado la seleccion
  public boolean getCancelado() {
    return Cancelado;
  }

  //Regresa el Path del archivo.
  public String getRutaArchivo() {
    return RutaArchivo;
  }

  // Regresa el nombre del archivo
  public String getNombreArchivo() {
    return NombArchivo;
  }

  // Regresa la ruta y el nombre del archivo
  public String getRutaNombreArchivo() {
    return RutaNombArchivo;
  }

  // Regresa si hubo error
  public boolean getError() {
    return Error;
  }

  // Regresa el mensaje de error
  public String getMensaje() {
    return Mensaje;
  }

  // Regresa los archivos selecccionados
  public Vector getArchivos() {
    // Returns the field itself, so the caller's reference is emptied by the next seleccionArchivo.
    return archivos;
  }

  // Regresa si se hizo la selecccion directa y/o multiples de archivos
  public boolean getMultipleSeleccion() {
    return MultipleSeleccion;
  }
}
