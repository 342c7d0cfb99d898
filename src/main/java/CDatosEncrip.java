/*
 * Shows a modal dialog that collects a list of files, a certificate path, a private key path and a
 * password. When "Validar" is pressed, it checks each listed file with CAdminArchivos, zips each
 * passing file together with a version control file, and signs and envelopes the zip through
 * CEncriptaDecripta. Before the batch it runs one trial encryption on a generated test file, so
 * bad credentials stop the run before any listed file is touched. Failing files appear as .err
 * names in a second list, which "Abrir" opens from the ERRORES folder. All intermediate files live
 * in the CParamSis working directory and are deleted at fixed points.
 */
import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.Security;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.jar.JarInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import mx.gob.dravotra.sgi.SgiCripto.SgiCadCert;
import mx.gob.dravotra.sgi.SgiCripto.SgiCertificado;
import mx.gob.dravotra.sgi.SgiCripto.SgiCriptoException;
import mx.gob.dravotra.sgi.SgiCripto.SgiFirma;
import mx.gob.dravotra.sgi.SgiCripto.SgiSobre;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * 
 * <p>Title: CDatosEncrip</p>
 * <p>Descripcion: Proporciona la interfaz que permite agregar una lista de archivos como asi
 * tambien la ubicacion y nombre del fichero con su contrasenia, que cada elemento de la lista
 * sea validado y encriptado</p>
 */
public class CDatosEncrip extends JDialog implements ActionListener {
  private static final String versionHarvest = "drversion = @(#) DISP10041VIE : 9 : CDatosEncrip.java";
  private JPanel              JpInicio;
  private JPanel              JpListas;
  private JPanel              JpRutArch;
  private JPanel              JpErrores;
  private JPanel              JpRutArch2;
  private JPanel              JpCert1;
  private JPanel              JpCert2;
  private JPanel              JpPassw;
  private JPanel              JpNomArchEncrip;
  private JPanel              JpBotones;
  private JTextField          JtxRutCert1;
  private JTextField          JtxRutCert2;
  private JTextField          JtxNomArchEncrip;
  private JButton             JbtoRutArch;
  private JButton             JbtoRutArch2;
  private JButton             JbtoRutCert1;
  private JButton             JbtoRutCert2;
  private JButton             JbtoNomArchEncrip;
  private JButton             JbtoAceptar;
  private JButton             JbtoCancelar;
  private JButton             JbtoMuestErr;
  private JComboBox           jcbAnio;
  private JPasswordField      JpassPassw;
  /**
   * Trimmed path of the list entry being processed; set on each loop pass and left holding the
   * last one after the batch.
   */
  private String              ProcesandoArchivo="";
  /**
   * Last path added through "Agregar"; used as the chooser's starting location next time.
   */
  private String              UltArchSel= "";
  /**
   * Counter labels; every change to the matching model is followed by a setText so they stay in
   * step.
   */
  private JLabel totlisarc = new JLabel("archivos: 0");
  private JLabel totliserr = new JLabel("archivos: 0");  
  /**
   * Holds full path strings, processed in index order by the "Validar" loop.
   */
  private DefaultListModel modeloDisponible = new DefaultListModel();
  private JList             lisDisponible = new JList(modeloDisponible);
  private JScrollPane       scpDisponible = new JScrollPane();    
  /**
   * Entries are the file name with everything from its first dot removed plus ".err", e.g.
   * "C:\d\ABC0101.txt" becomes "ABC0101.err"; "Abrir" looks them up under ERRORES.
   */
  private DefaultListModel modeloErrores = new DefaultListModel();
  private JList             lisErrores = new JList(modeloErrores);
  private JScrollPane       scpErrores = new JScrollPane();    
  private CMenu propietario;
  private boolean             Respuesta=false;
  /**
   * Together with the base name "sat" this forms the trial file name that Encriptar recognises and
   * exempts from the RFC check.
   */
  private static final String EXTENSION_FUENTE = "txt";
  private static final String EXTENSION_ENCRIPTADA = "dec";
  /**
   * Extension of the intermediate zip built for each file before encryption; the zip is deleted
   * once the encrypted output exists.
   */
  private static final String EXTENSION_ZIP = "zpi";
  /**
   * Name of an entry inside the application jar; it is extracted to the working directory, passed
   * to Encriptar as the enveloping certificate, and deleted afterwards.
   */
  static final String CERT_ENCRIP = "IRS59-60.cer";// Certificado con el que se encripta el archivo "sat"

  /**
   * Constructor
   * @param pPropietario CMenu - Ventana anterior
   */
  public CDatosEncrip(CMenu pPropietario) {
    // Modal, so the owner window is blocked while the dialog is open.
    super(pPropietario,"Validar y encriptar archivo",true);
    
	propietario = pPropietario;
    
    inicializar();
    
  }



  /**
   * Inicializa el contenido de la ventana
   */
  private void inicializar() {
    setResizable(true);
    setSize(490,540);
    getContentPane().setLayout(new BorderLayout());

    JpInicio = new JPanel();
    JpInicio.setBorder(BorderFactory.createEmptyBorder());
    // Three rows, filled in order by the certificate, key and password panels added at the end of
    // this method.
    JpInicio.setLayout(new GridLayout(3,1));

    JpListas = new JPanel();
    JpListas.setBorder(BorderFactory.createEmptyBorder());
    JpListas.setLayout(new BorderLayout());

    JpRutArch = new JPanel();
    JpRutArch.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(
                         BorderFactory.createEtchedBorder(EtchedBorder.RAISED)," Lista de la ubicación y nombre de los archivos para validar ",
                         TitledBorder.LEFT,TitledBorder.TOP), BorderFactory.createEmptyBorder(0, 5, 5, 5)));
    JpRutArch.setLayout(new BorderLayout(5,5));

    JpErrores = new JPanel();
    JpErrores.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(
                         BorderFactory.createEtchedBorder(EtchedBorder.RAISED)," Lista de los archivos de errores ",
                         TitledBorder.LEFT,TitledBorder.TOP), BorderFactory.createEmptyBorder(0, 5, 5, 5)));
    JpErrores.setLayout(new BorderLayout(5,5));
    
    JpRutArch2 = new JPanel();
    JpRutArch2.setLayout(new BorderLayout());
    JpRutArch2.setBorder(null);
    
    // Five visible rows at a fixed 20 pixels give a viewport of about 100 pixels before scrolling
    // starts.
    lisDisponible.setVisibleRowCount(5);
    lisDisponible.setFixedCellHeight(20);
    scpDisponible.setViewportView(lisDisponible);
    JbtoRutArch = new JButton("Agregar");
    JbtoRutArch.addActionListener(this);           
    JbtoRutArch2 = new JButton("Quitar");
    JbtoRutArch2.addActionListener(this);           
    JpRutArch2.add(JbtoRutArch, BorderLayout.NORTH);
    JpRutArch2.add(JbtoRutArch2, BorderLayout.SOUTH);
    
    lisErrores.setVisibleRowCount(5);
    lisErrores.setFixedCellHeight(20);
    scpErrores.setViewportView(lisErrores);
    JbtoMuestErr = new JButton("Abrir");
    JbtoMuestErr.addActionListener(this);             
    JpErrores.add(scpErrores, BorderLayout.CENTER);
    JpErrores.add(JbtoMuestErr, BorderLayout.EAST);    
    JpErrores.add(totliserr,BorderLayout.SOUTH);

    
    
    JpRutArch.add(scpDisponible, BorderLayout.CENTER);
    JpRutArch.add(JpRutArch2, BorderLayout.EAST);
    JpRutArch.add(totlisarc,BorderLayout.SOUTH);
    
    JpListas.add(JpRutArch, BorderLayout.CENTER);
    JpListas.add(JpErrores, BorderLayout.SOUTH);
    

    JpCert1 = new JPanel();
    JpCert1.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(
                       BorderFactory.createEtchedBorder(EtchedBorder.RAISED)," Ubicación de certificado privado de Fiel",
                       TitledBorder.LEFT,TitledBorder.TOP), BorderFactory.createEmptyBorder(0, 5, 5, 5)));
    JpCert1.setLayout(new BorderLayout(5,5));
    JtxRutCert1 = new JTextField();
    JtxRutCert1.setBackground(SystemColor.control);
    // Read-only, so the path can only come from the file chooser in actionPerformed.
    JtxRutCert1.setEditable(false);
    JbtoRutCert1 = new JButton("...");
    JbtoRutCert1.addActionListener(this);
    JpCert1.add(JtxRutCert1, BorderLayout.CENTER);
    JpCert1.add(JbtoRutCert1, BorderLayout.EAST);

    JpCert2 = new JPanel();
    JpCert2.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(
                       BorderFactory.createEtchedBorder(EtchedBorder.RAISED), " Ubicación de la llave privada de Fiel",
                       TitledBorder.LEFT,TitledBorder.TOP), BorderFactory.createEmptyBorder(0, 5, 5, 5)));
    JpCert2.setLayout(new BorderLayout(5,5));
    JtxRutCert2 = new JTextField();
    JtxRutCert2.setBackground(SystemColor.control);
    JtxRutCert2.setEditable(false);
    JbtoRutCert2 = new JButton("...");
    JbtoRutCert2.addActionListener(this);
    JpCert2.add(JtxRutCert2, BorderLayout.CENTER);
    JpCert2.add(JbtoRutCert2, BorderLayout.EAST);

    JpPassw = new JPanel();
    JpPassw.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(
                       BorderFactory.createEtchedBorder(EtchedBorder.RAISED)," Contraseña ",
                       TitledBorder.LEFT,TitledBorder.TOP), BorderFactory.createEmptyBorder(0, 5, 5, 5)));
    JpPassw.setLayout(new FlowLayout(FlowLayout.LEFT));
    JpassPassw = new JPasswordField();
    JpassPassw.setEditable(true);
    JpassPassw.setEchoChar((char) 164);
    JpassPassw.setColumns(20);
    JpPassw.add(JpassPassw);


    JpNomArchEncrip = new JPanel();
    JpNomArchEncrip.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(
                       BorderFactory.createEtchedBorder(EtchedBorder.RAISED)," Nombre del archivo encriptado ",
                       TitledBorder.LEFT,TitledBorder.TOP), BorderFactory.createEmptyBorder(0, 5, 5, 5)));
    JpNomArchEncrip.setLayout(new BorderLayout(5,5));
    JtxNomArchEncrip = new JTextField();
    JtxNomArchEncrip.setBackground(SystemColor.control);
    JtxNomArchEncrip.setEditable(false);
    JbtoNomArchEncrip = new JButton("...");
    JbtoNomArchEncrip.addActionListener(this);
    JpNomArchEncrip.add(JtxNomArchEncrip, BorderLayout.CENTER);
    JpNomArchEncrip.add(JbtoNomArchEncrip, BorderLayout.EAST);

    JpBotones = new JPanel();
    JpBotones.setBorder(null);
    JpBotones.setLayout(new FlowLayout(FlowLayout.CENTER));
    JbtoAceptar = new JButton("Validar");
    JbtoAceptar.addActionListener(this);
    JbtoCancelar = new JButton("Salir");
    JbtoCancelar.addActionListener(this);
    JpBotones.add(JbtoAceptar);
    JpBotones.add(JbtoCancelar);


    // The grid fills row by row, so this add order fixes the top-to-bottom order on screen.
    JpInicio.add(JpCert1, null);
    JpInicio.add(JpCert2, null);
    JpInicio.add(JpPassw, null);

    getContentPane().add(JpInicio, BorderLayout.NORTH);
    getContentPane().add(JpListas, BorderLayout.CENTER);
    getContentPane().add(JpBotones, BorderLayout.SOUTH);

    // Called after setSize so centering uses the final dialog dimensions.
    CUtileriasGrales.centrarVentana(this);
  }

 /**
  * Funcion que es llamado cuando ocurre un evento
  * @param ev ActionEvent - Evento que fue llamado
  */
 public void actionPerformed(ActionEvent ev) {

//--- Validar y encriptar los archivos de la lista ---
    if(ev.getSource() == JbtoAceptar) {
      // The output name field is not among the required values; only the file list, both paths and
      // a non-empty password are checked.
      if (modeloDisponible.isEmpty()
         || JtxRutCert1.getText().length()==0
         || JtxRutCert2.getText().length()==0
         || JpassPassw.getPassword().length==0) {
        CUtileriasGrales.mensaje(propietario,"Falto uno o más datos de proporcionar.",getTitle(),CUtileriasGrales.ICONO_CRITICO);
        return;
      }
      // Cleared at the start so the error list only reflects this run.
      modeloErrores.clear();    
      totliserr.setText("archivos: "+String.valueOf(modeloErrores.getSize())); 
      // Base name of the trial file; "sat" plus "." plus EXTENSION_FUENTE gives the "sat.txt" that
      // Encriptar tests for.
      String ArchFuente = "sat";
      
      
// *** Crear archivo de texto con nombre especifico en el DIRECTORIO DE TRABAJO ***
      JTextArea pArea = new JTextArea(10, 10);
      // The content only has to exist; the trial checks that the certificate, key and password can
      // sign and envelope something.
      pArea.append("prueba  \n  Prueba");
      if (!CUtileriasGrales.guardaTextArea(CParamSis.getRutaAplicacion()+ArchFuente+"."+EXTENSION_FUENTE,pArea)) {
          CUtileriasGrales.mensaje(propietario,"Error al crear archivo de prueba.",getTitle(),CUtileriasGrales.ICONO_CRITICO);
          return;
      }
// *** Copiar certificado a encriptar en DIRECTORIO DE TRABAJO ***    
      if (!desComprimirArchivo(CParamSis.getNombreJARAPLI(),CERT_ENCRIP,CParamSis.getRutaAplicacion())) {             
        return;
      }
// *** Encriptar archivo especifico ***      
      if (!Encriptar(CParamSis.getRutaAplicacion()
                             +ArchFuente+"."+EXTENSION_FUENTE,
                     CParamSis.getRutaAplicacion()
                             +ArchFuente+"."+EXTENSION_ENCRIPTADA,
                     null,
                     null,
                     JtxRutCert1.getText(),
                     JtxRutCert2.getText(),
                     JpassPassw.getPassword(),
                     CParamSis.getRutaAplicacion()+CERT_ENCRIP,
                     SgiSobre.TPKCS7_FirmadoYEnsobretado
                     )) {
       // A failed trial removes its partial output and the test file; Encriptar has already shown
       // the error.
       CUtileriasGrales.eliminaArchivo(CParamSis.getRutaAplicacion()+ArchFuente+"."+EXTENSION_ENCRIPTADA);
       CUtileriasGrales.eliminaArchivo(CParamSis.getRutaAplicacion()+ArchFuente+"."+EXTENSION_FUENTE);
       return;
      }
      CUtileriasGrales.eliminaArchivo(CParamSis.getRutaAplicacion()+ArchFuente+"."+EXTENSION_FUENTE);
      CUtileriasGrales.eliminaArchivo(CParamSis.getRutaAplicacion()+ArchFuente+"."+EXTENSION_ENCRIPTADA);
      // The certificate copy is removed here too, which is why the same extraction is repeated
      // before the batch.
      CUtileriasGrales.eliminaArchivo(CParamSis.getRutaAplicacion()+CERT_ENCRIP);
      pArea=null;
      ArchFuente=null;
      // The wait cursor is set on the owner window, and every early exit below restores it.
      propietario.setCursor(new Cursor(Cursor.WAIT_CURSOR));
      CUtileriasGrales.creaDirectorio(CParamSis.getRutaAplicacion() + "ERRORES"); 
      // CAdminArchivos is given the ERRORES folder, and "Abrir" later reads .err files from that
      // same folder.
      CAdminArchivos arch = new CAdminArchivos(CParamSis.getRutaAplicacion() + "ERRORES"); 

// *** Copiar certificado a encriptar en DIRECTORIO DE TRABAJO ***    
      if (!desComprimirArchivo(CParamSis.getNombreJARAPLI(),CERT_ENCRIP,CParamSis.getRutaAplicacion())) {             
        propietario.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        return;
      }
      
// *** Crear archivo de control (version aplicacion) ***    
      String ArchivoCtr = "sat.ctr";
      // The control file holds only the application version and is bundled into every zip produced
      // below.
      JTextArea pArea1 = new JTextArea(10, 10);
      pArea1.append("Versión: "+CParamSis.getVersionAplicacion());
      if (!CUtileriasGrales.guardaTextArea(CParamSis.getRutaAplicacion()+ArchivoCtr,pArea1)) {
          CUtileriasGrales.mensaje(propietario,"Error al crear archivo de control.",getTitle(),CUtileriasGrales.ICONO_CRITICO);
          propietario.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          return;
      }
      pArea1 = null;
      // Set when the loop stops early; the files after the one that stopped it are left
      // unprocessed, and the flag chooses the final message.
      boolean suspendido = false;
      for (int i=0; i<modeloDisponible.getSize(); i++) {
        // Selecting the row highlights the file currently being processed.
        lisDisponible.setSelectedIndex(i);
        ProcesandoArchivo = modeloDisponible.get(i).toString().trim();
        arch.setCertificado(JtxRutCert1.getText());
        if (!arch.ProcesaArchivo(ProcesandoArchivo)) {
          // Derives the error name: lastIndexOf returns -1 when there is no separator, so +1
          // starts at 0 and the whole string is kept; indexOf finds the first dot, so "A.B.txt"
          // becomes "A.err".
          String nArchErr = ProcesandoArchivo.substring(ProcesandoArchivo.lastIndexOf(File.separator)+1,ProcesandoArchivo.length()) ;
          if (nArchErr.indexOf(".") > -1) {
            nArchErr = nArchErr.substring(0,nArchErr.indexOf("."));  
          }        
          nArchErr = nArchErr+"."+"err";
          modeloErrores.addElement(nArchErr);
          totliserr.setText("archivos: "+String.valueOf(modeloErrores.getSize()));
        } else {
          // *** Verificar si el archivo de control no ha sido alterado o eliminado ****
          if (!CUtileriasGrales.existeArchivo(CParamSis.getRutaAplicacion()+ArchivoCtr)) {
            // The control file is checked before each zip, because every zip needs it; if it is
            // missing, the whole batch stops.
            CUtileriasGrales.mensaje(propietario,"No existe el archivo de control: \n"+CParamSis.getRutaAplicacion()+ArchivoCtr,propietario.getTitle(),CUtileriasGrales.ICONO_ADVERTENCIA);
            suspendido = true;
            break;
          }
          // ***** Encriptar archivo especifico ****        
          String nArchivo = ProcesandoArchivo.substring(ProcesandoArchivo.lastIndexOf(File.separator)+1,ProcesandoArchivo.length()) ;
          // Same base name rule as the error name; the encrypted output is written to the working
          // directory under this name with no extension.
          if (nArchivo.indexOf(".") > -1) {
            nArchivo = nArchivo.substring(0,nArchivo.indexOf(".")) ;  
          }
          // *** COMPRIMIR ARCHIVO ZIP
          Vector Archzip = new Vector(1,1);
          Archzip.add(CParamSis.getRutaAplicacion()+ArchivoCtr);
          // Each zip holds two entries, the control file and the source file, built by
          // CUtileriasGrales.comprimirZIP and not by the local comprimirZip.
          Archzip.add(ProcesandoArchivo);
          if (!CUtileriasGrales.comprimirZIP(nArchivo+"."+EXTENSION_ZIP,Archzip,CParamSis.getRutaAplicacion())) {
            CUtileriasGrales.mensaje(propietario,CUtileriasGrales.getMensaje(),getTitle(),CUtileriasGrales.ICONO_CRITICO);
            // The control file is deleted here because the loop breaks and no later file will need
            // it.
            CUtileriasGrales.eliminaArchivo(CParamSis.getRutaAplicacion()+ArchivoCtr);
            CUtileriasGrales.eliminaArchivo(CParamSis.getRutaAplicacion()+nArchivo+"."+EXTENSION_ZIP);
            propietario.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            suspendido = true;
            break;
          }          
          Archzip = null;          
          // Removes a stale .err file left for this name by an earlier run, now that the file has
          // passed.
          CUtileriasGrales.eliminaArchivo(CParamSis.getRutaAplicacion()+"ERRORES"+File.separator+nArchivo+"."+"err");
          // The source name here is never "sat.txt", so Encriptar compares the file name's RFC
          // with the certificate holder before encrypting.
          if (!Encriptar(CParamSis.getRutaAplicacion()
                               +nArchivo+"."+EXTENSION_ZIP,
                         CParamSis.getRutaAplicacion()
                               +nArchivo,
                         null,
                         null,
                         JtxRutCert1.getText(),
                         JtxRutCert2.getText(),
                         JpassPassw.getPassword(),
                         CParamSis.getRutaAplicacion()+CERT_ENCRIP,
                         SgiSobre.TPKCS7_FirmadoYEnsobretado
                         )) {
            CUtileriasGrales.eliminaArchivo(CParamSis.getRutaAplicacion()+nArchivo);
            CUtileriasGrales.eliminaArchivo(CParamSis.getRutaAplicacion()+nArchivo+"."+EXTENSION_ZIP);
            propietario.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            suspendido = true;
            break;
          }        
          // *** Se elimina el zip generado ***
          CUtileriasGrales.eliminaArchivo(CParamSis.getRutaAplicacion()+nArchivo+"."+EXTENSION_ZIP);
          propietario.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          nArchivo = null;
        }
      }// for
// *** Se elimina el certificado para encriptado en el DIRECTORIO DE TRABAJO ***
      CUtileriasGrales.eliminaArchivo(CParamSis.getRutaAplicacion()+CERT_ENCRIP);
      arch = null;    
      // Message priority is suspended, then errors, then success; for example 5 listed files with
      // 2 errors reports "Errores: 2" and "Correctos: 3".
      if (suspendido)
        CUtileriasGrales.mensaje(propietario,"Proceso suspendido por inconsistencias.\nArchivos validados: "+modeloDisponible.getSize()
           ,propietario.getTitle(),CUtileriasGrales.ICONO_ADVERTENCIA);
      else 
      if (modeloErrores.getSize()>0) {
        CUtileriasGrales.mensaje(propietario,"Se encontraron errores en uno o más archivos.\nVerifique la lista de errores"+
                                             "\nArchivos validados: "+modeloDisponible.getSize()+
                                             "\nErrores: "+modeloErrores.getSize()+
                                             "\nCorrectos: "+(modeloDisponible.getSize()-modeloErrores.getSize())
          ,propietario.getTitle(),CUtileriasGrales.ICONO_CRITICO);
        }
        else    
        if (modeloErrores.getSize()==0) {
          CUtileriasGrales.mensaje(propietario,"Proceso terminado correctamente, los archivos generados se encuentran en:\n"+CParamSis.getRutaAplicacion()
          ,propietario.getTitle(),CUtileriasGrales.ICONO_INFORMACION); 
        }
      // Reached on every outcome of the batch, so the certificate, key, password and file list
      // must all be entered again for the next run.
      JtxRutCert1.setText("");
      JtxRutCert2.setText("");
      JpassPassw.setText("");
      modeloDisponible.clear();
    // *** Se elimina el archivo de control de version ***
    CUtileriasGrales.eliminaArchivo(CParamSis.getRutaAplicacion()+ArchivoCtr);
    ArchivoCtr = null;
    // The error list is kept, so "Abrir" still works after the run.
    totlisarc.setText("archivos: "+String.valueOf(modeloDisponible.getSize()));  
      return;
    }//if Aceptar

    // Closes the dialog without touching Respuesta.
    if(ev.getSource() == JbtoCancelar) {
      dispose();
    }//if Cancelar

    if(ev.getSource() == JbtoRutArch)	{
      Seleccion Selec = new Seleccion(propietario,"Seleccione el archivo para validar");
      Selec.setRutaInicial(UltArchSel);
      Selec.setMultipleSeleccion(true);
      Selec.seleccionArchivo();
      if (Selec.getCancelado()) return;
      if (Selec.getError()) {
        CUtileriasGrales.mensaje(propietario,Selec.getMensaje(),propietario.getTitle(),CUtileriasGrales.ICONO_CRITICO);
        return;
      }else{
          // Files are only added when the chooser reports multiple selection; each element of
          // getArchivos is itself a Vector whose index 1 holds the path.
          if (Selec.getMultipleSeleccion()) {
              for (int i=0; i<Selec.getArchivos().size(); i++)
              {
                  // Ends as the last path added, which becomes the starting location for the next
                  // selection.
                  UltArchSel = ((Vector)Selec.getArchivos().elementAt(i)).elementAt(1).toString();
                  modeloDisponible.addElement(UltArchSel);
              	  totlisarc.setText("archivos: "+String.valueOf(modeloDisponible.getSize()));
              }
              // Changing the list invalidates earlier results, so the error list is cleared.
              modeloErrores.clear();      
              totliserr.setText("archivos: "+String.valueOf(modeloErrores.getSize())); 
          }
        }
      Selec = null;
    }//if agregar

    if(ev.getSource() == JbtoRutArch2) {
      if (lisDisponible.isSelectionEmpty()) {
        CUtileriasGrales.mensaje(propietario,"Debe seleccionar un elemento de la lista",propietario.getTitle(),CUtileriasGrales.ICONO_ADVERTENCIA);
      }
      else {
        // getSelectedIndex gives the smallest selected index, so one entry is removed per click.
        modeloDisponible.remove(lisDisponible.getSelectedIndex());
        totlisarc.setText("archivos: "+String.valueOf(modeloDisponible.getSize()));  
      }
    }//if quitar
    
    if(ev.getSource() == JbtoRutCert1) {
      Seleccion Selec = new Seleccion(propietario,"Seleccione el certificado");
      // Limits the chooser to .cer files and starts it at the path already chosen, if any.
      Selec.setExtensionArchivo("cer",propietario.getTitle());
      Selec.setRutaInicial(JtxRutCert1.getText());
      Selec.seleccionArchivo();
      if (Selec.getCancelado()) return;
      if (Selec.getError()) {
        CUtileriasGrales.mensaje(propietario,Selec.getMensaje(),propietario.getTitle(),CUtileriasGrales.ICONO_CRITICO);
        return;
        }
      JtxRutCert1.setText(Selec.getRutaNombreArchivo().toString().trim());
      JtxRutCert1.setCaretPosition(0);
      Selec = null;
    }//if agregar RutCert1

    if(ev.getSource() == JbtoRutCert2) {
      Seleccion Selec = new Seleccion(propietario,"Seleccione la llave");
      // Same pattern as the certificate chooser, but with .key files.
      Selec.setExtensionArchivo("key",propietario.getTitle());
      Selec.setRutaInicial(JtxRutCert2.getText());
      Selec.seleccionArchivo();
      if (Selec.getCancelado()) return;
      if (Selec.getError()) {
        CUtileriasGrales.mensaje(propietario,Selec.getMensaje(),propietario.getTitle(),CUtileriasGrales.ICONO_CRITICO);
        return;
        }
      JtxRutCert2.setText(Selec.getRutaNombreArchivo().toString().trim());
      JtxRutCert2.setCaretPosition(0);
      Selec = null;
    }//if agregar RutCert2
    
    if(ev.getSource() == JbtoNomArchEncrip) {
      CNomArchDat nomdat = new CNomArchDat(propietario);
      nomdat.show();
      // The text is only replaced when CNomArchDat returns a non-null name, so cancelling keeps
      // the previous value.
      if (nomdat.getNombreArchivo()!=null)
      JtxNomArchEncrip.setText(nomdat.getNombreArchivo().toString());
      nomdat = null;
    }//if agregar NomArchEncrip
    
    if(ev.getSource() == JbtoMuestErr) {
        if (lisErrores.isSelectionEmpty()) {
          CUtileriasGrales.mensaje(propietario,"Debe seleccionar un elemento de la lista",propietario.getTitle(),CUtileriasGrales.ICONO_ADVERTENCIA);
        }
        else 
        {
          // The shown name is the .err file name, resolved against the ERRORES folder built from
          // the working directory.
          String nArchErr = modeloErrores.get(lisErrores.getSelectedIndex()).toString();
          new Muestra_Errores(propietario, CParamSis.getRutaAplicacion() + "ERRORES" + File.separator, nArchErr, true).show();
          nArchErr = null;
        }
    }//if mostrar errores    
 }//actionPerformed

 /**
  * Encripta un archivo
  * @param pFuente String - Nombre del archivo a encriptar
  * @param pDestino String - Nombre del archivo encriptado 
  * @param pCertificado1 String - No se utiliza
  * @param pCertificado2 String - No se utiliza
  * @param pCertificado3 String - Certificado de Fiel
  * @param pLlave String - Ubicacion de la llave privada de Fiel
  * @param pPassw char[] - Contrasenia de la llave privada
  * @param pCertificado4 String - Certificado para encriptar
  * @param pOperacion int - Operacion a realizar
  * @return boolean - verdadero si la encripcion se realizo; de lo contrario falso.
  */
private boolean Encriptar(String pFuente, String pDestino, String pCertificado1, String pCertificado2, String pCertificado3, String pLlave, char [] pPassw, String pCertificado4, int pOperacion) {
   // The result flows through three stages: the RFC check (skipped for the trial file),
   // encryption, and deleting pDestino if either stage failed.
   boolean Result = true;
   String RFCInst = new String();
   String certificateRFC = "";
   Date fechaVencimiento = new Date();   
   // Any source path containing "sat.txt" skips reading the certificate and extracting the RFC,
   // which is how the trial run avoids the file name rule.
   if (pFuente.indexOf("sat.txt") < 0){   
     new SgiFirma();
     SgiCertificado certificado = new SgiCertificado();
     try{
       // Loads the certificate at pCertificado3; the holder string from getTitular is what the RFC
       // must appear in.
       certificado.inicia(1, new FileInputStream(pCertificado3));
       certificateRFC = certificado.getTitular(1);
       // Converts the certificate's end of validity through CAdmDetArch.
       fechaVencimiento = CAdmDetArch.formatUtcToLocalDate(certificado.getVigenciaFinal());
     } catch (FileNotFoundException fe){
          CUtileriasGrales.mensaje(propietario,("Error al realizar la encripción: \nNo se encontró el archivo del certificado."),getTitle(),CUtileriasGrales.ICONO_CRITICO);
          return false;
      } catch (SgiCriptoException sce) {
            CUtileriasGrales.mensaje(propietario,("Error al realizar la encripción: \n"+sce.getMensaje()),getTitle(),CUtileriasGrales.ICONO_CRITICO);
            return false;
          } 
// *** El RFC se toma del nombre del archivo, sin la extension ni el periodo que hace referencia al mes ***   
      String AuxEjercicio = CAdmDetArch.getTempEjercicio();
      // Works on the bare file name; lastIndexOf returning -1 keeps the whole string.
      String nFuente = pFuente.substring(pFuente.lastIndexOf(File.separatorChar)+1);
      // Drops 8 or 7 characters before the first dot, depending on ValidaEjercicio:
      // "ABCDE12345678.zpi" gives "ABCDE" with 8 or "ABCDE1" with 7. A name too short for this
      // makes substring throw, and nothing here catches it.
      if (CAdminArchivos.ValidaEjercicio(AuxEjercicio,"2")){
        RFCInst = nFuente.substring(0, nFuente.indexOf('.')-8);
       } else {
         RFCInst = nFuente.substring(0, nFuente.indexOf('.')-7);
         }
     }          
   // This is a containment test, not equality: the RFC only has to appear somewhere in the holder
   // string.
   if (certificateRFC.indexOf(RFCInst) < 0){
       Result = false;
       CUtileriasGrales.mensaje(propietario,"Error al realizar la encripción: \nEl RFC declarado en el archivo no corresponde al del certificado de Fiel.",getTitle(),CUtileriasGrales.ICONO_CRITICO);
       }
       
   if (Result){ 
     CEncriptaDecripta EncDecArch = new CEncriptaDecripta();
     // pCertificado1 and pCertificado2 are not passed on; the signing certificate, key, password,
     // enveloping certificate and operation go to CEncriptaDecripta.
     if (!EncDecArch.EncriptarArchivoInternet(pFuente,pDestino,pCertificado3,pLlave,pPassw,pCertificado4,pOperacion)) {
       CUtileriasGrales.mensaje(propietario,"Error al realizar la encripción: \n"+EncDecArch.getDescripcionError(),getTitle(),CUtileriasGrales.ICONO_CRITICO);
       Result = false;
     }else{
       Result = true;
       }
     EncDecArch = null;
   }  
   if (!Result){
     // Removes any partial destination so a failed call leaves no output behind.
     CUtileriasGrales.eliminaArchivo(pDestino);
   }
   return(Result);
 }

 /**
  * Funcion para descomprimir un archivo
  * @param pNombreArchivoJAR String - Archivo comprimido
  * @param pNombreArchivo String - Nombre del archivo descomprimido
  * @param RutaDestino String - Ruta donde se almacenará el archivo descomprimido
  * @return boolean - verdadero si la descomprimio correctamente; de lo contrario false
  */
private boolean desComprimirArchivo(String pNombreArchivoJAR, String pNombreArchivo, String RutaDestino){
  // Scans the jar entries in order and extracts only the first whose name matches, ignoring case;
  // the file is written under the entry's own name and case.
  try { 
    java.io.FileInputStream file = new java.io.FileInputStream(pNombreArchivoJAR); 
    JarInputStream jis = new JarInputStream(file); 
    ZipEntry ze; 
    boolean encontrado = false;
    while ((ze = jis.getNextEntry()) != null){ 
      if (ze.getName().toLowerCase().equals(pNombreArchivo.toLowerCase())){
		encontrado = true;
        // RutaDestino is concatenated directly, so it must end with a separator.
        FileOutputStream fos = new FileOutputStream(RutaDestino + ze.getName());
        // getSize returns -1 when the size is unknown, so the buffer falls back to 4096; a known
        // size of 10000 gives a 10000-byte buffer.
        int bufferSize = Math.max( (int)ze.getSize(), 4096 );
        byte buffer[] = new byte[bufferSize];
        int bytesLeidos;
        // JarInputStream.read returns -1 at the end of the current entry, so only this entry is
        // copied.
        while ( (bytesLeidos = jis.read(buffer, 0, bufferSize)) != -1 )
          fos.write(buffer, 0, bytesLeidos);
        fos.close();
        fos = null;
        break;
      }
    }
    jis.close();
    file.close();
    file = null;
    jis = null;
    // A jar without a matching entry reports the missing name and returns false.
    if (!encontrado) {
      Utilerias.mensaje(propietario,"No se encontró el archivo: " + pNombreArchivo,"Descomprimir", Utilerias.ICONO_CRITICO);
    }
    return encontrado;
  } catch(FileNotFoundException fnfe){
      // Reached when the jar file itself cannot be opened.
      Utilerias.mensaje(propietario,"No existe el archivo: " + pNombreArchivoJAR,"Descomprimir", Utilerias.ICONO_CRITICO);
  } catch(IOException ioe){
     Utilerias.mensaje(propietario,"Error en el archivo: " + pNombreArchivoJAR,"Descomprimir", Utilerias.ICONO_CRITICO);
  }
 return false;
}

 /**
  * Funcion para comprimir un archivo
  * @param pNombreArchivo String - Nombre del archivo destino comprimido
  * @param archivo String - Nombre del archivo a comprimir
  * @return boolean - verdadero si lo comprimio correctamente; de lo contrario false
  */
private boolean comprimirZip(String pNombreArchivo, String archivo){
   // Writes a single-entry zip whose entry name is the source path exactly as given, copying one
   // byte at a time.
   try {
     ZipOutputStream out = new ZipOutputStream(new FileOutputStream(pNombreArchivo));
     InputStream in = new FileInputStream(archivo);
     out.setLevel(java.util.zip.Deflater.BEST_COMPRESSION);
     out.putNextEntry(new ZipEntry(archivo));
     int ch;
     while ((ch = in.read()) >= 0) {
       out.write(ch);
     }
     in.close();
     out.close();
  } catch(FileNotFoundException fnfe) {
    // Either file failing to open lands here, and the message names the destination.
    Utilerias.mensaje(propietario,"No existe el archivo: " + pNombreArchivo,"comprimir", Utilerias.ICONO_CRITICO);
    return (false);
    
  } catch(IOException ioe) {
    Utilerias.mensaje(propietario,"Error en el archivo: " + pNombreArchivo,"comprimir", Utilerias.ICONO_CRITICO);
    return (false);
  }
  catch(Exception ec) {
    // Catches any remaining exception so the method reports through its return value.
    Utilerias.mensaje(propietario,"Error: " + ec.getMessage(),"comprimir", Utilerias.ICONO_CRITICO);
    return (false);
  }
  return (true);
}
    
 /**
  * Funcion que devuelve si se acepto o no el dialogo
  * @return boolean - verdadero si se acepto; de lo cotnrario false
  */
public boolean getRespuesta() {
  // Starts false.
  return Respuesta;
}

/**
 * verifica si el archivo es un CDFEA valido
 * @param archVerif String - Nombre del archivo a validar
 * @return boolean - Verdadero si es un CDFEA valido; de lo contrario false
 */
private boolean esCDFEA(String archVerif){
	// Extracts configuracion.properties from Validador.JAR; each key names a jar entry, and its
	// value lists further entries separated by '|'. All of these are extracted to the working
	// directory before any check is made. Returns true as soon as one key's SgiCadCert accepts
	// archVerif.
	try {
		String ARCHIVO_PROPERTIES = "configuracion.properties";
		String Ruta = CParamSis.getRutaAplicacion();
		// A relative name, so the jar is looked up in the process's current working directory.
		if(!desComprimirArchivo("Validador.JAR",ARCHIVO_PROPERTIES,Ruta))
			return false;	
		
	    Properties props = new Properties();
	    InputStream is = null;
	    try {
	    	is =  new FileInputStream(Ruta+ARCHIVO_PROPERTIES);
	        props.load(is);
	    }
	    catch (IOException ioe){return false;}
	    Enumeration enumKeys = props.keys();
	    HashMap mapa = new HashMap();
	    while(enumKeys.hasMoreElements()){
	    	Vector streams = new Vector();
	    	String arc = enumKeys.nextElement().toString();
			if(!desComprimirArchivo("Validador.JAR",arc,Ruta))
				return false;	
			
	    	String value = props.getProperty(arc);
	    	// StringTokenizer skips empty tokens, so "a.cer||b.cer" yields two names.
	    	StringTokenizer tokenizer = new StringTokenizer(value,"|");
	    	while(tokenizer.hasMoreTokens()){
	    		String ac = tokenizer.nextToken().toString();
				if(!desComprimirArchivo("Validador.JAR",ac,Ruta))
					return false;	    		
	    		try{
					// Each listed entry is opened now and stored under its key for the second
					// pass.
					streams.add(new FileInputStream(Ruta+ac.toString()));    	
	    		}
	    		catch(FileNotFoundException e){
	    			return false;
	    		}
	    	}
	    	
	    	mapa.put(arc,streams);
	    }
	    // Properties keys come in hash order, not file order, so which key is tried first is not
	    // fixed; only a true/false result comes out.
	    enumKeys = props.keys();
	    while(enumKeys.hasMoreElements()){
	    	String arc = enumKeys.nextElement().toString();
	    	Vector rutas2 = (Vector)mapa.get(arc);
	    	try{
	    		// Security.addProvider does nothing if the provider is already installed, so
	    		// repeating it on each pass adds no duplicates.
	    		Security.addProvider(new BouncyCastleProvider());
				SgiCadCert veri = new SgiCadCert();
				InputStream ins = new FileInputStream(Ruta+arc);
				// Initialised from the key's own file plus the streams gathered for it in the
				// first pass.
				veri.inicia(ins,rutas2);	    		
			    if(veri.valida(new FileInputStream(archVerif)))
			    	return true;
			    }
	    	catch(SgiCriptoException e){
	    		
	    	}
	    	catch(FileNotFoundException ex){
	    		// A missing key file or file under check ends the search with false, unlike a
	    		// validation exception, which moves on to the next key.
	    		return false;
	    	}
	     	}
		// No key validated the file, including the case of an empty properties file.
		return false;
	} 	
    catch (Exception ee) { return false;}
}

}
