package br.evdalin.dga.etiquetas.impressao;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Loads a whole text file into memory. Callers must check isArquivoLido before using
 * getConteudoArquivo.
 */
public class LeitorArquivo {
    
    protected String conteudoArquivo;
    protected boolean arquivoLido = false;
    
    /**
     * Verifica se uma String representa um caminho para um arquivo acessível e real.
     * @param stringVerificar String representando um caminho possivelmente válido.
     * @return Valor booleano indicando se o arquivo existe e é acessível.
     */
    protected boolean verificaCaminhoValido(String stringVerificar) {
	// The path must not be null. An empty path is rejected before the file system is touched.
	if (stringVerificar.isEmpty()) {
	    return false;
	}
	File arquivo = new File(stringVerificar);
	return arquivo.isFile() && arquivo.canRead();
    }

    /**
     * Carrega o conteúdo de um arquivo.
     * @param caminhoArquivoCarregar Caminho para o arquivo.
     */
    protected boolean carregaConteudoArquivo(String caminhoArquivoCarregar) {
	try {
	    StringBuffer fileData = new StringBuffer();
	    // FileReader decodes with the platform default charset, so how non-ASCII codes are read
	    // depends on the machine.
	    BufferedReader reader = new BufferedReader(new FileReader(new File(caminhoArquivoCarregar)));
	    char[] buffer = new char[1024];
	    int numRead = 0;
	    while ((numRead = reader.read(buffer)) != -1) {
		String readData = String.valueOf(buffer, 0, numRead);
		fileData.append(readData);
	    }
	    reader.close();
	    conteudoArquivo = fileData.toString();
	    return true;
	}
	catch (IOException e) {
	    e.printStackTrace();
	    conteudoArquivo = null;
	    return false;
	}
    }
    
    /**
     * @return True se um arquivo foi carregado. Falso se não houver um arquivo carregado.
     */
    public boolean isArquivoLido() {
	return arquivoLido;
    }
    
    /**
     * @return O conteúdo do arquivo, ou null se nenhum arquivo foi carregado.
     */
    public String getConteudoArquivo() {
	return conteudoArquivo;
    }
    
    /**
     * Carrega o arquivo de forma segura (ou seja, verificando se o arquivo existe e pode ser lido).
     * @param stringVerificar O caminho para o arquivo a ser lido.
     */
    public void setArquivoAtual(String stringVerificar) {
	// The existence check runs first, so a missing or unreadable file is never opened. In that
	// case content from an earlier successful load is not cleared.
	if (verificaCaminhoValido(stringVerificar) && carregaConteudoArquivo(stringVerificar)) {
	    arquivoLido = true;
	} else {
	    arquivoLido = false;
	}
    }

}
