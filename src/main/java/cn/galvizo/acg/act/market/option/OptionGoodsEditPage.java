/*
 * Shows the goods of one group as a drag-sortable list backed by OptionGoodsEditModel, which owns
 * the list data, the adapter and the group id. The check button toggles an item, and the note
 * button moves it to the top. selectGroup switches the group and reloads, and the list also
 * reloads on every resume. saveChanges subscribes an observer to submitAdd when the group is -1
 * and to saveSelection otherwise. The observer persists OptionGoodsManager to the database on
 * codes 2 and 3 and shows a failure toast on codes other than 1, 2, 3 and 999. It forwards each
 * code to the caller's callback, and closes the page after completion or error when stayPage is
 * true.
 */
package cn.galvizo.acg.act.market.option;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.DialogHelper;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.InfoEmptyViewBinding;
import cn.galvizo.emstock.databinding.PageOptionManageBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class OptionGoodsEditPage extends BindingPageImpl {
	private PageOptionManageBinding binding;
	private OptionGoodsEditModel viewModel;
	private LinearLayoutManager layoutManager;
	private InfoEmptyViewBinding emptyBinding;

	public static OptionGoodsEditPage newInstance(long initSelectedGroupId)
	{
		Bundle args = new Bundle();
		args.putLong("key_init_select_groupid", initSelectedGroupId);
		OptionGoodsEditPage fragment = new OptionGoodsEditPage();
		fragment.setArguments(args);
		return fragment;
	}

	private void subscribeDefaultGroup(Observer<Integer> observer)
	{
		viewModel.submitAdd(observer);
	}

	private void subscribeHoldGroup(Observer<Integer> observer)
	{
		viewModel.saveSelection(observer);
	}

	@Override
	protected void onPageStay(long duration)
	{
		super.onPageStay(duration);
		AnalysisUtil.addPageRecord(duration, PageId.getInstance().Optional_Edit, null);
	}

	@Override
	protected void onInitViews()
	{
		binding.setViewModel(viewModel);
	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers()
	{
		List<BaseViewModel> viewModels = new ArrayList<>(1);
		viewModels.add(viewModel);
		return viewModels;
	}

	@Override
	protected void onInitData()
	{
		ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(viewModel.adapter);
		// Only vertical drags are enabled, so rows can be reordered up and down but not moved
		// sideways.
		itemDragAndSwipeCallback.setDragMoveFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP);
		ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
		itemTouchHelper.attachToRecyclerView(binding.optionList);

		// Dragging starts from the row's R.id.shape view, registered with the same ItemTouchHelper
		// that was attached to the list above.
		viewModel.adapter.enableDragItem(itemTouchHelper, R.id.shape, false);

		binding.optionList.setAdapter(viewModel.adapter);
	}

	@Override
	public void initView()
	{
		super.initView();
		binding = (PageOptionManageBinding) inflateBinding(R.layout.page_option_manage);
		// The view model is created here from the fragment arguments, so selectGroup and
		// saveChanges return early if called while it is still null.
		viewModel = new OptionGoodsEditModel(getArguments());

		layoutManager = new LinearLayoutManager(getPageContext());
		binding.optionList.setLayoutManager(layoutManager);

		emptyBinding = (InfoEmptyViewBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()),
				R.layout.info_empty_view, null, false);
		// The shared empty view is always built in empty mode; the adapter shows it whenever the
		// list has no items.
		ObservableBoolean emptyMode = new ObservableBoolean(true);
		emptyBinding.setVariable(BR.emptyMode, emptyMode);
		viewModel.adapter.setEmptyView(emptyBinding.getRoot());


		binding.optionList.addOnItemTouchListener(new OnItemChildClickListener() {
			@Override
			public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position)
			{
				if (view.getId() == R.id.btn_check)
				{
					viewModel.toggleItem(position);
				}
				else if (view.getId() == R.id.note_action)
				{
					// Moves the tapped item to the front; for example, position 3 becomes index 0
					// and items 0 to 2 shift down by one. The whole list is then redrawn.
					OptionEditItem item = viewModel.goodsList.remove(position);
					viewModel.goodsList.add(0, item);
					viewModel.adapter.notifyDataSetChanged();
					AnalysisUtil.addEventRecord(EventId.getInstance().OptionalEdit_SetTop, PageId.getInstance().Optional_Edit, AnalysisUtil.getJsonString("goodsId", item.goods.getGoodsId()));
				}
			}
		});
	}


	public void selectGroup(long groupId)
	{
		if (viewModel == null)
			return;
		viewModel.groupId.set(groupId);
		viewModel.loadGoods();
	}

	public void saveChanges(boolean stayPage, OptionGoodsEditAct.ResultCallback callback)
	{
		if (viewModel == null)
		{
			if (null != callback)
				callback.onResult(-1);
			return;
		}

		Observer<Integer> observer = new Observer<Integer>() {
			@Override
			public void onSubscribe(Disposable d)
			{

			}

			@Override
			public void onNext(Integer resultCode)
			{
				// 999 is a progress signal: it is forwarded without saving or a toast, and the
				// observer waits for the final code.
				if (resultCode == 999)
				{
					if (null != callback)
						callback.onResult(resultCode);

					return;
				}

				// Codes 2 and 3 both persist the manager's groups to the database; 1 counts as
				// success without that write, and any other code counts as a failure.
				if (resultCode == 2)
				{
					OptionGoodsManager.getInstance().saveToDb();
				}
				else if (resultCode == 3)
				{
					OptionGoodsManager.getInstance().saveToDb();
				}
				else if (resultCode != 1)
				{
					//出错了
					DialogHelper.showToast("保存自选失败");
				}

				if (null != callback)
					callback.onResult(resultCode);
			}

			@Override
			public void onError(Throwable e)
			{
				if (null != callback)
					callback.onResult(-1);
				DialogHelper.showToast("保存自选失败");

				// On error and on completion alike, stayPage closes the page, so a back press
				// leaves the screen whether or not the save worked.
				if (stayPage)
					closePage();
			}

			@Override
			public void onComplete()
			{
				if (stayPage)
					closePage();
			}
		};

		// Only group -1 uses submitAdd; every other id, ordinary groups included, goes through
		// saveSelection.
		if (viewModel.groupId.get() == -1L)
		{
			subscribeDefaultGroup(observer);
		}
		else
		{
			subscribeHoldGroup(observer);
		}
	}


	@Override
	public void onPagePause()
	{
		super.onPagePause();
	}

	@Override
	public void onPageResume()
	{
		super.onPageResume();
		// Reloads the goods each time the page resumes, including its first display.
		viewModel.loadGoods();
	}
}
