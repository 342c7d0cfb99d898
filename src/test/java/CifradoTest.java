/*
 * Tests PKCS#7 envelopes end to end with two test identities: the certificate and key in fiel
 * sign, and those in sat receive, with fiel also serving as a wrong or second recipient. Setup
 * writes the sample content and a copy of the recipient certificate under the application path,
 * then loads every certificate and key once for the whole class. Envelopes are made through
 * CEncriptaDecripta or directly with SgiSobre, Firmado and FirmadoyEnsobretado, and every opening
 * goes through abre.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.SequenceInputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.Signature;
import java.util.Arrays;

import mx.gob.dravotra.sgi.SgiCripto.AlgSimetrico;
import mx.gob.dravotra.sgi.SgiCripto.SgiCertificado;
import mx.gob.dravotra.sgi.SgiCripto.SgiCriptoException;
import mx.gob.dravotra.sgi.SgiCripto.SgiDigest;
import mx.gob.dravotra.sgi.SgiCripto.SgiFirma;
import mx.gob.dravotra.sgi.SgiCripto.SgiLlavePrivada;
import mx.gob.dravotra.sgi.SgiCripto.SgiSobre;
import mx.gob.dravotra.sgi.SgiCripto.sobre.Firmado;
import mx.gob.dravotra.sgi.SgiCripto.sobre.FirmadoyEnsobretado;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.pkcs.SignerInfo;
import org.bouncycastle.cms.SignerInformation;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Sobres firmados y ensobretados: la FIEL de prueba (RFC AAA010101AAA, contraseña fiel12345)
 * firma, y el sustituto de IRS59-60.cer de Validador.jar (llave de prueba sat.key, sat12345) abre.
 */
public class CifradoTest {

  /**
   * Most tests compare the recovered output with these bytes one for one, so the trailing CRLF
   * must survive every round trip.
   */
  private static final byte[] CONTENIDO = "1|1|001|20260115|2025|AAA010101AAA|0||\r\n".getBytes();
  private static String fuente, certificadoSat;
  private static SgiCertificado sat, fiel;
  private static SgiLlavePrivada llaveSat, llaveFiel;

  @BeforeClass
  public static void iniciar() throws Exception {
    fuente = CParamSis.getRutaAplicacion() + "prueba-cifrado.zpi";
    Files.write(new File(fuente).toPath(), CONTENIDO);
    certificadoSat = CParamSis.getRutaAplicacion() + "prueba-IRS59-60.cer";
    // The certificate is copied out of the classpath because EncriptarArchivoInternet takes a file
    // path; REPLACE_EXISTING lets reruns overwrite the old copy.
    Files.copy(CifradoTest.class.getResourceAsStream("/IRS59-60.cer"), new File(certificadoSat).toPath(), StandardCopyOption.REPLACE_EXISTING);
    sat = certificado(certificadoSat);
    fiel = certificado(ValidacionArchivosTest.ruta("/certificados/fiel.cer"));
    llaveSat = llave("/certificados/sat.key", "sat12345");
    llaveFiel = llave("/certificados/fiel.key", "fiel12345");
    new SgiFirma();
  }

  static SgiCertificado certificado(String pRuta) throws Exception {
    SgiCertificado certificado = new SgiCertificado();
    certificado.inicia(1, new FileInputStream(pRuta));
    return certificado;
  }

  static SgiLlavePrivada llave(String pRecurso, String pContrasena) throws Exception {
    SgiLlavePrivada llave = new SgiLlavePrivada();
    llave.inicia(new FileInputStream(ValidacionArchivosTest.ruta(pRecurso)), pContrasena.getBytes());
    return llave;
  }

  /**
   * A null signer, recipient or key is passed straight to procesa; when procesa returns without
   * writing anything, the result is an empty array, which the altered-content test relies on.
   */
  static byte[] abre(byte[] pSobre, SgiCertificado pFirmante, SgiCertificado pDestinatario, SgiLlavePrivada pLlave) throws Exception {
    SgiSobre sobre = new SgiSobre();
    assertTrue(sobre.inicia(new ByteArrayInputStream(pSobre)));
    ByteArrayOutputStream salida = new ByteArrayOutputStream();
    sobre.procesa(pFirmante, pDestinatario, pLlave, salida);
    return salida.toByteArray();
  }

  /** Encripta como CDatosEncrip: sobre firmado y ensobretado con AES128_CBC */
  private boolean encripta(CEncriptaDecripta pEncripta, String pContrasena) throws Exception {
    // Removes any earlier output so that a file left by a previous run cannot make the test pass.
    new File(fuente + ".p7").delete();
    return pEncripta.EncriptarArchivoInternet(fuente, fuente + ".p7", ValidacionArchivosTest.ruta("/certificados/fiel.cer"),
        ValidacionArchivosTest.ruta("/certificados/fiel.key"), pContrasena.toCharArray(), certificadoSat, SgiSobre.TPKCS7_FirmadoYEnsobretado);
  }

  private byte[] sobreParaElSat() throws Exception {
    CEncriptaDecripta encripta = new CEncriptaDecripta();
    // The error description serves as the assertion message, so a failure shows why encryption was
    // refused.
    assertTrue(encripta.getDescripcionError(), encripta(encripta, "fiel12345"));
    return Files.readAllBytes(new File(fuente + ".p7").toPath());
  }

  @Test
  public void firmadoYEnsobretadoParaElSat() throws Exception {
    byte[] sobre = sobreParaElSat();
    assertArrayEquals(CONTENIDO, abre(sobre, null, sat, llaveSat));

    // La firma del SignerInfo es una firma SHA1withRSA del contenido
    ASN1Sequence contenido = ASN1Sequence.getInstance(new ContentInfo(ASN1Sequence.getInstance(ASN1Object.fromByteArray(sobre))).getContent());
    // signerInfos is always the last element of the content sequence, whatever optional fields
    // come before it, so it is read by position from the end.
    ASN1Set firmantes = ASN1Set.getInstance(contenido.getObjectAt(contenido.size() - 1));
    Signature firma = Signature.getInstance("SHA1withRSA");
    firma.initVerify(fiel.getX509_Certificate());
    firma.update(CONTENIDO);
    // Passing this check shows the stored encrypted digest is a plain SHA1withRSA signature of the
    // content made with the fiel key, not one further encrypted with the content key.
    assertTrue(firma.verify(SignerInfo.getInstance(firmantes.getObjectAt(0)).getEncryptedDigest().getOctets()));
  }

  @Test
  public void contrasenaIncorrecta() throws Exception {
    CEncriptaDecripta encripta = new CEncriptaDecripta();
    assertFalse(encripta(encripta, "incorrecta"));
    assertEquals("Error al certificar archivo: La contraseña de la llave privada es incorrecta", encripta.getDescripcionError());
  }

  @Test
  public void sobreParaOtroCertificadoSeRechaza() throws Exception {
    byte[] sobre = sobreParaElSat();
    try {
      // The envelope was addressed to sat only, so opening it as fiel must throw; reaching fail()
      // means no exception was thrown.
      abre(sobre, null, fiel, llaveFiel);
      fail();
    } catch (SgiCriptoException e) {
      assertEquals("El certificado dado no se encuentra entre los destinatarios.", e.getMensaje());
    }
  }

  @Test
  public void firmadoYEnsobretadoPorSeparado() throws Exception {
    new SgiFirma();
    // Runs every type constant from TPKCS7_Firmado through TPKCS7_Ensobretado, which assumes they
    // are consecutive integers; each resulting envelope must open for sat.
    for (int tipo = SgiSobre.TPKCS7_Firmado; tipo <= SgiSobre.TPKCS7_Ensobretado; tipo++) {
      ByteArrayOutputStream sobre = new ByteArrayOutputStream();
      new SgiSobre().genera(new SgiCertificado[] {fiel}, new SgiLlavePrivada[] {llaveFiel}, new ByteArrayInputStream(CONTENIDO),
          tipo, sobre, AlgSimetrico.AES128_CBC, new SgiCertificado[] {sat});
      assertArrayEquals(CONTENIDO, abre(sobre.toByteArray(), null, sat, llaveSat));
    }
  }

  @Test
  public void firmadoConContenidoAlteradoSeRechaza() throws Exception {
    ByteArrayOutputStream sobre = new ByteArrayOutputStream();
    new SgiSobre().genera(new SgiCertificado[] {fiel}, new SgiLlavePrivada[] {llaveFiel}, new ByteArrayInputStream(CONTENIDO),
        SgiSobre.TPKCS7_Firmado, sobre, AlgSimetrico.AES128_CBC, null);
    byte[] alterado = sobre.toByteArray();
    // A signed-only envelope carries the content in clear, so the loop below scans for its bytes
    // to find the offset to alter.
    int i = 0;
    while (!Arrays.equals(CONTENIDO, Arrays.copyOfRange(alterado, i, i + CONTENIDO.length))) i++;
    // Changes the third content byte from '1' to '2', so the signature no longer matches, and abre
    // then yields no output rather than an exception.
    alterado[i + 2] = '2';
    assertEquals(0, abre(alterado, null, null, null).length);
  }

  @Test
  public void ensobretadoParaDosDestinatariosConEntradaEnPartes() throws Exception {
    ByteArrayOutputStream sobre = new ByteArrayOutputStream();
    // The input is split into the first 10 bytes and the rest, so generation must read across two
    // streams; no signers are given for an enveloped-only message.
    new SgiSobre().genera(null, null, new SequenceInputStream(new ByteArrayInputStream(CONTENIDO, 0, 10),
        new ByteArrayInputStream(CONTENIDO, 10, CONTENIDO.length - 10)), SgiSobre.TPKCS7_Ensobretado, sobre, AlgSimetrico.AES128_CBC, new SgiCertificado[] {fiel, sat});
    assertArrayEquals(CONTENIDO, abre(sobre.toByteArray(), null, fiel, llaveFiel));
    // The same envelope opens for each of the two recipients, each using its own key.
    assertArrayEquals(CONTENIDO, abre(sobre.toByteArray(), null, sat, llaveSat));
  }

  @Test
  public void firmadoPorDosFirmantes() throws Exception {
    SgiCertificado[] certificados = {fiel, sat};
    Object[] firmantes = new Firmado().getSignedData(certificados, new SgiLlavePrivada[] {llaveFiel, llaveSat}, new int[] {SgiDigest.SHA1, SgiDigest.SHA1},
        new ByteArrayInputStream(CONTENIDO)).getSignerInfos().getSigners().toArray();
    assertEquals(2, firmantes.length);
    for (int i = 0; i < firmantes.length; i++) {
      SignerInformation firmante = (SignerInformation) firmantes[i];
      // The test does not rely on the order of the signers, so each signer's identifier is matched
      // against fiel's certificate to pick the one to verify with.
      SgiCertificado certificado = firmante.getSID().match(fiel.getX509_Certificate()) ? fiel : sat;
      assertTrue(firmante.verify(certificado.getX509_Certificate(), "BC"));
    }
  }

  @Test
  public void firmadoYEnsobretadoModificado() throws Exception {
    ByteArrayOutputStream sobre = new ByteArrayOutputStream();
    // Arguments run in this order: recipients, signers, signer keys, content algorithm, input,
    // digest algorithms, output.
    assertTrue(new FirmadoyEnsobretado().generaFirmadoyEnsobretadoMod(new SgiCertificado[] {sat}, new SgiCertificado[] {fiel},
        new SgiLlavePrivada[] {llaveFiel}, AlgSimetrico.AES128_CBC, new ByteArrayInputStream(CONTENIDO), new int[] {SgiDigest.SHA1}, sobre));
    // Unlike the other openings here, the signer certificate is passed to procesa as well.
    assertArrayEquals(CONTENIDO, abre(sobre.toByteArray(), fiel, sat, llaveSat));
  }
}
