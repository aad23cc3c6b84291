/*
 * Decodes integer instrument ids and supplies fixed scale factors. An id below 100000000 packs an
 * exchange number times 1000000 plus a six-digit code. A larger id packs (exchange + 1) times
 * 100000000 plus an eight-digit code, and id_to_exchange and id_to_name_code unpack both forms.
 * The is_, sh_ and sz_ predicates classify ids by digit ranges of the code and feed
 * nshares_of_round and vol_multi. All methods are static and keep no state.
 */
package cn.galvizo.l2ind2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Convert_Tools {
	static final int NEW_ID_MULTI = 100000000;
	static final int OLD_ID_MULTI = 1000000;	
	static final int YYMMDD = 1000000;
	static final short HHMM = 10000;	
	
	/**
	 * Always divides by OLD_ID_MULTI, whatever the id format, unlike id_to_exchange.
	 */
	public static byte exchange_of_stock(int id) {
		return (byte)(id/OLD_ID_MULTI);
	} 
	public static byte get_station(int id) {
		return (byte)(id>NEW_ID_MULTI?id/NEW_ID_MULTI-1:id/OLD_ID_MULTI);
	}
	/**
	 * Example: 1000001 gives exchange 1 with code 1; 300000005 gives 300000005/100000000 - 1 = 2
	 * with code 5.
	 */
	public static byte id_to_exchange(int id) {
		// 个股
		if (id<NEW_ID_MULTI) {
			return (byte)(id/OLD_ID_MULTI);
		}
		
		// 期货
		return (byte)(id/NEW_ID_MULTI-1);
	}		
	public static int id_to_name_code(int id) {
		if (id<NEW_ID_MULTI)
			return id%OLD_ID_MULTI;
		
		return id%NEW_ID_MULTI;
	}	
	public static boolean is_exchange_n(int id, byte exchange) {
		return exchange_of_stock(id)==exchange;
	}
	public static boolean is_gzqh(int id) {
		return id_to_exchange(id)==0;
	}
	/**
	 * Example: code 200015 on exchange 0 gives mod 20, which passes; within 0..30, 1 is the only
	 * value excluded.
	 */
	public static boolean is_if_static(int id) {
		if (!is_gzqh(id)) 
			return false;
		
		int mod = id_to_name_code(id)/10000;		
		return mod<=30&&mod!=1;
	}
	/**
	 * module==0 matches ids 0..999, module1==139 matches 1390000..1399999, and module==5500
	 * matches 5500000..5500999.
	 */
	public static boolean is_index(int id) {
		int module = id/1000;
		int module1 = id/10000;
		return (module==0||module1==139||module==5500);//龙虎榜板块 
	}
	/**
	 * Example: 4310000 is on exchange 4 with code 310000, so m is 31 and the result is true;
	 * 4020000 gives m 2 and false.
	 */
	public static boolean is_treasury_future(int id) {
		if (!is_exchange_n(id, (byte)4))
			return false;
				
		int ncode = id%OLD_ID_MULTI;
		int m = ncode/10000;
		return (m==1||(m>=31&&m<=60));
	}
	/**
	 * Because index ids are excluded first, the id<1000000 branch accepts 1000..299999; larger ids
	 * qualify when id/10000 lies in 110..113, e.g. 1110005.
	 */
	public static boolean is_zq(int id) {
		if (is_index(id))
			return false;
		
		if (id<1000000) {
			int module = id/100000;
			if (module<3)
				return true;
		}
		else {
			int n2 = id/10000;
			if (n2>=110&&n2<114) 
				return true;
		}
		return false;
	}
	/**
	 * Bonds are tested before stocks because the two overlap: for sh_ codes with module 0 and
	 * submodule 9 or more, both sh_is_bond and sh_is_stock hold, so id 10000 yields 10, not 100.
	 */
	public static int nshares_of_round(int id) {
		byte ex = exchange_of_stock(id);
		switch (ex) {
		case 0: {
			if (sh_is_bond(id))
				return 10;
			else if (sh_is_stock(id)||sh_is_fund(id)||sh_is_index(id))
				return 100;
			else
				return 1;
		}
		case 1: {
			if (sz_is_bond(id))
				return 10;
			else if (sz_is_stock(id)||sz_is_fund(id)||sz_is_index(id))
				return 100;
			else
				return 1;
		}			
		case 2:	return 100;
		case 5:	return 0;
		default: return 1;
		}
	}
	/**
	 * module is the hundred-thousands digit of the six-digit code and submodule the next two
	 * digits, e.g. code 704123 gives module 7 and submodule 4, which returns true.
	 */
	public static boolean sh_is_bond(int id) {
		int module = id%OLD_ID_MULTI/100000;
		int submodule = id%100000/1000;
		switch (module) {
		case 0: if (submodule>=9) return true; break;
		case 1: return true;
		case 2://股灾防的债券
			return true;
		case 7:
			if (submodule==4||submodule==33||submodule==43||submodule==44||submodule==51||submodule==83||submodule==93||submodule==94)//股灾防
				return true;
		}
		return false;
	}
	public static boolean sh_is_fund(int id) {
		int module = id%OLD_ID_MULTI/100000;
		int submodule = id%100000/1000;
		if (module==5)
			return true;
		
		if (module==7) {
			if (submodule==5||submodule==35||submodule==45||submodule==46)
				return true;
		}
		return false;
	}
	public static boolean sh_is_index(int id) {
		int module = id%OLD_ID_MULTI/100000;
		int submodule = id%100000/1000;
		if (module==0&&submodule==0)
			return true;
		return false;
	}
	public static boolean sh_is_stock(int id) {
		int module = id%OLD_ID_MULTI/100000;
		int submodule = id%100000/1000;
		switch (module) {
		case 6: 
			return true;
		case 0: if (submodule>=9) return true; break;
		case 7:
			if (submodule==2||submodule==6||submodule==62) //A+B
				return true;
			if (submodule==0||submodule==30||submodule==40||submodule==60||submodule==80||submodule==90)//主板
				return true;
			if (submodule==31||submodule==41||submodule==81||submodule==91)//综保防
				return true;
			break;
		case 9:
			return true;//兼容老代码
		}
		return false;
	}

	/**
	 * Here submodule is one digit (id%100000/10000), unlike the two-digit submodule of the sh_
	 * predicates and sz_is_index; e.g. code 102345 gives module 1 and submodule 0.
	 */
	public static boolean sz_is_bond(int id) {
		int module = id%OLD_ID_MULTI/100000;
		int submodule = id%100000/10000;
		if (module==1) {
			if (submodule==0||submodule==1||submodule==2||submodule==3)
				return true;
		}
		return false;
	}
	public static boolean sz_is_fund(int id) {
		int module = id%OLD_ID_MULTI/100000;
		int submodule = id%100000/10000;
		if (module==1) {
			if (submodule==5||submodule==6||submodule==8)//交易型开放式证券投资基金、基金回购、货币市场基金
				return true;
		}
		return false;
	}
	/**
	 * Two-digit submodule: code 399001 gives module 3 and submodule 99.
	 */
	public static boolean sz_is_index(int id) {
		int module = id%OLD_ID_MULTI/100000;
		int submodule = id%100000/1000;
		if (module==3&&(submodule==99||submodule==95))
			return true;
		return false;
	}
	public static boolean sz_is_stock(int id) {
		int module = id%OLD_ID_MULTI/100000;
		int submodule = id%100000/10000;
		switch (module) {
		case 0: return true;
		case 2: return true; //A+B
		case 3: if (submodule<9) return true; break;
		}
		return false;
	}
	/**
	 * Reads in 4 KiB chunks until read returns -1, so it blocks until the stream ends; the stream
	 * is left open for the caller to close.
	 */
	public static byte[] toByteArray(InputStream input) throws IOException{
		final int EXP_SIZE = 1024*4;
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		byte[] buffer = new byte[EXP_SIZE];  
		 int n = 0;  
		   while (-1 != (n = input.read(buffer))) {  
		         output.write(buffer, 0, n);  
		   }  
		return output.toByteArray();
	}
	/**
	 * Futures are checked before bonds, so an id matching both gets 1: id 1000 is on exchange 0
	 * and also passes is_zq.
	 */
	public static double vol_multi(int id) {
		if (is_gzqh(id)) // 股指期货
			return 1;
		else if (is_zq(id)) // 债券
			return 10;
		else
			return 100;		
	}

	/** Share counts go to the engine in the unit volume does (vol_multi), so turnover compares like with like. */
	public static double shares_div(int id) {
		return vol_multi(id);
	}

	/**
	 * Drops the century and appends the time: 20120113 with hhmm 930 gives 120113*10000+930 =
	 * 1201130930.
	 */
	public static int yyyymmdd2YYMMDDhhmm(int yyyymmdd,short hhmm) {
		return yyyymmdd%YYMMDD*HHMM+hhmm;
	}		
	
	public static double amount_div() {
		return 1000;
	}
	public static double price_div() {
		return 10000;
	}
	/**
	 * A plain range check on the raw id, 1000 through 299999 inclusive, with no index exclusion
	 * unlike is_zq.
	 */
	public static boolean sh_is_zq(int id) {
		return id>=1000&&id<=299999;
	}
	public static double strong_multi() {
		return 100;
	}
}
