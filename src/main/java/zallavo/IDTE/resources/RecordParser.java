package zallavo.IDTE.resources;

import java.io.IOException;
import java.util.Hashtable;

import zallavo.IDTE.generale2009.Util;

/**
 * Un record a campi di lunghezza fissa, letto con il suo tracciato (RecordA.res, RecordB.res):
 * una riga n=lunghezza per campo, e ogni campo comincia dove finiscono i precedenti.
 */
public class RecordParser {

	// fine[n] e' la posizione dove finisce il campo n, fine[0] = 0
	private int[] fine;
	private StringBuffer record;

	public RecordParser(String tracciato, String riga) throws IOException {
		ResourceLoader lunghezze = new ResourceLoader(new Hashtable<String, Object>()) {
			private static final long serialVersionUID = 1L;

			protected Object createValue(String valore) {
				return Integer.valueOf(valore.trim());
			}
		};
		lunghezze.load(tracciato + ".res");
		int campi = 0;
		while (lunghezze.getValue(String.valueOf(campi + 1)) != null)
			campi++;
		fine = new int[campi + 1];
		for (int n = 1; n <= campi; n++)
			fine[n] = fine[n - 1] + (Integer) lunghezze.getValue(String.valueOf(n));
		record = new StringBuffer(Util.formStr(Math.max(riga.length(), fine[campi]), riga, 'R'));
	}

	public String getCampo(int n) {
		return record.substring(fine[n - 1], fine[n]);
	}

	/**
	 * Scrive il valore nel campo n, allineato a sinistra e completato con spazi.
	 */
	public void impostaValore(String valore, int n) {
		record.replace(fine[n - 1], fine[n], Util.formStr(fine[n] - fine[n - 1], valore, 'R'));
	}

	public String toString() {
		return record.toString();
	}
}
