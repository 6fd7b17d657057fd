/*
 * Stand-in, written for this project, for the text cell type of the JGraph pad package, which
 * jgraph:jgraph:5.13.0.0 does not hold. Graph's cell view factory gives a multi-lined one the
 * JGraphMultilineView and any other the default vertex view.
 */
package org.jgraph.pad;

import org.jgraph.graph.DefaultGraphCell;

public class TextCell extends DefaultGraphCell {

    boolean multiLined;

    public TextCell(Object userObject, boolean multiLined) {
        super(userObject);
        this.multiLined = multiLined;
    }

    public boolean isMultiLined() {
        return multiLined;
    }
}
