/*
 * Handles action events from the main window's menus and buttons by matching the action command
 * against menu identifiers from CParamSis and running the matching branch. Branches open dialogs
 * owned by the CMenu given to the constructor (encryption data, error-file viewer, help, about),
 * exit the application, show or hide the button bar and status bar, or switch the look and feel.
 * Check states are read from and written back to the owner's menu bar, so the owner's menu bar,
 * button bar and status bar must exist before the first event arrives. Two private helpers set
 * which menu items and buttons are enabled for an open or a closed document.
 */
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.SwingUtilities;

public class CActionListenerMenu implements ActionListener {
 // DISN05075VIE : Version Harvest. No modificar nada.
  private static final String versionHarvest = "drversion = @(#) DISN05075VIE : 0 : CActionListenerMenu.java"; 

  /**
   * Owner window, used as the parent of every dialog and as the source of the menu bar, button bar
   * and status bar this listener changes.
   */
  private CMenu propietario;
  private String opMenu                            ="";
  /**
   * Set only in the error-file branch, from the file the user picks; GsRuta and GsNombre are what
   * get passed on to Muestra_Errores.
   */
  private String GsRutaNombre;
  private String GsRuta;
  private String GsNombre;
  /**
   * @param pPropietario identifica a CMenu propietaria de este objeto
   */
  public CActionListenerMenu(CMenu pPropietario) {
    this.propietario=pPropietario;
  }

  /**
   * Compares the command with each identifier in turn, and the first match wins. A command that
   * matches none, or matches a branch marked without action, still reaches the status-bar reset at
   * the end.
   */
  public void actionPerformed(ActionEvent ev) {    
    this.opMenu                                 =ev.getActionCommand();
    if (this.opMenu.equals(CParamSis.getIdentMenu_1_1())) {
      // Datos de encriptacion
      new CDatosEncrip(this.propietario).show();
    }
    else if (this.opMenu.equals(CParamSis.getIdentMenu_1_2())) {
      // The file picker starts in the ERRORES folder under the application path and uses the err
      // extension.
      Seleccion Selec=new Seleccion(this.propietario,"Seleccione el archivo");
      Selec.setExtensionArchivo("err",this.propietario.getTitle());
      Selec.setRutaInicial(CParamSis.getRutaAplicacion()+"ERRORES");
      Selec.seleccionArchivo();
      // Cancelling or an error returns at once, which also skips the status-bar reset at the end
      // of this method.
      if (Selec.getCancelado()) return;      
      if (Selec.getError()) {
        Utilerias.mensaje(this.propietario,Selec.getMensaje(),this.propietario.getTitle(),Utilerias.ICONO_CRITICO);
        return;
      }
      else {
        // The picker's values are trimmed before use, so surrounding spaces never reach the
        // viewer.
        this.GsRutaNombre = Selec.getRutaNombreArchivo().toString().trim();
        this.GsRuta       = Selec.getRutaArchivo().toString().trim();
        this.GsNombre     = Selec.getNombreArchivo().toString().trim();
      }
      Selec=null;
            
      new Muestra_Errores(this.propietario,this.GsRuta,this.GsNombre,true).show();
    }
    else if (this.opMenu.equals(CParamSis.getIdentMenu_1_3())) {
      // Sin accion
    }
    else if (this.opMenu.equals(CParamSis.getIdentMenu_1_4())) {
      // Sin accion
    }
    else if (this.opMenu.equals(CParamSis.getIdentMenu_1_5())) {
      // Salir
      CUtileriasGrales.liberaMemoria();
      // Memory is released before the owner's exit routine runs, since that routine may not
      // return.
      this.propietario.salir();
    }
    else if (this.opMenu.equals(CParamSis.getIdentMenu_2_1())) {
      // Sin accion
    }
    else if (this.opMenu.equals(CParamSis.getIdentMenu_2_2())) {
      // Sin accion
    }
    else if (this.opMenu.equals(CParamSis.getIdentMenu_2_3())) {
      // Sin accion
    }
    else if (this.opMenu.equals(CParamSis.getIdentMenu_3_1())) {
      // Sin accion
    }
    else if (this.opMenu.equals(CParamSis.getIdentMenu_3_2())) {
      // Sin accion
    }
    else if (this.opMenu.equals(CParamSis.getIdentMenu_3_3())) {
      // Sin accion
    }
    else if (this.opMenu.equals(CParamSis.getIdentMenu_3_4())) {
      // Sin accion
    }
    else if (this.opMenu.equals(CParamSis.getIdentMenu_3_5())) {
      // Sin accion
    }
    else if (this.opMenu.equals(CParamSis.getIdentMenu_4_1())) {
      // Mostrar u ocultar botones
      if (this.propietario.getMenuBarra().getjMnu_4_1().isSelected()) {
        // The button bar follows the check state the menu item already has when the event fires,
        // so checking shows it and unchecking hides it.
        this.propietario.getMenuBotones().setVisible(true);
      }
      else {
        this.propietario.getMenuBotones().setVisible(false);      
      }
    }
    else if (this.opMenu.equals(CParamSis.getIdentMenu_4_2())) {
      // Mostrar u ocultar barra de estado
      if (this.propietario.getMenuBarra().getjMnu_4_2().isSelected()) {
        this.propietario.getBarraEdo().setVisible(true);
      }
      else {
        this.propietario.getBarraEdo().setVisible(false);      
      }
    }
    // Cambio la apariencia del programa
    else if (this.opMenu.equals(CParamSis.getIdentMenu_4_3())) {
      // Items 4_3, 4_4 and 4_5 act as a radio group. Checking one applies its look and feel,
      // refreshes the owner's component tree and unchecks the other two. Unchecking the active one
      // checks it again, so one of them always stays selected.
      if (this.propietario.getMenuBarra().getjMnu_4_3().isSelected()) {
        CUtileriasGrales.setLookAndFeel(CUtileriasGrales.LOOKANDFEEL_LINUX);
        // Components that already exist keep their old look until the tree is updated, so the new
        // look and feel needs this refresh.
        SwingUtilities.updateComponentTreeUI(this.propietario);        
        this.propietario.getMenuBarra().getjMnu_4_4().setSelected(false);
        this.propietario.getMenuBarra().getjMnu_4_5().setSelected(false);
      }
      else {
        // The user clicked an item that was already active, which cleared its check. Checking it
        // again keeps the current look and feel marked.
        this.propietario.getMenuBarra().getjMnu_4_3().setSelected(true);
      }
    }
    else if (this.opMenu.equals(CParamSis.getIdentMenu_4_4())) {
      if (this.propietario.getMenuBarra().getjMnu_4_4().isSelected()) {
        CUtileriasGrales.setLookAndFeel(CUtileriasGrales.LOOKANDFEEL_UNIX);
        SwingUtilities.updateComponentTreeUI(this.propietario);        
        this.propietario.getMenuBarra().getjMnu_4_3().setSelected(false);
        this.propietario.getMenuBarra().getjMnu_4_5().setSelected(false);
      }
      else {
        this.propietario.getMenuBarra().getjMnu_4_4().setSelected(true);
      }
    }
    else if (this.opMenu.equals(CParamSis.getIdentMenu_4_5())) {
      if (this.propietario.getMenuBarra().getjMnu_4_5().isSelected()) {
        CUtileriasGrales.setLookAndFeel(CUtileriasGrales.LOOKANDFEEL_WINDOWS);
        SwingUtilities.updateComponentTreeUI(this.propietario);        
        this.propietario.getMenuBarra().getjMnu_4_3().setSelected(false);
        this.propietario.getMenuBarra().getjMnu_4_4().setSelected(false);
      }
      else {
        this.propietario.getMenuBarra().getjMnu_4_5().setSelected(true);
      }
    }
    else if (this.opMenu.equals(CParamSis.getIdentMenu_5_1())) {
      // Archivo de ayuda
      CUtileriasGrales.liberaMemoria();
      String NombAyuda = "Ayuda.jar";
      // The help archive is looked up by name only, so it is resolved against the working
      // directory. If it is missing, the method returns before the wait cursor is set.
      if (!CUtileriasGrales.existeArchivo(NombAyuda)) {
        CUtileriasGrales.mensaje(this.propietario,"No existe ayuda disponible",this.propietario.getTitle(),CUtileriasGrales.ICONO_CRITICO);
        return;  
      }
      this.propietario.setCursor(new Cursor(Cursor.WAIT_CURSOR));
      // Contenedor holds one Vector per top-level section. Each section holds label, icon, html
      // page and then a Vector of children stored as flat triples. For example, the first
      // section's child Vector has 2 children, which makes 6 elements.
      Vector Contenedor = new Vector(1,1);
      Vector ContPadre  = new Vector(1,1);
      Vector ContHijo   = new Vector(1,1);
      
      ContPadre.addElement("Preguntas mas frecuentes");                    // nodo padre
      ContPadre.addElement(null);                                          // Imagen del nodo  
      ContPadre.addElement("contenido/indice.html");                       // Archivo html a mostrar cuando el nodo este seleccionado
      
      ContHijo.addElement("¿Que es el DEM?");                            // nodo hijo
      ContHijo.addElement(null);                                                  // Imagen del nodo  
      ContHijo.addElement("contenido/pa.html");                            // Archivo html a mostrar cuando el nodo este seleccionado
      ContHijo.addElement("¿Como afecta el uso del DEM?");                 // nodo hijo
      ContHijo.addElement(null);                                                  // Imagen del nodo  
      ContHijo.addElement("contenido/pa.html");                            // Archivo html a mostrar cuando el nodo este seleccionado
      // The child list goes in as the fourth element of the parent, after its label, icon and
      // page.
      ContPadre.addElement(ContHijo);
      
      Contenedor.addElement(ContPadre); 
      ContPadre = null;
      ContHijo  = null;
      
      // New Vectors are needed because the previous ones are still referenced inside Contenedor.
      // Adding to them would grow the first section instead of building the second.
      ContPadre  = new Vector(1,1);
      ContHijo   = new Vector(1,1);
      
      ContPadre.addElement("Importación de datos");                        // nodo padre
      ContPadre.addElement(null);                                          // Imagen del nodo  
      ContPadre.addElement("contenido/indice.html");                       // Archivo html a mostrar cuando el nodo este seleccionado
      
      ContHijo.addElement("Como importar datos");                          // nodo hijo
      ContHijo.addElement(null);                                           // Imagen del nodo  
      ContHijo.addElement("contenido/pa.html");                            // Archivo html a mostrar cuando el nodo este seleccionado
      
      ContHijo.addElement("Como obtener el layout");                       // nodo hijo
      ContHijo.addElement(null);                                           // Imagen del nodo  
      ContHijo.addElement("contenido/pe.html");                            // Archivo html a mostrar cuando el nodo este seleccionado
      
      ContPadre.addElement(ContHijo);
      
      Contenedor.addElement(ContPadre); 
      ContPadre = null;
      ContHijo  = null;
            
      // The help dialog gets the archive name, the section tree and two start pages, and it is
      // shown before the cursor is restored.
      CJDAyuda ayuda = new CJDAyuda(this.propietario,"Ayuda",NombAyuda,Contenedor,"contenido/inicio.html","contenido/aaa.html");
      ayuda.show();
      
      CUtileriasGrales.liberaMemoria();  
      // The cursor goes back to normal only after the help dialog's show call returns.
      this.propietario.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    else if (this.opMenu.equals(CParamSis.getIdentMenu_5_2())) {
      // Acerca de...
      new CJDAcercaDe(CParamSis.getAplicacion(),true).show();
    }

    // Inicializa el estado
    this.propietario.getBarraEdo().setTxtCmp1_1(" ");
  }
  
  /**
   * Puts the controls into the open-document state. New and open items and buttons 1 and 2 are
   * disabled, items 1_3 and 1_4 and buttons 3, 4 and 8 to 11 are enabled, and menu 2, item 3_5 and
   * buttons 5, 6, 7 and 12 are disabled.
   */
  private void alAbrirDocumento() {
    // Funcion que se iguala cuando se abre un documento...
    CUtileriasGrales.liberaMemoria();
    // The owner's background is removed before the controls change, so the document area starts
    // empty.
    this.propietario.remueveFondo();  
    
    this.propietario.getMenuBarra().getjMnu_1_1().setEnabled(false);
    this.propietario.getMenuBarra().getjMnu_1_2().setEnabled(false);
    this.propietario.getMenuBarra().getjMnu_1_3().setEnabled(true);
    this.propietario.getMenuBarra().getjMnu_1_4().setEnabled(true);
    this.propietario.getMenuBotones().getBtn_1().setEnabled(false);
    this.propietario.getMenuBotones().getBtn_2().setEnabled(false);
    this.propietario.getMenuBotones().getBtn_3().setEnabled(true);
    this.propietario.getMenuBotones().getBtn_4().setEnabled(true);
    this.propietario.getMenuBarra().getjMnu_2().setEnabled(false);
    this.propietario.getMenuBotones().getBtn_5().setEnabled(false);
    this.propietario.getMenuBotones().getBtn_6().setEnabled(false);
    this.propietario.getMenuBotones().getBtn_7().setEnabled(false);
    this.propietario.getMenuBarra().getjMnu_3_1().setEnabled(true);
    this.propietario.getMenuBarra().getjMnu_3_5().setEnabled(false);
    
    this.propietario.getMenuBotones().getBtn_8().setEnabled(true); 
    this.propietario.getMenuBotones().getBtn_9().setEnabled(true); 
    this.propietario.getMenuBotones().getBtn_10().setEnabled(true);
    this.propietario.getMenuBotones().getBtn_11().setEnabled(true);
    this.propietario.getMenuBotones().getBtn_12().setEnabled(false);
  }  
  
  /**
   * Exactly the reverse of alAbrirDocumento: each control it enables is disabled here and each one
   * it disables is enabled.
   */
  private void alCerrarDocumento() {
    // Funcion que se iguala cuando se cierra un documento...
    CUtileriasGrales.liberaMemoria();
    // The document status is reset to the process status value first, so later checks of the
    // document status see no open document.
    CParamSis.setEstatusDocumento(CParamSis.getEstatusProceso());
    this.propietario.getMenuBarra().getjMnu_1_1().setEnabled(true);
    this.propietario.getMenuBarra().getjMnu_1_2().setEnabled(true);
    this.propietario.getMenuBarra().getjMnu_1_3().setEnabled(false);
    this.propietario.getMenuBarra().getjMnu_1_4().setEnabled(false);
    this.propietario.getMenuBotones().getBtn_1().setEnabled(true);
    this.propietario.getMenuBotones().getBtn_2().setEnabled(true);
    this.propietario.getMenuBotones().getBtn_3().setEnabled(false);
    this.propietario.getMenuBotones().getBtn_4().setEnabled(false);
    this.propietario.getMenuBarra().getjMnu_2().setEnabled(true);
    this.propietario.getMenuBotones().getBtn_5().setEnabled(true);
    this.propietario.getMenuBotones().getBtn_6().setEnabled(true);
    this.propietario.getMenuBotones().getBtn_7().setEnabled(true);
    this.propietario.getMenuBarra().getjMnu_3_1().setEnabled(false);
    this.propietario.getMenuBarra().getjMnu_3_5().setEnabled(true);
    this.propietario.getMenuBotones().getBtn_8().setEnabled(false);
    this.propietario.getMenuBotones().getBtn_9().setEnabled(false);
    this.propietario.getMenuBotones().getBtn_10().setEnabled(false);
    this.propietario.getMenuBotones().getBtn_11().setEnabled(false);
    this.propietario.getMenuBotones().getBtn_12().setEnabled(true);
  }  
}
