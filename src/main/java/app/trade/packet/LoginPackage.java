/*
 * Builds the login request and parses the login reply. sendLogin lays out a zeroed 640-byte buffer
 * and sends its first 542 bytes as command 1503. onReceive accepts only command 1504 whose key
 * index equals the current protocolVersion. On success (app id 0) it stores the reply checksum in
 * the current account and reads the session key, signature, expiry and the modulus and exponent
 * hex strings; otherwise it keeps a 128-byte error text.
 */
package app.trade.packet;

import app.codec.ByteUtils;
import app.data.pages.FrameHead;
import app.data.pages.FrameHeader;
import app.web.TradeView;

public class LoginPackage extends TradePackage {
	public int recordCount = 0;

	public byte dataFlag = 0;
	public String sessionKey = null;
	public String signature = null;
	public int expireTime = 0;

	private byte loginState = -1; // -1 未登录 0 登录成功 1 登录失败

	/**
	 * 登录验证
	 */
	public LoginPackage() {
	}

	/**
	 * 接收到返回数据包
	 */
	@Override
	public boolean onReceive(FrameHeader head, byte[] data, int start, int dataLength) {
		FrameHead aHead = (FrameHead) head;
		this.head = aHead;

		if ((aHead.getKeyIndex() != FrameHead.protocolVersion) || (aHead.getExtra() != 1504)) {
			return false;
		}

		int ip = start;
		// Skips a leading 2-byte field that is not read.
		ip += 2;

		if (aHead.getAppId() == 0) {
			loginState = 0;
			TradeView.currentAccount.checksum = aHead.getChecksum();
			// On success, 6 more bytes (4 then 2) are skipped before the 4-byte record count.
			ip += 4;
			ip += 2;
			recordCount = ByteUtils.readIntAt(data, ip);
			ip += 4;
			if (recordCount > 0) {
				dataFlag = data[ip];
				ip += 1;
				// The session key occupies 16 bytes and the signature 64 bytes, both decoded as
				// Unicode text, followed by a 4-byte expiry time.
				if (dataFlag > 0) {
					byte[] blk = new byte[16];
					ByteUtils.copyRange(blk, 0, data, ip, blk.length);
					ip += blk.length;
					sessionKey = ByteUtils.decodeUnicodeBytes(blk);

					blk = new byte[64];
					ByteUtils.copyRange(blk, 0, data, ip, blk.length);
					ip += blk.length;
					signature = ByteUtils.decodeUnicodeBytes(blk);

					expireTime = ByteUtils.readIntAt(data, ip);
					ip += 4;
					// Next come two strings, the modulus and then the exponent, each with a 2-byte
					// length prefix and decoded in the platform charset; a length of 0 or less
					// leaves the account value unchanged.
					short count = ByteUtils.readShortAt(data, ip);
					ip += 2;
					if (count > 0) {
						blk = new byte[count];
						ByteUtils.copyRange(blk, 0, data, ip, blk.length);
						ip += blk.length;
						String msg = new String(blk);
						TradeView.currentAccount.modulusHex = msg;
					}
					count = ByteUtils.readShortAt(data, ip);
					ip += 2;
					if (count > 0) {
						blk = new byte[count];
						ByteUtils.copyRange(blk, 0, data, ip, blk.length);
						ip += blk.length;
						String msg = new String(blk);
						TradeView.currentAccount.exponentHex = msg;
					}
				}
			}
		} else {
			this.loginState = 1;
			// On failure, the error text is a fixed 128-byte block starting right after the first
			// 2 bytes.
			byte[] blk = new byte[128];
			ByteUtils.copyRange(blk, 0, data, ip, blk.length);
			this.errorText = ByteUtils.decodeText(blk);
		}

		return true;
	}

	/**
	 * 组织请求包
	 */
	public void sendLogin(short nLogOnType, String strUserName, String strPassword, String stbID, int certVersion) {
		byte[] buf = new byte[640];
		ByteUtils.clearBytes(buf);

		// Fixed layout: two constant ints at offsets 0 and 4, the logon type at 8, then the user
		// name at 10, the password at 90 and the device id at 110. A null or empty user name
		// becomes "guest".
		ByteUtils.writeIntBE(buf, 0, 0x1000000);
		ByteUtils.writeIntBE(buf, 4, 0x1000002);
		ByteUtils.writeShortBE(buf, 8, nLogOnType);
		if (strUserName == null || strUserName.length() == 0) {
			strUserName = "guest";
		}
		ByteUtils.writeString(buf, 10, strUserName);
		ByteUtils.writeString(buf, 90, strPassword);
		ByteUtils.writeString(buf, 110, stbID);

		// From offset 130 there is a 2-byte entry count of 3, then three entries, each with a
		// 32-byte name slot and an 80-byte value slot. They end at 130 + 2 + 3 × 112 = 468, which
		// is exactly where certVersion is written.
		int wp = 130;
		ByteUtils.writeShortBE(buf, wp, (short) 0x3);
		wp += 2;
		String name = "STBID";
		ByteUtils.writeString(buf, wp, name);
		wp += 16 * 2;
		String sysCode = TradeView.digits;
		// A null TradeView.digits leaves the value slot zeroed, but wp still advances past it.
		if (sysCode != null) {
			ByteUtils.writeString(buf, wp, sysCode);
		}
		wp += 40 * 2;

		name = "USERID";
		ByteUtils.writeString(buf, wp, name);
		wp += 16 * 2;
		ByteUtils.writeString(buf, wp, "0123456789");
		wp += 40 * 2;

		name = "USERTOKEN";
		ByteUtils.writeString(buf, wp, name);
		wp += 16 * 2;
		ByteUtils.writeString(buf, wp, "");
		wp += 40 * 2;

		ByteUtils.writeIntBE(buf, 468, certVersion);
		// Only 542 bytes are sent; everything after offset 472 stays zero from clearBytes.
		buildPacket((short) 1503, // 头标志
				buf, // 单据内容
				0, // 起始位置
				542, // 单据内容长度
				(short) 1000, // tradeType，加密算法
				// certificateVersion，算法参数
				0, 0);
	}
}
