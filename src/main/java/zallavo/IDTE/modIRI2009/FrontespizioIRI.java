/*
 * Checks the consistency of the front-page fields of a document and reports each violation through
 * DIA with level 16 and a code, passing the field's code and, where relevant, its value. Whether
 * B02, trimmed, is 16 characters long selects which rules apply to B20 and B26. B38 is written as
 * "1" unconditionally before B44 is checked.
 */
package zallavo.IDTE.modIRI2009;

import zallavo.IDTE.generale2009.Util;
import zallavo.IDTE.liquidatori2009.ContenutoDocumento;
import zallavo.IDTE.liquidatori2009.Quadro;

public class FrontespizioIRI extends Quadro {

	public FrontespizioIRI (ContenutoDocumento doc, String quadroDaLiquidare) {
		super(doc, "AN", quadroDaLiquidare);
	}

	protected void liquidaComponente() {
		
		String codice;
		boolean PF = false;
		
		// Determina se il soggetto è una PF
		PF = S("B02").trim().length() == 16;

		if (doc.esisteCampo("B9") && !doc.esisteCampo("B19"))
			DIA (16,"5062", restituisciCodiceCampo("B9"),"");
		
		// B10, B11 and B12 must appear together; a field can be reported twice, for example B12
		// and B10 present with B11 missing fires both the B12 and B10 checks for B11.
		if (doc.esisteCampo("B12") && !doc.esisteCampo("B10"))
			DIA (16,"1016", restituisciCodiceCampo("B10"),"");
		
		if (doc.esisteCampo("B12") && !doc.esisteCampo("B11"))
			DIA (16,"1016", restituisciCodiceCampo("B11"),"");
		
		if (doc.esisteCampo("B10") && !doc.esisteCampo("B11"))
			DIA (16,"1016", restituisciCodiceCampo("B11"),"");
		
		if (doc.esisteCampo("B11") && !doc.esisteCampo("B10"))
			DIA (16,"1016", restituisciCodiceCampo("B10"),"");
		
		if ((doc.esisteCampo("B10") || doc.esisteCampo("B11")) && !doc.esisteCampo("B12"))
			DIA (16,"1016", restituisciCodiceCampo("B12"),"");
		
		if (doc.esisteCampo("B12") && (S("B11").equals("000000")))
			DIA (16,"5087", restituisciCodiceCampo("B11"),"");

		codice = "B20";
		// B20 is required only when B02 is not 16 characters.
		if (!PF && !doc.esisteCampo(codice))
			DIA (16,"1016", restituisciCodiceCampo(codice), "");

		codice = "B26";
		// The rejected B26 values differ by subject type: 4, 9, 14 or 15 when PF, otherwise 2, 7
		// or 11.
		if (PF) {
			if (L("B26") == 4 || L("B26") == 9 || L("B26") == 14 || L("B26") == 15)
				DIA (16,"1012", restituisciCodiceCampo(codice), S(codice));
		}
		else
			if (L("B26") == 2 || L("B26") == 7 || L("B26") == 11)
				DIA (16,"1012", restituisciCodiceCampo(codice), S(codice));
		
		codice = "B35";
		// An absent B35 produces no report.
		if (doc.esisteCampo(codice) && !Util.isNumericoAssoluto(S(codice)))
			DIA (16,"1011", restituisciCodiceCampo(codice) ,S(codice));
		
		// Imposta sempre il campo B38 a "1"
		inserisciCampo("B38","1");
		
		// Controlla la presenza e il codice fiscale del campo B44
		if (!doc.esisteCampo("B44"))
			DIA (16,"1016", restituisciCodiceCampo("B44"), "");
		else if (!Util.controlloCF(S("B44")))
			DIA (16,"1011", restituisciCodiceCampo("B44"), S("B44"));
	}
}
