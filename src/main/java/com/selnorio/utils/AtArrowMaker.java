/*
 * Computes an arrowhead polygon at the end point of a line. getArrow copies both points into
 * Point2D.Double and calls calculateArrowPoints, which appends the base point, left corner and
 * right corner to a Vector in that order. getArrow stores those three points in fields.
 * createArrowShape then reads the fields, so it depends on getArrow having just set them. Each
 * call overwrites the fields, and the shape returned is also kept in arrowShape.
 */
package com.selnorio.utils;

import java.awt.Polygon;
import java.awt.Shape;
import java.awt.geom.Point2D;
import java.io.Serializable;
import java.util.Vector;

public class AtArrowMaker implements Serializable {

    /**
     * The distance along the line between the arrow-tip and the base
     * of the arrow.
     */
    public int ARROW_BASE_DIAGONAL_DISTANCE = 10;

    /**
     * The number of units between the line and either arrow-side at the base of
     * the arrow.
     */
    public int ARROW_BASE_HALF_WIDTH = 4;


    /**
     * Results of the most recent getArrow call, shared between getArrow and createArrowShape.
     */
    private Point2D.Double arrowBase;
    private Point2D.Double arrowBaseLeft;
    private Point2D.Double arrowBaseRight;
    private Shape arrowShape;

    public Shape getArrow(Point2D pointFrom, Point2D pointTo) {
        Vector arrowPointsRetList = new Vector();

        // The copies give calculateArrowPoints Point2D.Double values whose x and y fields it reads
        // directly, whatever Point2D subtype the caller passed.
        calculateArrowPoints(new Point2D.Double(pointFrom.getX() , pointFrom.getY()),
                             new Point2D.Double(pointTo.getX(), pointTo.getY()),
                             ARROW_BASE_DIAGONAL_DISTANCE,
                             ARROW_BASE_HALF_WIDTH,
                             arrowPointsRetList);

        arrowBase = (Point2D.Double) arrowPointsRetList.get(0);
        arrowBaseLeft = (Point2D.Double) arrowPointsRetList.get(1);
        arrowBaseRight = (Point2D.Double) arrowPointsRetList.get(2);

        arrowShape = createArrowShape(pointFrom, pointTo);

        return arrowShape;
    }

    /**
     * The outline is tip, left corner, base, right corner. The base lies midway between the
     * corners on the line, so the filled shape is a triangle. Casting to int truncates
     * coordinates, for example 27.2 becomes 27.
     */
    Polygon createArrowShape(Point2D pointFrom, Point2D pointTo) {
        Point2D.Double tip = new Point2D.Double(pointTo.getX(), pointTo.getY());
        Polygon arrow = new Polygon();
        arrow.addPoint( (int) tip.getX(), (int) tip.getY());
        arrow.addPoint( (int) arrowBaseLeft.getX(), (int) arrowBaseLeft.getY());
        arrow.addPoint( (int) arrowBase.getX(), (int) arrowBase.getY());
        arrow.addPoint( (int) arrowBaseRight.getX(), (int) arrowBaseRight.getY());
        return arrow;
    }

    /**
     * The two int parameters shadow the fields of the same names; getArrow passes in the field
     * values.
     */
    void calculateArrowPoints(Point2D.Double pointFrom,
                              Point2D.Double pointTo,
                              int ARROW_BASE_DIAGONAL_DISTANCE,
                              int ARROW_BASE_HALF_WIDTH,
                              Vector retList) {
        Point2D.Double arrowPointLeft = new Point2D.Double();
        Point2D.Double arrowPointRight = new Point2D.Double();
        double x = 0;
        double y = 0;

        double ydiff = pointTo.y - pointFrom.y;
        double xdiff = pointTo.x - pointFrom.x;
        // A zero x difference is replaced by 1 only to avoid dividing by zero. The two vertical
        // branches below use the lengths directly and ignore this slope. If both points coincide,
        // no branch matches and all three returned points stay at (0,0).
        if (xdiff == 0)xdiff = 1;
        double delta = ydiff / xdiff;
        double delta_square = Math.pow(delta, 2.0);

        double diagonal_dist_sq = (ARROW_BASE_DIAGONAL_DISTANCE *
                                   ARROW_BASE_DIAGONAL_DISTANCE);
        // dx = D / sqrt(1 + slope²) and dy = slope * dx give an offset of length D along the line.
        // For a line from (0,0) to (30,40), slope = 4/3, dx = 6 and dy = 8.
        double dx_sq = diagonal_dist_sq / (delta_square + 1.0);
        double dx = Math.sqrt(dx_sq);
        double dy = delta * dx;

        double diagonal_base_dist_sq = (ARROW_BASE_HALF_WIDTH *
                                        ARROW_BASE_HALF_WIDTH);
        // This is the same scaling with the half width H, with the x and y roles swapped, giving
        // an offset perpendicular to the line. For the same line, dy_dash = 2.4 and dx_dash = 3.2;
        // (3.2, -2.4) dotted with (3, 4) is 0.
        double dx_dash_sq = diagonal_base_dist_sq / (delta_square + 1.0);
        double dy_dash = Math.sqrt(dx_dash_sq);
        double dx_dash = delta * dy_dash;

        // The four diagonal branches differ only in the signs used to step back from the tip
        // toward pointFrom. The corners are always base plus or minus (dx_dash, -dy_dash). Tracing
        // (0,0) to (30,40) through the third branch gives base (24,32), left (27.2,29.6) and right
        // (20.8,34.4).
        if ( (pointTo.y < pointFrom.y)
            && (pointTo.x > pointFrom.x)) {
            y = pointTo.y + Math.abs(dy);
            x = pointTo.x - Math.abs(dx);

            arrowPointLeft.x = x + dx_dash;
            arrowPointLeft.y = y - dy_dash;

            arrowPointRight.x = x - dx_dash;
            arrowPointRight.y = y + dy_dash;

        } else if ( (pointTo.y > pointFrom.y)
                   && (pointTo.x < pointFrom.x)) {
            y = pointTo.y - Math.abs(dy);
            x = pointTo.x + Math.abs(dx);

            arrowPointLeft.x = x + dx_dash;
            arrowPointLeft.y = y - dy_dash;

            arrowPointRight.x = x - dx_dash;
            arrowPointRight.y = y + dy_dash;
        }

        else if ( (pointTo.y > pointFrom.y)
                 && (pointTo.x > pointFrom.x)) {
            y = pointTo.y - Math.abs(dy);
            x = pointTo.x - Math.abs(dx);

            arrowPointLeft.x = x + dx_dash;
            arrowPointLeft.y = y - dy_dash;

            arrowPointRight.x = x - dx_dash;
            arrowPointRight.y = y + dy_dash;
        }

        else if ( (pointTo.y < pointFrom.y)
                 && (pointTo.x < pointFrom.x)) {
            y = pointTo.y + Math.abs(dy);
            x = pointTo.x + Math.abs(dx);

            arrowPointLeft.x = x + dx_dash;
            arrowPointLeft.y = y - dy_dash;

            arrowPointRight.x = x - dx_dash;
            arrowPointRight.y = y + dy_dash;
        }

        else if ( (pointTo.y == pointFrom.y)
                 && (pointTo.x > pointFrom.x)) {
            // For a horizontal line the slope is 0, so dx equals the full distance and the corners
            // sit straight above and below the base.
            y = pointTo.y;
            x = pointTo.x - Math.abs(dx);
            arrowPointLeft.x = x;
            arrowPointLeft.y = pointTo.y + ARROW_BASE_HALF_WIDTH;

            arrowPointRight.x = x;
            arrowPointRight.y = pointTo.y - ARROW_BASE_HALF_WIDTH;
        }

        else if ( (pointTo.y == pointFrom.y)
                 && (pointTo.x < pointFrom.x)) {
            y = pointTo.y;
            x = pointTo.x + Math.abs(dx);
            arrowPointLeft.x = x;
            arrowPointLeft.y = pointTo.y + ARROW_BASE_HALF_WIDTH;

            arrowPointRight.x = x;
            arrowPointRight.y = pointTo.y - ARROW_BASE_HALF_WIDTH;
        }

        else if ( (pointTo.x == pointFrom.x)
                 && (pointTo.y < pointFrom.y)) {
            // For a vertical line the base moves the full distance along y toward pointFrom, and
            // the corners are offset by the half width in x.
            y = pointTo.y + ARROW_BASE_DIAGONAL_DISTANCE;
            x = pointTo.x;

            arrowPointLeft.x = pointTo.x + ARROW_BASE_HALF_WIDTH;
            arrowPointLeft.y = y;

            arrowPointRight.x = pointTo.x - ARROW_BASE_HALF_WIDTH;
            arrowPointRight.y = y;
        }

        else if ( (pointTo.x == pointFrom.x)
                 && (pointTo.y > pointFrom.y)) {
            y = pointTo.y - ARROW_BASE_DIAGONAL_DISTANCE;
            x = pointTo.x;

            arrowPointLeft.x = pointTo.x + ARROW_BASE_HALF_WIDTH;
            arrowPointLeft.y = y;

            arrowPointRight.x = pointTo.x - ARROW_BASE_HALF_WIDTH;
            arrowPointRight.y = y;
        }

        // The order base, left, right must match the indexes getArrow reads.
        retList.add(new Point2D.Double(x, y));
        retList.add(arrowPointLeft);
        retList.add(arrowPointRight);
    }

}
