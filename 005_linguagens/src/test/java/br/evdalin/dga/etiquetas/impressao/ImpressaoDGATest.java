/*
 * Checks a two-per-page layout that downloads a graphic with ~DG. The first page places labels at
 * x 20 and 292, and the third code goes alone to the left position of a second page.
 */
package br.evdalin.dga.etiquetas.impressao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
* Roda o ImpressaoDGA da 002 com a EtiquetasLinguagemZpl desta parte.
*/
public class ImpressaoDGATest
{
	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@Test
	public void imprimeDuasEtiquetasPorPaginaComLogotipoPequeno() throws Exception
	{
		byte[] saida = ImpressaoComImpressoraSubstituta.imprime(pasta.getRoot(), "Impressora ZPL", "501;502;503".getBytes(StandardCharsets.UTF_8));
		String[] paginas = new String(saida, StandardCharsets.UTF_8).split("\f", -1);

		assertEquals(2, paginas.length);
		// Only the header of the ~DG command is matched here; the graphic data after it is not
		// checked.
		assertTrue(paginas[0].contains("~DG000.GRF,01536,012,"));
		assertTrue(paginas[0].contains("^FT20,90^FH\\^FD501^FS"));
		assertTrue(paginas[0].contains("^FT292,90^FH\\^FD502^FS"));
		assertTrue(paginas[0].contains("^FT292,170\r\n^FD>:502^FS"));
		//	Segunda página: sem etiqueta do lado direito.
		assertTrue(paginas[1].contains("^FT20,90^FH\\^FD503^FS"));
		assertFalse(paginas[1].contains("^FT292,"));
	}
}
