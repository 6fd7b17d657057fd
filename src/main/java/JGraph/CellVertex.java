/*
 * Wraps one JGraph vertex built from a GeneralObject. The constructor picks a cell class from the
 * object's shape code, sets the cell's bounds, fill and border, and attaches one port for edges.
 * Callers then record edge indices with setEdge and read them back by position; numberOfTable is
 * returned unchanged by getNumberOfTable.
 */
package JGraph;

import database.GeneralObject;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

import javax.swing.BorderFactory;

import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultPort;
import org.jgraph.graph.GraphConstants;
import org.jgraph.pad.DiamondCell;
import org.jgraph.pad.EllipseCell;
import org.jgraph.pad.RoundRectangleCell;

public class CellVertex {

    GeneralObject gObject;
    DefaultPort port;
    double x;
    double y;
    double w;
    double h;
    Color bg;
    boolean raised;
    /**
     * Edge indices in the order they were added.
     */
    Vector<Integer> edge = new Vector<Integer>();
    DefaultGraphCell cell;
    int numberOfTable;

    public CellVertex(GeneralObject gObject, double x, double y, double w, double h, Color bg, boolean raised, int numberOfTable) {

        this.numberOfTable = numberOfTable;
        switch (gObject.getShape()) {
            case 0:
                cell = new DefaultGraphCell(gObject.getName());
                break;
            case 1:
                cell = new EllipseCell(gObject.getName());
                break;
            case 2:
                cell = new DiamondCell(gObject.getName());
                break;
            case 3:
                cell = new RoundRectangleCell(gObject.getName());
                break;
            case 4:
                cell = new EllipseCell(gObject.getName());
                GraphConstants.setBounds(cell.getAttributes(), new Rectangle2D.Double(x, y, 35, 35));
                break;
        }

        GraphConstants.setBounds(cell.getAttributes(), new Rectangle2D.Double(x, y, w, h));

        // Reapplied after the general bounds, so shape 4 is always 35 by 35: with w=100 and h=40
        // the cell still ends up 35 by 35.
        if (gObject.getShape() == 4 ) GraphConstants.setBounds(cell.getAttributes(), new Rectangle2D.Double(x, y, 35, 35));

        // A null bg leaves the cell's default fill and line width.
        if (bg != null) {
            GraphConstants.setGradientColor(cell.getAttributes(), bg);
            GraphConstants.setOpaque(cell.getAttributes(), true);
            GraphConstants.setLineWidth(cell.getAttributes(), 0.1f);
        }

        // A raised bevel border is set instead of a plain black border color.
        if (raised) {
            GraphConstants.setBorder(cell.getAttributes(), BorderFactory.createRaisedBevelBorder());
        } else {
            GraphConstants.setBorderColor(cell.getAttributes(), Color.black);
        }
        // The port is added as a child and given its parent so edges can attach to the cell
        // through getPort.
        port = new DefaultPort();
        cell.add(port);
        port.setParent(cell);
        this.gObject = gObject;
    }

    public DefaultGraphCell getCell() {
        return cell;
    }

    public boolean isVisible() {
        return gObject.getVisible();
    }

    public GeneralObject getGeneralObject() {
        return gObject;
    }

    /**
     * Appends, keeping duplicates.
     */
    public void setEdge(int i) {
        edge.add(i);
    }

    /**
     * ed is a position from 0 to getEdgenum()-1; Vector.get throws ArrayIndexOutOfBoundsException
     * outside that range.
     */
    public int getEdge(int ed) {
        return edge.get(ed);
    }

    public int getEdgenum() {
        return edge.size();
    }

    public DefaultPort getPort() {
        return port;
    }

    public int getNumberOfTable() {
        return numberOfTable;
    }


}
