package com.selnorio.swing;

import java.io.Serializable;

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
 * This wrapper class delegates all print service methods to the 
 * embedded PrintService object. The only difference is in the toString
 * method, which is overridden so only the name of the PrintService is 
 * returned.
 */
public class AtPrintServiceObject implements Serializable  {
    /**
     * The wrapped service. Every delegating method below dereferences it, so it must be set before
     * any of them is called.
     */
    protected PrintService printService;
    
    /**
     * Wraps the given PrintService.
     * @param printService
     */
    public AtPrintServiceObject(PrintService printService) {
        // There is no null check here. A null service is stored and only fails, with a
        // NullPointerException, on the first delegated call.
        this.printService = printService;
    }
	
    /**
     * Gets a hold of the under lying PrintService object.
     * @return PrintService
     */
    PrintService getPrintService(){
        // This accessor is package-private, so only classes in com.selnorio.swing can unwrap the
        // service.
        return this.printService;
    }

    /**
     * This swaps the wrapped service in place. Listeners added earlier stay registered on the
     * previous service, not on the new one.
     */
    public void setPrintService(PrintService printService) {
        this.printService = printService;
    }

    /* (non-Javadoc)
     * @see javax.print.PrintService#getServiceUIFactory()
     */
    public ServiceUIFactory getServiceUIFactory() {
        return printService.getServiceUIFactory();
    }

    /* (non-Javadoc)
     * @see javax.print.PrintService#getName()
     */
    public String getName() {
        return printService.getName();
    }

    /* (non-Javadoc)
     * @see javax.print.PrintService#createPrintJob()
     */
    public DocPrintJob createPrintJob() {
        return printService.createPrintJob();
    }

    /* (non-Javadoc)
     * @see javax.print.PrintService#addPrintServiceAttributeListener(javax.print.event.PrintServiceAttributeListener)
     */
    public void addPrintServiceAttributeListener(PrintServiceAttributeListener listener) {
        // The listener is registered on the wrapped service itself. Removing it later only works
        // while the same service is still wrapped.
        printService.addPrintServiceAttributeListener(listener);
    	
    }

    /* (non-Javadoc)
     * @see javax.print.PrintService#removePrintServiceAttributeListener(javax.print.event.PrintServiceAttributeListener)
     */
    public void removePrintServiceAttributeListener(PrintServiceAttributeListener listener) {
        printService.removePrintServiceAttributeListener(listener);
    	
    }

    /* (non-Javadoc)
     * @see javax.print.PrintService#getAttributes()
     */
    public PrintServiceAttributeSet getAttributes() {
        return printService.getAttributes();
    }

    /* (non-Javadoc)
     * @see javax.print.PrintService#getAttribute(java.lang.Class)
     */
    public PrintServiceAttribute getAttribute(Class category) {
        return printService.getAttribute(category);
    }

    /* (non-Javadoc)
     * @see javax.print.PrintService#getSupportedDocFlavors()
     */
    public DocFlavor[] getSupportedDocFlavors() {
        return printService.getSupportedDocFlavors();
    }

    /* (non-Javadoc)
     * @see javax.print.PrintService#isDocFlavorSupported(javax.print.DocFlavor)
     */
    public boolean isDocFlavorSupported(DocFlavor flavor) {
        return printService.isDocFlavorSupported(flavor);
    }

    /* (non-Javadoc)
     * @see javax.print.PrintService#getSupportedAttributeCategories()
     */
    public Class[] getSupportedAttributeCategories() {
        return printService.getSupportedAttributeCategories();
    }

    /* (non-Javadoc)
     * @see javax.print.PrintService#isAttributeCategorySupported(java.lang.Class)
     */
    public boolean isAttributeCategorySupported(Class category) {
        return printService.isAttributeCategorySupported(category);
    }

    /* (non-Javadoc)
     * @see javax.print.PrintService#getDefaultAttributeValue(java.lang.Class)
     */
    public Object getDefaultAttributeValue(Class category) {
        return printService.getDefaultAttributeValue(category);
    }

    /* (non-Javadoc)
     * @see javax.print.PrintService#getSupportedAttributeValues(java.lang.Class, javax.print.DocFlavor, javax.print.attribute.AttributeSet)
     */
    public Object getSupportedAttributeValues(Class category, DocFlavor flavor, AttributeSet attributes) {
        return printService.getSupportedAttributeValues(category, flavor, attributes);
    }

    /* (non-Javadoc)
     * @see javax.print.PrintService#isAttributeValueSupported(javax.print.attribute.Attribute, javax.print.DocFlavor, javax.print.attribute.AttributeSet)
     */
    public boolean isAttributeValueSupported(Attribute attrval, DocFlavor flavor, AttributeSet attributes) {
        return printService.isAttributeValueSupported(attrval, flavor, attributes);
    }

    /* (non-Javadoc)
     * @see javax.print.PrintService#getUnsupportedAttributes(javax.print.DocFlavor, javax.print.attribute.AttributeSet)
     */
    public AttributeSet getUnsupportedAttributes(DocFlavor flavor, AttributeSet attributes) {
        return printService.getUnsupportedAttributes(flavor, attributes);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Only the printer name is returned, so lists and combo boxes that render items with
        // toString show just the name. equals and hashCode are not overridden, so two wrappers
        // around the same service are still different objects.
        return printService.getName();
    }

}
