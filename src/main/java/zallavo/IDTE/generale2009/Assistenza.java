package zallavo.IDTE.generale2009;

/**
 * Controllo di un solo quadro, chiesto dal programma di compilazione.
 */
public interface Assistenza {

	void liquidaAssistenza(String quadro, String modulo);
}
