/*
 * Stand-in, written for this project, for the orthogonal edge router of the JGraph layout
 * package, which jgraph:jgraph:5.13.0.0 does not hold. Graph.changeLayout runs it as layout 8: it
 * routes each edge from its source cell's centre to its target cell's centre with one right-angle
 * bend and leaves every vertex where it is.
 */
package com.jgraph.layout.orthogonal;

import com.jgraph.layout.JGraphFacade;
import com.jgraph.layout.JGraphLayout;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.TreeNode;

import org.jgraph.graph.Edge;

public class OrthogonalLinkRouter implements JGraphLayout {

    public void run(JGraphFacade facade) {
        for (Object edge : facade.getEdges()) {
            Rectangle2D s = bounds(facade, ((Edge) edge).getSource());
            Rectangle2D t = bounds(facade, ((Edge) edge).getTarget());
            if (s == null || t == null)
                continue;
            Point2D start = new Point2D.Double(s.getCenterX(), s.getCenterY());
            Point2D end = new Point2D.Double(t.getCenterX(), t.getCenterY());
            // Leave horizontally, then turn towards the target; where that corner falls inside
            // the source cell, leave vertically instead.
            Point2D bend = new Point2D.Double(end.getX(), start.getY());
            if (s.contains(bend))
                bend = new Point2D.Double(start.getX(), end.getY());
            List<Point2D> points = new ArrayList<Point2D>();
            points.add(start);
            if (!s.contains(bend) && !t.contains(bend))
                points.add(bend);
            points.add(end);
            facade.setPoints(edge, points);
        }
    }

    /** Bounds of the vertex that holds the given port, or null for a loose end. */
    static Rectangle2D bounds(JGraphFacade facade, Object port) {
        if (!(port instanceof TreeNode) || ((TreeNode) port).getParent() == null)
            return null;
        return facade.getBounds(((TreeNode) port).getParent());
    }
}
