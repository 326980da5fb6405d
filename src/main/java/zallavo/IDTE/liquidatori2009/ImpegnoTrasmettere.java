package zallavo.IDTE.liquidatori2009;

import zallavo.IDTE.generale2009.Util;

/**
 * Impegno a trasmettere: impegno (1 o 2) e data, non anteriore alla data minima. Fuori
 * dall'assistenza un fornitore di tipo diverso da 1 deve essere l'intermediario, il cui codice
 * fiscale controlla FrontespizioIRI.
 */
public class ImpegnoTrasmettere extends Sezione {

	private static final String DATA_MASSIMA = "31129999";

	private int tipo_fornitore;
	private String cf_fornitore;
	private String dataMinima;

	public ImpegnoTrasmettere(ContenutoDocumento doc, String quadro, String nomeMappa, int tipo_fornitore,
			String cf_fornitore, String dataMinima) {
		super(doc, quadro, nomeMappa);
		this.tipo_fornitore = tipo_fornitore;
		this.cf_fornitore = cf_fornitore;
		this.dataMinima = dataMinima;
	}

	protected void liquidaComponente() {
		String data = valore("DataImpegno");
		controlla("CodiceFiscale", Costanti.ASSISTENZA || tipo_fornitore == 1 || valore("CodiceFiscale").equals(cf_fornitore), 16, "1012");
		if (presente("CodiceFiscale")) {
			controllaObbligatorio("Impegno");
			controllaObbligatorio("DataImpegno");
		}
		controlla("Impegno", valore("Impegno").matches("[12]"), 16, "1012");
		controlla("DataImpegno", Util.controlloData(data) && Util.isData1compresatraData2eData3(data, dataMinima, DATA_MASSIMA), 16, "1011");
	}
}
