/*
 * Represents one catalog entry: a key, a description, an optional abbreviation and a flag, which
 * guardar and abrir write and read as a fixed four-field record. Each entry carries its own sort
 * mode, and compareTo compares by the field that mode selects. A list therefore sorts consistently
 * only when all its entries hold the same mode, which Catalogo.setOrden arranges.
 */
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class Elemento implements Comparable 
  {  
    private static final String versionHarvest = "drversion = @(#) DISN05075VIE : 0 : Elemento.java";
    public static final byte ORDEN_POR_CLAVE          = 0;
    public static final byte ORDEN_POR_DESCRIPCION    = 1;
    public static final byte ORDEN_POR_ABREVIACION    = 2;
    private String  clave         = null;	
    private String  descripcion   = null;
    private String  abreviacion   = null;
    private boolean recursivo     = false;
    /**
     * Read only by compareTo: 0 selects the key, 1 the description, and any other value the
     * abbreviation.
     */
    private byte    orden         = ORDEN_POR_CLAVE;

    public Elemento(String pClave) {
      clave = pClave;
    }

    public Elemento(String pClave, String pDescripcion) {
      clave = pClave;
      descripcion = pDescripcion;
    } 
	
    public Elemento(int pClave, String pDescripcion) {
      this(Integer.toString(pClave), pDescripcion);
    } 
	
    public Elemento(String pClave, String pDescripcion, String pAbreviacion) {
      this(pClave, pDescripcion);
      abreviacion = pAbreviacion;
    } 
	
    public Elemento(int pClave, String pDescripcion, String pAbreviacion) {
      this(Integer.toString(pClave), pDescripcion, pAbreviacion);
    } 
	
    public Elemento(String pClave, String pDescripcion, String pAbreviacion, boolean pRecursivo) {
      this(pClave, pDescripcion, pAbreviacion);
      recursivo = pRecursivo;
    } 
	
    public Elemento(int pClave, String pDescripcion, String pAbreviacion, boolean pRecursivo) {
      this(Integer.toString(pClave), pDescripcion, pAbreviacion, pRecursivo);
    } 
	
    /**
     * Uses this entry's mode, not the other entry's, and compares in lower case, so A1 and a1
     * compare equal. The chosen field must be non-null on both entries.
     */
    public int compareTo(Object pElemento) 
	    {
      if(orden == ORDEN_POR_CLAVE)
         return clave.toLowerCase().compareTo(((Elemento)pElemento).clave.toLowerCase());
		  else
        if(orden == ORDEN_POR_DESCRIPCION)
          return descripcion.toLowerCase().compareTo(((Elemento)pElemento).descripcion.toLowerCase());
        else
          return abreviacion.toLowerCase().compareTo(((Elemento)pElemento).abreviacion.toLowerCase());
    }
	
  public void setOrden(byte pOrden) 
	{
    orden = pOrden;
	}
	
  public byte getOrden() 
	{
    return orden;
	}
	
  public void setClave(String pClave) 
	{
    clave = pClave;
	}
	
  public String getClave() 
	{
    return clave;
	}
	
  public void setDescripcion(String pDescripcion) 
	{
    descripcion = pDescripcion;
	}
		
  public String getDescripcion() 
	{
    return descripcion;
	} 

  public void setAbreviacion(String pAbreviacion) 
	{
		abreviacion = pAbreviacion;
	}
	
  public String getAbreviacion() 
	{
		return abreviacion;
	}
	
	public void setRecursivo(boolean pRecursivo) 
	{
		recursivo = pRecursivo;
	}
	
	public boolean getRecursivo() 
	{
		return recursivo;
	}
	
    public String toString() 
	{
      // Falls back to the key when the description is null or empty, so an entry built with only a
      // key shows its key.
      return (descripcion != null && descripcion.length() > 0 ? descripcion : clave);
    }		
	
  public void guardar(ObjectOutputStream pOOS) throws IOException
	{
		try 
		  {
        // Fields go out in the order key, description, abbreviation, flag, which abrir reads back.
        // A null description or abbreviation is stored as empty text.
        pOOS.writeUTF(clave);
        // Las lineas importadas solo con clave y descripcion no traen abreviacion
        pOOS.writeUTF(descripcion == null ? "" : descripcion);
        pOOS.writeUTF(abreviacion == null ? "" : abreviacion);
        pOOS.writeBoolean(recursivo);
		  } catch(IOException ioe) { System.out.println(ioe.getMessage()); throw ioe; }
	}
	
  public static Elemento abrir(ObjectInputStream pOIS, byte pOrden) throws IOException
	{
	  Elemento elemento = null;
		try 
		  {
        // Java evaluates arguments left to right, so the reads follow the field order of guardar.
        // Fields saved as empty text come back empty, not null.
        elemento = new Elemento(pOIS.readUTF(), pOIS.readUTF(), pOIS.readUTF(), pOIS.readBoolean());
        // Sets the mode directly rather than through setOrden, and the caller still sorts the list
        // afterwards.
        elemento.orden = pOrden;
		  } catch(IOException ioe) { System.out.println(ioe.getMessage()); throw ioe; }
		return elemento;
	}
	
  public void dispose() 
	{
    clave = null;
    descripcion = null;
    abreviacion = null;
  }
}
