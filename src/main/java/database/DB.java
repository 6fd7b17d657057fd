/*
 * Reads a database's schema through JDBC metadata and turns its rows into graph objects.
 * getDBStrucure builds a DBStructure of Table objects with their primary, imported and exported
 * keys and their columns. getGeneralObjects then classifies each table, loads the rows of
 * non-empty tables into one vector with a contiguous index range per table, and links rows across
 * foreign keys by storing vector indexes. All queries use the Connection given to the constructor,
 * and an SQLException is logged and the partial result returned.
 */
package database;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DB
{
    /**
     * Set by each constructor call, so getDaoRef returns the most recently built instance, or null
     * before any is built.
     */
    private static DB me;

    /**
     * Lists every object of type TABLE in all catalogs and schemas, reading column 3 (TABLE_NAME)
     * of each metadata row. For each table it fills a Table with primary keys, imported keys
     * (foreign keys this table holds) and exported keys (foreign keys in other tables that
     * reference it), then its columns. If a metadata call throws, the error is logged and the
     * structure holds only the tables finished before it.
     */
    public  DBStructure getDBStrucure() {
        String fkTableName=null;
        String pkTableName=null;
        String fkName = null;
        String pkName = null;
        String fkColumnName = null;
        String pkColumnName=null;
        String keyseq=null;

        String primaryTableName=null;
        String pimaryColumnName=null;

        DBStructure dbStructure=null;
        
        try {
            dbStructure=new DBStructure();
            DatabaseMetaData dbmd = conn.getMetaData();
            String[] types = {"TABLE"};
            ResultSet resultSetTables = dbmd.getTables(null, null, "%", types);
            Table table = null;
            while(resultSetTables.next()) {
               String tableName=resultSetTables.getString(3);
               ResultSet rsImportedKeys = dbmd.getImportedKeys(null, null,tableName);
               ResultSet rsExportedKeys = dbmd.getExportedKeys(null, null,tableName);
               ResultSet rsPrimaryKeys = dbmd.getPrimaryKeys(null, null,tableName);
               table=new Table(tableName);

                // A composite key yields one PrimaryKey per column, with KEY_SEQ giving its
                // position; getGeneralObjects reads only the first entry.
                while (rsPrimaryKeys.next()) {
                    primaryTableName=rsPrimaryKeys.getString("TABLE_NAME");
                    pimaryColumnName = rsPrimaryKeys.getString("COLUMN_NAME");
                    pkName=rsPrimaryKeys.getString("PK_NAME");
                    keyseq=rsPrimaryKeys.getString("KEY_SEQ");
                    PrimaryKey primaryKey=new PrimaryKey(primaryTableName, pimaryColumnName, pkName, keyseq);
                    if (primaryKey!=null){
                        table.addPrimaryKey(primaryKey);
                    }
                }
                // Both key loops read the same six metadata columns; only the list they fill
                // differs.
                while (rsImportedKeys.next()) {
                    fkTableName = rsImportedKeys.getString("FKTABLE_NAME");
                    fkName=rsImportedKeys.getString("FK_NAME");
                    String schema=rsImportedKeys.getString("FKTABLE_SCHEM");
                    fkColumnName = rsImportedKeys.getString("FKCOLUMN_NAME");
                    pkTableName = rsImportedKeys.getString("PKTABLE_NAME");
                    pkColumnName = rsImportedKeys.getString("PKCOLUMN_NAME");
                    ImportedKey importedKey=new ImportedKey(fkTableName, fkName, fkColumnName, pkTableName, pkColumnName, schema);
                    table.addImportedKey(importedKey);
                 }

                while (rsExportedKeys.next()) {
                        fkTableName = rsExportedKeys.getString("FKTABLE_NAME");
                        fkName=rsExportedKeys.getString("FK_NAME");
                        String schema=rsExportedKeys.getString("FKTABLE_SCHEM");
                        fkColumnName = rsExportedKeys.getString("FKCOLUMN_NAME");
                        pkTableName = rsExportedKeys.getString("PKTABLE_NAME");
                        pkColumnName = rsExportedKeys.getString("PKCOLUMN_NAME");
                        ExportedKey exportedKey=new ExportedKey(fkTableName, fkName, fkColumnName, pkTableName, pkColumnName, schema);
                        table.addExportedKey(exportedKey);
                }
                rsPrimaryKeys.close();
                rsImportedKeys.close();
                rsExportedKeys.close();
                // Runs one more query per table, so a table whose select fails is still added,
                // with no columns.
                table=getColumnsForTable(table);
                dbStructure.addTable(table);
            }
            resultSetTables.close();
        } catch (SQLException ex) {
            Logger.getLogger(DB.class.getName()).log(Level.SEVERE, null, ex);
        }
        return dbStructure;
        
   }

    /**
     * Learns the columns by running select * and reading only the result metadata, without
     * fetching rows. Indexes run from 1 to the column count, adding a Column with the label and
     * database type name in result order. On SQLException the table is returned with whatever
     * columns were added.
     */
    public  Table getColumnsForTable(Table table){            
        try {            
            Statement stmt = conn.createStatement();

            String tableName=table.getTableName();
            ResultSet rs = stmt.executeQuery("select * from "+tableName);
            ResultSetMetaData rsmd = rs.getMetaData();
            int noOfCols = rsmd.getColumnCount();
            for(int i=1; i<=noOfCols; i++){
                    String columnName=rsmd.getColumnLabel(i);
                    String columnType=rsmd.getColumnTypeName(i);
                    Column column=new Column(columnName, columnType);
                    table.addColumn(column);
                    }
            stmt.close();
        } catch (SQLException ex) {
            Logger.getLogger(DB.class.getName()).log(Level.SEVERE, null, ex);
        }
    return table;
}

    // returns false when the table has no rows
    public boolean hasRows(String table) {
        // Starts true, so a failed count query is reported as a table with rows; the count is
        // compared as the string "0".
        boolean rows=true;
        try {
            Statement stmt = conn.createStatement();
            
            ResultSet rs = stmt.executeQuery("Select count(*) from "+table);
            rs.next();

            if (rs.getString(1).equals("0")){
               rows=false;
            }
            else {
                rows=true;
            }
            stmt.close();
                    
        } catch (SQLException ex) {
            Logger.getLogger(DB.class.getName()).log(Level.SEVERE, null, ex);
        }
        return rows;
    }

    /**
     * Counts join matches. With no EndiamesoTable it counts rows where StartTable.StartColumn
     * equals FinishTable.FinishPKColumn; otherwise it does a three-way join where the intermediate
     * table's ENStartColumn matches StartTable.StartColumn and its ENFinishColumn matches
     * FinishTable.FinishColumn. Returns true for a non-zero count; a zero count, or any
     * SQLException since rows starts false, gives false.
     */
    public boolean hasJoinedRows(String StartTable,String StartColumn,String FinishTable,String FinishColumn,String FinishPKColumn,String EndiamesoTable,String ENStartColumn,String ENFinishColumn) {
        boolean rows=false;
        ResultSet rs=null;
        try {
           Statement stmt = conn.createStatement();

           if (EndiamesoTable==null){
                rs = stmt.executeQuery("Select count("+StartTable+"."+StartColumn+") from "+StartTable+","+FinishTable+" "
                        + "where "+StartTable+"."+StartColumn+"="+FinishTable+"."+FinishPKColumn);
                System.out.println(" Select count("+StartTable+"."+StartColumn+") from "+StartTable+","+FinishTable+" "
                        + "where "+StartTable+"."+StartColumn+"="+FinishTable+"."+FinishPKColumn);
           } 
           else{
                rs = stmt.executeQuery("Select count("+EndiamesoTable+"."+ENStartColumn+") from "+EndiamesoTable+","+FinishTable+","+StartTable+" "
                       + "where "+StartTable+"."+StartColumn+"="+EndiamesoTable+"."+ENStartColumn+" and "+FinishTable+"."+FinishColumn+"="+EndiamesoTable+"."+ENFinishColumn);
           System.out.println(" Select count("+EndiamesoTable+"."+ENStartColumn+") from "+EndiamesoTable+","+FinishTable+","+StartTable+" "
                        + "where "+StartTable+"."+StartColumn+"="+EndiamesoTable+"."+ENStartColumn+" and "+FinishTable+"."+FinishColumn+"="+EndiamesoTable+"."+ENFinishColumn);
           }
           rs.next();

            if (rs.getString(1).equals("0")){
               rows=false;
               System.out.println("ALARM!!!!!!   Table "+StartTable+" is empty ");
            }
            else {
                rows=true;
            }
                    
        } catch (SQLException ex) {
            Logger.getLogger(DB.class.getName()).log(Level.SEVERE, null, ex);
        }
        return rows;
    }

    /**
     * Builds only the two-table join, selecting StartTable.StartColumn as column 1,
     * FinishTable.FinishPKColumn as column 2 and FinishTable.FinishColumn as column 3, for rows
     * where column 1 equals column 2. When EndiamesoTable is given, or the query throws, rs stays
     * null and null is returned.
     */
    public ResultSet CreateQuery(String StartTable,String StartColumn,String FinishTable,String FinishColumn,String FinishPKColumn,String EndiamesoTable,String ENStartColumn,String ENFinishColumn) {
        ResultSet rs=null;
        try {
            Statement stmt = conn.createStatement();

            if (EndiamesoTable==null){

                  rs = stmt.executeQuery(" Select "+StartTable+"."+StartColumn+","+FinishTable+"."+FinishPKColumn+","+FinishTable+"."+FinishColumn+" from "+StartTable+","+FinishTable+" "
                          + "where "+StartTable+"."+StartColumn+"="+FinishTable+"."+FinishPKColumn);

                  System.out.println(" Select "+StartTable+"."+StartColumn+","+FinishTable+"."+FinishPKColumn+","+FinishTable+"."+FinishColumn+" from "+StartTable+","+FinishTable+" "
                          + "where "+StartTable+"."+StartColumn+"="+FinishTable+"."+FinishPKColumn);
            } 
            
        } catch (SQLException ex) {
            Logger.getLogger(DB.class.getName()).log(Level.SEVERE, null, ex);
        }
        return rs;
    }
    /**
     * Returns the structure's own vector, so changes made through it show in the DBStructure.
     */
    public Vector<Table> getTablees(DBStructure dBStructure){
        return dBStructure.getTables();
    }

    /**
     * Runs in phases that depend on each other: cross-reference tables by key, classify each
     * table, load the rows into the vector, then link rows of tables that export keys. Indexes
     * stored in GeneralObject link lists are positions in the returned vector.
     */
    public Vector<GeneralObject> getGeneralObjects(DBStructure dBStructure) {
        Vector<GeneralObject> generalObjects=new Vector<GeneralObject>();
        Vector<Table> tables=new Vector<Table>();
        ResultSet rs=null;
        Statement stmt = null;
        try {

            stmt = conn.createStatement();
            tables=dBStructure.getTables();
            // For each imported key of table i, every table named as its PK table receives i
            // through addImportedFromTable. For each exported key, every table named as its FK
            // table receives i through addExportedFromTable. Later phases look these indexes up by
            // key position z.
            for (int i=0;i<tables.size();i++){
                for (int z=0;z<tables.get(i).getimportedKeys().size();z++){
                    for (int k=0;k<tables.size();k++){
                        if (tables.get(i).getimportedKey(z).getPkTableName().equals(tables.get(k).getTableName()))
                            tables.get(k).addImportedFromTable(i);
                    }
                }
                for (int z=0;z<tables.get(i).getExportedKeys().size();z++){
                    for (int k=0;k<tables.size();k++){
                        if (tables.get(i).getExportedKey(z).getFkTableName().equals(tables.get(k).getTableName()))
                            tables.get(k).addExportedFromTable(i);
                }
                }
            }
            // Conditions: 1 when hasRows reports no rows, then by keys 2 for none, 3 for
            // exported only, 4 for imported only and 5 for both. Emptiness is tested first, so an
            // empty table with keys is still 1, and the branches cover every case, so each table
            // gets a condition.
            for(int i=0;i<tables.size();i++){
                if (hasRows(tables.get(i).getTableName())==false) {
                    System.out.println("Table    "+tables.get(i).getTableName()+"  is   empty ");
                    tables.get(i).setCondition(1);
                }
                     /*Compiang Table without     relations*/
                else if ((tables.get(i).getExportedKeys().size()==0) && (tables.get(i).getimportedKeys().size()==0)){
                    System.out.println("Table    "+tables.get(i).getTableName()+" den sindeeetai me kapoion allo");
                    tables.get(i).setCondition(2);
                }
                                      /*Compiang the table who has just exported Keys*/
                else if ((tables.get(i).getExportedKeys().size()>0) && (tables.get(i).getimportedKeys().size()==0)) {
                    for (int k=0;k<tables.get(i).getExportedKeys().size();k++)
                        System.out.println("Table    "+tables.get(i).getTableName()+" me exported    "+tables.get(i).getExportedKeys().get(k).fkTableName);
                    tables.get(i).setCondition(3);
                }
                                      /*Compiang the table who has just imported Keys*/
                else if ((tables.get(i).getExportedKeys().size()==0) && (tables.get(i).getimportedKeys().size()>0)) {
                    for (int k=0;k<tables.get(i).getimportedKeys().size();k++)
                        System.out.println("Table    "+tables.get(i).getTableName()+" me imported     "+tables.get(i).getimportedKeys().get(k).pkTableName);
                    tables.get(i).setCondition(4);
                }
                                      /*Compiang the table who has both exported and imported Keys*/
                else if ((tables.get(i).getExportedKeys().size()>0) && (tables.get(i).getimportedKeys().size()>0)) {
                    System.out.println("Table    "+tables.get(i).getTableName()+" both");
                    tables.get(i).setCondition(5);
                }
            }
            // start is the next free index in generalObjects, and each loaded table gets the
            // half-open range [start, fin). E.g. A with 3 rows, empty B and C with 2 rows give A
            // 0..3 and C 3..5; B's range is not set here.
            int start=0,j=0;
            for (int i=0;i<tables.size();i++){
                 if (tables.get(i).getCondition()!=1){
                        tables.get(i).setGoStartPosition(start);
                        // Reusing stmt closes the previous ResultSet, as JDBC does on a new
                        // executeQuery; each rs is read to its end before the next table starts.
                        rs=stmt.executeQuery("Select * from "+tables.get(i).tableName);
                        while (rs.next()){
                           Vector<Column> columns=tables.get(i).getColumns();
                           GeneralObject gO=new GeneralObject();
                           // Each row gets one new sx vector and one Table1 list. addData stores
                           // these same references for every column, so Table1 ends with one "0"
                           // per column and sx starts empty.
                           Vector<Integer> sx=new Vector<Integer>() ;
                           Vector<String> Table1=new Vector<String>() ;

                           for (j=0;j<columns.size();j++){
                              Column col=columns.get(j);
                              String value=rs.getString(col.getName());
                              // Only the first primary-key column sets pkValue; a table with no
                              // primary key leaves it unset.
                              if (tables.get(i).getprimaryKeys().size()>0 && tables.get(i).getprimaryKeys().get(0).pimaryColumnName.equals(col.getName()))
                                 gO.setPkValue(rs.getString(col.getName()));
                              // The table name becomes the object's name, which MyLayout1 compares
                              // to start each table's cells at x = 0.
                              gO.setType(tables.get(i).tableName);
                              Table1.add("0");
                              gO.addData(new Data(value,col.getName(),col.getType()),sx,Table1);
                            }
                           gO.setUsed(false);
                           gO.setVisible(true);
                           generalObjects.add(gO);
                             start++;
                        }
                        tables.get(i).setGoFinPosition(start);
                }
            }
           
           
            /*take all the exported tables and constract relations*/
            for (int i=0;i<tables.size();i++){
               // Only tables with exported keys (conditions 3 and 5) are linked here. | and &
               // evaluate both sides, so both hasRows queries always run.
               if ((tables.get(i).getCondition()==3) | (tables.get(i).getCondition()==5)){
                   for (int z=0;z<tables.get(i).getExportedKeys().size();z++){
                        if (hasRows(tables.get(i).getTableName()) & hasRows(tables.get(i).getExportedKeys().get(z).getFkTableName())){
                                // Passes table i's first primary-key column as the start column,
                                // the FK table as the finish table and the FK column as the join
                                // column. Column 1 therefore holds a key of a row in table i, and
                                // column 3, the first PK column of the table at
                                // ImportedFromTable(z), is matched against the FK-table rows'
                                // pkValue.
                                rs=CreateQuery(tables.get(i).getTableName(),tables.get(i).getprimaryKeys().get(0).pimaryColumnName,
                                               tables.get(i).getExportedKeys().get(z).getFkTableName(),
                                               tables.get(tables.get(i).ImportedFromTable(z)).getprimaryKeys().get(0).pimaryColumnName,
                                               tables.get(i).getExportedKeys().get(z).getFkColumnName(),null,null,null);
                                while (rs.next()){

                                       // Linear scan of table i's index range; every row whose
                                       // pkValue equals column 1 is marked and linked, so rows
                                       // with duplicate key values are each handled.
                                       for (int k=tables.get(i).getGoStartPosition();k<tables.get(i).getGoFinPosition();k++){

                                                  if (generalObjects.get(k).getPkValue().equals(rs.getString(1))){
                                                    generalObjects.get(k).setUsed(true);
                                                    generalObjects.get(k).setVisible(true);

                                                    // An existing link list is extended; a row with
                                                    // none starts a fresh list. E.g. a list [0, 4] is
                                                    // kept.
                                                    Vector<Integer> sx=new Vector<Integer>() ;
                                                    if ((generalObjects.get(k).getSx().size()>0) && (generalObjects.get(k).getSx().get(0)>=0))
                                                        sx=generalObjects.get(k).getSx();
                                                        // Finds the FK table by name and links each of its
                                                        // rows whose pkValue equals column 3 both ways: m
                                                        // goes into row k's sx and k into row m's sx2.
                                                        for (int l=0;l<tables.size();l++){
                                                            if (tables.get(l).tableName.equals(tables.get(i).getExportedKeys().get(z).getFkTableName())) {
                                                                for (int m=tables.get(l).getGoStartPosition();m<tables.get(l).getGoFinPosition();m++){
                                                                   if (generalObjects.get(m).getPkValue().equals(rs.getString(3))){
                                                                   generalObjects.get(m).setUsed(true);
                                                                   generalObjects.get(m).setVisible(true);

                                                                   sx.add(m);

                                                                   generalObjects.get(m).addSx2(k);
                                                                   System.out.println("   "+m+"-->"+sx);
                                                                }
                                                            }
                                                       }
                                                   }
                                                    if (sx!=null)
                                                       generalObjects.get(k).SetSx(sx);
                                               }
                                       }
                                }
                                rs.getStatement().close();
                        }
                   }
               }
            }

            for (int i=0;i<tables.size();i++){
                if ((tables.get(i).getCondition()==4)){
                   for (int z=0;z<tables.get(i).getimportedKeys().size();z++){
                        System.out.println(tables.get(i).getTableName()+" "+ tables.get(i).getimportedKeys().get(z).getPkTableName()+" "+tables.get(i).ExportedFromTable(z)) ;
                        Vector<Integer> sx2=new Vector<Integer>() ;
                        for (int m=tables.get(tables.get(i).ExportedFromTable(z)).getGoStartPosition();m<tables.get(tables.get(i).ExportedFromTable(z)).getGoFinPosition();m++){
                            for (int k=0;k<generalObjects.get(m).getSx().size();k++){
                                if (((generalObjects.get(m).getSx().get(k))>=(tables.get(i).getGoStartPosition())) && ((generalObjects.get(m).getSx().get(k))<=tables.get(i).getGoFinPosition()))
                                   sx2.add(m);
                                generalObjects.get(m).getSx().get(k);
                            }
                        }
                   }
               }
            }


        }
        catch (SQLException ex) {
            Logger.getLogger(DB.class.getName()).log(Level.SEVERE, null, ex);
        }
        return generalObjects;
    }
    /**
     * Takes the connection that every query in this class uses and registers this instance as the
     * one getDaoRef returns.
     */
    public DB (Connection con){
        me = this;
        conn = con;
    }
        
    public static DB  getDaoRef()
    {
        return me;
    }
    private Connection conn = null;
}
