/*
 * A tree of liquidation steps sharing one ContenutoDocumento: liquida runs a node's pre-step and
 * own step, then each added child depth first in insertion order.
 */
package zallavo.IDTE.liquidatori2009;

import java.util.Vector;

import zallavo.IDTE.generale2009.Util;

/**
 * Una parte della liquidazione di un documento, con le parti che le sono aggiunte.
 */
public abstract class Liquidatore {

	protected ContenutoDocumento doc;
	private Vector<Liquidatore> componenti = new Vector<Liquidatore>();

	public Liquidatore(ContenutoDocumento doc) {
		this.doc = doc;
	}

	public void aggiungi(Liquidatore componente) {
		componenti.add(componente);
	}

	public void liquida() {
		preliquidaComponente();
		liquidaComponente();
		for (Liquidatore componente : componenti)
			componente.liquida();
	}

	protected void preliquidaComponente() {
	}

	protected abstract void liquidaComponente();

	protected String S(String codice) {
		return doc.prendiValoreCampo(codice);
	}

	/**
	 * The cast truncates toward zero: "12.9" gives 12, "-3.5" gives -3, and a non-numeric value
	 * gives 0.
	 */
	protected long L(String codice) {
		return (long) D(codice);
	}

	protected double D(String codice) {
		return Util.valoreDouble(S(codice));
	}
}
