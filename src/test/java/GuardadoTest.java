/*
 * Tests saving and reading two kinds of data. A Catalogo is imported from a pipe-separated text
 * file and written to its own file. A Propiedades is written to and read from object streams. Both
 * tests check that damaged storage, whether a truncated file or a failing stream, is reported
 * rather than accepted.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

/**
 * Catálogos importados de un archivo de texto y guardados como los .cat de Validador.jar,
 * y propiedades de un campo guardadas en un flujo de objetos.
 */
public class GuardadoTest {

  @Test
  public void catalogoImportadoSinAbreviacionSeGuardaOrdenadoYSeAbre() throws Exception {
    File fuente = File.createTempFile("catalogo", ".txt");
    // The rows are given out of order, B before A, so the checks below show that import sorts by
    // key.
    Files.write(fuente.toPath(), "B|Beta\r\nA|Alfa\r\n".getBytes());
    Catalogo catalogo = new Catalogo("prueba-catalogo", "Catálogo de prueba", "1");
    assertTrue(catalogo.importar(null, fuente.getPath()));
    assertEquals("A", ((Elemento) catalogo.getElementos().get(0)).getClave());
    assertEquals(0, catalogo.getIndiceElemento(new Elemento("A")));
    catalogo.guardar(null);
    // getError is compared with the message as assertion text, so a failed save shows its reason.
    assertEquals(catalogo.getMensaje(), false, catalogo.getError());

    // Mode 0 is set only around the opening and restored in finally, so later tests run in
    // MODO_EJECUCION even if an assertion fails.
    Utilerias.setModo((byte) 0);
    try {
      Catalogo abierto = Catalogo.abrir(null, catalogo.getNombreArchivo(), Elemento.ORDEN_POR_CLAVE);
      assertEquals(2, abierto.getElementos().size());
      assertEquals("Alfa", abierto.getElementos().get(0).toString());

      // Un catálogo truncado se informa como error
      RandomAccessFile archivo = new RandomAccessFile(catalogo.getNombreArchivo(), "rw");
      archivo.setLength(archivo.length() - 4);
      archivo.close();
      // After the last four bytes are cut, abrir reports the damage through getError instead of
      // throwing.
      assertTrue(Catalogo.abrir(null, catalogo.getNombreArchivo(), Elemento.ORDEN_POR_CLAVE).getError());
    } finally {
      Utilerias.setModo(Utilerias.MODO_EJECUCION);
    }
  }

  @Test
  public void propiedadesConErrorDeEscrituraOLecturaLoInforman() throws Exception {
    Propiedades rfc = new Propiedades(Propiedades.COMPONENTE_CAJA_TEXTO, false, true, false, new RFC(RFC.TIPO_PERSONA_FISICA_MORAL, true));
    // A 2000-character description pushes the serialized output past the 100-byte limit below.
    char[] descripcion = new char[2000];
    Arrays.fill(descripcion, 'R');
    rfc.setDescripcion(new String(descripcion));
    try {
      // El disco se llena después de los primeros 100 bytes
      rfc.guardar(null, new ObjectOutputStream(new OutputStream() {
        private int escritos = 0;
        // OutputStream's bulk writes fall back to this single-byte write, so every byte is counted
        // and the 101st one throws.
        public void write(int b) throws IOException {
          if (++escritos > 100) throw new IOException("Disco lleno");
        }
      }));
      fail("no se informó el error de escritura");
    } catch (IOException e) {
      assertEquals("Disco lleno", e.getMessage());
    }

    ByteArrayOutputStream datos = new ByteArrayOutputStream();
    ObjectOutputStream salida = new ObjectOutputStream(datos);
    rfc.guardar(null, salida);
    salida.close();
    // Drops only the final byte, so the stream ends partway through the data.
    byte[] truncado = Arrays.copyOf(datos.toByteArray(), datos.size() - 1);
    try {
      Propiedades.abrir(null, new ObjectInputStream(new ByteArrayInputStream(truncado)));
      fail("no se informó el archivo truncado");
    } catch (IOException e) {
    }
  }
}
