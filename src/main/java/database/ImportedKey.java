/*
 * One row of DatabaseMetaData.getImportedKeys: foreign key fkName on fkTableName.fkColumnName,
 * referencing pkTableName.pkColumnName, with the FK table's schema. DB matches pkTableName against
 * table names to find the tables a table references.
 */
package database;

public class ImportedKey {
     String fkTableName;
     String fkName;
     String fkColumnName;
     String pkTableName;
     String pkColumnName;
     String schema;

public ImportedKey(String fkTableName,String fkName,String fkColumnName,String pkTableName,String pkColumnName,String schema){
    this.fkTableName=fkTableName;
    this.fkName=fkName;
    this.fkColumnName=fkColumnName;
    this.pkTableName=pkTableName;
    this.pkColumnName=pkColumnName;
    this.schema=schema;
}
public String getPkTableName(){
    return pkTableName;
}
}
