/*
 * The start: reads the connection settings, builds the graph of the database's rows through DB
 * and Graph, and shows it in a window whose menus call Graph's jobs on the table chosen in the
 * menu bar. Settings come from the command line (url user password) or, for what it leaves out,
 * from dbgraph.properties in the working directory (keys url, user, password).
 */
package JGraph;

import database.Column;
import database.DB;
import database.DBStructure;
import database.Table;

import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class Main {
	static final String[] LAYOUTS = {"Rows by series", "Table groups", "Hierarchical", "Fast organic",
		"Organic", "Tree", "Circle", "Spring", "Orthogonal edges", "Self-organizing", "Compound"};
	static final String[] COLOURS = {"Ανοιχτό Γκρι", "Άσπρο", "Βαθύ Πορφυρό", "Γκρι", "Κίτρινο",
		"Κόκκινο", "Μαύρο", "Μπλε", "Πορτοκαλί", "Πράσινο", "Ροζ", "Σκούρο Γκρι"};
	static final String[] SHAPES = {"Ορθογώνιο Παρα/γραμμο", "Έλλειψη", "Διαμάντη",
		"Στρογγυλό Ορθογώνιο", "Κύκλος"};

	Graph graph = new Graph();
	Vector<Table> tables;
	JFrame frame = new JFrame("Database graph");
	JScrollPane scroll = new JScrollPane();
	JComboBox<String> tableChoice = new JComboBox<String>();
	JMenu labelMenu = new JMenu("Label");

	public Main(Connection conn) {
		DB db = new DB(conn);
		DBStructure dbStructure = db.getDBStrucure();
		tables = db.getTablees(dbStructure);
		graph.addTables(tables);
		graph.objectGraph(db.getGeneralObjects(dbStructure));
		scroll.setViewportView(graph.getGraph());

		JMenuBar bar = new JMenuBar();
		JMenu menu = bar.add(new JMenu("Layout"));
		for (int i = 0; i < LAYOUTS.length; i++) {
			int layout = i;
			item(menu, i + " " + LAYOUTS[i], () -> apply(graph.changeLayout(layout)));
		}
		menu = bar.add(new JMenu("Colour"));
		for (String colour : COLOURS)
			item(menu, colour, () -> apply(graph.changeColor(table(), colour)));
		menu = bar.add(new JMenu("Font"));
		for (String colour : COLOURS)
			item(menu, colour, () -> apply(graph.changeFont(table(), colour)));
		menu = bar.add(new JMenu("Shape"));
		for (String shape : SHAPES)
			item(menu, shape, () -> rebuild(() -> graph.alloSxhma(graph.GetgObjects(), table(), shape)));
		menu = bar.add(new JMenu("Show"));
		item(menu, "Show", () -> rebuild(() -> graph.VisibleCells(graph.GetgObjects(), table(), "true")));
		item(menu, "Hide", () -> rebuild(() -> graph.VisibleCells(graph.GetgObjects(), table(), "false")));
		bar.add(labelMenu);
		// Series numbers pick a row in layout 0, which is run again to show the change.
		menu = bar.add(new JMenu("Series"));
		for (int i = 1; i <= tables.size(); i++) {
			int seira = i;
			item(menu, "" + i, () -> {
				graph.changeSeira(table(), seira);
				apply(graph.changeLayout(0));
			});
		}
		menu = bar.add(new JMenu("View"));
		item(menu, "Fit to screen", () -> graph.getGraph().setScale(graph.fitToScreen()));
		for (Table table : tables)
			tableChoice.addItem(table.getTableName());
		tableChoice.addActionListener(e -> labels());
		bar.add(tableChoice);
		labels();

		frame.setJMenuBar(bar);
		frame.add(scroll);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(1000, 700);
		frame.setVisible(true);
	}

	String table() {
		return (String) tableChoice.getSelectedItem();
	}

	static void item(JMenu menu, String label, Runnable job) {
		menu.add(new JMenuItem(label)).addActionListener(e -> job.run());
	}

	void apply(Map map) {
		graph.getGraph().getGraphLayoutCache().edit(map);
	}

	/** Runs a job that changes the rows, then builds the cells again so that the change shows. */
	void rebuild(Runnable job) {
		job.run();
		graph.objectGraph(graph.GetgObjects());
		scroll.setViewportView(graph.getGraph());
	}

	/** Fills the Label menu with the chosen table's columns. */
	void labels() {
		labelMenu.removeAll();
		for (Table table : tables)
			if (table.getTableName().equals(table()))
				for (Column column : table.getColumns())
					item(labelMenu, column.getName(), () -> apply(graph.editCells(table(), column.getName())));
	}

	static Properties settings(String[] args) throws IOException {
		Properties settings = new Properties();
		settings.setProperty("url", "jdbc:postgresql://localhost/dbgraph");
		settings.setProperty("user", "dbgraph");
		settings.setProperty("password", "dbgraph");
		if (new java.io.File("dbgraph.properties").exists())
			try (FileReader reader = new FileReader("dbgraph.properties")) {
				settings.load(reader);
			}
		String[] keys = {"url", "user", "password"};
		for (int i = 0; i < args.length && i < keys.length; i++)
			settings.setProperty(keys[i], args[i]);
		return settings;
	}

	public static void main(String[] args) {
		try {
			Properties settings = settings(args);
			Connection conn = DriverManager.getConnection(settings.getProperty("url"),
					settings.getProperty("user"), settings.getProperty("password"));
			SwingUtilities.invokeLater(() -> new Main(conn));
		} catch (IOException | SQLException ex) {
			JOptionPane.showMessageDialog(null, ex.getMessage(), "Cannot connect to the database",
					JOptionPane.ERROR_MESSAGE);
			System.exit(1);
		}
	}
}
