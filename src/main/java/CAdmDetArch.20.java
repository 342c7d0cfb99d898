public class CAdmDetArch{

  private String Mensaje = "";
  public int NumErrores;
  private byte NumError = -1;
  private String[] detalle;
  private long numdetalle;
  private long numsumario;
  private long numEmisoras;
  private int col;
  private int valorRetorno;

  private int validarSumarioInteresesoAfores( int plinea){
    valorRetorno = 0;
    col = 0;
    NumError = -1;

    if (detalle == null){
      Mensaje += "Línea: " +plinea +"  "+ "Sin datos en el Sumario de Intereses o Afores.";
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
        if (!validaFecha(detalle[col].toString(), plinea, col + 1, true,
          0, 1000, 3000, 0, (byte) 1, false, "0")){
          NumErrores += 1;
        }
      }
      else {
        Mensaje += "Linea: " + plinea + " Columna: " + (col + 1)
        + " Existen errores en el campo \"Tipo de declaración\".\n";
        NumErrores += 1;
      }

    col = 5;
    if (!detalle[col].toString().trim().equals("")
      || detalle[col].toString().trim().length() != 0){
      Mensaje +=  "Línea: " +plinea +" Columna: "+ (col+1)
      +" El campo de Uso Futuro debe de estar vac"+"ío.\n";
      NumErrores += 1;
    }

    numsumario += 1;
    setTempMensaje(Mensaje);
    return 1;

  }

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

    col = 4;
    //Tipo de declaración
    if ( !validaNumericos(detalle[col].toString().trim(), plinea, col + 1, true, 1, 2)) {
      Mensaje += "Línea: " + plinea + " Columna: " + (col + 1) + "  "
      +"El valor del campo \"Tipo de declaración\", "
      +"debe ser 1 (para declaración normal) o 2 (para declaración complementaria).\n";
      NumErrores += 1;
    }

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
            0, 1000, 3000, 0, (byte) 1, false, "0")){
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

    numsumario += 1;
    setTempMensaje(Mensaje);
    return 1;

  }
}
