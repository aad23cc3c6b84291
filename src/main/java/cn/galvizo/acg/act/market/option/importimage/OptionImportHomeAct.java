/*
 * Runs the entry screen for importing stocks from a picture, in holding mode when the group id is
 * -2 and in watchlist mode otherwise. The group id comes from the intent and selects the layout's
 * holding flag, the title, the permissions requested, the pick route and the page-stay type. The
 * import button asks for permissions and then either picks one gallery image (holding) or calls
 * OcrHelper.openCamera (watchlist); an activity result with request code 106 and RESULT_OK opens
 * the import list. The demo button forwards the same group id to the sample-picture screen.
 * initView must create the image picker and set the click listeners before any import can start.
 */
package cn.galvizo.acg.act.market.option.importimage;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import app.dialog.ButtonClickListener;
import app.dialog.MessageDialog2;

import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.ocr.OcrHelper;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.PermissionUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActivityOptionImportHomeBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.log.Logger;

import com.qingmei2.rximagepicker.ui.SystemImagePicker;

import com.qingmei2.rximagepicker.core.RxImagePicker;
import com.qingmei2.rximagepicker.entity.Result;

import java.util.List;

public class OptionImportHomeAct extends BindingActivityImpl {

    private ActivityOptionImportHomeBinding binding;
    private MessageDialog2 permissionDialog;

    // -2 means importing holdings instead of watchlist stocks
    private long groupId = 0;

    /**
     * Passes this activity, so a refusal's dialog and its settings page attach to this screen.
     */
    private void onImportClick(View view) {
        checkPermissionAndPick(this);
    }

    private void onDemoClick(View view) {
        OptionImportDemoAct.start(this, groupId);
    }

    public static void start(EMActivity act, long groupId) {
        Bundle bundle = new Bundle();
        bundle.putLong("key_group_id", groupId);
        act.startActivityWithBundle(bundle, OptionImportHomeAct.class);
    }

    private SystemImagePicker imagePicker;

    /**
     * Holding mode requests storage access only, while watchlist mode also requests the camera; on
     * refusal a dialog offers the system settings page.
     */
    private void checkPermissionAndPick(BindingActivityImpl activity) {
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        String[] permissions2 = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionUtil.requestPermission(activity, new PermissionUtil.PermissionUtilListener() {
            @Override
            public void onDenied() {
                showPermissionDialog(activity);
            }

            @Override
            public void onGranted() {
                // Depends on imagePicker from initView, which is set before the import button gets
                // its listener.
                if (groupId == -2L) {
                    pickImages(OptionImportHomeAct.this, imagePicker);
                } else {
                    OcrHelper.openCamera(OptionImportHomeAct.this);
                }
            }
        }, groupId == -2L ? permissions2 : permissions);
    }

    /**
     * Builds the dialog once and reuses it, and the isShowing check keeps repeated refusals from
     * stacking a second copy.
     */
    private void showPermissionDialog(BindingActivityImpl activity) {
        if (permissionDialog == null) {
            permissionDialog = new MessageDialog2(activity, new ButtonClickListener() {
                @Override
                public void onClickCancelBtn() {
                    // The cancel callback is the one that opens the app's settings page; the
                    // confirm callback does nothing.
                    PermissionUtil.startSettingPage(activity);
                }

                @Override
                public void onClickConfirmBtn() {

                }
            });
            permissionDialog.setButtons("取消", "去设置");
            permissionDialog.setMessageGravity(Gravity.LEFT);
            permissionDialog.setTitle("提示");
            permissionDialog.setMessageText(ResUtil.getRString(R.string.perm_camera_rationale));
        }

        if (permissionDialog.isShowing()) {
            return;
        }

        permissionDialog.show();
    }

    /**
     * Gathers the gallery results into a single list and opens the import list with only the first
     * image's Uri, so extra selections are ignored.
     */
    public static void pickImages(EMActivity activity, SystemImagePicker imagePicker) {
        imagePicker.openGallery(activity)
                .toList()
                .toObservable()
                .subscribe(new SimpleObserver<List<Result>>() {
                    @Override
                    public void onNext(List<Result> uriList) {
                        // A cancelled or empty pick returns without opening any screen.
                        if (Util.isEmpty(uriList)) {
                            return;
                        }
                        if (Util.isNotEmpty(uriList)) {
                            Uri firstUri = uriList.get(0).getUri();
                            OptionImportListAct.startFromImage(activity, activity.getString(R.string.import_smart_title), firstUri, 5);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Pick failures are only logged, so the user stays on this screen with no
                        // message.
                        Logger.log("sky-kankan", "publish error:", throwable.getMessage());

                    }
                });
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onInitData() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        binding = bindContentView(R.layout.activity_option_import_home);

        // Without the extra, groupId stays 0, which selects watchlist mode throughout.
        if (getIntent().hasExtra("key_group_id")) {
            groupId = getIntent().getLongExtra("key_group_id", 0);
        }

        binding.setHoldingMode(groupId == -2L);

        setTitleBarId(R.id.titlebar);

        // 初始化ocr
        OcrHelper.initOcr();
        // Must exist before pickImages runs, since it is passed in as the picker to open.
        imagePicker = RxImagePicker.create();

        // Listeners are attached after groupId is read, so each click sees the final mode.
        binding.btnImport.setOnClickListener(this::onImportClick);
        binding.btnDemo.setOnClickListener(this::onDemoClick);
    }

    @Override
    public boolean onConfigTitleBar(Bar titleBar, BarMenu mgr) {
        View view = LayoutInflater.from(this).inflate(R.layout.lay_import_title_bar, null);
        BarItem barItem = new ViewItem(0, view);
        barItem.setTag(TitleBar.Region2.LEFT);
        mgr.add(barItem);

        // The centre title is chosen by mode, and the left item (id 0) closes the screen through
        // onMenuItemSelected.
        String title = groupId == -2L ? "上传图片导入持仓" : "上传图片导入自选股";
        barItem = new TextItem(1, title);
        barItem.setTag(TitleBar.Region2.CENTER);
        mgr.add(barItem);

        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem menuItem) {
        super.onMenuItemSelected(menuItem);

        switch (menuItem.getResourceId()) {
            case 0:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // Uses the same type values as the sample screen: 1 for watchlist, 2 for holding.
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Search_PicImport, AnalysisUtil.getJsonString("type", -2L != groupId ? 1 : 2));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // In holding mode the picked image is handled in the pickImages observer, so activity
        // results are ignored here.
        if (-2L == groupId) {
            return;
        }

        switch (requestCode) {
            // Only request code 106 with RESULT_OK moves on, opening the import list with an empty
            // id string and 0; other codes and cancelled results leave the screen as it is.
            case 106:
                if (resultCode == RESULT_OK) {
                    OptionImportListAct.startFromGoodsIds(OptionImportHomeAct.this, this.getString(R.string.import_smart_title), "", 0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
