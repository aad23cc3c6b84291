/*
 * Base class for packets framed with FrameHead. buildPacket and buildPacketWithKey fill the header
 * from the packet id, the body lengths and the shared TradeView.currentAccount (session flags,
 * checksum and session id), then serialize the header and body into buffer. Each build also sets
 * the static FrameHead.protocolVersion through nextSequence, and reply handlers such as
 * CertificatePackage and LoginPackage compare that value with the reply's key index. isResponseOk
 * judges success from the head a subclass stores on receipt.
 */
package app.trade.packet;

import app.codec.ByteUtils;
import app.data.pages.FrameHead;
import app.data.pages.FrameHeader;
import app.debug.DebugLog;
import app.web.TradeView;

import com.galvizo.trade.utils.DeviceUtils;

import java.util.Vector;

public class TradePackage extends BasePackage {
	protected String lastError = null;
	public FrameHead head = null;
	public Vector items = new Vector();
	public String errorText = "网络数据错误！"; // 存放返回的错误信息

	public static int getSessionId() {
		return TradeView.currentAccount.flags;
	}

	/**
	 * serial starts from scratch on every call, so this returns 1, or 0x10001 in full mode.
	 * protocolVersion becomes that value plus 1, for example 2 outside full mode, so a matching
	 * reply must carry the sent key index plus one.
	 */
	private int nextSequence() {
		int serial = 0;

		if (TradeView.currentAccount.fullMode) {
			serial = 0x10000;
		}

		serial++;
		FrameHead.protocolVersion = serial + 1;
		return serial;
	}

	@Override
	public boolean onReceive(FrameHeader phead, byte[] data, int startPos, int dataLength) {
		return false;
	}

	/**
	 * 为请求包添加包头
	 * 
	 * @param packetIndex
	 *            请求包索引
	 * @param buffer
	 *            待发包内容
	 * @param start
	 *            起始位置
	 * @param len
	 *            长度
	 * @param tradeType
	 *            交易类型
	 * @param certificateVersion
	 *            证书版本
	 * @param params
	 *            保留参数
	 */
	public boolean buildPacket(short packetIndex, byte[] buffer, int start, int len, short tradeType, int certificateVersion, int params) {
		lastError = null;
		packet = new FrameHead();
		FrameHead aHead = (FrameHead) packet;

		aHead.flags = TradePackage.getSessionId();
		aHead.extra = packetIndex;
		aHead.dataLength = buffer == null ? 0 : len;
		// tradeType 1000 leaves authFlag at 0; any other type sets it to the body length, or 0
		// when there is no body.
		if (tradeType == 1000) {
			aHead.authFlag = 0;
		}else{
			aHead.authFlag = buffer == null ? 0 : len;
		}

		// Type 1020 becomes 1110 when the account holds a 24-byte cipher key, and the changed
		// value is the one written into crc below.
		if (tradeType == 1020) {
			if (TradeView.currentAccount.cipherKey != null && TradeView.currentAccount.cipherKey.length == 24) {
				tradeType = 1110;
			}
		}

		// For id 2001 the start argument is stored in extraCrc, and the body is then copied from
		// offset 0.
		if (packetIndex == 2001) {
			aHead.version = 0x2350;
			aHead.extraCrc = (short) start;
			start = 0;
		}

		aHead.seqNo = 0x77;
		aHead.keyIndex = this.nextSequence();
		aHead.extraLength = 0xcc;
		aHead.crc = tradeType;
		aHead.trailer = certificateVersion;
		aHead.reserved1 = params;
		aHead.checksum = TradeView.currentAccount.checksum;
		aHead.timestampExt = 0;
		aHead.timestamp = DeviceUtils.getTimestamp();
		aHead.sessionId = TradeView.currentAccount.sessionId;

		// 2,为头分配内存空间，并将头清0
		this.buffer = null;
		// The buffer is sized as header size plus getDataLength, which must cover the len body
		// bytes copied after the header.
		this.buffer = new byte[aHead.getSize() + aHead.getDataLength()];

		DebugLog.error("JYDataPackage", packetIndex + ">>>>>>>>>>>>>>>>>CreatePackage>>>>>>>>>>>>>>>head Length:" + aHead.getSize()
				+ ">>>>>>>package Length:" + aHead.getDataLength());
		// 1,按顺序写包头
		aHead.serialize(this.buffer, 0);
		// 3,写包内容
		if (buffer != null) {
			ByteUtils.copyRange(this.buffer, aHead.getSize(), buffer, start, len);
		}
		return true;
	}

	public boolean buildPacketWithKey(short packetIndex, byte[] buffer, int start, int len, byte[] keyBuffer, int keyStart, short keyLen, short tradeType,
			int certificateVersion, int params) {
		lastError = null;
		packet = new FrameHead();
		FrameHead aHead = (FrameHead) packet;

		aHead.flags = TradePackage.getSessionId();
		aHead.extra = packetIndex;
		// The key bytes follow the body. The total data length is len + keyLen, with authFlag
		// holding len and errorCode holding keyLen; for example, 40 body bytes and 16 key bytes
		// give 56.
		aHead.dataLength = len + keyLen;
		aHead.authFlag = len;
		aHead.errorCode = keyLen;

		aHead.seqNo = 0x77;
		aHead.keyIndex = this.nextSequence();
		aHead.extraLength = 0xcc;
		aHead.crc = tradeType;
		aHead.trailer = certificateVersion;
		aHead.reserved1 = params;
		aHead.checksum = TradeView.currentAccount.checksum;
		aHead.timestampExt = 0;
		aHead.timestamp = DeviceUtils.getTimestamp();
		aHead.sessionId = TradeView.currentAccount.sessionId;

		// 2,为头分配内存空间，并将头清0
		this.buffer = null;
		this.buffer = new byte[aHead.getSize() + aHead.getDataLength()];

		aHead.clear();
		// 1,按顺序写包头
		aHead.serialize(this.buffer, 0);
		// 3,写包内容
		if (buffer != null) {
			ByteUtils.copyRange(this.buffer, aHead.getSize(), buffer, start, len);
		}
		if (keyBuffer != null) {
			// The key is placed directly after the len body bytes, so keyLen bytes must fit within
			// the declared data length.
			ByteUtils.copyRange(this.buffer, aHead.getSize() + len, keyBuffer, keyStart, keyLen);
		}
		return true;
	}

	/**
	 * 是否成功
	 */
	public boolean isResponseOk() {
		// Fails when no reply head was stored or when its app id is nonzero.
		if (head == null || head.appId != 0) {
			return false;
		}
		return true;
	}

	/**
	 * 得到头
	 * 
	 */
	public FrameHead getHead() {
		return this.head;
	}

}
