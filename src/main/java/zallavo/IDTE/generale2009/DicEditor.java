package zallavo.IDTE.generale2009;

import java.util.Map;

public class DicEditor {

	/**
	 * Aggiunge i campi di un record a tracciato variabile: colonne 2-17 codice fiscale, 18-25
	 * modulo, poi elementi di 24 caratteri (codice di 8 e valore di 16) fino a un codice vuoto.
	 */
	public static void caricaRecord(Dichiarazione dich, String riga) {
		String modulo = riga.substring(17, 25);
		for (int i = 25; i + 8 <= riga.length() && riga.substring(i, i + 8).trim().length() > 0; i += 24) {
			dich.put(riga.substring(i, i + 8) + modulo, riga.substring(i + 8, Math.min(i + 24, riga.length())).trim());
		}
	}

	public static DicModulo extractDicModuloFrom(Dichiarazione dich, String quadro, String modulo) {
		DicModulo dicModulo = new DicModulo();
		for (Map.Entry<String, String> campo : dich.entrySet()) {
			if (campo.getKey().startsWith(quadro) && campo.getKey().endsWith(modulo))
				dicModulo.put(campo.getKey().substring(quadro.length(), 8), campo.getValue());
		}
		return dicModulo;
	}
}
