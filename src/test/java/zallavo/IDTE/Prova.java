package zallavo.IDTE;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import zallavo.IDTE.generale2009.DicEditor;
import zallavo.IDTE.generale2009.Diagnostici;
import zallavo.IDTE.generale2009.Dichiarazione;
import zallavo.IDTE.modIRI.ModelloIRI09;
import zallavo.IDTE.resources.RecordParser;

/**
 * La dichiarazione corretta della fornitura di esempio, caricata come la carica MainGen, da
 * modificare nei singoli test.
 */
public class Prova {

	public static ModelloIRI09 modello() throws Exception {
		List<String> righe = Files.readAllLines(Paths.get("esempio/fornitura.txt"));
		ModelloIRI09 modello = new ModelloIRI09();
		modello.recordA = new RecordParser("RecordA", righe.get(0));
		modello.recordB = new RecordParser("RecordB", righe.get(1));
		modello.dich = new Dichiarazione();
		DicEditor.caricaRecord(modello.dich, righe.get(2));
		return modello;
	}

	/**
	 * Imposta i campi del record B: numero del campo e valore, a coppie.
	 */
	public static ModelloIRI09 modelloConB(String... campi) throws Exception {
		ModelloIRI09 modello = modello();
		for (int i = 0; i < campi.length; i += 2)
			modello.recordB.impostaValore(campi[i + 1], Integer.parseInt(campi[i]));
		return modello;
	}

	/**
	 * Liquida la dichiarazione: il codice di ritorno, poi i diagnostici, uno per riga.
	 */
	public static String liquida(ModelloIRI09 modello) {
		Diagnostici.azzera();
		int rc = modello.liquida();
		return rc + "\n" + String.join("\n", Diagnostici.elenco()) + "\n";
	}

	/**
	 * Liquida in assistenza il quadro, sul primo modulo: i diagnostici, uno per riga.
	 */
	public static String liquidaAssistenza(ModelloIRI09 modello, String quadro) {
		Diagnostici.azzera();
		modello.liquidaAssistenza(quadro, "00000001");
		return String.join("\n", Diagnostici.elenco()) + "\n";
	}
}
