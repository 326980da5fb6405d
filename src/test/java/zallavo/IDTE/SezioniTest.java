/*
 * Each test builds a model from alternating field-number and value arguments, passes it to
 * Prova.liquida, and checks the returned text for the expected diagnostic fragments.
 */
package zallavo.IDTE;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SezioniTest {

	/**
	 * Fails on the first fragment missing from the outcome and reports the whole outcome as the
	 * message, so every diagnostic is visible; with no fragments nothing is checked.
	 */
	private static void contiene(String esito, String... diagnostici) {
		for (String diagnostico : diagnostici)
			assertTrue(esito, esito.contains(diagnostico));
	}

	@Test
	public void anagraficaDelContribuente() throws Exception {
		contiene(Prova.liquida(Prova.modelloConB("2", "RSSMRA70A01H501S", "14", "MARIO", "15", "X", "16", "31021970")),
				"16 1016 B13 ", "16 1012 B15              X ", "16 1011 B16              31021970 ");
		// Field 2 also accepts an eleven-digit value, and an empty field 17 still produces its own
		// fragment.
		contiene(Prova.liquida(Prova.modelloConB("2", "12345678901", "17", "")), "16 1011 B2               12345678901", "16 1016 B17 ");
	}

	@Test
	public void rappresentante() throws Exception {
		contiene(Prova.liquida(Prova.modelloConB("20", "", "21", "", "22", "", "26", "00")),
				"16 1016 B20 ", "16 1016 B21 ", "16 1016 B22 ", "16 1016 B26 ");
		contiene(Prova.liquida(Prova.modelloConB("20", "RSSMRA70A01H501X")), "16 1011 B20              RSSMRA70A01H501X");
	}

	@Test
	public void impegnoATrasmettere() throws Exception {
		contiene(Prova.liquida(Prova.modelloConB("41", "31102008", "40", "3")), "16 1011 B41              31102008", "16 1012 B40 ");
		contiene(Prova.liquida(Prova.modelloConB("44", "09876543217")), "16 1012 B44              09876543217");
		contiene(Prova.liquida(Prova.modelloConB("40", "0", "41", "00000000")), "16 1016 B40 ", "16 1016 B41 ");
	}

	@Test
	public void recapitiSonoAvvertimenti() throws Exception {
		String esito = Prova.liquida(Prova.modelloConB("27", "06ABC", "28", "06-123", "29", "info.alfa.it"));
		// The first line of the outcome must be 4, the same leading number that each fragment
		// below carries.
		assertTrue(esito, esito.startsWith("4\n"));
		contiene(esito, " 4 1011 B27 ", " 4 1011 B28 ", " 4 1011 B29 ");
	}
}
