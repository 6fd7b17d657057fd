/*
 * Stand-in, written for this project, for the swimlane vertex view of the JGraph cellview package,
 * which jgraph:jgraph:5.13.0.0 does not hold. Graph's cell view factory gives it to a SwimlaneCell;
 * it draws a rectangle with a title band across its top, the label in the band.
 */
package org.jgraph.cellview;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;

import javax.swing.SwingConstants;

import org.jgraph.graph.CellViewRenderer;
import org.jgraph.graph.VertexView;

public class JGraphSwimlaneView extends VertexView {

    /** Height of the title band. */
    static final int BAND = 20;

    static final ShapeRenderer renderer = new ShapeRenderer() {
        Shape shape(double w, double h) {
            Path2D.Double lane = new Path2D.Double(new Rectangle2D.Double(0, 0, w, h));
            lane.append(new Line2D.Double(0, Math.min(BAND, h), w, Math.min(BAND, h)), false);
            return lane;
        }

        void paintLabel(Graphics2D g) {
            setVerticalAlignment(SwingConstants.TOP);
            super.paintLabel(g);
        }
    };

    public JGraphSwimlaneView(Object cell) {
        super(cell);
    }

    public CellViewRenderer getRenderer() {
        return renderer;
    }
}
