/*
 * One row of DatabaseMetaData.getExportedKeys: foreign key fkName on fkTableName.fkColumnName,
 * referencing pkTableName.pkColumnName, with the FK table's schema. DB matches fkTableName against
 * table names to link rows of referencing tables.
 */
package database;

public class ExportedKey {
     String fkTableName;
     String fkName;
     String fkColumnName;
     String pkTableName;
     String pkColumnName;
     String schema;

public ExportedKey(String fkTableName,String fkName,String fkColumnName,String pkTableName,String pkColumnName,String schema){
    this.fkTableName=fkTableName;
    this.fkName=fkName;
    this.fkColumnName=fkColumnName;
    this.pkTableName=pkTableName;
    this.pkColumnName=pkColumnName;
    this.schema=schema;
}
public String getFkTableName(){
    return fkTableName;
}
public String getPkTableName(){
    return pkTableName;
}
public String getFkName(){
  return fkName;
}
public String getFkColumnName(){
  return fkColumnName;
}
public String getPkColumnName(){
  return pkColumnName;
}
public String getSchema(){
  return schema;
}
}
