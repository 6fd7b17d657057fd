/*
 * Checks that DB reads the sample database as the graph needs it: table names in name order, each
 * table's columns with type names, and its primary, imported and exported keys. It then checks
 * what getGeneralObjects adds: each table's condition, the range of its rows in the row vector,
 * and the links between rows across foreign keys. The second test adds a table inside a
 * transaction to see how links shift when rows move.
 */
package JGraph;

import static org.junit.jupiter.api.Assertions.assertEquals;

import database.DB;
import database.DBStructure;
import database.GeneralObject;
import database.Table;

import java.sql.Connection;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;

class DBTest {
	@Test
	void readsStructureAndLinksRows() throws Exception {
		DB db = new DB(Sample.load());
		DBStructure structure = db.getDBStrucure();
		Vector<Table> tables = db.getTablees(structure);
		assertEquals("departments employees notes offices projects",
				String.join(" ", tables.stream().map(Table::getTableName).toList()));
		// Index 4 is projects because tables come back in name order, as the assertion above
		// shows.
		Table projects = tables.get(4);
		assertEquals("id int4, title varchar, dept_id int4, lead_id int4", String.join(", ",
				projects.getColumns().stream().map(c -> c.getName() + " " + c.getType()).toList()));
		assertEquals(1, projects.getprimaryKeys().size());
		assertEquals(List.of("departments", "employees"),
				projects.getimportedKeys().stream().map(k -> k.getPkTableName()).sorted().toList());
		assertEquals(List.of("employees", "offices", "projects"), tables.get(0).getExportedKeys()
				.stream().map(k -> k.getFkTableName() + "").toList());
		// notes, at index 2, has neither a primary key nor an imported key.
		assertEquals(0, tables.get(2).getprimaryKeys().size() + tables.get(2).getimportedKeys().size());

		Vector<GeneralObject> rows = db.getGeneralObjects(structure);
		// empty offices 1, no keys 2, exported only 3, imported only 4, both 5
		assertEquals(List.of(3, 5, 2, 1, 4), tables.stream().map(Table::getCondition).toList());
		// Each finish equals the next start, so a range covers start up to one before finish.
		// offices, at index 3, is left out because it has no rows.
		assertEquals(List.of(0, 3, 3, 8, 8, 10, 10, 14), List.of(tables.get(0).getGoStartPosition(),
				tables.get(0).getGoFinPosition(), tables.get(1).getGoStartPosition(), tables.get(1).getGoFinPosition(),
				tables.get(2).getGoStartPosition(), tables.get(2).getGoFinPosition(),
				tables.get(4).getGoStartPosition(), tables.get(4).getGoFinPosition()));
		assertEquals(14, rows.size());
		assertEquals("1 Sales", rows.get(0).getPkValue() + " " + rows.get(0).getValue(1));
		// Row 8 is the first notes row; notes has no primary key, so it has no key value.
		assertEquals(null, rows.get(8).getPkValue());
		// Sales has employees 10 and 11 (rows 3, 4) and project 100 (row 10); Eleni leads 100.
		assertEquals(List.of(3, 4, 10), rows.get(0).getSx());
		assertEquals(List.of(10), rows.get(3).getSx());
		// getSx lists the rows that reference a row and getSx2 the rows it references: project 100
		// points to Sales at row 0 and its lead at row 3.
		assertEquals(List.of(0, 3), rows.get(10).getSx2());
	}

	@Test
	void keepsLinksToTheFirstRow() throws Exception {
		Connection conn = Sample.load();
		// With auto-commit off, the rollback in finally removes the added table and its rows, so
		// later tests see the plain sample.
		conn.setAutoCommit(false);
		try {
			// assignments sorts first, so its rows are 0 and 1 and Sales moves to row 2
			conn.createStatement().execute("CREATE TABLE assignments (id integer PRIMARY KEY, "
					+ "dept_id integer REFERENCES departments (id)); INSERT INTO assignments VALUES (1, 1), (2, 1)");
			DB db = new DB(conn);
			DBStructure structure = db.getDBStrucure();
			db.getTablees(structure);
			Vector<GeneralObject> rows = db.getGeneralObjects(structure);
			assertEquals("Sales", rows.get(2).getValue(1));
			// Sales links first to the two assignments rows and then to its employees, whose rows
			// 3 and 4 have moved up by two to 5 and 6.
			assertEquals(List.of(0, 1, 5, 6), rows.get(2).getSx().subList(0, 4));
		} finally {
			conn.rollback();
		}
	}
}
