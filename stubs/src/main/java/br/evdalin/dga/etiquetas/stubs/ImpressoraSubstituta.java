// Substituta de uma impressora de etiquetas (dispositivo): não é parte do programa. Em uma
// máquina real esta pasta fica fora do class path.
package br.evdalin.dga.etiquetas.stubs;

import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.ServiceUIFactory;
import javax.print.attribute.Attribute;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.PrintServiceAttribute;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.event.PrintServiceAttributeListener;

/**
 * Impressora substituta: só o nome e a criação de trabalhos funcionam; os demais métodos
 * respondem null, false ou vazio.
 */
public class ImpressoraSubstituta implements PrintService {

    private final String nome;

    public ImpressoraSubstituta(String nome) {
	this.nome = nome;
    }

    @Override
    public String getName() {
	return nome;
    }

    @Override
    public DocPrintJob createPrintJob() {
	return new TrabalhoImpressaoSubstituto(this);
    }

    @Override
    public void addPrintServiceAttributeListener(PrintServiceAttributeListener ouvinte) {
    }

    @Override
    public void removePrintServiceAttributeListener(PrintServiceAttributeListener ouvinte) {
    }

    @Override
    public PrintServiceAttributeSet getAttributes() {
	return null;
    }

    @Override
    public <T extends PrintServiceAttribute> T getAttribute(Class<T> categoria) {
	return null;
    }

    /**
     * Lists no flavors, and isDocFlavorSupported answers false for every flavor, where a real
     * print service lists and accepts the formats it prints. Code that checks flavors will see
     * this printer as supporting none.
     */
    @Override
    public DocFlavor[] getSupportedDocFlavors() {
	return new DocFlavor[0];
    }

    @Override
    public boolean isDocFlavorSupported(DocFlavor tipoDados) {
	return false;
    }

    @Override
    public Class<?>[] getSupportedAttributeCategories() {
	return new Class<?>[0];
    }

    @Override
    public boolean isAttributeCategorySupported(Class<? extends Attribute> categoria) {
	return false;
    }

    @Override
    public Object getDefaultAttributeValue(Class<? extends Attribute> categoria) {
	return null;
    }

    @Override
    public Object getSupportedAttributeValues(Class<? extends Attribute> categoria, DocFlavor tipoDados, AttributeSet atributos) {
	return null;
    }

    @Override
    public boolean isAttributeValueSupported(Attribute atributo, DocFlavor tipoDados, AttributeSet atributos) {
	return false;
    }

    @Override
    public AttributeSet getUnsupportedAttributes(DocFlavor tipoDados, AttributeSet atributos) {
	return null;
    }

    @Override
    public ServiceUIFactory getServiceUIFactory() {
	return null;
    }

}
