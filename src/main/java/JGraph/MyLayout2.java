/*
 * Places table cells on a ring of radius 2r = 300 around (400,400), and each table's row cells on
 * a ring of radius r = 150 around that table's point. run first counts the non-null table cells to
 * split 360 degrees. For each table it then finds the Table whose name matches the cell's toString
 * and uses its getGoStartPosition..getGoFinPosition range as indexes into cellsOfGraph.
 */
package JGraph;

import com.jgraph.layout.JGraphFacade;
import com.jgraph.layout.JGraphLayout;

import database.GeneralObject;
import database.Table;

import java.awt.geom.Rectangle2D;
import java.util.Vector;

import org.jgraph.JGraph;
import org.jgraph.graph.DefaultGraphCell;

public class MyLayout2 implements JGraphLayout{
Rectangle2D rootRect = null;


Vector<GeneralObject> gObjects =new  Vector<GeneralObject>();
Vector<Table> tables =new  Vector<Table>(); 
DefaultGraphCell [] cellsOfGraph = null;      
DefaultGraphCell [] tableCell = null;    
JGraph graph2=null;

double x=0,y=0,r=150,f=0,f2=0,angle=0,angleTable=0;

public MyLayout2(Vector<GeneralObject> gO,DefaultGraphCell [] cells,
                                          JGraph graph,DefaultGraphCell [] tablesCell,Vector<Table> table) {

   this.gObjects=gO;
   this.tables=table;
   this.cellsOfGraph=cells;
   this.graph2=graph;
   tableCell=tablesCell;

}
public void run(JGraphFacade facade) {
  int i,j,k,cnt=0,tablescnt=0;
  gObjects.get(0).getName();

  for (i = 0; i < tableCell.length; i++) {
      if (tableCell[i]!=null)
          tablescnt++;
  }
  // Integer division: 7 tables give 51 degrees; with no non-null table cell nothing is placed.
  // f2 starts from 15 on every run.
  if (tablescnt>0)
      angleTable= 360/tablescnt;
  f2=15;
  // tables are placed on a large circle, their rows on a smaller circle around each table
  for (i=0;i<tableCell.length;i++){
      if (tableCell[i]!=null){
          cnt=0;
          f2=(f2)+(angleTable);
          rootRect = new Rectangle2D.Double(400+r*2*Math.cos(Math.toRadians(f2)), 400+r*2*Math.sin(Math.toRadians(f2)), 20, 20);
          facade.setBounds(tableCell[i], rootRect);
          f=120;
          for (k=0;k<tables.size();k++){
              if (tableCell[i].toString().equals(tables.get(k).getTableName())){
                  for (j=tables.get(k).getGoStartPosition();j<tables.get(k).getGoFinPosition();j++){
                      if (cellsOfGraph[j]!=null)
                          cnt++;
                  }
                  // Also integer division, over the non-null cells in the range; e.g. 4 cells give
                  // 90, so rows sit at 210, 300, 390 and 480 degrees starting from f = 120. An
                  // empty range places no row.
                  if (cnt>0)
                      angle= 360/cnt;
                  for (j=tables.get(k).getGoStartPosition();j<tables.get(k).getGoFinPosition();j++){
                     x=400+r*2*Math.cos(Math.toRadians(f2));
                     y=400+r*2*Math.sin(Math.toRadians(f2));

                      if (cellsOfGraph[j]!=null)
                       f=f+angle;
                      rootRect = new Rectangle2D.Double(x+r*Math.cos(Math.toRadians(f)), y+r*Math.sin(Math.toRadians(f)), 30, 30);
                      if (cellsOfGraph[j]!=null)
                        facade.setBounds(cellsOfGraph[j], rootRect);
                  }
              }
          }
      }
  }

         
}
}
