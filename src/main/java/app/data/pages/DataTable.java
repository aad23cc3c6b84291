/*
 * Holds a flat map from string keys to values, with integer indexes stored under their decimal
 * text. Typed getters read a value's string form through getString or getStringAt and parse it,
 * falling back to 0, "" or false on missing or unparsable data, while ByteValue entries keep a raw
 * byte that getByte returns directly. getFixed and getScaledLong turn decimal text into
 * fixed-point integers. copy builds a new table whose map holds copies of nested HashMaps and
 * Vectors.
 */
package app.data.pages;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class DataTable {
	/**
	 * Public and shared with callers: getMap hands out this same instance, so edits made through
	 * it change the table.
	 */
	public HashMap<String, Object> values;

	private int mode;

	public DataTable() {
		values = new HashMap<>();
	}

	public int getIntAt(int index){
		Double d = getDouble(index);
		int i = 0;
		try{
			// getDouble returns 0 for a missing or non-numeric value; intValue truncates toward
			// zero, so "12.9" gives 12.
			i = d.intValue();
		}catch (Exception ignore){

		}
		return i;
	}

	public int size(){
		return this.values.size();
	}

	public boolean containsIndex(int index){
		// Index 5 is looked up under the key "5", the same key putByIndex writes.
		String key = String.valueOf(index);
		if(values.containsKey(key)) return true;
		else return false;
	}


	public double parseDouble(String key){
		String valueString = getString(key);
		double result = 0;
		try{
			// A missing key yields "", which fails to parse and leaves 0.
			result = Double.parseDouble(valueString);
		}catch (Exception ignore){

		}

		return result;
	}

	public int parseInt(String key){
		// Goes through a double, so "3.7" gives 3 and values beyond int range saturate at the int
		// limits.
		Double d = parseDouble(key);
		int i = 0;
		try{
			i = d.intValue();
		}catch (Exception ignore){

		}

		return i;
	}

	public long parseLong(String key){
		Double d = parseDouble(key);
		long i = 0;
		try{
			i = d.longValue();
		}catch (Exception ignore){

		}

		return i;
	}

	public short getShort(String key){
		String numberString = getString(key);
		short result = 0;
		try{
			// Parsed directly as a short, so "3.0" or any out-of-range value gives 0.
			result = Short.parseShort(numberString);
		}catch (Exception ignore){

		}
		return result;
	}

	public double getDouble(int index){
		String numberString = getStringAt(index);
		double result = 0;
		try{
			result = Double.parseDouble(numberString);
		}catch (Exception ignore){

		}
		return result;
	}

	public long getLong(int index){
		Double d = getDouble(index);
		long l = 0;
		try{
			l = d.longValue();
		}catch (Exception ignore){

		}
		return l;
	}

	/**
	 * 把小数字符串按小数位数转换成定点整数
	 */
	public int getFixed(String key, int fixedLen)	{
		String data = getString(key);
		int result;
		int dataFore;
		int dataBack;
		// A missing key gives "", which has no point and so yields 0.
		int indexOf = data.indexOf(".");
		if (indexOf != -1)
		{
			String dataForestr = data.substring(0, indexOf);
			String dataBackstr = data.substring(indexOf + 1);
			dataForestr = zeroIfBlank(dataForestr);
			// Extra fraction digits are cut off without rounding.
			dataBackstr = truncate(dataBackstr, fixedLen);
			dataFore = com.galvizo.trade.utils.NumberUtils.parseInt(dataForestr);
			dataBack = com.galvizo.trade.utils.NumberUtils.parseInt(dataBackstr);
			for (int i = 0; i < fixedLen; i++)
			{
				dataFore = dataFore * 10;
			}
			// Short fractions are padded: "1.5" with fixedLen 3 gives 1*1000 + 5*100 = 1500;
			// "12.345" with fixedLen 2 gives 1200 + 34 = 1234.
			for (int i = 0; i < fixedLen - dataBackstr.length(); i++)
			{
				dataBack = dataBack * 10;
			}
			result = dataFore + dataBack;
		}
		else
		{
			result = parseInt(key);
			for (int i = 0; i < fixedLen; i++)
			{
				// Without a point, "7" with fixedLen 2 gives 700.
				result = result * 10;
			}
		}
		return result;
	}

	public long getScaledLong(String key, int fixedLen)	{
		String data = getString(key);
		long result;
		long dataFore;
		long dataBack;
		int indexOf = data.indexOf(".");
		if (indexOf != -1)
		{
			String dataForestr = data.substring(0, indexOf);
			String dataBackstr = data.substring(indexOf + 1);
			dataForestr = zeroIfBlank(dataForestr);
			dataBackstr = truncate(dataBackstr, fixedLen);
			// Long.parseLong throws NumberFormatException on an empty or non-numeric part, for
			// example the empty fraction of "5.".
			dataFore = Long.parseLong(dataForestr);
			dataBack = Long.parseLong(dataBackstr);
			for (int i = 0; i < fixedLen; i++)
			{
				dataFore = dataFore * 10;
			}
			for (int i = 0; i < fixedLen - dataBackstr.length(); i++)
			{
				dataBack = dataBack * 10;
			}
			result = dataFore + dataBack;
		}
		else
		{
			result = parseLong(key);
			for (int i = 0; i < fixedLen; i++)
			{
				result = result * 10;
			}
		}
		return result;
	}

	public boolean getBoolean(String key){
		String booleanString = getString(key);
		// Only "true", ignoring case, gives true; a missing key gives false.
		Boolean result = Boolean.parseBoolean(booleanString);
		return result;
	}

	public byte getByte(String key){
		Object value = getObject(key);
		// A stored ByteValue is returned as is; any other value is parsed from its text.
		if(value instanceof ByteValue){
			return ((ByteValue) value).getValue();
		}else return parseByteValue(key);
	}

	public byte getByteAt(int index){
		Object value = getObjectAt(index);
		if(value instanceof ByteValue){
			return ((ByteValue) value).getValue();
		}else return parseByteAt(index);
	}

	public String zeroIfBlank(String text){
		// A blank integer part, as in ".5", is read as "0".
		if(text.trim().length() == 0)
			return "0";
		else return text;
	}

	public String truncate(String text, int len){
		if(text.length() > len){
			return text.substring(0, len);
		}else return text;
	}

	public static class ByteValue
	{
		/**
		 * Raw byte kept so getByte can return it without parsing.
		 */
		private byte value;

		public ByteValue(byte b){
			value = b;
		}

		public byte getValue(){
			return value;
		}

		@Override
		public String toString()
		{
			byte[] buffer = {value};
			// Decodes the single byte with the default charset.
			return new String(buffer);
		}
	}

	public byte parseByteValue(String key){
		String str = getString(key);

		int len = str.length();

		// A single letter gives its char code ("A" is 65); any other single char gives the first
		// byte of its default-charset encoding, so "7" gives 55.
		if (len == 1)
		{
			char n = str.charAt(0);

			if (n >= 'a' && n <= 'z' || n >= 'A' && n <= 'Z')
			{
				byte firstByte = (byte) n;
				return firstByte;
			}
			else
			{
				byte result = str.getBytes()[0];
				return result;
			}
		}
		else
		{
			byte result = 0;
			try
			{
				// Longer or empty strings must be decimal within -128..127; anything else gives 0.
				result = Byte.parseByte(str);
			}
			catch (Exception e)
			{
			}
			return result;
		}
	}

	public byte parseByteAt(int index){
		String str = getStringAt(index);

		int len = str.length();

		if (len == 1)
		{
			char n = str.charAt(0);

			// Same rules as parseByteValue, applied to the value stored under an integer index.
			if (n >= 'a' && n <= 'z' || n >= 'A' && n <= 'Z')
			{
				byte firstByte = (byte) n;
				return firstByte;
			}
			else
			{
				byte result = str.getBytes()[0];
				return result;
			}
		}
		else
		{
			byte result = 0;
			try
			{
				result = Byte.parseByte(str);
			}
			catch (Exception e)
			{
			}
			return result;
		}
	}

	public KeyValue getItem(int index){
		Object value = getObjectAt(index);

		// Always returns an item keyed by the index text, with a null value when the index is
		// absent.
		return new KeyValue(index, value);
	}

	public boolean containsKey(String key){
		if(values.containsKey(key)) return true;
		else return false;
	}

	public byte parseByteSafe(String key){
		String str = getString(key);

		int result;
		try
		{
			// Integers are tried first, so "7" gives 7 and "300" keeps its low byte, 44.
			result = Integer.parseInt(str);
		}
		catch (Exception e)
		{
			int len = str.length();

			// Non-integer text falls back to the single-char rules of parseByteValue.
			if (len == 1)
			{
				char n = str.charAt(0);

				if (n >= 'a' && n <= 'z' || n >= 'A' && n <= 'Z')
				{
					byte firstByte = (byte) n;
					return firstByte;
				}
				else
				{
					return str.getBytes()[0];
				}
			}
			try
			{
				return Byte.parseByte(str);
			}
			catch (Exception e1)
			{
				return 0;
			}
		}

		return (byte) result;
	}

	public void setMode(int m){
		mode = m;
	}

	public void putItem(KeyValue item){
		// A null item or an empty key is ignored.
		if(item == null || TextUtils.isEmpty(item.key)) return;
		values.put(item.key, item.value);
	}

	public void putByKey(String key, Object value){
		if(TextUtils.isEmpty(key)) return;
		values.put(key, value);
	}

	public void putByIndex(int index, Object value){
		// Only -1 is skipped; other negative indexes are stored, for example under "-2".
		if(index == -1) return;
		String cachedKey = String.valueOf(index);
		values.put(cachedKey, value);
	}

	public byte[] getGbkBytes(String key) {
		try {
			// GBK bytes of the value's text; the default charset is used if GBK is unsupported.
			byte[] gbkBytes = getString(key).getBytes("GBK");
			return gbkBytes;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return getString(key).getBytes();
	}

	public void putAll(DataTable table){
		if(table == null) return;
		// Shallow merge; keys in table overwrite matching keys here.
		values.putAll(table.getMap());
	}

	public Object getObject(String key){
		return values.get(key);
	}

	public String getString(String cachedKey){
		Object value = getObject(cachedKey);
		// A null or missing value reads as "", and a ByteValue as its one-byte string.
		if(value == null) return "";
		else if(value instanceof ByteValue) return ((ByteValue) value).toString();
		else return String.valueOf(value);
	}

	public String getStringAt(int index){
		Object value = getObjectAt(index);
		if(value == null) return "";
		else if(value instanceof ByteValue) return ((ByteValue) value).toString();
		else return String.valueOf(value);
	}

	public Object getObjectAt(int index){
		String key = String.valueOf(index);
		Object value = values.get(key);
		return value;
	}

	public HashMap<String, Object> getMap() {
		return values;
	}

	public void setMap(HashMap<String, Object> values) {
		this.values = values;
	}

	public static class KeyValue{
		public String key;
		public Object value;
		/**
		 * Always starts true in both constructors.
		 */
		public boolean enabled;

		public KeyValue(){
			key = "";
			value = null;
			enabled = true;
		}

		public KeyValue(int index, Object value){
			key = String.valueOf(index);
			this.value = value;
			enabled = true;
		}

		public boolean sameValue(KeyValue other){
			if(other == null) return false;
			// Compares string forms, with null written as "null", so a null value matches the
			// string "null".
			String value1 = this.value == null ? "null" : String.valueOf(this.value);
			String value2 = other.value == null ? "null" : String.valueOf(other.value);
			if(value1.equals(value2)) return true;
			else return false;
		}
	}

	public HashMap deepCopyMap(HashMap origin) {
		HashMap copied = new HashMap<String, Object>();
		Iterator it = origin.keySet().iterator();
		while (it.hasNext()) {
			Object key = it.next();

			// Nested HashMaps are copied recursively.
			if (origin.get(key) instanceof HashMap) {
				HashMap m2 = deepCopyMap((HashMap) origin.get(key));
				copied.put(key, m2);
			} else if (origin.get(key) instanceof Vector) {
				Vector m2 = (Vector) origin.get(key);
				// Vectors get a new container, but their elements are shared with the original.
				Vector m3 = new Vector();
				for (int i = 0; i < m2.size(); i++) {
					m3.add(m2.get(i));
				}
				copied.put(key, m3);
			} else copied.put(key, origin.get(key));
		}
		return copied;
	}

	public void clear(){
		values.clear();
	}

	public DataTable copy(){
		DataTable copied = new DataTable();
		copied.setMap(deepCopyMap(getMap()));
		return copied;
	}
}
