/*
 * Signs a source file with the sender's certificate and private key and wraps it in an envelope
 * for one recipient certificate, using AES128-CBC through the SgiCripto library. Failures are
 * reported as false, with the text available from getDescripcionError.
 */
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.security.Security;

import mx.gob.dravotra.sgi.SgiCripto.AlgSimetrico;
import mx.gob.dravotra.sgi.SgiCripto.SgiCertificado;
import mx.gob.dravotra.sgi.SgiCripto.SgiCriptoException;
import mx.gob.dravotra.sgi.SgiCripto.SgiLlavePrivada;
import mx.gob.dravotra.sgi.SgiCripto.SgiSobre;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * <p> Título: CEncriptaDecripta </p>
 * <p> Descripción: Encripta el archivo antes de entregarlo al medio de comunicación elegido</p>
 */

/// Clase UTILERIA para EncriptarDesencriptar
/// Esta implementación solo es valida para INTERNET
public class CEncriptaDecripta {

  private static final String versionHarvest = "drversion = @(#) DISP10041VIE : 1 : CEncriptaDecripta.java";

  private int NumError;
  private String DescripcionError;

  public boolean EncriptarArchivoInternet(String pArchFuente,
    String pArchDestino,
    String pArchCertificado,
    String pArchLlavePrivada,
    char[] pPassword,
    String pArchCertificadoDestinatario,
    int pOperacion) {

    SgiSobre sobre = new SgiSobre();
    SgiCertificado certificado = new SgiCertificado();
    // Security.addProvider returns -1 without adding anything when the provider is already
    // installed, so calling this on every request adds no duplicates.
    Security.addProvider(new BouncyCastleProvider());

    try {
      certificado.inicia(1, new FileInputStream(pArchCertificado));
      SgiLlavePrivada llavePrivada = new SgiLlavePrivada();
      // The password characters become bytes in the platform's default charset before the key is
      // read.
      llavePrivada.inicia(new FileInputStream(pArchLlavePrivada), new String(pPassword).getBytes());

      SgiCertificado[] certificados = {certificado};

      SgiLlavePrivada[] llaves = {llavePrivada};

      SgiCertificado certificadoDestinatario = new SgiCertificado();
      certificadoDestinatario.inicia(1, new FileInputStream(pArchCertificadoDestinatario));
      SgiCertificado[] certificadosDestinatarios = {certificadoDestinatario};

      //Se genera el sobre del archivo para los destinatarios.
      sobre.genera(certificados,
        llaves,
        new FileInputStream(pArchFuente),
        pOperacion,
        new FileOutputStream(pArchDestino),
        AlgSimetrico.AES128_CBC,
        certificadosDestinatarios);
      return true;
    }
    catch (FileNotFoundException e) {
        DescripcionError = (new StringBuffer()).append("Error al certificar archivo: ").append(e.getMessage()).toString();
        return false;
    }
    catch (SgiCriptoException e) {
        // The library's malformed-key message is shown to the user as a wrong password; any other
        // library error is passed on with its own text.
        if (e.getMessage().indexOf("Llave privada estropeada o mal formada.") < 0)
          DescripcionError = (new StringBuffer()).append("Error al certificar archivo: ").append(e.getMessage()).toString();
        else
          DescripcionError = "Error al certificar archivo: La contraseña de la llave privada es incorrecta";
        return false;
    }
  }

  public boolean EncriptarArchivoBancos(String pOrigen, String pDestino) {

    DescripcionError = "No está terminado";
    NumError = 999;
    return false;
  }

  public boolean DecriptarArchivoBancos(String pOrigen, String pDestino) {

    DescripcionError = "No está terminado";
    NumError = -999;
    return false;
  }

  /**
   * Holds the text from the most recent failure; a later success does not clear it.
   */
  public String getDescripcionError() {
    return DescripcionError;
  }

  public int getNumeroError() {
    return NumError;
  }

}
