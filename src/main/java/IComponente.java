/**
 * Contract shared by input components: text access, enabled and editable state, a value string
 * carrying property flags, and field validation.
 */
public interface IComponente
{
   static final String versionHarvest ="drversion = @(#) DISN05075VIE : 0 : IComponente.java";
   Propiedades getPropiedades();
   void setText(String pTexto);
   String getText();
   String getValorPropiedad();
   void setEnabled(boolean pValor);
   void setEditable(boolean pValor);
   boolean validarCampo();
   boolean validarCampo(boolean pPreguntarCorregir);
}
