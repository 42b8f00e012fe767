/*
 * Turns a list of codes into a ZPL byte stream with one complete label per code.
 * geraEtiquetasLista rejects null or empty lists, builds each label with constroiEtiqueta and
 * joins the results with form feeds. constroiEtiqueta concatenates the static fragments in a fixed
 * order: printer setup, graphic download, label format and fields, then print and graphic
 * deletion. The name passed to the superclass is the text the caller matches, ignoring case,
 * against the installed printer names.
 */
package br.evdalin.dga.etiquetas.linguagens;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class EtiquetasLinguagemZpl extends EtiquetasLinguagemImpressora {
    
    // Strings para a conversão das etiquetas.
    final protected static String metadadosImpressao = "^XA~TA000~JSN^LT0^MNW^MTD^PON^PMN^LH0,0^JMA^PR4,4~SD15^JUS^LRN^CI0^XZ\r\n";
    /**
     * Downloads a graphic named 000.GRF. dadosImagem must follow it directly as that graphic's
     * body.
     */
    final protected static String metadadosImagem = "~DG000.GRF,03200,020,\r\n";
    final protected static String dadosImagem = ",::::::::::::::::::gI0E,W0F1F003F,V0HF1FF83F80,U0IF1FFE7F80,T07FHF1FFE3F80,T0JF1FFE3F80,T0JF1FFE3F,R01CFIF1FHF0E,R07C7FHF1FHF8040,R0FE7FHF1FHF81E0,Q01FE3FHF1FHF9FF0,Q07FF3FHF1FHF1FFC,Q0IF3FHF1FHF3FFE,P01FHF1FHF1FFE3FHF,P03FHF9FHF1FFE7FHF80,P07FHF8FHF1FFE7FHF80,P0JFCFHF1FFC7FHFC0,P07FHFC7FF1FFCFIF80,O023FHFC7FF1FF8FIF,O071FHFE7FF1FF9FHFE30,O078FHFE3FF1FF1FHFC78,O0FC7FHF3FF1FF1FHF8F8,N01FE3FHF1FF1FF3FHF1FC,N01FF1FHF1FF1FE3FFE3FC,N03FF8FHF8FF1FE7FFC7FE,N03FFC7FF8FF1FC7FF8FHF,N07FFE3FFCFF1FCFHF1FHF,N07FHF1FFC7F1FCFFE3FHF,N0JF8FFE7F1F8FFC7FHF80,N0JFC7FE7F1F9FF8FIF80,M01FIFE3FE3F1F1FF1FIFC0,M01FJF1FF3F1F3FE3FIFC0,N0KF8FF1F1E3FC7FIFE0,N01FIFC7F9F1E7F8FJF,M0207FHFE3F8F1E7F1FIFC,M0381FIF1FCF1C7E3FIF070,M03E03FHF8FC804FC7FHF81F0,M03FC0FHFC7C0H0F8FHFE07F8,M03FF03FFE380H071FHF03FF8,M03FFE07FF0J023FFC0FHFC,M03FHF81FF80J07FE07FHFC,M03FIF03FC0J0HF81FIFC,M03FIFC0F80J07C07FIFE,M03FJF010K0303FJFE,M03FJFE0N0LFE,M03FKF80L07FKFE,M03FKFE0K01FLFC,M03FKFE0K01FLFC78,M03FKFC0L0MF8FC,M01FKFC0L0MF8FE,gO01FE,:N0LFC0L0MF8FE,N0LFC0K01FLF87C,N0LFE0K01FLFC,N07FJFE0K01FLFC,N07FJFM01FLF8,N03FIFC10K03FLF0,N03FHFE070K03FKFE0,N01FHF81F80J07FKFC0,N01FFE0FFC0J0MF,O0HF03FF80J07FJFE,O0780FHF10I023FJFC,O0607FFE3C0H071FJF0,P03FHFC7F0H0F8FIFE0,P0JF8FHF3CFC7FHFC0,P0JF1FIFC7E3FHF,P07FFE3FIFE7F1FFE,P03FFC7FIFE7F8FF8,P01FF8FKF3FC7E0,Q07F1FKF3FE3C0,Q03E3FKF1FF1,Q01C7FKF83F8,S0MFH0F0,R01FKFE1840,S07FJFC7E,S01FJFC7E,T03FIFCFF,U03FHFCFF,W07007F,g07E,g03C,,::::::::::::::::M01C0E3C0E71FF80F01C01E7FF0,M01C0E3E0E71FF81F81E01E7FF0,M01C0F3F0E71FFC1F81F03E7FF8,M01C0E3F8E73C1C39C1F03E7838,M01C0F7FCE71C0039C1F87E7038,M01C0E3BEE73C0030E1FCFE7FF8,M01C0F39FE71C1C7FE1DCEE7FF0,M01EBE38FE71EBC7FE1CFCE7FE0,M01FFE387E71FFCFHF1CFCE70,N0HFC383E70FF8E071C78E70,,:::::::::::::::::::::::::::::::";
    /**
     * Sets the label format to a print width of 379 dots and a label length of 240 dots, the same
     * size the EPL class uses.
     */
    final protected static String inicioEtiquetas = "^XA\r\n^MMT\r\n^PW379\r\n^LL0240\r\n^LS0\r\n";
    /**
     * Prints one copy, then runs a second format that deletes 000.GRF. Because of this, every
     * label has to download the graphic again.
     */
    final protected static String terminoEtiquetas = "^PQ1,0,1,Y^XZ\r\n^XA^ID000.GRF^FS^XZ\r\n";
    final protected static String terminoCampo = "^FS\r\n";
    
    final protected static String fonteLabel = "^AAN,14,12";
    final protected static String fonteNumeracaoLegivel = "^A0N,45,33";
    final protected static String fonteCodigoBarras = "^BY2,3,82^BCN,,N,N";
    final protected static String referenciaLogotipo = "^XG000.GRF,1,1";
    final protected static String inicioLabelEtiqueta1 = "^FT40,38^FH\\^FD";
    final protected static String inicioNumeracaoLegivelEtiqueta1 = "^FT40,93^FH\\^FD";
    /**
     * In the ZPL Code 128 field data, ">:" selects the start code for subset B.
     */
    final protected static String inicioCodigoBarras1 = "^FT40,226\r\n^FD>:";
    /**
     * Places the logo field origin at x 214, y 160. referenciaLogotipo recalls the downloaded
     * 000.GRF there at scale 1 by 1.
     */
    final protected static String inicioLogotipoEtiqueta1 = "^FT214,160";
    
    final protected static String textoIdentificador = "IDENTIFICADOR";
    
    //======================================
    // Construtor.
    //======================================
    
    /**
     * Cria um Impressor de etiquetas que utiliza comandos ZPL num formato especificado pra DGA.
     */
    public EtiquetasLinguagemZpl() {
	super("Impressora ZPL");
    }
    
    //======================================
    // Funções Utilizadas.
    //======================================
    
    @Override
    public byte[] geraEtiquetasLista(ArrayList<String> codigosEtiquetas) {
	// Null is counted as size 0, so a null list and an empty list throw the same exception.
	int tamanhoLista = codigosEtiquetas == null ? 0 : codigosEtiquetas.size();
	if (tamanhoLista == 0) {
	    throw new IllegalArgumentException("Nenhuma etiqueta foi recebida.");
	}
	String codigoEtiquetas = "";
	for (int i = 0; i < tamanhoLista; i++) {
	    // A form feed is added only between labels, so n codes give n-1 separators. For example, 3
	    // codes give label, form feed, label, form feed, label.
	    if (i > 0) {
		codigoEtiquetas += '\f';
	    }
	    codigoEtiquetas += constroiEtiqueta(codigosEtiquetas.get(i));
	}
	// Uses UTF-8, so any non-ASCII character in a code becomes more than one byte.
	return codigoEtiquetas.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Gera o código ZPL que representa uma única etiqueta usando um código específico.
     * @param valorEtiqueta1 Código específico que virará etiqueta.
     * @return String contendo os códigos ZPL da etiqueta.
     */
    protected static final String constroiEtiqueta(String valorEtiqueta1) {
	// The same value feeds both the readable text field and the barcode field. Each field ends
	// with ^FS before the next one starts.
	String codigoEtiqueta1 = fonteLabel + inicioLabelEtiqueta1 + textoIdentificador + terminoCampo;
	codigoEtiqueta1 += fonteNumeracaoLegivel + inicioNumeracaoLegivelEtiqueta1 + valorEtiqueta1 + terminoCampo;
	codigoEtiqueta1 += fonteCodigoBarras + inicioCodigoBarras1 + valorEtiqueta1 + terminoCampo;
	codigoEtiqueta1 += inicioLogotipoEtiqueta1 + referenciaLogotipo + terminoCampo;
	// The setup and the whole graphic download are repeated for every label, so the output grows
	// by the image size for each code.
	return metadadosImpressao + metadadosImagem + dadosImagem + inicioEtiquetas + codigoEtiqueta1 + terminoEtiquetas;
    }

}
