import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/**
 * <p>Título: CJDAcercaDe</p>
 * <p>Descripción: Presentación de la aplicación: título, versión y la página de presentación
 * de Validador.jar. Al iniciar se muestra sin marco mientras carga la ventana principal;
 * desde "Acerca de.." se muestra modal y se cierra con el botón.</p>
 */
public class CJDAcercaDe extends JDialog implements ActionListener {

  /**
   * Title and version are read from CParamSis when the dialog is built, so each instance shows the
   * values current at that moment.
   */
  private JLabel      JlblTitulo       = new JLabel(CParamSis.getTituloAplicacion(), SwingConstants.CENTER);
  private JLabel      JlblVersion      = new JLabel("Versión " + CParamSis.getVersionAplicacion(), SwingConstants.CENTER);
  private JEditorPane JedPresentacion  = new JEditorPane();
  private JButton     JbtoAceptar      = new JButton("Aceptar");

  public CJDAcercaDe(JFrame pPropietario, boolean pModal) {
    super(pPropietario, "Acerca de " + CParamSis.getTituloAplicacion(), pModal);
    inicializar(pModal);
  }

  private void inicializar(boolean pModal) {
    // Only the non-modal splash drops the frame. setUndecorated must run before the dialog is
    // first shown, so it stays first here.
    setUndecorated(!pModal);
    setResizable(false);
    setSize(440, 320);
    getContentPane().setLayout(new BorderLayout());

    JPanel JpTitulo = new JPanel(new GridLayout(2, 1));
    JpTitulo.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    JpTitulo.add(JlblTitulo);
    JpTitulo.add(JlblVersion);
    getContentPane().add(JpTitulo, BorderLayout.NORTH);

    // La página de presentación se lee del jar, como el escritorio de CMenu
    JedPresentacion.setEditable(false);
    try {
      // If setPage throws IOException, the pane shows a fixed HTML message instead of the jar
      // page.
      JedPresentacion.setPage(new URL("jar:file:" + CParamSis.getNombreJARAPLI() + "!/" + CParamSis.getImagenPrincipal()));
    } catch (IOException e) {
      JedPresentacion.setContentType("text/html");
      JedPresentacion.setText("<html>No se encuentra el archivo de presentación </html>");
    }
    getContentPane().add(new JScrollPane(JedPresentacion), BorderLayout.CENTER);

    // Only the modal form gets the Aceptar button. The splash has no control that closes it.
    if (pModal) {
      JPanel JpBotones = new JPanel();
      JbtoAceptar.addActionListener(this);
      JpBotones.add(JbtoAceptar);
      getContentPane().add(JpBotones, BorderLayout.SOUTH);
    }
    // Called after the size and content are set.
    CUtileriasGrales.centrarVentana(this);
  }

  public void actionPerformed(ActionEvent ev) {
    if (ev.getSource() == JbtoAceptar) {
      dispose();
    }
  }
}
