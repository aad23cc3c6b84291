/*
 * Converts between Java values and raw byte arrays. It provides big-endian writers and readers at
 * a given offset, little-endian helpers built on ByteBuffer, packing of strings as two bytes per
 * char, and GB2312 text decoding with a table-driven fallback. Every method is static; the only
 * shared state is the lookup tables on PacketFactory.config and PacketFactory.session that
 * convertCharCode reads, so those must be loaded before the fallback decoder runs. The numeric
 * helpers turn a scaled integer into a decimal string and round it half-down with BigDecimal.
 */
package app.codec;

import app.network.manager.PacketFactory;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteUtils {
    /** 将字符串的字节写入指定位置。*/
    public static boolean writeString(byte[] dst, int pos, String src)
    {
        // Copies as many bytes as the string has chars, taken from its default-charset encoding.
        return copyRange(dst, pos, src.getBytes(), 0, src.length());
    }

    /** 拷贝指定范围的数据*/
    public static boolean copyRange(byte[] dst, int pos1, byte[] src, int pos2, int len){
        // Returns false for a null array or negative length; a zero length copies nothing and
        // returns true.
        if (dst == null || src == null|| len<0) return false;
        for (int i = 0; i < len; i++) {
            try {
                // If an index goes out of range partway through, the bytes already copied stay
                // written and the method returns false.
                dst[pos1 + i] = src[pos2 + i];
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }

    public static void arrayCopy(byte[] dst, byte[] src) {
        try {
            // dst is zeroed first, so any tail beyond src's length ends up as zeros.
            for (int i = 0; i < dst.length; i++) {
                dst[i] = 0;
            }
            // Copies min(dst.length, src.length) bytes; if src is null, the exception is swallowed
            // after dst has already been cleared.
            int len = (dst.length > src.length) ? src.length : dst.length;
            for (int i = 0; i < len; i++) {
                dst[i] = src[i];
            }

        } catch (java.lang.NullPointerException e) {
        }
    }

    public static void clearBytes(byte[] bytes)
    {
        if(bytes == null)
            return;
        for(int i = 0; i < bytes.length; i++)
            bytes[i] = 0x00;
    }

    /**GB编码转换成字符串*/
    public static String decodeGb2312(byte[] temp, int offset, int len)
    {
        String ss;
        try
        {
            // offset and len select the range to decode with the platform's GB2312 charset.
            ss = new String(temp,offset,len,"gb2312");
        }
        catch (Exception e)
        {
            // On failure the fallback decodes the whole temp array, since decodeCustomString takes
            // no offset or length.
            ss = decodeCustomString(temp);
        }

        return ss;
    }

    /** 将字符串按UTF-16小端写入指定位置*/
    public static boolean writeUnicodeString(byte[] dst, int pos, String src)
    {
        // stringToBytes yields two bytes per char, low byte first; a null string makes this return
        // false.
        byte[] bytes = stringToBytes(src);
        if (bytes == null) return false;
        return copyRange(dst, pos, bytes, 0, bytes.length);
    }

    public static int isDoubleByteChar(char a)
    {
        // highByte keeps the high byte in place, so 0xB0A1 gives 0xB000; both the high and the low
        // byte must lie in range for a 1.
        if (highByte(a)>=0xB000 && highByte(a)<=0xF700 &&
                lowByte(a)>=0xA1 && lowByte(a)<=0xFE)
            return 1;
        else
            return 0;
    }

    public static char convertCharCode(char a) {
        int index;
        char iDoubleBytes;
        byte co1;
        byte so1;
        // Example: 0xB0A1 gives (0xB000-0xB000)>>8 = 0, then 0 + 0xA1 - 161 = 0; 0xB1A2 gives 94*1
        // + 162 - 161 = 95.
        index = 94 * ((highByte(a) - 0xB000) >> 8) + lowByte(a) - 161;
        if (highByte(a) > 0xD700)
            index = index - 5;
        // Indexes below 3381 read PacketFactory.config.table; larger ones read
        // PacketFactory.session.table at index - 3382.
        if (index < 3381)
            iDoubleBytes = PacketFactory.config.table[index];
        else
            iDoubleBytes = PacketFactory.session.table[index - 3382];
        // The table entry keeps its low byte as the low byte and its high byte as the high byte of
        // the result; the masks keep sign bits from leaking into the char.
        co1 = (byte) (iDoubleBytes % 256);
        so1 = (byte) (iDoubleBytes / 256);
        iDoubleBytes = (char)((char) (so1 & 0xff) << 8);
        iDoubleBytes += (char)(co1 & 0xff);
        return  iDoubleBytes;
    }

    /**
    * 按GB2312码表手动解码字符串
     */

    public static String decodeCustomString( byte[] b) {
        // A null array yields an empty string.
        if (b == null) {
            return "";
        } else {
            int k = 0;
            char[] s = new char[100];
            char iDoubleBytes;
            // The loop reads overlapping big-endian byte pairs; a trailing lone byte is never read
            // on its own.
            for (int i = 0; i < b.length - 1; i++) {
                iDoubleBytes = (char) ((char) ((char) b[i + 1] & (char) 0xff) | (char) (((char) (b[i] << 8) & (char) 0xff00)));
                // A zero pair ends decoding, so the text runs up to the first terminator.
                if (iDoubleBytes == 0x00) {
                    break;
                }
                if (isDoubleByteChar(iDoubleBytes) == 1) {
                    s[k] = convertCharCode(iDoubleBytes);
                    i++;
                } else {
                    // Pairs strictly between 0xA300 and 0xA400 are shifted down by 0xA380; for
                    // example, 0xA3C1 gives 0x41.
                    if (iDoubleBytes > 0xA300 && iDoubleBytes < 0xA400) {
                        s[k] = (char) (iDoubleBytes - 0xA380);
                        i++;
                    } else {
                        if (iDoubleBytes >= 0xA2C5 && iDoubleBytes <= 0xA2D9) {
                           // 0xA2C5 maps to char 9332, and each following code through 0xA2D9 maps
                           // to the next char.
                           s[k] = (char) (iDoubleBytes - 0xA2C5 + 9332);
                            i++;
                        } else {
                            // Any other pair emits its first byte alone and advances by one byte,
                            // so the second byte starts the next pair.
                            s[k] = (char) ((iDoubleBytes >> 8) & 0xff);
                        }
                    }
                }
                k++;
            }
            return new String(s, 0, k).trim();
        }
    }

    public static char highByte(char charCode) {
        return (char)(charCode & 0xff00);
    }

    public static char lowByte(char charCode) {
        return (char)(charCode & 0xff);
    }

    public static String getVolString(long vol,int len)
    {
        // With len 0, formatFixedPoint returns an empty string.
        String vols = formatFixedPoint(vol, len);
        Double vold = com.galvizo.trade.utils.NumberUtils.parseDouble(vols);
        // new BigDecimal(double) keeps the exact binary value, so half-down rounding acts on that
        // value rather than on the decimal text.
        return new BigDecimal(vold).setScale(len, BigDecimal.ROUND_HALF_DOWN).toPlainString();
    }

	// 按小数位数把整数格式化成小数字符串
	public static String formatFixedPoint(long iData, int iDim) {
		String strMoney = "";
		// Works on the decimal text of iData and inserts a point iDim digits from the right.
		String strDimRealData = "" + iData;
		if (iDim == 0)
			return "";

		// Negative values have their sign removed, get formatted like positive ones, and have "-"
		// put back, for example -5 with iDim 3 gives "-0.005".
		if (strDimRealData.startsWith("-")) {
			strDimRealData = strDimRealData.substring(1);
			if (strDimRealData.equals(""))
				return "" + iData;// error
			if (strDimRealData.length() > iDim)// 字符串足够长了******************
			{
				// Example: 12345 with iDim 2 splits into "123" and "45", giving "123.45".
				String stempdec = strDimRealData.substring(strDimRealData
						.length() - iDim);
				String stempfore = strDimRealData.substring(0, strDimRealData
						.length()
						- iDim);
				strDimRealData = "-" + stempfore + "." + stempdec;
				return strDimRealData;
			} else {
				if (strDimRealData.length() > 0) {
					// The loop bound uses the length before padding, so exactly iDim - length
					// zeros are prepended; 5 with iDim 3 becomes "005".
					for (int i = 0; i < iDim - strDimRealData.length(); i++) {
						strMoney += "0";
					}
				}
				strDimRealData = strMoney + strDimRealData;
				if (strDimRealData.length() != 0)
					return "-0." + strDimRealData;
			}
		} else {
			strDimRealData = strDimRealData.substring(0);
			if (strDimRealData.equals(""))
				return "" + iData;// error
			if (strDimRealData.length() > iDim)// 字符串足够长了******************
			{
				String stempdec = strDimRealData.substring(strDimRealData
						.length()
						- iDim);
				String stempfore = strDimRealData.substring(0, strDimRealData
						.length()
						- iDim);
				strDimRealData = stempfore + "." + stempdec;// 转换完毕
				return strDimRealData;
			} else {
				if (strDimRealData.length() > 0) {
					for (int i = 0; i < iDim - strDimRealData.length(); i++) {
						strMoney += "0";
					}
				}
				strDimRealData = strMoney + strDimRealData;
				if (strDimRealData.length() != 0)
					return "0." + strDimRealData;
			}
		}
		return "0";
	}

    public static void writeIntBE(byte[] byte2write, int pos, int value) {
        try {
            for (int i = 0; i < 4; i++) {
                // Most significant byte first: 0x01020304 is written as 01 02 03 04 at pos.
                byte2write[pos + i] = (byte) ((value >> (8 * (3 - i))) & 0xFF);
            }
        } catch (NullPointerException e) {
            return;
        }
    }

    public static void writeShortBE(byte[] byte2write, int pos, short value) {

        try {
            byte2write[pos + 1] = (byte) (value & 0xFF);
            byte2write[pos] = (byte) (value >> 8 & 0xFF);
        } catch (NullPointerException ne) {
            return;
        }
    }

    public static void writeLongBE(byte[] byte2write, int pos, long value) {

        // Writes eight bytes, most significant first; pos + 7 must lie within the array.
        if (byte2write == null)
            return;
        byte2write[pos + 0] = (byte) (value >> 56);
        byte2write[pos + 1] = (byte) (value >> 48);
        byte2write[pos + 2] = (byte) (value >> 40);
        byte2write[pos + 3] = (byte) (value >> 32);
        byte2write[pos + 4] = (byte) (value >> 24);
        byte2write[pos + 5] = (byte) (value >> 16);
        byte2write[pos + 6] = (byte) (value >> 8);
        byte2write[pos + 7] = (byte) (value >> 0);
    }

    public static byte[] intToBytesLE(int i) {
        // Example: 1 becomes {1, 0, 0, 0}.
        ByteBuffer buffer = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(i);
        return buffer.array(); // 小端结构
    }

    public static byte[] shortToBytesLE(short i){
        ByteBuffer buffer = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort(i);
        return buffer.array(); // 小端结构
    }

    public static byte[] longToBytesLE(long i){
        ByteBuffer buffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putLong(i);
        return buffer.array(); // 小端结构
    }

    public static short readShortLE(byte[] b){
        // Reads from index 0; an array shorter than the type's width throws
        // BufferUnderflowException.
        ByteBuffer buffer = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
        return buffer.getShort();
    }

    public static int readIntLE(byte[] b){
        ByteBuffer buffer = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
        return buffer.getInt();
    }

    public static long readLongLE(byte[] b){
        ByteBuffer buffer = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
        return buffer.getLong();
    }

    public static short readShortAt(byte[] b, int pos) {
        try {
            // Big-endian: bytes 0x01 0x02 give 258.
            short s = (short)((b[pos] & 0xFF) << 8);
            s += (b[pos + 1] & 0xFF);
            // A result of Short.MAX_VALUE is reported as 0.
            if (s == Short.MAX_VALUE) {
                s = 0;
                return s;
            }else{
                return s;
            }
        } catch (NullPointerException e) {
            // A null array returns -1, so -1 cannot be told apart from a stored -1.
            return -1;
        }
    }

    public static int readIntAt(byte[] b, int pos)
    {
        try {
            int s = (b[pos] & 0xFF) << 24;
            s += (b[pos + 1] & 0xFF) << 16;
            s += (b[pos + 2] & 0xFF) << 8;
            s += (b[pos + 3] & 0xFF);
            // A result of Integer.MAX_VALUE is reported as 0, and a null array returns -1.
            if (s == Integer.MAX_VALUE) {
                s = 0;
                return s;
            } else {
                return s;
            }
        } catch (NullPointerException e) {
            return -1;
        }
    }

    /** 将String转换成字节数组*/
    public static byte[] stringToBytes(String s)
    {
        // Each char becomes two bytes, low byte first: "A" gives {0x41, 0x00}; an empty string
        // gives an empty array.
        if (s == null) return null;
        int l = s.length();
        char[] c = s.toCharArray();
        byte[] bb = new byte[2 * l];
        if (l == 0) return bb;
        for (int i = 0; i < l; i++)
        {
            //高位数字在后,低位数字在前.
            bb[2 * i + 0] = (byte) (c[i] & 0xff);
            bb[2 * i + 1] = (byte) ((c[i] >> 8) & 0xff);
        }
        return bb;
    }

    public static String decodeText(byte[] b) {
        if(b == null || b.length == 0) return "";
        // Trimming removes the padding of fixed-width fields that decodes as spaces or control
        // chars.
        return decodeGb2312(b, 0, b.length).trim();
    }

    public static String formatTwoDecimals(double num) {
        // HALF_DOWN on the exact binary value: 2.675 is stored a little below that value, so it
        // gives "2.67".
        return new BigDecimal(num).setScale(2, BigDecimal.ROUND_HALF_DOWN).toPlainString();
    }
    public static String decodeUnicodeBytes(byte[] bytes) {
        if(bytes == null || bytes.length == 0) return "";
        String s;
        try {
            int len = bytes.length;
            char[] temp = new char[(len / 2)];
            int k = 0;
            for (int i = 0; i < len; i += 2) { // 每两个连续字节形成一个unicode字符
                // Each pair is read low byte first; only the low byte is masked, and the cast to
                // char drops the sign bits from the high byte.
                temp[k] = (char) (((bytes[i + 1]) << 8) | ((bytes[i]) & 0xff));
                k++;
            }
            s = new String(temp).trim();
        } catch (Exception e) {
            s = new String("");
        }
        return s;
    }


}
