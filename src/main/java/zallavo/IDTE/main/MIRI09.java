/*
 * Program entry point that processes files with a ModelloIRI09 model: main builds an instance and
 * passes the arguments to the inherited elaboraFile, after the constructor has set the model and
 * the flags the base class reads.
 */
package zallavo.IDTE.main;

import zallavo.IDTE.generale2009.MainException;
import zallavo.IDTE.generale2009.MainGen;
import zallavo.IDTE.generale2009.Util;
import zallavo.IDTE.modIRI.ModelloIRI09;

public class MIRI09 extends MainGen
{
  private static final String data = "29/10/2009";
  public static final String versione = "1.0.0";
  private static final String descrizione = "Istanza Rimborso Da IRAP";
  
  /**
   * Places the description, version and date side by side as fields of width 35, 8 and 10.
   */
  public static String descrizione() {
    return Util.formStr(35, descrizione, 'R') + Util.formStr(8, versione, 'R') + Util.formStr(10, data, 'R');
  }
  
  public static void main(String[] args) throws MainException { new MIRI09().elaboraFile(args); }
  
  public static String restituisciVerData() {
    return Util.versionWithoutPoint(versione) +  
           Util.dateWithoutSlash(data);
  }
  
  public MIRI09() {
    modello = new ModelloIRI09();
    multiDisk = false;
    isBanchePosteAllowed = false;
    TIPO_REC_VAR = 'C';
  }
  
  public String getData() {
    return data;
  }
  
  public String getVersione() {
    return versione;
  }
  
  public void setCampoUtente() {
    this.campoUtente = this.modello.AS(9);
  }
}
