package zallavo.IDTE.liquidatori2009;

import zallavo.IDTE.generale2009.Dichiarazione;
import zallavo.IDTE.generale2009.Util;
import zallavo.IDTE.resources.RecordParser;

/**
 * Modello che liquida una dichiarazione: il record A della fornitura, il record B e i campi dei
 * quadri della dichiarazione.
 */
public abstract class ModelloLiquidazione {

	public RecordParser recordA;
	public RecordParser recordB;
	public Dichiarazione dich;

	public String AS(int campo) {
		return recordA.getCampo(campo).trim();
	}

	public int AI(int campo) {
		return (int) Util.valoreDouble(AS(campo));
	}

	public String BS(int campo) {
		return recordB.getCampo(campo).trim();
	}

	/**
	 * Restituisce il codice di ritorno della dichiarazione.
	 */
	public abstract int liquida();

	public abstract boolean isDatiIncoerentiBanchePoste();
}
