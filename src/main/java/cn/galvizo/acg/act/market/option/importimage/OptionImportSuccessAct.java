/*
 * Shows the result of an import. launch packs the count, title and import type into a bundle, and
 * initView reads them back to fill the result text and the title. The close button ends the
 * screen; for import types 0 and 5 it also brings the main screen forward, clearing activities
 * above it. The time spent on the page is recorded together with the type and the count.
 */
package cn.galvizo.acg.act.market.option.importimage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galvizo.acg.act.main.MainAct;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActivityOptionImportSuccessBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;

import java.util.List;

public class OptionImportSuccessAct extends BindingActivityImpl {
    private ActivityOptionImportSuccessBinding binding;
    private String title;
    private int importType;
    private int scanCount = 0;

    private void onCloseClick(View v) {
        finish();
        // Finishing first and then starting MainAct with FLAG_ACTIVITY_CLEAR_TOP returns to an
        // existing main screen if it is on the back stack, dropping the screens above it.
        if (importType == 0 || importType == 5) {
            Intent intent = new Intent(this, MainAct.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    public static void launch(EMActivity emfActivity, int count, String title, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("count", count);
        bundle.putString("title", title);
        bundle.putInt("import_type", type);
        emfActivity.startActivityWithBundle(bundle, OptionImportSuccessAct.class);
    }


    @Override
    public void initView() {
        super.initView();
        binding = (ActivityOptionImportSuccessBinding) this.bindContentView(R.layout.activity_option_import_success);
        title = getIntent().getStringExtra("title");
        // Read before the result text is set, since the text picks the holdings or stocks wording
        // from it; a missing extra defaults to 0.
        importType = getIntent().getIntExtra("import_type", 0);
        setTitleBarId(R.id.titleBar);
        scanCount = getIntent().getIntExtra("count", 0);
        binding.tvResult.setText("已成功导入" + scanCount + (importType == 5 ? "只持仓" : "只股票"));
        binding.btnClose.setOnClickListener(this::onCloseClick);
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onInitData() {

    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        BarItem infoItem = new TextItem(1, title);
        infoItem.setTag(TitleBar.Region2.CENTER);
        menu.add(infoItem);
        return true;
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // A holdings import (type 5) is logged as type 2 and any other type as 1, with the count
        // read in initView.
        AnalysisUtil.addPageRecord(duration
                , PageId.getInstance().Search_PicImport_Result
                , AnalysisUtil.getJsonString(
                        "type", importType == 5 ? 2 : 1,
                        "scanResultCount", scanCount));
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

}
