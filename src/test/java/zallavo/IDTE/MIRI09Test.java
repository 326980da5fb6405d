/*
 * End-to-end tests of MIRI09. They process the sample supply into a temporary outcome file and
 * check its lines, and they check that MainException messages cover a wrong argument count, a
 * missing input, an unknown record type and a missing Z.
 */
package zallavo.IDTE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

import zallavo.IDTE.generale2009.MainException;
import zallavo.IDTE.main.MIRI09;

public class MIRI09Test {

	@Test
	public void controllaLaFornituraDiEsempio() throws Exception {
		File esito = File.createTempFile("esito", ".txt");
		MIRI09.main(new String[] {"esempio/fornitura.txt", esito.getPath()});
		List<String> righe = Files.readAllLines(esito.toPath());
		assertEquals("1.0.0 29/10/2009 PROVA", righe.get(0));
		assertEquals("12345678903 RC=0", righe.get(1));
		assertEquals("BNCLRA80A41F205G RC=16", righe.get(2));
		// Diagnostic lines carry three spaces of indent plus the gravity in two columns, hence "
		// 16" and "    4".
		assertTrue(righe.contains("   16 1361 RI00100200000001                  Data fine periodo d'imposta antecedente alla data di inizio"));
		assertTrue(righe.contains("    4 1011 B27              06ABC            Dato formalmente errato"));
	}

	@Test
	public void terminaConMainExceptionSuParametriEFileErrati() throws Exception {
		File fornitura = File.createTempFile("fornitura", ".txt");
		errore(new String[] {"esempio/fornitura.txt"}, "Parametri");
		// The FileReader error text includes the file name, and elaboraFile passes it on in the
		// MainException message.
		errore(new String[] {"manca.txt", fornitura.getPath() + ".esito"}, "manca.txt");
		// X is neither A, B, Z nor the variable type, so the message quotes it.
		Files.write(fornitura.toPath(), "A\nX\n".getBytes());
		errore(new String[] {fornitura.getPath(), fornitura.getPath() + ".esito"}, "'X'");
		// Input ends after A without Z, and multiDisk is false.
		Files.write(fornitura.toPath(), "A\n".getBytes());
		errore(new String[] {fornitura.getPath(), fornitura.getPath() + ".esito"}, "record Z");
	}

	private void errore(String[] args, String messaggio) {
		try {
			new MIRI09().elaboraFile(args);
			// fail throws an AssertionError, which the catch below does not intercept, so an input
			// that ends without an exception fails the test.
			fail();
		} catch (MainException e) {
			assertTrue(e.getMessage(), e.getMessage().contains(messaggio));
		}
	}
}
