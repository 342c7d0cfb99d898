/*
 * Builds a non-floatable horizontal toolbar of twelve JButtons for the CMenu owner passed to the
 * constructor, with all setup done once in jbInit. Each button gets an icon from the application
 * jar when CMJar reports the file present, otherwise fallback text, plus an action command and a
 * CActionListenerMenu tied to the owner. Hovering writes a CParamSis message into the owner's
 * status bar through getBarraEdo().setTxtCmp1_1 and swaps the button border; leaving clears that
 * text to a single space and restores the resting border. The buttons sit in package-visible
 * fields and are also returned by getters, so other code can reach them after construction.
 */
import java.awt.FlowLayout;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

/**
 * Because it extends JToolBar, an instance is itself the component the owner places, and every
 * child it builds hangs under jPanMenu_0.
 */
public class CMenuBotones extends JToolBar {

	// Harvest
	private static final String versionHarvest = "drversion = @(#) DISN05075VIE : 0 : CMenuBotones.java";

	// Propietario
	CMenu propietario;

        /**
         * Package-visible as well as exposed by getters; each is null until jbInit assigns it, and
         * that happens inside the constructor, so no code outside the constructor sees a null
         * button.
         */
        JButton jBtn_1, jBtn_2, jBtn_3, jBtn_4, jBtn_5, jBtn_6, jBtn_7, jBtn_8, jBtn_9, jBtn_10, jBtn_11, jBtn_12;

        /**
         * Left-aligned FlowLayout panels: jPanMenu_0 is the only container added to the toolbar,
         * and jPanMenu_1 to jPanMenu_3 are nested inside it, so the order in which they are added
         * sets their left-to-right position.
         */
        private JPanel jPanMenu_0 = new JPanel();
        private JPanel jPanMenu_1 = new JPanel();
        private JPanel jPanMenu_2 = new JPanel();
        private JPanel jPanMenu_3 = new JPanel();


    // Constructor
    public CMenuBotones(CMenu pPropietario) {
      super();
      // propietario must be assigned before jbInit runs, because jbInit passes its current value
      // to every CActionListenerMenu; swapping these lines would build every action listener with
      // a null owner.
      propietario = pPropietario;
      jbInit();
    }

    /**
     * Repeats one recipe per button: create it, choose icon or text, set action command and
     * listener, give it a 4-pixel empty border with no focus painting, then attach a hover
     * listener. Names follow group and position, e.g. jBtn_10 is the third button of group 3, so
     * it uses getIcono10, getIdentMenu_3_3 and MensajeMenu_3_3.
     */
    private void jbInit() {

        this.setOrientation(SwingConstants.HORIZONTAL);
        // Not floatable, so the bar cannot be dragged out of its container; the raised bevel
        // frames the whole bar.
        this.setFloatable(false);
        this.setBorder(BorderFactory.createRaisedBevelBorder());

        //Grupo de botones 1
        jPanMenu_0.setLayout(new FlowLayout(FlowLayout.LEFT));
        jPanMenu_0.setBorder(null);

        jPanMenu_1.setLayout(new FlowLayout(FlowLayout.LEFT));
        jPanMenu_2.setLayout(new FlowLayout(FlowLayout.LEFT));
        jPanMenu_3.setLayout(new FlowLayout(FlowLayout.LEFT));

        jBtn_1 = new JButton();

                // The jar is checked before getResource so a missing image falls back to the
                // getSinIcono() text instead of building an ImageIcon from a resource that is not
                // there; every button repeats this check with its own icon getter.
                if(new CMJar().existeArchivo(CParamSis.getIcono1(),CParamSis.getNombreJARAPLI()))
                    jBtn_1.setIcon(new ImageIcon(CMenuBotones.class.getResource(CParamSis.getIcono1())));
                else
                    jBtn_1.setText(CParamSis.getSinIcono());

        // The action command is the per-button value carried in each ActionEvent; every button
        // gets its own CActionListenerMenu instance, all built from the same owner.
        jBtn_1.setActionCommand(CParamSis.getIdentMenu_1_1());
        jBtn_1.addActionListener(new CActionListenerMenu(propietario));
        // This 4-pixel empty border is the resting state that mouseExited restores; its total
        // width matches the hover border so the button does not change size.
        jBtn_1.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        jBtn_1.setFocusPainted(false);

        jBtn_2 = new JButton();
                 if(new CMJar().existeArchivo(CParamSis.getIcono2(),CParamSis.getNombreJARAPLI()))
                    jBtn_2.setIcon(new ImageIcon(CMenuBotones.class.getResource(CParamSis.getIcono2())));
                else
                    jBtn_2.setText(CParamSis.getSinIcono());

        jBtn_2.setActionCommand(CParamSis.getIdentMenu_1_2());
        jBtn_2.addActionListener(new CActionListenerMenu(propietario));
        jBtn_2.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        jBtn_2.setFocusPainted(false);

        jBtn_3 = new JButton();
                if(new CMJar().existeArchivo(CParamSis.getIcono3(),CParamSis.getNombreJARAPLI()))
                    jBtn_3.setIcon(new ImageIcon(CMenuBotones.class.getResource(CParamSis.getIcono3())));
                else
                    jBtn_3.setText(CParamSis.getSinIcono());

        jBtn_3.setActionCommand(CParamSis.getIdentMenu_1_3());
        jBtn_3.addActionListener(new CActionListenerMenu(propietario));
        jBtn_3.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        jBtn_3.setFocusPainted(false);

        jBtn_4 = new JButton();
                if(new CMJar().existeArchivo(CParamSis.getIcono4(),CParamSis.getNombreJARAPLI()))
                    jBtn_4.setIcon(new ImageIcon(CMenuBotones.class.getResource(CParamSis.getIcono4())));
                else
                    jBtn_4.setText(CParamSis.getSinIcono());

        jBtn_4.setActionCommand(CParamSis.getIdentMenu_1_4());
        jBtn_4.addActionListener(new CActionListenerMenu(propietario));
        jBtn_4.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        jBtn_4.setFocusPainted(false);


        // The hover handlers reach the status bar through propietario.getBarraEdo() at event time,
        // so the owner's status bar must exist by the first hover. On entry the message is shown
        // even for a disabled button, but the raised border is applied only when the button is
        // enabled.
        jBtn_1.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseEntered(MouseEvent me) {
                  propietario.getBarraEdo().setTxtCmp1_1(CParamSis.MensajeMenu_1_1());

                  // A raised bevel border takes 2 pixels per side and the inner empty border adds
                  // 2 more, giving 4 per side, the same as the resting empty border, so the icon
                  // stays in place while hovered.
                  if(jBtn_1.isEnabled())
                        jBtn_1.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createRaisedBevelBorder(),BorderFactory.createEmptyBorder(2, 2, 2, 2)));
              }

        public void mouseExited(MouseEvent me) {
                  // The status text is reset to a single space rather than an empty string, and
                  // the border is restored without checking isEnabled, so a button disabled while
                  // hovered still returns to its resting look.
                  propietario.getBarraEdo().setTxtCmp1_1(" ");              
                  jBtn_1.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
              }
        });


        // Same pattern as jBtn_1 with MensajeMenu_1_2; every hover listener writes to the same
        // status field setTxtCmp1_1, so the most recently entered button's message replaces the
        // previous one.
        jBtn_2.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseEntered(MouseEvent me) {
                  propietario.getBarraEdo().setTxtCmp1_1(CParamSis.MensajeMenu_1_2());

                  if(jBtn_2.isEnabled())
                         jBtn_2.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createRaisedBevelBorder(),BorderFactory.createEmptyBorder(2, 2, 2, 2)));
              }

        public void mouseExited(MouseEvent me) {
                  propietario.getBarraEdo().setTxtCmp1_1(" ");
                  jBtn_2.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
              }
        });

        // Third button of group 1, paired with MensajeMenu_1_3 and getIdentMenu_1_3.
        jBtn_3.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseEntered(MouseEvent me) {
                  propietario.getBarraEdo().setTxtCmp1_1(CParamSis.MensajeMenu_1_3());

                  if(jBtn_3.isEnabled())
                         jBtn_3.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createRaisedBevelBorder(),BorderFactory.createEmptyBorder(2, 2, 2, 2)));
              }

        public void mouseExited(MouseEvent me) {
                  propietario.getBarraEdo().setTxtCmp1_1(" ");
                  jBtn_3.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));

              }
        });


        // Fourth and last button of group 1, paired with MensajeMenu_1_4 and getIdentMenu_1_4.
        jBtn_4.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseEntered(MouseEvent me) {
                  propietario.getBarraEdo().setTxtCmp1_1(CParamSis.MensajeMenu_1_4());

                  if(jBtn_4.isEnabled())
                         jBtn_4.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createRaisedBevelBorder(),BorderFactory.createEmptyBorder(2, 2, 2, 2)));
              }

        public void mouseExited(MouseEvent me) {
                        propietario.getBarraEdo().setTxtCmp1_1(" ");
                  jBtn_4.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));

              }
        });




        // jPanMenu_1 is added to jPanMenu_0 first, which makes it the leftmost nested panel.
        jPanMenu_1.add(jBtn_1);
        jPanMenu_1.add(jBtn_2);
        jPanMenu_0.add(jPanMenu_1);


        //Grupo de botones 2
        jBtn_5 = new JButton();
                if(new CMJar().existeArchivo(CParamSis.getIcono5(),CParamSis.getNombreJARAPLI()))
                    jBtn_5.setIcon(new ImageIcon(CMenuBotones.class.getResource(CParamSis.getIcono5())));
                else
                    jBtn_5.setText(CParamSis.getSinIcono());

        // Group 2 numbering restarts at 1: jBtn_5 to jBtn_7 map to getIdentMenu_2_1 to
        // getIdentMenu_2_3, while the icon getters keep the running number 5 to 7.
        jBtn_5.setActionCommand(CParamSis.getIdentMenu_2_1());
        jBtn_5.addActionListener(new CActionListenerMenu(propietario));
        jBtn_5.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        jBtn_5.setFocusPainted(false);

        jBtn_6 = new JButton();
                 if(new CMJar().existeArchivo(CParamSis.getIcono6(),CParamSis.getNombreJARAPLI()))
                    jBtn_6.setIcon(new ImageIcon(CMenuBotones.class.getResource(CParamSis.getIcono6())));
                else
                    jBtn_6.setText(CParamSis.getSinIcono());

        jBtn_6.setActionCommand(CParamSis.getIdentMenu_2_2());
        jBtn_6.addActionListener(new CActionListenerMenu(propietario));
        jBtn_6.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        jBtn_6.setFocusPainted(false);


        jBtn_7 = new JButton();
                  if(new CMJar().existeArchivo(CParamSis.getIcono7(),CParamSis.getNombreJARAPLI()))
                    jBtn_7.setIcon(new ImageIcon(CMenuBotones.class.getResource(CParamSis.getIcono7())));
                else
                    jBtn_7.setText(CParamSis.getSinIcono());

        jBtn_7.setActionCommand(CParamSis.getIdentMenu_2_3());
        jBtn_7.addActionListener(new CActionListenerMenu(propietario));
        jBtn_7.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        jBtn_7.setFocusPainted(false);





        // Hover handling for group 2 follows the group 1 pattern, with MensajeMenu_2_1 to
        // MensajeMenu_2_3 for jBtn_5 to jBtn_7.
        jBtn_5.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseEntered(MouseEvent me) {
                  propietario.getBarraEdo().setTxtCmp1_1(CParamSis.MensajeMenu_2_1());

                  if(jBtn_5.isEnabled())
                        jBtn_5.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createRaisedBevelBorder(),BorderFactory.createEmptyBorder(2, 2, 2, 2)));
              }

        public void mouseExited(MouseEvent me) {
                  propietario.getBarraEdo().setTxtCmp1_1(" ");
                  jBtn_5.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
              }
        });


        jBtn_6.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseEntered(MouseEvent me) {
                  propietario.getBarraEdo().setTxtCmp1_1(CParamSis.MensajeMenu_2_2());

                  if(jBtn_6.isEnabled())
                         jBtn_6.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createRaisedBevelBorder(),BorderFactory.createEmptyBorder(2, 2, 2, 2)));
              }

        public void mouseExited(MouseEvent me) {
                  propietario.getBarraEdo().setTxtCmp1_1(" ");
                  jBtn_6.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
              }
        });


        jBtn_7.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseEntered(MouseEvent me) {
                  propietario.getBarraEdo().setTxtCmp1_1(CParamSis.MensajeMenu_2_3());

                  if(jBtn_7.isEnabled())
                         jBtn_7.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createRaisedBevelBorder(),BorderFactory.createEmptyBorder(2, 2, 2, 2)));
              }

        public void mouseExited(MouseEvent me) {
                  propietario.getBarraEdo().setTxtCmp1_1(" ");                
                  jBtn_7.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
              }
        });




        // jPanMenu_2 is added after jPanMenu_1, so it sits to its right inside jPanMenu_0.
        jPanMenu_0.add(jPanMenu_2);


        //Grupo de botones 3
        jBtn_8 = new JButton();
                if(new CMJar().existeArchivo(CParamSis.getIcono8(),CParamSis.getNombreJARAPLI()))
                    jBtn_8.setIcon(new ImageIcon(CMenuBotones.class.getResource(CParamSis.getIcono8())));
                else
                    jBtn_8.setText(CParamSis.getSinIcono());

        // Group 3 runs from jBtn_8 to jBtn_12, mapped to getIdentMenu_3_1 to getIdentMenu_3_5 and
        // to icons 8 to 12.
        jBtn_8.setActionCommand(CParamSis.getIdentMenu_3_1());
        jBtn_8.addActionListener(new CActionListenerMenu(propietario));
        jBtn_8.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        jBtn_8.setFocusPainted(false);

        jBtn_9 = new JButton();
                if(new CMJar().existeArchivo(CParamSis.getIcono9(),CParamSis.getNombreJARAPLI()))
                    jBtn_9.setIcon(new ImageIcon(CMenuBotones.class.getResource(CParamSis.getIcono9())));
                else
                    jBtn_9.setText(CParamSis.getSinIcono());

        jBtn_9.setActionCommand(CParamSis.getIdentMenu_3_2());
        jBtn_9.addActionListener(new CActionListenerMenu(propietario));
        jBtn_9.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        jBtn_9.setFocusPainted(false);






        jBtn_10 = new JButton();
                  if(new CMJar().existeArchivo(CParamSis.getIcono10(),CParamSis.getNombreJARAPLI()))
                    jBtn_10.setIcon(new ImageIcon(CMenuBotones.class.getResource(CParamSis.getIcono10())));
                else
                    jBtn_10.setText(CParamSis.getSinIcono());

        jBtn_10.setActionCommand(CParamSis.getIdentMenu_3_3());
        jBtn_10.addActionListener(new CActionListenerMenu(propietario));
        jBtn_10.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        jBtn_10.setFocusPainted(false);





        jBtn_11 = new JButton();
                  if(new CMJar().existeArchivo(CParamSis.getIcono11(),CParamSis.getNombreJARAPLI()))
                    jBtn_11.setIcon(new ImageIcon(CMenuBotones.class.getResource(CParamSis.getIcono11())));
                else
                    jBtn_11.setText(CParamSis.getSinIcono());

        jBtn_11.setActionCommand(CParamSis.getIdentMenu_3_4());
        jBtn_11.addActionListener(new CActionListenerMenu(propietario));
        jBtn_11.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        jBtn_11.setFocusPainted(false);

        jBtn_12 = new JButton();
                  if(new CMJar().existeArchivo(CParamSis.getIcono12(),CParamSis.getNombreJARAPLI()))
                    jBtn_12.setIcon(new ImageIcon(CMenuBotones.class.getResource(CParamSis.getIcono12())));
                else
                    jBtn_12.setText(CParamSis.getSinIcono());

        jBtn_12.setActionCommand(CParamSis.getIdentMenu_3_5());
        jBtn_12.addActionListener(new CActionListenerMenu(propietario));
        jBtn_12.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        jBtn_12.setFocusPainted(false);





        // jBtn_8 uses the inline hover pattern with MensajeMenu_3_1.
        jBtn_8.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseEntered(MouseEvent me) {
                  propietario.getBarraEdo().setTxtCmp1_1(CParamSis.MensajeMenu_3_1());

                  if(jBtn_8.isEnabled())
                         jBtn_8.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createRaisedBevelBorder(),BorderFactory.createEmptyBorder(2, 2, 2, 2)));
              }

        public void mouseExited(MouseEvent me) {
                  propietario.getBarraEdo().setTxtCmp1_1(" ");                
                  jBtn_8.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
              }
        });


        // jBtn_9 alone gets CMouseAdapterBoton9, which receives this toolbar rather than the
        // owner, so its hover behaviour is defined in that class and not by the inline pattern
        // used for the other buttons.
        jBtn_9.addMouseListener(new CMouseAdapterBoton9(this));

        // Inline hover handling resumes for jBtn_10 to jBtn_12 with MensajeMenu_3_3 to
        // MensajeMenu_3_5.
        jBtn_10.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseEntered(MouseEvent me) {
                  propietario.getBarraEdo().setTxtCmp1_1(CParamSis.MensajeMenu_3_3());

                  if(jBtn_10.isEnabled())
                         jBtn_10.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createRaisedBevelBorder(),BorderFactory.createEmptyBorder(2, 2, 2, 2)));
              }

        public void mouseExited(MouseEvent me) {
                  propietario.getBarraEdo().setTxtCmp1_1(" ");                
                  jBtn_10.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
              }
        });

        jBtn_11.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseEntered(MouseEvent me) {
                  propietario.getBarraEdo().setTxtCmp1_1(CParamSis.MensajeMenu_3_4());

                  if(jBtn_11.isEnabled())
                        jBtn_11.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createRaisedBevelBorder(),BorderFactory.createEmptyBorder(2, 2, 2, 2)));
              }

        public void mouseExited(MouseEvent me) {
                  propietario.getBarraEdo().setTxtCmp1_1(" ");               
                  jBtn_11.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
              }
        });

        jBtn_12.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseEntered(MouseEvent me) {
                  propietario.getBarraEdo().setTxtCmp1_1(CParamSis.MensajeMenu_3_5());

                  if(jBtn_12.isEnabled())
                         jBtn_12.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createRaisedBevelBorder(),BorderFactory.createEmptyBorder(2, 2, 2, 2)));
              }

        public void mouseExited(MouseEvent me) {
                  propietario.getBarraEdo().setTxtCmp1_1(" ");                
                  jBtn_12.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
              }
        });




        // jPanMenu_3 is added last, so it sits rightmost inside jPanMenu_0.
        jPanMenu_0.add(jPanMenu_3);


        // The toolbar holds only jPanMenu_0, so layout inside it is driven by the nested
        // left-aligned FlowLayouts rather than by the toolbar itself.
        this.add(jPanMenu_0);



    }

    /**
     * Each getter returns the live button instance, not a copy, so a caller's changes such as
     * setEnabled act directly on the toolbar button and on the isEnabled check its hover listener
     * makes.
     */
    public JButton getBtn_1()
    {
        return jBtn_1;
    }

    public JButton getBtn_2()
    {
        return jBtn_2;
    }

    public JButton getBtn_3()
    {
        return jBtn_3;
    }

    public JButton getBtn_4()
    {
        return jBtn_4;
    }

    public JButton getBtn_5()
    {
        return jBtn_5;
    }

    public JButton getBtn_6()
    {
        return jBtn_6;
    }

    public JButton getBtn_7()
    {
        return jBtn_7;
    }

    public JButton getBtn_8()
    {
        return jBtn_8;
    }

    public JButton getBtn_9()
    {
        return jBtn_9;
    }

    public JButton getBtn_10()
    {
        return jBtn_10;
    }

    public JButton getBtn_11()
    {
        return jBtn_11;
    }

    public JButton getBtn_12()
    {
        return jBtn_12;
    }

}
