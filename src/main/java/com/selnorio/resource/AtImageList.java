/*
 * Loads the framework's toolbar and menu icons from the classpath into one shared instance. Every
 * icon field is an instance field filled in declaration order when IMAGE_LIST is built during
 * class initialization, so the first touch of the class reads all the images at once. Each path
 * starts with a slash, so getResource resolves it from the classpath root and not relative to this
 * package. PREVIEW reuses another field's icon, and PUBLIC_KEY holds a URL rather than an icon.
 */
package com.selnorio.resource;

import java.io.Serializable;

import javax.swing.ImageIcon;

/**
 * 
 * This class contains the images used.
 */

public class AtImageList implements Serializable {

	/**
	 * Shared instance that callers read icons from; creating it runs every field initializer
	 * below, so a missing image fails here at class initialization.
	 */
	public static AtImageList IMAGE_LIST = new AtImageList();

	/**
	 * If the named file is not on the classpath, getResource returns null and building this
	 * ImageIcon, and so IMAGE_LIST, fails.
	 */
	public final ImageIcon CUT_16 = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/cut.gif"));

	public final ImageIcon COPY_16 = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/copy.gif"));
        
        /**
         * File-command icons; these, like the rest, stay loaded for the life of the shared
         * instance.
         */
        public final ImageIcon NEW_16 = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/new.gif"));
        
        public final ImageIcon OPEN_16 = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/open.gif"));
        
        public final ImageIcon SAVE_16 = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/save.gif"));
        
        public final ImageIcon SAVE_AS_16 = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/saveas.gif"));
        
        public final ImageIcon CLOSE_16 = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/close.gif"));
        
        /**
         * Text-formatting icons for bold, italic and underline.
         */
        public final ImageIcon BOLD_16 = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/bold.gif"));
        
        public final ImageIcon ITALIC_16 = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/italic.gif"));
        
        public final ImageIcon UNDERLINE_16 = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/underline.gif"));

	/**
	 * Edit icons that complement CUT_16 and COPY_16 above.
	 */
	public final ImageIcon PASTE_16 = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/paste.gif"));

	public final ImageIcon SELECT_ALL_16 = new ImageIcon(getClass()
			.getResource("/com/selnorio/image/selectall.gif"));

	/**
	 * Single and double arrows in both directions, each loaded from its own 16-pixel file.
	 */
	public final ImageIcon LEFT_ARROW_16 = new ImageIcon(getClass()
			.getResource("/com/selnorio/image/left_arrow_16.gif"));

	public final ImageIcon RIGHT_ARROW_16 = new ImageIcon(getClass()
			.getResource("/com/selnorio/image/right_arrow_16.gif"));
	
	public final ImageIcon LEFT_DOUBLE_ARROW_16 = new ImageIcon(getClass()
			.getResource("/com/selnorio/image/left_double_arrow_16.gif"));

	public final ImageIcon RIGHT_DOUBLE_ARROW_16 = new ImageIcon(getClass()
			.getResource("/com/selnorio/image/right_double_arrow_16.gif"));

	public final ImageIcon ARROW_DOWN_16 = new ImageIcon(getClass()
			.getResource("/com/selnorio/image/arrow_down_16.gif"));

	public final ImageIcon ARROW_UP_16 = new ImageIcon(getClass()
			.getResource("/com/selnorio/image/arrow_up_16.gif"));

	/**
	 * Zoom and full-screen view icons.
	 */
	public final ImageIcon ZOOMIN = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/zoomin.gif"));

	public final ImageIcon ZOOMOUT = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/zoomout.gif"));

	public final ImageIcon FULLSCREEN = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/fullscreen.gif"));
	
	/**
	 * Points at the same ImageIcon object as FULLSCREEN, not a second copy; it must stay below
	 * FULLSCREEN because instance initializers run top to bottom.
	 */
	public final ImageIcon PREVIEW = FULLSCREEN;

	public final ImageIcon PAGE_LOCATION = new ImageIcon(getClass()
			.getResource("/com/selnorio/image/page_location.gif"));

	/**
	 * Navigation icons.
	 */
	public final ImageIcon NEXT = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/next.gif"));

	public final ImageIcon PREVIOUS = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/previous.gif"));

	public final ImageIcon GO = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/go.gif"));

	/**
	 * Print icons.
	 */
	public final ImageIcon PRINT = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/print.gif"));

	public final ImageIcon PRINT_PREVIEW = new ImageIcon(getClass()
			.getResource("/com/selnorio/image/print_preview.gif"));

	/**
	 * PDF_BIG_ICON and PDF read the same pdf.gif but are two separate ImageIcon objects.
	 */
	public final ImageIcon PDF_BIG_ICON = new ImageIcon(getClass()
			.getResource("/com/selnorio/image/pdf.gif"));

	public final ImageIcon PDF = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/pdf.gif"));

	public final ImageIcon INSERT_ICON = new ImageIcon(getClass()
			.getResource("/com/selnorio/image/icon.gif"));

	public final ImageIcon INSERT_FORM = new ImageIcon(getClass()
			.getResource("/com/selnorio/image/component.gif"));

	public final ImageIcon CALENDAR = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/calendar.gif"));

	/**
	 * The only icon in this class read from a .png file; the rest are .gif.
	 */
	public final ImageIcon HELP = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/help.png"));

	public final ImageIcon CLOSE_X = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/close_x.gif"));

	public final ImageIcon LANDSCAPE = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/landscape.gif"));

	public final ImageIcon PORTRAIT = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/portrait.gif"));

	public final ImageIcon THUMBNAILS = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/thumbnails.gif"));

	/**
	 * Arrow icons for the four split-pane directions.
	 */
	public final ImageIcon SPLITPANE_ARROW_UP = new ImageIcon(getClass()
			.getResource("/com/selnorio/image/splitpane_arrow_up.gif"));

	public final ImageIcon SPLITPANE_ARROW_DOWN = new ImageIcon(getClass()
			.getResource("/com/selnorio/image/splitpane_arrow_down.gif"));

	public final ImageIcon SPLITPANE_ARROW_LEFT = new ImageIcon(getClass()
			.getResource("/com/selnorio/image/splitpane_arrow_left.gif"));

	public final ImageIcon SPLITPANE_ARROW_RIGHT = new ImageIcon(getClass()
			.getResource("/com/selnorio/image/splitpane_arrow_right.gif"));

	public final ImageIcon FONT_COLOR = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/font_color.gif"));

	/**
	 * Only locates the key file as a URL, typed as Object, from /com/selnorio/resource rather than
	 * the image folder; nothing is read from it here.
	 */
	public final Object PUBLIC_KEY = getClass().getResource(
			"/com/selnorio/resource/public.key");
	/**
	 * Icons for the PNG, JPEG and TIFF image formats.
	 */
	public final ImageIcon PNG = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/png.gif"));

	public final ImageIcon JPEG = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/jpeg.gif"));

	public final ImageIcon TIFF = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/tiff.gif"));

	public final ImageIcon WATERMARK = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/watermark.gif"));

	/**
	 * Loads the same fullscreen.gif again as its own ImageIcon, separate from FULLSCREEN and
	 * PREVIEW.
	 */
	public final ImageIcon FULL_SCREEN = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/fullscreen.gif"));
	
	/**
	 * Status icons: green, red and yellow balls plus the error and loading images.
	 */
	public final ImageIcon GO_LIGHT_GREEN = new ImageIcon(getClass()
			.getResource("/com/selnorio/image/go_light_green.gif"));

	public final ImageIcon BALL_GREEN = new ImageIcon(getClass()
			.getResource("/com/selnorio/image/ball_green.gif"));

	public final ImageIcon BALL_RED = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/ball_red.gif"));

	public final ImageIcon BALL_YELLOW = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/ball_yellow.gif"));

	public final ImageIcon ERROR_STATUS = new ImageIcon(getClass()
			.getResource("/com/selnorio/image/error_status.gif"));

	public final ImageIcon WEB_LOADING = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/web_service.gif"));

	/**
	 * Page-fit icons for width, height and whole page.
	 */
	public final ImageIcon FIT_TO_WIDTH = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/fit_to_width.gif"));

	public final ImageIcon FIT_TO_HEIGHT = new ImageIcon(getClass()
			.getResource("/com/selnorio/image/fit_to_height.gif"));

	public final ImageIcon FIT_TO_PAGE = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/fit_to_page.gif"));

	/**
	 * Small icon named after the framework.
	 */
	public final ImageIcon SELNORIO_ICON_SMALL = new ImageIcon(getClass()
			.getResource("/com/selnorio/image/selnorio.gif"));

	public final ImageIcon BYTE_LOADING = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/bytedata.gif"));

	/**
	 * Rotation icons for both directions.
	 */
	public final ImageIcon ROTATE_CLOCKWISE = new ImageIcon(getClass()
			.getResource("/com/selnorio/image/rotate_clockwise.gif"));

	public final ImageIcon ROTATE_ANTICLOCKWISE = new ImageIcon(getClass()
			.getResource("/com/selnorio/image/rotate_anticlockwise.gif"));

	/**
	 * Read from txt.gif under the EDIT_ICON name.
	 */
	public final ImageIcon EDIT_ICON = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/txt.gif"));

	public final ImageIcon LIST_ICON = new ImageIcon(getClass().getResource(
			"/com/selnorio/image/list.gif"));

	/**
	 * Closed- and open-hand icons.
	 */
	public final ImageIcon HAND_CLOSED_ICON = new ImageIcon(getClass()
			.getResource("/com/selnorio/image/hand_closed.gif"));

	public final ImageIcon HAND_OPEN_ICON = new ImageIcon(getClass()
			.getResource("/com/selnorio/image/hand_open.gif"));

	/**
	 * Single-page and multi-page PDF icons, the last fields filled when IMAGE_LIST is built.
	 */
	public final ImageIcon PDF_PAGE_ICON = new ImageIcon(getClass()
			.getResource("/com/selnorio/image/pdfpage.gif"));

	public final ImageIcon PDF_PAGES_ICON = new ImageIcon(getClass()
			.getResource("/com/selnorio/image/pdfpages.gif"));
}
