/*
 * Stand-in, written for this project, for the ellipse vertex view of the JGraph cellview package,
 * which jgraph:jgraph:5.13.0.0 does not hold. Graph's cell view factory gives it to the matching
 * cell of org.jgraph.pad; it draws the cell as a ellipse and attaches edges on its outline.
 */
package org.jgraph.cellview;

import java.awt.Shape;
import java.awt.geom.Ellipse2D;

import org.jgraph.graph.CellViewRenderer;
import org.jgraph.graph.VertexView;

public class JGraphEllipseView extends VertexView {

    static final ShapeRenderer renderer = new ShapeRenderer() {
        Shape shape(double w, double h) {
            return new Ellipse2D.Double(0, 0, w, h);
        }

        double reach(double x, double y) {
            return Math.hypot(x, y);
        }
    };

    public JGraphEllipseView(Object cell) {
        super(cell);
    }

    public CellViewRenderer getRenderer() {
        return renderer;
    }
}
