package zallavo.IDTE.liquidatori2009;

import zallavo.IDTE.generale2009.Util;

/**
 * Dati del contribuente: cognome, nome, sesso e data di nascita per una persona fisica (codice
 * fiscale di 16 caratteri), denominazione altrimenti.
 */
public class AnagraficaPF_PNFContribuente extends Sezione {

	public AnagraficaPF_PNFContribuente(ContenutoDocumento doc, String quadro, int tipo, String nomeMappa) {
		super(doc, quadro, nomeMappa);
	}

	protected void liquidaComponente() {
		controllaObbligatorio("CodiceFiscale");
		controlla("CodiceFiscale", Util.controlloCF(valore("CodiceFiscale")), 16, "1011");
		if (valore("CodiceFiscale").length() == 16) {
			controllaObbligatorio("Cognome");
			controllaObbligatorio("Nome");
			controllaObbligatorio("Sesso");
			controlla("Sesso", valore("Sesso").equals("M") || valore("Sesso").equals("F"), 16, "1012");
			controllaObbligatorio("DataNascita");
			controlla("DataNascita", Util.controlloData(valore("DataNascita")), 16, "1011");
		} else
			controllaObbligatorio("Denominazione");
	}
}
