package br.evdalin.dga.etiquetas.impressao;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Implementa a leitura de um arquivo.
 *
 */
public class LeitorArquivo {

	/**
	 * Text of the last successful read. A failed read sets it to null, while a rejected path
	 * leaves the earlier text in place.
	 */
	protected String conteudoArquivo;
	protected boolean arquivoLido = false;

	/**
	 * Verifica se o caminho especificado possui um arquivo válido e legível.
	 * 
	 * @param stringVerificar
	 *            O caminho do arquivo.
	 * @return Retorna true se o caminho for de um arquivo válido e legível.
	 */
	protected boolean verificaCaminhoValido(String stringVerificar) {
		// Verifica se esta na string não está em branco
		if (stringVerificar.isEmpty()) {
			return false;
		}

		// Verifica se é um arquivo existente e totalmente acessível (leitura)
		File f = new File(stringVerificar);
		// isFile rejects directories and missing paths, and canRead rejects files without read
		// permission.
		if (f.isFile() && f.canRead()) {
			return true;
		}

		// Não é um arquivo válido, retornar false
		return false;
	}

	/**
	 * Carrega o conteúdo do arquivo para a memória. Este conteúdo pode ser
	 * obtido através de {@link #getConteudoArquivo()}
	 * 
	 * @param caminhoArquivoCarregar
	 *            Caminho para o arquivo.
	 * @return Retorna T se nenhum erro ocorrerr durante a leitura.
	 */
	protected boolean carregaConteudoArquivo(String caminhoArquivoCarregar) {
		try {

			StringBuffer fileData = new StringBuffer();
			// FileReader decodes with the platform default charset.
			BufferedReader reader = new BufferedReader(new FileReader(new File(caminhoArquivoCarregar)));
			char[] buffer = new char[1024];
			int numRead = 0;
			while ((numRead = reader.read(buffer)) != -1) {
				// Only the first numRead chars are valid, and the final chunk is usually shorter
				// than 1024.
				String readData = String.valueOf(buffer, 0, numRead);
				fileData.append(readData);
			}
			reader.close();

			this.conteudoArquivo = fileData.toString();
			return true;

		} catch (IOException e) {

			e.printStackTrace();
			this.conteudoArquivo = null;
			return false;

		}
	}

	/**
	 * @return the arquivoLido Retona a variável (booleana) de status da leitura
	 *         do arquivo.
	 */
	public boolean isArquivoLido() {
		return arquivoLido;
	}

	/**
	 * @return the conteudoArquivo O conteúdo de texto (string) do arquivo
	 *         processado.
	 */
	public String getConteudoArquivo() {
		return conteudoArquivo;
	}

	/**
	 * Define o caminho do arquivo a ser lido e carrega seu conteúdo para a
	 * memória.
	 * 
	 * @param stringVerificar
	 *            Caminho para o arquivo.
	 */
	public void setArquivoAtual(String stringVerificar) {
		// arquivoLido becomes true only when the path check and the read both succeed. Any failed
		// call resets it.
		if (verificaCaminhoValido(stringVerificar)) {
			if (carregaConteudoArquivo(stringVerificar)) {
				this.arquivoLido = true;
				return;
			}
		}
		this.arquivoLido = false;
	}

}
