package br.evdalin.dga.etiquetas.linguagens;

import java.util.ArrayList;

/**
 * Each subclass pairs a printer name with a generator for that printer's label language.
 */
public abstract class EtiquetasLinguagemImpressora {
    
    //======================================
    // Atributos.
    //======================================
    
    private String nomeImpressora;
    
    //======================================
    // Construtor.
    //======================================
    
    /**
     * Cria uma classe gerenciadora de Etiquetas que precisa ser estendida
     * para ser funcional.
     * @param nomeImpressora Nome da Impressora associada à classe em uso.
     */
    EtiquetasLinguagemImpressora(String nomeImpressora) {
	this.nomeImpressora = nomeImpressora;
    }
    
    //======================================
    // Funções.
    //======================================
    
    /**
     * @return Nome da impressora associada à esta classe de Gerenciador de Etiquetas.
     */
    public String getNomeImpressora() {
	return nomeImpressora;
    }
    
    /**
     * A classe derivada deve redefinir esse método para poder gerar etiquetas
     * usando a linguagem específica da impressora.
     * @param codigosEtiquetas Códigos que virarão etiquetas.
     * @return O arquivo convertido para a linguagem específica em bytes.
     */
    public abstract byte[] geraEtiquetasLista(ArrayList<String> codigosEtiquetas);
}
