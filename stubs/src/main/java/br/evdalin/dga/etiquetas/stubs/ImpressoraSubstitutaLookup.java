// Substituta de uma impressora de etiquetas (dispositivo): não é parte do programa. Em uma
// máquina real esta pasta fica fora do class path.
package br.evdalin.dga.etiquetas.stubs;

import javax.print.DocFlavor;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.AttributeSet;

/**
 * Oferece uma única impressora substituta, cujo nome vem da propriedade "impressora.nome"
 * (padrão "Impressora ZPL"), lida a cada busca. Registrada em
 * META-INF/services/javax.print.PrintServiceLookup.
 */
public class ImpressoraSubstitutaLookup extends PrintServiceLookup {

    @Override
    public PrintService[] getPrintServices(DocFlavor tipoDados, AttributeSet atributos) {
	return new PrintService[0];
    }

    /**
     * Chamado por PrintServiceLookup.lookupPrintServices(null, null).
     */
    @Override
    public PrintService[] getPrintServices() {
	return new PrintService[] { new ImpressoraSubstituta(System.getProperty("impressora.nome", "Impressora ZPL")) };
    }

    @Override
    public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] tiposDados, AttributeSet atributos) {
	return new MultiDocPrintService[0];
    }

    @Override
    public PrintService getDefaultPrintService() {
	return null;
    }

}
