/*
 * Keeps a named, versioned list of Elemento entries and moves it between memory, a binary file and
 * a pipe-separated text import. Sorting is left to the entries: setOrden stamps one sort mode on
 * every entry and re-sorts, and the binary searches in getIndiceElemento, addElemento and
 * existeElemento only hold while the entries and the probe share that mode. abrir reads a catalog
 * either from a loose file or from inside a jar, and guardar writes the same layout. importar
 * validates a whole text file in a scratch catalog before replacing the entries. The outcome text
 * and flag are static, so they describe the last operation on any instance.
 */
import java.awt.Container;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.net.URL;
import java.util.Collections;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFrame;

public class Catalogo implements Comparable 
	{
    private static final String versionHarvest = "drversion = @(#) DISN05075VIE : 0 : Catalogo.java";
    public static final String EXTENSION_CATALOGO               = "cat";
    public static final byte LONGITUD_MAXIMA_CLAVE_CATALOGO     = 16;
	public static final String CATALOGO_FORMAS_PRESENTACION     = "_0001";	
	public static final String CATALOGO_TIPOS_PRESENTACION      = "_0002";	
  public static final String CATALOGO_ALR                     = "ALR";
  public static final String CATALOGO_ENTIDAD_FEDERATIVA      = "EntFed";
	public static final String CATALOGO_RECURSO_EXTERNO         = "Catalogos.jar";	
  private byte orden                                          = 0;
  private String nombre                                       = "";
  private String descripcion                                  = "";
  private String version                                      = "";
  private Vector elementos                                    = new Vector();
  /**
   * Shared by every instance: each open, save, duplicate check or import resets and sets these,
   * and getMensaje and getError report the latest result.
   */
  private static String Mensaje                               = null;
  private static boolean Error                                = false;
  
  public Catalogo() { }
  
  public Catalogo(String pNombre, String pDescripcion, String pVersion) {
  	this(pNombre, pDescripcion, pVersion, Elemento.ORDEN_POR_CLAVE);
  }

  public Catalogo(String pNombre, String pDescripcion, String pVersion, byte pOrden) {
    nombre = pNombre;
    descripcion = pDescripcion;
    version = pVersion;
    orden = pOrden;
  }

  /**
   * Orders catalogs by exact, case-sensitive name, unlike entries, which compare in lower case.
   */
  public int compareTo(Object pCatalogo) {
  	return nombre.compareTo(((Catalogo)pCatalogo).nombre);
  }

  public void setOrden(byte pOrden) {
    orden = pOrden;
    for(int numeroElemento = 0; numeroElemento < elementos.size(); numeroElemento++) {
		  Elemento elemento = (Elemento)elementos.get(numeroElemento);
      elemento.setOrden(orden);
	  }
		// The sort is needed because Elemento.compareTo reads the orden field just set on each
		// entry.
		Collections.sort(elementos);
	}

  public byte getOrden() {
    return orden;
  }

  public void setNombre(String pNombre) {
    nombre = pNombre;
  }
	                                        
  public String getNombre() {
    return nombre;
  }

  public void setDescripcion(String pDescripcion) {
    descripcion = pDescripcion;
  }

  public String getDescripcion() {
    return descripcion;
  }

  public void setVersion(String pVersion) {
    version = pVersion;
  }

  public String getVersion() {
    return version;
  }

  public Vector getElementos() {
    return elementos;
  }

  public int getIndiceElemento(Elemento pElemento) {
    return Collections.binarySearch(elementos, pElemento);
	}

  public void addElemento(Elemento pElemento) {
    int indice = getIndiceElemento(pElemento);
    // binarySearch returns -(insertion point)-1 for a missing entry, so this line recovers the
    // insertion point. With keys a and c, adding b returns -2, and b is inserted at index 1. An
    // entry that is already present gives a negative index, which Vector.add rejects with an
    // exception.
    elementos.add(-(indice + 1), pElemento);
  }

  public String getNombreArchivo() {
    return Utilerias.getNombreArchivo(nombre, EXTENSION_CATALOGO);
  }

  public void guardar(JFrame pPropietario) {
  	String nombreArchivo = getNombreArchivo();
		Mensaje = null;
		Error = false;
  	try {
      byte ordenActual = orden;
      // Files are always written in key order, and the caller's order is restored afterwards. An
      // exception skips the restore and leaves key order in place.
      setOrden(Elemento.ORDEN_POR_CLAVE);
	  	FileOutputStream fos = new FileOutputStream(nombreArchivo);
	  	ObjectOutputStream oos = new ObjectOutputStream(fos);			
      // The layout is name, description and version as UTF strings, then an element count, then
      // each element as Elemento.guardar writes it. abrir reads it back in this exact order.
      oos.writeUTF(nombre);
      oos.writeUTF(descripcion);
      oos.writeUTF(version);
      oos.writeInt(elementos.size());
  		for(int numeroRegistro = 0; numeroRegistro < elementos.size(); numeroRegistro++) {
  			Elemento elemento = (Elemento)elementos.get(numeroRegistro);
				elemento.guardar(oos);
			}
	    oos.close();
	    fos.close();
      setOrden(ordenActual);
    } catch(FileNotFoundException fnfe) {
				Mensaje = "No existe el archivo: " + nombreArchivo;
				Error = true;
    } catch(IOException ioe) {
				Mensaje = "Error en el archivo: " + nombreArchivo;
				Error = true;
    }
 	}

  public static Catalogo abrir(Container pPropietario, String pNombreArchivoCatalogo, byte pOrden) {
  	return abrir(pPropietario, "", pNombreArchivoCatalogo, pOrden);
  }

	public static Catalogo abrir(Container pPropietario, String pNombreArchivoRecurso, String pNombreArchivoCatalogo, byte pOrden) {
    Catalogo catalogo = null;
    Mensaje = null;
    Error = false;
    try {
      ObjectInputStream ois;
      FileInputStream fis = null;
      URL url = null;
      // Modo 0: catalogo como archivo suelto; en otro caso, dentro del jar de recursos
      if(Utilerias.getModo() == 0) {
   	    fis = new FileInputStream(pNombreArchivoCatalogo);
        ois = new ObjectInputStream(fis);
      } else {
	      // For example, /app/Validador.jar with CMoneda.cat yields
	      // jar:file:/app/Validador.jar!/CMoneda.cat. The three-argument abrir passes an empty
	      // archive path, so it suits mode 0.
	      url = new URL("jar:file:" + pNombreArchivoRecurso + "!/" + pNombreArchivoCatalogo);
	      ois =  new ObjectInputStream(url.openStream());
      }
      if(ois == null) {
				Mensaje = "No existe el archivo: " + pNombreArchivoCatalogo;
				Error = true;
      }else {
        catalogo = new Catalogo(ois.readUTF(), ois.readUTF(), ois.readUTF(), pOrden);
        int numeroElementos = ois.readInt();
		    for(int numeroElemento = 0; numeroElemento < numeroElementos; numeroElemento++) {
		    	// Elements are read in file order, each stamped with pOrden, and then sorted so
		    	// that binary searches work in the requested order.
		    	catalogo.elementos.add(Elemento.abrir(ois, pOrden));
		    }
        Collections.sort(catalogo.elementos);
	    }
			if(url != null) url = null;
	    if(ois != null) ois.close();
	    if(fis != null) fis.close();
    } catch(FileNotFoundException fnfe) {
				Mensaje = "No existe el archivo: " + pNombreArchivoCatalogo;
				Error = true;
    } catch(StreamCorruptedException sce) {
				Mensaje = "Archivo corrupto: " + pNombreArchivoCatalogo;
				Error = true;
    } catch(IOException ioe) {
				Mensaje = "Error en el archivo: " + pNombreArchivoCatalogo;
				Error = true;
    }
    return catalogo;
  }
	
  public boolean existeElemento(JFrame pPropietario, String pTitulo, Elemento pElemento) {
    byte ordenActual = orden;
    // Checks for a duplicate key first and then a duplicate description. Before each binary search
    // it re-sorts the catalog and the probe to the same mode, and every exit restores the previous
    // order.
    setOrden(Elemento.ORDEN_POR_CLAVE);
    pElemento.setOrden(Elemento.ORDEN_POR_CLAVE);
    int indice = getIndiceElemento(pElemento);
		Mensaje = null;
		Error = false;
	  if(indice >= 0) {
      setOrden(ordenActual);
			Mensaje = "Ya existe informaci\u00f3n con la clave: " + pElemento.getClave();
			Error = true;
			return true;
	  }
	  setOrden(Elemento.ORDEN_POR_DESCRIPCION);
	  pElemento.setOrden(Elemento.ORDEN_POR_DESCRIPCION);
    indice = getIndiceElemento(pElemento);
	  if(indice >= 0) {
      setOrden(ordenActual);
			Mensaje = "Ya existe informaci\u00f3n con la descripci\u00f3n: " + pElemento.getDescripcion();
			Error = true;
			return true;
		}
    setOrden(ordenActual);
	  return false;
  }
	
  public boolean importar(JFrame pPropietario, String pNombreArchivo) {
    try {
      FileInputStream archivo = new FileInputStream(pNombreArchivo);
      BufferedReader informacion = new BufferedReader(new InputStreamReader(archivo));
      if(informacion == null) return false;
			Mensaje = null;
			Error = false;
      // Entries gather in a scratch catalog, so this one changes only when every line is valid.
      // Any bad or duplicate line returns false and leaves the entries untouched.
      Catalogo catalogo = new Catalogo();
      Elemento elemento;
			String linea;
      int numeroLinea = 0;
      while((linea = informacion.readLine()) != null) {
        numeroLinea++;
        // Each line must hold key|description or key|description|abbreviation. StringTokenizer
        // drops empty fields, so a|b|c parses as three tokens but a||b as only two.
        StringTokenizer token = new StringTokenizer(linea, "|");
	      if(token.countTokens() == 2) {
	      	elemento = new Elemento(token.nextToken(), token.nextToken());
				} else if(token.countTokens() == 3) {
	      	elemento = new Elemento(token.nextToken(), token.nextToken(), token.nextToken());
        } else {
				  Mensaje = "Error en la l\u00ednea: " + numeroLinea + "\nSe requiere de una clave con su descripci\u00f3n.";
				  Error = true;
				  return false;
				}
        // Duplicates are checked only against lines already read from this file, by key and then
        // by description.
        if(catalogo.existeElemento(pPropietario, "Importar", elemento)) return false;
        elemento.setOrden(this.getOrden());
        catalogo.elementos.add(elemento);
      }
      // After a clean read, the old entries are replaced and re-sorted in this catalog's own
      // order, which every imported entry already carries.
      elementos.removeAllElements();
      for(int idx = 0; idx < catalogo.elementos.size(); idx++) {
				elementos.add(catalogo.elementos.get(idx));
			}
      setOrden(orden);
		return true;
		} catch(FileNotFoundException fnfe) {
				Mensaje = "No existe el archivo: " + pNombreArchivo;
				Error = true;
		} catch(IOException ioe) {
				Mensaje = "Error en el archivo: " + pNombreArchivo;
				Error = true;
	  }
	  return false;
  }
  
  /**
   * Nulls every field, so any later call that touches the name or the entries fails. eliminar
   * calls this after deleting the file.
   */
  public void dispose() {
  	nombre = null;
    descripcion = null;
    version = null;
    if(elementos != null && !elementos.isEmpty())
      elementos.clear();
    elementos = null;
  }
	
  public void eliminarArchivo() {
    Utilerias.eliminarArchivo(getNombreArchivo());
 	}
	
  public void eliminar() {
    Utilerias.eliminarArchivo(getNombreArchivo());
    dispose();
	}
	
  public String getMensaje() {
		return Mensaje;
	}
	
  public boolean getError() {
		return Error;
	}
}
