package com.selnorio.swing;

import com.selnorio.action.AtWidgetFocusListener;
import com.selnorio.resource.AtConstants;
import com.selnorio.utils.AtDebug;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Base for painted cell-like widgets; it listens to its own mouse events and fires ActionEvents to
 * registered listeners on a plain left click.
 */
public abstract class AtWidget extends JPanel implements MouseListener{
	public static final int WIDGET_MARGIN=5;
	protected Vector actionListeners=new Vector();
	protected String actionCmd;
	protected Color pressedBgColor;
	protected Color defaultBgColor;
	protected Color defaultFgColor;
	protected Color selectionBg;
	protected Color selectionFg;
	protected Color gridColor=AtConstants.GRID_COLOR;
	protected Color focusBorderBg;
	protected Color focusBg;
	//if the cell is selected..most of the table cells are not selected
	protected boolean selected=false;
	
	protected boolean focusEnabled=false;
	protected boolean paintCellBorder=true;
	
	private AtWidgetFocusListener focusListener;
	
	/**
	 * Subclasses must set pSize here, since getPreferredSize returns pSize as is and it starts at
	 * 0x0.
	 */
	protected abstract void calculateWidgetSize();
	
	protected Dimension pSize=new Dimension(0,0);
	
	public AtWidget(){
		addMouseListener(this);
		defaultBgColor=getBackground();
		defaultFgColor=getForeground();
		selectionBg=AtConstants.SELECTION_BACKGROUND;
		selectionFg=AtConstants.SELECTION_FOREGROUND;
		focusBg=AtConstants.BUTTON_FOCUS_BG;
		pressedBgColor=AtConstants.BUTTON_PRESS_BG;
		focusBorderBg=AtConstants.BUTTON_FOCUS_BORDER;
		
		//focus related
		focusListener=new AtWidgetFocusListener(this);
		// Registered after the widget itself, so focus state comes from this listener;
		// isFocusGained and the pressed color in getBackground both read it.
		addMouseListener(focusListener);
	}
	
	public int getWidgetMargin(){
		return WIDGET_MARGIN;
	}
	
	public abstract int getWidgetWidth();
	/**
	 * Font line height plus the margin; a 15-pixel line height gives 20.
	 */
	public int getWidgetHeight(){
		FontMetrics fm=getFontMetrics(getFont());
		return fm.getHeight()+getWidgetMargin();
	}
	
	/**
	 * Sets the widget's font.
	 * This is important because we need to resize the widget as
	 * a function of its content.
	 */
	public void setWidgetFont(Font newFont) {

		// call the standard method
		super.setFont(newFont);

		// recalculate widget size to make it conform to the new text size
		calculateWidgetSize();

	}
	
	/**
	 * Returns the same Dimension object each time, so a caller that changes it changes the
	 * widget's preferred size.
	 */
	public Dimension getPreferredSize(){
		return pSize;
	}
	
	
	/**
	 * Set indicator for whether this component should get focus or not
	 * @param enable
	 */
	public void setFocusEnabled(boolean enable){
		focusEnabled=enable;
	}
	
	/**
	 * Can this be the focus?
	 */
	public boolean isFocusEnabled(){
		return focusEnabled;
	}
	
	/**
	 * Is the focus?
	 */
	public boolean isFocusGained(){
		return focusListener.isFocusGained();
	}
	
	/**
	 * This determines whether a surrounding border line will be painted 
	 * with this component
	 * 
	 * @param paintCellBorder
	 */
	public void setPaintCellBorder(boolean paintCellBorder){
		this.paintCellBorder=paintCellBorder;
	}
	
	/**
	 * Is a border going to be painted?
	 */
	public boolean isPaintCellBorder(){
		return paintCellBorder;
	}
	
	/**
	 * The component keeps the information on whether or not it is selected
	 * and paints itself accordingly.
	 * @param selected
	 */
	public void setSelected(boolean selected){
		this.selected=selected;
	}
	
	public boolean isSelected(){
		return selected;
	}
	
	public Color getSelectedBackground(){
		return selectionBg;
	}
	
	public void setSelectedBackground(Color selBg){
		selectionBg=selBg;
	}
	
	
	public void setSelectedForeground(Color fg){
		this.selectionFg=fg;
	}
	
	public Color getSelectedForeground(){
		return selectionFg;
	}
	
	/**
	 * Get the border color when focused
	 */
	public Color getFocusBorderColor(){
		return focusBorderBg;
	}
	
	/**
	 * Set the border color when focused
	 * @param focusBorderColor
	 */
	public void setFocusBorderColor(Color focusBorderColor){
		focusBorderBg=focusBorderColor;
	}
	
	/**
	 * The color of this component when focused
	 */
	public Color getFocusBackground(){
		return focusBg;
	}
	
	public void setFocusBackground(Color focusBg){
		this.focusBg=focusBg;
	}
	
	
	/**
	 * The standard paint() method which calls other paint() methods
	 */
	public void paintComponent(Graphics g){
		// Order matters: the focus fill is drawn over the background, and the foreground over
		// both.
		Graphics2D g2d=(Graphics2D)g;
		paintBackground(g2d);
		paintFocus(g2d);
		paintForeground(g2d);
	}
	
	/**
	 * Paint a border for this cell
	 *
	 */
	protected void paintCellBorder(Graphics2D g){
		// Returns when the flag is false, so the border below is drawn only when paintCellBorder is
		// true.
		if(!isPaintCellBorder()){
			return;
		}
		Color orgColor=g.getColor();
		/**
		 * Draw the border of the cells
		 */
		Dimension d=getSize();
		g.setColor(gridColor);
		//top
		g.drawLine(0, 0, d.width,0);
		//left
		g.drawLine(0,0,0,d.height);
		g.setColor(getBackground().brighter().brighter());
		//right
		g.drawLine(d.width-2,0,d.width-2,d.height-2);
		//bottom
		g.drawLine(0,d.height-2,d.width-2,d.height-2);
		g.setColor(orgColor);
	}
	
	/**
	 * If focused, need to paint the focus color and the focused border
	 */
	protected void paintFocus(Graphics2D g2d){
		// Focus painting needs focus enabled, focus currently held and the component enabled.
		if(isFocusEnabled()==false||isFocusGained()==false){
			return;
		}
		if(super.isEnabled()==false){
			return;
		}
		Dimension d=getSize();
		g2d.setPaint(getFocusBackground());
		// The fill leaves a 1-pixel edge; the outline at (2,2) sized width-5 by height-5 sits
		// inside it.
		g2d.fill(new Rectangle(1,1,d.width-2,d.height-2));
		g2d.setColor(this.getFocusBorderColor());
		g2d.drawRect(2,2,d.width-5,d.height-5);
	}
	
	
	/**
	 * Paint the background color here
	 * @param g2d
	 */
	protected void paintBackground(Graphics2D g2d){
		Dimension d=getSize();
		// Goes through getBackground, so while pressed with focus the fill uses pressedBgColor.
		if(!isSelected()){
			g2d.setPaint(getBackground());
			g2d.fill(new Rectangle(0,0,d.width,d.height));
		}else{
			g2d.setPaint(getSelectedBackground());
			g2d.fill(new Rectangle(0,0,d.width,d.height));
		}
	}
	
	/**
	 * Paint the foregound here
	 * @param g2d
	 */
	protected void paintForeground(Graphics2D g2d){
		
	}	
	
	protected boolean mousePressed=false;
	
	public Color getBackground(){
		// The pressed color applies only when the focus listener also reports focus; otherwise the
		// normal background is used.
		if(mousePressed==true){
			if(focusListener.isFocusGained()){
				return pressedBgColor;
			}else {
				return super.getBackground();
			}
		}else{
			return super.getBackground();
		}
	}
	
	private boolean mouseEnabled=true;
	public void setMouseEnaled(boolean mouseEnabled){
		this.mouseEnabled=mouseEnabled;
	}
	public boolean isMouseEnabled(){
		return mouseEnabled;
	}
	public void mousePressed(MouseEvent e) {
		if(super.isEnabled()==false){
			return;
		}
		// Only an exact left-button mask counts; left button plus Shift or Ctrl does not set the
		// pressed state.
		if(isMouseEnabled()==true&&e.getModifiers()==MouseEvent.BUTTON1_MASK){
			mousePressed=true;
		}
		repaint();
	}
	public void mouseReleased(MouseEvent e) {
		if(super.isEnabled()==false){
			return;
		}
		AtDebug.debug("isPopupTrigger() ? "+e.isPopupTrigger());
		// A popup-trigger release leaves mousePressed as it was.
		if(e.isPopupTrigger()){
			return;
		}
		if(super.isEnabled()==false){
			return;
		}
		if(isMouseEnabled()==true){
			mousePressed=false;
		}
		repaint();
	}
	public void mouseClicked(MouseEvent e) {
		if(super.isEnabled()==false){
			return;
		}
		// Clicks with modifier keys or other buttons do not notify listeners.
		if(e.getModifiers()!=MouseEvent.BUTTON1_MASK){
			return;
		}
		AtDebug.debug("mouseClicked()...call notifyListeners()");
		if(super.isEnabled()==true){
			notifyActionListeners();
		}
	}
	public void mouseEntered(MouseEvent e) {		
	}
	public void mouseExited(MouseEvent e) {
	}	
	
	public void setActionCommand(String cmd){
		this.actionCmd=cmd;
	}
	
	public String getActionCommand(){
		return this.actionCmd;
	}
		
	public boolean addActionListener(ActionListener l){				
		// A listener already in the list is not added twice; the call then returns false.
		if(!actionListeners.contains(l)){
			return actionListeners.add(l);
		}else{
			return false;
		}
	}
	
	public boolean removeActionListener(ActionListener l){
		return actionListeners.remove(l);
	}
	
	protected void notifyActionListeners(){
		ActionEvent evt=new ActionEvent(this,ActionEvent.ACTION_PERFORMED,getActionCommand());
		// Listeners are called in the order they were added, all with the same event carrying the
		// current action command.
		for(int i=0;i<actionListeners.size();i++){
			((ActionListener)actionListeners.get(i)).actionPerformed(evt);
		}
	}
	

}
