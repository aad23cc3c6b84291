/*
 * Builds the concrete request packet for each kind of trade call, passes packets to the
 * ConnectManager singleton for sending, and keeps per-packet listener lists for the results. A
 * caller creates a packet, registers a ResultListener with registerCallback, then calls send. When
 * ConnectManager.onResponse gets the reply it calls dispatch, which offers the packet to the
 * registered listeners until one accepts it.
 */
package app.network.manager;

import com.galvizo.trade.common.PrefixTable;
import com.galvizo.trade.ui.ResultListener;
import com.galvizo.trade.utils.TradeAppUtils;

import app.codec.ChineseCharTable;
import app.codec.EncodedCharTable;
import app.data.pages.InPacket;
import app.data.pages.OutPacket;
import app.data.pages.PacketListener;
import app.data.pages.SimplePacketReader;
import app.data.pages.SimplePacketWriter;
import app.trade.packet.BasePackage;
import app.trade.packet.CertificatePackage;
import app.trade.packet.ClProtocolPackage;
import app.trade.packet.CommonEntrustPackage;
import app.trade.packet.CounterRequest;
import app.trade.packet.DsQuotePackage;
import app.trade.packet.LoginPackage;
import app.trade.packet.QueryKeyRequest;

import java.util.Hashtable;
import java.util.Vector;

public class PacketFactory {
	protected static PacketFactory instance = null;
	public static ChineseCharTable config = null;
	public static EncodedCharTable session = null;
	public static PrefixTable account = null;
	protected ConnectManager manager = null;
	/**
	 * Listeners waiting for each packet, in registration order; dispatch removes them as it calls
	 * them and drops the entry once one accepts.
	 */
	protected Hashtable<BasePackage, Vector<ResultListener>> callbacks = new Hashtable<BasePackage, Vector<ResultListener>>();
	protected PacketListener channel = null;

	public static void setAccount(String userCode) {

		// Only the first call creates the table; later calls with another user code keep the first
		// one.
		if (account == null) {
			account = new PrefixTable(userCode);
		}
	}

	protected PacketFactory() {
		instance = this;

	}

	public static PacketFactory getInstance() {
		if (instance == null) {
			instance = new PacketFactory();
		}
		return instance;
	}

	public PacketListener getChannel() {
		return channel;
	}

	public BasePackage createBasic(int packetId) {
		BasePackage packet = new QueryKeyRequest();
		((QueryKeyRequest) packet).setKind(packetId);
		return packet;
	}

	public BasePackage createRequest(int packetId, SimplePacketWriter bPacketWriter,
			SimplePacketReader inPacket) {
		if (bPacketWriter == null) {
			return null;
		}
		ClProtocolPackage request = new ClProtocolPackage();

		// Marking the packet complete makes ConnectManager send it over HttpNetwork with a
		// ClFrameHeader parser instead of the configured server.
		request.setComplete(true);
		request.setPackageId(packetId);
		request.sendRequest(bPacketWriter, inPacket, true);
		return request;
	}

	public BasePackage createCommand(int packetId, OutPacket outPacket, InPacket inPacket) {
		if (outPacket == null) {
			return null;
		}
		CounterRequest request = null;
		request = new CounterRequest();
		request.setPackageId(packetId);
		request.sendRequest(outPacket, inPacket);

		return request;
	}

	public BasePackage createQuery(int packetId, OutPacket outPacket, InPacket inPacket) {
		if (outPacket == null) {
			return null;
		}
		// Special-port ids get a DsQuotePackage, which ConnectManager sends to the company server
		// list; all others get a CommonEntrustPackage. Unlike createPacket, encryption is always
		// requested here.
		if (TradeAppUtils.isSpecialPort(packetId)) {

			DsQuotePackage quote = new DsQuotePackage();
			quote.setPackageId(packetId);
			quote.sendRequest(outPacket, inPacket, true);
			return quote;

		}

		CommonEntrustPackage request = new CommonEntrustPackage();
		request.setPackageId(packetId);
		request.sendRequest(outPacket, inPacket, true);

		return request;
	}

	public BasePackage createPacket(int packetId, OutPacket outPacket, InPacket inPacket,
			boolean encrypted) {
		if (outPacket == null) {
			return null;
		}
		if (TradeAppUtils.isSpecialPort(packetId)) {

			DsQuotePackage quote = new DsQuotePackage();
			quote.setPackageId(packetId);
			quote.sendRequest(outPacket, inPacket, encrypted);
			return quote;

		}

		CommonEntrustPackage request = new CommonEntrustPackage();
		request.setPackageId(packetId);
		request.sendRequest(outPacket, inPacket, encrypted);
		return request;
	}

	public BasePackage createOrder(short type, String nickName, String userCode, String password,
			int sendKey) {
		BasePackage packet = new LoginPackage();
		((LoginPackage) packet).sendLogin(type, nickName, userCode, password, sendKey);
		return packet;
	}
	
	public BasePackage createHeartbeat() {
		BasePackage packet = new CertificatePackage();
		((CertificatePackage) packet).requestCertificate(0);
		return packet;
	}

	public boolean send(BasePackage packet) {
		if (manager == null) {
			manager = ConnectManager.getInstance();
		}
		// The value from sendRequest is not passed on; send returns false in every case.
		if (manager != null) {
			manager.sendRequest(packet);
		}

		return false;
	}

	public boolean registerCallback(BasePackage packet, ResultListener listener) {
		// 为每个消息注册一个回调函数对象
		if (callbacks == null) {
			return false;
		}
		// Storing the listener on the packet lets ConnectManager.onError reach it directly for
		// special-code packets.
		packet.dialog = listener;
		if (callbacks.size() == 0 || !callbacks.containsKey(packet)) {
			// 如果消息队列为空或者不包含这个协议包,那么注册这个协议
			Vector<ResultListener> v = new Vector<ResultListener>();
			v.addElement(listener);
			callbacks.put(packet, v);
		} else {
			Vector<ResultListener> v = callbacks.get(packet);// 获取当前协议包的队列
			// Registering a listener already in the list clears the list, leaving that listener as
			// the only one; a new listener is appended.
			if (!v.contains(listener)) {
				v.addElement(listener);
			}else {
				v.clear();
				v.addElement(listener);
			}
		}
		return true;
	}

	public boolean dispatch(boolean isSuccess, BasePackage packet) {
		if (callbacks == null || callbacks.size() == 0) {
			return false;
		}
		Vector<ResultListener> v = callbacks.get(packet);
		if (v == null) {
			return false;
		}
		// Each listener is taken out of the list before its confirm runs; the first confirm
		// returning true drops the packet's entry and ends dispatch with true, otherwise false is
		// returned. A packet never registered also yields false.
		int reqSize = v.size();
		ResultListener listener = null;
		for (int i = 0; i < reqSize; i++) {
			try {
				listener = v.elementAt(i);
			} catch (Exception e) {
			}

	        if (listener != null) {
	        	// 移除已被回调的事件
	        	v.removeElement(listener);
	        	  boolean ret = listener.confirm(isSuccess, packet);
		          if (ret) {//返回成功不触发失败页面
		        	  if (callbacks.containsKey(packet)) {
		        		  callbacks.remove(packet);
		        	  }

		        	  return true;
		          }
		        }
		}
		return false;
	}

	public void clearCallbacks() {
		if (callbacks != null) {
			callbacks.clear();
		}
	}
}
