import java.awt.Component;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 *
 * <h1>Superclase que contiene métodos utilitarios de propósito general.</h1>
 *
 * <p>
 * Contiene los siguientes métodos:
 * <br>
 * <br>static boolean validaNumero(String): Realiza la validación de un campo numérico.
 * <br>static void maximizarVentana(Window): Maximiza una ventana.
 * <br>static void centrarVentana(Window): Centra una ventana.
 * <br>static void setLookAndFeel(int): Cambia el Look And Feel de la aplicación.
 * <br>static int getlookAndFeel(): Obtiene el LookAndFeel configurado.
 * <br>static void setClipboard(String,ClipboardOwner): Coloca un objeto String en el Clipboard.
 * <br>static String getClipboard(Object): Prepara el acceso al Clipboard a un objeto.
 * <br>static int mensaje(Component,String,String,int): Desplegar un mensaje en ventana.
 * <br>static boolean existeDirectorio(String): Verifica la existencia de un directorio.
 * <br>static boolean eliminaDirectorio(String): Elimina un directorio.
 * <br>static boolean creaDirectorio(String): Crea un directorio.
 * <br>static boolean eliminaContenidoDirectorio(String): Elimina el contenido de un directorio (archivos y directorios).
 * <br>static Vector cargaContenidoDirectorio(String,byte): Carga los archivos y/o directorios que contiene el directorio.
 * <br>static Vector buscaArchivosRuta(String,String,byte): Carga los archivos y/o directorios que cumplen una condición.
 * <br>static boolean existeArchivo(String): Verifica la existencia de un archivo.
 * <br>static boolean eliminaArchivo(String): Elimina un archivo.
 * <br>static boolean renombrarArchivo(String,String): Renombrar un archivo.
 * <br>static boolean copiarArchivo(String,String): Copia un archivo.
 * <br>static String[] datosArchivo(String): Obtiene los datos de un archivó.
 * <br>static Vector cargaContenidoArchivoTxt(String): Carga los datos de un archivo txt.
 * <br>static Vector cargaContenidoLineaTxt(String,String): Carga en un Vector cada uno de los campos de la cadena pasada como parámetro.
 * <br>creaArchivoTxt(String,Vector): Procesa un Vector para grabarlo en un archivo txt.
 * <br>String buscaExtension(String): Busca la extensión de un archivo.
 * <br>static String buscaPathoArchivo(String,boolean): Busca el path o nombre de un archivo.
 * <br>static String reemplazaCaracteres(String,String,String): Reemplaza ambos un conjunto de caracteres.
 * <br>static boolean validaFecha(int,int,int): Valida una fecha.
 * <br>static String fechaSistema(String): Regresa la fecha del sistema (dia,mes,año).
 * <br>static boolean comparafechaSistema(String): Compara la fecha del sistema con la enviada.
 * <br>static String formateaNumero(double,String): Da formato a un número.
 * <br>static boolean guardaTextArea(String,JTextArea): Graba el contenido de un textArea.
 * <br>static boolean comprimirZIP(String,Vector,String): Crea un archivo comprimido en ZIP con los archivos indicados.
 * <br>static void liberaMemoria(): Libera memoria del espacio de trabajo Java.
 * <br>
 * @see Toolkit
 * @see Clipboard
 * @see ClipboardOwner
 * @see StringSelection
 * @see DataFlavor
 * @see Transferable
 * @see Toolkit
 * @see JOptionPane
 * @see File
 * @see FileOutputStream
 * @see FileInputStream
 * @see Transferable
 * @see RandomAccessFile
 * @see StringTokenizer
 *
 */
public abstract class CUtileriasGrales {
 private static final String versionHarvest="drversion = @(#) DISN05075VIE : 0 : CUtileriasGrales.java";
 /** Datos constantes del LookAndFeel */
 private static final String WINDOWS = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel",
                             METAL = "javax.swing.plaf.metal.MetalLookAndFeel",
                             MOTIF = "com.sun.java.swing.plaf.motif.MotifLookAndFeel";
 /** Contiene el último mensaje */
 private static String Mensaje="";
 /**
  * Holds 0, LOOKANDFEEL_SISTEMA, until setLookAndFeel is called.
  */
 private static int TipoLookAndFeel=0;
	/** Contiene la cadena constante cuando el archivo es directorio */
 private static final String CONTIENE_DIRECTORIO="D";
	/** Contiene la cadena constante cuando el archivo es archivo */
 private static final String CONTIENE_ARCHIVO="A";
	/** Contiene la cadena constante de verdadero */
 private static final String VERDADERO="1";
	/** Contiene la cadena constante de falso */
 private static final String FALSO="0";
 /** Desplegar mensaje del tipo ACEPTAR */
 public static final byte BOTON_ACEPTAR=0;
	/** Desplegar mensaje del tipo ACEPTAR/CANCELAR */
 public static final byte BOTON_ACEPTAR_CANCELAR=1;
	/** Desplegar mensaje del tipo ANULAR/REINTENTAR/IGNORAR */
 public static final byte BOTON_ANULAR_REINTENTAR_IGNORAR=2;
	/** Desplegar mensaje del tipo SI/NO/CANCELAR */
 public static final byte BOTON_SI_NO_CANCELAR=3;
	/** Desplegar mensaje del tipo SI/NO */
 public static final byte BOTON_SI_NO=4;
	/** Desplegar mensaje del tipo REINTENTAR/CANCELAR */
 public static final byte BOTON_REINTENTAR_CANCELAR=5;
 /** Desplegar mensaje con ICONO_INFORMACION */
 public static final byte ICONO_INFORMACION=0;
	/** Desplegar mensaje con ICONO_PREGUNTA */
 public static final byte ICONO_PREGUNTA=16;
	/** Desplegar mensaje con ICONO_ADVERTENCIA */
 public static final byte ICONO_ADVERTENCIA=32;
	/** Desplegar mensaje con ICONO_CRITICO */
 public static final byte ICONO_CRITICO=64;
 /** Botón ACEPTAR/CANCELAR/IGNORAR */
 public static final byte RESULTADO_ACEPTAR=0;
	/** Botón SI */
 public static final byte RESULTADO_SI=0;
	/** Botón NO */
 public static final byte RESULTADO_NO=1;
	/** Botón CANCELAR */
 public static final byte RESULTADO_CANCELAR=2;
	/** Botón ANULAR */
 public static final byte RESULTADO_ANULAR=0;
	/** Botón REINTENTAR */
 public static final byte RESULTADO_REINTENTAR=1;
	/** Botón IGNORAR */
 public static final byte RESULTADO_IGNORAR=2;
	/** Obtener archvos de un directorio */
 public static final byte CARGA_ARCHIVOS=1;
	/** Obtener directorios de un directorio */
 public static final byte CARGA_DIRECTORIOS=2;
	/** Obtener archvos y directorios de un directorio */
 public static final byte CARGA_ARCHIVOS_DIRECTORIOS=3;
	/** Obtener el Estilo del sistema */
 public static final int LOOKANDFEEL_SISTEMA =0;
	/** Obtener el Estilo de Windows */
 public static final int LOOKANDFEEL_WINDOWS=1;
	/** Obtener el Estilo de Linux */
 public static final int LOOKANDFEEL_LINUX=2;
	/** Obtener el Estilo de Unix */
 public static final int LOOKANDFEEL_UNIX=3;
 /** 
	* Obtener el último mensaje de error generado por los métodos de la misma clase
	* 
	* @return String que contiene el mensaje
	*/
 public static String getMensaje(){
  // Mensaje is one shared field. Methods that clear it on entry overwrite any earlier message,
  // while formateaNumero sets it without clearing, so text from an earlier call can remain.
  return(Mensaje);
 }
 /** 
	* Realiza la validación de un campo numérico
	* 
	* Retorna TRUE: si la cadena pasada es un número
	*          FALSE: si la cadena pasada no es un número
	* 
	* @param  pNumero : Cadena que contiene el número
	* @return boolean : TRUE o FALSE
	*/
 public static boolean validaNumero(String pNumero){
  Mensaje="";
	 try{
   // parseDouble accepts surrounding whitespace, "NaN", "Infinity" and a trailing d or f, so these
   // count as numbers. A null argument throws NullPointerException instead of returning false.
   Double.parseDouble(pNumero);
   return(true);
  }
  catch(NumberFormatException nfe){Mensaje=nfe.getMessage();}
  return(false);
 }
 /**
	* Maximizar la ventana 
	* 
	* @param ventana : Ventana a maximizar
	*/
 public static void maximizarVentana(Window ventana){
  Toolkit tk=ventana.getToolkit();
  int w=tk.getScreenSize().width;
  int h=tk.getScreenSize().height;
  // Uses the full screen size from the origin, so the window also covers any taskbar area.
  ventana.setBounds(0,0,w,h);
 }
 /**
	* Centra la ventana en pantalla 
	* 
	* @param ventana : Ventana a centrar
	*/
 public static void centrarVentana(Window ventana){
  Toolkit tk=ventana.getToolkit();
  int w1=tk.getScreenSize().width,
      h1=tk.getScreenSize().height,
      w2=ventana.getSize().width,
	     h2=ventana.getSize().height;
  // The window must already have its size, for example after pack. An 800x600 window on a
  // 1920x1080 screen goes to (560, 240), and one larger than the screen gets negative coordinates.
  ventana.setLocation((w1-w2)/2,(h1-h2)/2);
 }  
 /** 
	* Cambiar el tipo de LookAndFeel del sistema
	* 
	* @param pTipo: Identificador del LookAndFeel
	*/
 public static void setLookAndFeel(int pTipo){
 	Mensaje="";
	 try{
   String lookAndFeel=null;        
	  // With LOOKANDFEEL_SISTEMA, an os.name starting with none of the three prefixes leaves
	  // lookAndFeel null, so nothing is installed and TipoLookAndFeel keeps its previous value.
	  if (pTipo == LOOKANDFEEL_SISTEMA) {
    if(System.getProperty("os.name").startsWith("Windows")){
     lookAndFeel=WINDOWS;
			   TipoLookAndFeel=LOOKANDFEEL_WINDOWS;
    }
	   else if(System.getProperty("os.name").startsWith("Unix")){
     lookAndFeel=METAL;
			   TipoLookAndFeel=LOOKANDFEEL_LINUX;
    }
	   else if(System.getProperty("os.name").startsWith("Linux")){
     lookAndFeel=MOTIF;
			   TipoLookAndFeel=LOOKANDFEEL_UNIX;
    }
   }
   else if (pTipo == LOOKANDFEEL_WINDOWS){lookAndFeel=WINDOWS;}
   else if (pTipo == LOOKANDFEEL_LINUX){lookAndFeel=METAL;}
   else if (pTipo == LOOKANDFEEL_UNIX){lookAndFeel=MOTIF;}
   else {lookAndFeel=WINDOWS;}
   // TipoLookAndFeel is stored before UIManager.setLookAndFeel runs, so it records the requested
   // type even when installing the class fails. An unrecognised pTipo is stored as given while the
   // Windows class is tried.
   if (pTipo != LOOKANDFEEL_SISTEMA){TipoLookAndFeel=pTipo;}
   // Only components created afterwards pick up the new look; windows already shown need
   // SwingUtilities.updateComponentTreeUI.
   if(lookAndFeel!=null){UIManager.setLookAndFeel(lookAndFeel);}
  }
  catch(UnsupportedLookAndFeelException ulafe){Mensaje=ulafe.getMessage();}
  catch(IllegalAccessException iae){Mensaje=iae.getMessage();}
  catch(InstantiationException ie){Mensaje=ie.getMessage();}
  catch(ClassNotFoundException cnfe){Mensaje=cnfe.getMessage();} 
 }
 /** 
	* Obtener cual es el LookAndFeel configurado
	* 
	* 	@return int : Valor codificado del LookAndFeel
	*/
 public static int getlookAndFeel(){
  return(TipoLookAndFeel);
 }
 /**
	* Colocar en el Clipboard del sistema una cadena de caracteres 
	* 
	* @param cadena   : Cadena a colocar en el ClipBoard
	* @param pObjeto  : Objeto relacionado al ClipBoard
	*/
 public static void setClipboard(String cadena,ClipboardOwner pObjeto){
	 if(cadena!=null){
    Toolkit tk=Toolkit.getDefaultToolkit();
    Clipboard clipboard=tk.getSystemClipboard();
    StringSelection contents=new StringSelection(cadena);
    // pObjeto is notified through lostOwnership when another owner replaces the contents; a null
    // cadena leaves the clipboard untouched.
    clipboard.setContents(contents,pObjeto);  
  }
 }
 /**
	* Obtener una cadena de caracteres del Clipboard del sistema
	*
	* @return String : Cadena obtenida del Clipboard
	* @param  pObjeto: Objeto relacionado al ClipBoard 
	*/
 public static String getClipboard(Object pObjeto){
	 Mensaje="";
  String cadena="";
  Toolkit tk=Toolkit.getDefaultToolkit();
  Clipboard clipboard=tk.getSystemClipboard();
  Transferable content=clipboard.getContents(pObjeto);
  // Returns "" when the clipboard is empty or holds no text; in the second case the exception
  // message goes to Mensaje.
  if(content!=null){
	  try {cadena=(String)content.getTransferData(DataFlavor.stringFlavor);}
	  catch(Exception e){Mensaje=e.getMessage();}
  }
  return(cadena);
 }
 /** 
	* Despliega en ventana un mensaje 
	* 
	* @param  pPropietario: Componente sobre quien se va a desplegar el mensaje
	* @param  pMensaje: Mensaje a desplegar
	* @param  pTitulo : Título de la ventana da mensaje
	* @param  pIconoBoton : Tipo de icono y botón de la ventana a dessplegar
	* @return int : código del botón pulsado
	* @see JOptionPane#showOptionDialog
	* @see #ICONO_INFORMACION
	* @see #ICONO_PREGUNTA
	* @see #ICONO_ADVERTENCIA
	* @see #ICONO_CRITICO
	* @see #BOTON_ACEPTAR
	* @see #BOTON_ACEPTAR_CANCELAR
	* @see #BOTON_ANULAR_REINTENTAR_IGNORAR
	* @see #BOTON_SI_NO_CANCELAR
	* @see #BOTON_SI_NO
	* @see #BOTON_REINTENTAR_CANCELAR
	* @see #RESULTADO_ACEPTAR
	* @see #RESULTADO_SI
	* @see #RESULTADO_NO
	* @see #RESULTADO_CANCELAR
	* @see #RESULTADO_ANULAR
	* @see #RESULTADO_REINTENTAR
	* @see #RESULTADO_IGNORAR
 */
 public static int mensaje(Component pPropietario,String pMensaje,String pTitulo,int pIconoBoton){
  int icono=0;
  Object botones[]=null;
  int resultado=0;
  boolean validarCancelar=false;
			  
  // The argument packs two fields: the icon flags 16, 32 and 64 sit above the low four bits that
  // hold the button set 0 to 5. So ICONO_ADVERTENCIA|BOTON_SI_NO is 36, giving a warning icon and
  // button set 36 & 0x0F = 4. When several icon bits are set, the first match in this order wins.
  if((pIconoBoton & ICONO_PREGUNTA)==ICONO_PREGUNTA){icono=JOptionPane.QUESTION_MESSAGE;}
  else if((pIconoBoton & ICONO_ADVERTENCIA)==ICONO_ADVERTENCIA){icono=JOptionPane.WARNING_MESSAGE;}
  else if((pIconoBoton & ICONO_CRITICO)==ICONO_CRITICO){icono=JOptionPane.ERROR_MESSAGE;}
  else if((pIconoBoton & ICONO_INFORMACION)==ICONO_INFORMACION){icono=JOptionPane.INFORMATION_MESSAGE;}
			  
  // el tipo de botones ocupa los bits bajos, separado de los bits del icono
  if((pIconoBoton & 0x0F)==BOTON_ACEPTAR_CANCELAR){
	 	  botones=new Object[2];
		   botones[0]="Aceptar"; 
		   botones[1]="Cancelar";
   validarCancelar=true;
  }
  else if((pIconoBoton & 0x0F)==BOTON_ANULAR_REINTENTAR_IGNORAR){
	 	  botones=new Object[3];
		   botones[0]="Anular"; 
		   botones[1]="Reintentar";
		   botones[2]="Ignorar";
  }
  else if((pIconoBoton & 0x0F)==BOTON_SI_NO_CANCELAR){
	 	  botones=new Object[3];
		   botones[0]="Si"; 
		   botones[1]="No";
		   botones[2]="Cancelar";
  }
  else if((pIconoBoton & 0x0F)==BOTON_SI_NO){
	 	  botones=new Object[2];
		   botones[0]="Si"; 
		   botones[1]="No";
  }
  else if((pIconoBoton & 0x0F)==BOTON_REINTENTAR_CANCELAR){
	 	  botones=new Object[2];
		   botones[0]="Reintentar";
		   botones[1]="Cancelar";
   validarCancelar=true;
  }
  else if((pIconoBoton & BOTON_ACEPTAR)==BOTON_ACEPTAR){
	 	  botones=new Object[1];
		   botones[0]="Aceptar";
  }
	
  Toolkit.getDefaultToolkit().beep();
		
		// The result is the index of the pressed button within botones, or -1 when the dialog is
		// closed without a choice, which matches none of the RESULTADO constants.
		resultado=JOptionPane.showOptionDialog(pPropietario,pMensaje,pTitulo,JOptionPane.DEFAULT_OPTION,icono,null,botones,botones[0]);
		
		// si se generó el botón cancelar en la ventana sin que lo tuviera fijo, entoces 
		// realizar el mapeo correcto
		if(validarCancelar && resultado==RESULTADO_NO){resultado=RESULTADO_CANCELAR;}
  return(resultado);
 }
 /** 
	* Verifica la existencia del directorio pasado como parámetro
	*
	* Retorna TRUE: si existe el directorio
	*         FALSE: si no exise el directorio
	*
	* @param  pNombreDirectorio: Nombre del directorio (con path) a evaluar
	* @return boolean: TRUE o FALSE
	*/
 public static boolean existeDirectorio(String pNombreDirectorio){
  if(pNombreDirectorio!=null){
   File archivo=new File(pNombreDirectorio);
			   return(archivo.exists() && archivo.isDirectory());
		}
		return(false);
 }
 /** 
	* Elimina un directorio
	*
	* Retorna TRUE: si el directorio fué eliminado exitosamente
	*         FALSE: si el directorio no se eliminó exitosamente
	*
	* @param  pNombreDirectorio: Nombre del directorio (con su path)
	* @return boolean: TRUE o FALSE
	*/
 public static boolean eliminaDirectorio(String pNombreDirectorio){
  if(pNombreDirectorio!=null){
   File archivo=new File(pNombreDirectorio);
			   // File.delete removes only empty directories, and plain files as well, so a
			   // directory with contents must first go through eliminaContenidoDirectorio.
			   return(archivo.delete());
		}
		return(false);
 }
 /** 
	* Crea un directorio
	* 
	* Retorna TRUE: si fué exitosa la creación del directorio
	*         FALSE: si no se creó el directorio
	*
	* @param  pNombreDirectorio: Nombre del directorio (con su path)
	* @return boolean: TRUE o FALSE
	*/
 public static boolean creaDirectorio(String pNombreDirectorio){
  if(pNombreDirectorio!=null){
   File archivo=new File(pNombreDirectorio);
			   // mkdir creates one level only; it returns false when the parent is missing or the
			   // directory already exists.
			   return(archivo.mkdir());	
		}
		return(false);
 }
 /** 
	* Elimina el contenido de un directorio (se eliminan todo lo que este dentro)
	*	
	* Retorna TRUE: si todos los elementos del directorio fueron eliminados exitosamente
	*         FALSE: si alguno de los elementos del directorio no fué eliminado exitosamente
	* 
	* @param  pNombreDirectorio: Nombre del directorio (con su path)
	* @return boolean            : TRUE o FALSE
	*/
 public static boolean eliminaContenidoDirectorio(String pNombreDirectorio){
  File archivo=new File(pNombreDirectorio);
		// listFiles is read again on every pass, so after an entry is deleted the next one shifts
		// into position arc and the decrement keeps the index there. The argument must name an
		// existing directory, since listFiles gives null otherwise. Work stops at the first entry
		// that cannot be deleted, leaving the rest in place, and the directory itself is kept.
		for(int arc=0;arc<archivo.listFiles().length;arc++){
		 if(archivo.listFiles()[arc].isDirectory()){
			 // Subdirectories are emptied depth first because File.delete removes only empty
			 // directories.
			 if(!eliminaContenidoDirectorio(pNombreDirectorio+File.separator+archivo.listFiles()[arc].getName())){
			  return(false);
			 }
			 if(!archivo.listFiles()[arc].delete()){return(false);}
			 arc--;
			}
			else{
			 if(!archivo.listFiles()[arc].delete()){return(false);}
			 arc--;
			}
	 } 			
	 return(true);
 }
 /** 
	* Obtiene el contenido del directorio (valida si se cargan archivos, directorios o ambos)
	* 
	* Retorna: Vector con el contenido del directorio
	* 
	* @param  pNombreDirectorio: Nombre del directorio (con su path)
	* @param  pCarga           : Que elementos del directorio se cargan
	* @return Vector           : Contenido del directorio
	* @see #CARGA_ARCHIVOS
	* @see #CARGA_DIRECTORIOS
	* @see #CARGA_ARCHIVOS_DIRECTORIOS
	*/
 public static Vector cargaContenidoDirectorio(String pNombreDirectorio,byte pCarga){
  Vector resultado=new Vector(1,1);
		File contenido=new File(pNombreDirectorio);
		// listFiles gives null unless the path names an existing directory. Each element is a
		// String[2] holding the full path and "A" for a file or "D" otherwise. Subdirectories are
		// not entered.
		for(int arc=0;arc<contenido.listFiles().length;arc++){
		 if(contenido.listFiles()[arc].isFile()){
		  if(pCarga==CARGA_ARCHIVOS || pCarga==CARGA_ARCHIVOS_DIRECTORIOS){
			  String datos[]=new String[2];
					 datos[0]=contenido.listFiles()[arc].toString();
	    datos[1]=CONTIENE_ARCHIVO;
	    resultado.addElement(datos);
			  }
			}
			else if(pCarga==CARGA_DIRECTORIOS || pCarga==CARGA_ARCHIVOS_DIRECTORIOS){
	   String datosl[]=new String[2];
				  datosl[0]=contenido.listFiles()[arc].toString();
	   datosl[1]=CONTIENE_DIRECTORIO;
	   resultado.addElement(datosl);					
			}
	 } 
	 return(resultado);
 }
 /** 
	* Busca archivos que cumplan ciertos caracteres en la cadena, de acuerdo a las reglas siguientes:
	* 
	* Si la búsqueda es *.* se cargan todos los archivos de la ruta indicada
	* Si se especifica por ejemplo Tabla.txt se busca ese archivo en la ruta indicada
	* Se pueden buscar por extensiones, por ejemplo *.doc, *.gif, etc (Carga todos los archivos que cumplan la extensión especificada)
	* 
	* @param  pNombreDirectorio: Nombre del directorio (con su path)
	* @param  pBusca            : Especificación de caracteres a buscar
	* @param  pCarga            : Que elementos se cargan
	* @return Vector            : Contenido encontrado
	*/
 public static Vector buscaArchivosRuta(String pNombreDirectorio,String pBusca,byte pCarga){
  Vector resultado=new Vector(1,1);
		File contenido=new File(pNombreDirectorio);
		for(int arc=0;arc<contenido.listFiles().length;arc++){
		 if(contenido.listFiles()[arc].isFile()){
		 	if(validaArchivo(contenido.listFiles()[arc],pBusca)){
		 	 if(pCarga==CARGA_ARCHIVOS || pCarga==CARGA_ARCHIVOS_DIRECTORIOS){
				 String datosF[]=new String[2];
        		datosF[0]=contenido.listFiles()[arc].toString();
        datosF[1]=CONTIENE_ARCHIVO;
				  resultado.addElement(datosF);
				 }
	   }
			}
			else{
	   if(validaArchivo(contenido.listFiles()[arc],pBusca)){
	 	  if(pCarga==CARGA_DIRECTORIOS || pCarga==CARGA_ARCHIVOS_DIRECTORIOS){
		   String datosD[]=new String[2];
		   		datosD[0]=contenido.listFiles()[arc].toString();
		   datosD[1]=CONTIENE_DIRECTORIO;
	    resultado.addElement(datosD);
		  }			
		 }
  		  
  // Every subdirectory is searched whether or not its own name matched. Its results are appended
  // right after it, so each parent entry is followed by everything found under it.
  Vector direct=buscaArchivosRuta(contenido.listFiles()[arc].toString(),pBusca,pCarga);
		  for(int dirc=0;dirc<direct.size();dirc++){
		 	 String datosdir[]=new String[2];
				  	 datosdir[0]=((String [])direct.elementAt(dirc))[0].toString();
				  datosdir[1]=((String [])direct.elementAt(dirc))[1].toString();	 	 
  		  resultado.addElement(datosdir);
	  	}
	 }}
	 return(resultado);
 }
  
 /**
  * Matches a name against pBusca. A blank pattern never matches, "*.*" matches any file but no
  * directory, and an exact name matches. "*.ext" compares ext with everything after the first dot
  * of the name, so "a.tar.gz" matches "*.tar.gz" but not "*.gz". Comparisons are case sensitive.
  */
 private static boolean validaArchivo(File archivo,String pBusca){
  if(pBusca.trim().length()==0){return(false);}
  if(archivo.isFile() && pBusca.trim().equals("*.*")){return(true);}
  if(pBusca.trim().equals(archivo.getName().toString().trim())){return(true);}
		if(pBusca.substring(0,1).equals("*") && pBusca.substring(1,2).equals(".")){
		 if(archivo.getName().toString().indexOf(".")>-1 && 
			   pBusca.substring(2,pBusca.length()).equals(archivo.getName().toString().substring(archivo.getName().toString().indexOf(".")+1,archivo.getName().toString().length()))){
			  return(true);			  
	  }
	 }	
  return(false);
 }
	
 /** 
	* Verifica la existencia del archivo pasado como parámetro
	* 
	* Retorna TRUE: si existe el archivo
	*         FALSE: si no existe el archivo
	*
	* @param  pNombreArchivo: Nombre del archivo (con su path) a evaluar
	* @return boolean       : TRUE o FALSE
	*/
 public static boolean existeArchivo(String pNombreArchivo){
  if(pNombreArchivo!=null){
   File archivo=new File(pNombreArchivo);
   return(archivo.exists() && archivo.isFile());	 
		}
		return(false);
 }
 /** 
	* Elimina un archivo
	* 
	* Retorna TRUE: si el archivo fué eliminado exitosamente
	*         FALSE: si el archivo no fué eliminado exitosamente
	* 
	* @param  pNombreArchivo: Nombre del archivo (con su path) a eliminar
	* @return boolean       : TRUE o FALSE
	*/
 public static boolean eliminaArchivo(String pNombreArchivo){
  if(pNombreArchivo!=null){
   File archivo=new File(pNombreArchivo);
   return(archivo.delete());
		}
		return(false);
 }
 /** 
	* Renomonbrar el nombre del archivo
	* 
	* Retorna TRUE: si el archivivo fué renombrado exitosamente
	*         FALSE: si el arhcivo no fué renombrado exitosamente
	* 
	* @param  pNombreArchivoOrigen: Nombre actual del archivo
	* @param  pNombreArchivoDestino: Nombre nuevo del archivo
	* @return boolean              : TRUE o FALSE
	*/
 public static boolean renombrarArchivo(String pNombreArchivoOrigen,String pNombreArchivoDestino){
  if(pNombreArchivoOrigen!=null && pNombreArchivoDestino!=null){
   File origen=new File(pNombreArchivoOrigen);
			File destino=new File(pNombreArchivoDestino);
   return(origen.renameTo(destino));
  }
  return(false);
 }
 /** 
	* Copiar un archivo
	* 
	* Retorna TRUE: si el archivo se copió exitosamente
	*         FALSE: si el archivo no se copió exitosamente
	* 
	* @param  pNombreArchivoOrigen : Archivo a copiar
	* @param  pNombreArchivoDestino: Nombre del archivo con el que se creará una copia
	* @return boolean : TRUE o FALSE
	*/
 public static boolean copiarArchivo(String pNombreArchivoOrigen,String pNombreArchivoDestino){
  Mensaje="";
		try{
		 File origen=new File(pNombreArchivoOrigen);
			File destino=new File(pNombreArchivoDestino);
		 FileInputStream lee=new FileInputStream(origen);
		 FileOutputStream graba=new FileOutputStream(destino);
   // Copies in 1024-byte blocks; an existing destination is overwritten.
   byte []b=new byte[1024];
   int leidos;
   while((leidos=lee.read(b))!=-1){graba.write(b,0,leidos);}
   graba.close(); 
	  graba=null;
	  lee.close();
   lee=null;
   return(true);
		}
		catch(Exception e){
		 Mensaje=e.getMessage();
 		return(false);
		}
 }
	
 /** 
	* Obtener datos de un archivo
	*
	* Retorna: arreglo con los datos del archivo
	*				datos[0] "1": Se puede leer, "0": No se puede leer
	*				datos[1] "1": Se puede escribir, "0": No se puede escribir
	*				datos[2] "1": Es Hidden, "0": no es hidden
	*				datos[3]: tamaño del archivo
	*				datos[4]: fecha de modificación
	*
	* @param  pNombreArchivo: Nombre del archivo
	* @return String[]      : Datos del archivo
	*/
	public static String[] datosArchivo(String pNombreArchivo){
  File archivo=new File(pNombreArchivo);
		String datos[]=new String[5];
		// Returns null when the path does not exist. Otherwise the flags are "1" or "0", and the
		// length in bytes and lastModified in milliseconds since the epoch are given as decimal
		// text.
		if(archivo.exists()){
		 if(archivo.getAbsoluteFile().canRead()){datos[0]=VERDADERO;}
		 else{datos[0]=FALSO;}
		 if(archivo.getAbsoluteFile().canWrite()){datos[1]=VERDADERO;}
		 else{datos[1]=FALSO;}
		 if(archivo.getAbsoluteFile().isHidden()){datos[2]=VERDADERO;}
		 else{datos[2]=FALSO;}
		 datos[3]=String.valueOf(archivo.getAbsoluteFile().length());
		 datos[4]=String.valueOf(archivo.getAbsoluteFile().lastModified());
			archivo=null;
			return(datos);
		}
		else{return(null);}
	}
	
 /** 
	* Carga el contenido de un archivo de datos (Sólo archivos de texto)
	* 
	* Retorna: Vector con el contenido del archivo
	* 
	* @param  pNombreArchivo: Nombre del archivo
	* @return Vector         : Contenido del archivo
	*/
 public static Vector cargaContenidoArchivoTxt(String pNombreArchivo){
  Mensaje="";
		Vector resultado=new Vector(1,1);
		try{
		 FileInputStream archivo=new FileInputStream(pNombreArchivo);
   // Reads with the platform default charset, and line terminators are removed. An empty file
   // gives an empty Vector, while any failure gives null with the reason in Mensaje.
   BufferedReader datos=new BufferedReader(new InputStreamReader(archivo));
   String linea="";
   while((linea=datos.readLine())!=null){resultado.addElement(linea);}
   archivo.close(); archivo=null;
   datos.close(); datos=null;
   return(resultado);   
		}
		catch(Exception e){Mensaje=e.getMessage();}
  return(null);
	}
 /** 
	* Carga en el Vector cada bloque de caracteres separados por el caracter indicado
	* 
	* Retorna: Vector con el contenido de la cadena
	* 
	* @param  pCadena   : Cadena a evaluar
	* @param  pSeparador: Caracter que separa el contenido de la cadena
	* @return Vector    : Contenido de la cadena
	*/
	public static Vector cargaContenidoLineaTxt(String pCadena,String pSeparador){
		Vector datos=new Vector(1,1);
		if(pCadena==null || pSeparador==null){return(datos);}
		String Resul="";
		// Each character is compared alone with pSeparador, so only a one-character separator ever
		// splits. Consecutive separators give empty fields, but a trailing empty field is dropped:
		// "a,,b," gives ["a", "", "b"], and ",a" gives ["", "a"].
		for(int wl=0;wl<pCadena.length();wl++){
			if(pCadena.substring(wl,wl+1).equals(pSeparador)){
				datos.addElement(Resul);
				Resul="";
			}
			else{Resul+=pCadena.substring(wl,wl+1);}
		}
		if(Resul.length()>0){datos.addElement(Resul);}
		return(datos);
	}
 /** 
	* Proceso el contenido de un Vector y lo graba en un archivo txt
	* 
	* Retorna TRUE: si el archivo fué creado exitosamente
	*         FALSE: si el archivo no fué creado exitosamente
	* 
	* @param  pNombreArchivo: Nombre del archivo
	* @param  pDatos        : Vector con los datos
	* @return boolean       : TRUE o FALSE
	*/
 public static boolean creaArchivoTxt(String pNombreArchivo,Vector pDatos){
  Mensaje="";
	 if(pDatos==null){
		 Mensaje="No contiene datos";
			return(false);
		}
		File destino=new File(pNombreArchivo);
			String cadena="";
		try{
	  FileOutputStream graba=new FileOutputStream(destino);
			for(int ren=0;ren<pDatos.size();ren++){
    // Each element is written as toString plus "\r\n" in the default charset. An existing file is
    // truncated, and an empty Vector gives an empty file.
    cadena=pDatos.elementAt(ren).toString()+"\r\n";
    graba.write(cadena.getBytes());
			}
			graba.close(); graba=null;
		  return(true);
  }
  catch(Exception e){Mensaje=e.getMessage();}
	 return(false);			
 }
 /** 
	* Busca la extensión de un archivo, y la regresa
	* 
	* @param  String: Cadena con el nombre del archivo (con o sin path)
	* @return String: Extensión encontrada
	*/
 public static String buscaExtension(String pCadena){
  String res="";
  if(pCadena==null){return(null);}
		if(pCadena.length()==0){return(pCadena);}
		// The dot only counts when it comes after the last File.separator. Where the separator is
		// "/", "dir.v1/file" gives "", "a.tar.gz" gives "gz", and a name without a dot gives ""
		// because both indexes are -1.
		if(pCadena.lastIndexOf(".")>pCadena.lastIndexOf(File.separator)){
	  res=pCadena.substring(pCadena.lastIndexOf(".")+1,pCadena.length());
			return(res);
		}
		return(res);
 }
 /** 
	* Busca el path o el nombre del archivo del nombre de archivo pasado como parámetro
	*
	* @param  pCadena: Cadena con el nombre del archivo (con o sin path)
	* @param  pPath  : TRUE --> buscar path, FALSE --> buscar nombre de archivo
	* @return String : Path o nombre del archivo
	*/
 public static String buscaPathoArchivo(String pCadena,boolean pPath){
  String res="";
  if(pCadena==null){return(null);}
		if(pCadena.length()==0){return(pCadena);}
		int pa=pCadena.length();
	 // Scans back from the end for the last File.separator, and the path keeps that separator:
	 // "/tmp/a.txt" gives "/tmp/" or "a.txt". With no separator, or a name ending in one while the
	 // file name is asked for, the whole input comes back.
	 while(pa>0){
  		if(pCadena.substring(pa-1,pa).equals(File.separator)){
		  if(pPath){res=pCadena.substring(0,pa);}
				else{res=pCadena.substring(pa,pCadena.length());}
				break;
		}
	 	pa--;
	 }
		if(res.length()==0){res=pCadena;}
		return(res);
 }
 /** 
	* Reemplaza los caracteres indicados por los nuevos especificados
	* 
	* @param  pCadena   : Cadena a evaluar
	* @param  pBusca    : Conjunto de caracteres a buscar
	* @param  pReemplaza: Conjunto de caracteres a reemplazar
	* @return String    : Cadena obtenida
	*/
 public static String reemplazaCaracteres(String pCadena,String pBusca,String pReemplaza){
  String res="",car="";
  if(pCadena==null){return(null);}
		if(pCadena.length()==0){return(pCadena);}
		if(pBusca==null || pReemplaza==null){return(pCadena);}
	 if(pBusca.length()!=pReemplaza.length()){return(pCadena);}
	 // Character-by-character translation by position: the character at index i of pBusca becomes
	 // the one at index i of pReemplaza, and the first occurrence in pBusca wins. So ("a-b", "-a",
	 // "_x") gives "x_b". Lists of different length leave the text unchanged.
	 for(int ca=0;ca<pCadena.length();ca++){
	 	car=pCadena.substring(ca,ca+1);
  	for(int pa=0;pa<pBusca.length();pa++){
  		if(pCadena.substring(ca,ca+1).equals(pBusca.substring(pa,pa+1))){
		  		car=pReemplaza.substring(pa,pa+1);
				break;
			}
    }
  	res+=car;
 	}
  return(res);
 }
 /** 
	* Valida la fecha de acuerdo al mes,día y año
	* 
	* Retorna TRUE: si la fecha es válida
	*         FALSE: si la fecha no es válida
	* 
	* @param  pDia: Día, número
	* @param  pMes: Mes, número
	* @param  pAnio: Año, número a cuatro digitos
	* @return boolean: TRUE o FALSE
	*/
 public static boolean validaFecha(int pAnio,int pMes,int pDia){
  // Parameters arrive as year, month, day, not in the order the description above lists them. Each
  // failing check overwrites Mensaje, so it holds the message of the last one that failed.
  Mensaje="";
  boolean regresa=true;
  int anioAux1=1900,anioAux2=2000;
		// A negative year is treated as 0. Years 0 to 999 are added to both 1900 and 2000, and
		// years from 1000 on are used as given in both.
		if(pAnio<0){pAnio=0;}
		if(pAnio>=0  && pAnio<=999){anioAux1+=pAnio; anioAux2+=pAnio;}
		if(pAnio>=1000){anioAux1=pAnio; anioAux2=pAnio;}
  if(pMes<=0 || pMes>12){
					 Mensaje="El mes debe de estar entre 1 y 12.";
					 regresa=false;
		}
  if(pDia<=0){
					 Mensaje="El día debe de estar entre 1 y (30 ó 31).";
					 regresa=false;
		}
  if(pDia>29 && pMes==2){
					 Mensaje="El día debe de estar entre 1 y (28 ó 29).";
					 regresa=false;
		}
  if((pMes==1 || pMes==3 || pMes==5 || pMes==7 || pMes==8|| pMes==10|| pMes==12) && pDia>31){
					 Mensaje="El día debe de estar entre 1 y 31.";
					 regresa=false;
		}
  if((pMes==4 || pMes==6 || pMes==9|| pMes==11) && pDia>30){
					 Mensaje="El día debe de estar entre 1 y 30.";
					 regresa=false;
		}
  if(pMes==2 && (pMes>29 || (pDia==29 && (anioAux1%400!=0 && (anioAux1%4!=0 || anioAux1%100==0))))  && pMes==2 && (pDia>29 || (pDia==29 && (anioAux2%400!=0 && (anioAux2%4!=0 || anioAux2%100==0))))){
					 Mensaje="El día debe de estar entre 1 y 28.";
					 regresa=false;
  }
  return (regresa);
 } 
 /** 
	* Retorna la fecha del sistema 
	* 
	* @param  String: Cadena de formato
	* @return String: Fecha del sistema
	*/
	public static String fechaSistema(String pPatron){
		// A null pattern gives "", and an invalid pattern makes SimpleDateFormat throw
		// IllegalArgumentException.
		if(pPatron!=null){
	  Date fechaSys=new Date();    
			SimpleDateFormat formato=new SimpleDateFormat(pPatron);
			return(formato.format(fechaSys));
		}
		return("");
	}
 /** 
	* Comparar la fecha del sistema con la que se envia
	* 
	* Retorna TRUE: si la fecha del sistema es igual o superior a la enviada
	*         FALSE: si la fecha del sistema no es igual o superior a la enviada
	* 
	* @param  String: Fecha
	* @return boolean: TRUE, FALSE
	*/
	public static boolean comparafechaSistema(String pValor){
  boolean Result=false;
  try{
   // pValor must hold a four-digit year at positions 0-3, the month at 5-6 and the day at 8-9; the
   // characters at 4 and 7 are not checked. Any parse failure or a shorter string leaves the
   // result false.
   int anio=Integer.parseInt(pValor.substring(0,4)),
	      mes=Integer.parseInt(pValor.substring(5,7)),
	      dia=Integer.parseInt(pValor.substring(8,10));
	  // Calendar.MONTH is zero-based, so 1 is added before comparing with the month taken from
	  // pValor. The result is true when the current date is on or after the given one.
	  Calendar fecha=Calendar.getInstance();
  		   if(fecha.get(Calendar.YEAR)>anio){Result=true;}
  		   else if(fecha.get(Calendar.YEAR)==anio &&
  		      fecha.get(Calendar.MONTH)+1>=mes){
			  if(fecha.get(Calendar.MONTH)+1==mes){
  		 	 if(fecha.get(Calendar.DAY_OF_MONTH)>=dia){
								Result=true;	
							}
				 }
				 else{Result=true;}
		 }
		 fecha=null;
		}
		catch(Exception e){}
  return(Result);
	}			
 /** 
	* Retorna un número con el formato indicado
	* 
	* @param  pNumero: Número
	* @param  pMascara: Mascará (interpretación de DecimalFormat
	* @return String: Número formateado
	*/
 public static String formateaNumero(double pNumero, String pMascara) {
  // A blank mask returns null, while an invalid mask returns "" with the reason in Mensaje.
  if(pMascara.trim().length()==0){return(null);}	
  try{
   DecimalFormat Formato=new DecimalFormat(pMascara);
   return(Formato.format(pNumero));
  }
  catch(Exception ec){Mensaje=ec.getMessage();}
			return("");
 }
	
 /** 
	* Retorna un número entero formateado con una máscara formada por pLongitud veces el caracter indicado
	* 
	* @param  pNumero: Número
	* @param  pLongitud: Longitud de la máscara
	* @param  pCaracter: Caracter de la máscara (interpretación de DecimalFormat)
	* @return String: Número formateado
	*/
 public static String formateaNumero(int pNumero, int pLongitud, char pCaracter) {
  // The mask is pCaracter repeated pLongitud times: (7, 3, '0') gives "007", while '#' adds no
  // padding.
  StringBuffer formato = new StringBuffer();
  for (int idx = 0; idx < pLongitud; idx++) {
   formato.append(pCaracter);
  }
  DecimalFormat decimalFormat = new DecimalFormat(formato.toString());
  return (decimalFormat.format(pNumero));
 }
	
 	
 /** 
	* Graba el contenido de un textarea en un archivo
	* 
	* Retorna TRUE: si el archivo fué creado exitosamente
	*         FALSE: si el archivo no fué creado exitosamente
	*
	* @param  pNomArchivo: Nombre del archivo
	* @param  pArea: Referencia al textArea
	* @return boolean: TRUE o FALSE          
	*/
 public static boolean guardaTextArea(String pNomArchivo,JTextArea pArea){
  Mensaje="";
	 String Linea="";
  File Arch=null;
  try{
   Arch=new File(pNomArchivo);
   Arch.createNewFile();
   if(Arch.isFile() && Arch.canWrite()){
    RandomAccessFile ArchSal=new RandomAccessFile(Arch,"rw");
    // createNewFile leaves an existing file in place and "rw" writes from the start. Without
    // setLength(0), old bytes past the new text would remain.
    ArchSal.setLength(0);
    String texto=pArea.getText();
    // split drops trailing empty strings, so blank lines at the end of the text are not written;
    // every written line ends with "\r\n".
    String[] lineas=texto.split("\n");
    for(int i=0;i<lineas.length;i++){
     Linea=lineas[i]+"\r\n";
     ArchSal.write(Linea.getBytes());
    }
    ArchSal.close(); ArchSal=null;
   }
   else{
    Mensaje="Error: No se puede escribir en el archivo "+pNomArchivo;
    return(false);
   }
   Arch=null;
   return(true);
  }
  catch(FileNotFoundException fnfe){Mensaje="Error: "+fnfe.getMessage();}
  catch(IOException ioe){Mensaje="Error: "+ioe.getMessage();}
  // On an I/O failure the file is deleted even when it existed before the call.
  Arch.delete();      
  return(false);
 }
 /** 
	* Crea un archivo comprimido ZIP con los archivos indicados
	* 
	* Retorna TRUE: si el acrhivo fué creado exitosamente
	*         FALSE: si el archivo no fué creado exitosamente
	* 
	* @param  pNombreArchivoJAR: Nombre del archivo a crear
	* @param  pNombreArchivos: Vector con la relación de archivos a incluir
	* @param  RutaDestino: Ruta destino del archivo ZIP
	* @return boolean: TRUE o FALSE
	*/
 public static boolean comprimirZIP(String pNombreArchivoJAR,Vector pNombreArchivos,String RutaDestino){
  Mensaje="";
		String nombreArchivo="";
		boolean Result=false;
  try{
   // RutaDestino is joined to the name without a separator, so it must end with one. Entries are
   // named by the part after the last File.separator only, so two source files with the same base
   // name make putNextEntry throw, and this is reported as an error in that file.
   ZipOutputStream out=new ZipOutputStream(new FileOutputStream(RutaDestino+pNombreArchivoJAR));
   // 9 is the highest Deflater level: smallest output, slowest compression.
   out.setLevel(9);
			int indice=0;
   while(indice<pNombreArchivos.size()){
				 // Every element must be a String holding a path that FileInputStream can open.
				 nombreArchivo=(String)pNombreArchivos.get(indice);
     InputStream in=new FileInputStream(nombreArchivo);
				 nombreArchivo=nombreArchivo.substring(nombreArchivo.lastIndexOf(File.separator)+1,nombreArchivo.length());
					out.putNextEntry(new ZipEntry(nombreArchivo));
     int ch;
     while((ch=in.read())>=0){out.write(ch);}
     in.close();
					indice+=1;
    }
    out.close();
				Result=true;
  }
 		catch(FileNotFoundException fnfe){Mensaje="No existe el archivo: "+nombreArchivo;}
  catch(IOException ioe){Mensaje="Error en el archivo: "+nombreArchivo;}
 	nombreArchivo=null;
		return(Result); 			
 }
	
/** 
 * Libera la memoria asignada del espacio de trabajo Java
 * 
 */
 public static void liberaMemoria(){Runtime.getRuntime().gc();}
}
