/*
 * One cell of a row: its value as a string plus the column's name and database type name, built
 * per column in DB.getGeneralObjects.
 */
package database;

public class Data {
    String value;
    String columnName;
    String columnType;
    public Data(String value,String columnName,String columnType) {
        this.value = value;
        this.columnName=columnName;
        this.columnType=columnType;
    }
    public String getValue(){

      return value;
    }
    public String getType(){
        return columnType;
    }
    public String getColumnName(){
        return columnName;
    }
}
