/*
 * Shows a stack of pages inside one frame, building one page per DataTable passed to
 * setDataStorages and keeping only the page at currentPage visible. applyStyle must run first,
 * because it creates the contentLayout that setDataStorages, showPage and clearDataStorages all
 * use. buildPage turns each child ViewNode into a control and lays it out either alone or two per
 * row. It records each page as a PageGroup, while setDataStorages adds the page layout to
 * pageLayouts in the same order. prevPage and nextPage move the index, and nextPage moves only
 * after every input control on the current page passes isInputValid. Request data is collected
 * from the first page only, and radio and multi-choice groups contribute a joined subject string
 * built by addSubjectParams.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.config.xml.ControlFactory;
import app.config.xml.ThemeManager;
import app.attributes.ViewNode;
import app.data.pages.DataTable;
import app.web.TradeView;
import com.galvizo.trade.common.TradeDrawableIds;

import java.util.Vector;

/**
 * <pre>
 * 功能说明:  分页控件,分布若干页，每页上可摆放任意有效的控件
 * </pre>
 */
public class EmClassStackPage extends EmClassCtrl {

	/**
	 * Created only when hasChanges() is false. Otherwise contentLayout is added to this view
	 * directly and this field stays null.
	 */
	protected ScrollView scrollView = null; // 使用滚动窗体实现长下来滚动
	protected FrameLayout contentLayout = null; // 用于装载所有页面内容, 同一时刻只会显示当前页
	/**
	 * Indexed by page number, in the same order as the data storages passed to setDataStorages,
	 * and currentPage indexes into it.
	 */
	protected Vector<LinearLayout> pageLayouts = new Vector<LinearLayout>(); // 所有页面各自的布局容器

	/**
	 * Pairs a page layout with the controls built on it. Lookups compare layouts by identity (==),
	 * so the layout stored here is the same object that setDataStorages puts into pageLayouts.
	 */
	public class PageGroup {
		LinearLayout layout = null; // 页面对应的布局容器
		Vector<EmBaseCtrl> controls = null; // 页面上承载的控件们

		public PageGroup(LinearLayout layout, Vector<EmBaseCtrl> controls) {
			this.layout = layout;
			this.controls = controls;
		}
	}

	/**
	 * Appended by buildPage and emptied only in clearDataStorages. setDataStorages clears
	 * pageLayouts but not this list, so index 0 here is the first page built since the last clear.
	 */
	protected Vector<PageGroup> pageGroups = new Vector<PageGroup>();
	protected int currentPage = 0; // 当前页号，从 0 开始编号

	public EmClassStackPage(Context context) {
		super(context);
	}

	/**
	 * 指定相应号段的页的可见与否状态
	 */
	private void showPage(int page, boolean show) {
		// page must be a valid index into pageLayouts. The page is brought to the front even when
		// it is being hidden, and callers hide the old page before showing the new one, so the
		// page shown last ends up on top.
		if (this.pageLayouts == null)
			return;

		// 确保目标层处于最前方
		contentLayout.bringChildToFront(pageLayouts.get(page));

		if (show) {
			pageLayouts.get(page).setVisibility(View.VISIBLE);
		} else {
			pageLayouts.get(page).setVisibility(View.GONE);
		}

	}

	/**
	 * 填充科目选择参数
	 */
	private void addSubjectParams(DataTable req_data_storage) {
		// The joined subject string is always stored at index 8985. The branch below decides
		// whether it is also split into separate code and price lists.
		String subject = getSubjectParam();
		req_data_storage.putByIndex(8985, subject);

		boolean isJZ = TradeView.companyConfig.companies.get(TradeView.currentAccount.getCompanyId()).id.endsWith("jz") ? true : false;
		if (isJZ) {
			// Example: "A|1;B|2;" splits into "A|1" and "B|2" (split drops the trailing empty
			// piece). That gives "A|B|" at 8513 and "1|2|" at 8512, and any entry without a '|' is
			// skipped.
			String[] subjectAndPrice = subject.split(";");
			StringBuffer subjCode = new StringBuffer();
			StringBuffer subjPrice = new StringBuffer();
			for (int i = 0; i < subjectAndPrice.length; i++) {
				String[] tokens2 = subjectAndPrice[i].split("\\|"); // 对 8513 和 8512 的数组赋值
				if (tokens2.length < 2)
					continue;
				subjCode.append(tokens2[0] + "|");
				subjPrice.append(tokens2[1] + "|");
			}
			req_data_storage.putByIndex(8513, subjCode);
			req_data_storage.putByIndex(8512, subjPrice);
		} else {
			// Otherwise the whole joined string also goes to 8512, and 8513 is not set at all.
			req_data_storage.putByIndex(8512, subject);
		}
	}

	/**
	 * 根据控件树节点和给定数据构造一个页面(Bill)
	 * 
	 * @param data 该页面使用的数据
	 */
	protected LinearLayout buildPage(DataTable data) {
		// 创建每页的根容器
		LinearLayout layout = createLinearLayout(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), ctrlInfo.getOrientation());
		// Pages start hidden, and setDataStorages or showPage makes the current one visible.
		layout.setBackgroundColor(getColorAttr(ThemeManager.backgroundColorKey, Color.WHITE));
		layout.setVisibility(GONE); // 默认不可见

		// Every page is built from the same child nodes of ctrlInfo, so pages share one structure
		// and differ only in the DataTable they are given.
		Vector<ViewNode> child_list = ctrlInfo.getChildren();
		int size = child_list.size();

		// 记录已经构建好的控件
		Vector<EmBaseCtrl> curpage_ctrls = new Vector<EmBaseCtrl>();
		{
			LinearLayout row_layout = null; // 上一个行容器
			int ctrl_count = 0;
			for (int i = 0; i < size; i++) {
				ViewNode child = child_list.get(i);
				EmBaseCtrl ctrl = null; // 当前控件

				// 创建一个相关控件
				if (child != null) {
					// A null child, or a null result from the factory, skips that child entirely,
					// so it takes no layout slot and is not recorded.
					ctrl = ControlFactory.getInstance().createWithProperty(getContext(), child.getUrl(), data);
					if (ctrl != null) {
						ctrl.setInitialObject(child);
						ctrl.registerCtrl();
					}
				}

				if (ctrl != null) {
					ctrl.setParentCtrlId(getCtrlId());
					ctrl.applyStyle(); // 尝试应用父节点的css样式

					// 设置子类的字段
					ctrl.setActionExp(ctrlInfo.getAttribute(child.getWidth()));

					ctrl.onShown();

					// 对于容器型子类，必须要把其父节点ID给填充上去
					Vector<EmBaseCtrl> sub_ctrls = ctrl.getSubCtrls();
					// Each sub-control of a container child gets its action expression looked up
					// by its own ctrl id in this node's attributes.
					for (int j = 0; j < sub_ctrls.size(); j++) {
						EmBaseCtrl x = sub_ctrls.get(j);
						x.setActionExp(ctrlInfo.getAttribute(x.getCtrlId()));
					}

					// When getColumnSpan() is not -1, controls are placed two per row. A new
					// horizontal row starts at every even count, and weight 1 splits the row
					// evenly. Example: five created controls give rows of 2, 2 and 1. Skipped
					// children do not advance ctrl_count, so they leave no gaps.
					if (ctrlInfo.getColumnSpan() != -1) {
						// 要按一行多列的模式进行布局
						if (ctrl_count % 2 == 0) {
							row_layout = createLinearLayout(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT), 0);
							row_layout.setGravity(Gravity.CENTER);
							layout.addView(row_layout);
						}

						LinearLayout.LayoutParams ctrl_lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
						ctrl_lp.weight = 1;
						ctrl.setLayoutParams(ctrl_lp);
						row_layout.addView(ctrl); // 行容器的子孙不做特殊处理
						ctrl_count++;
					} else {
						LayoutParams sub_lp = null;
						// With hasChanges() each control fills its parent with weight 1; otherwise
						// it wraps its content height.
						if (hasChanges()) {
							sub_lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
							sub_lp.weight = 1; // 使用权重模式
						} else {
							sub_lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
						}
						ctrl.setLayoutParams(sub_lp);
						layout.addView(ctrl); // 父容器直接添加这个控件即可
					}
					ctrl.setDataStorage(data);

					curpage_ctrls.add(ctrl);
					// Each control is recorded both in this page's list (used for validation and
					// request data) and with the container through addSubCtrl.
					addSubCtrl(ctrl);
				}
			}
		}
		pageGroups.add(new PageGroup(layout, curpage_ctrls)); // 作为一个页面进行登记
		return layout;
	}

	// 检查此容器类别是否拥有前页内容，默认返回 false
	public boolean hasPrevPage() {
		return currentPage > 0 ? true : false;
	}

	// 切换到前页显示
	public boolean prevPage() {
		boolean ret = false;
		if (hasPrevPage()) {
			this.showPage(currentPage, false); // 先把当前页隐藏
			// currentPage is decremented inside the argument, so the first call hides the old
			// index and the second shows the new one.
			this.showPage((currentPage -= 1), true); // 再把前一页显示出来
			this.contentLayout.postInvalidate();
			ret = true;
		}
		return ret;
	}

	// 检查此容器类别是否拥有后页内容，默认返回 false
	public boolean hasNextPage() {
		boolean ret = false;
		// Returns false when there are no pages. It returns true only while currentPage is below
		// the last index, e.g. with 3 pages, for indices 0 and 1.
		if (pageLayouts == null || pageLayouts.isEmpty())
			return ret;
		if (currentPage < pageLayouts.size() - 1)
			ret = true;
		return ret;
	}

	// 切换到后页显示
	public boolean nextPage() {
		boolean ret = false;

		if (pageLayouts == null || pageGroups == null || pageGroups.isEmpty()) {
			return ret;
		}

		// 首先检测当前页指定下的控件是否都已经完成输入内容
		LinearLayout cur_layout = pageLayouts.get(currentPage);
		// Finds the PageGroup whose layout is the very object shown at currentPage.
		PageGroup cur_page = null;
		for (int i = 0; i < pageGroups.size(); i++) {
			PageGroup findit = pageGroups.get(i);
			if (findit.layout == cur_layout) {
				cur_page = findit;
				break;
			}
		}

		if (cur_page != null) {
			Vector<EmBaseCtrl> ctrls = cur_page.controls;
			// The first invalid input control shows an alert with its own message, and the method
			// returns false without changing the page.
			for (int i = 0; i < ctrls.size(); i++) {
				if (ctrls.get(i) instanceof EmInputCtrl) {
					EmInputCtrl ctrl = (EmInputCtrl) ctrls.get(i);
					if (!ctrl.isInputValid()) {
						showAlertDialog("温馨提示", ctrl.getInvalidString(), "确定");
						return ret;
					}
				}
			}
		}

		if (hasNextPage()) {
			this.showPage(currentPage, false); // 先把当前页隐藏
			this.showPage((currentPage += 1), true); // 再把下一页显示出来
			this.contentLayout.postInvalidate();
			ret = true;
		}
		return ret;
	}

	@Override
	public void clearDataStorages() {
		super.clearDataStorages();

		// Returns to page 0 and drops every page view, every group and every layout, so the next
		// setDataStorages starts from an empty stack.
		currentPage = 0;
		contentLayout.removeAllViews();
		contentLayout.removeAllViewsInLayout();
		pageGroups.clear();
		pageLayouts.clear();
	}

	@Override
	public void onShown() {
		// Forwards onShown to every control on every page, not only to the visible page.
		for (int i = 0; i < pageGroups.size(); i++) {
			PageGroup onePage = pageGroups.get(i);
			Vector<EmBaseCtrl> ctrls = onePage.controls;
			for (int j = 0; j < ctrls.size(); j++) {
				EmBaseCtrl ctrl = ctrls.get(j);
				ctrl.onShown();
			}
		}
	}

	@Override
	public boolean isReadOnly() {
		boolean ret = false;
		// Returns false when there are no pages, or when an input on the current page is invalid
		// (after showing the alert). It returns true otherwise.
		if (pageLayouts == null || pageGroups == null || pageGroups.isEmpty()) {
			return ret;
		}

		// 首先检测当前页指定下的控件是否都已经完成输入内容
		LinearLayout cur_layout = pageLayouts.get(currentPage);
		PageGroup cur_page = null;
		for (int i = 0; i < pageGroups.size(); i++) {
			PageGroup findit = pageGroups.get(i);
			if (findit.layout == cur_layout) {
				cur_page = findit;
				break;
			}
		}

		if (cur_page != null) {
			Vector<EmBaseCtrl> ctrls = cur_page.controls;
			for (int i = 0; i < ctrls.size(); i++) {
				if (ctrls.get(i) instanceof EmInputCtrl) {
					EmInputCtrl ctrl = (EmInputCtrl) ctrls.get(i);
					if (!ctrl.isInputValid()) {
						showAlertDialog("温馨提示", ctrl.getInvalidString(), "确定");

						return ret;
					}
				}
			}
		}
		return true;
	}

	@Override
	public DataTable getReqDataStorage() {
		DataTable ret = null;
		if (pageGroups == null || pageGroups.isEmpty()) {
			return ret;
		}

		ret = new DataTable();

		// 只收集第一页控件的请求数据
		PageGroup cur_page = pageGroups.get(0);
		// Reads only pageGroups.get(0), whatever currentPage is. Nested class controls are merged
		// through their own getReqDataStorage. Each radio or multi-choice group calls
		// addSubjectParams, which rebuilds the subject string from all pages. Plain input controls
		// add their data atom only when both the ctrl info and the atom are present.
		Vector<EmBaseCtrl> ctrls = cur_page.controls;
		for (int i = 0; i < ctrls.size(); i++) {
			EmBaseCtrl ctrl = ctrls.get(i);
			if (ctrl instanceof EmClassCtrl) {
				ret.putAll(((EmClassCtrl) ctrl).getReqDataStorage()); // 递归子页面
			} else if (ctrl instanceof EmInputRadioGroup || ctrl instanceof EmInputMultiChoiceGroup) {
				addSubjectParams(ret); // 增加科目的选取参数
			} else if (ctrl instanceof EmInputCtrl) {
				EmInputCtrl inputctrl = (EmInputCtrl) ctrl;
				if (inputctrl.getCtrlInfo() != null && inputctrl.getDataAtom() != null) {
					ret.putItem(inputctrl.getDataAtom());
				}
			}
		}

		return ret;
	}

	@Override
	public Vector<DataTable> getReqDataStorages() {
		// A null result from the superclass becomes an empty vector, and the first-page table from
		// getSubjectReqDataStorages is appended to it.
		Vector<DataTable> data_storages = super.getReqDataStorages();
		if (data_storages == null) {
			data_storages = new Vector<DataTable>();
		}

		Vector<DataTable> subject_storages = this.getSubjectReqDataStorages();
		if (subject_storages != null) {
			data_storages.addAll(subject_storages);
		}

		return data_storages;
	}

	/**
	 * 返回 8985,8512,8513 中的值
	 */
	public String getSubjectParam() {
		// Walks all pages in order and appends each group's subject data followed by ";". Example:
		// groups returning "A|1" and "B|2" give "A|1;B|2;".
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < pageGroups.size(); i++) {
			DataTable data = new DataTable();
			PageGroup onePage = pageGroups.get(i);
			Vector<EmBaseCtrl> ctrls = onePage.controls;
			for (int j = 0; j < ctrls.size(); j++) {
				EmBaseCtrl ctrl = ctrls.get(j);
				if (ctrl instanceof EmInputRadioGroup) {
					EmInputRadioGroup group = (EmInputRadioGroup) ctrl;
					sb.append(group.getSubjReqDataStorage());
					sb.append(";");
				} else if (ctrl instanceof EmInputMultiChoiceGroup) {
					EmInputMultiChoiceGroup group = (EmInputMultiChoiceGroup) ctrl;
					sb.append(group.getSubjReqDataStorage());
					sb.append(";");
				}
			}
		}
		return sb.toString();
	}

	// 把第一页的请求数据(含科目选择信息)组成一个单独的DataTable，以Vector返回
	public Vector<DataTable> getSubjectReqDataStorages() {
		// Builds the same first-page table as getReqDataStorage, but returns it inside a vector.
		// The vector is empty when there are no pages.
		Vector<DataTable> storages = new Vector<DataTable>();
		DataTable data = null;
		if (pageGroups == null || pageGroups.isEmpty()) {
			return storages;
		}

		data = new DataTable();

		PageGroup cur_page = pageGroups.get(0);
		Vector<EmBaseCtrl> ctrls = cur_page.controls;
		for (int i = 0; i < ctrls.size(); i++) {
			EmBaseCtrl ctrl = ctrls.get(i);
			if (ctrl instanceof EmClassCtrl) {
				data.putAll(((EmClassCtrl) ctrl).getReqDataStorage()); // 递归子页面
			} else if (ctrl instanceof EmInputRadioGroup || ctrl instanceof EmInputMultiChoiceGroup) {
				addSubjectParams(data); // 增加科目的选取参数
			} else if (ctrl instanceof EmInputCtrl) {
				EmInputCtrl inputctrl = (EmInputCtrl) ctrl;
				if (inputctrl.getCtrlInfo() != null && inputctrl.getDataAtom() != null) {
					data.putItem(inputctrl.getDataAtom());
				}
			}
		}
		storages.add(data);

		return storages;
	}

	@Override
	public void onSubmitFailed(int[] nullInputs, String unknownErrs, final int reqcount) {
		String msg = "";
		// hint comes from applyStyle or the confirm-string attribute, and the default prompt is
		// used when neither set it.
		if (this.hint == null) {
			msg = "是否确认提交该委托请求？";
		} else {
			msg = this.hint;
		}

		if (nullInputs == null || nullInputs.length <= 0) {
			showListDialog("交易确认", msg, null, null, reqcount);
		} else {
			// Both arrays have one extra slot for the header row. Example: two ids give three
			// rows. An id that is not an input control leaves its slot null but still advances
			// attr_count, so the rows stay aligned with nullInputs.
			String[] attrs = new String[nullInputs.length + 1]; // 留出一个标题位置
			String[] values = new String[nullInputs.length + 1]; // 留出一个标题位置
			int attr_count = 0;
			attrs[attr_count] = "操作类别:"; // 这里可以改成标签型
			values[attr_count] = this.ctrlInfo.getHeight(); // 这里可以改成标签型
			attr_count++;

			for (int i = 0; i < nullInputs.length; i++) {
				EmBaseCtrl sub_ctrl = findCtrlByNumId(nullInputs[i]);
				if (sub_ctrl instanceof EmInputCtrl) {
					EmInputCtrl inputctrl = (EmInputCtrl) sub_ctrl;
					attrs[attr_count] = inputctrl.getCtrlInfo().getHeight(); // 输入控件特别地需要先获取相应的数据项的名称
					values[attr_count] = inputctrl.getShowValue();
				}
				attr_count++;
			}
			showListDialog("交易确认", msg, attrs, values, reqcount);
		}

	}

	@Override
	public void setDataStorages(Vector<DataTable> data_storages) {
		// A null argument leaves the current pages untouched.
		if (data_storages == null)
			return;

		super.setDataStorages(data_storages);

		// 清除原有所有布局
		contentLayout.removeAllViews();
		contentLayout.removeAllViewsInLayout();
		// currentPage is not reset here, so it must still be a valid index into the rebuilt pages.
		pageLayouts.clear();

		// 每份数据构建一页，并添加到布局中
		for (int i = 0; i < data_storages.size(); i++) {
			// Page i is built from data_storages.get(i) and is added to both pageLayouts and the
			// frame in that order.
			LinearLayout bill = buildPage(data_storages.get(i));
			pageLayouts.add(bill);
			contentLayout.addView(bill); // 添加页面到布局中去
		}

		// 确保目标层处于最前方
		this.contentLayout.bringChildToFront(pageLayouts.get(currentPage));
		// 总是只显示当前页面
		this.pageLayouts.get(currentPage).setVisibility(View.VISIBLE); // 目的是立即呈现更新后的内容

		this.contentLayout.postInvalidate();
	}

	@Override
	public void applyStyle() {
		super.applyStyle();

		if (ctrlInfo == null)
			return;

		// These defaults can later be replaced by applyVisibilityAttr through the confirm-string
		// and confirm-color keys.
		hint = ctrlInfo.getQueryString();
		textColor = ctrlInfo.getHighlightColor();
		setOrientation(LinearLayout.VERTICAL); // 设定整个容器的布局方式为流式

		// 创建用于装载内容的布局
		LayoutParams fl_lp = null;
		// hasChanges() selects the layout mode: a weighted frame that fills the view and is added
		// directly, or a wrap-content frame placed inside a scroll view.
		if (hasChanges()) {
			fl_lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			fl_lp.weight = 1; // 使用权重模式
		} else {
			fl_lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}
		contentLayout = this.createFrameLayout(fl_lp);

		// 根据配置给内容区一个带边框的背景
		if (ctrlInfo.getRotation() != 0) {
			// The bordered background is applied only when rotation is non-zero and the text color
			// is not white.
			if (ctrlInfo.getTextColor() != Color.WHITE) {
				contentLayout.setBackgroundResource(TradeDrawableIds.getBgBorderRed(getContext()));
			}
		}

		// 创建滚动窗体
		if (hasChanges()) {
			this.addView(contentLayout);
		} else {
			scrollView = this.createWrapScrollView();
			scrollView.addView(contentLayout);
			this.addView(scrollView);
		}

		// 设定自己的action表达式
		this.setActionExp(ctrlInfo.getAttribute(getCtrlId()));

	}

	@Override
	public boolean applyVisibilityAttr(String _key, String _val, String _oth) {
		// A null key or value is reported as handled (true) and changes nothing. Keys other than
		// the two confirm keys are passed to the superclass.
		if (_key == null || _val == null)
			return true;

		if (ThemeManager.confirmStringKey.equals(_key)) {
			hint = _val;
			return true;
		}

		if (ThemeManager.confirmColorKey.equals(_key)) {
			textColor = ThemeManager.getColorValue(_val, textColor);
			return true;
		}

		return super.applyVisibilityAttr(_key, _val, _oth); // 处理父类中的属性定义
	}

	public EmClassStackPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
