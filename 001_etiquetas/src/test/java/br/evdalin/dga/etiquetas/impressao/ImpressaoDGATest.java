/*
 * Tests the printing entry point through the substitute printer: the file's bytes must reach the
 * printer output byte for byte, and a run with no file argument must exit with status 1 and its
 * message.
 */
package br.evdalin.dga.etiquetas.impressao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImpressaoDGATest
{
    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();

    @Test
    public void enviaOConteudoDoArquivoSemMudanca() throws Exception
    {
        byte[] arquivo = "^XA\r\n^FO50,50^A0N,30,30^FD101;102^FS\r\n^XZ\r\n".getBytes(StandardCharsets.UTF_8);
        assertArrayEquals(arquivo, ImpressaoComImpressoraSubstituta.imprime(pasta.getRoot(), "Impressora ZPL", arquivo));
    }

    @Test
    public void semArgumentoTerminaComCodigoDeErro() throws Exception
    {
        assertEquals("1:N\u00e3o foi especificado um arquivo a imprimir.", ImpressaoComImpressoraSubstituta.executa("Impressora ZPL"));
    }
}
