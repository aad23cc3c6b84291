/*
 * Reads and writes a fixed 12-byte packet header: a 2-byte marker, a 2-byte type, a 4-byte session
 * ID and a 4-byte data length, in DataInput's big-endian order. Errors are swallowed in both
 * directions.
 */
package com.galvizo.securitysdk.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class DataHead {

	/**
	 * 双字节 类型
	 */
	public short				m_sDataType;
	/**
	 * 四字节 会话ID
	 */
	public int					m_nSessionID;
	/**
	 * 四字节 数据长度
	 */
	public int					m_nDataLength;

	public static final short	HEAD_LENGTH	= 12;		// 包头长度

	/**
	 * 标识服务器与手机通讯,用于手机端识别数据包
	 */
	public static final short	HEAD_ID		= 12578;

	public short				m_sHeadID	= 12578;

	/**
	 * 通过数据流生成包头对象
	 * 
	 * @param stream
	 */
	public void read(DataInputStream stream) {
		try {
			// Discards the marker without comparing it to HEAD_ID and without storing it in
			// m_sHeadID. If the stream ends early, fields read so far get new values and the rest
			// keep their old ones.
			stream.readShort();
			m_sDataType = stream.readShort();
			m_nSessionID = stream.readInt();
			m_nDataLength = stream.readInt();
		} catch (Exception e) {
		}
	}

	/**
	 * 将包内容写到数据流里
	 * 
	 * @param stream
	 */
	public void write(DataOutputStream stream) {
		try {
			// Always writes the constant HEAD_ID, not the m_sHeadID field, so changing that field
			// has no effect on output.
			stream.writeShort(HEAD_ID);
			stream.writeShort(m_sDataType);
			stream.writeInt(m_nSessionID);
			stream.writeInt(m_nDataLength);
		} catch (Exception e) {
		}
	}

}
