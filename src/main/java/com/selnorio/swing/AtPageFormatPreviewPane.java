package com.selnorio.swing;

import com.selnorio.resource.AtConstants;
import com.selnorio.utils.AtArrowMaker;
import com.selnorio.utils.AtCommonResource;
import com.selnorio.utils.AtComponentUtil;
import com.selnorio.utils.AtDebug;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.SystemColor;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;

import javax.swing.JPanel;

/**
 * This class is used to display the preview of a page setup.
 * 
 *  
 */
public class AtPageFormatPreviewPane extends JPanel {
    /**
     * Space kept around the paper for the dimension arrows and labels, in pixels.
     */
    private final int MARGIN = 35;
    private final float[] dash = new float[] { 0.4f };
    private final Stroke DEFAULT_TITLE_BORDER_STROKE = new BasicStroke(0.4f,
            BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, dash, 0.3f);

    public static final int MIN_WIDTH = 170;
    protected AtMediaSizeObject mediaSizeObject;
    protected Dimension minSize;
    protected Rectangle2D.Double paperArea;
    protected Rectangle2D.Double imageableArea;
    protected double left;
    protected double right;
    protected double top;
    protected double bottom;
    protected Font fontToUse;
    protected int pageOrientation;

    /**
     * the constructor
     * 
     * @param mediaSizeObject
     *            the media size object
     * @param left
     *            the left margin of the page wrt origin
     * @param right
     *            the right margin of the page wrt origin
     * @param top
     *            the top margin of the page wrt origin
     * @param bottom
     *            the bottom margin of the page wrt origin
     */
    public AtPageFormatPreviewPane(AtMediaSizeObject mediaSizeObject,
            double left, double right, double top, double bottom) {
        super();

        minSize = new Dimension(120, 120);
        paperArea = new Rectangle2D.Double();
        imageableArea = new Rectangle2D.Double();

        // These defaults of one inch (72 points) are overwritten by the constructor arguments
        // below.
        this.left = AtConstants.PIXEL_PER_INCH;
        this.right = AtConstants.PIXEL_PER_INCH;
        this.top = AtConstants.PIXEL_PER_INCH;
        this.bottom = AtConstants.PIXEL_PER_INCH;

        fontToUse = new Font("Arial", Font.PLAIN, 10);
        pageOrientation = PageFormat.PORTRAIT;
        this.mediaSizeObject = mediaSizeObject;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        // Needs mediaSizeObject and the margins set first, since it reads them.
        resetPaperProperties();
    }

    /**
     * The method to refresh the preview Pane.
     */
    public void refreshUI() {
        resetPaperProperties();
        repaint();
    }

    /**
     * Get the paper width.
     * 
     * @return the paper width.
     */
    public double getPaperWidth() {
        AtMediaSizeObject pso = getMediaSizeObject();
        double paperWidth = -1;

        if (pso != null) {
            paperWidth = pso.getMediaWidthPixel();
        }
        return paperWidth;
    }

    /**
     * Get the paper height.
     * 
     * @return the paper height.
     */
    public double getPaperHeight() {
        AtMediaSizeObject pso = getMediaSizeObject();
        double paperHeight = -1;
        if (pso != null) {
            paperHeight = pso.getMediaHeightPixel();
        }
        return paperHeight;
    }

    /**
     * Recomputes paper and imageable areas in points; with a null media object both keep their
     * previous values.
     */
    protected void resetPaperProperties() {
        if (mediaSizeObject == null) {
            AtDebug
                    .debug("resetPaperProperties(): null MediaSizeObject is not allowed. Do nothing and return.");
            return;
        }

        double paperWidthPixel = getPaperWidth();
        double paperHeightPixel = getPaperHeight();

        // In landscape, width and height are swapped so the preview shows the rotated page.
        if (getPageOrientation() == PageFormat.LANDSCAPE) {
            double temp = paperWidthPixel;
            paperWidthPixel = paperHeightPixel;
            paperHeightPixel = temp;
        }

        // now reset paperArea and imageableArea
        paperArea.x = 0;
        paperArea.y = 0;
        paperArea.width = paperWidthPixel;
        paperArea.height = paperHeightPixel;

        // now the visual area
        double imageableWidth = paperWidthPixel - left - right;
        double imageableHeight = paperHeightPixel - top - bottom;

        imageableArea.x = left;
        imageableArea.y = top;
        imageableArea.width = imageableWidth;
        imageableArea.height = imageableHeight;
    }

    /**
     * Set the Left Margin.
     * 
     * @param leftMargin
     *            the left margin to set
     */
    public void setLeftMargin(double leftMargin) {
        // The single setters do not refresh; call refreshUI() or setMargins() for the preview to
        // change.
        left = leftMargin;
    }

    /**
     * Get the left margin.
     * 
     * @return the left margin.
     */
    public double getLeftMargin() {
        return left;
    }

    /**
     * Set the Top Margin.
     * 
     * @param topMargin
     *            the top margin to set.
     * 
     */
    public void setTopMargin(double topMargin) {
        top = topMargin;
    }

    /**
     * return the Top margin of the paper.
     * 
     * @return the top margin of the paper.
     */
    public double getTopMargin() {
        return top;
    }

    /**
     * Set the Right Margin.
     * 
     * @param rightMargin
     *            the right margin to be set.
     * 
     */
    public void setRightMargin(double rightMargin) {
        right = rightMargin;
    }

    /**
     * return the Right margin of the paper.
     * 
     * @return the right margin of the paper.
     */
    public double getRightMargin() {
        return right;
    }

    /**
     * Set the Bottom Margin.
     * 
     * @param bottomMargin
     *            the bottom margin to set
     * 
     */
    public void setBottomMargin(double bottomMargin) {
        bottom = bottomMargin;
    }

    /**
     * return the Bottom margin of the paper.
     * 
     * @return the bottom margin of the paper.
     */
    public double getBottomMargin() {
        return bottom;
    }

    /**
     * Set the margin
     * 
     * @param left
     *            The left margin of the page
     * @param right
     *            The right margin of the page
     * @param top
     *            The top margin of the page
     * @param bottom
     *            The bottom margin of the page
     */
    public void setMargins(double left, double right, double top, double bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        refreshUI();
    }

    /**
     * set the page orientation
     * 
     * @param pageOrientation
     *            the page orientation
     */
    public void setPageOrientation(int pageOrientation) {
        this.pageOrientation = pageOrientation;

        refreshUI();
    }

    /**
     * return the page orientation
     * 
     * @return the page orientation
     */
    public int getPageOrientation() {
        return pageOrientation;
    }

    /**
     * Get the current media size object.
     * 
     * @return the current media size object
     */
    public AtMediaSizeObject getMediaSizeObject() {
        return mediaSizeObject;
    }

    /**
     * set the media size object
     * 
     * @param mediaSizeObject
     *            the media size object to be set
     */
    public void setMediaSizeObject(AtMediaSizeObject mediaSizeObject) {
        this.mediaSizeObject = mediaSizeObject;

        refreshUI();
    }

    /**
     * Get the minimum size of this display area.
     * 
     * @return the minimum size of this display area.
     */
    public Dimension getMinimumSize() {
        Dimension d = super.getSize();
        Dimension newd = new Dimension(d.width, d.height);

        // Only the width is fixed at MIN_WIDTH; the height follows the current size.
        newd.width = MIN_WIDTH;
        return newd;
    }

    /**
     * Get the preferred size of this display area.
     * 
     * @return the preferred size of this display area.
     */
    public Dimension getPreferredSize() {
        return getMinimumSize();
    }

    /**
     * Paint the diagram at this panel level
     * 
     * @param g
     *            the Graphics to paint
     */
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        Dimension d = getSize();

        Color orgColor = g.getColor();
        Font orgFont = g.getFont();

        // draw the graphics
        // set the preferred draw area.
        Rectangle2D.Double pd = new Rectangle2D.Double(MARGIN, MARGIN, d.width
                - MARGIN * 2, d.height - MARGIN * 2);
        // scale stuff
        double availableViewWidth = pd.width;
        double availableViewHeight = pd.height;
        double paperWidth = paperArea.width;
        double paperHeight = paperArea.height;
        // calculate scaling from paper size to available area
        double scaleX = availableViewWidth / paperWidth;
        double scaleY = availableViewHeight / paperHeight;
        // The smaller factor keeps the page's aspect ratio and fits it fully, e.g. 100/612 against
        // 200/792 gives about 0.163.
        double scaleToUse = Math.min(scaleX, scaleY);

        // get the scaled paper area
        Rectangle2D.Double scaledPaperArea = getScaledArea(paperArea, scaleToUse);
        // get the scaled imageable area
        Rectangle2D.Double scaledImageableArea = getScaledArea(imageableArea,
                scaleToUse);
        // draw the paper view area

        Graphics2D g2d = (Graphics2D) g;
        Stroke orgStroke = g2d.getStroke();

        double px = pd.getX();
        double py = pd.getY();
        double pw = scaledPaperArea.width;
        double ph = scaledPaperArea.height;
        // Centers the scaled page horizontally within the inner area.
        if (pw < pd.width) {
            double dx = (pd.width - pw) / 2.0d;
            px += dx;
            if (px < pd.x) {
                px = pd.x;
            }

        }
        // Centers the scaled page vertically within the inner area.
        if (ph < pd.height) {
            double dy = (pd.height - ph) / 2.0d;
            py += dy;
            if (py < pd.y) {
                py = pd.y;
            }
        }

        // draw the paper area and then the imageable area
        g2d.setColor(SystemColor.BLACK);
        Rectangle2D.Double paperViewArea = new Rectangle2D.Double(px, py, pw,
                ph);
        // draw the shadow
        Rectangle2D.Double fillRect = new Rectangle2D.Double(px + 3, py + 3,
                pw, ph);
        // Filled 3 pixels offset before the paper, so the white page covers all but a shadow edge.
        g2d.fill(fillRect);
        // first, draw the paper
        g2d.setColor(SystemColor.white);
        g2d.fill(paperViewArea);
        g2d.setColor(SystemColor.black);
        g2d.draw(paperViewArea);

        // then draw the imageable area
        g2d.setColor(SystemColor.lightGray);
        double imgx = paperViewArea.x + scaledImageableArea.x;
        double imgy = paperViewArea.y + scaledImageableArea.y;
        double imgw = scaledImageableArea.width;
        double imgh = scaledImageableArea.height;
        // Keeps the dashed imageable box one pixel inside the paper border so it stays visible
        // when margins are zero.
        if (imgx <= paperViewArea.x) {
            imgx = paperViewArea.x + 1;
        }

        if (imgy <= paperViewArea.y) {
            imgy = paperViewArea.y + 1;
        }

        if (imgx + imgw >= paperViewArea.x + paperViewArea.width) {
            imgw = paperViewArea.x + paperViewArea.width - imgx - 1;
        }

        if (imgy + imgh >= paperViewArea.y + paperViewArea.height) {
            imgh = paperViewArea.y + paperViewArea.height - imgy - 1;
        }
        Rectangle2D.Double paperImageableArea = new Rectangle2D.Double(imgx,
                imgy, imgw, imgh);

        g2d.setStroke(DEFAULT_TITLE_BORDER_STROKE);
        g2d.draw(paperImageableArea);
        // Restores the solid stroke so the arrows and tick marks that follow are not dashed.
        g2d.setStroke(orgStroke);

        // draw the paper width and length arrows
        // first width
        g2d.setColor(SystemColor.black);
        // now draw horizontal lines and arrows
        // draw arrow line
        double arrowX1 = paperViewArea.x;
        // The width arrow lies 22 pixels above the paper; its tick marks run from 17 to 27 pixels
        // above.
        double arrowY1 = paperViewArea.y - 22;

        double arrowX2 = paperViewArea.x + paperViewArea.width;
        double arrowY2 = arrowY1;
        Line2D.Double topLine = new Line2D.Double(arrowX1, arrowY1, arrowX2,
                arrowY2);
        g2d.draw(topLine);

        // draw tail marks of arrows
        double topMarkY1 = paperViewArea.y - 17;
        // arrow X1 stays the same
        Line2D.Double topStartMarkLine = new Line2D.Double(arrowX1, topMarkY1,
                arrowX1, arrowY1 - (topMarkY1 - arrowY1));
        g2d.draw(topStartMarkLine);
        // arrow X2 stays the same
        Line2D.Double topEndMarkLine = new Line2D.Double(arrowX2, topMarkY1,
                arrowX2, arrowY1 - (topMarkY1 - arrowY1));
        g2d.draw(topEndMarkLine);

        // draw the left vertical line and arrow marks
        double leftArrowX1 = paperViewArea.x - 22;
        double leftArrowY1 = paperViewArea.y;
        double leftArrowX2 = leftArrowX1;
        double leftArrowY2 = paperViewArea.y + paperViewArea.height;

        Line2D.Double leftLine = new Line2D.Double(leftArrowX1, leftArrowY1,
                leftArrowX2, leftArrowY2);
        g2d.draw(leftLine);

        // draw tail marks of arrows
        double x1 = paperViewArea.x - 17;
        Line2D.Double leftStartMarkLine = new Line2D.Double(x1, leftArrowY1,
                leftArrowX1 - (x1 - leftArrowX1), leftArrowY1);
        g2d.draw(leftStartMarkLine);
        Line2D.Double leftEndMarkLine = new Line2D.Double(x1, leftArrowY2,
                leftArrowX1 - (x1 - leftArrowX1), leftArrowY2);
        g2d.draw(leftEndMarkLine);

        // draw the width and height (in inches, 2 decimals)
        FontMetrics fm = getFontMetrics(fontToUse);
        // The labels are drawn with the font they are measured with.
        g2d.setFont(fontToUse);
        double fontHeight = fm.getHeight();
        // draw right string
        double paperWidthInch = paperWidth / AtConstants.PIXEL_PER_INCH;

        String paperWidthStr = getInchString(paperWidthInch);
        double wStrX = arrowX1 + (arrowX2 - arrowX1) / 2;
        double strWidth = fm.stringWidth(paperWidthStr);
        wStrX -= strWidth / 2.0d;
        // draw horizontal string
        double wStrY = arrowY1 + fontHeight / 4.0d;

        // Clears a box behind the label so the arrow line does not run through the text.
        Rectangle2D.Double widthStrArea = new Rectangle2D.Double(wStrX - 2,
                wStrY - fontHeight / 4.0d * 3.0d, strWidth + 4, fontHeight);
        // first clear its background
        g2d.setColor(getBackground());
        g2d.fill(widthStrArea);
        // now draw it
        g2d.setColor(SystemColor.black);
        g2d.drawString(paperWidthStr, (int) wStrX, (int) wStrY);

        double paperHeightInch = paperHeight / AtConstants.PIXEL_PER_INCH;

        String paperHeightStr = getInchString(paperHeightInch);
        double leftStrWidth = fm.stringWidth(paperHeightStr);
        double leftStrX = leftArrowX1 - (leftStrWidth) / 2.0d;
        double leftStrY = leftArrowY1 + (leftArrowY2 - leftArrowY1) / 2.0d;
        leftStrY += (fontHeight / 4.0d);

        Rectangle2D.Double heightStrArea = new Rectangle2D.Double(leftStrX - 2,
                leftStrY - fontHeight / 4.0d * 3.0d, leftStrWidth + 4, fontHeight);
        g2d.setColor(getBackground());
        g2d.fill(heightStrArea);
        // draw it
        g2d.setColor(SystemColor.black);

        g2d.drawString(paperHeightStr, (int) leftStrX, (int) leftStrY);

        // now draw the paper size values

        String bottomStr = new StringBuffer().append("(").append(paperWidthStr)
                .append(" x ").append(paperHeightStr).append(") ").append(
                        AtCommonResource.MESSAGE_RESOURCE.getText("INCH"))
                .toString();

        double bottomX = paperViewArea.x + paperViewArea.width / 2.0d;

        double bottomStrWidth = fm.stringWidth(bottomStr);
        bottomX -= bottomStrWidth / 2.0d;
        double bottomY = paperViewArea.y + paperViewArea.height + 17;
        bottomY += fontHeight / 4.0d;

        // Sits 17 pixels below the paper and shows both sizes in inches with a localized unit
        // word.
        g2d.drawString(bottomStr, (int) bottomX, (int) bottomY);

        // draw the arrows
        // set the rendering hints
        AtComponentUtil.applyAntiAlias(g2d);

        Point2D.Double startPoint = new Point2D.Double(arrowX1, arrowY1);
        Point2D.Double endPoint = new Point2D.Double(arrowX2, arrowY2);

        // draw its arrow mark

        Shape arrow = new AtArrowMaker().getArrow(startPoint, endPoint);

        g2d.fill(arrow);
        // Called twice with the points reversed so both ends get an arrowhead.
        arrow = new AtArrowMaker().getArrow(endPoint, startPoint);
        g2d.fill(arrow);

        Point2D.Double leftP1 = new Point2D.Double(leftArrowX1, leftArrowY1);
        Point2D.Double leftP2 = new Point2D.Double(leftArrowX2, leftArrowY2);

        arrow = new AtArrowMaker().getArrow(leftP1, leftP2);
        // draw arrow for it
        g2d.fill(arrow);

        arrow = new AtArrowMaker().getArrow(leftP2, leftP1);
        // draw arrow for it
        g2d.fill(arrow);

        // restore the original color.
        g.setColor(orgColor);
        // The stroke was already restored above; color and font are restored so later painting is
        // unaffected.
        g.setFont(orgFont);
    }

    /**
     * Truncates (does not round) to at most two decimals, e.g. 11.6944 gives "11.69"; output in
     * exponent notation is not handled.
     */
    private String getInchString(double inch) {
        String str = String.valueOf(inch);
        StringBuffer buf = new StringBuffer();
        char aCh;
        boolean dotFound = false;
        int count = -1;
        int i;
        for (i = 0; i < str.length(); i++) {
            aCh = str.charAt(i);
            if (aCh == '.')
                dotFound = true;
            if (dotFound)
                count++;
            if (count > 2)
                break;
            buf.append(str.charAt(i));
        }

        return buf.toString();
    }

    /**
     * Get the scaled version of the input rectangle.
     * 
     * @param area
     *            the input Rectangle
     * @param scale
     *            the scale
     * @return the scaled rectangle
     */
    private Rectangle2D.Double getScaledArea(Rectangle2D.Double area,
            double scale) {
        // Scales the origin too, so the imageable area's offset from the paper corner scales with
        // the page.
        double scaledx = area.x * scale;
        double scaledy = area.y * scale;
        double scaledw = area.width * scale;
        double scaledh = area.height * scale;
        return new Rectangle2D.Double(scaledx, scaledy, scaledw, scaledh);

    }
}
