package zallavo.IDTE.generale2009;

import java.util.Vector;

import zallavo.IDTE.utility.UtilizzaRisorsa;

/**
 * Diagnostici della dichiarazione in esame, ciascuno su una riga: gravita', codice, campo,
 * valore e descrizione da Errori.res.
 */
public class Diagnostici {

	private static final UtilizzaRisorsa errori = new UtilizzaRisorsa("Errori");
	private static final Vector<String> elenco = new Vector<String>();

	/**
	 * Registra un diagnostico e restituisce il maggiore tra rc e la gravita'.
	 */
	public static int DIA(int rc, int gravita, String cf, String codErr, String campo, Object valore, String nota) {
		elenco.add(String.format("%2d %s %-16s %-16s %s %s", gravita, codErr, campo, valore, errori.getDescrizione(codErr), nota).stripTrailing());
		return Math.max(rc, gravita);
	}

	public static Vector<String> elenco() {
		return elenco;
	}

	public static void azzera() {
		elenco.clear();
	}
}
