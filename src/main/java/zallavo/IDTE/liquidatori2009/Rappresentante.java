package zallavo.IDTE.liquidatori2009;

import zallavo.IDTE.generale2009.Util;

/**
 * Dati del rappresentante, obbligatori quando richiesto. La presenza del suo codice fiscale,
 * quando obbligatoria, e' controllata da chi liquida il frontespizio.
 */
public class Rappresentante extends Sezione {

	private boolean obbligatorio;

	public Rappresentante(ContenutoDocumento doc, String quadro, int tipo_fornitore, String nomeMappa,
			boolean obbligatorio, boolean opzione) {
		super(doc, quadro, nomeMappa);
		this.obbligatorio = obbligatorio;
	}

	protected void liquidaComponente() {
		controlla("CodiceFiscale", Util.controlloCF(valore("CodiceFiscale")), 16, "1011");
		if (obbligatorio) {
			controllaObbligatorio("Cognome");
			controllaObbligatorio("Nome");
			controllaObbligatorio("CodiceCarica");
		}
	}
}
