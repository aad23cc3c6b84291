/*
 * Shows a checkable list of goods taken from one of three sources and imports the chosen ones. A
 * local OCR temp file is used for type 0, an OCR image URI turned into holding positions for type
 * 5, and a JSON goods id list for the other types and for type 5 without a URI. initView reads the
 * intent extras, binds the layout, wires the list and listeners, and starts one loader. Each
 * loader ends in setState, which sets visibility, the scan animation and the title bar. The shared
 * state field also decides what the action button does, whether the title bar offers select-all,
 * and what onResume restores.
 */
package cn.galvizo.acg.act.market.option.importimage;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.ButtonClickListener;
import app.dialog.DialogHelper;
import app.dialog.LoadingDialog;
import app.dialog.MessageDialog2;

import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.act.market.option.hold.HoldPosition;
import cn.galvizo.acg.act.market.option.hold.HoldRepository;
import cn.galvizo.acg.act.market.option.hold.StockHoldPosition;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.ocr.OcrHelper;
import cn.galvizo.acg.helper.ocr.OcrParser;
import cn.galvizo.acg.helper.ocr.model.ItemInfo;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.InputMethodUtil;
import cn.galvizo.acg.util.PermissionUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.RecyclerViewDivider;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActivityOptionImportListBinding;
import cn.galvizo.emstock.databinding.IncludeLayoutTitlebarItemTxtBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.log.Logger;

import com.alibaba.fastjson.JSON;
import com.qingmei2.rximagepicker.ui.SystemImagePicker;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter's importType drives nearly every branch here: data source, titles, analytics page
 * id, permission set and back navigation.
 */
public class OptionImportListAct extends BindingActivityImpl {
    /**
     * Read by onConfigTitleBar to add the back item; every setState branch that rebuilds the title
     * bar sets it to true first.
     */
    private boolean showBackButton = true;
    /**
     * Starts as importing, so a page that never reaches setState still counts as importing for the
     * button and layout listener; onResume reapplies it through setState.
     */
    private int state = STATE_IMPORTING;//页面状态
    private static final int STATE_IMPORTING = 0;
    private static final int STATE_FAIL = 1;
    private static final int STATE_SUCCESS = 2;

    /**
     * Created in initView before the layout is bound; it owns importType, the list adapter and the
     * selection used by import and select-all.
     */
    private OptionImportPresenter viewModel;
	private ActivityOptionImportListBinding binding;

    /**
     * Initial value comes from the "title" extra; setState may replace it, and onConfigTitleBar
     * shows it as the centre item.
     */
    private String title;

    /**
     * Created at the end of initView and only used when permission is granted for a type 5
     * re-pick.
     */
    private SystemImagePicker imagePicker;

    /**
     * Parsed from the KEY_IMAGE_URI extra, which only startFromImage writes; it stays null
     * otherwise, which sends type 5 to the id-list loader.
     */
    private Uri imageUri;

    /**
     * Built once on first start, so the travel distance is fixed by the height measured at that
     * first call.
     */
    private Animation scanAnimation;
    /**
     * Built lazily on first denial and reused for later denials.
     */
    private MessageDialog2 permissionDialog;


    /**
     * Moves the scan line from a quarter of the area's height to three quarters minus the line's
     * own height, reversing forever. For example, with height 1200 and a 20px line it runs from
     * 300 to 880 over 1.5s each way.
     */
    private void startScanAnimation(int screenHeight) {
        if (scanAnimation == null) {
            scanAnimation = new TranslateAnimation(0, 0,
                    screenHeight / 4,
                    screenHeight * 3 / 4 - binding.scanLine.getHeight());
            //动画1.5s执行完成
            scanAnimation.setDuration(1500);
            //动画重复的样式
            scanAnimation.setRepeatMode(Animation.REVERSE);
            //无限执行
            scanAnimation.setRepeatCount(Animation.INFINITE);
        }
        // The frame and line are made visible before starting, because stopScanAnimation leaves
        // the frame invisible.
        binding.scanFrame.setVisibility(View.VISIBLE);
        binding.scanLine.setVisibility(View.VISIBLE);
        binding.scanLine.startAnimation(scanAnimation);
    }

    /**
     * Left empty; loading is started from initView instead.
     */
    @Override
    protected void onInitData() {

    }

    /**
     * Adds the current uid followed by "|" to a stored string, then syncs from the server. Each
     * call appends again, so the same uid can appear more than once. The page finishes on both
     * error and completion, so leaving never waits on sync success.
     */
    private void saveAndFinish() {
        Util.getDBHelper().putString("key_merged_optional_goods_user_list",
                Util.getDBHelper().getString("key_merged_optional_goods_user_list", "") + UserManager.getInstance().getUid() + "|");
        viewModel.syncFromServer(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The loading dialog opens on subscribe and is closed in both terminal callbacks
                // before finishing; onNext results are ignored.
                DialogHelper.showLoading(OptionImportListAct.this, null);
            }

            @Override
            public void onNext(ApiResult datas) {

            }

            @Override
            public void onError(Throwable e) {
                DialogHelper.dismissLoading();
                finish();
            }

            @Override
            public void onComplete() {
                DialogHelper.dismissLoading();
                finish();
            }
        });
    }

    /**
     * Uses a vertical linear list with a 14dp divider in the theme's divider colour. The
     * presenter's adapter is bound last, so items later set by setGoodsItems or setHoldItems
     * appear here.
     */
    private void initList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(OptionImportListAct.this));
        binding.recyclerView.addItemDecoration(new RecyclerViewDivider(
                OptionImportListAct.this,
                LinearLayoutManager.HORIZONTAL,
                ResUtil.getRDimensionPixelSize(R.dimen.dp14),
                ThemeUtil.getTheme().dividerColor));

        viewModel.adapter.bindToRecyclerView(binding.recyclerView);
    }

    /**
     * The order matters. Extras and the presenter come first, then the binding, because initList,
     * bindListeners and every loader's setState touch binding. A missing "type" extra defaults to
     * 0, the local OCR path.
     */
    @Override
    public void initView() {
        super.initView();
        this.viewModel = new OptionImportPresenter();
        this.viewModel.importType = getIntent().getIntExtra("type", 0);
        this.title = getIntent().getStringExtra("title");
        String uri = getIntent().getStringExtra(KEY_IMAGE_URI);
        if (uri != null) {
            this.imageUri = Uri.parse(uri);
        }

        binding = (ActivityOptionImportListBinding) bindContentView(R.layout.activity_option_import_list);
        setTitleBarId(R.id.title_bar);
        // The holdings hint is shown only for type 5, which imports positions rather than plain
        // goods.
        binding.holdTip.setVisibility(viewModel.importType == 5 ? View.VISIBLE : View.GONE);

        initList();
        bindListeners();
        // Type 0 reads the temp OCR file, and type 5 with a URI runs image recognition. Every
        // other case, including type 5 without a URI, parses the "goods_id_list" extra, which is
        // null when absent.
        if (viewModel.importType == 0) {
            loadLocalGoods();
        } else if (viewModel.importType == 5 && this.imageUri != null) {
            recognizeImage();
        } else {
            loadGoodsFromIds(getIntent().getStringExtra("goods_id_list"));
        }

        // The picker is needed only after a failure, when the action button re-picks.
        imagePicker = com.qingmei2.rximagepicker.core.RxImagePicker.create();
    }

    /**
     * Parses the id list on the io scheduler and delivers on the main thread. Success fills the
     * adapter and switches to success. An error only shows a toast and leaves state unchanged.
     */
    private void loadGoodsFromIds(String goodsIdList) {
        OptionImportPresenter.loadGoodsFromJson(goodsIdList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Goods>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<Goods> goodsList) {
                        viewModel.setGoodsItems(goodsList, OptionImportListAct.this);
                        // Items are set before the state change, so the button label counts the
                        // new selection.
                        setState(STATE_SUCCESS);
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogHelper.showToast("解析失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * OCR text from the temp file is parsed into goods, and only those DataUtils.isA accepts by
     * exchange and category are kept. If none survive, the page switches to the fail state. For
     * example, five parsed goods with none accepted give fail.
     */
    private void loadLocalGoods() {
        OcrHelper.recognizeTempFile(new OcrHelper.OcrCallback() {
            @Override
            public void onSuccess(String words) {
                List<Goods> goodsList = OcrParser.searchGoodsPrimary(words);
                List<Goods> aList = new ArrayList<>();

                // A null parse result is treated like an empty one and ends in fail.
                if (goodsList != null) {
                    for (Goods it : goodsList) {
                        if (DataUtils.isA(it.exchange, it.category)) {
                            aList.add(it);
                        }
                    }
                }
                if (aList.size() > 0) {
                    viewModel.setGoodsItems(aList, OptionImportListAct.this);
                    setState(STATE_SUCCESS);
                } else {
                    setState(STATE_FAIL);
                }
            }

            @Override
            public void onFail(String err) {
                setState(STATE_FAIL);
            }
        });

    }

    /**
     * Enters importing first so the scan animation runs during recognition. The OCR result is a
     * JSON array of ItemInfo, and each tradable item becomes a StockHoldPosition with cost from
     * subtitle and amount from title.
     */
    private void recognizeImage() {
        setState(STATE_IMPORTING);
        Logger.log("sky-ocr", "ocr start");
        OcrHelper.recognizeUri(imageUri, new OcrHelper.OcrCallback() {
            @Override
            public void onSuccess(String result) {
                if (Util.isNotEmpty(result)) {
                    Logger.log("sky-ocr", "ocr hold out:", result);
                    List<ItemInfo> items = JSON.parseArray(result, ItemInfo.class);
                    if (Util.isNotEmpty(items)) {
                        List<HoldPosition> datas = new ArrayList<>();
                        for (ItemInfo itemInfo : items) {
                            // Items failing the level and timestamp check are dropped silently, so
                            // a result where every item is dropped ends in fail.
                            if (HoldRepository.isTradableGoods(itemInfo.level, itemInfo.timestamp)) {
                                Goods g = new Goods(itemInfo.type, itemInfo.url, itemInfo.code, itemInfo.level, itemInfo.timestamp);
                                HoldPosition holdPosition;
                                holdPosition = new StockHoldPosition(g);

                                // Cost and amount are formatted and parsed back, so stored values
                                // carry only the precision of those two formats. The amount is
                                // read as a float and widened to double.
                                double costF = DataUtils.convertToDouble(itemInfo.subtitle);
                                String costStr = DataUtils.mDecimalFormat1_max.format(costF);
                                double amountF = DataUtils.convertToFloat(itemInfo.title);
                                String amountStr = DataUtils.mDecimalFormat3.format(amountF);
                                holdPosition.setPosition(
                                        DataUtils.convertToDouble(costStr),
                                        DataUtils.convertToDouble(amountStr));
                                datas.add(holdPosition);
                            }
                        }
                        // Only a non-empty position list leads to success; the return skips the
                        // fail below. Every other path falls through to fail: an empty result, an
                        // empty parse, or no tradable items.
                        if (datas.size() > 0) {
                            viewModel.setHoldItems(datas, OptionImportListAct.this);
                            setState(STATE_SUCCESS);
                            return;
                        }
                    }
                }
                setState(STATE_FAIL);
                Logger.log("sky-ocr", "ocr faild 1");
            }

            @Override
            public void onFail(String err) {
                setState(STATE_FAIL);
                Logger.log("sky-ocr", "ocr faild 2");
            }
        });
    }

    /**
     * Type 5 asks only for storage access and re-picks from the gallery. Other types also ask for
     * the camera and open it. The camera result returns through onActivityResult, where request
     * 106 reruns local OCR.
     */
    private void checkPermissionThenPick(BindingActivityImpl activity) {
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        String[] permissions2 = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        PermissionUtil.requestPermission(activity, new PermissionUtil.PermissionUtilListener() {
            @Override
            public void onGranted() {
                if (OptionImportListAct.this.viewModel.importType == 5) {
                    OptionImportHomeAct.pickImages(activity, imagePicker);
                } else {
                    OcrHelper.openCamera(OptionImportListAct.this);
                }
            }

            @Override
            public void onDenied() {
                // On denial, a dialog offers the system settings page rather than asking again.
                showPermissionDialog(activity);
            }
        }, viewModel.importType == 5 ? permissions2 : permissions);
    }

    private void bindListeners() {
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any field the adapter reports as focused loses focus and the keyboard closes
                // before the button acts on the current state.
                if (viewModel.adapter.focusedEditText != null) {
                    viewModel.adapter.focusedEditText.clearFocus();
                }
                InputMethodUtil.closeSoftKeyBoard(OptionImportListAct.this);
                // On fail, the button re-picks an image or reopens the camera. In the importing
                // state it does nothing, and types 0 and 5 hide it there anyway.
                if (state == STATE_FAIL) {
                    checkPermissionThenPick(OptionImportListAct.this);
                    AnalysisUtil.addEventRecord(EventId.getInstance().Search_PicImport_Result_ClickReUpload,getPageId(),null);
                } else if (state == STATE_SUCCESS) {
                    //检查登录
                    if(!UserManager.getInstance().hasLoginType()){
                        DialogHelper.showToast(ResUtil.getRString(R.string.option_login_faild));
                        return;
                    }
                    if(!OptionGoodsManager.getInstance().isSyncSuccess()){
                        DialogHelper.showToast(ResUtil.getRString(R.string.option_login_faild));
                        return;
                    }

                    // The size is taken once before importing and reused for the analytics payload
                    // and the success screen count, even if the selection changes later.
                    int size = viewModel.getSelectedGoods().size();
                    if (size <= 0) {
                        DialogHelper.showToast("至少选择一只股票");
                        return;
                    }
                    AnalysisUtil.addEventRecord( getPageId().equals(PageId.getInstance().Search_PicImport_Result)?
                            EventId.getInstance().Search_PicImport_Result_ClickImportBtn:
                            EventId.getInstance().Optional_Sync_ClickImportBtn,getPageId(),
                            AnalysisUtil.getJsonString("size",size));

                    // The dialog is created here but shown only on subscribe, and every branch
                    // below closes it.
                    LoadingDialog loadingDialog = new LoadingDialog(OptionImportListAct.this).setMessage("导入中...");
                    viewModel.importData(OptionImportListAct.this, new Observer<ApiResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            loadingDialog.show();
                        }

                        @Override
                        public void onNext(ApiResult datas) {
                            // Only code 0 counts as success. Other codes leave the page open, and
                            // onComplete closes the dialog.
                            if (datas.code == 0) {//为0才为成功
                                // Types 0, 3 and 4 open the success screen with the selected
                                // count. Type 0 uses the migrate title, and 3 and 4 share a fixed
                                // one. Types 1 and 2 simply finish below.
                                if (viewModel.importType == 0 || viewModel.importType == 3 || viewModel.importType == 4) {
                                    String title = viewModel.importType == 0 ? ResUtil.getRString(R.string.migrate_optional) : "导入自选股";
                                    OptionImportSuccessAct.launch(OptionImportListAct.this, size, title, viewModel.importType);
                                }

                                // Type 5 imports holdings after the goods import, reusing the same
                                // dialog until that result arrives. A positive count opens the
                                // success screen and closes this page. Zero or null shows a toast
                                // and keeps the page.
                                if (viewModel.importType == 5) {
                                    viewModel.importHolds().subscribe(new SimpleObserver<Integer>() {
                                        @Override
                                        public void onNext(Integer integer) {
                                            loadingDialog.dismiss();
                                            if (integer != null && integer > 0) {
                                                OptionImportSuccessAct.launch(OptionImportListAct.this, integer, "图片导入持仓", viewModel.importType);
                                                finish();
                                            } else {
                                                DialogHelper.showToast("导入持仓失败");
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            loadingDialog.dismiss();
                                            super.onError(e);
                                        }
                                    });

                                } else {
                                    // Non-holdings imports close the page right after a code 0
                                    // response.
                                    loadingDialog.dismiss();
                                    finish();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors only close the dialog, so the user can press import again.
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onComplete() {
                            loadingDialog.dismiss();
                        }
                    });


                }
            }
        });

        // Records an analytics event with type 1 when an item is checked and 2 when unchecked,
        // then refreshes the button count.
        viewModel.adapter.setOnItemCheckListener(new OptionImportListAdapter.OnItemCheckListener() {
            @Override
            public void onItemChecked(OptionImportListAdapter.ImportItem item) {
                AnalysisUtil.addEventRecord( getPageId().equals(PageId.getInstance().Search_PicImport_Result)?
                        EventId.getInstance().Search_PicImport_Result_SelectGoods:EventId.getInstance().Optional_Sync_SelectGoods,
                        getPageId(),
                        AnalysisUtil.getJsonString("type",item.checked?1:2));
                updateSelectedCount();
            }
        });
    }

    /**
     * Confirm does nothing. Opening the app's settings page is attached to onClickCancelBtn. The
     * isShowing check keeps repeated denials from stacking dialogs.
     */
    private void showPermissionDialog(BindingActivityImpl activity){
        if (permissionDialog==null){
            permissionDialog = new MessageDialog2(activity, new ButtonClickListener() {
                @Override
                public void onClickConfirmBtn() { }
                @Override
                public void onClickCancelBtn() {
                    PermissionUtil.startSettingPage(activity);
                }
            });
            permissionDialog.setButtons("取消","去设置");

            permissionDialog.setMessageGravity(Gravity.LEFT);
            permissionDialog.setTitle("提示");
            permissionDialog.setMessageText(ResUtil.getRString(R.string.option_permission_dialog));
        }
        if (permissionDialog.isShowing()) {
            return;
        }
        permissionDialog.show();
    }

    /**
     * Before layout the scan area's height is 0, so starting then would give a zero-length path.
     * The listener waits for a non-zero height while still importing, then removes itself so the
     * animation starts once. If the state has already left importing, the listener stays attached
     * and checks again on the next layout.
     */
    private void startScanAnimationWhenReady() {
        if (binding.scanArea.getHeight() == 0) {
         /*
            OnLayoutChangeListener初始化的时候每次布局改变，都回调，所以需要移除
         */
            binding.scanArea.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // This is the scan area's own height from its new bounds, not the screen's.
                    int screenHeight = bottom - top;
                    if (screenHeight != 0 && state == STATE_IMPORTING) {
                        startScanAnimation(screenHeight);
                        v.removeOnLayoutChangeListener(this);
                    }
                }
            });
        } else {
            // Already measured, so the animation can start at once.
            startScanAnimation(binding.scanArea.getHeight());
        }
    }

    /**
     * Shared by startFromImage, which writes it, and initView, which reads it.
     */
    private static final String KEY_IMAGE_URI = "key_img_uri";

    /**
     * Calls toString on the URI, so the URI must be non-null. Recognition of it happens only when
     * importType is 5.
     */
    public static void startFromImage(EMActivity activity, String title, Uri uri, int importType) {
        Bundle b = new Bundle();
        b.putString(KEY_IMAGE_URI, uri.toString());
        b.putString("title", title);
        b.putInt("type", importType);
        activity.startActivityWithBundle(b, OptionImportListAct.class);
    }

    /**
     * The id list is parsed later by loadGoodsFromIds on a background thread; a malformed list
     * ends in that loader's error toast.
     */
    public static void startFromGoodsIds(EMActivity activity, String title, String goodIdList, int importType) {
        Bundle b = new Bundle();
        b.putString("goods_id_list", goodIdList);
        b.putString("title", title);
        b.putInt("type", importType);
        activity.startActivityWithBundle(b, OptionImportListAct.class);
    }

    /**
     * Works before the animation exists. Only the frame is hidden, while the line keeps its
     * visibility.
     */
    private void stopScanAnimation() {
        if (scanAnimation != null) {
            scanAnimation.cancel();
        }
        binding.scanFrame.setVisibility(View.INVISIBLE);
    }

    /**
     * The new state is stored before the UI work, so initTitleBar and the layout listener read it.
     */
    private void setState(int state) {
        this.state = state;
        switch (state) {
            case STATE_IMPORTING: {
                // The importing screen and scan only apply to types 0 and 5. Other types just hide
                // the status panel and button while the list loads, leaving the list's own
                // visibility alone.
                if (viewModel.importType == 0 || viewModel.importType == 5) {
                    startScanAnimationWhenReady();
                    binding.statusLayout.setVisibility(View.VISIBLE);
                    binding.importingView.setVisibility(View.VISIBLE);
                    binding.failView.setVisibility(View.INVISIBLE);
                    binding.actionButton.setVisibility(View.GONE);
                    binding.statusText.setText(R.string.importing);
                    binding.recyclerView.setVisibility(View.GONE);
                    String title1 = (viewModel.importType == 0 || viewModel.importType == 5) ? getString(R.string.importing_from_pic) : this.title;
                    // The title bar is rebuilt only when the title or back item actually changes,
                    // so repeated importing calls from onResume avoid needless rebuilds.
                    if (!this.title.equals(title1) || !showBackButton) {
                        this.showBackButton = true;
                        this.title = title1;
                        initTitleBar();
                    }
                } else {
                    this.binding.statusLayout.setVisibility(View.GONE);
                    binding.actionButton.setVisibility(View.GONE);
                }

            }
            break;
            // Failure swaps the button to re-upload and hides the list. Status text and title
            // change only for types 0 and 5; other types keep their current title.
            case STATE_FAIL: {
                stopScanAnimation();
                binding.statusLayout.setVisibility(View.VISIBLE);
                binding.importingView.setVisibility(View.INVISIBLE);
                binding.failView.setVisibility(View.VISIBLE);
                binding.actionButton.setText(R.string.reupload_img);
                binding.actionButton.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
                if (viewModel.importType == 0) {
                    binding.statusText.setText(R.string.ocr_fail1);
                    this.title = getString(R.string.ocr_title1);
                } else if (viewModel.importType == 5) {
                    binding.statusText.setText(R.string.ocr_fail_hold);
                    this.title = getString(R.string.ocr_title_hold);
                }

                this.showBackButton = true;
                initTitleBar();
            }
            break;
            // State is already SUCCESS when initTitleBar runs, which is what makes
            // onConfigTitleBar add the select-all item. Type 0 takes the OCR title, and others
            // keep theirs.
            case STATE_SUCCESS: {
                this.stopScanAnimation();
                this.binding.statusLayout.setVisibility(View.GONE);
                binding.actionButton.setText(getString(R.string.import_option_with_count, "" + viewModel.getSelectedGoods().size()));
                binding.actionButton.setVisibility(View.VISIBLE);
                this.title = viewModel.importType == 0 ? getString(R.string.ocr_title1) : this.title;
                this.showBackButton = true;
                initTitleBar();
                binding.recyclerView.setVisibility(View.VISIBLE);
            }
            break;
        }
    }


    /**
     * Only updates while the list is visible, so the re-upload label in fail is never overwritten
     * by a count.
     */
    public void updateSelectedCount() {
        if (binding.recyclerView.isShown()) {
            binding.actionButton.setText(getString(R.string.import_option_with_count, "" + viewModel.getSelectedGoods().size()));
        }
    }

    /**
     * Reports stay time with a type code per page. The picture page sends 2 for type 5 and 1
     * otherwise, the sync page 1 for type 2, and the import page 1 for type 3; other types send 2.
     */
    @Override
    protected void onPageStay(long stayTime) {
        super.onPageStay(stayTime);
        if (getPageId().equals(PageId.getInstance().Search_PicImport)){
            AnalysisUtil.addPageRecord(stayTime, getPageId(), AnalysisUtil.getJsonString("type",
                    viewModel.importType==5?2:1 ));
        }else if (getPageId().equals(PageId.getInstance().Option_sync)){
            AnalysisUtil.addPageRecord(stayTime, getPageId(), AnalysisUtil.getJsonString("type",
                    viewModel.importType==2?1:2 ));
        }else if (getPageId().equals(PageId.getInstance().Optional_Import)){
            AnalysisUtil.addPageRecord(stayTime, getPageId(), AnalysisUtil.getJsonString("type",
                    viewModel.importType==3?1:2 ));
        }
    }

    /**
     * Type 2 routes back through saveAndFinish so the uid is recorded and a sync runs before
     * closing.
     */
    @Override
    public void onBackPressedSupport() {
        if (this.viewModel.importType == 2) {
           saveAndFinish();
        } else {
            super.onBackPressedSupport();
        }
	}
	
	
    @Override
    protected void onInitViews() {
        // Gives the layout its presenter variable; viewModel must already exist, and initView
        // creates it.
        this.binding.setViewModel(this.viewModel);
    }

    /**
     * Type 5 ignores results here because its image is picked through the picker. A successful
     * result for request 106 restarts the importing view and reruns local OCR.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (viewModel.importType == 5) {
            return;
        }
        if (requestCode == 106 && resultCode == RESULT_OK) {
            setState(STATE_IMPORTING);
            loadLocalGoods();
        }
    }


    /**
     * Item ids are 0 for back, 1 for title and 2 for select-all, matching the cases in
     * onMenuItemSelected. Select-all is offered only in the success state.
     */
    @Override
    public boolean onConfigTitleBar(Bar titleBar, BarMenu optionsMenu) {
        if (showBackButton) {
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.layout_titlebar_item_ret, null);
            BarItem item = new ViewItem(0, view);
            item.setTag(TitleBar.Region2.LEFT);
            optionsMenu.add(item);
        }
        BarItem mBarItemTitle = new TextItem(1, title);
        mBarItemTitle.setTag(TitleBar.Region2.CENTER);
        optionsMenu.add(mBarItemTitle);
        if (state == STATE_SUCCESS) {
            IncludeLayoutTitlebarItemTxtBinding titleBinding = IncludeLayoutTitlebarItemTxtBinding.inflate(LayoutInflater.from(this));
            titleBinding.itemText.setText("全选");
            BarItem item2 = new ViewItem(2, titleBinding.getRoot());
            item2.setTag(TitleBar.Region2.RIGHT);
            optionsMenu.add(item2);
        }
        return true;
    }

    /**
     * Back from the title bar mirrors onBackPressedSupport: type 2 saves and syncs, and the others
     * just finish. Id 1, the title, has no action.
     */
    @Override
    public void onMenuItemSelected(BarItem item) {
        super.onMenuItemSelected(item);
        switch (item.getResourceId()) {
            case 0:
                if (viewModel.importType == 2) {
                    saveAndFinish();
                }else{
                    finish();
                }
                break;
            case 2:
                // This holds the analytics event id for the select-all click, chosen by the
                // current page.
                String pageId = getPageId().equals(PageId.getInstance().Search_PicImport_Result)?
                        EventId.getInstance().Search_PicImport_Result_ClickSelectAllBtn
                        : EventId.getInstance().Optional_Sync_ClickSelectAllBtn;

                // Acts as a toggle: when everything is already selected it clears all and records
                // type 2; otherwise it selects all and records type 1.
                if (viewModel.isAllSelected()) {
                    viewModel.deselectAll();
                    //取消全选埋点
                    AnalysisUtil.addEventRecord(pageId,getPageId(),AnalysisUtil.getJsonString("type",2));
                } else {
                    viewModel.selectAll();
                    //全选埋点
                    AnalysisUtil.addEventRecord(pageId,getPageId(),AnalysisUtil.getJsonString("type",1));
                }

                break;
        }
    }


    /**
     * Closes the keyboard and stops the scan before pausing; onResume restores the view from the
     * saved state.
     */
    @Override
    protected void onPause() {
        InputMethodUtil.closeSoftKeyBoard(this);
        stopScanAnimation();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplying the current state restarts the scan if still importing, or rebuilds the title
        // bar and button label for fail and success.
        setState(state);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // The presenter is the only lifecycle helper handed to the base activity.
        List<BaseViewModel> liteCycles = new ArrayList<>();
        liteCycles.add(viewModel);
        return liteCycles;
    }

    /**
     * Types 0 and 5 map to the picture import page, 1 and 2 to the sync page, and 3, 4 and any
     * unknown type to the import page.
     */
    public String getPageId() {
	    String id;
        switch (viewModel.importType){
            case 5:{
                id=PageId.getInstance().Search_PicImport;
                break;
            }
            case 1:
            case 2: {
                id=PageId.getInstance().Option_sync;
                break;
            }
            case 3:
            case 4:{
                id=PageId.getInstance().Optional_Import;
                break;
            }
            case 0:{
                id=PageId.getInstance().Search_PicImport;
                break;
            }
            default:{
                id=PageId.getInstance().Optional_Import;
                break;
            }
        }

        // A null id becomes an empty string so callers can call equals on the result without a
        // null check.
        if (id==null) id="";

        return id;
    }
}
