package com.selnorio.swing;

import java.io.File;
import java.util.Vector;

import javax.swing.filechooser.FileFilter;

/**
 * <P>
 * <code>AtFileFilter</code> is a file chooser filter that shows directories and
 * the files whose extension is one of its extensions. Extensions are given
 * without the dot and matched ignoring case.
 */
public class AtFileFilter extends FileFilter {

    /**
     * Held in lower case, so matching ignores case.
     */
    protected Vector extensions = new Vector();

    protected String description;

    public AtFileFilter() {
    }

    public AtFileFilter(String[] extensions, String description) {
        for (int i = 0; extensions != null && i < extensions.length; i++) {
            addFileExtension(extensions[i]);
        }
        this.description = description;
    }

    public void addFileExtension(String extension) {
        extensions.add(extension.toLowerCase());
    }

    /**
     * The extension is the text after the last dot of the name, so "a.tar.gz" has "gz" and a
     * name without a dot has none.
     */
    public boolean accept(File f) {
        if (f.isDirectory())
            return true;
        String name = f.getName();
        int dotIdx = name.lastIndexOf('.');
        if (dotIdx < 0)
            return false;
        return extensions.contains(name.substring(dotIdx + 1).toLowerCase());
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
