package br.evdalin.dga.etiquetas.linguagens;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Classe para geração de etiquetas na linguagem ZPL.
 */
public class EtiquetasLinguagemZpl extends EtiquetasLinguagemImpressora {

    /**
     * Metadados de cabeçalho da impressão.
     */
    protected static final String metadadosImpressao =  "^XA~TA000~JSN^LT0^MNW^MTD^PON^PMN^LH0,0^JMA^PR4,4~SD15^JUS^LRN^CI0^XZ\r\n";

    /**
     * Metadados da imagem utilizada como logo na etiqueta.
     */
    protected static final String metadadosImagem = "~DG000.GRF,03200,020,\r\n";

    /**
     * Dados da imagem utilizada como logo na etiqueta.
     */
    protected static final String dadosImagem = ",::::::::::::::::::gI0E,W0F1F003F,V0HF1FF83F80,U0IF1FFE7F80,T07FHF1FFE3F80,T0JF1FFE3F80,T0JF1FFE3F,R01CFIF1FHF0E,R07C7FHF1FHF8040,R0FE7FHF1FHF81E0,Q01FE3FHF1FHF9FF0,Q07FF3FHF1FHF1FFC,Q0IF3FHF1FHF3FFE,P01FHF1FHF1FFE3FHF,P03FHF9FHF1FFE7FHF80,P07FHF8FHF1FFE7FHF80,P0JFCFHF1FFC7FHFC0,P07FHFC7FF1FFCFIF80,O023FHFC7FF1FF8FIF,O071FHFE7FF1FF9FHFE30,O078FHFE3FF1FF1FHFC78,O0FC7FHF3FF1FF1FHF8F8,N01FE3FHF1FF1FF3FHF1FC,N01FF1FHF1FF1FE3FFE3FC,N03FF8FHF8FF1FE7FFC7FE,N03FFC7FF8FF1FC7FF8FHF,N07FFE3FFCFF1FCFHF1FHF,N07FHF1FFC7F1FCFFE3FHF,N0JF8FFE7F1F8FFC7FHF80,N0JFC7FE7F1F9FF8FIF80,M01FIFE3FE3F1F1FF1FIFC0,M01FJF1FF3F1F3FE3FIFC0,N0KF8FF1F1E3FC7FIFE0,N01FIFC7F9F1E7F8FJF,M0207FHFE3F8F1E7F1FIFC,M0381FIF1FCF1C7E3FIF070,M03E03FHF8FC804FC7FHF81F0,M03FC0FHFC7C0H0F8FHFE07F8,M03FF03FFE380H071FHF03FF8,M03FFE07FF0J023FFC0FHFC,M03FHF81FF80J07FE07FHFC,M03FIF03FC0J0HF81FIFC,M03FIFC0F80J07C07FIFE,M03FJF010K0303FJFE,M03FJFE0N0LFE,M03FKF80L07FKFE,M03FKFE0K01FLFC,M03FKFE0K01FLFC78,M03FKFC0L0MF8FC,M01FKFC0L0MF8FE,gO01FE,:N0LFC0L0MF8FE,N0LFC0K01FLF87C,N0LFE0K01FLFC,N07FJFE0K01FLFC,N07FJFM01FLF8,N03FIFC10K03FLF0,N03FHFE070K03FKFE0,N01FHF81F80J07FKFC0,N01FFE0FFC0J0MF,O0HF03FF80J07FJFE,O0780FHF10I023FJFC,O0607FFE3C0H071FJF0,P03FHFC7F0H0F8FIFE0,P0JF8FHF3CFC7FHFC0,P0JF1FIFC7E3FHF,P07FFE3FIFE7F1FFE,P03FFC7FIFE7F8FF8,P01FF8FKF3FC7E0,Q07F1FKF3FE3C0,Q03E3FKF1FF1,Q01C7FKF83F8,S0MFH0F0,R01FKFE1840,S07FJFC7E,S01FJFC7E,T03FIFCFF,U03FHFCFF,W07007F,g07E,g03C,,::::::::::::::::M01C0E3C0E71FF80F01C01E7FF0,M01C0E3E0E71FF81F81E01E7FF0,M01C0F3F0E71FFC1F81F03E7FF8,M01C0E3F8E73C1C39C1F03E7838,M01C0F7FCE71C0039C1F87E7038,M01C0E3BEE73C0030E1FCFE7FF8,M01C0F39FE71C1C7FE1DCEE7FF0,M01EBE38FE71EBC7FE1CFCE7FE0,M01FFE387E71FFCFHF1CFCE70,N0HFC383E70FF8E071C78E70,,:::::::::::::::::::::::::::::::";

    /**
     * Cabeçalhos das etiquetas.
     */
    protected static final String inicioEtiquetas = "^XA\r\n^MMT\r\n^PW759\r\n^LL0240\r\n^LS0\r\n";

    /**
     * Código responsável pelo encerramento das etiquetas.
     */
    protected static final String terminoEtiquetas = "^PQ1,0,1,Y^XZ\r\n^XA^ID000.GRF^FS^XZ\r\n";

    /**
     * Código a ser inserido ao final de cada campo.
     */
    protected static final String terminoCampo = "^FS\r\n";

    /**
     * Parâmetros da apresentação do label da etiqueta.
     */
    protected static final String fonteLabel = "^AAN,14,12";

    /**
     * Parâmetros da apresentação do número legível do código da etiqueta.
     */
    protected static final String fonteNumeracaoLegivel = "^A0N,45,33";

    /**
     * Parâmetros da apresentação do código de barras da etiqueta.
     */
    protected static final String fonteCodigoBarras = "^BY2,3,82^BCN,,N,N";

    /**
     * Código utilizado para a inserção da imagem utilizada como logo na etiqueta.
     */
    protected static final String referenciaLogotipo = "^XG000.GRF,1,1";

    /**
     * Código para inserção do label da etiqueta do lado esquerdo.
     */
    protected static final String inicioLabelEtiqueta1 = "^FT40,38^FH\\^FD";

    /**
     * Código para inserção do label da etiqueta do lado direito.
     */
    protected static final String inicioLabelEtiqueta2 = "^FT384,38^FH\\^FD";

    /**
     * Código para inserção do texto do código da etiqueta do lado esquerdo.
     */
    protected static final String inicioNumeracaoLegivelEtiqueta1 = "^FT40,93^FH\\^FD";

    /**
     * Código para inserção do texto do código da etiqueta do lado direito.
     */
    protected static final String inicioNumeracaoLegivelEtiqueta2 = "^FT384,93^FH\\^FD";

    /**
     * Código para inserção do código de barras do lado esquerdo.
     */
    protected static final String inicioCodigoBarras1 = "^FT40,226\r\n^FD>:";

    /**
     * Código para inserção do código de barras do lado direito.
     */
    protected static final String inicioCodigoBarras2 = "^FT384,226\r\n^FD>:";

    /**
     * Código para a inserção da imagem utilizada como logotipo da etiqueta do lado esquerdo.
     */
    protected static final String inicioLogotipoEtiqueta1 = "^FT214,160";

    /**
     * Código para a inserção da imagem utilizada como logotipo da etiqueta do lado direito.
     */
    protected static final String inicioLogotipoEtiqueta2 = "^FT544,160";

    /**
     * Texto padrão utilizado como label do código da etiqueta.
     */
    protected static final String textoIdentificador = "IDENTIFICADOR";

    /**
     * Instancia um objeto do tipo EtiquetasLinguagemZpl.
     */
    public EtiquetasLinguagemZpl() {
        super("Impressora ZPL");
    }

    /**
     * @see EtiquetasLinguagemImpressora#geraEtiquetasLista
     */
    public byte[] geraEtiquetasLista(ArrayList<String> codigosEtiquetas) {

        // A null list counts as empty, so both cases are rejected the same way.
        int tamanhoLista = (codigosEtiquetas == null ? 0 : codigosEtiquetas.size());

        if (tamanhoLista == 0) {
            throw new IllegalArgumentException("Nenhuma etiqueta foi recebida.");
        }

        // An odd count is padded with an empty entry so every pass takes two codes. This adds to
        // the caller's list itself, which grows by one. A list that rejects add would throw here.
        // For example, 3 codes become 4 entries and 2 pairs, with the last right half left blank.
        if (tamanhoLista % 2 != 0) {
            codigosEtiquetas.add("");
            tamanhoLista += 1;
        }

        String codigoEtiquetas = "";

        // Because the size is now even, i+1 is always a valid index.
        for (int i = 0; i < tamanhoLista; i += 2) {
            if (i>0) {
                // Pairs are separated by a form feed. No separator comes before the first pair or
                // after the last.
                codigoEtiquetas += "\f";
            }
            codigoEtiquetas += constroiParEtiquetas(codigosEtiquetas.get(i), codigosEtiquetas.get(i+1));
        }

        // Codes with non-ASCII characters become more than one byte each.
        return codigoEtiquetas.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Método utilizado para inserir o código equivalente à impressão de um par de etiquetas na linguagem ZPL.
     * @param valorEtiqueta1 Valor contido na etiqueta localizada do lado esquerdo.
     * @param valorEtiqueta2 Valor contido na etiqueta localizada do lado direito.
     * @return Código responsável por produzir as duas etiquetas.
     */
    protected static final String constroiParEtiquetas(String valorEtiqueta1, String valorEtiqueta2) {

        // The left label is always built. The right half uses the same layout shifted 344 dots (40
        // to 384), and its logo is shifted 330 dots (214 to 544).
        String codigoEtiqueta1 = fonteLabel + inicioLabelEtiqueta1 + textoIdentificador + terminoCampo;

        codigoEtiqueta1 += fonteNumeracaoLegivel + inicioNumeracaoLegivelEtiqueta1 + valorEtiqueta1 + terminoCampo;

        // The same value feeds both the readable text and the barcode, so they always match.
        codigoEtiqueta1 += fonteCodigoBarras + inicioCodigoBarras1 + valorEtiqueta1 + terminoCampo;

        codigoEtiqueta1 += inicioLogotipoEtiqueta1 + referenciaLogotipo + terminoCampo;

        String codigoEtiqueta2 = "";

        // Any empty right value leaves the right half blank, not only the padding entry. A null
        // right value would throw here. An empty left value still prints the left label, with no
        // number.
        if (valorEtiqueta2.length() > 0) {
            codigoEtiqueta2 = fonteLabel + inicioLabelEtiqueta2 + textoIdentificador + terminoCampo;

            codigoEtiqueta2 += fonteNumeracaoLegivel + inicioNumeracaoLegivelEtiqueta2 + valorEtiqueta2 + terminoCampo;

            codigoEtiqueta2 += fonteCodigoBarras + inicioCodigoBarras2 + valorEtiqueta2 + terminoCampo;

            codigoEtiqueta2 += inicioLogotipoEtiqueta2 + referenciaLogotipo + terminoCampo;
        }

        // Each pair is a self-contained block. It repeats the printer setup and downloads the logo
        // with ~DG before ^XG recalls it. terminoEtiquetas ends with ^ID, which deletes the stored
        // logo, so every later pair must download it again.
        return metadadosImpressao + metadadosImagem + dadosImagem + inicioEtiquetas + codigoEtiqueta1 + codigoEtiqueta2 + terminoEtiquetas;
    }
}
