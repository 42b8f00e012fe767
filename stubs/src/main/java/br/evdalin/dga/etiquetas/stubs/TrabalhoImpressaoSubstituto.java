// Substituta de uma impressora de etiquetas (dispositivo): não é parte do programa. Em uma
// máquina real esta pasta fica fora do class path.
package br.evdalin.dga.etiquetas.stubs;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.print.Doc;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.attribute.PrintJobAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.event.PrintJobAttributeListener;
import javax.print.event.PrintJobEvent;
import javax.print.event.PrintJobListener;

/**
 * Trabalho da impressora substituta: grava os bytes recebidos, sem mudança, no arquivo da
 * propriedade "impressora.saida" (padrão "impressora.prn" na pasta atual), substituindo-o.
 */
public class TrabalhoImpressaoSubstituto implements DocPrintJob {

    private final PrintService impressora;
    private final List<PrintJobListener> ouvintes = new ArrayList<PrintJobListener>();

    public TrabalhoImpressaoSubstituto(PrintService impressora) {
	this.impressora = impressora;
    }

    @Override
    public PrintService getPrintService() {
	return impressora;
    }

    @Override
    public PrintJobAttributeSet getAttributes() {
	return null;
    }

    @Override
    public void addPrintJobListener(PrintJobListener ouvinte) {
	ouvintes.add(ouvinte);
    }

    @Override
    public void removePrintJobListener(PrintJobListener ouvinte) {
	ouvintes.remove(ouvinte);
    }

    @Override
    public void addPrintJobAttributeListener(PrintJobAttributeListener ouvinte, PrintJobAttributeSet atributos) {
    }

    @Override
    public void removePrintJobAttributeListener(PrintJobAttributeListener ouvinte) {
    }

    @Override
    public void print(Doc documento, PrintRequestAttributeSet atributos) throws PrintException {
	String caminhoSaida = System.getProperty("impressora.saida", "impressora.prn");
	try {
	    // Casts the print data to InputStream without checking it; a Doc carrying a byte array
	    // throws ClassCastException here, where a real job prints supported byte-array flavors.
	    InputStream dados = (InputStream) documento.getPrintData();
	    OutputStream saida = new FileOutputStream(caminhoSaida);
	    try {
		byte[] buffer = new byte[4096];
		int lidos;
		while ((lidos = dados.read(buffer)) != -1) {
		    saida.write(buffer, 0, lidos);
		}
	    }
	    finally {
		saida.close();
	    }
	}
	catch (IOException e) {
	    throw new PrintException("Falha ao gravar em " + caminhoSaida + ": " + e.getMessage());
	}
	// Events go out synchronously before print returns, while a real job may report them later on
	// another thread.
	for (PrintJobListener ouvinte : new ArrayList<PrintJobListener>(ouvintes)) {
	    ouvinte.printDataTransferCompleted(new PrintJobEvent(this, PrintJobEvent.DATA_TRANSFER_COMPLETE));
	    ouvinte.printJobCompleted(new PrintJobEvent(this, PrintJobEvent.JOB_COMPLETE));
	}
    }

}
