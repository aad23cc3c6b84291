/*
 * Lists app permissions with their current grant state and a button that opens a settings page
 * through PermissionUtil.startSettingPage. onResume checks each permission again and refreshes the
 * whole list, so changes made in settings show when the user returns. Row buttons are registered
 * as child clicks by PrivacySettingAdapter and handled here by view id.
 */
package cn.galvizo.acg.act.my.setting;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.PermissionUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.RecyclerViewDivider;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActPrivacySettingBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.TextItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 隐私设置界面（作为“系统权限”管理界面）
 */
public class PrivacySettingAct extends BindingActivityImpl {
    private ActPrivacySettingBinding binding;
    private PrivacySettingViewModel viewModel = null;

    private void initRecycler() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(viewModel.adapter);
        binding.recyclerView.addItemDecoration(
                new RecyclerViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, ThemeUtil.getTheme().dividerColor));

        // A btnOpen tap opens the same settings page whatever the row position; other child views
        // do nothing.
        binding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btnOpen:
                        PermissionUtil.startSettingPage(PrivacySettingAct.this);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void refreshPermissionStates() {
        // Writes each check result into the view model's permission objects in place, then
        // notifies the adapter once for the whole list rather than row by row.
        for (int i = 0; i < viewModel.permissions.size(); i++) {
            viewModel.permissions.get(i).isOpen = PermissionUtil.checkPermission(this, viewModel.permissions.get(i).code);
        }
        viewModel.adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        super.initView();
        setBgColor(0xFFFFFFFE);

        binding = bindContentView(R.layout.act_privacy_setting);

        setTitleBarId(R.id.pub_title_bar);

        // The view model must exist before initRecycler, which reads its adapter.
        viewModel = new PrivacySettingViewModel();
        initRecycler();
    }

    @Override
    public boolean onConfigTitleBar(Bar titleBar, BarMenu menu) {
        View customLeftView = LayoutInflater.from(this).inflate(2131494173, null);
        BarItem resource = new ViewItem(0, customLeftView);
        resource.setTag(TitleBar.Region2.LEFT);
        menu.add(resource);

        BarItem title = new TextItem(1, ResUtil.getRString(R.string.privacy_setting));
        title.setTag(TitleBar.Region2.CENTER);
        menu.add(title);
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        if (item.getResourceId() == 0) {
            finish();
        }
    }


    @Override
    protected void onPageStay(long time) {
        super.onPageStay(time);
    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void onResume() {
        super.onResume();

        refreshPermissionStates();
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> vml = new ArrayList<>();
        vml.add(viewModel);
        return vml;
    }
}
