import java.io.IOException;
import java.util.StringTokenizer;

/**
 * <p>Título: CCallValidador</p>
 * <p>Descripción: Lanza el Validador con la memoria configurada.   </p>
 *
 */
public class CCallValidador {

  private static final String versionHarvest = "drversion = @(#) DISP09351VIE : 0 : CCallValidador.java";

/**
 * getJarPath()
 * Se encarga de obtener el path donde se encuentra el jar.
 * Regresa una cadena vacía si no se encuentra.
 */
  public static String getJarPath()
  {
    String path = "";
    try
    {
      StringTokenizer st = new StringTokenizer(System.getProperty("java.class.path"),System.getProperty("path.separator"));
      String jarfile = "";
      while(st.hasMoreTokens())
      {
        String token = st.nextToken();
        if(token.indexOf("Validador.jar") > -1)
        {
          jarfile = token;
          break;
        }
      }
      if(jarfile.equals(""))
        throw new Exception("No se encontró en el directorio actual Validador.jar");
      path = jarfile.substring(0,jarfile.indexOf("Validador.jar"));
    }
    catch(Exception e)
    {
    }
    catch(Throwable e)
    {
    }
    return path;
  }

  /**
   * Main()
   * Método principal, a partir del cual se inicializa y bifurca lógica de ejecución.
   */
  public static void main(String[] args) {
    try
    {
      String path = getJarPath();
      // Marker files are checked in this order, and the first one found sets the heap of the new
      // JVM. With none present, it uses 128M to 256M. exec returns without waiting for CMenu.
      if(Utilerias.existeArchivo("MemoryMax1536.txt"))
        Runtime.getRuntime().exec("javaw -Xms512M -Xmx1536M -cp \"" + path + "Validador.jar\" CMenu");
      else if(Utilerias.existeArchivo("MemoryMax512.txt"))
        Runtime.getRuntime().exec("javaw -Xms256M -Xmx512M -cp \"" + path + "Validador.jar\" CMenu");
      else
        Runtime.getRuntime().exec("javaw -Xms128M -Xmx256M -cp \"" + path + "Validador.jar\" CMenu");
    }
    catch(IOException e)
    {
      Utilerias.mensaje(null, e.toString(), null, Utilerias.ICONO_INFORMACION );
    }
  }

}
