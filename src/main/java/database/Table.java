/*
 * One table of the database: its name, columns, primary keys and imported and exported keys, as
 * DB.getDBStrucure reads them. importedFromTable and exportedFromTable hold the indexes of the
 * tables that DB.getGeneralObjects found joined to this one, condition its class (1-5), and
 * goStartPosition and goFinPosition the range of its rows in the GeneralObject vector.
 */
package database;

import java.util.Vector;

public class Table {
     String tableName;
     Vector<PrimaryKey> primaryKeys=new Vector<PrimaryKey>();
     Vector<ImportedKey> importedKeys=new Vector<ImportedKey>();
     Vector<ExportedKey> exportedKeys=new Vector<ExportedKey>();
     Vector<Column> columns=new Vector<Column>();
     Vector<Integer> importedFromTable=new Vector<Integer>();
     Vector<Integer> exportedFromTable=new Vector<Integer>();
     int condition;
     int goStartPosition;
     int goFinPosition;

public Table(String tableName){
    this.tableName=tableName;
}
public String getTableName(){
    return tableName;
}
public void addPrimaryKey(PrimaryKey primaryKey){
    primaryKeys.add(primaryKey);
}
public Vector<PrimaryKey> getprimaryKeys(){
    return primaryKeys;
}
public void addImportedKey(ImportedKey importedKey){
    importedKeys.add(importedKey);
}
public Vector<ImportedKey> getimportedKeys(){
    return importedKeys;
}
public ImportedKey getimportedKey(int i){
    return importedKeys.get(i);
}
public void addExportedKey(ExportedKey exportedKey){
    exportedKeys.add(exportedKey);
}
public Vector<ExportedKey> getExportedKeys(){
    return exportedKeys;
}
public ExportedKey getExportedKey(int i){
    return exportedKeys.get(i);
}
public void addColumn(Column column){
    columns.add(column);
}
public Vector<Column> getColumns(){
    return columns;
}
public void addImportedFromTable(int i){
    importedFromTable.add(i);
}
public int ImportedFromTable(int i){
    return importedFromTable.get(i);
}
public void addExportedFromTable(int i){
    exportedFromTable.add(i);
}
public int ExportedFromTable(int i){
    return exportedFromTable.get(i);
}
public void setCondition(int condition){
    this.condition=condition;
}
public int getCondition(){
    return condition;
}
public void setGoStartPosition(int goStartPosition){
    this.goStartPosition=goStartPosition;
}
public int getGoStartPosition(){
    return goStartPosition;
}
public void setGoFinPosition(int goFinPosition){
    this.goFinPosition=goFinPosition;
}
public int getGoFinPosition(){
    return goFinPosition;
}
}
