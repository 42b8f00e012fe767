package br.evdalin.dga.etiquetas.linguagens;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Gera EPL2. Cada código vira um bloco de etiqueta completo, do mesmo tamanho da etiqueta ZPL
 * (379 x 240 pontos), sem o logotipo, que é um gráfico ZPL.
 */
public class EtiquetasLinguagemEpl extends EtiquetasLinguagemImpressora {

    // Strings para a conversão das etiquetas.
    final protected static String inicioEtiquetas = "N\r\nq379\r\nQ240,24\r\n";
    final protected static String terminoEtiquetas = "P1\r\n";
    final protected static String terminoCampo = "\"\r\n";
    
    // Texto: x, y, rotação, fonte, multiplicadores horizontal e vertical, sem inversão.
    final protected static String inicioLabelEtiqueta1 = "A40,24,0,2,1,1,N,\"";
    final protected static String inicioNumeracaoLegivelEtiqueta1 = "A40,48,0,4,2,2,N,\"";
    // Código de barras: x, y, rotação, Code 128, barras estreita e larga, altura, sem texto.
    final protected static String inicioCodigoBarras1 = "B40,144,0,1,2,2,82,N,\"";
    
    final protected static String textoIdentificador = "IDENTIFICADOR";

    /**
     * This name is matched as a substring of installed printer names.
     */
    public EtiquetasLinguagemEpl() {
	super("Impressora EPL");
    }

    @Override
    public byte[] geraEtiquetasLista(ArrayList<String> etiquetasGerar) {
	// Listas nulas ou vazias são rejeitadas, como na linguagem ZPL.
	int tamanhoLista = etiquetasGerar == null ? 0 : etiquetasGerar.size();
	if (tamanhoLista == 0) {
	    throw new IllegalArgumentException("Nenhuma etiqueta foi recebida.");
	}
	String codigoEtiquetas = "";
	for (int i = 0; i < tamanhoLista; i++) {
	    codigoEtiquetas += constroiEtiqueta(etiquetasGerar.get(i));
	}
	return codigoEtiquetas.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Gera o código EPL que representa uma única etiqueta usando um código específico.
     * @param valorEtiqueta1 Código específico que virará etiqueta.
     * @return String contendo os comandos EPL da etiqueta, do N (limpa a memória) ao P1 (imprime).
     */
    protected static final String constroiEtiqueta(String valorEtiqueta1) {
	String codigoEtiqueta1 = inicioLabelEtiqueta1 + textoIdentificador + terminoCampo;
	codigoEtiqueta1 += inicioNumeracaoLegivelEtiqueta1 + valorEtiqueta1 + terminoCampo;
	codigoEtiqueta1 += inicioCodigoBarras1 + valorEtiqueta1 + terminoCampo;
	return inicioEtiquetas + codigoEtiqueta1 + terminoEtiquetas;
    }

}
