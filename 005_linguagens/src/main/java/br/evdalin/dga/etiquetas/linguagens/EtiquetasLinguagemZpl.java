package br.evdalin.dga.etiquetas.linguagens;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
* Implementação de EtiquetasLinguagemImpressora para suporte a ZPL (Zebra Programming Language).
* As etiquetas geradas suportam 2 rótulos e 2 códigos de barras.
*/

public class EtiquetasLinguagemZpl extends EtiquetasLinguagemImpressora
{
	//	Trechos fixos de código ZPL usados na montagem das etiquetas.
	protected static final String metadadosImpressao = "^XA~TA000~JSN^LT0^MNW^MTD^PON^PMN^LH0,0^JMA^PR4,4~SD15^JUS^LRN^CI0^XZ\r\n";
	/**
	 * The name 000.GRF must match in ~DG here, ^XG in referenciaLogotipo and ^ID in
	 * terminoEtiquetas, or the logo will not print or will not be deleted.
	 */
	protected static final String metadadosImagem = "~DG000.GRF,01536,012,\r\n";
	protected static final String dadosImagem = ":Z64:eJzl0rGOEzEQBmCvgnIU6EJHCoR5hJwoyEnR+VlooANRJRVe6Yp00FKc2Ee5RFdQ+hHYUyTckY22WK+w/OMZey8nXgAErj55xzMezwrxX67xneaNHHjiUA2W96yOHkV/HMKvHTZlDq8ctpscHm3qZP0tnnXJMNGeWWB/5xGsgwp5n5z2H6F1Qfdc4Kkmt2ylfroAu0mleudh2NqQKy6srXc9FBttdNANuw+r1qPhUj66h2MHvepatgDU3NpkiercGlD+0Rrms6lwSq5hy4nyF2Sn2vJU14FbmTjxAGuwb70ovEx2K1E0SA4PhbgESjKlloPjtTS7AGr24ujw4d74fvcQs2CnPPwOOU9ySR/5obWfkvmhVe2pCL+PXLucTIhn8hB7QRqq3sUekef11Zk8rxE+weT5FpDYmyZdKijYXf4fFhpdGp0QU+CQfwcuusqO3dvnQ0eAKQfLPN104GghJuXRJ+KvXMXl4ydSFKVtyIulutlu9o58sTy7ud1+n5PVcjZ+tfsxJb/sZuP37RuOedHNzOH6HRlnnTKHL68paZh18ur86u2fbu7fWL8A/Gc13g==:1F96";
	protected static final String inicioEtiquetas = "^XA\r\n^MMT\r\n^PW759\r\n^LL0240\r\n^LS0\r\n";
	/**
	 * After printing, ^ID deletes the stored 000.GRF image, which is why every pair downloads it
	 * again.
	 */
	protected static final String terminoEtiquetas = "^PQ1,0,1,Y^XZ\r\n^XA^ID000.GRF^FS^XZ\r\n";
	protected static final String terminoCampo = "^FS\r\n";
	protected static final String fonteLabel = "^AAN,14,12";
	protected static final String fonteNumeracaoLegivel = "^A0N,34,33";
	protected static final String fonteCodigoBarras = "^BY2,3,40^BCN,,N,N";
	protected static final String referenciaLogotipo = "^XG000.GRF,1,1";
	
	//	Posições dos campos de cada uma das 2 etiquetas impressas lado a lado.
	protected static final String inicioLabelEtiqueta1 = "^FT20,40^FH\\^FD";
	/**
	 * Right-side text fields sit at x=292, 272 dots right of the left ones at x=20.
	 */
	protected static final String inicioLabelEtiqueta2 = "^FT292,40^FH\\^FD";

	protected static final String inicioNumeracaoLegivelEtiqueta1 = "^FT20,90^FH\\^FD";
	protected static final String inicioNumeracaoLegivelEtiqueta2 = "^FT292,90^FH\\^FD";

	protected static final String inicioCodigoBarras1 = "^FT20,170\r\n^FD>:";
	protected static final String inicioCodigoBarras2 = "^FT292,170\r\n^FD>:";

	protected static final String inicioLogotipoEtiqueta1 = "^FT172,130";
	protected static final String inicioLogotipoEtiqueta2 = "^FT440,130";

	protected static final String textoIdentificador = "IDENTIFICADOR";
	
	/**
	* Construtor da classe que instancia uma versão padrão ZPL
	*/
    public EtiquetasLinguagemZpl()
    {
        super("Impressora ZPL");
    }
    
    /**
    * Gera o código ZPL representando as etiquetas a serem impressas.
	*
	* Opera em blocos de 2 etiquetas impressas lado a lado.
	*
	* Em caso de número ímpar de etiquetas, insere um valor em branco ao final da lista recebida.
    *
    * @param codigosEtiquetas   ArrayList com os valores numéricos a serem impressos nas Etiquetas.
	*
	* @return o código ZPL das etiquetas, codificado em UTF-8.
	*
	* @throws IllegalArgumentException se a lista for nula ou vazia.
	*/
	@Override
	public byte[] geraEtiquetasLista(ArrayList<String> codigosEtiquetas)
	{
		// A null list is treated like an empty one and rejected with the same exception.
		int tamanhoLista = (codigosEtiquetas == null) ? 0 : codigosEtiquetas.size();
		
		//	Gera uma exceção caso não receba nenhuma etiqueta para ser impressa
		if(tamanhoLista == 0)
			throw new IllegalArgumentException("Nenhuma etiqueta foi recebida.");
		
		//	Completa o último par com uma etiqueta em branco
		if(tamanhoLista%2 != 0)
		{
			// Pads the caller's own list, so an odd-sized list grows by one entry after the call
			// and must accept add().
			codigosEtiquetas.add("");
			tamanhoLista++;
		}
		
		String codigoEtiquetas = "";
		//	Imprime em blocos de 2 (UMA de cada LADO da impressora)
		for(int i = 0; i < tamanhoLista; i+=2)
		{
			//	Aplica a quebra de todas exceto na primeira etiqueta
			if(i > 0)
				codigoEtiquetas += "\f";

			// i+1 is always in range because the size was made even above. Example: 3 values
			// become 4, giving 2 blocks joined by one form feed.
			codigoEtiquetas += constroiParEtiquetas(codigosEtiquetas.get(i), codigosEtiquetas.get(i+1));
		}
		
		return codigoEtiquetas.getBytes(StandardCharsets.UTF_8);
	}
	
	//	Monta o código ZPL de um par de etiquetas; a segunda só é gerada se tiver valor.
	protected static final String constroiParEtiquetas(String valorEtiqueta1, String valorEtiqueta2)
	{
		//	Primeira etiqueta (lado esquerdo)
		String codigoEtiqueta1 = fonteLabel + inicioLabelEtiqueta1 + textoIdentificador + terminoCampo;	//	Label LINHA1 = identificador
		codigoEtiqueta1 += fonteNumeracaoLegivel + inicioNumeracaoLegivelEtiqueta1 + valorEtiqueta1 + terminoCampo;	//	Valor LINHA2 = valor numérico
		codigoEtiqueta1 += fonteCodigoBarras + inicioCodigoBarras1 + valorEtiqueta1 + terminoCampo;	//	Código de barras LINHA3 = código de barras
		codigoEtiqueta1 += inicioLogotipoEtiqueta1 + referenciaLogotipo + terminoCampo;	//	Logo em cima do código de barras
		 
		// An empty right value, whether padding or an empty string in the list, leaves the right
		// label blank. A null right value throws NullPointerException at the length check.
		String codigoEtiqueta2 = "";
		
		//	Segunda etiqueta (lado direito), apenas se houver valor
		if(valorEtiqueta2.length() > 0)
		{
			codigoEtiqueta2 += fonteLabel + inicioLabelEtiqueta2 + textoIdentificador + terminoCampo;	//	Label LINHA1 = identificador
			codigoEtiqueta2 += fonteNumeracaoLegivel + inicioNumeracaoLegivelEtiqueta2 + valorEtiqueta2 + terminoCampo;	//	Valor LINHA2 = valor numérico
			codigoEtiqueta2 += fonteCodigoBarras + inicioCodigoBarras2 + valorEtiqueta2 + terminoCampo;	//	Código de barras LINHA3 = código de barras
			codigoEtiqueta2 += inicioLogotipoEtiqueta2 + referenciaLogotipo + terminoCampo;	//	Logo em cima do código de barras
		}
		
		//	Hora de montar a etiqueta
		String codigoEtiquetas = metadadosImpressao + metadadosImagem + dadosImagem;
		// Each pair is a self-contained block with its own setup and image download, so blocks do
		// not depend on one another.
		codigoEtiquetas += inicioEtiquetas + codigoEtiqueta1 + codigoEtiqueta2;
		codigoEtiquetas += terminoEtiquetas;
		
		return codigoEtiquetas;
	}
}
