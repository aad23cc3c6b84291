/*
 * Frames a quote request behind a PacketHeader instead of the FrameHead the parent uses, and
 * parses the reply into the InPacket supplied with the request. sendRequest stores that result
 * holder and builds the frame. onReceive depends on the holder and returns false while none has
 * been stored.
 */
package app.trade.packet;

import app.codec.ByteUtils;
import app.data.pages.DataTable;
import app.data.pages.FrameHeader;
import app.data.pages.InPacket;
import app.data.pages.OutPacket;
import app.data.pages.PacketHeader;
import app.debug.DebugLog;

import java.util.Iterator;
import java.util.Map;

public class DsQuotePackage extends TradePackage {
	public InPacket result = null;

	public DsQuotePackage() {
	}

	/**
	 * 接收到返回数据包
	 * @param data 缓冲区
	 * @param start 缓冲区起始位置
	 * @param dataLength 数据部分实际长度
	 */
	@Override
	public boolean onReceive(FrameHeader head, byte[] data, int start, int dataLength)
	{
		if (result == null) {
			return false;
		}
		// A reply to packet id 5201 carries a single record with no count prefix. Other replies
		// start with a 2-byte record count, read into count, and start moves past those 2 bytes.
		if(getPackageId() == 5201){
			result.count = 1;
		}else{
			byte[] blk = new byte[2];
			ByteUtils.copyRange(blk, 0, data, start, blk.length);
			start += blk.length;
			result.count = ByteUtils.readShortAt(blk, 0);
		}

		// parse reads the records from the advanced start; the loop below only logs each parsed
		// row.
		result.parse(data, start, dataLength);
		DebugLog.error("DsQuotePackage", "条数："+result.subPackets.size());
		for (DataTable item : result.subPackets) {
	         Iterator itr = item.getMap().entrySet().iterator();
	            while (itr.hasNext()) {
	             Map.Entry entry = (Map.Entry) itr.next();
	             DebugLog.verbose("DsQuotePackage", "gc-----storageData:" + item + "  " + entry.getKey() + " - " + entry.getValue().toString() + " "
	                      + entry.getValue().toString().length());
	            }
	        }
		return true;
	}

	/**
	 * 为请求包添加包头
	 * @param packetIndex 请求包索引
	 * @param buffer 待发包内容
	 * @param start 待发包起始位置
	 * @param len 待发包内容的长度
	 */
	@Override
	public boolean buildPacket(short packetIndex, byte[] buffer, int start, int len, short tradeType, int certificateVersion, int params)
	{
		lastError = null;
		// Overrides the parent's framing: tradeType, certificateVersion and params are ignored,
		// the message type is fixed, and the packet id goes into flags.
		packet = new PacketHeader();
		PacketHeader aHead = (PacketHeader) packet;
		aHead.messageType = 0x3122;
		aHead.flags = packetIndex;
		aHead.sequence = 0;
		// A null body yields a header-only frame; otherwise len bytes from start are copied
		// directly after the header.
		aHead.bodyLength = buffer == null ? 0 : len;

		this.buffer = null;
		this.buffer = new byte[aHead.getSize() + aHead.getDataLength()];
		aHead.writeHeader(this.buffer, 0);
		//写包内容
		if (buffer != null) {
			ByteUtils.copyRange(this.buffer, aHead.getSize(), buffer, start, len);
		}
		return true;
	}

	public InPacket getResult(){
		return result;
	}
	/**
	 * 组织请求包
	 */
	public void sendRequest(OutPacket packet, InPacket result, boolean isFirst)
	{
		if (packet == null || result == null) {
			return;
		}
		this.result = result;

		// The serialized request must fit in these 1024 bytes.
		byte[] reqbuffer = new byte[1024];
		int reqbufferLen = packet.serialize(reqbuffer, 0);

		//添加包头，生成一个新的Buffer
         buildPacket((short)this.packageId, reqbuffer, 0, reqbufferLen, (short)1000, 0, 0);
	}
}
