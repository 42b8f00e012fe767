package br.evdalin.dga.etiquetas.linguagens;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Produces ZPL with three labels side by side per page. Every page repeats the setup, downloads
 * the logo graphic, draws its labels and then deletes the graphic.
 */
public class EtiquetasLinguagemZpl extends EtiquetasLinguagemImpressora {

	// Variaveis de configuração do trabalho de impressão
	protected static final String metadadosImpressao = "^XA~TA000~JSN^LT0^MNW^MTD^PON^PMN^LH0,0^JMA^PR4,4~SD15^JUS^LRN^CI0^XZ\r\n";

	// Configuração do arquivo com a imagem
	protected static final String metadadosImagem = "~DG000.GRF,01536,012,\r\n";

	// Padrão ZPLII do logotipo em forma de string (GRF)
	protected static final String dadosImagem = ":Z64:" + "eJzl0rGOEzEQBmCvgnIU6EJHCoR5hJwoyEnR+VlooANRJRVe6Yp00FKc2Ee5RFdQ+hHYUyTckY22WK+w/OMZey8nXgAErj55xzMezwrxX67xneaNHHjiUA2W96yOHkV/HMKvHTZlDq8ctpscHm3qZP0tnnXJMNGeWWB/5xGsgwp5n5z2H6F1Qfdc4Kkmt2ylfroAu0mleudh2NqQKy6srXc9FBttdNANuw+r1qPhUj66h2MHvepatgDU3NpkiercGlD+0Rrms6lwSq5hy4nyF2Sn2vJU14FbmTjxAGuwb70ovEx2K1E0SA4PhbgESjKlloPjtTS7AGr24ujw4d74fvcQs2CnPPwOOU9ySR/5obWfkvmhVe2pCL+PXLucTIhn8hB7QRqq3sUekef11Zk8rxE+weT5FpDYmyZdKijYXf4fFhpdGp0QU+CQfwcuusqO3dvnQ0eAKQfLPN104GghJuXRJ+KvXMXl4ydSFKVtyIulutlu9o58sTy7ud1+n5PVcjZ+tfsxJb/sZuP37RuOedHNzOH6HRlnnTKHL68paZh18ur86u2fbu7fWL8A/Gc13g==" + ":1F96";

	// Início da página de etiquetas
	protected static final String inicioEtiquetas = "^XA\r\n" + "^MMT\r\n" + "^PW959\r\n" + "^LL0240\r\n" + "^LS0\r\n";

	// Script para fim da página
	protected static final String terminoEtiquetas = "^PQ1,0,1,Y^XZ\r\n" + "^XA^ID000.GRF^FS^XZ\r\n";
	// Constante para término do campo
	protected static final String terminoCampo = "^FS\r\n";
	// Fonte para label de identificadção
	protected static final String fonteLabel = "^AAN,14,12";
	// Fonte número legível
	protected static final String fonteNumeracaoLegivel = "^A0N,34,33";
	// Fonte do código de barras
	protected static final String fonteCodigoBarras = "^BY2,3,40^BCN,,N,N";
	// Referenciar logo
	protected static final String referenciaLogotipo = "^XG000.GRF,1,1";
	// Início label primeira etiqueta
	protected static final String inicioLabelEtiqueta1 = "^FT20,40^FH\\^FD";
	// Início label segunda etiqueta
	protected static final String inicioLabelEtiqueta2 = "^FT292,40^FH\\^FD";
	// Início label terceira etiqueta
	protected static final String inicioLabelEtiqueta3 = "^FT564,40^FH\\^FD";
	// Início número legível primeira etiqueta
	protected static final String inicioNumeracaoLegivelEtiqueta1 = "^FT20,90^FH\\^FD";
	// Início número legível segunda etiqueta
	protected static final String inicioNumeracaoLegivelEtiqueta2 = "^FT292,90^FH\\^FD";
	// Início número legível terceira etiqueta
	protected static final String inicioNumeracaoLegivelEtiqueta3 = "^FT564,90^FH\\^FD";
	// Início código de barras primeira etiqueta
	protected static final String inicioCodigoBarras1 = "^FT20,170\r\n" + "^FD>:";
	// Início código de barras segunda etiqueta
	protected static final String inicioCodigoBarras2 = "^FT292,170\r\n" + "^FD>:";
	// Início código de barras terceira etiqueta
	protected static final String inicioCodigoBarras3 = "^FT564,170\r\n" + "^FD>:";
	// Inicio logo da primeira etiqueta
	protected static final String inicioLogotipoEtiqueta1 = "^FT172,130";
	// Inicio logo da segunda etiqueta
	protected static final String inicioLogotipoEtiqueta2 = "^FT440,130";
	// Inicio logo da terceira etiqueta
	protected static final String inicioLogotipoEtiqueta3 = "^FT708,130";
	// Texto da etiqueta identificadora
	protected static final String textoIdentificador = "IDENTIFICADOR";

	/**
	 * Inicializar uma impressora do tipo Zebra.
	 */
	public EtiquetasLinguagemZpl() {
		super("Impressora ZPL");
	}

	/**
	 * The result is the UTF-8 bytes of all pages, so non-ASCII characters in a code become several
	 * bytes.
	 */
	@Override
	public byte[] geraEtiquetasLista(ArrayList<String> codigosEtiquetas) {
		// Código gerado
		String codigoEtiquetas;
		// Tamanho lista etiquetas
		int tamanhoLista;

		// Verificar se mandou alguém (não pode ser no while como na sequencia
		// trio etiquetas)
		tamanhoLista = (codigosEtiquetas == null) ? 0 : codigosEtiquetas.size();
		// Rejected here because the loop below would otherwise return an empty byte array and send
		// an empty job.
		if (tamanhoLista == 0) {
			throw new IllegalArgumentException("Nenhuma etiqueta foi recebida.");
		}

		// Preenche a lista de etiquetas com etiquetas em branco se necessário
		for (; tamanhoLista % 3 != 0; tamanhoLista++) {
			// Pads the caller's list in place, so the list must accept add. For example, 4 codes
			// become 6, with two empty entries.
			codigosEtiquetas.add("");
		}

		codigoEtiquetas = "";
		// Padding makes tamanhoLista a multiple of 3, so i + 2 is always a valid index.
		for (int i = 0; i < tamanhoLista; i = i + 3) {
			// Imprimir juntamente com quebra de página
			if (i > 0) {
				// A form feed goes only between pages: 7 codes give 3 pages and 2 form feeds.
				codigoEtiquetas += "\f";
			}
			codigoEtiquetas += constroiTrioEtiquetas(codigosEtiquetas.get(i), codigosEtiquetas.get(i + 1),
					codigosEtiquetas.get(i + 2));
		}
		// Retornar código da lista de etiquetas em UTF-8
		return codigoEtiquetas.getBytes(StandardCharsets.UTF_8);
	}

	/**
	 * Gera código para três etiqueta por página de impressão.
	 * 
	 * @param valorEtiqueta1
	 *            Número de identificação da primeira etiqueta
	 * @param valorEtiqueta2
	 *            Número de identificação da segunda etiqueta
	 * @param valorEtiqueta3
	 *            Número de identificação da terceira etiqueta
	 * @return String contendo o código de impressão de trio de etiquetas
	 */
	protected static final String constroiTrioEtiquetas(String valorEtiqueta1, String valorEtiqueta2,
			String valorEtiqueta3) {
		String codigoEtiqueta1;
		String codigoEtiqueta2;
		String codigoEtiqueta3;

		// Código primeira etiqueta
		codigoEtiqueta1 = fonteLabel + inicioLabelEtiqueta1 + textoIdentificador + terminoCampo;
		// The code goes into the field data unescaped. ^FH\ makes a backslash start a hex escape,
		// so codes must not hold a backslash, ^ or ~.
		codigoEtiqueta1 += fonteNumeracaoLegivel + inicioNumeracaoLegivelEtiqueta1 + valorEtiqueta1 + terminoCampo;
		codigoEtiqueta1 += fonteCodigoBarras + inicioCodigoBarras1 + valorEtiqueta1 + terminoCampo;
		// Recalls 000.GRF, which is downloaded by metadadosImagem and deleted by the ^ID in
		// terminoEtiquetas. The name must match in all three places.
		codigoEtiqueta1 += inicioLogotipoEtiqueta1 + referenciaLogotipo + terminoCampo;

		// An empty second or third value leaves its slot blank. The first slot always prints, even
		// for an empty code.
		codigoEtiqueta2 = "";
		// Código segunda etiqueta
		if (valorEtiqueta2.length() > 0) {
			// Se houver segunda etiqueta (...após a última da lista)
			codigoEtiqueta2 = fonteLabel + inicioLabelEtiqueta2 + textoIdentificador + terminoCampo;
			// Columns sit 272 dots apart: text at x 20, 292 and 564, and the logo at 172, 440 and
			// 708, all within the 959-dot ^PW width.
			codigoEtiqueta2 += fonteNumeracaoLegivel + inicioNumeracaoLegivelEtiqueta2 + valorEtiqueta2 + terminoCampo;
			codigoEtiqueta2 += fonteCodigoBarras + inicioCodigoBarras2 + valorEtiqueta2 + terminoCampo;
			codigoEtiqueta2 += inicioLogotipoEtiqueta2 + referenciaLogotipo + terminoCampo;
		}

		codigoEtiqueta3 = "";
		// Código terceira etiqueta
		if (valorEtiqueta3.length() > 0) {
			// Se houver terceira etiqueta (...após a última da lista)
			codigoEtiqueta3 = fonteLabel + inicioLabelEtiqueta3 + textoIdentificador + terminoCampo;
			codigoEtiqueta3 += fonteNumeracaoLegivel + inicioNumeracaoLegivelEtiqueta3 + valorEtiqueta3 + terminoCampo;
			codigoEtiqueta3 += fonteCodigoBarras + inicioCodigoBarras3 + valorEtiqueta3 + terminoCampo;
			codigoEtiqueta3 += inicioLogotipoEtiqueta3 + referenciaLogotipo + terminoCampo;
		}

		// Retornar string com código da página de trio de etiquetas
		return metadadosImpressao + metadadosImagem + dadosImagem + inicioEtiquetas + codigoEtiqueta1 + codigoEtiqueta2
				+ codigoEtiqueta3 + terminoEtiquetas;
	}

}
