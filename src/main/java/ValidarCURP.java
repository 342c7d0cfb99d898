/**
 * Clase que valida la estructura de la CURP.
 */
public class ValidarCURP {

  private static final String versionHarvest =
    "drversion = @(#) DISP05213VIE : 1 : ValidarCURP.java";

  /**
   * Holds one CURP, normalized on entry, and the text of the last failure found by validaCURP; an
   * empty mensaje after a false result means no check wrote one.
   */
  private String CURP;
  private String mensaje;
  /**
   * Sized 34 so the codes fill slots 1 to 33; slot 0 is never assigned and validaEntidad starts
   * its scan at 1. Only membership matters, not the order.
   */
  private String[] entidadesValidas = new String[34];

  /**
   * Contructor que inicializa los arreglos de entradadesValidas con la abreviatura correspondiente de les entidades federativas
   */
  public ValidarCURP() {
    // Delegates with an empty string so the entity table is filled the same way; validating that
    // empty value returns false with the format message.
    this("");
  }

  /**
   * Constructor con parámetro en el cual se introduce la CURP a validar.
   * @param pCURP CURP a validar.
   */
  public ValidarCURP(String pCURP) {
    // Trimming and uppercasing here is what lets lowercase input pass the 'H'/'M', vowel and
    // entity comparisons, which are all uppercase. A null argument throws NullPointerException.
    CURP = pCURP.trim().toUpperCase();
    mensaje = "";
	entidadesValidas[ 1] = "AS";
	entidadesValidas[ 2] = "BC";
	entidadesValidas[ 3] = "BS";
	entidadesValidas[ 4] = "CC";
	entidadesValidas[ 5] = "CL";
	entidadesValidas[ 6] = "CM";
	entidadesValidas[ 7] = "CS";
	entidadesValidas[ 8] = "CH";
	entidadesValidas[ 9] = "DF";
	entidadesValidas[10] = "DG";
	entidadesValidas[11] = "GT";
	entidadesValidas[12] = "GR";
	entidadesValidas[13] = "HG";
	entidadesValidas[14] = "JC";
	entidadesValidas[15] = "MC";
	entidadesValidas[16] = "MN";
	entidadesValidas[17] = "MS";
	entidadesValidas[18] = "NT";
	entidadesValidas[19] = "NL";
	entidadesValidas[20] = "OC";
	entidadesValidas[21] = "PL";
	entidadesValidas[22] = "QT";
	entidadesValidas[23] = "QR";
	entidadesValidas[24] = "SP";
	entidadesValidas[25] = "SL";
	entidadesValidas[26] = "SR";
	entidadesValidas[27] = "TC";
	entidadesValidas[28] = "TS";
	entidadesValidas[29] = "TL";
	entidadesValidas[30] = "VZ";
	entidadesValidas[31] = "YN";
	entidadesValidas[32] = "ZS";
	entidadesValidas[33] = "NE";
  }

  /**
   * Método para establecer la CURP a validar.
   * @param pCURP CURP a validar.
   */
  public void setCURP(String pCURP) {
    // Same normalization as the constructor. mensaje keeps the previous result until validaCURP
    // runs again.
    CURP = pCURP.trim().toUpperCase();
  }

  /**
   * Método para obtener la CURP a validar.
   * @return CURP
   */
  public String getCURP() {
    return CURP;
  }

  /**
   * Método para obtener el mensaje de validación.
   * @return Mensaje con información a cerca de los errores encontrados en la validación de la CURP.
   */
  public String getMensaje() {
    return mensaje;
  }

  /**
   * Método que realiza la validación de estructura de la CURP previamente capturada.
   * @return <code>true</code> si la CURP contiene una estructura válida,
   * <code>false</code> en caso contrario.
   */
  public boolean validaCURP() {
    return validaCURP(CURP);
  }

  /**
   * Método que realiza la validación de estructura de la CURP.
   * @param curp CURP a validar
   * @return <code>true</code> si la CURP contiene una estructura válida,
   * <code>false</code> en caso contrario.
   */
  private boolean validaCURP(String curp) {
    boolean retorno = false;
    String abreviatura;
    String anio;
    String mes;
    String dia;
	String sexo;
	String entidad;
	String consonatesApellidos;
    String homoclave;
    String digitoVerificador;

    // Reset on each call so the message only describes this CURP.
    mensaje = "";

    // Full layout by position: 0-3 initials, 4-5 year, 6-7 month, 8-9 day, 10 sex, 11-12 entity,
    // 13-15 consonants, 16 homoclave, 17 check digit. For "ABCD850101HDFXYZ09", year "85", month
    // "01", day "01", sex "H", entity "DF", consonants "XYZ", homoclave "0", digit "9".
    if ( curp.length() == 18 ) {
      abreviatura      = curp.substring(0, 4);
      anio             = curp.substring(4, 6);
      mes              = curp.substring(6, 8);
      dia              = curp.substring(8, 10);
      sexo             = curp.substring(10, 11);
      entidad          = curp.substring(11, 13);
      consonatesApellidos     = curp.substring(13, 16);
      homoclave        = curp.substring(16, 17);
      digitoVerificador = curp.substring(17, 18);
      
      // The order matters: && stops at the first failure, so validaFecha's Integer.parseInt calls
      // only run once the year, month and day are known to be digits and cannot throw
      // NumberFormatException. It also means only the first failing check writes mensaje.
      if(
          validaAbreviatura(abreviatura) &&
          validaAnio(anio) &&
          validaMes(mes) &&
          validaDia(dia) &&
		  validaFecha(Integer.parseInt(anio), Integer.parseInt(mes), Integer.parseInt(dia)) &&
          validaSexo(sexo) &&
          validaEntidad(entidad) &&
          validaConsonantes(consonatesApellidos) &&
          validaHomoclave(homoclave) &&
          validaDigitoVerificador(digitoVerificador)
        ){
        retorno = true;
      }else{
        retorno = false;
      }
    } else 
	if ( curp.length() == 10 ) {
      abreviatura      = curp.substring(0, 4);
      anio             = curp.substring(4, 6);
      mes              = curp.substring(6, 8);
      dia              = curp.substring(8, 10);
            
      if(
          validaAbreviatura(abreviatura) &&
          validaAnio(anio) &&
          validaMes(mes) &&
          validaDia(dia) &&
		  validaFecha(Integer.parseInt(anio), Integer.parseInt(mes), Integer.parseInt(dia))
        ){
        retorno = true;
      }else{
        retorno = false;
      }

    } else {
      // Every other length, including the empty string, ends here. This is the only path that
      // fails without calling a field check.
      mensaje = "La CURP tiene un formato inválido.";
    }

    return retorno;
  }

  
  /**
   * Método que válida la validación la abreviatura del nombre, se valida que sólo sean caracteres alfabéticos.
   * @param abreviatura Abreviatura del nombre apellido paterno, apellido materno y primer nombre.
   * @return <code>true</code> si la abreviatura del nombre tiene una estructura válida,
   * <code>false</code> en caso contrario.
   */
  private boolean validaAbreviatura(String abreviatura) {
    // Letters or '&' are accepted. Character.isLetter accepts any Unicode letter, not only A-Z.
    boolean retorno = false;

    for (int indice = 0; indice < abreviatura.length(); indice++) {
      if (
        Character.isLetter(abreviatura.charAt(indice)) ||
        abreviatura.charAt(indice) == '&'
      ) {

        retorno = true;
      } else {
        mensaje = "Carácter no válido en la abreviatura del nombre. (" + abreviatura + ")";
        retorno = false;
        break;
      }
    }

    return retorno;
  }

  /**
   * Método que valida los dígitos que representan el año de nacimiento, se valida que sólo sean digitos.
   * @param anio Dígitos que representan el año de nacimiento.
   * @return <code>true</code> si los dígitos que representan el año de nacimiento tiene una estructura válida,
   * <code>false</code> en caso contrario.
   */
  private boolean validaAnio(String anio) {
    // Any two digits from 00 to 99 pass here; the century is resolved in validaFecha.
    boolean retorno = false;

    for (int indice = 0; indice < anio.length(); indice++) {
      if (Character.isDigit(anio.charAt(indice))) {
        retorno = true;
      } else {
        mensaje = "Carácter no válido en los dígitos que representan el año. (" + anio + ")";
        retorno = false;
        break;
      }
    }

    return retorno;
  }

  /**
   * Método que válida los dígitos que representan el mes de nacimiento, se valida que sólo sean digitos y estén en el rango de 1 a 12.
   * @param mes Dígitos que representan el mes de nacimiento.
   * @return <code>true</code> si los dígitos que representan el mes de nacimiento tiene una estructura válida,
   * <code>false</code> en caso contrario.
   */
  private boolean validaMes(String mes) {
    boolean retorno = false;

    for (int indice = 0; indice < mes.length(); indice++) {
      if (Character.isDigit(mes.charAt(indice))) {
        retorno = true;
      } else {
        mensaje = "Carácter no válido en los dígitos que representan el mes. (" + mes + ")";
        retorno = false;
        break;
      }
    }

    // The range test runs only after every character is a digit, so parseInt cannot throw. For
    // example, "00" and "13" are rejected and "07" passes.
    if (retorno) {
      if (Integer.parseInt(mes) < 1 || Integer.parseInt(mes) > 12) {
        mensaje = "El número que representa al mes debe de estar entre 1 y 12. (" + mes + ")";
        retorno = false;
      }
    }

    return retorno;
  }

  /**
   * Método que válida los dígitos que representan el dia de nacimiento, se valida que sólo sean digitos y estén en el rango de 1 a 31.
   * @param dia Dígitos que representan el día de nacimiento.
   * @return <code>true</code> si los dígitos que representan el dia de nacimiento tiene una estructura válida,
   * <code>false</code> en caso contrario.
   */
  private boolean validaDia(String dia) {
    boolean retorno = false;

    for (int indice = 0; indice < dia.length(); indice++) {
      if (Character.isDigit(dia.charAt(indice))) {
        retorno = true;
      } else {
        mensaje = "Carácter no válido en los dígitos que representan el día. (" + dia + ")";
        retorno = false;
        break;
      }
    }

    // Only 1 to 31 is enforced here. The limits for each month are applied later in validaFecha.
    if (retorno) {
      if (Integer.parseInt(dia) < 1 || Integer.parseInt(dia) > 31) {
        mensaje = "El número que representa el día debe de estar entre 1 y 31. (" + dia + ")";
        retorno = false;
      }
    }

    return retorno;
  }

  /**
   * Método que válida el carácter que representa el sexo, se valida que solo sean los caracteres H o M.
   * @param sexo Carácter que representa el sexo en la CURP.
   * @return <code>true</code> si el sexo tiene una estructura válida, <code>false</code> en caso contrario.
   */
  private boolean validaSexo(String sexo) {
    boolean retorno = false;

    for (int indice = 0; indice < sexo.length(); indice++) {
      // Only uppercase H or M passes, so this depends on the normalization done in the setters.
      if (sexo.charAt(indice) == 'H' || sexo.charAt(indice) == 'M') {
        retorno = true;
      } else {
        mensaje = "El carácter que define el sexo debe ser H para hombre o M para mujer. (" + sexo + ")";
        retorno = false;
        break;
      }
    }

    return retorno;
  }

  /**
   * Método que válida la entidad representada en la CURP, se valida la abreviatura de la entidad sea una válida de acuerdo a las abreviaturas existentes.
   * @param entidad Abreviatura de la entidad.
   * @return <code>true</code> si la entidad es válida, <code>false</code> en caso contrario.
   */
  private boolean validaEntidad(String entidad) {
    boolean retorno = false;

    // Index 0 is skipped because that slot is never filled. The search is a linear scan over the
    // 33 codes.
    for (int indice = 1; indice < entidadesValidas.length; indice++) {
      if (entidad.equals(entidadesValidas[indice])) {
        retorno = true;
        break;
      }
    }
    
    if (!retorno) {
      mensaje = "La entidad representada no es válida. (" + entidad + ")";
    }
    
    return retorno;
  }

  /**
   * Método que válida las consonantes que representan al nombre, sólo se aceptan caracteres alfabéticos que no sean vocales.
   * @param consonantes Abreviatura de las consonantes que representan al nombre.
   * @return <code>true</code> si la abreviatura de las consonantes es válida, <code>false</code> en caso contrario.
   */
  private boolean validaConsonantes(String consonantes) {
    boolean retorno = false;

    for (int indice = 0; indice < consonantes.length(); indice++) {
      // The vowels are compared in uppercase only, so this relies on the input having been
      // uppercased.
      if (
          Character.isLetter(consonantes.charAt(indice)) &&
          consonantes.charAt(indice) != 'A' &&
          consonantes.charAt(indice) != 'E' &&
          consonantes.charAt(indice) != 'I' &&
          consonantes.charAt(indice) != 'O' &&
          consonantes.charAt(indice) != 'U'
      ) {

        retorno = true;
      } else {
        retorno = false;
        mensaje = "Carácter no válido en las consonantes que representan el apellido paterno, apellido materno y nombre. (" + consonantes + ")";
        break;
      }
    }

    return retorno;
  }

  /**
   * Método que válida la homoclave, se valida que los carácteres sean letras y números.
   * @param homoclave Carácteres que representan la homoclave.
   * @return <code>true</code> si la homoclave es válida, <code>false</code> en caso contrario.
   */
  private boolean validaHomoclave(String homoclave) {
    boolean retorno = false;

    for (int indice = 0; indice < homoclave.length(); indice++) {
      // One character, either a letter or a digit.
      if (Character.isLetter(homoclave.charAt(indice)) || Character.isDigit(homoclave.charAt(indice))) {
        retorno = true;
      } else {
        mensaje = "Carácter no válido en la homoclave. (" + homoclave + ")";
        retorno = false;
        break;
      }
    }

    return retorno;
  }

  /**
   * Método que válida el dígito verificador, se valida solo carácteres numéricos.
   * @param digito Carácteres que representan el dígito verificador
   * @return <code>true</code> si el dígito verificador es válido, <code>false</code> en caso contrario.
   */
  private boolean validaDigitoVerificador(String digito) {
    boolean retorno = false;

    for (int indice = 0; indice < digito.length(); indice++) {
      // Only the character class is checked: any single digit passes, and its value is not
      // compared against the other 17 characters.
      if (Character.isDigit(digito.charAt(indice))) {
        retorno = true;
      } else {
        mensaje = "Carácter no válido en el dígito verificador. (" + digito + ")";
        retorno = false;
        break;
      }
    }

    return retorno;
  }

  /**
   * Método para validar la estructura de la CURP en base a la fecha nacimiento.
   * @param anio Año con estructura de dos digitos.
   * @param mes Mes.
   * @param dia Día.
   * @return true si la estructura de la fecha es correcta.
   * @return false en caso contrario.
   */
  private boolean validaFecha(int anio, int mes, int dia) {
    boolean regresa = false;
    int anioAux1 = 0;
    int anioAux2 = 0;

    // The two-digit year is read in both centuries. For example, "96" becomes 1996 and 2096.
    anioAux1 = anio + 1900;
    anioAux2 = anio + 2000;

    /* Validación de los días */
    if (dia >=1 && dia <= 31 && anioAux1 >= 1900) {
      regresa = true;
      if (
          (mes == 1 || mes == 3 || mes == 5 || mes == 7 || mes == 8 || mes == 10 || mes == 12) &&
          dia > 31
        ) {

        mensaje = "El número que representa el día debe de estar entre 1 y 31.";
        regresa = false;
      }

      // Months 4, 6, 9 and 11 reject day 31.
      if ((mes == 4 || mes == 6 || mes == 9 || mes == 11) && dia > 30) {
        mensaje = "El número que representa el día debe de estar entre 1 y 30.";
        regresa = false;
      }

      // February 29 is rejected only when neither reading of the year is a leap year. For "00",
      // 1900 is not a leap year but 2000 is, so it passes. For "01", both 1901 and 2001 fail, so
      // it is rejected. Day 30 or 31 in February is always rejected.
      if (
          mes == 2 &&
          (dia > 29 || (dia == 29 && anioAux1 % 400 != 0 && (anioAux1 % 4 != 0 || anioAux1 % 100 == 0))) &&
          mes == 2 &&
          (dia > 29 || (dia == 29 && anioAux2 % 400 != 0 && (anioAux2 % 4 != 0 || anioAux2 % 100 == 0)))
        ) {

        mensaje = "El número que representa el día debe de estar entre 1 y 28.";
        regresa = false;
      }
    }

    return regresa;
  }

  /**
   * Método para liberar los objetos y recuperar memoria.
   */
  public void dispose() {
    // After this call, validaCURP() throws NullPointerException until setCURP is called with a
    // value.
    CURP = null;
    mensaje = null;
  }
}
