/*
 * Shows debug views of data records and request or response packets as plain text in a scrollable
 * dialog, and does nothing unless the static enabled flag is true. Field layouts come from
 * PageStructFactory: the first item describes request header fields and the second item response
 * header fields. Per-id templates describe the repeated sub-records, with getPendingTemplate used
 * for requests and getTemplate for responses. Each field line prints a node's getHeight, getWidth
 * and getMaxLength, then the value the record returns for the getWidth key. All views use
 * TradeView.instance's context, so it must exist and calls must come from the UI thread.
 */
package app.debug;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.galvizo.trade2.R;

import app.config.xml.PageStructFactory;
import app.attributes.ViewNode;
import app.data.pages.DataTable;
import app.data.pages.InPacket;
import app.data.pages.OutPacket;
import app.data.pages.SimplePacketReader;
import app.web.TradeView;

import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Vector;

public class DebugDialog {

	/**
	 * Public and mutable, so any code can switch every show method on or off at run time; off by
	 * default.
	 */
	public static boolean enabled = false;
	public static boolean isEnabled() {
		return enabled;
	}
	private static DebugDialog instance;

	/**
	 * Lazy and unsynchronized, so it relies on being called from one thread.
	 */
	public static DebugDialog getInstance() {
		if (instance == null)
			instance = new DebugDialog();
		return instance;
	}

	private DebugDialog() {
	}

	/**
	 * Returns the shown dialog so the caller can dismiss it; the style resource sets its look.
	 */
	public AlertDialog showDialog(String title, View view, Context context) {
		Builder builder = new Builder(context, R.style.CTrade_AlertDiaolog);
		builder.setTitle(title);
		builder.setView(view);
		AlertDialog dialog = builder.create();
		dialog.show();
		return dialog;
	}

	/**
	 * Lists every entry of the record's map as (key):value, taking the value through getString
	 * rather than the raw map object. The header time is System.currentTimeMillis, an epoch value,
	 * not a duration.
	 */
	public void showRecordDetail(int id, DataTable record) {
		if (!isEnabled())
			return;
		if (record == null)
			return;

		StringBuffer content = new StringBuffer("时间:"
				+ System.currentTimeMillis() + " ms\n");
		content.append("单个记录：\n");

		Iterator<Entry<String, Object>> iterator = record.getMap().entrySet()
				.iterator();
		while (iterator.hasNext()) {
			Entry<String, Object> entry = iterator.next();
			content.append("(" + entry.getKey() + "):"
					+ record.getString(entry.getKey()) + "\n");
		}
		TextView contentView = new TextView(TradeView.instance.getContext());
		contentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		contentView.setText(content.toString());

		ScrollView scrollView = new ScrollView(TradeView.instance.getContext());
		scrollView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		scrollView.addView(contentView);

		// Titled with the packet id.
		showDialog("数据包：" + id, scrollView, TradeView.instance.getContext());

	}

	/**
	 * Builds two sections separated by a divider line: first the header fields from getCurrent
	 * laid out by the second item, then every record from getItems laid out by the template for
	 * id. With 2 items and 3 template nodes, the second section holds 6 field lines.
	 */
	public void showHttpResponse(int id, SimplePacketReader packet) {
		if (!isEnabled())
			return;
		if (packet == null)
			return;

		ViewNode rootNode = PageStructFactory.getInstance()
				.getSecondItem();
		// Without a header layout no dialog is shown at all, even when items exist.
		if (rootNode == null)
			return;

		Vector<ViewNode> nodes = rootNode.getChildren();
		StringBuffer content = new StringBuffer("响应-- 时间:"
				+ System.currentTimeMillis() + " ms\n");
		content.append("单个记录：\n");

		DataTable current = packet.getCurrent();
		Vector<DataTable> items = packet.getItems();

		// A missing layout or header leaves the first section with only its title lines rather
		// than aborting.
		if (nodes != null && current != null) {
			for (int i = 0; i < nodes.size(); i++) {
				ViewNode node = nodes.get(i);
				content.append(node.getHeight() + "(" + node.getWidth()
						+ " len:" + node.getMaxLength() + "):"
						+ current.getString(node.getWidth()) + "\n");
			}
		}

		StringBuffer itemContent = new StringBuffer("多个记录：\n");
		if (items != null) {
			ViewNode tempnode = PageStructFactory.getInstance()
					.getTemplate(id);
			// A missing template, or one without children, leaves the second section as just its
			// title line.
			if (tempnode != null) {
				Vector<ViewNode> tempnodes = tempnode.getChildren();
				if (tempnodes != null) {
					for (int i = 0; i < items.size(); i++) {
						DataTable item = items.get(i);
						for (int j = 0; j < tempnodes.size(); j++) {
							ViewNode node = tempnodes.get(j);
							itemContent.append(node.getHeight() + "("
									+ node.getWidth() + " len:"
									+ node.getMaxLength() + "):"
									+ item.getString(node.getWidth()) + "\n");
						}
						// A blank line ends each item's fields.
						itemContent.append("\n");

					}
				}
			}
		}

		TextView contentView = new TextView(TradeView.instance.getContext());
		contentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		contentView.setText(content.toString() + "----------分割线----------\n"
				+ itemContent.toString());

		ScrollView scrollView = new ScrollView(TradeView.instance.getContext());
		scrollView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		scrollView.addView(contentView);

		// Titled with the root node's getHeight value and the packet id.
		showDialog(rootNode.getHeight() + ":" + id, scrollView,
				TradeView.instance.getContext());
	}

	/**
	 * Same layout as showHttpResponse, but the header and sub-packets come from the OutPacket and
	 * the sub-packet layout comes from getPendingTemplate.
	 */
	public void showHttpRequest(int id, OutPacket request) {
		if (!isEnabled())
			return;
		if (request == null)
			return;

		// Requests are laid out by the first item, responses by the second.
		ViewNode rootNode = PageStructFactory.getInstance().getFirstItem();
		if (rootNode == null)
			return;

		Vector<ViewNode> nodes = rootNode.getChildren();
		StringBuffer content = new StringBuffer("请求-- 时间:"
				+ System.currentTimeMillis() + " ms\n");
		content.append("单个记录：\n");

		DataTable current = request.getHeader();
		Vector<DataTable> items = request.getSubPackets();

		if (nodes != null && current != null) {
			for (int i = 0; i < nodes.size(); i++) {
				ViewNode node = nodes.get(i);
				content.append(node.getHeight() + "(" + node.getWidth()
						+ " len:" + node.getMaxLength() + "):"
						+ current.getString(node.getWidth()) + "\n");
			}
		}

		StringBuffer itemContent = new StringBuffer("多个记录：\n");
		if (items != null) {
			ViewNode tempnode = PageStructFactory.getInstance()
					.getPendingTemplate(id);
			if (tempnode != null) {
				Vector<ViewNode> tempnodes = tempnode.getChildren();
				if (tempnodes != null) {
					for (int i = 0; i < items.size(); i++) {
						DataTable item = items.get(i);
						for (int j = 0; j < tempnodes.size(); j++) {
							ViewNode node = tempnodes.get(j);
							itemContent.append(node.getHeight() + "("
									+ node.getWidth() + " len:"
									+ node.getMaxLength() + "):"
									+ item.getString(node.getWidth()) + "\n");
						}
						itemContent.append("\n");

					}
				}
			}

		}

		TextView contentView = new TextView(TradeView.instance.getContext());
		contentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		contentView.setText(content.toString() + "----------分割线----------\n"
				+ itemContent.toString());

		ScrollView scrollView = new ScrollView(TradeView.instance.getContext());
		scrollView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		scrollView.addView(contentView);

		showDialog(rootNode.getHeight() + ":" + id, scrollView,
				TradeView.instance.getContext());
	}

	/**
	 * Same output as showHttpResponse, for an InPacket: getHeader replaces getCurrent and
	 * getSubPackets replaces getItems, with the same second-item and getTemplate layouts.
	 */
	public void showHttpResponseDetail(int id, InPacket response) {
		if (!isEnabled())
			return;
		if (response == null)
			return;

		ViewNode rootNode = PageStructFactory.getInstance()
				.getSecondItem();
		if (rootNode == null)
			return;

		Vector<ViewNode> nodes = rootNode.getChildren();
		StringBuffer content = new StringBuffer("响应-- 时间:"
				+ System.currentTimeMillis() + " ms\n");
		content.append("单个记录：\n");

		DataTable current = response.getHeader();
		Vector<DataTable> items = response.getSubPackets();

		if (nodes != null && current != null) {
			for (int i = 0; i < nodes.size(); i++) {
				ViewNode node = nodes.get(i);
				content.append(node.getHeight() + "(" + node.getWidth()
						+ " len:" + node.getMaxLength() + "):"
						+ current.getString(node.getWidth()) + "\n");
			}
		}

		StringBuffer itemContent = new StringBuffer("多个记录：\n");
		if (items != null) {
			ViewNode tempnode = PageStructFactory.getInstance()
					.getTemplate(id);
			if (tempnode != null) {
				Vector<ViewNode> tempnodes = tempnode.getChildren();
				if (tempnodes != null) {
					for (int i = 0; i < items.size(); i++) {
						DataTable item = items.get(i);
						for (int j = 0; j < tempnodes.size(); j++) {
							ViewNode node = tempnodes.get(j);
							itemContent.append(node.getHeight() + "("
									+ node.getWidth() + " len:"
									+ node.getMaxLength() + "):"
									+ item.getString(node.getWidth()) + "\n");
						}
						itemContent.append("\n");

					}
				}
			}
		}

		TextView contentView = new TextView(TradeView.instance.getContext());
		contentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		contentView.setText(content.toString() + "----------分割线----------\n"
				+ itemContent.toString());

		ScrollView scrollView = new ScrollView(TradeView.instance.getContext());
		scrollView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		scrollView.addView(contentView);

		showDialog(rootNode.getHeight() + ":" + id, scrollView,
				TradeView.instance.getContext());
	}
	
	
	
}
