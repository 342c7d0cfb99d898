public class ValidarRFC {

    private static final String versionHarvest =
        "drversion = @(#) DISN09215VIE : 4 : ValidarRFC.java";

    private String rfc;
    /**
     * Compared against RFC.TIPO_PERSONA_FISICA_MORAL, RFC.TIPO_PERSONA_FISICA and
     * RFC.TIPO_PERSONA_MORAL in validarRFC. Any other value makes validation return false with an
     * empty mensaje.
     */
    private byte tipoPersona;
    private String mensaje;
    /**
     * Word inserted into the failure messages. Only the física and moral branches assign it, and
     * it keeps its last value between calls; the combined mode uses whatever was there before,
     * initially "".
     */
    private String Persona = "";

    /**
     * Constructor por default
     */
    public ValidarRFC() {
        // The default type is the combined mode, which only accepts the 12-character layout.
        this("", RFC.TIPO_PERSONA_FISICA_MORAL);
    }

    /**
     * Constructor con parámetro
     *
     * @param pRFC String
     */
    public ValidarRFC(String pRFC) {
        // Only this constructor maps null to an empty string. The two-argument constructor and
        // setRFC throw NullPointerException on null.
        this(pRFC != null ? pRFC : "", RFC.TIPO_PERSONA_FISICA_MORAL);
    }

    /**
     * Constructor con parámetros
     *
     * @param pRFC   String
     * @param pTipoPersona byte
     */
    public ValidarRFC(String pRFC, byte pTipoPersona) {
        // Normalized so the letter and digit checks see uppercase, untrimmed-free text.
        rfc = pRFC.trim().toUpperCase();
        tipoPersona = pTipoPersona;
        mensaje = "";
    }

    /**
     * @param pRFC String
     */
    public void setRFC(String pRFC) {
        rfc = pRFC.trim().toUpperCase();
    }

    /**
     * @return String
     */
    public String getRFC() {
        return rfc;
    }

    /**
     * @param pTipoPersona byte
     */
    public void setTipoPersona(byte pTipoPersona) {
        tipoPersona = pTipoPersona;
    }

    /**
     * @return byte
     */
    public byte getTipoPersona() {
        return tipoPersona;
    }

    /**
     * Método para obtener el mensaje de validación.
     *
     * @return Mensaje con información a cerca de los errores encontrados en la validación del RFC.
     */
    public String getMensaje() {
        return mensaje;
    }

    /**
     * Método para validar la estructura del RFC sin homoclave.
     *
     * @return true si la estructura del RFC es correcta.
     * @return false en caso contrario.
     */
    public boolean validarRFCSinHomoclave() {
        String rfcAux;

        if (rfc.length() == 9 || rfc.length() == 10) {
            // A placeholder homoclave "AB" and check digit "1" are appended, and both always pass
            // their checks. For example, "ABC850101" (9 characters) becomes "ABC850101AB1" (12),
            // and "ABCD850101" (10) becomes "ABCD850101AB1" (13). Other lengths pass through
            // unchanged.
            rfcAux = rfc + "AB1";
        } else {
            rfcAux = rfc;
        }

        return validarRFC(rfcAux);
    }

    /**
     * Método para validar la estructura del RFC completo.
     *
     * @return true si la estructura del RFC es correcta.
     * @return false en caso contrario.
     */
    public boolean validarRFCCompleto() {
        return validarRFC(rfc);
    }

    /**
     * Método para realizar la validación de la estructura del RFC.
     *
     * @return true si la estructura del RFC es correcta.
     * @return false en caso contrario.
     */
    private boolean validarRFC(String rfc) {
        boolean retorno = false;
        boolean retornoFisica = false;
        boolean retornoMoral = false;
        String abreviatura;
        String anio;
        String mes;
        String dia;
        String homoclave;
        String digitoVerificador;

        // The validators append to mensaje with +=, so it must be cleared here or text from
        // earlier calls would pile up.
        mensaje = "";

        // Combined mode uses the 12-character layout: 0-2 initials, 3-4 year, 5-6 month, 7-8 day,
        // 9-10 homoclave, 11 check character. For example, "ABC850101XY1".
        if (tipoPersona == RFC.TIPO_PERSONA_FISICA_MORAL) {
            if (rfc.length() == 12) {
                abreviatura = rfc.substring(0, 3);
                anio = rfc.substring(3, 5);
                mes = rfc.substring(5, 7);
                dia = rfc.substring(7, 9);
                homoclave = rfc.substring(9, 11);
                digitoVerificador = rfc.substring(11, 12);

                // && short-circuits, so validaFecha parses the date only after the digit checks
                // pass, and only the first failing check appends a message.
                if (
                    validaAbreviatura(abreviatura, "M") &&
                        validaAnio(anio, "M") &&
                        validaMes(mes, "M") &&
                        validaDia(dia, "M") &&
                        validaFecha(Integer.parseInt(anio),
                                    Integer.parseInt(mes),
                                    Integer.parseInt(dia)) &&
                        validaHomoclave(homoclave) &&
                        validaDigitoVerificador(digitoVerificador)
                    ) {
                    retornoFisica = true;
                } else {
                    retornoFisica = false;
                }
            } else {
                mensaje += "El RFC tiene un formato inválido.";
            }
        }

        if (tipoPersona == RFC.TIPO_PERSONA_FISICA) {
            // For 13 characters, positions 10-11 are the homoclave and 12 is the check character.
            // For 10 or 12 characters, only positions 0-9 are read and "AB" and "1" stand in for
            // the rest, so the last two characters of a 12-character value are not examined.
            if (rfc.length() == 13 || rfc.length() == 12 || rfc.length() == 10) {
                abreviatura = rfc.substring(0, 4);
                anio = rfc.substring(4, 6);
                mes = rfc.substring(6, 8);
                dia = rfc.substring(8, 10);
                homoclave = rfc.length() == 13 ? rfc.substring(10, 12) : "AB";
                digitoVerificador = rfc.length() == 13 ? rfc.substring(12, 13) : "1";
                // Set before the checks run so their messages can use it.
                Persona = "física";
                if (
                    validaAbreviatura(abreviatura, "F") &&
                        validaAnio(anio, "F") &&
                        validaMes(mes, "F") &&
                        validaDia(dia, "F") &&
                        validaFecha(Integer.parseInt(anio),
                                    Integer.parseInt(mes),
                                    Integer.parseInt(dia)) &&
                        validaHomoclave(homoclave) &&
                        validaDigitoVerificador(digitoVerificador)
                    ) {
                    retornoFisica = true;
                } else {
                    retornoFisica = false;
                }
            } else {
                mensaje += "El RFC tiene un formato inválido.";
            }
        }

        if (tipoPersona == RFC.TIPO_PERSONA_MORAL) {
            if (rfc.length() == 12) {
                abreviatura = rfc.substring(0, 3);
                anio = rfc.substring(3, 5);
                mes = rfc.substring(5, 7);
                dia = rfc.substring(7, 9);
                homoclave = rfc.substring(9, 11);
                digitoVerificador = rfc.substring(11, 12);
                // Set before the checks run so their messages can use it.
                Persona = "moral";
                if (
                    validaAbreviatura(abreviatura, "M") &&
                        validaAnio(anio, "M") &&
                        validaMes(mes, "M") &&
                        validaDia(dia, "M") &&
                        validaFecha(Integer.parseInt(anio),
                                    Integer.parseInt(mes),
                                    Integer.parseInt(dia)) &&
                        validaHomoclave(homoclave) &&
                        validaDigitoVerificador(digitoVerificador)
                    ) {
                    retornoFisica = true;
                } else {
                    retornoFisica = false;
                }
            } else {
                mensaje += "El RFC tiene un formato inválido.";
            }
        }

        // True only when the checks for the selected tipoPersona all passed.
        return (retornoFisica || retornoMoral);
    }

    /**
     * Método para validar la abreviatura de las letras iniciales del RFC, en base al tipo de persona.
     *
     * @param abreviatura String
     * @param sPer        String
     * @return true si la abreviatura es correcta.
     * @return false en caso contrario.
     */
    private boolean validaAbreviatura(String abreviatura, String sPer) {
        boolean retorno = false;

        for (int indice = 0; indice < abreviatura.length(); indice++) {
            if (
                Character.isLetter(abreviatura.charAt(indice)) ||
                abreviatura.charAt(indice) == '&'
                ) {

                retorno = true;
            } else {
                // sPer only changes which positions the message quotes: "F" for positions 1-4, "M"
                // for positions 1-3. The character rule is the same for both.
                if (sPer == "F") {
                    mensaje += "El RFC de persona " + Persona + " debe tener cuatro caracteres alfabéticos en las posiciones 1 a 4. (" +
                        abreviatura + ").";
                } else if (sPer == "M") {
                    mensaje += "El RFC de persona " + Persona + " debe tener tres caracteres alfabéticos en las posiciones 1 a 3. (" +
                        abreviatura + ").";
                }

                retorno = false;
                break;
            }
        }

        return retorno;
    }

    /**
     * Método para validar los dígitos que representan el año.
     *
     * @param anio String
     * @param sPer String
     * @return true si el año es correcto.
     * @return false en caso contrario.
     */
    private boolean validaAnio(String anio, String sPer) {
        boolean retorno = false;

        // Any two digits pass; the century is resolved in validaFecha.
        for (int indice = 0; indice < anio.length(); indice++) {
            if (Character.isDigit(anio.charAt(indice))) {
                retorno = true;
            } else {
                if (sPer == "F") {
                    mensaje += "El RFC de persona " + Persona + " debe tener un año válido de las posiciones 5 y 6. (" + anio + ").";
                } else if (sPer == "M") {
                    mensaje += "El RFC de persona " + Persona + " debe tener un año válido de las posiciones 4 y 5. (" + anio + ").";
                }

                retorno = false;
                break;
            }
        }

        return retorno;
    }

    /**
     * Método para validar los dígitos del mes.
     *
     * @param mes String
     * @param sPer String
     * @return true si el mes es correcto.
     * @return false en caso contrario.
     */
    private boolean validaMes(String mes, String sPer) {
        boolean retorno = false;

        for (int indice = 0; indice < mes.length(); indice++) {
            if (Character.isDigit(mes.charAt(indice))) {
                retorno = true;
            } else {
                if (sPer == "F") {
                    mensaje += "El RFC de persona " + Persona + " debe tener un número de mes válido en las posiciones 7 y 8. (" + mes + ").";
                } else if (sPer == "M") {
                    mensaje += "El RFC de persona " + Persona + " debe tener un número de mes válido en las posiciones 6 y 7. (" + mes + ").";
                }

                retorno = false;
                break;
            }
        }

        // The range test runs only after the digit loop succeeds, so parseInt cannot throw. "00"
        // and "13" are rejected.
        if (retorno) {
            if (Integer.parseInt(mes) < 1 || Integer.parseInt(mes) > 12) {
                if (sPer == "F") {
                    mensaje += "El RFC de persona " + Persona + " debe tener un número de mes válido en las posiciones 7 y 8. (" + mes + ").";
                } else if (sPer == "M") {
                    mensaje += "El RFC de persona " + Persona + " debe tener un número de mes válido en las posiciones 6 y 7. (" + mes + ").";
                }

                retorno = false;
            }
        }

        return retorno;
    }

    /**
     * Método para validar los dígitos del día.
     *
     * @param dia  String
     * @param sPer String
     * @return true si el día es correcto.
     * @return false en caso contrario.
     */
    private boolean validaDia(String dia, String sPer) {
        boolean retorno = false;

        for (int indice = 0; indice < dia.length(); indice++) {
            if (Character.isDigit(dia.charAt(indice))) {
                retorno = true;
            } else {
                if (sPer == "F") {
                    mensaje += "El RFC de persona " + Persona + " debe tener un día válido en las posiciones 9 y 10. (" + dia + ").";
                } else if (sPer == "M") {
                    mensaje += "El RFC de persona " + Persona + " debe tener un día válido en las posiciones 8 y 9. (" + dia + ").";
                }

                retorno = false;
                break;
            }
        }

        // Only 1 to 31 is enforced here; the limits for each month are applied in validaFecha.
        if (retorno) {
            if (Integer.parseInt(dia) < 1 || Integer.parseInt(dia) > 31) {
                if (sPer == "F") {
                    mensaje += "El RFC de persona " + Persona + " debe tener un día válido en las posiciones 9 y 10. (" + dia + ").";
                } else if (sPer == "M") {
                    mensaje += "El RFC de persona " + Persona + " debe tener un día válido en las posiciones 8 y 9. (" + dia + ").";
                }

                retorno = false;
            }
        }

        return retorno;
    }

    /**
     * Válida los caracteres que componen la homoclave.
     *
     * @param homoclave String
     * @return true si la homoclave es correcta.
     * @return false en caso contrario.
     */
    private boolean validaHomoclave(String homoclave) {
        boolean retorno = false;

        for (int indice = 0; indice < homoclave.length(); indice++) {
            if (Character.isLetter(homoclave.charAt(indice)) || Character.isDigit(homoclave.charAt(indice))) {
                retorno = true;
            } else {
                mensaje += "Carácter no válido en la homoclave. (" + homoclave + ").";
                retorno = false;
                break;
            }
        }

        return retorno;
    }

    /**
     * Method validaDigitoVerificador.
     *
     * @param digito String
     * @return boolean
     */
    private boolean validaDigitoVerificador(String digito) {
        boolean retorno = false;

        // Unlike the CURP check, a digit or the letter 'A' in either case is accepted.
        for (int indice = 0; indice < digito.length(); indice++) {
            if (Character.isDigit(digito.charAt(indice))) {
                retorno = true;
            } else if (digito.charAt(indice) == 'A' ||
                digito.charAt(indice) == 'a') {
                retorno = true;
            } else {
                mensaje += "Carácter no válido en el dígito verificador. (" + digito + ").";
                retorno = false;
                break;
            }
        }

        return retorno;
    }

    /**
     * Método para validar la estructura del RFC en base a la fecha nacimiento.
     *
     * @param anio Año con estructura de dos digitos.
     * @param mes  Mes.
     * @param dia  Día.
     * @return true si la estructura de la fecha es correcta.
     * @return false en caso contrario.
     */
    private boolean validaFecha(int anio, int mes, int dia) {
        boolean regresa = false;
        int anioAux1 = 0;
        int anioAux2 = 0;

        // Each two-digit year is read as both 19xx and 20xx. February 29 passes if either reading
        // is a leap year: "00" passes through 2000, "01" is rejected.
        anioAux1 = anio + 1900;
        anioAux2 = anio + 2000;

        /* Validación de los días */
        if (dia >= 1 && dia <= 31 && anioAux1 >= 1900) {
            regresa = true;

            if (
                (mes == 1 || mes == 3 || mes == 5 || mes == 7 || mes == 8 || mes == 10 || mes == 12) &&
                    dia > 31
                ) {

                mensaje += "El número que representa el día debe de estar entre 1 y 31.";
                regresa = false;
            }

            // Months 4, 6, 9 and 11 reject day 31.
            if ((mes == 4 || mes == 6 || mes == 9 || mes == 11) && dia > 30) {
                mensaje += "El número que representa el día debe de estar entre 1 y 30.";
                regresa = false;
            }

            if (
                mes == 2 &&
                    (dia > 29 || (dia == 29 &&
                        anioAux1 % 400 != 0 &&
                        (anioAux1 % 4 != 0 || anioAux1 % 100 == 0))) &&
                    mes == 2 &&
                    (dia > 29 || (dia == 29 &&
                        anioAux2 % 400 != 0 &&
                        (anioAux2 % 4 != 0 || anioAux2 % 100 == 0)))
                ) {

                mensaje += "El número que representa el día debe de estar entre 1 y 28.";
                regresa = false;
            }
        }

        return regresa;
    }

    /**
     * Método para liberar los objetos y recuperar memoria.
     */
    public void dispose() {
        // Only rfc is cleared, so later validation throws NullPointerException until setRFC is
        // called again.
        rfc = null;
    }
}
