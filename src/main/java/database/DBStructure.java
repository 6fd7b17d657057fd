/*
 * Holds the Table objects in the order DB.getDBStrucure adds them; getTables returns the vector
 * itself.
 */
package database;

import java.util.Vector;

public class DBStructure {
    Vector<Table> tables=new Vector<Table>();
    int condition;


    public DBStructure(){

    }
    public void addTable(Table table){
        tables.add(table);
    }

    public Vector<Table> getTables(){
        return tables;
    }
}
