/*
 * The graph component that Graph.objectGraph builds on its model: a JGraph, on which Graph calls
 * the JGraph methods it needs.
 */
package org.jgraph;

import org.jgraph.graph.GraphModel;

public class JGraph_2 extends JGraph {

    public JGraph_2(GraphModel model) {
        super(model);
    }
}
