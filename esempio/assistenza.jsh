// La parte del programma di compilazione: carica una dichiarazione da esempio/assistenza.txt
// (record A, B e C, come li legge MIRI09) e chiama i servizi che ModelloIRI09 e MIRI09 offrono.
// Uso: jshell --class-path target/miri09.jar esempio/assistenza.jsh
import java.nio.file.*;
import zallavo.IDTE.generale2009.*;
import zallavo.IDTE.main.MIRI09;
import zallavo.IDTE.modIRI.ModelloIRI09;
import zallavo.IDTE.resources.RecordParser;

List<String> righe = Files.readAllLines(Path.of("esempio/assistenza.txt"));
ModelloIRI09 modello = new ModelloIRI09();
modello.recordA = new RecordParser("RecordA", righe.get(0));
modello.recordB = new RecordParser("RecordB", righe.get(1));
modello.dich = new Dichiarazione();
righe.stream().filter(riga -> riga.startsWith("C")).forEach(riga -> DicEditor.caricaRecord(modello.dich, riga));

System.out.println("Assistenza sul quadro RI:");
modello.liquidaAssistenza("RI", "00000001");
Diagnostici.elenco().forEach(System.out::println);

System.out.println("Record B con il nuovo intermediario:");
modello.resetSezioneIntermediario(modello.recordB, new String[] {"", "00123", "2", "", "", "RSSMRA70A01H501S"});
System.out.println("[" + modello.recordB + "]");

System.out.println("Protocollo 09111810300000001: " + ModelloIRI09.controlloProtocolloRinuncia("09111810300000001"));
System.out.println("Protocollo 09111810600000001: " + ModelloIRI09.controlloProtocolloRinuncia("09111810600000001"));
System.out.println("Protocollo 09111610300000001: " + ModelloIRI09.controlloProtocolloRinuncia("09111610300000001"));
System.out.println("[" + MIRI09.descrizione() + "]");
System.out.println(MIRI09.restituisciVerData());
/exit
