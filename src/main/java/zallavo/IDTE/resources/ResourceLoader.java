/*
 * Loads a Properties resource next to this class and stores in the subclass's table the object
 * that createValue builds from each value; getValue returns null for a missing key, which
 * RecordParser uses to count fields.
 */
package zallavo.IDTE.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Carica una risorsa di questo package, nel formato di java.util.Properties, conservando per
 * ogni chiave il valore creato da createValue.
 */
public abstract class ResourceLoader implements Serializable {

	private static final long serialVersionUID = 1L;

	private Hashtable<String, Object> valori;

	protected ResourceLoader(Hashtable<String, Object> valori) {
		this.valori = valori;
	}

	protected abstract Object createValue(String valore);

	public void load(String nomeRisorsa) throws IOException {
		Properties risorsa = new Properties();
		// The relative name is resolved in this class's package; a null stream becomes a
		// FileNotFoundException, and the stream is closed in any case.
		try (InputStream in = ResourceLoader.class.getResourceAsStream(nomeRisorsa)) {
			if (in == null)
				throw new FileNotFoundException("Risorsa non trovata: " + nomeRisorsa);
			risorsa.load(in);
		}
		// A key that is already in the table is overwritten, and keys from earlier loads are kept.
		for (String chiave : risorsa.stringPropertyNames())
			valori.put(chiave, createValue(risorsa.getProperty(chiave)));
	}

	public Object getValue(String chiave) {
		return valori.get(chiave);
	}
}
