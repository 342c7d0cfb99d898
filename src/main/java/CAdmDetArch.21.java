import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class CAdmDetArch {
    private String Mensaje = "";
    private byte NumError = -1;
    private String[] detalle = null;
    private long numdetalle = 0;
    private long numsumario = 0;

    private int col=0;
    private int valorRetorno=0;

    public int NumErrores = 0;



    //Sumario de Sociedades de Inversion
    private int validarSumarioSociedades(int plinea) {
        //inicializamos
        this.valorRetorno = 0;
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
                    if (!validaFecha(detalle[col].toString(), plinea, col+1, true, 0, 1000, 3000, 0, (byte) 1, false, "0"))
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

                if (!validaFecha(detalle[col].toString(), plinea, col+1, true, 0, 1000, 3000, 0, (byte) 1, false, "1"))
                    NumErrores++;
            }else{
                Mensaje += "Linea: " + plinea + " Columna: " + (col+1) +
                        " Existen errores en el campo Tipo de Declaración.\n";
                NumErrores++;
            }
        }

        //Col 6: Uso Futuro (No obligatorio)
        col = 5;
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


    public static Date formatUtcToLocalDate(String fechaUTC) {
        SimpleDateFormat sdfUTC = new SimpleDateFormat("yyMMddhhmmss");
        SimpleDateFormat sdfLocal = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");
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

        if( Integer.parseInt(getTempEjercicio()) >= 2016){
            res =  detalle.length == 22;
        }else{
            res =  detalle.length == 19;
        }
        return res;
    }

}
