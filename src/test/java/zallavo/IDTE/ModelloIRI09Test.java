/*
 * Tests of ModelloIRI09 run through Prova. Prova loads the first declaration of the sample supply,
 * lets each test change record B or quadro fields, and returns the RC followed by the diagnostic
 * lines. The assertions look for gravity, error code and field substrings in that text.
 */
package zallavo.IDTE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import zallavo.IDTE.main.MIRI09;
import zallavo.IDTE.modIRI.ModelloIRI09;

public class ModelloIRI09Test {

	@Test
	public void frontespizio() throws Exception {
		String esito = Prova.liquida(Prova.modelloConB("10", "1"));
		// The trailing space matches the field padded to 16 columns, so "B11 " cannot match a
		// longer field code such as B110.
		assertTrue(esito, esito.contains("16 1016 B11 ") && esito.contains("16 1016 B12 "));
		esito = Prova.liquida(Prova.modelloConB("2", "RSSMRA70A01H501S", "26", "04"));
		// Field 26 set to "04" together with a code in field 2 is expected to give 1012 on B26,
		// with the value shown after the padded field.
		assertTrue(esito, esito.contains("16 1012 B26              04 "));
		esito = Prova.liquida(Prova.modelloConB("44", "RSSMRA70A01H501T"));
		// A code in field 44 is expected to give 1011 at gravity 16, with the code itself as the
		// value.
		assertTrue(esito, esito.contains("16 1011 B44              RSSMRA70A01H501T"));
	}

	@Test
	public void quadroRIPerditeEdEccedenze() throws Exception {
		ModelloIRI09 modello = Prova.modelloConB("26", "09");
		modello.dich.put("RI00500100000001", "100");
		modello.dich.put("RI00500300000001", "100");
		modello.dich.put("RI00500400000001", "200");
		// In assistance on RI, module 1, these three values are expected to give 5020 at gravity 4
		// on RI005004.
		assertTrue(Prova.liquidaAssistenza(modello, "RI").contains(" 4 5020 RI00500400000001 "));
		modello = Prova.modello();
		modello.dich.put("RI00200100000001", "1");
		modello.dich.put("RI00600100000001", "100");
		// A fresh model, so the record B change above does not carry over; 5021 must be absent.
		String esito = Prova.liquida(modello);
		assertFalse(esito, esito.contains("5021"));
	}

	@Test
	public void quadroRISuPiuModuli() throws Exception {
		ModelloIRI09 modello = Prova.modello();
		// Keys are quadro, rigo and colonna, then the module: "RI00100200000001" is RI, rigo 001,
		// colonna 002, module 00000001.
		modello.dich.put("RI00100100000001", "31122008");
		modello.dich.put("RI00100200000001", "01012008");
		modello.dich.put("RI00200200000001", "9");
		modello.dich.put("RI00100100000002", "31122008");
		modello.dich.put("RI00100200000002", "01012008");
		modello.dich.put("RI00600100000002", "100");
		modello.dich.put("RI00600200000002", "50");
		modello.dich.put("RI00600300000002", "151");
		modello.dich.put("RI00700100000002", "100");
		String esito = Prova.liquida(modello);
		// The RC is the highest gravity recorded, so one gravity 16 diagnostic makes the first
		// line "16".
		assertTrue(esito, esito.startsWith("16\n"));
		assertTrue(esito, esito.contains("16 1361 RI00100200000001 "));
		assertTrue(esito, esito.contains("16 1012 RI00200200000001 "));
		assertTrue(esito, esito.contains("16 5025 RI00600300000002 "));
		// 7001 is expected on both modules, though only module 2 gets a value for RI007001 here.
		assertTrue(esito, esito.contains("16 7001 RI00700100000001 ") && esito.contains("16 7001 RI00700100000002 "));
	}

	@Test
	public void totaleRI012ArrotondatoEConfrontato() throws Exception {
		ModelloIRI09 modello = Prova.modello();
		modello.dich.put("RI01000100000002", "100.6");
		// With 100.6 in RI010001 of module 2, the sample's declared 300 in RI012001 is expected to
		// differ from the computed 401 shown in parentheses.
		assertTrue(Prova.liquida(modello).contains("16 1020 RI01200100000001 300              Valore dichiarato diverso dal valore calcolato (401)"));
		// Each put clears the cached module counts, and Prova.liquida clears the diagnostics, so
		// the same model can be liquidated again.
		modello.dich.put("RI01200100000001", "401");
		assertFalse(Prova.liquida(modello).contains("1020"));
		modello.dich.put("RI01000300000002", "1000");
		assertTrue(Prova.liquida(modello).contains("1020 RI01200100000001 401              Valore dichiarato diverso dal valore calcolato (0)"));
	}

	@Test
	public void oltre2000Moduli() throws Exception {
		ModelloIRI09 modello = Prova.modello();
		modello.dich.put("RI00100100002001", "01012008");
		// maxModuliDaQuadro parses the last eight characters, giving 2001; the whole output must
		// be exactly RC 16 and this one diagnostic.
		assertEquals("16\n16 1034 XXC              2001             Numero di moduli superiore a 2000\n", Prova.liquida(modello));
	}

	@Test
	public void assistenzaSulQuadroRI() throws Exception {
		ModelloIRI09 modello = Prova.modello();
		modello.dich.put("RI00100100000002", "01012008");
		modello.dich.put("RI00100200000002", "31122008");
		modello.dich.put("RI00700100000002", "100");
		// The same condition is expected at gravity 4 when assisting RI, and at 16 when assisting
		// BB or in a full liquidation.
		assertTrue(Prova.liquidaAssistenza(modello, "RI").contains(" 4 7001 RI00700100000001 "));
		assertTrue(Prova.liquidaAssistenza(modello, "BB").contains("16 7001 RI00700100000001 "));
		assertTrue(Prova.liquida(modello).contains("16 7001 RI00700100000001"));
	}

	@Test
	public void resetSezioneIntermediario() throws Exception {
		ModelloIRI09 modello = Prova.modello();
		modello.resetSezioneIntermediario(modello.recordB, new String[] {"", "00123", "2", "", "", "RSSMRA70A01H501S"});
		assertEquals("00123", modello.BS(39));
		assertEquals("2", modello.BS(40));
		// getCampo is used because BS trims, and fields 41 and 42 must hold nine blanks together.
		assertEquals("         ", modello.recordB.getCampo(41) + modello.recordB.getCampo(42));
		assertEquals("RSSMRA70A01H501S", modello.BS(44));
	}

	@Test
	public void protocolloRinuncia() {
		assertTrue(ModelloIRI09.controlloProtocolloRinuncia("09111810300000001"));
		assertFalse(ModelloIRI09.controlloProtocolloRinuncia("09111810600000001"));
		assertFalse(ModelloIRI09.controlloProtocolloRinuncia("09111610300000001"));
		assertFalse(ModelloIRI09.controlloProtocolloRinuncia("09113110300000001"));
		// Only the first, 17-character protocol is accepted; the last differs by being one
		// character shorter.
		assertFalse(ModelloIRI09.controlloProtocolloRinuncia("0911181030000001"));
	}

	@Test
	public void descrizioneEVersione() {
		// Both strings are compared verbatim, including the column spacing.
		assertEquals("Istanza Rimborso Da IRAP           1.0.0   29/10/2009", MIRI09.descrizione());
		assertEquals("10029102009", MIRI09.restituisciVerData());
	}
}
