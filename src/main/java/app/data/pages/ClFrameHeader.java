/*
 * Encodes and decodes a fixed 116-byte frame header whose numeric fields are little-endian and
 * whose text fields are GBK bytes in fixed-width slots. parse reads the slots in wire order and,
 * when a non-empty session ID arrives, stores it in TradeView.currentAccount.sessionIdText; the
 * SessionID field initializer reads that same value, so headers built afterwards carry the latest
 * session. serialize writes the same slots in the same order and copies exactly getSize() bytes
 * into the caller's buffer. Both methods swallow IOException and return 116 whatever happened.
 */
package app.data.pages;

import android.text.TextUtils;

import app.codec.ByteUtils;
import app.web.TradeView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.UUID;

public class ClFrameHeader implements FrameHeader
{
	public byte HeaderFlag = 0X64;//帧头标识
	public short MajorVersion = 1;//主版本号
	public short PacketType = 0;//数据包对象和类型
	public String PackageID = UUID.randomUUID().toString();
	/**
	 * Captured once per instance at construction, so a later change to the account's session text
	 * does not reach this header.
	 */
	public String SessionID = TradeView.currentAccount.sessionIdText;//用户Session信息
	public int DataLength = 0;//资源大小
	public int DataLengthCompressed = 0;//数据包长度
	public int HeadCRC32 = 0;//数据包校验
	public String CipherFlag = "1";//加密标志
	public String CompressFlag = "0";//压缩标志

	public short parse(byte[] buff, int offset, int len)
	{
		try
		{
			// The stream runs from offset to the end of buff.
			ByteArrayInputStream bis = new ByteArrayInputStream(buff, offset, buff.length - offset);
			DataInputStream inStream = new DataInputStream(bis);

			HeaderFlag = inStream.readByte();
			byte[] v = new byte[2];
			inStream.read(v);
			MajorVersion = ByteUtils.readShortLE(v);

			v = new byte[2];
			inStream.read(v);
			PacketType = ByteUtils.readShortLE(v);

			// SessionID takes 64 bytes and comes before the 33-byte PackageID on the wire,
			// although getSize lists them the other way round; the sum is the same.
			v = new byte[64];
			inStream.read(v);
			SessionID = ByteUtils.decodeText(v);
			// An empty decoded ID leaves the shared account session untouched, so a header without
			// a session cannot erase the stored one.
			if(!TextUtils.isEmpty(SessionID))
			{
				TradeView.currentAccount.sessionIdText = SessionID;
			}

			v = new byte[33];
			inStream.read(v);
			PackageID = ByteUtils.decodeText(v);

			v = new byte[4];
			inStream.read(v);
			DataLength = ByteUtils.readIntLE(v);

			v = new byte[4];
			inStream.read(v);
			DataLengthCompressed = ByteUtils.readIntLE(v);

			v = new byte[4];
			inStream.read(v);
			HeadCRC32 = ByteUtils.readIntLE(v);

			v = new byte[1];
			inStream.read(v);
			CipherFlag = ByteUtils.decodeText(v);

			v = new byte[1];
			inStream.read(v);
			CompressFlag = ByteUtils.decodeText(v);

			inStream.close();
			bis.close();
		}
		catch(IOException e)
		{
		}
		return getSize();
	}

	public int getDataLength()
	{
		// With cipher flag "1" the compressed length field is the body length to use; any other
		// flag falls back to DataLength.
		if(CipherFlag.equals("1"))
		{
			return DataLengthCompressed;
		}
		else
		{
			return DataLength;
		}
	}

	@Override
	public int getOptions()
	{
		return 0;
	}

	/**
	 * 获取头信息长度
	 *
	 * @return
	 */
	public short getSize()
	{
		// 1 flag + 2 version + 2 type + 64 session + 33 package + 3 × 4 for the lengths and CRC +
		// 1 + 1 for the two flags = 116.
		return (short)(1 + 2 + 2 + 33 + 64 + 4 + 4 + 4 + 1 + 1);
	}

	public String toString()
	{
		return "FrameCLHead{" +
				"HeaderFlag=" + HeaderFlag +
				", MajorVersion=" + MajorVersion +
				", PacketType=" + PacketType +
				", PackageID='" + PackageID + '\'' +
				", SessionID='" + SessionID + '\'' +
				", DataLength=" + DataLength +
				", DataLengthCompressed=" + DataLengthCompressed +
				", HeadCRC32=" + HeadCRC32 +
				", CipherFlag='" + CipherFlag + '\'' +
				", CompressFlag='" + CompressFlag + '\'' +
				'}';
	}

	public short serialize(byte[] buff, int offset)
	{
		try
		{
			ByteArrayOutputStream arrOut = new ByteArrayOutputStream();
			DataOutputStream dtOut = new DataOutputStream(arrOut);

			dtOut.writeByte(HeaderFlag);
			byte[] a = ByteUtils.shortToBytesLE(MajorVersion);
			dtOut.write(a);
			a = ByteUtils.shortToBytesLE(PacketType);
			dtOut.write(a);
			byte[] v = new byte[64];
			// Each text field is GBK-encoded and copied into a zero-filled array of the slot width
			// before writing, so short values are padded with zeros.
			byte[] bs =  SessionID.getBytes("GBK");
			ByteUtils.arrayCopy(v,bs);
			dtOut.write(v);
			v = new byte[33];
			bs = PackageID.getBytes("GBK");
			ByteUtils.arrayCopy(v,bs);
			dtOut.write(v);
			a = ByteUtils.intToBytesLE(DataLength);
			dtOut.write(a);
			a = ByteUtils.intToBytesLE(DataLengthCompressed);
			dtOut.write(a);
			a = ByteUtils.intToBytesLE(HeadCRC32);
			dtOut.write(a);
			v = new byte[1];
			bs = CipherFlag.getBytes("GBK");
			ByteUtils.arrayCopy(v,bs);
			dtOut.write(v);
			v = new byte[1];
			bs = CompressFlag.getBytes("GBK");
			ByteUtils.arrayCopy(v,bs);
			dtOut.write(v);

			byte[] res = arrOut.toByteArray();
			// Copies exactly 116 bytes, so buff needs that much room past offset.
			for(int i = 0; i < getSize(); i++)
			{
				buff[i + offset] = res[i];
			}

			dtOut.close();
			arrOut.close();
		}
		catch(IOException e)
		{

		}
		return getSize();
	}

	public void clear()
	{

	}
}
