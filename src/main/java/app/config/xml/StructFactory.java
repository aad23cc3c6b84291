/*
 * Registry of templates per port for the simple packet format. putPendingRequest stores request
 * templates and putTemplate stores response templates. buildRequest and buildResponse turn these
 * into SimplePacketWriter and SimplePacketReader objects. A request writer is created once per
 * port and reused, with each call resetting its head and items. Each response build makes a fresh
 * reader, which getCachedResponse then returns. The three standalone templates sit outside the
 * maps and are not touched by clearAll.
 */
package app.config.xml;

import app.data.pages.DataTable;
import app.data.pages.SimplePacketReader;
import app.data.pages.SimplePacketWriter;
import app.model.ItemList;
import app.debug.DebugLog;

import java.util.HashMap;
import java.util.Vector;

/**
 * XML文件内结构对象的创建与管理
 */
public class StructFactory {

	private static StructFactory instance;

	private StructFactory() {
		responseCache = new HashMap<Integer, SimplePacketReader>();
		requestCache = new HashMap<Integer, SimplePacketWriter>();
		templates = new HashMap<Integer, ItemList>();
		pendingRequests = new HashMap<Integer, ItemList>();

		firstTemplate = null;
		secondTemplate = null;
		thirdTemplate = null;
	}

	/**
	 * 返回单实例对象
	 */
	public static StructFactory getInstance() {
		if (instance == null) {
			instance = new StructFactory();
		}
		return instance;
	}

	/**
	 * 通过协议号获取发送报文并设置请求数据对象
	 * 
	 * @param wPortID
	 *            [IN]协议号
	 * @param head
	 *            [IN]请求数据
	 * @param subTable
	 *            [IN]子报文请求数据
	 * @return 发送报文对象
	 */
	public SimplePacketWriter getRequest(int wPortID, DataTable head, 
			Vector<DataTable> subTable) {
		return buildRequest(wPortID, true, head, subTable);
	}

	/**
	 * 通过协议号获取发送报文并设置请求数据对象
	 * 
	 * @param wPortID
	 *            [IN]协议号
	 * @param hasLength
	 *            [IN]头是否有长度标志
	 * @param head
	 *            [IN]请求数据
	 * @param subTable
	 *            [IN]子报文请求数据
	 * @return 发送报文对象
	 */
	public SimplePacketWriter buildRequest(int wPortID, boolean hasLength,
			DataTable head, Vector<DataTable> subTable) {
		SimplePacketWriter writer = null;
		// The cached writer takes priority. hasLength applies only when the writer is first
		// created, and a later putPendingRequest for the same port is ignored until clearAll.
		if (requestCache.containsKey(wPortID)) {
			writer = requestCache.get(wPortID);

		} else {
			ItemList items = pendingRequests.get(wPortID);
			if (items != null) {
				writer = new SimplePacketWriter(items, hasLength);
				requestCache.put(wPortID, writer);
			}
		}

		// Callers share this writer per port, so setting head and items here replaces whatever a
		// previous caller put in.
		if (writer != null) {
			writer.setHead(head);
			writer.setItems(subTable);
			return writer;
		}
		return null;
	}

	/**
	 * 通过协议号获取响应报文(HasLength为True)
	 * 
	 * @param wPortID
	 *            [IN]协议号
	 * @return :结构实例化后的响应报文
	 */
	public SimplePacketReader getResponse(int wPortID) {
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
	public SimplePacketReader buildResponse(int wPortID, boolean hasLength) {
		// Builds a new reader on every call and stores it as the port's cached response; returns
		// null if no template is registered for the port.
		ItemList items = templates.get(wPortID);
		if (items != null) {
			SimplePacketReader reader = new SimplePacketReader(items, hasLength);
			responseCache.put(wPortID, reader);
			return reader;
		}
		return null;
	}

	/**
	 * Empties the four maps only; firstTemplate, secondTemplate and thirdTemplate keep their
	 * values.
	 */
	public void clearAll() {
		responseCache.clear();
		requestCache.clear();
		templates.clear();
		pendingRequests.clear();
	}

	public void putPendingRequest(int wPortID, ItemList items) {
		DebugLog.verbose("EmStructFactory", "putRequest-----------------------"
				+ wPortID);
		pendingRequests.put(wPortID, items);
	}

	public void setFirstTemplate(ItemList headerResponse) {
		this.firstTemplate = headerResponse;
	}

	public SimplePacketReader getCachedResponse(int wPortID) {
		return responseCache.get(wPortID);
	}

	public void putTemplate(int wPortID, ItemList items) {
		templates.put(wPortID, items);
	}

	public void setSecondTemplate(ItemList secondTemplate) {
		this.secondTemplate = secondTemplate;
	}

	public ItemList getSecondTemplate() {
		return secondTemplate;
	}

	public void setThirdTemplate(ItemList thirdTemplate) {
		this.thirdTemplate = thirdTemplate;
	}
	
	public ItemList getThirdTemplate() {
		return thirdTemplate;
	}

	/**
	 * Last reader built for each port by buildResponse.
	 */
	private HashMap<Integer, SimplePacketReader> responseCache;
	/**
	 * One reusable writer per port, filled lazily from pendingRequests.
	 */
	private HashMap<Integer, SimplePacketWriter> requestCache;
	private HashMap<Integer, ItemList> templates;
	/**
	 * Request templates by port; read only while requestCache has no writer for that port.
	 */
	private HashMap<Integer, ItemList> pendingRequests;

	private ItemList firstTemplate;
	private ItemList secondTemplate;
	private ItemList thirdTemplate;
}
