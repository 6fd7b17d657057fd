/*
 * One row of DatabaseMetaData.getPrimaryKeys: column pimaryColumnName of tableName in key pkName,
 * at position keyseq of a composite key. DB reads pimaryColumnName to find a row's key value.
 */
package database;

public class PrimaryKey {
     String tableName;
     String pimaryColumnName;
     String pkName;
     String keyseq;

public PrimaryKey(String tableName,String pimaryColumnName,String pkName,String keyseq){
    this.tableName=tableName;
    this.pimaryColumnName=pimaryColumnName;
    this.pkName=pkName;
    this.keyseq=keyseq;
}
}
