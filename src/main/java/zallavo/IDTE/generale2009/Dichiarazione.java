package zallavo.IDTE.generale2009;

import java.util.Hashtable;

/**
 * Campi dei quadri di una dichiarazione: il codice (quadro, rigo, colonna) seguito dal modulo,
 * per esempio "RI00300200000002", con il suo valore.
 */
public class Dichiarazione extends Hashtable<String, String> {

	private static final long serialVersionUID = 1L;

	// numero di moduli per quadro, ricalcolato quando la dichiarazione cambia: i controlli del
	// quadro RI lo chiedono a ogni giro dei loro cicli sui moduli
	private Hashtable<String, Integer> massimi = new Hashtable<String, Integer>();

	public synchronized String put(String codice, String valore) {
		massimi.clear();
		return super.put(codice, valore);
	}

	public boolean esisteCampo(String codice) {
		return containsKey(codice);
	}

	public int maxModuli() {
		return maxModuliDaQuadro("");
	}

	public int maxModuliDaQuadro(String quadro) {
		if (!massimi.containsKey(quadro)) {
			int max = 0;
			for (String codice : keySet()) {
				if (codice.startsWith(quadro))
					max = Math.max(max, Integer.parseInt(codice.substring(8)));
			}
			massimi.put(quadro, max);
		}
		return massimi.get(quadro);
	}

	public boolean esisteQuadroRigaModello(String quadro, String riga, String modulo) {
		for (String codice : keySet()) {
			if (codice.startsWith(quadro + riga) && codice.endsWith(modulo))
				return true;
		}
		return false;
	}
}
