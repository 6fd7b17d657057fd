/*
 * Opens the real window on the sample data with employees chosen, clicks menu items by their text
 * and checks the effect on the cells. All tests share one Main, so changes made by one test's
 * clicks stay in place for the ones that run after it.
 */
package JGraph;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Color;
import java.util.Map;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.jgraph.graph.GraphConstants;
import org.jgraph.pad.EllipseCell;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MainTest {
	static Main main;

	@BeforeAll
	static void start() throws Exception {
		main = new Main(Sample.load());
		// Choosing a table fires labels(), which fills the Label menu with the employees columns.
		main.tableChoice.setSelectedItem("employees");
	}

	static void click(String menu, String item) {
		for (int m = 0; m < main.frame.getJMenuBar().getMenuCount(); m++) {
			JMenu bar = main.frame.getJMenuBar().getMenu(m);
			// getMenu returns null for the table combo box in the bar, since it is not a JMenu, so
			// that slot is skipped.
			if (bar != null && bar.getText().equals(menu))
				for (int i = 0; i < bar.getItemCount(); i++)
					if (bar.getItem(i).getText().equals(item))
						((JMenuItem) bar.getItem(i)).doClick();
		}
	}

	static Map employee() {
		// Cell 3 is the first employees row.
		return main.graph.getCells()[3].getAttributes();
	}

	@Test
	void layoutAndSeriesPlaceRows() {
		click("Series", "2");
		// After series 2 is chosen, layout 0 runs again and puts the employees row at y 80.
		assertEquals(80, GraphConstants.getBounds(employee()).getY());
		assertEquals(80, GraphConstants.getBounds(employee()).getWidth());
		click("Layout", "8 Orthogonal edges");
		assertNotEquals(null, GraphConstants.getPoints(main.graph.edgesOfGraph.get(0).getAttributes()));
	}

	@Test
	void colourAndFontChangeTheChosenTable() {
		click("Colour", "Κόκκινο");
		click("Font", "Μπλε");
		assertEquals(Color.red, GraphConstants.getGradientColor(employee()));
		assertEquals(Color.blue, GraphConstants.getForeground(employee()));
		// Cell 0 belongs to departments, so it keeps its own colour.
		assertNotEquals(Color.red, GraphConstants.getGradientColor(main.graph.getCells()[0].getAttributes()));
	}

	@Test
	void shapeShowAndLabelRebuildCells() {
		click("Shape", "Έλλειψη");
		assertEquals(EllipseCell.class, main.graph.getCells()[3].getClass());
		click("Show", "Hide");
		// A hidden row gets no cell, and its slot in the cell array stays null.
		assertNull(main.graph.getCells()[3]);
		click("Show", "Show");
		click("Label", "name");
		// Choosing the name column turns that column's value into the cell's label.
		assertEquals("Eleni", main.graph.getCells()[3].getUserObject());
	}

	@Test
	void fitToScreenScalesTheGraph() {
		click("View", "Fit to screen");
		assertEquals(main.graph.fitToScreen(), main.graph.getGraph().getScale());
		assertNotEquals(1.0, main.graph.getGraph().getScale());
	}
}
