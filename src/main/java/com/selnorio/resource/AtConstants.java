/*
 * Holds shared static constants: look-and-feel colors and font, focus and button colors, license
 * and open/save codes, cryptographic algorithm names, and conversion factors between inches,
 * centimetres, millimetres and pixels. Every value is computed once, when the class is first
 * initialized.
 */
package com.selnorio.resource;

import com.selnorio.utils.AtCommonResource;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;

import javax.swing.UIManager;

/**
 * 
 * This contains all the commonly used constants throughout the framework.
 */
public class AtConstants {

	/**
	 * These read the current look and feel during class initialization, so a later look-and-feel
	 * change does not update them, and a key the look and feel lacks yields null.
	 */
	public static final Color SELECTION_BACKGROUND = UIManager.getColor("Table.selectionBackground");
	public static final Color SELECTION_FOREGROUND = UIManager.getColor("Table.selectionForeground");
	public static final Color GRID_COLOR = UIManager.getColor("Table.gridColor");
	public static final Color DEFAULT_BACKGROUND = UIManager.getColor("Table.background");
	public static final Color DEFAULT_FOREGROUND = UIManager.getColor("Table.foreground");
	public static final Font DEFAULT_FONT = UIManager.getFont("Table.font");
	public static final Color FOCUS_BORDER = SystemColor.YELLOW.darker();
	/**
	 * Uses the RGB of controlShadow with alpha 150 out of 255, so the focus fill is partly
	 * transparent; BUTTON_PRESS_BG then darkens this same color.
	 */
	public static final Color BUTTON_FOCUS_BG = new Color(SystemColor.controlShadow.getRed(), SystemColor.controlShadow.getGreen(),
		SystemColor.controlShadow.getBlue(), 150);
	public static final Color BUTTON_PRESS_BG = BUTTON_FOCUS_BG.darker();
	public static final Color BUTTON_FOCUS_BORDER = SystemColor.blue.darker().darker();
	public static final String LICENSE_DATA = "LICENSE_DATA";
	public static final int LICENSE_VALID = 1;
	public static final int LICENSE_EXPIRED = 3;
	public static final int LICENSE_CORRUPTRD = 4;
	
	public static final int OPEN = 1;
	public static final int SAVE = 2;
	/**
	 * Number constants.
	 */
	public static final String ZERO = AtCommonResource.MESSAGE_RESOURCE.getText("ZERO");
	/**
	 * Algorithms for key pairs, signatures and random number generation.
	 */
	public static final String KEY_PAIR_ALGORITHM = "DSA";
	/**
	 * Signature algorithm that pairs with the DSA key pair algorithm above.
	 */
	public static final String SIGNATURE_ALGORITHM = "SHA1withDSA";
	public static final String RANDOM_NUMBER_GEN_ALGORITHM = "SHA1PRNG";
	/**
	 * Color and Font Constants
	 */
	public static final Color TITLE_COLOR = SystemColor.blue.darker();
	public static final Font TITLE_FONT = new Font("Arial", Font.BOLD, 11);
	/**
	 * Unit conversion constants.
	 */
	public static final double PIXEL_PER_INCH = 72;
	public static final double CM_PER_INCH = 2.54;
	public static final double MM_PER_INCH = 25.4;
	/**
	 * Derived from 72 pixels per inch: 72 / 25.4 = 2.8346 pixels per millimetre, 72 / 2.54 =
	 * 28.346 per centimetre, and inversely 25.4 / 72 = 0.35278 millimetres per pixel.
	 */
	public static final double PIXEL_PER_MM = 2.834645669291339;
	public static final double PIXEL_PER_CM = 28.346456692913385;
	public static final double INCH_PER_PIXEL = 1.0 / PIXEL_PER_INCH;
	public static final double MM_PER_PIXEL = 0.35277777777777775;
	public static final double CM_PER_PIXEL = 0.035277777777777776;

}
