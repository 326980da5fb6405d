/*
 * Checks the contact fields at warning gravity with code 1011; each check applies only when the
 * field is mapped and filled.
 */
package zallavo.IDTE.liquidatori2009;

import zallavo.IDTE.generale2009.Util;

/**
 * Recapiti: telefono e fax di sole cifre, e-mail con la '@'. Sono avvertimenti.
 */
public class TelefonoFaxEmail extends Sezione {

	public TelefonoFaxEmail(ContenutoDocumento doc, String quadro, String nomeMappa) {
		super(doc, quadro, nomeMappa);
	}

	protected void liquidaComponente() {
		controlla("Telefono", Util.isNumericoAssoluto(valore("Telefono")), Costanti.WARNING_CONTROLLI, "1011");
		controlla("Fax", Util.isNumericoAssoluto(valore("Fax")), Costanti.WARNING_CONTROLLI, "1011");
		// The '@' must come after the first character: "@x" gives index 0 and is reported.
		controlla("Email", valore("Email").indexOf('@') > 0, Costanti.WARNING_CONTROLLI, "1011");
	}
}
