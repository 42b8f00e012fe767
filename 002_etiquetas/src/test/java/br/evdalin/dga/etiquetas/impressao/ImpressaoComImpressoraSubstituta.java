package br.evdalin.dga.etiquetas.impressao;

import java.io.File;
import java.nio.file.Files;

/**
 * Auxiliar dos testes de todas as partes: roda ImpressaoDGA.main, a da parte em teste (a que vem
 * primeiro no class path), com a impressora substituta (stubs) e devolve os bytes que ela gravou.
 */
public class ImpressaoComImpressoraSubstituta {

    public static byte[] imprime(File pasta, String nomeImpressora, byte[] conteudoArquivo) throws Exception {
	File arquivo = new File(pasta, "codigos.txt");
	File saida = new File(pasta, "saida.prn");
	Files.write(arquivo.toPath(), conteudoArquivo);
	System.setProperty("impressora.nome", nomeImpressora);
	System.setProperty("impressora.saida", saida.getPath());
	ImpressaoDGA.main(new String[] { arquivo.getPath() });
	return Files.readAllBytes(saida.toPath());
    }

}
