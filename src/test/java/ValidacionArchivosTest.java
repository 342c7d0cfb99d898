/*
 * Runs CAdminArchivos.ProcesaArchivo on sample files and checks both its result and the exact text
 * of the error file it writes. One processor, pointed at an ERRORES folder under the application
 * path, serves every test, so any setting a test changes is restored before that test ends. Valid
 * samples must produce no error file, while each invalid one pins the line, column and wording of
 * its messages.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Validación de archivos con CAdminArchivos.ProcesaArchivo, con los catálogos de
 * Validador.jar en la carpeta de trabajo (target), como la hace CDatosEncrip.
 */
public class ValidacionArchivosTest {

  /**
   * Shared by all tests, so whatever it keeps between calls, such as the certificate, carries over
   * to the next file.
   */
  private static CAdminArchivos arch;

  @BeforeClass
  public static void iniciar() {
    CUtileriasGrales.creaDirectorio(CParamSis.getRutaAplicacion() + "ERRORES");
    arch = new CAdminArchivos(CParamSis.getRutaAplicacion() + "ERRORES");
  }

  static String ruta(String pNombre) throws Exception {
    // Going through the URI turns the resource URL into a file path, which requires the resources
    // to be plain files.
    return new File(ValidacionArchivosTest.class.getResource(pNombre).toURI()).getPath();
  }

  /** Valida el archivo; regresa el texto de ERRORES/<nombre>.err o null si no se escribió */
  private String valida(String pArchivo, boolean pEsperado) throws Exception {
    String nombre = new File(pArchivo).getName();
    // The error file takes the name up to its first dot, so AAA010101AAA2025001I.txt maps to
    // AAA010101AAA2025001I.err.
    File err = new File(CParamSis.getRutaAplicacion() + "ERRORES", nombre.substring(0, nombre.indexOf('.')) + ".err");
    // Deleting first means an error file from an earlier run cannot be taken as this run's output.
    err.delete();
    assertEquals(nombre, pEsperado, arch.ProcesaArchivo(pArchivo));
    // null means ProcesaArchivo wrote no error file.
    return err.exists() ? new String(Files.readAllBytes(err.toPath())) : null;
  }

  @Test
  public void archivoValidoDeCadaFamiliaSinErrores() throws Exception {
    String[] validos = {"AAA010101AAA2025001I.txt", "AAA010101AAA2025004H.txt", "AAA010101AAA2025002E.txt", "AAA010101AAA2025003S.txt"};
    for (int i = 0; i < validos.length; i++)
      assertNull(valida(ruta("/archivos/" + validos[i]), true));
  }

  @Test
  public void nombreDelArchivoInvalido() throws Exception {
    assertEquals("La longitud del nombre del archivo no es válida. (AAA010101AAA202501)\r\n",
        valida(ruta("/archivos/AAA010101AAA202501.txt"), false));
  }

  @Test
  public void rfcInvalidoEnElDetalle() throws Exception {
    // Each expected message ends with its own newline followed by CRLF.
    assertEquals("Línea: 2 Columna: 4 El RFC debe contener una longitud entre 1 y 13 caracteres.(14)\n\r\n",
        valida(ruta("/archivos/AAA010101AAA2025016I.txt"), false));
  }

  @Test
  public void sumarioQueNoCoincideConLosDetalles() throws Exception {
    assertEquals("Línea: 4 Columna: 3 Existe diferencia entre el número de registros DETALLE contra lo reportado en SUMARIO.\n\r\n",
        valida(ruta("/archivos/AAA010101AAA2025007I.txt"), false));
  }

  @Test
  public void fechaDePresentacionPosteriorAlVencimientoDelCertificado() throws Exception {
    arch.setCertificado(ruta("/certificados/vencido.cer"));
    try {
      assertEquals("Línea: 1 Columna: 4  En la cabecera, el campo \"Fecha de presentación\" sobrepasa la fecha de Vencimiento del Certificado.\n\r\n",
          valida(ruta("/archivos/AAA010101AAA2007001.txt"), false));
    } finally {
      // Cleared in finally so that later tests validate without the expired certificate.
      arch.setCertificado("");
    }
  }

  /** La falta del pipe final se agrega a los errores anteriores, no los reemplaza */
  @Test
  public void faltaElPipeFinalDespuesDeOtroError() throws Exception {
    String err = valida(ruta("/archivos/AAA010101AAA2025017I.txt"), false);
    // Only the start is checked, so further messages may follow these two.
    assertTrue(err, err.startsWith("Línea: 2 Columna: 4 El RFC debe contener una longitud entre 1 y 13 caracteres.(14)\n"
        + "Línea: 3  La línea debe terminar con el caracter (|) pipe. (X)\n"));
  }

  /** Domicilio de 295 posiciones con número exterior de un dígito en la posición 131, y CURP de más de 18 */
  @Test
  public void domicilioSeparadoYCurpLargaEnHipotecarios() throws Exception {
    assertEquals("Línea: 2 Columna: 5  El campo CURP no debe contener una longitud mayor a 18 posiciones. (PEGJ800101HDFRRN091)\n\r\n",
        valida(ruta("/archivos/AAA010101AAA2025018H.txt"), false));
  }

  /** Un archivo sin sección no toma la del archivo validado antes */
  @Test
  public void laSeccionNoPasaAlSiguienteArchivo() throws Exception {
    // Validating a file that has a section first gives any leftover state a chance to reach the
    // next file.
    valida(ruta("/archivos/AAA010101AAA2025001I.txt"), true);
    // The same content is copied under a name without the final letter.
    File sinSeccion = new File(CParamSis.getRutaAplicacion(), "AAA010101AAA2025001.txt");
    Files.copy(new File(ruta("/archivos/AAA010101AAA2025001I.txt")).toPath(), sinSeccion.toPath(), StandardCopyOption.REPLACE_EXISTING);
    String err = valida(sinSeccion.getPath(), false);
    // The expected text is built with Utilerias.ejercicioSecundarioString(), so the check follows
    // whatever year that method returns.
    assertTrue(err, err.startsWith("Línea: 1 El número de columnas es inválida (Ejercicio " + Utilerias.ejercicioSecundarioString() + "). (8)\n"));
  }

  /** En sociedades de inversión la pérdida solo es requerida con interés real negativo */
  @Test
  public void perdidaVaciaConInteresRealPositivo() throws Exception {
    // A fresh temporary directory keeps the edited copy apart from the original resource while
    // keeping its file name.
    File archivo = new File(Files.createTempDirectory("perdida").toFile(), "AAA010101AAA2025003S.txt");
    String contenido = new String(Files.readAllBytes(new File(ruta("/archivos/AAA010101AAA2025003S.txt")).toPath()));
    // Empties the field between 100.00 and 10.00 in the sample; the file must still validate
    // without errors.
    Files.write(archivo.toPath(), contenido.replace("| 100.00|0.00|10.00|", "| 100.00||10.00|").getBytes());
    assertNull(valida(archivo.getPath(), true));
  }
}
