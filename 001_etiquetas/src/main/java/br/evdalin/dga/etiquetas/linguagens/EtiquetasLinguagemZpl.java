/*
 * Turns a list of label codes into ZPL printer commands, two labels side by side per page. Each
 * page is self-contained: it sends the printer setup, downloads the logo graphic, places the label
 * fields for both columns, and then deletes the stored graphic. geraEtiquetasLista pairs the
 * codes, calls constroiParEtiquetas once per pair, joins the pages with form feeds and returns the
 * text as UTF-8 bytes.
 */
package br.evdalin.dga.etiquetas.linguagens;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class EtiquetasLinguagemZpl extends EtiquetasLinguagemImpressora {

    // Metadados de impressao e imagem do logotipo (formato ~DG).
    protected static final String metadadosImpressao = "^XA~TA000~JSN^LT0^MNW^MTD^PON^PMN^LH0,0^JMA^PR4,4~SD15^JUS^LRN^CI0^XZ\r\n";
    
    /**
     * In ZPL's ~DG command the two numbers give the graphic's total bytes and bytes per row, so
     * they must change together with dadosImagem.
     */
    protected static final String metadadosImagem = "~DG000.GRF,03200,020,\r\n";
    /**
     * Sent unchanged at the start of every page, right after metadadosImagem.
     */
    protected static final String dadosImagem = ",::::::::::::::::::gI0E,W0F1F003F,V0HF1FF83F80,U0IF1FFE7F80,T07FHF1FFE3F80,T0JF1FFE3F80,T0JF1FFE3F,R01CFIF1FHF0E,R07C7FHF1FHF8040,R0FE7FHF1FHF81E0,Q01FE3FHF1FHF9FF0,Q07FF3FHF1FHF1FFC,Q0IF3FHF1FHF3FFE,P01FHF1FHF1FFE3FHF,P03FHF9FHF1FFE7FHF80,P07FHF8FHF1FFE7FHF80,P0JFCFHF1FFC7FHFC0,P07FHFC7FF1FFCFIF80,O023FHFC7FF1FF8FIF,O071FHFE7FF1FF9FHFE30,O078FHFE3FF1FF1FHFC78,O0FC7FHF3FF1FF1FHF8F8,N01FE3FHF1FF1FF3FHF1FC,N01FF1FHF1FF1FE3FFE3FC,N03FF8FHF8FF1FE7FFC7FE,N03FFC7FF8FF1FC7FF8FHF,N07FFE3FFCFF1FCFHF1FHF,N07FHF1FFC7F1FCFFE3FHF,N0JF8FFE7F1F8FFC7FHF80,N0JFC7FE7F1F9FF8FIF80,M01FIFE3FE3F1F1FF1FIFC0,M01FJF1FF3F1F3FE3FIFC0,N0KF8FF1F1E3FC7FIFE0,N01FIFC7F9F1E7F8FJF,M0207FHFE3F8F1E7F1FIFC,M0381FIF1FCF1C7E3FIF070,M03E03FHF8FC804FC7FHF81F0,M03FC0FHFC7C0H0F8FHFE07F8,M03FF03FFE380H071FHF03FF8,M03FFE07FF0J023FFC0FHFC,M03FHF81FF80J07FE07FHFC,M03FIF03FC0J0HF81FIFC,M03FIFC0F80J07C07FIFE,M03FJF010K0303FJFE,M03FJFE0N0LFE,M03FKF80L07FKFE,M03FKFE0K01FLFC,M03FKFE0K01FLFC78,M03FKFC0L0MF8FC,M01FKFC0L0MF8FE,gO01FE,:N0LFC0L0MF8FE,N0LFC0K01FLF87C,N0LFE0K01FLFC,N07FJFE0K01FLFC,N07FJFM01FLF8,N03FIFC10K03FLF0,N03FHFE070K03FKFE0,N01FHF81F80J07FKFC0,N01FFE0FFC0J0MF,O0HF03FF80J07FJFE,O0780FHF10I023FJFC,O0607FFE3C0H071FJF0,P03FHFC7F0H0F8FIFE0,P0JF8FHF3CFC7FHFC0,P0JF1FIFC7E3FHF,P07FFE3FIFE7F1FFE,P03FFC7FIFE7F8FF8,P01FF8FKF3FC7E0,Q07F1FKF3FE3C0,Q03E3FKF1FF1,Q01C7FKF83F8,S0MFH0F0,R01FKFE1840,S07FJFC7E,S01FJFC7E,T03FIFCFF,U03FHFCFF,W07007F,g07E,g03C,,::::::::::::::::M01C0E3C0E71FF80F01C01E7FF0,M01C0E3E0E71FF81F81E01E7FF0,M01C0F3F0E71FFC1F81F03E7FF8,M01C0E3F8E73C1C39C1F03E7838,M01C0F7FCE71C0039C1F87E7038,M01C0E3BEE73C0030E1FCFE7FF8,M01C0F39FE71C1C7FE1DCEE7FF0,M01EBE38FE71EBC7FE1CFCE7FE0,M01FFE387E71FFCFHF1CFCE70,N0HFC383E70FF8E071C78E70,,:::::::::::::::::::::::::::::::";
    
    // Inicio e termino das etiquetas. Cada pagina possui 2 etiquetas.
    protected static final String inicioEtiquetas = "^XA\r\n^MMT\r\n^PW759\r\n^LL0240\r\n^LS0\r\n";
    /**
     * Prints one copy of the page, then runs a second format whose ^ID deletes 000.GRF from
     * printer memory, which is why every page downloads the logo again.
     */
    protected static final String terminoEtiquetas = "^PQ1,0,1,Y^XZ\r\n" + "^XA" + "^ID000.GRF" + "^FS" + "^XZ\r\n";
    protected static final String terminoCampo = "^FS\r\n";
    
    // Fontes usadas com respectivos tamanhos.
    protected static final String fonteLabel = "^AAN,14,12";
    /**
     * The readable number uses a larger font than the field label, so the code can be read without
     * a scanner.
     */
    protected static final String fonteNumeracaoLegivel = "^A0N,45,33";
    /**
     * ^BY sets the bar module width, ratio and height, and ^BC selects Code 128 without its own
     * printed text, since the number is already printed above.
     */
    protected static final String fonteCodigoBarras = "^BY2,3,82^BCN,,N,N";
    
    // Logotipo e posicionamentos dos campos - em ambas as colunas de etiqueta.
    protected static final String referenciaLogotipo = "^XG000.GRF,1,1";
    /**
     * Both columns share the same y positions; only x differs, 40 for the left label and 384 for
     * the right, within the ^PW759 page width.
     */
    protected static final String inicioLabelEtiqueta1 = "^FT40,38^FH\\^FD";
    protected static final String inicioLabelEtiqueta2 = "^FT384,38^FH\\^FD";
    protected static final String inicioNumeracaoLegivelEtiqueta1 = "^FT40,93^FH\\^FD";
    protected static final String inicioNumeracaoLegivelEtiqueta2 = "^FT384,93^FH\\^FD";
    /**
     * The >: prefix inside ^FD starts the Code 128 data in subset B.
     */
    protected static final String inicioCodigoBarras1 = "^FT40,226\r\n" + "^FD>:";
    protected static final String inicioCodigoBarras2 = "^FT384,226\r\n" + "^FD>:";
    protected static final String inicioLogotipoEtiqueta1 = "^FT214,160";
    protected static final String inicioLogotipoEtiqueta2 = "^FT544,160";
    
    // Texto do label de campo.
    protected static final String textoIdentificador = "IDENTIFICADOR";

    /**
     * The same text is the partial printer name that ImpressaoDGA searches for.
     */
    public EtiquetasLinguagemZpl() {
        super("Impressora ZPL");
    }

    /**
     * A null or empty list throws IllegalArgumentException. With 3 codes the caller's list grows
     * to 4 entries, the loop runs for i = 0 and 2, and the result is two pages joined by a single
     * form feed.
     */
    @Override
    public byte[] geraEtiquetasLista(ArrayList<String> codigosEtiquetas) {
        // Inicializa e preenche a linguagem de impressao, de acordo com a quantidade e a disposicao
        // de duas etiquetas por pagina.
        int tamanhoLista = codigosEtiquetas == null ? 0 : codigosEtiquetas.size();

        if (tamanhoLista == 0)
            throw new IllegalArgumentException("Nenhuma etiqueta foi recebida.");

        // Se a quantidade for impar, completa com um codigo vazio.
        if (tamanhoLista % 2 != 0) {
            // The caller's list is changed: the padding entry stays in it after the call.
            codigosEtiquetas.add("");
            tamanhoLista++;
        }
            
        // Cada 2 codigos vao em uma pagina, na primeira e segunda coluna de etiquetas.
        String codigoEtiquetas = "";
        // The step is 2 and the size is now even, so get(i + 1) is always in range.
        for (int i = 0; i < tamanhoLista; i += 2) {
            if (i > 0)
                // Separa cada par de etiquetas com form feed.
                codigoEtiquetas += "\f";
            
            codigoEtiquetas += constroiParEtiquetas(codigosEtiquetas.get(i), codigosEtiquetas.get(i + 1));
        }
        
        return codigoEtiquetas.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Returns one whole printable page, including the setup commands and the logo download, so
     * each pair can be printed on its own.
     */
    protected static final String constroiParEtiquetas(final String valorEtiqueta1, final String valorEtiqueta2) {
        String codigoEtiqueta1 = fonteLabel + inicioLabelEtiqueta1 + textoIdentificador + terminoCampo;
        codigoEtiqueta1 += fonteNumeracaoLegivel + inicioNumeracaoLegivelEtiqueta1 + valorEtiqueta1 + terminoCampo;
        codigoEtiqueta1 += fonteCodigoBarras + inicioCodigoBarras1 + valorEtiqueta1 + terminoCampo;
        codigoEtiqueta1 += inicioLogotipoEtiqueta1 + referenciaLogotipo + terminoCampo;
        
        String codigoEtiqueta2 = "";
        
        // A segunda etiqueta fica vazia quando a quantidade de codigos e impar.
        if (valorEtiqueta2.length() > 0) {
            codigoEtiqueta2 = fonteLabel + inicioLabelEtiqueta2 + textoIdentificador + terminoCampo;
            codigoEtiqueta2 += fonteNumeracaoLegivel + inicioNumeracaoLegivelEtiqueta2 + valorEtiqueta2 + terminoCampo;
            codigoEtiqueta2 += fonteCodigoBarras + inicioCodigoBarras2 + valorEtiqueta2 + terminoCampo;
            codigoEtiqueta2 += inicioLogotipoEtiqueta2 + referenciaLogotipo + terminoCampo; 
        }
        
        // Monta a pagina com metadados, logotipo e o par de etiquetas.
        return metadadosImpressao + metadadosImagem + dadosImagem +
            inicioEtiquetas +
            codigoEtiqueta1 + codigoEtiqueta2 +
            terminoEtiquetas;
    }
}
