package zallavo.IDTE.modIRI2009;

import zallavo.IDTE.liquidatori2009.AnagraficaPF_PNFContribuente;
import zallavo.IDTE.liquidatori2009.ContenutoDocumento;
import zallavo.IDTE.liquidatori2009.Costanti;
import zallavo.IDTE.liquidatori2009.Frontespizio;
import zallavo.IDTE.liquidatori2009.ImpegnoTrasmettere;
import zallavo.IDTE.liquidatori2009.Liquidatore;
import zallavo.IDTE.liquidatori2009.Quadro;
import zallavo.IDTE.liquidatori2009.Rappresentante;
import zallavo.IDTE.liquidatori2009.Sezione;
import zallavo.IDTE.liquidatori2009.TelefonoFaxEmail;

/**
 * Liquidatore del modello IRI (frontespizio e quadro RI)
 * 
 */
public class ModelloIRI extends Liquidatore {
	
	boolean PF = false;
	
	public ModelloIRI(ContenutoDocumento doc, String quadroDaLiquidare, int codiceGravitaErrore) {
		// Assistance constructor: uses supplier type 1 and a fixed supplier code, since the
		// supplier is not checked in this mode.
		this(doc, quadroDaLiquidare, 1, "XXXXXXXXXXX", codiceGravitaErrore);
	}

	public ModelloIRI(ContenutoDocumento doc, int tipo_fornitore, String cf_fornitore) {
		// Full-model constructor: the empty quadro code selects every part, with severity 16 for
		// quadro RI.
		this(doc,"",tipo_fornitore, cf_fornitore, 16);
	}

	private ModelloIRI(ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore, int codiceGravitaErrore) {
		super(doc);
		// Must run before any part is built. The settings are static in Costanti, so they stay in
		// force for every later liquidation until the next reset.
		impostaCostanti(quadroDaLiquidare);
		// Se sono richiesti il Frontespizio, oppure tutto il modello
		if (quadroDaLiquidare.equals("AN") || quadroDaLiquidare.equalsIgnoreCase(""))
			aggiungiFrontespizio(doc, cf_fornitore, tipo_fornitore, quadroDaLiquidare);
		// Se è richiesto il quadro RI, oppure tutto il modello
		if (quadroDaLiquidare.equalsIgnoreCase("RI") || quadroDaLiquidare.equalsIgnoreCase("")) {
			Quadro q = new QuadroRI (doc, quadroDaLiquidare, codiceGravitaErrore);
			aggiungi (q);
		}
	}

	/**
	 * Esegue la liquidazione del Frontespizio
	 * 
	 * @param doc
	 * @param cf_fornitore
	 * @param tipo_fornitore
	 * @param quadroDaLiquidare
	 */
	private void aggiungiFrontespizio(ContenutoDocumento doc, String cf_fornitore,
			int tipo_fornitore, String quadroDaLiquidare) {
		Frontespizio frontespizio = new Frontespizio(doc, quadroDaLiquidare);
		aggiungi(frontespizio);
		frontespizio.aggiungi (new AnagraficaPF_PNFContribuente(doc, frontespizio.getQuadro(), 1, "IRI09_AnagraficaPF_PNF"));
		// Determina se il soggetto è una PF
		PF = S("B02").trim().length() == 16;

		// Rappresentante takes !PF, so PF has to be computed from B02 before this call.
		frontespizio.aggiungi (new Rappresentante(doc, frontespizio.getQuadro(), tipo_fornitore, "IRI09_Rappresentante", !PF, false));
		frontespizio.aggiungi (new ImpegnoTrasmettere(doc, frontespizio.getQuadro(), "IRI09_ImpegnoTrasmettere",
																								tipo_fornitore, cf_fornitore, "01112008"));
		Sezione sez = new TelefonoFaxEmail(doc, "AN", "IRI09_TelefonoFaxEmail");
		// These two parts are liquidated right away instead of being added, so their checks run
		// while the model is being built.
		sez.liquida();
		Quadro q = new FrontespizioIRI (doc, quadroDaLiquidare);
		q.liquida();
	}

	/**
	 * Imposta le costanti di controllo in base al quadro da liquidare
	 * 
	 * @param quadroDaLiquidare
	 */
	private void impostaCostanti(String quadroDaLiquidare) {
		Costanti.azzeraRC(); // Azzera il Return Code
		// An empty code means the whole model is being liquidated. Only in that case are warnings
		// (4) and confirmations (14) kept below blocking level. In assistance every level is 16.
		if (quadroDaLiquidare.equals("")) { // non e' assistenza
			Costanti.ASSISTENZA = false;
			Costanti.WARNING_CONTROLLI = 4;
			Costanti.CONFERMA = 14;
			Costanti.BLOCCANTE_NO_BP = 16;
		}
		else { // e' assistenza
			Costanti.ASSISTENZA = true;
			Costanti.WARNING_CONTROLLI = 16;
			Costanti.CONFERMA = 16;
			Costanti.BLOCCANTE_NO_BP = 16;
		}
	}
	
	/**
	 * There are no checks at model level. All the work is done by the parts added in the
	 * constructor.
	 */
	protected void liquidaComponente() { }

}
