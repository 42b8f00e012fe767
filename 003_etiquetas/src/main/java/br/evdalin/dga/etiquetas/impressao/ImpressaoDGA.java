package br.evdalin.dga.etiquetas.impressao;

import br.evdalin.dga.etiquetas.linguagens.EtiquetasLinguagemImpressora;
import br.evdalin.dga.etiquetas.linguagens.EtiquetasLinguagemZpl;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Ponto de entrada para impressão das etiquetas de identificação.
 *
 */
public class ImpressaoDGA {

	/**
	 * Lê um arquivo contento a lista de etiquetas separadas por ";" (ponto e
	 * vírgula).
	 * 
	 * @param args
	 *            Primeiro parâmetro é o caminho do arquivo contendo a lista de
	 *            etiquetas separadas por ";" (ponto e vírgula). Exemplo
	 *            "/tmp/123.txt" no linux ou "C:\123.txt" no windows.
	 * @throws Exception
	 *             Paradas abruptas
	 */
	public static void main(String[] args) throws Exception {
		String caminhoArquivoImprimir;
		LeitorArquivo leitorArquivo;
		MensageiroImpressora mensageiroImpressora;
		ArrayList<EtiquetasLinguagemImpressora> impressorasSuportadas;
		EtiquetasLinguagemImpressora impressoraUtilizar;
		// Filled by trimming the file text and splitting on ";". Trailing empty items are dropped,
		// so "a;b;" gives two codes, and an empty file gives one empty code. The list is copied
		// into an ArrayList because the generator appends padding to it.
		ArrayList<String> codigosEtiquetas;

		// Verifica se foi informado algum argumento
		if (args.length == 0) {
			System.err.println("Não foi especificado um arquivo a imprimir.");
			System.exit(1);
		}
		// Captura valor do argumento como caminho do arquivo a ler
		caminhoArquivoImprimir = args[0];

		// Ler arquivo
		leitorArquivo = new LeitorArquivo();
		// This call both validates and reads the file. Failure is reported only through
		// isArquivoLido.
		leitorArquivo.setArquivoAtual(caminhoArquivoImprimir);
		// Verifica se o arquivo foi lido
		if (!leitorArquivo.isArquivoLido()) {
			System.err.println("Não foi possível ler o arquivo especificado (" + caminhoArquivoImprimir + ").");
			System.exit(1);
		}
		// Verifica impressoras disponíveis
		mensageiroImpressora = new MensageiroImpressora();
		impressorasSuportadas = new ArrayList<EtiquetasLinguagemImpressora>();
		// This stays null when no printer name matches. The podeImprimir check exits first in that
		// case.
		impressoraUtilizar = null;
		// Impressoras suportadas, na ordem em que são procuradas
		impressorasSuportadas.add(new EtiquetasLinguagemZpl());

		for (EtiquetasLinguagemImpressora impressoraSuportada : impressorasSuportadas) {
			// A match also selects that print service inside mensageiroImpressora, which
			// podeImprimir then reports.
			if (mensageiroImpressora.buscaImpressoraPorNomeParcial(impressoraSuportada.getNomeImpressora())) {
				impressoraUtilizar = impressoraSuportada;
				break;
			}
		}
		// Verifica se alguma encontrada
		if (!mensageiroImpressora.podeImprimir()) {
			System.err.println("Nenhuma impressora suportada foi encontrada.");
			System.exit(1);
		}

		// Processa conteudo lido
		// Separar conteúdo lido pelo separador
		codigosEtiquetas = new ArrayList<String>(Arrays.asList(leitorArquivo.getConteudoArquivo().trim().split(";")));
		// Imprimir em trio pelo gerador correspondente
		mensageiroImpressora.imprime(impressoraUtilizar.geraEtiquetasLista(codigosEtiquetas));
	}
}
