/*
 * Drives the application's Swing windows end to end, acting as the user would. A one-time setup
 * builds the main window through CMenu.main on the event thread and keeps it in a static field
 * that every test shares. Each test passes a user action to atiende, which queues it on the event
 * thread while the test thread polls the open windows. A modal file chooser gets the next group of
 * files; any other modal dialog has its text recorded and its first labelled button pressed. The
 * tests then check the recorded texts, files on disk and widget state, using reflection (campo,
 * oprime) to reach private fields and buttons of the dialogs.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.swing.AbstractButton;
import javax.swing.DefaultListModel;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import mx.gob.dravotra.sgi.SgiCripto.SgiCertificado;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Ventanas del programa bajo Xvfb: la ventana principal como la arma CMenu.main, la
 * validación y encriptación con CDatosEncrip, el visor de errores y "Acerca de..".
 * Los diálogos modales se atienden como lo haría el usuario: se eligen los archivos
 * en el seleccionador y se cierra cada mensaje con su botón.
 */
public class VentanasTest {

  /**
   * Created once in iniciar and reused by every test, so menu and toolbar state carries over from
   * one test to the next.
   */
  private static CMenu menu;

  @BeforeClass
  public static void iniciar() throws Exception {
    // invokeAndWait makes main build the frame on the event dispatch thread and finish before the
    // application reference is read below.
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        CMenu.main(new String[0]);
      }
    });
    // The cast assumes that CMenu.main has registered its own window as the application.
    menu = (CMenu) CParamSis.getAplicacion();
  }

  /**
   * Ejecuta la acción en el hilo de eventos y atiende los diálogos modales que abre:
   * en el seleccionador elige los archivos que siguen; de los demás guarda el mensaje
   * (o el texto de sus etiquetas y páginas) y oprime su primer botón.
   */
  static Vector atiende(final Runnable pAccion, File[]... pArchivos) throws Exception {
    // One-element arrays act as mutable holders because the anonymous Runnable can capture only
    // final locals: error carries any throwable from the event thread, and fin marks completion.
    final Throwable[] error = new Throwable[1];
    final boolean[] fin = {false};
    // invokeLater, not invokeAndWait, because the action may block inside a modal dialog's event
    // loop; the test thread must stay free to answer that dialog.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        try { pAccion.run(); } catch (Throwable t) { error[0] = t; } finally { fin[0] = true; }
      }
    });
    Vector textos = new Vector();
    // Each file chooser that appears takes the next array from pArchivos. The arrays must
    // therefore be given in the order the choosers open, and a chooser with no array left throws
    // ArrayIndexOutOfBoundsException.
    int archivo = 0;
    // Overall deadline of 60 seconds; if the action has not finished by then, the assertion below
    // fails the test.
    long limite = System.currentTimeMillis() + 60000;
    while (!fin[0]) {
      assertTrue("la acción no terminó", System.currentTimeMillis() < limite);
      Thread.sleep(100);
      Window[] ventanas = Window.getWindows();
      for (int i = 0; i < ventanas.length; i++) {
        // Only showing modal dialogs are handled; the main frame and non-modal windows are
        // skipped.
        if (!(ventanas[i] instanceof Dialog) || !ventanas[i].isShowing() || !((Dialog) ventanas[i]).isModal()) continue;
        final JFileChooser selector = (JFileChooser) busca(ventanas[i], JFileChooser.class);
        if (selector != null) {
          final File[] elegidos = pArchivos[archivo++];
          SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
              // An empty array leaves the directory unchanged. With multiple selection it approves
              // an empty selection, which seleccionDeArchivos uses to simulate a cancel. In single
              // selection the array must hold at least one file.
              if (elegidos.length > 0) selector.setCurrentDirectory(elegidos[0].getParentFile());
              if (selector.isMultiSelectionEnabled()) selector.setSelectedFiles(elegidos);
              else selector.setSelectedFile(elegidos[0]);
              selector.approveSelection();
            }
          });
        } else {
          // The pause gives the dialog time to settle before its contents are read and its button
          // is pressed.
          Thread.sleep(500);
          JOptionPane mensaje = (JOptionPane) busca(ventanas[i], JOptionPane.class);
          // For an option pane the message object's text is recorded; for other dialogs, the
          // joined text of their labels and editor panes.
          textos.add(mensaje != null ? mensaje.getMessage().toString() : texto(ventanas[i]));
          // First button with text in tree order, for example the OK button of a single-button
          // message.
          final AbstractButton boton = boton(ventanas[i]);
          SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
              boton.doClick();
            }
          });
        }
      }
    }
    // Wraps the event-thread failure so the test fails with the original cause.
    if (error[0] != null) throw new Exception(error[0]);
    return textos;
  }

  /**
   * Depth-first search that returns the first component of the class, which may be pComponente
   * itself. Menu bar subtrees are skipped, so menu items are never matched.
   */
  static Component busca(Component pComponente, Class pClase) {
    if (pClase.isInstance(pComponente)) return pComponente;
    if (pComponente instanceof Container && !(pComponente instanceof JMenuBar)) {
      Component[] hijos = ((Container) pComponente).getComponents();
      for (int i = 0; i < hijos.length; i++) {
        Component encontrado = busca(hijos[i], pClase);
        if (encontrado != null) return encontrado;
      }
    }
    return null;
  }

  /** Primer botón con texto de la ventana */
  static AbstractButton boton(Component pComponente) {
    // Buttons with empty text, such as icon-only ones, are skipped.
    if (pComponente instanceof AbstractButton && ((AbstractButton) pComponente).getText().length() > 0) return (AbstractButton) pComponente;
    if (pComponente instanceof Container) {
      Component[] hijos = ((Container) pComponente).getComponents();
      for (int i = 0; i < hijos.length; i++) {
        AbstractButton encontrado = boton(hijos[i]);
        if (encontrado != null) return encontrado;
      }
    }
    return null;
  }

  /** Texto de las etiquetas y páginas de la ventana */
  static String texto(Component pComponente) {
    StringBuffer texto = new StringBuffer();
    if (pComponente instanceof JLabel) texto.append(((JLabel) pComponente).getText()).append("\n");
    // The editor pane's getText returns its whole document text; for HTML content that is the
    // markup.
    if (pComponente instanceof JEditorPane) texto.append(((JEditorPane) pComponente).getText()).append("\n");
    if (pComponente instanceof Container) {
      Component[] hijos = ((Container) pComponente).getComponents();
      for (int i = 0; i < hijos.length; i++) texto.append(texto(hijos[i]));
    }
    return texto.toString();
  }

  /**
   * getDeclaredField looks only in the object's own class, not in superclasses; setAccessible
   * allows reading private fields.
   */
  static Object campo(Object pObjeto, String pNombre) throws Exception {
    Field campo = pObjeto.getClass().getDeclaredField(pNombre);
    campo.setAccessible(true);
    return campo.get(pObjeto);
  }

  /**
   * The button is fetched now, on the test thread. It is clicked later, when atiende runs the
   * returned Runnable on the event thread.
   */
  static Runnable oprime(final Object pDialogo, final String pBoton) throws Exception {
    final AbstractButton boton = (AbstractButton) campo(pDialogo, pBoton);
    return new Runnable() {
      public void run() {
        boton.doClick();
      }
    };
  }

  @Test
  public void ventanaPrincipal() throws Exception {
    JMenuBar barra = menu.getJMenuBar();
    assertEquals("Herramientas", barra.getMenu(0).getText());
    assertEquals("Ver", barra.getMenu(1).getText());
    assertEquals("Ayuda", barra.getMenu(2).getText());
    assertNotNull(menu.getMenuBotones().getBtn_1().getIcon());
    assertNotNull(menu.getMenuBotones().getBtn_2().getIcon());
    // Apariencia del sistema: en Linux, CDE/Motif
    assertEquals("CDE/Motif", UIManager.getLookAndFeel().getName());

    JEditorPane portada = (JEditorPane) busca(menu.getContentPane(), JEditorPane.class);
    // Polls up to 100 times at 100 ms, about 10 seconds, because the cover page may load
    // asynchronously.
    for (int i = 0; i < 100 && portada.getText().indexOf("Validador de Sector Financiero Mexicano SE") < 0; i++) Thread.sleep(100);
    assertTrue(portada.getText(), portada.getText().indexOf("Validador de Sector Financiero Mexicano SE") >= 0);

    // Ver: barra de herramientas y barra de estatus
    atiende(new Runnable() { public void run() { menu.getMenuBarra().getjMnu_4_1().doClick(); menu.getMenuBarra().getjMnu_4_2().doClick(); } });
    assertFalse(menu.getMenuBotones().isVisible());
    assertFalse(menu.getBarraEdo().isVisible());
    atiende(new Runnable() { public void run() { menu.getMenuBarra().getjMnu_4_1().doClick(); menu.getMenuBarra().getjMnu_4_2().doClick(); } });
    assertTrue(menu.getMenuBotones().isVisible());
    assertTrue(menu.getBarraEdo().isVisible());
  }

  @Test
  public void validarYEncriptar() throws Exception {
    File valido = new File(ValidacionArchivosTest.ruta("/archivos/AAA010101AAA2025001I.txt"));
    File invalido = new File(ValidacionArchivosTest.ruta("/archivos/AAA010101AAA2025016I.txt"));
    File sobre = new File(CParamSis.getRutaAplicacion() + "AAA010101AAA2025001I");
    File errores = new File(CParamSis.getRutaAplicacion() + "ERRORES" + File.separator + "AAA010101AAA2025016I.err");
    // Removes files left by earlier runs so the existence checks reflect this run only.
    sobre.delete();
    errores.delete();

    final CDatosEncrip datos = new CDatosEncrip(menu);
    // The multiple-selection chooser receives both files in a single approval.
    atiende(oprime(datos, "JbtoRutArch"), new File[] {valido, invalido});
    atiende(oprime(datos, "JbtoRutCert1"), new File[] {new File(ValidacionArchivosTest.ruta("/certificados/fiel.cer"))});
    atiende(oprime(datos, "JbtoRutCert2"), new File[] {new File(ValidacionArchivosTest.ruta("/certificados/fiel.key"))});
    ((JPasswordField) campo(datos, "JpassPassw")).setText("fiel12345");
    Vector mensajes = atiende(oprime(datos, "JbtoAceptar"));

    // Expected summary for the two files: 2 validated, 1 with errors, 1 correct.
    assertEquals("Se encontraron errores en uno o más archivos.\nVerifique la lista de errores\nArchivos validados: 2\nErrores: 1\nCorrectos: 1", mensajes.lastElement());
    assertEquals("AAA010101AAA2025016I.err", ((DefaultListModel) campo(datos, "modeloErrores")).get(0));
    assertTrue(errores.exists());

    // El sobre para el SAT trae el zip con el archivo de control y el archivo validado
    SgiCertificado sat = new SgiCertificado();
    sat.inicia(1, VentanasTest.class.getResourceAsStream("/IRS59-60.cer"));
    // The envelope is opened with the SAT certificate and private key to recover the zip bytes.
    byte[] zip = CifradoTest.abre(Files.readAllBytes(sobre.toPath()), null, sat, CifradoTest.llave("/certificados/sat.key", "sat12345"));
    ZipInputStream entradas = new ZipInputStream(new ByteArrayInputStream(zip));
    ZipEntry entrada = entradas.getNextEntry();
    // Order matters: the control file comes first, then the validated file under its original
    // name.
    assertEquals("sat.ctr", entrada.getName());
    entrada = entradas.getNextEntry();
    assertEquals(valido.getName(), entrada.getName());
    // readFully reads exactly the file's length from the current zip entry, so a shorter entry
    // fails with EOFException.
    byte[] contenido = new byte[(int) valido.length()];
    new java.io.DataInputStream(entradas).readFully(contenido);
    assertArrayEquals(Files.readAllBytes(valido.toPath()), contenido);
  }

  @Test
  public void faltanDatos() throws Exception {
    // No password is set in this test, so Aceptar must report missing data and must not leave an
    // envelope or sat.txt behind.
    File sobre = new File(CParamSis.getRutaAplicacion() + "AAA010101AAA2025001I");
    sobre.delete();
    CDatosEncrip datos = new CDatosEncrip(menu);
    atiende(oprime(datos, "JbtoRutArch"), new File[] {new File(ValidacionArchivosTest.ruta("/archivos/AAA010101AAA2025001I.txt"))});
    atiende(oprime(datos, "JbtoRutCert1"), new File[] {new File(ValidacionArchivosTest.ruta("/certificados/fiel.cer"))});
    atiende(oprime(datos, "JbtoRutCert2"), new File[] {new File(ValidacionArchivosTest.ruta("/certificados/fiel.key"))});
    Vector mensajes = atiende(oprime(datos, "JbtoAceptar"));
    assertEquals("Falto uno o más datos de proporcionar.", mensajes.lastElement());
    assertFalse(sobre.exists());
    assertFalse(new File(CParamSis.getRutaAplicacion() + "sat.txt").exists());
  }

  @Test
  public void archivoDeErrores() throws Exception {
    File errores = new File(CParamSis.getRutaAplicacion() + "ERRORES" + File.separator + "AAA010101AAA2025099I.err");
    errores.getParentFile().mkdirs();
    // A fresh error file with one known line, written as UTF-8 with CRLF so the viewer's text can
    // be matched against it.
    Files.write(errores.toPath(), "Línea: 2 Columna: 4 El RFC debe contener una longitud entre 1 y 13 caracteres.(14)\r\n".getBytes("UTF-8"));
    // The menu item opens a chooser that receives the error file; the viewer dialog's text is
    // recorded last.
    Vector textos = atiende(new Runnable() { public void run() { menu.getMenuBarra().getjMnu_1_2().doClick(); } }, new File[] {errores});
    assertTrue(textos.toString(), textos.lastElement().toString().indexOf("Línea: 2 Columna: 4 El RFC debe contener una longitud entre 1 y 13 caracteres.(14)") >= 0);
  }

  @Test
  public void acercaDeYCreditos() throws Exception {
    Vector textos = atiende(new Runnable() { public void run() { menu.getMenuBarra().getjMnu_5_2().doClick(); } });
    textos.addAll(atiende(new Runnable() {
      public void run() {
        // The Ctrl+Alt+Shift+C key event is delivered straight to the frame's first key listener
        // and opens the credits dialog.
        menu.getKeyListeners()[0].keyPressed(new KeyEvent(menu, KeyEvent.KEY_PRESSED, 0,
            InputEvent.SHIFT_DOWN_MASK | InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK, KeyEvent.VK_C, 'C'));
      }
    }));
    // Exactly two dialogs are expected, About and credits, and each must contain the title and
    // version line.
    assertEquals(2, textos.size());
    for (int i = 0; i < 2; i++) {
      assertTrue(textos.get(i).toString(), textos.get(i).toString().indexOf(CParamSis.getTituloAplicacion() + "\nVersión 2.0.11\n") >= 0);
    }
  }

  /** Un mismo seleccionador: elige, se cancela sin archivos, vuelve a elegir; y salva sin filtro */
  @Test
  public void seleccionDeArchivos() throws Exception {
    // listFiles gives no guaranteed order; the test needs only two different files, so the
    // directory must hold at least two.
    File[] archivos = new File(ValidacionArchivosTest.ruta("/archivos/AAA010101AAA2025001I.txt")).getParentFile().listFiles();
    final Seleccion seleccion = new Seleccion(menu, "Seleccione el archivo");
    seleccion.setMultipleSeleccion(true);
    Runnable selecciona = new Runnable() { public void run() { seleccion.seleccionArchivo(); } };
    atiende(selecciona, new File[] {archivos[0]});
    atiende(selecciona, new File[0]);
    assertTrue(seleccion.getCancelado());
    atiende(selecciona, new File[] {archivos[1]});
    assertFalse(seleccion.getCancelado());
    // Only the latest selection is kept; each entry is a Vector whose first element is the file
    // name.
    assertEquals(1, seleccion.getArchivos().size());
    assertEquals(archivos[1].getName(), ((Vector) seleccion.getArchivos().get(0)).get(0));

    // The save chooser gets a new name in the same directory; on failure, getMessage supplies the
    // assertion text.
    atiende(new Runnable() { public void run() { seleccion.salvaArchivo(); } }, new File[] {new File(archivos[0].getParentFile(), "reporte.txt")});
    assertFalse(seleccion.getMensaje(), seleccion.getError());
    assertEquals("reporte.txt", seleccion.getNombreArchivo());
  }
}
