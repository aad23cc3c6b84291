/*
 * Runs the global search screen: a search input placed in the title bar, a custom keyboard used
 * instead of the system one, and two pages in one container. pageState.count selects the page, 0
 * for the default page and 1 for the result page. Each text change switches pages at once when the
 * text turns empty or non-empty. After 300 ms without further typing, the cleaned keyword is sent
 * to the result page's search. A history entry chosen on the default page is written into the
 * input, so it follows the same text-change path.
 */
package cn.galvizo.acg.act.globalsearch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.InputMethodUtil;
import cn.galvizo.acg.util.KeyboardUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActivityGlobalSearchBinding;
import cn.galvizo.emstock.databinding.ItemSearchInputBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.page.Page;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GlobalSearchAct extends BindingActivityImpl implements KeyboardUtil.KeyboardListener {

	private ActivityGlobalSearchBinding binding;
	private GlobalSearchCountModel pageState;
	private Page[] pages;
	private GlobalSearchResultHomePage resultPage;

	/**
	 * 自定义键盘
	 */
	private KeyboardUtil keyboard;

	/**
	 * 搜索框
	 */
	private ItemSearchInputBinding inputBinding;
	private EditText inputEdit;

	private boolean firstResume = true;

	private void initViews() {
		// Index 0 holds the default page and index 1 the result page. Both load eagerly, and the
		// page shown first comes from pageState.count.
		pages = new Page[2];
		GlobalSearchDefaultPage defaultPage = new GlobalSearchDefaultPage();
		defaultPage.setLazyLoad(false);
		defaultPage.setKeywordCallback(s -> fillInputHistory(s));
		pages[0] = defaultPage;
		resultPage = new GlobalSearchResultHomePage();
		pages[1] = resultPage.setLazyLoad(false);
		final int count = pageState.count.get();
		showPages(R.id.layout_container, pages, count);

		// 搜索框
		inputBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_search_input, null, false);
		inputBinding.voiceButton.setVisibility(View.GONE);
		inputEdit = inputBinding.inputEdit;
		inputEdit.setHint("请输入股票/基金/功能/资讯等");

		// 输入框
		final EditText edit = inputEdit;
		// Returning true consumes every touch so the system's default input handling does not run.
		// The custom keyboard then opens with the last saved type, or 0 when none is stored.
		edit.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int type = Util.getDBHelper().getInt("key_last_keyboard_type", 0);
				showKeyboard(type);
				return true;
			}
		});


		final ImageView clearButton = inputBinding.clearButton;
		clearButton.setVisibility(View.INVISIBLE);
		clearButton.setOnClickListener((View v) -> clearInput(v));
		inputBinding.hintText.setOnClickListener(v -> onCancelClick(v));
		// doOnNext runs on every change, so the clear button and page switch keep up with typing.
		// debounce holds the search back until 300 ms pass with no change. debounce emits on
		// another scheduler, hence the second observeOn.
		RxTextView.textChanges(edit)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(s -> {
					onSearchTextChanged(clearButton, s);
				})
				.debounce(300, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<CharSequence>() {
					@Override
					public void onSubscribe(@NonNull Disposable d) {

					}

					@Override
					public void onNext(@NonNull CharSequence s) {
						AndroidSchedulers.mainThread().scheduleDirect(() -> submitKeyword());
					}

					@Override
					public void onError(@NonNull Throwable e) {
						e.printStackTrace();
					}

					@Override
					public void onComplete() {

					}

					private void submitKeyword() {
						// After trimming, ASCII and full-width spaces and hyphens are removed. For
						// example, " AB-12 3 " becomes "AB123".
						String keyword = edit.getText().toString().trim().replaceAll(" ", "").replaceAll("　", "")
								.replaceAll("-", "").replaceAll("－", "");
						updateResultKeyword(keyword);
					}
				});

	}


	private void updateResultKeyword(final String keyword) {
		resultPage.search(keyword);
	}

	/***
	 * 填充输入框为搜索历史内容
	 */
	private void fillInputHistory(String s) {
		if (inputEdit != null) {
			inputEdit.setText(s);
			AnalysisUtil.addEventRecord(EventId.getInstance().Search_Global_InputHistoryClick, getPageId(), AnalysisUtil.getJsonString("name", s));
		}
	}

	private void clearInput(View view) {
		inputEdit.setText("");
	}

	private void onCancelClick(View view) {
		exitSearch();
	}

	/**
	 * count is the current page, and the page changes only on an empty/non-empty transition.
	 * Clearing the text returns to the default page and releases the result page, while typing the
	 * first character shows the result page. Further changes on the same side do nothing here.
	 */
	private void onSearchTextChanged(ImageView clearButton, CharSequence s) throws Exception {
		final boolean empty = Util.isEmpty(s.toString());
		clearButton.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);

		if (empty && pageState.count.get() == 1) {
			pageState.count.set(0);
			showPage(pages[0]);
			resultPage.releasePage(0);
		} else if (!empty && pageState.count.get() == 0) {
			pageState.count.set(1);
			showPage(pages[1]);
		}
	}

	private void requestInputFocus() {
		inputEdit.requestFocus();
	}

	/**
	 * Hides the custom keyboard and the system one before finishing.
	 */
	private void exitSearch() {
		if (keyboard != null && keyboard.isKeyboardShow()) {
			keyboard.hideKeyboard();
		}
		InputMethodUtil.closeSoftKeyBoard(this);
		finish();
	}

	/**
	 * Closes the system keyboard both before and after showing the custom one, so it cannot stay
	 * over it. The KeyboardUtil is created on first use and then reused. Type 0 shows the digit
	 * keyboard and 1 the English one; any other value, or a keyboard already showing, leaves it as
	 * it is.
	 */
	private void showKeyboard(int type) {
		InputMethodUtil.closeSoftKeyBoard(this);
		inputEdit.requestFocus();
		inputEdit.requestFocusFromTouch();
		if (keyboard == null) {
			keyboard = new KeyboardUtil(getContentView(), this, inputEdit);
		}
		keyboard.setEditText(inputEdit);
		keyboard.setOnkeyboardListener(this);
		if (!keyboard.isKeyboardShow()) {
			if (type == 0) {       //仅显示数字键盘
				keyboard.showKeyboard();
			} else if (1 == type) {  //显示英语键盘
				keyboard.showKeyboardEnglish();
			}
		}
		InputMethodUtil.closeSoftKeyBoard(this);
	}

	public static void start(EMActivity activity) {
		activity.startActivityWithBundle(new Bundle(), GlobalSearchAct.class);
	}

	@Override
	public void initView() {
		super.initView();
		// binding and pageState are created before initViews, which reads pageState.count.
		binding = (ActivityGlobalSearchBinding) bindContentView(R.layout.activity_global_search);
		pageState = new GlobalSearchCountModel();

		this.setTitleBarId(R.id.titleBar);
		initViews();
	}

	private String getPageId() {
		return PageId.getInstance().Search_Global;
	}

	@Override
	protected void onInitData() {
	}

	@Override
	public void onBackPressed() {
		// A back press first hides a visible custom keyboard. Only when the keyboard is hidden
		// does back leave the screen.
		if (keyboard != null && keyboard.isKeyboardShow()) {
			keyboard.hideKeyboard();
		} else {
			exitSearch();
		}
	}

	public void hideKeyboard() {
		if (keyboard != null && keyboard.isKeyboardShow()) {
			keyboard.hideKeyboard();
		}
	}

	@Override
	public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
		// Places the input row built in initViews into the title bar's center region.
		ViewItem searchViewItem = new ViewItem(0);
		searchViewItem.setView2(inputBinding.getRoot());
		searchViewItem.setTag(TitleBar.Region2.CENTER);
		menu.add(searchViewItem);
		return true;
	}

	@Override
	public void onFuncKeyClick(int keyType, String keyValue) {
	}

	@Override
	protected void onPageStay(long duration) {
		super.onPageStay(duration);
		AnalysisUtil.addPageRecord(duration, getPageId(), null);
	}

	@Override
	protected void onInitViews() {
		binding.setViewModel(pageState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only the first resume opens the keyboard, so coming back to the screen later does not
		// reopen it.
		if (firstResume) {
			int type = Util.getDBHelper().getInt("key_last_keyboard_type", 0);
			showKeyboard(type);
			firstResume = false;
			// 延迟弹起键盘, 显示光标
			AndroidSchedulers.mainThread().scheduleDirect(() -> requestInputFocus(), 300, TimeUnit.MILLISECONDS);
		}
	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers() {
		// pageState is the one lifecycle helper returned.
		List<BaseViewModel> list = new ArrayList<>();
		list.add(pageState);
		return list;
	}
}
