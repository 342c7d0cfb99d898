/*
 * Mouse listener for the menu's ninth button. On entry it puts a menu message in the owner's
 * status bar and, if the button is enabled, gives it a raised look. On exit it clears the message
 * and restores a flat border.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;

/** Resalta el boton 9 del menu y muestra su mensaje en la barra de estado */
class CMouseAdapterBoton9 extends MouseAdapter 
{
  private final CMenuBotones menu;
  
  CMouseAdapterBoton9 (CMenuBotones menu) 
  {
    this.menu = menu;
  }
  
  public void mouseEntered(MouseEvent me) 
  {
    menu.propietario.getBarraEdo().setTxtCmp1_1(CParamSis.MensajeMenu_3_2());
    // Disabled buttons still show the status message but keep their flat border.
    if( menu.jBtn_9.isEnabled() )
      menu.jBtn_9.setBorder(
          BorderFactory.createCompoundBorder(
            BorderFactory.createRaisedBevelBorder(),
            BorderFactory.createEmptyBorder(2,2,2,2)
          )
        );
  }

  public void mouseExited(MouseEvent me) 
  {
    menu.propietario.getBarraEdo().setTxtCmp1_1(" ");
    // A bevel border has 2-pixel insets, so the entered border totals 4 pixels per side and the
    // button keeps its size.
    menu.jBtn_9.setBorder(BorderFactory.createEmptyBorder(4,4,4,4));
  }
   
}
