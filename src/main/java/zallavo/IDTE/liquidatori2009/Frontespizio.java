package zallavo.IDTE.liquidatori2009;

/**
 * Quadro AN: il frontespizio, che liquida le sezioni che gli sono aggiunte.
 */
public class Frontespizio extends Quadro {

	public Frontespizio(ContenutoDocumento doc, String quadroDaLiquidare) {
		super(doc, "AN", quadroDaLiquidare);
	}

	protected void liquidaComponente() {
	}
}
