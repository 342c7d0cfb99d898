/*
 * Holds the configuration of one form field: its component kind, field role, key, data type, case
 * conversion, length limit, display flags, position, total mark, catalog settings and optional
 * Numerico, RFC or Fecha helpers. Typed keys and pasted text go through validarCaracter and
 * filtrarCadena, which filter each character by tipo and especiales, beep on rejects and apply
 * case conversion. validarCampo then checks a finished value and reports failures through
 * Utilerias.setError. guardar and abrir write and read the same field sequence, with tails that
 * depend on componente, campo and tipo, so the two must change together. clone gives each copy its
 * own helper objects.
 */
import java.awt.Toolkit;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * Cloneable is what lets super.clone() in clone succeed instead of throwing
 * CloneNotSupportedException.
 */
public class Propiedades implements Cloneable {
//////////////////////////////
  private static final String versionHarvest = "drversion = @(#) DISN08073VIE : 1 : Propiedades.java";
//////////////////////////////
  public static final byte COMPONENTE_FLECHA    = 0;
  public static final byte COMPONENTE_CAJA_TEXTO = 1;
  public static final byte COMPONENTE_CAJA_LISTA = 2;
  public static final byte COMPONENTE_AREA_TEXTO = 3;
  public static final byte COMPONENTE_ETIQUETA   = 4;
//////////////////////////////
  public static final byte CAMPO_NORMAL          = 0;
  public static final byte CAMPO_AUXILIAR        = 1;
  public static final byte CAMPO_CONSTANTE       = 2;
  public static final byte CAMPO_INICIALIZACION  = 3;
  /**
   * Prefix characters for getCampoClave. For example, CAMPO_AUXILIAR with clave "X1" yields "AX1".
   */
  public static final char CAMPO_NORMAL_         = 'N';
  public static final char CAMPO_AUXILIAR_       = 'A';
  public static final char CAMPO_CONSTANTE_      = 'C';
  public static final char CAMPO_INICIALIZACION_ = 'I';
//////////////////////////////
  public static final String SEPARADOR_PROPIEDADES = "¤";
//////////////////////////////
  public static final byte PROPIEDAD_NINGUNA   = 0;
  /**
   * Values are distinct powers of two, so they can be OR-ed together and tested as independent
   * bits.
   */
  public static final byte PROPIEDAD_VISIBLE   = 1;
  public static final byte PROPIEDAD_HABILITADO  = 2;
  public static final byte PROPIEDAD_EDITABLE  = 4;
  public static final byte PROPIEDAD_REQUERIDO = 8;
//////////////////////////////
  public static final int CLAVE_RFC                = 10001;
  public static final int CLAVE_CURP               = 10002;
  public static final int CLAVE_PATERNO_CONTRIBUYENTE = 10003;
  public static final int CLAVE_MATERNO_CONTRIBUYENTE = 10004;
  public static final int CLAVE_NOMBRE_CONTRIBUYENTE  = 10005;
  public static final int CLAVE_RAZON_SOCIAL       = 10006;
  public static final int CLAVE_RFC_REPRESENTANTE_LEGAL = 10033;
  public static final int CLAVE_CALLE                       = 10024;
  public static final int CLAVE_NUMERO_LETRA_EXTERIOR       = 10025;
  public static final int CLAVE_NUMERO_LETRA_INTERIOR       = 10026;
  public static final int CLAVE_COLONIA                     = 10027;
  public static final int CLAVE_MUNICIPIO_DELEGACION        = 10028;
  public static final int CLAVE_CODIGO_POSTAL               = 10029;
  public static final int CLAVE_LOCALIDAD                   = 10030;
  public static final int CLAVE_ENTIDAD_FEDERATIVA          = 10031;
  public static final int CLAVE_TELEFONO                    = 10032;
  public static final int CLAVE_CURP_REPRESENTANTE_LEGAL    = 60004;
  public static final int CLAVE_PATERNO_REPRESENTANTE_LEGAL = 10035;
  public static final int CLAVE_MATERNO_REPRESENTANTE_LEGAL = 10036;
  public static final int CLAVE_NOMBRE_REPRESENTANTE_LEGAL  = 10037;
  public static final int CLAVE_TIPO_PRESENTACION           = 5;
  public static final int CLAVE_FORMA_PRESENATCION          = 6;
  public static final int CLAVE_ALR                         = 7; 
  public static final int CLAVE_MES_INICIAL = 8;
  public static final int CLAVE_AÑO_INICIAL = 10021;
  public static final int CLAVE_MES_FINAL   = 10;
  public static final int CLAVE_AÑO_FINAL   = 11;
  public static final int CLAVE_NUMERO_COMPLEMENTARIA = 12;
  public static final int CLAVE_LIBRE = 100;
//////////////////////////////
  public static final byte TIPO_LIBRE        = 0;
  public static final byte TIPO_ALFABETICO   = 1;
  public static final byte TIPO_NUMERICO     = 2;
  public static final byte TIPO_ALFA_NUMERICO  = 3;
  public static final byte TIPO_ESPECIAL     = 4;
  public static final byte TIPO_RFC                = 5;
  public static final byte TIPO_CURP               = 6;
  public static final byte TIPO_FECHA        = 7;
//////////////////////////////
  public static final byte CONVERSION_NINGUNA      = 0;
  /**
   * Applied only to letters, and only after a character has been accepted.
   */
  public static final byte CONVERSION_MAYUSCULAS   = 1;
  public static final byte CONVERSION_MINUSCULAS   = 2;
//////////////////////////////
  public static final byte OPCION_NO         = 0;
  public static final byte OPCION_SI         = 1;
//////////////////////////////
  public static final byte MARCA_NINGUNA         = 0x0000;
  public static final byte MARCA_SUBTOTAL        = 0x0001;
  public static final byte MARCA_TOTAL           = 0x0002;
  public static final byte MARCA_CARGA           = 0x0003;
  public static final byte MARCA_CONTADOR        = 0x0004;
//////////////////////////////
  private boolean cambio = false;
  private byte componente = COMPONENTE_CAJA_TEXTO;
  private byte campo = CAMPO_NORMAL;
  private boolean ejecutarMasUnaVez = false;
  private String  clave = "";
  private String  texto = "";
  private String  descripcion = "";
  private byte    tipo = TIPO_LIBRE;
  private Numerico numerico = null;
  private RFC rfc = null;
  private Fecha fecha = null;
  private String especiales = "";
  private byte conversion = CONVERSION_NINGUNA;
  /**
   * Holds a JLabel alignment constant narrowed to byte.
   */
  private byte alineacion = JLabel.LEFT;
  /**
   * Upper bound on text length. validarCaracter(char, int) accepts a key only while the current
   * length is below it, and validarCampo rejects longer values except for TIPO_FECHA.
   */
  private int longitudMaxima = 1;
  private boolean visible = true, requerido = true, enabled = true, editable = true;
  private int x = 0, y = 0, ancho = 0, alto = 0;
  private byte marca = MARCA_NINGUNA;
  private String subtotal = "";
  private boolean llave = false;
  private boolean imprimible = true;
  private String ayudaEnLinea = "";
  private String reglaNegocio = "";
///////////////
  private String nombreCatalogo = "";
  private boolean catalogoInterno = true;
  private byte ordenCatalogo = 0;
  private String campoRelacionado = "";
///////////////
  private boolean pegar = true;
//////////////////////////////
  public Propiedades(byte pComponente, String pClave) {
    // Minimal constructor. Every other field keeps its declared default, apart from the two
    // component-based adjustments below.
    componente = pComponente;
    clave      = pClave;
    if (componente == COMPONENTE_ETIQUETA) campo = CAMPO_AUXILIAR;
    if (componente == COMPONENTE_CAJA_LISTA) longitudMaxima = 16;
  }
//////////////////////////////
  public Propiedades(byte pComponente,
                     byte pCampo, String pClave, String pTexto, String pDescripcion, byte pTipo, String pEspeciales, byte pConversion, byte pAlineacion, int pLongitudMaxima,
                     boolean pVisible, boolean pRequerido, boolean pEnabled, boolean pEditable,
                     int pX, int pY, int pAncho, int pAlto, byte pMarca, String pSubtotal, boolean pLlave, boolean pImprimible, String pAyudaEnLinea, String pReglaNegocio) {
    // The parameter order matches the order guardar writes and abrir reads, so reordering either
    // side breaks stored data. pLongitudMaxima is ignored for list boxes. No helper object is set
    // here, so derived lengths are not computed.
    componente = pComponente;
    campo = pCampo;
    clave = pClave;
    texto = pTexto;
    descripcion = pDescripcion;
    tipo = pTipo;
    especiales = pEspeciales;
    conversion = pConversion;
    alineacion = pAlineacion;
    longitudMaxima = componente == COMPONENTE_CAJA_LISTA ? 16 : pLongitudMaxima;
    visible = pVisible;
    requerido = pRequerido;
    enabled = pEnabled;
    editable = pEditable;
    x = pX;
    y = pY;
    ancho = pAncho;
    alto = pAlto;
    marca = pMarca;
    subtotal = pSubtotal;
    llave = pLlave;
    imprimible = pImprimible;
    ayudaEnLinea = pAyudaEnLinea;
    reglaNegocio = pReglaNegocio;
  }
//////////////////////////////
  public Propiedades(byte pComponente,
                     byte pCampo, String pClave, byte pTipo, String pEspeciales, byte pConversion, int pLongitudMaxima, byte pAlineacion,
                     boolean pVisible, boolean pEditable, boolean pRequerido, String pReglaNegocio) {
    // Leaves texto, descripcion, enabled, geometry and marca at their defaults. Note that the flag
    // order here is visible, editable, requerido, which differs from the full constructor.
    componente = pComponente;
    campo = pCampo;
    clave = pClave;
    tipo = pTipo;
    especiales = pEspeciales;
    conversion = pConversion;
    longitudMaxima = componente == COMPONENTE_CAJA_LISTA ? 16 : pLongitudMaxima;
    alineacion = pAlineacion;
    visible = pVisible;
    editable = pEditable;
    requerido = pRequerido;
    reglaNegocio = pReglaNegocio;
  }
//////////////////////////////
  public Propiedades(byte pComponente, byte pTipo, String pEspeciales, byte pConversion, int pLongitudMaxima,
                     boolean pEditable, boolean pRequerido) {
    // Anonymous field: empty clave, CAMPO_NORMAL, left alignment and always visible.
    this(pComponente, CAMPO_NORMAL, "", pTipo, pEspeciales, pConversion, pLongitudMaxima, (byte) JLabel.LEFT,
         true, pEditable, pRequerido, "");
  }
//////////////////////////////
  public Propiedades(byte pComponente,
                     boolean pEditable, boolean pRequerido, Numerico pNumerico) {
    // Length 0 is only a placeholder. setNumerico runs after tipo is already TIPO_NUMERICO, so a
    // non-null pNumerico replaces it with numerico.getLongitudMaxima(). With null, the length
    // stays 0, or 16 for a list box.
    this(pComponente, CAMPO_NORMAL, "", TIPO_NUMERICO, "", CONVERSION_NINGUNA, 0, (byte) JLabel.LEFT,
         true, pEditable, pRequerido, "");
    setNumerico(pNumerico);
  }
//////////////////////////////
  public Propiedades(byte pComponente,
                     boolean pEditable, boolean pRequerido, boolean pPegar, RFC pRFC) {
    // Uppercase conversion with a fixed length of 13. setPegar runs last, so it overrides the
    // default of true.
    this(pComponente, CAMPO_NORMAL, "", TIPO_RFC, "", CONVERSION_MAYUSCULAS, 13, (byte) JLabel.LEFT,
         true, pEditable, pRequerido, "");
    setRFC(pRFC);
    setPegar(pPegar);
  }
//////////////////////////////
  public void setCambio(boolean pCambio) { cambio = pCambio; }
  public boolean getCambio() { return cambio; }
  public void setComponente(byte pComponente) { componente = pComponente; }
  public byte getComponente() { return componente; }
  public void setCampo(byte pCampo) { campo = pCampo; }
  public byte getCampo() { return campo; }
  public void setEjecutarMasUnaVez(boolean pEjecutarMasUnaVez) { ejecutarMasUnaVez = pEjecutarMasUnaVez; }
  public boolean getEjecutarMasUnaVez() { return ejecutarMasUnaVez; }
  public void setClave(String pClave) { clave = pClave; }
  public String getClave() { return clave; }
  public void setTexto(String pTexto) { texto = pTexto; }
  public String getTexto() { return texto; }
  public void setDescripcion(String pDescripcion) { descripcion = pDescripcion; }
  public String getDescripcion() { return descripcion; }
  public void setTipo(byte pTipo) { tipo = pTipo; }
  public byte getTipo() { return tipo; }
  /**
   * A non-null helper triggers recalculation of the length. Because that recalculation reads tipo,
   * set tipo first for the helper's length to take effect.
   */
  public void setNumerico(Numerico pNumerico) { numerico = pNumerico; if (numerico != null) setLongitudMaxima(); }
  public Numerico getNumerico() { return numerico; }
  public void setRFC(RFC pRFC) { rfc = pRFC; }
  public RFC getRFC() { return rfc; }
  public void setFecha(Fecha pFecha) { fecha = pFecha; }
  public Fecha getFecha() { return fecha; }
  public void setEspeciales(String pEspeciales) { especiales = pEspeciales; }
  public String getEspeciales() { return especiales; }
  public void setConversion(byte pConversion) { conversion = pConversion; }
  public byte getConversion() { return conversion; }
  public void setAlineacion(byte pAlineacion) { alineacion = pAlineacion; }
  public byte getAlineacion() { return alineacion; }
  public void setLongitudMaxima() { 
    // Derives the length: a list box gets 16, TIPO_NUMERICO uses numerico and TIPO_FECHA uses
    // fecha, so each of these needs its helper set first or a NullPointerException follows. For
    // any other type the length is left unchanged.
    if (componente == COMPONENTE_CAJA_LISTA) longitudMaxima = 16;
    else
      if (tipo == TIPO_NUMERICO) longitudMaxima = numerico.getLongitudMaxima(); 
      else
        if (tipo == TIPO_FECHA) longitudMaxima = fecha.getLongitudMaxima(); 
  }
  public void setLongitudMaxima(int pLongitudMaxima) { 
    // For list boxes and the numeric and date types, the argument is ignored in favour of the
    // derived value. For example, setLongitudMaxima(50) on a TIPO_NUMERICO field yields numerico's
    // length, not 50.
    if (componente == COMPONENTE_CAJA_LISTA || tipo == TIPO_NUMERICO || tipo == TIPO_FECHA) setLongitudMaxima();
    else longitudMaxima = pLongitudMaxima; 
  }
  public int getLongitudMaxima() { return longitudMaxima; }
  public void setVisible(boolean pVisible) { visible = pVisible; }
  public boolean getVisible() { return visible; }
  public void setRequerido(boolean pRequerido) { requerido = pRequerido; }     
  public boolean getRequerido() { return requerido; }
  public void setEnabled(boolean pEnabled) { enabled = pEnabled; }
  public boolean getEnabled() { return enabled; }
  public void setEditable(boolean pEditable) { editable = pEditable; }
  public boolean getEditable() { return editable; }
  public void setX(int pX) { x = pX; }
  public int getX() { return x; }
  public void setY(int pY) { y = pY; }
  public int getY() { return y; }
  public void setAncho(int pAncho) { ancho = pAncho; }
  public int getAncho() { return ancho; }
  public void setAlto(int pAlto) { alto = pAlto; }
  public int getAlto() { return alto; }
  public void setMarca(byte pMarca) {
    // Any mark other than MARCA_TOTAL clears subtotal, so call setSubtotal after
    // setMarca(MARCA_TOTAL), not before.
    marca = pMarca;
    if (marca != MARCA_TOTAL) setSubtotal("");
  }
  public byte getMarca() { return marca; }
  public void setSubtotal(String pSubtotal) { subtotal = pSubtotal; }
  public String getSubtotal() { return subtotal; }
  public void setLlave(boolean pLlave) { llave = pLlave; }
  public boolean getLlave() { return llave; }
  public void setImprimible(boolean pImprimible) { imprimible = pImprimible; }
  public boolean getImprimible() { return imprimible; }
  public void setAyudaEnLinea(String pAyudaEnLinea) { ayudaEnLinea = pAyudaEnLinea; }
  public String getAyudaEnLinea() { return ayudaEnLinea; }
  public void setReglaNegocio(String pReglaNegocio) { reglaNegocio = pReglaNegocio; }
  public String getReglaNegocio() { return reglaNegocio; }
  public void setNombreCatalogo(String pNombreCatalogo) { nombreCatalogo = pNombreCatalogo; }
  public String getNombreCatalogo() { return nombreCatalogo; }
  public void setCatalogoInterno(boolean pCatalogoInterno) { catalogoInterno = pCatalogoInterno; }
  public boolean getCatalogoInterno() { return catalogoInterno; }
  public void setOrdenCatalogo(byte pOrdenCatalogo) { ordenCatalogo = pOrdenCatalogo; }
  public byte getOrdenCatalogo() { return ordenCatalogo; }
  public void setCampoRelacionado(String pCampoRelacionado) { campoRelacionado = pCampoRelacionado; }
  public String getCampoRelacionado() { return campoRelacionado; }
  public void setPegar(boolean pPegar) { pegar = pPegar; }
  public boolean getPegar() { return pegar; }

//////////////////////////////
  private char validarCaracter(char pCaracter) {
    // Returns the accepted character, possibly case-converted, or 0 when it is rejected. '|' is
    // always rejected, even for TIPO_LIBRE or when listed in especiales, and it returns before the
    // beep, so that reject makes no sound.
    char caracter = 0;
    // Letters and digits are classified by Unicode general category, so accented letters such as
    // 'ñ' count as letters.
    int tipoCaracter = Character.getType(pCaracter);
    //
    if (pCaracter == '|') return caracter;
    //
    if (tipo == TIPO_LIBRE) caracter = pCaracter;
    else {
      if (tipo == TIPO_ALFABETICO) {
        // ALFABETICO accepts lowercase and uppercase letters only; digits and punctuation stay 0
        // unless especiales lists them.
        if (tipoCaracter == Character.LOWERCASE_LETTER ||
            tipoCaracter == Character.UPPERCASE_LETTER) caracter = pCaracter;
      }
      else
        if (tipo == TIPO_NUMERICO) {
          if (tipoCaracter == Character.DECIMAL_DIGIT_NUMBER) caracter = pCaracter;
        }
        else
          if (tipo == TIPO_ALFA_NUMERICO || 
              tipo == TIPO_RFC || 
              tipo == TIPO_CURP) {
            // RFC and CURP share the alphanumeric rule here; their full formats are checked only
            // in validarCampo.
            if (tipoCaracter == Character.LOWERCASE_LETTER ||
                tipoCaracter == Character.UPPERCASE_LETTER ||
                tipoCaracter == Character.DECIMAL_DIGIT_NUMBER) caracter = pCaracter;
          }
      // especiales widens the accepted set. For example, with tipo TIPO_NUMERICO and especiales
      // ".", the character '.' is accepted. When especiales is empty, the lookup finds nothing and
      // the result is unchanged.
      if (especiales.length() > 0 || caracter == 0) {
        if (especiales.indexOf(String.valueOf(pCaracter)) >= 0) caracter = pCaracter;
      }
    }
    //
    if (caracter == 0) Toolkit.getDefaultToolkit().beep();
    else {
      // Only letters are converted. For example, CONVERSION_MAYUSCULAS turns 'a' into 'A', while
      // digits and special characters pass unchanged.
      if (tipoCaracter == Character.LOWERCASE_LETTER ||
          tipoCaracter == Character.UPPERCASE_LETTER) {
        if (conversion == CONVERSION_MAYUSCULAS && 
            tipoCaracter == Character.LOWERCASE_LETTER) caracter = Character.toUpperCase(pCaracter);
        else
          if (conversion == CONVERSION_MINUSCULAS && 
              tipoCaracter == Character.UPPERCASE_LETTER) caracter = Character.toLowerCase(pCaracter);
      }
    }
    //
    return caracter;
  }
//////////////////////////////
  public char validarCaracter(char pCaracter, int pLongitudMaxima) {
    // pLongitudMaxima is the caller's current text length. With longitudMaxima 13, a length of 12
    // lets the key be validated, while 13 beeps and returns 0 without looking at the character.
    char caracter = 0;
    //
    if (pLongitudMaxima < longitudMaxima) caracter = validarCaracter(pCaracter);
    else Toolkit.getDefaultToolkit().beep();
    //
    return caracter;
  }
//////////////////////////////
  public String filtrarCadena(String pCadena) {
    // Keeps only accepted characters, already converted, and beeps once for each reject. For
    // example, TIPO_NUMERICO turns "12a3" into "123" with one beep.
    char caracter = 0;
    StringBuffer cadena = new StringBuffer("");
    //
    for(int idx = 0; idx < pCadena.length(); idx++) {
      caracter = validarCaracter(pCadena.charAt(idx));
      if (caracter != 0) cadena.append(caracter); 
    }
    //
    return cadena.toString();
  }
//////////////////////////////
  private boolean validarCadena(String pCadena, String pCadenaValidada) {
    // Returns false at the first rejected character and true otherwise; an empty string returns
    // true. It beeps at most once, because it stops at the first reject.
    char caracter = 0;
    StringBuffer cadena = new StringBuffer("");
    //
    for(int idx = 0; idx < pCadena.length(); idx++) {
      caracter = validarCaracter(pCadena.charAt(idx));
      if (caracter == 0) return false;
      cadena.append(caracter); 
    }
    //
    pCadenaValidada = cadena.toString(); 
    //
    return true;
  }
//////////////////////////////
  public boolean validarCampo(String pCampo, String tipoCampo) {
    // Checks run in order: emptiness, then length, then the type-specific rule, and only the first
    // failing check sets an error. An empty value passes when requerido is false. TIPO_LIBRE,
    // ALFABETICO, ALFA_NUMERICO and ESPECIAL pass once the length is fine; their characters are
    // not rechecked. tipoCampo is used only for TIPO_FECHA.
    boolean resultado = false;
    //
    if (pCampo.length() == 0 && !requerido) resultado = true;
    else
      if (pCampo.length() == 0 && requerido) {
        // With an empty clave the message omits the field name; otherwise it names the field by
        // its descripcion.
        if (clave.length() == 0)
          Utilerias.setError("Es un dato requerido.");
        else
          Utilerias.setError("Es un dato requerido el campo: " + getDescripcion() + ".");
      }
      else
        if (pCampo.length() > longitudMaxima && tipo != TIPO_FECHA) {
          // When longitudMaxima is 1 the message asks for exactly 1. Otherwise it gives a range
          // whose lower bound is 1 if requerido and 0 if not; for example, maximum 10 and required
          // gives "mayor ó igual a: 1 y menor ó igual a: 10.".
          if (longitudMaxima == 1) Utilerias.setError("La longitud máxima debe ser igual a: " + longitudMaxima + ".");
          else Utilerias.setError("La longitud máxima debe ser mayor ó igual a: " + (requerido ? 1 : 0) + " y menor ó igual a: " + longitudMaxima + ".");
        }
        else
          if (tipo == TIPO_NUMERICO) {
            // Utilerias.validarNumero must pass before numerico.validarRango is consulted. Equal
            // minimum and maximum values produce the "igual a" message instead of a range.
            if (!Utilerias.validarNumero(pCampo)) Utilerias.setError("Debe ser numérico.");
            else
              if (numerico.validarRango(pCampo)) resultado = true;
              else
                if (numerico.getValorMinimo() == numerico.getValorMaximo()) 
                  Utilerias.setError("Debe ser numérico igual a: " + numerico.getValorMinimo());
                else
                  Utilerias.setError("Debe ser numérico mayor ó igual a: " + numerico.getValorMinimo() + " y menor ó igual a: " + numerico.getValorMaximo() + ".");
          }
          else
            if (tipo == TIPO_RFC) {
              // getRFC() must be non-null for TIPO_RFC. Its homoclave flag chooses between the
              // full check and the check without homoclave. The message is read before dispose.
              ValidarRFC validarRFC = new ValidarRFC(pCampo, getRFC().getTipoPersona());
              //
              if (getRFC().getRequiereHomoclave()) resultado = validarRFC.validarRFCCompleto();
              else resultado = validarRFC.validarRFCSinHomoclave();
              //
              if (!resultado) Utilerias.setError(validarRFC.getMensaje());
              //
              validarRFC.dispose();
              validarRFC = null;
            }
            else
              if (tipo == TIPO_CURP) {
                // The validator's message is copied into Utilerias.setError before dispose is
                // called on it.
                ValidarCURP validarCURP = new ValidarCURP(pCampo);
                resultado = validarCURP.validaCURP();
                if (!resultado) Utilerias.setError(validarCURP.getMensaje());
                //
                validarCURP.dispose();
                validarCURP = null;
               } else
                 if (tipo == TIPO_FECHA)
                   resultado = fecha.validarFecha(pCampo, tipoCampo);
                 else resultado = true;
    //
    return resultado;
  }
//////////////////////////////
  public static String getCampoClave(byte pCampo, String pClave) {
    // Any code other than CAMPO_NORMAL, CAMPO_AUXILIAR or CAMPO_CONSTANTE maps to the 'I' prefix.
    return pCampo == CAMPO_NORMAL        ? "" + CAMPO_NORMAL_        + pClave :
    pCampo == CAMPO_AUXILIAR      ? "" + CAMPO_AUXILIAR_      + pClave :
    pCampo == CAMPO_CONSTANTE     ? "" + CAMPO_CONSTANTE_     + pClave : "" + CAMPO_INICIALIZACION_ + pClave;
  }
//////////////////////////////
  public String getCampoClave() { return getCampoClave(campo, clave); }
//////////////////////////////
  public void guardar(JFrame pPropietario, ObjectOutputStream pOOS) throws IOException {
    // Writes the fixed fields in the full constructor's parameter order, then the conditional
    // tails. The helper matching tipo must be non-null. An IOException is printed and then
    // rethrown to the caller.
    try {
      pOOS.writeByte(componente);
      pOOS.writeByte(campo);
      pOOS.writeUTF(clave);
      pOOS.writeUTF(texto);
      pOOS.writeUTF(descripcion);
      pOOS.writeByte(tipo);
      pOOS.writeUTF(especiales);
      pOOS.writeByte(conversion);
      pOOS.writeByte(alineacion);
      pOOS.writeInt(longitudMaxima);
      pOOS.writeBoolean(visible);
      pOOS.writeBoolean(requerido);
      pOOS.writeBoolean(enabled);
      pOOS.writeBoolean(editable);
      pOOS.writeInt(x);
      pOOS.writeInt(y);
      pOOS.writeInt(ancho);
      pOOS.writeInt(alto);
      pOOS.writeByte(marca);
      pOOS.writeUTF(subtotal);
      pOOS.writeBoolean(llave);
      pOOS.writeBoolean(imprimible);
      pOOS.writeUTF(ayudaEnLinea);
      pOOS.writeUTF(reglaNegocio);
      //
      switch(componente) {
        // Only list boxes write the catalog block, and abrir reads it under the same test.
        case COMPONENTE_CAJA_LISTA:
          pOOS.writeUTF(nombreCatalogo);
          pOOS.writeBoolean(catalogoInterno);
          pOOS.writeByte(ordenCatalogo);
          pOOS.writeUTF(campoRelacionado);
          break;
      }
      //
      if (campo == CAMPO_INICIALIZACION) pOOS.writeBoolean(ejecutarMasUnaVez);
      //
      switch(tipo) {
        // The helper for tipo serialises itself after everything else. Other types write nothing
        // more.
        case TIPO_NUMERICO: numerico.guardar(pPropietario, pOOS); break;
        case TIPO_RFC: rfc.guardar(pPropietario, pOOS); break;
        case TIPO_FECHA: fecha.guardar(pPropietario, pOOS); break;
      }
    } catch (IOException ioe) { System.out.println(ioe.getMessage()); throw ioe; }
  }
//////////////////////////////
  public static Propiedades abrir(JFrame pPropietario, ObjectInputStream pOIS) throws IOException {
    // Java evaluates constructor arguments left to right, so the reads consume the stream in the
    // exact order guardar wrote it. For list boxes, the full constructor replaces the stored
    // length with 16.
    Propiedades propiedades = null;
    //
    try {
      //
      propiedades  = new Propiedades(pOIS.readByte(), pOIS.readByte(), pOIS.readUTF(), pOIS.readUTF(), 
                                     pOIS.readUTF(), pOIS.readByte(), pOIS.readUTF(), pOIS.readByte(), pOIS.readByte(), pOIS.readInt(), 
                                     pOIS.readBoolean(), pOIS.readBoolean(), pOIS.readBoolean(), pOIS.readBoolean(),
                                     pOIS.readInt(), pOIS.readInt(), pOIS.readInt(), pOIS.readInt(), pOIS.readByte(), 
                                     pOIS.readUTF(), pOIS.readBoolean(), pOIS.readBoolean(), pOIS.readUTF(), pOIS.readUTF());
      //
      switch(propiedades.componente) {
        // Assigned directly rather than through setters, mirroring guardar's catalog block.
        case COMPONENTE_CAJA_LISTA:
          propiedades.nombreCatalogo = pOIS.readUTF();
          propiedades.catalogoInterno = pOIS.readBoolean();
          propiedades.ordenCatalogo = pOIS.readByte();
          propiedades.campoRelacionado = pOIS.readUTF();
          break;
      }
      //
      
      if (propiedades.campo == CAMPO_INICIALIZACION) propiedades.ejecutarMasUnaVez = pOIS.readBoolean(); 
      //
      switch(propiedades.getTipo()) {
        case Propiedades.TIPO_NUMERICO: 
          // setNumerico already re-derives the length from the loaded Numerico, overriding the
          // stored value; the explicit call repeats that derivation.
          propiedades.setNumerico(Numerico.abrir(pPropietario, pOIS));
          propiedades.setLongitudMaxima();
          break;
        case Propiedades.TIPO_RFC: 
          // Neither setRFC nor setFecha recomputes the length, so RFC and date fields keep the
          // value read from the stream.
          propiedades.setRFC(RFC.abrir(pPropietario, pOIS));
          break;
        case Propiedades.TIPO_FECHA: propiedades.setFecha(Fecha.abrir(pPropietario, pOIS)); break;
      }
    } catch (IOException ioe) { System.out.println(ioe.getMessage()); throw ioe; }
    //
    return propiedades;
  }
//////////////////////////////
  public Object clone() throws CloneNotSupportedException {
    // super.clone copies every field, so the copy would share the helper objects until they are
    // replaced below. Cloning the Numerico through setNumerico also re-derives the copy's length
    // under its current tipo.
    Propiedades propiedades = (Propiedades) super.clone();
    //
    if (propiedades.getRFC() != null) propiedades.setRFC((RFC) propiedades.getRFC().clone());
    if (propiedades.getNumerico() != null) propiedades.setNumerico((Numerico) propiedades.getNumerico().clone());
    if (propiedades.getFecha() != null) propiedades.setFecha((Fecha) propiedades.getFecha().clone());
    //
    return propiedades;
  }
}
