package zallavo.IDTE.liquidatori2009;

import java.util.Hashtable;
import java.util.regex.Pattern;

import zallavo.IDTE.generale2009.Dichiarazione;
import zallavo.IDTE.resources.RecordParser;

/**
 * I valori di una dichiarazione: i campi del record B ("B9", "B02"), quelli dei quadri e quelli
 * inseriti dalla liquidazione.
 */
public class ContenutoDocumento {

	private static final Pattern CAMPO_B = Pattern.compile("B[0-9]+");

	public Dichiarazione dich;
	private RecordParser recordB;
	private Hashtable<String, String> campiInseriti = new Hashtable<String, String>();

	public ContenutoDocumento(RecordParser recordB, Dichiarazione dich) {
		this.recordB = recordB;
		this.dich = dich;
	}

	/**
	 * Il valore inserito, altrimenti il campo del record B senza spazi, altrimenti il valore
	 * dichiarato, "0" se assente.
	 */
	public String prendiValoreCampo(String codice) {
		if (campiInseriti.containsKey(codice))
			return campiInseriti.get(codice);
		if (CAMPO_B.matcher(codice).matches())
			return recordB.getCampo(Integer.parseInt(codice.substring(1))).trim();
		return dich.esisteCampo(codice) ? dich.get(codice) : "0";
	}

	/**
	 * Un campo del record B esiste se non e' vuoto ne' tutto zeri.
	 */
	public boolean esisteCampo(String codice) {
		if (campiInseriti.containsKey(codice))
			return true;
		if (CAMPO_B.matcher(codice).matches())
			return !prendiValoreCampo(codice).matches("0*");
		return dich.esisteCampo(codice);
	}

	public void inserisciCampo(String codice, String valore) {
		campiInseriti.put(codice, valore);
	}
}
