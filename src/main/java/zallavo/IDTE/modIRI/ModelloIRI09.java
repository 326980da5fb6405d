/*
 * Runs the IRI declaration check. liquida returns 0 on an empty declaration and stops with a
 * diagnostic above 2000 modules; otherwise it wraps recordB and dich in a ContenutoDocumento and
 * hands it to ModelloIRI. liquidaAssistenza runs one quadro, sending "BB" to QuadroRI and anything
 * else to ModelloIRI. The static protocol check is independent of instance state.
 */
package zallavo.IDTE.modIRI;

import zallavo.IDTE.generale2009.Assistenza;
import zallavo.IDTE.generale2009.Diagnostici;
import zallavo.IDTE.generale2009.Util;
import zallavo.IDTE.liquidatori2009.ContenutoDocumento;
import zallavo.IDTE.liquidatori2009.Costanti;
import zallavo.IDTE.liquidatori2009.ModelloLiquidazione;
import zallavo.IDTE.modIRI2009.ModelloIRI;
import zallavo.IDTE.modIRI2009.QuadroRI;
import zallavo.IDTE.resources.RecordParser;

public class ModelloIRI09 extends ModelloLiquidazione implements
		Assistenza {

	// data di avvio delle modifiche d'anno
	private static final String dataInizio = "17112009"; //timestamp gg mm aano dove ggmm indica il giorno da quando parte il modello
	/**
	 * Evaluated once when the class is initialised, so the upper date bound stays fixed for the
	 * life of the loaded class.
	 */
	private static final String dataFine = Util.getDataCorrente();
	
	public void liquidaAssistenza(String quadro, String modulo){
		
		int codiceGravitaErrore = -1;
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		// A null quadro throws NullPointerException here.
		if (quadro.equals("BB")) {
			codiceGravitaErrore = 16;
			liquidaRiepilogo(doc);
		}
		else {
			codiceGravitaErrore = 4;
			ModelloIRI newmodello = new ModelloIRI(doc, quadro, codiceGravitaErrore);
			newmodello.liquida();
		}
	}
	
	/**
	 * datiIntermediario needs at least six elements: indexes 5, 2 and 1 fill record fields 44, 40
	 * and 39, and fields 41 and 42 are blanked.
	 */
	public void resetSezioneIntermediario(RecordParser recB, String[] datiIntermediario) {
		recB.impostaValore(datiIntermediario[5], 44);
		recB.impostaValore(datiIntermediario[2], 40);
		recB.impostaValore(datiIntermediario[1], 39);
		recB.impostaValore("", 41);
		recB.impostaValore("", 42);
	}
	
	public boolean isDatiIncoerentiBanchePoste() {
		return false;
	}
	
	protected String getVersione(){
		return "";
	}
	
	private void liquidaRiepilogo(ContenutoDocumento doc){
		QuadroRI quadroRI = new QuadroRI(doc, "RI", 16);
		quadroRI.liquida();	
		
	}

	public int liquida() {			
        int rc = 0;
       
        // An empty declaration returns 0 and records no diagnostic.
        if (dich.size()==0) return rc;
       
        int numMaxModDic = dich.maxModuli();
       
        // Exactly 2000 modules is still accepted; above that a severity-16 diagnostic is recorded
        // and its code is returned without liquidating.
        if (numMaxModDic>2000) {
            rc = Diagnostici.DIA(rc,16,BS(2),"1034","XXC",numMaxModDic,"");
            return rc;
        }
		
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		ModelloIRI newmodello = new ModelloIRI(doc,AI(4),AS(5));
		newmodello.liquida();
		// The return value of newmodello.liquida() is ignored; the result comes from
		// Costanti.restituisciRC().
		return Costanti.restituisciRC();
		
	}

	public static boolean controlloProtocolloRinuncia(String protocollo) {
		
		boolean protOK = true;
		String data_invio = "";
		String ora_invio = "";
		String min_invio = "";
		String sec_invio = "";
		String num_invio = "";
		// The layout is yymmdd, hh, mm, ss and a five-digit sequence, 17 characters in all; the
		// all-zero protocol is rejected outright.
		if ( protocollo.trim().length() != 17 || protocollo.equals("00000000000000000")) {
			protOK = false;
		} else {
			// The date is reordered to ddmmyyyy, the format dataInizio uses: "091120" becomes "20"
			// + "11" + "20" + "09", giving "20112009".
			data_invio = protocollo.substring(4,6)+protocollo.substring(2,4)+"20"+protocollo.substring(0,2);
			ora_invio = protocollo.substring(6,8);
			min_invio = protocollo.substring(8, 10);
			sec_invio = protocollo.substring(10, 12);
			num_invio = protocollo.substring(12, 17);
			if ( !Util.isNumericoAssoluto(data_invio) || data_invio.equals("00000000") || !Util.controlloData(data_invio) ) {
				protOK = false;
			} else {
				if ( !Util.isNumericoAssoluto(ora_invio) || Util.valoreDouble(ora_invio) > 47 ) {
					protOK = false;
				} else {
					if ( !Util.isNumericoAssoluto(min_invio) || Util.valoreDouble(min_invio) > 59 ) {
						protOK = false;
					} else {
						if ( !Util.isNumericoAssoluto(sec_invio) || Util.valoreDouble(sec_invio) > 59 ) {
							protOK = false;
						} else {
							// A sequence of "00000" is rejected.
							if ( !Util.isNumericoAssoluto(num_invio) || Util.valoreDouble(num_invio) == 0 ) {
								protOK = false;
							} else {
								if ( !Util.isData1compresatraData2eData3(data_invio,dataInizio,dataFine)) {
									protOK = false;
								}
							}
						}
					}
				}
			}
		}
		return protOK;
		
	}

}
