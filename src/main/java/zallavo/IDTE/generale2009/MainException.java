package zallavo.IDTE.generale2009;

/**
 * Errore che interrompe l'elaborazione di una fornitura.
 */
public class MainException extends Exception {

	private static final long serialVersionUID = 1L;

	public MainException(String messaggio) {
		super(messaggio);
	}
}
