/*
 * Text field whose keystrokes, pastes, focus changes and validation are governed by a Propiedades
 * object. In processKeyEvent, the key press decides which character to accept and stores it in
 * caracter. The typed event then substitutes that character, and the release marks the field
 * changed and resets caracter. Numeric fields lose their leading zeros on focus gain and are
 * reformatted on focus loss. setText and getValorPropiedad carry the visible, enabled, editable
 * and required states as bits next to the text.
 */
import java.awt.Color;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

public class JCajaTexto extends JTextField implements IComponente,ClipboardOwner
{
   private static final String versionHarvest ="drversion = @(#) DISN08073VIE : 1 : JCajaTexto.java";
   private Propiedades propiedades;
   /**
    * Character accepted on the last key press, shared by the pressed, typed and released events of
    * one key. While it is '\0', those events are not passed to the superclass, so the key has no
    * effect.
    */
   private char caracter ='\0';
   /**
    * Set during a paste. contenidoClipboard keeps the user's original clipboard text until the key
    * release puts it back.
    */
   private boolean pegar =false;
   private String contenidoClipboard;
   /**
    * When false, processFocusEvent ignores focus events entirely, including the superclass
    * handling.
    */
   private boolean ejecutar = true;

   public JCajaTexto(Propiedades pPropiedades)
   {
      // Must be assigned before any setText call, because the overridden setText reads
      // propiedades. In modo 0 the clave is shown as the text.
      propiedades =pPropiedades;
      if (Utilerias.getModo()==0)
         setText(propiedades.getClave());
      if (pPropiedades.getDescripcion().length()>0)
         setToolTipText(pPropiedades.getDescripcion());
      setHorizontalAlignment(propiedades.getAlineacion());
   }

   public void setPropiedades(Propiedades pPropiedades)
   {
      propiedades =pPropiedades;
   }

   public Propiedades getPropiedades()
   {
      return propiedades;
   }

   public void setClipboard(String pCadena)
   {
      // A null string leaves the clipboard unchanged. The field registers itself as owner, and
      // lostOwnership does nothing.
      if (pCadena!=null)
      {
         Clipboard clipboard =getToolkit().getSystemClipboard();
         StringSelection contents =new StringSelection(pCadena);
         clipboard.setContents(contents,this);
      }
   }

   public String getClipboard()
   {
      String cadena ="";
      Clipboard clipboard =getToolkit().getSystemClipboard();
      Transferable content =clipboard.getContents(this);
      // Returns "" when the clipboard is empty or holds no string; any failure of getTransferData
      // is swallowed and "" is returned.
      if (content!=null)
      {
         try
         {
            cadena =(String)content.getTransferData(DataFlavor.stringFlavor);
         } catch (Exception e)
      {
      }
      }
      return cadena;
   }

   @Override
   public void lostOwnership(Clipboard clipboard,Transferable contents)
   {
   }

   @Override
   protected void processKeyEvent(KeyEvent ke)
   {
      if (ke.getID()==KeyEvent.KEY_PRESSED)
      {
         int tipoCaracter=Character.getType(ke.getKeyChar());
         // Control and unassigned characters skip validarCaracter and fall through to the key-code
         // checks below.
         if (tipoCaracter!=Character.CONTROL&&tipoCaracter!=Character.UNASSIGNED)
         {
            if (propiedades.getTipo()==2)
            {
               // El signo negativo solo se acepta cuando el numero admite valores menores a cero
               if (propiedades.getNumerico().getValorMinimo()<0&&Math.min(getCaret().getDot(),getCaret().getMark())==0)
               {
                  // The minus sign is allowed only for this one call and only when the selection
                  // starts at position 0. especiales is then reset to empty.
                  int desplazamiento=getCaret().getDot()-getCaret().getMark();
                  propiedades.setEspeciales("-");
                  // The length passed is what the text would be after the selection is replaced: 5
                  // characters with 2 selected gives 3.
                  caracter=propiedades.validarCaracter(ke.getKeyChar(),getText().length()-Math.abs(desplazamiento));
                  propiedades.setEspeciales("");
               }
               else
                  caracter=propiedades.validarCaracter(ke.getKeyChar(),
                     getText().length()-Math.abs(getCaret().getDot()-getCaret().getMark()));
            }
            else
               caracter=propiedades.validarCaracter(ke.getKeyChar(),
                  getText().length()-Math.abs(getCaret().getDot()-getCaret().getMark()));
         }
         else if (ke.getKeyCode()==KeyEvent.VK_BACK_SPACE||ke.getKeyCode()==KeyEvent.VK_DELETE)
         {
            propiedades.setCambio(true);
            // For type 7, delete and backspace are consumed so the text cannot be erased by key.
            if (propiedades.getTipo()==7)
            {
               ke.consume();
               return;
            }
            else
               caracter=ke.getKeyChar();
         }
         else if ((ke.isControlDown() && ke.getKeyCode() == KeyEvent.VK_V)
            || (ke.isShiftDown() && ke.getKeyCode() == KeyEvent.VK_INSERT))
         {
            if (propiedades.getPegar())
            {
               // Se pega el contenido filtrado; el original se restaura al soltar la tecla
               propiedades.setCambio(true);
               pegar=true;
               contenidoClipboard=getClipboard();
               // The standard paste that follows reads this filtered text; the original is
               // restored on release.
               setClipboard(propiedades.filtrarCadena(contenidoClipboard));
            }
            else
            {
               ke.consume();
               return;
            }
         }
         else if (ke.getKeyCode()==KeyEvent.VK_F1)
         {
            if (propiedades.getAyudaEnLinea().length()==0)
               Toolkit.getDefaultToolkit().beep();
            else
            {
               Utilerias.setMensajeActivo(true);
               Utilerias.setMensajeActivo(false);
            }
         }
         else
            caracter=ke.getKeyChar();
      }
      // The whole chain below runs only when caracter is not '\0'.
      if (caracter!='\0')
         if (ke.getID()==KeyEvent.KEY_PRESSED)
            super.processKeyEvent(ke);
         else if (ke.getID()==KeyEvent.KEY_TYPED)
         {
            // The typed event carries the character returned by validarCaracter, so any change it
            // makes is what gets inserted.
            ke.setKeyChar(caracter);
            super.processKeyEvent(ke);
         }
         else if (ke.getID()==KeyEvent.KEY_RELEASED)
         {
            int tipoCaracter=Character.getType(ke.getKeyChar());
            if (tipoCaracter!=Character.CONTROL&&tipoCaracter!=Character.UNASSIGNED)
               propiedades.setCambio(true);
            super.processKeyEvent(ke);
            if (pegar)
            {
               pegar=false;
               setClipboard(contenidoClipboard);
               // A filtered paste can exceed the limit, so the text is cut to getLongitudMaxima
               // after the original clipboard text is restored.
               if (getText().length()>propiedades.getLongitudMaxima())
                  setText(getText().substring(0,propiedades.getLongitudMaxima()));
            }
            // Reset so that the next key starts with nothing accepted.
            caracter='\0';
         }
   }

   @Override
   protected void processFocusEvent(FocusEvent fe)
   {
      if (ejecutar)
      {
         // Formatting applies only in modo 1 or when the field has no clave.
         if (Utilerias.getModo()==1||propiedades.getClave().length()==0)
         {
            if (fe.getID()==FocusEvent.FOCUS_GAINED)
            {
               if (propiedades.getTipo()==2)
                  if (getText().length()>0)
                     if (propiedades.getNumerico().getRellenarCeros()!=2)
                        setText(Long.toString(Long.parseLong(getText())));
            }
            else  if (fe.getID()==FocusEvent.FOCUS_LOST)
            {
               if (propiedades.getTipo()==2)
                  if (getText().length()>0)
                  {
                     // Mode 1 pads on the left to the maximum length: "42" with length 5 gives
                     // "00042". Mode 2 pads on the right, giving "42000". Any other mode strips
                     // leading zeros.
                     if (propiedades.getNumerico().getRellenarCeros()==1)
                        setText(Utilerias.rellenarConCaracterIzquierda(
                           getText(),propiedades.getLongitudMaxima(),'0'));
                     else if (propiedades.getNumerico().getRellenarCeros()==2)
                        setText(Utilerias.rellenarConCaracterDerecha(
                           getText(),propiedades.getLongitudMaxima(),'0'));
                     else setText(Long.toString(Long.parseLong(getText())));
                  }
            }
         }
         super.processFocusEvent(fe);
      }
   }

   @Override
   public void setText(String pTexto)
   {
      // Without a clave, the text is replaced and cambio is set only when the new text differs.
      if (propiedades.getClave().length()==0)
         if (!getText().equals(pTexto))
         {
            propiedades.setCambio(true);
            super.setText(pTexto);
         }
         else ;
      else
      {
         // El texto trae el contenido y, opcionalmente, los bits de visible, habilitado, editable y requerido
         String[] valorPropiedad=Utilerias.getValorPropiedad(pTexto);
         if (valorPropiedad[1].length()>0)
         {
            // Bit 1 is visible, 2 is enabled, 4 is editable and 8 is required. A value of 13 gives
            // visible, editable and required but disabled.
            byte propiedad=Byte.parseByte(valorPropiedad[1]);
            setVisible((propiedad&1)==1);
            setEnabled((propiedad&2)==2);
            setEditable((propiedad&4)==4);
            propiedades.setRequerido((propiedad&8)==8);
         }
         if (!getText().equals(valorPropiedad[0]))
         {
            propiedades.setCambio(true);
            super.setText(valorPropiedad[0]);
         }
      }
   }

   private byte getPropiedad()
   {
      // Uses the same bit values that setText decodes, for example 15 when all four states are on.
      byte propiedad=0;
      propiedad+=isVisible()?1:0;
      propiedad+=isEnabled()?2:0;
      propiedad+=isEditable()?4:0;
      propiedad+=propiedades.getRequerido()?8:0;
      return propiedad;
   }

   @Override
   public String getValorPropiedad()
   {
      return super.getText()+"\u00a4"+getPropiedad();
   }

   @Override
   public void setEnabled(boolean pValor)
   {
      // The background turns white only when the field is both enabled and editable. Each setter
      // recolours only when the other flag is already true.
      super.setEnabled(pValor);
      if (isEditable())
         setBackground(pValor?Color.white:Color.lightGray);
   }

   @Override
   public void setEditable(boolean pValor)
   {
      super.setEditable(pValor);
      if (isEnabled())
         setBackground(pValor?Color.white:Color.lightGray);
   }

   @Override
   public boolean validarCampo()
   {
      return validarCampo(false);
   }

   @Override
   public boolean validarCampo(boolean pPreguntarCorregir)
   {
      // The second argument is "-1", so the field-specific messages chosen by tipoFecha "1" in
      // Fecha are not used here.
      if (!propiedades.validarCampo(getText(),"-1"))
      {
         // Focus moves to the parent before the dialog and returns to this field only when the
         // user answers yes, which only the question dialog asks.
         getParent().requestFocus();
         int resultado;
         if (pPreguntarCorregir)
            resultado=Utilerias.mensaje(Utilerias.getDEM(),
               Utilerias.getError()+"\n\n¿ Desea corregir la información ?",getToolTipText(),
               Utilerias.ICONO_PREGUNTA | Utilerias.BOTON_SI_NO);
         else
            resultado=Utilerias.mensaje(Utilerias.getDEM(),
               Utilerias.getError(),getToolTipText(),
               Utilerias.ICONO_CRITICO);
         if (resultado==Utilerias.RESULTADO_SI)
            requestFocus();
         return false;
      }
      return true;
   }
   /**
    * Turning this off makes processFocusEvent skip both the formatting and the superclass focus
    * handling.
    */
   public void setEjecutar(boolean pEjecutar)
   {
      this.ejecutar = pEjecutar;
   }

   public boolean getEjecutar()
   {
      return ejecutar;
   }
}
