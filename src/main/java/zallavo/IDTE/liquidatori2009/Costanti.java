package zallavo.IDTE.liquidatori2009;

/**
 * Livelli di gravita' in vigore e codice di ritorno della liquidazione in corso.
 */
public class Costanti {

	public static boolean ASSISTENZA = false;
	public static int WARNING_CONTROLLI = 4;
	public static int CONFERMA = 14;
	public static int BLOCCANTE_NO_BP = 16;

	static int rc = 0;

	public static void azzeraRC() {
		rc = 0;
	}

	public static int restituisciRC() {
		return rc;
	}
}
