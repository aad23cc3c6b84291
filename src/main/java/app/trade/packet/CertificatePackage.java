/*
 * Requests a certificate by numeric id. When the reply for that id carries certificate bytes, it
 * writes them to the app cache under the current account's certificate name. requestCertificate
 * records the id before sending, and onReceive compares the reply against it.
 */
package app.trade.packet;

import app.codec.ByteUtils;
import app.data.pages.FrameHead;
import app.data.pages.FrameHeader;
import app.web.TradeView;

import com.galvizo.trade.utils.TradeAppUtils;

public class CertificatePackage extends TradePackage {

	protected int certificateId = 0;
	public byte certFlag = 0;
	public byte certSaved = 0; // 证书需要保存了
	public String certName = null;

	public CertificatePackage() {

	}

	/**
	 * 接收到返回数据包
	 */
	@Override
	public boolean onReceive(FrameHeader h, byte[] body, int start, int len) {
		FrameHead aHead = (FrameHead) h;

		// A reply is rejected with false if its key index differs from the shared
		// FrameHead.protocolVersion or its command code is not 1610; the request itself is sent as
		// 1609.
		if (aHead.getKeyIndex() != FrameHead.protocolVersion || aHead.getExtra() != 1610) {
			return false;
		}

		int certId = ByteUtils.readIntAt(body, start);
		start += 4;

		// A reply for a different certificate id is still reported as handled (true) but changes
		// no state.
		if (this.certificateId != certId) {
			return true;
		}

		this.certFlag = body[start];
		start += 1;

		// After the id comes one flag byte; if that byte is nonzero, a 2-byte length and that many
		// certificate bytes follow. A zero or negative length saves nothing and leaves certSaved
		// at 0.
		if (this.certFlag != 0) {
			short certLen = ByteUtils.readShortAt(body, start);
			start += 2;
			if (certLen > 0) {
				byte[] buffer = new byte[certLen];
				ByteUtils.copyRange(buffer, 0, body, start, certLen);
				this.certSaved = 1;
				TradeAppUtils.saveToCache(TradeView.instance.getContext(), buffer, TradeView.currentAccount.getCertName() + ".cer");
			}
		}

		return true;
	}

	/**
	 * 组织请求包
	 */
	public void requestCertificate(int certType) {
		// Reset here so that certSaved reflects only the reply to this request.
		this.certSaved = 0;
		this.certificateId = certType;
		byte[] buf = new byte[4];

		ByteUtils.writeIntBE(buf, 0, certType);
		buildPacket((short) 1609, // 头标志
				buf, // 单据内容
				0, // 单据内容起始位置
				buf.length, // 单据内容长度
				(short) 1000, // tradeType，加密算法
				0, // certificateVersion，算法参数
				0);
	}

}
