/*
 * Validates quadro RI one module at a time and computes its total field. preliquidaComponente sets
 * RI01200100000001 to "0". liquidaComponente then loops over modules 1 to maxModuliDaQuadro,
 * building each field code from an eight-character row-and-column code plus the module number
 * formatted to eight characters. For each module it runs presence, exclusion, code-range and sum
 * checks, and it compares the module with other modules that share the same start and end dates.
 * During the loop it also adds up a running total and records whether any module fills RI001004 or
 * RI002001. After the loop the total is floored at zero and written, and the checks against B10
 * and B12 run.
 */
package zallavo.IDTE.modIRI2009;

import zallavo.IDTE.generale2009.DicEditor;
import zallavo.IDTE.generale2009.DicModulo;
import zallavo.IDTE.generale2009.Util;
import zallavo.IDTE.liquidatori2009.ContenutoDocumento;
import zallavo.IDTE.liquidatori2009.Costanti;
import zallavo.IDTE.liquidatori2009.Quadro;

import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

public class QuadroRI extends Quadro {

    // codice di gravita' errore per controlli su dati in conferma
    private int codiceGravitaConferma;

    public QuadroRI(ContenutoDocumento doc, String quadroDaLiquidare, int codiceGravitaErrore) {
        super(doc, "RI", quadroDaLiquidare);
        // Every check that passes codiceGravitaConferma is raised at the gravity the caller chose
        // here rather than at the fixed 16.
        this.codiceGravitaConferma = codiceGravitaErrore;
    }

    /**
     * Runs before liquidaComponente, which writes its computed value into this same total code.
     */
    protected void preliquidaComponente() {
        inserisciCampo("RI01200100000001", "0");
    }

    /**
     * The two flags and the total are declared outside the module loop so that they collect
     * results from every module; they are used only after the loop ends.
     */
    protected void liquidaComponente() {
        // Becomes true as soon as one module has RI001004 and is never reset;
        // liquidaControlliCrossQuadro checks it against B10 and B12.
        boolean casellaCorrettiva = false;
        boolean casellaConsolidato = false;
        // Kept as a double so that the D values add up without truncation; it is rounded once,
        // after the loop.
        double valoreRimborsoTotale = 0;

        for (int indiceModulo = 1; indiceModulo <= doc.dich.maxModuliDaQuadro(quadro); indiceModulo++) {
            
            // Suffix for the current module, giving 16-character codes; "RI01200100000001" in
            // preliquidaComponente has the same layout with the module 1 suffix.
            String modulo = Util.formNum(8, indiceModulo);

            // Sezione I - Dati della consolidante - Dati della rescindente
            controllaCampoObbligatorio("RI001001" + modulo);
            controllaCampoObbligatorio("RI001002" + modulo);
            // Both dates must be present before they are compared; an end date that is not
            // strictly after the start date raises 1361. For example, start "01012008" and end
            // "31122008" compare as 20080101 < 20081231 and pass; equal dates fail.
            if (doc.dich.esisteCampo("RI001001" + modulo) && doc.dich.esisteCampo("RI001002" + modulo)
                    && !isData1minoreData2(S("RI001001" + modulo), S("RI001002" + modulo))) {
                DIA(16, "1361", "RI001002" + modulo, "", ""); //Data fine periodo d’imposta antecedente alla data di inizio
            }

            // doc.esisteCampo is used here, not doc.dich.esisteCampo, as in the other checks on
            // the B fields and on RI003001/RI004001.
            if (doc.esisteCampo("RI001004" + modulo)) {
                casellaCorrettiva = true;
            }

            if (doc.esisteCampo("RI002001" + modulo)) {
                casellaConsolidato = true;
            }

            // Each of these calls raises its code when both fields read other than "0". RI002002,
            // RI002003 and RI002004 must be blank when B9 is filled, and RI002004 must also be
            // blank when RI002001 is.
            controllaNonCompilazioneInPresenza("RI002002" + modulo, "B9", "5014", 16);
            controllaNonCompilazioneInPresenza("RI002003" + modulo, "B9", "5014", 16);
            controllaNonCompilazioneInPresenza("RI002004" + modulo, "RI002001" + modulo, "5060", 16);
            controllaNonCompilazioneInPresenza("RI002004" + modulo, "B9", "5014", 16);
            // RI002001 together with B9 is raised at the confirmation gravity. RI002001 without
            // B19 raises 5066 at 16.
            controllaNonCompilazioneInPresenza("RI002001" + modulo, "B9", "5065", codiceGravitaConferma);
            if (doc.dich.esisteCampo("RI002001" + modulo) && !doc.esisteCampo("B19")) {
                DIA(16, "5066", "RI002001" + modulo, "");
            }

            if (doc.dich.esisteCampo("RI002002" + modulo)) {
                long valoreRI002002XXXXXXXX = L("RI002002" + modulo);
                // A code outside the range list "1-6," raises 1012 on the field itself.
                if (!Util.isInside(valoreRI002002XXXXXXXX, "1-6,")) {
                    DIA(16, "1012", "RI002002" + modulo, ""); // Codice non previsto 
                } 
            }
            // Taken together, these two calls make RI002002 and RI002003 all-or-nothing: if only
            // one is filled, the other gets 5012 or 5013.
            controllaDatoObbligatorioInPresenza("RI002002" + modulo, "RI002003" + modulo, "5012", 16);
            controllaDatoObbligatorioInPresenza("RI002003" + modulo, "RI002002" + modulo, "5013", 16);

            if (doc.dich.esisteCampo("RI002004" + modulo)) {
                long valoreRI002004XXXXXXXX = L("RI002004" + modulo);
                if (!Util.isInside(valoreRI002004XXXXXXXX, "1-6,")) {
                    DIA(16, "1012", "RI002004" + modulo, ""); //Codice non previsto 
                } 
            }

            // Sezione III - Imposte correnti, anticipate e differite
            // Controllo congiunto sui campi RI001001, RI001002, RI003002
            String[] campiEsclusivi = {"RI001001" + modulo, "RI001002" + modulo, "RI003002" + modulo};
            // True only when the module holds exactly the two dates and RI003002 and nothing else.
            // In that case RI003001 becomes mandatory.
            boolean presenzaEsclusivaCampi = verificaPresenzaEsclusivaDiTuttiICampi(modulo, campiEsclusivi);
            if (presenzaEsclusivaCampi) {
                controllaCampoObbligatorio("RI003001" + modulo);
            }
            // The arguments run the other way from the name order: RI003002 is required whenever
            // RI003001 is filled (1016).
            controllaDatoObbligatorioInPresenza("RI003002" + modulo, "RI003001" + modulo, "1016", 16);

            // RI003002 non inferiore alla somma dei RI003002 degli altri moduli con lo stesso periodo
            if (!doc.esisteCampo("RI003001" + modulo)) {
                // Applies when this module has no RI003001. Its RI003002 must be at least the sum
                // of RI003002 over the other modules with the same period that hold exactly both
                // dates, RI003001 and RI003002.
                String altroModulo = null;
                String dataInizioModulo = S("RI001001" + modulo);
                String dataFineModulo = S("RI001002" + modulo);
                long sommaAltriValoriRI003002 = 0;
                for (int indiceAltroModulo = 1; indiceAltroModulo <= doc.dich.maxModuliDaQuadro(quadro); indiceAltroModulo++) {
                    if (indiceAltroModulo != indiceModulo) {
                        altroModulo = Util.formNum(8, indiceAltroModulo);
                        campiEsclusivi = new String[]{"RI001001" + altroModulo, "RI001002" + altroModulo, "RI003001" + altroModulo, "RI003002" + altroModulo};
                        if (verificaPresenzaEsclusivaDiTuttiICampi(altroModulo, campiEsclusivi)) {
                            String dataInizioAltroModulo = S("RI001001" + altroModulo);
                            String dataFineAltroModulo = S("RI001002" + altroModulo);
                            // The period must match on both dates, compared as exact strings. A
                            // module with the same start but a different end does not count.
                            if (dataInizioModulo.equals(dataInizioAltroModulo) && dataFineModulo.equals(dataFineAltroModulo)) {
                                sommaAltriValoriRI003002 = sommaAltriValoriRI003002 + L("RI003002" + altroModulo);
                            }
                        }

                    }
                }
                // For example, if this module has 100 and two matching modules have 60 and 50, the
                // sum is 110 > 100, so 5070 is raised at the confirmation gravity.
                if (L("RI003002" + modulo) < sommaAltriValoriRI003002) {
                    DIA(codiceGravitaConferma, "5070", "RI003002" + modulo, "");
                }
            }

            // RI003006 non superiore al 10% di RI003002 + RI003003 + min(RI003004, RI003005)
            double valoreIRAPDeducibile = Math.round((D("RI003002" + modulo) + D("RI003003" + modulo) + Math.min(D("RI003004" + modulo), D("RI003005" + modulo))) * 0.10);
            if (L("RI003006" + modulo) > valoreIRAPDeducibile) {
                DIA(16, "5071", "RI003006" + modulo, "");
            }

            // Sezione V - Perdite fiscali per trasferimento nuova disciplina consolidato nazionale

            if (doc.dich.esisteCampo("RI005001" + modulo) && !doc.dich.esisteCampo("RI005003" + modulo)
                    && !doc.dich.esisteCampo("RI002001" + modulo) && !doc.dich.esisteCampo("RI002004" + modulo)) {
                // RI005001 without RI005003 is allowed only in a module that fills RI002001 or
                // RI002004.
                DIA(16, "5015", "RI005001" + modulo, "");
            }
            // With RI005003 filled and both RI005001 and RI005002 empty, both 5018 and 5016 fire.
            // With either one filled, neither fires.
            controllaDatoObbligatorioInPresenzaEAssenza("RI005001" + modulo, "RI005003" + modulo, "RI005002" + modulo, "5018", 16);
            controllaDatoObbligatorioInPresenzaEAssenza("RI005002" + modulo, "RI005003" + modulo, "RI005001" + modulo, "5016", 16);
            if (doc.dich.esisteCampo("RI005002" + modulo) && !doc.dich.esisteCampo("RI005003" + modulo)
                    && !doc.dich.esisteCampo("RI002001" + modulo) && !doc.dich.esisteCampo("RI002004" + modulo)) {
                DIA(16, "5017", "RI005002" + modulo, "");
            }
            // RI005003 may not exceed RI005001 + RI005002. With 300 and 200, anything up to 500
            // passes.
            controllaNonMaggioreDiSommaCampi("RI005003" + modulo, new String[]{"RI005001" + modulo, "RI005002" + modulo}, "5019", 16);
            // RI005003 must stay blank when RI002001 is filled (5064).
            controllaNonCompilazioneInPresenza("RI005003" + modulo, "RI002001" + modulo, "5064", 16);
            // Fine sezione V

            // Sezione VI - Perdite fiscali preesistenti relative al periodo di tassazione precedente a quello di efficacia dell'opzione
            if (doc.dich.esisteCampo("RI005004" + modulo) && !doc.dich.esisteCampo("RI005001" + modulo)
                    && !doc.dich.esisteCampo("RI005002" + modulo)) {
                // RI005004 needs at least one of RI005001 or RI005002 in the same module.
                DIA(16, "5061", "RI005004" + modulo, "");
            }
            // The RI005004 ≤ RI005003 limit applies only when RI002001 is absent and B26 reads
            // exactly the string "09". It is raised at the confirmation gravity.
            if (!doc.dich.esisteCampo("RI002001" + modulo) && doc.prendiValoreCampo("B26").equals("09")) {
                controllaNonMaggioreDiSommaCampi("RI005004" + modulo, new String[]{"RI005003" + modulo}, "5020", codiceGravitaConferma);
            }
            // Fine Sezione VI

            // Sezione VII - Eccedenze proprie ed eccedenze assunte relative agli interessi passivi fiscalmente non deducibili
            if (doc.dich.esisteCampo("RI006001" + modulo) && !doc.dich.esisteCampo("RI006003" + modulo)
                    && !doc.dich.esisteCampo("RI002001" + modulo) && !doc.dich.esisteCampo("RI002004" + modulo)) {
                // Section VII repeats the section V pattern on row 006: 5021 and 5023 for a lone
                // RI006001/RI006002, and 5024/5022 when RI006003 has neither.
                DIA(16, "5021", "RI006001" + modulo, "");
            }
            controllaDatoObbligatorioInPresenzaEAssenza("RI006001" + modulo, "RI006003" + modulo, "RI006002" + modulo, "5024", 16);
            controllaDatoObbligatorioInPresenzaEAssenza("RI006002" + modulo, "RI006003" + modulo, "RI006001" + modulo, "5022", 16);
            if (doc.dich.esisteCampo("RI006002" + modulo) && !doc.dich.esisteCampo("RI006003" + modulo)
                    && !doc.dich.esisteCampo("RI002001" + modulo) && !doc.dich.esisteCampo("RI002004" + modulo)) {
                DIA(16, "5023", "RI006002" + modulo, "");
            }
            // RI006003 ≤ RI006001 + RI006002, then RI006004 ≤ RI006003, so the limits chain down
            // the row.
            controllaNonMaggioreDiSommaCampi("RI006003" + modulo, new String[]{"RI006001" + modulo, "RI006002" + modulo}, "5025", 16);
            controllaNonMaggioreDiSommaCampi("RI006004" + modulo, new String[]{"RI006003" + modulo}, "5026", 16);
            // Fine sezione VII
            
            // Sezione I/IV - IV.1 - IV.3 IRES - Sezione XV
            controllaNonCompilazioneInPresenza("RI007001" + modulo, "RI007002" + modulo, "5028", 16);
            controllaImposta(indiceModulo, "RI007001", "7001", codiceGravitaConferma);
            controllaNonCompilazioneInPresenza("RI007002" + modulo, "RI007001" + modulo, "5029", 16);
            controllaImposta(indiceModulo, "RI007002", "7002", codiceGravitaConferma);
            controllaNonCompilazioneInPresenza("RI007003" + modulo, "RI007004" + modulo, "5030", 16);
            // RI007003 may not exceed RI007001 and must be blank when RI007002 is filled.
            // RI007004, below, may not be lower than RI007002.
            controllaNonMaggioreDiSommaCampi("RI007003" + modulo, new String[]{"RI007001" + modulo}, "5031", 16);
            controllaNonCompilazioneInPresenza("RI007003" + modulo, "RI007002" + modulo, "5034", 16);
            controllaImposta(indiceModulo, "RI007003", "7003", codiceGravitaConferma);
            controllaNonCompilazioneInPresenza("RI007004" + modulo, "RI007003" + modulo, "5032", 16);
            controllaNonMinoreDiSommaCampi("RI007004" + modulo, new String[]{"RI007002" + modulo}, "5033", 16);
            controllaImposta(indiceModulo, "RI007004", "7004", codiceGravitaConferma);
            // Fine sezione I/IV - Fine Sezione XV
            if (doc.dich.esisteCampo("RI008001" + modulo) ){
               long valoreRI008001XXXXXXXX = L("RI008001" + modulo);
                    // Code range for RI008001 is "1-21,"; other values raise 1012.
                    if (!Util.isInside(valoreRI008001XXXXXXXX, "1-21,")) {
                        DIA(16, "1012", "RI008001" + modulo, ""); //Codice non previsto  
                    }
                }
            // Cerco nel modello se sono previsti campi 008
            if (doc.dich.esisteQuadroRigaModello("RI", "008", modulo)){
                controllaCampoObbligatorio("RI008001"+ modulo);
            }
            // Sezione I/IV - IV.2 Addizionale IRES
            controllaNonCompilazioneInPresenza("RI008002" + modulo, "RI008003" + modulo, "5035", 16);
            // The B variant treats B19 as filled when it is not the empty string, because B19 is
            // not numeric.
            controllaNonCompilazioneInPresenzaB("RI008002" + modulo, "B19", "5072", 16);
            controllaAddizionale(indiceModulo, "RI008002", "8002", codiceGravitaConferma);
            controllaNonCompilazioneInPresenza("RI008003" + modulo, "RI008002" + modulo, "5037", 16);
            controllaNonCompilazioneInPresenzaB("RI008003" + modulo, "B19", "5073", 16);
            controllaAddizionale(indiceModulo, "RI008003", "8003", codiceGravitaConferma);
            controllaNonCompilazioneInPresenza("RI008004" + modulo, "RI008005" + modulo, "5039", 16);
            controllaNonCompilazioneInPresenzaB("RI008004" + modulo, "B19", "5074", 16);
            controllaNonCompilazioneInPresenza("RI008004" + modulo, "RI008003" + modulo, "5041", 16);
            // RI008004 ≤ RI008002 and RI008005 ≥ RI008003 follow the same pattern as
            // RI007003/RI007004. controllaAddizionale also reports a field repeated in a
            // same-period module.
            controllaNonMaggioreDiSommaCampi("RI008004" + modulo, new String[]{"RI008002" + modulo}, "5042", 16);
            controllaAddizionale(indiceModulo, "RI008004", "8004", codiceGravitaConferma);
            controllaNonCompilazioneInPresenza("RI008005" + modulo, "RI008004" + modulo, "5043", 16);
            controllaNonCompilazioneInPresenzaB("RI008005" + modulo, "B19", "5075", 16);
            controllaNonMinoreDiSommaCampi("RI008005" + modulo, new String[]{"RI008003" + modulo}, "5045", 16);
            controllaAddizionale(indiceModulo, "RI008005", "8005", codiceGravitaConferma);
            // Fine sezione I/IV - IV.2

            // Sezione IV.4-5 - imposta differita IRAP
            if (doc.dich.esisteQuadroRigaModello("RI", "009", modulo)){
                // Uses the two-argument overload below, which reports 5090 as blocking through
                // Costanti.BLOCCANTE_NO_BP.
                controllaCampoObbligatorio("RI009001"+ modulo, "5090");
            }
            // Row 009 repeats the row 008 checks, with its own B19 codes 5082 to 5085.
            controllaNonCompilazioneInPresenza("RI009002" + modulo, "RI009003" + modulo, "5046", 16);
            controllaNonCompilazioneInPresenzaB("RI009002" + modulo, "B19", "5082", 16);
            controllaAddizionale(indiceModulo, "RI009002", "9002", codiceGravitaConferma);
            controllaNonCompilazioneInPresenza("RI009003" + modulo, "RI009002" + modulo, "5048", 16);
            controllaNonCompilazioneInPresenzaB("RI009003" + modulo, "B19", "5083", 16);
            controllaAddizionale(indiceModulo, "RI009003", "9003", codiceGravitaConferma);
            controllaNonCompilazioneInPresenza("RI009004" + modulo, "RI009005" + modulo, "5050", 16);
            controllaNonCompilazioneInPresenzaB("RI009004" + modulo, "B19", "5084", 16);
            controllaNonCompilazioneInPresenza("RI009004" + modulo, "RI009003" + modulo, "5052", 16);
            controllaNonMaggioreDiSommaCampi("RI009004" + modulo, new String[]{"RI009002" + modulo}, "5053", 16);
            controllaAddizionale(indiceModulo, "RI009004", "9004", codiceGravitaConferma);
            controllaNonCompilazioneInPresenza("RI009005" + modulo, "RI009004" + modulo, "5054", 16);
            controllaNonCompilazioneInPresenzaB("RI009005" + modulo, "B19", "5085", 16);
            controllaNonMinoreDiSommaCampi("RI009005" + modulo, new String[]{"RI009003" + modulo}, "5056", 16);
            controllaAddizionale(indiceModulo, "RI009005", "9005", codiceGravitaConferma);
            // fine sezione IV.4-5

            // Sezione IV.6-8 - Imposte differite attive e passive sulle perdite fiscali
            controllaNonCompilazioneInPresenzaB("RI010001" + modulo, "B19", "5086", 16);
            controllaAddizionale(indiceModulo, "RI010001", "9010", codiceGravitaConferma);
            controllaAddizionale(indiceModulo, "RI010002", "9020", codiceGravitaConferma);
            controllaAddizionale(indiceModulo, "RI010003", "9030", codiceGravitaConferma);
            // RI010003 raises 5063 when the module has no RI004001 but fills any of RI007001 to
            // RI007004.
            if (doc.dich.esisteCampo("RI010003" + modulo) && !doc.dich.esisteCampo("RI004001" + modulo) &&
                    (doc.dich.esisteCampo("RI007001" + modulo) || doc.dich.esisteCampo("RI007002"+ modulo)
                    || doc.dich.esisteCampo("RI007003" + modulo)||doc.dich.esisteCampo("RI007004"+ modulo))) {
                DIA(16, "5063", "RI010003" + modulo, "", "");
            }
            // fine sezione IV.6-8

            //	Effettua controllo
            //	RI011001 <= RI007001 - RI007003 + RI007004 - RI007002
            String codice = "RI011001" + modulo;
            // Upper bound for RI011001. For example, RI007001 1000 and RI007003 200, with the
            // other two empty, give 800, so an RI011001 of 900 raises 5067.
            long Calcolato = L("RI007001" + modulo) - L("RI007003" + modulo) + L("RI007004" + modulo) - L("RI007002" + modulo);
            if (L(codice) > Calcolato) {
                DIA(16, "5067", codice, "", "");
            }
            //	Effettua controllo
            //	RI011002 <= RI008002 - RI008004 + RI008005 - RI008003
            codice = "RI011002" + modulo;
            // Same bound on row 008 for RI011002 (5068).
            Calcolato = L("RI008002" + modulo) - L("RI008004" + modulo) + L("RI008005" + modulo) - L("RI008003" + modulo);
            if (L(codice) > Calcolato) {
                DIA(16, "5068", codice, "", "");
            }
            //	Effettua controllo
            //	RI011003 <= RI009002 - RI009004 + RI009005 - RI009003
            codice = "RI011003" + modulo;
            // Same bound on row 009 for RI011003 (5069).
            Calcolato = L("RI009002" + modulo) - L("RI009004" + modulo) + L("RI009005" + modulo) - L("RI009003" + modulo);
            if (L(codice) > Calcolato) {
                DIA(16, "5069", codice, "", "");
            }
            //CONTO I MODULI 
            valoreRimborsoTotale += D("RI010001" + modulo) + D("RI010002" + modulo) - D("RI010003" + modulo)
                    + D("RI011001" + modulo) + D("RI011002" + modulo)
                    + D("RI011003" + modulo);

        } //Fine ciclo moduli
        
        // Each module added RI010001 + RI010002 − RI010003 + RI011001 + RI011002 + RI011003. A
        // negative grand total is floored at zero; for example, −150 from one module and +80 from
        // another give −70, which becomes 0.
        valoreRimborsoTotale = Math.max(0, Math.round(valoreRimborsoTotale));
        inserisciCampo("RI01200100000001", valoreRimborsoTotale);
        // Compares the total field with the computed value at gravity 16.
        controllaUguaglianza("RI01200100000001", valoreRimborsoTotale, 16);
        // Runs once after the loop, so the flags reflect all modules.
        liquidaControlliCrossQuadro(codiceGravitaConferma, casellaCorrettiva, casellaConsolidato);

    }

    // metodo per il controllo di compilazione dei campi dei moduli relativi all'imposta.
    private void controllaImposta(int indiceModulo, String codiceCampo, String codErr, int gravitaErrore) {
        // Only for a module without RI004001. The field is reported on this module once for every
        // other module that has the same start and end dates, no RI004001 and the same field
        // filled. For example, with modules 1 and 2 in the same period both filling RI007001, each
        // is reported while its own index is processed.
        String modulo = Util.formNum(8, indiceModulo);
        if (!doc.esisteCampo("RI004001" + modulo)) {
            String altroModulo = null;
            String dataInizioModulo = S("RI001001" + modulo);
            String dataFineModulo = S("RI001002" + modulo);
            for (int indiceAltroModulo = 1; indiceAltroModulo <= doc.dich.maxModuliDaQuadro(quadro); indiceAltroModulo++) {
                if (indiceAltroModulo != indiceModulo) {
                    altroModulo = Util.formNum(8, indiceAltroModulo);
                    String dataInizioAltroModulo = S("RI001001" + altroModulo);
                    String dataFineAltroModulo = S("RI001002" + altroModulo);
                    if (dataInizioModulo.equals(dataInizioAltroModulo) && dataFineModulo.equals(dataFineAltroModulo)
                            && !doc.esisteCampo("RI004001" + altroModulo) && doc.esisteCampo(codiceCampo + altroModulo)
                            && doc.esisteCampo(codiceCampo + modulo)) {
                        DIA(gravitaErrore, codErr, codiceCampo + modulo, "");
                    }
                }
            }
        }
    }

    // metodo per il controllo di compilazione dei campi addizionali dei moduli .
    private void controllaAddizionale(int indiceModulo, String codiceCampo, String codErr, int gravitaErrore) {
        // Same as controllaImposta, but RI004001 plays no part, so any two same-period modules
        // filling the same field are reported.
        String modulo = Util.formNum(8, indiceModulo);
        String altroModulo = null;
        String dataInizioModulo = S("RI001001" + modulo);
        String dataFineModulo = S("RI001002" + modulo);
        for (int indiceAltroModulo = 1; indiceAltroModulo <= doc.dich.maxModuliDaQuadro(quadro); indiceAltroModulo++) {
            if (indiceAltroModulo != indiceModulo) {
                altroModulo = Util.formNum(8, indiceAltroModulo);
                String dataInizioAltroModulo = S("RI001001" + altroModulo);
                String dataFineAltroModulo = S("RI001002" + altroModulo);
                if (dataInizioModulo.equals(dataInizioAltroModulo) && dataFineModulo.equals(dataFineAltroModulo)
                        && doc.esisteCampo(codiceCampo + altroModulo) && doc.esisteCampo(codiceCampo + modulo)) {
                    DIA(gravitaErrore, codErr, codiceCampo + modulo, "");
                }
            }
        }
    }

    /**
     * B10 filled with no module having RI001004 raises 5027 on module 1's RI001004. RI001004 in
     * any module without B12 raises 6001 on B12's display code.
     */
    protected void liquidaControlliCrossQuadro(int gravitaErrore, boolean correttiva, boolean consolidato) {
        if (doc.esisteCampo("B10") && correttiva == false) {
            DIA(gravitaErrore, "5027", "RI00100400000001", "", "");
        }
        if (doc.esisteCampo("B12") == false && correttiva) {
            DIA(gravitaErrore, "6001", restituisciCodiceCampo("B12"), "", "");
        }
    }

    /**
     * codiceCampo becomes mandatory only when codiceCampoInPresenza exists; the error also carries
     * codiceCampo's current value.
     */
    private void controllaDatoObbligatorioInPresenza(String codiceCampo, String codiceCampoInPresenza, String coderr, int gravitaErrore) {
        if (doc.dich.esisteCampo(codiceCampoInPresenza)) {
            if (!doc.dich.esisteCampo(codiceCampo)) {// Rendo obbligatorio
                DIA(gravitaErrore, coderr, codiceCampo, S(codiceCampo));
            }
        }
    }

    /**
     * Adds a second condition: codiceCampo is required only when the first field exists and the
     * second does not.
     */
    private void controllaDatoObbligatorioInPresenzaEAssenza(String codiceCampo, String codiceCampoInPresenza, String codiceCampoInAssenza, String coderr, int gravitaErrore) {
        if (doc.dich.esisteCampo(codiceCampoInPresenza)) {
            if (!doc.dich.esisteCampo(codiceCampoInAssenza)) {
                if (!doc.dich.esisteCampo(codiceCampo)) {// Rendo obbligatorio in assenza
                    DIA(gravitaErrore, coderr, codiceCampo, S(codiceCampo));
                }
            }
        }
    }

    /**
     * A field reading "0" counts as not filled, so the error is raised when codiceCampo is set
     * while codiceCampoInAssenza is not.
     */
    private void controllaNonCompilazioneDatoInAssenza(String codiceCampo, String codiceCampoInAssenza, String coderr, int gravitaErrore) {
        if (S(codiceCampoInAssenza).equals("0")) {
            if (!S(codiceCampo).equals("0")) { // Non Compilabile se in assenza
                DIA(gravitaErrore, coderr, codiceCampo, "");
            }
        }
    }

    /**
     * "0" counts as empty for both fields, so this check suits numeric fields only.
     */
    private void controllaNonCompilazioneInPresenza(String codiceCampo, String codiceCampoInPresenza, String coderr, int gravitaErrore) {
        if (!S(codiceCampoInPresenza).equals("0")) {
            if (!S(codiceCampo).equals("0")) { //  Non Compilabile se in Presenza
                DIA(gravitaErrore, coderr, codiceCampo, "");
            }
        }
    }

    // specifico per campi non numerici, come B19
    private void controllaNonCompilazioneInPresenzaB(String codiceCampo, String codiceCampoInPresenza, String coderr, int gravitaErrore) {
        // The other field is taken as present when it is not the empty string; codiceCampo is
        // still tested against "0".
        if (!S(codiceCampoInPresenza).equals("")) {
            if (!S(codiceCampo).equals("0")) { //  Non Compilabile se in Presenza
                DIA(gravitaErrore, coderr, codiceCampo, "");
            }
        }
    }

    /**
     * The field may not exceed the sum of campiSomma. With a single entry, this becomes a plain
     * "not greater than" check between two fields.
     */
    private void controllaNonMaggioreDiSommaCampi(String codiceCampo, String[] campiSomma, String coderr, int gravitaErrore) {
        long valoreCodiceCampo = L(codiceCampo);
        long valoreLimite = 0;
        for (int i = 0; i < campiSomma.length; i++) {
            valoreLimite += L(campiSomma[i]);
        }
        if (valoreCodiceCampo > valoreLimite) {
            DIA(gravitaErrore, coderr, codiceCampo, "");
        }
    }

    private void controllaNonSuperioreDiSommaAlgebricaCampi(String codiceCampo, String[] operatoriSommaAlgebrica, String[] campiSommaAlgebrica, String coderr, int gravitaErrore) {
        long valoreCodiceCampo = L(codiceCampo);
        long valoreLimite = 0;
        for (int i = 0; i < campiSommaAlgebrica.length; i++) {
            if (campiSommaAlgebrica[i].equals("+")) {
                valoreLimite += L(campiSommaAlgebrica[i]);
            } else {
                valoreLimite -= L(campiSommaAlgebrica[i]);
            }
        }
        if (valoreCodiceCampo >= valoreLimite) {
            DIA(16, coderr, codiceCampo, "");
        }
    }

    /**
     * Mirror of controllaNonMaggioreDiSommaCampi: the field may not be below the sum, and the
     * error is raised at gravity 16.
     */
    private void controllaNonMinoreDiSommaCampi(String codiceCampo, String[] campiSomma, String coderr, int gravitaErrore) {
        long valoreCodiceCampo = L(codiceCampo);
        long valoreLimite = 0;
        for (int i = 0; i < campiSomma.length; i++) {
            valoreLimite += L(campiSomma[i]);
        }
        if (valoreCodiceCampo < valoreLimite) {
            DIA(16, coderr, codiceCampo, "");
        }
    }

    /**
     * Dates are expected as ddMMyyyy and rearranged into a yyyyMMdd integer so that they compare
     * numerically. A value whose length is not 8 counts as 0, so a malformed end date never
     * passes, while a malformed start date against a valid end date does.
     */
    private boolean isData1minoreData2(String data1, String data2) {
        int dataInizio = 0;
        int dataFine = 0;
        if (data1.length() == 8) {
            dataInizio = Integer.parseInt(data1.substring(4, 8) + data1.substring(2, 4) + data1.substring(0, 2));
        }
        if (data2.length() == 8) {
            dataFine = Integer.parseInt(data2.substring(4, 8) + data2.substring(2, 4) + data2.substring(0, 2));
        }
        if (dataInizio < dataFine) {
            return true;
        }
        return false;
    }

    /**
     * Walks the module's own field keys and rebuilds full codes as quadro + key + module suffix.
     * It returns false at the first field not in the list, and false if fewer fields than listed
     * were found, so only an exact match of the module's fields gives true.
     */
    private boolean verificaPresenzaEsclusivaDiTuttiICampi(String modulo, String[] campiEsclusivi) {
        List<String> listaCampiEsclusivi = new Vector<String>();
        for (int i = 0; i < campiEsclusivi.length; i++) {
            listaCampiEsclusivi.add(campiEsclusivi[i]);
        }

        DicModulo dicModulo = DicEditor.extractDicModuloFrom(doc.dich, quadro, modulo);
        Enumeration<String> enumCampoModulo = dicModulo.subKeys();

        int contatore = 0;
        while (enumCampoModulo.hasMoreElements()) {
            String codice = quadro + enumCampoModulo.nextElement() + modulo;
            if (listaCampiEsclusivi.indexOf(codice) != -1) {
                contatore++;
            } else {
                return false;
            }
        }
        if (contatore < campiEsclusivi.length) {
            return false;
        }
        return true;
    }

    /**
     * Codes that are not 16 characters long are prefixed with "XX" and turned into display form by
     * restituisciCodiceCampo before being reported. The method returns false when the field is
     * absent, so callers can branch on it.
     */
    protected boolean controllaCampoObbligatorio(String codiceCampo, String codErr) {
        if (!doc.esisteCampo(codiceCampo)) {
            // trasformo il codice campo in formato visualizzabile
            if (codiceCampo.length() != 16) {
                codiceCampo = restituisciCodiceCampo("XX" + codiceCampo);
            }
            DIA(Costanti.BLOCCANTE_NO_BP, codErr, codiceCampo, "");
            return false;
        }
        return true;
    }
}
