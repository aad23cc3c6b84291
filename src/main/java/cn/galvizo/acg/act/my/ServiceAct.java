/*
 * Customer service screen with a back button and a title in the bar. Its header and content areas
 * show an under-construction toast. The tip area opens a styled dialog that offers to dial the
 * service phone number from string resources.
 */
package cn.galvizo.acg.act.my;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.ButtonClickListener;
import app.dialog.DialogHelper;
import app.dialog.MessageDialog2;

import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActivityServiceBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;

import java.util.List;

//我的客服
public class ServiceAct extends BindingActivityImpl implements View.OnClickListener {

    private ActivityServiceBinding binding;

    /**
     * Confirm opens the system dialer with the number filled in via ACTION_DIAL, which does not
     * place the call itself; cancel does nothing beyond the dialog's own handling.
     */
    private void showCallDialog() {
        MessageDialog2 messageDialog2 = new MessageDialog2(this, new ButtonClickListener() {
            @Override
            public void onClickConfirmBtn() {
                // The number comes from the service_phone string resource, which is also the text
                // shown in the dialog.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ResUtil.getRString(R.string.service_phone)));
                startActivity(intent);
            }

            @Override
            public void onClickCancelBtn() {
            }
        });
        // Width is set to wrap content so that, together with centre gravity, the icon and number
        // sit together in the middle.
        ViewGroup.LayoutParams layoutParams = messageDialog2.getMessageView().getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        messageDialog2.getMessageView().setLayoutParams(layoutParams);
        // Text size is given in pixels because ResUtil.getRDimension returns a pixel value.
        messageDialog2.getMessageView().setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getRDimension(R.dimen.x17));
        messageDialog2.setMessageColor(ThemeUtil.getTheme().highlightTextColor);
        messageDialog2.getMessageView().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_headphone, 0, 0, 0);
        // Italic is applied to the TextView's paint directly, with the headphone icon on the left
        // and a 5 dp gap.
        Typeface typefaceAdd = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC);
        messageDialog2.getMessageView().getPaint().setTypeface(typefaceAdd);
        messageDialog2.getMessageView().setCompoundDrawablePadding(ResUtil.dip2px(5));
        messageDialog2.setMessageText(ResUtil.getRString(R.string.service_phone));
        messageDialog2.setMessageGravity(Gravity.CENTER);
        // The first label goes to the confirm button, which dials; the second cancels.
        messageDialog2.setButtons("拨打", "取消");
        messageDialog2.show();
    }

    @Override
    public void initView() {
        super.initView();
        binding = (ActivityServiceBinding) bindContentView(R.layout.activity_service);
        setTitleBarId(R.id.titlebar);
        // All three areas route to onClick, which tells them apart by view id.
        binding.tipLayout.setOnClickListener(this);
        binding.headerLayout.setOnClickListener(this);
        binding.contentLayout.setOnClickListener(this);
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
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {

        View inflate = LayoutInflater.from(this).inflate(R.layout.item_title_back_btn, null);
        BarItem back = new ViewItem(0, inflate);
        back.setTag(TitleBar.Region2.LEFT);
        menu.add(back);

        BarItem title = new TextItem(1, "客服");

        title.setTag(TitleBar.Region2.CENTER);
        menu.add(title);

        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        // Only the back item, id 0, is handled; taps on the title do nothing.
        switch (item.getResourceId()) {
            case 0:
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Header and content both show the same placeholder toast; only the tip area does real
        // work.
        if (v.getId() == R.id.headerLayout) {
            DialogHelper.showToast("正在建设中");
        } else if (v.getId() == R.id.contentLayout) {
            DialogHelper.showToast("正在建设中");
        } else if (v.getId() == R.id.tipLayout) {
            showCallDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
