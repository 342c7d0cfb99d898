/*
 * Packs files into a JAR, extracts JAR entries into a directory, writes and reads manifests, and
 * searches a JAR for an entry name, optionally behind a modal progress dialog. The plain methods
 * work synchronously. They report the outcome through a boolean or null return and three static
 * fields, which each call clears first and the getters read back. The dialog methods store their
 * arguments in instance fields and start a ThreadCarga worker that calls comprimir or descomprimir
 * with them. They then block in a modal dialog until the worker clears hilo and disposes the
 * window.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
 * Each instance owns one progress dialog and runs at most one worker thread at a time.
 */
public class CMJar{
    private static final String versionHarvest = "drversion = @(#) DISN05075VIE : 0 : CMJar.java"; 
    // Variables de clase
    public static final String MANIFEST_DIRECTORIO="META-INF";
    /**
     * The trailing slash matches entry paths inside a JAR, which use '/' on every platform.
     */
    public static final String MANIFEST_DIRECTORIO_JAR="META-INF/";
    public static final String MANIFEST_ARCHIVO="MANIFEST.MF";
    public static final String MANIFEST_VERSION="Manifest-Version";
    // Variables para proposito de la aplicacion
    private static String Mensaje=null;
    /**
     * Error, Mensaje and MensajeExcepcion are static, so every CMJar instance shares them.
     */
    private static String MensajeExcepcion=null;
    private static boolean Error=false;
    /**
     * Resource name resolved relative to the CMJar class; a setter can replace it.
     */
    private static String IMAGEN_BARRA_PROGRESO="progreso.gif";
    private static String TITULO_DIALOGO="titulo dialogo";
    // Variables para uso interno.
    private JDialog pantalla = new JDialog();
    /**
     * Non-null while a worker runs; the worker sets it back to null when it finishes.
     */
    private Thread hilo;
    private String RutaNombreArchivoJAR;
    private String RutaDestino;
    /**
     * Vector of String[] pairs {source path, entry name}, in the shape comprimir expects.
     */
    private Vector  RutaNombresArchivos;
    /**
     * Name of the single entry to extract; null or empty extracts everything.
     */
    private String DescomprimirSoloArchivo;
    /**
     * 1 selects compression and 2 extraction in ThreadCarga.run.
     */
    private byte Proceso=0;

// --------------------------------------------------------------------------------
// Metodos con dialogo de progreso
// --------------------------------------------------------------------------------
    /**
     * Este metodo se usa cuando se intenta comprimir un proceso que podria tardar un momento.
     * Muestra un dialogo con una barra en proceso
     */
    public void dialogoComprimir(String pRutaNombreArchivoJAR,Vector  pRutaNombresArchivos){
        // The arguments go through fields because the worker receives only its owner.
        Proceso=1;
        RutaNombreArchivoJAR=pRutaNombreArchivoJAR;
        RutaNombresArchivos=pRutaNombresArchivos;
        // A worker starts only when hilo is null, meaning no earlier run is still active; the
        // dialog is shown either way.
        if (hilo ==null) {
            hilo=new ThreadCarga(this);
            hilo.start();
        }
        // Blocks the caller until the worker finishes and the dialog closes.
        dialogo();
    } // dialogoComprimir

    /**
     * Este metodo es para descomprimir un archivo JAR (zip) dando la opcion de solo descomprimir el archivo
     * indicado, en caso de que se desee que se descomprima todo el archivo dejar pDescomprimirSoloArchivo
     * vacio, ejemplo en vez de la version indicada colocar NULL u una cadena vacia
     */
    public void dialogoDescomprimir(String pRutaNombreArchivoJAR,String pRutaDestino,String pDescomprimirSoloArchivo){
        Proceso=2;
        RutaNombreArchivoJAR=pRutaNombreArchivoJAR;
        RutaDestino=pRutaDestino;
        DescomprimirSoloArchivo=pDescomprimirSoloArchivo;
        if (hilo ==null) {
            hilo=new ThreadCarga(this);
            hilo.start();
        }
        dialogo();
    } // dialogoDescomprimir
// --------------------------------------------------------------------------------
// Metodos normales.
// --------------------------------------------------------------------------------
    /**
     * Este metodo se usa cuando se intenta comprimir un proceso que podria tardar un momento.
     * No muestra dialogo con una barra en proceso
     */
    public boolean comprimir( String pRutaNombreArchivoJAR, Vector pRutaNombresArchivos ){
        // Result stays false unless every pair was copied and the JAR closed; on failure the
        // static fields describe the cause.
        boolean Result=false;
        String ubicacionArchivo=null;
        String guardarArchivo=null;
        Mensaje=null;
        MensajeExcepcion=null;
        Error=false;
        try{
            // Starts as the JAR path so that a failure creating the output names the JAR;
            // afterwards it names the source file being read.
            ubicacionArchivo=pRutaNombreArchivoJAR;
            JarOutputStream out=new JarOutputStream(new FileOutputStream(pRutaNombreArchivoJAR));
            for(int indice=0; indice<pRutaNombresArchivos.size();indice++){
                // Each element must be a String[] whose index 0 is the file on disk and index 1
                // the entry name in the JAR, for example {"/tmp/a.txt", "docs/a.txt"}; any other
                // element type ends in the generic Exception branch.
                ubicacionArchivo=((String[])(pRutaNombresArchivos.elementAt(indice)))[0].toString();
                guardarArchivo=((String[])(pRutaNombresArchivos.elementAt(indice)))[1].toString();
                InputStream in=new FileInputStream(ubicacionArchivo);
                out.putNextEntry(new JarEntry(guardarArchivo));
                // Copies one byte per read until read returns -1 at end of file.
                while(true){
                    int ch=in.read();
                    if (ch < 0)  break;
                    out.write(ch);
                } // while
                in.close();
            } // for
            // Closing finishes the archive; with an empty Vector the JAR is still created, with no
            // entries.
            out.close();
            Result=true;
        }catch(FileNotFoundException fnfe){
            Error=true;
            MensajeExcepcion=fnfe.getMessage();
            Mensaje="comprimir:\nNo existe la ruta o el archivo: "+ubicacionArchivo;
        }catch(IOException ioe){
            Error=true;
            MensajeExcepcion=ioe.getMessage();
            Mensaje="comprimir:\nError en el archivo: "+ubicacionArchivo;
        }catch(Exception ec){
            Error=true;
            MensajeExcepcion=ec.getMessage();
            Mensaje="comprimir:\n"+ec.getMessage();
        }finally{
            ubicacionArchivo=null;
            guardarArchivo=null;
        } // try
        return Result;
    } // comprimir

    /**
     * Este metodo es para descomprimir un archivo JAR (zip)
     */
    public boolean descomprimir( String pRutaNombreArchivoJAR, String pRutaDestino, String pDescomprimirSoloArchivo){
        boolean Result=false;
        Mensaje=null;
        MensajeExcepcion=null;
        Error=false;
        boolean descomprime=true;
        String archivo=null;
        try{
            // A separator is appended unless the trimmed path is exactly the separator, so "out"
            // becomes "out/" on Unix before entry names are concatenated to it.
            if (pRutaDestino!=null && pRutaDestino.length()>0 && !pRutaDestino.trim().substring(0,pRutaDestino.trim().length()).equals(File.separator.toString()))
                pRutaDestino=pRutaDestino+File.separator;
            archivo=pRutaNombreArchivoJAR;
            JarInputStream in=new JarInputStream(new FileInputStream(pRutaNombreArchivoJAR));
            ZipEntry ze;
            while ((ze=in.getNextEntry())!=null){
                // With no destination, entry names become paths relative to the working directory.
                if (pRutaDestino!=null && pRutaDestino.length()>0)
                    archivo=pRutaDestino+ze.getName();
                else
                    archivo=ze.getName();
                // When one file is requested, each entry name is compared with it
                // case-insensitively, so "Docs/A.txt" matches "docs/a.txt"; non-matching entries
                // are skipped, but the stream is still read to the end.
                if (pDescomprimirSoloArchivo!=null && pDescomprimirSoloArchivo.length()>0){
                    descomprime=false;
                    if (ze.getName().toString().toLowerCase().equals(pDescomprimirSoloArchivo.toLowerCase())){
                        descomprime=true;
                    }
                }else
                    descomprime=true;
                // Las entradas de META-INF no se extraen
                if (descomprime && archivo.indexOf(CMJar.MANIFEST_DIRECTORIO_JAR)==-1){
                    // Checked before anything is created. With destination /tmp/out, the entry
                    // "../x" resolves to /tmp/x and aborts the whole extraction with an
                    // IOException; entries already written stay in place.
                    if (!dentroDeDirectorio(pRutaDestino,archivo))
                        throw new IOException("La entrada queda fuera del directorio destino: "+ze.getName());
                    // Directory entries only create the directory; continue skips the byte copy.
                    if (ze.isDirectory()){
                        new File(archivo).mkdirs();
                        continue;
                    }
                    // Parent directories are created first because an archive can list a file
                    // before, or without, its directory entry.
                    new File(archivo).getAbsoluteFile().getParentFile().mkdirs();
                    OutputStream out = new FileOutputStream(archivo);
                    while (true){
                        // in.read returns bytes of the current entry only, giving -1 at the end of
                        // that entry rather than at the end of the JAR.
                        int ch=in.read();
                        if (ch<0)
                            break;
                        out.write(ch);
                    } // while
                    out.close();
                }
            } // while
            in.close();
            Result=true;
        }catch(FileNotFoundException fnfe){
            Error=true;
            MensajeExcepcion=fnfe.getMessage();
            Mensaje="Descomprimir:\nNo existe la ruta o el archivo: "+archivo;
        }catch(IOException ioe){
            Error=true;
            MensajeExcepcion=ioe.getMessage();
            Mensaje="Descomprimir:\nError en el archivo: "+archivo;
        }catch(Exception ec){
            Error=true;
            MensajeExcepcion=ec.getMessage();
            Mensaje="Descomprimir:\n"+ec.getMessage();
        } // try
        return Result;
    } // descomprimir

    /**
     * Este metodo crea el archivo MANIFEST con los atributos indicados,
     * creando el directorio META-INF si no existe.
     */
    public boolean creaManifest(String pRutaCreaManifest,Vector pAtributos){
        boolean Result=false;
        String atributo=null;
        String valor=null;
        Mensaje=null;
        MensajeExcepcion=null;
        Error=false;
        try{
            if (pRutaCreaManifest!=null && pRutaCreaManifest.length()>0 && !pRutaCreaManifest.trim().substring(0,pRutaCreaManifest.trim().length()).equals(File.separator.toString()))
                pRutaCreaManifest=pRutaCreaManifest+File.separator;
            // mkdir creates only the META-INF level; if the base directory is missing, the
            // FileOutputStream below fails and the FileNotFoundException branch reports it.
            if (!existeDirectorio(pRutaCreaManifest+CMJar.MANIFEST_DIRECTORIO))
                new File(pRutaCreaManifest+CMJar.MANIFEST_DIRECTORIO).mkdir();
            FileOutputStream fos=new FileOutputStream(pRutaCreaManifest+CMJar.MANIFEST_DIRECTORIO+File.separator+CMJar.MANIFEST_ARCHIVO);
            Manifest manifest = new Manifest();
            for (int i=0; i<pAtributos.size();i++){
                // Same String[] {name, value} pair layout as comprimir; a ClassCastException lands
                // in the generic branch.
                atributo=((String[])(pAtributos.elementAt(i)))[0].toString();
                valor=((String[])(pAtributos.elementAt(i)))[1].toString();
                // When the first pair isn't Manifest-Version, version 1.0 is inserted before it;
                // with an empty Vector no attribute is set at all.
                if (i==0 && !atributo.trim().equals(CMJar.MANIFEST_VERSION))
                    manifest.getMainAttributes().putValue(CMJar.MANIFEST_VERSION,"1.0");
                // A later pair with a name already set replaces the earlier value.
                manifest.getMainAttributes().putValue(atributo,valor);
            } // for
            manifest.write(fos);
            fos.close();
            Result=true;
        }catch(FileNotFoundException fnfe){
            Error=true;
            MensajeExcepcion=fnfe.getMessage();
            Mensaje="Crear MF:\nNo existe la ruta o el archivo: "+pRutaCreaManifest+CMJar.MANIFEST_DIRECTORIO+File.separator+CMJar.MANIFEST_ARCHIVO;
        }catch(IOException ioe){
            Error=true;
            MensajeExcepcion=ioe.getMessage();
            Mensaje="Crear MF:\nError en el archivo: "+pRutaCreaManifest+CMJar.MANIFEST_DIRECTORIO+File.separator+CMJar.MANIFEST_ARCHIVO;
        }catch(Exception ec){
            Error=true;
            MensajeExcepcion=ec.getMessage();
            Mensaje="Crear MF:\n"+ec.getMessage();
        }finally{
            atributo=null;
            valor=null;
        } // try
        return Result;
    } // creaManifest

    /**
     * Este metodo es para consultar el Archivo MANIFEST y obtener el valor de la llave indicada
     */
    public String abrirManifest(String pRutaNombreArchivoJAR,String pLlave){
        Mensaje=null;
        MensajeExcepcion=null;
        Error=false;
        JarFile jf=null;
        String Result=null;
        try{
            // Null comes back both when the JAR lacks a manifest or the key (getError false) and
            // when reading fails (getError true).
            jf=new JarFile(pRutaNombreArchivoJAR);
            Manifest manifest=jf.getManifest();
            if (manifest !=null)
                Result=manifest.getMainAttributes().getValue(pLlave);
            jf.close();
            manifest=null;
        }catch(FileNotFoundException fnfe){
            Error=true;
            MensajeExcepcion=fnfe.getMessage();
            Mensaje="Abrir MF:\nNo existe la ruta o el archivo: "+pRutaNombreArchivoJAR;
        }catch(IOException ioe){
            Error=true;
            MensajeExcepcion=ioe.getMessage();
            Mensaje="Abrir MF:\nError en el archivo: "+pRutaNombreArchivoJAR;
        }catch(Exception ec){
            Error=true;
            MensajeExcepcion=ec.getMessage();
            Mensaje="Abrir MF:\n"+ec.getMessage();
        } // try
        return Result;
    } // abrirManifest (String pRutaNombreArchivoJAR,String pLlave)

    /**
     * Este metodo es para consultar el Archivo MANIFEST y ver su contenido
     */
    public Manifest abrirManifest(String pRutaNombreArchivoJAR){
        boolean Result=false;
        Mensaje=null;
        MensajeExcepcion=null;
        Error=false;
        JarFile jf=null;
        try{
            jf=new JarFile(pRutaNombreArchivoJAR);
            // Null when the JAR has no manifest, with Error left false.
            Manifest manifest=jf.getManifest();
            jf.close();
            return manifest;
        }catch(FileNotFoundException fnfe){
            Error=true;
            MensajeExcepcion=fnfe.getMessage();
            Mensaje="Abrir MF:\nNo existe el archivo: "+pRutaNombreArchivoJAR;
        }catch(IOException ioe){
            Error=true;
            MensajeExcepcion=ioe.getMessage();
            Mensaje="Abrir MF:\nError en el archivo: "+pRutaNombreArchivoJAR;
        }catch(Exception ec){
            Error=true;
            MensajeExcepcion=ec.getMessage();
            Mensaje="Abrir MF:\n"+ec.getMessage();
        } // try
        return null;
    } // abrirManifest (String pRutaNombreArchivoJAR)

    /**
     * Este metodo busca un archivo dentro del JAR indicado, sin distinguir mayusculas
     */
    public boolean existeArchivo(String pNomArchBuscar,String pRutaNomArchJar){
        Mensaje=null;
        MensajeExcepcion=null;
        Error=false;
        boolean Encontrado=false;
        try{
            JarInputStream in=new JarInputStream(new FileInputStream(pRutaNomArchJar));
            JarEntry ze;
            // Stops at the first case-insensitive match; without one, the whole JAR is scanned.
            while ((ze=in.getNextJarEntry())!=null){
                if (ze.getName().toLowerCase().equals(pNomArchBuscar.toLowerCase())){
                    Encontrado=true;
                    break;
                }
            } // while
            in.close();
            return Encontrado;
        }catch(FileNotFoundException fnfe){
            Error=true;
            MensajeExcepcion=fnfe.getMessage();
            Mensaje="Busca en JAR:\nError al abrir el archivo: "+pRutaNomArchJar;
        }catch(IOException ioe){
            Error=true;
            MensajeExcepcion=ioe.getMessage();
            Mensaje="Busca en JAR:\nError en el archivo: "+pRutaNomArchJar;
        }catch(Exception ec){
            Error=true;
            MensajeExcepcion=ec.getMessage();
            Mensaje="Busca en JAR:\n"+ec.getMessage();
        } // try
        // Reached only after an exception, so the result is false.
        return Encontrado;
    } // existeArchivo

    /**
     * Decides whether pArchivo resolves to a path strictly below pDirectorio, treating a null or
     * empty directory as the working directory.
     */
    private boolean dentroDeDirectorio(String pDirectorio, String pArchivo) throws IOException{
        // Canonical forms resolve ".." and existing symbolic links before the comparison.
        File base=new File((pDirectorio!=null && pDirectorio.length()>0) ? pDirectorio : ".").getCanonicalFile();
        File destino=new File(pArchivo).getCanonicalFile();
        String rutaBase=base.getPath();
        // The trailing separator keeps /tmp/out from accepting /tmp/outside/a; it also means the
        // base path itself is not counted as inside.
        if (!rutaBase.endsWith(File.separator))
            rutaBase=rutaBase+File.separator;
        return destino.getPath().startsWith(rutaBase);
    } // dentroDeDirectorio

    /**
     * Null gives false, and so does an existing regular file.
     */
    private boolean existeDirectorio(String pNombreDirectorio){
        if (pNombreDirectorio!=null){
            File archivo = new File(pNombreDirectorio);
            return (archivo.exists() && archivo.isDirectory());
        }else
            return false;
    } // existeDirectorio

    /**
     * Builds and shows the progress dialog and returns only once it has been disposed.
     */
    private void dialogo(){
        JLabel JLBarraEdo = new JLabel();
        JLBarraEdo.setHorizontalAlignment(SwingConstants.CENTER);
        try {
            // When the image is missing, getResource returns null, the ImageIcon constructor
            // throws, and a text label is shown instead.
            JLBarraEdo.setIcon(new ImageIcon(CMJar.class.getResource(CMJar.IMAGEN_BARRA_PROGRESO)));
        } catch (Exception ec) {
            JLBarraEdo.setText("Espere procesando...");
        } // try
        // Modal, so show() blocks this method until the dialog is disposed.
        pantalla.setModal(true);
        pantalla.setTitle(CMJar.TITULO_DIALOGO);
        pantalla.setSize(250, 60);
        pantalla.setResizable(false);
        // The user can't close it; only the worker or the timer ends it.
        pantalla.setDefaultCloseOperation( WindowConstants.DO_NOTHING_ON_CLOSE);
        pantalla.getContentPane().setLayout(new java.awt.BorderLayout());
        pantalla.getContentPane().add( JLBarraEdo, java.awt.BorderLayout.CENTER);
        centrarVentana(pantalla);
        // Cierra el dialogo al terminar el proceso, aunque termine antes de que se muestre
        javax.swing.Timer cierre = new javax.swing.Timer(200, new java.awt.event.ActionListener(){
            public void actionPerformed(java.awt.event.ActionEvent e){
                if (hilo==null)
                    pantalla.dispose();
            }
        });
        cierre.start();
        // Returns only after pantalla is disposed by the worker or the timer.
        pantalla.show();
        // The timer is no longer needed once the dialog has closed.
        cierre.stop();
        pantalla.dispose();
    } // dialogo

    /** Este metodo centra la ventana a la pantalla */
    private void centrarVentana(java.awt.Window ventana){
        java.awt.Toolkit tk=ventana.getToolkit();
        int w1=tk.getScreenSize().width;
        int h1=tk.getScreenSize().height;
        int w2=ventana.getSize().width;
        int h2=ventana.getSize().height;
        // With a 1280x800 screen and the 250x60 dialog, the location is (515, 370).
        ventana.setLocation((w1-w2)/2,(h1-h2)/2);
    } // CentrarVentana



    // Sets y gets
    public boolean getError(){
        // Holds the outcome of the latest call on any CMJar instance, since the field is static.
        return Error;
    } // getError
    public String getMensaje() {
        return Mensaje;
    } // getMensaje
    public String getMensajeException() {
        // The exception's own message, which can be null even when Error is true.
        return MensajeExcepcion;
    } // getMensajeException
    public void setImagenBarraProgreso(String pImagen) {
        // Static, so it applies to dialogs built afterwards by every instance.
        IMAGEN_BARRA_PROGRESO = pImagen;
    } // setImagenBarraProgreso
    public void setTituloDialogo(String pTitulo) {
        TITULO_DIALOGO = pTitulo;
    } // setTituloDialogo

// --------------------------------------------------------------------------------
// Metodo para el proceso con el hilo e imagen de progreso.
    /**
     * Mecanismo de Thread para el dialogo padre.
     */
    static class ThreadCarga extends Thread {
        /**
         * The worker reads the operation and its arguments from the owner's fields.
         */
        private final CMJar owner;

        ThreadCarga(CMJar owner) {
            this.owner = owner;
        }

        /**
         * 1 compresses; any other value, including the initial 0, extracts.
         */
        public void run(){
            if (this.owner.Proceso==1){
                // The boolean result is discarded; callers read getError and getMensaje
                // afterwards.
                this.owner.comprimir(this.owner.RutaNombreArchivoJAR,this.owner.RutaNombresArchivos);
            }else{
                this.owner.descomprimir(this.owner.RutaNombreArchivoJAR,this.owner.RutaDestino,this.owner.DescomprimirSoloArchivo);
            }
            // Clearing hilo first signals the timer in dialogo and lets the next dialog call start
            // a new worker; dispose then ends the modal show so dialogo returns.
            this.owner.hilo = null;
            this.owner.pantalla.dispose();
        }
    } // ThreadCarga
// --------------------------------------------------------------------------------

}
