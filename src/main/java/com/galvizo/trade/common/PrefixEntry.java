/*
 * Holds one code-prefix rule, which is a prefix with a type code and numeric attributes;
 * PrefixTable creates and returns these.
 */
package com.galvizo.trade.common;

public class PrefixEntry {
	public int marketId;
	public int subType;
	public byte typeCode;
	public int category;
	public String prefix;
	public int level;
	
	public PrefixEntry(){
		marketId = 0;
		subType = 0;
		typeCode = '0';
		category = 0;
		prefix = "";
		level = 0;
	}
	
	/**
	 * Tests typeCode against the characters '1', '3', '5' and '7'.
	 */
	public boolean isTypeOdd(){
		return ( typeCode=='1' )||( typeCode=='3' )||( typeCode=='5' )||( typeCode=='7' );
	}
	
	public PrefixEntry(int _marketId, int _subType, byte _typeCode, int _category, String _prefix, int _level){
		marketId = _marketId;
		subType = _subType;
		typeCode = _typeCode;
		category = _category;
		prefix = _prefix;
		level = _level;
	}
	
	/**
	 * Tests the integers 1, 3, 5 and 7 themselves, not their character codes.
	 */
	public static boolean isOddCode(int nCode){
		if( ( nCode==1 ) || (nCode==3) || (nCode==5) || (nCode==7) ){
			return true;
		}
		
		return false;
	}
		
}
