import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Reglas de RFC y CURP con las que se valida el nombre del archivo y cada detalle.
 */
public class ValidacionCamposTest {

  /** RFC del nombre del archivo, como en CAdminArchivos.ValidaNombreArchivo */
  @Test
  public void rfcDelNombreDelArchivo() {
    Propiedades Rfc = new Propiedades(Propiedades.COMPONENTE_CAJA_TEXTO, false, true, false, new RFC(RFC.TIPO_PERSONA_FISICA_MORAL, true));
    assertTrue(Rfc.validarCampo("AAA010101AAA", "-1"));
    assertFalse(Rfc.validarCampo("AAA011301AAA", "-1"));
    // With the combined física/moral type the month sits at positions 6 and 7, and the expected
    // message keeps its double space exactly as produced.
    assertEquals("El RFC de persona  debe tener un número de mes válido en las posiciones 6 y 7. (13).", Utilerias.getError());
  }

  /** RFC y CURP de un detalle, como en CAdmDetArch.validaRfc y validaCurp */
  @Test
  public void rfcYCurpDelDetalle() {
    Propiedades Rfc = new Propiedades(Propiedades.COMPONENTE_CAJA_TEXTO, false, false, false, new RFC(RFC.TIPO_PERSONA_FISICA_MORAL, false));
    Rfc.setRequerido(true);
    // This replaces the física/moral rule given to the constructor, so a 13-character RFC has its
    // month checked at positions 7 and 8 instead.
    Rfc.setRFC(new RFC(RFC.TIPO_PERSONA_FISICA, false));
    assertFalse(Rfc.validarCampo("GODE561331AB1", "-1"));
    assertEquals("El RFC de persona física debe tener un número de mes válido en las posiciones 7 y 8. (13).", Utilerias.getError());
    // La homoclave y el dígito verificador de un RFC de 13 posiciones
    ValidarRFC validar = new ValidarRFC("GODE561231A*1", (byte) 1);
    assertFalse(validar.validarRFCCompleto());
    assertEquals("Carácter no válido en la homoclave. (A*).", validar.getMensaje());

    Propiedades Curp = new Propiedades(Propiedades.COMPONENTE_CAJA_TEXTO, Propiedades.TIPO_CURP, "&Ññ", Propiedades.CONVERSION_NINGUNA, 18, false, false);
    // Required flag, maximum length and special characters are set again after construction, as
    // validaCurp does.
    Curp.setRequerido(true);
    Curp.setLongitudMaxima(18);
    Curp.setEspeciales("&Ññ");
    assertTrue(Curp.validarCampo("GODE561231HDFRRN09", "-1"));
    assertFalse(Curp.validarCampo("GODE561331HDFRRN09", "-1"));
    assertEquals("El número que representa al mes debe de estar entre 1 y 12. (13)", Utilerias.getError());
    // At 17 characters, one short of 18, the CURP fails with the format message, not a month or
    // length message.
    assertFalse(Curp.validarCampo("GODE561231HDFRRN0", "-1"));
    assertEquals("La CURP tiene un formato inválido.", Utilerias.getError());
  }

  /** Ejercicios del nombre del archivo: de 2005 (con sección desde 2008) al año anterior al actual */
  @Test
  public void ejercicioDelNombreDelArchivo() {
    // The year after ejercicioFinal is always out of range, so this check follows the current date
    // rather than a fixed year.
    String siguiente = String.valueOf(Utilerias.ejercicioFinal() + 1);
    assertTrue(CAdminArchivos.ValidaEjercicio("2005", "1"));
    assertFalse(CAdminArchivos.ValidaEjercicio("2004", "1"));
    assertFalse(CAdminArchivos.ValidaEjercicio(siguiente, "1"));
    // With section "2" the range starts at 2008, so 2007 fails here although 2005 passes with
    // section "1".
    assertFalse(CAdminArchivos.ValidaEjercicio("2007", "2"));
    assertTrue(CAdminArchivos.ValidaEjercicio("2008", "2"));
  }
}
