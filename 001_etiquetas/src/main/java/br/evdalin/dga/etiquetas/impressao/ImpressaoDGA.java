package br.evdalin.dga.etiquetas.impressao;

import java.nio.charset.StandardCharsets;

public class ImpressaoDGA
{
    public static void main(String[] args) throws Exception
    {
        // Recebe 1 argumento, o arquivo a imprimir.
        
        if (args.length == 0)
        {
            System.err.println("N\u00e3o foi especificado um arquivo a imprimir.");
            System.exit(1);
        }
        
        final String caminhoArquivoImprimir = args[0];
        
        // Le o arquivo enviado via parametro.
        LeitorArquivo leitorArquivo = new LeitorArquivo();
        leitorArquivo.setArquivoAtual(caminhoArquivoImprimir);
        // A missing argument, a read failure and a missing printer all end with status 1.
        if (!leitorArquivo.isArquivoLido())
        {
            System.err.println("N\u00e3o foi poss\u00edvel ler o arquivo especificado (" + caminhoArquivoImprimir + ").");
            System.exit(1);
        }
        
        // The partial name searched below equals the one EtiquetasLinguagemZpl passes to its super
        // constructor.
        MensageiroImpressora mensageiroImpressora = new MensageiroImpressora();
        
        // Busca a impressora pelo nome parcial.
        mensageiroImpressora.buscaImpressoraPorNomeParcial("Impressora ZPL");
        if (!mensageiroImpressora.podeImprimir()) {
            System.err.println("Nenhuma impressora suportada foi encontrada.");
            System.exit(1);
        }

        // Imprime, passando os bytes do arquivo lido.
        mensageiroImpressora.imprime(leitorArquivo.getConteudoArquivo().getBytes(StandardCharsets.UTF_8));
    }
}
