/*
 * Builds and sends trade entrust requests, then checks and parses their replies. sendRequest keeps
 * the caller's InPacket in the result field, pads the serialized request to a multiple of 24
 * bytes, encrypts it and frames it. For package 3001 it may also RSA-encrypt the account's 24-byte
 * key through rsaEncrypt. onReceive later accepts only a reply whose extra field equals packageId
 * + 1. It then either records error text or fills that same InPacket with rows.
 */
package app.trade.packet;

import app.codec.ByteUtils;
import app.codec.CryptoUtils;
import app.codec.EntrustResult;
import app.data.pages.Catalog;
import app.data.pages.DataTable;
import app.data.pages.FrameHead;
import app.data.pages.FrameHeader;
import app.data.pages.InPacket;
import app.data.pages.OutPacket;
import app.debug.DebugLog;
import app.web.TradeView;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Map;

public class CommonEntrustPackage extends TradePackage {

	/**
	 * Set by sendRequest and filled by onReceive, so a non-error reply must arrive after a request
	 * has stored it here.
	 */
	public InPacket result = null;

	public CommonEntrustPackage() {
	}

	/**
	 * 接收到返回数据包
	 */
	@Override
	public boolean onReceive(FrameHeader phead, byte[] data, int start, int dataLength) {
		DebugLog.info("CommonEntrustPackage", "接收到的数据头长度： " + start + "   包长度:  " + dataLength);
		head = (FrameHead) phead;
		// A reply with the wrong key index, or one not answering this request id, returns false
		// and leaves the account and result untouched.
		if (head.getKeyIndex() != FrameHead.protocolVersion || head.getExtra() != (packageId + 1)) {
			return false;
		}
		TradeView.currentAccount.flags = head.flags;

		byte[] xcKey = new byte[32];
		CryptoUtils.fillRandom(xcKey);

		CryptoUtils.decryptData(data, start, head.getAuthFlag(), xcKey);

		// A nonzero app id marks an error reply: errorText comes from the EntrustResult message,
		// falling back to the body text, and result is not parsed.
		if (head.getAppId() != 0) {
			if (head.getDataLength() > 0) {
				EntrustResult commRes = new EntrustResult(head.getDataLength() - 4);

				commRes.parse(data, start, dataLength);
				errorText = commRes.message;
				if (errorText == null || errorText.length() == 0) {
					errorText = ByteUtils.decodeText(head.getBody());
				}
			} else {
				errorText = ByteUtils.decodeText(head.getBody());
			}
			DebugLog.info("CommonEntrustPackage", "dev>>>>00类CommonEntrustPackage方法AfterReceive中m_strError: " + errorText + "---m_iPackageId==" + packageId);
			// 12288 equals 0x3000, which is recorded as text.
			if (head.getAppId() == 12288) {
				TradeView.lastQueryId = "0x3000";
			}
			return true;
		}

		// These four ids always yield one row. Package 4010 instead starts with two 2-byte fields:
		// the first is skipped and the second gives the row count, so parsing begins 4 bytes
		// later.
		if (packageId == 523 || packageId == 525 || packageId == 533 || packageId == 535) {
			result.count = 1;
		} else if (packageId == 4010) {
			byte[] blk = new byte[2];
			ByteUtils.copyRange(blk, 0, data, start, blk.length);
			start += blk.length;
			ByteUtils.readShortAt(blk, 0);

			blk = new byte[2];
			ByteUtils.copyRange(blk, 0, data, start, blk.length);
			start += blk.length;
			result.count = ByteUtils.readShortAt(blk, 0);
		}

		result.parse(data, start, dataLength);
		DebugLog.error("CommonEntrustPackage", "条数：" + result.subPackets.size());
		for (DataTable item : result.subPackets) {
			Iterator itr = item.getMap().entrySet().iterator();
			while (itr.hasNext()) {
				Map.Entry entry = (Map.Entry) itr.next();
				DebugLog.verbose("CommonEntrustPackage", "gc-----storageData:" + item + "  " + entry.getKey() + " - " + entry.getValue().toString() + " "
						+ entry.getValue().toString().length());
			}
		}

		errorText = ByteUtils.decodeText(head.getBody());
		DebugLog.info("CommonEntrustPackage", "dev>>>>11类CommonEntrustPackage方法AfterReceive中m_strError: " + errorText + "---m_iPackageId==" + packageId);
		return true;
	}

	/**
	 * 组织请求包
	 */
	public void sendRequest(OutPacket packet, InPacket result, boolean isFirst) {
		if (packet == null || result == null) {
			return;
		}

		this.result = result;
		byte[] reqbuffer = new byte[8192];
		int reqbufferLen = packet.serialize(reqbuffer, 0);
		// 数据长度补齐为24的整数倍
		int dataLen;
		// For example, 50 serialized bytes round up to 72, while 48 stay 48. The padding bytes are
		// the zeros of the new array.
		if (reqbufferLen % 24 != 0) {
			dataLen = (reqbufferLen / 24 + 1) * 24;
		} else {
			dataLen = reqbufferLen;
		}
		// Package 3001 resets the account flags. If the key encrypts to 128 bytes, the request is
		// encrypted with that key and framed with type 1110 plus the encrypted key. Otherwise the
		// account's key material is cleared and type 1020 is used.
		if (packageId == 3001) {
			TradeView.currentAccount.flags = 0;
			byte[] piByte = null;
			if (TradeView.currentAccount.cipherKey != null && TradeView.currentAccount.cipherKey.length == 24) {
				try {
					piByte = rsaEncrypt(TradeView.currentAccount.cipherKey);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			int ciType = 0;
			if (packet.getSubPackets().size() > 0) {
				DataTable tmpPacket = packet.getSubPackets().get(0);
				// Field 8331 of the first sub-packet, or 0 when there is none, fills both trailing
				// frame arguments.
				ciType = tmpPacket.getIntAt(8331);
			}
			if (piByte == null || piByte.length == 0) {
				TradeView.currentAccount.cipherKey = null;
				TradeView.currentAccount.exponentHex = null;
				TradeView.currentAccount.modulusHex = null;
				byte[] xcKey = new byte[32];
				CryptoUtils.fillRandom(xcKey);
				CryptoUtils.encryptData(reqbuffer, 0, dataLen, xcKey);
				buildPacket((short) packageId, reqbuffer, 0, dataLen, (short) 1020, ciType, ciType);
			} else {
				CryptoUtils.encryptData(reqbuffer, 0, dataLen, TradeView.currentAccount.cipherKey);
				buildPacketWithKey((short) packageId, reqbuffer, 0, dataLen, piByte, 0, (short) piByte.length, (short) 1110, ciType, ciType);
			}
		} else {
			// The first request uses the catalog width as its base index, with type 1020. Later
			// requests are framed unencrypted with type 1000 and index 0.
			if (isFirst) {
				int baseIndex = 0;
				Catalog cg = TradeView.currentAccount.catalog;
				if (cg != null) {
					baseIndex = cg.width;
				}
				byte[] xcKey = new byte[32];
				CryptoUtils.fillRandom(xcKey);
				CryptoUtils.encryptData(reqbuffer, 0, dataLen, xcKey);
				buildPacket((short) packageId, reqbuffer, 0, dataLen, (short) 1020, baseIndex, baseIndex);
			} else {
				int baseIndex = 0;
				buildPacket((short) packageId, reqbuffer, 0, dataLen, (short) 1000, baseIndex, baseIndex);
			}
		}
	}

	/**
	 * Raises the key, read as a signed big-endian integer, to the account's hex exponent modulo
	 * its hex modulus. It returns null when either hex string is null or malformed.
	 */
	public byte[] rsaEncrypt(byte[] piByte) {

		try {
			String eStr = TradeView.currentAccount.exponentHex;
			BigInteger e = new BigInteger(eStr, 16);
			String nStr = TradeView.currentAccount.modulusHex;
			BigInteger n = new BigInteger(nStr, 16);

			BigInteger plain = new BigInteger(piByte);
			BigInteger crypted = plain.modPow(e, n);
			byte[] result8 = crypted.toByteArray();
			// toByteArray adds a sign byte when the top bit is set, so such a result has 129 bytes
			// and is rejected.
			if (result8 != null && result8.length != 128) {
				return null;
			}
			return result8;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
