package zallavo.IDTE.generale2009;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Campi di un modulo di un quadro, sotto il solo rigo e colonna ("003002").
 */
public class DicModulo extends Hashtable<String, String> {

	private static final long serialVersionUID = 1L;

	public Enumeration<String> subKeys() {
		return keys();
	}
}
