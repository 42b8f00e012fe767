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
 * Holds one chosen print service and sends byte jobs to it. The service list is fetched once, in
 * the constructor, so printers installed later are not seen.
 */
public class MensageiroImpressora {
    
    protected PrintService[] servicosDisponiveis;
    protected PrintService servicoImpressao;
    protected DocPrintJob trabalhoImpressao;
    protected PrintJobWatcher monitorImpressao;
    /**
     * AUTOSENSE leaves detecting the format of the bytes to the print service.
     */
    protected DocFlavor tipoDadosImpressao = DocFlavor.INPUT_STREAM.AUTOSENSE;
    protected PrintRequestAttributeSet opcoesImpressao = new HashPrintRequestAttributeSet();
    protected InputStream dadosImprimir;
    protected Doc documentoImprimir;
    
    /**
     * Checa se a impressora atual está pronta para imprimir.
     * @return True se a impressora foi encontrada e está pronta para imprimir.
     */
    public boolean podeImprimir() {
	return servicoImpressao != null;
    }
    
    /**
     * Envia os comandos para a impressora escolhida.
     * @param conteudoEnviar Conteúdo que deve ser impresso.
     * @throws PrintException
     * @throws IOException
     */
    public void imprime(byte[] conteudoEnviar) throws PrintException, IOException {

	// Requires an earlier successful buscaImpressoraPorNomeParcial. Otherwise servicoImpressao is
	// null and this line throws.
	trabalhoImpressao = servicoImpressao.createPrintJob();
	monitorImpressao = new PrintJobWatcher(trabalhoImpressao);
	dadosImprimir = new ByteArrayInputStream(conteudoEnviar);
	documentoImprimir = new SimpleDoc(dadosImprimir, tipoDadosImpressao, null);
	trabalhoImpressao.print(documentoImprimir, opcoesImpressao);
	monitorImpressao.waitForDone();
	dadosImprimir.close();
	
    }
    
    /**
     * Define a impressora escolhida a partir do nome dela.
     * Se houver mais de uma impressora que possui nome semelhante, uma delas
     * será usada, possivelmente a mesma impressora para a mesma string de busca passada.
     * @param nomeBuscarCaseInsensitive String que representa um nome possível da impressora (caso insensitive).
     */
    public boolean buscaImpressoraPorNomeParcial(String nomeBuscarCaseInsensitive) {
	// Lower-casing uses the default locale on both sides. An empty search string matches every
	// printer, and a failed search keeps any earlier choice.
	String nomeBuscar = nomeBuscarCaseInsensitive.toLowerCase();
        for (PrintService ps : servicosDisponiveis) {
            if (ps.getName().toLowerCase().contains(nomeBuscar)) {
        	servicoImpressao = ps;
        	return true;
            }
        }
        return false;
    }
    
    /**
     * Cria um mensageiro que envia dados para a impressora.
     * Obs.: A função podeImprimir() será falsa a não ser que seja definida uma
     * impressora através da função buscaImpressoraPorNomeParcial().
     */
    public MensageiroImpressora() {
	// Every job asks for exactly one copy. The number of labels comes from the generated data
	// instead.
	opcoesImpressao.add(new Copies(1));
	servicosDisponiveis = PrintServiceLookup.lookupPrintServices(null, null);
    }

}
