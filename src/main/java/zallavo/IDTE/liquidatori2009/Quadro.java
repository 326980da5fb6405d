/*
 * Base for quadro liquidators. It records diagnostics into the shared Costanti.rc, stores computed
 * values in the document, and offers required-field and equality checks that report through DIA.
 */
package zallavo.IDTE.liquidatori2009;

import java.math.BigDecimal;

import zallavo.IDTE.generale2009.Diagnostici;
import zallavo.IDTE.generale2009.Util;

/**
 * Liquidatore di un quadro: registra i diagnostici e i valori calcolati.
 */
public abstract class Quadro extends Liquidatore {

	protected String quadro;
	protected String quadroDaLiquidare;

	public Quadro(ContenutoDocumento doc, String quadro, String quadroDaLiquidare) {
		super(doc);
		this.quadro = quadro;
		this.quadroDaLiquidare = quadroDaLiquidare;
	}

	public String getQuadro() {
		return quadro;
	}

	protected void DIA(int gravita, String codErr, String campo, String valore) {
		DIA(gravita, codErr, campo, valore, "");
	}

	/**
	 * rc keeps the highest gravity seen: rc 4 with gravity 16 gives 16, and a later 4 leaves it at
	 * 16.
	 */
	protected void DIA(int gravita, String codErr, String campo, String valore, String nota) {
		Costanti.rc = Diagnostici.DIA(Costanti.rc, gravita, S("B02"), codErr, campo, valore, nota);
	}

	protected void inserisciCampo(String codice, String valore) {
		doc.inserisciCampo(codice, valore);
	}

	protected void inserisciCampo(String codice, double valore) {
		// Strips zeros so that 401.0 is stored as "401" and 1.5 as "1.5"; toPlainString turns
		// 1.0E7 into "10000000" instead of an exponent.
		inserisciCampo(codice, BigDecimal.valueOf(valore).stripTrailingZeros().toPlainString());
	}

	/**
	 * Il campo come lo mostra l'esito: allineato a sinistra su 16 caratteri.
	 */
	protected String restituisciCodiceCampo(String codice) {
		return Util.formStr(16, codice, 'R');
	}

	protected boolean controllaCampoObbligatorio(String codice) {
		if (doc.esisteCampo(codice))
			return true;
		// The field is padded to 16 columns so it lines up with the other diagnostics in the
		// outcome.
		DIA(16, "1016", restituisciCodiceCampo(codice), "");
		return false;
	}

	/**
	 * Segnala quando il valore dichiarato differisce da quello calcolato.
	 */
	protected void controllaUguaglianza(String codice, double valore, int gravita) {
		// Reads the declared value from dich, not through S, so a computed value stored under the
		// same code cannot hide it. Comparison is exact on doubles: declared "300" against
		// computed 401 gives value 300 and note "(401)".
		String dichiarato = doc.dich.esisteCampo(codice) ? doc.dich.get(codice) : "0";
		if (Util.valoreDouble(dichiarato) != valore)
			DIA(gravita, "1020", codice, dichiarato, "(" + S(codice) + ")");
	}
}
