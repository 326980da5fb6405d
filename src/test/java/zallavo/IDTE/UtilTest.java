/*
 * Checks Util's code, range and ddMMyyyy date validators against known accepted and rejected
 * inputs.
 */
package zallavo.IDTE;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import zallavo.IDTE.generale2009.Util;

public class UtilTest {

	@Test
	public void codiceFiscale() {
		assertTrue(Util.controlloCF("RSSMRA70A01H501S"));
		// Changing only the last character fails the check, and lowercase input is rejected.
		assertFalse(Util.controlloCF("RSSMRA70A01H501T"));
		assertFalse(Util.controlloCF("rssmra70a01h501s"));
		assertTrue(Util.controlloCF("12345678903"));
		assertFalse(Util.controlloCF("12345678904"));
	}

	@Test
	public void intervalliEDate() {
		// Both range ends are inclusive, and a trailing comma is accepted.
		assertTrue(Util.isInside(1, "1-6,") && Util.isInside(6, "1-6,") && Util.isInside(21, "1-21,"));
		assertFalse(Util.isInside(0, "1-6,") || Util.isInside(7, "1-6,"));
		assertTrue(Util.isInside(3, "1,3,5-7") && !Util.isInside(4, "1,3,5-7"));
		assertTrue(Util.controlloData("29022008"));
		// 29 February passes in 2008 but not in 2009, and a seven-digit string fails.
		assertFalse(Util.controlloData("29022009") || Util.controlloData("1012008"));
		// A date equal to the lower bound counts as inside.
		assertTrue(Util.isData1compresatraData2eData3("17112009", "17112009", "31122009"));
		assertFalse(Util.isData1compresatraData2eData3("01012010", "17112009", "31122009"));
	}
}
