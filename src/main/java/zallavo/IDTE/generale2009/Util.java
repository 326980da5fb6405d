package zallavo.IDTE.generale2009;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;

/**
 * Funzioni di servizio. Le date sono stringhe ggmmaaaa.
 */
public class Util {

	private static final DateTimeFormatter FORMATO_DATA = DateTimeFormatter.ofPattern("ddMMuuuu").withResolverStyle(ResolverStyle.STRICT);

	// valore dei caratteri in posizione dispari nel carattere di controllo del codice fiscale
	private static final int[] DISPARI = {1, 0, 5, 7, 9, 13, 15, 17, 19, 21, 2, 4, 18, 20, 11, 3, 6, 8, 12, 14, 16, 10, 22, 25, 24, 23};

	/**
	 * Porta il valore alla lunghezza data, troncandolo o riempiendolo di spazi: a destra con 'R',
	 * a sinistra altrimenti.
	 */
	public static String formStr(int lunghezza, String valore, char riempimento) {
		return String.format("%" + (riempimento == 'R' ? "-" : "") + lunghezza + "s", valore).substring(0, lunghezza);
	}

	public static String formNum(int lunghezza, long valore) {
		return String.format("%0" + lunghezza + "d", valore);
	}

	public static String versionWithoutPoint(String versione) {
		return versione.replace(".", "");
	}

	public static String dateWithoutSlash(String data) {
		return data.replace("/", "");
	}

	public static String getDataCorrente() {
		return LocalDate.now().format(FORMATO_DATA);
	}

	public static boolean isNumericoAssoluto(String valore) {
		return valore.matches("[0-9]+");
	}

	/**
	 * Il valore numerico della stringa, 0 se non e' un numero.
	 */
	public static double valoreDouble(String valore) {
		try {
			return Double.parseDouble(valore.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Vero se il valore sta in uno degli intervalli, separati da virgole: "1-6," oppure "1,3,5-7".
	 */
	public static boolean isInside(long valore, String intervalli) {
		for (String intervallo : intervalli.split(",")) {
			String[] estremi = intervallo.trim().split("-");
			if (valore >= Long.parseLong(estremi[0]) && valore <= Long.parseLong(estremi[estremi.length - 1]))
				return true;
		}
		return false;
	}

	public static boolean controlloData(String data) {
		try {
			LocalDate.parse(data, FORMATO_DATA);
			return true;
		} catch (DateTimeParseException e) {
			return false;
		}
	}

	/**
	 * Vero se data1 non precede data2 e non segue data3.
	 */
	public static boolean isData1compresatraData2eData3(String data1, String data2, String data3) {
		return aaaammgg(data1).compareTo(aaaammgg(data2)) >= 0 && aaaammgg(data1).compareTo(aaaammgg(data3)) <= 0;
	}

	private static String aaaammgg(String data) {
		return data.substring(4, 8) + data.substring(2, 4) + data.substring(0, 2);
	}

	/**
	 * Codice fiscale di 16 caratteri o di 11 cifre, con il suo carattere di controllo.
	 */
	public static boolean controlloCF(String cf) {
		int somma = 0;
		if (cf.matches("[0-9]{11}")) {
			for (int i = 0; i < 10; i++) {
				int cifra = (cf.charAt(i) - '0') * (i % 2 + 1);
				somma += cifra > 9 ? cifra - 9 : cifra;
			}
			return (10 - somma % 10) % 10 == cf.charAt(10) - '0';
		}
		if (!cf.matches("[A-Z]{6}[0-9LMNPQRSTUV]{2}[A-Z][0-9LMNPQRSTUV]{2}[A-Z][0-9LMNPQRSTUV]{3}[A-Z]"))
			return false;
		for (int i = 0; i < 15; i++) {
			char c = cf.charAt(i);
			int valore = Character.isDigit(c) ? c - '0' : c - 'A';
			somma += i % 2 == 0 ? DISPARI[valore] : valore;
		}
		return cf.charAt(15) == 'A' + somma % 26;
	}
}
