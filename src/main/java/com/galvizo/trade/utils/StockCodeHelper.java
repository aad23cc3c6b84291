/*
 * Classifies numeric security codes by integer-division ranges and holds the list of rating
 * grades.
 */
package com.galvizo.trade.utils;

import java.util.Arrays;
import java.util.List;

public class StockCodeHelper {
	
    public static final String[] GRADES = {"A+", "A", "A-", "B+", "B", "B-", "C+", "C", "C-", "D+", "D", "D-", "无"};
    /**
     * Arrays.asList gives a fixed-size view over GRADES, so adding or removing throws.
     */
    public static final List<String> GRADE_LIST = Arrays.asList(GRADES);
    
    
    public static boolean  isSpecialPrefix(int value) {
        int temp = value / 10000;
        // True for 580000..589999 and 1030000..1039999.
        return temp == 58 ||  temp == 103;
    }

    
	public static boolean isStockCode(int value) {
	    // True for 1..8999, 800000..899999, 1390000..1399999 and the single code 5500001.
	    return (value > 0 && value < 9000)
                 ||(value / 100000 == 8)
                 ||(value / 10000 == 139) 
                 || value == 5500001;
    }
	
	public static boolean isFundOrBond(long code) {
	   // Covers 4000000..4009999 plus the isNeeq range 4020000..4029999 and the isOptionCode range
	   // 4030000..4039999; 4010000..4019999 is not included.
	   return code / 10000 == 400
            || isOptionCode(code)
	        || isNeeq(code);
	}
	
	public static boolean isNeeq(long code) {
	    return code / 10000 == 402 ;
	}
	

	public static boolean isOptionCode(long code) {
	    return code / 10000 == 403 ;
	}
	

}
