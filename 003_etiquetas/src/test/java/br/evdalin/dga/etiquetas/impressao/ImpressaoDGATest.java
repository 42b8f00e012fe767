/*
 * Checks the three-across ZPL layout through the substitute printer. Four codes give two pages:
 * the first fills all three positions on a 959-dot-wide page, and the fourth code fills only the
 * first position of the second page.
 */
package br.evdalin.dga.etiquetas.impressao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImpressaoDGATest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@Test
	public void imprimeTresEtiquetasPorPagina() throws Exception {
		byte[] saida = ImpressaoComImpressoraSubstituta.imprime(pasta.getRoot(), "Impressora ZPL",
				"301;302;303;304".getBytes(StandardCharsets.UTF_8));
		String[] paginas = new String(saida, StandardCharsets.UTF_8).split("\f", -1);

		assertEquals(2, paginas.length);
		// Primeira página: as três posições preenchidas.
		assertTrue(paginas[0].contains("^PW959"));
		// The text origins step 272 dots across the page: 20, 292 and 564.
		assertTrue(paginas[0].contains("^FT20,90^FH\\^FD301^FS"));
		assertTrue(paginas[0].contains("^FT292,90^FH\\^FD302^FS"));
		assertTrue(paginas[0].contains("^FT564,90^FH\\^FD303^FS"));
		// Segunda página: só a primeira posição, com o quarto código.
		assertTrue(paginas[1].contains("^FT20,90^FH\\^FD304^FS"));
		assertTrue(paginas[1].contains("^FD>:304^FS"));
		// With no 292 or 564 origins on the last page, the unused positions are left out rather
		// than printed empty.
		assertFalse(paginas[1].contains("^FT292,"));
		assertFalse(paginas[1].contains("^FT564,"));
	}

	@Test
	public void semArgumentoTerminaComCodigoDeErro() throws Exception {
		assertEquals("1:Não foi especificado um arquivo a imprimir.",
				ImpressaoComImpressoraSubstituta.executa("Impressora ZPL"));
	}

}
