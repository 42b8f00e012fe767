package br.evdalin.dga.etiquetas.impressao;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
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

    /**
     * Roda ImpressaoDGA.main num processo filho, porque ela chama System.exit nos erros, com a saída
     * de erro em UTF-8.
     * 
     * @return O código de saída, ":" e a saída de erro do processo filho.
     */
    public static String executa(String nomeImpressora, String... argumentos) throws Exception {
	String[] comando = new String[7 + argumentos.length];
	comando[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
	comando[1] = "-cp";
	comando[2] = System.getProperty("java.class.path");
	comando[3] = "-Dimpressora.nome=" + nomeImpressora;
	comando[4] = "-Dsun.stderr.encoding=UTF-8";
	comando[5] = "-Dstderr.encoding=UTF-8";
	comando[6] = ImpressaoDGA.class.getName();
	System.arraycopy(argumentos, 0, comando, 7, argumentos.length);
	Process processo = new ProcessBuilder(comando).start();
	ByteArrayOutputStream erro = new ByteArrayOutputStream();
	InputStream fluxoErro = processo.getErrorStream();
	byte[] buffer = new byte[1024];
	for (int lidos; (lidos = fluxoErro.read(buffer)) != -1;) {
	    erro.write(buffer, 0, lidos);
	}
	return processo.waitFor() + ":" + erro.toString("UTF-8").trim();
    }

}
