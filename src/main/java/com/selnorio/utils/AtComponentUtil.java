/*
 * Static Swing and AWT helpers. They walk the component tree up through parents or down through
 * children, matching by exact class name or by component name. They place and size components,
 * copy a print page format, expand JTree nodes and collect the expanded ones, trim quote
 * characters, fit text to a pixel width and save text to a CSV file the user picks. The only
 * mutable shared state is the last save location, which saveAs reads and updates across calls.
 */
package com.selnorio.utils;

import com.selnorio.swing.AtFileFilter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class AtComponentUtil {

  private final static Font titleFont = new Font("Arial", Font.BOLD, 12);
  private final static Color titleFg = Color.decode("#003366");
  private final static Color borderColor = Color.decode("#4b73af");

  /**
   * Builds a new PageFormat whose fresh Paper gets the input's paper size, imageable area and
   * orientation, so later edits to the copy leave the input untouched. A null input gives null.
   */
  public final static PageFormat getClonedPageFormat(PageFormat inputPf) {
    if (inputPf == null) {
      return null;
    }

    Paper paperIn = inputPf.getPaper();

    // create printer supported PageFormat with valid paper:
    PageFormat printerSupportedPageFormat = new PageFormat();
    Paper printerSupportedPaper = new Paper();
    printerSupportedPaper.setSize(paperIn.getWidth(), paperIn.getHeight());
    printerSupportedPaper.setImageableArea(paperIn.getImageableX(),
      paperIn.getImageableY(), paperIn.getImageableWidth(),
      paperIn.getImageableHeight());
    printerSupportedPageFormat.setPaper(printerSupportedPaper);
    printerSupportedPageFormat.setOrientation(inputPf.getOrientation());

    return printerSupportedPageFormat;
  }

  /** Returns the window which is parent of the specified component,
  if any; otherwise returns null. */
  public static Window getWindowForComponent(Component comp) {
    if (comp == null) {
      return null;
    }
    if (comp instanceof Window) {
      return (Window)comp;
    }

    Component parent = comp.getParent();
    while (parent != null) {
      if (parent instanceof Window) {
        return (Window)parent;
      }
      parent = parent.getParent();
    }

    return null;
  }

	/** Returns the parent of this component, which is the same class as the given class */
	public static Component getParentForComponent(Component from, Class parentToFind) {

		if (from == null){ return null; }

		Component parent = from.getParent();

		while (parent != null) {

			// Matching compares exact class names, so a subclass of parentToFind does not match.
			// The search starts at the direct parent, never at from itself.
			if (parent.getClass().getName().equals(parentToFind.getName())){
				return parent;
			}

			parent = parent.getParent();
		}

		return null;
	}

	/** Finds all components of class 'what' within container where.
	Puts the components into Vector 'putTo'*/
	public static void findAllComponents(Container where, Class what, Vector putTo){

		if ( (where == null) || (what == null) ){ return; }

		// Both where and each direct child are tested. A matching child is therefore seen twice,
		// once here and again as where in the recursive call, and the contains checks keep it in
		// putTo only once. putTo must be non-null whenever a match is found.
		if (where.getClass().getName().equals(what.getName())){
			if (!putTo.contains(where)){ putTo.add(where); }
		}

		Component[] childs = where.getComponents();

		for (int i = 0; (childs != null) && (i < childs.length); i++){

			Component aComp = childs[i];

			if (aComp.getClass().getName().equals(what.getName())){
				if (!putTo.contains(aComp)){ putTo.add(aComp); }
			}

			if (aComp instanceof Container){
				findAllComponents((Container)aComp, what, putTo);
			}
		}
	}


	/**
	 * Depth-first search in child order: returns the first component, starting with where itself,
	 * whose exact class name equals what's, or null if none matches.
	 */
	public static Component findComponent(Container where, Class what){
		if ( (where == null) || (what == null) ){ return null; }

		if (where.getClass().getName().equals(what.getName())){ return where; }

		Component[] childs = where.getComponents();

		for (int i = 0; (childs != null) && (i < childs.length); i++){

			Component aComp = childs[i];

			if (aComp.getClass().getName().equals(what.getName())){
				return aComp;
			}

			if (aComp instanceof Container){
				Component foundComp = findComponent((Container)aComp, what);
				if (foundComp != null){ return foundComp; }
			}
		}

		return null;
	}


	/**
	 * Depth-first search like findComponent, but it compares getName values. A null nameToMatch
	 * never matches, because equals(null) is false.
	 */
	public static Component findComponentByBame(Container where, String nameToMatch){

		if (where == null){ return null; }

		String whereName = where.getName();

		if (whereName != null){
			if (whereName.equals(nameToMatch)){
				return where;
			}
		}

		Component[] childs = where.getComponents();

		for (int i = 0; (childs != null) && (i < childs.length); i++){

			Component aComp = childs[i];

			String aCompName = aComp.getName();

			if (aCompName != null){
				if (aCompName.equals(nameToMatch)){
					return aComp;
				}
			}

			if (aComp instanceof Container){
				Component foundComp = findComponentByBame((Container)aComp, nameToMatch);
				if (foundComp != null){ return foundComp; }
			}
		}

		return null;
	}




	public final static Font getTitleFont(){ return titleFont; }
	public final static Color getTitleForeground(){ return titleFg; }
	public final static Color getBorderColor(){ return borderColor; }


	public static String getStackTrace(Throwable aThrowable) {
		StringWriter result = new StringWriter();
		PrintWriter printWriter = new PrintWriter(result);
		aThrowable.printStackTrace(printWriter);
		// The writer must be flushed before the buffer is read, or part of the trace can still be
		// held in the PrintWriter.
		printWriter.flush();
		return result.getBuffer().toString();
	}


	/** Returns the given string truncate to fit into the allowed width.
	It appends ... if necessary */
	public final static String truncateString(String value, int maxWidth, FontMetrics fm){

		// Text that already fits in maxWidth is returned unchanged; only wider text goes on to the
		// search below.
		if (fm.stringWidth(value) <= maxWidth){ return value; }

		String dots = "...";
		int allowedWidth = maxWidth;
		String retStr = "";
		int strWidth = 0;

		String currStr = null;
		int len = value.length();

		// Finds the longest prefix that fits by shortening one character at a time from the full
		// length, calling stringWidth each round. If maxWidth is negative, not even the empty
		// prefix fits, the loop ends with len at -1 and retStr stays "".
		while (len >= 0){

			currStr = value.substring(0,len);

			strWidth = fm.stringWidth(currStr);

			if (strWidth <= allowedWidth){
				retStr = currStr;
				break;
			}

			len--;
		}

		// The prefix's last three characters are replaced by dots, keeping the length equal to the
		// prefix. With a 7-pixel fixed-width font, "Hello World" (77 px) and maxWidth 50, the
		// longest fitting prefix is "Hello W" (49 px), which becomes "Hell...". Prefixes of three
		// characters or fewer become that many dots.
		if (retStr.length() > 3){ return retStr.substring(0, retStr.length()-3) + dots; }
		if (retStr.length() == 3){ return dots; }
		if (retStr.length() == 2){ return ".."; }
		if (retStr.length() == 1){ return "."; }
		if (retStr.length() == 0){ return ""; }

		return "";
	}



	/** Puts all expanded nodes into the given vector.
	This is a recursive method */
  public static void getExpandedNodes(JTree tree, DefaultMutableTreeNode node, Vector putTo){

		if (node == null){ return; }

    // Built from the node's path from the root, so it matches the tree's own paths.
    TreePath treePath = new TreePath(node.getPath());

		if (tree.isExpanded(treePath)){
			putTo.add(node);
		}

		Enumeration childs = node.children();

		while ( (childs != null) && (childs.hasMoreElements()) ) {

			DefaultMutableTreeNode aChildNode =
			(DefaultMutableTreeNode) childs.nextElement();

			getExpandedNodes(tree, aChildNode, putTo);
		}
	}

	/** Recursively expands the given node */
	public static void expand(JTree tree, DefaultMutableTreeNode node, boolean all) {

		// With all false only this node's path is expanded. With all true, expandPath runs on this
		// node's path once for each child before recursing into that child, so a node without
		// children is not expanded by this branch.
		if (!all){
			TreePath treePath = new TreePath(node.getPath());
			tree.expandPath(treePath);
		}else{

			Enumeration childs = node.children();

			while ( (childs != null) && childs.hasMoreElements() ) {

				DefaultMutableTreeNode aChildNode = (DefaultMutableTreeNode)childs.nextElement();

				TreePath treePath = new TreePath(node.getPath());

				tree.expandPath(treePath);

				expand(tree, aChildNode, all);
			}
		}
	}

  /**
   * Removes at most one quote from each end: "\"abc\"" gives "abc". A lone "\"" loses its leading
   * quote and becomes "", so nothing is left to trim at the end.
   */
  public static String trimDoubleQuotes(String string){

    if (string == null){ return null; }

    string = trimLeadingCharacter(string, "\"");
    string = trimTrailingCharacter(string, "\"");

    return string;
  }


  public static String trimLeadingCharacter(String string, String c){

    if (string == null){ return null; }

    if (string.startsWith(c)){
      // Only one character is dropped, however long c is.
      string = string.substring(1,string.length());
    }

    return string;
  }


  public static String trimTrailingCharacter(String string, String c){

    if (string == null){ return null; }

    if (string.endsWith(c)){
      string = string.substring(0,string.length()-1);
    }

    return string;
  }


	/**
	 * Only the size is set, to the screen size; the location stays as it was.
	 */
	public static void maximizeWindow(Component window){
		Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();
		window.setSize(scrSize);
	}


  /** Holds the last location chosen by the user for saving data  */
	private static String lastLookupDir = null;


	/** Saves the given data into a CSV file chosen by the user */
	public static void saveAs(String data, Component who) {

		try{

			String fileDir = null;

			if (lastLookupDir == null){
				fileDir = System.getProperty("user.home");
				if (fileDir == null){ fileDir = "."; }
				lastLookupDir = fileDir;
			}else{
				fileDir = lastLookupDir;
			}

			JFileChooser fileChooser =
			new JFileChooser(fileDir);

      AtFileFilter filter = new AtFileFilter();
      filter.addFileExtension("csv");
      filter.setDescription("CSV (Comma delimited)");

      fileChooser.setFileFilter(filter);

			int retCode =
			fileChooser.showSaveDialog(who);

			if (retCode != JFileChooser.APPROVE_OPTION){ return; }

			File file = fileChooser.getSelectedFile();

			String fileNameStr = file.toString();

			if (fileNameStr != null) {

				// ".csv" is appended only when that text appears nowhere in the path, so a name
				// such as "a.csv.bak" is left as it is.
				if (fileNameStr.lastIndexOf(".csv") < 0){
					fileNameStr = fileNameStr + ".csv";
				}
			}

			file = new File(fileNameStr);

			// An existing file is overwritten only after the user answers yes; any other reply,
			// including closing the dialog, ends the save.
			if (file.exists()){

				int reply =
				JOptionPane.showConfirmDialog(who, "A file named \"" + file.getAbsolutePath() + "\" is already existing.\n\n" +
																	"Do you want to overwrite it?",
																	"Confirm",
																	JOptionPane.YES_NO_OPTION,
																	JOptionPane.INFORMATION_MESSAGE);
				if (reply != JOptionPane.YES_OPTION){
					return;
				}
			}

			FileOutputStream fos = null;

			// A failure to open the file gets its own message and return, apart from the generic
			// message in the outer catch.
			try{
				fos = new FileOutputStream(file);
			}catch(Throwable t){
				String errorMessage = t.getMessage();

				JOptionPane.showMessageDialog(who, "Could not save into file \"" + file.getAbsoluteFile() + "\".\n\n" +
					errorMessage + "\n\n" + "Please enter a valid file name without special characters in it.\n\n",
					"File creation error", JOptionPane.ERROR_MESSAGE);
				return;
			}

			PrintStream ps = new PrintStream(fos);
			ps.print(data);

			ps.flush();
			// The stream must be closed before checkError, so that errors raised while flushing or
			// closing are included.
			ps.close();
			// PrintStream keeps write errors to itself; one found here goes to the outer handler.
			if (ps.checkError()){ throw new IOException("Could not write into file \"" + file.getAbsolutePath() + "\"."); }

			lastLookupDir = file.getPath();

		}catch(Throwable ex){
			JOptionPane.showMessageDialog(who, "You do not have file access permission to write to the file.\n" + ex.getMessage(),
                                    "Error", JOptionPane.ERROR_MESSAGE);
		}

	}


	/**Computes the location of the given component relative to all of its parents
  and the JFrame/Window associated with it*/
	public static Point getParentLocation(Component currComp){

		// Adds up the location of the component and every ancestor, then subtracts the topmost
		// ancestor's own location. This gives the position inside the top container. A button at
		// (5,5) in a panel at (10,20) in a frame at (100,100) sums to (115,125) and ends as
		// (15,25). A null component gives (0,0).
		Point location = new Point(0,0);

		Point last = null;

    Component parent = currComp;

    while (parent != null){

			AtDebug.debug("adding location for: " + parent.getClass().getName());

			AtDebug.debug("\tcurr loc: " + location + " adding=" + parent.getLocation());

			last = parent.getLocation();

			location.x = location.x + last.x;
			location.y = location.y + last.y;

			parent = parent.getParent();
		}

		// -- "start" the location with 0,0
		if (last != null){
			location.x = location.x - last.x;
			location.y = location.y - last.y;
		}

		return location;
	}


	/** Traverses the parents of this component up to the top most component */
	public static Component getTopContainer(Component comp){

		// Walks getParent until null. The last non-null component reached is the top container, or
		// the component itself if it has no parent.
		Component lastComp = null;

		Component parent = comp;

		while (parent != null){
			lastComp = parent;
			parent = parent.getParent();
		}

		AtDebug.debug("top container: " + lastComp.getClass().getName());

		return lastComp;
	}


	/** Returns the frame which is parent of the specified component,
	if any; otherwise returns null. */
  public static Frame getFrameForComponent(Component comp) {

    if (comp == null){ return null; }

    // The search starts at the parent, so a Frame passed in is not returned as its own frame.
    Component parent = comp.getParent();

    while (parent != null){
      if (parent instanceof Frame){
        return (Frame)parent;
      }
      parent = parent.getParent();
    }

    return null;
  }

	/**Centers the specified components within the Container where*/
	public static void centerOnContainer(Container where, Component who){

		if (where == null){ return; }

		Rectangle bounds = where.getBounds();

		// The centre comes from where's bounds, whose location is relative to where's own parent.
		// A negative result on either axis is replaced by 10, not 0.
		int x = bounds.getLocation().x + (int)(bounds.getWidth()/2.0);
		x = x - who.getSize().width/2;

		int y = bounds.getLocation().y + (int)(bounds.getHeight()/2.0);
		y = y - who.getSize().height/2;

		if (x < 0){ x = 10; }
		if (y < 0){ y = 10; }

		who.setLocation(x,y);
	}


	/**Centers the specified component within the screen*/
	public static void centerOnScreen(Component who) {

		Dimension scrSize =
		Toolkit.getDefaultToolkit().getScreenSize();

		// No clamping: a component larger than the screen gets a negative location.
		int lx = scrSize.width/2 - who.getSize().width/2;
		int ly = scrSize.height/2 - who.getSize().height/2;

		who.setLocation(lx, ly);
	}

  public static void applyAntiAlias(Graphics g){
    HashMap hints = new HashMap();
    hints.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    hints.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
    // g must be a Graphics2D, or the cast throws ClassCastException. setRenderingHints replaces
    // all current hints, not just these two.
    Graphics2D g2d = (Graphics2D)g;
    g2d.setRenderingHints(hints);
  }


  /** Returns a small downward triangle icon drawn on the component's background */
  public static ImageIcon getDefaultImageIcon(Component comp){

    BufferedImage defaultIcon = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = (Graphics2D)defaultIcon.getGraphics();

    HashMap hints = new HashMap();
    hints.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    hints.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
    g.setRenderingHints(hints);

    // The whole 10×10 image is first filled with comp's background, so the icon has no transparent
    // area.
    g.setColor(comp.getBackground());
    g.fillRect(0, 0, defaultIcon.getWidth(), defaultIcon.getHeight());

    int iconw = defaultIcon.getWidth();
    int iconh = defaultIcon.getHeight();

    // Triangle vertices at (0,3), (10,3) and (5,8) form a downward-pointing triangle. Clipping to
    // it and then filling the full image paints only the triangle.
    int x[] = {0, 10, 5};
    int y[] = {3,  3, 8};

    Polygon polygon = new Polygon(x, y, 3);
    g.setColor(new Color(0, 51, 51, 255));

    g.setClip(polygon);
    g.fillRect(0,0,iconw, iconh);

    return new ImageIcon(defaultIcon);
  }


}
