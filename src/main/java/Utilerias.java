import java.awt.Component;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * Holds only static members and shared state: the main frame, the mode, the global error and the
 * active-message flag.
 */
public abstract class Utilerias
{
  private final static String versionHarvest = "drversion = @(#) DPCP13505VI7 : 1 : Utilerias.java";

  public final static byte MODO_DISEÑO = 0;
  public final static byte MODO_EJECUCION = 1;
  private static byte modo = MODO_EJECUCION;

  public final static byte ALTO_ETIQUETA = 17;
  public final static byte ALTO_CAJA_TEXTO = 20;
  public final static byte ANCHO_BOTON_ACEPTAR_CANCELAR = 85;
  public final static byte ALTO_BOTON_ACEPTAR_CANCELAR = 27;

  public final static byte MODO_ALTA = 0;
  public final static byte MODO_CAMBIO = 1;
  public final static byte MODO_CONSULTA = 2;

  public final static byte BOTON_ACEPTAR = 0;
  public final static byte BOTON_ACEPTAR_CANCELAR = 1;
  public final static byte BOTON_ANULAR_REINTENTAR_IGNORAR = 2;
  public final static byte BOTON_SI_NO_CANCELAR = 3;
  public final static byte BOTON_SI_NO = 4;
  public final static byte BOTON_REINTENTAR_CANCELAR = 5;

  /**
   * Icons are bit flags in the high bits, combined with one BOTON_* value in the low four bits.
   */
  public final static byte ICONO_INFORMACION = 0;
  public final static byte ICONO_PREGUNTA = 16;
  public final static byte ICONO_ADVERTENCIA = 32;
  public final static byte ICONO_CRITICO = 64;

  public final static byte RESULTADO_ACEPTAR = 0;
  public final static byte RESULTADO_SI = 0;
  public final static byte RESULTADO_NO = 1;
  public final static byte RESULTADO_CANCELAR = 2;

  public final static byte RESULTADO_ANULAR = 0;
  public final static byte RESULTADO_REINTENTAR = 1;
  public final static byte RESULTADO_IGNORAR = 2;

  public final static char CARACTER_NULO = (char)0;

  private static JFrame contexto = null;

  private static String error = "";

  private static boolean mensajeActivo = false;

  public static void setDEM(JFrame pContexto)
  {
    contexto = pContexto;
  }

  public static JFrame getDEM()
  {
    return contexto;
  }
  
  public static void setModo(byte pModo)
  {
    modo = pModo;
  }

  public static byte getModo()
  {
    return modo;
  }

  /**
   * Valida que la cadena que se pasa como parametro sea un numero
   * 
   * @param pNumero
   * @return
   */
  public static boolean validarNumero(String pNumero)
  {
    try
    {
      // Double.parseDouble also accepts surrounding blanks, "NaN", "Infinity" and suffixes such as
      // "1d". A null argument raises NullPointerException, which is not caught here.
      Double.parseDouble(pNumero);

      return true;
    }
    catch (NumberFormatException nfe)
    {
      return false;
    }
  }

  public static void maximizarVentana(Window ventana)
  {
    // Define el tamaño de la ventana en base a la resolucion
    // de la pantalla
    Toolkit tk = ventana.getToolkit();

    int w = tk.getScreenSize().width;
    int h = tk.getScreenSize().height;

    // Covers the full screen size reported by the toolkit, without subtracting areas such as a
    // taskbar.
    ventana.setBounds(0, 0, w, h);
  }
  
  public static void centrarVentana(Window ventana)
  {
    // Centra la ventana
    Toolkit tk = ventana.getToolkit();
    
    int w1 = tk.getScreenSize().width;
    int h1 = tk.getScreenSize().height;
    int w2 = ventana.getSize().width;
    int h2 = ventana.getSize().height;
    
    // Uses the window's current size, so the window must already be sized (for example, by pack).
    // A window larger than the screen gets negative coordinates.
    ventana.setLocation((w1 - w2) / 2, (h1 - h2) / 2);
  }

  public static void setLookAndFeel(boolean pDefault)
  {
    try
    {
      String lookAndFeel = null;

      // true keeps the look and feel that is already active. Operating systems not listed also
      // keep it, and any failure to apply a look and feel is ignored.
      if (pDefault)
        return;
      
        if (System.getProperty("os.name").startsWith("Windows"))
          lookAndFeel = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
        else if (System.getProperty("os.name").startsWith("Unix"))
          lookAndFeel = "javax.swing.plaf.metal.MetalLookAndFeel";
        else if (System.getProperty("os.name").startsWith("Linux"))
          lookAndFeel = "com.sun.java.swing.plaf.motif.MotifLookAndFeel";
      if (lookAndFeel != null)
        UIManager.setLookAndFeel(lookAndFeel);
    }
    catch (UnsupportedLookAndFeelException | IllegalAccessException | InstantiationException| ClassNotFoundException e)
    {}
  }

  public static void setClipboard(String cadena, ClipboardOwner pObjeto)
  {
    // A null string leaves the clipboard untouched.
    if (cadena != null)
    {
      Toolkit tk = Toolkit.getDefaultToolkit();
      
      Clipboard clipboard = tk.getSystemClipboard();
      StringSelection contents = new StringSelection(cadena);
    
      clipboard.setContents(contents, pObjeto);
    }
  }

  public static String getClipboard(Object pObjeto)
  {
    String cadena = "";
    
    Toolkit tk = Toolkit.getDefaultToolkit();
    
    Clipboard clipboard = tk.getSystemClipboard();
    Transferable content = clipboard.getContents(pObjeto);

    // Returns "" when the clipboard is empty, holds no text, or reading fails.
    if (content != null)
      try
      {
        cadena = (String)content.getTransferData(DataFlavor.stringFlavor);    
      }
      catch (Exception e)
      {}

    return cadena;
  }

  public static int getIndiceComponente(DefaultListModel pModelo, String pClave)
  {
    // Recorre cada elemento mientras no encuentre uno con la clave deseada
    for(int indice = 0; indice < pModelo.getSize(); indice++)
      if (((Elemento)pModelo.getElementAt(indice)).getClave().compareTo(pClave) == 0)
        return indice;
  
    return -1;
  }

  /**
   * Obtiene el índice del elemento en el combo, cuya clave coincida con la
   * indicada
   * 
   * @param pComboBox
   * @param pClave
   * @return
   */
  public static int getIndiceComponente(JComboBox pComboBox, String pClave)
  {
    // Recorre cada elemento mientras no encuentre uno con la clave deseada
    for(int indice = 0; indice < pComboBox.getItemCount(); indice++)
      if (((Elemento)pComboBox.getItemAt(indice)).getClave().compareTo(pClave) == 0)
        return indice;
  
    return -1;
  }

  /**
   * Obtiene el índice del elemento en el combo, cuya clave coincida con la
   * indicada
   * 
   * @param pComboBox
   * @param pElemento
   * @return
   */
  public static int getIndiceComponente(JComboBox pComboBox,
      Elemento pElemento)
  {
    return getIndiceComponente(pComboBox, pElemento.getClave());
  }

  /**
   * Establece el elemento seleccionado en el combo mediante una clave
   * 
   * @param pComboBox
   * @param pClave
   */
  public static void setClaveSeleccionada(JComboBox pComboBox, String pClave)
  {
    int indice = getIndiceComponente(pComboBox, pClave);

    // When the key is not found, the current selection is left unchanged.
    if (indice > -1)
      pComboBox.setSelectedIndex(indice);
  }

  /**
   * Establece el elemento seleccionado en el combo mediante una clave
   * 
   * @param pComboBox
   * @param pClave
   */
  public static void setClaveSeleccionada(JComboBox pComboBox, int pClave)
  {
    setClaveSeleccionada(pComboBox, Integer.toString(pClave));
  }

  /**
   * Establece el elemento seleccionado en el combo mediante una clave
   * 
   * @param pComboBox
   * @param pElemento
   */
  public static void setClaveSeleccionada(JComboBox pComboBox, Elemento pElemento)
  {
    setClaveSeleccionada(pComboBox, pElemento.getClave());
  }

  /**
   * Obtiene el elemento del combo actualmente seleccionado
   * 
   * @param pComboBox
   * @return
   */
  public static Elemento getElementoSeleccionado(JComboBox pComboBox)
  {
    return (Elemento)pComboBox.getSelectedItem();
  }

  /**
   * Obtiene la clave del elemento del combo actualmente seleccionado
   * 
   * @param pComboBox
   * @return
   */
  public static String getClaveSeleccionada(JComboBox pComboBox)
  {
    // With nothing selected, this returns "" instead of casting a null item.
    return pComboBox.getSelectedIndex() == -1 ? "" :
                            ((Elemento)pComboBox.getSelectedItem()).getClave();
  }

  public static void ponTituloDialogo(JDialog pDialogo, String pTitulo, byte pModo)
  { 
    switch (pModo)
    {
      case MODO_ALTA:
        pDialogo.setTitle(pTitulo + " < Alta >");
        break;
      case MODO_CAMBIO:
        pDialogo.setTitle(pTitulo + " < Cambio >");
        break;
      case MODO_CONSULTA:
        pDialogo.setTitle(pTitulo + " < Consulta >");
        break;
      // An unknown mode leaves the title unchanged.
      default:
        break;
    }
  }

  public static void setMensajeActivo(boolean pMensajeActivo)
  {
    mensajeActivo = pMensajeActivo;
  }

  public static boolean getMensajeActivo()
  {
    return mensajeActivo;
  }

  /**
   * Muestra un mensaje con el icono y los botones combinados en pIconoBoton
   * (ICONO_* | BOTON_*); el caracter '~' se convierte en salto de linea
   * 
   * @param pPropietario
   * @param pMensaje
   * @param pTitulo
   * @param pIconoBoton
   * @return
   */
  public static int mensaje(Component pPropietario, String pMensaje,
      String pTitulo, int pIconoBoton)
  {
    int icono = 0;
    Object[] botones = null;
    int resultado = 0;
    boolean validarCancelar = false;

    // evita que aparezca mas de un mensaje a la vez
    if (mensajeActivo)
      return RESULTADO_CANCELAR;

    setMensajeActivo(true);

    // Icon flags are tested from the highest priority down. ICONO_INFORMACION is 0, so its test
    // always passes and it is the fallback when no other icon bit is set.
    if ((pIconoBoton & Utilerias.ICONO_PREGUNTA) == Utilerias.ICONO_PREGUNTA)
      icono = JOptionPane.QUESTION_MESSAGE;
    else if ((pIconoBoton & Utilerias.ICONO_ADVERTENCIA) ==
             Utilerias.ICONO_ADVERTENCIA)
      icono = JOptionPane.WARNING_MESSAGE;
    else if ((pIconoBoton & Utilerias.ICONO_CRITICO) ==
             Utilerias.ICONO_CRITICO)
      icono = JOptionPane.ERROR_MESSAGE;
    else if ((pIconoBoton & Utilerias.ICONO_INFORMACION) ==
             Utilerias.ICONO_INFORMACION)
      icono = JOptionPane.INFORMATION_MESSAGE;

    // los botones ocupan los bits bajos, los iconos los altos
    int boton = pIconoBoton & 0x0F;

    if (boton == Utilerias.BOTON_ACEPTAR_CANCELAR)
    {
      botones = new Object[2];
      botones[0] = "Aceptar"; 
      botones[1] = "Cancelar";
      validarCancelar = true;
    }
    else if (boton == Utilerias.BOTON_ANULAR_REINTENTAR_IGNORAR)
    {
      botones = new Object[3];
      botones[0] = "Anular"; 
      botones[1] = "Reintentar";
      botones[2] = "Ignorar";
    }
    else if (boton == Utilerias.BOTON_SI_NO_CANCELAR)
    {
      botones = new Object[3];
      botones[0] = "Si"; 
      botones[1] = "No";
      botones[2] = "Cancelar";
    }
    else if (boton == Utilerias.BOTON_SI_NO)
    {
      botones = new Object[2];
      botones[0] = "Si"; 
      botones[1] = "No";
    }
    else if (boton == Utilerias.BOTON_REINTENTAR_CANCELAR)
    {
      botones = new Object[2];
      botones[0] = "Reintentar"; 
      botones[1] = "Cancelar";
      validarCancelar = true;
    }
    else if ((pIconoBoton & Utilerias.BOTON_ACEPTAR) == Utilerias.BOTON_ACEPTAR)
    {
      botones = new Object[1];
      botones[0] = "Aceptar"; 
    }
    
    Toolkit.getDefaultToolkit().beep();
    pMensaje = pMensaje.replace('~','\n');
    // The result is the index of the chosen button, which is why the RESULTADO_* values repeat per
    // button set. Closing the dialog without choosing gives -1.
    resultado = JOptionPane.showOptionDialog(pPropietario, pMensaje, pTitulo,
    -1, icono, null, botones, botones[0]);

    // In the two-button sets whose second button is Cancelar, index 1 is reported as
    // RESULTADO_CANCELAR rather than RESULTADO_NO.
    if (validarCancelar && resultado == RESULTADO_NO)
      resultado = RESULTADO_CANCELAR;

    setMensajeActivo(false);

    return resultado;
  }

  /**
   * Formatea el numero para que quede con el numero de caracteres de
   * longitud y con el relleno pasado
   * 
   * @param pNumero
   * @param pLongitud
   * @param pCaracter
   * @return
   */
  public static String formatear(int pNumero, int pLongitud, char pCaracter)
  {
    StringBuffer formato = new StringBuffer();
  
    for (int idx = 0; idx < pLongitud; idx++)
      formato.append(pCaracter);
  
    // The pattern is pCaracter repeated pLongitud times; with '0' it pads with zeros, e.g.
    // formatear(7, 3, '0') gives "007". Longer numbers are not cut: 12345 still gives "12345".
    DecimalFormat decimalFormat = new DecimalFormat(formato.toString());
  
    return decimalFormat.format(pNumero);
  }

  /**
   * Establece el mensaje de error global
   * 
   * @param pError
   */
  public static void setError(String pError)
  {
    error = pError;
  }

  /**
   * Devuelve el mensaje de error global
   * 
   * @return
   */
  public static String getError()
  {
    return error;
  }

  public static String getNombreArchivo(String pNombreArchivo,
      String pExtension)
  {
    return pNombreArchivo + "." + pExtension;
  }

  public static boolean existeArchivo(String pNombreArchivo)
  {
    File archivo = new File(pNombreArchivo);
  
    return archivo.exists() && archivo.isFile();
  }

  public static boolean existeDirectorio(String pNombreArchivo)
  {
    File archivo = new File(pNombreArchivo);
  
    return archivo.exists() && archivo.isDirectory();
  }

  public static boolean eliminarArchivo(String pNombreArchivo)
  {
    File archivo = new File(pNombreArchivo);
  
    return archivo.delete();
  }

  public static String rellenarConCaracterIzquierda(String pValor,
      int pLongitud, char pCaracter)
  {
    // The value is trimmed before padding and is never truncated. For example, ("  42", 5, '0')
    // gives "00042", and a value already longer than pLongitud is returned trimmed as it is.
    StringBuffer buffer = new StringBuffer(pValor.trim());
  
    for (int indice = 0; indice < (pLongitud - pValor.trim().length()); indice++)
      buffer.insert(0, pCaracter);
  
    return buffer.toString();
  }

  public static String rellenarConCaracterDerecha(String pValor,
      int pLongitud, char pCaracter)
  {
    StringBuffer buffer = new StringBuffer(pValor.trim());
  
    for (int indice = 0; indice < (pLongitud - pValor.trim().length()); indice++)
      buffer.append(pCaracter);
  
    return buffer.toString();
  }

  public static String rellenarConCaracterIzquierda(int pValor, int pLongitud,
      char pCaracter)
  {
    return rellenarConCaracterIzquierda(Integer.toString(pValor), pLongitud, pCaracter);
  }

  /**
   * 
   * Este método se utiliza para extender la información de un par:
   * (valor, propiedad)
   * 
   * Utilizando los métodos setValorPropiedad y getValorPropiedad y los
   * métodos getValor y getPropiedad se puede agregar una tercera dimensión
   * a un String
   * 
   * @param pValor
   * @param pPropiedad
   * @return
   */
  public static String setValorPropiedad(String pValor, byte pPropiedad)
  {
    return pValor + "\u00a4" + pPropiedad;
  }

  /**
   * Devuelve un String[] donde su primer elemento es el valor y el segundo
   * la propiedad
   * 
   * @see setValorPropiedad
   * @param pValorPropiedad
   * @return String[]
   */
  public static String[] getValorPropiedad(String pValorPropiedad)
  {
    String[] valorPropiedad = {"", ""};
    int posicion = -1;
  
    // Empty input returns {"", ""}. Input without the separator is taken entirely as the value.
    if (pValorPropiedad.length() == 0)
      return valorPropiedad;
  
    posicion = pValorPropiedad.indexOf("\u00a4");
  
    if (posicion == -1)
    {
      valorPropiedad[0] = pValorPropiedad;
    }
    else
    {
      valorPropiedad[0] = pValorPropiedad.substring(0, posicion);
  
      // A separator at the very end leaves the property as "". A property that does not parse as a
      // number is also reduced to "".
      if (posicion < (pValorPropiedad.length() - 1))
      {
        valorPropiedad[1] = pValorPropiedad.substring(posicion + 1);
  
        if (!validarNumero(valorPropiedad[1]))
          valorPropiedad[1] = "";
      }
    }
  
    return valorPropiedad;
  }

  /**
   * Devuelve el valor de una cadena cuyo formato fue modificado
   * por el método setValorPropiedad
   * 
   * @return String
   */
  public static String getValor(String pValorPropiedad)
  {
    return getValorPropiedad(pValorPropiedad)[0];
  }

  /**
   * Devuelve el número entero que se encontraba a continuación del valor
   * de una cadena cuyo formato fue modificado por el método setValorPropiedad
   * 
   * @return String
   */
  public static String getPropiedad(String pValorPropiedad)
  {
    return getValorPropiedad(pValorPropiedad)[1];
  }

  private static int INICIO_LAPSO = 2005;
  private static int INICIO_LAPSO_SECUNDARIO = 2008;
  private static int INICIO_LAPSO_AUXILIAR = 2010;
  private static int FINAL_LAPSO = 2015;
  private static Vector periodo = null;
  private static String[] periodoArreglo = null;
  private static String periodoString = "";
  
  private static Vector periodoSecundario = null;
  private static String[] periodoSecundarioArreglo = null;
  private static String periodoSecundarioString = "";
  
  /**
   * Runs after the field initializers above it, so FINAL_LAPSO's literal 2015 is always replaced.
   * The block must stay below those declarations, or their initializers would reset what it
   * builds. The range is fixed when the class loads and does not move if the program stays open
   * across a new year.
   */
  static
  {
    // Periodo: del ejercicio inicial al año anterior al actual
    FINAL_LAPSO = Calendar.getInstance().get(Calendar.YEAR) - 1;
    
    periodo = new Vector();
    // Array sizes come from the same bounds as the loop, so j and k fill them exactly. For
    // example, a current year of 2025 gives 2005..2024: 20 entries here and 17 in the secundario
    // array.
    periodoArreglo = new String[FINAL_LAPSO - INICIO_LAPSO + 1];
    
    periodoSecundario = new Vector();
    periodoSecundarioArreglo = new String[FINAL_LAPSO - INICIO_LAPSO_SECUNDARIO + 1];
    
    String valor = null;    
    
    int i = 0;
    int j = 0;
    int k = 0;
    
    for (i = INICIO_LAPSO; i <= FINAL_LAPSO; i++)
    {
      valor = String.valueOf(i);
      
      periodo.add(valor);
      periodoArreglo[j++] = valor;
      
      // A separator goes before every year except the first, giving "2005/2006/.../2024".
      if (i != INICIO_LAPSO)
        periodoString += "/";
      
      periodoString += valor;

      
      if (INICIO_LAPSO_SECUNDARIO <= i)
      {
        periodoSecundario.add(valor);
        periodoSecundarioArreglo[k++] = valor;

        if (i != INICIO_LAPSO_SECUNDARIO)
          periodoSecundarioString += "/";

        periodoSecundarioString += valor;
      }
    }
  }

  /**
   * Incicador si el ejercicio recibido como parámetro representa un
   * ejercicio válido en el periodo del sistema de 2005 al año anterior
   * al actual
   *
   * @param ejercicio
   * @return
   */
  public static boolean ejercicioValido(String ejercicio)
  {
    try
    {
      int ejercicioInt = Integer.parseInt(ejercicio);

      return ejercicioInt >= INICIO_LAPSO && ejercicioInt <= FINAL_LAPSO;
    }
    catch (Exception e)
    {
      return false;
    }
  }

  /**
   * Incicador si el ejercicio recibido como parámetro representa un
   * ejercicio válido en el periodo del sistema de 2008 al año anterior
   * al actual
   *
   * @param ejercicio
   * @return
   */
  public static boolean ejercicioSecundarioValido(String ejercicio)
  {
    try
    {
      int ejercicioInt = Integer.parseInt(ejercicio);

      return ejercicioInt >= INICIO_LAPSO_SECUNDARIO && ejercicioInt <= FINAL_LAPSO;
    }
    catch (Exception e)
    {
      return false;
    }
  }
  
  /**
   * Valid from 2010 to the end of the period; unlike the other ranges, it has no list of years.
   */
  public static boolean ejercicioAuxiliarValido(String ejercicio)
  {
    try
    {
      int ejercicioInt = Integer.parseInt(ejercicio);

      return ejercicioInt >= INICIO_LAPSO_AUXILIAR && ejercicioInt <= FINAL_LAPSO;
    }
    catch (Exception e)
    {
      return false;
    }
  }
  
  /**
   * Número de ejercicios en el periodo del sistema 
   *
   * @return
   */
  public static int numeroEjercicios()
  {
    return FINAL_LAPSO - INICIO_LAPSO + 1;
  }

  /**
   * Coleccion de ejercicios válidos en el periodo del sistema 
   *
   * @return
   */
  public static String[] ejerciciosArreglo()
  {
    // Every caller receives this same array instance, so changing its elements changes it for all
    // callers.
    return periodoArreglo;
  }
  
  public static String[] ejerciciosSecundarioArreglo()
  {
    return periodoSecundarioArreglo;
  }

  public static String ejerciciosString()
  {
    return periodoString;
  }
  
  public static String ejercicioSecundarioString()
  {
    return periodoSecundarioString;
  }
  
  /**
   * Coleccion de ejercicios válidos en el periodo del sistema 
   *
   * @return
   */
  public static Enumeration ejerciciosValidos()
  {
    return periodo.elements();
  }
  
  /**
   * Obtiene el ejercicio inicial del sistema
   *
   * @return
   */
  public static int ejercicioInicial()
  {
    return INICIO_LAPSO;
  }
  
  public static int ejercicioSecundarioInicial()
  {
    return INICIO_LAPSO_SECUNDARIO;
  }
  
  /**
   * Obtiene el ejercicio final del sistema
   *
   * @return
   */
  public static int ejercicioFinal()
  {
    return FINAL_LAPSO;
  }
}
