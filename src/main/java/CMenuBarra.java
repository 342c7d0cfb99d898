import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.BorderFactory;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * Clase <b><code>CMenuBarra</code></b> que genera los controles de menú del programa
 */

public class CMenuBarra extends JMenuBar{
  private final static String versionHarvest = "drversion = @(#) DISN05075VIE : 0 : CMenuBarra.java";
  // Menus de la aplicación (nivel 1)
  //--  1. Herramientas
  //--  2. Mantenimiento
  //--  3. Herramientas
  //--  4. Ver
  //--  5. Ayuda

  // Objetos de la interfaz grafica (barra de menú)
  // Nivel 1
  private JMenu jMnu_1 = new JMenu();
  private JMenu jMnu_2 = new JMenu();
  private JMenu jMnu_3 = new JMenu();
  private JMenu jMnu_4 = new JMenu();
  private JMenu jMnu_5 = new JMenu();

  // Nivel 2
  private JMenuItem jMnu_1_1 = new JMenuItem();
  private JMenuItem jMnu_1_2 = new JMenuItem();
  private JMenuItem jMnu_1_3 = new JMenuItem();
  private JMenuItem jMnu_1_4 = new JMenuItem();
  private JMenuItem jMnu_1_5 = new JMenuItem();
  private JMenuItem jMnu_2_1 = new JMenuItem();
  private JMenuItem jMnu_2_2 = new JMenuItem();
  private JMenuItem jMnu_2_3 = new JMenuItem();
  private JMenuItem jMnu_3_1 = new JMenuItem();
  private JMenuItem jMnu_3_2 = new JMenuItem();
  private JMenuItem jMnu_3_3 = new JMenuItem();
  private JMenuItem jMnu_3_4 = new JMenuItem();
  private JMenuItem jMnu_3_5 = new JMenuItem();
  /**
   * These check items are public, so other classes can read or change their selected state
   * directly. The getters below return the same objects.
   */
  public  JCheckBoxMenuItem jMnu_4_1 =
             new JCheckBoxMenuItem();
  public  JCheckBoxMenuItem jMnu_4_2 =
             new JCheckBoxMenuItem();
  public  JCheckBoxMenuItem jMnu_4_3 =
             new JCheckBoxMenuItem();
  public  JCheckBoxMenuItem jMnu_4_4 =
             new JCheckBoxMenuItem();
  public  JCheckBoxMenuItem jMnu_4_5 =
             new JCheckBoxMenuItem();
  private JMenuItem jMnu_5_1 = new JMenuItem();
  private JMenuItem jMnu_5_2 = new JMenuItem();

  // Ventana de la aplicación propietaria de la barra
  CMenu propietario;

  /**
   * propietario stays null with this constructor. Each CActionListenerMenu gets that null when
   * jbInit runs. The hover handlers read the field each time they fire, so propietario must be
   * assigned before the pointer enters any item.
   */
  public CMenuBarra() {
    jbInit();
  }

  /**
   * Constructor de la barra de menús
   *
   * @param pPropietario Referencia a la ventana principal
   */
  public CMenuBarra( CMenu pPropietario) {
    // This assignment must come before jbInit. jbInit passes the current value of propietario to
    // every CActionListenerMenu, and a later assignment does not reach listeners that were already
    // created.
    propietario = pPropietario; // referencia a la Ventana principal de la aplicacion
    jbInit();
  }

  /**
   * Builds the whole bar: text, action command, action listener and hover listener for each item,
   * then the menu hierarchy. Each call adds another listener to every item, so it must run only
   * once per instance.
   */
  private void jbInit() {
    // Nivel 0
    this.setBorder(BorderFactory.createRaisedBevelBorder());

    //--          ----------------  1. Herramientas  -------------------------
    //--     Nivel uno
    jMnu_1.setText("Herramientas");

    //--     Nivel dos
    // 1.1 Validar archivo
    jMnu_1_1.setText("Validar archivo");
    // The ActionEvent delivered to the listener carries this string as its action command. It
    // comes from CParamSis, so the identifier is defined there and not in this class.
    jMnu_1_1.setActionCommand(CParamSis.getIdentMenu_1_1());
    // Each item gets its own listener instance, all built from the same propietario.
    jMnu_1_1.addActionListener(new CActionListenerMenu(propietario));
    // The anonymous adapter reads propietario when the event fires, not when it is created.
    // Entering an item shows its hint in the status bar, and leaving it puts back a single space.
    jMnu_1_1.addMouseListener(new MouseAdapter(){
                public void mouseEntered(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(CParamSis.MensajeMenu_1_1());
                }
                public void mouseExited(MouseEvent me){
                  // The exit handler writes the same field the enter handler filled. Entering
                  // another item overwrites it anyway, so the order of enter and exit events
                  // between neighbouring items does not leave a stale hint.
                  propietario.getBarraEdo().setTxtCmp1_1(" ");
                }
              } );
    // 1.2 Archivo de errores
    jMnu_1_2.setText("Archivo de errores");
    jMnu_1_2.setActionCommand(CParamSis.getIdentMenu_1_2());
    jMnu_1_2.addActionListener(new CActionListenerMenu(propietario));
    jMnu_1_2.addMouseListener(new MouseAdapter(){
                public void mouseEntered(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(CParamSis.MensajeMenu_1_2());
                }
                public void mouseExited(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(" ");
                }
              } );

    // 1.3 Cerrar
    jMnu_1_3.setText("Cerrar");
    jMnu_1_3.setActionCommand(CParamSis.getIdentMenu_1_3());
    jMnu_1_3.addActionListener(new CActionListenerMenu(propietario));
    jMnu_1_3.addMouseListener(new MouseAdapter(){
                public void mouseEntered(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(CParamSis.MensajeMenu_1_3());
                }
                public void mouseExited(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(" ");
                }
              } );

    // 1.4 Eliminar
    jMnu_1_4.setText("Eliminar");
    jMnu_1_4.setActionCommand(CParamSis.getIdentMenu_1_4());
    jMnu_1_4.addActionListener(new CActionListenerMenu(propietario));
    jMnu_1_4.addMouseListener(new MouseAdapter(){
                public void mouseEntered(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(CParamSis.MensajeMenu_1_4());
                }
                public void mouseExited(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(" ");
                }
              } );
    // 1.5 Salir
    jMnu_1_5.setText("Salir");
    jMnu_1_5.setActionCommand(CParamSis.getIdentMenu_1_5());
    jMnu_1_5.addActionListener(new CActionListenerMenu(propietario));
    jMnu_1_5.addMouseListener(new MouseAdapter(){
                public void mouseEntered(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(CParamSis.MensajeMenu_1_5());
                }
                public void mouseExited(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(" ");
                }
              } );

    //--          ----------------  2. Mantenimientos  -------------------------
    //--     Nivel uno
    jMnu_2.setText("Mantenimiento");

    //--     Nivel dos
    // 2.1 Catalogo de contribuyentes
    jMnu_2_1.setText("Contribuyentes");
    jMnu_2_1.setActionCommand(CParamSis.getIdentMenu_2_1());
    jMnu_2_1.addActionListener(new CActionListenerMenu(propietario));
    jMnu_2_1.addMouseListener(new MouseAdapter(){
                public void mouseEntered(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(CParamSis.MensajeMenu_2_1());
                }
                public void mouseExited(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(" ");
                }
              } );
    // 2.2
    jMnu_2_2.setText("ooo");
    jMnu_2_2.setActionCommand(CParamSis.getIdentMenu_2_2());
    jMnu_2_2.addActionListener(new CActionListenerMenu(propietario));
    jMnu_2_2.addMouseListener(new MouseAdapter(){
                public void mouseEntered(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(CParamSis.MensajeMenu_2_2());
                }
                public void mouseExited(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(" ");
                }
              } );
    // 2.3 Representantes Legales
    jMnu_2_3.setText("Representantes Legales");
    jMnu_2_3.setActionCommand(CParamSis.getIdentMenu_2_3());
    jMnu_2_3.addActionListener(new CActionListenerMenu(propietario));
    jMnu_2_3.addMouseListener(new MouseAdapter(){
                public void mouseEntered(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(CParamSis.MensajeMenu_2_3());
                }
                public void mouseExited(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(" ");
                }
              } );

    //--          ----------------  3. Herramientas  -------------------------
    //--     Nivel uno
    jMnu_3.setText("Herramientas");

    //--     Nivel dos
    // 3.1 Importar
    jMnu_3_1.setText("Importar");
    jMnu_3_1.setActionCommand(CParamSis.getIdentMenu_3_1());
    jMnu_3_1.addActionListener(new CActionListenerMenu(propietario));
    jMnu_3_1.addMouseListener(new MouseAdapter(){
                public void mouseEntered(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(CParamSis.MensajeMenu_3_1());
                }
                public void mouseExited(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(" ");
                }
              } );
    // 3.2 Exportar
    jMnu_3_2.setText("Exportar");
    jMnu_3_2.setActionCommand(CParamSis.getIdentMenu_3_2());
    jMnu_3_2.addActionListener(new CActionListenerMenu(propietario));
    jMnu_3_2.addMouseListener(new MouseAdapter(){
                public void mouseEntered(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(CParamSis.MensajeMenu_3_2());
                }
                public void mouseExited(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(" ");
                }
              } );
    // 3.3 Validar
    jMnu_3_3.setText("Validar");
    jMnu_3_3.setActionCommand(CParamSis.getIdentMenu_3_3());
    jMnu_3_3.addActionListener(new CActionListenerMenu(propietario));
    jMnu_3_3.addMouseListener(new MouseAdapter(){
                public void mouseEntered(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(CParamSis.MensajeMenu_3_3());
                }
                public void mouseExited(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(" ");
                }
              } );
    // 3.4 Imprimir
    jMnu_3_4.setText("Imprimir");
    jMnu_3_4.setActionCommand(CParamSis.getIdentMenu_3_4());
    jMnu_3_4.addActionListener(new CActionListenerMenu(propietario));
    jMnu_3_4.addMouseListener(new MouseAdapter(){
                public void mouseEntered(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(CParamSis.MensajeMenu_3_4());
                }
                public void mouseExited(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(" ");
                }
              } );
    // 3.5 Generar paquete
    jMnu_3_5.setText("Generar paquete");
    jMnu_3_5.setActionCommand(CParamSis.getIdentMenu_3_5());
    jMnu_3_5.addActionListener(new CActionListenerMenu(propietario));
    jMnu_3_5.addMouseListener(new MouseAdapter(){
                public void mouseEntered(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(CParamSis.MensajeMenu_3_5());
                }
                public void mouseExited(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(" ");
                }
              } );


    //--          ----------------  4. Ver  -------------------------
    //--     Nivel uno
    jMnu_4.setText("Ver");

    //--     Nivel dos
    // 4.1 Barra de herramientas
    jMnu_4_1.setText("Barra de herramientas");
    // Swing toggles a check box item's selected state before it fires the action event, so the
    // listener already sees the new state.
    jMnu_4_1.setActionCommand(CParamSis.getIdentMenu_4_1());
    jMnu_4_1.addActionListener(new CActionListenerMenu(propietario));
    jMnu_4_1.addMouseListener(new MouseAdapter(){
                public void mouseEntered(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(CParamSis.MensajeMenu_4_1());
                }
                public void mouseExited(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(" ");
                }
              } );
    // 4.2  Barra de estatus
    jMnu_4_2.setText("Barra de estatus");
    jMnu_4_2.setActionCommand(CParamSis.getIdentMenu_4_2());
    jMnu_4_2.addActionListener(new CActionListenerMenu(propietario));
    jMnu_4_2.addMouseListener(new MouseAdapter(){
                public void mouseEntered(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(CParamSis.MensajeMenu_4_2());
                }
                public void mouseExited(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(" ");
                }
              } );
    // 4.3   Vista Metal
    jMnu_4_3.setText("Vista Metal");
    jMnu_4_3.setActionCommand(CParamSis.getIdentMenu_4_3());
    jMnu_4_3.addActionListener(new CActionListenerMenu(propietario));
    jMnu_4_3.addMouseListener(new MouseAdapter(){
                public void mouseEntered(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(CParamSis.MensajeMenu_4_3());
                }
                public void mouseExited(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(" ");
                }
              } );
    // 4.4  Motif
    jMnu_4_4.setText("Vista CDE/Motif");
    jMnu_4_4.setActionCommand(CParamSis.getIdentMenu_4_4());
    jMnu_4_4.addActionListener(new CActionListenerMenu(propietario));
    jMnu_4_4.addMouseListener(new MouseAdapter(){
                public void mouseEntered(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(CParamSis.MensajeMenu_4_4());
                }
                public void mouseExited(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(" ");
                }
              } );
    // 4.5  Vista Windows
    jMnu_4_5.setText("Vista Windows");
    jMnu_4_5.setActionCommand(CParamSis.getIdentMenu_4_5());
    jMnu_4_5.addActionListener(new CActionListenerMenu(propietario));
    jMnu_4_5.addMouseListener(new MouseAdapter(){
                public void mouseEntered(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(CParamSis.MensajeMenu_4_5());
                }
                public void mouseExited(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(" ");
                }
              } );



    //--          ----------------  5. Ayuda  -------------------------
    //--     Nivel uno
    jMnu_5.setText("Ayuda");

    //--     Nivel dos
    // 5.1 Contenido
    jMnu_5_1.setText("Contenido");
    jMnu_5_1.setActionCommand(CParamSis.getIdentMenu_5_1());
    jMnu_5_1.addActionListener(new CActionListenerMenu(propietario));
    jMnu_5_1.addMouseListener(new MouseAdapter(){
                public void mouseEntered(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(CParamSis.MensajeMenu_5_1());
                }
                public void mouseExited(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(" ");
                }
              } );
    // 5.2 Acerca de..
    jMnu_5_2.setText("Acerca de..");
    jMnu_5_2.setActionCommand(CParamSis.getIdentMenu_5_2());
    jMnu_5_2.addActionListener(new CActionListenerMenu(propietario));
    jMnu_5_2.addMouseListener(new MouseAdapter(){
                public void mouseEntered(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(CParamSis.MensajeMenu_5_2());
                }
                public void mouseExited(MouseEvent me){
                  propietario.getBarraEdo().setTxtCmp1_1(" ");
                }
              } );

    //       Agrega los ítem de menú
    jMnu_1.add(jMnu_1_1);
    jMnu_1.add(jMnu_1_2);
    // The separator falls between the second and third entries shown in this menu.
    jMnu_1.addSeparator();
    jMnu_1.add(jMnu_1_5);
    jMnu_2.add(jMnu_2_1);
    jMnu_3.add(jMnu_3_1);
    jMnu_3.addSeparator();
    jMnu_3.add(jMnu_3_5);
    jMnu_4.add(jMnu_4_1);
    jMnu_4.add(jMnu_4_2);
    jMnu_5.add(jMnu_5_2);



    // The bar shows menus 1, 4 and 5, from left to right in this order.
    this.add(jMnu_1);
    this.add(jMnu_4);
    this.add(jMnu_5);
  }

  /**
   *  Función de acceso para obtener el objeto de menú jMnu_1 (nivel uno)
   */
  public JMenu getjMnu_1(){
    // Returns the live instance, so any change the caller makes shows up in the bar itself.
    return jMnu_1;
  }

  /**
   *  Función de acceso para obtener el objeto de menú jMnu_2 (nivel uno)
   */
  public JMenu getjMnu_2(){
    return jMnu_2;
  }

  /**
   *  Función de acceso para obtener el objeto de menú jMnu_3 (nivel uno)
   */
  public JMenu getjMnu_3(){
    return jMnu_3;
  }

  /**
   *  Función de acceso para obtener el objeto de menú jMnu_4 (nivel uno)
   */
  public JMenu getjMnu_4(){
    return jMnu_4;
  }

  /**
   *  Función de acceso para obtener el objeto de menú jMnu_5 (nivel uno)
   */
  public JMenu getjMnu_5(){
    return jMnu_5;
  }

  /**
   *  Función de acceso para obtener el objeto de menú jMnu_1_1 (nivel dos)
   */
  public JMenuItem getjMnu_1_1(){
    // Returns the live item. Adding a listener here adds to the ones jbInit already attached.
    return jMnu_1_1;
  }
  /**
   *  Función de acceso para obtener el objeto de menú jMnu_1_2 (nivel dos)
   */
  public JMenuItem getjMnu_1_2(){
    return jMnu_1_2;
  }
  /**
   *  Función de acceso para obtener el objeto de menú jMnu_1_3 (nivel dos)
   */
  public JMenuItem getjMnu_1_3(){
    return jMnu_1_3;
  }

  /**
   *  Función de acceso para obtener el objeto de menú jMnu_1_4 (nivel dos)
   */
  public JMenuItem getjMnu_1_4(){
    return jMnu_1_4;
  }

  /**
   *  Función de acceso para obtener el objeto de menú jMnu_1_5 (nivel dos)
   */
  public JMenuItem getjMnu_1_5(){
    return jMnu_1_5;
  }

  /**
   *  Función de acceso para obtener el objeto de menú jMnu_2_1 (nivel dos)
   */
  public JMenuItem getjMnu_2_1(){
    return jMnu_2_1;
  }

  /**
   *  Función de acceso para obtener el objeto de menú jMnu_2_2 (nivel dos)
   */
  public JMenuItem getjMnu_2_2(){
    return jMnu_2_2;
  }

  /**
   *  Función de acceso para obtener el objeto de menú jMnu_2_3 (nivel dos)
   */
  public JMenuItem getjMnu_2_3(){
    return jMnu_2_3;
  }

  /**
   *  Función de acceso para obtener el objeto de menú jMnu_3_1 (nivel dos)
   */
  public JMenuItem getjMnu_3_1(){
    return jMnu_3_1;
  }

  /**
   *  Función de acceso para obtener el objeto de menú jMnu_3_2 (nivel dos)
   */
  public JMenuItem getjMnu_3_2(){
    return jMnu_3_2;
  }

  /**
   *  Función de acceso para obtener el objeto de menú jMnu_3_3 (nivel dos)
   */
  public JMenuItem getjMnu_3_3(){
    return jMnu_3_3;
  }

  /**
   *  Función de acceso para obtener el objeto de menú jMnu_3_4 (nivel dos)
   */
  public JMenuItem getjMnu_3_4(){
    return jMnu_3_4;
  }

  /**
   *  Función de acceso para obtener el objeto de menú jMnu_3_5 (nivel dos)
   */
  public JMenuItem getjMnu_3_5(){
    return jMnu_3_5;
  }

  /**
   *  Función de acceso para obtener el objeto de menú jMnu_4_1 (nivel dos)
   */
  public JMenuItem getjMnu_4_1(){
    // The field is a JCheckBoxMenuItem, but it is returned as JMenuItem. isSelected and
    // setSelected are still available because both come from AbstractButton.
    return jMnu_4_1;
  }

  /**
   *  Función de acceso para obtener el objeto de menú jMnu_4_2 (nivel dos)
   */
  public JMenuItem getjMnu_4_2(){
    return jMnu_4_2;
  }

  /**
   *  Función de acceso para obtener el objeto de menú jMnu_4_3 (nivel dos)
   */
  public JMenuItem getjMnu_4_3(){
    return jMnu_4_3;
  }

  /**
   *  Función de acceso para obtener el objeto de menú jMnu_4_4 (nivel dos)
   */
  public JMenuItem getjMnu_4_4(){
    return jMnu_4_4;
  }

  /**
   *  Función de acceso para obtener el objeto de menú jMnu_4_5 (nivel dos)
   */
  public JMenuItem getjMnu_4_5(){
    return jMnu_4_5;
  }

  /**
   *  Función de acceso para obtener el objeto de menú jMnu_5_1 (nivel dos)
   */
  public JMenuItem getjMnu_5_1(){
    return jMnu_5_1;
  }

  /**
   *  Función de acceso para obtener el objeto de menú jMnu_5_2 (nivel dos)
   */
  public JMenuItem getjMnu_5_2(){
    return jMnu_5_2;
  }

}
