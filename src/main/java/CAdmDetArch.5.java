import java.util.Calendar;

public class CAdmDetArch
{
 
 private String Mensaje = "";
 private byte NumError = -1;
 private String cabecera[] = null;
 private static int tipoProducto = 0;

private String ConsecutivoArchivo = "";
 private String IdentificadorInstitucion = "";
 private String Ejercicio = "";
 private int col = 0;
 private int valorRetorno = 0;
 public Calendar calFechVenc = Calendar.getInstance();
 public int NumErrores = 0;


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
  if(!cabecera[col].toString().trim().equals("1")){
     Mensaje +=  "Linea: "+plinea+" Columna: "+(col+1)+" El primer campo de la cabecera debe contener un valor = 1. ("+cabecera[col].toString().trim()+")\n";
     NumErrores++;
  }

 // Segundo campo: Consecutivo del archivo. (consecutivo y en secuencia interna)
  col = 1;
  if(!validaNumericos(cabecera[col].toString().trim(),plinea,col+1,true,1,99999999)){
     NumErrores++;
  }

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
  if(!validaNumericos(cabecera[col].toString().trim(),plinea,col+1,true,1,999)){
    NumErrores++;
  }
  if(Integer.parseInt(ConsecutivoArchivo) != Integer.parseInt(cabecera[col].toString())){
    Mensaje += "L\u00ednea: "+plinea+" Columna: "+(col+1)+" En la cabecera, el consecutivo de archivo es diferente contra el nombre del archivo. ("+cabecera[col].toString()+")\n";
    NumErrores++;
  }

  
 // Campo 4: fecha de presentacion de la cabecera del archivo.
  col = 3;
  if(!validaFecha(cabecera[col].toString(),plinea,col+1,true,0,2006,1,0,(byte)1,false,"0")){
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
  String auxiliarEjercicio = "";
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
  if(!IdentificadorInstitucion.equals(cabecera[col].toString())){
     Mensaje +=  "L\u00ednea: "+plinea+" Columna: "+(col+1)+"  "+"En la cabecera, el identificador de la instituci\u00f3n es diferente contra el nombre del archivo. ("+cabecera[col].toString()+")\n";
     NumErrores++;
  }

 // Campo 7: Identificador de producto.
  col = 6;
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
      tipoProducto = new Integer(cabecera[col].toString());
  }
        
     if(auxiliarEjercicio.equals("2005")||auxiliarEjercicio.equals("2006")){
        if(tipoProducto>32){
          Mensaje += "L\u00ednea: "+plinea+" Columna: "+(col+1)+"  "+"El producto no es permitido para un ejercicio 2005 o 2006. ("+cabecera[col].toString()+")\n";
          NumErrores++;
        }
  }

 // Campo 8: Identificación de la moneda.
  col = 7;
  if(!cabecera[col].toString().trim().equals("0")){
     Mensaje += "L\u00ednea: "+plinea+" Columna: "+(col+1)+"  "+"No existe el identificador de la moneda. ("+cabecera[col].toString()+")\n";
     NumErrores++;
  }

 // Campo 9: Uso Futuro | Espacios en blanco
  col = 8;
  if(!cabecera[col].toString().trim().equals("") || cabecera[col].toString().trim().length()!=0){
     Mensaje += "L\u00ednea: "+plinea+" Columna: "+(col+1)+" El campo de Uso Futuro debe de estar vac\u00edo.\n";
     NumErrores++;
  }

  setTempMensaje(Mensaje);
  return 1;
}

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
  if(cabecera[col].length()>8){
    Mensaje += "L\u00ednea: "+plinea+" Columna: "+(col+1)+" La Longitud es incorrecta para el consecutivo del archivo. "+"("+cabecera[col].length()+")\n";
    NumErrores++;
  }

   if(!validaNumericos(cabecera[col].toString().trim(),plinea,col+1,true,1,99999999)){
    NumErrores++;
   }

  try{
    long numreg = Long.parseLong(cabecera[col].toString().trim());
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
  if(Integer.parseInt(ConsecutivoArchivo) != Integer.parseInt(cabecera[col].toString())){
    Mensaje += "L\u00ednea: "+plinea+" Columna: "+(col+1)+"  "+"En la cabecera, el consecutivo de archivo es diferente contra el nombre del archivo. ("+cabecera[col].toString()+")\n";
    NumErrores++;
  }


 // Campo 4: fecha de presentacion de la cabecera del archivo.
  col = 3;
  if(!validaFecha(cabecera[col].toString(),plinea,col+1,true,0,2006,1,0,(byte)1,false,"0")){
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
  if(!IdentificadorInstitucion.equals(cabecera[col].toString())){
     Mensaje +=  "L\u00ednea: "+plinea+" Columna: "+(col+1)+"  "+"En la cabecera, el identificador de la instituci\u00f3n es diferente contra el nombre del archivo. ("+cabecera[col].toString()+")\n";
     NumErrores++;
  }


  setTempMensaje(Mensaje);
  return 1;
}

}
