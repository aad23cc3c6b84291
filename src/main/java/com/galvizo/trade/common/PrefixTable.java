/*
 * Parses a '|'-separated string into prefix rules and reports which rule a code starts with.
 */
package com.galvizo.trade.common;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

public class PrefixTable {
	/**
	 * The list is static, so every PrefixTable appends to and searches one shared list.
	 */
	private static Vector entries = new Vector();

	public PrefixTable(String filePathString) {
		parseEntries(filePathString);
	}

	protected void parseEntries(String entriesString) {
		if(entriesString == null || entriesString.length() == 0) 
			return;
		String[] strs = entriesString.split("\\|");
		if(strs != null){
			for (int i = 0; i < strs.length; i++) {
				try {
					//第一个字节为typeCode，从第三个字符起为前缀，用于按前缀匹配代码
					byte typeCode = strs[i].getBytes("UTF-8")[0];
					String prefix = strs[i].substring(2);
							
					// The type byte also fills category and level; a segment such as "1,60" yields
					// type '1' and prefix "60".
					PrefixEntry e = new PrefixEntry(0,0,typeCode,typeCode,prefix,typeCode);
					entries.addElement(e);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}
	}
		
	/**
	 * Returns the first entry, in insertion order, whose prefix starts the argument; otherwise
	 * returns a new default entry, never null.
	 */
	public PrefixEntry findEntry(String prefix) {
		int size = entries.size();
		for (int i = 0; i < size; i++) {
			PrefixEntry entry = (PrefixEntry) entries.elementAt(i);
			if (prefix.startsWith(entry.prefix)) {
				return entry;
			}
		}
		return new PrefixEntry();
	}
}
