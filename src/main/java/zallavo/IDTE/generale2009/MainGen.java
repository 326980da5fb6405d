/*
 * Reads a supply file line by line and dispatches on the first character of each record. A stores
 * the supply header in the model and writes the heading line, B closes the previous declaration
 * and opens a new one, TIPO_REC_VAR records add quadro fields to it, and Z stops reading. A
 * declaration is liquidated when the next B arrives or input ends, and its code, RC and
 * diagnostics are written to the outcome file. Subclasses must set modello, TIPO_REC_VAR and
 * campoUtente before records arrive.
 */
package zallavo.IDTE.generale2009;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import zallavo.IDTE.liquidatori2009.ModelloLiquidazione;
import zallavo.IDTE.resources.RecordParser;

/**
 * Legge una fornitura telematica, controlla ogni dichiarazione con il modello e scrive l'esito.
 */
public abstract class MainGen {

	// tipo del record che aggiunge i campi dei quadri alla dichiarazione
	protected static char TIPO_REC_VAR;

	protected ModelloLiquidazione modello;
	// una fornitura su piu' dischi puo' non chiudersi con il record Z
	protected Boolean multiDisk = Boolean.FALSE;
	protected boolean isBanchePosteAllowed;
	protected String campoUtente = "";

	public abstract String getData();

	public abstract String getVersione();

	public abstract void setCampoUtente();

	/**
	 * args: il file della fornitura e il file dell'esito.
	 */
	public void elaboraFile(String[] args) throws MainException {
		if (args == null || args.length != 2)
			throw new MainException("Parametri: <file fornitura> <file esito>");
		boolean chiusa = false;
		try (BufferedReader fornitura = new BufferedReader(new FileReader(args[0]));
				PrintWriter esito = new PrintWriter(new FileWriter(args[1]))) {
			String riga;
			// chiusa is tested before readLine, so no line after the Z record is read.
			while (!chiusa && (riga = fornitura.readLine()) != null) {
				// An empty line gets the type ' ', which ends in the unknown-record error unless
				// it equals TIPO_REC_VAR.
				char tipo = riga.length() == 0 ? ' ' : riga.charAt(0);
				if (tipo == 'A') {
					modello.recordA = new RecordParser("RecordA", riga);
					setCampoUtente();
					esito.println(getVersione() + " " + getData() + " " + campoUtente);
				} else if (tipo == 'B') {
					// Must run before recordB is replaced, because liquidaDichiarazione prints
					// field 2 of the current record B; the reverse order would label the previous
					// declaration with the new one's code.
					liquidaDichiarazione(esito);
					modello.recordB = new RecordParser("RecordB", riga);
					modello.dich = new Dichiarazione();
				} else if (tipo == TIPO_REC_VAR) {
					// Needs a preceding B record, which creates modello.dich.
					DicEditor.caricaRecord(modello.dich, riga);
				} else if (tipo == 'Z') {
					chiusa = true;
				} else
					throw new MainException("Tipo record sconosciuto: '" + tipo + "'");
			}
			// The last declaration has no following B, so it is liquidated here, including when Z
			// ended the loop.
			liquidaDichiarazione(esito);
		} catch (IOException e) {
			throw new MainException("Errore sui file della fornitura o dell'esito: " + e.getMessage());
		}
		// Checked after both files are closed, so the outcome is already written; multiDisk lets
		// input end without Z.
		if (!multiDisk && !chiusa)
			throw new MainException("La fornitura non si chiude con il record Z");
	}

	private void liquidaDichiarazione(PrintWriter esito) {
		// Nothing is pending before the first B, or once it has been printed, because it is set to
		// null at the end.
		if (modello.dich == null)
			return;
		// Diagnostici keeps one static list, so it is cleared first so that only this
		// declaration's lines are printed.
		Diagnostici.azzera();
		esito.println(modello.BS(2) + " RC=" + modello.liquida());
		if (isBanchePosteAllowed && modello.isDatiIncoerentiBanchePoste())
			esito.println("   dati incoerenti banche/poste");
		for (String diagnostico : Diagnostici.elenco())
			esito.println("   " + diagnostico);
		modello.dich = null;
	}
}
