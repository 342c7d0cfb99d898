import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.JFrame;

public class RFC implements Cloneable {
  private static final String versionHarvest = "drversion = @(#) DISN05075VIE : 0 : RFC.java";

  public static final byte TIPO_PERSONA_NINGUNA = 0;
  public static final byte TIPO_PERSONA_FISICA = 1;
  public static final byte TIPO_PERSONA_MORAL = 2;
  public static final byte TIPO_PERSONA_FISICA_MORAL = 3;

  private byte tipoPersona = RFC.TIPO_PERSONA_FISICA;    //Requerido
  private boolean requiereHomoclave = true;    //Requerido


  /**
   * No range check: any byte, not only the four TIPO_PERSONA values, is accepted here and by
   * abrir.
   */
  public RFC (byte pTipoPersona, boolean pRequiereHomoclave) {
    // Genera el objeto
    tipoPersona = pTipoPersona;
    requiereHomoclave = pRequiereHomoclave;
  }


  public void setTipoPersona(byte pTipoPersona) {
    // Establece el tipo de persona
    tipoPersona = pTipoPersona;
  }

  public byte getTipoPersona() {
    // Regresa el tipo de persona
    return tipoPersona;
  }


  public void setRequiereHomoclave(boolean pRequiereHomoclave) {
    // Establece si requiere Homoclave
    requiereHomoclave = pRequiereHomoclave;
  }

  public boolean getRequiereHomoclave() {
    // Regresa si se requiere Homoclave
    return requiereHomoclave;
  }


  public void guardar(JFrame pPropietario, ObjectOutputStream pOOS) throws java.io.IOException {
    // Guarda el tipo de persona y si requiere homoclave
    try {
      // Write order, byte then boolean, must match the read order in abrir or the values come back
      // misread.
      pOOS.writeByte(tipoPersona);
      pOOS.writeBoolean(requiereHomoclave);
    }
    catch( java.io.IOException ioe ) {
      System.out.println(ioe.getMessage());
      throw ioe;
    }
  }


  public static RFC abrir(JFrame pPropietario, ObjectInputStream pOIS) throws java.io.IOException {
    // Regresa un objeto RFC de un inputstream
    RFC rfc = null;
    try {
      // Java evaluates arguments left to right, so readByte runs before readBoolean, matching
      // guardar.
      rfc = new RFC(pOIS.readByte(), pOIS.readBoolean());
    }
    catch( java.io.IOException ioe ) {
      System.out.println(ioe.getMessage());
      throw ioe;
    }
    return rfc;
  }


  /**
   * A shallow copy is enough because every field is a primitive.
   */
  public Object clone() throws CloneNotSupportedException {
    // Regresa un clone del objeto RFC
    return super.clone();
  }
}
