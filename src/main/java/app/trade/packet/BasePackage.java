/*
 * Holds the state shared by request and reply packet objects. A subclass serializes its request
 * into buffer and stores the header object it built in packet. The reply is later passed to
 * onReceive with its header and body slice. The sent, received and complete flags are plain
 * setters with no logic here, so whatever drives the exchange must set them itself.
 */
package app.trade.packet;

import app.data.pages.FrameHeader;

import com.galvizo.trade.ui.ResultListener;

public abstract class BasePackage {
	protected int packetType = 1;
	protected String name = "";
	protected int packageId = -1;
	/**
	 * Header of the most recently built request; each subclass's buildPacket replaces it with its
	 * own header type.
	 */
	public FrameHeader packet = null;
	protected byte[] buffer = null; // 请求包序列化后的内容
	protected boolean sent = false;
	protected boolean received = false;
	protected String extraInfo = "";
	protected boolean encrypted = false; // 数据包是否加密
	protected boolean complete = false;
	public ResultListener dialog = null;

	public BasePackage() {

	}

	/**
	 * 接收到返回数据包
	 */
	public abstract boolean onReceive(FrameHeader head, byte[] data, int startPos, int dataLength);

	public void setName(String name) {
		this.name = name;
	}

	public void setComplete(boolean complete) {
		this.complete = complete;
	}

	public void setPackageId(int packageId) {
		this.packageId = packageId;
	}

	public void setEncrypted(boolean encrypted) {
		this.encrypted = encrypted;
	}

	public void setSent(boolean sent) {
		this.sent = sent;
	}

	public void setReceived(boolean received) {
		this.received = received;
	}

	public boolean isComplete() {
		return complete;
	}

	public boolean isEncrypted() {
		return encrypted;
	}

	public byte[] getBuffer() {
		return buffer;
	}

	public String getName() {
		return name;
	}

	public int getPackageId() {
		return packageId;
	}

	public boolean isSent() {
		return sent;
	}

	public boolean isReceived() {
		return received;
	}
}
