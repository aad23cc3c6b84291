package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.alert.GoodsAlarmViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;
import androidx.databinding.Bindable;

/**
 * Base of PageAlertSetBindingImpl: the views it maps and the variables it binds.
 */
public abstract class PageAlertSetBinding extends ViewDataBinding {

    @NonNull
    public final ImageView clearIcon1;

    @NonNull
    public final ImageView clearIcon2;

    @NonNull
    public final ImageView clearIcon3;

    @NonNull
    public final ImageView clearIcon4;

    @NonNull
    public final CheckBox limitUpCheck;

    @NonNull
    public final CheckBox limitDownCheck;

    @NonNull
    public final CheckBox priceBelowCheck;

    @NonNull
    public final CheckBox changeBelowCheck;

    @NonNull
    public final CheckBox priceAboveCheck;

    @NonNull
    public final CheckBox changeAboveCheck;

    @NonNull
    public final View topBgView;

    @NonNull
    public final EditText priceBelowEdit;

    @NonNull
    public final EditText changeBelowEdit;

    @NonNull
    public final EditText priceAboveEdit;

    @NonNull
    public final EditText changeAboveEdit;

    @NonNull
    public final LinearLayout divider2;

    @NonNull
    public final LinearLayout guideline64;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView noticeText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView etPriceAbove;

    @NonNull
    public final TextView etPriceBelow;

    @NonNull
    public final TextView etChangeAbove;

    @NonNull
    public final TextView etChangeBelow;

    @NonNull
    public final CheckBox btnSave;

    @NonNull
    public final CheckBox btnDelete;

    @NonNull
    public final CheckBox btnClearPriceAbove;

    @NonNull
    public final CheckBox btnClearPriceBelow;

    @NonNull
    public final CheckBox btnClearChangeAbove;

    @NonNull
    public final CheckBox btnClearChangeBelow;

    @NonNull
    public final EditText cbPriceAbove;

    @NonNull
    public final EditText cbPriceBelow;

    @NonNull
    public final EditText cbChangeAbove;

    @NonNull
    public final EditText cbChangeBelow;

    @Bindable
    protected GoodsAlarmViewModel mViewModel;

    protected PageAlertSetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView clearIcon1
        , ImageView clearIcon2
        , ImageView clearIcon3
        , ImageView clearIcon4
        , CheckBox limitUpCheck
        , CheckBox limitDownCheck
        , CheckBox priceBelowCheck
        , CheckBox changeBelowCheck
        , CheckBox priceAboveCheck
        , CheckBox changeAboveCheck
        , View topBgView
        , EditText priceBelowEdit
        , EditText changeBelowEdit
        , EditText priceAboveEdit
        , EditText changeAboveEdit
        , LinearLayout divider2
        , LinearLayout guideline64
        , TitleBar titleBar
        , TextView actionText
        , TextView noticeText
        , TextView nameText
        , TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearIcon1 = clearIcon1;
        this.clearIcon2 = clearIcon2;
        this.clearIcon3 = clearIcon3;
        this.clearIcon4 = clearIcon4;
        this.limitUpCheck = limitUpCheck;
        this.limitDownCheck = limitDownCheck;
        this.priceBelowCheck = priceBelowCheck;
        this.changeBelowCheck = changeBelowCheck;
        this.priceAboveCheck = priceAboveCheck;
        this.changeAboveCheck = changeAboveCheck;
        this.topBgView = topBgView;
        this.priceBelowEdit = priceBelowEdit;
        this.changeBelowEdit = changeBelowEdit;
        this.priceAboveEdit = priceAboveEdit;
        this.changeAboveEdit = changeAboveEdit;
        this.divider2 = divider2;
        this.guideline64 = guideline64;
        this.titleBar = titleBar;
        this.actionText = actionText;
        this.noticeText = noticeText;
        this.nameText = nameText;
        this.footerText = footerText;
        this.etPriceAbove = actionText;
        this.etPriceBelow = noticeText;
        this.etChangeAbove = nameText;
        this.etChangeBelow = footerText;
        this.btnSave = limitUpCheck;
        this.btnDelete = limitDownCheck;
        this.btnClearPriceAbove = priceBelowCheck;
        this.btnClearPriceBelow = changeBelowCheck;
        this.btnClearChangeAbove = priceAboveCheck;
        this.btnClearChangeBelow = changeAboveCheck;
        this.cbPriceAbove = priceBelowEdit;
        this.cbPriceBelow = changeBelowEdit;
        this.cbChangeAbove = priceAboveEdit;
        this.cbChangeBelow = changeAboveEdit;
    }

    public abstract void setViewModel(@Nullable GoodsAlarmViewModel ViewModel);

    @Nullable
    public GoodsAlarmViewModel getViewModel() {
        return mViewModel;
    }
}
