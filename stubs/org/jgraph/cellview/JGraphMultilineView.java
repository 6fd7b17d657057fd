/*
 * Stand-in, written for this project, for the multi-line text vertex view of the JGraph cellview
 * package, which jgraph:jgraph:5.13.0.0 does not hold. Graph's cell view factory gives it to a
 * multi-lined TextCell; it draws a rectangle with the label's lines centred one under another.
 */
package org.jgraph.cellview;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

import org.jgraph.graph.CellViewRenderer;
import org.jgraph.graph.VertexView;

public class JGraphMultilineView extends VertexView {

    static final ShapeRenderer renderer = new ShapeRenderer() {
        Shape shape(double w, double h) {
            return new Rectangle2D.Double(0, 0, w, h);
        }

        void paintLabel(Graphics2D g) {
            String[] lines = String.valueOf(getText()).split("\n");
            g.setFont(getFont());
            g.setColor(getForeground());
            FontMetrics fm = g.getFontMetrics();
            int y = (getHeight() - lines.length * fm.getHeight()) / 2 + fm.getAscent();
            for (String line : lines) {
                g.drawString(line, (getWidth() - fm.stringWidth(line)) / 2, y);
                y += fm.getHeight();
            }
            if (selected)
                paintSelectionBorder(g);
        }
    };

    public JGraphMultilineView(Object cell) {
        super(cell);
    }

    public CellViewRenderer getRenderer() {
        return renderer;
    }
}
