/*
 * Turns XML configuration into the app's in-memory structures: screen-size theme levels, theme
 * classes, business and protocol templates, page controls, version strings and download and site
 * settings. Each load* method opens a compiled XML resource through the stored Context and hands
 * the pull parser to its parse* twin. That parser walks the events once, keeping the node being
 * built and a marker for the enclosing section in local variables. Start tags create nodes from
 * attributes, text events overwrite a node's name-like value, and end tags attach the finished
 * node to its parent or register it with an object obtained from a getInstance() call. Parse
 * errors are printed and the partly built result is returned, except in parseDownloadConfig, which
 * returns null.
 */
package app.config.xml;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Xml;

import app.attributes.TradePageConfig;
import app.attributes.QueryNode;
import app.attributes.ViewNode;
import app.data.pages.DataTable;
import app.model.Item;
import app.model.ItemList;
import app.web.CrtInfo;
import app.web.ModuleInfo;
import app.web.TradeConfig;
import app.web.TradeView;

import com.galvizo.trade.utils.NumberUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 配置解析器 解析系统所用到的配置文件
 * 
 */
public class ConfigParser {

	/**
	 * Created lazily by getInstance and then reused, so only the Context passed on the first call
	 * is ever stored.
	 */
	private static ConfigParser instance = null;
	/**
	 * Used only to reach resources, in the load* methods and in getVersionFromResource.
	 */
	private Context context = null;
	
	
	/**
	 * Picks a theme level for the current screen, stores it in ThemeManager.themeVersion and
	 * returns it. A configured override from companyConfig.screenLevels, keyed as height_width
	 * (for example "1280_720"), wins when it is present and at most 1000. Otherwise the first
	 * matching size range below decides.
	 */
	public static int getScreenLevel(){
	  
	  // The key is built from the static TradeView.screenHeight and screenWidth, so both must be
	  // set before this call. An unmapped key gives null and falls through to the ranges.
	  Integer screenLevel = TradeView.companyConfig.screenLevels.get(TradeView.screenHeight+"_"+TradeView.screenWidth);
	  // Reset first so that every path leaves a value behind, even though each branch also assigns
	  // one.
	  ThemeManager.themeVersion = 0;
	  // The bound is an upper one only, so a negative override is also accepted. A mapped value
	  // such as 1200 is ignored and the size ranges decide instead.
	  if(screenLevel!=null && screenLevel <= 1000){
	    
	    ThemeManager.themeVersion = screenLevel;
	    return ThemeManager.themeVersion;
	  }
	  
	  // Ranges are tested top to bottom and the first match wins, so their order matters. For
	  // example, 1280x720 fails the 480 and 540 width checks and stops at the 720 branch, giving
	  // 3; 1920x1080 gives 5; 2560x1440 gives 6.
	  if (TradeView.screenHeight <= 800 && TradeView.screenWidth == 480) {
	    ThemeManager.themeVersion = 0;
	  }
	  else if(TradeView.screenHeight <= 854 && TradeView.screenWidth == 480){
      // A screen exactly 480 wide and 801 to 854 high gives 1; the next branch also gives 1 for
      // screens up to 480 wide and up to 888 high.
      ThemeManager.themeVersion = 1;
    }
	  else if(TradeView.screenHeight <= 888 && TradeView.screenWidth <= 480){
      ThemeManager.themeVersion = 1;
    }
	  else if(TradeView.screenHeight <= 960 && TradeView.screenWidth <= 540){
	    ThemeManager.themeVersion = 2;
	  }
	  else if(TradeView.screenHeight <= 1280 && TradeView.screenWidth <= 720){
	    // A 1280x720 screen lands here even though the next range would also match, because this
	    // one is checked first.
	    ThemeManager.themeVersion = 3;
	  }
	  else if(TradeView.screenHeight <= 1280 && TradeView.screenWidth <= 800){
	    ThemeManager.themeVersion = 4;
	  }
	  else if(TradeView.screenHeight <= 1920 && TradeView.screenWidth <= 1080){
	    ThemeManager.themeVersion = 5;
	  }
	  else if(TradeView.screenHeight > 1920){
	    // Any height above 1920 gives 6, whatever the width.
	    ThemeManager.themeVersion = 6;
	  }
	  else{
      // Screens that fit no range fall back to level 0. An example is 1920x1200, which is too wide
      // for the 1080 branch but not taller than 1920.
      ThemeManager.themeVersion = 0;
    }
	  return ThemeManager.themeVersion;
	}
	
	/**
	 * Returns the single parser, creating it on the first call; the context argument of later
	 * calls is ignored. There is no synchronization, so concurrent first calls may each construct
	 * one.
	 */
	public static ConfigParser getInstance(Context context) {
		if (instance == null) {
			instance = new ConfigParser(context);
		}
		return instance;
	}

	private ConfigParser(Context context) {
		this.context = context;
	}

	/**
	 * Reads an integer attribute. defaultValue is returned only when the attribute is absent; a
	 * present but empty or non-numeric value still goes to NumberUtils.parseInt, and its result is
	 * what the caller gets.
	 */
	public int getIntAttribute(XmlPullParser xml, String namespace,
			String name, int defaultValue) {
		int result = defaultValue;

		String value = xml.getAttributeValue(namespace, name);

		if (value != null) {
			result = NumberUtils.parseInt(value);
		}

		return result;
	}

	/**
	 * Reads a string attribute and returns defaultValue only when it is absent. An attribute
	 * written as an empty string yields the empty string, not the default.
	 */
	public String getStringAttribute(XmlPullParser xml, String namespace,
			String name, String defaultValue) {
		String result = defaultValue;
		String value = xml.getAttributeValue(namespace, name);

		if (value != null) {
			result = value;
		}

		return result;
	}
	
	//ThemeManager xml style file
	public ThemeManager loadClassConfig(int id) {

		// Opens the compiled XML resource with this id. An unknown id makes Android's getXml throw
		// Resources.NotFoundException, which is not caught here.
		XmlResourceParser xrp = this.context.getResources().getXml(id);

		return parseClassConfig(xrp);

	}

	/**
	 * Builds theme classes. Each class element becomes a QueryNode root registered with the
	 * ThemeManager, each item inside it a ViewNode child, and each i inside an item a grandchild
	 * ViewNode. Nodes are linked on their end tags, so their attributes and text are complete
	 * before they are attached.
	 */
	public ThemeManager parseClassConfig(XmlPullParser xml) {

		// Nodes are added to the object returned by ThemeManager.getInstance() rather than to a
		// new one, so repeated calls add to whatever it already holds.
		ThemeManager themeManager = ThemeManager.getInstance();

		// These locals carry state from one event to the next: the current node at each of the
		// three levels, plus marker strings recording that an element of that kind has started.
		// The markers are set on start tags and never cleared during a parse.
		String currItemTable = null;
		ViewNode currItem = null;
		QueryNode currNode = null;
		String currSubTable = null;
		ViewNode themeItem = null;
		String currTable = null;
		try {
			// The loop starts from the parser's current event, so a fresh parser begins at
			// START_DOCUMENT. Every event, handled or not, ends with next() at the bottom of the
			// loop.
			int event = xml.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
				case XmlPullParser.START_DOCUMENT:
					break;

				case XmlPullParser.START_TAG:
					if ("class".equals(xml.getName())) {
						currTable = xml.getName();
						String theme = xml.getAttributeValue(null, "id");
						String theme_name = xml.getAttributeValue(null, "id_name");
						String root = xml.getAttributeValue(null, "type");
						// The data_id attribute, defaulting to -1, is stored on the class node
						// through setMaxHeight.
						int maxHeight = getIntAttribute(xml, null, "data_id", -1);

						// The id, id_name and type values go straight into the QueryNode
						// constructor; each is null when its attribute is absent.
						currNode = new QueryNode(theme, theme_name, root);
						currNode.setMaxHeight(maxHeight);
					} else if ("item".equals(xml.getName())) {
						currItemTable = xml.getName();

						// Absent string attributes stay null on the node, and absent numeric ones
						// (scope_id, len, base_id) become -1.
						String id = xml.getAttributeValue(null, "id");
						int scopeId = getIntAttribute(xml, null, "scope_id", -1);
						int length = getIntAttribute(xml, null, "len", -1);
						String type = xml.getAttributeValue(null, "type");
						String idName = xml.getAttributeValue(null, "id_name");
						String value = xml.getAttributeValue(null, "value");
						String targets = xml.getAttributeValue(null, "targets");
						String targetIds = xml.getAttributeValue(null, "target_ids");
						String comparedIds = xml.getAttributeValue(null, "compared_ids");
						int baseId = getIntAttribute(xml, null, "base_id", -1);
						String baseAttr = xml.getAttributeValue(null, "base_attr");
						String comparedAttr = xml.getAttributeValue(null, "compared_attr");
						String attrs = xml.getAttributeValue(null, "attrs");
						String group = xml.getAttributeValue(null, "group");
						String size = xml.getAttributeValue(null, "size");
						String action = xml.getAttributeValue(null, "action");
						String imageName = xml.getAttributeValue(null, "image_name");

						// Attributes are mapped onto ViewNode setters whose names differ from
						// them: id goes to setWidth, id_name to setHeight, type to setUrl and
						// base_id to setCornerRadius. Code that reads the node must use the same
						// pairing.
						currItem = new ViewNode();
						currItem.setWidth(id);
						currItem.setItems(targets);
						currItem.setInsets(targetIds);
						currItem.setOptions(attrs);
						currItem.setScopeId(scopeId);
						currItem.setUrl(type);
						currItem.setSize(size);
						currItem.setCornerRadius(baseId);
						currItem.setDividers(comparedIds);
						currItem.setHeight(idName);
						currItem.setMaxLength(length);
						currItem.setHelpText(baseAttr);
						currItem.setAction(action);
						currItem.setImageUrl(comparedAttr);
						currItem.setValue(value);
						currItem.setLink(group);
						currItem.setImageName(imageName);
					} 
					else if ("i".equals(xml.getName())) {
						currSubTable = xml.getName();

						String id = xml.getAttributeValue(null, "id");
						String idName = xml.getAttributeValue(null, "id_name");
						String type = xml.getAttributeValue(null, "type");
						String value = xml.getAttributeValue(null, "value");
						String rule = xml.getAttributeValue(null, "rule");
						int baseId = getIntAttribute(xml, null, "base_id", -1);
						String baseAttr = xml.getAttributeValue(null, "base_attr");
						String keys = xml.getAttributeValue(null, "keys");

						// An i entry uses the same id and id_name pairing as item, plus rule, keys
						// and the base fields. It is held until its end tag links it to the
						// current item.
						themeItem = new ViewNode();
						themeItem.setWidth(id);
						themeItem.setHeight(idName);
						themeItem.setDetailText(rule);
						themeItem.setUrl(type);
						themeItem.setValue(value);
						themeItem.setCornerRadius(baseId);
						themeItem.setChoices(keys);
						themeItem.setImageUrl(baseAttr);
					}

					break;
				// Non-whitespace text replaces the value set from id_name, so element text wins
				// over the attribute. Whitespace between tags is skipped so that indentation does
				// not overwrite it.
				case XmlPullParser.TEXT:
					if ("item".equals(currItemTable)) {
						if (currItem != null && !xml.isWhitespace()) {
							currItem.setHeight(xml.getText());
						}
					} else if ("i".equals(currSubTable)) {
						if (themeItem != null && !xml.isWhitespace()) {
							themeItem.setHeight(xml.getText());
						}
					}
					break;
				case XmlPullParser.END_TAG:
					// A class is registered with the ThemeManager only on its end tag, after all
					// of its items have been attached.
					if ("class".equals(xml.getName())) 
					{
						themeManager.addRootPage(currNode);
					} else if ("item".equals(xml.getName())) {
						// currTable is assigned only by a class start tag, so each item is linked
						// to the most recently started class node.
						if (currTable.equals("class")
								&& currNode != null) {
							currNode.addChild(currItem);
						}
					}else if ("i".equals(xml.getName())) {
							// Likewise, each i is linked to the most recent item, which
							// currItemTable shows has been started.
							if (currItemTable.equals("item")
									&& currItem != null) {
								currItem.addChild(themeItem);
							}
						}
					break;
				}

				// A malformed document makes next() throw XmlPullParserException, which leaves the
				// loop.
				event = xml.next();

			}
		} catch (XmlPullParserException e) {
			// Errors are only logged, and the ThemeManager is returned with whatever was
			// registered before the failure.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return themeManager;
	}
	
	
	//获取协议文件的版本号
	public String getVersionFromBytes(byte[] content)
			throws XmlPullParserException {

		// A plain pull parser is created for in-memory bytes. A factory failure propagates as the
		// declared XmlPullParserException.
		XmlPullParser xrp = XmlPullParserFactory.newInstance().newPullParser();

		// With null content no input is set and the parser goes to parseVersion as it is.
		// parseVersion catches any exception and returns the version found so far, which starts as
		// "-1".
		if (content != null) {
			ByteArrayInputStream is = new ByteArrayInputStream(content);

			try {
				// The bytes are decoded as UTF-8. A failure here is printed and parsing still goes
				// ahead.
				xrp.setInput(is, "UTF-8");
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			}
		}
		return parseVersion(xrp);
	}
	
	
	
	
	// 解析协议文件的核心功能
	public StructFactory loadProtocolConfig(int id) {

		// Loads protocol definitions from a compiled XML resource. An unknown id throws from
		// getXml before any parsing starts.
		XmlResourceParser xrp = this.context.getResources().getXml(id);

		return parseProtocolConfig(xrp);
	}

	public PageStructFactory loadBusinessConfig(int id) {
		// Uses the same resource path as the other loaders, but feeds parseBusinessConfig.
		XmlResourceParser xrp = this.context.getResources().getXml(id);

		return parseBusinessConfig(xrp);
	}

	/**
	 * Builds per-business request and response templates plus shared common request and response
	 * parts, all registered with PageStructFactory.getInstance(). Container start tags set
	 * currFirst to name the current section, and each item is routed by that marker on its end
	 * tag.
	 */
	public PageStructFactory parseBusinessConfig(XmlPullParser xml) {

		PageStructFactory businessFactory = PageStructFactory.getInstance();

		// Request and response nodes are created by request and response start tags. They are kept
		// across businesses until the next such tag replaces them.
		QueryNode businessReq = null;
		QueryNode businessRes = null;
		QueryNode commonReq = null;
		QueryNode commonRes = null;
		ViewNode protocolItem = null;
		int businessId = -1;
		String currFirst = null;
		String currItemTable = null;
		
		try {
			int event = xml.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
				case XmlPullParser.START_DOCUMENT:

					break;

				case XmlPullParser.START_TAG:
					// Each common section gets a fresh QueryNode, which is handed to the factory
					// on the section's end tag.
					if ("common_request".equals(xml.getName())) {
						// 公共请求部分
						currFirst = xml.getName();
						commonReq = new QueryNode();
					} else if ("common_response".equals(xml.getName())) {
						// 公共响应部分
						currFirst = xml.getName();
						commonRes = new QueryNode();
					} else if ("request_extend".equals(xml.getName())) {
						currFirst = xml.getName();
					} else if ("response_extend".equals(xml.getName())) {
						currFirst = xml.getName();
					} else if ("business".equals(xml.getName())) {
						currFirst = xml.getName();
						// The business id is read at the start tag and used at the end tag; an
						// absent id gives -1.
						businessId = this.getIntAttribute(xml, null, "id", -1);
					} else if ("request".equals(xml.getName())) {
						currFirst = xml.getName();
						businessReq = new QueryNode();
					} else if ("response".equals(xml.getName())) {
						currFirst = xml.getName();
						businessRes = new QueryNode();
					} else if ("item".equals(xml.getName())) {
						currItemTable = xml.getName();

						// Item attributes map to ViewNode setters: value to width, datatype to
						// url, name to height, datalen to maxLength, len_id to zOrder, dataid to
						// maxHeight and declen to position. declen defaults to 0, while the other
						// numbers default to -1.
						String strValue = xml.getAttributeValue(null, "value");
						int dataLen = this.getIntAttribute(xml, null,
								"datalen", -1);
						int dataId = this.getIntAttribute(xml, null, "dataid",
								-1);
						String cname = xml.getAttributeValue(null, "name");
						String dataType = xml.getAttributeValue(null,
								"datatype");
						int floatLen = this.getIntAttribute(xml, null,
								"declen", 0);
						int decLenId = this.getIntAttribute(xml, null,
								"len_id", -1);

						protocolItem = new ViewNode();
						protocolItem.setWidth(strValue);
						protocolItem.setUrl(dataType);
						protocolItem.setHeight(cname);
						protocolItem.setMaxLength(dataLen);
						protocolItem.setZOrder(decLenId);
						protocolItem.setMaxHeight(dataId);
						protocolItem.setPosition(floatLen);

					}
					break;
				case XmlPullParser.TEXT:
					// Non-whitespace text inside an item replaces the name attribute stored in
					// height.
					if ("item".equals(currItemTable)) {
						if (protocolItem != null && !xml.isWhitespace()) {
							protocolItem.setHeight(xml.getText());
						}
					}
					break;
				case XmlPullParser.END_TAG:
					// When a business closes, its request is filed as a pending template and its
					// response as a template, both under the same businessId. Either may be null
					// if no request or response tag has appeared yet in the document.
					if ("business".equals(xml.getName())) {
						businessFactory.putPendingTemplate(businessId,
								businessReq);
						businessFactory.putTemplate(businessId, businessRes);
					} else if ("common_request".equals(xml.getName())) {
						businessFactory.setFirstItem(commonReq);
					} else if ("common_response".equals(xml.getName())) {
						businessFactory.setSecondItem(commonRes);

					} else if ("item".equals(xml.getName())) {
						// Ordinary request and response items go in through addChild and extend
						// items through addNode, so the node keeps the two kinds apart. Common
						// items also go in through addChild.
						if ("request".equals(currFirst) && businessReq != null) {
							businessReq.addChild(protocolItem);
						} else if ("response".equals(currFirst)
								&& businessRes != null) {
							businessRes.addChild(protocolItem);
						} else if ("request_extend".equals(currFirst)
								&& businessReq != null) {
							businessReq.addNode(protocolItem);
						} else if ("response_extend".equals(currFirst)
								&& businessRes != null) {
							businessRes.addNode(protocolItem);
						} else if ("common_request".equals(currFirst)
								&& commonReq != null) {
							commonReq.addChild(protocolItem);
						} else if ("common_response".equals(currFirst)
								&& commonRes != null) {
							commonRes.addChild(protocolItem);
						}
					}
					break;
				}

				event = xml.next();

			}
		} catch (XmlPullParserException e) {
			// Errors are printed, and the factory is returned with whatever templates were
			// registered before the failure.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return businessFactory;
	}

	/**
	 * Builds protocol templates from BusinessProtocol elements, plus three header templates, all
	 * stored in StructFactory.getInstance(). Each param becomes an Item that is added, on its end
	 * tag, to the list of the section named by currFirst.
	 */
	public StructFactory parseProtocolConfig(XmlPullParser xml) {

		StructFactory factory = StructFactory.getInstance();

		ItemList requestTemp = null;
		ItemList responseTemp = null;
		ItemList headTemp = null;
		ItemList currItemList = null;

		Item protocolItem = null;
		int itemId = -1;
		int funcId = -1;

		String currFirst = null;
		String currItemTable = null;

		try {
			int event = xml.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					if ("BusinessProtocol".equals(xml.getName())) {
						currFirst = xml.getName();
						// FuncID keys the template and Type chooses where it is stored at the end
						// tag; both default to -1.
						itemId = this.getIntAttribute(xml, null, "FuncID", -1);
						funcId = this.getIntAttribute(xml, null, "Type", -1);

						String desc = xml.getAttributeValue(null, "Comment");
						String ver = xml.getAttributeValue(null, "Version");

						// The ItemList records FuncID as start, Type as end, Comment as title and
						// Version as summary.
						currItemList = new ItemList();
						currItemList.setStart(itemId);
						currItemList.setEnd(funcId);
						currItemList.setTitle(desc);
						currItemList.setSummary(ver);
					} else if ("ProtocolHeader".equals(xml.getName())) {
						currFirst = xml.getName();
						String desc = xml.getAttributeValue(null, "Comment");
						String ver = xml.getAttributeValue(null, "Version");

						// Each header section gets a new list carrying only Comment and Version;
						// its params are added as each one ends.
						headTemp = new ItemList();
						headTemp.setTitle(desc);
						headTemp.setSummary(ver);
					} else if ("RequestHeader".equals(xml.getName())) {
						currFirst = xml.getName();
						String desc = xml.getAttributeValue(null, "Comment");
						String ver = xml.getAttributeValue(null, "Version");
						requestTemp = new ItemList();
						requestTemp.setTitle(desc);
						requestTemp.setSummary(ver);
					} else if ("ReplyHeader".equals(xml.getName())) {
						currFirst = xml.getName();
						String desc = xml.getAttributeValue(null, "Comment");
						String ver = xml.getAttributeValue(null, "Version");
						responseTemp = new ItemList();
						responseTemp.setTitle(desc);
						responseTemp.setSummary(ver);
					} else if ("param".equals(xml.getName())) {
						currItemTable = xml.getName();

						// Param attributes map to Item setters: id to name, name to code, type to
						// value, size to width, comment to label, default_id to height and
						// default_value to gravity. The numeric ones default to -1.
						String strValue = xml.getAttributeValue(null, "id");
						String cname = xml.getAttributeValue(null, "name");
						String desc = xml.getAttributeValue(null, "comment");
						String ctype = xml
								.getAttributeValue(null, "type");
						int len = this.getIntAttribute(xml, null, "size", -1);
						int show = this.getIntAttribute(xml, null,
								"default_id", -1);
						int index = this.getIntAttribute(xml, null,
								"default_value", -1);

						protocolItem = new Item();
						protocolItem.setName(strValue);
						protocolItem.setCode(cname);
						protocolItem.setValue(ctype);
						protocolItem.setWidth(len);
						protocolItem.setLabel(desc);
						protocolItem.setHeight(show);
						protocolItem.setGravity(index);

					}
					break;
				case XmlPullParser.TEXT:
					// 参数节点的文本内容不使用
					"param".equals(currItemTable);
					break;
				case XmlPullParser.END_TAG:
					if ("BusinessProtocol".equals(xml.getName())) {
						// Type 1 files the list as a pending request and Type 2 as a template. Any
						// other Type, including an absent one (-1), leaves the list unregistered.
						if (funcId == 1) {
							factory.putPendingRequest(itemId, currItemList);
						} else if (funcId == 2) {
							factory.putTemplate(itemId, currItemList);
						}

					} else if ("ProtocolHeader".equals(xml.getName())) {
						// Header templates are installed when their section closes, so all of
						// their params are already present.
						factory.setFirstTemplate(headTemp);
					} else if ("RequestHeader".equals(xml.getName())) {
						factory.setSecondTemplate(requestTemp);

					} else if ("ReplyHeader".equals(xml.getName())) {
						factory.setThirdTemplate(responseTemp);

					} else if ("param".equals(xml.getName())) {
						// A param that ends before any section has started matches no branch here
						// and is dropped.
						if ("BusinessProtocol".equals(currFirst)) {
							if (currItemList != null) {
								currItemList.addItem(protocolItem);
							}
						} else if ("ProtocolHeader".equals(currFirst)) {
							if (headTemp != null) {
								headTemp.addItem(protocolItem);
							}
						} else if ("RequestHeader".equals(currFirst)) {
							if (requestTemp != null) {
								requestTemp.addItem(protocolItem);
							}
						} else if ("ReplyHeader".equals(currFirst)) {
							if (responseTemp != null) {
								responseTemp.addItem(protocolItem);
							}
						}
					}
					break;
				}

				event = xml.next();

			}
		} catch (XmlPullParserException e) {
			// Errors are printed, and the factory is returned as built so far.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return factory;
	}

	public ControlFactory loadDataConfig(int id) {
		// Loads page and control definitions through parseDataConfig.
		XmlResourceParser xrp = this.context.getResources().getXml(id);

		return parseDataConfig(xrp);
	}

	/**
	 * Builds page controls. Each class becomes a QueryNode registered with
	 * ControlFactory.getInstance() on its end tag, with items, inputs, i sub-entries and actions
	 * attached beneath it. classElement records whether the latest container was class, input or
	 * actionlist; itemElement records whether an item or an action started last; subElement
	 * records that an i has started.
	 */
	public ControlFactory parseDataConfig(XmlPullParser xml) {
		ControlFactory controlFactory = ControlFactory.getInstance();
		// The current action id and value persist between action elements, and they are what the
		// action end tag stores.
		String action_id = "";
		String itemElement = null;
		ViewNode itemNode = null;
		QueryNode classNode = null;
		String subElement = null;
		ViewNode subNode = null;
		String classElement = null;
		ViewNode inputNode = null;
		String actionValue = null;
		try {
			int event = xml.getEventType();
			
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
				case XmlPullParser.START_DOCUMENT:
					break;
				
				case XmlPullParser.START_TAG:
					if ("class".equals(xml.getName())) {
						classElement = xml.getName();
						String theme = xml.getAttributeValue(null, "id");
						String theme_code = xml.getAttributeValue(null, "id_name");
						String name = xml.getAttributeValue(null, "type");
						String direction = xml.getAttributeValue(null, "direct");
						// Positional attributes are written 1-based in the file and stored
						// 0-based. For example, focus="3" becomes 2, and an absent focus (default
						// 0) becomes -1.
						int focus = getIntAttribute(xml, null, "focus", 0) - 1;
						String action = xml.getAttributeValue(null, "action");
						int actionId = getIntAttribute(xml, null, "action_id", -1);
						int dataId = getIntAttribute(xml, null, "data_id", -1);
						int picId = getIntAttribute(xml, null, "pic_id", -1);
						String imageName = xml.getAttributeValue(null, "image_name");
						int column = getIntAttribute(xml, null, "column", -1);
						int footerId = getIntAttribute(xml, null, "footerid", -1);
						String queryAll = xml.getAttributeValue(null, "queryAll");
						String relative = xml.getAttributeValue(null, "relative");
						String tabletype = xml.getAttributeValue(null, "tabletype");
						String fixedTitle = xml.getAttributeValue(null, "fixedtitle");
						String isListView = xml.getAttributeValue(null, "isListView");
						String showComboDialog = xml.getAttributeValue(null, "showComboDialog");
						// colorcolumn, imagecolumn, editcolumn and rangecolumn follow the same
						// 1-based rule and become -1 when absent. For example, colorcolumn="2"
						// stores 1 through setMeasuredWidth.
						int colorColumn = getIntAttribute(xml, null, "colorcolumn", 0) - 1;
						int imageColumn = getIntAttribute(xml, null, "imagecolumn", 0) - 1;
						int editColumn = getIntAttribute(xml, null, "editcolumn", 0) - 1;
						int rangeColumn = getIntAttribute(xml, null, "rangecolumn", 0) - 1;
						String textAlign = xml.getAttributeValue(null, "align");
						int borderWidth = getIntAttribute(xml, null, "borderwidth", -1);
						String borderColor = xml.getAttributeValue(null, "bordercolor");
						String showError = xml.getAttributeValue(null, "showerror");
						String structType = xml.getAttributeValue(null, "structtype");
						String encrypt = xml.getAttributeValue(null, "isencrypt");
						String group = xml.getAttributeValue(null, "group");
						String fillHeight = xml.getAttributeValue(null, "fillheight");
						// col, row and sysid default to 1, unlike most numbers here, which default
						// to -1.
						int col = getIntAttribute(xml, null, "col", 1);
						int row = getIntAttribute(xml, null, "row", 1);
						int exitSys = getIntAttribute(xml, null, "exitsys", -1);
						String showType = xml.getAttributeValue(null, "showtype");
						String confirmString = xml.getAttributeValue(null, "confirmstring");
						String confirmColor = xml.getAttributeValue(null, "confirmcolor");
						String fixedColorable = xml.getAttributeValue(null, "fixedcolorable");
						int maxSubmitNum = getIntAttribute(xml, null, "maxsubmitnum", -1);
						int sysId = getIntAttribute(xml, null, "sysid", 1);
						String sortAddr = xml.getAttributeValue(null, "weight");
						String sortType = xml.getAttributeValue(null, "weightcolumn");
						String showTitle = xml.getAttributeValue(null, "showTitle");
						String colorIndex = xml.getAttributeValue(null, "colorIndex");
						String showSpecial = xml.getAttributeValue(null, "showSpecial");
						String webGoBack = xml.getAttributeValue(null, "webgoback");
						String scroll = xml.getAttributeValue(null, "isScroll");

						// Attributes are stored through QueryNode setters whose names do not match
						// them, for example data_id through setMaxHeight, footerid through
						// setTotalPages and weightcolumn through setValue. Code that reads the
						// node must use the same pairing.
						classNode = new QueryNode(theme, theme_code, name);
						classNode.setOrientation(direction);
						classNode.setRowSpan(row);
						classNode.setColSpan(col);
						classNode.setExitSys(exitSys);
						classNode.setQueryAll(queryAll);
						classNode.setColumnCount(column);
						classNode.setQueryString(confirmString);
						classNode.setHighlightColor(confirmColor);
						classNode.setAlignment(textAlign);
						classNode.setLink(group);
						classNode.setStructType(structType);
						classNode.setMargin(focus);
						classNode.setFullscreen(fixedColorable);
						classNode.setTextColor(borderColor);
						classNode.setRotation(borderWidth);
						classNode.setAction(action);
						classNode.setShowError(showError);
						classNode.setActionId(actionId);
						classNode.setMaxHeight(dataId);
						classNode.setPicId(picId);
						classNode.setBold(relative);
						classNode.setEncrypt(encrypt);
						classNode.setNullValue(tabletype);
						classNode.setQueryText(fixedTitle);
						classNode.setSticky(isListView);
						classNode.setShowComboDialog(showComboDialog);
						classNode.setMeasuredWidth(colorColumn);
						classNode.setMeasuredHeight(imageColumn);
						classNode.setInnerWidth(editColumn);
						classNode.setInnerHeight(rangeColumn);
						classNode.setRequired(fillHeight);
						classNode.setTotalPages(footerId);
						classNode.setSubtitle(showType);
						classNode.setPageIndex(maxSubmitNum);
						// The tag string lets later code tell class, item, input and i nodes
						// apart.
						classNode.setTag("class");
						classNode.setSysId(sysId);
						classNode.setWeight(sortAddr);
						classNode.setValue(sortType);
						// Only the exact string "1" in isScroll sets checked; an absent value or
						// any other value clears it.
						if ("1".equals(scroll)) {
							classNode.setChecked(true);
						} else {
							classNode.setChecked(false);
						}
						classNode.setShowTitle(showTitle);
						classNode.setColorIndex(colorIndex);
						classNode.setShowSpecial(showSpecial);
						classNode.setImageName(imageName);
						classNode.setPressed(webGoBack);
					} else if ("item".equals(xml.getName())) {
						// An item also sets itemElement, which the i end tag checks before linking
						// a sub-entry to it.
						itemElement = xml.getName();
						String id = xml.getAttributeValue(null, "id");
						int length = getIntAttribute(xml, null, "len", -1);
						String type = xml.getAttributeValue(null, "type");
						String flag = xml.getAttributeValue(null, "flag");
						// Unlike for a class, an item's absent focus defaults to 1 and is
						// therefore stored as 0; focus="2" stores 1.
						int focus = getIntAttribute(xml, null, "focus", 1) - 1;
						String idName = xml.getAttributeValue(null, "id_name");
						String value = xml.getAttributeValue(null, "value");
						String secondValue = xml.getAttributeValue(null, "second_value");
						String auxiliaryValue = xml.getAttributeValue(null, "auxiliary_value");
						String action = xml.getAttributeValue(null, "action");
						int actionId = getIntAttribute(xml, null, "action_id", -1);
						int belowId = getIntAttribute(xml, null, "below_id", -1);
						int aboveId = getIntAttribute(xml, null, "above_id", -1);
						int dataId = getIntAttribute(xml, null, "data_id", -1);
						int lastId = getIntAttribute(xml, null, "last_id", -1);
						int midId = getIntAttribute(xml, null, "mid_id", -1);
						int msgPic = getIntAttribute(xml, null, "msg_pic", -1);
						// hide_id defaults to 0, as do maxheight and decimallen, while the other
						// ids default to -1.
						int hideId = getIntAttribute(xml, null, "hide_id", 0);
						int picId = getIntAttribute(xml, null, "pic_id", -1);
						String imageName = xml.getAttributeValue(null, "image_name");
						int mysId = getIntAttribute(xml, null, "mysId", -1);
						String position = xml.getAttributeValue(null, "position");
						String fixed = xml.getAttributeValue(null, "fixed");
						String visible = xml.getAttributeValue(null, "visiable");
						String width = xml.getAttributeValue(null, "width");
						String height = xml.getAttributeValue(null, "height");
						int maxHeight = getIntAttribute(xml, null, "maxheight", 0);
						String lastLabel = xml.getAttributeValue(null, "lastlabel");
						String inputType = xml.getAttributeValue(null, "inputtype");
						String successInfo = xml.getAttributeValue(null, "successinfo");
						int decimalLen = getIntAttribute(xml, null, "decimallen", 0);
						String targets = xml.getAttributeValue(null, "targets");
						String align = xml.getAttributeValue(null, "align");
						int maxLen = getIntAttribute(xml, null, "maxlen", -1);
						String group = xml.getAttributeValue(null, "group");
						String direct = xml.getAttributeValue(null, "direct");
						String editable = xml.getAttributeValue(null, "editable");
						String focusable = xml.getAttributeValue(null, "focusable");
						String showType = xml.getAttributeValue(null, "showtype");
						String text = xml.getAttributeValue(null, "text");
						String oper = xml.getAttributeValue(null, "oper");
						String aliasName = xml.getAttributeValue(null, "alias_name");
						String layout = xml.getAttributeValue(null, "layout");
						String weight = xml.getAttributeValue(null, "weight");
						String changeMethod = xml.getAttributeValue(null, "changemethod");
						String suffix = xml.getAttributeValue(null, "suffix");
						String prefix = xml.getAttributeValue(null, "prefix");
						String hint = xml.getAttributeValue(null, "hint");
						String textColor = xml.getAttributeValue(null, "textColor");
						int textSize = getIntAttribute(xml, null, "textSize", -1);
						String relative = xml.getAttributeValue(null, "relative");

						itemNode = new ViewNode();
						itemNode.setSuffix(suffix);
						itemNode.setPrefix(prefix);
						// width and height are passed together as raw strings, and the node itself
						// handles them.
						itemNode.setOpacityAndScale(width, height);
						itemNode.setHeightLimit(maxHeight);
						itemNode.setWidth(id);
						itemNode.setAlias(aliasName);
						itemNode.setFocusable(focusable);
						itemNode.setTooltip(inputType);
						itemNode.setTargets(targets);
						itemNode.setFlag(flag);
						itemNode.setLink(group);
						itemNode.setSuccessInfo(successInfo);
						itemNode.setUrl(type);
						itemNode.setOper(oper);
						itemNode.setSubtitle(showType);
						itemNode.setMargin(focus);
						itemNode.setAlignment(align);
						itemNode.setHeight(idName);
						itemNode.setMaxLength(length);
						itemNode.setText(text);
						itemNode.setOrientation(direct);
						itemNode.setProgress(maxLen);
						itemNode.setValue(value);
						itemNode.setAction(action);
						itemNode.setActionId(actionId);
						itemNode.setLineCount(belowId);
						itemNode.setLineSpacing(aboveId);
						itemNode.setMaxHeight(dataId);
						itemNode.setLastId(lastId);
						itemNode.setMidId(midId);
						itemNode.setMsgPic(msgPic);
						itemNode.setHideId(hideId);
						itemNode.setPicId(picId);
						itemNode.setMysId(mysId);
						itemNode.setPosition(position);
						itemNode.setFixed(fixed);
						itemNode.setVisibility(visible);
						itemNode.setEditable(editable);
						itemNode.setPosition(decimalLen);
						itemNode.setScaleType(layout);
						itemNode.setTag("item");
						itemNode.setWeight(weight);
						itemNode.setChangeMethod(changeMethod);
						itemNode.setSecondValue(secondValue);
						itemNode.setAuxiliaryValue(auxiliaryValue);
						itemNode.setHint(hint);
						itemNode.setBaseline(textSize);
						itemNode.setTextColor(textColor);
						itemNode.setImageName(imageName);
						itemNode.setLastLabel(lastLabel);
						itemNode.setAnchor(relative);
					} else if ("input".equals(xml.getName())) {
						// An input also becomes the current container. Item end tags that follow
						// are routed to it instead of the class until another class, input or
						// actionlist start tag arrives.
						classElement = xml.getName();
						String id = xml.getAttributeValue(null, "id");
						int decimalLen = getIntAttribute(xml, null, "decimallen", 0);
						String idName = xml.getAttributeValue(null, "id_name");
						String type = xml.getAttributeValue(null, "type");
						String relative = xml.getAttributeValue(null, "relative");
						String width = xml.getAttributeValue(null, "width");
						String height = xml.getAttributeValue(null, "height");
						int maxHeight = getIntAttribute(xml, null, "maxheight", 0);
						String inputType = xml.getAttributeValue(null, "inputtype");
						String lastLabel = xml.getAttributeValue(null, "lastlabel");
						int maxLen = getIntAttribute(xml, null, "maxlen", -1);
						int length = getIntAttribute(xml, null, "len", -1);
						String action = xml.getAttributeValue(null, "action");
						int actionId = getIntAttribute(xml, null, "action_id", -1);
						String actionExp = xml.getAttributeValue(null, "action_exp");
						// action_id is read twice: as a number for setActionId and as raw text for
						// setActionIdText, so a non-numeric value still survives as text.
						String actionIdText = xml.getAttributeValue(null, "action_id");
						String required = xml.getAttributeValue(null, "required");
						String lastShow = xml.getAttributeValue(null, "lastshow");
						String showAlert = xml.getAttributeValue(null, "showAlert");
						String displayAll = xml.getAttributeValue(null, "displayAll");
						String checked = xml.getAttributeValue(null, "checked");
						String text = xml.getAttributeValue(null, "text");
						String direct = xml.getAttributeValue(null, "direct");
						String fixId = xml.getAttributeValue(null, "fix_id");
						int hideId = getIntAttribute(xml, null, "hide_id", 0);
						int dataId = getIntAttribute(xml, null, "data_id", -1);
						int mysId = getIntAttribute(xml, null, "mysId", -1);
						int lastId = getIntAttribute(xml, null, "last_id", -1);
						int midId = getIntAttribute(xml, null, "mid_id", -1);
						int msgPic = getIntAttribute(xml, null, "msg_pic", -1);
						int colorId = getIntAttribute(xml, null, "color_id", -1);
						int picId = getIntAttribute(xml, null, "pic_id", -1);
						String imageName = xml.getAttributeValue(null, "image_name");
						String imageError = xml.getAttributeValue(null, "image_error");
						String imageSuccess = xml.getAttributeValue(null, "image_success");
						String secondValue = xml.getAttributeValue(null, "second_value");
						String isPosition = xml.getAttributeValue(null, "isPosition");
						String loadSite = xml.getAttributeValue(null, "loadsite");
						String encrypt = xml.getAttributeValue(null, "encrypt");
						String isKeyboard = xml.getAttributeValue(null, "isKeyboard");
						String dec = xml.getAttributeValue(null, "dec");
						String isSelection = xml.getAttributeValue(null, "isSelection");
						String showComboDialog = xml.getAttributeValue(null, "showComboDialog");
						String underline = xml.getAttributeValue(null, "underline");
						String dfSize = xml.getAttributeValue(null, "dfsize");
						int themeId = getIntAttribute(xml, null, "theme_id", -1);
						int redirectId = getIntAttribute(xml, null, "redirect_id", -1);
						int actionTargetId = getIntAttribute(xml, null, "action_target_id", -1);
						int successFocusId = getIntAttribute(xml, null, "success_focus_id", -1);
						int failedFocusId = getIntAttribute(xml, null, "failed_focus_id", -1);
						String successAction = xml.getAttributeValue(null, "success_action");
						String failedAction = xml.getAttributeValue(null, "failed_action");
						String successActionTargets = xml.getAttributeValue(null, "success_action_targets");
						String failedActionTargets = xml.getAttributeValue(null, "failed_action_targets");
						String actionTargetAttr = xml.getAttributeValue(null, "action_target_attr");
						// focus is likewise read both as a number and as text. The number defaults
						// to -1 here, so an absent focus becomes -2 after the 1-based shift below,
						// while focus="1" becomes 0.
						int focusValue = getIntAttribute(xml, null, "focus", -1);
						String focusText = xml.getAttributeValue(null, "focus");
						String singleLine = xml.getAttributeValue(null, "singleline");
						String focusable = xml.getAttributeValue(null, "focusable");
						String layout = xml.getAttributeValue(null, "layout");
						String visible = xml.getAttributeValue(null, "visiable");
						String valueId = xml.getAttributeValue(null, "value_id");
						int focus = focusValue - 1;
						String showError = xml.getAttributeValue(null, "showerror");
						String btnLabel = xml.getAttributeValue(null, "btnlabel");
						String align = xml.getAttributeValue(null, "align");
						int frequency = getIntAttribute(xml, null, "frequency", -1);
						String extAlign = xml.getAttributeValue(null, "ext_align");
						String successInfo = xml.getAttributeValue(null, "successinfo");
						String group = xml.getAttributeValue(null, "group");
						String extText = xml.getAttributeValue(null, "ext_text");
						String hint = xml.getAttributeValue(null, "hint");
						int extId = getIntAttribute(xml, null, "ext_id", -1);
						String aliasId = xml.getAttributeValue(null, "alias_id");
						String aliasName = xml.getAttributeValue(null, "alias_name");
						int dateDiff = getIntAttribute(xml, null, "datediff", 0);
						String dateFormat = xml.getAttributeValue(null, "dateformat");
						String split = xml.getAttributeValue(null, "split");
						String splitExpress = xml.getAttributeValue(null, "splitexpress");
						String express = xml.getAttributeValue(null, "express");
						int leftId = getIntAttribute(xml, null, "left_id", -1);
						int rightId = getIntAttribute(xml, null, "right_id", -1);
						String position = xml.getAttributeValue(null, "position");
						String firstLabel = xml.getAttributeValue(null, "firstlabel");
						String lastLabelValue = xml.getAttributeValue(null, "lastlabel");
						String uneditFlag = xml.getAttributeValue(null, "uneditflag");
						String showType = xml.getAttributeValue(null, "showtype");
						String weight = xml.getAttributeValue(null, "weight");
						String changeMethod = xml.getAttributeValue(null, "changemethod");
						String suffix = xml.getAttributeValue(null, "suffix");
						String prefix = xml.getAttributeValue(null, "prefix");

						// TradePageConfig takes id, id_name and type in its constructor. It is
						// later assigned to the ViewNode variable inputNode, so it is a ViewNode
						// subtype and can receive items.
						TradePageConfig input = new TradePageConfig(id, idName, type);
						input.setSuffix(suffix);
						input.setPrefix(prefix);
						input.setOpacityAndScale(width, height);
						input.setHeightLimit(maxHeight);
						input.setLabelSuffix(extText);
						input.setHint(hint);
						input.setErrorImage(imageError);
						input.setSuccessImage(imageSuccess);
						input.setExtId(extId);
						input.setStockCode(firstLabel);
						input.setReferer(lastLabelValue);
						input.setShowComboDialog(showComboDialog);
						input.setUneditFlag(uneditFlag);
						input.setId(aliasId);
						input.setFrequency(frequency);
						input.setAnchor(relative);
						// The flags encrypt, isKeyboard, isSelection, underline and dfsize count
						// as true only for "true" in any letter case; absent or other values give
						// false. isSelection is stored as the string "true" or "false".
						if ("true".equalsIgnoreCase(encrypt)) {
							input.setFullScreen(true);
						} else {
							input.setFullScreen(false);
						}
						if ("true".equalsIgnoreCase(isKeyboard)) {
							input.setShowLoading(true);
						} else {
							input.setShowLoading(false);
						}
						if ("true".equalsIgnoreCase(isSelection)) {
							input.setSelectable("true");
						} else {
							input.setSelectable("false");
						}
						if ("true".equalsIgnoreCase(underline)) {
							input.setNoCache(true);
						} else {
							input.setNoCache(false);
						}
						if ("true".equalsIgnoreCase(dfSize)) {
							input.setHideNavBar(true);
						} else {
							input.setHideNavBar(false);
						}
						input.setDec(dec);
						input.setAlias(aliasName);
						input.setTextAlign(extAlign);
						input.setFontSize(leftId);
						input.setFontWeight(rightId);
						input.setPosition(position);
						input.setSubtitle(showType);
						input.setSuccessInfo(successInfo);
						input.setSuccessAction(successAction);
						input.setFailedAction(failedAction);
						input.setSuccessActionTargets(successActionTargets);
						input.setFailedActionTargets(failedActionTargets);
						input.setSuccessFocusId(successFocusId);
						input.setFailedFocusId(failedFocusId);
						input.setTooltip(inputType);
						input.setReferer(lastLabel);
						input.setProgress(maxLen);
						input.setAlignment(align);
						input.setDefaultName(btnLabel);
						input.setActionExp(actionExp);
						input.setMaxLength(length);
						input.setShowError(showError);
						input.setValueId(valueId);
						input.setAction(action);
						input.setActionIdText(actionIdText);
						input.setActionId(actionId);
						input.setPosition(decimalLen);
						input.setRequired(required);
						input.setLastShow(lastShow);
						input.setShowAlert(showAlert);
						input.setDisplayAll(displayAll);
						input.setText(text);
						input.setLayoutMode(hideId);
						input.setMaxHeight(dataId);
						input.setMysId(mysId);
						input.setDefaultText(fixId);
						input.setLastId(lastId);
						input.setColorId(colorId);
						input.setStatusKey(midId);
						input.setMsgPic(msgPic);
						input.setSecondValue(secondValue);
						input.setFlagKey(picId);
						input.setDataDriven(loadSite);
						input.setThemeId(themeId);
						input.setForceRefresh(checked);
						input.setFocusable(focusable);
						input.setOrientation(direct);
						input.setRedirectId(redirectId);
						input.setMargin(focus);
						input.setFocusText(focusText);
						input.setVisibility(visible);
						input.setActionTargetId(actionTargetId);
						input.setActionTargetAttr(actionTargetAttr);
						input.setStatusCode(singleLine);
						input.setScaleType(layout);
						input.setLink(group);
						input.setDateDiff(dateDiff);
						input.setDateFormat(dateFormat);
						input.setPlaceholder2(split);
						input.setFormat(splitExpress);
						input.setTag2(express);
						input.setTag("input");
						input.setWeight(weight);
						input.setChangeMethod(changeMethod);
						input.setImageName(imageName);
						// isPosition follows the same rule: only "true" in any letter case sets
						// positioned.
						if (isPosition != null
								&& "true".equalsIgnoreCase(isPosition)) {
							input.setPositioned(true);
						} else {
							input.setPositioned(false);
						}
						inputNode = input;
					} else if ("i".equals(xml.getName())) {
						// An i sub-entry carries id, id_name, value, type and the two affixes. It
						// waits for its end tag to join the current item.
						subElement = xml.getName();
						String id = xml.getAttributeValue(null, "id");
						String idName = xml.getAttributeValue(null, "id_name");
						String value = xml.getAttributeValue(null, "value");
						String suffix = xml.getAttributeValue(null, "suffix");
						String prefix = xml.getAttributeValue(null, "prefix");
						String type = xml.getAttributeValue(null, "type");

						subNode = new ViewNode();
						subNode.setSuffix(suffix);
						subNode.setPrefix(prefix);
						subNode.setWidth(id);
						subNode.setHeight(idName);
						subNode.setValue(value);
						subNode.setUrl(type);
						subNode.setTag("i");
					} else if ("actionlist".equals(xml.getName())) {
						// Marks the start of an action list. Action end tags are stored on the
						// class node only while this marker is current.
						classElement = xml.getName();
					} else if ("action".equals(xml.getName())) {
						itemElement = xml.getName();
						String platform = xml.getAttributeValue(null, "platform");
						// 只记录未指定平台或 android 平台的动作
						if (platform == null || platform.equals("android")) {
							// Actions for other platforms skip these assignments, leaving the
							// previous action's id and value in place.
							action_id = xml.getAttributeValue(null, "id");
							action_id.equals("1114");
							actionValue = xml.getAttributeValue(null, "action");
						}
					}
					break;

				case XmlPullParser.TEXT:
					// Text is routed by the markers: to the item while itemElement is "item",
					// otherwise to the i node once one has started. Whitespace is skipped in both
					// cases.
					if ("item".equals(itemElement)) {
						if (itemNode != null && !xml.isWhitespace()) {
							itemNode.setHeight(xml.getText());
						}
					} else if ("i".equals(subElement) && subNode != null && !xml.isWhitespace()) {
						subNode.setHeight(xml.getText());
					}
					break;

				case XmlPullParser.END_TAG:
					// A class is registered only on its end tag, after its children have been
					// attached.
					if ("class".equals(xml.getName())) {
						controlFactory.addControl(classNode);
					} else if ("item".equals(xml.getName())) {
						// Items go to the class node when the current container marker is class,
						// or to the latest input when it is input. Under an actionlist they are
						// not attached at all.
						if (classElement.equals("class")) {
							if (classNode != null) {
								classNode.addChild(itemNode);
							}
						} else if (classElement.equals("input") && inputNode != null) {
							inputNode.addChild(itemNode);
						}
					} else if ("input".equals(xml.getName())) {
						// 表格类型的节点不直接挂载输入项
						if (classNode != null && !"table".equals(classNode.getType())) {
							// The class checked here is the one current when the input ends, that
							// is, the most recently started class.
							classNode.addChild(inputNode);
						}
					} else if ("i".equals(xml.getName())) {
						// itemElement must still be "item", not replaced by an action start, for
						// the sub-entry to be linked.
						if (itemElement.equals("item") && itemNode != null) {
							itemNode.addChild(subNode);
						}
					} else if ("action".equals(xml.getName()) && classElement.equals("actionlist")
							&& classNode != null) {
						// When an action closes inside an action list, its id and value become an
						// attribute on the class node.
						classNode.putAttribute(action_id, actionValue);
					}
					break;
				}
				event = xml.next();
			}
		} catch (XmlPullParserException e) {
			// Errors are printed, and the factory is returned as built so far.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return controlFactory;
	}
	
	/**
	 * 获取版本号
	 * 
	 * @param id
	 * @return
	 */
	public String getVersionFromResource(int id) {
		// An empty platform parser is created first so that, if getXml throws for this id,
		// parseVersion still receives a parser rather than null.
		XmlPullParser xrp = Xml.newPullParser();
		try {
			xrp = context.getResources().getXml(id);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return parseVersion(xrp);
	}

	/**
	 * Returns the version attribute of a class_all or root element, or "-1" when none is found.
	 * The whole document is scanned, so if both elements appear the later one wins; an element
	 * without the attribute keeps the earlier value.
	 */
	public String parseVersion(XmlPullParser xml) {

		int event;
		String version = "-1";
		try {
			event = xml.getEventType();

			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					if ("class_all".equals(xml.getName())) {
						version = getStringAttribute(xml, null,
								"version", version);
					} else if ("root".equals(xml.getName())) {
						version = getStringAttribute(xml, null,
								"version", version);
					}
				}
				event = xml.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return version;
	}
	
	//解析下载站点、交易地址等配置信息
	public TradeConfig.UpdateInfo parseDownloadConfig(XmlPullParser xml) {
		int event;
		// Builds update settings: the config version, download and data-site addresses, stock
		// sites, companies with their trade sites and URLs, certificates, resource and image
		// modules, market codes and screen levels.
		TradeConfig.UpdateInfo config = new TradeConfig.UpdateInfo();
		
		// 临时变量
		String comId = "";
		// comId, dir and device carry context from one element to the ones after it. The order of
		// elements in the file therefore decides which company, directory or device later entries
		// belong to.
		String dir = "";
		String device = "";
		
		// 尝试解析
		try {
			event = xml.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
				case XmlPullParser.START_DOCUMENT:
					break;

				case XmlPullParser.START_TAG:
					// 解析标签 get ip system
					if ("class_all".equals(xml.getName())) {
						// The version attribute of class_all becomes the config id, or "-1" when
						// it is absent.
						config.id = getStringAttribute(xml, null, "version", "-1");
					} else if ("downloadsite".equals(xml.getName())){
						String canSystem = xml.getAttributeValue(null, "system");
						
						// A site is skipped only when system is exactly "9". An absent system
						// attribute still adds the ip, which may itself be null.
						if (!"9".equals(canSystem)) {
							String ip = xml.getAttributeValue(null, "ip");
							config.servers.add(ip);
						}
					} 
					else if ("dssite".equals(xml.getName())){
						String canSystem = xml.getAttributeValue(null, "system");
						
						if (!"9".equals(canSystem)) {
							String ip = xml.getAttributeValue(null, "ip");
							config.dsSites.add(ip);
						}
					} 
					
					else if ("stocksite".equals(xml.getName())) {
						// Stock sites have no system filter; every one is added.
						String ip = xml.getAttributeValue(null, "ip");
						config.altServers.add(ip);
					} else if("company".equals(xml.getName())) {
							TradeConfig.Company entry = new TradeConfig.Company();
							entry.id = xml.getAttributeValue(null, "id");
							entry.name = xml.getAttributeValue(null, "name");
							entry.flag = xml.getAttributeValue(null, "flag");
							entry.businessXml = xml.getAttributeValue(null, "transbusiness");
							entry.pageXml = xml.getAttributeValue(null, "res");
							entry.extraPageXml = xml.getAttributeValue(null, "expand");
							entry.customPageXml = xml.getAttributeValue(null, "cljy");
							entry.partnerId=xml.getAttributeValue(null, "ds");
							// propLimit and webGoBack are true only for "true" in any letter case.
							String proplimit = xml.getAttributeValue(null, "proplimit");
							if(proplimit != null && "true".equalsIgnoreCase(proplimit)){
								entry.propLimit = true;
							}else{
								entry.propLimit = false;
							}
							String webgoback = xml.getAttributeValue(null, "webgoback");
							if(webgoback != null && "true".equalsIgnoreCase(webgoback)){
								entry.webGoBack = true;
							}else{
								entry.webGoBack = false;
							}
							// stopUse hides the company only when its value is "android", in any
							// letter case.
							String stopUse = xml.getAttributeValue(null, "stopUse");
							if(stopUse != null && "android".equalsIgnoreCase(stopUse)){
								entry.isHidden = true;
							}else{
							  
								entry.isHidden = false;
							}
							comId = entry.id;
							// Companies are keyed by id, so a repeated id replaces the earlier
							// entry.
							config.companies.put(comId, entry);
					} 
					else if ("crtlist".equals(xml.getName())) {
						// The crtlist dir is copied into every following crt, until another
						// element changes dir.
						dir = xml.getAttributeValue(null, "dir");
					} else if ("crt".equals(xml.getName())) {
						CrtInfo info = new CrtInfo();
						info.id = xml.getAttributeValue(null, "id");
						info.dir = dir;
						info.name = xml.getAttributeValue(null, "name");
						String url = xml.getAttributeValue(null, "url");
						info.setUrl(url);
						info.version = xml.getAttributeValue(null, "version");
						info.indate = xml.getAttributeValue(null, "indate");
						
						// comId is also set from a certificate id. Later tradesite and tradeurl
						// elements therefore use whichever company or crt element came last.
						comId = info.id;
						config.certs.put(comId, info);
					} else if ("tradesite".equals(xml.getName())) {
					  String ip  = xml.getAttributeValue(null, "ip");
					  String name = xml.getAttributeValue(null, "title");
					  
					  
						String canSystem = xml.getAttributeValue(null, "system");
						if (!"9".equals(canSystem)) {
						  
						  // Each trade site is stored as a DataTable with the title at index 0 and
						  // the ip at index 1.
						  DataTable cookie = new DataTable();
		          cookie.putByIndex(0, name);
		          cookie.putByIndex(1, ip);
							
							// If comId names no company, get returns null and this call throws.
							// The catch at the end then makes the whole method return null.
							config.companies.get(comId).tradeSites.add(cookie);
						}
					} 
				
					else if ("tradeurl".equals(xml.getName())) {
						String url = xml.getAttributeValue(null, "url");
						String type = xml.getAttributeValue(null, "type");
						String strPlatform = xml.getAttributeValue(null, "platform");
						boolean can_add = false;
						// A URL is kept when platform is absent, empty or contains "android" in
						// any letter case, for example "ios,android". URLs are stored by type, so
						// a later one with the same type replaces the earlier.
						if(strPlatform == null || strPlatform.length() == 0){
							can_add = true;
						}else if(strPlatform.toLowerCase().contains("android")){
							can_add = true;
						}
						if(can_add)
							config.companies.get(comId).urls.put(type, url);
						
					} 
					// android特殊处理
					else if ("common_android".equals(xml.getName())) {
						// The dir set here governs the item elements that follow. common_ios
						// clears dir, so items in that section are skipped.
						dir = xml.getAttributeValue(null, "dir");
					} // iPhone特殊处理
					else if ("common_ios".equals(xml.getName())) {
						dir = "";
						
					} else if ("item".equals(xml.getName())) {
						// Only items under a dir containing "android" are recorded, with the path
						// dir/name.xml. For example, dir "res/android" and name "trade" give
						// "res/android/trade.xml". Items before any element that sets dir see ""
						// and are skipped.
						if (dir.contains("android")) {
							String name = xml.getAttributeValue(null, "name");
							int ver = NumberUtils.parseInt(xml.getAttributeValue(null, "ver"));
							
							ModuleInfo info = new ModuleInfo(name, ver, dir + "/" + name + ".xml");
							config.resources.put(name, info);
						}
					
					} else if ("device".equals(xml.getName())) {
						// The device name is remembered so that later ui elements are taken only
						// from the Aphone device. That device's dir also replaces the shared dir.
						device = xml.getAttributeValue(null, "name");
						
						if ("Aphone".equals(device)) {
							dir = xml.getAttributeValue(null, "dir");
						}
					}
					else if ("ui".equals(xml.getName()) && "Aphone".equals(device)) {
						String name = xml.getAttributeValue(null, "name");
						int ver = NumberUtils.parseInt(xml.getAttributeValue(null, "ver"));
						
						// Image modules use the same dir/name.xml path scheme as resource items.
						ModuleInfo info = new ModuleInfo(name, ver, dir + "/" + name + ".xml");
						config.images.put(name, info);
					} else if ("markettype".equals(xml.getName())) {
						config.stockCodes = xml.getAttributeValue(null, "code");
					} 
					else if ("i".equals(xml.getName())) {
						String res = xml.getAttributeValue(null, "name");
						// Screen levels map the name attribute to the parsed ver, and a repeated
						// name keeps the last value.
						int level = NumberUtils.parseInt(xml.getAttributeValue(null, "ver"));
						
						config.screenLevels.put(res, level);
					}
				}
				event = xml.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
			config = null;
		}
		
		return config;
	}

}
