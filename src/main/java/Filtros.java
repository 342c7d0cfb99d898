import java.io.File;
import java.util.Vector;

import javax.swing.filechooser.FileFilter;

/**
 * <p>Título: Filtros</p>
 * <p>Descripción: Filtro por extensión de los archivos que muestra el seleccionador (Seleccion).</p>
 */
public class Filtros extends FileFilter {
  // Extensiones aceptadas, en minúsculas
  private Vector extensiones = new Vector(1, 1);
  // Descripción del filtro
  private String descripcion = null;


  public Filtros(String pExtension) {
    this(new String[] {pExtension}, null);
  }


  public Filtros(String pExtension, String pDescripcion) {
    this(new String[] {pExtension}, pDescripcion);
  }


  public Filtros(String[] pExtensiones) {
    this(pExtensiones, null);
  }


  /**
   * Extensions are stored lowercased so matching ignores case. They are given without the dot, as
   * getExtension returns them.
   */
  public Filtros(String[] pExtensiones, String pDescripcion) {
    for (int i = 0; i < pExtensiones.length; i++) {
      extensiones.add(pExtensiones[i].toLowerCase());
    }
    descripcion = pDescripcion;
  }


  // Acepta los directorios y los archivos con alguna de las extensiones
  public boolean accept(File pArchivo) {
    // Directories always pass so the chooser can still navigate into them.
    if (pArchivo.isDirectory()) {
      return true;
    }
    String extension = getExtension(pArchivo);
    return extension != null && existeExtension(extension);
  }


  // Descripción que muestra el seleccionador, con las extensiones
  public String getDescription() {
    // Example: "Archivos" with {"txt", "XML"} gives "Archivos (*.txt, *.xml)". With a null
    // description the text starts at the parenthesis.
    StringBuffer texto = new StringBuffer(descripcion == null ? "" : descripcion + " ");
    texto.append("(");
    for (int i = 0; i < extensiones.size(); i++) {
      texto.append(i > 0 ? ", *." : "*.").append(extensiones.elementAt(i));
    }
    return texto.append(")").toString();
  }


  // Regresa la primera extensión del filtro
  public String getExt() {
    return extensiones.isEmpty() ? null : (String) extensiones.firstElement();
  }


  // Regresa la extensión del archivo en minúsculas, o null si no tiene
  public String getExtension(File pArchivo) {
    String nombre = pArchivo.getName();
    int punto = nombre.lastIndexOf('.');
    // A leading dot (".profile") or trailing dot ("a.") counts as no extension, so accept rejects
    // such files.
    if (punto > 0 && punto < nombre.length() - 1) {
      return nombre.substring(punto + 1).toLowerCase();
    }
    return null;
  }


  // Regresa si la extensión es una de las del filtro
  public boolean existeExtension(String pExtension) {
    return extensiones.contains(pExtension.toLowerCase());
  }
}
