/*
 * One column of a table: its label and database type name, as DB.getColumnsForTable reads them.
 */
package database;

public class Column {
     String name;
     String type;

public Column(String name,String type){
    this.name=name;
    this.type=type;
}
public String getName(){
    return name;
}
public String getType(){
    return type;
}
}
