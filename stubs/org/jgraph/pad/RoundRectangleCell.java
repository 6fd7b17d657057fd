/*
 * Stand-in, written for this project, for the rounded rectangle cell type of the JGraph pad package, which
 * jgraph:jgraph:5.13.0.0 does not hold. CellVertex creates it by shape code and Graph's cell view
 * factory maps it to the matching view in org.jgraph.cellview.
 */
package org.jgraph.pad;

import org.jgraph.graph.DefaultGraphCell;

public class RoundRectangleCell extends DefaultGraphCell {

    public RoundRectangleCell(Object userObject) {
        super(userObject);
    }
}
