import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.JOptionPane;

import mx.gob.dravotra.sgi.SgiCripto.SgiCertificado;
import mx.gob.dravotra.sgi.SgiCripto.SgiCriptoException;
import mx.gob.dravotra.sgi.SgiCripto.SgiFirma;

public class CAdmDetArch {
	
	private static final String versionHarvest = "drversion = @(#) DISP12421VIE : 20 : CAdmDetArch.java";
	 private String Mensaje = "";
	  private int TipoArchivo = 0;
	  /**
	   * Kind of the last hard failure that Procesa recorded: -1 none, 0 header, 1 detail or
	   * domicile, 2 summary or misplaced summary, 3 empty line, 4 unrecognised first line. Every
	   * helper resets it to -1 on entry, so after a call it reflects only the latest step.
	   * getError exposes it.
	   */
	  private byte NumError = -1;
	  /**
	   * Set to true by validarTipoArchivoRegistro when the first line contains a pipe, and to
	   * false otherwise.
	   */
	  private boolean LongitudVariable = false;
	  
	  /**
	   * Shared numeric validator. validaNumericos installs a fresh Numerico range and required
	   * flag on every call, so the range given here applies only until the first call.
	   */
	  private Propiedades numeros = new Propiedades(Propiedades.COMPONENTE_CAJA_TEXTO, false, false, new Numerico(0L, 99999999999999L));
	  /**
	   * Shared date validator. validaFecha replaces its Fecha rule with the caller's year bounds
	   * and format before each check.
	   */
	  private Propiedades fechas = new Propiedades(Propiedades.COMPONENTE_CAJA_TEXTO, Propiedades.TIPO_FECHA, "", Propiedades.CONVERSION_NINGUNA, 7, false, false);
	  /**
	   * Shared text validator. validaTextos resets type, required flag, conversion, maximum length
	   * and extra characters on every call, so no setting carries over from one column to the
	   * next.
	   */
	  private Propiedades textos = new Propiedades(Propiedades.COMPONENTE_CAJA_TEXTO, Propiedades.TIPO_ALFABETICO, "", Propiedades.CONVERSION_NINGUNA, 572, false, false);
	  /**
	   * Shared RFC validator. validaRfc installs a new RFC rule with the person type and homoclave
	   * flag of each call before validating.
	   */
	  private Propiedades Rfc = new Propiedades(Propiedades.COMPONENTE_CAJA_TEXTO, false, false, false, new RFC(RFC.TIPO_PERSONA_FISICA_MORAL, false));
	  /**
	   * Shared CURP validator, starting with 18 as maximum length and "&Ññ" as extra characters.
	   * validaCurp overwrites the required flag, the length and the characters on each call.
	   */
	  private Propiedades Curp = new Propiedades(Propiedades.COMPONENTE_CAJA_TEXTO, Propiedades.TIPO_CURP, "&Ññ", Propiedades.CONVERSION_NINGUNA, 18, false, false);
	  /**
	   * Fields of the current non-header line. defineTipoDetalle sets it to null first and fills
	   * it only when it can split the line, so null means the record shape could not be
	   * determined. Procesa and every detail, domicile, issuer and summary validator read it.
	   */
	  private String[] detalle = null;
	  private String[] cabecera = null;
	  private long numcabecera = 0L;
	  private long numdetalle = 0L;
	  private long numsumario = 0L;
	  private long numDomicilios = 0L;
	  private long numEmisoras = 0L;
	  /**
	   * Type of the previous accepted record: 1 header, 2 detail, 3 domicile, 4 issuer, 9 summary.
	   * It is static, so all instances share it. Procesa checks it before each record to enforce
	   * the order rules and writes the new type afterwards.
	   */
	  private static int ultimoRegistroTipo = 0;
	  private static int ultimoRegistroDetalle = 0;
	  /**
	   * Product code read from header column 7 of file types 1 and 2; static, so it survives from
	   * one file to the next. Products 19 and 27 change which amounts validarDetallePagoIntereses
	   * requires.
	   */
	  private static int tipoProducto = 0;
	  /**
	   * Caller-supplied values, given through the setters. The header validators compare header
	   * column 3 with ConsecutivoArchivo, column 6 with IdentificadorInstitucion and column 5 with
	   * Ejercicio. ConsecutivoArchivo must hold an integer before a type 1 to 4 header is checked,
	   * because those validators parse it outside any try block.
	   */
	  private String ConsecutivoArchivo = "";
	  private String IdentificadorInstitucion = "";
	  private String Ejercicio = "";
	  /**
	   * Scratch copies of the current record's RFC, CURP, name, address and person type. Each
	   * validator overwrites them, and the domicile validators reuse vRfc and vDomicilio.
	   */
	  private String vRfc = null;
	  private String vCurp = null;
	  private String vNombre = null;
	  private String vDomicilio = null;
	  private String vTipoPersona = null;
	  /**
	   * Structure identifier from detail column 3. It is set only when CParamVal.BuscaClave
	   * accepts the value for "CIdentif.cat", and otherwise stays 0. The value 1 turns on the
	   * fixed-position checks for names and addresses. Domicile validators do not reset it, so
	   * they use the value left by the preceding detail.
	   */
	  private int cveidentificador = 0;
	  /**
	   * RFC of the most recent detail, trimmed. Every domicile validator requires its column 5 to
	   * equal it exactly.
	   */
	  private String RFCcomparar = new String();     
	  /**
	   * Reference or contract number of the most recent InteresesoAfores, Enajenacion or
	   * Sociedades detail, trimmed. Their domicile records must repeat it in column 4.
	   */
	  private String NRNCcomparar = new String();
	  /**
	   * Zero-based index of the column being checked. Messages print col+1, so col 3 appears as
	   * "Columna: 4".
	   */
	  private int col = 0;
	  /**
	   * Result of the running validator. Each one sets it to 0 on entry and returns it unchanged
	   * on early exits, so those exits mean failure.
	   */
	  private int valorRetorno = 0;
	  private static final String CARACTERES_ESPECIALES = "@ ´%#!.$-+&¡()=¿?*Ññ";
	  /**
	   * Path of the certificate file, set through setCertificado. When it is not blank, Procesa
	   * opens the file on every call to refresh calFechVenc.
	   */
	  public String lsCertificado2 = "";
	  String rfcCert;
	  /**
	   * Certificate expiry. It starts as the instant this object was built and changes only when a
	   * certificate path is set. validarEncabezadoPagoIntereses and
	   * validarEncabezadoCreditosHipotecarios reject presentation dates that fall after it.
	   */
	  public Calendar calFechVenc = Calendar.getInstance();
	  /**
	   * Running error count for the file. This class only ever increments it, so a caller that
	   * reuses one instance for several files must account for earlier counts.
	   */
	  public int NumErrores = 0;
	  /**
	   * Snapshot of Mensaje written by setTempMensaje and returned by getTempMensaje.
	   */
	  public String lsMensaje = "";
	  /**
	   * Exercise and section, static so that every instance shares them, set through
	   * setTempEjercicio and setTempSeccion. The section letters tested here are I, A, E, S and H.
	   * validarEncabezadoCH overwrites the exercise with the header's own value.
	   */
	  public static String lsEjercicio = "";
	  public static String lsSeccion = "";


    public boolean Procesa(String plinea, int pnumLinea) {
        /* Variables para validación del certificado*/
        Date fechaVencimiento = null;
        SgiCertificado objCertificado;
        // Path set through setCertificado; an empty or blank path skips the expiry refresh.
        String Certificado = getCertificado();

        // The certificate is reopened and its end of validity read again for every line, not only
        // for the header.
        if (!(Certificado.toString().trim().length() == 0 || Certificado.toString().trim().equals(""))){
            new SgiFirma();
            objCertificado = new SgiCertificado();

                try {
                    // Loads the certificate from the file stream. A missing file or a
                    // certificate-library error shows a dialog and ends the call with false.
                    objCertificado.inicia(1, new FileInputStream(Certificado));
                    // The end-of-validity text is parsed as yyMMddhhmmss in UTC by
                    // formatUtcToLocalDate.
                    fechaVencimiento = formatUtcToLocalDate(objCertificado.getVigenciaFinal());
                } catch (FileNotFoundException fe) {
                     // This return happens before NumError is reset below, so getError still
                     // reports the previous line's code.
                     JOptionPane.showMessageDialog(null, "ERROR " + fe.getMessage() + ": NO FUE POSIBLE LEER EL ARCHIVO QUE CONTIENE EL CERTIFICADO");
                     return false;
                 }//catch
                catch (SgiCriptoException sce){
                        JOptionPane.showMessageDialog(null, "ERROR " + sce.getMensaje() + ": NO FUE POSIBLE LEER EL ARCHIVO QUE CONTIENE EL CERTIFICADO");
                        return false;
                }


            // Only the PagoIntereses and CreditosHipotecarios header checks compare the
            // presentation date with this expiry; the other header types use
            // validarFechaPresentacion instead.
            calFechVenc.setTime(fechaVencimiento);
        }

        NumError = -1;
        // Code 3: a null or empty line. The message is added to whatever the earlier lines left in
        // Mensaje.
        if (plinea == null || plinea.length() == 0){
            Mensaje = Mensaje + "L\u00ednea: " + pnumLinea + "  " + "Sin datos.";
            setTempMensaje(Mensaje);
            NumError = 3;
            return false;
        }
        else{
            if (pnumLinea==1){
                numcabecera = 0;
                numdetalle = 0;
                numsumario = 0;
                //validar que no sea sumario o detalle ...
                TipoArchivo = validarTipoArchivoRegistro(plinea, pnumLinea);
                // Code 4: validarTipoArchivoRegistro, called just above, matched no type and wrote
                // the reason. That same call cleared Mensaje first, so messages from an earlier
                // file are gone at this point.
                if (TipoArchivo == 0){
                    setTempMensaje(Mensaje);
                    NumError = 4;
                    return false;
                }
                else{
                    // Odd types already have cabecera split by pipes from the detection step. Even
                    // types split the fixed-width line here before validating it. A header
                    // validator returns 0 only when cabecera is null, and that ends the call with
                    // code 0.
                    if (TipoArchivo == 1){
                        if (validarEncabezadoPagoIntereses(pnumLinea) == 0){
                            NumError = 0;
                            return false;
                        }
                    }
                    else if (TipoArchivo == 2){
                         // Fixed layout 1 cuts the 604-character line into the nine fields that
                         // validarEncabezadoPagoIntereses reads.
                         cabecera = cargaValoresLongitud(plinea, (byte)1);
                         if (validarEncabezadoPagoIntereses(pnumLinea) == 0){
                            NumError = 0;
                            return false;
                        }
                    }

                    else if (TipoArchivo == 3){
                         if (validarEncabezadoCreditosHipotecarios(pnumLinea) == 0){
                             NumError = 0;
                             return false;
                         }
                    }

                    else if (TipoArchivo == 4){
                        // Layout 2 yields seven fields, and the mortgage header validator reads
                        // the first six.
                        cabecera = cargaValoresLongitud(plinea, (byte)2);
                        if (validarEncabezadoCreditosHipotecarios(pnumLinea) == 0){
                             NumError = 0;
                             return false;
                         }
                    }

                    else if (TipoArchivo == 5){
                        if (validarEncabezadoIA(pnumLinea) == 0){
                            NumError = 0;
                            return false;
                        }
                    }
                    else if (TipoArchivo == 7){
                        if (validarEncabezadoEnjAcc(pnumLinea) == 0){
                            NumError = 0;
                            return false;
                        }
                    }
                    else if (TipoArchivo == 9){
                        if (validarEncabezadoSocInv(pnumLinea) == 0){
                            NumError = 0;
                            return false;
                        }
                    }
                    else if (TipoArchivo == 11){
                        if (validarEncabezadoCH(pnumLinea) == 0){
                            NumError = 0;
                            return false;
                        }
                    }

                    else if (TipoArchivo == 6){
                        // Layout 18 yields eight fields, the same count as the pipe-delimited type
                        // 5 header, so validarEncabezadoIA can read both.
                        cabecera = cargaValoresLongitud(plinea, (byte)18);
                        if (validarEncabezadoIA(pnumLinea) == 0){
                            NumError = 0;
                            return false;
                        }
                    }
                    else if (TipoArchivo == 8){
                        // Layout 19 yields seven fields, matching the seven-column pipe headers of
                        // types 7 and 9.
                        cabecera = cargaValoresLongitud(plinea, (byte)19);
                        if (validarEncabezadoEnjAcc(pnumLinea) == 0){
                            NumError = 0;
                            return false;
                        }
                    }
                    else if (TipoArchivo == 10){
                        cabecera = cargaValoresLongitud(plinea, (byte)19);
                        if (validarEncabezadoSocInv(pnumLinea) == 0){
                            NumError = 0;
                            return false;
                        }
                    }

                    else if (TipoArchivo == 12){
                        // Type 12 reuses layout 2, whose seven fields match the seven-column pipe
                        // header of type 11.
                        cabecera = cargaValoresLongitud(plinea, (byte)2);
                        if (validarEncabezadoCH(pnumLinea) == 0){
                            NumError = 0;
                            return false;
                        }
                    }
                }//else

                // Reached whenever the header validator returned 1, even if it recorded errors.
                // The header then becomes the previous record for the order checks.
                numcabecera += 1;
                ultimoRegistroTipo = 1;
            }

            else{
                // defineTipoDetalle splits the line into detalle. A 0 result only publishes the
                // message; the dispatch below still runs on whatever detalle holds, and it may
                // hold fields whose count matched no known shape.
                if (defineTipoDetalle(plinea, pnumLinea) == 0){
                    setTempMensaje(Mensaje);
                }
                    // Types 1 and 2: the summary has 6 fields when the header exercise is 2007 and
                    // 4 otherwise, a detail has 30 and a domicile 7. Fixed layouts 9, 5, 3 and 7
                    // produce exactly those counts.
                    if (TipoArchivo == 1 || TipoArchivo == 2){
                        // Validation happens only when a field array was produced.
                        if (detalle != null && !detalle.equals(null) && !detalle.equals("null")){
                            if (cabecera[4].toString().equals("2007") && detalle.length == 6){
                                // Order rule: a summary must follow the header or a domicile. A
                                // violation is reported and counted, but the summary is still
                                // validated.
                                if (ultimoRegistroTipo != 3 && ultimoRegistroTipo != 1){
                                    Mensaje = Mensaje + "Linea: " + pnumLinea + " El registro anterior deber\u00eda ser tipo Cabecera o Domicilio.\n";
                                    NumError = 2;
                                    NumErrores = NumErrores + 1;
                                    setTempMensaje(Mensaje);
                                }

                                // checasumario reports a summary with no details before it, or a
                                // second summary, through Mensaje and NumErrores.
                                if (!checasumario(pnumLinea)){
                                    return false;
                                }
                                // A 0 result would mean detalle was null. Code 2 marks a summary
                                // failure.
                                if (validarSumarioPagoIntereses(pnumLinea) == 0){
                                    NumError = 2;
                                    return false;
                                }
                                // With the summary recorded, numsumario is above 0, so every later
                                // detail or domicile gets the "after a SUMARIO" message.
                                ultimoRegistroTipo = 9;
                            }
                            else if (detalle.length == 4 && !cabecera[4].toString().equals("2007")){
                                if (ultimoRegistroTipo != 3 && ultimoRegistroTipo != 1){
                                    Mensaje = Mensaje + "Linea: " + pnumLinea + " El registro anterior deber\u00eda ser tipo Cabecera o Domicilio.\n";
                                    NumError = 2;
                                    NumErrores = NumErrores + 1;
                                    setTempMensaje(Mensaje);
                                }

                                if (!checasumario(pnumLinea)){
                                    return false;
                                }
                                if (validarSumarioPagoIntereses(pnumLinea) == 0){
                                    NumError = 2;
                                    return false;
                                }
                                ultimoRegistroTipo = 9;
                            }
                            else{
                                // A summary was already accepted when numsumario is above 0, so
                                // details and domiciles are refused.
                                if (numsumario == 0){
                                    if (detalle.length == 30){
                                        // A detail must follow the header or a domicile. A detail
                                        // directly after another detail, with no domicile between
                                        // them, is reported.
                                        if (ultimoRegistroTipo != 3 && ultimoRegistroTipo != 1){
                                            Mensaje = Mensaje + "Linea: " + pnumLinea + " El registro anterior deber\u00eda ser tipo Cabecera o Domicilio.\n";
                                            NumErrores = NumErrores + 1;
                                            setTempMensaje(Mensaje);
                                        }

                                        // Code 1 marks a detail failure. The validator returns 0
                                        // only for a null detalle, which cannot happen inside this
                                        // block.
                                        if (validarDetallePagoIntereses(pnumLinea) == 0){
                                            NumError = 1;
                                            return false;
                                        }
                                        ultimoRegistroTipo = 2;
                                    }
                                    else if(detalle.length == 7){
                                        // A domicile must follow its detail or another domicile.
                                        if (ultimoRegistroTipo != 2 && ultimoRegistroTipo != 3){
                                            Mensaje = Mensaje + "Linea: " + pnumLinea + " El registro anterior deber\u00eda ser tipo Detalle o Domicilio.\n";
                                            NumErrores = NumErrores + 1;
                                            setTempMensaje(Mensaje);
                                        }

                                        if (validarDetalleDomicilioInteres(pnumLinea) == 0){
                                            NumError = 1;
                                            return false;
                                        }
                                        ultimoRegistroTipo = 3;
                                    }
                                }
                                else{
                                        Mensaje = Mensaje + "\nL\u00ednea: " + pnumLinea + "  " + "No se puede aceptar un DETALLE despu\u00e9s de un SUMARIO.\n";
                                        NumErrores = NumErrores + 1;
                                        setTempMensaje(Mensaje);
                                }//else
                            }
                        }
                        else{
                            // No fields were produced. defineTipoDetalle already explained why, so
                            // only the count grows here.
                            NumErrores = NumErrores + 1;
                            setTempMensaje(Mensaje);
                        }
                    }

                    else if (TipoArchivo == 3 || TipoArchivo == 4){
                        // Types 3 and 4: only headers of exercise 2007 get per-line checks. The
                        // record order is not tracked for these types.
                        if (cabecera[4].toString().trim().equals("2007")){
                            if (detalle != null && !detalle.equals(null) && !detalle.equals("null")){

                                if (detalle.length == 6){

                                    if (!checasumario(pnumLinea)){
                                        return false;
                                    }

                                    // For a 6-field summary under a 2007 header,
                                    // validarSumarioCreditosHipotecarios also checks the
                                    // declaration type and date columns.
                                    if (validarSumarioCreditosHipotecarios(pnumLinea) == 0){
                                        NumError = 2;
                                        return false;
                                    }
                                }
                                else if(detalle.length == 20 && cabecera[4].toString().trim().equals("2007")){

                                    // The 20-field detail goes to
                                    // validarDetalleCreditosHipotecariosTipo2, which reports every
                                    // problem on the line instead of stopping at the first.
                                    if (validarDetalleCreditosHipotecariosTipo2(pnumLinea) == 0){
                                        NumError = 1;
                                        return false;
                                    }
                                }
                                else{
                                    // Under a 2007 header, any count other than 6 or 20 is
                                    // reported here together with the actual count.
                                    Mensaje = Mensaje + "L\u00ednea: " + pnumLinea + "  La longitud del registro es inv\u00e1lida para un ejercicio " + cabecera[4].toString().trim() + ". (" + detalle.length  + ")\n";
                                    NumErrores = NumErrores + 1;
                                    setTempMensaje(Mensaje);
                                }
                            }
                            else{
                                NumErrores = NumErrores + 1;
                                setTempMensaje(Mensaje);
                            }

                        }
                        else{
                            // Headers of other exercises leave their lines unchecked and set both
                            // counters to 1.
                            setTempMensaje(Mensaje);
                            numsumario = 1;
                            numdetalle = 1;
                        }
                    }

                    // Types 5 and 6: 6 fields for a summary, 30 for a detail, 7 for a domicile.
                    // Fixed layouts 9, 10 and 11 give exactly those counts.
                    if (TipoArchivo == 5 || TipoArchivo == 6){
                            if (detalle != null && !detalle.equals(null) && !detalle.equals("null")){
                                if (detalle.length == 6){
                                    // A summary must follow the header or a domicile; the
                                    // violation is counted and the summary is still checked.
                                    if (ultimoRegistroTipo != 3 && ultimoRegistroTipo != 1){
                                        Mensaje = Mensaje + "Linea: " + pnumLinea + " El registro anterior deber\u00eda ser tipo Cabecera o Domicilio.\n";
                                        NumError = 2;
                                        NumErrores = NumErrores + 1;
                                        setTempMensaje(Mensaje);

                                    }

                                    if (!checasumario(pnumLinea)){
                                        return false;
                                    }

                                    if (validarSumarioInteresesoAfores(pnumLinea) == 0){
                                        NumError = 2;
                                        return false;
                                    }
                                    ultimoRegistroTipo = 9;
                                }
                                    else{
                                        if (numsumario == 0){
                                            // An InteresesoAfores detail may follow the header or
                                            // a domicile, but not another detail.
                                            if (detalle.length == 30){
                                                if (ultimoRegistroTipo != 3 && ultimoRegistroTipo != 1){
                                                    Mensaje = Mensaje + "Linea: " + pnumLinea + " El registro anterior deber\u00eda ser tipo Cabecera o Domicilio.\n";
                                                    NumErrores = NumErrores + 1;
                                                    setTempMensaje(Mensaje);
                                                }

                                                if (validarDetalleInteresesoAfores(pnumLinea) == 0){
                                                    NumError = 1;
                                                    return false;
                                                }
                                                ultimoRegistroTipo = 2;
                                            }

                                            else if(detalle.length == 7){
                                                // A domicile must come after its detail or after
                                                // another domicile.
                                                if (ultimoRegistroTipo != 2 && ultimoRegistroTipo != 3){
                                                    Mensaje = Mensaje + "Linea: " + pnumLinea + " El registro anterior deber\u00eda ser tipo Detalle o Domicilio.\n";
                                                    NumErrores = NumErrores + 1;
                                                    setTempMensaje(Mensaje);
                                                }

                                                if (validarDetalleDomicilioInteresesoAfores(pnumLinea) == 0){
                                                    NumError = 1;
                                                    return false;
                                                }
                                                ultimoRegistroTipo = 3;
                                            }
                                            else{
                                                // Any other field count is reported as a record of
                                                // unknown type.
                                                Mensaje = Mensaje + "Linea: " + pnumLinea + " No fue posible determinar el tipo de Registro.\n";
                                                NumErrores = NumErrores + 1;
                                                setTempMensaje(Mensaje);
                                            }
                                        }
                                        else{
                                                Mensaje = Mensaje + "\nL\u00ednea: " + pnumLinea + "  " + "No se puede aceptar un DETALLE despu\u00e9s de un SUMARIO.\n";
                                                NumErrores = NumErrores + 1;
                                                setTempMensaje(Mensaje);
                                        }//else
                                    }
                        }
                        else{
                            NumErrores = NumErrores + 1;
                            setTempMensaje(Mensaje);
                        }
                    }

                    // Types 7 and 8 also test the first field, because the summary and the
                    // domicile both have 7 fields: "9" marks a summary and "3" a domicile. Details
                    // have 9 fields and issuer records 11 or 6. In pipe files the first field is
                    // compared untrimmed.
                    if (TipoArchivo == 7 || TipoArchivo == 8){
                        if (detalle != null && !detalle.equals(null) && !detalle.equals("null")){
                            if (detalle.length == 7 && detalle[0].equals("9")){
                                // A share-sale summary may follow the header, a domicile or an
                                // issuer record.
                                if (ultimoRegistroTipo != 3 && ultimoRegistroTipo != 1 && ultimoRegistroTipo != 4){
                                    Mensaje = Mensaje + "Linea: " + pnumLinea + " El registro anterior deber\u00eda ser tipo Cabecera, Domicilio \u00f3 Emisora.\n";
                                    NumError = 2;
                                    NumErrores = NumErrores + 1;
                                    setTempMensaje(Mensaje);

                                }

                                if (!checasumario(pnumLinea)){
                                    return false;
                                }

                                if (validarSumarioEnajenacion(pnumLinea) == 0){
                                    NumError = 2;
                                    return false;
                                }
                                ultimoRegistroTipo = 9;
                            }
                            else{
                                if (numsumario == 0){
                                    if (detalle.length == 9){
                                        // A share-sale detail may follow the header, a domicile or
                                        // an issuer record, not another detail.
                                        if (ultimoRegistroTipo != 3 && ultimoRegistroTipo != 1 && ultimoRegistroTipo != 4){
                                            Mensaje = Mensaje + "Linea: " + pnumLinea + " El registro anterior deber\u00eda ser tipo Cabecera, Domicilio \u00f3 Emisora.\n";
                                            NumErrores = NumErrores + 1;
                                            setTempMensaje(Mensaje);
                                        }

                                        if (validarDetalleEnajenacion(pnumLinea) == 0){
                                            NumError = 1;
                                            return false;
                                        }
                                        ultimoRegistroTipo = 2;
                                    }
                                    else if (detalle.length == 7 && detalle[0].equals("3")){
                                        // A domicile may follow a detail, another domicile or an
                                        // issuer record.
                                        if (ultimoRegistroTipo != 2 && ultimoRegistroTipo != 3 && ultimoRegistroTipo != 4){
                                            Mensaje = Mensaje + "Linea: " + pnumLinea + " El registro anterior deber\u00eda ser tipo Detalle, Domicilio \u00f3 Emisora.\n";
                                            NumErrores = NumErrores + 1;
                                            setTempMensaje(Mensaje);
                                        }

                                        if (validarDetalleDomicilioEnajenacion(pnumLinea) == 0){
                                            NumError = 1;
                                            return false;
                                        }
                                        ultimoRegistroTipo = 3;
                                    }
                                    else if (detalle.length == 11 || detalle.length == 6){
                                        if (ultimoRegistroTipo != 2 && ultimoRegistroTipo != 3 && ultimoRegistroTipo != 4){
                                            Mensaje = Mensaje + "Linea: " + pnumLinea + " El registro anterior deber\u00eda ser tipo Detalle, Domicilio \u00f3 Emisora.\n";
                                            NumErrores = NumErrores + 1;
                                            setTempMensaje(Mensaje);
                                        }

                                        if (validarDetalleEmisorasEnajenacion(pnumLinea) == 0){
                                            NumError = 1;
                                            return false;
                                        }
                                        // ultimoRegistroDetalle still holds the parent detail's
                                        // line, so several issuer records can follow one detail
                                        // and all of them must point to it.
                                        ultimoRegistroTipo = 4;
                                    }
                                    else{
                                        Mensaje = Mensaje + "Linea: " + pnumLinea + " No fue posible determinar el tipo de Registro.\n";
                                        NumErrores = NumErrores + 1;
                                        setTempMensaje(Mensaje);
                                    }
                                }
                                else{
                                        Mensaje = Mensaje + "\nL\u00ednea: " + pnumLinea + "  " + "No se puede aceptar un DETALLE despu\u00e9s de un SUMARIO.\n";
                                        NumErrores = NumErrores + 1;
                                        setTempMensaje(Mensaje);
                                }//else
                            }
                        }
                        else{
                            NumErrores = NumErrores + 1;
                            setTempMensaje(Mensaje);
                        }
                    }

                    // Types 9 and 10: 6 fields for a summary, 21 for a detail, 7 for a domicile.
                    // Fixed layouts 9, 15 and 11 give exactly those counts.
                    if (TipoArchivo == 9 || TipoArchivo == 10){
                        if (detalle != null && !detalle.equals(null) && !detalle.equals("null")){

                            if (detalle.length == 6){
                                if (ultimoRegistroTipo != 3 && ultimoRegistroTipo != 1){
                                    Mensaje = Mensaje + "Linea: " + pnumLinea + " El registro anterior deber\u00eda ser tipo Cabecera o Domicilio.\n";
                                    NumError = 2;
                                    NumErrores = NumErrores + 1;
                                    setTempMensaje(Mensaje);
                                }

                                if (!checasumario(pnumLinea)){
                                    return false;
                                }

                                if (validarSumarioSociedades(pnumLinea) == 0){
                                    NumError = 2;
                                    return false;
                                }
                                ultimoRegistroTipo = 9;
                            }

                            else{
                                if (numsumario == 0){
                                    // An investment-company detail may follow the header or a
                                    // domicile.
                                    if (detalle.length == 21){
                                        if (ultimoRegistroTipo != 3 && ultimoRegistroTipo != 1){
                                            Mensaje = Mensaje + "Linea: " + pnumLinea + " El registro anterior deber\u00eda ser tipo Cabecera o Domicilio.\n";
                                            NumErrores = NumErrores + 1;
                                            setTempMensaje(Mensaje);
                                        }

                                        if (validarDetalleSociedades(pnumLinea) == 0){
                                            NumError = 1;
                                            return false;
                                        }
                                        ultimoRegistroTipo = 2;
                                    }

                                    else if(detalle.length == 7){
                                        // A domicile must follow its detail or another domicile.
                                        if (ultimoRegistroTipo != 2 && ultimoRegistroTipo != 3){
                                            Mensaje = Mensaje + "Linea: " + pnumLinea + " El registro anterior deber\u00eda ser tipo Detalle o Domicilio.\n";
                                            NumErrores = NumErrores + 1;
                                            setTempMensaje(Mensaje);
                                        }

                                        if (validarDetalleDomicilioSociedades(pnumLinea) == 0){
                                            NumError = 1;
                                            return false;
                                        }
                                        ultimoRegistroTipo = 3;
                                    }
                                    else{
                                        Mensaje = Mensaje + "Linea: " + pnumLinea + " No fue posible determinar el tipo de Registro.\n";
                                        NumErrores = NumErrores + 1;
                                        setTempMensaje(Mensaje);
                                    }
                                }
                                else{
                                        Mensaje = Mensaje + "\nL\u00ednea: " + pnumLinea + "  " + "No se puede aceptar un DETALLE despu\u00e9s de un SUMARIO.\n";
                                        NumErrores = NumErrores + 1;
                                        setTempMensaje(Mensaje);
                                }//else
                            }
                        }
                        else{
                            NumErrores = NumErrores + 1;
                            setTempMensaje(Mensaje);
                        }
                    }

                    // Types 11 and 12 have no domicile record. A summary may follow the header or
                    // a detail, and a detail may follow the header or another detail.
                    if (TipoArchivo == 11 || TipoArchivo == 12){
                        if (detalle != null && !detalle.equals(null) && !detalle.equals("null")){
                            if (detalle.length == 6){
                                if (ultimoRegistroTipo != 1 && ultimoRegistroTipo != 2){
                                    Mensaje = Mensaje + "Linea: " + pnumLinea + " El registro anterior deber\u00eda ser tipo Cabecera o Detalle.\n";
                                    NumError = 2;
                                    NumErrores = NumErrores + 1;
                                    setTempMensaje(Mensaje);
                                }

                                if (!checasumario(pnumLinea)){
                                    return false;
                                }

                                if (validarSumarioHipotecarios(pnumLinea) == 0){
                                    NumError = 2;
                                    return false;
                                }
                                ultimoRegistroTipo = 9;
                            }

                            else{
                                if (numsumario == 0){
                                    // The detail length depends on the static exercise: 22 fields
                                    // from 2016 on, 19 before.
                                    if (esDetalleHipotecario()){
                                        if (ultimoRegistroTipo != 2 && ultimoRegistroTipo != 1){
                                            Mensaje = Mensaje + "Linea: " + pnumLinea + " El registro anterior deber\u00eda ser tipo Cabecera o Detalle.\n";
                                            NumErrores = NumErrores + 1;
                                            setTempMensaje(Mensaje);
                                        }

                                        if (validarDetalleHipotecarios(pnumLinea) == 0){
                                            NumError = 1;
                                            return false;
                                        }
                                        ultimoRegistroTipo = 2;
                                    }
                                    else{
                                        Mensaje = Mensaje + "Linea: " + pnumLinea + " No fue posible determinar el tipo de Registro.\n";
                                        NumErrores = NumErrores + 1;
                                        setTempMensaje(Mensaje);
                                    }
                                }
                                else{
                                        Mensaje = Mensaje + "\nL\u00ednea: " + pnumLinea + "  " + "No se puede aceptar un DETALLE despu\u00e9s de un SUMARIO.\n";
                                        NumErrores = NumErrores + 1;
                                        setTempMensaje(Mensaje);
                                }//else
                            }
                        }
                        else{
                            NumErrores = NumErrores + 1;
                            setTempMensaje(Mensaje);
                        }
                    }
            }//else.
        }
        // True does not mean the line was clean; errors found on it are only in NumErrores and
        // Mensaje.
        return true;
    }



	/**
	 * Checks where the summary sits. At least one detail must have been counted, and no earlier
	 * summary may have been accepted; both problems can be reported for the same line. Each
	 * problem sets NumError to 2 and adds one to NumErrores. It returns true in every case, so
	 * Procesa always goes on to the summary validator.
	 */
	private boolean checasumario(int pnumLinea){

		NumError=-1 ;
		// Checa que haya detalle
		if (numdetalle==0){
			Mensaje+="Línea: "+pnumLinea+"  "+"No se puede aceptar un sumario sin detalle.\n";
			NumError=2;
			NumErrores++;
		}

		// Checa que solo haya un sumario
		if (numsumario>=1){
			Mensaje+="Línea: "+pnumLinea+"  "+"No se puede aceptar más de un sumario.\n";
			NumError=2;
			NumErrores++;
		}

		return true;
	}

	//Metodo: validarTipoArchivoRegistro 
	//Descripción: Este valida a que tipo de archivo pertenece
	private int validarTipoArchivoRegistro(String primerRegistro,int pnumLinea)
	{
		// valorRetorno 0 stands for "no type matched" and is what the early return for a line
		// without a final pipe gives.
		valorRetorno=0;

		Mensaje="";
		NumError=-1 ;
		LongitudVariable=false;
		
		//Longitud Variable Con | 
		if (primerRegistro.indexOf("|")>-1){
		// Si esto se cumple, tiene el formato correcto
		//DETECCION del FORMATO
			if (!validaCaracterSeparacion(primerRegistro,pnumLinea)) return valorRetorno;
	
			// The header is split by pipes; the final pipe adds no empty field, so "1|2|3|" yields
			// three fields.
			cabecera=cargaValores(primerRegistro,"|");

			LongitudVariable=true; // Se detectó formato con pipe (|)
			// The exercise and section come from the static values set by the caller, not from the
			// line itself.
			String AuxEjercicio = getTempEjercicio();
			String AuxSeccion = getTempSeccion();
			// When CAdminArchivos.ValidaEjercicio accepts the exercise with argument "2", the
			// section letter decides the type and its column count. Otherwise only the older 9-
			// and 6-column headers are recognised.
			if(CAdminArchivos.ValidaEjercicio(AuxEjercicio,"2"))
			{				
				if(AuxSeccion.equals("I") || AuxSeccion.equals("A"))
				{
					// Interest and Afores files share one eight-column header, type 5. The message
					// names whichever of the two sections was given.
					if (cabecera.length==8){ 
						valorRetorno=5;
					}else 
					{
						if(AuxSeccion.equals("I"))
							Mensaje+="Línea: "+pnumLinea+" El número de columnas es inválida en la cabecera para un archivo de Intereses (Ejercicio "+Utilerias.ejercicioSecundarioString()+"). ("+cabecera.length+")\n";
						if(AuxSeccion.equals("A"))
							Mensaje+="Línea: "+pnumLinea+" El número de columnas es inválida en la cabecera para un archivo de Afores (Ejercicio "+Utilerias.ejercicioSecundarioString()+"). ("+cabecera.length+")\n";
					}
				}else if(AuxSeccion.equals("E")){
					// Share-sale header (section E): seven columns give type 7.
					if (cabecera.length==7){
						valorRetorno=7; //Archivo de enajenación de acciones con longitud variable
					}else{
						Mensaje+="Línea: "+pnumLinea+" El número de columnas es inválida en la cabecera para un archivo de Enajenación de Acciones (Ejercicio "+Utilerias.ejercicioSecundarioString()+"). ("+cabecera.length+")\n";
					}
				}else if(AuxSeccion.equals("S")){
					// Investment-company header (section S): seven columns give type 9.
					if (cabecera.length==7){
						valorRetorno=9; //Archivo de Sociedades de Inversión con longitud variable
					}else{
						Mensaje+="Línea: "+pnumLinea+" El número de columnas es inválida en la cabecera para un archivo de Sociedades de Inversión (Ejercicio "+Utilerias.ejercicioSecundarioString()+"). ("+cabecera.length+")\n";
					}
				}else if(AuxSeccion.equals("H")){
					// Mortgage header (section H): seven columns give type 11.
					if (cabecera.length==7){
						valorRetorno=11; //Archivo de Créditos Hipotecarios con longitud variable
					}else{
						Mensaje+="Línea: "+pnumLinea+" El número de columnas es inválida en la cabecera para un archivo de Créditos Hipotecarios (Ejercicio "+Utilerias.ejercicioSecundarioString()+"). ("+cabecera.length+")\n";
					}
				}else{
					// Any other section letter gets a column-count message, and the type stays 0.
					Mensaje+="Línea: "+pnumLinea+" El número de columnas es inválida (Ejercicio "+Utilerias.ejercicioSecundarioString()+"). ("+cabecera.length+")\n";
				}
			}else if (cabecera.length==9){ 
						// Older pipe layout: nine columns give type 1 and six give type 3.
						valorRetorno=1; //Registro de detalle
			}else if (cabecera.length==6){
				valorRetorno=3;  //Registro de sumario
			}else{
				Mensaje+="Línea: "+pnumLinea+"  "+"El número de columnas es inválida. ("+cabecera.length+")\n";
			}
		}else{
	// Longitud fija
			String AuxEjercicio = getTempEjercicio();
			String AuxSeccion = getTempSeccion();
			if(CAdminArchivos.ValidaEjercicio(AuxEjercicio,"2"))
			{				
				if(AuxSeccion.equals("I") || AuxSeccion.equals("A"))
				{
					if (primerRegistro.length()==604) {
						valorRetorno=6;
					}else 
					{
						if(AuxSeccion.equals("I"))
							Mensaje+="Línea: "+pnumLinea+" El número de columnas es inválida en la cabecera para un archivo de Intereses con Longitud Fija (Ejercicio "+Utilerias.ejercicioSecundarioString()+"). ("+primerRegistro.length()+")\n";
						if(AuxSeccion.equals("A"))
							Mensaje+="Línea: "+pnumLinea+" El número de columnas es inválida en la cabecera para un archivo de Afores con Longitud Fija (Ejercicio "+Utilerias.ejercicioSecundarioString()+"). ("+primerRegistro.length()+")\n";
					}
				}else if(AuxSeccion.equals("E")){
					if (primerRegistro.length()==604){
						valorRetorno=8; //Archivo de enajenación de acciones (fija)
					}else{
						Mensaje+="Línea: "+pnumLinea+" El número de columnas es inválida en la cabecera para un archivo de Enajenación de Acciones con Longitud Fija (Ejercicio "+Utilerias.ejercicioSecundarioString()+"). ("+primerRegistro.length()+")\n";
					}
				}else if(AuxSeccion.equals("S")){
					if (primerRegistro.length()==604){
						valorRetorno=10; //Archivo de Sociedades de inversión (fija)
					}else{
						Mensaje+="Línea: "+pnumLinea+" El número de columnas es inválida en la cabecera para un archivo de Sociedades de Inversión con Longitud Fija (Ejercicio "+Utilerias.ejercicioSecundarioString()+"). ("+primerRegistro.length()+")\n";
					}
				}else if(AuxSeccion.equals("H")){
					if (primerRegistro.length()==604){
						valorRetorno=12; //Archivo de Créditos Hipotecarios (Fija)
					}else{
						Mensaje+="Línea: "+pnumLinea+" El número de columnas es inválida en para un archivo de Creditos Hipotecarios con Longitud Fija (Ejercicio "+Utilerias.ejercicioSecundarioString()+"). ("+primerRegistro.length()+")\n";
					}
				}else{
					Mensaje+="Línea: "+pnumLinea+" El número de columnas es inválida para un Ejercicio 2008/2009. ("+primerRegistro.length()+")\n";
				}
			}else if(primerRegistro.length()==604){ //Longitud Fija
						// Older fixed-width layout: 604 characters give type 2 and 36 give type 4.
						valorRetorno=2; //Registro de detalle
			}else if(primerRegistro.length()==36 ){
				valorRetorno=4;  //Registro de sumario
			}else{
				Mensaje+="Línea: "+pnumLinea+"  "+"La longitud es inválida. ("+primerRegistro.length()+")";
			}
		}
		return valorRetorno;		
	}


/**************************************************************************************************************************************************************************************
 *  Nombre      : defineTipoDetalle
 *  Return      : 1 si el registro es válido, 0 en caso contrario
 *  Parámetros  : pValor, pnumLinea
 *  Descripcion : Verifica que el tipo de registro sea correcto y que la cantidad de columnas sea correcto
 **************************************************************************************************************************************************************************************/
	private int defineTipoDetalle(String pValor, int pnumLinea){
		// Returns 1 when the line could be split into a known record shape and 0 otherwise. The
		// fields stay in detalle for Procesa, which decides the record kind from their count.
		valorRetorno = 0;
		// Cleared first, so the final null test can tell whether any branch filled it.
		detalle = null;
		NumError = -1;

		/***************************************** Archivo delimitado por '|' *********************************************************/
		if(TipoArchivo==1){
			// Pipe lines must end with a pipe; otherwise no fields are produced and the null test
			// at the end adds its message.
			if(!validaCaracterSeparacion(pValor, pnumLinea))
				return valorRetorno;
			detalle = cargaValores(pValor,"|");
		    // Type 1 shapes: 30 for a detail and 7 for a domicile, in any exercise. A summary has
		    // 4 fields when header column 5 is not 2007, and 6 when it is.
		    if(detalle.length==30){
		    	valorRetorno = 1;
		    }else if(detalle.length==7)
		    	valorRetorno = 1;
		    else if(detalle.length==4 && !cabecera[4].toString().equals("2007"))
		    	valorRetorno = 1;
		    else if(detalle.length==6 && cabecera[4].toString().equals("2007"))
		    	valorRetorno = 1;

		    else	{
		    	Mensaje+="Línea: "+pnumLinea+"  "+"El número de columnas es inválida. ("+detalle.length+")\n";
		    }
		}
		/*********************************** Archivo de longitud fija ******************************************************/
		else if(TipoArchivo==2){
			// Type 2 lines must be 604 characters, and the first character picks the layout. "2"
			// gives layout 3 (30 fields) and "3" gives layout 7 (7 fields). "9" gives layout 9 (6
			// fields) for 2007, or layout 5 (4 fields) otherwise.
			if(pValor.length()==604)
			{
				if(pValor.substring(0,1).equals("2"))//Registro 002
				{
					detalle = cargaValoresLongitud(pValor, (byte) 3);
					valorRetorno = 1;
				}
				else if(pValor.substring(0,1).equals("3"))//Registro 003
				{
					detalle = cargaValoresLongitud(pValor, (byte) 7);
					valorRetorno = 1;
				}
				else if(pValor.substring(0,1).equals("9"))//Registro 009
				{
					if(cabecera[4].toString().equals("2007")){
						detalle = cargaValoresLongitud(pValor, (byte) 9);
						valorRetorno = 1;
					}
					else{
						detalle = cargaValoresLongitud(pValor, (byte) 5);
						valorRetorno = 1;
					}
				}
				else
					Mensaje+="\nLínea: "+pnumLinea+"  "+"No fue posible determinar el tipo de registro, primer campo inválido. ("+pValor.substring(0,1)+")\n";
			}
			else
				Mensaje+="\nLínea: "+pnumLinea+"  "+"La longitud es inválida. ("+pValor.length()+")\n";
		}

		/*********************************** Archivo delimitado por '|' *******************************************/
		else if(TipoArchivo==3)
		{
			if(!validaCaracterSeparacion(pValor, pnumLinea))
				return valorRetorno;

			detalle = cargaValores(pValor,"|");

			// Together with the next test, this accepts any 20-column line whatever exercise the
			// header gives.
			if(detalle.length==20 && !cabecera[4].toString().equals("2007") && !cabecera[4].toString().equals("2006") && !cabecera[4].toString().equals("2007"))
				valorRetorno = 1;

			else if(detalle.length==20 && (cabecera[4].toString().equals("2007") || cabecera[4].toString().equals("2006") || cabecera[4].toString().equals("2007")))
				valorRetorno = 1;

		    else if(detalle.length==3 && !cabecera[4].toString().equals("2007"))
		    	valorRetorno = 1;

		    else if(detalle.length==6 && cabecera[4].toString().equals("2007"))
		    	valorRetorno = 1;

		    else if(detalle.length!=6 && cabecera[4].toString().equals("2007"))
		    {
		    	// Under a 2007 header, every count other than 6 or 20 lands here with a message
		    	// naming 2007.
		    	Mensaje+="Línea: "+pnumLinea+"  "+"El número de columnas es inválida para un Registro 2007. ("+detalle.length+")\n";
		    }

		    else{
		    	Mensaje+="Línea: "+pnumLinea+"  "+"El número de columnas es inválida. ("+detalle.length+")\n";
		    }
		}
		/*********************************** Archivo de longitud fija ******************************************************/
		else if(TipoArchivo==4){
			// Type 4 shapes by length. 680 characters is a 20-field detail (layout 4), and 604 is
			// a 6-field summary (layout 8) when the header exercise is 2007. 17 characters gives a
			// 3-field record (layout 6).
			if(pValor.length()==680){
				detalle = cargaValoresLongitud(pValor, (byte) 4);
				valorRetorno = 1;
			}
			else if (cabecera[4].equals("2007") && pValor.length()==604){
				detalle = cargaValoresLongitud(pValor, (byte) 8);
				valorRetorno = 1;

			}
			else if(pValor.length()==17){
				detalle = cargaValoresLongitud(pValor, (byte) 6);
				valorRetorno = 1;
			}
			else
				Mensaje+="Línea: "+pnumLinea+"  "+"La longitud es inválida. ("+pValor.length()+")\n";
		}
		/*********************************** Intereses y Afores ******************************************************/
		else if(TipoArchivo==5)
		{
			if(!validaCaracterSeparacion(pValor, pnumLinea))
				return valorRetorno;

		    detalle = cargaValores(pValor,"|");
		    String AuxSeccion = getTempSeccion();

		    if((detalle.length==30 || detalle.length==7 || detalle.length==6) && (AuxSeccion.equals("I") || AuxSeccion.equals("A"))){
		    	valorRetorno = 1;
		    }
		    else
		    {
		    	if(AuxSeccion.equals("I"))
		    		Mensaje+="Línea: "+pnumLinea+" La longitud del detalle es inválida para un archivo de Intereses. ("+detalle.length+")\n";
		    	if(AuxSeccion.equals("A"))
		    		Mensaje+="Línea: "+pnumLinea+" La longitud del detalle es inválida para un archivo de Afores. ("+detalle.length+")\n";
		    }
		}
		/*********************************** Operaciones de Enajenación de Acciones ******************************************************/
	    else if(TipoArchivo==7)
	    {

	    	if(!validaCaracterSeparacion(pValor, pnumLinea))
				return valorRetorno;

	    	detalle = cargaValores(pValor,"|");
	    	String AuxSeccion = getTempSeccion();

	    	// Type 7 accepts 11, 9, 7 or 6 fields under section E. Procesa later uses the first
	    	// field to tell the 7-field summary from the 7-field domicile.
	    	if((detalle.length == 11 || (detalle.length == 9) || detalle.length == 7 || detalle.length == 6) && AuxSeccion.equals("E"))
	    		valorRetorno = 1;
	    	else
	    	{
	    		Mensaje+="Línea: "+pnumLinea+" La longitud del detalle es inválida para un archivo de Enajenación de Acciones. ("+detalle.length+")\n";
	    	}
	    }

	    /*********************************** Sociedades de Inversion ******************************************************/
		else if(TipoArchivo==9)
		{
			if(!validaCaracterSeparacion(pValor, pnumLinea))
				return valorRetorno;
		    detalle = cargaValores(pValor,"|");
		    String AuxSeccion = getTempSeccion();

		    // Type 9 accepts 21, 7 or 6 fields under section S.
		    if((detalle.length==21 || detalle.length==7 || detalle.length==6) && (AuxSeccion.equals("S"))){
		    	valorRetorno = 1;
		    }
		    else
		    {
		    	Mensaje+="Línea: "+pnumLinea+" La longitud del detalle es inválida para un archivo de Sociedades de Inversión. ("+detalle.length+")\n";
		    }

		}
	    /*********************************** Creditos Hipotecarios ******************************************************/
	    else if(TipoArchivo==11)
	    {

	    	if(!validaCaracterSeparacion(pValor, pnumLinea))
				return valorRetorno;

	    	detalle = cargaValores(pValor,"|");
	    	String AuxSeccion = getTempSeccion();

	    	// From exercise 2016 a mortgage detail has 22 fields, before that 19; the summary has
	    	// 6 in both cases. The static exercise must be digits, because Integer.parseInt would
	    	// otherwise throw out of Procesa.
	    	if ( Integer.parseInt(getTempEjercicio()) >= 2016 ){
	    		if((detalle.length ==  22 || (detalle.length == 6)) && AuxSeccion.equals("H"))
	    			valorRetorno = 1;
	    		else
	    		{
	    			Mensaje+="\nLínea: "+pnumLinea+" La longitud del detalle es inválida para un archivo de Créditos Hipotecarios. ("+detalle.length+")\n";
	    		}
	    	} else {
	    		if((detalle.length ==  19 || (detalle.length == 6)) && AuxSeccion.equals("H"))
	    			valorRetorno = 1;
	    		else
	    		{
	    			Mensaje+="\nLínea: "+pnumLinea+" La longitud del detalle es inválida para un archivo de Créditos Hipotecarios. ("+detalle.length+")\n";
	    		}
	    	}

	    }
		/*********************************** Intereses o Afores de longitud fija ******************************************************/
		else if(TipoArchivo==6)
		{
			String AuxSeccion = getTempSeccion();//Afores o Intereses

			// Type 6 takes 604-character lines only. The first character "2", "3" or "9" picks
			// layout 10, 11 or 9, giving 30, 7 or 6 fields, and the section must be A or I.
			if(pValor.length()==604)
			{
				if(pValor.substring(0,1).equals("2") && (AuxSeccion.equals("A") || AuxSeccion.equals("I")))//Registro 002
				{
					detalle = cargaValoresLongitud(pValor, (byte) 10);

					valorRetorno = 1;
				}
				else if(pValor.substring(0,1).equals("3") && (AuxSeccion.equals("A") || AuxSeccion.equals("I")))//Registro 003
				{
					detalle = cargaValoresLongitud(pValor, (byte) 11);
					valorRetorno = 1;
				}
				else if(pValor.substring(0,1).equals("9") && (AuxSeccion.equals("A") || AuxSeccion.equals("I")))//Registro 009
				{
					detalle = cargaValoresLongitud(pValor, (byte) 9);
					valorRetorno = 1;
				}
				else
					Mensaje+="\nLínea: "+pnumLinea+"  "+"No fue posible determinar el tipo de registro, primer campo inválido. ("+pValor.substring(0,1)+")\n";
			}
			else
				Mensaje+="\nLínea: "+pnumLinea+"  "+"La longitud es inválida para un Registro Detalle de Interes o Afores. ("+pValor.length()+")\n";
		}
		/*********************************** Operaciones de Enajenación de Acciones de longitud fija ******************************************************/
	    else if(TipoArchivo==8)
	    {
			String AuxSeccion = getTempSeccion();//Enajenaciones

			// Type 8: first character "2", "3", "4" or "9" picks layout 12, 11, 13 or 14. These
			// give 9 fields for a detail, 7 for a domicile, 11 or 6 for an issuer, and 7 for a
			// summary.
			if(pValor.length()==604){

				if(pValor.substring(0,1).equals("2") && AuxSeccion.equals("E")){//Registro 002
					detalle = cargaValoresLongitud(pValor, (byte) 12);
					valorRetorno = 1;
				}
				else if(pValor.substring(0,1).equals("3") && AuxSeccion.equals("E")){//Registro 003
					detalle = cargaValoresLongitud(pValor, (byte) 11);
					valorRetorno = 1;
				}
				else if(pValor.substring(0,1).equals("4") && AuxSeccion.equals("E")){//Registro 004
					detalle = cargaValoresLongitud(pValor, (byte) 13);
					valorRetorno = 1;
				}
				else if(pValor.substring(0,1).equals("9") && AuxSeccion.equals("E")){//Registro 009
					detalle = cargaValoresLongitud(pValor, (byte) 14);
					valorRetorno = 1;
				}
				else{
					Mensaje+="\nLínea: "+pnumLinea+"  "+"No fue posible determinar el tipo de registro, primer campo inválido. ("+pValor.substring(0,1)+")\n";
				}
			}
			else{
				Mensaje+="\nLínea: "+pnumLinea+"  "+"La longitud es inválida para un Registro Detalle de Enajenación de Acciones. ("+pValor.length()+")\n";
			}
	    }
		/*********************************** Sociedades de Inversion de longitud fija ******************************************************/

	    else if(TipoArchivo==10)
	    {
			String AuxSeccion = getTempSeccion();//Sociedades de Inversion

			// Type 10: first character "2", "3" or "9" picks layout 15, 11 or 9, giving 21, 7 or 6
			// fields.
			if(pValor.length()==604){

				if(pValor.substring(0,1).equals("2") && AuxSeccion.equals("S")){//Registro 002
					detalle = cargaValoresLongitud(pValor, (byte) 15);
					valorRetorno = 1;
				}
				else if(pValor.substring(0,1).equals("3") && AuxSeccion.equals("S")){//Registro 003
					detalle = cargaValoresLongitud(pValor, (byte) 11);
					valorRetorno = 1;
				}
				else if(pValor.substring(0,1).equals("9") && AuxSeccion.equals("S")){//Registro 009
					detalle = cargaValoresLongitud(pValor, (byte) 9);
					valorRetorno = 1;
				}
				else{
					Mensaje+="\nLínea: "+pnumLinea+"  "+"No fue posible determinar el tipo de registro, primer campo inválido. ("+pValor.substring(0,1)+")\n";
				}
			}
			else{
				Mensaje+="\nLínea: "+pnumLinea+"  "+"La longitud es inválida para un Registro Detalle de Sociedades de Inversión. ("+pValor.length()+")\n";
			}
	    }
		/*********************************** Creditos Hipotecarios de longitud fija ******************************************************/

	    else if(TipoArchivo==12)
	    {
			String AuxSeccion = getTempSeccion();//Creditos Hipotecarios

			// Accepted lengths: 949 up to exercise 2015, 952 from 2016, or 604 in any exercise.
			// "2" then picks layout 16 and "9" picks layout 8, a 6-field summary.
			if(((Integer.parseInt(getTempEjercicio()) <= 2015) && (pValor.length() == 949)) || ((Integer.parseInt(getTempEjercicio()) >= 2016) && (pValor.length()==952)) || (pValor.length() == 604) )			{

				if(pValor.substring(0,1).equals("2") && AuxSeccion.equals("H"))//Registro 002
				{
					detalle = cargaValoresLongitud(pValor, (byte) 16);
					valorRetorno = 1;
				}
				else if(pValor.substring(0,1).equals("9") && AuxSeccion.equals("H"))//Registro 009
				{
					detalle = cargaValoresLongitud(pValor, (byte) 8);
					valorRetorno = 1;
				}
				else
				{
					Mensaje+="\nLínea: "+pnumLinea+"  "+"No fue posible determinar el tipo de registro, primer campo inválido. ("+pValor.substring(0,1)+")\n";
				}
			}
			else
				Mensaje+="\nLínea: "+pnumLinea+"  "+"La longitud es inválida para un Registro Detalle de Créditos Hipotecarios. ("+pValor.length()+")\n";
	    }

		// Any path that produced no fields, including an unknown TipoArchivo, ends here with this
		// message and 0.
		if(detalle==null){
			Mensaje+="\nLínea: "+pnumLinea+"  "+"No fue posible determinar el tipo de registro.";
			valorRetorno = 0;
		}

		return valorRetorno;
	}



/**
 * Checks the nine-column header of types 1 and 2 and sets tipoProducto. Returns 0 only when
 * cabecera is null. Otherwise it returns 1, with every problem appended to Mensaje and counted in
 * NumErrores, so a header with errors still lets the file continue.
 */
private int validarEncabezadoPagoIntereses(int plinea){

  valorRetorno = 0;
  col = 0;
  NumError = -1;

  if(cabecera==null){
    Mensaje += "L\u00ednea: "+plinea+"  "+"Sin datos.";
    return valorRetorno;
  }

 //  Primer campo: identificador de Encabezado del archivo. 
  col = 0;
  // The record type of a header must be exactly "1" after trimming.
  if(!cabecera[col].toString().trim().equals("1")){
     Mensaje +=  "Linea: "+plinea+" Columna: "+(col+1)+" El primer campo de la cabecera debe contener un valor = 1. ("+cabecera[col].toString().trim()+")\n";
     NumErrores++;
  }

 // Segundo campo: Consecutivo del archivo. (consecutivo y en secuencia interna)
  col = 1;
  // col 1 is the record consecutive, printed as column 2; it must be numeric and between 1 and
  // 99999999.
  if(!validaNumericos(cabecera[col].toString().trim(),plinea,col+1,true,1,99999999)){
     NumErrores++;
  }

  // The header's consecutive must equal its line number, which is 1. A parse failure is caught and
  // reported instead of stopping the file.
  try{
    long numreg = Long.parseLong(cabecera[col].toString().trim());
    if(plinea!=numreg){
        Mensaje += "L\u00ednea: "+plinea+" Columna: "+(col+1)+" Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo.\n";
        NumErrores++;
      }
    numreg = 0;
  }catch(Exception ec){
    Mensaje += "L\u00ednea: "+plinea+" Columna: "+(col+1)+" Se encontraron errores en el campo \"Consecutivo del archivo\": "+ec.getMessage()+"\n";
    NumErrores++;
  }


 //  Campo 3: Consecutivo de Archivo
  col = 2;
  // Column 3 must lie between 1 and 999 and equal the consecutive taken from the file name. Both
  // are compared as integers, so "007" matches "7".
  if(!validaNumericos(cabecera[col].toString().trim(),plinea,col+1,true,1,999)){
    NumErrores++;
  }
  // Parsed outside a try block: both values must be numeric text, or NumberFormatException leaves
  // Procesa.
  if(Integer.parseInt(ConsecutivoArchivo) != Integer.parseInt(cabecera[col].toString())){
    Mensaje += "L\u00ednea: "+plinea+" Columna: "+(col+1)+" En la cabecera, el consecutivo de archivo es diferente contra el nombre del archivo. ("+cabecera[col].toString()+")\n";
    NumErrores++;
  }

  
 // Campo 4: fecha de presentacion de la cabecera del archivo.
  col = 3;
  // The date must be in AAAAMMDD form. The year bounds (0, 2006, 1, 0) go positionally to Fecha
  // through validaFecha.
  if(!validaFecha(cabecera[col].toString(),plinea,col+1,true,0,2006,1,0,Fecha.FORMATO_FECHA_AAAAMMDD,false,"0")){
    NumErrores++;
  }else{
    // La fecha de presentacion no puede ser posterior al vencimiento del certificado
    String lsAnio = cabecera[col].toString().trim().substring(0, 4);
    // The date is split only after it passed: characters 0–3 are the year, 4–5 the month, 6–7 the
    // day. Calendar months start at 0, hence liMes-1 below.
    int liAnio = Integer.valueOf(lsAnio);
    String lsMes = cabecera[col].toString().trim().substring(4, 6);
    int liMes = Integer.valueOf(lsMes);
    String lsDia = cabecera[col].toString().trim().substring(6, 8);
    int liDia = Integer.valueOf(lsDia);
    Calendar calFechPresentacion = Calendar.getInstance();
    calFechPresentacion.set(liAnio, liMes-1, liDia);
    // Calendar.set keeps the current time of day, so the comparison with the expiry instant also
    // involves that time, not just the day.
    if(calFechPresentacion.after(calFechVenc)){
      Mensaje += "L\u00ednea: "+plinea+" Columna: "+(col+1)+"  En la cabecera, el campo \"Fecha de presentaci\u00f3n\" sobrepasa la fecha de Vencimiento del Certificado.\n";
      NumErrores++;
    }
  }

 // Campo 5: Ejercicio al que corresponde la información.
  col = 4;
  String auxiliarEjercicio = "";
  // The exercise must be between 2005 and 2007 and match the caller's Ejercicio. Only a year that
  // passes the range check is kept in auxiliarEjercicio for the product range below.
  if(!validaNumericos(cabecera[col].toString().trim(),plinea,col+1,true,2005,2007)){
     NumErrores++;
  }else{
    auxiliarEjercicio = cabecera[col].toString().trim();
    try{
      if(Integer.parseInt(cabecera[col].toString()) != Integer.parseInt(Ejercicio)){
          Mensaje += "L\u00ednea: "+plinea+" Columna: "+(col+1)+"  "+"En la cabecera, el ejercicio es diferente contra el nombre del archivo. ("+cabecera[col].toString()+")\n";
          NumErrores++;                                                    
          }
    }catch(Exception ec){
      Mensaje += "L\u00ednea: "+plinea+" Columna: "+(col+1)+"  "+"En la cabecera, el ejercicio es diferente contra el nombre del archivo. ("+cabecera[col].toString()+")\n";
      NumErrores++;
    }
  }

 // Campo 6: Identificador de la institución.
  col = 5;
  // The institution id is compared exactly, without trimming either side.
  if(!IdentificadorInstitucion.equals(cabecera[col].toString())){
     Mensaje +=  "L\u00ednea: "+plinea+" Columna: "+(col+1)+"  "+"En la cabecera, el identificador de la instituci\u00f3n es diferente contra el nombre del archivo. ("+cabecera[col].toString()+")\n";
     NumErrores++;
  }

 // Campo 7: Identificador de producto.
  col = 6;
  // The product must lie between 1 and 35 for exercise 2007 and between 1 and 32 for any other
  // year, including a year that failed its own check.
  if(auxiliarEjercicio.equals("2007")){
    if(!validaNumericos(cabecera[col].toString().trim(),plinea,col+1,true,1,35)){
       NumErrores++;
     }
  }else{
      if(!validaNumericos(cabecera[col].toString().trim(),plinea,col+1,true,1,32)){
       NumErrores++;
      }
  }

  //se completa por el valor de longitud diferente de dos
  if(cabecera[col].toString().trim().length()==1)
     cabecera[col] = "0"+cabecera[col].toString().trim();

 // Se valida contra el catálogo
  if(!CParamVal.BuscaClave("CTipProd.cat",cabecera[col].toString().trim())){
    Mensaje += "L\u00ednea: "+plinea+" Columna: "+(col+1)+"  "+"No existe el identificador del tipo de producto. ("+cabecera[col].toString()+")\n";
    NumErrores++;
  }else{
      // Stored only when the lookup accepts the code; otherwise the static value from an earlier
      // header stays. A one-digit product such as "7" was already padded to "07" above, so the
      // lookup and this parse see two digits.
      tipoProducto = Integer.parseInt(cabecera[col]);
  }
        
     // Products above 32 are refused for 2005 and 2006 headers, even though they passed the range
     // test for 2007.
     if(auxiliarEjercicio.equals("2005")||auxiliarEjercicio.equals("2006")){
        if(tipoProducto>32){
          Mensaje += "L\u00ednea: "+plinea+" Columna: "+(col+1)+"  "+"El producto no es permitido para un ejercicio 2005 o 2006. ("+cabecera[col].toString()+")\n";
          NumErrores++;
        }
  }

 // Campo 8: Identificación de la moneda.
  col = 7;
  // The currency identifier must be "0".
  if(!cabecera[col].toString().trim().equals("0")){
     Mensaje += "L\u00ednea: "+plinea+" Columna: "+(col+1)+"  "+"No existe el identificador de la moneda. ("+cabecera[col].toString()+")\n";
     NumErrores++;
  }

 // Campo 9: Uso Futuro | Espacios en blanco
  col = 8;
  // The reserved column must be empty after trimming, so spaces alone pass.
  if(!cabecera[col].toString().trim().equals("") || cabecera[col].toString().trim().length()!=0){
     Mensaje += "L\u00ednea: "+plinea+" Columna: "+(col+1)+" El campo de Uso Futuro debe de estar vac\u00edo.\n";
     NumErrores++;
  }

  // The same text goes to lsMensaje, and 1 is returned whatever was found.
  setTempMensaje(Mensaje);
  return 1;
}

/**
 * Checks the first six header columns of types 3 and 4. The rules match
 * validarEncabezadoPagoIntereses for those columns, except that the exercise may run up to
 * Utilerias.ejercicioFinal(). There are no product, currency or reserved columns here, which fits
 * the six-column pipe header that selects type 3.
 */
private int validarEncabezadoCreditosHipotecarios(int plinea){

  valorRetorno = 0;
  col = 0;
  NumError = -1;

  if(cabecera==null){
    Mensaje += "L\u00ednea: "+plinea+"  "+"Sin datos.";
    return valorRetorno;
  }

 //  Primer campo: identificador de Encabezado del archivo. 
  col = 0;
  if(!cabecera[col].toString().trim().equals("1")){
     Mensaje +=  "Linea: "+plinea+" Columna: "+(col+1)+" El primer campo de la cabecera debe tener el valor=1.\n";
     NumErrores++;
  }


 // Segundo campo: Consecutivo del archivo. (consecutivo y en secuencia interna)
  col = 1;
  // This length test uses the untrimmed text, so a consecutive padded beyond 8 characters is
  // reported even when its digits fit.
  if(cabecera[col].length()>8){
    Mensaje += "L\u00ednea: "+plinea+" Columna: "+(col+1)+" La Longitud es incorrecta para el consecutivo del archivo. "+"("+cabecera[col].length()+")\n";
    NumErrores++;
  }

   if(!validaNumericos(cabecera[col].toString().trim(),plinea,col+1,true,1,99999999)){
    NumErrores++;
   }

  try{
    long numreg = Long.parseLong(cabecera[col].toString().trim());
    // The consecutive must equal the line number, which is 1 for the header.
    if(plinea!=numreg){
        Mensaje += "L\u00ednea: "+plinea+" Columna: "+(col+1)+" Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo.\n";
        NumErrores++;
      }
    numreg = 0;
  }catch(Exception ec){
    Mensaje += "L\u00ednea: "+plinea+" Columna: "+(col+1)+" Existen errores en el Consecutivo de registro del archivo: "+ec.getMessage()+"\n";
    NumErrores++;
  }

 //  Campo 3: Consecutivo de Archivo
  col = 2;
  if(!validaNumericos(cabecera[col].toString().trim(),plinea,col+1,true,1,999)){
    NumErrores++;
  }
  // The same integer comparison with the file-name consecutive, again outside any try block.
  if(Integer.parseInt(ConsecutivoArchivo) != Integer.parseInt(cabecera[col].toString())){
    Mensaje += "L\u00ednea: "+plinea+" Columna: "+(col+1)+"  "+"En la cabecera, el consecutivo de archivo es diferente contra el nombre del archivo. ("+cabecera[col].toString()+")\n";
    NumErrores++;
  }


 // Campo 4: fecha de presentacion de la cabecera del archivo.
  col = 3;
  // The presentation date must not fall after calFechVenc; an invalid date skips this comparison.
  if(!validaFecha(cabecera[col].toString(),plinea,col+1,true,0,2006,1,0,Fecha.FORMATO_FECHA_AAAAMMDD,false,"0")){
     NumErrores++;
   }else{
     // La fecha de presentacion no puede ser posterior al vencimiento del certificado
     String lsAnio = cabecera[col].toString().trim().substring(0, 4);
     int liAnio = Integer.valueOf(lsAnio);
     String lsMes = cabecera[col].toString().trim().substring(4, 6);
     int liMes = Integer.valueOf(lsMes);
     String lsDia = cabecera[col].toString().trim().substring(6, 8);
     int liDia = Integer.valueOf(lsDia);
     Calendar calFechPresentacion = Calendar.getInstance();
     calFechPresentacion.set(liAnio, liMes-1, liDia);
     if(calFechPresentacion.after(calFechVenc)){
       Mensaje += "L\u00ednea: "+plinea+" Columna: "+(col+1)+"  En la cabecera, el campo \"Fecha de presentaci\u00f3n\" sobrepasa la fecha de Vencimiento del Certificado.\n";
         NumErrores++;
     }
   }

 // Campo 5: Ejercicio al que corresponde la información.
  col = 4;
  // The exercise upper bound comes from Utilerias.ejercicioFinal(). The value must also equal the
  // caller's Ejercicio, and a parse failure counts as a mismatch.
  if(!validaNumericos(cabecera[col].toString().trim(),plinea,col+1,true,2005,Utilerias.ejercicioFinal())){
     NumErrores++;
  }else{
    try{
      if(Integer.parseInt(cabecera[col].toString()) != Integer.parseInt(Ejercicio)){
          Mensaje += "L\u00ednea: "+plinea+" Columna: "+(col+1)+"  "+"En la cabecera, el ejercicio es diferente contra el nombre del archivo. ("+cabecera[col].toString()+")\n";
          NumErrores++;
          }
    }catch(Exception ec){
      Mensaje += "L\u00ednea: "+plinea+" Columna: "+(col+1)+"  "+"En la cabecera, el ejercicio es diferente contra el nombre del archivo. ("+cabecera[col].toString()+")\n";
      NumErrores++;
    }
  }

 // Campo 6: Identificador de la institución.
  col = 5;
  // The institution id is compared exactly, without trimming.
  if(!IdentificadorInstitucion.equals(cabecera[col].toString())){
     Mensaje +=  "L\u00ednea: "+plinea+" Columna: "+(col+1)+"  "+"En la cabecera, el identificador de la instituci\u00f3n es diferente contra el nombre del archivo. ("+cabecera[col].toString()+")\n";
     NumErrores++;
  }


  setTempMensaje(Mensaje);
  return 1;
}



	/**
	 * Valida cada uno de los campos del registro de detalle de pago de intereses.
	 */

	private int validarDetallePagoIntereses(int plinea) {
		//Declaración de variables y valores predeterminados por operación.
		//Variables de control
		valorRetorno = 0;
		col = 0;
		cveidentificador = 0;
		NumError = -1;
		// numdetalle grows before the null test, so even a record without fields counts towards
		// the summary comparison.
		numdetalle++;

		// Remembered so the following domicile can prove that it belongs to this detail.
		ultimoRegistroDetalle = plinea;

		if (this.detalle == null) {
			this.Mensaje += "Línea: " + plinea + "  " + "Sin datos.";
			return valorRetorno;
		}

		// Tipo de registro. Validacion de la columna 1. ====================================================
		col = 0;
		// The record type of a detail must be "2".
		if (!this.detalle[col].toString().trim().equals("2")) {
			this.Mensaje += "Linea: " + plinea + " Columna: " + (col+1) + " El primer campo del registro de detalle debe ser "+
					"valor = 2.\n";
			NumErrores++;
		}

		// Registro de detalle (Consecutivo de registro del archivo). Validacion de la columna 2. ========================
		col = 1;
		// valida el tipo de dato, longitud y valores permitidos
		if (!this.validaNumericos(this.detalle[col].toString().trim(), plinea,col+1,true,1,99999999)) {
			NumErrores++;
		} else {
			// Runs only after the range check passed. The consecutive must equal the physical line
			// number; for example, the first detail after the header carries 2.
			try {
				long numreg = Long.parseLong(this.detalle[col].toString());
				if (plinea!=numreg) {
					this.Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + " Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo.\n";
					NumErrores++;
				}
				numreg = 0;
			} catch (Exception ec) {
				this.Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + " Se encontraron errores en el campo \"Consecutivo del archivo\": "+ ec.getMessage() + "\n";
				NumErrores++;
			}
		}

		//	     Registro de detalle (identificador de la estructura). Validacion de la columna 3. ===================================
		col = 2;
		// busca la clave en el catálogo
		if (!CParamVal.BuscaClave("CIdentif.cat", this.detalle[col].toString().trim())) {
			this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + (col+1) + "  " + "No existe " + "el identificador de la estructura del registro. (" + this.detalle[col].toString() + ")\n";
			NumErrores++;
		}
		else {
			// When the lookup fails, cveidentificador stays 0, which turns off the 150-character
			// name split below.
			cveidentificador = Integer.parseInt(this.detalle[col].toString());
		}

		// Datos del contribuyente
		//Registro de detalle (Tipo de persona). Validacion de la columna 7. ====================================================
		col = 6;
		// The person type in column 7 is read before the RFC because the RFC rules depend on it.
		// It is upper-cased and must be one character from F, M, X, E or S.
		this.vTipoPersona = this.detalle[col].toString().toUpperCase();
		if (!this.validaTextos(this.vTipoPersona, plinea,col+1, true, 1,"FMXES",Propiedades.TIPO_ESPECIAL)) {
			NumErrores++;
		}

		//		Registro de detalle (RFC). Validacion de la columna 4. ===================================================
		col = 3;
		this.vRfc = this.detalle[col].toString().trim();
		String sTPersona2 = "";
		String lsRfcTemp2 = this.vRfc;

		// Para tipo X se deduce el tipo de persona por los primeros cuatro caracteres del RFC
		if (this.vRfc.length()>=4 && this.vTipoPersona.equals("X")) {
			// For type X, the first four RFC characters decide the person type. All letters (or &)
			// give F, three letters and then a non-letter give M, and an earlier non-letter gives
			// CARERR. For example, "ABCD…" yields F, "ABC0…" yields M and "AB1…" yields CARERR.
			for (int x = 0; x <=3; x++) {
				if ( Character.isLetter(lsRfcTemp2.charAt(x)) || lsRfcTemp2.charAt(x)=='&'  ) {
					if (x==3) {
						sTPersona2 = "F";
						break;
					}
				}
				else {
					if (x==3) {
						sTPersona2 = "M";
						break;
					}
					else  {
						sTPersona2 = "CARERR";
						break;
					}
				}
			}
		}

		// A legal person (M) or type S must report an RFC.
		if ((this.vTipoPersona.equals("M") || this.vTipoPersona.equals("S")) && (this.vRfc.length()==0)) {
			this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + (col+1) +  "  " + "El rfc es requerido a 12 posiciones, ya que el tipo de persona es M.\n";
			NumErrores++;
		}
		else if (this.vRfc.length()>0) {
			if (this.vTipoPersona.equals("X")) {
				// For type X, an inferred F accepts 10, 12 or 13 characters as a natural-person
				// RFC. An inferred M needs exactly 12 characters, with homoclave.
				if ((this.vRfc.length()==12 || this.vRfc.length()==13 || this.vRfc.length()==10 ) && sTPersona2=="F") {
					if (!this.validaRfc(this.vRfc, plinea, col+1, true, RFC.TIPO_PERSONA_FISICA, false)) {
						NumErrores++;
					}
				}
				else if (this.vRfc.length()==12 && sTPersona2=="M") {
					if (!this.validaRfc(this.vRfc, plinea, col+1, true, RFC.TIPO_PERSONA_MORAL, true)) {
						NumErrores++;
					}
				} else {
					this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + (col+1) +  "  " + "El RFC es de longitud inv\u00E1lida. (" + this.vRfc.length() + ")\n";
					NumErrores++;
				}
			} else if ((this.vRfc.length()==12)&& (this.vTipoPersona.equals("M") || this.vTipoPersona.equals("S"))) {
				// For M or S, a 12-character RFC is validated as a legal person with homoclave.
				if (!this.validaRfc(this.vRfc, plinea, col+1, true, RFC.TIPO_PERSONA_MORAL, true)) {
					NumErrores++;
				}
			} else if (((this.vRfc.length()==10)||(this.vRfc.length()==12)||(this.vRfc.length()==13))&&(this.vTipoPersona.equals("F") || this.vTipoPersona.equals("E"))) {
				// For F or E, 10, 12 or 13 characters are validated as a natural-person RFC
				// without requiring homoclave.
				if (!this.validaRfc(this.vRfc, plinea, col+1, true,RFC.TIPO_PERSONA_FISICA, false)) {
					NumErrores++;
				}
			} else {
				// Every other combination ends here. The message depends on the stated or inferred
				// type, and exactly one error is counted, whichever message is chosen.
				if (this.vTipoPersona.equals("F")) {
					this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + (col+1) +  "  " + "El RFC de persona f\u00EDsica debe ser de 10, 12 \u00F3 13 posiciones, si no cuenta con la informaci\u00F3n, registre el valor XAXX010101111. (" + this.vRfc.length() + ")\n";
				} else if (this.vTipoPersona.equals("M")) {
					this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + (col+1) +  "  " + "El RFC de persona moral debe ser de 12 posiciones. (" + this.vRfc.length() + ")\n";
				} else if (this.vTipoPersona.equals("X")) {
					if (sTPersona2.equals("F")) {
						this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + (col+1) +  "  " + "El RFC de persona f\u00EDsica debe ser de 10, 12 \u00F3 13 posiciones, si no cuenta con la informaci\u00F3n, registre el valor XAXX010101111. (" + this.vRfc.length() + ")\n";
					}
					else if (sTPersona2.equals("M")) {
						this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + (col+1) +  "  " + "El RFC de persona moral debe ser de 12 posiciones. (" + this.vRfc.length() + ")\n";
					}
					else if (sTPersona2.equals("CARERR")) {
						this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + (col+1) +  "  " + "El RFC debe tener caracteres alfab\u00E9ticos en las posiciones 1 a 3 \u00F3 1 a 4 "+
								"seg\u00FAn sea el caso. ("+vRfc.substring(0,3)+")\n";

					} else {
						this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + (col+1) +  "  " + "El RFC es de longitud inv\u00E1lida. (" + this.vRfc.length() + ")\n";
					}
				} else if (sTPersona2.equals("CARERR")) {
					this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + (col+1) +  "  " + "El RFC debe tener caracteres alfab\u00E9ticos en las posiciones 1 a 3 \u00F3 1 a 4 "+
							"seg\u00FAn sea el caso. ("+vRfc.substring(0,3)+")\n";

				} else {
					this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + (col+1) +  "  " + "El RFC es de longitud inv\u00E1lida. (" + this.vRfc.length() + ")\n";
				}
				NumErrores++;
			}
		}

		// Guarda el RFC del contribuyente.
		RFCcomparar = this.vRfc.toString().trim();

		//Registro de detalle (CURP). Validacion de la columna 5. ======================================================
		col = 4;
		// The CURP is copied, but this layout applies no rule to it.
		this.vCurp = this.detalle[col].toString().trim();
		if (this.vCurp.length() > 0) {
			// El CURP no se valida.
		}

		//Registro de detalle (NOMBRE). Validacion de la columna 6. ====================================================
		col = 5;
		this.vNombre = this.detalle[col].toString();
		// The name in column 6 is required, up to 150 characters, from the allowed character set.
		if (!this.validaTextos(this.vNombre, plinea,col+1, true, 150,"@ ´%#!.$-+&¡()=¿?*Ññ",Propiedades.TIPO_LIBRE)) {
			NumErrores++;
		}
		if (this.vNombre.length() == 0 ) {
			this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + (col+1) +  "  " + "El campo NOMBRE no debe estar vac\u00EDo.\n";
			NumErrores++;
		}

		//Verificando campos de tipo de persona, nombre y el resto de datos del beneficiario.....
		if (vTipoPersona.equals("F") || vTipoPersona.equals("X") || vTipoPersona.equals("E") || vTipoPersona.equals("S")) {
			// With identifier 1, the name of F, X, E or S persons is a 150-character block.
			// Characters 0–49 hold given names and 50–99 the paternal surname, and both must be
			// filled; 100–149 may be blank.
			if (this.cveidentificador==1) {
				if (this.vNombre.length()<150) {
					this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + (col+1) +  "  " + "La longitud del campo NOMBRE es inv\u00E1lida, ya que para personas f\u00EDsicas debe ser de 150 caracteres. (" + this.vNombre.length() + ")\n";
					NumErrores++;
				} else {
					//validación de nombre
					if(this.vNombre.substring(0,50).trim().length() == 0){
						this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + (col+1) +  "  " + "En la posici\u00F3n 1 a 50 el nombre es requerido. "+"\n";
						NumErrores++;
					}
					if (this.vNombre.substring(50,100).trim().length() == 0){
						this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + (col+1) +  "  " + "En la posici\u00F3n 51 a 100 el apellido paterno es requerido."+"\n" ;
						NumErrores++;
					}
					if (this.vNombre.substring(100,150).trim().length() == 0){
						// El apellido materno es opcional.
					}
				}
			}

		} else if (vTipoPersona.equals("M")) {

			//Registro de detalle (RFC). Validacion de la columna 4. ===================================================
			if (this.vRfc.length()!=12) {
				// The column number is written as 4 because col points at the name at this point.
				this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + 4 +  "  " + "El rfc es requerido a 12 posiciones, ya que el tipo de persona es M.\n";
				NumErrores++;
			}

		} else {
			// Any person type outside F, X, E, S and M is reported here.
			this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + (col+1) +  "  " + "Existen errores en el tipo de Persona.\n";
			NumErrores++;
		}

		//Registro de detalle (Alias). Validacion de la columna 8. ====================================================
		col = 7;
		// The alias in column 8 is optional, up to 40 characters.
		if (!this.validaTextos(this.detalle[col].toString(), plinea,col+1, false, 40,"@ ´%#!.$-+&¡()=¿?*Ññ",Propiedades.TIPO_LIBRE)) {
			NumErrores++;
		}


		//Registro de detalle (Interes Nominal). Validacion de la columna 9. ===================================================
		col = 8;
		String campoTemp = "Inter\u00E9s Nominal";
		// For products 19 and 27, nominal interest is optional and read as a whole number of up to
		// 17 digits. Other products require it as a decimal with exactly two places, such as
		// "1500.25", checked by validaTasaPromNom2.
		if (tipoProducto == 19 || tipoProducto == 27) {   // de acuerdo al tipo de operación se efectúa la comparación.
			if (!this.validaNumericos(this.detalle[col].toString().trim(),plinea, col+1,false,0,99999999999999999L)) {
				NumErrores++;
			}
		} else {
			if (this.detalle[col].toString().trim().equals("")) {
				this.Mensaje += "Linea: " + plinea + " Columna: " + (col+1) +  " El campo \"Inter\u00E9s Nominal\" de DETALLE es requerido si el "+
						"campo 7 de la cabecera es distinto de 19 y 27.\n";
				NumErrores++;
			} else {
				if (!this.validaTasaPromNom2(this.detalle[col].toString().trim(), plinea,col,campoTemp)) {
					NumErrores++;
				}
			}
		}


		//Registro de detalle Interes Nominal_Signo. Validacion de la columna 10. ===================================================
		col = 9;
		// The sign code must be 1, 2, 3 or 4, compared untrimmed; a blank value is allowed.
		if (!this.detalle[col].toString().equals("1") && !this.detalle[col].toString().equals("2") && !this.detalle[col].toString().equals("3") && !this.detalle[col].toString().equals("4")) {
			if (!this.detalle[col].toString().trim().equals("")) {
				this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + (col+1) +  "  " +  "No existe el signo de interes real nominal. (" + this.detalle[col].toString() + ")\n";
				NumErrores++;
			}
		}


		//Registro de detalle (Interes real). Validacion de la columna 11. ===================================================
		col = 10;
		campoTemp = "Inter\u00E9s Real";
		// Real interest follows the same product rule as nominal interest.
		if (tipoProducto == 19 || tipoProducto == 27) {   // de acuerdo al tipo de operación se efectúa la comparación.
			if (!this.validaNumericos(this.detalle[col].toString().trim(),plinea, col+1,false,0,99999999999999999L)) {
				NumErrores++;
			}
		} else {
			if (this.detalle[col].toString().trim().equals("")) {
				this.Mensaje += "Linea: " + plinea + " Columna: " + (col+1) +  " El campo \"Inter\u00E9s Real\" de DETALLE es requerido si el campo 7 de la cabecera es distinto de 19 y 27.\n";
				NumErrores++;

			} else {
				if (!this.validaTasaPromNom2(this.detalle[col].toString().trim(), plinea,col,campoTemp)) {
					NumErrores++;
				}
			}
		}

		//Registro de detalle (Valor de enajenacion de acciones). Validacion de la columna 12. ===================================================
		col = 11;
		campoTemp = "Valor de enajenaci\u00F3n de acciones";
		// The share-sale value reverses the product rule. It is required for products 19 and 27
		// and optional for the rest; when present it must have two decimals.
		if (tipoProducto == 19 || tipoProducto == 27) {
			if (this.detalle[col].toString().trim().equals("") || this.detalle[col].toString().trim().length()==0 ) {
				this.Mensaje += "Linea: " + plinea + " Columna: " + (col+1) +  " El campo \"Valor de enajenaci\u00F3n de acciones\""
						+  " de DETALLE es requerido si el campo 7 de la cabecera es igual a 19 \u00F3 27." + "\n";
				NumErrores++;
			} else {
				if (!this.validaTasaPromNom2(this.detalle[col].toString().trim(), plinea,col,campoTemp)) {
					NumErrores++;
				}
			}
		} else {
			if (!this.detalle[col].toString().trim().equals("") || this.detalle[col].toString().trim().length()!=0 ) {
				if (!this.validaTasaPromNom2(this.detalle[col].toString().trim(), plinea,col,campoTemp)) {
					NumErrores++;
				}
			}
		}

		//Registro de detalle (Retención (intereses)). Validacion de la columna 13. ===================================================
		col = 12;
		campoTemp = "Retenci\u00F3n (intereses)";
		// Interest retention is optional for products 19 and 27 and required as a two-decimal
		// amount for every other product.
		if (tipoProducto == 19 || tipoProducto == 27) {   // de acuerdo al tipo de operación se efectúa la comparación.
			if (!this.validaNumericos(this.detalle[col].toString().trim(),plinea, col+1,false,0,99999999999999999L)) {
				NumErrores++;
			}
		} else {
			if (this.detalle[col].toString().trim().equals("")) {
				this.Mensaje += "Linea: " + plinea + " Columna: " + (col+1) +  " El campo \"Retenci\u00F3n (intereses)\" de DETALLE "+
						"es requerido si el campo 7 de la cabecera es distinto de 19 y 27.\n";
				NumErrores++;
			} else {
				if (!this.validaTasaPromNom2(this.detalle[col].toString().trim(),plinea,col,campoTemp)) {
					NumErrores++;
				}
			}
		}


		//Registro de detalle (Retención (enajenación de acciones)). Validacion de la columna 14. ===================================================
		col = 13;
		campoTemp = "Retenci\u00F3n (enajenaci\u00F3n de acciones)";
		// Share-sale retention is required for products 19 and 27 and optional for the rest.
		if (tipoProducto == 19 || tipoProducto == 27) {
			if (this.detalle[col].toString().trim().equals("") ) {
				this.Mensaje += "Linea: " + plinea + " Columna: " + (col+1) +  " El campo \"Retenci\u00F3n (enajenaci\u00F3n de acciones)\" de DETALLE es requerido si "+
						"el campo 7 de la cabecera es igual a 19 \u00F3 27." + "\n";
				NumErrores++;
			} else {
				if (!this.validaTasaPromNom2(this.detalle[col].toString().trim(), plinea,col,campoTemp)) {
					NumErrores++;
				}
			}
		} else {
			if (!this.detalle[col].toString().trim().equals("") || this.detalle[col].toString().trim().length()!=0 ) {
				if (!this.validaTasaPromNom2(this.detalle[col].toString().trim(), plinea,col,campoTemp)) {
					NumErrores++;
				}
			}
		}

		//Registro de detalle (Saldo promedio mensual). Validacion de la columna 15 al 26. =====================================
		col = 14;
		
		// Twelve monthly average balances fill columns 15 to 26, and col moves one column per
		// month. Any exception inside the loop ends it without a message, because the catch is
		// empty.
		campoTemp = "Saldo Promedio Mensual";
		try {
			for (int i=0; i<=11; i++) {
				if (tipoProducto == 19 || tipoProducto == 27) {
					if (!this.validaNumericos(this.detalle[col].toString().trim(),plinea, col+1,false,0,99999999999999999L)) {
						NumErrores++;
					}
				} else {
					if (this.detalle[col].toString().trim().equals("")) {
						this.Mensaje += "Linea: " + plinea + " Columna: " + (col+1) +  " El campo \"Saldo Promedio Mensual\" "+
								"de DETALLE es requerido si el campo 7 de la cabecera es distinto de 19 y 27.\n";
						NumErrores++;
					} else {
						if (!this.validaTasaPromNom2(this.detalle[col].toString().trim(), plinea,col,campoTemp)) {
							NumErrores++;
						}
					}
				}
				col++;
			}
		} catch(Exception ex) {
		}

		// Validacion de la columna 27. ===================================================
		col = 26;
		// The rate in column 27 may have at most 6 characters, up to three integer digits and
		// exactly two decimals; for example, "12.50" or "100.00".
		if (!this.validaTasaPromNom(this.detalle[col].toString().trim(), plinea)) {
			NumErrores++;
		}

		//Co_Titularidad. Validacion de la columna 28.
		col = 27;
		// Co-ownership must be S or N in either case; a blank value is rejected.
		if (!this.detalle[col].toString().trim().toUpperCase().equals("S") && !this.detalle[col].toString().trim().toUpperCase().equals("N")) {
			this.Mensaje += "Linea: " + plinea + " Columna: " + (col+1) +  " No existe un valor válido para la co-titularidad. (" + this.detalle[col].toString().trim().toUpperCase() + ")\n";
			NumErrores++;
		}

		//Registro de detalle (estado). Validacion de la columna 29. ===================================================
		col = 28;
		// The state name is optional, up to 20 characters.
		if (!this.validaTextos(this.detalle[col].toString(), plinea,col+1, false, 20,"@ ´%#!.$-+&¡()=¿?*Ññ",Propiedades.TIPO_LIBRE)) {
			NumErrores++;
		}

		// Uso Futuro. Validacion de la columna 30. ==============================================================================
		col = 29;
		// The reserved column 30 must be empty after trimming.
		if (!this.detalle[col].toString().trim().equals("") || this.detalle[col].toString().trim().length()!=0 ) {
			this.Mensaje += "L\u00EDnea: " + plinea + " Columna: " + (col+1) +  "  " + "El campo de Uso Futuro debe de estar vac\u00EDo.\n";
			NumErrores++;
		}
		this.setTempMensaje(this.Mensaje);

		// Once fields exist the method always returns 1; errors show only in Mensaje and
		// NumErrores.
		this.setTempMensaje(this.Mensaje);
		return 1;
	}

    
    /**
     * @method: validarDetalleCreditosHipotecariosTipo2
     * @description: Valida la estructura y contenido del registro tipo 2 (detalle de créditos hipotecarios).
     * @param plinea linea actual a validar.
     */
    private int validarDetalleCreditosHipotecariosTipo2( int plinea ){
        // Checks a 20-field mortgage detail of the older layout and carries on after each problem,
        // so every error on the line is listed. Returns 0 when detalle is null or does not have 20
        // fields, and 1 otherwise.
        valorRetorno = 0;
        col = 0;
        cveidentificador = 0;
        NumError = -1;
        // Counted before the null test, as in the other detail validators.
        numdetalle++;
        
        if( detalle == null ){
            Mensaje += "Línea: " + plinea + "  " + "Sin datos.";
            return valorRetorno;
        }
        
        //--------------------------------------------- Verificamos que el numero de columnas sea el correcto
        if( detalle.length == 20 ){
            //-------- Tipo de registro
            col = 0; // Columna Cero
            // The record type must be "2".
            if( !detalle[col].toString().trim().equals("2") ){
                Mensaje += "Linea: " + plinea + " Columna: " + (col+1) + " El registro de detalle debe iniciar con 2.\n";
                NumErrores++;
            }
            
            col = 1;
            if( detalle[col].toString().trim().length() == 0 || detalle[col].toString().trim().equals("") ){
                Mensaje += "Linea: " + plinea + " Columna: " + (col+1) + " El campo de " +
                "\"Consecutivo de registro\" es necesario en el registro detalle.\n";
                NumErrores++;
            }
            // Verificamos formato numerico del campo antes de comparar
            if( !validaNumericos(detalle[col].toString().trim(), plinea, col + 1, true,
            1, 99999999) ){
                NumErrores++;
            }else{
                try{
                    long numreg = Long.parseLong(detalle[col].toString());
                    // The consecutive must equal the line number.
                    if( plinea != numreg ){
                        Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + " El número consecutivo es incorrecto.\n";
                        NumErrores++;
                    }
                    numreg = 0;
                } catch( Exception ec ) {
                    Mensaje += "Línea: " + plinea + " Columna: " + (col+1) +
                    "Existen errores en el consecutivo del registro del archivo: " +
                    ec.getMessage() + "\n";
                    NumErrores++;
                }
            }
            
            col = 2;
            // Verificar que la clave de identificador sea 1 o 2.
            if( !CParamVal.BuscaClave("CIdentif.cat", detalle[col].toString().trim()) ){
                Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
                        "El valor del campo \"Clave de " +
                        "identificador\", debe ser 1(para nombre y domicilio separado) o 2(para nombre y domicilio no separado)." +
                        " (" +
                        detalle[col].toString() + ")" +
                        "\n";
                NumErrores++;
            }else{
                // When the lookup succeeds, the identifier is kept; 1 turns on the name and
                // address block checks below.
                cveidentificador = Integer.parseInt(detalle[col].toString());
            }
            
            col = 3;// RFC
            vRfc = "";
            vRfc = detalle[col].toString().trim();
            String sTPersona = "";
            String lsRfcTemp = vRfc;
            // Se revisan las posiciones 1 a 4, por lo que se requieren al menos 4 caracteres
            if( vRfc.length() >= 4 ){
                // The first four RFC characters decide the person type. All letters (or &) give F,
                // a non-letter in the fourth place gives M, and a non-letter earlier gives CARERR.
                // An RFC shorter than 4 characters leaves the type empty.
                for(int x = 0; x <= 3; x++){
                    if( !Character.isLetter(lsRfcTemp.charAt(x)) && (lsRfcTemp.charAt(x) != '&') ){
                        if( x == 3 ){ //PERSONA MORAL
                            sTPersona = "M";
                        }else{ //CARACTER INVALIDO
                            sTPersona = "CARERR";
                        }
                        break;
                    }else{
                        if( x == 3 ){
                            sTPersona = "F";
                            break;
                        }
                    }
                }
            }else{
                sTPersona = "";
            }
            
            // RFC and CURP may not both be empty. The CURP check below tests the same pair, so a
            // line missing both gets two messages.
            if( detalle[col].toString().trim().length() == 0 &&
            detalle[col+1].toString().trim().length() == 0 ){
                Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + " El valor del campo " +
                        "\"RFC\" debe" +
                        " tener información si no se reporta la CURP. Si no cuenta con la información, registre el valor"
                        + " XAXX010101111." + 
                        "\n";
                NumErrores++;
            }
            // A non-empty RFC whose length is not 10, 12 or 13 is reported, with the message
            // chosen by the inferred type.
            if( detalle[col].toString().trim().length() != 0 && detalle[col].toString().trim().length() != 10
            && detalle[col].toString().trim().length() != 12 && detalle[col].toString().trim().length() != 13 ){
                
                if( sTPersona.equals("F") ){
                    Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
                            "El RFC de persona física debe ser de 10, 12 ó 13 posiciones, " +
                            "si no cuenta con la información, registre el valor XAXX010101111. (" +
                            vRfc.length() + ")" +
                            "\n";
                }else if( sTPersona.equals("M") ){
                    Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
                            "El RFC de persona moral debe ser de 12 posiciones. (" + vRfc.length() + ")" +
                            "\n";
                }else if( sTPersona.equals("CARERR") ){
					Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
							"El RFC debe tener caracteres alfabéticos en las posiciones"+
							" 1 a 3 ó 1 a 4 según sea el caso. (" +
                            vRfc.substring(0, 3) + ")" +
                            "\n";
                }else{
                    Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
                            "El RFC tiene una longitud inválida. (" + vRfc.length() + ")" +
                            "\n";
                }
                NumErrores++;
            }
            // The RFC is then validated by inferred type. 12 characters and M mean a legal person
            // with homoclave; 10, 12 or 13 characters and F mean a natural person without
            // requiring it.
            if( detalle[col].toString().trim().length() > 0 ){
                if( vRfc.length() == 12 && sTPersona.equals("M") ){
                    if( !validaRfc(vRfc, plinea, col + 1, true, RFC.TIPO_PERSONA_MORAL, true) )
                    NumErrores++;
                }else if( (vRfc.length() == 10 || vRfc.length() == 12 || vRfc.length() == 13) && sTPersona.equals("F") ){
                    if( !validaRfc(vRfc, plinea, col + 1, true, RFC.TIPO_PERSONA_FISICA, false) )
                    NumErrores++;
                }else{
                    if( sTPersona.equals("F") ){
                        Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
                                "El RFC de persona física debe ser de 10, 12 ó 13 posiciones, " +
                                "si no cuenta con la información, registre el valor XAXX010101111. (" +
                                vRfc.length() + ")" +
                                "\n";
                    }else if( sTPersona.equals("M") ){
                        Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
                                "El RFC de persona moral debe ser de 12 posiciones. (" + vRfc.length() + ")" +
                                "\n";
                    }else if( sTPersona.equals("CARERR") ){
						Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
							"El RFC debe tener caracteres alfabéticos en las posiciones"+
							" 1 a 3 ó 1 a 4 según sea el caso. (" +
                            vRfc.substring(0, 3) + ")" +
                            "\n";
                    }else{
                        Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
                                "El RFC tiene una longitud inválida. (" + vRfc.length() + ")" +
                                "\n";
                    }
                    NumErrores++;
                }
            }
            
            col = 4; // Campo Curp
            if( detalle[col].toString().trim().length() == 0 &&
            detalle[col-1].toString().trim().length() == 0 ){
                Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + " El valor del campo " +
                        "\"CURP\" debe" +
                        " tener información si no se reporta el RFC. Si no cuenta con la información, registre el valor"
                        + " XAXX010101111 en el campo RFC." +
                        "\n";
                NumErrores++;
            }
            // A CURP, when given, must have exactly 18 characters.
            if( detalle[col].toString().trim().length() != 0 && detalle[col].toString().trim().length() != 18 ){
                Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + " El valor del campo " +
                        "\"CURP\" debe" +
                        " tener 18 posiciones." +
                        "\n";
                NumErrores++;
            }
            
            col = 5; // Campo Nombre
            if( detalle[col].toString().trim().length() == 0 ){ //Si la longitud de la columna 5 es cero
                Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + " El valor del campo " +
                        "\"Nombre\" debe" +
                        " tener información." +
                        "\n";
                NumErrores++;
            }
            // When validaTextos fails, for a bad character as well as for length, a second message
            // about the 150 limit is added after its own.
            if( !validaTextos(detalle[col].toString(), plinea, col + 1, true, 150, "@ ´%#!.$-+&¡()=¿?*Ññ", Propiedades.TIPO_LIBRE) ){
                Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + " El valor del campo " +
                        "\"Nombre\" debe" +
                        " tener una longitud máxima de 150 posiciones." +
                        "\n";
                NumErrores++;
            }
            String nombres = detalle[col].toString();
            // With identifier 1, the name must be at least 150 characters, and all three
            // 50-character parts must be filled, maternal surname included.
            if( cveidentificador == 1 ){
				if(nombres.length()<150){
					Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
						"El valor del campo \"NOMBRE\" debe tener longitud máxima de 150 caracteres." +
						"\n";
					NumErrores++;
				}else {
					if(nombres.substring(0, 50).trim().length()==0){
						Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
							"El valor del campo \"Nombre\" debe de estar separado." +
							"\n";
						NumErrores++;
					}
					if(nombres.substring(50, 100).trim().length()==0){
						Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
							"El valor del campo \"Nombre\" debe de estar separado." +
							"\n";
						NumErrores++;
					}
					if(nombres.substring(100, 150).trim().length()==0){
						Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
							"El valor del campo \"Nombre\" debe de estar separado." +
							"\n";
						NumErrores++;
					}
				}
			}
			nombres = null;
            
            col = 6; // Campo Domicilio
            if( detalle[col].toString().trim().length() == 0 ){ //Si la longitud de la columna 6 es cero
                Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
                        "El valor del campo \"Domicilio\" debe tener información." +
                        "\n";
                NumErrores++;
            }
            // The domicile may not exceed 160 characters after trimming.
            if( detalle[col].toString().trim().length() > 160 ){
                Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
                        "El valor del campo \"Domicilio\" debe tener longitud máxima de 160 posiciones." +
                        "\n";
                NumErrores++;
            }
            if( !validaTextos(detalle[col].toString(), plinea, col + 1,true,160,
            "@ ´%#!.$-+&¡()=¿?*Ññ", Propiedades.TIPO_LIBRE)) {
                NumErrores++;
			}
			String domicilio = detalle[col].toString();
			// With identifier 1, the domicile is a 160-character block. Characters 0–64, 89–153
			// and 154–159 must not be blank; 65–88 are not checked.
			if( cveidentificador == 1 ){
				if(domicilio.length()<160){
					Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
						"La longitud del campo \"DOMICILIO\" debe tener longitud máxima de 160 caracteres." +
						"\n";
					NumErrores++;
				}else {
					if(domicilio.substring(0, 65).trim().length()==0){
						Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
							"El valor del campo \"Domicilio\" debe de estar separado." +
							"\n";
						NumErrores++;
					}
					if(domicilio.substring(89, 154).trim().length()==0){
						Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
							"El valor del campo \"Domicilio\" debe de estar separado." +
							"\n";
						NumErrores++;
					}
					if(domicilio.substring(154, 160).trim().length()==0){
						Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
							"El valor del campo \"Domicilio\" debe de estar separado." +
							"\n";
						NumErrores++;
					}
				}
			}
			domicilio=null;
            
            col = 7;//id-contrato
            // The reference or contract number is optional, up to 40 characters.
            if(detalle[col].toString().trim().length() > 40){
                Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
                "El valor del campo \"No. de referencia / contrato\" debe tener longitud máxima de 40 posiciones." +
                "\n";
                NumErrores++;
            }
            if(!validaTextos(detalle[col].toString(),plinea, col+1,false, 40,
            "@ ´%#!.$-+&¡()=¿?*Ññ", Propiedades.TIPO_LIBRE)){
                NumErrores++;
            }
            
            col = 8;//registro del fideicomiso
            // The trust registration number is optional, up to 40 characters.
            if(detalle[col].toString().trim().length() > 40){
                Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
                "El valor del campo \"No. de registro del fideicomiso\" debe tener longitud máxima de 40 posiciones." +
                "\n";
                NumErrores++;
            }
            if(!validaTextos(detalle[col].toString(),plinea, col+1,false, 40,
            "@ ´%#!.$-+&¡()=¿?*Ññ", Propiedades.TIPO_LIBRE)){
                NumErrores++;
            }
            
            col = 9;
            // The credit destination must be a number from 1 to 6 and must also pass the
            // "CDeCrIpo.cat" lookup; each failure adds its own message.
            if(!validaNumericos(detalle[col].toString().trim(), plinea, col + 1, false, 1, 6)) {
                Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
                "El valor del campo \"Destino del crédito hipotecario\" debe ser 1,2,3,4,5 ó 6." +
                "\n";
                NumErrores++;
            }
            if(!CParamVal.BuscaClave("CDeCrIpo.cat", detalle[col].toString().trim())){
                Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
				"El valor del campo \"Destino del crédito hipotecario\" debe ser 1,2,3,4,5 ó 6." +
				"\n";
                NumErrores++;
			}
			
			col = 10;
			// Each of the six amount columns must be exactly 8 digits, a point and 2 digits, such
			// as "00012345.67". Blank values are rejected by validaFormatoFloat.
			if(!validaFormatoFloat(detalle[col].toString().trim(), plinea,
                    "Interés nominal devengado en el ejercicio", col )) {
				NumErrores++;
			}
			col = 11;
			if(!validaFormatoFloat(detalle[col].toString().trim(), plinea,
                    "Interés nominal pagado en el ejercicio", col )) {
				NumErrores++;
			}
			col = 12;
			if(!validaFormatoFloat(detalle[col].toString().trim(), plinea,
                    "Interés moratorio devengado en el ejercicio", col )) {
				NumErrores++;
			}
			col = 13;
			if(!validaFormatoFloat(detalle[col].toString().trim(), plinea,
                    "Interés moratorio pagado en el ejercicio", col )) {
				NumErrores++;
			}
			col = 14;
			if(!validaFormatoFloat(detalle[col].toString().trim(), plinea,
                    "Interés real", col )) {
				NumErrores++;
			}
			col = 15;
			if(!validaFormatoFloat(detalle[col].toString().trim(), plinea,
                    "Monto del crédito al 31 de diciembre del ejercicio inmediato anterior", col )) {
				NumErrores++;
			}
            
			String lsAux = new String();
			// The year of the contract date in column 18, or empty when that column is shorter
			// than 4 characters. It decides whether column 17 is mandatory.
			if( detalle[17].toString().trim().length() >= 4 ){
				lsAux = detalle[17].toString().trim().substring( 0, 4 );
			}else{
				lsAux = "";
			}
			col = 16;
			// The original amount is mandatory when the contract year is 2007; otherwise it is
			// checked only when present.
			if( detalle[col].toString().trim().length()==0 ){
				if(lsAux.equals("2007")) { //Los créditos 2007 deben tenerlo
					Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
					" El valor del campo \"Monto del crédito hipotecario a la fecha de contratación\" debe " +
					"tener información para una Fecha de contratación del crédito igual a 2007." +
					"\n";
					NumErrores++;
				}
			}else if( !detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length()!= 0 ) {
				if( !validaFormatoFloat(detalle[col].toString().trim(), plinea,
                    "Monto del crédito hipotecario a la fecha de contratación", col ) ) {
					NumErrores++;
                }
			}
			
            col = 17;
            int auxiliarBandera = 0;
            // The contract date is checked only when it has at least 8 characters. Year, month and
            // day must each be numeric before the full date is tested.
            if( (detalle[col].toString().trim().length() != 0 || !detalle[col].toString().trim().equals(""))
                    && detalle[col].toString().trim().length() >= 8 ){
                if(!validaNumericos(detalle[col].toString().trim().substring(0, 4), plinea, col+1, true, 0, 9999)){
                    Mensaje=Mensaje+"Línea: "+plinea+" Columna: "+(col+1)+"  "+
                    "El valor del campo \"Fecha de contratación del crédito\" debe ser un campo númerico." +
                    "\n";
                    NumErrores++;
                    auxiliarBandera = 1;
                }
                
                if(!validaNumericos(detalle[col].toString().trim().substring(4, 6), plinea, col+1, true, 0, 99)){
                    Mensaje=Mensaje+"Línea: "+plinea+" Columna: "+(col+1)+"  "+
                    "El valor del campo \"Fecha de contratación del crédito\" debe ser un campo númerico." +
                    "\n";
                    NumErrores++;
                    auxiliarBandera = 1;
                }
                
                if(!validaNumericos(detalle[col].toString().trim().substring(6, 8), plinea, col+1, true, 0, 99)){
                    Mensaje=Mensaje+"Línea: "+plinea+" Columna: "+(col+1)+"  "+
                    "El valor del campo \"Fecha de contratación del crédito\" debe ser un campo númerico." +
                    "\n";
                    NumErrores++;
                    auxiliarBandera = 1;
                }
                
                if( auxiliarBandera == 0 ){
                    int lintFeccAnio = Integer.parseInt( detalle[col].toString().trim().substring( 0, 4 ) );
                    // The contract's own year is passed to validaFecha as a year bound.
                    if(!validaFecha(detalle[col].toString().trim(), plinea, col+1, true, 0, lintFeccAnio, 1, 0, Fecha.FORMATO_FECHA_AAAAMMDD, false, "0")){
                        Mensaje=Mensaje+"Línea: "+plinea+" Columna: "+(col+1)+"  "+
                        "El valor del campo \"Fecha de contratación del crédito\" debe tener una fecha válida en formato AAAMMDD." +
                        "\n";
                        NumErrores++;
                    }
                }
            }
            
            col = 18;
            // validaNumericos allows 0 to 999, and the explicit test narrows that to 0–100. For
            // example, "150" passes the first test and fails the second.
            if(!validaNumericos(detalle[col].toString().trim(), plinea, col + 1, true, 0, 999)) {
                Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
                "El valor del campo \"Proporción deducible\" debe tener un valor entre 0 y 100." +
                "\n";
                NumErrores++;
			}else{
                int lintPorcDeduc = Integer.parseInt( detalle[col].toString().trim() );
                if( lintPorcDeduc < 0 || lintPorcDeduc > 100 ){
                    Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
                    "El valor del campo \"Proporción deducible\" debe tener un valor entre 0 y 100." +
                    "\n";
                    NumErrores++;
                }
            }
            
            col = 19;
            // The address of the mortgaged property is required, up to 160 characters.
            if(detalle[col].toString().trim().length() == 0){
                Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
                "El valor del campo \"Domicilio del inmueble Hipotecado\" debe tener información." +
                "\n";
                NumErrores++;
            }
            if(!validaTextos(detalle[col].toString(),plinea, col+1, true, 160,
            "@ ´%#!.$-+&¡()=¿?*Ññ", Propiedades.TIPO_LIBRE)) {
                NumErrores++;
			}
			domicilio=detalle[col].toString();
			// With identifier 1, the property address uses the same 160-character block as the
			// domicile.
			if( cveidentificador == 1 ){
				if(domicilio.length()<160){
					Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
						"El valor del campo \"Domicilio\" debe tener longitud máxima de 160 posiciones." +
						"\n";
					NumErrores++;
				}else {
					if(domicilio.substring(0, 65).trim().length()==0){
						Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
							"El valor del campo \"Domicilio del inmueble Hipotecado\" debe debe estar separado." +
							"\n";
						NumErrores++;
					}
					if(domicilio.substring(89, 154).trim().length()==0){
						Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
							"El valor del campo \"Domicilio del inmueble Hipotecado\" debe debe estar separado." +
							"\n";
						NumErrores++;
					}
					if(domicilio.substring(154, 160).trim().length()==0){
						Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
							"El valor del campo \"Domicilio del inmueble Hipotecado\" debe debe estar separado." +
							"\n";
						NumErrores++;
					}
				}
            }
            domicilio = null;
            
            
            setTempMensaje(Mensaje);
            return 1;
        }else{
            // Reports the wrong field count and returns 0 without adding to NumErrores.
            Mensaje += "Línea: " + plinea +
            "  " +
            "El número de separadores del detalle no es de 20. (" +
            detalle.length + ")";
            return valorRetorno;
        }
    }

	
	//Validaciones generales
	
	/**
	 * Valida que el valor tenga 8 dígitos, un punto decimal y dos dígitos decimales.
	 * En caso de error agrega el mensaje correspondiente al atributo Mensaje.
	 */
	private boolean validaFormatoFloat(String valor, int linea, String nombreCampo, int col){
		// Checks the fixed 8.2 amount format in this order: not blank, exactly 11 characters, a
		// point, 0–99999999 before it, two characters after it, and 0–99 in those two.
		// "12345678.90" passes. "1234567.890" fails the two-decimal test, because its point sits
		// at index 7. A failing validaNumericos adds its own message before this method adds one.
		if(valor.toString().trim().length()==0 || valor.toString().trim().equals("") ){
			  Mensaje	+= "Linea: "+linea+" Columna: "+(col+1)+" El formato del campo "+nombreCampo+", no tiene el formato requerido: 8 dígitos, un punto decimal y dos dígitos decimales. "+"("+valor+")\n";
			  return false;
		  }else if(valor.toString().trim().length()!=11){
				  Mensaje	+= "Linea: "+linea+" Columna: "+(col+1)+" El formato del campo "+nombreCampo+", no tiene el formato requerido: 8 dígitos, un punto decimal y dos dígitos decimales. "+"("+valor+")\n";
				  return false;
		  }else if(valor.indexOf('.') < 0){
			  Mensaje	+= "Linea: "+linea+" Columna: "+(col+1)+" El formato del campo "+nombreCampo+", contiene caracteres distintos a los dígitos 0 al 9 o un punto como separador de los decimales. "+"("+valor+")\n";
			  return false;
		  }else if(!validaNumericos(valor.substring(0,valor.indexOf('.')),linea,col+1,true,0,99999999)){
			  Mensaje	+= "Linea: "+linea+" Columna: "+(col+1)+" El formato del campo "+nombreCampo+", contiene caracteres distintos a los dígitos 0 al 9 o un punto como separador de los decimales. "+"("+valor+")\n";
			  return false;
		  }else if(valor.substring(valor.indexOf('.')+1,11).length()!=2){
			  Mensaje	+= "Linea: "+linea+" Columna: "+(col+1)+" El formato del campo "+nombreCampo+", no tiene el formato requerido: 8 dígitos, un punto decimal y dos dígitos decimales. "+"("+valor+")\n";
			  return false;
		  }else if(!validaNumericos(valor.substring(valor.indexOf('.')+1,valor.length()),linea,col+1,true,0,99)){
			  Mensaje	+= "Linea: "+linea+" Columna: "+(col+1)+" El formato del campo "+nombreCampo+", contiene caracteres distintos a los dígitos 0 al 9 o un punto como separador de los decimales. "+"("+valor+")\n";
			  return false;
		  }
	return true;
	}


	/**
	 * Valida un registro de detalle de créditos hipotecarios (20 columnas).
	 * @param plinea número de línea del registro dentro del archivo
	 * @return 1 si el registro es válido, 0 en caso contrario
	 */
	private int validarDetalleCreditosHipotecarios(int plinea){
		// Checks a 20-field mortgage detail and stops at the first problem. It then returns 0
		// without changing NumErrores, so at most one problem per line is described. Returns 1
		// only when every column passes.
		valorRetorno = 0;
		col = 0;
		//variables de validacion
		cveidentificador	= 0;


		NumError			= -1;
		
		numdetalle++;
		
		if(detalle == null){//Registro Vacío
			  Mensaje	+= "Línea: "+plinea
			  			+"  "+
			  				"Sin datos."+
			  			"";
			  return valorRetorno;
		  }if(detalle.length==20){
			  // The record type must be "2"; otherwise the method stops here.
			  col = 0;
//			Tipo de registro, debe ser 2
			  if(!detalle[col].toString().trim().equals("2")){
				  Mensaje	+= "Linea: "+plinea+" El primer campo de detalle debe ser valor = 2";
				  return valorRetorno;
			  }
			  col = 1;
//			Consecutivo del registro dentro del archivo, se utiliza para validar secuencia
			  if(!validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, 1, 99999999))
				  		return valorRetorno;
			  // Any consecutive outside 1–99999999, or one that differs from the line number, ends
			  // the check.
			  long numreg =0;
			  try{
				  numreg = Long.parseLong(detalle[col].toString());
				  if(plinea != numreg){
					  Mensaje	+= "Línea: "+plinea
					  		+"  "+
					  			"Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo."+
					  		"";
					  return valorRetorno;
				  }
			  }catch(Exception ec){
				  Mensaje	+= "Línea: "+plinea
				  		+"  "+
				  			"long: "+ec.getMessage()+
				  		"";
				  return valorRetorno;
			  }
			  
			  numreg = 0;
			  
			  
//			Identificador de la estructura del registro
			  col = 2;
			  if(!CParamVal.BuscaClave("CIdentif.cat",detalle[col].toString().trim())){
					  Mensaje	+= "Línea: "+plinea+" Columna: "+(col+1)+"  "+
					  			"No existe el identificador de la estructura del registro. ("+detalle[col].toString()+")";
					  return valorRetorno;
			  }
			  // The value already passed the lookup, so the parse gets a known identifier.
			  cveidentificador = Integer.parseInt(detalle[col].toString());

//			Registro Federal de Contribuyentes
			  col = 3;
			  vRfc	= "";
			  vRfc	= detalle[col].toString().trim();
			  if(vRfc.length()==0){
				  Mensaje	+= "Línea: "+plinea
				  				+" Columna: "+(col+1)+"  "+
	
				  			"El campo del RFC debe contener información."+"";
				  return valorRetorno;
			  }if(detalle[col].toString().trim().length() > 0){
					// Every RFC first passes the combined natural/legal rule without homoclave.
					// Then a length rule applies: 12 characters as a legal person with homoclave,
					// 10 or 13 as a natural person; any other length stops the check.
					if(!validaRfc(vRfc, plinea, col+1, true, RFC.TIPO_PERSONA_FISICA_MORAL, false))
						return valorRetorno;
				  if(detalle[col].toString().trim().length() == 12){
					if(!validaRfc(detalle[col].toString().trim(), plinea, col+1, true, RFC.TIPO_PERSONA_MORAL, true))
						  return valorRetorno;
				  }else if(detalle[col].toString().trim().length() == 10 || detalle[col].toString().trim().length() == 13){
					if(!validaRfc(detalle[col].toString().trim(), plinea, col+1, true, RFC.TIPO_PERSONA_FISICA, false))
						  return valorRetorno;
				  }else{
					  Mensaje	= "Línea: "+plinea+" Columna: "+(col+1)+"  "+
					  			"El formato del RFC no es válido."+" ("+detalle[col].toString()+")";
					  return valorRetorno;
				  }
			  }

//			Clave Única de Registro de Población
			  col = 4;
			  vCurp = "";
			  if(detalle[col].toString().trim().length() > 0){
				  // The CURP is optional; when present it is validated with 18 as maximum length
				  // and "Ññ&" as extra characters.
				  if(!validaCurp(detalle[col].toString().trim(), plinea, col+1, true, "Ññ&", 18))
					  return valorRetorno;
				  vCurp 	= detalle[col].toString().trim();
			  }
//			Nombre del acreditado
			  col = 5;
			  if(!validaTextos(detalle[col].toString(), plinea, col+1, true, 150, "@ ´%#!.$-+&¡()=¿?*Ññ", Propiedades.TIPO_LIBRE))
				  return valorRetorno;
			  if(detalle[col].toString().trim().length() == 0){
				  Mensaje	= "Línea: "+plinea
				  			+" Columna: "+(col+1)+"  "+
				  				"El campo NOMBRE no debe estar vacío."+
				  			"";
				  return valorRetorno;
			  }
			  
			  String nombres	=	null;
			  nombres = detalle[col].toString();
			  // The split name is enforced only when the RFC is not 12 characters long and the
			  // identifier is 1. The maternal-surname part may be blank.
			  if(vRfc.length() > 0)
				  if(vRfc.length() != 12)
					  if(cveidentificador == 1){
						  if(nombres.length() < 150){
							  Mensaje	= "Línea: "+plinea+" Columna: "+(col+1)+"  "+"La longitud del campo NOMBRE es inválida, ya que para personas físicas debe ser de 150 caracteres."+" ("+nombres.length()+")\n";
							  return valorRetorno;
						  }else{
							  //Nombres: posiciones 1 a 50
							  //Apellido paterno: posiciones 51 a 100
							  //Apellido materno: posiciones 101 a 150
							  if(nombres.substring(0, 50).trim().length() == 0){
								  Mensaje	= "Línea: "+plinea+" Columna: "+(col+1)+"  "+"En la posición 1 a 50 el nombre es requerido."+"";
								  return valorRetorno;
							  }
							  if(nombres.substring(50, 100).trim().length() == 0){
								  Mensaje	= "Línea: "+plinea+" Columna: "+(col+1)+"  "+"En la posición 51 a 100 el apellido paterno es requerido."+"";
								  return valorRetorno;
							  }
							  if(nombres.substring(100, 150).trim().length() == 0){
							  }
						  }
					  }
			  nombres	=	null;
//			Domicilio fiscal
			  //Calle: posiciones 1 a 65
			  //Colonia: posiciones 90 a 154
			  //Código postal: posiciones 155 a 160
			  col = 6;
			  if(!validaTextos(detalle[col].toString(), plinea, col+1, true, 160, "@ ´%#!.$-+&¡()=¿?*Ññ", Propiedades.TIPO_LIBRE))
				  return valorRetorno;
			  if(detalle[col].toString().trim().length() == 0){
				  Mensaje	= "Línea: "+plinea
				  			+" Columna: "+(col+1)+"  "+
				  				"El campo DOMICILIO no debe estar vacío."+
				  			"";
				  return valorRetorno;
			  }
			  
			  String domicilio	=	null;
			  domicilio = detalle[col].toString();
			  // With identifier 1, the domicile needs at least 160 characters, with street 0–64,
			  // colonia 89–153 and postal code 154–159 filled.
			  if(cveidentificador	==	1){
				  if(domicilio.length() < 160){
					  Mensaje	= "Línea: "+plinea
					  			+" Columna: "+(col+1)+"  "+
					  				"La longitud del campo DOMICILIO es inválida, ya que debe ser de 160 caracteres."+
					  			"";
					  return valorRetorno;
				  }
				  if(domicilio.substring(0, 65).trim().length() == 0){
					  Mensaje	= "Línea: "+plinea+" Columna: "+(col+1)+"  "+"En la posición 1 a 65 la calle es requerida."+"";
					  return valorRetorno;
				  }
				  if(domicilio.substring(89, 154).trim().length() == 0){
					  Mensaje	= "Línea: "+plinea+" Columna: "+(col+1)+"  "+"En la posición 90 a 154 la colonia es requerida."+"";
					  return valorRetorno;
				  }
				  if(domicilio.substring(154, 160).trim().length() == 0){
					  Mensaje	= "Línea: "+plinea+" Columna: "+(col+1)+"  "+"En la posición 155 a 160 el código postal es requerido."+"";
					  return valorRetorno;
				  }
			  }
			  domicilio	=	null;

//			Textos opcionales de hasta 40 caracteres
			  col = 7;
			  // Columns 8 and 9 are optional texts of up to 40 characters.
			  if(!validaTextos(detalle[col].toString(), plinea, col+1, false, 40, "@ ´%#!.$-+&¡()=¿?*Ññ", Propiedades.TIPO_LIBRE))
				  return valorRetorno;
			  col = 8;
			  if(!validaTextos(detalle[col].toString(), plinea, col+1, false, 40, "@ ´%#!.$-+&¡()=¿?*Ññ", Propiedades.TIPO_LIBRE))
				  return valorRetorno;
//			Destino del crédito hipotecario
			  col = 9;
			  // The credit destination must pass the "CDeCrIpo.cat" lookup.
			  if(!CParamVal.BuscaClave("CDeCrIpo.cat",detalle[col].toString().trim())){
					  Mensaje	= "Línea: "+plinea
					  				+" Columna: "+(col+1)+"  "+
					  			"No existe el destino del crédito hipotecario."+" ("+detalle[col].toString()+")"+"";
					  return valorRetorno;
			  }
//			Importes numéricos
			  col = 10;
			  // Amount columns 11 to 17 must be whole numbers from 0 to 99999999999.
			  if(!validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, 0, 99999999999l))
				  		return valorRetorno;
			  col = 11;
			  if(!validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, 0, 99999999999l))
				  		return valorRetorno;
			  col = 12;
			  if(!validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, 0, 99999999999l))
				  		return valorRetorno;
			  col = 13;
			  if(!validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, 0, 99999999999l))
				  		return valorRetorno;
			  col = 14;
			  if(!validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, 0, 99999999999l))
				  		return valorRetorno;
			  col = 15;
			  if(!validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, 0, 99999999999l))
				  		return valorRetorno;
			  col = 16;
			  if(!validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, 0, 99999999999l))
				  		return valorRetorno;
//			Fecha, se valida según el año indicado en las primeras cuatro posiciones
			  col = 17;
			  // The contract date is validated only when its year is 2005, 2006 or 2007, with that
			  // year as the bound; other years pass unchecked. The column must have at least 4
			  // characters, or substring throws.
			  if(detalle[col].toString().substring(0, 4).equals("2005") ){
				  if(!validaFecha(detalle[col].toString(), plinea, col+1, true, 0, 2005, 1,  0, Fecha.FORMATO_FECHA_AAAAMMDD, false, "0"))
					  return valorRetorno;
			  }
			  if(detalle[col].toString().substring(0, 4).equals("2006") ){
				  if(!validaFecha(detalle[col].toString(), plinea, col+1, true, 0, 2006, 1,  0, Fecha.FORMATO_FECHA_AAAAMMDD, false, "0"))
					  return valorRetorno;
			  }
			  if(detalle[col].toString().substring(0, 4).equals("2007") ){
				  if(!validaFecha(detalle[col].toString(), plinea, col+1, true, 0, 2007, 1,  0, Fecha.FORMATO_FECHA_AAAAMMDD, false, "0"))
					  return valorRetorno;
			  }

//			Valor numérico de hasta tres dígitos
			  col = 18;
			  // Column 19 must be a whole number from 0 to 999.
			  if(!validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, 0, 999))
				  		return valorRetorno;
//			Domicilio de ubicación
			//Calle: posiciones 1 a 65
			//Colonia: posiciones 90 a 154
			//Código postal: posiciones 155 a 160
			  col = 19;
			  if(!validaTextos(detalle[col].toString(), plinea, col+1, true, 160, "@ ´%#!.$-+&¡()=¿?*Ññ", Propiedades.TIPO_LIBRE))
				  return valorRetorno;
			  if(detalle[col].toString().trim().length() == 0){
				  Mensaje	= "Línea: "+plinea
				  				+" Columna: "+(col+1)+"  "+
				  				"El campo DOMICILIO no debe estar vacío."+
				  			"";
				  return valorRetorno;
			  }
			  
			  domicilio = detalle[col].toString();
			  // The property address needs the full 160-character block, whatever the identifier.
			  if(domicilio.length() < 160){
				  Mensaje	= "Línea: "+plinea
				  				+" Columna: "+(col+1)+"  "+
				  				"La longitud del campo DOMICILIO es inválida, ya que debe ser de 160 caracteres."+
				  			"";
				  return valorRetorno;
			  }
			  if(domicilio.substring(0, 65).trim().length() == 0){
				  Mensaje	= "Línea: "+plinea+" Columna: "+(col+1)+"  "+"En la posición 1 a 65 la calle es requerida."+"";
				  return valorRetorno;
			  }
			  if(domicilio.substring(89, 154).trim().length() == 0){
				  Mensaje	= "Línea: "+plinea+" Columna: "+(col+1)+"  "+"En la posición 90 a 154 la colonia es requerida."+"";
				  return valorRetorno;
			  }
			  if(domicilio.substring(154, 160).trim().length() == 0){
				  Mensaje	= "Línea: "+plinea+" Columna: "+(col+1)+"  "+"En la posición 155 a 160 el código postal es requerido."+"";
				  return valorRetorno;
			  }
			  domicilio	=	null;
			  
			  return 1; 

		  }else{
			  Mensaje	+= "Línea: "+plinea
			  			+"  "+
			  				"El número de columnas es inválida. ("+detalle.length+")"+
			  			"";
			  return valorRetorno;
		  }
	}

	// Metodos.
	/**
	La funcion validarSumarioPagoIntereses valida que el arreglo detalle corresponda
	al Registro SUMARIO.
	 */
	private int validarSumarioPagoIntereses(int plinea)
	{
		// Checks the summary of types 1 and 2 and counts it in numsumario. Returns 0 only when
		// detalle is null; otherwise 1, with problems added to Mensaje and NumErrores.
		valorRetorno = 0;
		col = 0;
		NumError = -1;
		if(detalle == null)
		{
			Mensaje += "Línea: " + plinea + "  " + "Sin datos.";
			return valorRetorno;
		}
		
		col = 0;
		// The record type of a summary must be "9".
		if(!detalle[col].toString().trim().equals("9"))
		{
			Mensaje += "Linea: " + plinea + " Columna: " + (col + 1) + " El primer campo del registro de sumario debe ser valor = 9. (" + detalle[col].toString().trim() + ")\n";
			NumErrores++;
		}
		
		col = 1;
		// Consecutivo de registros.
		if(validaNumericos(detalle[col].toString().trim(), plinea, (col + 1), true, 3, 99999999) == false)
			NumErrores++;
		else
		{
		  try
          {
            long numr = Long.parseLong(detalle[col].toString());
            if(plinea != numr)
            {
            	Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + " Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo.\n";
            	NumErrores++;
            }
            numr = 0L;
          }catch(Exception ec)
          {
            Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + " Existen errores en el consecutivo de registros. " + ec.getMessage() + "\n";
            NumErrores++;
          }
		}
		
		// The declared number of details must equal numdetalle. For example, a file with a header,
		// two details and one domicile declares 2.
		col = 2;
		// Numero de registros DETALLE
        if(validaNumericos(detalle[col].toString().trim(), plinea, (col + 1), true, 1, 99999999) == false)
          NumErrores++;
        else
        {
            try
            {
              long numreg = Long.parseLong(detalle[col].toString());
              if(numdetalle != numreg)
              {
                Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + " Existe diferencia entre el número de registros DETALLE contra lo reportado en SUMARIO.\n";
                NumErrores++;
              }
              numreg = 0;
            }catch(Exception ec)
            {
              Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + " Esixten errores en el Número de registros del Detalle." + ec.getMessage() + "\n";
              NumErrores++;
            }
        }
		// Revisar la declaracion
        if(!cabecera[4].toString().trim().equals("2007"))
          {
            // For exercises other than 2007, the 4-field summary's last column is reserved and
            // must be empty.
            col = 3;
            if ((!detalle[col].toString().trim().equals("")) || (detalle[col].toString().trim().length() != 0))
              {
                Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + " El campo de Uso Futuro debe de estar vacío.\n";
                NumErrores++;
              }
              setTempMensaje(Mensaje);
          }
          else if((cabecera[4].toString().trim()).equals("2007"))
            {
            // A 2007 summary carries the declaration type: 1 for normal, 2 for complementary.
            col = 3;  // Tipo de declaración
            if(validaNumericos(detalle[col].toString().trim(), plinea, (col + 1), true, 1, 2) == false){
              Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + "  El valor del campo \"Tipo de declaración\", debe ser 1 (para declaración normal) o 2 (para declaración complementaria).\n";
              NumErrores++;
            }
            col = 4;  // Fecha de ultima declaracion
            // Type 1 requires an empty last-declaration date. Type 2 requires one whose year is
            // between 2003 and 2009, validated with that year as the bound. Any other type is
            // reported.
            if ((detalle[col-1].toString().trim()).equals("1"))
            {
              if ((detalle[col].toString().trim()).equals(null) || (detalle[col].toString().trim()).equals(""))
                {
                }else
                  {
                    Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + "  Si el valor del campo \"Tipo de declaración\" es igual a 1, el campo \"Fecha de presentación de la última declaración\" debe estar vació.\n";
                    NumErrores++;
                  }
            } else if((detalle[col-1].toString().trim()).equals("2"))
                {
                  if((detalle[col].toString().trim()).equals(null) || (detalle[col].toString().trim()).equals(""))
                    {
                      Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + "  Si el valor del campo \"Tipo de declaración\" es igual a 2, el campo \"Fecha de presentación de la última declaración\" no puede estar vacío.\n";
                      NumErrores++;
                    }
                if((detalle[col].toString().trim()).length() > 3){
                if(validaNumericos(detalle[col].toString().substring(0, 4), plinea, (col + 1), true, 2003, 2009) == true){
                      int lintFechaAux = Integer.parseInt(detalle[col].toString().substring(0, 4));
                            if(validaFecha(detalle[col].toString(), plinea, (col + 1), true, 0, lintFechaAux, 1, 0, Fecha.FORMATO_FECHA_AAAAMMDD, false, "1") == false)
                            NumErrores++;
                          }
                          else{
                            Mensaje += "Linea: " + plinea + " Columna: " + (col + 1) + " El año de la \"Fecha de presentación de la última declaración\", debe ser entre 2003 y 2009.\n";
                            NumErrores++;
                      }
                }
                else{
                Mensaje += "Linea: " + plinea + " Columna: " + (col + 1) + " El año de la \"Fecha de presentación de la última declaración\", debe ser entre 2003 y 2009.\n";
                NumErrores++;
                }
            } else {
                Mensaje += "Linea: " + plinea + " Columna: " + (col + 1) + " Existen errores en el campo \"Tipo de declaración\".\n";
                NumErrores++;
            }
            // The reserved column 6 must be empty.
            col = 5;
            if ((!detalle[col].toString().trim().equals("")) || (detalle[col].toString().trim()).length() != 0){
                  Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + " El campo de Uso Futuro debe de estar vacío.\n";
                  NumErrores++;
                }
            }
            // Counted even when errors were found, so checasumario catches a second summary.
            numsumario++;   // Aumenta el contador de registros SUMARIO
            setTempMensaje(Mensaje);
            return 1;
	}
	/**
	 * Checks the summary of types 3 and 4: first field "9", consecutive equal to the line, and
	 * detail count equal to numdetalle. A 6-field summary under a 2007 header also needs
	 * declaration type, last-declaration date and an empty reserved column. It always ends by
	 * counting the summary and returning 1, unless detalle is null.
	 */
	private int validarSumarioCreditosHipotecarios(int plinea){
          valorRetorno = 0;
          col = 0;
          NumError = -1;
              if(detalle == null){
                Mensaje += "Línea: " + plinea + "  " + "Sin datos.";
                return valorRetorno;
              }
            col = 0;
              if(!detalle[col].toString().trim().equals("9")){
                Mensaje += "Linea: " + plinea + " Columna: " + (col + 1) + " El primer campo del registro SUMARIO debe tener valor=9.\n";
                NumErrores++;
              }
              col = 1;      // Consecutivo de registros
              if(validaNumericos(detalle[col].toString().trim(), plinea, (col + 1), true, 3, 99999999) == false)
                NumErrores++;
              else
                {
                  try
                  {
                    long numr = Long.parseLong(detalle[col].toString());
                    if(plinea != numr)
                    {
                      Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + " Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo.\n";
                      NumErrores++;
                    }
                    numr = 0;
                  }catch(Exception ec)
                  {
                    Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + " Existen errores en el Consecutivo de Registros: " + ec.getMessage() + "\n";
                    NumErrores++;
                  }
                }
                col = 2;      // Numero de registros Detalle. (Comparar si es el mismo valor que el calculado por el sistema)
                if(validaNumericos(detalle[col].toString().trim(), plinea, (col + 1), true, 1, 99999999) == false)
                  NumErrores++;
                else
                {
                  try
                  {
                    long numreg = Long.parseLong(detalle[col].toString());
                    if(numdetalle != numreg)
                    {
                      Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + " Existe diferencia entre el número de detalles contra el sumario.\n";
                      NumErrores++;
                    }
                    numreg = 0;
                  }catch(Exception ec)
                  {
                    Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + " Existen errores en el Numero de Registros Detalle: " + ec.getMessage() + "\n";
                    NumErrores++;
                  }
                }
                // The extra columns are read only for the 6-field 2007 form; the 3-field form ends
                // after the counts.
                if(cabecera[4].toString().equals("2007") && detalle.length == 6){
                  col = 3;  // Tipo de declaración
                  if(validaNumericos(detalle[col].toString().trim(), plinea, (col + 1), true, 1, 2) == false){
                    Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + "  El valor del campo \"Tipo de declaración\", debe ser 1 (para declaración normal) o 2 (para declaración complementaria).\n";
                    NumErrores++;
                  }
                  col = 4;  // Fecha de ultima declaracion
                  if ((detalle[col-1].toString().trim()).equals("1"))
                  {
                    if ((detalle[col].toString().trim()).equals(null) || (detalle[col].toString().trim()).equals(""))
                      {
                      }
                      else
                      {
                        Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + "  Si el valor del campo \"Tipo de declaración\" es igual a 1, el campo \"Fecha de presentación de la última declaración debe estar vació\".\n";
                        NumErrores++;
                      }
                  }
                  else
                    if((detalle[col-1].toString().trim()).equals("2"))
                    {
                      if ((detalle[col].toString().trim()).equals(null) || (detalle[col].toString().trim()).equals(""))
                        {
                          Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + "  Si el valor del campo \"Tipo de declaración\" es igual a 2, el campo \"Fecha de presentación de la última declaración\" no puede estar vacío.\n";
                          NumErrores++;
                        }
                      else if((detalle[col].toString().trim()).length() >= 4){
                        if(validaNumericos(detalle[col].toString().substring(0, 4), plinea, (col + 1), true, 2003, 2009) == true){
                          if (validaNumericos(detalle[col].toString().substring(0, 4), plinea, (col + 1), true, 2003, 2009) == false) {
                            Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + " Debe ser númerico. (" + detalle[col].toString() + ")\n";
                            NumErrores++;
                          }
                          else{
                            // Reached only after the year passed the 2003–2009 range; that year
                            // becomes the bound for the full date check.
                            int lintFechaAux = Integer.parseInt(detalle[col].toString().substring(0, 4));
                            if(validaFecha(detalle[col].toString(), plinea, (col + 1), true, 0, lintFechaAux, 1, 0, Fecha.FORMATO_FECHA_AAAAMMDD, false, "1") == false)
                              NumErrores++;
                          }
                        }
                            else{
                              Mensaje += "Linea: " + plinea + " Columna: " + (col + 1) + " El año de la \"Fecha de presentación de la última declaración\", debe ser entre 2003 y 2009.\n";
                              NumErrores++;
                        }
                      }
                        else{
                        Mensaje += "Linea: " + plinea + " Columna: " + (col + 1) + " El año de la \"Fecha de presentación de la última declaración\", debe ser entre 2003 y 2009.\n";
                        NumErrores++;
                    }
                    }else {
                        Mensaje += "Linea: " + plinea + " Columna: " + (col + 1) + " Existen errores en el campo Tipo de Declaración.\n";
                        NumErrores++;
                    }
                    col = 5;
                    if ((!detalle[col].toString().trim().equals("")) || (detalle[col].toString().trim()).length() != 0){
                      Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + " El campo de Uso Futuro debe de estar vacío.\n";
                      NumErrores++;
                    }
                }
                // Counted in every non-null case, so a later summary is caught by checasumario.
                numsumario++;
                setTempMensaje(Mensaje);
                return 1;
        }

	/**
	 * Checks the 7-field domicile that follows a type 1 or 2 detail, and counts it in
	 * numDomicilios. Returns 0 only when detalle is null.
	 */
	private int validarDetalleDomicilioInteres(int linea){
		valorRetorno = 0;
		col = 0;
		NumError = (byte) - 1;
				
		if (detalle == null) {
		    Mensaje += "L\u00ednea: " + linea + "  " + "Sin datos.";
		    
		    return valorRetorno;
		}
		
		this.numDomicilios++;
		
		col=0;	
		// The record type of a domicile must be "3".
		if (!detalle[col].toString().trim().equals("3"))
		{
		    Mensaje += "Linea: " + linea + " Columna: " + (col + 1) + " El primer campo del registro de DOMICILIO debe ser valor = 3. (" + detalle[col].toString().trim() + ")\n";
			NumErrores++;
		}
		
		col=1;
		if (!validaNumericos(detalle[col].toString().trim(), linea, col + 1, true, 3, 99999999) )
		{
			++NumErrores;
		}
		else
		{
			try
			{
				long numreg = Long.parseLong (detalle[col].toString());
				if (linea!=numreg){
				    Mensaje += "L\u00ednea: " + linea + " Columna: " + (col + 1) + " Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo.\n";
					NumErrores++;
				}
				numreg=0L;
			}
			catch (Exception ec)
			{
			    Mensaje += "L\u00ednea: " + linea + " Columna: " + (col + 1) + " Se encontraron errores en el campo \"Consecutivo del archivo\": " + ec.getMessage() + "\n";
				NumErrores++;
			}
		}
		
		col=2;
		// Column 3 points back to the parent detail's line number, which must equal
		// ultimoRegistroDetalle.
		if (!validaNumericos(detalle[col].toString().trim(), linea, col + 1, true, 2, 99999999) )
		{
			++NumErrores;
		}
		else
		{
		    try
		    {
		        long numDet = Long.parseLong (detalle[col].toString());
		        if (numDet != ultimoRegistroDetalle){
		            Mensaje += "L\u00ednea: " + linea + " Columna: " + (col + 1) + " El registro de DOMICILIO no pertence al registro DETALLE no." + ultimoRegistroDetalle + "\n";
		                        NumErrores++;
		        }
		        numDet=0L;
		    }
		    catch (Exception ec)
		    {
		        Mensaje += "L\u00ednea: " + linea + " Columna: " + (col + 1) + " Se encontraron errores en el campo \"Referencia consecutivo de registro del archivo\": " + ec.getMessage() + "\n";
		                NumErrores++;
		    }
		}
		
		col=3;
		// Column 4 is an optional text of up to 40 characters.
		if (!validaTextos(detalle[col].toString(), linea, col + 1, false, 40, "@ \u00b4%#!.$-+&\u00a1()=\u00bf?*\u00d1\u00f1", Propiedades.TIPO_LIBRE)) {
			++NumErrores;
		}
		
		col=4;
		this.vRfc = detalle[col].toString().trim();
		// The RFC must equal the trimmed RFC of the preceding detail.
		if (!vRfc.equals(this.RFCcomparar))
		{
			Mensaje += "L\u00ednea: " + linea + " Columna: " + (col + 1) + "  " + "El RFC del registro Domicilio no coincide con el del registro Detalle.\n";
			NumErrores++;
		}
		
		col=5;
		this.vDomicilio = detalle[col].toString();

		// A validaTextos failure adds two messages: its own and this length note.
		if(!validaTextos(vDomicilio, linea, col + 1, true, 160, "@ \u00b4%#!.$-+&\u00a1()=\u00bf?*\u00d1\u00f1", Propiedades.TIPO_LIBRE))
		{
			Mensaje += "L\u00ednea: " + linea + " Columna: " + (col + 1) + "  " + "Longitud incorrecta en el campo DOMICILIO. " + "(" + detalle[col].length() + ")" + "\n";
			NumErrores++;
		}
		if(vDomicilio.trim().length() == 0)
		{
			Mensaje += "L\u00ednea: " + linea + " Columna: " + (col + 1) + "  " + "El campo DOMICILIO no debe estar vac\u00edo.";
			NumErrores++;
		}
		// cveidentificador comes from the parent detail; 1 requires the 160-character block with
		// street 0–64, colonia 89–153 and postal code 154–159.
		if( cveidentificador == 1 )
		{
			if(vDomicilio.length() < 160)
			{
				Mensaje += "L\u00ednea: " + linea + " Columna: " + (col + 1) + "  " + "La longitud del campo DOMICILIO es inv\u00e1lida, ya que debe ser de 160 caracteres.\n";
				NumErrores++;
			}
			else
			{
				if(vDomicilio.substring(0,65).trim().length() == 0 )
				{
				Mensaje += "L\u00ednea: " + linea + " Columna: " + (col + 1) + "  " + "En la posici\u00f3n 1 a 65 la calle es requerida.\n";
				NumErrores++;
				}
				if(vDomicilio.substring(89,154).trim().length() == 0 )
				{
				Mensaje += "L\u00ednea: " + linea + " Columna: " + (col + 1) + "  " + "En la posici\u00f3n 90 a 154 la colonia es requerida.\n";
				NumErrores++;
				}
				if(vDomicilio.substring(154,160).trim().length() == 0 )
				{
				Mensaje += "L\u00ednea: " + linea + " Columna: " + (col + 1) + "  " + "En la posici\u00f3n 155 a 160 el c\u00f3digo postal es requerido.\n";
				NumErrores++;
				}
			}
		}
		col=6;
				


		// The reserved column 7 must be empty.
		if(!(detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length()==0))
		{
				    Mensaje += "L\u00ednea: " + linea + " Columna: " + (col + 1) + " El campo de Uso Futuro debe de estar vac\u00edo.\n";
					NumErrores++;
		}
		setTempMensaje(Mensaje);
		
		return 1;	
	}
	
	/**
	 * Reconfigures the shared CURP validator for this call. On failure it appends the text from
	 * Utilerias.getError() and returns false.
	 */
	private boolean validaCurp(String pvalor, int plinea, int pCol,	boolean pRequerido, String pCaractEsp, int pLongMax){
        NumError = -1;
        Curp.setRequerido(pRequerido);
        Curp.setLongitudMaxima(pLongMax);
        Curp.setEspeciales(pCaractEsp);

        if (Curp.validarCampo(pvalor, "-1") == false) {
            Mensaje += "L\u00ednea: " + plinea + " Columna: " + pCol + "  CURP: " + Utilerias.getError() + "\n";
            return false;
        }

        return true;
    }
	
		/**
		 * Installs a new RFC rule on the shared validator with this call's person type and
		 * homoclave flag. On failure it appends the Utilerias.getError() text.
		 */
		private boolean validaRfc(String pvalor, int plinea, int pCol, boolean pRequerido, byte pTipoPersona, boolean pRequiereHomoclave) {
			NumError = -1;
			Rfc.setRequerido(pRequerido);
			Rfc.setRFC(new RFC(pTipoPersona, pRequiereHomoclave));

			if (Rfc.validarCampo(pvalor, "-1") == false) {
				Mensaje += "L\u00ednea: " + plinea + " Columna: " + pCol + " RFC:   " + Utilerias.getError() + "\n";
				return false;
			}

			return true;
		}

		/**
		 * Checks three things in order: characters removed by filtrarCadena, a missing required
		 * value, and a length above plongMax. The first failure adds one message and returns
		 * false. Comparing the filtered length with the original detects any character the filter
		 * drops.
		 */
		private boolean validaTextos(String pvalor, int plinea,	int pCol, boolean pRequerido, int plongMax,
				String pCaractEsp, byte pTipo) {
			NumError = -1;
			textos.setRequerido(pRequerido);
			textos.setTipo(pTipo);
			textos.setConversion(Propiedades.CONVERSION_MINUSCULAS);
			textos.setLongitudMaxima(plongMax);
			textos.setEspeciales(pCaractEsp);

			if (textos.filtrarCadena(pvalor).length() != pvalor.length()) {
				Mensaje += "L\u00ednea: " + plinea + " Columna: " + pCol + "  " + "Se encontraron caracteres no v\u00e1lidos. (" + pvalor + ")\n";
				return false;
			}

			if (textos.getRequerido() && pvalor.length() == 0) {
				Mensaje += "L\u00ednea: " + plinea + " Columna: " + pCol + "  " + "Es un dato requerido.\n";
				return false;
			}

			if (pvalor.length() > textos.getLongitudMaxima()) {
				Mensaje += "L\u00ednea: " + plinea + " Columna: " + pCol + "  " + "Longitud no v\u00e1lida.\n";
				return false;
			}

			return true;
		}

		/**
		 * Installs a new Numerico range on the shared validator, so each call checks its own
		 * bounds. On failure the message includes the rejected text in parentheses.
		 */
		private boolean validaNumericos(String pvalor, int plinea, int pCol, boolean pRequerido, long pvalMin, long pvalMax) {
			NumError = -1;
			numeros.setRequerido(pRequerido);
			numeros.setNumerico(new Numerico(pvalMin, pvalMax));

			if (numeros.validarCampo(pvalor, "-1") == false) {
				Mensaje += "L\u00ednea: " + plinea + " Columna: " + pCol + "  " + Utilerias.getError() + "  (" + pvalor + ")\n";
				return false;
			}

			return true;
		}

		/**
		 * Builds a new Fecha from the four year arguments, using pFtoFecha for both format slots,
		 * and validates with tipoCampo as the second argument. Callers pass either (0, year, 1, 0)
		 * or (0, 1000, 3000, 0).
		 */
		private boolean validaFecha(String pvalor, int plinea, int pCol, boolean pRequerido, int pAnioInAct,
				int pAnioInFij, int pAnioFinAc, int pAnioFinFij, byte pFtoFecha, boolean pFechaFinalActual, String tipoCampo) {
			NumError = -1;
			fechas.setRequerido(pRequerido);
			fechas.setFecha(new Fecha(pAnioInAct, pAnioInFij, pAnioFinAc, pAnioFinFij, "", pFtoFecha, "", pFtoFecha, pFechaFinalActual));

			if (fechas.validarCampo(pvalor, tipoCampo) == false) {
				Mensaje += "L\u00ednea: " + plinea + " Columna: " + pCol + "  FECHA: " + Utilerias.getError() + "  (" + pvalor + ")\n";
				return false;
			}

			return true;
		}
				
	    private String[] cargaValores(String pLinea, String pSeparadorString) {		
	    // Only the first character of the separator string is used.
	    char pSeparador = pSeparadorString.charAt(0);
        char[] arrChar = pLinea.toCharArray();
        int tokenCount = 0;
        
        /* Contamos el número de separadores                         */
        for (int i = 0; i < arrChar.length; i++) {
            // The first pass counts separators to size the array.
            if (arrChar[i] == pSeparador)
                tokenCount += 1;
        }
        
        // One field per separator, plus one when the line does not end with a separator. "a|b||"
        // gives three fields: "a", "b" and "". The line must not be empty, since its last
        // character is read; Procesa rejects empty lines first.
        String[] resultado = 
                    new String[tokenCount + 
                         ((arrChar[arrChar.length - 1] == pSeparador) ? 0 : 1)];

        tokenCount = 0;
        int posInicial = 0;

        /* Extraemos los token uno por uno                          */
        for (int i = 0; i < arrChar.length; i++) {
            if (arrChar[i] == pSeparador) {
                // Each separator closes the field that started after the previous one, so adjacent
                // separators produce an empty field.
                resultado[tokenCount++] = new String(arrChar, posInicial, i - posInicial);
                posInicial = i + 1;
            }
        }
                      
        /* Agregamos el último token (o el único: ya que una cadena   */
        /* solamente puede tener un token sin separadores)            */
        if (arrChar.length != posInicial)
            resultado[tokenCount++] = 
                       new String(arrChar, posInicial, arrChar.length - posInicial);
                      
        // Text after the last separator becomes the final field; a line without separators becomes
        // a single field.
        return resultado;		
	}
	
	/**
	 * Checks a signed amount. It may have at most 19 characters, and its first character must be a
	 * space for positive or "-" for negative. Then come 0 to 999999999999999, a point and exactly
	 * two decimals. " 1500.25" and "-0.50" pass; "1500.25" fails because it starts with a digit.
	 * Callers pass untrimmed text, so the leading space survives.
	 */
	private boolean validaFraccionSigno(String valor, int linea, int col, String campo){
		if(valor.length() > 19){
		    Mensaje += "Linea: " + linea + " Columna: " + (col + 1) + " El campo \"" + campo + "\" excede el n\u00famero de caracteres permitidos." + "(" + valor.length() + ")\n";
			return false;
		}
		
		if(!valor.substring(0,1).equals(" ") && !valor.substring(0,1).equals("-"))
		{
		    Mensaje += "Linea: " + linea + " Columna: " + (col + 1) + " El primer valor corresponde al signo, debe ser \"-\" para valores negativos y un espacio para valores positivos en el campo \"" + campo + "\" del registro DETALLE.\n";
			return false;
		}
		if(valor.indexOf('.') < 0)
		{
		    Mensaje += "Linea: " + linea + " Columna: " + (col + 1) + " No se encontro valor decimal valido en el campo \"" + campo + "\" del registro DETALLE.\n";
			return false;
		}
		
		if(!validaNumericos(valor.substring(1,valor.indexOf('.')),linea, col+1, true, 0L, 999999999999999L))
		{
		    Mensaje += "Linea: " + linea + " Columna: " + (col + 1) + " No se encontro un valor decimal valido en el campo \"" + campo + "\" del registro DETALLE.\n";
			return false;
		}
		
		if(valor.substring(valor.indexOf('.')+1,valor.length()).length() != 2 )
		{
		    Mensaje += "Linea: " + linea + " Columna: " + (col + 1) + " El valor decimal debe ser de 2 posiciones en el campo \"" + campo + "\" del registro DETALLE.\n";
			return false;
		}
		
		if(!validaNumericos(valor.substring(valor.indexOf('.')+1,valor.length()),linea, col+1, true, 0L, 99L))
		{
		    Mensaje += "Linea: " + linea + " Columna: " + (col + 1) + " No se encontro un valor decimal valido en el campo \"" + campo + "\" del registro DETALLE.\n";
			return false;
		}
		return true;
	}
	
	/**
	 * Checks an unsigned amount of at most 17 characters: an integer part from 0 to
	 * 99999999999999, a point, and exactly two decimals, such as "1500.25". Callers pass trimmed
	 * text, and a value without a point is rejected.
	 */
	private boolean validaTasaPromNom2(String valor, int linea, int col, String campo){
		if(valor.length() > 17){
		    Mensaje += "Linea: " + linea + " Columna: " + (col + 1) + " El campo \"" + campo + "\" excede el n\u00famero de caracteres permitidos." + "(" + valor.length() + ")\n";
			return false;
		}
		if(valor.indexOf('.') < 0)
		{
		    Mensaje += "Linea: " + linea + " Columna: " + (col + 1) + " No se encontro valor decimal valido en el campo \"" + campo + "\" del registro DETALLE.\n";
			return false;
		}
		
		if(!validaNumericos(valor.substring(0,valor.indexOf('.')),linea, col+1, true, 0L, 99999999999999L))
		{
		    Mensaje += "Linea: " + linea + " Columna: " + (col + 1) + " No se encontro un valor decimal valido en el campo \"" + campo + "\" del registro DETALLE.\n";
			return false;
		}
		
		if(valor.substring(valor.indexOf('.')+1,valor.length()).length() != 2 )
		{
		    Mensaje += "Linea: " + linea + " Columna: " + (col + 1) + " El valor decimal debe ser de 2 posiciones en el campo \"" + campo + "\" del registro DETALLE.\n";
			return false;
		}
		
		if(!validaNumericos(valor.substring(valor.indexOf('.')+1,valor.length()),linea, col+1, true, 0L, 99L))
		{
		    Mensaje += "Linea: " + linea + " Columna: " + (col + 1) + " No se encontro un valor decimal valido en el campo \"" + campo + "\" del registro DETALLE.\n";
			return false;
		}
		return true;
	}

        /**
         * Checks the rate in column 27 of the PagoIntereses detail. It may have at most 6
         * characters, 0 to 999 before the point and exactly two decimals, so "100.00" is the
         * longest value that fits. Every message names column 27.
         */
        private boolean validaTasaPromNom(String valor, int linea)
	{
		String entero  = "";
		String decimal = "";

		if(valor.length() > 6)
		{
			Mensaje += "Linea: "+linea+" Columna: 27 " +
					   "El valor de tasa promedio nominal " +
					   "excede el número de caracteres permitidos (6).\n";
			return false;
		}


		if(valor.indexOf('.')<0)
		{
			Mensaje += "Linea: "+linea+" Columna: 27 " +
					   "No se encontro valor decimal valido en la tasa " +
					   "promedio nominal \n";
			return false;
		}

		if(!validaNumericos(valor.substring(0,valor.indexOf('.')),linea,27,true,0,999))
		{
			Mensaje += "Linea: "+linea+" Columna: 27 " +
					   "No se encontro un valor decimal valido " +
					   "en la columna 'tasa promedio nominal'\n";
			return false;
		}

		if(valor.substring(valor.indexOf('.')+1,valor.length()).length()!=2)
		{
			Mensaje += "Linea: "+linea+" Columna: 27 " +
					   "El valor decimal debe ser de 2 posiciones " +
					   "en la columna 'tasa promedio nominal'\n";
			return false;
		}

		if(!validaNumericos(valor.substring(valor.indexOf('.')+1,valor.length()),linea,27,true,0,99))
		{
			Mensaje += "Linea: "+linea+" Columna: 27 " +
					   "No se encontro un valor decimal valido " +
					   "en la columna 'tasa promedio nominal'\n";
			return false;
		}

		return true;
	}	//validaTasaPromNom

	// Splits a fixed-width line into its fields according to the record type;
	// returns null if the line is too short for the type.
	private String[] cargaValoresLongitud(String pLinea,byte pTipo)
	{
	    String[] resultado = null;
	    try
	    {
		    // Layout 1, the fixed-width type 2 header, has nine fields. Their widths
		    // 1+8+3+8+4+12+2+1+565 add up to 604, and field 4 spans characters 20–23.
		    if(pTipo==1)
		    {
				resultado = new String[9];
				resultado[0]= pLinea.substring(0,1);       //Tipo de Registro [1]
				resultado[1]= pLinea.substring(1,9);       //Tipo de información [8]
				resultado[2]= pLinea.substring(9,12);      //Registro de movimiento [3]
				resultado[3]= pLinea.substring(12,20);     //Cveemisora [8]
				resultado[4]= pLinea.substring(20,24);     //Cveemisión [4]
				resultado[5]= pLinea.substring(24,36);     //NumSerie [12]
				resultado[6]= pLinea.substring(36,38);     //Deuda estructurada  [2]
				resultado[7]= pLinea.substring(38,39);     //Criterio de colocación _ Plazo [1]
				resultado[8]= pLinea.substring(39,604);    //Filler [565]
			}
			else if(pTipo==2)
			{
		        // Layout 2 has seven fields, the last covering characters 36 to 603.
		        resultado = new String[7];
				resultado[0]= pLinea.substring(0,1);       //Tipo de Registro [1]
				resultado[1]= pLinea.substring(1,9);       //Tipo de información [8]
				resultado[2]= pLinea.substring(9,12);      //Registro de movimiento [3]
				resultado[3]= pLinea.substring(12,20);     //Cveemisora [8]
				resultado[4]= pLinea.substring(20,24);     //Cveemisión [4]
				resultado[5]= pLinea.substring(24,36);     //NumSerie [12]
				resultado[6]= pLinea.substring(36,604);    //Filler [568]
			}
                        else if(pTipo==18)
			{
				// Layout 18 is layout 2 with a one-character field at position 36, giving the
				// eight fields of the InteresesoAfores header.
				resultado = new String[8];
				resultado[0]= pLinea.substring(0,1);        //Tipo de Registro [1]
				resultado[1]= pLinea.substring(1,9);        //Tipo de información [8]
				resultado[2]= pLinea.substring(9,12);       //Registro de movimiento [3]
				resultado[3]= pLinea.substring(12,20);      //Cveemisora [8]
				resultado[4]= pLinea.substring(20,24);      //Cveemisión [4]
				resultado[5]= pLinea.substring(24,36);      //NumSerie [12]
                                resultado[6]= pLinea.substring(36,37);     //Indicador [1]
				resultado[7]= pLinea.substring(37,604);    //Filler [567]
			}
			else if(pTipo==19)
			{
		        // Layout 19 uses the same cuts as layout 2, for the seven-field share-sale and
		        // investment-company headers.
		        resultado = new String[7];
				resultado[0]= pLinea.substring(0,1);       //Tipo de Registro [1]
				resultado[1]= pLinea.substring(1,9);       //Tipo de información [8]
				resultado[2]= pLinea.substring(9,12);      //Registro de movimiento [3]
				resultado[3]= pLinea.substring(12,20);     //Cveemisora [8]
				resultado[4]= pLinea.substring(20,24);     //Cveemisión [4]
				resultado[5]= pLinea.substring(24,36);     //NumSerie [12]
				resultado[6]= pLinea.substring(36,604);    //Filler [568]
			}
			else if(pTipo==3)
		    {
		        // Layout 3 is the 30-field detail of file type 2, with widths adding up to 604.
		        resultado = new String[30];
				resultado[0]=pLinea.substring(0,1);       //Tipo de registo [1]
				resultado[1]=pLinea.substring(1,9);       //Tipo de información [8]
				resultado[2]=pLinea.substring(9,10);      //Registro de Movimiento [1]
				resultado[3]=pLinea.substring(10,23);     //Clave emisora [13]
				resultado[4]=pLinea.substring(23,41);     //Nombre del emisor [18]
				resultado[5]=pLinea.substring(41,191);    //Domicilio del emisor [150]
				resultado[6]=pLinea.substring(191,192);   //Naturaleza de la deuda
				resultado[7]=pLinea.substring(192,232);   //Emisión de deuda
				resultado[8]=pLinea.substring(232,249);   //Valor nominal
				resultado[9]=pLinea.substring(249,250);   //Clave de moneda
				resultado[10]=pLinea.substring(250,267);  //Monto de la emisión
				resultado[11]=pLinea.substring(267,284);  //Clave de la emisora AA+
				resultado[12]=pLinea.substring(284,301);  //Clave de la emisora AA
				resultado[13]=pLinea.substring(301,318);  //Clave de la emisora AA-
				resultado[14]=pLinea.substring(318,335);  //Clave de la emisora HR AA+
				resultado[15]=pLinea.substring(335,352);  //Clave de la emisora HR AA
				resultado[16]=pLinea.substring(352,369);  //Clave de la emisora
				resultado[17]=pLinea.substring(369,386);  //Clave de la emisora HR AA-
				resultado[18]=pLinea.substring(386,403);  //Clave de la emisora mxAA
				resultado[19]=pLinea.substring(403,420);  //Clave de la emisora mxA
				resultado[20]=pLinea.substring(420,437);  //Clave de la emisora mxA-
				resultado[21]=pLinea.substring(437,454);  //Clave de la emisora mxAAA
				resultado[22]=pLinea.substring(454,471);  //Clave de la emisora mxAA+
				resultado[23]=pLinea.substring(471,488);  //Clave de la emisora mxAA
				resultado[24]=pLinea.substring(488,505);  //Clave de la emisora mxAA-
				resultado[25]=pLinea.substring(505,522);  //Clave de la emisora mxA+
				resultado[26]=pLinea.substring(522,528);  //Fecha de aut emisión
				resultado[27]=pLinea.substring(528,529);  //Tipo de emisión
				resultado[28]=pLinea.substring(529,549);  //Número de la inscripción
				resultado[29]=pLinea.substring(549,604);  //Filler
		    }
		    else if(pTipo==4)
		    {
		        // Layout 4 is the 20-field detail of file type 4, and the only layout that reads
		        // up to character 680.
		        resultado = new String[20];
				resultado[0]=pLinea.substring(0,1);        //Tipo de registo [1]
				resultado[1]=pLinea.substring(1,9);        //Tipo de información [8]
				resultado[2]=pLinea.substring(9,10);       //Registro de Movimiento [1]
				resultado[3]=pLinea.substring(10,23);      //Clave emisora [13]
				resultado[4]=pLinea.substring(23,41);      //Nombre del emisor [18]
				resultado[5]=pLinea.substring(41,191);     //Domicilio del emisor [150]
				resultado[6]=pLinea.substring(191,351);    //Nombre del representante legal.      160
				resultado[7]=pLinea.substring(351,391);    //Correo electrónico del representante.    40
				resultado[8]=pLinea.substring(391,431);    //Contacto receptor de avisos.     40
				resultado[9]=pLinea.substring(431,432);    //Tipos de Moneda. 1
				resultado[10]=pLinea.substring(432,443);   //Promedio Saldo de Activos Líquidos
				resultado[11]=pLinea.substring(443,454);    //Saldo diario en Activos Líquidos del 1 al 5.
				resultado[12]=pLinea.substring(454,465);   //Promedio Saldo de Activos Líquidos
				resultado[13]=pLinea.substring(465,476);   //Saldo de Activos Financieros.
				resultado[14]=pLinea.substring(476,487);   //Saldo de Activos Financieros
				resultado[15]=pLinea.substring(487,498);   //Total de Activos Financieros.
				resultado[16]=pLinea.substring(498,509);    //Amortizaciones de Dif. Certcp.
				resultado[17]=pLinea.substring(509,517);   //Anexo de Información Estadística
				resultado[18]=pLinea.substring(517,520);  //Contador.(Días de anexo estadístico)
				resultado[19]=pLinea.substring(520,680);  //Filler 160
		    }
		    else if(pTipo==5)
		    {
		        // Layout 5 is the 4-field type 2 summary for exercises other than 2007.
		        resultado = new String[4];
				resultado[0]=pLinea.substring(0,1);       //Tipo de registo [1]
				resultado[1]=pLinea.substring(1,9);       //Tipo de información [8]
				resultado[2]=pLinea.substring(9,17);      //Registro de Movimiento [8]
				resultado[3]=pLinea.substring(17,604);    //Filler
			}
			else if(pTipo==6)
		    {
		        // Layout 6 cuts only the first 17 characters into 3 fields; anything beyond them
		        // is ignored.
		        resultado = new String[3];
				resultado[0]=pLinea.substring(0,1);       //Tipo de registo [1]
				resultado[1]=pLinea.substring(1,9);       //Tipo de información [8]
				resultado[2]=pLinea.substring(9,17);      //Registro de Movimiento [8]
			}
			else if(pTipo==7)
		    {
				// Layout 7 is the 7-field type 2 domicile.
				resultado = new String[7];
				resultado[0]=pLinea.substring(0,1);       //Tipo de registo [1]
				resultado[1]=pLinea.substring(1,9);       //Tipo de información [8]
				resultado[2]=pLinea.substring(9,17);      //Registro de Movimiento [8]
				resultado[3]=pLinea.substring(17,57);     //Identificador de valores
				resultado[4]=pLinea.substring(57,70);     //Fecha de la cotización
				resultado[5]=pLinea.substring(70,230);    //Calificadores de la emisión
				resultado[6]=pLinea.substring(230,604);   //Filler
			}
			else if(pTipo==8)
		    {
				// Layout 8 has 6 fields and serves the 2007 type 4 summary and the type 12
				// summary.
				resultado = new String[6];
				resultado[0]=pLinea.substring(0,1);       //Tipo de registo [1]
				resultado[1]=pLinea.substring(1,9);       //Tipo de información [8]
				resultado[2]=pLinea.substring(9,17);      //Registro de Movimiento [8]
				resultado[3]=pLinea.substring(17,18);     //Tipo garantía
				resultado[4]=pLinea.substring(18,26);     //Tipo garantía
				resultado[5]=pLinea.substring(26,604);    //Filler
			}
			else if(pTipo==9)
		    {
				// Layout 9 is the 6-field summary shared by type 2 under 2007 and by types 6 and
				// 10.
				resultado = new String[6];
				resultado[0]=pLinea.substring(0,1);       //Tipo de registo [1]
				resultado[1]=pLinea.substring(1,9);       //Tipo de información [8]
				resultado[2]=pLinea.substring(9,17);      //Registro de Movimiento [8]
				resultado[3]=pLinea.substring(17,18);     //Tipo representante comun
				resultado[4]=pLinea.substring(18,26);     //Tipo representante comun
				resultado[5]=pLinea.substring(26,604);    //Filler
		    }
			else if(pTipo==10)
		    {
				// Layout 10 is the 30-field detail of type 6.
				resultado = new String[30];
				resultado[0]=pLinea.substring(0,1);       //Tipo de registo [1]
				resultado[1]=pLinea.substring(1,9);       //Tipo de información [8]
				resultado[2]=pLinea.substring(9,10);      //Registro de Movimiento [1]
				resultado[3]=pLinea.substring(10,23);     //Clave emisora [13]
				resultado[4]=pLinea.substring(23,41);     //Nombre del emisor [18]
				resultado[5]=pLinea.substring(41,191);    //Domicilio del emisor [150]
				resultado[6]=pLinea.substring(191,192);   //Naturaleza de la deuda
				resultado[7]=pLinea.substring(192,232);   //Emisión de deuda
				resultado[8]=pLinea.substring(232,251);   //Valor nominal
				resultado[9]=pLinea.substring(251,270);   //Monto la emisión
				resultado[10]=pLinea.substring(270,289);  //Monto la emisión U.D.I.
				resultado[11]=pLinea.substring(289,306);  //Clave de la emisora AA+
				resultado[12]=pLinea.substring(306,323);  //Clave de la emisora AA
				resultado[13]=pLinea.substring(323,340);  //Clave de la emisora AA-
				resultado[14]=pLinea.substring(340,357);  //Clave de la emisora HR AA+
				resultado[15]=pLinea.substring(357,374);  //Clave de la emisora HR AA
				resultado[16]=pLinea.substring(374,393);  //Clave de la emisora HR AA-
				resultado[17]=pLinea.substring(393,412);  //Clave de la emisora mxAA
				resultado[18]=pLinea.substring(412,431);  //Clave de la emisora mxA
				resultado[19]=pLinea.substring(431,450);  //Clave de la emisora mxA-
				resultado[20]=pLinea.substring(450,469);  //Clave de la emisora mxAAA
				resultado[21]=pLinea.substring(469,488);  //Clave de la emisora mxAA+
				resultado[22]=pLinea.substring(488,507);  //Clave de la emisora mxAA
				resultado[23]=pLinea.substring(507,526);  //Clave de la emisora mxAA-
				resultado[24]=pLinea.substring(526,545);  //Clave de la emisora mxA+
				resultado[25]=pLinea.substring(545,564);  //Clave de la emisora mxA
				resultado[26]=pLinea.substring(564,583);  //Clave de la emisora AAA
				resultado[27]=pLinea.substring(583,602);  //Clave de la emisora AA+
				resultado[28]=pLinea.substring(602,603);  //Tipo de UDI
				resultado[29]=pLinea.substring(603,604);  //Filler
		    }
			else if(pTipo==11)
		    {
				// Layout 11 is the 7-field domicile of types 6, 8 and 10.
				resultado = new String[7];
				resultado[0]=pLinea.substring(0,1);       //Tipo de registo [1]
				resultado[1]=pLinea.substring(1,9);       //Tipo de información [8]
				resultado[2]=pLinea.substring(9,17);      //Registro de Movimiento [8]
				resultado[3]=pLinea.substring(17,57);     //Identificador de la emisión
				resultado[4]=pLinea.substring(57,70);     //Fecha de amortización
				resultado[5]=pLinea.substring(70,365);    //Concepto o descripción
				resultado[6]=pLinea.substring(365,604);    //Filler
		    }
			else if(pTipo==12)
		    {
				// Layout 12 is the 9-field detail of type 8.
				resultado = new String[9];
				resultado[0]=pLinea.substring(0,1);       //Tipo de registo [1]
				resultado[1]=pLinea.substring(1,9);       //Tipo de información [8]
				resultado[2]=pLinea.substring(9,10);      //Registro de Movimiento [1]
				resultado[3]=pLinea.substring(10,23);     //Clave emisora [13]
				resultado[4]=pLinea.substring(23,41);     //Nombre del emisor [18]
				resultado[5]=pLinea.substring(41,191);    //Domicilio del emisor [150]
				resultado[6]=pLinea.substring(191,192);   //Naturaleza de la deuda
				resultado[7]=pLinea.substring(192,232);   //Emisión de deuda
                                resultado[8]=pLinea.substring(232,604);    //Filler [372]
		    }
			else if(pTipo==13)
		    {
                // Layout 13, the type 8 issuer record, has 11 fields when
                // Utilerias.ejercicioAuxiliarValido accepts the static exercise and 6 otherwise.
                // These match the counts that validarDetalleEmisorasEnajenacion requires.
                String ejercicio2 = getTempEjercicio();
                if (Utilerias.ejercicioAuxiliarValido(ejercicio2))
                {
                    resultado = new String[11];
                    resultado[0]= pLinea.substring(0,1); //Tipo de registro [1]
                    resultado[1]= pLinea.substring(1,9); //Tipo de información [8]
                    resultado[2]= pLinea.substring(9,17); //Registro de movimiento [8]
                    resultado[3]= pLinea.substring(17,36); //Área del emisor [19]
                    resultado[4]= pLinea.substring(36,53); //Amoneda [17]
                    resultado[5]= pLinea.substring(53,72); //TIIE-182 días [19]
                    resultado[6]= pLinea.substring(72,91); //TIIE a fecha cálculo [19]
                    resultado[7]= pLinea.substring(91,108); //INPC [17]
                    resultado[8]= pLinea.substring(108,127); //Cetes 28 días [19]
                    resultado[9]= pLinea.substring(127,144); //Cetes 91 días [17]
                    resultado[10]= pLinea.substring(144,604); //Filler [460]
                }
                else
                {
                    resultado = new String[6];
                    resultado[0]= pLinea.substring(0,1); //Tipo de registro [1]
                    resultado[1]= pLinea.substring(1,9); //Tipo de información [8]
                    resultado[2]= pLinea.substring(9,17); //Registro de movimiento [8]
                    resultado[3]= pLinea.substring(17,36); //Área del emisor [19]
                    resultado[4]= pLinea.substring(36,53); //Amoneda [17]
                    resultado[5]= pLinea.substring(53,604); //Filler [551]
		        }
		    }
                        else if(pTipo==14)
		    {
				// Layout 14 is the 7-field summary of type 8.
				resultado = new String[7];
				resultado[0]=pLinea.substring(0,1);       //Tipo de registo [1]
				resultado[1]=pLinea.substring(1,9);       //Tipo de información [8]
				resultado[2]=pLinea.substring(9,17);      //Registro de Movimiento [8]
				resultado[3]=pLinea.substring(17,25);     //Código cartera
				resultado[4]=pLinea.substring(25,26);     //Tipo forma de valores
				resultado[5]=pLinea.substring(26,34);     //Código fundacion
				resultado[6]=pLinea.substring(34,604);    //Filler
		    }
                        else if(pTipo==15)
                    {
				// Layout 15 is the 21-field detail of type 10.
				resultado = new String[21];
                                resultado[0]=pLinea.substring(0,1);        //Tipo de registo [1]
				resultado[1]=pLinea.substring(1,9);        //Tipo de información [8]
				resultado[2]=pLinea.substring(9,10);       //Registro de Movimiento [1]
				resultado[3]=pLinea.substring(10,23);     //Clave emisora [13]
				resultado[4]=pLinea.substring(23,41);     //Nombre del emisor [18]
				resultado[5]=pLinea.substring(41,191);    //Domicilio del emisor [150]
				resultado[6]=pLinea.substring(191,192);   //Naturaleza de la deuda
				resultado[7]=pLinea.substring(192,232);   //Emisión de deuda
				resultado[8]=pLinea.substring(232,251);   //Valor nominal
				resultado[9]=pLinea.substring(251,270);   //Monto la emisión
				resultado[10]=pLinea.substring(270,289);  //Monto la emisión U.D.I.
                                resultado[11]=pLinea.substring(289,308);  //Tipo de UDI
				resultado[12]=pLinea.substring(308,325);  //Clave de la emisora AA+
				resultado[13]=pLinea.substring(325,342);  //Clave de la emisora AA
				resultado[14]=pLinea.substring(342,361);  //Clave de la emisora AA-
				resultado[15]=pLinea.substring(361,380);  //Clave de la emisora HR AA+
				resultado[16]=pLinea.substring(380,397);  //Clave de la emisora HR AA
				resultado[17]=pLinea.substring(397,416);  //Clave de la emisora HR AA-
				resultado[18]=pLinea.substring(416,433);  //Clave de la emisora mxAA
				resultado[19]=pLinea.substring(433,452);  //Clave de la emisora mxA
				resultado[20]=pLinea.substring(452,604);  //Filler
			}
                        else if(pTipo==16)
                    {
                        // Layout 16 is the type 12 detail. Up to exercise 2015 it has 19 fields
                        // ending at character 948; from 2016 it has 22, adding three one-character
                        // fields at 949–951. The exercise must be numeric text, since
                        // Integer.parseInt runs outside the outer try's protection of a valid
                        // layout.
                        String TempEjercicio =  getTempEjercicio();
                        int newTempEjercicio = Integer.parseInt(TempEjercicio);
                        if(newTempEjercicio  <= 2015)
                        {
                                resultado = new String[19];
                        }
                        else
                        {
                                resultado = new String[22];
                        }

                                resultado[0]=pLinea.substring(0,1);        //Tipo de registo [1]
				resultado[1]=pLinea.substring(1,9);        //Tipo de información [8]
				resultado[2]=pLinea.substring(9,10);       //Registro de Movimiento [1]
				resultado[3]=pLinea.substring(10,23);      //Clave de Intermediario Emisor [13]
				resultado[4]=pLinea.substring(23,41);      //Nombre del Intermediario Emisor [18]
				resultado[5]=pLinea.substring(41,191);     //Domicilio del Intermediario. [150]
				resultado[6]=pLinea.substring(191,486);    //Denominacion de Intermediario [295]
				resultado[7]=pLinea.substring(486,526);    //Numero de la autorizacion [40]
				resultado[8]=pLinea.substring(526,566);    //Pertece a un grupo financiero [40]
				resultado[9]=pLinea.substring(566,577);    //Pertece a un grupo financiero [11]
				resultado[10]=pLinea.substring(577,588);   //CCFE2_11 [11]
				resultado[11]=pLinea.substring(588,599);   //Total de activos  [11]
				resultado[12]=pLinea.substring(599,610);   //Total de activos Extranjeros  [11]
				resultado[13]=pLinea.substring(610,621);   //Total de Activos Financieros  [11]
				resultado[14]=pLinea.substring(621,632);   //Total de Pasivos.  [11]
				resultado[15]=pLinea.substring(632,643);   //Total de Pasivos Extranjeros. [11]
				resultado[16]=pLinea.substring(643,651);   //Anexo de la Informacion Estadistica [8]
				resultado[17]=pLinea.substring(651,654);   //Contador.(Días de anexo estadístico)   [3]
				resultado[18]=pLinea.substring(654,949);  //Filler 295
                                if(newTempEjercicio  >= 2016)
                                {
                                          resultado[19]=pLinea.substring(949,950);  //Contador.Tipo de moneda de cifra fuente   [1]
                                          resultado[20]=pLinea.substring(950,951);  //Contador.Regimen societario  [1]
                                          resultado[21]=pLinea.substring(951,952);  //Contador.Entidad federativa   [1]
                                }
                    }
	    }
	    catch(Exception ec){ resultado = null; }
	    // null also results from a pTipo not listed above, because resultado is then never
	    // assigned.
	    return resultado;
	}	//cargaValoresLongitud

    /**
     * Requires a pipe as the last character. "a|b|" passes; "a|b" fails, and the message quotes
     * its last character. The line must not be empty.
     */
    private boolean validaCaracterSeparacion(String pValor,int pnumLinea)
    {
	    //La línea debe terminar con '|' (pipe)
        if(!pValor.substring(pValor.length()-1,pValor.length()).equals("|"))
        {
             Mensaje += "Línea: "+pnumLinea+"  La línea debe terminar con el caracter (|) pipe. "+
	                               "("+pValor.substring(pValor.length()-1,pValor.length())+")\n";
             return false;
	}
        return true;
    }


	/**
	 * Read access to the validation state for the caller; getTipoArchivo widens the int type code
	 * to long.
	 */
	public String 	getMensaje()       { return Mensaje; }
	public byte		getError()         { return NumError; }
	public long     getNumCabeceras()  { return numcabecera; }
	public long     getNumDetalles()   { return numdetalle;  }
	public long     getNumSumarios()   { return numsumario;  }
	public long     getNumDomicilios() { return numDomicilios;  }
	public long     getTipoArchivo()   { return TipoArchivo; }
    public void		setConsecutivoArchivo(String pvalor){ ConsecutivoArchivo=pvalor; }
    public void		setIdentificadorInstitucion(String pvalor){ IdentificadorInstitucion=pvalor; }
    public void		setEjercicio(String pvalor){ Ejercicio=pvalor; }
    /**
     * Setting a non-blank path makes Procesa read the certificate's end of validity on every line.
     */
    public void         setCertificado(String Certificado)   { lsCertificado2 = Certificado; }
    public String       getCertificado()   { return lsCertificado2; }

    // Formats the date as dd/MM/yyyy
    private final static String getStringDate(Calendar calendarValue)
    {
        // Day and month are padded to two digits; for example, day 5 of month index 2 gives
        // "05/03/…". Calendar.MONTH is zero-based, hence the +1.
        String day = "";
        String month;
        String year;

        day = day + calendarValue.get(Calendar.DATE);
        if(day.length() < 2)
        {
            day = "0" + day;
        }
        month = "" + (calendarValue.get(Calendar.MONTH) + 1);
        if(month.length() < 2)
        {
            month = "0" + month;
        }
        year = "" + calendarValue.get(Calendar.YEAR);
        int cont1;
        if(year.length() < 4){ for(cont1 = 0; cont1 <= 4 - year.length(); cont1++){ year = "0" + year; } }
        return day + "/" + month + "/" + year;
    }
	/**
	 * Keeps a reference to the current message, which getTempMensaje returns; Strings are
	 * immutable, so later appends to Mensaje do not change it.
	 */
	public void         setTempMensaje(String Mensaje) {   lsMensaje = "";   lsMensaje = Mensaje;   }
        public String       getTempMensaje()   {   return lsMensaje;   }
        /**
         * Static: the exercise is shared by all instances. It is read by file-type detection,
         * layouts 13 and 16, several validators and validarFechaPresentacion.
         */
        public static void         setTempEjercicio(String Ejercicio) {   lsEjercicio = Ejercicio;   }
        public static String       getTempEjercicio()   {   return lsEjercicio;   }

        /**
         * Static section letter, read by type detection and by defineTipoDetalle.
         */
        public static void         setTempSeccion(String Seccion) {   lsSeccion = Seccion;   }
        /**
         * An instance method that returns the static section.
         */
        public String       getTempSeccion()   {   return lsSeccion;   }


    //Validación del encabezado de IA
    private int validarEncabezadoIA(int plinea)
    {
        //Columna 1
        valorRetorno = 0;
        // Checks the eight-column header of types 5 and 6. Returns 0 only for a null cabecera;
        // otherwise 1, with problems added to Mensaje and NumErrores. A failing numeric column
        // gets both the helper's message and its own.
        col = 0;
        NumError = -1;

        if (cabecera == null)
        {
            Mensaje += "L\u00ednea: " + plinea + " Sin datos en la cabecera.";
            return valorRetorno;
        }

        col = 0;
        // The record type of a header must be "1".
        if (!cabecera[col].toString().trim().equals("1"))
        {
            Mensaje += "Linea: " + plinea + " Columna: " + (col + 1) + " El primer campo de la cabecera debe contener un valor = 1. (" + cabecera[col].toString().trim() + ")\n";
            NumErrores += 1;
        }


        //columna 2
        col = 1;
        // The consecutive must be numeric and equal the line number, 1.
        if (validaNumericos(cabecera[col].toString().trim(), plinea, col + 1, true, 1, 99999999))
        {
            try
            {
              long numreg = Long.parseLong(cabecera[col].toString().trim());
              if (plinea != numreg)
              {
                 Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo. (" + cabecera[col].toString().trim() + ")\n";
                 NumErrores += 1;
              }
              numreg = 0;
            } catch (Exception ec) {
              Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " Se encontraron errores en el campo \"Consecutivo del archivo\": " + ec.getMessage() + "\n";
              NumErrores += 1;
            }
        } else {
            Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " El campo correspondiente al Registro de Archivo tiene que ser n\u00famerico. (" + cabecera[col].toString().trim() + ")\n";
            NumErrores += 1;
        }


        //columna 3
        col = 2;

        // Column 3 is compared with the file-name consecutive; here a parse failure is caught and
        // reported.
        if (validaNumericos(cabecera[col].toString().trim(), plinea, col + 1, true, 1, 999))
        {

            try {
                if(Integer.parseInt(ConsecutivoArchivo) != Integer.parseInt(cabecera[col].toString()))
                {
                    Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " En la cabecera, el consecutivo de archivo es diferente contra el nombre del archivo. (" + cabecera[col].toString() + ")\n";
                    NumErrores += 1;
                }
            } catch(Exception e) {
                Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " En la cabecera, el consecutivo de archivo es diferente contra el nombre del archivo. (" + cabecera[col].toString() + ")\n";
                NumErrores += 1;
            }
        } else {
            Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " El campo correspondiente al consecutivo del archivo tiene que ser n\u00famerico. (" + cabecera[col].toString().trim() + ")\n";
            NumErrores += 1;
        }


        //columna 4
        col = 3;
        // validaFecha checks only the format; validarFechaPresentacion then compares the date with
        // today and with the exercise.
        if (!validaFecha(cabecera[col].toString(), plinea, col+1, true, 0, 1000, 3000, 0, Fecha.FORMATO_FECHA_AAAAMMDD, false, "0"))
        {
            NumErrores += 1;
        }
        else //Debe ser cuando y solo cuando la fecha es v\u00e1lida de acuerdo a la validaci\u00f3n.
        {
            //tiene que ser una fecha de presentacion v\u00e1lida
            String lsAnio =  cabecera[col].toString().trim().substring(0, 4);
            int liAnio = Integer.valueOf(lsAnio).intValue();
            String lsMes = cabecera[col].toString().trim().substring(4, 6);
            int liMes = Integer.valueOf(lsMes).intValue();
            String lsDia = cabecera[col].toString().trim().substring(6, 8);
            int liDia = Integer.valueOf(lsDia).intValue();
            Calendar calFechPresentacion = Calendar.getInstance();
            calFechPresentacion.set(liAnio, liMes - 1, liDia);
            validarFechaPresentacion(plinea, col, calFechPresentacion);
        }


        //columna 5
        col = 4;

        // The exercise must lie between 2008 and Utilerias.ejercicioFinal() and equal the static
        // lsEjercicio, not the instance Ejercicio.
        if (validaNumericos(cabecera[col].toString().trim(), plinea, col + 1, true, 2008, Utilerias.ejercicioFinal()))
        {
            try {
                if(Integer.parseInt(cabecera[col].toString().trim()) != Integer.parseInt(lsEjercicio))
                {
                    Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " En la cabecera, el ejercicio es diferente contra el nombre del archivo. (" + cabecera[col].toString() + ")\n";
                    NumErrores += 1;
                }
            } catch(Exception e) {
                Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " En la cabecera, el ejercicio es diferente contra el nombre del archivo. (" + cabecera[col].toString() + ")\n";
                NumErrores += 1;
            }
        } else {
            NumErrores += 1;
        }


        //columna 6
        col = 5;

        // Column 6 must be a valid legal-person RFC with homoclave and equal the institution id
        // from the file name, both trimmed.
        if (validaRfc(cabecera[col].toString().trim(), plinea, col + 1, true, RFC.TIPO_PERSONA_MORAL, true))
        {
            if (!IdentificadorInstitucion.equals(cabecera[col].toString().trim()))
            {
                Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + "  En la cabecera, el identificador de la instituci\u00f3n es diferente contra el nombre del archivo. (" + cabecera[col].toString() + ")\n";
                NumErrores += 1;
            }
        }
        else {
            NumErrores += 1;
        }


        //columna 7
        col = 6;

        // The currency identifier must be "0".
        if (!cabecera[col].toString().trim().equals("0"))
        {
            Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " No existe el identificador de la moneda, su valor debe ser 0. (" + cabecera[col].toString() + ")\n";
            NumErrores += 1;
        }

        //columna 8
        col = 7;

        // The reserved column 8 must be empty after trimming.
        if (!cabecera[col].toString().trim().equals("") || (cabecera[col].toString().trim().length() != 0))
        {
            Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " El campo de Uso Futuro debe de estar vac\u00edo.\n";
            NumErrores += 1;
        }

        setTempMensaje(Mensaje);
        return 1;
    }

    //Validación del encabezado de EnjAcc
    private int validarEncabezadoEnjAcc(int plinea)
    {
        //Columna 1
        valorRetorno = 0;
        // Checks the seven-column header of types 7 and 8. It works like the InteresesoAfores
        // header, but has no currency column and allows exercises from 2005.
        col = 0;
        NumError = -1;

        if (cabecera == null)
        {
            Mensaje += "L\u00ednea: " + plinea + "  " + "Sin datos en la cabecera.";
            return valorRetorno;
        }

        col = 0;
        if (!cabecera[col].toString().trim().equals("1"))
        {
            Mensaje += "Linea: " + plinea + " Columna: " + (col + 1) + " El primer campo de la cabecera debe contener un valor = 1. (" + cabecera[col].toString().trim() + ")\n";
            NumErrores += 1;
        }


        //columna 2
        col = 1;
        if (validaNumericos(cabecera[col].toString().trim(), plinea, col + 1, true, 1, 99999999))
        {
            try
            {
              long numreg = Long.parseLong(cabecera[col].toString().trim());
              if (plinea != numreg)
              {
                 Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo. (" + cabecera[col].toString().trim() + ")\n";
                 NumErrores += 1;
              }
              numreg = 0;
            } catch (Exception ec) {
              Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " Se encontraron errores en el campo \"Consecutivo del archivo\": " + ec.getMessage() + "\n";
              NumErrores += 1;
            }
        } else {
            Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " El campo correspondiente al Registro de Archivo tiene que ser n\u00famerico. (" + cabecera[col].toString().trim() + ")\n";
            NumErrores += 1;
        }


        //columna 3
        col = 2;

        if (validaNumericos(cabecera[col].toString().trim(), plinea, col + 1, true, 1, 999))
        {

            try {
                if(Integer.parseInt(ConsecutivoArchivo) != Integer.parseInt(cabecera[col].toString()))
                {
                    Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " En la cabecera, el consecutivo de archivo es diferente contra el nombre del archivo. (" + cabecera[col].toString() + ")\n";
                    NumErrores += 1;
                }
            } catch(Exception e) {
                Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " En la cabecera, el consecutivo de archivo es diferente contra el nombre del archivo. (" + cabecera[col].toString() + ")\n";
                NumErrores += 1;
            }
        } else {
            Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " El campo correspondiente al consecutivo del archivo tiene que ser n\u00famerico. (" + cabecera[col].toString().trim() + ")\n";
            NumErrores += 1;
        }


        //columna 4
        col = 3;
        // Only the format is checked here; the range against today and the exercise is checked in
        // validarFechaPresentacion.
        if (!validaFecha(cabecera[col].toString(), plinea, col+1, true, 0, 1000, 3000, 0, Fecha.FORMATO_FECHA_AAAAMMDD, false, "0"))
        {
            NumErrores += 1;
        }
        else //Debe ser cuando y solo cuando la fecha es v\u00e1lida de acuerdo a la validaci\u00f3n.
        {
            //tiene que ser una fecha de presentacion v\u00e1lida
            String lsAnio =  cabecera[col].toString().trim().substring(0, 4);
            int liAnio = Integer.valueOf(lsAnio).intValue();
            String lsMes = cabecera[col].toString().trim().substring(4, 6);
            int liMes = Integer.valueOf(lsMes).intValue();
            String lsDia = cabecera[col].toString().trim().substring(6, 8);
            int liDia = Integer.valueOf(lsDia).intValue();
            Calendar calFechPresentacion = Calendar.getInstance();
            calFechPresentacion.set(liAnio, liMes - 1, liDia);
            validarFechaPresentacion(plinea, col, calFechPresentacion);
        }


        //columna 5
        col = 4;

        // The exercise may start at 2005 and must equal the static lsEjercicio.
        if (validaNumericos(cabecera[col].toString().trim(), plinea, col + 1, true, 2005, Utilerias.ejercicioFinal()))
        {
            try {
                if(Integer.parseInt(cabecera[col].toString().trim()) != Integer.parseInt(lsEjercicio))
                {
                    Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " En la cabecera, el ejercicio es diferente contra el nombre del archivo. (" + cabecera[col].toString() + ")\n";
                    NumErrores += 1;
                }
            } catch(Exception e) {
                Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " En la cabecera, el ejercicio es diferente contra el nombre del archivo. (" + cabecera[col].toString() + ")\n";
                NumErrores += 1;
            }
        } else {
            NumErrores += 1;
        }


        //columna 6
        col = 5;

        // The institution RFC must be a valid legal-person RFC and equal the file-name id after
        // trimming.
        if (validaRfc(cabecera[col].toString().trim(), plinea, col + 1, true, RFC.TIPO_PERSONA_MORAL, true))
        {
            if (!IdentificadorInstitucion.equals(cabecera[col].toString().trim()))
            {
                Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + "  En la cabecera, el identificador de la instituci\u00f3n es diferente contra el nombre del archivo. (" + cabecera[col].toString() + ")\n";
                NumErrores += 1;
            }
        }
        else {
            NumErrores += 1;
        }


        //columna 7
        col = 6;

        // The reserved column 7 must be empty.
        if (!cabecera[col].toString().trim().equals("") || (cabecera[col].toString().trim().length() != 0))
        {
            Mensaje += "L\u00ednea: " + plinea + " Columna: " + (col + 1) + " El campo de Uso Futuro debe de estar vac\u00edo.\n";
            NumErrores += 1;
        }

        setTempMensaje(Mensaje);
        return 1;
    }


    private int validarEncabezadoSocInv(int plinea) {
        // Checks the seven-column header of types 9 and 10, with exercises from 2008.
        valorRetorno = 0;
        col = 0;
        NumError = -1;

        if (cabecera == null) {
            Mensaje = Mensaje + "Línea: " + plinea + " Sin datos en la cabecera.";
            return valorRetorno;
        }
        //Tipo de Registro
        col = 0;
        if (!this.cabecera[col].toString().trim().equals("1")) {
            Mensaje = Mensaje + "Linea: " + plinea + " Columna: " + (col + 1) + " El primer campo de la cabecera debe contener un valor = 1." + " (" + this.cabecera[col].toString().trim() + ")\n";
            NumErrores++;
        }
        //Numero de registro integer(8,0)
        col = 1;
        // A failed numeric check adds a specific message after the helper's own, so the column
        // gets two entries.
        if (!validaNumericos(this.cabecera[col].toString().trim(), plinea, col + 1, true, 1, 99999999)) {
            Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " El campo correspondiente al Registro de Archivo tiene que ser númerico." + " (" + this.cabecera[col].toString().trim() + ")\n";
            NumErrores++;
        } else {
            try {
                long numreg = Long.parseLong(this.cabecera[col].toString().trim());
                if (plinea != numreg) {
                    Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo." + " (" + this.cabecera[col].toString().trim() + ")\n";
                    NumErrores++;
                }
                numreg = 0;
            } catch (Exception ec) {
                Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " Se encontraron errores en el campo \"Consecutivo del archivo\": " + ec.getMessage() + "\n";
                NumErrores++;
            }
        }

        //Consecutivo archivo funcional.
        col = 2;
        if (!validaNumericos(this.cabecera[col].toString().trim(), plinea, col + 1, true, 1, 999)) {
            Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " El campo correspondiente al consecutivo del archivo tiene que ser númerico." + " (" + this.cabecera[col].toString().trim() + ")\n";
            NumErrores++;
        } else {
            try {
                if (Integer.parseInt(ConsecutivoArchivo) != Integer.parseInt(this.cabecera[col].toString())) {
                    Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " En la cabecera, el consecutivo de archivo es diferente contra el nombre del archivo." + " (" + this.cabecera[col].toString() + ")\n";
                    NumErrores++;
                }
            } catch (Exception ec) {
                Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " En la cabecera, el consecutivo de archivo es diferente contra el nombre del archivo." + " (" + this.cabecera[col].toString() + ")\n";
                NumErrores++;
            }
        }


        //Fecha de presentación que se debe validar.
        col = 3;
        // The date format is checked first; a valid date is then passed to
        // validarFechaPresentacion.
        if (!validaFecha(this.cabecera[col].toString(), plinea, col + 1, true, 0, 1000, 3000, 0, Fecha.FORMATO_FECHA_AAAAMMDD, false, "0")) {
            NumErrores++;
        } else {   //Lleno el valor de la fecha.

        	String lsAnio = this.cabecera[col].toString().trim().substring(0,4);    		
    		int liAnio = java.lang.Integer.valueOf(lsAnio).intValue();
    		String lsMes = this.cabecera[col].toString().trim().substring(4,6);
    		//Se resta 1 porque el mes de Enero es 0
    		int liMes = java.lang.Integer.valueOf(lsMes).intValue();
    		String lsDia = this.cabecera[col].toString().trim().substring(6,8);
    		int liDia = java.lang.Integer.valueOf(lsDia).intValue();
    		Calendar calFechPresentacion = Calendar.getInstance();
    		// Calendar months are zero-based, hence the subtraction.
    		calFechPresentacion.set(liAnio, liMes-1, liDia);
    		validarFechaPresentacion(plinea, col, calFechPresentacion);    		
        }

        //Ejercicio.
        col = 4;
        // The exercise must equal the static lsEjercicio.
        if (!validaNumericos(this.cabecera[col].toString().trim(), plinea, col + 1, true, 2008, Utilerias.ejercicioFinal())) {
            NumErrores++;
        } else {
            try {
                if (Integer.parseInt(this.cabecera[col].toString().trim()) != Integer.parseInt(lsEjercicio)) {
                    Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " En la cabecera, el ejercicio es diferente contra el nombre del archivo." + " (" + this.cabecera[col].toString() + ")\n";
                    NumErrores++;
                }
            } catch (Exception ec) {
                Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " En la cabecera, el ejercicio es diferente contra el nombre del archivo." + " (" + this.cabecera[col].toString() + ")\n";
                NumErrores++;
            }
        }

        //RFC.
        col = 5;
        // The institution RFC must be a legal-person RFC with homoclave and equal the file-name
        // id.
        if (!validaRfc(this.cabecera[col].toString().trim(), plinea, col + 1, true, RFC.TIPO_PERSONA_MORAL, true)) {
            NumErrores++;
        } else {
            if (!IdentificadorInstitucion.equals(this.cabecera[col].toString().trim())) {
                Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + "  En la cabecera, el identificador de la institución es diferente contra el nombre del archivo." + " (" + this.cabecera[col].toString() + ")\n";
                NumErrores++;
            }
        }

        //Uso futuro.
        col = 6;
        // The reserved column 7 must be empty.
        if (!this.cabecera[col].toString().trim().equals("") || this.cabecera[col].toString().trim().length() != 0) {
            Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " El campo de Uso Futuro debe de estar vacío.\n";
            NumErrores++;
        }

        setTempMensaje(Mensaje);

        return 1;
    }


    private int validarEncabezadoCH(int plinea) {
        // Checks the seven-column header of types 11 and 12. The exercise is compared with the
        // instance Ejercicio and then copied into the static exercise that the mortgage detail
        // checks read.
        valorRetorno = 0;
        col = 0;
        NumError = -1;

        if (cabecera == null) {
            Mensaje = Mensaje + "Línea: " + plinea + "  " + "Sin datos en la cabecera.";
            return valorRetorno;
        }
        //Tipo de registro.
        col = 0;
        if (!this.cabecera[col].toString().trim().equals("1")) {
            Mensaje = Mensaje + "Linea: " + plinea + " Columna: " + (col + 1) + " El primer campo de la cabecera debe tener el valor = 1." + " (" + this.cabecera[col].toString().trim() + ")\n";
            NumErrores++;
        }

        //Numero de registro integer(8,0)
        col = 1;
        if (!validaNumericos(this.cabecera[col].toString().trim(), plinea, col + 1, true, 1, 99999999)) {
            Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " El campo correspondiente al Registro de Archivo tiene que ser númerico." + " (" + this.cabecera[col].toString().trim() + ")\n";
            NumErrores++;
        } else {
            try {
                long numreg = Long.parseLong(this.cabecera[col].toString().trim());
                if (plinea != numreg) {
                    Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo." + " (" + this.cabecera[col].toString().trim() + ")\n";
                    NumErrores++;
                }
                numreg = 0;
            } catch (Exception ec) {
                Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " Se encontraron errores en el campo \"Consecutivo del archivo\": " + ec.getMessage() + "\n";
                NumErrores++;
            }
        }

        //Consecutivo archivo funcional.
        col = 2;
        if (!validaNumericos(this.cabecera[col].toString().trim(), plinea, col + 1, true, 1, 999)) {
            NumErrores++;
        } else {
            try {
                if (Integer.parseInt(ConsecutivoArchivo) != Integer.parseInt(this.cabecera[col].toString().trim())) {
                    Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " En la cabecera, el consecutivo de archivo es diferente contra el nombre del archivo." + " (" + this.cabecera[col].toString() + ")\n";
                    NumErrores++;
                }
            } catch (Exception ec) {
                Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " Existen errores en el Consecutivo de archivo: " + ec.getMessage() + "\n";
                NumErrores++;
            }
        }

        //Fecha de presentación que se debe validar.
        col = 3;
        // The presentation date is checked before the static exercise is overwritten below, so it
        // is compared with the exercise set by the caller.
        if (!validaFecha(this.cabecera[col].toString().trim(), plinea, col + 1, true, 0, 1000, 3000, 0, Fecha.FORMATO_FECHA_AAAAMMDD, false, "0")) {
            NumErrores++;
        } else {   //Lleno el valor de la fecha.
        	String lsAnio = this.cabecera[col].toString().trim().substring(0, 4);    		
    		int liAnio = java.lang.Integer.valueOf(lsAnio).intValue();
    		String lsMes = this.cabecera[col].toString().trim().substring(4, 6);
    		//Se resta 1 porque el mes de Enero es 0
    		int liMes = java.lang.Integer.valueOf(lsMes).intValue();
    		String lsDia = this.cabecera[col].toString().trim().substring(6, 8);
    		int liDia = java.lang.Integer.valueOf(lsDia).intValue();
    		Calendar calFechPresentacion = Calendar.getInstance();
    		calFechPresentacion.set(liAnio, liMes-1, liDia);
    		validarFechaPresentacion(plinea, col, calFechPresentacion);                        
        }

        //Ejercicio.
        col = 4;
        // The column's text is copied into the static exercise right after this check, even when
        // it failed. Later Integer.parseInt calls on it throw if it is not numeric.
        if (!validaNumericos(this.cabecera[col].toString().trim(), plinea, col + 1, true, 2005, Utilerias.ejercicioFinal())) {
            NumErrores++;
        } else {
            try {
                if (Integer.parseInt(this.cabecera[col].toString().trim()) != Integer.parseInt(Ejercicio)) {
                    Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " En la cabecera, el ejercicio es diferente contra el nombre del archivo." + " (" + this.cabecera[col].toString() + ")\n";
                    NumErrores++;
                }
            } catch (Exception ec) {
                Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " En la cabecera, el ejercicio es diferente contra el nombre del archivo." + " (" + this.cabecera[col].toString() + ")\n";
                NumErrores++;
            }
        }
        
        //Obtiene el ejercicio del archivo, porque este se usará en la validación de la fecha de presentación
        setTempEjercicio(this.cabecera[col].toString().trim());
        
        //RFC.
        col = 5;
        // The RFC is validated on trimmed text, but the comparison with the institution id uses
        // the untrimmed column.
        if (!validaRfc(this.cabecera[col].toString().trim(), plinea, col + 1, true, RFC.TIPO_PERSONA_MORAL, true)) {
            NumErrores++;
        } else {
            if (!IdentificadorInstitucion.equals(this.cabecera[col].toString())) {
                Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " En la cabecera, el identificador de la institución es diferente contra el nombre del archivo." + " (" + this.cabecera[col].toString() + ")\n";
                NumErrores++;
            }
        }

        //Campo de uso futuro.
        col = 6;
        // The reserved column 7 must be empty.
        if (!this.cabecera[col].toString().trim().equals("") || this.cabecera[col].toString().trim().length() != 0) {
            Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " El campo de Uso Futuro debe de estar vacío.\n";
            NumErrores++;
        }

        setTempMensaje(Mensaje);

        return 1;
    }
    
    
    /** 
     * Función que valida la fecha de presentación y agrega el mensaje de error.
     *
     * @param 	plinea					numero de linea del archivo que se esta leyendo actualmente
     * @param 	col						numero de columna que se esta leyendo
     * @param 	calFechPresentacion		Fecha extraida del cuarto campo de la cabecera
     */
   
    private void validarFechaPresentacion(int plinea, int col, Calendar calFechPresentacion ) {
    	// Para saber la fecha actual del sistema.
		Calendar hoy = Calendar.getInstance();
		// An error is added when the date is after now or its year is not greater than the
		// exercise. With exercise 2015, a presentation year of 2015 fails and 2016 passes, as long
		// as it is not in the future. getTempEjercicio must return digits.
		if ( (calFechPresentacion.after(hoy)) || (calFechPresentacion.get(Calendar.YEAR) <= Integer.parseInt(getTempEjercicio())) ) {				
			// Both dates are printed as year/month/day with months shifted to 1–12.
			Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1) + " En la cabecera, el campo \"Fecha de presentación\" debe ser mayor al ejercicio que se reporta y menor o igual a la fecha en que se presenta la declaración. " + calFechPresentacion.get(Calendar.YEAR) + "/" + (calFechPresentacion.get(Calendar.MONTH) + 1) + "/" + calFechPresentacion.get(Calendar.DAY_OF_MONTH) + " " + hoy.get(Calendar.YEAR) + "/" + (hoy.get(Calendar.MONTH) + 1) + "/" + hoy.get(Calendar.DAY_OF_MONTH) + "\n";
			NumErrores++;
		}
    }


	/*
	 * Validacion de un registro de detalle de intereses y Afores. Cada
	 * problema se agrega a Mensaje y aumenta NumErrores.
	 */
	private int validarDetalleInteresesoAfores(int plinea) {
		// Checks the 30-field InteresesoAfores detail. It records the RFC, the reference number
		// and the line number for the domicile that may follow. Returns 0 only for a null detalle.
		valorRetorno = (int) 0;
		col = (int) 0;
		cveidentificador = (int) 0;
		NumError = -1;
		numdetalle++;
		// Parent line for the domicile that validarDetalleDomicilioInteresesoAfores checks next.
		ultimoRegistroDetalle = plinea;

		if (detalle == null) {
			Mensaje = Mensaje + "Línea: " + plinea
					+ " Sin datos en el Registro Detalle de Intereses o Afores.";
			return valorRetorno; // No continuar si el registro no tiene datos
		}

		/* [Posicion 1] Tipo de Registro. */
		col = (int) 0;
		// The record type must be "2".
		if (!(detalle[col].toString().trim().equals("2"))) {
			Mensaje = Mensaje + "Linea: " + plinea + " Columna: " + (col + 1)
					+ " El primer campo del registro de detalle debe ser valor = 2.\n";
			NumErrores++;
		}

		/* [Posicion 2] Consecutivo del registro. */
		col = (int) 1;
		if (validaNumericos(detalle[col].toString().trim(), plinea,
				(col + 1), true, 1, 99999999)) {
			try {
				// The consecutive must equal the line number; the parse runs only after the range
				// check passed.
				long numreg = Long.parseLong(detalle[col].toString());
				if (plinea != numreg ) {
					Mensaje = Mensaje
							+ "Línea: " + plinea + " Columna: " + (col + 1)
							+ " Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo. ("
							+ detalle[col].toString().trim() + ")\n";
					NumErrores++;
				}
				numreg = 0;
			} catch (Exception ec) {
				Mensaje = Mensaje
						+ "Línea: "
						+ plinea
						+ " Columna: "
						+ (col + 1)
						+ " Se encontraron errores en el campo \"Consecutivo del archivo\": "
						+ ec.getMessage() + "\n";
				NumErrores++;
			}
		} else
			NumErrores++;

		/* [Posicion 3] Identificador de la estructura del registro de detalle */
		col = (int) 2;
		if (!CParamVal.BuscaClave("CIdentif.cat", detalle[col].toString()
				.trim())) {
			Mensaje = Mensaje
					+ "Línea: "
					+ plinea
					+ " Columna: "
					+ (col + 1)
					+ " No existe el identificador de la estructura del registro. ("
					+ detalle[col].toString() + ")\n";
			NumErrores++;
		} else
			cveidentificador = Integer.parseInt(detalle[col].toString());

		/* [Posicion 7] Tipo de Persona */
		col = (int) 6;
		// The person type is read first because the CURP and name rules depend on it; it must be
		// one of F, M, X, E or S.
		vTipoPersona = detalle[col].toString().toUpperCase();
		if (!validaTextos(vTipoPersona, plinea, (col + 1), true, 1, "FMXES",
				Propiedades.TIPO_ESPECIAL)) {
			NumErrores++;
		}

		/* [Posicion 4] RFC */
		col = (int) 3;
		vRfc = detalle[col].toString().trim();
		// In this layout the RFC is only required and limited to 13 characters; no RFC pattern is
		// applied.
		if (vRfc.length() == 0 || vRfc.equals(""))
			{
			Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col + 1)
					+ " El RFC es un dato requerido.(" + vRfc + ")\n";
			NumErrores++;
			}
		else if (vRfc.length() > 13)
			{
			Mensaje = Mensaje
					+ "Línea: "
					+ plinea
					+ " Columna: "
					+ (col + 1)
					+ " El RFC debe contener una longitud entre 1 y 13 caracteres.("
					+ vRfc.length() + ")\n";
			NumErrores++;
			}
		// Kept for the domicile comparison, even when it failed the checks above.
		RFCcomparar = vRfc.toString().trim();

		/* [Posicion 5] CURP */
		col = (int) 4;
		vCurp = detalle[col].toString().trim();
		// Legal persons (M, S) must leave the CURP empty; other types may give up to 18
		// characters.
		if ((vTipoPersona.equals("M") || vTipoPersona.equals("S"))
				&& vCurp.length() != 0) {
			Mensaje = Mensaje
					+ "Línea: "
					+ plinea
					+ " Columna: "
					+ (col + 1)
					+ "  "
					+ "Si el \"Tipo de Persona\" es Moral el Curp se debe de encontrar vacío. ("
					+ vCurp + ")\n";
			NumErrores++;
		} else if (vCurp.length() > 18) {
			Mensaje = Mensaje
					+ "Línea: "
					+ plinea
					+ " Columna: "
					+ (col + 1)
					+ "  "
					+ "El campo CURP no debe contener una longitud mayor a 18 posiciones. ("
					+ vCurp + ")\n";
			NumErrores++;
		}

		/* [Posicion 6] Nombre */
		col = (int) 5;
		vNombre = detalle[col].toString();
		// The name is required, up to 150 characters; the empty-name message appears only when
		// validaTextos accepted the value.
		if (validaTextos(vNombre, plinea, (col + 1), true, 150,
				"@ ´%#!.$-+&¡()=¿?*Ññ", Propiedades.TIPO_LIBRE) == false) {
			NumErrores++;
		} else if (vNombre.length() == 0)
				{
				Mensaje = Mensaje + "Línea: " + plinea + " Columna: "
						+ (col + 1) + "  "
						+ "El campo NOMBRE no debe estar vacío.\n";
				NumErrores++;
				}
		// Natural persons (F, E) with identifier 1 need a 150-character name with all three
		// 50-character parts filled. The else-if chain reports only the first missing part.
		if ((vTipoPersona.equals("F") || vTipoPersona.equals("E"))
				&& cveidentificador == 1) {
			if (vNombre.length() < 150) {
				Mensaje = Mensaje
						+ "Línea: "
						+ plinea
						+ " Columna: "
						+ (col + 1)
						+ " La longitud del campo NOMBRE es inválida, ya que debe ser de 150 caracteres."
						+ "(" + vNombre.length() + ")\n";
				NumErrores++;
			} else if (vNombre.substring(0, 50).trim().length() == 0) {
				Mensaje = Mensaje + "Línea: " + plinea + " Columna: "
						+ (col + 1) + "  " + "En la posición 1 a 50 "
						+ "el Nombre es requerido. \n";
				NumErrores++;
			} else if (vNombre.substring(50, 100).trim().length() == 0) {
				Mensaje = Mensaje + "Línea: " + plinea + " Columna: "
						+ (col + 1) + "  " + "En la posición 51 a 100 "
						+ "el Apellido Paterno es requerido.\n";
				NumErrores++;
			} else if (vNombre.substring(100, 150).trim().length() == 0) {
				Mensaje = Mensaje + "Línea: " + plinea + " Columna: "
						+ (col + 1) + "  " + "En la posición 101 a 150 "
						+ "el Apellido Materno es requerido.\n";
				NumErrores++;
			}
		}

		/*
		 * [Posicion 8] Numero de referencia interna para intereses y Numero de
		 * Registro de Nombre para AFORES.
		 */
		col = (int) 7;
		if (validaTextos(detalle[col].toString(), plinea, (col + 1), false, 40,
				"@ ´%#!.$-+&¡()=¿?*Ññ", Propiedades.TIPO_LIBRE) == false) {
			NumErrores++;
		}
		// Kept for comparison with the next domicile's column 4, whether or not it passed.
		NRNCcomparar = detalle[col].toString().trim();

		/* [Posicion 9] Total de Interes Nominal Gravado */
		col = (int) 8;
		String campoTemp = "Interés Nominal (GRAVADO)";
		// Columns 9 to 11 are required signed amounts checked by validaFraccionSigno; for example,
		// " 1500.25" or "-12.00".
		if (detalle[col].toString().trim().equals("")) {
			Mensaje = Mensaje + "Linea: " + plinea + " Columna: " + (col + 1)
					+ " El campo \"" + campoTemp + "\" de DETALLE es requerido.\n";
			NumErrores++;
		} else if(!validaFraccionSigno(detalle[col].toString(), plinea, col,campoTemp)) {
			NumErrores++;
		}

		/* [Posicion 10] Total de Interes Nominal Exento */
		col = (int) 9;
		campoTemp = "Interés nominal (EXENTO)";
		if (detalle[col].toString().trim().equals("")) {
			Mensaje = Mensaje + "Linea: " + plinea + " Columna: " + (col + 1)
					+ " El campo \""+ campoTemp +"\" de DETALLE es requerido.\n";
			NumErrores++;
		} else if(!validaFraccionSigno(detalle[col].toString(), plinea, col,campoTemp)) {
			NumErrores++;
		}

		/* [Posicion 11] Total de Interes Nominal */
		col = (int) 10;
		campoTemp = "Interés nominal (TOTAL)";
		if (detalle[col].toString().trim().equals("")
				|| detalle[col].toString().trim().length() == 0) {
			Mensaje = Mensaje + "Linea: " + plinea + " Columna: " + (col + 1)
					+ " El campo \""+ campoTemp +"\" de DETALLE es requerido.\n";
			NumErrores++;
		} else if(!validaFraccionSigno(detalle[col].toString(), plinea, col,campoTemp)) {
			NumErrores++;
		}

		/* [Posicion 12] Ajuste por Inflacion */
		col = (int) 11;
		// The inflation and deflation adjustments are required unsigned amounts with two decimals.
		campoTemp = "Ajuste por Inflación";
		if (detalle[col].toString().trim().equals("")
				|| detalle[col].toString().trim().length() == 0) {
			Mensaje = Mensaje + "Linea: " + plinea + " Columna: " + (col + 1)
					+ " El campo \""+ campoTemp +"\" de DETALLE es requerido.\n";
			NumErrores++;
		} else if(!validaTasaPromNom2(detalle[col].toString().trim(), plinea, col,campoTemp)) {
			NumErrores++;
		}

		/* [Posicion 13] Ajuste por Deflacion */
		col = (int) 12;
		campoTemp = "Ajuste por Deflación";
		if (detalle[col].toString().trim().equals("")
				|| detalle[col].toString().trim().length() == 0) {
			Mensaje = Mensaje + "Linea: " + plinea + " Columna: " + (col + 1)
					+ " El campo \""+ campoTemp +"\" de DETALLE es requerido.\n";
			NumErrores++;
		}  else if(!validaTasaPromNom2(detalle[col].toString().trim(), plinea, col,campoTemp)) {
			NumErrores++;
		}

		/* [Posicion 14] Interes real Gravado */
		col = (int) 13;
		campoTemp = "Interés real (GRAVADO)";
		// Taxed real interest and loss are optional and are checked only when present.
		if (detalle[col].toString().trim().length() != 0			 ) {
			if(!validaTasaPromNom2(detalle[col].toString().trim(), plinea, col,campoTemp)) {
			NumErrores++;
			}
		}

		/* [Posicion 15] Perdida */
		col = (int) 14;
		campoTemp = "Pérdida";
		if (detalle[col].toString().trim().length() != 0
			) {
			if(!validaTasaPromNom2(detalle[col].toString().trim(), plinea, col,campoTemp)) {
			NumErrores++;
			}
		}

		/* [Posicion 16] ISR Retenido */
		col = (int) 15;
		campoTemp = "Impuesto Sobre la Renta Retenido (Intereses) según Constancia de Percepciones y Retenciones";
		// The retained income tax is a required unsigned amount.
		if (detalle[col].toString().trim().equals("")
				|| detalle[col].toString().trim().length() == 0) {
			Mensaje = Mensaje + "Linea: " + plinea + " Columna: " + (col + 1)
					+ " El campo "
					+ "\"Impuesto Sobre la Renta Retenido (Intereses)"
					+ " según Constancia de Percepciones y Retenciones\" "
					+ "de DETALLE es requerido.\n";
			NumErrores++;
		} else if(!validaTasaPromNom2(detalle[col].toString().trim(), plinea, col,campoTemp)) {
			NumErrores++;
		}

		/*
		 * [Posicion 17 - 28] Saldo promedio mensual del trimestre
		 */
		col = (int) 16;
		campoTemp = "Saldo Promedio Mensual";

		try {
			// Twelve signed monthly balances fill columns 17 to 28. An exception is reported
			// through the catch with the column where it stopped.
			for (int i = 0; i <= 11; i++) {
				if (detalle[col].toString().trim().equals("")) {
					Mensaje = Mensaje + "Linea: " + plinea + " Columna: " + (col + 1)
							+ " El campo \""+ campoTemp +"\" de DETALLE es requerido. ("
							+ detalle[col].toString().trim() + ")" + "\n";
					NumErrores++;
				} else if(!validaFraccionSigno(detalle[col].toString(), plinea, col,campoTemp)) {
					NumErrores++;
				}
				col += 1;
			}
		} catch (Exception ec) {
			Mensaje = Mensaje
					+ "Linea: "
					+ plinea
					+ " Columna: "
					+ (col + 1)
					+ " Ocurrió un problema en el campo \"Saldo Promedio Mensual\" de DETALLE. ("
					+ ec.getMessage() + ")" + "\n";
			NumErrores++;
		}

		/* [Posicion 29] Co-titularidad si/no */
		col = (int) 28;
		// Co-ownership may be blank; otherwise it must be S or N, in either case.
		if (!detalle[col].toString().trim().equals("")
				&& detalle[col].toString().trim().length() != 0
				&& !detalle[col].toString().trim().toUpperCase().equals("S")
				&& !detalle[col].toString().trim().toUpperCase().equals("N")) {
			Mensaje = Mensaje
					+ "Linea: "
					+ plinea
					+ " Columna: "
					+ (col + 1)
					+ " No existe un valor válido para la co-titularidad. ("
					+ detalle[col].toString().trim().toUpperCase() + ")" + "\n";
			NumErrores++;
		}

		/* [Posicion 30] Uso futuro */
		col=(int)29;
		// The reserved column 30 must be empty.
		if(!detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length()!=0){
			Mensaje = Mensaje + "Línea: " + plinea +" Columna: " + (col+1)
					+ " El campo de Uso Futuro debe de estar vacío.\n";
			NumErrores++;
		}
		setTempMensaje(Mensaje);
		return 1;
	}

	/**
	* Este metodo valida cada registro del archivo misceláneo
	* Enajenacion de acciones
	* Si encuentra algún error lo almacena en una variable
	* temporal
	* @param: metodo recibe como parametro la linea
	* @return: regresa 0 cuando no hay datos en el registro detalle,
	* en cualquier otro caso regresa 1
	*/
	private int validarDetalleEnajenacion(int plinea)
	{
			
		// Checks the 9-field share-sale detail. The identity columns follow
		// validarDetalleInteresesoAfores; then come a required reference number and an empty
		// reserved column. Returns 0 only for a null detalle.
		valorRetorno = 0;
				
		col = 0;
		cveidentificador = 0;
				
		NumError = -1; // inicializando
		// Incrementar contadores
		numdetalle++;
		// Parent line for the domiciles and issuer records that follow this detail.
		ultimoRegistroDetalle = plinea;
		// Verifica si no encuentra registro
		if (detalle == null)
		{
			Mensaje = Mensaje + "Línea: " + plinea + "  " + "Sin datos en el Registro Detalle de Enajenación de Acciones.";
			return valorRetorno;
		}

		// Verifica el campo Registro Detalle		
		col = 0; // Columna 
		// The record type must be "2".
		if (!(detalle[col].toString().trim().equals("2")))
		{
			Mensaje = Mensaje + "Linea: "+ plinea + " Columna: " + (col+1) + 
								" El primer campo del registro de detalle "+
								"debe ser valor = 2. (" +
								detalle[col].toString().trim() + ")\n";
			NumErrores ++;
		}
				
		// Verifica el Consecutivo del archivo
		col = 1;
		if (!validaNumericos(detalle[col].toString().trim(), plinea, col+1, true,1,99999999))
			NumErrores++;
		else
		{	
			try
			{	
				// Compara el consecutivo que viene dentro del archivo contra el numero de linea
				long numreg = Long.parseLong(detalle[col].toString());
				// The consecutive must equal the line number.
				if (plinea != numreg)
				{
					Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col+1) + " Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo. " + "(" +
							detalle[col].toString().trim() + ")\n";
					NumErrores++;
				}
							  					   
				numreg = 0;						   		
			}

			catch (Exception ec)
			{
				Mensaje = Mensaje  + "Línea: "+ plinea + " Columna: " + (col+1) +
						" Se encontraron errores en el campo "+
						"\"Consecutivo del archivo\": "	 + 	ec.getMessage() + "\n";
				NumErrores++;
			}					   
		}
			

		// Verifica el identificador numerico en catalogo 
		col = 2;
		if (!CParamVal.BuscaClave("CIdentif.cat",detalle[col].toString().trim()))		
		{
			Mensaje = Mensaje + "Línea: " + plinea + " Columna: " + (col+1) + " No existe el identificador de la estructura del registro. (" +
					detalle[col].toString() + ")\n";
			NumErrores ++;
		}
		else
			cveidentificador = Integer.parseInt(detalle[col].toString());
				
		
		// Tipo de Persona
		col = 6;
		// The person type is read before the RFC, CURP and name, whose rules depend on it.
		vTipoPersona = detalle[col].toString().toUpperCase();
		if (!validaTextos(vTipoPersona,plinea,col+1,true,1,"FMXES",Propiedades.TIPO_ESPECIAL))
			NumErrores++;
				
		// RFC
		col = 3;
		vRfc = detalle[col].toString().trim();
		// The RFC is required and limited to 13 characters.
		if (vRfc.length() == 0 || vRfc.equals(""))
		{
			Mensaje = Mensaje + "Línea: "+ plinea + " Columna: " + (col+1) +
					" El RFC es un dato requerido." +
					"(" + vRfc + ")\n";
			NumErrores++;
		}
		else if (vRfc.length() > 13)
		{
			Mensaje = Mensaje + "Línea: "+ plinea + " Columna: " + (col+1) +
					" El RFC debe contener una longitud entre 1 y 13 caracteres." +
					"(" + vRfc.length() + ")\n";
			NumErrores++;
		}
		RFCcomparar= vRfc.toString().trim();
		
		// CURP
		col = 4;
		vCurp = detalle[col].toString().trim();
		// Legal persons (M, S) must leave the CURP empty; other types may give up to 18
		// characters.
		if ((vTipoPersona.equals("M") || vTipoPersona.equals("S")) && detalle[col].toString().trim().length() != 0)
		{
			Mensaje = Mensaje + "Línea: "+ plinea + " Columna: " + (col+1) + "  " +
					"Si el \"Tipo de Persona\" es Moral el Curp se debe de encontrar vacío. "+
					"(" + vCurp + ")\n";
			NumErrores++;
		}
		else if (vCurp.length() > 18)
		{
			Mensaje = Mensaje + "Línea: "+ plinea + " Columna: " + (col+1) + "  " +
					"El campo CURP no debe contener una longitud mayor a 18 posiciones. "+
					"(" + vCurp + ")\n";
			NumErrores++;
		}


		// Validacion del Nombre
		col = 5;
		vNombre = detalle[col].toString();
		if (!validaTextos(vNombre,plinea, col + 1,
				true, 150, "@ ´%#!.$-+&¡()=¿?*Ññ", Propiedades.TIPO_LIBRE))
					NumErrores++;
				else if (vNombre.length() == 0)
				{
					Mensaje = Mensaje + "Línea: " + plinea + " Columna: "+
						(col+1) + "  " + "El campo NOMBRE no debe estar vacío.\n";
					NumErrores++;
				}

								
		// Natural persons (F, E) with identifier 1 need a 150-character name with all three parts
		// filled; only the first missing part is reported.
		if (((vTipoPersona.equals("F") || vTipoPersona.equals("E")) && cveidentificador == 1)) 	
		{
			if (vNombre.length() < 150)
			{
				Mensaje = Mensaje + "Línea: "+ plinea + " Columna: " + (col+1) +
					" La longitud del campo NOMBRE es inválida, ya que para personas físicas debe ser de 150 caracteres. " +
					"(" + vNombre.length() + ")\n";
				NumErrores++;
			}
			else if (vNombre.substring(0, 50).trim().length() == 0)
			{
				Mensaje = Mensaje + "Línea: "+ plinea + " Columna: " + (col+1) + "  " +
						"En la posición 1 a 50 el Nombre es requerido. \n";
				NumErrores++;
			}
			else if (vNombre.substring(50, 100).trim().length() == 0)
			{
				Mensaje = Mensaje + "Línea: "+ plinea + " Columna: " + (col+1) + "  " +
					"En la posición 51 a 100 el Apellido Paterno es requerido.\n";
				NumErrores++;
			}
			else if (vNombre.substring(100, 150).trim().length() == 0)
			{
				Mensaje = Mensaje + "Línea: "+ plinea + " Columna: " + (col+1) + "  " +
					"En la posición 101 a 150 el Apellido Materno es requerido.\n";
				NumErrores++;
			}					
		}
			
		// Número de Referencia, Número de Contrato 
		col = 7;
		// The reference or contract number is required here, unlike the optional column 8 of the
		// interest layout. It is kept in NRNCcomparar for the domicile.
		if (detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length()==0)
		{
			Mensaje = Mensaje + "Línea: "+ plinea + " Columna: " + (col+1) + " El campo \"Numero de Referencia, Número de Contrato\" es un dato requerido.\n";
			NumErrores++;
		}else{
			if (!validaTextos((detalle[col].toString()),plinea,col+1, false,40,"@ ´%#!.$-+&¡()=¿?*Ññ",Propiedades.TIPO_LIBRE))
				NumErrores++;
		}
		NRNCcomparar =detalle[col].toString().trim();
		
		col=8;

		// The reserved column 9 must be empty.
		if (!detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length()!=0)
		{
			Mensaje = Mensaje + "Línea: "+ plinea+ " Columna: " + (col+1)  + 
					" El campo de Uso Futuro debe de estar vacío.\n";
			NumErrores++;
		}
		
		setTempMensaje(Mensaje);
		return 1;
	}


private int validarDetalleSociedades(int plinea) 
{
	// Checks the 21-field investment-company detail with the same identity rules as the other
	// detail layouts. Interest and dividend amounts are signed; tax amounts are unsigned with two
	// decimals. Returns 0 only for a null detalle.
	valorRetorno=0;
	col = 0;
	cveidentificador = 0;
	NumError = -1;
	numdetalle++;
	// Parent line for the domicile that may follow.
	ultimoRegistroDetalle = plinea;
	if(detalle==null)
	{
		Mensaje +="L\u00ednea: "+plinea+"  "+"Sin datos en el Registro Detalle Sociedades de Inversi\u00f3n.";
		return valorRetorno;
	}
	col = 0;
	if(!detalle[col].toString().trim().equals("2")){
		Mensaje +="Linea: "+plinea+" Columna: "+(col+1)+" El primer campo del registro de detalle debe ser valor = 2.\n";
		NumErrores++;
	}

	col = 1;
	if(!this.validaNumericos(detalle[col].toString().trim(), plinea, col+1, true,1,99999999)){
		NumErrores++;
	}else{

	
		try
		{
			long numreg = Long.parseLong(detalle[col].toString());
			if(plinea!=numreg){
				Mensaje +="L\u00ednea: "+plinea+" Columna: "+(col+1)+" Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo. ("+detalle[col].toString().trim()+")\n";
				NumErrores++;
			}

			numreg = 0;
		}
		catch(Exception ec)
		{
			Mensaje +="L\u00ednea: "+plinea+" Columna: "+(col+1)+" Se encontraron errores en el campo \"Consecutivo del archivo\": "+ec.getMessage()+"\n";
			NumErrores++;
		}
	}

	//Buscar si existe el valor en el catalogo
	col = 2;
	if(!CParamVal.BuscaClave("CIdentif.cat",detalle[col].toString().trim())){
		Mensaje +="L\u00ednea: "+plinea+" Columna: "+(col+1)+" No existe el identificador de la estructura del registro. ("+detalle[col].toString()+")\n";
		NumErrores++;
	}
	else{
		cveidentificador = Integer.parseInt(detalle[col].toString());
	}

	col = 6;
	vTipoPersona = detalle[col].toString().toUpperCase();
	if(!this.validaTextos(vTipoPersona, plinea, col+1, true,1, "FMXES", Propiedades.TIPO_ESPECIAL)){
		NumErrores++;
	}

	
	col = 3;
	vRfc = detalle[col].toString().trim();
	// The RFC is required, up to 13 characters; no pattern is applied.
	if(vRfc.length()==0 || vRfc.equals(""))
	{
		Mensaje +="L\u00ednea: "+plinea+" Columna: "+(col+1)+" El RFC es un dato requerido.("+vRfc+")\n";
		NumErrores++;
	}
	else if (vRfc.length()>13){
		Mensaje +="L\u00ednea: "+plinea+" Columna: "+(col+1)+" El RFC debe contener una longitud entre 1 y 13 caracteres.("+vRfc.length()+")\n";
		NumErrores++;
	}

	RFCcomparar = vRfc.toString().trim();

	col = 4;
	vCurp = detalle[col].toString().trim();
	// Legal persons (M, S) must leave the CURP empty.
	if(((vTipoPersona.equals("M")||vTipoPersona.equals("S")) && (detalle[col].toString().trim().length()!=0))){
		Mensaje +="L\u00ednea: "+plinea+" Columna: "+(col+1)+"  "+"Si el \"Tipo de Persona\" es Moral el Curp se debe de encontrar vac\u00edo. ("+vCurp+")\n";
		NumErrores++;
	
	}
	else if(vCurp.length()>18){
		Mensaje +="L\u00ednea: "+plinea+" Columna: "+(col+1)+"  "+"El campo CURP no debe contener una longitud mayor a 18 posiciones. ("+vCurp+")\n";
		NumErrores++;	
	}

	col = 5;
	vNombre = detalle[col].toString();
	if(!this.validaTextos(vNombre, plinea, col+1, true, 150, "@ \u00b4%#!.$-+&\u00a1()=\u00bf?*\u00d1\u00f1", Propiedades.TIPO_LIBRE)){
		NumErrores++;
	}
	else if(vNombre.length()==0){
		Mensaje +="L\u00ednea: "+plinea+" Columna: "+(col+1)+"  "+"El campo NOMBRE no debe estar vac\u00edo.\n";
		NumErrores++;
	}
	

	// Natural persons with identifier 1 need a 150-character name with given names, paternal
	// surname and maternal surname all filled.
	if((vTipoPersona.equals("F")||vTipoPersona.equals("E")) && cveidentificador==1)//persona fisica: el nombre debe tener 150 caracteres
	{
		if(vNombre.length()<150){
			Mensaje +="L\u00ednea: "+plinea+" Columna: "+(col+1)+" La longitud del campo NOMBRE es inv\u00e1lida, ya que para personas f\u00edsicas debe ser de 150 caracteres. ("+vNombre.length()+")\n";
			NumErrores++;
		}
		else
		{
			if(vNombre.substring(0, 50).trim().length()==0)
			{
				Mensaje +="L\u00ednea: "+plinea+" Columna: "+(col+1)+" En la posici\u00f3n 1 a 50 el Nombre es requerido. \n";
				NumErrores++;
			}
			else if(vNombre.substring(50, 100).trim().length()==0)
			{
				Mensaje +="L\u00ednea: "+plinea+" Columna: "+(col+1)+" En la posici\u00f3n 51 a 100 el Apellido Paterno es requerido.\n";
				NumErrores++;
			}
			else if(vNombre.substring(100, 150).trim().length()==0)
			{
				Mensaje +="L\u00ednea: "+plinea+" Columna: "+(col+1)+" En la posici\u00f3n 101 a 150 el Apellido Materno es requerido.\n";
				NumErrores++;
			}
		}
	}

	col = 7;
	// The reference or contract number is required and limited to 40 characters.
	if(detalle[col].toString().trim().length()==0)
	{
		Mensaje +="L\u00ednea: "+plinea+" Columna: "+(col+1)+" El campo \"N\u00famero de Referencia, N\u00famero de contrato\" es una dato requerido. ("+detalle[col].toString().trim()+")\n";
		NumErrores++;
	}
	else
	{
		if(!validaTextos(detalle[col].toString(), plinea, col+1, false, 40, "@ \u00b4%#!.$-+&\u00a1()=\u00bf?*\u00d1\u00f1", Propiedades.TIPO_LIBRE)){
			NumErrores++;
		}
	}

	NRNCcomparar = detalle[col].toString().trim();

	col = 8;
	// Columns 9 to 12 are required signed amounts, starting with a space or "-".
	String campoTemp = "Inter\u00e9s Nominal (GRAVADO)";

	if(detalle[col].toString().trim().equals("")){
		Mensaje +="Linea: "+plinea+" Columna: "+(col+1)+" El campo \"Inter\u00e9s Nominal (GRAVADO)\" de DETALLE es requerido.\n";
		NumErrores++;
	}
	else if(!this.validaFraccionSigno(detalle[col].toString(), plinea, col, campoTemp)){
		NumErrores++;
	}

	col = 9;
	campoTemp = "Inter\u00e9s nominal (EXENTO)";

	if(detalle[col].toString().trim().equals("")){
		Mensaje +="Linea: "+plinea+" Columna: "+(col+1)+" El campo \"Inter\u00e9s nominal (EXENTO)\" de DETALLE es requerido.\n";
		NumErrores++;
	}
	else if(!this.validaFraccionSigno(detalle[col].toString(), plinea, col, campoTemp)){
		NumErrores++;
	}
		
	
	col = 10;
	campoTemp = "Inter\u00e9s nominal (TOTAL)";

	if(detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length()==0){
		Mensaje +="Linea: "+plinea+" Columna: "+(col+1)+" El campo \"Inter\u00e9s nominal (TOTAL)\" de DETALLE es requerido.\n";
		NumErrores++;
	}
	else if(!this.validaFraccionSigno(detalle[col].toString(), plinea, col, campoTemp)){
		NumErrores++;
	}		

	col = 11;
	campoTemp = "Inter\u00e9s real (GRAVADO)";

	if(detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length()==0){
		Mensaje +="Linea: "+plinea+" Columna: "+(col+1)+" El campo \"Inter\u00e9s real (GRAVADO)\" de DETALLE es requerido.\n";
		NumErrores++;
	}
	else if(!this.validaFraccionSigno(detalle[col].toString(), plinea, col, campoTemp)){
		NumErrores++;
	}		

	double TempIntReal = 0;

	col = 12;

	//El valor del interes real (columna anterior) decide si la perdida es requerida
	try{
		// Taxed real interest in column 12 decides whether the loss in column 13 is required. It
		// is parsed as a double from the trimmed text, so " -12.50" gives -12.5 and makes the loss
		// mandatory. Text that cannot be parsed is reported and counts as 0.
		TempIntReal = Double.parseDouble(detalle[col-1].toString().trim());
	}catch(Exception exp){
		Mensaje +="Linea: "+plinea+" Columna: "+(col+1)+" El campo \"Inter\u00e9s real (GRAVADO)\" contiene errores de estructura.\n";
		NumErrores++;
		TempIntReal = 0;
	}
	

	campoTemp = "P\u00e9rdida";

	if(TempIntReal<0 && (detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length()==0)){
		Mensaje +="Linea: "+plinea+" Columna: "+(col+1)+" El campo \"P\u00e9rdida\" de DETALLE es requerido cuando el campo inter\u00e9s Real (GRAVADO) es menor a cero.\n";
		NumErrores++;
	}
	else if(detalle[col].toString().trim().length() > 0 && !this.validaTasaPromNom2(detalle[col].toString().trim(), plinea, col, campoTemp)){
		NumErrores++;
	}

	col = 13;
	campoTemp = "Impuesto sobre la renta retenido seg\u00fan Constancia de Percepciones y Retenciones";

	// The retained income tax is a required unsigned amount.
	if(detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length()==0){
		Mensaje +="Linea: "+plinea+" Columna: "+(col+1)+" El campo \"Impuesto sobre la renta retenido seg\u00fan Constancia de Percepciones y Retenciones\" de DETALLE es requerido.\n";
		NumErrores++;
	}
	else if(!this.validaTasaPromNom2(detalle[col].toString().trim(), plinea, col, campoTemp)){
		NumErrores++;
	}

	col = 14;
	// The domestic dividend amounts in columns 15 and 16 are required signed values.
	campoTemp = "Monto de dividendos distribuidos de entidades nacionales";

	if(detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length()==0){
		Mensaje +="Linea: "+plinea+" Columna: "+(col+1)+" El campo \"Monto de dividendos distribuidos de entidades nacionales\" de DETALLE es requerido.\n";
		NumErrores++;
	}
	else if(!this.validaFraccionSigno(detalle[col].toString(), plinea, col, campoTemp)){
		NumErrores++;
	}
	

	col = 15;
	campoTemp = "Monto de dividendos distribuidos acumulables de entidades nacionales";

	if(detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length()==0){
		Mensaje +="Linea: "+plinea+" Columna: "+(col+1)+" El campo \"Monto de dividendos distribuidos acumulables de entidades nacionales\" de DETALLE es requerido.\n";
		NumErrores++;
	}
	else if(!this.validaFraccionSigno(detalle[col].toString(), plinea, col, campoTemp)){
		NumErrores++;
	}		

	col = 16;
	// The creditable income tax is a required unsigned amount.
	campoTemp = "Monto del Impuesto sobre la renta acreditable seg\u00fan Constancia de Percepciones y Retenciones";

	if(detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length()==0){
		Mensaje +="Linea: "+plinea+" Columna: "+(col+1)+" El campo \"Monto del Impuesto sobre la renta acreditable seg\u00fan Constancia de Percepciones y Retenciones\" de DETALLE es requerido.\n";
		NumErrores++;
	}
	else if(!this.validaTasaPromNom2(detalle[col].toString().trim(), plinea, col, campoTemp)){
		NumErrores++;
	}	
	
	col = 17;
	// The foreign dividends in column 18 are a required signed amount.
	campoTemp = "Monto de dividendos distribuidos de entidades extranjeras";

	if(detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length()==0){
		Mensaje +="Linea: "+plinea+" Columna: "+(col+1)+" El campo \"Monto de dividendos distribuidos de entidades extranjeras\" de DETALLE es requerido.\n";
		NumErrores++;
	}
	else if(!this.validaFraccionSigno(detalle[col].toString(), plinea, col, campoTemp)){
		NumErrores++;
	}		

	col = 18;
	// The retained income tax in column 19 is a required unsigned amount.
	campoTemp = "Monto del Impuesto sobre la renta retenido seg\u00fan constancia de Percepciones y Retenciones";

	if(detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length()==0){
		Mensaje +="Linea: "+plinea+" Columna: "+(col+1)+" El campo \"Monto del Impuesto sobre la renta retenido seg\u00fan constancia de Percepciones y Retenciones\" de DETALLE es requerido.\n";
		NumErrores++;
	}
	else if(!this.validaTasaPromNom2(detalle[col].toString().trim(), plinea, col, campoTemp)){
		NumErrores++;
	}	

	col = 19;
	campoTemp = "Rendimiento anual por enajenaci\u00f3n de acciones";

	// The annual share-sale yield is optional; when present it must be signed.
	if(!detalle[col].toString().trim().equals("") && detalle[col].toString().trim().length()!=0){
		if(!this.validaFraccionSigno(detalle[col].toString(), plinea, col, campoTemp)){
			NumErrores++;
		}
	}

	col = 20;

	// The reserved column 21 must be empty.
	if(!detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length()!=0){
			Mensaje +="L\u00ednea: "+plinea+" Columna: "+(col+1)+" El campo de Uso Futuro debe de estar vac\u00edo.\n";
			NumErrores++;
	}

	
	setTempMensaje(Mensaje);

	return 1;

}


    /**
     * Valida un registro de detalle de cr\u00e9ditos hipotecarios y acumula los errores en Mensaje.
     * 
     * @param plinea n\u00famero de l\u00ednea del registro
     * @return 0 si no hay detalle, 1 en otro caso
     */
    private int validarDetalleHipotecarios(int plinea)
    {
        // Checks the 19- or 22-field mortgage detail of types 11 and 12 and carries on after each
        // problem. Returns 0 only for a null detalle. These types have no domicile record, so
        // ultimoRegistroDetalle is not updated.
        valorRetorno = 0; //Error en archivo
        col = 0;
        cveidentificador = 0;
        NumError = -1;
        numdetalle++;
        
        if (detalle == null)
        {
            Mensaje += "L\u00ednea: "+plinea+"  Sin datos en el Detalle de Cr\u00e9ditos Hipotecarios destinados a la adquisici\u00f3n de casa Habitaci\u00f3n.";
            return valorRetorno;
        } //if (detalle == null)
        
        //Columna 1; Tipo Alfanum\u00e9rico; Requerido SI
        col =0;
        // The record type must be "2".
        if (!detalle[col].toString().trim().equals("2"))
        {
            Mensaje += "Linea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" El registro de detalle debe iniciar con 2.\n";
            NumErrores++;
        } //if (!detalle[col].toString().trim().equals("2"))
            
        //Columna 2; Longitud 8; Tipo Num\u00e9rico Entero Positivo; Requerido SI; Rango 1-99999999
        col = 1;
        if (!validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, 1, 99999999))
            NumErrores++;
        else
        {
            try
            {
                // The consecutive must equal the line number.
                long numreg = Long.parseLong(detalle[col].toString());
                if (plinea != numreg)
                {
                    Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo. ("+detalle[col].toString().trim()+")\n";
                    NumErrores++;
                } //if (plinea != numreg)
                numreg = 0;
            } //try
            catch(Exception ec)
            {
                Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" Se encontraron errores en el campo \"Consecutivo del archivo\": "+ec.getMessage()+"\n";
                NumErrores++;
            } //catch(Exception ec)
        } //else !validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, 1, 99999999)

        //Columna 3; Longitud 1; Tipo Num\u00e9rico Entero Catalogado; Requerido SI; *IDENTIFICADOR;
        col = 2;
        // The identifier must pass the "CIdentif.cat" lookup; 1 turns on the name and address
        // block checks.
        if (!CParamVal.BuscaClave("CIdentif.cat", detalle[col].toString().trim()))
        {
            Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  El valor del campo \"Clave de identificador\", debe ser 1(para nombre y domicilio separado) o 2(para nombre y domicilio no separado). ("+detalle[col].toString()+")\n";
            NumErrores++;
        } //if (!CParamVal.BuscaClave("CIdentif.cat", detalle[col].toString().trim()))
        else
        	cveidentificador = Integer.parseInt(detalle[col].toString().trim());
        
        //Columna 4; Longitud 13; Tipo Alfanum\u00e9rico; Requerido SI
        col = 3;
        vRfc = "";
        vRfc = detalle[col].toString().trim();
        // The RFC is required and limited to 13 characters.
        if (!vRfc.equals("") && vRfc.length() != 0) 
        {
            if  (vRfc.length() > 13) 
            {
                Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" El RFC debe contener una longitud entre 1 y 13 caracteres.("+String.valueOf(vRfc.length())+")\n";
                NumErrores++;
            }
        } //if (!vRfc.equals(""))
        else
        {
            Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" El RFC es un dato requerido.("+vRfc+")\n";
            NumErrores++;
        } //if (!vRfc.equals(""))
        
        //Columna 5; Longitud 18; Tipo Alfanum\u00e9rico
        col = 4;
        // The CURP is optional and limited to 18 characters.
        if (detalle[col].toString().trim().length() > 18)
        {
            Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  El campo CURP no debe contener una longitud mayor a 18 posiciones. ("+detalle[col].toString().trim()+")\n"; //Error en archivo
            NumErrores++;
        } //if (detalle[col].toString().trim().length() > 18)

        //Columna 6; Longitud 150; Tipo Alfanum\u00e9rico; Requerido SI
        //Con cveidentificador = 1 se separa en nombre(50), apellido paterno(50) y apellido materno(50)
        col = 5;
        // The name is required; a validaTextos failure adds a second message about the 150 limit.
        if (detalle[col].toString().trim().length() == 0)
        {
            Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" El valor del campo \"Nombre\" debe tener informaci\u00f3n.\n";
            NumErrores++;
        } //if (detalle[col].toString().trim().length() == 0)
        else if (!validaTextos(detalle[col].toString(), plinea, col+1, true, 150, "@ \u00b4%#!.$-+&\u00a1()=\u00bf?*\u00d1\u00f1", Propiedades.TIPO_LIBRE))
        {
            Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" El valor del campo \"Nombre\" debe tener una longitud m\u00e1xima de 150 posiciones.\n";
            NumErrores++;
        } //if (!validaTextos(detalle[col].toString(), plinea, col+1, true, 150, "@ \u00b4%#!.$-+&\u00a1()=\u00bf?*\u00d1\u00f1", Propiedades.TIPO_LIBRE))
        String nombres = detalle[col].toString();
        // With identifier 1, the name needs at least 150 characters with all three 50-character
        // parts filled; only the first missing part is reported.
        if ( cveidentificador == 1 )
        {
        	if ( nombres.length() < 150 )
        	{
                Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  El valor del campo \"NOMBRE\" debe tener longitud m\u00e1xima de 150 caracteres.\n";  //Error en archivo
                NumErrores++;
        	}
        	else if (nombres.substring(0,50).trim().length() == 0)
        	{
                Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" En la posici\u00f3n 1 a 50 el Nombre es requerido.\n";
                NumErrores++;
        	} //else if (nombres.substring(0,50).trim().length() == 0)
        	else if (nombres.substring(50,100).trim().length() == 0)
        	{
                Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" En la posici\u00f3n 51 a 100 el Apellido Paterno es requerido.\n";
                NumErrores++;
        	} //else if (nombres.substring(50,100).trim().length() == 0)
        	else if (nombres.substring(100,150).trim().length() == 0)
        	{
                Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" En la posici\u00f3n 101 a 150 el Apellido Materno es requerido.\n";
                NumErrores++;
        	}   //else if (nombres.substring(100,150).trim().length() == 0)         	
        } // if ( cveidentificador == 1 )
        nombres = null;

        
        //Columna 7; Domicilio; Tipo Alfanum\u00e9rico; Requerido SI
        col = 6;
        String tempEjercicio = getTempEjercicio();
        if (detalle[col].toString().trim().length() == 0)
        {
            Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  El valor del campo \"Domicilio\" debe tener informaci\u00f3n.\n";
            NumErrores++;
        } //if (detalle[col].toString().trim().length() == 0)
        else if (tempEjercicio.equals("2005") || tempEjercicio.equals("2006") || tempEjercicio.equals("2007")) 
        {
        	// For exercises 2005 to 2007 the domicile is limited to 160 characters. With
        	// identifier 1 it must hold the block with street 0–64, colonia 89–153 and postal code
        	// 154–159.
        	if (detalle[col].toString().trim().length() > 160)
            {
                Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  El valor del campo \"Domicilio\" debe tener longitud m\u00e1xima de 160 posiciones.\n";
                NumErrores++;
            } //if (detalle[col].toString().trim().length() > 160)
            else if (!validaTextos(detalle[col].toString(), plinea, col+1, true, 160, "@ \u00b4%#!.$-+&\u00a1()=\u00bf?*\u00d1\u00f1", Propiedades.TIPO_LIBRE))
            {
                NumErrores++;
            } //if (!validaTextos(detalle[col].toString(), plinea, col+1, true, 160, "@ \u00b4%#!.$-+&\u00a1()=\u00bf?*\u00d1\u00f1", Propiedades.TIPO_LIBRE))
        	String domicilio = detalle[col].toString();
        	
        	if ( cveidentificador == 1 )
        	{
        		if ( domicilio.length() < 160) 
        		{
                    Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  La longitud del campo \"DOMICILIO\" debe tener longitud m\u00e1xima de 160 caracteres.\n";  //Error en archivo
                    NumErrores++;
        		}
        		else if (domicilio.substring(0,65).trim().length() == 0)
        		{
                    Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  El valor del campo \"Domicilio\" debe de estar separado.\n";
                    NumErrores++;
        		}
        		else if (domicilio.substring(89,154).trim().length() == 0)
        		{
                    Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  El valor del campo \"Domicilio\" debe de estar separado.\n";
                    NumErrores++;
        		}
        		else if (domicilio.substring(154,160).trim().length() == 0)
        		{
                    Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  El valor del campo \"Domicilio\" debe de estar separado.\n";
                    NumErrores++;
        		}
        	}
        	domicilio = null;
        	
        } //else if (tempEjercicio.equals("2005") || tempEjercicio.equals("2006") || tempEjercicio.equals("2007"))  
        else
        {
        	// Valida la informaci\u00f3n del domicilio por separado s\u00f3lo si cveidentificador = 1
            if (cveidentificador == 1)
            {
                // Later exercises check the domicile only with identifier 1, as an exact
                // 295-character block. Street 0–129, exterior number 130–141, colonia 154–218,
                // postal code 219–224, municipality 225–274 and state 275–294 are each required;
                // characters 142–153 are not checked.
                String domicilio = detalle[col].toString();
                String LsTempEjercicio = getTempEjercicio();
                
                if (LsTempEjercicio.equals("2005") == false && LsTempEjercicio.equals("2006") == false
                    && LsTempEjercicio.equals("2007") == false)
                {
                    //La longitud total del bloque 'Domicilio' debe ser de 295
                    if (domicilio.length() != 295)
                    {
                        Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" La longitud del campo DOMICILIO es inv\u00e1lida, ya que debe ser de 295 caracteres.\n";     //Error en archivo
                        NumErrores++;
                    } //if (domicilio.length() != 295)
                    //CALLE
                    else if (domicilio.substring(0,130).trim().length() == 0)
                    {
                        Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" En la posici\u00f3n 1 a 130 la calle es requerida.\n";
                        NumErrores++;
                    } //else if (domicilio.substring(0,130).trim().length() == 0)
                    //NUMERO_EXTERIOR
                    else if (domicilio.substring(130,142).trim().length() == 0)
                    {
                        Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" En la posici\u00f3n 131 a 142 el N\u00famero Exterior es requerido.\n";
                        NumErrores++;
                    } //else if (domicilio.substring(131,142).trim().length() == 0)
                    //COLONIA
                    else if (domicilio.substring(154,219).trim().length() == 0)
                    {
                        Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" En la posici\u00f3n 155 a la 219 la Colonia es requerida.\n";
                        NumErrores++;
                    } //else if (domicilio.substring(155,219).trim().length() == 0)
                    //CODIGO_POSTAL
                    else if (domicilio.substring(219,225).trim().length() == 0)
                    {
                        Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" En la posici\u00f3n 220 a la 225 el C\u00f3digo Postal es requerido.\n";
                        NumErrores++;
                    } //else if (domicilio.substring(220,225).trim().length() == 0)
                    //MUNICIPIO
                    else if (domicilio.substring(225,275).trim().length() == 0)
                    {
                        Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" En la posici\u00f3n 226 a la 275 el Municipio es requerido.\n";
                        NumErrores++;
                    } //else if (domicilio.substring(226,275).trim().length() == 0)
                    //ENTIDAD_FEDERATIVA
                    else if (domicilio.substring(275,295).trim().length() == 0)
                    {
                        Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" En la posici\u00f3n 276 a la 295 la Entidad Federativa es requerida.\n";
                        NumErrores++;
                    } //else if (domicilio.substring(276,295).trim().length() == 0)
                } //if (LsTempEjercicio.equals("2005") == false && ...)
                else if ( domicilio.length() < 160) 
                {
                    Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  La longitud del campo DOMICILIO es inv\u00e1lida, ya que debe ser de 160 caracteres.\n";
                    NumErrores++;
                }	                
                else if (domicilio.substring(0,65).trim().length() == 0)
                {
                    Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  En la posici\u00f3n 1 a 65 la calle es requerida.\n";
                    NumErrores++;
                } //else if (domicilio.substring(0,65).trim().length() == 0) 
                else if (domicilio.substring(89,154).trim().length() == 0)
                {
                    Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  En la posici\u00f3n 90 a 154 la colonia es requerida.\n";
                    NumErrores++;
                }
                else if (domicilio.substring(154,160).trim().length() == 0)
                {
                    Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  En la posici\u00f3n 155 a 160 el c\u00f3digo postal es requerido.\n";
                    NumErrores++;
                }
            } //if (cveidentificador == 1)
        } //else tempEjercicio.equals("2005") || tempEjercicio.equals("2006") || tempEjercicio.equals("2007")
        
        //Columna 8; Longitud 40; Tipo Alfanum\u00e9rico; Requerido NO
        col = 7;
        // The reference or contract number is limited to 40 characters.
        if (detalle[col].toString().trim().length() > 40)
        {
            Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  El valor del campo \"No. de referencia / contrato\" debe tener longitud m\u00e1xima de 40 posiciones.\n";
            NumErrores++;
        } //if (detalle[col].toString().trim().length() > 40)
        else if (!validaTextos(detalle[col].toString(), plinea, col+1, false, 40, "@ \u00b4%#!.$-+&\u00a1()=\u00bf?*\u00d1\u00f1", Propiedades.TIPO_LIBRE))
        {
            NumErrores++;
        } //if (!validaTextos(detalle[col].toString(), plinea, col+1, false, 40, "@ \u00b4%#!.$-+&\u00a1()=\u00bf?*\u00d1\u00f1", Propiedades.TIPO_LIBRE))
            
        //Columna 9; Longitud 40; Tipo Alfanum\u00e9rico; Requerido NO
        col = 8;
        // The trust registration number is limited to 40 characters and checked after trimming.
        if (detalle[col].toString().trim().length() > 40)
        {
            Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  El valor del campo \"No. de registro del fideicomiso\" debe tener longitud m\u00e1xima de 40 posiciones.\n";
            NumErrores++;
        } //if (detalle[col].toString().trim().length() > 40)
        else if (!validaTextos(detalle[col].toString().trim(), plinea, col+1, false, 40, "@ \u00b4%#!.$-+&\u00a1()=\u00bf?*\u00d1\u00f1", Propiedades.TIPO_LIBRE))
        {
            NumErrores++;
        } //if (!validaTextos(detalle[col].toString().trim(), plinea, col+1, false, 40, "@ \u00b4%#!.$-+&\u00a1()=\u00bf?*\u00d1\u00f1", Propiedades.TIPO_LIBRE))

        //Columna 10; Tipo Numerico
        col = 9;
        // Columns 10 to 15 use the fixed 8.2 amount format, such as "00250000.00".
        if (!validaFormatoFloat(detalle[col].toString().trim(), plinea, "Inter\u00e9s nominal devengado en el ejercicio", col)) 
        {
            NumErrores++;
        }

        //Columna 11; Tipo Numerico
        col = 10;
        if (!validaFormatoFloat(detalle[col].toString().trim(), plinea, "Inter\u00e9s nominal pagado en el ejercicio", col)) 
        {
            NumErrores++;
        }
        
        //Columna 12; Tipo Numerico
        col = 11;
        if (!validaFormatoFloat(detalle[col].toString().trim(), plinea, "Inter\u00e9s moratorio devengado en el ejercicio", col)) 
        {
            NumErrores++;
        }

        //Columna 13; Tipo Numerico
        col = 12;
        if (!validaFormatoFloat(detalle[col].toString().trim(), plinea, "Inter\u00e9s moratorio pagado en el ejercicio", col)) 
        {
            NumErrores++;
        }

        //Columna 14; Tipo Numerico
        col = 13;
        if (!validaFormatoFloat(detalle[col].toString().trim(), plinea, "Inter\u00e9s real", col))
        {
            NumErrores++;
        }

        //Columna 15; Tipo Numerico
        col = 14;
        if (!validaFormatoFloat(detalle[col].toString().trim(), plinea, "Saldo del cr\u00e9dito al 31 de diciembre del periodo reportado", col))
        {
            NumErrores++;
        }

        //Columna 16; Tipo Numerico; Requerido seg\u00fan el ejercicio
        col = 15;
        String lsTempEjercicio = getTempEjercicio();
        // When CAdminArchivos.ValidaEjercicio accepts the exercise with argument "1", the original
        // amount is required. Otherwise it is checked only when present.
        if ( CAdminArchivos.ValidaEjercicio(lsTempEjercicio, "1") )
        {
            if (detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length() == 0) 
            {
                Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  El valor del campo \"Monto original del cr\u00e9dito hipotecario a la fecha de contrataci\u00f3n\" es un dato requerido.\n";
                NumErrores++;
            } //if (detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length() == 0) 
            else if (!validaFormatoFloat(detalle[col].toString().trim(), plinea, "Monto original del cr\u00e9dito hipotecario a la fecha de contrataci\u00f3n.", col))
            {
                NumErrores++;
            } //if (!validaFormatoFloat(detalle[col].toString().trim(), plinea, "Monto original del cr\u00e9dito hipotecario a la fecha de contrataci\u00f3n.", col))
        } //if ( CAdminArchivos.ValidaEjercicio(lsTempEjercicio, "1") )
        else
        {
            if (!(detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length() == 0)) 
            {
                if (!validaFormatoFloat(detalle[col].toString().trim(), plinea, "Monto original del cr\u00e9dito hipotecario a la fecha de contrataci\u00f3n.", col))
                {
                    NumErrores++;
                } //if (!validaFormatoFloat(detalle[col].toString().trim(), plinea, "Monto original del cr\u00e9dito hipotecario a la fecha de contrataci\u00f3n.", col))
            } //if (!(detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length() == 0)) 
        }

        //Columna 17; Fecha AAAAMMDD; Requerido seg\u00fan el ejercicio
        col = 16;
        lsTempEjercicio = getTempEjercicio();
        // The contract date follows the same rule as the original amount: required for accepted
        // exercises, otherwise checked only when present.
        if ( CAdminArchivos.ValidaEjercicio(lsTempEjercicio, "1") )
        {
            if (detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length() == 0) 
            {
                Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  El valor del campo \"Fecha de contrataci\u00f3n del cr\u00e9dito\" es un dato requerido.\n";
                NumErrores++;
            } //if (detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length() == 0)
            else if (!validaFecha(detalle[col].toString().trim(), plinea, col+1, true, 0, 1000, 3000, 0, Fecha.FORMATO_FECHA_AAAAMMDD, false, "0"))
            {
                Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  El valor del campo \"Fecha de contrataci\u00f3n del cr\u00e9dito\" debe tener una fecha v\u00e1lida en formato AAAMMDD.\n";
                NumErrores++;
            } //if (!validaFecha(detalle[col].toString().trim(), plinea, col+1, true, 0, 1000, 3000, 0, Fecha.FORMATO_FECHA_AAAAMMDD, false, "0"))
        }//if ( CAdminArchivos.ValidaEjercicio(lsTempEjercicio, "1") )
        else
        {
            if (!(detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length() == 0)) 
            {
                if (!validaFecha(detalle[col].toString().trim(), plinea, col+1, true, 0, 1000, 3000, 0, Fecha.FORMATO_FECHA_AAAAMMDD, false, "0"))
                {
                    Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  El valor del campo \"Fecha de contrataci\u00f3n del cr\u00e9dito\" debe tener una fecha v\u00e1lida en formato AAAMMDD.\n";
                    NumErrores++;
                } //if (!validaFecha(detalle[col].toString().trim(), plinea, col+1, true, 0, 1000, 3000, 0, Fecha.FORMATO_FECHA_AAAAMMDD, false, "0"))
            } //if (!(detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length() == 0)) 
        }
        
        //Columna 18; Tipo Numerico; Requerido SI; Rango 0-100
        col = 17;
        // The deductible proportion must be a whole number from 0 to 100.
        if (!validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, 0, 100))
        {
            Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  El valor del campo \"Proporci\u00f3n deducible\" debe tener un valor entre 0 y 100.\n";
            NumErrores++;
        }   //if (!validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, 0, 100))
        else
        {
            int lintPorcDeduc = Integer.parseInt(detalle[col].toString().trim());
            if ( lintPorcDeduc < 0 || lintPorcDeduc > 100 )
            {
                Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  El valor del campo \"Proporci\u00f3n deducible\" debe tener un valor entre 0 y 100.\n";
                NumErrores++;
            }   //if (lintPorcDeduc < 0 || lintPorcDeduc > 100)
        }   //else !validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, 0, 100)

        //Columna 19; Longitud 295; Tipo Alfanum\u00e9rico; Requerido SI
        col = 18;
        
        tempEjercicio = getTempEjercicio();
        // The property address in column 19 is required. With identifier 1 it uses the
        // 295-character block layout, with a minimum length instead of the exact length used for
        // column 7.
        if (detalle[col].toString().trim().length() == 0)
        {
            Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+"  El valor del campo \"Domicilio\" debe tener informaci\u00f3n.\n";
            NumErrores++;
        } //if (detalle[col].toString().trim().length() == 0)
        else if (cveidentificador == 1)
        {
            String vDomicilio = detalle[col].toString();
            //La longitud total del bloque 'Domicilio' debe ser de 295
            if (vDomicilio.length() < 295)
            {
                Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" La longitud del campo DOMICILIO es inv\u00e1lida, ya que debe ser de 295 caracteres.\n";   //Error en archivo
                NumErrores++;
            } //if (vDomicilio.length() < 295) 
            //CALLE
            else if (vDomicilio.substring(0,130).trim().length() == 0)
            {
                Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" En la posici\u00f3n 1 a 130 la calle es requerida.\n";
                NumErrores++;
            } //else if (vDomicilio.substring(0,130).trim().length() == 0)
            //NUMERO_EXTERIOR
            else if (vDomicilio.substring(130,142).trim().length() == 0)
            {
                Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" En la posici\u00f3n 131 a 142 el N\u00famero Exterior es requerido.\n";
                NumErrores++;
            } //else if (vDomicilio.substring(131,142).trim().length() == 0)
            //COLONIA
            else if (vDomicilio.substring(154,219).trim().length() == 0)
            {
                Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" En la posici\u00f3n 155 a la 219 la Colonia es requerida.\n";
                NumErrores++;
            } //else if (vDomicilio.substring(155,219).trim().length() == 0)
            //CODIGO_POSTAL
            else if (vDomicilio.substring(219,225).trim().length() == 0)
            {  
                Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" En la posici\u00f3n 220 a la 225 el C\u00f3digo Postal es requerido.\n";
                NumErrores++;
            } //else if (vDomicilio.substring(220,225).trim().length() == 0)
            //MUNICIPIO
            else if (vDomicilio.substring(225,275).trim().length() == 0)
            {
                Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" En la posici\u00f3n 226 a la 275 el Municipio es requerido.\n";
                NumErrores++;
            } //else if (vDomicilio.substring(226,275).trim().length() == 0)
            //ENTIDAD_FEDERATIVA
            else if (vDomicilio.substring(275,295).trim().length() == 0)
            {
                Mensaje += "L\u00ednea: "+String.valueOf(plinea)+" Columna: "+String.valueOf(col+1)+" En la posici\u00f3n 276 a la 295 la Entidad Federativa es requerida.\n";
                NumErrores++;
            } //else if (vDomicilio.substring(276,295).trim().length() == 0)
        } //else if (cveidentificador == 1)

        //Columnas 20 a 22
        validarCols19a21(plinea, col);

        // validarCols19a21, called just above, adds the checks for the three columns that exist
        // from 2016.
        setTempMensaje(Mensaje);
        return 1;
    }

	
	/**
	 * From exercise 2016, checks the three extra mortgage columns at indices 19–21. The
	 * trust-derived credit flag must be S or N, the destination A, C, R, P or O, and the
	 * co-financing flag S or N. Values are compared case-sensitively after trimming. The col
	 * argument is overwritten, and the running NumErrores is returned.
	 */
	private int validarCols19a21(int plinea, int col) {
		
		
		// Earlier exercises have only 19 fields, so nothing is checked for them.
		if (Integer.parseInt(getTempEjercicio()) >= 2016) {	
			col = 19;
			if (  ((detalle[col].toString().trim().compareTo("S")) != 0) && ((detalle[col].toString().trim().compareTo("N")) != 0) ){
				Mensaje += "L\u00ednea: "+plinea + " Columna: " + (col+1)+ "  ";
				Mensaje += "El valor del campo "+'"'+"Cr\u00e9dito derivado de fideicomiso"+ 
						'"'+" debe ser 'S' o 'N'.\n";
				NumErrores++;
				
			}
			
			col = 20;
			if (  ((detalle[col].toString().trim().compareTo("A")) != 0)&& ((detalle[col].toString().trim().compareTo("C")) != 0)  &&
				  ((detalle[col].toString().trim().compareTo("R")) != 0) && ((detalle[col].toString().trim().compareTo("P")) != 0) &&
				  ((detalle[col].toString().trim().compareTo("O")) != 0) ){
				Mensaje += "L\u00ednea: "+plinea + " Columna: " + (col+1)+ "  ";
				Mensaje += "El valor del campo "+'"'+"Cr\u00e9dito destinado a"+'"'
						+" debe ser 'A', 'C', 'R', 'P' u 'O'.\n";
				NumErrores++;
			}
			
			col = 21;
			if (  ((detalle[col].toString().trim().compareTo("S")) != 0)&& ((detalle[col].toString().trim().compareTo("N")) != 0) ){
				Mensaje += "L\u00ednea: "+plinea + " Columna: " + (col+1)+ "  ";
				Mensaje += "El valor del campo "+'"'+"Cr\u00e9dito en cofinanciamiento"+ '"'+" debe ser 'S' o 'N'.\n";	
				NumErrores++;
			}
		}
				return NumErrores;
	}


	/**
	 * Checks the 7-field domicile after an InteresesoAfores detail. The parent line, the reference
	 * number and the RFC must match that detail, and the address may be up to 295 characters.
	 * Returns 0 only for a null detalle.
	 */
	private int validarDetalleDomicilioInteresesoAfores(int linea) {
		valorRetorno = 0;
		col = 0;
		NumError = -1;
		if (detalle == null) {
			Mensaje += "L\u00ednea: "+linea + " Sin datos Detalle Domicilio correspondinete a Intereses \u00f3 Afores.";
			return valorRetorno;
			
		}
		else{
			numDomicilios++; //contador de domicilios.
			
			col = 0;
			// The record type must be "3".
			if (detalle[col].toString().trim().equals("3")) {			
			} else {
				Mensaje +="Linea: "+linea + " Columna: "+(col+1)+
						" El primer campo del registro de DOMICILIO debe ser valor = 3. ("+detalle[col].toString().trim()+")\n";
				NumErrores++;
			}
			
			col = 1;
			// The consecutive must be at least 3 and equal the line number.
			if (!validaNumericos(detalle[col].toString().trim(), linea, col+1, true, 3, 99999999)){NumErrores++;}
			else{    //consecutivo del archivo
				try {
					long numreg = Long.parseLong(detalle[col].toString());
					if ((linea == numreg)  ) {

					}else{
						Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1) 
								+" Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo. ("
								+detalle[col].toString().trim()+")\n";
						NumErrores++;
					}
					numreg = 0;
				} catch (Exception ec) {
					Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)
							+" Se encontraron errores en el campo "
							+'"'+"Consecutivo del archivo"+'"'+": "+ ec.getMessage()+"\n";
					NumErrores++;
				}
			}
		
			col = 2;
			// The parent reference must equal ultimoRegistroDetalle.
			if (!validaNumericos(detalle[col].toString().trim(), linea, col+1, true, 2, 99999999)){NumErrores++;}
			else{    //referencia al registro DETALLE padre
				try {
					long numDet = Long.parseLong(detalle[col].toString());
					if (numDet == (ultimoRegistroDetalle)) {
					}else{
						Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+
								" El registro de DOMICILIO no pertence al registro DETALLE no."+
								ultimoRegistroDetalle+"\n";
						NumErrores++;
					}
					numDet += 0; 
				} catch (Exception ec) {
					Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+
							" Se encontraron errores en el campo "
							+'"'+"Referencia consecutivo de registro del archivo"+'"'+": "
							+ ec.getMessage()+"\n";
					NumErrores++;
				}
			}

			col = 3;
			// The reference number must equal the detail's column 8 kept in NRNCcomparar.
			if (detalle[col].toString().trim().equals(NRNCcomparar)) {
			} else {
				Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+"  "+	
						"El N\u00famero de Referencia, N\u00famero de Contrato del "+
						"registro Domicilio no coincide con el del registro Detalle.\n";
				NumErrores++;
			}
		
			col = 4;
			//el RFC del Domicilio debe coincidir con el del Detalle
			vRfc = detalle[col].toString().trim();
			// The RFC must equal the detail's RFC.
			if(vRfc.equals(RFCcomparar))
				;
			else{
				Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+"  "+	
						"El RFC del registro Domicilio no coincide con el del registro Detalle.\n";
				NumErrores++;
			}

			col = 5; //valor del campo DOMICILIO
			vDomicilio = detalle[col].toString();
			
			// An empty address stops the address checks, and a validaTextos failure also skips the
			// block checks.
			if(vDomicilio.trim().length() == 0){	
				Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+	
						" El campo DOMICILIO no debe estar vac\u00edo.\n";
				NumErrores++;
			}
			else {
				if (!validaTextos(vDomicilio, linea, col+1, true, 295, "@ \u00B4%#!.$-+&\u00a1()=\u00bf?*\u00d1\u00f1", Propiedades.TIPO_LIBRE)){
					Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+"  "+	
							"Longitud incorrecta en el campo DOMICILIO. "+"("+detalle[col].length()+")\n";
					NumErrores++;
				}
				else{//verificar el cveidentificador.
					// Identifier 1 from the parent detail requires at least 295 characters. They
					// split into street 0–129, exterior number 130–141, colonia 154–218, postal
					// code 219–224, municipality 225–274 and state 275–294; only the first empty
					// part is reported.
					if(cveidentificador == 1){ //con cveidentificador
						if (vDomicilio.length() < 295) {
							Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+	
									" La longitud del campo DOMICILIO es inv\u00e1lida, ya que debe ser de 295 caracteres.\n";
							NumErrores++;
						}else{
							if((vDomicilio.substring(0, 130).trim()).length() == 0){ //calle es requerida
								Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+	
										" En la posici\u00f3n 1 a 130 la calle es requerida.\n";
								NumErrores++;
							}
							else 
								if((vDomicilio.substring(130, 142).trim()).length() == 0){ //numero exterior es requerido
									Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+	
											" En la posici\u00f3n 131 a 142 el N\u00famero Exterior es requerido.\n";
									NumErrores++;
								}
								else 
									if((vDomicilio.substring(154, 219).trim()).length() == 0){ //nombre de la colonia es requerido
										Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+	
												" En la posici\u00f3n 155 a la 219 la Colonia es requerida.\n";
										NumErrores++;
									}
									else 
										if((vDomicilio.substring(219, 225).trim()).length() == 0){ //el codigo postal es requerido
											Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+	
													" En la posici\u00f3n 220 a la 225 el C\u00f3digo Postal es requerido.\n";
											NumErrores++;
										}
										else 
											if((vDomicilio.substring(225, 275).trim()).length() == 0){ //el Municipio es requerido
												Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+	
														" En la posici\u00f3n 226 a la 275 el Municipio es requerido.\n";
												NumErrores++;
											}
											else 
												if((vDomicilio.substring(275, 295).trim()).length() == 0){ //Entidad Federativa es requerido
													Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+	
															" En la posici\u00f3n 276 a la 295 la Entidad Federativa es requerida.\n";
													NumErrores++;
												}
						} //fin caracteres del campo
					}//fin cveidentificador
				}//fin longitud correcta DOMICILIO
			}//fin de que no este vacio

			
			col = 6;
			// The reserved column 7 must be empty.
			if ((detalle[col].toString().trim().equals("")) || (detalle[col].toString().trim().length() == 0)){
			} else {
				Mensaje +="L\u00ednea: "+linea + " Columna: "+(col+1)+
						" El campo de Uso Futuro debe de estar vac\u00edo. ("+detalle[col].toString().trim()+")\n";
				NumErrores++;
			}
			
			setTempMensaje(Mensaje);
			
			
		}//fin de que no sea null el detalle
		return 1;
	}	
	//-----------------------------------------------------------------------
	
	
	private int validarDetalleDomicilioEnajenacion(int linea) {
		// Applies the InteresesoAfores domicile rules to the 7-field domicile after a share-sale
		// detail. NRNCcomparar and RFCcomparar come from validarDetalleEnajenacion. Returns 0 only
		// for a null detalle.
		valorRetorno = 0;
		col = 0;
		NumError = -1;
		if (detalle == null) {
			Mensaje += "L\u00ednea: "+linea + 
					"  Sin datos Detalle Domicilio correspondinete a Enajenaci\u00f3n de Acciones.";
			return valorRetorno;
			
		}
		else{
			numDomicilios++; //contador de domicilios.
			
			col = 0;
			if (detalle[col].toString().trim().equals("3")) {			
			} else {
				Mensaje +="Linea: "+linea + " Columna: "+(col+1)+
						" El primer campo del registro de DOMICILIO debe ser valor = 3. ("+detalle[col].toString().trim()+")\n";
				NumErrores++;
			}
			
			col = 1;
			// The consecutive must be at least 3 and equal the line number.
			if (!validaNumericos(detalle[col].toString().trim(), linea, col+1, true, 3, 99999999)){NumErrores++;}
			else{    //consecutivo del archivo
				try {
					long numreg = Long.parseLong(detalle[col].toString());
					if ((linea == numreg)  ) {

					}else{
						Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1) 
								+" Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo. ("
								+detalle[col].toString().trim()+")\n";
						NumErrores++;
					}
					numreg = 0;
				} catch (Exception ec) {
					Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)
							+" Se encontraron errores en el campo "
							+'"'+"Consecutivo del archivo"+'"'+": "+ ec.getMessage()+"\n";
					NumErrores++;
				}
			}
		
			col = 2;
			if (!validaNumericos(detalle[col].toString().trim(), linea, col+1, true, 2, 99999999)){NumErrores++;}
			else{    //referencia al registro DETALLE padre
				try {
					long numDet = Long.parseLong(detalle[col].toString());
					// The parent reference must equal the last detail's line; issuer records
					// between the detail and this domicile do not change that line.
					if (numDet == (ultimoRegistroDetalle)) {
					}else{
						Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+
								" El registro de DOMICILIO no pertence al registro DETALLE no."+
								ultimoRegistroDetalle+"\n";
						NumErrores++;
					}
					numDet += 0; 
				} catch (Exception ec) {
					Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+
							" Se encontraron errores en el campo "
							+'"'+"Referencia consecutivo de registro del archivo"+'"'+": "
							+ ec.getMessage()+"\n";
					NumErrores++;
				}
			}

			col = 3;
			// The reference number must match the detail's column 8.
			if (detalle[col].toString().trim().equals(NRNCcomparar)) {
			} else {
				Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+"  "+	
						"El N\u00famero de Referencia, N\u00famero de Contrato del "+
						"registro Domicilio no coincide con el del registro Detalle.\n";
				NumErrores++;
			}
		
			col = 4;
			//el RFC del Domicilio debe coincidir con el del Detalle
			vRfc = detalle[col].toString().trim();
			if(vRfc.equals(RFCcomparar))
				;
			else{
				Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+"  "+	
						"El RFC del registro Domicilio no coincide con el del registro Detalle.\n";
				NumErrores++;
			}

			col = 5; //valor del campo DOMICILIO
			vDomicilio = detalle[col].toString();
			
			if(vDomicilio.trim().length() == 0){	
				Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+"  "+			
						"El campo DOMICILIO no debe estar vac\u00edo.\n";
				NumErrores++;
			}
			else {
				if (!validaTextos(vDomicilio, linea, col+1, true, 295, "@ \u00B4%#!.$-+&\u00a1()=\u00bf?*\u00d1\u00f1", Propiedades.TIPO_LIBRE)){
					Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+"  "+	
							"Longitud incorrecta en el campo DOMICILIO. "+"("+detalle[col].length()+")\n";
					NumErrores++;
				}
				else{//verificar el cveidentificador.
					// With identifier 1, the 295-character address block must have every part
					// filled; only the first missing part is reported.
					if(cveidentificador == 1){ //con cveidentificador
						if (vDomicilio.length() < 295) {
							Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+	
									" La longitud del campo DOMICILIO es inv\u00e1lida, ya que debe ser de 295 caracteres.\n";
							NumErrores++;
						}else{
							if((vDomicilio.substring(0, 130).trim()).length() == 0){ //calle es requerida
								Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+	
										" En la posici\u00f3n 1 a 130 la calle es requerida.\n";
								NumErrores++;
							}
							else 
								if((vDomicilio.substring(130, 142).trim()).length() == 0){ //numero exterior es requerido
									Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+	
											" En la posici\u00f3n 131 a 142 el N\u00famero Exterior es requerido.\n";
									NumErrores++;
								}
								else 
									if((vDomicilio.substring(154, 219).trim()).length() == 0){ //nombre de la colonia es requerido
										Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+	
												" En la posici\u00f3n 155 a la 219 la Colonia es requerida.\n";
										NumErrores++;
									}
									else 
										if((vDomicilio.substring(219, 225).trim()).length() == 0){ //el codigo postal es requerido
											Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+	
													" En la posici\u00f3n 220 a la 225 el C\u00f3digo Postal es requerido.\n";
											NumErrores++;
										}
										else 
											if((vDomicilio.substring(225, 275).trim()).length() == 0){ //el Municipio es requerido
												Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+	
														" En la posici\u00f3n 226 a la 275 el Municipio es requerido.\n";
												NumErrores++;
											}
											else 
												if((vDomicilio.substring(275, 295).trim()).length() == 0){ //Entidad Federativa es requerido
													Mensaje += "L\u00ednea: "+linea + " Columna: "+(col+1)+	
															" En la posici\u00f3n 276 a la 295 la Entidad Federativa es requerida.\n";
													NumErrores++;
												}
						} //fin caracteres del campo
					}//fin cveidentificador
				}//fin longitud correcta DOMICILIO
			}//fin de que no este vacio

			
			col = 6;
			// The reserved column 7 must be empty.
			if ((detalle[col].toString().trim().equals("")) || (detalle[col].toString().trim().length() == 0)){
			} else {
				Mensaje +="L\u00ednea: "+linea + " Columna: "+(col+1)+
						" El campo de Uso Futuro debe de estar vac\u00edo. ("+detalle[col].toString().trim()+")\n";
				NumErrores++;
			}
			
			setTempMensaje(Mensaje);
			
			
		}//fin de que no sea null el detalle
		return 1;
	}


	/**
	 * Checks the 7-field domicile after an investment-company detail with the same 295-character
	 * address rules as the other domiciles. Returns 0 only for a null detalle.
	 */
	private int validarDetalleDomicilioSociedades(int linea){
		valorRetorno=0;	
		col=0;
		NumError=-1;

		if(detalle==null){
			Mensaje+="L\u00ednea: "+linea+"  Sin datos Detalle Domicilio correspondinete a Sociedades de Inversi\u00f3n.";					
			return valorRetorno;
		}
		numDomicilios++;

		// VALIDA TIPO DE REGISTRO
		col=0;
		if(!detalle[col].toString().trim().equals("3")){
			Mensaje+="Linea: "+linea+" Columna: "+(col+1)+" El primer campo del registro de DOMICILIO debe ser valor = 3. ("+detalle[col].toString().trim()+")\n";
			NumErrores++;
		}
		
		// VALIDA CONSECUTIVO
		long numreg=0;
		col=1;
		// The consecutive must be at least 3 and equal the line number.
		if(!validaNumericos(detalle[col].toString().trim(),linea,col+1,true,3,99999999)){
			NumErrores++;
		}else{
			try{
				numreg = Long.parseLong(detalle[col].toString());	
				if(linea!=numreg){
					Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+" Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo. ("+detalle[col].toString().trim()+")\n";
					NumErrores++;
				}
				numreg=0;
			} catch (Exception ec){
				Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+" Se encontraron errores en el campo \"Consecutivo del archivo\": "+ec.getMessage()+"\n";
				NumErrores++;				
			}
		}
		
		// VALIDA REFERENCIA A CONSECUTIVO DE REGISTRO DE DETALLE (TIPO 2)
		col=2;
		if(!validaNumericos(detalle[col].toString().trim(),linea,col+1,true,2,99999999)){
			NumErrores++;
		}else{
			try{
				long numDet = Long.parseLong(detalle[col].toString());	
				// The parent reference must equal ultimoRegistroDetalle.
				if(numDet!=ultimoRegistroDetalle){
					Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+" El registro de DOMICILIO no pertence al registro DETALLE no."+ultimoRegistroDetalle+"\n";
					NumErrores++;
				}
				numDet=0;
			} catch (Exception ec){
				Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+" Se encontraron errores en el campo \"Referencia consecutivo de registro del archivo\": "+ec.getMessage()+"\n";
				NumErrores++;				
			}
		}
		
		// VALIDA QUE EL NUMERO DE CONTRATO SEA IGUAL AL DE REGISTRO DE DETALLE
		col=3;	
		// The reference number must match the detail's column 8.
		if(!detalle[col].toString().trim().equals(NRNCcomparar)){
			Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+"  El N\u00famero de Referencia, N\u00famero de Contrato del registro Domicilio no coincide con el del registro Detalle.\n";
			NumErrores++;				
		}
				
		// VALIDA QUE EL RFC SEA IGUAL AL DE REGISTRO PADRE (DETALLE)
		col=4;				
		vRfc = detalle[col].toString().trim();
		// The RFC must match the detail's RFC.
		if(!vRfc.equals(RFCcomparar)){
			Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+"  "+"El RFC del registro Domicilio no coincide con el del registro Detalle.\n";
			NumErrores++;
		}
		
		// VALIDA EL DOMICILIO
		col=5;
		vDomicilio = detalle[col].toString();
		if(vDomicilio.trim().length()==0){
			Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+"  "+"El campo DOMICILIO no debe estar vac\u00edo.\n";
			NumErrores++;
		}else{
			if(!validaTextos(vDomicilio,linea,(col+1),true,295,"@ \u00B4%#!.$-+&\u00A1()=\u00BF?*\u00D1\u00F1",Propiedades.TIPO_LIBRE)){
				Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+"  "+"Longitud incorrecta en el campo DOMICILIO. "+"("+detalle[col].length()+")\n";
				NumErrores++;
			}else{
				// With identifier 1 the address needs 295 characters, split as in the other
				// domicile validators; only the first empty part is reported.
				if(cveidentificador==1){
					if(vDomicilio.length()<295) {
						Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+" La longitud del campo DOMICILIO es inv\u00e1lida, ya que debe ser de 295 caracteres.\n";
						NumErrores++;
					}else if(vDomicilio.substring(  0,130).trim().length()==0){			// Calle
						Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+" En la posici\u00f3n 1 a 130 la calle es requerida.\n";
						NumErrores++;
					}else if(vDomicilio.substring( 130,142).trim().length()==0){		// Número exterior
						Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+" En la posici\u00f3n 131 a 142 el N\u00famero Exterior es requerido.\n";
						NumErrores++;
					}else if(vDomicilio.substring( 154,219).trim().length()==0){		// Col.
						Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+" En la posici\u00f3n 155 a la 219 la Colonia es requerida.\n";
						NumErrores++;
					}else if(vDomicilio.substring( 219,225).trim().length()==0){		// CP
						Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+" En la posici\u00f3n 220 a la 225 el C\u00f3digo Postal es requerido.\n";
						NumErrores++;
					}else if(vDomicilio.substring( 225,275).trim().length()==0){		// Municipio
						Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+" En la posici\u00f3n 226 a la 275 el Municipio es requerido.\n";
						NumErrores++;
					}else if(vDomicilio.substring( 275,295).trim().length()==0){		// Entidad federativa. 
						Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+" En la posici\u00f3n 276 a la 295 la Entidad Federativa es requerida.\n";
						NumErrores++;
					}
				}
			}
		}
		
		// VALIDA EL CAMPO VACIO EN FORMATO DE REGISTROS
		col=6;				
		// The reserved column 7 must be empty.
		if(!detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length()!=0){
			Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+" El campo de Uso Futuro debe de estar vac\u00edo. ("+detalle[col].toString().trim()+")\n";
			NumErrores++;
		}

		setTempMensaje(Mensaje);
		return 1;
	}
			
	/**
	 * Checks an issuer record (first field "4") under a share-sale detail and counts it in
	 * numEmisoras, which the summary compares with its declared total. Returns 0 only for a null
	 * detalle.
	 */
	private int validarDetalleEmisorasEnajenacion(int linea){
		valorRetorno=0;	
		col=0;
		NumError=-1;

		if(detalle==null){
			Mensaje+="L\u00ednea: "+linea+"  Sin datos Detalle Emisora correspondinete a Enajenaci\u00f3n de Acciones.";					
			return valorRetorno;
		}
		numEmisoras++;

		String ejercicio = getTempEjercicio();
		
		// VALIDA NUMERO DE COLUMNAS QUE CORRESPONDE AL EJERCICIO	
		if(!Utilerias.ejercicioAuxiliarValido(ejercicio)&&detalle.length!=6){
			// Exercises that Utilerias.ejercicioAuxiliarValido rejects must use the 6-field form;
			// any other count ends the method after one error.
			Mensaje+="Linea: "+linea+" El n\u00famero de columnas es inv\u00e1lida en el registro de detalle de entidades emisoras para el ejercicio 2008/2009. ("+detalle.length+")\n";																				
			NumErrores++;
			setTempMensaje(Mensaje);
			return 1;
		}

		// VALIDA TIPO DE REGISTRO
		col=0;
		if(!detalle[col].toString().trim().equals("4")){
			Mensaje+="Linea: "+linea+" Columna: "+(col+1)+" El primer campo del registro de Emisoras debe ser valor = 4. ("+detalle[col].toString().trim()+")\n";
			NumErrores++;
		}
		
		// VALIDA CONSECUTIVO
		long numreg=0;
		col=1;
		// The consecutive must be at least 3 and equal the line number.
		if(!validaNumericos(detalle[col].toString().trim(),linea,col+1,true,3,99999999)){
			NumErrores++;
		}else{
			try{
				numreg = Long.parseLong(detalle[col].toString());	
				if(linea!=numreg){
					Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+" Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo. ("+detalle[col].toString().trim()+")\n";
					NumErrores++;
				}
				numreg=0;
			} catch (Exception ec){
				Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+" Se encontraron errores en el campo \"Consecutivo del archivo\": "+ec.getMessage()+"\n";
				NumErrores++;				
			}
		}
		
		// VALIDA REFERENCIA A CONSECUTIVO DE REGISTRO DE DETALLE (TIPO 2)
		col=2;
		// The parent reference must equal the last detail's line, so several issuer records can
		// share one detail.
		if(!validaNumericos(detalle[col].toString().trim(),linea,col+1,true,2,99999999)){
			NumErrores++;
		}else{
			try{
				long numDet = Long.parseLong(detalle[col].toString());	
				if(numDet!=ultimoRegistroDetalle){
					Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+" El registro de Emisora no pertence al registro DETALLE no."+ultimoRegistroDetalle+"\n";
					NumErrores++;
				}
				numDet=0;
			} catch (Exception ec){
				Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+" Se encontraron errores en el campo \"Referencia consecutivo de registro del archivo\": "+ec.getMessage()+"\n";
				NumErrores++;				
			}
		}
			
		// VALIDA IMPORTE DE LA ENAJENACION
		col=3;
		String AuxCampTemp="Importe de la Enajenaci\u00f3n";
		// The sale amount is optional and signed; for example, " 2500.00".
		if(!detalle[col].toString().trim().equals("")||detalle[col].toString().trim().length()>0){
			if(!validaFraccionSigno(detalle[col].toString(),linea,col,AuxCampTemp)){
				NumErrores++;
			}
		}
		
		// VALIDA RETENCION DE LA ENAJENACION
		col=4;
		AuxCampTemp="Retenci\u00f3n por la Enajenaci\u00f3n de acciones";
		// The share-sale retention is a required unsigned amount.
		if(!detalle[col].toString().trim().equals("")&&detalle[col].toString().trim().length()!=0){
			if(!validaTasaPromNom2(detalle[col].toString().trim(),linea,col,AuxCampTemp)){
				NumErrores++;
			}
		}else{
			Mensaje+="Linea: "+linea+" Columna: "+(col+1)+" El campo \"Retenci\u00f3n por la Enajenaci\u00f3n de acciones\" de Emisoras es requerido.\n";
			NumErrores++;	
		}
		
		if(Utilerias.ejercicioAuxiliarValido(ejercicio)){
			// VALIDA NUMERO DE COLUMNAS QUE CORRESPONDE AL EJERCICIO	
			if(detalle.length!=11){
				// Accepted exercises require the 11-field form. This check comes after columns 4
				// and 5, which both forms have.
				Mensaje+="Linea: "+linea+" El n\u00famero de columnas es inv\u00e1lida en el registro de detalle de entidades emisoras para el ejercicio "+ejercicio+". ("+detalle.length+")\n";																				
				NumErrores++;
				setTempMensaje(Mensaje);
				return 1;
			}
					
			// DIVIDENDOS DISTRIBUIDOS DE ENTIDADES NACIONALES
			col=5;
			// The domestic dividends in columns 6 and 7 are required signed amounts.
			AuxCampTemp="Monto de dividendos distribuidos de entidades nacionales";
			if(!detalle[col].toString().trim().equals("") &&detalle[col].toString().trim().length()!=0){
				if(!validaFraccionSigno(detalle[col].toString(),linea,col,AuxCampTemp)){
					NumErrores++;
				}
			}else{
				Mensaje+="Linea: "+linea+" Columna: "+(col+1)+" El campo \"Monto de dividendos distribuidos de entidades nacionales\" de Emisoras es requerido.\n";
				NumErrores++;	
			}
			
			// DIVIDENDOS DISTRIBUIDOS ACUMULABLES DE ENTIDADES NACIONALES
			col=6;
			AuxCampTemp="Monto de dividendos distribuidos acumulables de entidades nacionales";
			if(!detalle[col].toString().trim().equals("") &&detalle[col].toString().trim().length()!=0){
				if(!validaFraccionSigno(detalle[col].toString(),linea,col,AuxCampTemp)){
					NumErrores++;
				}
			}else{
				Mensaje+="Linea: "+linea+" Columna: "+(col+1)+" El campo \"Monto de dividendos distribuidos acumulables de entidades nacionales\" de Emisoras es requerido.\n";
				NumErrores++;	
			}

			// MONTO DEL IMPUESTO SOBRE LA RENTA ACREDITABLE SEGUN CPyR
			col=7;
			// The creditable tax is a required unsigned amount.
			AuxCampTemp="Monto del Impuesto sobre la renta acreditable seg\u00fan Constancia de Percepciones y retenciones";
			if(!detalle[col].toString().trim().equals("") &&detalle[col].toString().trim().length()!=0){
				if(!validaTasaPromNom2(detalle[col].toString().trim(),linea,col,AuxCampTemp)){
					NumErrores++;
				}
			}else{
				Mensaje+="Linea: "+linea+" Columna: "+(col+1)+" El campo \"Monto del Impuesto sobre la renta acreditable seg\u00fan Constancia de Percepciones y retenciones\" de Emisoras es requerido.\n";
				NumErrores++;	
			}
			
			// DIVIDENDOS DISTRIBUIDOS DE ENTIDADES EXTRANJERAS
			col=8;
			// The foreign dividends are a required signed amount.
			AuxCampTemp="Monto de dividendos distribuidos de entidades extranjeras";
			if(!detalle[col].toString().trim().equals("") &&detalle[col].toString().trim().length()!=0){
				if(!validaFraccionSigno(detalle[col].toString(),linea,col,AuxCampTemp)){
					NumErrores++;
				}
			}else{
				Mensaje+="Linea: "+linea+" Columna: "+(col+1)+" El campo \"Monto de dividendos distribuidos de entidades extranjeras\" de Emisoras es requerido.\n";
				NumErrores++;	
			}
			
			// IMPORTE RETENIDO DE CPyR
			col=9;
			// The retained tax is a required unsigned amount.
			AuxCampTemp="Monto del impuesto sobre la renta retenido seg\u00fan Constancia de Percepciones y Retenciones";
			if(!detalle[col].toString().trim().equals("") &&detalle[col].toString().trim().length()!=0){
				if(!validaTasaPromNom2(detalle[col].toString().trim(),linea,col,AuxCampTemp)){
					NumErrores++;
				}
			}else{
				Mensaje+="Linea: "+linea+" Columna: "+(col+1)+" El campo \"Monto del impuesto sobre la renta retenido seg\u00fan Constancia de Percepciones y Retenciones\" de Emisoras es requerido.\n";
				NumErrores++;	
			}
			
			// VALIDA QUE EL CAMPO FUTURO DEBE ESTAR VACIO SEGUN FORMATO DE REGISTROS
			col=10;			
			// The reserved column 11 must be empty.
			if(!detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length()!=0){
				Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+" El campo de Uso Futuro debe de estar vac\u00edo. ("+detalle[col].toString().trim()+")\n";
				NumErrores++;
			}
		}else{		
			col=5;				
			// In the 6-field form, column 6 is the reserved column and must be empty.
			if(!detalle[col].toString().trim().equals("") ||detalle[col].toString().trim().length()!=0){
				Mensaje+="L\u00ednea: "+linea+" Columna: "+(col+1)+" El campo de Uso Futuro debe de estar vac\u00edo. ("+detalle[col].toString().trim()+")\n";
				NumErrores++;
			}
		}

		setTempMensaje(Mensaje);
		return 1;
	}


  /**
   * Checks the 6-field InteresesoAfores summary and counts it. Returns 0 only for a null detalle.
   */
  private int validarSumarioInteresesoAfores( int plinea){
    valorRetorno = 0;
    col = 0;
    NumError = -1;

    if (detalle == null){
      Mensaje += "Línea: " +plinea +"  "+ "Sin datos en el Sumario de Intereses o Afores.";
      return valorRetorno;
    }

    col = 0;
    // The record type must be "9".
    if (!detalle[col].toString().trim().equals("9")){
      Mensaje +=  "Linea: " +plinea +" Columna: "+ (col+1)
      +" El primer campo del registro de sumario debe ser valor = 9. (" + detalle[col].toString().trim() +")\n";
      NumErrores += 1;
    }

    col = 1;
    // The consecutive must be at least 3 and equal the line number.
    if (!validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, 3, 99999999)){
        NumErrores += 1;
    }
    else{
      try{
        long numr = (long) Long.parseLong(detalle[col].toString());
        if (plinea != numr){
          Mensaje +=  "Línea: " +plinea +" Columna: "+ (col+1)
          +" Existe diferencia entre el consecutivo interno"
          +" y el consecutivo de registro del archivo.\n";
          NumErrores += 1;
        }
        numr = 0;
      }
      catch(Exception ec){
        Mensaje += "Línea: " +plinea +" Columna: "+ (col+1)
        +" Existen errores en el consecutivo de registros. "
        +ec.getMessage()+
        "\n";
        NumErrores += 1;
      }
    }
    col = 2;
    // The declared detail count must equal numdetalle.
    if (!validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, 1, 99999999)){
        NumErrores += 1;
    }
    else{
      try{
        long numreg = Long.parseLong(detalle[col].toString());
        if (numdetalle != numreg){
          Mensaje +=  "Línea: " +plinea +" Columna: "+ (col+1)
          +" Existe diferencia entre el " +
          "número de registros DETALLE contra lo reportado en SUMARIO.\n";
          NumErrores += 1;
        }
        numreg = 0;
      }
      catch(Exception ec){
        Mensaje += "Línea: " +plinea +" Columna: "+ (col+1)
        +" Esixten errores en el Número de registros del Detalle."
        +ec.getMessage()+
        "\n";
        NumErrores += 1;
      }
    }

    // The declaration type must be 1 (normal) or 2 (complementary).
    col = 3;
    //Tipo de declaración
    if ( !validaNumericos(detalle[col].toString().trim(), plinea, col + 1, true, 1, 2)) {
      Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + "  "
      +"El valor del campo \"Tipo de declaración\", "
      +"debe ser 1 (para declaración normal) o 2 (para declaración complementaria).\n";
      NumErrores += 1;
    }

    col = 4;
    //Fecha de presentación de la última declaración
    //Cuando Tipo de declaración = 1, el campo debe estar vacío
    if (detalle[col-1].toString().trim().equals("1")) {
      // Type 1 requires an empty last-declaration date. Type 2 requires a date, validated with
      // bounds 1000 and 3000; any other type is reported.
      if (!detalle[col].toString().trim().equals(null) && !detalle[col].toString().trim().equals("")) {
        Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + "  "
        + "Si el valor del campo \"Tipo de declaración\" es "
        + "igual a 1, el campo \"Fecha de presentación de la última declaración\" debe estar vací"+"ó.\n";
        NumErrores += 1;
      }
    }
    // Cuando Tipo de declaración = 2, el campo no debe estar vacío
    else
      if (detalle[col - 1].toString().trim().equals("2")) {
        if (detalle[col].toString().trim().equals(null) || detalle[col].toString().trim().equals("")) {
          Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + "  "
          + "Si el valor del campo \"Tipo de declaración\" es "
          + "igual a 2, el campo \"Fecha de presentación de la última declaración\""
          + " no puede estar vac"+"ío.\n";
          NumErrores += 1;
        }

        //validar la fecha
        else if (!validaFecha(detalle[col].toString(), plinea, col + 1, true,
          0, 1000, 3000, 0, Fecha.FORMATO_FECHA_AAAAMMDD, false, "0")){
          NumErrores += 1;
        }
      }
      else {
        Mensaje += "Linea: " + plinea + " Columna: " + (col + 1)
        + " Existen errores en el campo \"Tipo de declaración\".\n";
        NumErrores += 1;
      }

    // The reserved column 6 must be empty.
    col = 5;
    if (!detalle[col].toString().trim().equals("")
      || detalle[col].toString().trim().length() != 0){
      Mensaje +=  "Línea: " +plinea +" Columna: "+ (col+1)
      +" El campo de Uso Futuro debe de estar vac"+"ío.\n";
      NumErrores += 1;
    }

    // Counted even with errors, so checasumario refuses a second summary.
    numsumario += 1;
    setTempMensaje(Mensaje);
    return 1;

  }

  /**
   * Checks the 7-field share-sale summary. It follows the InteresesoAfores summary, with an extra
   * column 4 for the issuer count, so the declaration type and date move one column right. Returns
   * 0 only for a null detalle.
   */
  private int validarSumarioEnajenacion( int plinea){
    valorRetorno = 0;
    col = 0;
    NumError = -1;

    if (detalle == null){
      Mensaje += "Línea: " +plinea +"  "+ "Sin datos en el Sumario de Enajenación de Acciones.";
      return valorRetorno;
    }

    col = 0;
    if (!detalle[col].toString().trim().equals("9")){
      Mensaje +=  "Linea: " +plinea +" Columna: "+ (col+1)
      +" El primer campo del registro de sumario debe ser valor = 9. (" + detalle[col].toString().trim() +")\n";
      NumErrores += 1;
    }

    col = 1;
    if (!validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, 3, 99999999)){
        NumErrores += 1;
    }
    else{
      try{
        long numr = (long) Long.parseLong(detalle[col].toString());
        if (plinea != numr){
          Mensaje +=  "Línea: " +plinea +" Columna: "+ (col+1)
          +" Existe diferencia entre el consecutivo interno"
          +" y el consecutivo de registro del archivo.\n";
          NumErrores += 1;
        }
        numr = 0;
      }
      catch(Exception ec){
        Mensaje += "Línea: " +plinea +" Columna: "+ (col+1)
        +" Existen errores en el consecutivo de registros. "
        +ec.getMessage()+
        "\n";
        NumErrores += 1;
      }
    }
    col = 2;
    // The declared detail count must equal numdetalle.
    if (!validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, 1, 99999999)){
        NumErrores += 1;
    }
    else{
      try{
        long numreg = Long.parseLong(detalle[col].toString());
        if (numdetalle != numreg){
          Mensaje +=  "Línea: " +plinea +" Columna: "+ (col+1)
          +" Existe diferencia entre el " +
          "número de registros DETALLE contra lo reportado en SUMARIO.\n";
          NumErrores += 1;
        }
        numreg = 0;
      }
      catch(Exception ec){
        Mensaje += "Línea: " +plinea +" Columna: "+ (col+1)
        +" Esixten errores en el Número de registros del Detalle."
        +ec.getMessage()+
        "\n";
        NumErrores += 1;
      }
    }

    col = 3;
    if (!validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, 1, 99999999)){
        NumErrores += 1;
    }
    else{
      try{
        long numreg = Long.parseLong(detalle[col].toString());
        if (numEmisoras != numreg){
          Mensaje +=  "Línea: " +plinea +" Columna: "+ (col+1)
          +" Existe diferencia entre el " +
          "número de registros de Emisoras contra lo reportado en SUMARIO.\n";
          NumErrores += 1;
        }
        numreg = 0;
      }
      catch(Exception ec){
        Mensaje += "Línea: " +plinea +" Columna: "+ (col+1)
        +" Esixten errores en el Número de registros del Detalle."
        +ec.getMessage()+
        "\n";
        NumErrores += 1;
      }
    }

    // The declaration type must be 1 or 2.
    col = 4;
    //Tipo de declaración
    if ( !validaNumericos(detalle[col].toString().trim(), plinea, col + 1, true, 1, 2)) {
      Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + "  "
      +"El valor del campo \"Tipo de declaración\", "
      +"debe ser 1 (para declaración normal) o 2 (para declaración complementaria).\n";
      NumErrores += 1;
    }

    // Type 1 requires an empty last-declaration date; type 2 requires a valid AAAAMMDD date.
    col = 5;
    //Fecha de presentación de la última declaración
    //Cuando Tipo de declaración = 1, el campo debe estar vacío
    if (detalle[col-1].toString().trim().equals("1")) {
      if (!detalle[col].toString().trim().equals(null) && !detalle[col].toString().trim().equals("")) {
        Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + "  "
        + "Si el valor del campo \"Tipo de declaración\" es "
        + "igual a 1, el campo \"Fecha de presentación de la última declaración\" debe estar vací"+"ó.\n";
        NumErrores += 1;
      }
    }
    // Cuando Tipo de declaración = 2, el campo no debe estar vacío
    else
      if (detalle[col - 1].toString().trim().equals("2")) {
        if (detalle[col].toString().trim().equals(null) || detalle[col].toString().trim().equals("")) {
          Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + "  "
          + "Si el valor del campo \"Tipo de declaración\" es "
          + "igual a 2, el campo \"Fecha de presentación de la última declaración\""
          + " no puede estar vac"+"ío.\n";
          NumErrores += 1;
        }
        else{

          //validar la fecha
          if (!validaFecha(detalle[col].toString(), plinea, col + 1, true,
            0, 1000, 3000, 0, Fecha.FORMATO_FECHA_AAAAMMDD, false, "0")){
            NumErrores += 1;
          }

      }
      }
      else {
        Mensaje += "Linea: " + plinea + " Columna: " + (col + 1)
        + " Existen errores en el campo \"Tipo de declaración\".\n";
        NumErrores += 1;
      }

    col = 6;
    // The try catches an index error when the summary has no seventh column and reports it as an
    // error.
    try{
      if (detalle[col].toString().trim().length() != 0){
        Mensaje +=  "Línea: " +plinea +" Columna: "+ (col+1)
        +" El campo de Uso Futuro debe de estar vac"+"ío.\n";
        NumErrores += 1;
      }
    }catch(Exception ex){
      Mensaje +=  "Línea: " +plinea +" Columna: "+ (col+1)
      +" Ocurri"+"ó un error en la validación del campo de Uso Fututo.\n";
      NumErrores += 1;
    }

    // Counted even with errors, so a later summary is caught.
    numsumario += 1;
    setTempMensaje(Mensaje);
    return 1;

  }




    //Sumario de Sociedades de Inversion
    private int validarSumarioSociedades(int plinea) {
        //inicializamos
        this.valorRetorno = 0;
        // Checks the 6-field investment-company summary and counts it. Returns 0 only for a null
        // detalle.
        this.col = 0;
        NumError = -1;

        //Verificar si no se ha cargado Detalle
        if (detalle == null){
            Mensaje += "Línea: " + plinea + "  "  +
                    "Sin datos en el Sumario de Sociedades de Inversión.";
            return this.valorRetorno;
        }

        //Col 1: Tipo de registro (obligatorio)
        col = 0;
        if (!detalle[col].toString().trim().equals("9")){
            Mensaje += "Linea: " + plinea + " Columna: " + (col+1) +
                    " El primer campo del registro de sumario debe ser valor = 9. ("+ detalle[col].toString().trim() +")\n";
            NumErrores++;
        }

        //Col 2: Consecutivo registros (obligatorio)
        col = 1;
        // The consecutive must be at least 3 and equal the line number.
        if (!validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, (long) 3, (long) 99999999)){
            NumErrores++;
        }else{
            try{
                long numr = Long.parseLong(detalle[col].toString());
                if (plinea != numr){
                    Mensaje += "Línea: " + plinea + " Columna: " + (col+1) +
                            " Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo.\n";
                    NumErrores++;
                }
                numr = 0;
            }catch (Exception ec){
                Mensaje += "Línea: " + plinea + " Columna: " + (col+1) +
                        " Existen errores en el consecutivo de registros. " + ec.getMessage() + "\n";
                NumErrores++;
            }
        }

        //Col 3: Numero de registros detalle (obligatorio)
        col = 2;
        // The declared detail count must equal numdetalle.
        if (!validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, (long) 1, (long) 99999999)){
            NumErrores++;
        }else{
            try{
                long numreg = Long.parseLong(detalle[col].toString());
                if (this.numdetalle != numreg){
                    Mensaje += "Línea: " + plinea + " Columna: " + (col+1) +
                            " Existe diferencia entre el número de registros DETALLE contra lo reportado en SUMARIO.\n";
                    NumErrores++;
                }
                numreg = 0;
            }catch (Exception ec){
                Mensaje += "Línea: " + plinea + " Columna: " + (col+1) +
                        " Esixten errores en el Número de registros del Detalle." + ec.getMessage() + "\n";
                NumErrores++;
            }
        }

        //Col 4: Tipo de declaracion (obligatorio)
        col = 3;
        if (!validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, (long) 1, (long) 2)){
            Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
                    "El valor del campo \"Tipo de declaración\", " +
                    "debe ser 1 (para declaración normal) o 2 (para declaración complementaria).\n";
            NumErrores++;
        }

        //Col 5: Fecha de presentacion de la ultima declaracion (vacia si es normal, obligatoria si es complementaria)
        col = 4;
        // Type 1 requires an empty last-declaration date; type 2 requires a valid date; any other
        // value is reported.
        if (detalle[col-1].toString().trim().equals("1")){
            if (!(detalle[col].toString().trim().equals(null) || detalle[col].toString().trim().equals(""))){
                Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
                        "Si el valor del campo \"Tipo de declaración\" es " +
                        "igual a 1, el campo \"Fecha de presentación de la última declaración\" debe estar vació.\n";
                NumErrores++;
            }
        }else{
            if (detalle[col-1].toString().trim().equals("2")){
                if (detalle[col].toString().trim().equals(null) || detalle[col].toString().trim().equals("")){
                    Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
                            "Si el valor del campo \"Tipo de declaración\" es " +
                            "igual a 2, el campo \"Fecha de presentación de la última declaración\"" +
                            " no puede estar vacío.\n";
                    NumErrores++;
                }else{
                    if (!validaFecha(detalle[col].toString(), plinea, col+1, true, 0, 1000, 3000, 0, Fecha.FORMATO_FECHA_AAAAMMDD, false, "0"))
                        NumErrores++;
                }
            }else{
                Mensaje += "Linea: " + plinea + " Columna: " + (col+1) +
                        " Existen errores en el campo \"Tipo de declaración\".\n";
                NumErrores++;
            }
        }

        //Col 6: Uso Futuro (No obligatorio)
        col = 5;
        // The reserved column 6 must be empty.
        if (!detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length()!=0){
            Mensaje += "Línea: " + plinea + " Columna: " + (col+1) +
                    " El campo de Uso Futuro debe de estar vacío.\n";
            NumErrores++;
        }

        //incrementar numero de sumarios
        this.numsumario++;
        setTempMensaje(Mensaje);
        return 1;
    }

    /**
     * Checks the 6-field mortgage summary of types 11 and 12 and counts it. Returns 0 only for a
     * null detalle.
     */
    private int validarSumarioHipotecarios(int plinea) {
        //inicializamos
        this.valorRetorno = 0;
        this.col = 0;
        NumError = -1;

        //Verificar si no se ha cargado Detalle
        if (detalle == null){
            Mensaje += "Línea: " + plinea + "  " + "Sin datos.";
            return this.valorRetorno;
        }

        //Col 1: Tipo de registro (obligatorio)
        col = 0;
        if (!detalle[col].toString().trim().equals("9")){
            Mensaje += "Linea: " + plinea + " Columna: " + (col+1) +
                    " El primer campo del registro SUMARIO debe tener valor=9.\n";
            NumErrores++;
        }

        //Col 2: Consecutivo registros (obligatorio)
        col = 1;
        if (!validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, (long) 3, (long) 99999999)){
            NumErrores++;
        }else{
            try{
                long numr = Long.parseLong(detalle[col].toString());
                if (plinea != numr){
                    Mensaje += "Línea: " + plinea + " Columna: " + (col+1) +
                            " Existe diferencia entre el consecutivo interno y el consecutivo de registro del archivo.\n";
                    NumErrores++;
                }
                numr = 0;
            }catch (Exception ec){
                Mensaje += "Línea: " + plinea + " Columna: " + (col+1) +
                        " Existen errores en el Consecutivo de Registros: " + ec.getMessage() + "\n";
                NumErrores++;
            }
        }

        //Col 3: Numero de registros detalle (obligatorio)
        col = 2;
        // The declared detail count must equal numdetalle.
        if (!validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, (long) 1, (long) 99999999)){
            NumErrores++;
        }else{
            try{
                long numreg = Long.parseLong(detalle[col].toString());
                if (this.numdetalle != numreg){
                    Mensaje += "Línea: " + plinea + " Columna: " + (col+1) +
                            " Existe diferencia entre el número de detalles contra el sumario.\n";
                    NumErrores++;
                }
                numreg = 0;
            }catch (Exception ec){
                Mensaje += "Línea: " + plinea + " Columna: " + (col+1) +
                        " Existen errores en el Numero de Registros Detalle: " + ec.getMessage() + "\n";
                NumErrores++;
            }
        }

        //Col 4: Tipo de declaracion (obligatorio)
        col = 3;
        if (!validaNumericos(detalle[col].toString().trim(), plinea, col+1, true, (long) 1, (long) 2)){
            Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
                    "El valor del campo \"Tipo de declaración\", " +
                    "debe ser 1 (para declaración normal) o 2 (para declaración complementaria).\n";
            NumErrores++;
        }

        //Col 5: Fecha de presentacion de la ultima declaracion (vacia si es normal, obligatoria si es complementaria)
        col = 4;
        // Type 1 requires an empty date. Type 2 reports an empty date and still passes it to
        // validaFecha with tipoCampo "1", so an empty value can get two messages.
        if (detalle[col-1].toString().trim().equals("1")){
            if (!(detalle[col].toString().trim().equals(null) || detalle[col].toString().trim().equals(""))){
                Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
                        "Si el valor del campo \"Tipo de declaración\" es " +
                        "igual a 1, el campo \"Fecha de presentación de la última declaración " +
                        "debe estar vació\".\n";
                NumErrores++;
            }
        }else{
            if (detalle[col-1].toString().trim().equals("2")){

                if (detalle[col].toString().trim().equals(null) || detalle[col].toString().trim().equals("")){
                    Mensaje += "Línea: " + plinea + " Columna: " + (col+1) + "  " +
                            "Si el valor del campo \"Tipo de declaración\" es " +
                            "igual a 2, el campo \"Fecha de presentación de la última declaración\"" +
                            " no puede estar vacío.\n";
                    NumErrores++;
                }

                if (!validaFecha(detalle[col].toString(), plinea, col+1, true, 0, 1000, 3000, 0, Fecha.FORMATO_FECHA_AAAAMMDD, false, "1"))
                    NumErrores++;
            }else{
                Mensaje += "Linea: " + plinea + " Columna: " + (col+1) +
                        " Existen errores en el campo Tipo de Declaración.\n";
                NumErrores++;
            }
        }

        //Col 6: Uso Futuro (No obligatorio)
        col = 5;
        // The reserved column 6 must be empty.
        if (!detalle[col].toString().trim().equals("") || detalle[col].toString().trim().length()!=0){
            Mensaje += "Línea: " + plinea + " Columna: " + (col+1) +
                    " El campo de Uso Futuro debe de estar vacío.\n";
            NumErrores++;
        }


        //incrementar numero de sumarios
        this.numsumario++;
        setTempMensaje(Mensaje);


        return 1;
    }


    /**
     * Parses the text as yyMMddhhmmss in UTC, then formats and parses it again with dd/MM/yyyy
     * hh:mm:ss in the default time zone. Returns null when either parse fails. SimpleDateFormat
     * places the two-digit year within 80 years before and 20 years after the present.
     */
    public static Date formatUtcToLocalDate(String fechaUTC) {
        SimpleDateFormat sdfUTC = new SimpleDateFormat("yyMMddhhmmss");
        SimpleDateFormat sdfLocal = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");
        // Only the parser gets UTC; the second format uses the JVM default time zone.
        sdfUTC.setTimeZone(TimeZone.getTimeZone("UTC")); // Establece la zona horaria de origen como UTC

        Date fechaUTCDate = new Date(); // La fecha en formato UTC

        try {
            fechaUTCDate = sdfUTC.parse(fechaUTC);
        } catch (ParseException e) {
            return null;
        }

        Date fechaLocal = new Date();

        try {
            fechaLocal = sdfLocal.parse(sdfLocal.format(fechaUTCDate)); // Reinterpreta la fecha con el formato local
        } catch (ParseException e) {
            return null;
        }
        return fechaLocal;
    }

    // El numero de columnas del detalle hipotecario cambia a partir del ejercicio 2016
    private boolean esDetalleHipotecario(){
        boolean res = false;

        // detalle must be non-null, which Procesa guarantees, and the static exercise must be
        // numeric, or Integer.parseInt throws.
        if( Integer.parseInt(getTempEjercicio()) >= 2016){
            res =  detalle.length == 22;
        }else{
            res =  detalle.length == 19;
        }
        return res;
    }

}
