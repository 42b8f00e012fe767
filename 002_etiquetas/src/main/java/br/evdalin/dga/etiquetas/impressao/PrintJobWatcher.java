package br.evdalin.dga.etiquetas.impressao;

import javax.print.DocPrintJob;
import javax.print.event.PrintJobAdapter;
import javax.print.event.PrintJobEvent;

/**
 * Acompanha um trabalho de impressão e permite aguardar o seu término.
 */
public class PrintJobWatcher {
    
    private boolean trabalhoTerminado = false;
    
    /**
     * Passa a acompanhar os eventos do trabalho de impressão. Deve ser criado antes do print().
     * @param trabalhoImpressao Trabalho de impressão a acompanhar.
     */
    public PrintJobWatcher(DocPrintJob trabalhoImpressao) {
	trabalhoImpressao.addPrintJobListener(new PrintJobAdapter() {
	    @Override
	    public void printJobCompleted(PrintJobEvent evento) {
		termina();
	    }
	    @Override
	    public void printJobFailed(PrintJobEvent evento) {
		termina();
	    }
	    @Override
	    public void printJobCanceled(PrintJobEvent evento) {
		termina();
	    }
	    @Override
	    public void printJobNoMoreEvents(PrintJobEvent evento) {
		termina();
	    }
	    // Marca o trabalho como terminado e acorda quem aguarda em waitForDone().
	    private void termina() {
		synchronized (PrintJobWatcher.this) {
		    trabalhoTerminado = true;
		    PrintJobWatcher.this.notifyAll();
		}
	    }
	});
    }
    
    /**
     * Aguarda até que o trabalho termine (concluído, falho, cancelado ou sem mais eventos).
     * Retorna de imediato se isso já ocorreu durante o print().
     */
    public synchronized void waitForDone() {
	try {
	    while (!trabalhoTerminado) {
		wait();
	    }
	}
	catch (InterruptedException e) {
	    Thread.currentThread().interrupt();
	}
    }

}
