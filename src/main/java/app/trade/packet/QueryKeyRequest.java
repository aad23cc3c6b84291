package app.trade.packet;

import app.codec.ByteUtils;
import app.data.pages.FrameHead;
import app.data.pages.FrameHeader;
import app.web.TradeView;

/**
 * Asks the trade server for the communication key (request 1605, reply 1606). resultCode 0 means
 * the reply carried the key, which is kept as the account's cipher key.
 */
public class QueryKeyRequest extends TradePackage {

	public int resultCode = -1;

	/**
	 * 接收到返回数据包
	 */
	@Override
	public boolean onReceive(FrameHeader h, byte[] body, int start, int len) {
		FrameHead aHead = (FrameHead) h;
		// head is kept even for a frame that is not taken below, so it holds the last frame
		// received.
		this.head = aHead;
		// Frames of another protocol version or another reply kind are not taken.
		if (aHead.getKeyIndex() != FrameHead.protocolVersion || aHead.getExtra() != 1606) {
			return false;
		}
		resultCode = aHead.getAppId();
		if (resultCode != 0) {
			// On failure the error text comes from the header's body, not from body.
			errorText = ByteUtils.decodeText(aHead.getBody());
			return true;
		}
		short keyLen = ByteUtils.readShortAt(body, start);
		start += 2;
		// A zero or negative length keeps the current cipher key.
		if (keyLen > 0) {
			byte[] key = new byte[keyLen];
			ByteUtils.copyRange(key, 0, body, start, keyLen);
			TradeView.currentAccount.cipherKey = key;
		}
		return true;
	}

	/**
	 * 组织请求包
	 */
	public void setKind(int kind) {
		// Reset so a result from an earlier reply is not read before the new one.
		resultCode = -1;
		byte[] buf = new byte[4];
		ByteUtils.writeIntBE(buf, 0, kind);
		buildPacket((short) 1605, buf, 0, buf.length, (short) 1000, 0, 0);
	}
}
