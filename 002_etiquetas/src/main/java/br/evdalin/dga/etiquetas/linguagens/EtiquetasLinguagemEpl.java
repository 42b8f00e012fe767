package br.evdalin.dga.etiquetas.linguagens;

import java.util.ArrayList;

public class EtiquetasLinguagemEpl extends EtiquetasLinguagemImpressora {

    /**
     * This name is matched as a substring of installed printer names.
     */
    public EtiquetasLinguagemEpl() {
	super("Impressora EPL");
    }

    @Override
    public byte[] geraEtiquetasLista(ArrayList<String> etiquetasGerar) {
	// TODO: Implementar isso.
	return null;
    }

}
