/*
 * Stand-in, written for this project, for the swimlane cell type of the JGraph pad package, which
 * jgraph:jgraph:5.13.0.0 does not hold. CellVertex creates it by shape code and Graph's cell view
 * factory maps it to the matching view in org.jgraph.cellview.
 */
package org.jgraph.pad;

import org.jgraph.graph.DefaultGraphCell;

public class SwimlaneCell extends DefaultGraphCell {

    public SwimlaneCell(Object userObject) {
        super(userObject);
    }
}
