/*
 * Checks three CUtileriasGrales file helpers: writing a text area to a file, leaving the
 * destination alone when the copy source is missing, and taking the extension from a path.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JTextArea;

import org.junit.Test;

/**
 * Archivos de texto con CUtileriasGrales: el que guarda un área de texto (como sat.ctr),
 * la copia y la extensión.
 */
public class CUtileriasGralesTest {

  @Test
  public void guardaTextAreaConLineasEnBlanco() throws Exception {
    File directorio = Files.createTempDirectory("texto").toFile();
    File archivo = new File(directorio, "sat.ctr");
    assertTrue(CUtileriasGrales.guardaTextArea(archivo.getPath(), new JTextArea("Versión\n\n2.0.11")));
    // Each line ends with CRLF, including the blank one and the last, although the text area uses
    // plain newlines.
    assertEquals("Versión\r\n\r\n2.0.11\r\n", new String(Files.readAllBytes(archivo.toPath())));
    // Un directorio no se puede escribir como archivo
    assertFalse(CUtileriasGrales.guardaTextArea(directorio.getPath(), new JTextArea("Versión")));
  }

  @Test
  public void copiaDeUnArchivoQueNoExisteConservaElDestino() throws Exception {
    File destino = File.createTempFile("destino", ".txt");
    Files.write(destino.toPath(), "datos".getBytes());
    assertFalse(CUtileriasGrales.copiarArchivo(destino.getPath() + ".no-existe", destino.getPath()));
    assertEquals("datos", new String(Files.readAllBytes(destino.toPath())));
  }

  @Test
  public void extensionDelNombreDelArchivo() {
    // The extension comes from the file name, taken as the text after its last dot; the dot in the
    // folder name is ignored, so a name without a dot gives an empty string.
    assertEquals("err", CUtileriasGrales.buscaExtension("ERRORES.2025" + File.separator + "AAA010101AAA2025.001I.err"));
    assertEquals("", CUtileriasGrales.buscaExtension("ERRORES.2025" + File.separator + "AAA010101AAA2025001I"));
  }
}
