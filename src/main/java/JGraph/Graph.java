/*
 * Turns a vector of GeneralObject rows into a JGraph diagram. objectGraph builds the model and
 * view, numbers runs of same-named rows into groups, and makes one vertex cell per visible, used
 * row plus one label cell per visible group. It then links the cells with edges taken from each
 * row's index lists. cellsOfGraph and vertex2 stay parallel to gObjects, and the edge indices kept
 * in vertex2 point into edgesOfGraph, so objectGraph must run before the other methods. The
 * styling, value and layout methods return nested maps keyed by cell for the caller to apply, and
 * mouse listeners show a per-row popup and highlight a clicked row's edges.
 */
package JGraph;

import com.jgraph.layout.JGraphCompoundLayout;
import com.jgraph.layout.JGraphFacade;
import com.jgraph.layout.JGraphLayout;
import com.jgraph.layout.graph.JGraphSimpleLayout;
import com.jgraph.layout.graph.JGraphSpringLayout;
import com.jgraph.layout.hierarchical.JGraphHierarchicalLayout;
import com.jgraph.layout.organic.JGraphFastOrganicLayout;
import com.jgraph.layout.organic.JGraphOrganicLayout;
import com.jgraph.layout.organic.JGraphSelfOrganizingOrganicLayout;
import com.jgraph.layout.orthogonal.OrthogonalLinkRouter;
import com.jgraph.layout.tree.JGraphTreeLayout;

import database.GeneralObject;
import database.Table;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JViewport;

import org.jgraph.JGraph;
import org.jgraph.cellview.JGraphDiamondView;
import org.jgraph.cellview.JGraphEllipseView;
import org.jgraph.cellview.JGraphMultilineView;
import org.jgraph.cellview.JGraphRoundRectView;
import org.jgraph.cellview.JGraphSwimlaneView;
import org.jgraph.graph.DefaultCellViewFactory;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultGraphModel;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.GraphModel;
import org.jgraph.graph.VertexView;
import org.jgraph.pad.DiamondCell;
import org.jgraph.pad.EllipseCell;
import org.jgraph.pad.RoundRectangleCell;
import org.jgraph.pad.SwimlaneCell;
import org.jgraph.pad.TextCell;

public class Graph {
	/**
	 * Picks a vertex view class by cell type; it is kept in a field so that getCellViewFactory can
	 * hand out the same factory.
	 */
	DefaultCellViewFactory cellViewFactory;     
	Vector<GeneralObject> gObjects ;       // this is a superset with all the necessary information
	/**
	 * Set by setGraphLayout; changeLayout uses its own argument instead of this field.
	 */
	int layoutPointer = 1;                 // the selected layout
	public JPopupMenu Pmenu ;              // pop up window menu 
	JMenuItem menuItem ;
	JMenuItem menuItem1 ;
	Vector<CellVertex> vertex = new Vector<CellVertex>();  //vector of CellVertex objects
	JGraph graph ;                   // main object for view
	/**
	 * Indexed like gObjects; an entry is null when its row is hidden or not used, so entries must
	 * be tested for null before use.
	 */
	DefaultGraphCell[] cellsOfGraph ; //vector with cell(vertex) for every table in DB.
	String [] names;
	Vector<DefaultEdge> edgesOfGraph = new Vector<DefaultEdge>();  //vector with the edges of the graph
	GraphModel model;                 // model 
	/**
	 * Parallel to cellsOfGraph and non-null exactly where it is; each entry records the positions
	 * in edgesOfGraph of the edges touching that row.
	 */
	CellVertex[]  vertex2 ;          // CellVertex for evry table in DB
	/**
	 * Group count from createSeira; it sizes the group-cell array in createCells.
	 */
	int numOfTables;                 // number of table groups in gObjects
	/**
	 * Indexed by group number minus one; an entry is null when the row that opens the group is
	 * hidden.
	 */
	DefaultGraphCell [] newCellsTables;  //cell that will become when we view the tables
	Vector<DefaultEdge> edges2 = new  Vector<DefaultEdge>();  // vector with the necessary edges
	Vector <Table> tables;       // all the information for evry table in DB
	
	public Vector<GeneralObject> GetgObjects () {
		return gObjects ;
	}
	
	public void addTables(Vector <Table> table) {
		tables = table;
	}
	
	public Vector <Table> getTables() {
		return tables;
	}

	/**
	 * Stores the rows, then runs the build steps in a fixed order, because each step reads state
	 * that the one before it writes.
	 */
	public void objectGraph(Vector<GeneralObject> gO) {
		gObjects = gO ;
		
		// Construct Model and Graph          
		model = new DefaultGraphModel();
		
		/*************************************************************************************
		// code to create new cell 
		// use a factory to associate custom renderers with cells
		// It is declared as global cause some part of the program we want the classes DiamondCell ... 
		*************************************************************************************/
		graph = new JGraph(model);
		
		// A TextCell that is not multi-lined, and any other cell type, falls through to the
		// default vertex view, because the last branch's inner if has no else.
		cellViewFactory = new DefaultCellViewFactory() {
			public VertexView createVertexView(Object v) {
				if (v instanceof EllipseCell) //an elipse
					return new JGraphEllipseView(v);
				else if (v instanceof DiamondCell) //an diamond object
					return new JGraphDiamondView(v);
				else if (v instanceof RoundRectangleCell) //an rectangle object with round corner
					return new JGraphRoundRectView(v);
				else if (v instanceof SwimlaneCell) //lanes
					return new JGraphSwimlaneView(v);
				else if (v instanceof TextCell) //an rectangle object
					if (((TextCell)v).isMultiLined())
						return new JGraphMultilineView(v);
				return super.createVertexView(v);
			}
		};
		
		// the cell factory assign to our graph
		graph.getGraphLayoutCache().setFactory(cellViewFactory);
		// allow cells to be cloned
		graph.setCloneable(true);
		// commit cell edits instead of cancelling them
		graph.setInvokesStopCellEditing(true);
		// Jump to default port on connect
		graph.setJumpToDefaultPort(true);

		// Must come before createCells, which sizes its group-cell array from the numOfTables set
		// here; it also needs at least one row, since it reads element 0.
		createSeira() ; // number the table groups  
		
		// Also fills vertex2 and newCellsTables, which createEdges and changeLayout rely on.
		cellsOfGraph = createCells(gObjects); // assign cells to graph

		// Insert the cells via the cache, so they get selected
		editCells_new () ;
		// Hidden or unused rows have a null cell and are skipped; group label cells are not
		// inserted here, only by layout 1 in changeLayout.
		for (int i = 0; i < cellsOfGraph.length; i++) 
			if (cellsOfGraph[i] != null) {
				graph.getGraphLayoutCache().insert(cellsOfGraph[i]);
			}
		// add edges and connect them with  cells
		edgesOfGraph =  createEdges(gObjects , cellsOfGraph); 
		// Edges go in after the cells whose first children they join.
		for (int i = 0; i < edgesOfGraph.size(); i++) {
			graph.getGraphLayoutCache().insert(edgesOfGraph.get(i));
		}

		
		//Listener if the user opens the popup menu over a cell
		graph.addMouseListener(new MouseAdapter() { 
			public void mouseReleased(MouseEvent e) {  
				// The popup opens only when the release lands on a cell and the platform treats
				// the event as the popup gesture; popUpMenu rebuilds Pmenu just before it is
				// shown.
				if ((graph.getSelectionCellAt(e.getPoint()) != null) && (e.isPopupTrigger())) {
					popUpMenu(graph.getPortViewAt(e.getX(), e.getY()), graph) ; 
					Pmenu.show(e.getComponent(), e.getX(), e.getY()); //virtual right-click menu
				}
			}
		});
		
		//listener if the user clicks once on a cell
		graph.addMouseListener(new MouseAdapter() { 
			public void mouseClicked(MouseEvent e) { 
				if (e.getClickCount() == 1) {     // checks if the user clicks once  
					// A single click on a cell that is not a popup gesture recolours that row's
					// edges, and the returned map is passed to the layout cache's edit.
					if ((graph.getSelectionCellAt(e.getPoint()) != null) && (!e.isPopupTrigger())) 
						graph.getGraphLayoutCache().edit(changeLineColor(graph.getPortViewAt(e.getX(), e.getY()) ,graph ));
				}
			}
		});
	}
	
	// returns the cell view factory 
	public DefaultCellViewFactory getCellViewFactory() {
		return cellViewFactory;
	}

	public void setGraphLayout (int layout) {
		layoutPointer = layout;
	}

	public JGraph getGraph() {
		return graph;
	}

	/**Creates a pop-up menu showing the properties of the table connected to the Edge of the cell,
		in which it was pressed with the mouse
		param port the port view that was clicked
		param graph the graph that holds the cells
		*/	
	public void popUpMenu(Object port , JGraph graph)  {
		// Matches the clicked port against each cell's default port by identity. For the matching
		// row it adds a bracketed name header before the first column, then one "column----value"
		// item per Data entry. A row with no data gives an empty menu.
		Pmenu = new JPopupMenu() ;
		
		for (int i = 0; i< gObjects.size(); i++) 
			if ((port == graph.getDefaultPortForCell(cellsOfGraph[i] )) & (cellsOfGraph[i] != null) ) 
				for (int j = 0; j < gObjects.get(i).getDataSize(); j++) {
					if (j == 0) {
						menuItem1 = new JMenuItem("         [" + gObjects.get(i).getName() + "]");
						Pmenu.add(menuItem1);
					}
					menuItem = new JMenuItem(gObjects.get(i).getDatas().get(j).getColumnName() + "----" + gObjects.get(i).getValue(j));
					Pmenu.add(menuItem);
		}
	}
	
	/**	change the line color and width of edges 
		param port the port view that was clicked
		param graph the graph that holds the cells
	*/	
	public Map changeLineColor(Object port ,  JGraph graph) {
		// Edge styles are changed in place on each edge's attribute map; the returned map only
		// pairs each non-null cell with one shared empty map.
		Map newNested = new Hashtable  () ;
		Map attributeMap = new Hashtable  () ;

		// Every edge is first reset to thin light gray, so only the clicked row's edges end up
		// highlighted and the previous click's highlight is undone.
		for (int i = 0 ; i < edgesOfGraph.size() ;i++) {
			GraphConstants.setLineColor(edgesOfGraph.get(i).getAttributes(), Color.LIGHT_GRAY); 
			GraphConstants.setLineWidth(edgesOfGraph.get(i).getAttributes(), 0.1f); 
		}
		
		for (int i = 0; i< gObjects.size(); i++) {
			if (cellsOfGraph[i] != null) {
				if (port == graph.getDefaultPortForCell(cellsOfGraph[i] ))
					for (int j = 0; j < vertex2[i].getEdgenum()  ; j++) {
						GraphConstants.setLineColor(edgesOfGraph.get(vertex2[i].getEdge(j)).getAttributes(), Color.yellow);
						GraphConstants.setLineWidth(edgesOfGraph.get(vertex2[i].getEdge(j)).getAttributes(), 2f); 
					}
				newNested.put ( cellsOfGraph[i] , attributeMap  );
			}
		}	
		return newNested;
	}
	
	// returns the cells
	public DefaultGraphCell[] getCells () {
		return cellsOfGraph;
	}
	
	/*                number the consecutive table groups                   */
	public void createSeira () {

		// Runs of adjacent rows with the same name share a number, and a name that reappears later
		// starts a new one. Names A, A, B, A give 1, 1, 2, 3 and numOfTables 3. An empty vector
		// throws at this get(0).
		String testTableName = gObjects.get(0).getName();
		int seira =1 ;  // increases each time the table name changes
		for (int i = 0; i < gObjects.size(); i++) {
			if (!(gObjects.get(i).getName().equals(testTableName))) {
				seira ++ ;
			}
			gObjects.get(i).setSeira(seira );
			testTableName = gObjects.get(i).getName();
		}
		numOfTables = seira ;
	}
	
	// set the seira of every object of the given table
	public void changeSeira (String table , int seiraEpilgh) {
		// Sets the number on every row with that name wherever it sits, unlike createSeira, which
		// numbers by adjacency; numOfTables is left unchanged.
		for (int i = 0 ; i < gObjects.size(); i++) {
			if (gObjects.get(i).getName().equals(table))
				gObjects.get(i).setSeira(seiraEpilgh);
		}		
	}
	
	// Create the cells. 
	 public DefaultGraphCell[] createCells( Vector <GeneralObject> gO) {
		// because we take a multiset of GeneralObject in RECTANGLE as cell 
		// the size of cells must be the same as of gObject
		DefaultGraphCell[] newCells = new DefaultGraphCell[gObjects.size()];
		// One slot per group from createSeira; z below follows the same adjacency rule, so it
		// stays within 0 to numOfTables - 1.
		DefaultGraphCell[] newCellsTablestmp = new DefaultGraphCell[numOfTables];
		String testTableName = gObjects.get(0).getName();
		
		//  An auxiliary table we need a name to "represents" the tables that have been placed
		
		// x .y .z the shifts for the vertex 
		if ( gObjects.get(0).getVisible()) 
			newCellsTablestmp[0] =  new CellVertex(gObjects.get(0),0,0,60,22,Color.black ,false ,gObjects.size()).getCell() ;
		
		int x =0 ;
		int y =0 ;
		int z = 0 ;
		// The array sizes and the first label cell above came from the field before this
		// assignment; objectGraph passes the field itself, so both are the same vector there.
		gObjects=gO;
		vertex2 = new CellVertex[gObjects.size()];
		
		// create the cells actualy 
		// test again if they are visible
		for (int i = 0; i < gObjects.size(); i++) {
			// A name change opens the next group: z advances, and a visible group moves the
			// following rows down by 31.
			if (!(gObjects.get(i).getName().equals(testTableName))) { // needed to show the name of tables (rectengles)
				z++;
				if ( gObjects.get(i).getVisible()) {
					newCellsTablestmp[z] =  new CellVertex(gObjects.get(i),0,0,60,22, Color.black , false  ,gObjects.size()+z).getCell() ;
					y = y + 31;
				}
				else newCellsTablestmp[z] = null ;
			}
			// x grows by 61 for every placed cell and is never reset, so cells run left to right
			// across all groups while y steps once per group. Rows A, A, B, all visible and used,
			// land at (61,0), (122,0) and (183,31).
			if ( gObjects.get(i).getVisible() && gObjects.get(i).getUsed()) {
				x = x + 61 ;
				// Two separate CellVertex objects are built here: this one is kept to collect edge
				// indices, and the next one supplies the cell that is actually inserted.
				vertex2 [i] = new  CellVertex(gObjects.get(i),x,y,60,22 , Color.black , false , i); // for Edges and prints
				newCells[i] =  new  CellVertex(gObjects.get(i),x,y,60,22 , Color.black , false , i).getCell(); // for Graph (final)
			}
			testTableName = gObjects.get(i).getName();
		}
		newCellsTables = newCellsTablestmp;
		return newCells;
	}

	// get the cell which represents a table in View
	public DefaultGraphCell[] getTablesCell() {
		return newCellsTables ;
	}

	 
	//  Creates the edges in the proper way. For the many to many with a middle
	//  table we check if there is the middle table and if there is then create one
	//  edge that joins the two outer cells.
	 
	public Vector<DefaultEdge>  createEdges(Vector<GeneralObject> gO
		, DefaultGraphCell[] cell) {
		
		Vector<DefaultEdge> edges = new  Vector<DefaultEdge>();
		
		// move along between our GeneralObject
		for (int i = 0; i < cell.length; i++) {
			// Only rows with a cell can be sources; vertex2[i] is non-null here because
			// createCells sets it under the same condition.
			if (cell[i] != null) {
				// Each getSx entry is an index into gO; the check below skips negative entries,
				// which mean no link.
				for (int j = 0; j <gO.get(i).getSx().size(); j++) {
					
					// is there an edge 
					if (gO.get(i).getSx().get(j) >= 0) {
						
						// direct connection if the target has a cell, otherwise go through the middle table
						if (cell[gO.get(i).getSx().get(j)] != null) {
							// Direct case: the target row has its own cell, so the edge joins the
							// first child of both cells.
							DefaultEdge edge = new DefaultEdge();
							edge.setSource(cell[i].getChildAt(0));
							edge.setTarget(cell[gO.get(i).getSx().get(j)].getChildAt(0));
							edges.add(edge);

							// The edge's position in the returned vector, which becomes
							// edgesOfGraph, is recorded on both ends so that changeLineColor can
							// find it.
							vertex2[i].setEdge( edges.size() - 1);
							vertex2[gO.get(i).getSx().get(j)].setEdge( edges.size() - 1);
						}
						else if ((cell[gO.get(gO.get(i).getSx().get(j)).getSx2().get(0)] != null) && 
									(gO.get(gO.get(i).getSx().get(j)).getSx2().get(0) != i)) {

							// Middle-table case: the target row has no cell, so the edge goes to
							// the row given by the first entry of the target's getSx2 list,
							// provided that row has a cell and is not the source. Row 2 pointing
							// to row 5, which has no cell, where row 5's getSx2 starts with 7 and
							// row 7 has a cell, gives an edge from 2 to 7.
							DefaultEdge edge = new DefaultEdge();
							edge.setSource(cell[i].getChildAt(0));
							edge.setTarget(cell[gO.get(gO.get(i).getSx().get(j)).getSx2().get(0)].getChildAt(0));
							edges.add(edge);
							
							vertex2[i].setEdge( edges.size() - 1);
							vertex2[gO.get(gO.get(i).getSx().get(j)).getSx2().get(0)].setEdge(edges.size() - 1);
						}
					}	
				}
			}
		}
		
		//add the edges at Graph
		for (int i = 0; i < edges2.size(); i++) {
			// Inserts whatever edges2 holds straight into the graph; the edges built above are
			// returned for the caller to insert.
			graph.getGraphLayoutCache().insert(edges2.get(i));
		}
		return edges;
	}
	
	// /change color of a table (rectangle) ,//Change Color
	public Map changeColor(String table, String color) {
		// Only rows with the given name and a cell change. Each of the twelve labels sets one
		// gradient color directly on the cell's attributes, and an unknown label changes nothing.
		// The returned map pairs every non-null cell with its own empty map.
		Map newNested = new Hashtable  () ;
		//goes through every object-cell of the graph
		for (int i= 0; i<gObjects.size(); i++) {
			Map attributeMap = new Hashtable  () ;
			if ((table.equals(gObjects.get(i).getName())) && (cellsOfGraph[i] != null)) {
				if (color.equals("Ανοιχτό Γκρι"))
					GraphConstants.setGradientColor(cellsOfGraph[i].getAttributes(),
								Color.lightGray);
				if (color.equals("Άσπρο"))
					GraphConstants.setGradientColor(cellsOfGraph[i].getAttributes(), 
								Color.white);
				if (color.equals("Βαθύ Πορφυρό"))
					GraphConstants.setGradientColor(cellsOfGraph[i].getAttributes(),
								Color.magenta);
				if (color.equals("Γκρι"))
					GraphConstants.setGradientColor(cellsOfGraph[i].getAttributes(),
								Color.gray);
				if (color.equals("Κίτρινο"))
					GraphConstants.setGradientColor(cellsOfGraph[i].getAttributes(),
								Color.yellow);
				if (color.equals("Κόκκινο"))
					GraphConstants.setGradientColor(cellsOfGraph[i].getAttributes(),
								Color.red);
				if (color.equals("Μαύρο"))
					GraphConstants.setGradientColor(cellsOfGraph[i].getAttributes(),
								Color.black);
				if (color.equals("Μπλε"))
					GraphConstants.setGradientColor(cellsOfGraph[i].getAttributes(),
								Color.blue);
				if (color.equals("Πορτοκαλί"))
					GraphConstants.setGradientColor(cellsOfGraph[i].getAttributes(),
								Color.orange);
				if (color.equals("Πράσινο"))
					GraphConstants.setGradientColor(cellsOfGraph[i].getAttributes(),
								Color.green);
				if (color.equals("Ροζ"))
					GraphConstants.setGradientColor(cellsOfGraph[i].getAttributes(),
								Color.pink);
				if (color.equals("Σκούρο Γκρι"))
					GraphConstants.setGradientColor(cellsOfGraph[i].getAttributes(),
								Color.darkGray);
			}
			if (cellsOfGraph[i] != null) 
				newNested.put ( cellsOfGraph[i] , attributeMap  );
		}
		return newNested;
	}
	
	// change the Font color of a table (rectangle)
	public Map changeFont(String table, String color) {
		// Uses the same matching and label list as changeColor, but sets the foreground color
		// instead of the gradient.
		Map newNested = new Hashtable  () ;
		for (int i= 0; i<gObjects.size(); i++) {
			Map attributeMap = new Hashtable  () ;
			if ((table.equals(gObjects.get(i).getName())) && (cellsOfGraph[i] != null)) {
				if (color.equals("Ανοιχτό Γκρι"))
					GraphConstants.setForeground(cellsOfGraph[i].getAttributes(),Color.lightGray);
				if (color.equals("Άσπρο"))
					GraphConstants.setForeground(cellsOfGraph[i].getAttributes(),Color.white);
				if (color.equals("Βαθύ Πορφυρό"))
					GraphConstants.setForeground(cellsOfGraph[i].getAttributes(),Color.magenta);
				if (color.equals("Γκρι"))
					GraphConstants.setForeground(cellsOfGraph[i].getAttributes(),Color.gray);
				if (color.equals("Κίτρινο"))
					GraphConstants.setForeground(cellsOfGraph[i].getAttributes(),Color.yellow);
				if (color.equals("Κόκκινο"))
					GraphConstants.setForeground(cellsOfGraph[i].getAttributes(),Color.red);
				if (color.equals("Μαύρο"))
					GraphConstants.setForeground(cellsOfGraph[i].getAttributes(),Color.black);
				if (color.equals("Μπλε"))
					GraphConstants.setForeground(cellsOfGraph[i].getAttributes(),Color.blue);
				if (color.equals("Πορτοκαλί"))
					GraphConstants.setForeground(cellsOfGraph[i].getAttributes(),Color.orange);
				if (color.equals("Πράσινο"))
					GraphConstants.setForeground(cellsOfGraph[i].getAttributes(),Color.green);
				if (color.equals("Ροζ"))
					GraphConstants.setForeground(cellsOfGraph[i].getAttributes(),Color.pink);
				if (color.equals("Σκούρο Γκρι"))
					GraphConstants.setForeground(cellsOfGraph[i].getAttributes(),Color.darkGray);
			}
			if (cellsOfGraph[i] != null) 
				newNested.put ( cellsOfGraph[i] , attributeMap  );
		}
		return newNested;
	}
	
		/**                             Table Atributes  */
		
		public Map editCells (String table , String column) {
			// For rows with the given name, puts the value of the Data whose column name matches
			// into that cell's map as its value attribute. If several columns match, the last one
			// wins. Other non-null cells get empty maps.
			Map newNested = new Hashtable  () ;
			for (int i= 0; i<gObjects.size(); i++) {
				Map attributeMap = new Hashtable  () ;
				if (table.equals(gObjects.get(i).getName())) {
				for(int j = 0;j<gObjects.get(i).getDatas().size(); j++)  {
					if (column.equals(gObjects.get(i).getDatas().get(j).getColumnName())) {
						GraphConstants.setValue( attributeMap ,gObjects.get(i).getDatas().get(j).getValue());
					}
				}
			}
			if (cellsOfGraph[i] != null) 
				newNested.put ( cellsOfGraph[i] , attributeMap  );
			}
			return newNested ;
		}
		
		public void editCells_new (  ) {
			Map newNested = new Hashtable  () ;
			for (int i= 0; i<gObjects.size(); i++) {
				Map attributeMap = new Hashtable  () ;
				for(int j = 0;j<gObjects.get(i).getDatas().size(); j++)  {
				}
			if (cellsOfGraph[i] != null) 
				newNested.put ( cellsOfGraph[i] , attributeMap  );
			}
		}
		
		/**                                Layouts      
		@param layoutPointer The preferred layout                                      */
		
	public Map changeLayout(int layoutPointer) {
		// Uses its argument, not the stored layoutPointer field; a value outside 0 to 10 runs no
		// layout and only returns the facade's nested map.
		// Group label cells are removed first so that every case except 1 lays out only row cells;
		// case 1 inserts them again.
		graph.getGraphLayoutCache().remove(getTablesCell());
		JGraphFacade facade = new JGraphFacade(graph);
		  // Sets every edge width to 0 before laying out, which also drops the width 2 that
		  // changeLineColor gives highlighted edges.
		  for (int i = 0 ; i < edgesOfGraph.size() ;i++) {
          		GraphConstants.setLineWidth(edgesOfGraph.get(i).getAttributes(), 0.0f); 
          }
		switch (layoutPointer) {
		case 0:
			 JGraphLayout layout = new MyLayout1(gObjects , cellsOfGraph) ;
			 layout.run(facade);
			break;
		case 1:
				// insert the tables Cells
 				for (int i = 0; i < numOfTables; i++) 
					if (newCellsTables[i] != null) 
						graph.getGraphLayoutCache().insert(newCellsTables[i]);
				 // A fresh facade is built because the one above was made before the label cells
				 // were inserted again.
				 facade = new JGraphFacade(graph);
				layout = new MyLayout2(gObjects , cellsOfGraph , graph ,  getTablesCell() , getTables());  
				layout.run(facade);
			 break;
		case 2:
				layout = new JGraphHierarchicalLayout();
				 layout.run(facade);
			break;
		case 3:	 
				layout = new JGraphFastOrganicLayout();
				layout.run(facade);
				break;
		case 4:	 
				layout = new JGraphOrganicLayout();
				layout.run(facade);
				break;
		case 5:
				layout = new JGraphTreeLayout();
				layout.run(facade);
				break;
		case 6:	 
				layout = new JGraphSimpleLayout(JGraphSimpleLayout.TYPE_CIRCLE);
				 layout.run(facade);
				break;
		case 7:
				layout = new JGraphSpringLayout();
				 layout.run(facade);
				break;
		case 8:
				layout = new OrthogonalLinkRouter();
				layout.run(facade);
				break;
		case 9:
				layout = new JGraphSelfOrganizingOrganicLayout();
				layout.run(facade);
				break;
		case 10:
				layout = new JGraphCompoundLayout();
				layout.run(facade);
				break;
		}

		// keep the cells in order
		facade.setOrdered(true);

		// Create a nested map that contains the changes
		return facade.createNestedMap(true, true);
	}
	
	///////////////////////////////////////////////////////////////
	////      Attributes                                ////////// 
	//////////////////////////////////////////////////////////////
		
	public void alloSxhma(Vector<GeneralObject> gO , String table ,String sxhma) {
		// Replaces the held rows with gO, then sets shape codes 0 to 4 on each row of the table
		// for the five known labels; any other label leaves the shape as it was. Cells that are
		// already built are not touched here.
		gObjects = gO; 
		for (int i = 0 ; i < gObjects.size(); i++) {
			if (table.equals(gObjects.get(i).getName())) {
				if (sxhma.equals("Ορθογώνιο Παρα/γραμμο")) 
					gObjects.get(i).setShape(0);
				else if (sxhma.equals("Έλλειψη")) 
					gObjects.get(i).setShape(1);
				else if (sxhma.equals("Διαμάντη")) 
					gObjects.get(i).setShape(2);
				else if (sxhma.equals("Στρογγυλό Ορθογώνιο")) 
					gObjects.get(i).setShape(3);
				else if (sxhma.equals("Κύκλος")) 
					gObjects.get(i).setShape(4);
			}
		}
	}
	
	/**                        Only the visible things and not the hidden*/
	public void VisibleCells(Vector<GeneralObject> gO , String table , String visible) {
		// Any string other than exactly "true" hides the rows; createCells reads this flag the
		// next time it builds cells.
		gObjects = gO; 
		for (int i = 0 ; i < gObjects.size(); i++) {
			if (table.equals(gObjects.get(i).getName())) {
				if (visible.equals("true"))
					gObjects.get(i).setVisible(true);
				else 
					gObjects.get(i).setVisible(false);
			}
		}
	}

	/**
	 * Fit the graph to the window size
	 */
	public double fitToScreen() {
		// Stays 1 when the graph has no bounds or does not sit inside a viewport.
		double scale = 1;

		Rectangle2D p = graph.getCellBounds(graph.getRoots());

		if (p != null && graph.getParent() instanceof JViewport) {
			JViewport viewPort = (JViewport) graph.getParent();
			Dimension s = viewPort.getExtentSize();
			// Dividing by x plus width, not width alone, fits the whole area from the origin to
			// the far edge of the cells. An 800 by 600 extent with bounds at x 100, width 700 and
			// y 50, height 1150 gives 1.0 and 0.5, so the scale is 0.5.
			double vScale = s.getWidth() / (p.getX() + p.getWidth());
			double hScale = s.getHeight() / (p.getY() + p.getHeight());
			scale = Math.min(vScale, hScale);
		}

		return scale;
	}
}
