/*
 * Mutable record of an id, a name and a code, with an int list, two 20-slot buffers and checked
 * and visible flags; toString gives, for example, "Alpha----7" for name Alpha and id 7.
 */
package com.galvizo.trade.utils;

public class DataRecord {

	public int id;
	public String name="";
	public String code="";
	
	
	public int[] intList=new int[0];
	
	public int[] intBuffer=new int[20];
	public long[] longBuffer=new long[20];
	public boolean checked=false;
	public boolean visible=false;
	private short kind=0;
	
	
	@Override
    public String toString() {
	   return name+"----"+id;
    }
	
	
	public DataRecord() {
	   
	}
	
	
	public DataRecord(int id, String name, String code) {
		this.id = id;
		this.name = name;
		this.code = code;
	}

}
