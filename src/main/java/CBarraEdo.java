/*
 * Status bar for CMenu: a raised-bevel panel with one left-aligned label whose text the owner
 * replaces through setTxtCmp1_1.
 */
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * <p>Título: CBarraEdo</p> * <p>Descripción: Barra de estado.</p>
 */

public class CBarraEdo extends JPanel {

  private static final String versionHarvest = "drversion = @(#) DISN05075VIE : 0 : CBarraEdo.java";
  private FlowLayout flowLayout = new FlowLayout(FlowLayout.LEFT,5,5);
  private JLabel jL_1_1 = new JLabel();

  private CMenu propietario; // Objeto contenedor de la Barra de Estado.

  public CBarraEdo( CMenu pPropietario ) {
    propietario=pPropietario;
    jbInit();
  }

  private void jbInit() {
    this.setLayout(flowLayout);
    this.setBorder(BorderFactory.createRaisedBevelBorder());
    jL_1_1.setHorizontalAlignment(SwingConstants.LEFT);
    // A single space instead of empty text keeps the label's preferred height, so the bar does not
    // collapse before the first message.
    jL_1_1.setText(" ");
    this.add(jL_1_1, null);
  }

  public void setTxtCmp1_1(String pvalor){
    this.jL_1_1.setText(pvalor);
  }
}
