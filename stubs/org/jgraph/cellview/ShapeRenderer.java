/*
 * Part of the stand-ins, written for this project, for the JGraph cellview package, which
 * jgraph:jgraph:5.13.0.0 does not hold: the renderer that the stand-in views share. It fills and
 * outlines the view's shape with the cell's colours, paints the label over it, and puts the point
 * where an edge attaches on that shape's outline.
 */
package org.jgraph.cellview;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.jgraph.graph.VertexRenderer;
import org.jgraph.graph.VertexView;

abstract class ShapeRenderer extends VertexRenderer {

    /** The outline within a w by h box at the origin. */
    abstract Shape shape(double w, double h);

    /**
     * How far out the point (x, y) lies, where the outline is at 1 and x, y are offsets from the
     * centre in half-widths and half-heights. The default is the rectangle's.
     */
    double reach(double x, double y) {
        return Math.max(Math.abs(x), Math.abs(y));
    }

    public void paint(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Shape s = shape(getWidth() - 1, getHeight() - 1);
        if (isOpaque()) {
            Color back = getBackground();
            g2.setPaint(gradientColor == null ? back
                    : new GradientPaint(0, 0, back, getWidth(), getHeight(), gradientColor));
            g2.fill(s);
        }
        g2.setColor(bordercolor == null ? Color.black : bordercolor);
        g2.draw(s);
        paintLabel(g2);
    }

    /** Paints the label and the selection border over the shape. */
    void paintLabel(Graphics2D g) {
        setOpaque(false);
        setBorder(null);
        super.paint(g);
    }

    public Point2D getPerimeterPoint(VertexView view, Point2D source, Point2D p) {
        Rectangle2D b = view.getBounds();
        double a = b.getWidth() / 2, h = b.getHeight() / 2;
        double dx = p.getX() - b.getCenterX(), dy = p.getY() - b.getCenterY();
        double r = reach(dx / a, dy / h);
        if (r == 0)
            return new Point2D.Double(b.getCenterX(), b.getCenterY());
        return new Point2D.Double(b.getCenterX() + dx / r, b.getCenterY() + dy / r);
    }
}
