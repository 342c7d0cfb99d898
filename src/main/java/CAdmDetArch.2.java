import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JOptionPane;

import mx.gob.dravotra.sgi.SgiCripto.SgiCertificado;
import mx.gob.dravotra.sgi.SgiCripto.SgiCriptoException;
import mx.gob.dravotra.sgi.SgiCripto.SgiFirma;

public class CAdmDetArch {
    private String Mensaje = "";
    private int TipoArchivo = 0;
    private byte NumError = -1;
    private String[] detalle = null;
    private String[] cabecera = null;
    private long numcabecera = 0L;
    private long numdetalle = 0L;
    private long numsumario = 0L;
    private static int ultimoRegistroTipo = 0;
    public Calendar calFechVenc = Calendar.getInstance();
    public int NumErrores = 0;

    public boolean Procesa(String plinea, int pnumLinea) {
        /* Variables para validación del certificado*/
        int intensos = 1;
        Date fechaVencimiento = null;
        mx.gob.dravotra.sgi.SgiCripto.SgiCertificado objCertificado;
        String Certificado = getCertificado();

        if (!(Certificado.toString().trim().length() == 0 || Certificado.toString().trim().equals(""))){
            new SgiFirma();
            objCertificado = new SgiCertificado();

                try {
                    objCertificado.inicia(intensos, new FileInputStream(Certificado));
                    fechaVencimiento = formatUtcToLocalDate(objCertificado.getVigenciaFinal());
                } catch (FileNotFoundException fe) {
                     JOptionPane.showMessageDialog(null, "ERROR " + fe.getMessage() + ": NO FUE POSIBLE LEER EL ARCHIVO QUE CONTIENE EL CERTIFICADO");
                     return false;
                 }//catch
                catch (SgiCriptoException sce){
                        JOptionPane.showMessageDialog(null, "ERROR " + sce.getMensaje() + ": NO FUE POSIBLE LEER EL ARCHIVO QUE CONTIENE EL CERTIFICADO");
                        return false;
                }


            calFechVenc.setTime(fechaVencimiento);
        }

        NumError = -1;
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
                if (TipoArchivo == 0){
                    setTempMensaje(Mensaje);
                    NumError = 4;
                    return false;
                }
                else{
                    if (TipoArchivo == 1){
                        if (validarEncabezadoPagoIntereses(pnumLinea) == 0){
                            NumError = 0;
                            return false;
                        }
                    }
                    else if (TipoArchivo == 2){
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
                        cabecera = cargaValoresLongitud(plinea, (byte)18);
                        if (validarEncabezadoIA(pnumLinea) == 0){
                            NumError = 0;
                            return false;
                        }
                    }
                    else if (TipoArchivo == 8){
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
                        cabecera = cargaValoresLongitud(plinea, (byte)2);
                        if (validarEncabezadoCH(pnumLinea) == 0){
                            NumError = 0;
                            return false;
                        }
                    }
                }//else

                numcabecera += 1;
                ultimoRegistroTipo = 1;
            }

            else{
                if (defineTipoDetalle(plinea, pnumLinea) == 0){
                    setTempMensaje(Mensaje);
                }
                    if (TipoArchivo == 1 || TipoArchivo == 2){
                        if (detalle != null && !detalle.equals(null) && !detalle.equals("null")){
                            if (cabecera[4].toString().equals("2007") && detalle.length == 6){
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
                                if (numsumario == 0){
                                    if (detalle.length == 30){
                                        if (ultimoRegistroTipo != 3 && ultimoRegistroTipo != 1){
                                            Mensaje = Mensaje + "Linea: " + pnumLinea + " El registro anterior deber\u00eda ser tipo Cabecera o Domicilio.\n";
                                            NumErrores = NumErrores + 1;
                                            setTempMensaje(Mensaje);
                                        }

                                        if (validarDetallePagoIntereses(pnumLinea) == 0){
                                            NumError = 1;
                                            return false;
                                        }
                                        ultimoRegistroTipo = 2;
                                    }
                                    else if(detalle.length == 7){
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
                            NumErrores = NumErrores + 1;
                            setTempMensaje(Mensaje);
                        }
                    }

                    else if (TipoArchivo == 3 || TipoArchivo == 4){
                        if (cabecera[4].toString().trim().equals("2007")){
                            if (detalle != null && !detalle.equals(null) && !detalle.equals("null")){

                                if (detalle.length == 6){

                                    if (!checasumario(pnumLinea)){
                                        return false;
                                    }

                                    if (validarSumarioCreditosHipotecarios(pnumLinea) == 0){
                                        NumError = 2;
                                        return false;
                                    }
                                }
                                else if(detalle.length == 20 && cabecera[4].toString().trim().equals("2007")){

                                    if (validarDetalleCreditosHipotecariosTipo2(pnumLinea) == 0){
                                        NumError = 1;
                                        return false;
                                    }
                                }
                                else{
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
                            setTempMensaje(Mensaje);
                            numsumario = 1;
                            numdetalle = 1;
                        }
                    }

                    if (TipoArchivo == 5 || TipoArchivo == 6){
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

                                    if (validarSumarioInteresesoAfores(pnumLinea) == 0){
                                        NumError = 2;
                                        return false;
                                    }
                                    ultimoRegistroTipo = 9;
                                }
                                    else{
                                        if (numsumario == 0){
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

                    if (TipoArchivo == 7 || TipoArchivo == 8){
                        if (detalle != null && !detalle.equals(null) && !detalle.equals("null")){
                            if (detalle.length == 7 && detalle[0].equals("9")){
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
        return true;
    }
}
