/*
 * Lays out graph cells in rows for JGraph. run walks cellsOfGraph and gObjects together by index
 * and skips null cells. Each object's getSeira picks its row. The column starts at 0, grows by 85
 * per placed cell, and goes back to 0 whenever the object's name differs from that of the previous
 * placed cell.
 */
package JGraph;

import com.jgraph.layout.JGraphFacade;
import com.jgraph.layout.JGraphLayout;

import database.GeneralObject;

import java.awt.geom.Rectangle2D;
import java.util.Vector;

import org.jgraph.graph.DefaultGraphCell;

public class MyLayout1 implements JGraphLayout {
Rectangle2D rootRect = null;


Vector<GeneralObject> gObjects =new  Vector<GeneralObject>();
DefaultGraphCell [] cellsOfGraph = null;      
int x=0,y=0;

public MyLayout1(Vector<GeneralObject> gO,DefaultGraphCell [] cells) {

   this.gObjects=gO;
   this.cellsOfGraph=cells;

}

public void run(JGraphFacade facade) {
   int i;
   x=0;
  String testTableName=gObjects.get(0).getName();
   for (i = 0; i < cellsOfGraph.length; i++) {
           if (cellsOfGraph[i]!=null){ 
              // a new table starts a new row
              if (gObjects.get(i).getName().equals(testTableName)==false) {
                  x=0;
                 }
                y=(gObjects.get(i).getSeira())-1;
              // Shape 4 gets a 35x35 square and any other shape an 80x20 box; e.g. seira 3 puts
              // the top edge at (3-1)*80 = 160.
              if (gObjects.get(i).getShape()==4){
                 rootRect = new Rectangle2D.Double(x,y*80, 35, 35);
                 x=x+85;
                 }
              else{
                rootRect = new Rectangle2D.Double(x,y*80, 80, 20);
                x=x+85;
              }
               facade.setBounds(cellsOfGraph[i], rootRect);
               testTableName=gObjects.get(i).getName();
           }
   }
             
}
}
