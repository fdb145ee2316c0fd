package com.selnorio.swing;

import com.selnorio.utils.AtStringUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.SystemColor;
import java.awt.image.MemoryImageSource;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A widget which displays a label, an icon and a progress animation. It was designed to manage
 * delayed "operations" so it turns the progress animation on and off.
 */
public class AtStatusCell extends JPanel implements Runnable {

    // /////////////////////////////
    // A bunch of static initializations for the animation

    private static final int REFRESH_TIME_MILLIS = 30;

    // Animation Direction
    private int FORWARD = 1;
    /**
     * Used as constants for animationDirection.
     */
    private int BACKWARD = 2;
    private int animationDirection = FORWARD;
    /**
     * -1 means no position yet. The next painted frame then starts just right of the icon.
     */
    private int lastAnimationX = -1;

    // Animation color
    private static final Color ANIM_COLOR = new Color(153,153,255);

    
    // Animation data
    private static final int ANIMATOR_WIDTH = 20;
    private static final int ANIMATOR_HEIGHT = 16;
    /**
     * 20 x 16 = 320 pixels, stored row by row.
     */
    private static final int imgData[] = new int[ANIMATOR_WIDTH * ANIMATOR_HEIGHT];
    
    // Static block to iniz the animation icon
    private static final MemoryImageSource ANIMATOR_MEM_ICON;
    
    static {
        // Every pixel gets the same color, and Color.getRGB gives full alpha here, so the image is
        // a solid opaque block.
        for(int i = 0; i < imgData.length; i++) {
            imgData[i] = ANIM_COLOR.getRGB();
        }
        // The scan width equals the image width and the offset is 0, so rows are packed with no
        // padding.
        ANIMATOR_MEM_ICON = new MemoryImageSource(ANIMATOR_WIDTH, ANIMATOR_HEIGHT, imgData, 0, ANIMATOR_WIDTH);
    }

    // The instance animator
    private ImageIcon ANIMATOR_ICON = null;
    // ////////////////////////////

    // Some constants to denote the way the cell finished the operation
    public static final int OK = 1;
    public static final int WARNING = 2;
    public static final int ERROR = 3;

    // //////////
    // Some boolean variables to help in painting
    protected volatile boolean progressing = false;
    

    // ////////////

    // The label that is diplayed when not progressing
    protected String tooltip;
    protected String displayLabel;

    // The label that is displayed while progressing (different that the displayed label)
    protected String progressLabel;
   

    // The status show after the progress is complete
    protected int status = OK;

    // ////////
    // Some colors to paint with

    // The color of the progress
    protected Color progressColor = new Color(102,102,255,100);

    // The color of the label while progressing
    protected Color progressLabelColor = new Color(0, 0, 0, 100);

    // The color of the label while not progressing
    protected Color normalLabelColor = SystemColor.black;

    // //////
    // Variables needed for the cell

    // The Icon to paint
    private ImageIcon icon;

    // The width of the progress (in percent of width of component)
    private int progressPercent = 1;

    // Whether to show the animation
    private boolean showAnimation = true;
        
    
    // The preferred with and height
    private int pWidth = 100;
    private int pHeight = 20;
    /**
     * Reused on every call, so getPreferredSize hands out the same mutable instance each time.
     */
    private Dimension prefSize = new Dimension();

    /**
     * Constructs this cell with cellData object
     */
    public AtStatusCell(AtStatusCellData cellData) {
        // cellData must not be null. This constructor always starts without an icon.
        this.displayLabel = cellData.getDisplayLabel();
        this.progressLabel = cellData.getProgressLabel();
        this.tooltip = cellData.tooltip;
        this.icon = null;
        super.setToolTipText(tooltip);
        // Each cell builds its own image from the shared static pixel source.
        ANIMATOR_ICON = new ImageIcon(super.createImage(ANIMATOR_MEM_ICON));
    }

    /**
     * Constructs this cell from its labels, tooltip and icon
     */
    public AtStatusCell(String displayLabel, String progressLabel, String tooltip, ImageIcon icon, boolean showAnimation) {
        this.displayLabel = displayLabel;
        this.progressLabel = progressLabel;
        this.tooltip = tooltip;
        this.icon = icon;
        this.showAnimation =showAnimation;
        super.setToolTipText(tooltip);
        ANIMATOR_ICON = new ImageIcon(super.createImage(ANIMATOR_MEM_ICON));
    }

   

    /**
  	 * @return Returns the progressLabelColor.
  	 */
    public Color getProgressLabelColor() {
        return progressLabelColor;
    }

    public void setProgressLabelColor(Color progressLabelColor) {
        this.progressLabelColor = progressLabelColor;
    }

    /**
     * @return Returns the progressColor.
     */
    public Color getProgressColor() {
        return progressColor;
    }

    /**
     * @param progressColor
     *            The progressColor to set.
     */
    public void setProgressColor(Color progressColor) {
        this.progressColor = progressColor;
    }

    /**
   	 * @return Returns the progressLabel.
   	 */
    public String getProgressLabel() {
        return progressLabel;
    }

    public void setProgressLabel(String progressLabel) {
        this.progressLabel = progressLabel;
    }

    /**
     * @return Returns the normalLabelColor.
     */
    public Color getNormalLabelColor() {
        return normalLabelColor;
    }

    public void setNormalLabelColor(Color normalLabelColor) {
        this.normalLabelColor = normalLabelColor;
    }

    
    /**
   	 * @return Returns the tooltip.
   	 */
    public String getTooltip() {
        return tooltip;
    }

    /**
     * @param tooltip
     *            The tooltip to set.
     */
    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
        super.setToolTipText(tooltip);
    }

    /**
   	 * @param icon
   	 *            The icon to set.
   	 */
    public void setIcon(ImageIcon icon) {
        this.icon = icon;
    }

    /**
     * @return Returns the icon.
     */
    public ImageIcon getIcon() {
        return icon;
    }

	/**
	 * The label is set later on the event thread, so getAnimationLabel can return the old value
	 * until then. No repaint is requested; the new label shows on the next paint.
	 */
	public void setAnimationLabel(final String label) {
        Runnable r=new Runnable() {
        	public void run(){
        		AtStatusCell.this.progressLabel=label;
        	}
        };
        SwingUtilities.invokeLater(r);
	}
	
	public String getAnimationLabel() {
	    return this.progressLabel;
	}
    
    
    
  	/**
  	 * @return Returns the showAnimation.
  	 */
  	public boolean isShowAnimation() {
  		return showAnimation;
  	}

	/**
	 * @param showAnimation
	 *            The showAnimation to set.
	 */
	public void setShowAnimation(boolean showAnimation) {
		this.showAnimation = showAnimation;
	}
	  
	/**
   	 * @return Returns the width.
   	 */
    public int getPreferredWidth() {
        return pWidth;
    }

    /**
     * @return Returns the height.
     */
    public int getPreferredHeight() {
        return pHeight;
    }

    /**
     * @param pWidth
     *            The width to set.
     */
    public void setPreferredWidth(int pWidth) {
        this.pWidth = pWidth;
    }

    /**
     * @param pHeight
     *            The height to set.
     */
    public void setPreferredHeight(int pHeight) {
        this.pHeight = pHeight;
    }

    /**
     * A preferred width of -1 defers to the layout-computed size, and pHeight is then ignored.
     */
    public Dimension getPreferredSize() {
        if (pWidth == -1) {
            return super.getPreferredSize();
        } else {
            this.prefSize.width = pWidth;
            this.prefSize.height = pHeight;
            return prefSize;
        }
    }

    /**
     * @return Returns the displayLabel.
     */
    public String getDisplayLabel() {
        return displayLabel;
    }

    /**
     * @return Returns the tooltip.
     */
    public String getTooltipText() {
        return tooltip;
    }

    /**
     * @return Returns the status.
     */
    public int getPostProgressStatus() {
        return status;
    }

    /**
     * @return Returns the progressing.
     */
    public boolean isProgressing() {
        return progressing;
    }

    /**
     * The change is queued on the event thread, so it can be called from a worker thread. The
     * label and the repaint take effect later.
     */
    public void setDisplayLabel(final String newDisplayLabel) {
        Runnable r=new Runnable(){
        	public void run() {
        		AtStatusCell.this.displayLabel = newDisplayLabel;
        		AtStatusCell.this.repaint();
        	}
        };
        SwingUtilities.invokeLater(r);
    }

    public void setTooltipText(final String newTooltip) {

        Runnable r = new Runnable() {
            public void run() {
                AtStatusCell.this.tooltip = newTooltip;
                AtStatusCell.this.setToolTipText(AtStatusCell.this.tooltip);
            }
        };
        SwingUtilities.invokeLater(r);
    }

    /**
     * @param postProgressStatus
     */
    public void setStatus(final int postProgressStatus) {
        Runnable r = new Runnable() {
            public void run() {
                AtStatusCell.this.status = postProgressStatus;
                AtStatusCell.this.repaint();
            }
        };
        SwingUtilities.invokeLater(r);
    }

    // /////////////////////////////

    // A thread that controls the animation
    private Thread animationThread = null;

    /**
     * Invoked to start the animation of this cell.
     */
    public void startAnimation() {
        // progressing is set before start so the loop in run does not exit at once. Every call
        // starts a new thread.
        animationThread = new Thread(this);
        progressing = true;
        animationThread.start();

    }

    /**
     * Invoked to stop the animation of this cell.
     */
    public void stopAnimation() {
        // A running animation loop ends once it sees progressing false. The paint state is reset
        // on the event thread, where paint reads and moves it.
        progressing = false;
        Runnable r = new Runnable() {
            public void run() {
                lastAnimationX = -1;
                animationDirection = FORWARD;
                repaint();
           }
        };
        SwingUtilities.invokeLater(r);

    }

    /**
     * Manages the looping of this cell. It only repaints while the cell is visible.
     */
    public void run() {
        while (progressing) {

            if (!isVisible())
                continue;

            repaint();
            // Cycles from 100 back to 75. For example, 100 becomes 101 and is reset to 75.
            progressPercent++; // Incr the progress animation
            if (progressPercent > 100)
                progressPercent = 75;
           
            // Sleep for less time
            try {
                // At 30 ms per pass, that is about 33 repaint requests a second.
                Thread.sleep(REFRESH_TIME_MILLIS);
            } catch (Throwable t) {

            }
            
        }

    }

    // ////////////////////

    private int GAP = 3;
    int paintCount = 0;

    /**
     * paint is replaced entirely, so no border or child components are painted. draw covers the
     * whole area itself.
     */
    public void paint(Graphics g) {
        draw(g);
    }


    
    private void draw(Graphics g) {

        // Save old values
        Color orgColor = g.getColor();
        Font orgFont = g.getFont();
        FontMetrics fontMetrics = getFontMetrics(getFont());
        int w = this.getSize().width;
        int h = this.getSize().height;

        // Fill it with background
        g.setColor(this.getBackground());
        g.fillRect(0, 0, w, h);

        g.setColor(this.getBackground().darker());
        // Darker top and left edges with brighter right and bottom edges, inset 1 and 3 pixels,
        // give a sunken frame.
        g.drawLine(1, 1, w - 3, 1);
        g.drawLine(1, h - 3, 1, 1);

        g.setColor(this.getBackground().brighter());
        g.drawLine(w - 3, 1, w - 3, h - 3);
        g.drawLine(w - 3, h - 3, 1, h - 3);

        // // DRAW THE ICON

        // The icon is centered vertically, at least GAP from the top
        int iconx = GAP;
        int iconw=0, iconh=0;

        if (this.icon != null) {
            iconw = icon.getIconWidth();

            // Icons are scaled to at most 14 x 14.
            if (iconw > 14)
                iconw = 14;

            iconh = icon.getIconHeight();
            if (iconh > 14)
                iconh = 14;
            // Centered vertically but never closer than GAP to the top. With h=20 and iconh=14,
            // icony is 3. With h=16, (16-14)/2 = 1 is raised to 3.
            int icony = (h - iconh) / 2;
            if (icony < GAP)
                icony = GAP;

            // Draw the icon
            g.drawImage(icon.getImage(), iconx, icony, iconw, iconh, this);
        }

      // Draw the progress animation
        int fontHeight = fontMetrics.getHeight();
        if (progressing && this.isShowAnimation()) {
            int animatorIconW = ANIMATOR_ICON.getIconWidth();
            int animationX =-1;
            // The first frame starts at iconx + iconw + GAP. With no icon, that is 3 + 0 + 3 = 6.
            if(lastAnimationX == -1){
                animationX = iconx + iconw +GAP; //the first x
            }else{
                animationX = this.lastAnimationX;
            }
            // The position moves one pixel on every paint call, not per timer tick, so any extra
            // repaint also advances it.
            if(animationDirection == FORWARD){
                //Increase the x till we hit the last and then dec
                animationX ++;
                int availableWidth =w-(animationX+GAP);
                // Reverses when the room right of the block is less than the block width of 20.
                // With w=100, x=78 leaves 100-81=19, so x steps back to 77 and the block turns.
                if(availableWidth < animatorIconW){
                    //Reverse the direction
                    this.animationDirection = BACKWARD;
                    animationX--; //Decrement in the same path
                }
            }else{
                //Decrease the x till we hit the first and then increment
                animationX --;
                int minx = iconx + iconw +GAP; //the first x
                minx +=GAP;//GAp left with plus icon width
                // The lower bound is iconx + iconw + 2*GAP, which is 9 with no icon. Going below
                // it, for example to 8, steps once more to 7 and then turns forward.
                if(animationX < minx){
                    animationX--;
                    this.animationDirection=FORWARD;
                }                
            }
               
            
            
            g.setColor(this.progressColor);
            // The block is stretched to h-5 pixels tall, starting at y=2, so it stays inside the
            // sunken frame.
            g.fillRect(animationX, 2, animatorIconW, h - 5);
            this.lastAnimationX=animationX;
        }

        // While progressing, progressLabel replaces displayLabel.
        String label = displayLabel;
        if (this.progressing)
            label = this.progressLabel;
       
        // Truncate it
        if (label != null) {
            // Truncated to the width right of the icon, measured with the component font.
            label = AtStringUtil.truncateString(label, w - (iconx + iconw + GAP), fontMetrics);
        }
        // Draw the labels
        if (label != null) {
            g.setFont(this.getFont());
            if (this.progressing)
                g.setColor(progressLabelColor);
            else
                g.setColor(normalLabelColor);

            // display this label
            int x = iconx;
            if (this.icon != null) {
                x += iconw;
                x += GAP;
            }
            // The baseline is at half the height plus a quarter of the font height. For a height
            // of 20 and a font height of 16, y = 10 + 4 = 14.
            int y = this.getSize().height / 2 + fontHeight / 4;
            
            g.drawString(label, x, y);

           
        }

        // Restores the caller's color and font, since the same Graphics may be used for further
        // painting.
        g.setColor(orgColor);
        g.setFont(orgFont);
    }
}
