import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URL;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * <p>Título: CJDAyuda</p>
 * <p>Descripción: Visor de la ayuda: un árbol con los temas y la página del tema
 * seleccionado, leída del jar de la ayuda.</p>
 * El contenido es un Vector de nodos; cada nodo es nombre, imagen (no se usa) y página,
 * seguidos opcionalmente de un Vector con sus nodos hijos.
 */
public class CJDAyuda extends JDialog implements TreeSelectionListener, ActionListener {

  private String      jar;
  private String      paginaNoEncontrada;
  private JTree       JtrTemas;
  private JEditorPane JedPagina   = new JEditorPane();
  private JButton     JbtoSalir   = new JButton("Salir");

  /** Nodo del árbol de temas */
  private static class Tema {
    private String nombre, pagina;
    private Tema(String pNombre, String pPagina) {
      nombre = pNombre;
      pagina = pPagina;
    }
    public String toString() {
      return nombre;
    }
  }

  /**
   * pContenido follows the layout in the class comment. pPaginaInicio is both the root node's page
   * and the first page shown.
   */
  public CJDAyuda(JFrame pPropietario, String pTitulo, String pJar, Vector pContenido, String pPaginaInicio, String pPaginaNoEncontrada) {
    super(pPropietario, pTitulo, true);
    jar = pJar;
    paginaNoEncontrada = pPaginaNoEncontrada;
    DefaultMutableTreeNode raiz = new DefaultMutableTreeNode(new Tema(pTitulo, pPaginaInicio));
    agregaTemas(raiz, pContenido);
    inicializar(raiz);
    muestraPagina(pPaginaInicio);
  }

  private void inicializar(DefaultMutableTreeNode pRaiz) {
    setSize(640, 480);
    getContentPane().setLayout(new BorderLayout());
    JtrTemas = new JTree(pRaiz);
    JtrTemas.addTreeSelectionListener(this);
    JedPagina.setEditable(false);
    getContentPane().add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(JtrTemas), new JScrollPane(JedPagina)), BorderLayout.CENTER);
    JPanel JpBotones = new JPanel();
    JbtoSalir.addActionListener(this);
    JpBotones.add(JbtoSalir);
    getContentPane().add(JpBotones, BorderLayout.SOUTH);
    CUtileriasGrales.centrarVentana(this);
  }

  // Agrega al padre los temas del Vector; un Vector que sigue a un tema son sus hijos
  private void agregaTemas(DefaultMutableTreeNode pPadre, Vector pDatos) {
    // ultimo is the last topic added at this level. A Vector that comes before any topic has no
    // owner, so its topics go under pPadre.
    DefaultMutableTreeNode ultimo = null;
    for (int i = 0; i < pDatos.size(); i++) {
      if (pDatos.elementAt(i) instanceof Vector) {
        agregaTemas(ultimo != null ? ultimo : pPadre, (Vector) pDatos.elementAt(i));
      } else {
        // A topic takes three slots: name at i, unused image at i+1, page at i+2. The i += 2 plus
        // the loop step moves to the next entry. For example, {"A", img, "a.html", {"B", img,
        // "b.html"}} makes B a child of A. A final topic missing its slots throws
        // ArrayIndexOutOfBoundsException.
        ultimo = new DefaultMutableTreeNode(new Tema((String) pDatos.elementAt(i), (String) pDatos.elementAt(i + 2)));
        pPadre.add(ultimo);
        i += 2;
      }
    }
  }

  // Muestra la página del jar; si no existe, la página de no encontrada
  private void muestraPagina(String pPagina) {
    // Falls back in two steps: first the not-found page from the same jar, then a fixed message
    // naming the missing page.
    try {
      JedPagina.setPage(pagina(pPagina));
    } catch (IOException e) {
      try {
        JedPagina.setPage(pagina(paginaNoEncontrada));
      } catch (IOException ee) {
        JedPagina.setContentType("text/html");
        JedPagina.setText("<html>No se encuentra la página: " + pPagina + "</html>");
      }
    }
  }

  // Dirección de la página en el jar; falla si no existe (setPage carga el html en otro hilo y no avisa)
  private URL pagina(String pPagina) throws IOException {
    URL url = new URL("jar:file:" + jar + "!/" + pPagina);
    // Opening and closing the stream makes a missing entry throw here, before setPage is reached.
    url.openStream().close();
    return url;
  }

  public void valueChanged(TreeSelectionEvent ev) {
    // Null when the selection is cleared, which then shows nothing new.
    DefaultMutableTreeNode nodo = (DefaultMutableTreeNode) JtrTemas.getLastSelectedPathComponent();
    if (nodo != null) {
      // Every node, including the root, holds a Tema, so the cast holds.
      muestraPagina(((Tema) nodo.getUserObject()).pagina);
    }
  }

  public void actionPerformed(ActionEvent ev) {
    if (ev.getSource() == JbtoSalir) {
      dispose();
    }
  }
}
