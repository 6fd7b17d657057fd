/*
 * Stand-in, written for this project, for the diamond vertex view of the JGraph cellview package,
 * which jgraph:jgraph:5.13.0.0 does not hold. Graph's cell view factory gives it to the matching
 * cell of org.jgraph.pad; it draws the cell as a diamond and attaches edges on its outline.
 */
package org.jgraph.cellview;

import java.awt.Shape;
import java.awt.geom.Path2D;

import org.jgraph.graph.CellViewRenderer;
import org.jgraph.graph.VertexView;

public class JGraphDiamondView extends VertexView {

    static final ShapeRenderer renderer = new ShapeRenderer() {
        Shape shape(double w, double h) {
            return diamond(w, h);
        }

        double reach(double x, double y) {
            return Math.abs(x) + Math.abs(y);
        }
    };

    static Shape diamond(double w, double h) {
        Path2D.Double d = new Path2D.Double();
        d.moveTo(w / 2, 0);
        d.lineTo(w, h / 2);
        d.lineTo(w / 2, h);
        d.lineTo(0, h / 2);
        d.closePath();
        return d;
    }

    public JGraphDiamondView(Object cell) {
        super(cell);
    }

    public CellViewRenderer getRenderer() {
        return renderer;
    }
}
