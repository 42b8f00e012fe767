/*
 * Checks that geraEtiquetasLista rejects both a null list and an empty list with
 * IllegalArgumentException and the same message; fail() catches a call that returns instead of
 * throwing.
 */
package br.evdalin.dga.etiquetas.linguagens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;

import org.junit.Test;

public class EtiquetasLinguagemZplTest {

    @Test
    public void rejeitaListaNulaOuVazia() {
	ArrayList<ArrayList<String>> listasInvalidas = new ArrayList<ArrayList<String>>();
	listasInvalidas.add(null);
	listasInvalidas.add(new ArrayList<String>());
	for (ArrayList<String> lista : listasInvalidas) {
	    try {
		new EtiquetasLinguagemZpl().geraEtiquetasLista(lista);
		fail("Aceitou a lista " + lista);
	    }
	    catch (IllegalArgumentException e) {
		assertEquals("Nenhuma etiqueta foi recebida.", e.getMessage());
	    }
	}
    }

}
