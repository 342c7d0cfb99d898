/*
 * Shows a small dialog with the application title and version, both read from CParamSis, in a
 * two-row grid above an Aceptar button. The constructor builds the layout through inicializar, and
 * pressing the button closes the dialog through actionPerformed.
 */
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * <p>Título: CJDCreditos</p>
 * <p>Descripción: Créditos de la aplicación (Ctrl+Shift+Alt+C en la ventana principal).</p>
 */
public class CJDCreditos extends JDialog implements ActionListener {

  private JButton JbtoAceptar = new JButton("Aceptar");

  /**
   * pModal only decides whether the dialog blocks its owner; the layout is the same either way.
   */
  public CJDCreditos(JFrame pPropietario, boolean pModal) {
    super(pPropietario, "Créditos", pModal);
    inicializar();
  }

  private void inicializar() {
    setResizable(false);
    setSize(400, 140);
    getContentPane().setLayout(new BorderLayout());

    JPanel JpTitulo = new JPanel(new GridLayout(2, 1));
    JpTitulo.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    JpTitulo.add(new JLabel(CParamSis.getTituloAplicacion(), SwingConstants.CENTER));
    JpTitulo.add(new JLabel("Versión " + CParamSis.getVersionAplicacion(), SwingConstants.CENTER));
    getContentPane().add(JpTitulo, BorderLayout.CENTER);

    JPanel JpBotones = new JPanel();
    JbtoAceptar.addActionListener(this);
    JpBotones.add(JbtoAceptar);
    getContentPane().add(JpBotones, BorderLayout.SOUTH);
    CUtileriasGrales.centrarVentana(this);
  }

  public void actionPerformed(ActionEvent ev) {
    // This listener is registered only on Aceptar, so the check matches each event it receives;
    // dispose releases the dialog rather than hiding it.
    if (ev.getSource() == JbtoAceptar) {
      dispose();
    }
  }
}
