/*
 * Checks the larger two-column layout. Three codes give two pages: the first has labels at x 40
 * and 384 on a 759-dot page width, and the second has only the left label.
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
public class ImpressaoDGATest {

    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();

    @Test
    public void imprimeDuasEtiquetasPorPaginaNoLeiauteGrande() throws Exception {
        byte[] saida = ImpressaoComImpressoraSubstituta.imprime(pasta.getRoot(), "Impressora ZPL", "401;402;403".getBytes(StandardCharsets.UTF_8));
        String[] paginas = new String(saida, StandardCharsets.UTF_8).split("\f", -1);

        assertEquals(2, paginas.length);
        assertTrue(paginas[0].contains("^PW759"));
        assertTrue(paginas[0].contains("^FT40,93^FH\\^FD401^FS"));
        assertTrue(paginas[0].contains("^FT384,93^FH\\^FD402^FS"));
        // The barcode origin sits below the text at the same x, 226 against 93, and a CRLF comes
        // between ^FT and ^FD.
        assertTrue(paginas[0].contains("^FT384,226\r\n^FD>:402^FS"));
        // Segunda página: sem etiqueta do lado direito.
        assertTrue(paginas[1].contains("^FT40,93^FH\\^FD403^FS"));
        assertFalse(paginas[1].contains("^FT384,"));
    }
}
