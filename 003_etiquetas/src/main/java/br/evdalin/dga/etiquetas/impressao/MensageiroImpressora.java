package br.evdalin.dga.etiquetas.impressao;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;

/**
 * Implementa funções de uma impressora para impressão de dígitos raw byte.
 *
 */
public class MensageiroImpressora {

	// Funcionalidades do java da impressora/spooler
	protected PrintService[] servicosDisponiveis;
	/**
	 * Set only by buscaImpressoraPorNomeParcial, to the first service in lookup order whose name
	 * contains the search text. A failed search keeps the earlier choice. It must be non-null
	 * before imprime is called.
	 */
	protected PrintService servicoImpressao;
	protected DocPrintJob trabalhoImpressao;
	/**
	 * Built on the job before print is called. imprime calls waitForDone after print, so it does
	 * not return until that wait ends.
	 */
	protected PrintJobWatcher monitorImpressao;
	/**
	 * AUTOSENSE leaves the document type to the print service, and imprime itself does no
	 * conversion of the bytes.
	 */
	protected DocFlavor tipoDadosImpressao = DocFlavor.INPUT_STREAM.AUTOSENSE;
	/**
	 * The constructor adds Copies(1), so each job asks for one copy.
	 */
	protected PrintRequestAttributeSet opcoesImpressao = new HashPrintRequestAttributeSet();
	/**
	 * Closed only after waitForDone returns.
	 */
	protected InputStream dadosImprimir;
	protected Doc documentoImprimir;

	/**
	 * Retorna se alguma impressora disponível pode imprimir de acordo também
	 * com os filtros da classe.
	 * 
	 * @return the podeImprimir Verdadeiro Apenas se pode imprimir.
	 * 
	 * @see MensageiroImpressora#buscaImpressoraPorNomeParcial(String)
	 */
	public boolean podeImprimir() {
		// Se o serviço de impressão foi setado, retornar true
		if (servicoImpressao != null) {
			// True once any search has matched, even if later searches failed. An empty lookup
			// result never matches.
			return true;
		}
		// Não foi possível encontrar o serviço de impressão
		return false;
	}

	/**
	 * Envia um documento digital (bytes puros) para a impressora atual.
	 * 
	 * @param conteudoEnviar
	 *            Conteudo digital a imprimir.
	 * @throws PrintException
	 *             Erro problemas de impressão.
	 * @throws IOException
	 *             Erro problemas de IO.
	 * @see MensageiroImpressora#buscaImpressoraPorNomeParcial(String)
	 */
	public void imprime(byte[] conteudoEnviar) throws PrintException, IOException {
		// Cria o trabalho de impressão
		trabalhoImpressao = servicoImpressao.createPrintJob();
		// Monitora a passagem da impressão
		monitorImpressao = new PrintJobWatcher(trabalhoImpressao);
		// Carrega dados a imprimir em um objeto InputStream
		dadosImprimir = new ByteArrayInputStream(conteudoEnviar);
		// Configura o documento com tipo AUTOSENSE (padrão)
		documentoImprimir = new SimpleDoc(dadosImprimir, tipoDadosImpressao, null);
		// Enviar trabalho de impressão
		trabalhoImpressao.print(documentoImprimir, opcoesImpressao);
		// Aguardar término da impressão
		monitorImpressao.waitForDone();
		// Fechar o fluxo aberto
		dadosImprimir.close();
	}

	/**
	 * Filtra a lista de impressoras disponíveis por nome parcial.
	 * 
	 * @param nomeBuscarCaseInsensitive
	 *            String com parte do nome da impressora a localizar.
	 * @return Verdadeiro se a lista atual de impressoras possuí pelo menos uma
	 *         com a parte do nome específicado (case-insensitive).
	 */
	public boolean buscaImpressoraPorNomeParcial(String nomeBuscarCaseInsensitive) {
		// Transforma o nome a buscar para minúsculo
		String nomeBuscar = nomeBuscarCaseInsensitive.toLowerCase();
		// Lista de impressoras instaladas
		for (PrintService ps : servicosDisponiveis) {
			// Se encontrado parte do nome no atual
			if (ps.getName().toLowerCase().contains(nomeBuscar)) {
				// Definir o serviço de impressão como este
				this.servicoImpressao = ps;
				// Retornar true pois econtrado
				return true;
			}
		}
		// Não foi possível encontrar o serviço de impressão
		return false;
	}

	/**
	 * Inicializa funcionalidades do spooler de impressão do java.
	 */
	public MensageiroImpressora() {
		// Setar a cópia para 1 (padrão)
		opcoesImpressao.add(new Copies(1));
		// Descobrir serviços de impressão disponíveis
		servicosDisponiveis = PrintServiceLookup.lookupPrintServices(null, null);
	}

}
