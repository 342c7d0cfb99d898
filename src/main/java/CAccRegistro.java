/*
 * Holds one record as an ordered list of column values. setRegistro appends in call order, so each
 * value's column index is its insertion position. getDato, getObj and the setReemplaza methods
 * read or overwrite by that index.
 */
import java.util.Vector;

public class CAccRegistro {
 // DISN05075VIE : Version Harvest. No modificar nada.
  private static final String versionHarvest = "drversion = @(#) DISN05075VIE : 0 : CAccRegistro.java"; 

  private Vector campos = new Vector();
  
  public CAccRegistro() {
    super();
  }

  public void setRegistro(String campo) {
    campos.addElement(campo);
  }
  
  public void setRegistro(Object campo) {
    campos.addElement(campo);
  }
  
  public Vector getRegistro() {
    return(campos);
  }
  
  /**
   * Returns the value's toString text. An index at or past the end gives null, while a negative
   * index makes Vector throw.
   */
  public String getDato(int pCol) {
    if (campos!=null) {
      if (pCol < campos.size()) {
        return(this.campos.elementAt(pCol).toString()); 
      }
      else {
        return(null);
      }
    }
    else {
      return(null);
    }      
  }

  public Object getObj(int pCol) {
    if (campos!=null) {
      if (pCol < campos.size()) {
        return(this.campos.elementAt(pCol)); 
      }
      else {
        return(null);
      }  
    }
    else {
      return(null);
    }    
  }
  
  /**
   * Removing and then inserting at the same index keeps the size and every other column's
   * position. An index past the end is ignored.
   */
  public void setReemplazaDato(String pDato, int pCol) {
    if (campos!=null) {
      if (pCol < campos.size()) {
        campos.removeElementAt(pCol);
        campos.insertElementAt(pDato,pCol);
      }
    } 
  }  

  public void setReemplazaObj(Object pDato, int pCol) {
    if (campos!=null) {
      if (pCol < campos.size()) {
        campos.removeElementAt(pCol);
        campos.insertElementAt(pDato,pCol);
      }
    } 
  }  

}
