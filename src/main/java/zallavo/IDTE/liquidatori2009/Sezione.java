package zallavo.IDTE.liquidatori2009;

import zallavo.IDTE.utility.UtilizzaRisorsa;

/**
 * Sezione del frontespizio. La sua mappa associa il nome di ogni campo al numero del campo nel
 * record B; la sezione controlla solo i campi che la mappa contiene.
 */
public abstract class Sezione extends Quadro {

	private UtilizzaRisorsa mappa;

	public Sezione(ContenutoDocumento doc, String quadro, String nomeMappa) {
		super(doc, quadro, quadro);
		mappa = new UtilizzaRisorsa(nomeMappa);
	}

	protected String campo(String nome) {
		return "B" + mappa.getIndice(nome);
	}

	protected String valore(String nome) {
		return mappa.esisteCodice(nome) ? S(campo(nome)) : "";
	}

	protected boolean presente(String nome) {
		return mappa.esisteCodice(nome) && doc.esisteCampo(campo(nome));
	}

	protected void controllaObbligatorio(String nome) {
		if (mappa.esisteCodice(nome))
			controllaCampoObbligatorio(campo(nome));
	}

	/**
	 * Segnala il campo, se compilato, quando la regola non e' rispettata.
	 */
	protected void controlla(String nome, boolean rispettata, int gravita, String codErr) {
		if (presente(nome) && !rispettata)
			DIA(gravita, codErr, restituisciCodiceCampo(campo(nome)), valore(nome));
	}
}
