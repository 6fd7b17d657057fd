/*
 * Represents one database row as a graph node: its cells as Data, the table name set through
 * setType and read by getName, the first primary-key value, display flags, and the shape and order
 * MyLayout1 uses to place it. Two index lists link it to other objects by position in the vector
 * from DB.getGeneralObjects: sxetizomenaGo holds rows this one points to, and sxetizomenaGo2 holds
 * rows pointing to it.
 */
package database;

import java.util.Vector;

public class GeneralObject {

    String name;
    Vector<String> Table;
    /**
     * Null until addData or SetSx runs; getSx hands out this same list, so a caller that adds to
     * it changes the object.
     */
    Vector<Integer> sxetizomenaGo=null;
    Vector<Integer> sxetizomenaGo2=new Vector<Integer>();
    Vector<Data> datas = new Vector<Data>();
    boolean visible=true;
    boolean used=true;
    int shape=0;
    /**
     * Defaults to 1, which MyLayout1 turns into a top edge of (1-1)*80 = 0.
     */
    int seiraEmfanishs=1;
    String pkvalue;

    public boolean getUsed(){
        return used;
    }
    public void setUsed(boolean use){
        used=use;
    } 
    public int getShape(){
        return shape;
    }
    public void setShape(int shape){
        this.shape=shape;
    }
    public void setSeira(int seira){
        seiraEmfanishs=seira;
    }
    public int getSeira(){
        return seiraEmfanishs;
    }
    public void setType(String name) {
        this.name=name;
    }

    public void addData(Data data){
        datas.add(data);
    }

    public void setVisible(boolean visible){
        this.visible=visible;
    }
    public boolean getVisible(){
        return visible;
    }

    public void setPkValue(String pkval){
        pkvalue=pkval;
    }
    public String getPkValue(){
        return pkvalue;
    }

    
    public void addData(Data data,Vector<Integer> sxetizomenaGo,Vector<String> Table){
       this.sxetizomenaGo=sxetizomenaGo;
       datas.add(data);
       this.Table=Table;
    }
    public String getName() {
        return name;
    }
    public Vector<Data> getDatas(){
        return datas;
    }
    public int getDataSize(){
        return datas.size();
    }
    public String getValue(int i){
        return datas.get(i).getValue();
    }
     public String getType(int i){
        return datas.get(i).getType();
    }
    public Vector<Integer>  getSx(){
        return sxetizomenaGo;
    }
    public void SetSx(Vector<Integer> sx){
        sxetizomenaGo=sx;
    }
    public void addSx2(int i){
       sxetizomenaGo2.add(i) ;
    }
    public Vector<Integer>  getSx2(){
        return sxetizomenaGo2;
    }
    public Vector<String>  getTable(){
        return Table;
    }
}
