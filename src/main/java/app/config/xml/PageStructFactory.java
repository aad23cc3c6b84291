/*
 * Keeps packet templates per port for the request and response directions and turns them into
 * packet objects. Request templates arrive through putPendingTemplate and response templates
 * through putTemplate. buildRequest and buildResponse look them up by port number and pick the
 * PacketWriter or PacketReader variant when TradeAppUtils.isSpecialPort reports the port. Request
 * writers are cached and reused per port, while each response build makes a new reader and records
 * it for getCachedResponse. firstItem and secondItem are held apart from the maps and survive
 * clearAll.
 */
package app.config.xml;

import app.attributes.QueryNode;
import app.data.pages.DataTable;
import app.data.pages.InPacket;
import app.data.pages.OutPacket;
import app.data.pages.PacketReader;
import app.data.pages.PacketWriter;

import com.galvizo.trade.utils.TradeAppUtils;

import java.util.HashMap;
import java.util.Vector;

/**
 * XML文件内结构对象的创建与管理
 */
public class PageStructFactory {

	private static PageStructFactory instance;
	/**
	 * Request templates keyed by port; read only when no writer for that port is cached yet.
	 */
	private HashMap<Integer, QueryNode> pendingTemplates;
	/**
	 * Response templates keyed by port, read on every buildResponse.
	 */
	private HashMap<Integer, QueryNode> templateById;
	/**
	 * Holds request writers, not responses: one OutPacket per port, created once and then handed
	 * out again on each request.
	 */
	private HashMap<Integer, OutPacket> responseCacheById;
	/**
	 * Most recent reader built for each port; replaced on every buildResponse.
	 */
	private HashMap<Integer, InPacket> responses;

	private QueryNode firstItem;
	private QueryNode secondItem;

	private PageStructFactory() {
		responses = new HashMap<Integer, InPacket>();
		responseCacheById = new HashMap<Integer, OutPacket>();
		templateById = new HashMap<Integer, QueryNode>();
		pendingTemplates = new HashMap<Integer, QueryNode>();

		firstItem = null;
		secondItem = null;
	}

	/**
	 * 返回单实例对象
	 */
	public static PageStructFactory getInstance() {
		if (instance == null) {
			instance = new PageStructFactory();
		}
		return instance;
	}

	/**
	 * 通过协议号获取发送报文并设置请求数据对象
	 * 
	 * @param wPortID
	 *            [IN]协议号
	 * @param header
	 *            [IN]请求数据
	 * @param subs
	 *            [IN]子报文请求数据
	 * @return 发送报文对象
	 */
	public OutPacket getRequest(int wPortID, DataTable header,Vector<DataTable> subs) {
		return buildRequest(wPortID, true, header, subs);
	}

	/**
	 * 通过协议号获取发送报文并设置请求数据对象
	 * 
	 * @param wPortID
	 *            [IN]协议号
	 * @param hasLength
	 *            [IN]头是否有长度标志
	 * @param header
	 *            [IN]请求数据
	 * @param subs
	 *            [IN]子报文请求数据
	 * @return 发送报文对象
	 */
	public OutPacket buildRequest(int wPortID, boolean hasLength, DataTable header,Vector<DataTable> subs) {
		OutPacket writer = null;
		// A cached writer wins over the template. hasLength therefore only matters on the first
		// build for a port, and a later putPendingTemplate for that port has no effect until
		// clearAll.
		if (responseCacheById.containsKey(wPortID)) {
			writer = responseCacheById.get(wPortID);

		} else {
			QueryNode items = pendingTemplates.get(wPortID);
			if (items != null) {
				if(TradeAppUtils.isSpecialPort(wPortID)){
					writer = new PacketWriter(items, hasLength);
				}else{
					writer = new OutPacket(items, hasLength);
				}
				responseCacheById.put(wPortID, writer);
			}
		}
		
		// Every caller for a port gets the same writer, and its header and sub-packets are
		// overwritten here. A writer must therefore be used before the next request for that port.
		if (writer != null) {
			writer.setHeader(header);
			writer.setSubPackets(subs);
			return writer;
		}
		// Null when the port has neither a cached writer nor a pending template.
		return null;
	}

	/**
	 * 通过协议号获取响应报文(HasLength为True)
	 * 
	 * @param wPortID
	 *            [IN]协议号
	 * @return :结构实例化后的响应报文
	 */
	public InPacket getResponse(int wPortID) {
		return buildResponse(wPortID, true);
	}

	/**
	 * 通过协议号获取响应报文
	 * 
	 * @param wPortID
	 *            [IN]协议号
	 * @param hasLength
	 *            [IN]头是否有长度标志
	 * @return :结构实例化后的响应报文
	 */
	public InPacket buildResponse(int wPortID, boolean hasLength) {
		// Nothing is cached on this side: each call builds a new reader from the template and
		// overwrites the port's entry in responses.
		QueryNode items = templateById.get(wPortID);
		if (items != null) {
			if(TradeAppUtils.isSpecialPort(wPortID)){
				InPacket packetReader = new PacketReader(items, hasLength);
				responses.put(wPortID, packetReader);
				return packetReader;
			}
			InPacket  reader = new InPacket(items, hasLength);
			responses.put(wPortID, reader);
			return reader;
		}
		return null;
	}

	/**
	 * Drops templates and built packets but leaves firstItem and secondItem set.
	 */
	public void clearAll() {
		responses.clear();
		responseCacheById.clear();
		templateById.clear();
		pendingTemplates.clear();
	}

	public void putPendingTemplate(int wPortID, QueryNode items) {
		pendingTemplates.put(wPortID, items);
	}

	public void setFirstItem(QueryNode headerResponse) {
		this.firstItem = headerResponse;
	}

	public QueryNode getPendingTemplate(int wPortID) {
		return pendingTemplates.get(wPortID);
	}

	public void putTemplate(int wPortID, QueryNode items) {
		templateById.put(wPortID, items);
	}

	public void setSecondItem(QueryNode secondTemplate) {
		this.secondItem = secondTemplate;
	}

	public QueryNode getFirstItem() {
		return firstItem;
	}

	public QueryNode getTemplate(int wPortID) {
		return templateById.get(wPortID);
	}

	public QueryNode getSecondItem() {
		return secondItem;
	}

	public InPacket getCachedResponse(int wPortID) {
		return responses.get(wPortID);
	}

}
