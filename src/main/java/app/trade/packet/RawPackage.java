/*
 * Base class for packets framed with a ClFrameHeader. buildPacket writes the header and then the
 * body into buffer. onReceive rejects every reply here, so subclasses override it and fill head,
 * items and errorText from replies.
 */
package app.trade.packet;

import app.codec.ByteUtils;
import app.data.pages.ClFrameHeader;
import app.data.pages.FrameHeader;
import app.debug.DebugLog;

import java.util.Vector;

public class RawPackage extends BasePackage {

	protected String lastError = null;
	public ClFrameHeader head = null;
	public Vector items = new Vector();
	public String errorText = null;

	public RawPackage() {
	}

	@Override
	public boolean onReceive(FrameHeader phead, byte[] data, int startPos, int dataLength) {
		return false;
	}

	/**
	 * 为请求包添加包头
	 */
	public boolean buildPacket(short packetIndex, // 请求包索引
			byte[] buffer, // 待发包内容
			int start, // 待发包起始位置
			int length, // 待发包内容的长度
			boolean isFirst // 是否加密
	) {
		lastError = null;
		packet = new ClFrameHeader();
		ClFrameHeader aHead = (ClFrameHeader) packet;

		// isFirst sets CipherFlag "1", the same flag that ClProtocolPackage checks on replies
		// before decrypting.
		aHead.CipherFlag = isFirst ? "1" : "0";

		// Only ids 5001 and 5002 set PacketType, to 6 and 8 respectively; other ids keep the
		// header's default.
		if (packetIndex == 5001) {
			aHead.PacketType = 6;
		} else if (packetIndex == 5002) {
			aHead.PacketType = 8;
		}
		// Both declared lengths exclude the last 4 body bytes, so a 100-byte body declares 96,
		// while all length bytes are still copied after the header.
		aHead.DataLength = buffer == null ? 0 : length - 4;
		aHead.DataLengthCompressed = buffer == null ? 0 : length - 4;
		this.buffer = null;
		this.buffer = new byte[aHead.getSize() + length];
		DebugLog.error("JYDataPackage", packetIndex + ">>>>>>>>>>>>>>>>>CreatePackage>>>>>>>>>>>>>>>head Length:" + aHead.getSize()
				+ ">>>>>>>package Length:" + length);
		// 按顺序写包头
		aHead.serialize(this.buffer, 0);
		// 写包内容
		if (buffer != null) {
			ByteUtils.copyRange(this.buffer, aHead.getSize(), buffer, start, length);
		}
		return true;
	}

}
