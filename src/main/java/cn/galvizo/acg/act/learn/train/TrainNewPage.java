/*
 * Drives the new-training form: choosing a stock, choosing a training module, entering target,
 * stop and holding days, then submitting. A stock is picked in the search activity, which posts a
 * StockChangeEvent tagged with this page's class name. The page then clears the form, sets the
 * chart goods, asks the view model for price data and reloads the chart. Submitting checks the
 * fields with the view model and creates the training. On success it posts an event that opens the
 * training page and resets the form. A placeholder view below the form takes the soft keyboard's
 * height so the inputs can scroll above it.
 */
package cn.galvizo.acg.act.learn.train;

import cn.galvizo.emstock.R;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import app.dialog.DialogHelper;

import cn.galvizo.acg.act.common.CommonSearchAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.learn.TrainingModule;
import cn.galvizo.acg.data.protocol.webapi.learn.TrainingModuleResponse;
import cn.galvizo.acg.helper.rxbus.PageOpenEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.helper.rxbus.StockChangeEvent;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.InputMethodUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.PopupListMenu;
import cn.galvizo.emstock.databinding.PageLearningTrainNewBinding;
import cn.galvizo.sky.libs.http.ApiResult;

import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建训练
 */
public class TrainNewPage extends BindingPageImpl {
	/**
	 * viewModel is created in onPageCreate only after the click listeners are registered. The
	 * listeners read it lazily, so they must not run before onPageCreate finishes.
	 */
	private TrainingCreateViewModel viewModel;
	private PageLearningTrainNewBinding binding;
	/**
	 * Tracks whether the keyboard was last seen open, so the show and hide steps run only on a
	 * change.
	 */
	private boolean keyboardShown;
	/**
	 * Placeholder height in pixels. It is loaded from storage, or 300 dp by default, and updated
	 * whenever an open keyboard is measured.
	 */
	private int keyboardHeight;

	private void loadTrainingModules() {
		viewModel.requestModules(new Observer<TrainingModuleResponse>() {
			@Override
			public void onSubscribe(Disposable d) {

			}

			@Override
			public void onNext(TrainingModuleResponse result) {

			}

			@Override
			public void onError(Throwable e) {

			}

			@Override
			public void onComplete() {
			}
		});
	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers() {
		return null;
	}

	@Override
	protected void onInitData() {
	}

	@Override
	protected void onPageStay(long duration) {
		super.onPageStay(duration);
		AnalysisUtil.addPageRecord(duration, PageId.getInstance().Learning_Training_CreateNew, null);
	}

	@Override
	protected void onInitViews() {
		binding.setViewModel(viewModel);
	}

	@Override
	public boolean onBackPressed() {
		// Closes any submit spinner before the default back handling runs.
		DialogHelper.dismissLoading();
		return super.onBackPressed();
	}

	@Override
	public void onPageCreate() {
		super.onPageCreate();
		binding = (PageLearningTrainNewBinding) inflateBinding(R.layout.page_learning_train_new);
		// The left price axis on this page's chart is hidden by turning its labels into empty
		// strings.
		binding.klineChart.setShowLeftYAxis(false);
		loadKeyboardHeight();
		applyKeyboardHeight();
		watchKeyboardVisibility();
		Util.singleClick(binding.tvModule, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Nothing opens until the module list has loaded; a chosen item is stored by its
				// position in that same list.
				if (Util.isEmpty(viewModel.modules)) {
					return;
				}
				List<PopupListMenu.ListItem> items = new ArrayList<PopupListMenu.ListItem>();
				for (TrainingModule module : viewModel.modules) {
					items.add(new PopupListMenu.ListItem(module.moduleId, module.moduleName));
				}
				PopupListMenu popMenu = new PopupListMenu(getHostActivity()).setItems(items).setOnItemClickListener(new PopupListMenu.ItemClickListener() {
					@Override
					public void onItemClick(View view, PopupListMenu.ListItem item, int position) {
						viewModel.selectedModule.set(viewModel.modules.get(position));
					}
				});
				popMenu.showAt(binding.tvModule, binding.tvModule.getWidth() + ResUtil.dip2px(2.0F), ResUtil.dip2px(0.0F), -ResUtil.dip2px(0.0F), ResUtil.dip2px(0.0F), 0);
			}
		}, 300);
		// 目标价格
		binding.etTargetPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// When the field loses focus, any non-empty text is parsed and written back
				// through the view model in mDecimalFormat2 form.
				if (!hasFocus) {
					if (Util.isNotEmpty(binding.etTargetPrice.getText().toString())) {
						float f = DataUtils.convertToFloat(binding.etTargetPrice.getText().toString());
						String temp = DataUtils.mDecimalFormat2.format(f);
						viewModel.targetPrice.set(temp);
					}
				}
			}
		});

		// 止损价格
		binding.etStopPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					if (Util.isNotEmpty(binding.etStopPrice.getText().toString())) {
						float f = DataUtils.convertToFloat(binding.etStopPrice.getText().toString());
						String temp = DataUtils.mDecimalFormat2.format(f);
						viewModel.stopPrice.set(temp);
					}
				}
			}
		});

		// 计划持股天数
		binding.etHoldDays.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					// Unlike the price fields, this runs even on empty text and stores whatever
					// convertToInt returns, as a string.
					int days = DataUtils.convertToInt(binding.etHoldDays.getText().toString());
					viewModel.planDays.set(String.valueOf(days));
				}
			}
		});
		// 点击父布局取消
		binding.layoutContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				binding.etTargetPrice.clearFocus();
				binding.etStopPrice.clearFocus();
				binding.etHoldDays.clearFocus();
				binding.etNote.clearFocus();
				InputMethodUtil.closeSoftKeyBoard(getHostActivity());
			}
		});
		Util.singleClick(binding.tvGoods, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The class name is passed as the page tag; the StockChangeEvent handler below
				// reacts only to events carrying that same name.
				CommonSearchAct.start(getHostActivity(), TrainNewPage.class.getName());
			}
		});
		Util.singleClick(binding.btnCommit, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Focus is cleared first so the focus listeners reformat the typed values before
				// they are read and validated.
				binding.etTargetPrice.clearFocus();
				binding.etStopPrice.clearFocus();
				binding.etHoldDays.clearFocus();
				binding.etNote.clearFocus();
				InputMethodUtil.closeSoftKeyBoard(getHostActivity());

				// The analytics event is recorded only when both a stock and a module are chosen.
				// createTraining still runs in every case, and its validation reports what is
				// missing.
				if (viewModel.goods != null && viewModel.goods.get() != null && viewModel.selectedModule != null && viewModel.selectedModule.get() != null) {
					AnalysisUtil.addEventRecord(EventId.getInstance().Learning_TrainingCreateNew_Commit, PageId.getInstance().Learning_Training_CreateNew, AnalysisUtil.getJsonString(
							"goodsId",
							viewModel.goods.get().getGoodsId(),
							"strategyName",
							viewModel.selectedModule.get().moduleName,
							"price", //入场价格
							binding.tvPrice.getText().toString(),
							"dstPrice",//计划价格
							binding.etTargetPrice.getText().toString(),
							"dstRate",//计划比率
							binding.tvTargetRate.getText().toString(),
							"stopPrice",//止损价格
							binding.etStopPrice.getText().toString(),
							"stopRate",//止损比例
							binding.tvStopRate.getText().toString(),
							"holdDay",//计划持股天数
							binding.etHoldDays.getText().toString()
					));
				}

				createTraining();
			}
		});
		viewModel = new TrainingCreateViewModel();
		// The subscription ends when the fragment is destroyed. The order of steps matters:
		// resetForm clears the chart goods, onGoodsSelected sets the new ones, and only then can
		// reloadData fetch candles.
		RxBus.getInstance().observe(StockChangeEvent.class).compose(this.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new ActionObserver<StockChangeEvent>() {

			@Override
			public void handleValue(StockChangeEvent value) {
				if (value != null && value.goods != null && TrainNewPage.class.getName().equals(value.pageName)) {
					resetForm();
					onGoodsSelected(value.goods);
					binding.klineChart.reloadData();
				}
			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Modules are requested only while the list is empty; reloadData does nothing until goods
		// have been set.
		if (Util.isEmpty(viewModel.modules)) {
			loadTrainingModules();
		}
		binding.klineChart.reloadData();
	}


	private void resetForm() {
		binding.klineChart.clearChart();
		viewModel.reset();
	}

	private void applyKeyboardHeight() {
		// A height of 0 is ignored, and a layout pass is requested only when the height actually
		// changes.
		if (keyboardHeight == 0) {
			return;
		}
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.keyboardPlaceholder.getLayoutParams();
		if (params.height != keyboardHeight) {
			params.height = keyboardHeight;
			binding.keyboardPlaceholder.requestLayout();
		}
	}

	private void onGoodsSelected(final Goods goods) {
		// Trade levels are hidden and none are passed, buy/sell marks and labels are shown, and
		// the view model is told about the goods.
		binding.klineChart.setData(goods, false, true, true, null);
		viewModel.setGoodsAndRefresh(goods, new Observer<ApiResult>() {
			@Override
			public void onSubscribe(Disposable d) {
			}

			@Override
			public void onNext(final ApiResult value) {
				// When the price data arrives, default prices are filled, and after 30 ms the two
				// rate labels are set to fixed values.
				if (value != null && value.code == 0) {
					viewModel.fillDefaultPrices();
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							binding.tvTargetRate.setText(DataUtils.formatZDF(1000));
							binding.tvStopRate.setText(DataUtils.formatZDF(-800));
						}
					}, 30);
				}
			}

			@Override
			public void onError(Throwable e) {
			}

			@Override
			public void onComplete() {
			}
		});
	}

	private void createTraining() {
		// A failed check shows its message and stops before the loading dialog appears.
		ApiResult result = viewModel.validate();
		if (result.code != 0) {
			DialogHelper.dismissLoading();
			DialogHelper.showToast(result.message);
			return;
		}
		DialogHelper.showLoadingWithMessage(getContext(), "正在提交...", null);
		viewModel.createTraining(new Observer<ApiResult>() {

			@Override
			public void onSubscribe(Disposable d) {

			}

			@Override
			public void onNext(ApiResult result) {
				// The event carries the module list and the selected module id to the training
				// page; the spinner is closed on success, failure and error alike.
				if (result.code == 0) {
					DialogHelper.showToast("创建新的训练成功");
					RxBus.getInstance().post(new PageOpenEvent(TrainingPage.class, 1, viewModel.modules, viewModel.selectedModule.get().moduleId));
					resetForm();
				} else {
					DialogHelper.showToast("创建失败:" + result.message);
				}
				DialogHelper.dismissLoading();
			}

			@Override
			public void onError(Throwable e) {
				DialogHelper.showToast("错误:" + e.getMessage());
				DialogHelper.dismissLoading();
			}

			@Override
			public void onComplete() {

			}
		});
	}

	private void loadKeyboardHeight() {
		int value = Util.getDBHelper().getInt("key_system_softkeyboard_height", 0);
		keyboardHeight = value == 0 ? ResUtil.dip2px(300.0F) : value;
	}

	private void watchKeyboardVisibility() {
		// The Rect is reused across layout callbacks.
		binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			Rect r = new Rect();

			@Override
			public void onGlobalLayout() {
				getHostActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
				int screenHeight = getHostActivity().getWindow().getDecorView().getRootView().getHeight();
				// The keyboard counts as open when the gap below the visible frame exceeds 20% of
				// the root height. For example, a 2000 px root with the frame ending at 1200 px
				// leaves an 800 px gap, which is above 400.
				int keyboardHeight = screenHeight - r.bottom;
				if (keyboardHeight > screenHeight * 0.2) {
					TrainNewPage.this.keyboardHeight = keyboardHeight;
					applyKeyboardHeight();
					if (!keyboardShown) {
						keyboardShown = true;
						binding.keyboardPlaceholder.setVisibility(View.VISIBLE);
						// Once the placeholder is visible, the scroll view moves so the target
						// price field sits at its top. The offset is the field's window y minus
						// the content's window y.
						binding.scrollView.postDelayed(new Runnable() {
							@Override
							public void run() {
								int[] svPos = new int[2];
								int[] editPos = new int[2];
								binding.layoutContent.getLocationInWindow(svPos);
								binding.etTargetPrice.getLocationInWindow(editPos);
								int y = editPos[1] - svPos[1];
								binding.scrollView.smoothScrollTo(0, y);
							}
						}, 30);
					}
				} else {
					// When the keyboard closes, the placeholder is hidden and the flag is reset,
					// so the next opening scrolls again.
					if (keyboardShown) {
						keyboardShown = false;
						binding.keyboardPlaceholder.setVisibility(View.GONE);
						applyKeyboardHeight();
					}
				}
			}
		});
	}

}
