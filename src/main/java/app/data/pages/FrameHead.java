/*
 * Builds, encrypts and decodes a big-endian trading frame header whose layout depends on the
 * account's company code and on the protocol version. The constructor picks the version, sizes the
 * body, sets the static size and fills the body with user ID, device ID, client version, timeout
 * and SDK level. serialize writes the fields, adds the timestamp pair only for companies other
 * than "swhy" and the two token arrays only for version 8214 or above, then passes everything
 * after the first 4 bytes to CryptoUtils.encrypt. parse reads those first 4 bytes in the clear,
 * decrypts the rest, reads the same sequence and writes the received session ID into
 * TradeView.currentAccount.
 */
package app.data.pages;

import android.os.Build;
import android.text.TextUtils;

import app.codec.ByteUtils;
import app.codec.CryptoUtils;
import app.debug.DebugLog;
import app.web.TradeView;
import com.galvizo.trade.utils.DeviceUtils;
import com.galvizo.trade.utils.TradeAppUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class FrameHead implements FrameHeader
{
	public short magic = -26232;//	2	数据包头开始标志
	public short version = 8210;//	Short	0x2012标识网上交易协议版本
	public int flags =0;//	Int	4	数据包标志
	public short sessionId =0;//2	Short	2	会话ID。
	public int dataLength = 0;//	Int	4	数据包长度
	public short crc = 0;//2	Short	2	数据包校验
	public int seqNo = 0;//	Int	4	序列号
	public int reserved1 = 0;//	Int	4	保留数据
	public int checksum = 0;//	Int	4	校验和
	public int keyIndex = 0;//	Int	4	加密密钥的Index
	public short extraLength =0;// 2	Short	2	动态扩展数据
	public short extra = 0;//	Short	2
	public short appId = 0;//	Short	2	应用ID
	public byte[] body = new byte[47];//	byte[]	47	主要数据区
	public short errorCode = 0;//2	short	2	错误消息序号
	public long timestamp = 0;//ulong 64 数据包时间戳
	public int timestampExt = 0;//uint 32 时间戳小数部分
	public int trailer = 0;//	Int	4	数据包尾定位
	public byte[] sessionIdBytes = new byte[8];//	byte[]	8	SessionId 8个字节

	public byte typeFlag;//指令类别
	public byte subFlag;//指令子类别

	public int authFlag=0;//指令鉴权
	public short extraCrc;

	public byte[] tokenA = new byte[16];
	public byte[] tokenB = new byte[16];

	/**
	 * Static, so every construction overwrites it and getSize on any instance returns the size
	 * chosen by the most recent constructor.
	 */
	public static short size = 119;// 数据总长度
	public static  int protocolVersion = 2;//表明为网上交易协议
	public String sessionText=null;

	public int getAuthFlag() {
		return authFlag;
	}

	public  int getChecksum()
	{
		return checksum;
	}

	public FrameHead()
	{
	// Version 8214 is chosen by a non-empty user prefix or by either of the two listed company
	// codes; only this version adds the token arrays to the wire layout.
	if(!TextUtils.isEmpty( TradeView.userPrefix))
		{
			version=8214;
		}

		if(TradeView.currentAccount.getCompanyCode().equals("xczq") ||
				TradeView.currentAccount.getCompanyCode().equals("sgzq"))
		{
			version=8214;
		}

		flags = 0;
		sessionId = 0;
		dataLength = 0;
		crc = 0;
		seqNo = 0;
		reserved1 = 0;
		checksum = 0;
		keyIndex = 0;
		extraLength = 0;
		extra = 0;
		appId = 0;
		extraCrc = 0;
		typeFlag =0;//指令类别
		subFlag = 0;//指令子类别
		authFlag = 0;

		errorCode = 0;
		timestamp = 0;//ulong 64 数据包时间戳
		timestampExt = 0;//uint 32 时间戳小数部分
		trailer = 0;//	Int	4	数据包尾定位

		body = new byte[47];

		// The default layout is 119 bytes: 38 bytes of fixed fields, the 47-byte body, then 34
		// more that include the 12-byte timestamp pair. With "swhy" the body shrinks to 40 and the
		// timestamp pair is left out, giving 119 - 7 - 12 = 100.
		if(TradeView.currentAccount.getCompanyCode().equals("swhy"))
		{
			body = new byte[40];
			size = 100;
		}
		else
		{
			size = 119;
		}

		if(version>=8214)
		{
			// 151 is the 119-byte layout plus 32 bytes for tokenA and tokenB.
			size = 119+32;
			tokenA = DeviceUtils.getDeviceBytes(TradeView.instance.getContext());
		}


		// Runs after the body array is chosen, so the writes land in the array that will be
		// serialized.
		fillHeader(body);

		sessionIdBytes = new byte[8];
		for(int i = 0; i < 8; i++)
		{
			sessionIdBytes[i] = 0;
		}
	}

	private  void fillHeader( byte[] buff)
	{
		// Fallback user ID for when TradeView.realPhone is blank or not a number; a parse failure
		// is printed and the fallback kept.
		long infoID=10000000000L;
		try
		{
			if(TradeView.realPhone!=null && TradeView.realPhone.trim().length()>0)
			{
				infoID= Long.parseLong( TradeView.realPhone);
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		System.out.println("m_uVersion："+version);

		// Body layout: bytes 0-7 hold the user ID, the device ID starts at byte 8, and three
		// 2-byte shorts at 40, 42 and 44 hold client version, timeout and SDK level, ending at
		// byte 46 of the 47-byte body. The "swhy" branch puts a fixed 3023 at 32 and the timeout
		// at 34 of its 40-byte body.
		ByteUtils.writeLongBE(buff, (byte) 0, infoID);//用户ID
		if(!TradeView.currentAccount.getCompanyCode().equals("swhy"))
		{
			ByteUtils.writeString(buff, (byte) 8, TradeView.deviceId);
			ByteUtils.writeShortBE(buff, (byte) 40, (short)TradeAppUtils.getClientVersion());//客户端版本
			ByteUtils.writeShortBE(buff, (byte) (40 + 2), (short)TradeView.requestTimeout);//超时时间
			ByteUtils.writeShortBE(buff, (byte) (40 + 4), (short) Build.VERSION.SDK_INT);//系统SDK版本
		}
		else
		{
			ByteUtils.writeString(buff, (byte) 8, TradeView.deviceId);
			ByteUtils.writeShortBE(buff, (byte) 32, (short)3023);
			ByteUtils.writeShortBE(buff, (byte) (32 + 2), (short)TradeView.requestTimeout);//超时时间
		}
	}

	/**
	 * 获取头信息长度
	 *
	 * @return
	 */
	public short getSize()
	{
		return size;
	}

	public int getDataLength()
	{
		return dataLength;
	}

	@Override
	public int getOptions()
	{
		return flags;
	}

	public short getAppId()
	{
		return appId;
	}

	public byte[] getBody()
	{
		return body;
	}

	public int getKeyIndex()
	{
		return 	keyIndex;
	}

	public short getExtra()
	{
		return 	extra;
	}

	public short parse(byte[] buff, int offset, int len)
	{
		try
		{
			ByteArrayInputStream bis = new ByteArrayInputStream(buff, offset, buff.length - offset);
			DataInputStream inStream = new DataInputStream(bis);

			magic = inStream.readShort();
			version = inStream.readShort();
			// magic and version are read before decryption because they travel in the clear, and
			// the version read here also decides whether the tokens are read below. The key is a
			// 32-byte buffer filled by CryptoUtils.fillRandomKey, the same way serialize builds
			// it.
			if(version >= 8210)
			{
				// 解密头部剩余部分，输入流直接读取解密后的缓冲区
				byte[] randomKey = new byte[32];
				CryptoUtils.fillRandomKey(randomKey);
				// The stream wraps buff itself, so the reads below see the bytes as decrypt leaves
				// them, from offset+4 for getSize()-4 bytes.
				CryptoUtils.decrypt(buff, offset+4, this.getSize()-4, randomKey);
			}
			flags = inStream.readInt();
			sessionId = inStream.readShort();
			dataLength = inStream.readInt();
			crc = inStream.readShort();
			seqNo = inStream.readInt();
			reserved1 = inStream.readInt();
			checksum = inStream.readInt();
			keyIndex = inStream.readInt();
			extraLength = inStream.readShort();
			extra = inStream.readShort();
			appId = inStream.readShort();
			inStream.read(body);
			extraCrc = inStream.readShort();
			typeFlag = inStream.readByte();//指令类别
			subFlag = inStream.readByte();//指令子类别
			authFlag = inStream.readInt();//鉴权标志
			errorCode = inStream.readShort();

			// This company test has to match the one in serialize exactly, or every later field is
			// read at the wrong position.
			if(!TradeView.currentAccount.getCompanyCode().equals("swhy"))
			{
				timestamp = inStream.readLong();//数据包时间戳
				timestampExt = inStream.readInt();//数据包时间戳小数部分
			}

			trailer = inStream.readInt();
			inStream.read(sessionIdBytes);
			if(version>=8214)
			{
				inStream.read(tokenA);
				inStream.read(tokenB);
			}

			inStream.close();
			bis.close();

			// Copies the received short session ID into the shared account; the 8-byte session
			// block is decoded into sessionText below.
			TradeView.currentAccount.sessionId = sessionId;

			DebugLog.error("FrameHead", "会话ID SessionID收到:  " + sessionId);

			sessionText = ByteUtils.decodeText(sessionIdBytes);

		}
		catch(IOException e)
		{
		}
		// Returns the header size even when reading failed, so callers always advance by
		// getSize().
		return getSize();
	}

	public short serialize(byte[] buff, int offset)
	{
		try
		{
			ByteArrayOutputStream arrOut = new ByteArrayOutputStream();
			DataOutputStream dtOut = new DataOutputStream(arrOut);

			dtOut.writeShort(magic);
			dtOut.writeShort(version);
			dtOut.writeInt(flags);
			DebugLog.error("FrameHead", "会话ID SessionID发出:  " + sessionId);
			dtOut.writeShort(sessionId);
			dtOut.writeInt(dataLength);
			dtOut.writeShort(crc);
			dtOut.writeInt(seqNo);
			dtOut.writeInt(reserved1);
			dtOut.writeInt(checksum);
			dtOut.writeInt(keyIndex);
			dtOut.writeShort(extraLength);
			dtOut.writeShort(extra);
			dtOut.writeShort(appId);
			dtOut.write(body);
			dtOut.writeShort(extraCrc);
			dtOut.writeByte(typeFlag);//指令类别
			dtOut.writeByte(subFlag);//指令子类别
			dtOut.writeInt(authFlag);//鉴权标志
			dtOut.writeShort(errorCode);

			if(!TradeView.currentAccount.getCompanyCode().equals("swhy"))
			{
				dtOut.writeLong(timestamp);
				dtOut.writeInt(timestampExt);
			}

			dtOut.writeInt(trailer);
			dtOut.write(sessionIdBytes);

			if(version>=8214)
			{
				dtOut.write(tokenA);
				dtOut.write(tokenB);
			}

			// The whole header is built first and encrypted as one block from byte 4 for
			// getSize()-4 bytes, which leaves magic and version readable for parse.
			byte[] res = arrOut.toByteArray();

			if(version>=8210)
			{
				byte[] randomKey = new byte[32];
				CryptoUtils.fillRandomKey(randomKey);
				CryptoUtils.encrypt(res, 4, this.getSize()-4, randomKey);
			}

			// Copies res.length bytes rather than getSize(), so buff needs that much room past
			// offset.
			for(int i = 0; i < res.length; i++)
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
