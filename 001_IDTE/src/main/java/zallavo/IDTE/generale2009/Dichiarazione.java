package zallavo.IDTE.generale2009;

import java.util.Hashtable;

/**
 * Campi dei quadri di una dichiarazione: il codice (quadro, rigo, colonna) seguito dal modulo,
 * per esempio "RI00300200000002", con il suo valore.
 */
public class Dichiarazione extends Hashtable<String, String> {

	private static final long serialVersionUID = 1L;

	public boolean esisteCampo(String codice) {
		return containsKey(codice);
	}

	public int maxModuli() {
		return maxModuliDaQuadro("");
	}

	public int maxModuliDaQuadro(String quadro) {
		int max = 0;
		for (String codice : keySet()) {
			if (codice.startsWith(quadro))
				max = Math.max(max, Integer.parseInt(codice.substring(8)));
		}
		return max;
	}

	public boolean esisteQuadroRigaModello(String quadro, String riga, String modulo) {
		for (String codice : keySet()) {
			if (codice.startsWith(quadro + riga) && codice.endsWith(modulo))
				return true;
		}
		return false;
	}
}
