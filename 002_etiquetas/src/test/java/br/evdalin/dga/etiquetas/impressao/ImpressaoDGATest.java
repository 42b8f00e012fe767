/*
 * Checks the printing program end to end against the substitute printer. Each code in the file,
 * separated by ';', becomes one label. Only the printer name differs between runs: "Impressora
 * ZPL" gets ZPL output, "Impressora EPL" gets EPL output, and "Outra" is rejected as unsupported.
 * The error cases run in a child process and must end with status 1 and a fixed message.
 */
package br.evdalin.dga.etiquetas.impressao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImpressaoDGATest {

    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();

    private String imprime(String nomeImpressora, String codigos) throws Exception {
	byte[] saida = ImpressaoComImpressoraSubstituta.imprime(pasta.getRoot(), nomeImpressora, codigos.getBytes(StandardCharsets.UTF_8));
	return new String(saida, StandardCharsets.UTF_8);
    }

    @Test
    public void imprimeUmaEtiquetaZplPorPagina() throws Exception {
	// The -1 limit keeps trailing empty strings, so a length of exactly 2 means one form feed
	// between the pages and none after the last.
	String[] paginas = imprime("Impressora ZPL", "101;102").split("\f", -1);
	assertEquals(2, paginas.length);
	for (int i = 0; i < 2; i++) {
	    String codigo = "10" + (i + 1);
	    assertTrue(paginas[i].contains("^PW379"));
	    assertTrue(paginas[i].contains("^FT40,93^FH\\^FD" + codigo + "^FS"));
	    assertTrue(paginas[i].contains("^FD>:" + codigo + "^FS"));
	}
    }

    @Test
    public void imprimeEtiquetasEplNaImpressoraEpl() throws Exception {
	String saida = imprime("Impressora EPL", "201;202");
	// Two labels, each ending in "P1\r\n", split into three parts with the last one empty. This
	// proves nothing follows the second label's print command.
	String[] etiquetas = saida.split("P1\r\n", -1);
	assertEquals(3, etiquetas.length);
	assertEquals("", etiquetas[2]);
	for (int i = 0; i < 2; i++) {
	    String codigo = "20" + (i + 1);
	    assertTrue(etiquetas[i].startsWith("N\r\nq379\r\nQ240,24\r\n"));
	    assertTrue(etiquetas[i].contains("A40,48,0,4,2,2,N,\"" + codigo + "\"\r\n"));
	    assertTrue(etiquetas[i].contains("B40,144,0,1,2,2,82,N,\"" + codigo + "\"\r\n"));
	}
	assertFalse(saida.contains("^XA"));
    }

    @Test
    public void errosTerminamComMensagemECodigoDeSaida() throws Exception {
	File codigos = pasta.newFile("codigos.txt");
	Files.write(codigos.toPath(), "1;2".getBytes(StandardCharsets.UTF_8));
	String inexistente = new File(pasta.getRoot(), "nao-existe.txt").getPath();

	assertEquals("1:Não foi especificado um arquivo a imprimir.", ImpressaoComImpressoraSubstituta.executa("Impressora ZPL"));
	assertEquals("1:Não foi possível ler o arquivo especificado (" + inexistente + ").", ImpressaoComImpressoraSubstituta.executa("Impressora ZPL", inexistente));
	// The codes file exists and can be read, so this run can only fail at the printer lookup.
	assertEquals("1:Nenhuma impressora suportada foi encontrada.", ImpressaoComImpressoraSubstituta.executa("Outra", codigos.getPath()));
    }

}
