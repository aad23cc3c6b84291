/*
 * Sends a request encoded by a SimplePacketWriter inside a ClFrameHeader frame and decodes the
 * reply into the SimplePacketReader given with that request. Both directions pick the key the same
 * way: packet ids 5001 and 5002 use fallbackKey, all others the account's defaultKey, and the
 * choice is stored in the shared currentAccount.activeKey. sendRequest must run before onReceive,
 * which decodes into the reader sendRequest stored. After decoding, the reply's current table
 * supplies the error text (field 6016) and the status code (field 6017) that isSuccess and
 * isExpired test.
 */
package app.trade.packet;

import app.codec.ByteUtils;
import app.codec.CryptoUtils;
import app.config.xml.StructFactory;
import app.data.pages.ClFrameHeader;
import app.data.pages.DataTable;
import app.data.pages.FrameHeader;
import app.data.pages.SimplePacketReader;
import app.data.pages.SimplePacketWriter;
import app.debug.DebugLog;
import app.web.TradeView;

import java.util.Iterator;
import java.util.Map.Entry;

public class ClProtocolPackage extends RawPackage {

	public SimplePacketReader result = null;
	/**
	 * Its bytes, in the platform default charset, become the active key for packet ids 5001 and
	 * 5002.
	 */
	public String fallbackKey = "12345678901234567890123";

	public ClProtocolPackage() {
	}

	/**
	 * 接收到返回数据包
	 */
	@Override
	public boolean onReceive(FrameHeader phead, byte[] head, int start, int len) {
		DebugLog.info("CommonEntrustPackage", "接收到的数据头长度： " + start + "   包长度:  " + len);
		ClFrameHeader responseHead = (ClFrameHeader) phead;
		this.head = responseHead;
		String key = responseHead.CipherFlag;
		// The key is chosen again from packageId on receipt, so packageId must not change between
		// the request and its reply.
		if (packageId == 5001 || packageId == 5002) {
			TradeView.currentAccount.activeKey = fallbackKey.getBytes();
		} else {
			TradeView.currentAccount.activeKey = TradeView.currentAccount.defaultKey;
		}
		// CipherFlag "1" marks an encrypted body. The active key is copied into a zeroed 24-byte
		// array whose last byte is then set to 0, so the key must be at most 24 bytes long and
		// only its first 23 bytes take effect.
		if (key.equals("1")) {
			if (TradeView.currentAccount.activeKey != null) {
				byte[] KEYSTR = new byte[24];
				byte[] tmpBt = TradeView.currentAccount.activeKey;
				ByteUtils.copyRange(KEYSTR, 0, tmpBt, 0, tmpBt.length);
				KEYSTR[23] = 0;
				// Decrypts in place, over the data length the header declares, starting at start,
				// before the body is decoded.
				CryptoUtils.decryptData(head, start, responseHead.getDataLength(), KEYSTR);
			}
		}
		// Decodes into the reader stored by sendRequest; if no reader was stored, this dereference
		// throws NullPointerException.
		result.decode(head, start, len);
		DebugLog.error("CLProtocolPackage", "条数：" + result.items.size());
		// These loops only log the header table and each decoded row.
		Iterator topIter = result.current.getMap().entrySet().iterator();
		while (topIter.hasNext()) {
			Entry entry = (Entry) topIter.next();
			DebugLog.info("CLProtocolPackage", "gc-----消息头 m_storage:" + result.current + "  " + entry.getKey() + " - " + entry.getValue().toString() + " "
					+ entry.getValue().toString().length());
		}
		for (DataTable storageData : result.items) {
			Iterator itr = storageData.getMap().entrySet().iterator();
			while (itr.hasNext()) {
				Entry entry = (Entry) itr.next();
				DebugLog.info("CLProtocolPackage", "gc-----storageData:" + storageData + "  " + entry.getKey() + " - " + entry.getValue().toString() + " "
						+ entry.getValue().toString().length());
			}
		}

		DataTable m_tblHeadList = result.current;
		StructFactory structFactary = TradeView.protocolConfig;
		// Field 6016 of the reply's current table is kept as the error text for callers.
		errorText = m_tblHeadList.getString("6016");
		DebugLog.info("CLProtocolPackage", "dev>>>>11类CLProtocolPackage方法AfterReceive中m_strError: " + errorText );
		return true;
	}

	/**
	 * 组织请求包
	 */
	public void sendRequest(SimplePacketWriter request, SimplePacketReader result, boolean isFirst) {
		if (request == null || result == null) {
			return;
		}
		this.result = result;
		// The encoded request must fit in these 2048 bytes.
		byte[] reqbuffer = new byte[2048];
		int reqbufferLen = request.encode(reqbuffer, 0);
		if (packageId == 5001 || packageId == 5002) {
			TradeView.currentAccount.activeKey = fallbackKey.getBytes();
		} else {
			TradeView.currentAccount.activeKey = TradeView.currentAccount.defaultKey;
		}
		// Only a first request is encrypted, and buildPacket then marks it with CipherFlag "1".
		// The last 4 encoded bytes stay unencrypted, matching the 4 bytes that
		// RawPackage.buildPacket leaves out of DataLength.
		if (isFirst && TradeView.currentAccount.activeKey != null) {
			byte[] KEYSTR = new byte[24];
			byte[] tmpBt = TradeView.currentAccount.activeKey;
			ByteUtils.copyRange(KEYSTR, 0, tmpBt, 0, tmpBt.length);
			KEYSTR[23] = 0;
			// 对数据部分加密
			CryptoUtils.encryptData(reqbuffer, 0, reqbufferLen - 4, KEYSTR);
		}
		// 组包
		buildPacket((short) this.packageId, reqbuffer, 0, reqbufferLen, isFirst);
	}

	/**
	 * 是否成功
	 */
	public boolean isSuccess() {
		// True only when a reply was decoded and field 6017 equals "0". A value of "-2" gives
		// false here and true from isExpired.
		return !(result == null || !result.current.getString("6017").equals("0"));
	}

	/**
	 * 是否Session过期
	 */
	public boolean isExpired() {
		return !(result == null || !result.current.getString("6017").equals("-2"));
	}

}
