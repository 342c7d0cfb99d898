/*
 * Modal dialog that builds a file name from three numeric fields: institution key, fiscal year and
 * file sequence number. The fields are checked in that order on Aceptar, and the first failure
 * leaves the dialog open. Once all three pass, their texts are joined with no separator and the
 * dialog closes. Because the dialog is modal, showing it blocks the caller until Aceptar succeeds
 * or Cancelar is pressed. After that, getNombreArchivo returns the built name, or null if no
 * Aceptar succeeded.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/** Dialogo para armar el nombre del archivo con institucion, ejercicio y consecutivo
 */
public class CNomArchDat extends JDialog implements ActionListener
{
  private static final String versionHarvest = "drversion = @(#) DISN05075VIE : 0 : CNomArchDat.java";
 
  private JPanel JpInicio;
  private JPanel JpNomArchEncrip;
  private JPanel JpBotones;
  private JLabel JlblInstitucion = new JLabel(" Clave de la instituci\u00f3n: ");
  private JLabel JlblEjercicio = new JLabel(" Ejercicio: ");
  private JLabel JlblConsecutivo = new JLabel(" Consecutivo de archivos: ");
  private JCajaTexto JcjtxConsecutivo;
  private JCajaTexto JcjtxEjercicio;
  private JCajaTexto JcjtxInstitucion;
  
  private JButton JbtoAceptar;
  private JButton JbtoCancelar;
  private JFrame propietario;
  /**
   * Stays null unless all three fields validate, so null tells the caller the dialog was
   * cancelled.
   */
  private String NomArchivo = null;

  public CNomArchDat(JFrame pPropietario)
  {
    super(pPropietario,"Armado del nombre del archivo",true);
    propietario = pPropietario;
    Utilerias.setDEM(propietario);
    inicializar();
    
  }
  
  private void inicializar()
  {
    this.setResizable(false);
    this.setSize(300,122);
    // The title-bar close button does nothing, so the dialog can only be dismissed through Aceptar
    // or Cancelar.
    this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    this.getContentPane().setLayout(new BorderLayout());
    JpInicio = new JPanel();
    JpInicio.setBorder(BorderFactory.createEmptyBorder());
    // The two rows get equal height: the 3x2 label/field grid on top and the button row below.
    JpInicio.setLayout(new GridLayout(2,1));
     JpNomArchEncrip = new JPanel();
     JpNomArchEncrip.setBorder(BorderFactory.createEmptyBorder());
     JpNomArchEncrip.setLayout(new GridLayout(3,2));
       JcjtxInstitucion = new JCajaTexto(new Propiedades(Propiedades.COMPONENTE_CAJA_TEXTO,true,true,new Numerico(1L,99999L,Numerico.RELLENAR_CEROS_IZQUIERDA)));
       JcjtxEjercicio = new JCajaTexto(new Propiedades(Propiedades.COMPONENTE_CAJA_TEXTO,true,true,new Numerico(2004L,2006L,Numerico.RELLENAR_CEROS_NINGUNO)));
      JcjtxConsecutivo = new JCajaTexto(new Propiedades(Propiedades.COMPONENTE_CAJA_TEXTO,true,true,new Numerico(1L,999L,Numerico.RELLENAR_CEROS_IZQUIERDA)));
     JpNomArchEncrip.add(JlblInstitucion);
     JpNomArchEncrip.add(JcjtxInstitucion);
     JpNomArchEncrip.add(JlblEjercicio);
     JpNomArchEncrip.add(JcjtxEjercicio);
     JpNomArchEncrip.add(JlblConsecutivo);
     JpNomArchEncrip.add(JcjtxConsecutivo);
     JpBotones = new JPanel();
     JpBotones.setBorder(null);
     JpBotones.setLayout(new FlowLayout(FlowLayout.CENTER));
      JbtoAceptar = new JButton("Aceptar");
      JbtoAceptar.addActionListener(this);
      JbtoCancelar = new JButton("Cancelar");
      JbtoCancelar.addActionListener(this);
     JpBotones.add(JbtoAceptar);
     JpBotones.add(JbtoCancelar);
    JpInicio.add(JpNomArchEncrip,null);
    JpInicio.add(JpBotones,null);
    this.getContentPane().add(JpInicio,BorderLayout.NORTH);
    CUtileriasGrales.centrarVentana(this);  
  }
  
  public void actionPerformed(ActionEvent ev) 
  {
    if( ev.getSource() == JbtoAceptar )
    {
      // Each field gets its label text as a tooltip right before it is validated. The return stops
      // at the first field that fails, which keeps the dialog open and leaves NomArchivo
      // unchanged.
      JcjtxInstitucion.setToolTipText(JlblInstitucion.getText());
      if( !JcjtxInstitucion.validarCampo() )
        return;
        
      JcjtxEjercicio.setToolTipText(JlblEjercicio.getText());
      if( !JcjtxEjercicio.validarCampo() )
        return;
        
      JcjtxConsecutivo.setToolTipText(JlblConsecutivo.getText());
      if( !JcjtxConsecutivo.validarCampo() )
        return;
      // The texts are joined in institution, year, sequence order with no separator. For example,
      // the fields 00012, 2005 and 007 give 000122005007.
      NomArchivo = JcjtxInstitucion.getText() + JcjtxEjercicio.getText() + JcjtxConsecutivo.getText();
      // Disposing closes the modal dialog and releases the caller that showed it.
      dispose();
    }
    else if( ev.getSource() == JbtoCancelar )
       dispose();
  }
    
  /**
   * Returns null if the dialog was cancelled or Aceptar never passed validation.
   */
  public String getNombreArchivo()
  {
    return NomArchivo;
  }
  
}
