package com.selnorio.resource;

import com.selnorio.utils.AtDebug;
import com.selnorio.utils.AtStringUtil;

import java.io.Serializable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.KeyStroke;

/**
 * 
 * 
 * The AtResource class is the basic class for all the resource bundles.
 * This class uses ResourceBundle Class, which is basically a file
 * containing Strings separated by a |, which contains the Text, Mnemonic,
 * Shortcut and Tooltip for that resource.
 */

public class AtResource implements Serializable {
   
	
    /**
     * Delimiter separating the parts of a resource value.
    */
	private static final String delimiter = "|";
    /**
     * The loaded ResourceBundle, or null if none could be loaded.
    */
	 protected ResourceBundle bundle;
     
   
    /**
     * Constructor to initialize the AtResource instance.
     * 
     * Initializes the ResourceBundle instance with the given Resource file name and 
     * Locale information. When the Locale based resource is not found, the 
     * English resource is loaded instead.
     * 
     * @param locale A Locale instance.
     * @param resourceName, Name of the Resource Bundle file (without extension).
     * @see java.util.ResourceBundle
     */
	public AtResource(Locale locale, String resourceName) {
		// If the requested locale yields no bundle, English is tried next; if that also fails,
		// bundle stays null and every lookup returns the placeholder text.
		bundle = loadResourceBundle(resourceName, locale);
		if (bundle == null) {
			locale = Locale.ENGLISH;
			bundle = loadResourceBundle(resourceName, locale);
	      }
	}
    /**
     * Loads resource bundle from specified resource file and Locale.
     * 
     * @param resourceFile, name of the resource file.
     * @param locale, Locale based resource.
     * @return ResourceBundle, if success else NULL.
     * @see java.util.ResourceBundle#getBundle(String,Locale)
     * Any error thrown while loading is logged and NULL is returned.
     */
    protected ResourceBundle loadResourceBundle(String resourceFile,Locale locale) {

       ResourceBundle resBundle = null;
       try {
          resBundle = ResourceBundle.getBundle(resourceFile,locale);
       } catch (Throwable t) {
          AtDebug.debug(t);
       }
       return resBundle;

    }
    /**
     * Gets the Text string from the resource bundle.
     * 
     * @param tag, name of the tag for which String has to be fetched.
     * @return String, Text string from the resource file.
     * This method first calls getResourceValue(...) method, which returns a 
     * delimiter separated String. Surrounding double quotes are trimmed and
     * the first token, the Text string, is returned.
     * @see java.util.StringTokenizer
     * @see #getResourceValue(String)
     */
	
    public String getText(String tag) {
		
		 String value = getResourceValue(tag);
		 // Quotes are stripped only here, so the text token loses its surrounding quotes while the
		 // other getters tokenize the raw value.
		 String s = AtStringUtil.trimDoubleQuotes(value);
		 StringTokenizer tokenizer = new StringTokenizer(s, delimiter);
		// A missing tag yields an empty value with no token, and the text degrades to "".
		try {
			return tokenizer.nextToken();
		} catch (NoSuchElementException e) {
			return "";
		}
		
	}
    /**
     * Gets the Tooltip string from the resource bundle.
     * 
     * @param tag, name of the tag for which Tooltip String has to be fetched.
     * @return String, Tooltip string (the fifth token) from the resource file,
     *         or null if it is not present.
     * @see java.util.StringTokenizer
     * @see #getResourceValue(String)
     */
	public String getTooltip(String tag) {
		// The tooltip is the fifth token. StringTokenizer skips empty fields, so a line such as
		// "a||b" shifts the tokens left and a token may be read from the wrong position.
		try {
			String value = getResourceValue(tag);
			StringTokenizer tokenizer = new StringTokenizer(value, delimiter);
			tokenizer.nextToken(); // text
			tokenizer.nextToken(); // mnemonic
			// The third token is skipped without being read.
			tokenizer.nextToken();
			tokenizer.nextToken(); // shortcut
			return tokenizer.nextToken();
		} catch (Exception e) {
			return null;
		}
	}
    /**
     * Gets the Mnemonic from the resource bundle.
     * 
     * @param tag, name of the tag for which Mnemonic has to be fetched.
     * @return char, first character of the second token, or a space if 
     *         it is not present.
     * @see java.util.StringTokenizer
     * @see #getResourceValue(String)
     */
	public char getMnemonic(String tag) {
		String value = getResourceValue(tag);
		StringTokenizer tokenizer = new StringTokenizer(value, delimiter);
		try {
			tokenizer.nextToken(); // text
			String mnemonic = tokenizer.nextToken();  
			// Only the first character of the mnemonic token is used; a missing token gives a
			// space instead.
			return mnemonic.charAt(0);
		} catch (NoSuchElementException e) {
			return ' ';
		}
	}
    /**
     * Gets the Shortcut from the resource bundle.
     * 
     * @param tag, name of the tag for which Shortcut has to be fetched.
     * @return KeyStroke, parsed from the fourth token, or null if it is 
     *         not present.
     * @see java.util.StringTokenizer
     * @see #getResourceValue(String)
     */
	public KeyStroke getShortcut(String tag) {
		String value = getResourceValue(tag);
		StringTokenizer tokenizer = new StringTokenizer(value, delimiter);
		try {
			tokenizer.nextToken(); // text
			tokenizer.nextToken(); // mnemonic
			tokenizer.nextToken();
			String shortcut = tokenizer.nextToken();
			// The fourth token must be in KeyStroke.getKeyStroke string form, such as "ctrl C";
			// text it cannot parse makes it return null.
			return KeyStroke.getKeyStroke(shortcut);
		} catch (NoSuchElementException e) {
			return null;
		}
	}
    /**
     * Gets the Token line of string from the resource bundle.
     * 
     * @param tag, name of the tag for which Text String has to be fetched.
     * @return String, will be a delimiter separated String token.
     * This method gets the Token line of text from the resource bundle file 
     * corresponding to the tag (which corresponds to the name of the menu/button
     * etc.), of the form text|mnemonic|...|shortcut|tooltip.
     * If there is no Resource Bundle, "No Resource String" is returned.
     * If the tag is missing, the MissingResourceException is printed and
     * an empty String is returned.
     * @see java.util.ResourceBundle#getString(String)
     */
	private String getResourceValue(String tag) {
		// A missing tag leaves this empty, which callers see as no tokens at all.
		String value = "";
		if (bundle == null) {
			return "No Resource String";
		}
		try {
			value = bundle.getString(tag);
		} catch (MissingResourceException e) {
			// Missing tags are logged and not rethrown, so the getters degrade to their defaults.
			e.printStackTrace();
		}
		return value;
	}
}
