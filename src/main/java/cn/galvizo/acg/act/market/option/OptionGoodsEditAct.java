/*
 * Edits the user's watch-list groups through two hosted pages: an OptionGoodsEditPage for ordinary
 * groups and group -1, and an OptionHoldEditHomePage for the other negative ids, among them group
 * -2. selectedGroupId is the shared state, bound into the title bar views and changed by the group
 * switcher popup. Each change saves the current edits and then shows the matching page. Save
 * results travel through ResultCallback to postStatus, which runs onStatusChanged on the main
 * thread. Status 999 shows the progress bar; any other status hides it and reloads the selected
 * group's goods. A fallback runnable posted 500 ms after each save hides the bar and reports -1
 * unless a real result cancels it first.
 */
package cn.galvizo.acg.act.market.option;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableLong;

import cn.galvizo.acg.act.market.option.fieldedit.OptionalFieldEditAct;
import cn.galvizo.acg.act.my.login.LoginAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.AnchoredPopup;
import cn.galvizo.acg.widget.PopupListMenu;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemOptioneditTitlebarBinding;
import cn.galvizo.emstock.databinding.PageOptionmanageTabBinding;
import cn.galvizo.emstock.databinding.PopOptionalGoodsEditMenuBinding;
import cn.galvizo.emstock.databinding.ViewOptionGroupEditTitleitemBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.page.Page;

import com.cpiz.android.bubbleview.BubbleStyle;
import com.cpiz.android.bubbleview.RelativePos;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class OptionGoodsEditAct extends BindingActivityImpl {
	private ItemOptioneditTitlebarBinding titleBinding;
	private ViewOptionGroupEditTitleitemBinding groupTitleBinding;
	/**
	 * Starts at 0 and is replaced by the launch extra in initView. Because ObservableLong only
	 * notifies when the value actually changes, picking the group that is already selected
	 * triggers no save or page switch.
	 */
	public ObservableLong selectedGroupId = new ObservableLong(0);

	private PageOptionmanageTabBinding binding;

	/**
	 * Handler for the delayed progress-hide fallback, bound to the thread that creates the
	 * activity.
	 */
	private Handler handler = new Handler();

	@Override
	public void initView()
	{
		super.initView();
		binding = (PageOptionmanageTabBinding) bindContentView(R.layout.page_optionmanage_tab);

		long groupId = getIntent().getLongExtra("key_init_select_groupid", 0);
		selectedGroupId.set(groupId);

		setTitleBarId(R.id.titleBar);
		// Must be assigned before any saveGoods call, because saveGoods removes and reposts this
		// runnable.
		delayedHideRunnable = () -> hideLoading();

		initPages();
	}

	@Override
	public void onBackPressedSupport()
	{
		saveGoods(true, null);
	}

	/**
	 * Status codes seen in this code: 999 while a save is in progress, -1 for failure or the
	 * timeout fallback, and the result codes passed on from OptionGoodsEditPage.saveChanges.
	 */
	public interface ResultCallback
	{
		void onResult(int result);
	}

	private void saveGoods(boolean stayPage, ResultCallback callback)
	{
		// With no edit page yet, it reports 0 and closes the activity when stayPage is true.
		if (goodsEditPage == null)
		{
			callback.onResult(0);
			if (stayPage)
				finish();
			return;
		}

		// When stayPage is true the page closes itself once the save completes or fails; back
		// press and the title's left item both take this path.
		goodsEditPage.saveChanges(stayPage, callback);
		handler.removeCallbacks(delayedHideRunnable);
		// Restarts the 500 ms fallback so that a save which never reports a final status still
		// hides the progress bar.
		handler.postDelayed(delayedHideRunnable, 500);
	}


	private OptionGoodsEditPage goodsEditPage;
	private OptionHoldEditHomePage holdEditPage;

	private void goToGroupEdit()
	{
		// Group editing requires login; otherwise the login screen opens. The click event is
		// recorded in both cases.
		if (UserManager.getInstance().isLoggedIn())
			OptionGroupEditAct.start(this);
		else
			LoginAct.launch(this, "13");

		AnalysisUtil.addEventRecord(EventId.getInstance().OptionalEdit_ClickGroupEdit, PageId.getInstance().Optional_Edit, null);
	}

	private void initPages()
	{
		long groupId = getIntent().getLongExtra("key_init_select_groupid", 0);
		goodsEditPage = OptionGoodsEditPage.newInstance(groupId);
		holdEditPage = new OptionHoldEditHomePage();

		// Launching with group -2 opens the holdings page first; any other id, including -1, opens
		// the goods page.
		int index = groupId == -2L ? 1 : 0;

		showPages(R.id.content, new Page[]{goodsEditPage, holdEditPage}, index);

		// Every result goes through postStatus, so the progress bar and reload are always handled
		// on the main thread even if the save reports from another thread.
		resultCallback = status -> postStatus(status);

		selectedGroupId.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback()
		{
			@Override
			public void onPropertyChanged(Observable sender, int propertyId)
			{
				// The edits are saved for the group the edit page still holds, because its view
				// model's groupId is only updated later by onStatusChanged calling selectGroup
				// with the new id.
				saveGoods(false, resultCallback);
				// Example: -2 shows the holdings page, while -1 or any id of 0 or more shows the
				// goods page.
				if (selectedGroupId.get() < 0 && selectedGroupId.get() != -1L)
					showHideFragment(holdEditPage, goodsEditPage);
				else
					showHideFragment(goodsEditPage, holdEditPage);
			}
		});
	}


	private Runnable delayedHideRunnable;
	private ResultCallback resultCallback;


	/**
	 * Runs as the timeout fallback and reports -1 through resultCallback, which in turn hides the
	 * bar again and reloads the selected group.
	 */
	private void hideLoading()
	{
		try
		{
			if (binding != null)
			{
				binding.progressBar.setVisibility(View.INVISIBLE);
				if (resultCallback != null)
					resultCallback.onResult(-1);
			}
		}
		catch (Exception ex)
		{
		}
	}

	/**
	 * 999 means a save is still running; any other value ends it, so the pending fallback is
	 * cancelled and the goods of the now-selected group are loaded.
	 */
	private void onStatusChanged(int status)
	{
		if (999 == status)
		{
			if (binding != null)
				binding.progressBar.setVisibility(View.VISIBLE);
		}
		else
		{
			if (binding != null)
				binding.progressBar.setVisibility(View.INVISIBLE);
			handler.removeCallbacks(delayedHideRunnable);
			goodsEditPage.selectGroup(selectedGroupId.get());
		}
	}

	private void postStatus(int status)
	{
		Scheduler scheduler = AndroidSchedulers.mainThread();
		// scheduleDirect runs onStatusChanged as a separate main-thread task. So a result reported
		// during saveChanges is handled after saveGoods has reposted the fallback, and can still
		// cancel it.
		scheduler.scheduleDirect(() -> onStatusChanged(status));
	}

	private void onGroupEditClick(AnchoredPopup popup, View view)
	{
		goToGroupEdit();
		popup.dismiss();
	}

	private void onFieldEditClick(AnchoredPopup popup, View view)
	{
		OptionalFieldEditAct.start(this, selectedGroupId.get());
		popup.dismiss();
	}

	private void showMenu()
	{
		PopOptionalGoodsEditMenuBinding menuBinding = PopOptionalGoodsEditMenuBinding.inflate(LayoutInflater.from(this));
		// The popup layout's root view must implement BubbleStyle, or this cast throws
		// ClassCastException.
		AnchoredPopup popup = new AnchoredPopup(menuBinding.getRoot(), (BubbleStyle) menuBinding.getRoot());

		// valueText opens group editing and labelText opens field editing; both handlers dismiss
		// the popup.
		Util.singleClick(menuBinding.valueText, v -> onGroupEditClick(popup, v));
		Util.singleClick(menuBinding.labelText, v -> onFieldEditClick(popup, v));

		popup.setWidth(ResUtil.getRDimensionPixelSize(R.dimen.x643));
		popup.showArrowTo(groupTitleBinding.titleText, new RelativePos(0, 2), ResUtil.getRDimensionPixelSize(R.dimen.y37), ResUtil.getRDimensionPixelSize(R.dimen.y34));

		// Marks the field-edit tip as seen; onResume reads the same key, so the title item's
		// selected highlight stays until this menu has been opened once.
		Util.getDBHelper().putBoolean("key_shown_tips_for_edit_optional_list_fields", true);
		groupTitleBinding.setSelected(false);
	}

	private void onGroupSelected(View view, PopupListMenu.ListItem item, int index)
	{
		// The tag holds the group id as a Long, set in showGroupSwitcher, and setting it fires the
		// save-and-switch callback registered in initPages.
		selectedGroupId.set((Long) item.tag);
	}

	private void showGroupSwitcher()
	{
		if (!UserManager.getInstance().isLoggedIn())
		{
			LoginAct.launch(this, "13");
			return;
		}

		// Two pseudo groups are appended after the real ones: -1 for funds and -2 for holdings,
		// matching the ids handled in onResume and the page switch.
		List<OptionGroup> groups = OptionGoodsManager.getInstance().getGroups();
		// 增加基金和持仓
		groups.add(new OptionGroup(-1L,"自选基金"));
		groups.add(new OptionGroup(-2L,"持仓"));

		if (Util.isEmpty(groups))
			return;

		PopupListMenu menu = new PopupListMenu(this);
		menu.setItemHeight(ResUtil.getRDimensionPixelSize(R.dimen.y19))
				.setItemWidth(ResUtil.getRDimensionPixelSize(R.dimen.x361))
				.setBackgroundAltRes(ThemeUtil.getTheme().popupBackground)
				.setItemPadding(ResUtil.getRDimensionPixelSize(R.dimen.x31))
				.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT)
				.setPadding(ResUtil.getRDimensionPixelSize(R.dimen.x104), 0)
				.setTextColor(ThemeUtil.getTheme().textColorPrimary)
				.setSelectedTextColor(ThemeUtil.getTheme().textColorSelected);

		List<PopupListMenu.ListItem> list = new ArrayList<>();
		for (int i = 0; i < groups.size(); ++i)
		{
			long groupId = groups.get(i).groupId;
			list.add(new PopupListMenu.ListItem(i, groups.get(i).groupName, Long.valueOf(groupId)));

			// Highlights the row whose id equals the current selection, so the menu opens with the
			// active group marked.
			if (selectedGroupId.get() == groupId)
				menu.setSelectedIndex(i);
		}
		menu.setItems(list);
		menu.setOnItemClickListener((view, item, index) -> onGroupSelected( view, item, index));
		menu.showAt(binding.titleBar,
				ResUtil.getRDimensionPixelSize(R.dimen.x172),
				0,
				0,
				ResUtil.getRDimensionPixelSize(R.dimen.x175),
				0);
	}

	/**
	 * Item ids 0, 1 and 2 map in onMenuItemSelected to save-and-close, the group switcher and the
	 * edit menu.
	 */
	@Override
	public boolean onConfigTitleBar(Bar bar, BarMenu menu)
	{
        View titleView = LayoutInflater.from(this).inflate(R.layout.item_titlebar_optional, null);
        BarItem barItem1 = new ViewItem(0, titleView);
        barItem1.setTag(TitleBar.Region2.LEFT);
        menu.add(barItem1);

        titleBinding = (ItemOptioneditTitlebarBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_optionedit_titlebar, null, false);
		// Both title bindings receive the same ObservableLong, so they follow selectedGroupId
		// without being set by hand.
		titleBinding.setNumberValue(selectedGroupId);
		barItem1 = new ViewItem(1, titleBinding.getRoot());
		barItem1.setTag(TitleBar.Region2.CENTER);
		menu.add(barItem1);

		groupTitleBinding = (ViewOptionGroupEditTitleitemBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_option_group_edit_titleitem, null, false);
		groupTitleBinding.setSelectedValue(selectedGroupId);
		barItem1 = new ViewItem(2, groupTitleBinding.getRoot());
		barItem1.setTag(TitleBar.Region2.RIGHT);
		menu.add(barItem1);

		return true;
	}

	@Override
	public void onMenuItemSelected(BarItem item)
	{
		switch (item.getResourceId())
		{
			case 0:
				saveGoods(true, null);
				break;

			case 1:
				showGroupSwitcher();
				AnalysisUtil.addEventRecord(EventId.getInstance().OptionalEdit_SwitchGroup, PageId.getInstance().Optional_Edit, null);
				break;

			case 2:
				showMenu();
				break;
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// The pseudo groups -1 and -2 have fixed titles; any other id is looked up by group in
		// OptionGoodsManager.
		if (selectedGroupId.get() == -1L)
		{
			titleBinding.titleView.setText("自选基金");
		}
		else if (selectedGroupId.get() == -2L)
		{
			titleBinding.titleView.setText("持仓");
		}
		else
		{
			OptionGroup group = OptionGoodsManager.getInstance().findGroup(selectedGroupId.get());
			titleBinding.titleView.setText(group.groupName);
		}

		boolean checked = Util.getDBHelper().getBoolean("key_shown_tips_for_edit_optional_list_fields", false);
		// The highlight is on until the tip key has been stored by showMenu.
		groupTitleBinding.setSelected(!checked);
	}

	@Override
	protected void onInitViews()
	{

	}

	@Override
	protected void onInitData()
	{

	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers()
	{
		return null;
	}

	public static void start(Context context, long initGroupId)
	{
		// The extra key matches the one read in initView and initPages;
		// OptionGoodsEditPage.newInstance stores it in its arguments under the same name.
		Intent intent = new Intent(context, OptionGoodsEditAct.class);
		intent.putExtra("key_init_select_groupid", initGroupId);
		context.startActivity(intent);
	}
}
