/*
 * Loads the resource file named by the given name plus ".res" and answers code lookups from it
 * through an inner ResourceLoader subclass; a failed load is only printed, so the constructor does
 * not throw.
 */
package zallavo.IDTE.utility;

import zallavo.IDTE.resources.ResourceLoader;

import java.io.IOException;
import java.util.Hashtable;

public class UtilizzaRisorsa
{
  private class RisorsaDescrizioni extends ResourceLoader
  {
    private static final long serialVersionUID = 6711624707191644035L;

    public RisorsaDescrizioni() { super(new Hashtable()); }

    protected Object createValue(String key) {
      return key;
    }

    public String getDescrizione(String codErrore)
    {
      String retDescrizione = (String)getValue(codErrore);
      // A missing code yields an empty string instead of null, which esisteCodice relies on.
      retDescrizione = retDescrizione == null ? "" : retDescrizione;

      return retDescrizione;
    }

    public int getIndice(String codErrore)
    {
      String retDescrizione = (String)getValue(codErrore);

      // A missing code gives 0, while a value that is not an integer makes parseInt throw
      // NumberFormatException.
      return retDescrizione == null ? 0 : Integer.parseInt(retDescrizione);
    }
  }

  private RisorsaDescrizioni risorsa = new RisorsaDescrizioni();

  public UtilizzaRisorsa(String nomeRisorsa) {
    try {
      this.risorsa.load(nomeRisorsa + ".res");
    } catch (IOException ex) {
      System.out.println("Non sono riuscito a caricare la risorsa:" + nomeRisorsa + "con la classe UtilizzaRisorsa");
      ex.printStackTrace();
    } catch (RuntimeException e1) {
      System.out.println("RuntimeException con la classe UtilizzaRisorsa");
      e1.printStackTrace();
    }
  }

  public String getDescrizione(String key)
  {
    return this.risorsa.getDescrizione(key);
  }

  public int getIndice(String key)
  {
    return this.risorsa.getIndice(key);
  }

  public boolean esisteCodice(String key)
  {
    // A code counts as present only when its description has non-blank text, so a code mapped to
    // spaces reads as absent.
    return this.risorsa.getDescrizione(key).trim().length() != 0;
  }
}
