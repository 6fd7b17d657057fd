/*
 * Builds a Graph from the sample database in the same order Main uses, then checks three things.
 * Shape changes must give each employees cell the expected view class and width. Layout 8 must
 * keep the vertices' places relative to one another while giving edges right-angle bends. Layout 1
 * must run even when tables have no drawn cells.
 */
package JGraph;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import database.DB;
import database.DBStructure;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.List;
import java.util.Map;

import org.jgraph.graph.CellView;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.GraphConstants;
import org.junit.jupiter.api.Test;

class GraphTest {
	/**
	 * addTables must run before objectGraph, as in Main's constructor.
	 */
	static Graph build() throws Exception {
		DB db = new DB(Sample.load());
		DBStructure structure = db.getDBStrucure();
		Graph graph = new Graph();
		graph.addTables(db.getTablees(structure));
		graph.objectGraph(db.getGeneralObjects(structure));
		return graph;
	}

	@Test
	void eachShapeGetsItsCellAndView() throws Exception {
		Graph graph = build();
		String[] shapes = {"Ορθογώνιο Παρα/γραμμο", "Έλλειψη", "Διαμάντη", "Στρογγυλό Ορθογώνιο", "Κύκλος"};
		String[] views = {"VertexView", "JGraphEllipseView", "JGraphDiamondView", "JGraphRoundRectView", "JGraphEllipseView"};
		for (int s = 0; s < shapes.length; s++) {
			graph.alloSxhma(graph.GetgObjects(), "employees", shapes[s]);
			// alloSxhma changes only the rows, so objectGraph builds the cells again, as
			// Main.rebuild does.
			graph.objectGraph(graph.GetgObjects());
			// Cell 3 is the first employees row, since employees' range starts at row 3.
			DefaultGraphCell cell = graph.getCells()[3];
			CellView view = graph.getGraph().getGraphLayoutCache().getMapping(cell, false);
			assertEquals(views[s], view.getClass().getSimpleName());
			// Every shape is 60 wide except the circle, which is 35.
			assertEquals(s == 4 ? 35 : 60, (int) view.getBounds().getWidth());
			// Cell 0 belongs to departments, whose shape is left unchanged, so it stays a plain
			// cell.
			assertEquals("DefaultGraphCell", graph.getCells()[0].getClass().getSimpleName());
		}
	}

	@Test
	void orthogonalLayoutBendsEdgesAndKeepsVertices() throws Exception {
		Graph graph = build();
		DefaultGraphCell[] cells = graph.getCells();
		Rectangle2D a0 = GraphConstants.getBounds(cells[0].getAttributes());
		Rectangle2D b0 = GraphConstants.getBounds(cells[13].getAttributes());
		// Cells 0 and 13 are the first and last rows, so comparing their offsets covers the whole
		// graph.
		Map nested = graph.changeLayout(8);
		// the nested map moves the graph to the origin; the cells keep their places to each other
		Rectangle2D a1 = GraphConstants.getBounds((Map) nested.get(cells[0]));
		Rectangle2D b1 = GraphConstants.getBounds((Map) nested.get(cells[13]));
		assertEquals(b0.getX() - a0.getX(), b1.getX() - a1.getX());
		assertEquals(b0.getY() - a0.getY(), b1.getY() - a1.getY());
		int bent = 0;
		for (Object edge : graph.edgesOfGraph) {
			List points = GraphConstants.getPoints((Map) nested.get(edge));
			Point2D a = (Point2D) points.get(0), b = (Point2D) points.get(1);
			if (points.size() == 3) {
				bent++;
				Point2D c = (Point2D) points.get(2);
				// A zero dot product between the segments a-b and b-c means the bend is a right
				// angle. Edges with two points are straight because their corner fell inside a
				// cell.
				assertEquals(0, (a.getX() - b.getX()) * (b.getX() - c.getX()) + (a.getY() - b.getY()) * (b.getY() - c.getY()), 1e-9);
			}
		}
		// At least one edge must actually be bent.
		assertNotEquals(0, bent);
	}

	@Test
	void ringLayoutPlacesTablesWithoutShownRows() throws Exception {
		Graph graph = build();
		// notes' rows are not drawn, so its range holds no cell
		Map nested = graph.changeLayout(1);
		// Under layout 1, the first departments cell is 30 wide.
		assertEquals(30, (int) GraphConstants.getBounds((Map) nested.get(graph.getCells()[0])).getWidth());
		// Once every table is hidden, no table has a drawn row; the layout call below must finish
		// without throwing.
		for (String table : List.of("departments", "employees", "notes", "offices", "projects"))
			graph.VisibleCells(graph.GetgObjects(), table, "false");
		graph.objectGraph(graph.GetgObjects());
		graph.changeLayout(1);
	}
}
