package mx.gob.dravotra.sgi.SgiCripto.sobre;

import mx.gob.dravotra.sgi.SgiCripto.SgiCertificado;
import mx.gob.dravotra.sgi.SgiCripto.SgiCriptoException;
import mx.gob.dravotra.sgi.SgiCripto.SgiLlavePrivada;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 *
 * <b>Forma de cifrar y descifrar la firma de un firmante</b>
 */
public interface DelegadoDeFirmas
{
	/**
	 * Cifra la digestion con la llave privada del firmante
	 * @param digest
	 * @param algoritmo	algoritmo de digestion
	 * @param llave
	 * @return la firma
	 * @throws SgiCriptoException
	 */
	public byte[] getFirmaCifrada(byte[] digest, AlgorithmIdentifier algoritmo, SgiLlavePrivada llave) throws SgiCriptoException;

	/**
	 * Recupera la digestion de la firma con el certificado del firmante
	 * @param firma
	 * @param certificado
	 * @return la digestion
	 * @throws SgiCriptoException
	 */
	public byte[] getFirmaPlana(byte[] firma, SgiCertificado certificado) throws SgiCriptoException;
}
