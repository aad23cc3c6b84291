/*
 * Shows a local file inside the TbsReaderView from the Tencent document SDK. start passes the path
 * and suffix, and initView reads them, builds the reader view and adds it to the container.
 * openFile2 then opens the file only when preOpen accepts the suffix. A title-bar item hands the
 * same path to another app through FileUtils2, and onDestroy stops the reader.
 */
package cn.galvizo.acg.act.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dialog.DialogHelper;

import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.EMFileUtils;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActFileReaderBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.device.FileUtils2;
import cn.galvizo.sky.libs.log.Logger;

import com.tencent.smtt.sdk.TbsReaderView;

import java.util.List;

public class FileReaderAct extends BindingActivityImpl {

    private TbsReaderView readerView;

    private String filePath;

    private String fileSuffix;

    private ActFileReaderBinding binding;

    private TbsReaderView getReaderView() {
        return readerView;
    }

    /**
     * The two keys must match the ones initView reads from the intent extras.
     */
    public static void start(EMActivity act, String filePath, String suffix) {
        Bundle bundle = new Bundle();
        bundle.putString("key_file_path", filePath);
        bundle.putString("key_file_suffix", suffix);
        act.startActivityWithBundle(bundle, FileReaderAct.class);
    }

    /**
     * filePath names the file and tempPath gives the app file directory as working space. When
     * preOpen rejects the suffix nothing is opened and no message is shown.
     */
    private void openFile2(String filePath, String fileExt) {
        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        bundle.putString("tempPath", EMFileUtils.getEMAPPFilePath());

        if (getReaderView().preOpen(fileExt, false)) {
            getReaderView().openFile(bundle);
        }
    }

    @Override
    public void initView() {
        super.initView();

        binding = (ActFileReaderBinding) bindContentView(R.layout.act_file_reader);
        setTitleBarId(R.id.modify_stock_titlebar);

        filePath = getIntent().getStringExtra("key_file_path");
        fileSuffix = getIntent().getStringExtra("key_file_suffix");

        try {
            // The callback only logs the action code and its two arguments.
            readerView = new TbsReaderView(this, new TbsReaderView.ReaderCallback() {
                @Override
                public void onCallBackAction(Integer integer, Object o, Object o1) {
                    Logger.log("file reader:" + integer + "   " + o + "   " + o1);
                }
            });
        } catch (Throwable e) {
            // The document SDK refuses its reader view: the user is told as FileDownloadTask tells a file that cannot open.
            DialogHelper.showToast("文件打开失败");
            finish();
            return;
        }

        // Reached only when the reader view was created, so readerView is non-null from here on.
        binding.container.addView(readerView);
        openFile2(filePath, fileSuffix);
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        View leftView = LayoutInflater.from(this).inflate(R.layout.xtitlebar_view_oper_image_only, null);
        BarItem item = new ViewItem(0, leftView);
        item.setTag(TitleBar.Region2.LEFT);
        menu.add(item);

        BarItem itemCenter = new TextItem(1, "文件查看");
        itemCenter.setTag(TitleBar.Region2.CENTER);
        menu.add(itemCenter);

        final LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated through data binding only to obtain its root view, which becomes the right-hand
        // item with id 2.
        ViewDataBinding b = DataBindingUtil.inflate(inflater, R.layout.list_cell_optional_option_tip, null, false);
        View view = b.getRoot();

        BarItem itemRight = new ViewItem(2, view);
        itemRight.setTag(TitleBar.Region2.RIGHT);
        menu.add(itemRight);
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem menuItem) {
        super.onMenuItemSelected(menuItem);
        int id = menuItem.getResourceId();
        //0 返回上一级，2 使用其他应用打开
        if (id == 0) {
            finish();
        }
        else if (id == 2) {
            // Uses the path from the intent, so it works even when the built-in reader refused the
            // suffix.
            FileUtils2.openFile(this, filePath);
        }
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the reader so it releases the open file when the activity is destroyed; readerView
        // is unset only when the SDK refused it.
        if (readerView != null) getReaderView().onStop();
    }
}
