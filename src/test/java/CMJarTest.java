/*
 * Exercises CMJar on real files in three cases: a progress dialog started from a worker thread
 * while compression fails at once, a manifest written and read back through a jar, and extraction
 * of an entry that sits inside a folder. The last two tests each use their own temporary
 * directory.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.Test;

/**
 * Archivos JAR con CMJar: el diálogo de progreso, el MANIFEST y la descompresión.
 */
public class CMJarTest {

  /** Fuera del hilo de eventos, como lo haría un proceso largo; el error del proceso es inmediato */
  @Test
  public void dialogoDeProgresoSeCierraAunqueElProcesoTermineAntes() throws Exception {
    // A one-element array lets the anonymous thread set a flag that the test thread then reads.
    final boolean[] fin = {false};
    new Thread(new Runnable() {
      public void run() {
        // The parent folder does not exist, so each compression fails immediately, and twenty runs
        // give the dialog many chances to be left open.
        for (int i = 0; i < 20; i++) new CMJar().dialogoComprimir(new File("no-existe", "prueba.jar").getPath(), new Vector());
        fin[0] = true;
      }
    }).start();
    // Waits at most 100 × 100 ms, about ten seconds, for the twenty calls to return.
    for (int i = 0; i < 100 && !fin[0]; i++) Thread.sleep(100);
    assertTrue("el diálogo no se cerró", fin[0]);
    Thread.sleep(500);
    Window[] ventanas = Window.getWindows();
    for (int i = 0; i < ventanas.length; i++) {
      // Any modal dialog still showing after the half-second pause counts as left open.
      assertFalse("el diálogo quedó abierto", ventanas[i] instanceof Dialog && ((Dialog) ventanas[i]).isModal() && ventanas[i].isShowing());
    }
  }

  @Test
  public void manifestConservaElPrimerAtributo() throws Exception {
    File directorio = Files.createTempDirectory("manifest").toFile();
    Vector atributos = new Vector();
    atributos.add(new String[] {"Created-By", "SAT"});
    CMJar jar = new CMJar();
    assertTrue(jar.creaManifest(directorio.getPath(), atributos));
    File archivo = new File(directorio, "prueba.jar");
    Vector archivos = new Vector();
    // Each entry pairs a path on disk with the name it gets inside the jar.
    archivos.add(new String[] {new File(directorio, "META-INF/MANIFEST.MF").getPath(), "META-INF/MANIFEST.MF"});
    assertTrue(jar.comprimir(archivo.getPath(), archivos));
    assertEquals("SAT", jar.abrirManifest(archivo.getPath(), "Created-By"));
  }

  @Test
  public void descomprimeEntradasEnSubcarpetas() throws Exception {
    File directorio = Files.createTempDirectory("descomprimir").toFile();
    File archivo = new File(directorio, "prueba.jar");
    JarOutputStream salida = new JarOutputStream(new FileOutputStream(archivo));
    salida.putNextEntry(new JarEntry("datos/"));
    salida.putNextEntry(new JarEntry("datos/sat.ctr"));
    salida.write("Versión".getBytes("UTF-8"));
    salida.close();
    assertTrue(new CMJar().descomprimir(archivo.getPath(), directorio.getPath(), null));
    assertEquals("Versión", new String(Files.readAllBytes(new File(directorio, "datos/sat.ctr").toPath()), "UTF-8"));
  }
}
