import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.URL;
import java.util.Vector;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

public class CMenu extends JFrame {
    private static final String versionHarvest = "drversion = @(#) DISN05075VIE : 0 : CMenu.java"; 
    // Variables principales.
    private CMenuBarra MenuBarr = new CMenuBarra(this);
    private CMenuBotones MenuBoton = new CMenuBotones(this);
    private CBarraEdo BarrEdo = new CBarraEdo(this);

    // Para uso de Mensaje
    private static String Mensaje=null;

    // Contiene todas las llaves que se generan
    private Vector LLaves;

    // variables para el escritorio
    private JScrollPane jScPanEscrit = new JScrollPane();
    private JEditorPane jEdPanEscrit = new JEditorPane();

    /** Constructor */
    public CMenu() {
        jbInicio();
    } // Constructor

    // Creamos toda la aplicacion
    private void jbInicio(){
        this.setTitle(CParamSis.getTituloAplicacion());
        // Seteamos el icono de la aplicacion
        CMJar cmJar= new CMJar();
        // The icon is set only when the logo exists inside the application JAR, so createImage is
        // never given a resource that cannot be found.
        if (cmJar.existeArchivo(CParamSis.getImagenLogoDEM(),CParamSis.getNombreJARAPLI())){
            setIconImage(java.awt.Toolkit.getDefaultToolkit().createImage(CMenu.class.getResource(CParamSis.getImagenLogoDEM())));
        } // if
        // Cerrar ventana
        setDefaultCloseOperation( WindowConstants.DO_NOTHING_ON_CLOSE );
        addWindowListener( new WindowAdapter(){
            public void windowClosing(WindowEvent evt){
                salir();
            }
        });
        // KeyListener
        addKeyListener(new java.awt.event.KeyListener(){
            public void keyReleased(KeyEvent ke){
            }
            public void keyPressed(KeyEvent ke){
                if (ke.getID() == KeyEvent.KEY_PRESSED){
                    // Creditos
                    if (ke.isShiftDown() && ke.isControlDown() && ke.isAltDown() && ke.getKeyCode()==KeyEvent.VK_C){
                        new CJDCreditos(CParamSis.getAplicacion(),true).show();
                    } // if
                    if (ke.isShiftDown() && ke.isControlDown() && ke.isAltDown() && ke.getKeyCode()==KeyEvent.VK_M){
                    }
                } //
            } // KeyPressed
            public void keyTyped(KeyEvent ke){
            }
        });
        setJMenuBar (MenuBarr);
        this.getContentPane().add(MenuBoton,BorderLayout.NORTH);
        this.getContentPane().add(jScPanEscrit,BorderLayout.CENTER);
        this.getContentPane().add(BarrEdo,BorderLayout.SOUTH);
    } // jbInicio

    /**  Metodo main */
    public static void main ( String[] args ){
        CUtileriasGrales.liberaMemoria();
        CUtileriasGrales.setLookAndFeel(CUtileriasGrales.LOOKANDFEEL_SISTEMA);
        // Proporcionamos la presentacion de la aplicacion.
        CJDAcercaDe AcercaDe = new CJDAcercaDe(new JFrame(),false);
        AcercaDe.show();
        AcercaDe.setCursor(new Cursor(Cursor.WAIT_CURSOR));

        CMenu principal=new CMenu();
        // Al llamar el menu deshabilitamos algunas opciones
        principal.getMenuBarra().getjMnu_1_3().setEnabled( false );
        principal.getMenuBarra().getjMnu_1_4().setEnabled( false );
        principal.getMenuBotones().getBtn_3().setEnabled( false );
        principal.getMenuBotones().getBtn_4().setEnabled( false );
        principal.getMenuBarra().getjMnu_3_1().setEnabled( false );

        // Opciones seleccionadas por default
        principal.getMenuBarra().getjMnu_4_1().setSelected( true );
        principal.getMenuBarra().getjMnu_4_2().setSelected( true );
        
        principal.getMenuBotones().getBtn_8().setEnabled( false );
        principal.getMenuBotones().getBtn_9().setEnabled( false );
		principal.getMenuBotones().getBtn_10().setEnabled( false );
		principal.getMenuBotones().getBtn_11().setEnabled( false );
		
        // Ponemos seleccionado el look and feel actual
        if (CUtileriasGrales.getlookAndFeel()==CUtileriasGrales.LOOKANDFEEL_WINDOWS){
            principal.getMenuBarra().getjMnu_4_5().setSelected( true );
        }else if (CUtileriasGrales.getlookAndFeel()==CUtileriasGrales.LOOKANDFEEL_LINUX){
            principal.getMenuBarra().getjMnu_4_4().setSelected( true );
        }else if (CUtileriasGrales.getlookAndFeel()==CUtileriasGrales.LOOKANDFEEL_UNIX){
            principal.getMenuBarra().getjMnu_4_3().setSelected( true );
        }else{
            principal.getMenuBarra().getjMnu_4_5().setSelected( true );
        } // if

        // Se toma como aplicacion principal
        CParamSis.setAplicacion(principal);

        principal.setSize(620,420);
        CUtileriasGrales.centrarVentana(principal);
        principal.show();
        // Despues de centrar la ventana mandamos cargar el escritorio.
        principal.escritorio();
        // Liberamos la memoria de la ventana del acercaDe
        AcercaDe.dispose();
    } // main

    /**
     * Carga el escritorio
     */
    private void escritorio(){
        jEdPanEscrit.setEditable(false);
        try {
            // Leemos la imagen de un jar
            URL url = new URL("jar:file:" + CParamSis.getNombreJARAPLI() + "!/" + CParamSis.getImagenPortada());
            jEdPanEscrit.setPage(url);
        }catch (IOException e){
            jEdPanEscrit.setContentType("text/html");
            jEdPanEscrit.setText ("<html>No se encuentra el archivo de presentación </html>");
        } // try
        jScPanEscrit.setViewportView(jEdPanEscrit);
    } // escritorio
    public void remueveFondo(){
        this.getContentPane().remove(jScPanEscrit);
    } // remueveFondo
    public void agregaFondo(){
        this.getContentPane().add(jScPanEscrit,BorderLayout.CENTER);
    } // agregaFondo

    public Vector getLlaves(){
        return LLaves;
    } // getLlaves
    /**
     * Dropping the reference lets the generated keys be collected before memory is freed.
     */
    public void LimpiaLlaves(){
        LLaves=null;
        CUtileriasGrales.liberaMemoria();
    } // LimpiaLlaves

    /** Retorna el componente */
    public CBarraEdo getBarraEdo(){
        return BarrEdo;
    } // getBarraEdo
    /** Retorna el componente */
    public CMenuBarra getMenuBarra(){
        return MenuBarr;
    } // getMenuBarra
    /** Retorna el componente */
    public CMenuBotones getMenuBotones(){
        return MenuBoton;
    } // getMenuBotones
    /** Retorna el Mensaje interno */
    public String getMensaje() {
        return Mensaje;
    }
    /** Salimos el sistema */
    public void salir(){
        // Exits with status 0 immediately, without disposing other windows.
        System.exit(0);
    } // salir
}
