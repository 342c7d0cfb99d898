/*
 * Opens a resizable dialog that shows the contents of the file named by the given path and name,
 * loaded as a "file:" URL into a read-only JEditorPane. The owner window shows a wait cursor from
 * the start of construction until jbInit finishes laying out the dialog. If the URL cannot be
 * built or read, the pane shows an error text that includes the location instead. The Salir button
 * closes and disposes of the dialog.
 */
import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.SwingConstants;

public class Muestra_Errores extends JDialog {

	private static final String versionHarvest="drversion = @(#) DISP05213VIE : 1 : Muestra_Errores.java";

	private CMenu propietario;

	private String psRuta, psNombre;

	private JButton jBtnSalir = new JButton();

	private JPanel PanelBoton = new JPanel();

	private JPanel PanelEditor = new JPanel();

	public Muestra_Errores(CMenu pPropietario, String Ruta, String Nombre,
			boolean modal) {
		super(pPropietario, modal);
		propietario = pPropietario;
		psRuta = Ruta;
		psNombre = Nombre;
		propietario.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		jbInit();
	}

	private void jbInit() {
		// The null layout is replaced by a BorderLayout further down, before any component is
		// added to the content pane.
		getContentPane().setLayout(null);
		setTitle(psRuta+psNombre);
		setResizable(true);
		setBounds(new Rectangle(0, 0, 500, 500));
		// The window is centered here, at its fixed 500x500 size.
		Utilerias.centrarVentana(this);

		JEditorPane editorPane = createEditorPane();

		JScrollPane editorScrollPane = new JScrollPane();

		JViewport vi = editorScrollPane.getViewport();

		editorScrollPane
				.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		
		vi.add(editorPane);
		// The pane is given a width wider than the window, so with the horizontal bar always shown
		// it can scroll sideways.
		editorPane.setSize(new Dimension(1000, 500));

		PanelEditor.setLayout(new GridLayout(1, 1));
		PanelEditor.add(editorScrollPane);
		jBtnSalir.setText("Salir");
		jBtnSalir.setBounds(new Rectangle(490, 450, 75, 70));
		jBtnSalir.setMnemonic('S');
		jBtnSalir.setHorizontalTextPosition(SwingConstants.CENTER);
		jBtnSalir.setVerticalTextPosition(SwingConstants.BOTTOM);
		jBtnSalir.addActionListener(new EvtBtns());
		PanelBoton.add(jBtnSalir);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(PanelEditor, BorderLayout.CENTER);
		getContentPane().add(PanelBoton, BorderLayout.SOUTH);
		propietario.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	/** 
	 * Crea el panel de solo lectura que muestra el archivo de errores. 
	 */ 
private JEditorPane createEditorPane() { 
	JEditorPane editorPane = new JEditorPane(); 
	editorPane.setEditable(false); 
	editorPane.setAlignmentX(JComponent.LEFT_ALIGNMENT); 
	// s starts as null so the error text can still be built if the failure comes before it is
	// assigned.
	String s = null; 
	try { 
		// The path and name are joined as given, so Ruta is expected to end with its own
		// separator.
		s = "file:"+psRuta+psNombre; 
		URL helpURL = new URL(s); 
		displayURL(helpURL, editorPane); 
	} catch (Exception e) { 
		editorPane.setText("No se puede mostrar el archivo de errores: "+s); 
	} 
	return editorPane; 
     } 
	/** 
	 * Carga en el panel el contenido de la URL indicada. 
	 */ 
private void displayURL(URL url, JEditorPane editorPane) { 
	try { 
		// setPage loads the URL's content into the pane; a read failure replaces it with the error
		// text.
		editorPane.setPage(url); 
	} catch (IOException e) { 
		editorPane.setText("No se puede mostrar el archivo de errores: "+url); 
	} 
     } 

	class EvtBtns implements ActionListener {
		public void actionPerformed(ActionEvent ev) {
			if (ev.getSource() == jBtnSalir) {
				cancel();
			}
		}
	}

	private void cancel() {
		this.dispose();
	}

}
