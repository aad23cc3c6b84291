/*
 * Lets the user compose a note for one quote record. The note is the free text held in the bound
 * view model, followed by the labels of any of four checked quick-note boxes, and it is sent
 * through the view model's editNote. initView builds a QuoteRecordNoteViewModel from the launching
 * intent's extras, and onInitViews binds it. The title bar's save item calls saveNote(true). A
 * successful save posts a RecordChangedEvent on RxBus and returns RESULT_OK after a short delay,
 * while the back item returns RESULT_CANCELED. A text watcher attached 500 ms after onInitData
 * limits how far the input can grow.
 */
package cn.galvizo.acg.act.quote.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.rxbus.RecordChangedEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.IncludeLayoutTitlebarItemTxtBinding;
import cn.galvizo.emstock.databinding.PageQuoteRecordNoteBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;

import app.dialog.DialogHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 *
 * 添加信息
 *
 */
public class QuoteRecordNoteEditAty
		extends BindingActivityImpl {

	/**
	 * Assigned in initView by bindContentView and used by every later step, so nothing may touch
	 * it before initView runs.
	 */
	private PageQuoteRecordNoteBinding binding;

	/**
	 * 用于控制输入框的字数
	 */
	private String lastText = "";

	/**
	 * Built in initView from the intent extras; onPageStay reads recordModel.goods and
	 * recordModel.id from it.
	 */
	private QuoteRecordNoteViewModel viewModel;

	/**
	 * Joins the segments in a fixed order: the free text if non-empty, then quick notes one to
	 * four when checked, each followed by a newline. Example: note "abc" with only box two checked
	 * gives "abc\n" + two's text + "\n". An empty note with nothing checked gives "", which
	 * saveNote rejects after trimming.
	 */
	private String buildNoteText() {
		String note = "";
		if (Util.isNotEmpty(viewModel.note.get())) {
			note = viewModel.note.get() + "\n";
		}
		note += "";
		if (binding.quickNoteOne.checkBox.isChecked()) {
			note += binding.quickNoteOne.getText() + "\n";
		}
		if (binding.quickNoteTwo.checkBox.isChecked()) {
			note += binding.quickNoteTwo.getText() + "\n";
		}
		if (binding.quickNoteThree.checkBox.isChecked()) {
			note += binding.quickNoteThree.getText() + "\n";
		}
		if (binding.quickNoteFour.checkBox.isChecked()) {
			note += binding.quickNoteFour.getText() + "\n";
		}

		return note;
	}

	/**
	 * 跳转到编辑备注界面
	 */
	public static void start(Activity act, QuoteRecordModel recordModel) {

		// Launches only when both the record and its goods are non-null; otherwise the call does
		// nothing.
		if (recordModel != null && recordModel.goods != null) {
			Intent intent = new Intent(act, QuoteRecordNoteEditAty.class);
			intent.putExtra("key_record", recordModel);
			act.startActivity(intent);
		}
	}

	/**
	 * 跳转到编辑备注界面
	 */
	public static void startForResult(Activity act, QuoteRecordModel recordModel, int requestCode) {

		// Same guard as start. The caller's requestCode gets RESULT_OK after a successful save, or
		// RESULT_CANCELED from the back item.
		if (recordModel != null && recordModel.goods != null) {
			Intent intent = new Intent(act, QuoteRecordNoteEditAty.class);
			intent.putExtra("key_record", recordModel);
			act.startActivityForResult(intent, requestCode);
		}
	}

	/**
	 *
	 * @param finishAfterSave 保存成功后是否关闭页面
	 */
	private void saveNote(boolean finishAfterSave) {

		// trim drops the trailing newline each segment adds, so whitespace-only input counts as
		// empty, shows a toast and sends no request.
		final String text = buildNoteText().trim();
		if (TextUtils.isEmpty(text)) {
			DialogHelper.showToast("请输入文字或勾选快捷记录");
			return;
		}

		viewModel.editNote(text, new Observer<ApiResult>() {
			@Override
			public void onSubscribe(Disposable d) {
			}

			@Override
			public void onNext(ApiResult result) {
				// A result code of 0 is treated as success; any other code shows the failure toast
				// and keeps the page open.
				if (result.code == 0) {
					DialogHelper.showToast("添加记录成功");
					if (finishAfterSave) {
						QuoteRecordModel model = viewModel.recordModel;
						RecordChangedEvent record_changed_event = new RecordChangedEvent(model);
						RxBus.getInstance().post(record_changed_event);
						// The event is posted first; the result and finish follow 200 ms later on
						// the main thread.
						Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
								.subscribe(new SimpleObserver<Long>() {
									@Override
									public void onNext(Long time) {
										setResult(Activity.RESULT_OK);
										finish();
									}
								});
					}
				} else {
					DialogHelper.showToast("添加记录失败");
				}
			}

			@Override
			public void onError(Throwable e) {

				if (e instanceof ApiException) {
					ApiException ex = (ApiException) e;
					switch (ex.getCode()) {
					// For this error code only, the server message is shown, cut to 15 characters
					// plus "..."; e.g. a 20-character message shows its first 15 characters. Every
					// other error, ApiException or not, shows the generic failure toast.
					case -200002:
						String str = ex.getErrorMessage();
						if (str.length() > 15) {
							str = str.substring(0, 15) + "...";
						}
						DialogHelper.showToast("失败:" + str);
						return;
					default:
						DialogHelper.showToast("添加记录失败");
					}
				} else {
					DialogHelper.showToast("添加记录失败");
				}
			}

			@Override
			public void onComplete() {

			}
		});

		// Records which quick notes were checked as indices 0 to 3; e.g. boxes one and three give
		// [0, 2]. This runs right after the request is issued, whatever its outcome, but not when
		// the empty-text check returned early.
		List<Integer> list = new ArrayList<>(4);
		if (binding.quickNoteOne.checkBox.isChecked()) {
			list.add(0);
		}
		if (binding.quickNoteTwo.checkBox.isChecked()) {
			list.add(1);
		}
		if (binding.quickNoteThree.checkBox.isChecked()) {
			list.add(2);
		}
		if (binding.quickNoteFour.checkBox.isChecked()) {
			list.add(3);
		}
		AnalysisUtil.addEventRecord(EventId.getInstance().OptionalRecord_QuickNote,
				PageId.getInstance().Optional_Record_Note, AnalysisUtil.getJsonString("quickNoteId", list));
	}

	@Override
	public void initView() {

		super.initView();

		// When the intent has no extras the bundle stays null and is passed to the view model as
		// is.
		binding = bindContentView(R.layout.page_quote_record_note);
		Bundle bundle = null;
		Intent intent = this.getIntent();
		if (intent != null && intent.getExtras() != null) {
			bundle = intent.getExtras();
		}
		viewModel = new QuoteRecordNoteViewModel(bundle);
		setTitleBarId(R.id.titlebar_layout);

	}

	@Override
	public boolean onConfigTitleBar(Bar titlebar, BarMenu menu) {
		{
			// The items get ids 0 (back), 1 (title) and 2 (save), which onMenuItemSelected
			// switches on.
			View view = LayoutInflater.from(this).inflate(R.layout.include_layout_titlebar_item_back2, null);
			BarItem barItem = new ViewItem(0, view);
			barItem.setTag(TitleBar.Region2.LEFT);
			menu.add(barItem);
		}
		{
			BarItem barItem = new TextItem(1, "编辑理由");
			barItem.setTag(TitleBar.Region2.CENTER);
			menu.add(barItem);
		}
		{
			IncludeLayoutTitlebarItemTxtBinding binding = DataBindingUtil
					.inflate(LayoutInflater.from(this), R.layout.include_layout_titlebar_item_txt, null,
							false);
			binding.text.setText("保存");
			BarItem barItem = new ViewItem(2, binding.getRoot());
			barItem.setTag(TitleBar.Region2.RIGHT);
			menu.add(barItem);
		}

		return true;
	}

	@Override
	public void onMenuItemSelected(BarItem item) {
		// Id 1, the title text, falls to default and does nothing.
		switch (item.getResourceId()) {
		case 0: {
			setResult(RESULT_CANCELED);
			finish();
			break;
		}
		case 2:
			saveNote(true);

			break;
		default:
			break;
		}
	}

	/**
	 * 页面打开统计
	 */
	@Override
	protected void onPageStay(long duration) {
		super.onPageStay(duration);
		// Reports the stay duration together with the goods id and record id of the record being
		// edited.
		AnalysisUtil.addPageRecord(duration, PageId.getInstance().Optional_Record_Note,
				AnalysisUtil.getJsonString("goodsId", viewModel.recordModel.goods.getGoodsId(), "recordId",
						viewModel.recordModel.id));
	}

	@Override
	protected void onInitViews() {

		binding.setQuoteRecord(viewModel);
	}

	@Override
	protected void onResume() {

		super.onResume();
	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers() {
		// Returns null, so this screen registers no view model as a lifecycle helper.
		return null;
	}

	@Override
	protected void onInitData() {

		// The watcher is attached only after a 500 ms timer on the main thread, so edits made
		// before then are not limited.
		Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SimpleObserver<Long>() {
					@Override
					public void onNext(Long time) {

						binding.noteInput.addTextChangedListener(new TextWatcher() {
							@Override
							public void onTextChanged(CharSequence s, int start, int before, int count) {

							}

							@Override
							public void beforeTextChanged(CharSequence s, int start, int count, int after) {

								// Keeps the full text from before each change, so afterTextChanged
								// can restore it.
								lastText = s.toString();
							}

							@Override
							public void afterTextChanged(Editable s) {

								// growing past 120 characters restores the previous text
								String str = s.toString();
								// Only growth is checked, so deletions always pass even above 120
								// characters. Example: pasting that takes 100 characters to 125
								// sets viewModel.note back to the 100-character text.
								if (str.length() > lastText.length()) {
									if (str.length() > 120) {
										viewModel.note.set(lastText);
									}
								}

							}
						});
					}
				});
	}
}
