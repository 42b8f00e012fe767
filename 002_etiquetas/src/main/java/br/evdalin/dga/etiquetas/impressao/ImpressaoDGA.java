package br.evdalin.dga.etiquetas.impressao;

import br.evdalin.dga.etiquetas.linguagens.EtiquetasLinguagemEpl;
import br.evdalin.dga.etiquetas.linguagens.EtiquetasLinguagemImpressora;
import br.evdalin.dga.etiquetas.linguagens.EtiquetasLinguagemZpl;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Command-line entry point: reads a file of codes separated by ";" and prints one label per code
 * on the first matching printer.
 */
public class ImpressaoDGA {
    
    public static void main(String[] args) throws Exception {
	
	// O primeiro parâmetro deve ser o caminho do arquivo a imprimir.
	if(args.length == 0) {
	    System.err.println("Não foi especificado um arquivo a imprimir.");
	    System.exit(1);
	}
	String caminhoArquivoImprimir = args[0];
	
	// Carrega o conteúdo do arquivo.
	LeitorArquivo leitorArquivo = new LeitorArquivo();
	leitorArquivo.setArquivoAtual(caminhoArquivoImprimir);
	if(!leitorArquivo.isArquivoLido()) {
	    System.err.println("Não foi possível ler o arquivo especificado (" + caminhoArquivoImprimir + ").");
	    System.exit(1);
	}
	
	// Tenta encontrar a impressora suportada em uso no computador atual.
	MensageiroImpressora mensageiroImpressora = new MensageiroImpressora();
	ArrayList<EtiquetasLinguagemImpressora> impressorasSuportadas = new ArrayList<EtiquetasLinguagemImpressora>();
	EtiquetasLinguagemImpressora impressoraUtilizar = null;
	// List order is the priority: the loop keeps the first language whose name matches an
	// installed printer.
	impressorasSuportadas.add(new EtiquetasLinguagemZpl());
	impressorasSuportadas.add(new EtiquetasLinguagemEpl());
	for (EtiquetasLinguagemImpressora impressoraSuportada : impressorasSuportadas) {
	    if (mensageiroImpressora.buscaImpressoraPorNomeParcial(impressoraSuportada.getNomeImpressora())) {
		impressoraUtilizar = impressoraSuportada;
		break;
	    }
	}
	// podeImprimir is true only after a successful search, so impressoraUtilizar is non-null past
	// this check.
	if (!mensageiroImpressora.podeImprimir()) {
	    System.err.println("Nenhuma impressora suportada foi encontrada.");
	    System.exit(1);
	}
	
	// Prepara os códigos do arquivo para virarem etiquetas.
	ArrayList<String> codigosEtiquetas = new ArrayList<String>(Arrays.asList(leitorArquivo.getConteudoArquivo().trim().split(";")));
	
	// Gera e envia os dados para impressão.
	mensageiroImpressora.imprime(impressoraUtilizar.geraEtiquetasLista(codigosEtiquetas));
	
    }

}
