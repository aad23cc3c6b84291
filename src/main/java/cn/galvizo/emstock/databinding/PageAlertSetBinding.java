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
    public final EditText etPriceAbove;

    @NonNull
    public final EditText etPriceBelow;

    @NonNull
    public final EditText etChangeAbove;

    @NonNull
    public final EditText etChangeBelow;

    @NonNull
    public final TextView btnSave;

    @NonNull
    public final TextView btnDelete;

    @NonNull
    public final ImageView btnClearPriceAbove;

    @NonNull
    public final ImageView btnClearPriceBelow;

    @NonNull
    public final ImageView btnClearChangeAbove;

    @NonNull
    public final ImageView btnClearChangeBelow;

    @NonNull
    public final CheckBox cbPriceAbove;

    @NonNull
    public final CheckBox cbPriceBelow;

    @NonNull
    public final CheckBox cbChangeAbove;

    @NonNull
    public final CheckBox cbChangeBelow;

    @NonNull
    public final CheckBox cbBPoint;

    @NonNull
    public final CheckBox cbSPoint;

    /**
     * Set through setViewModel in the subclass; until then it is null, so getViewModel can return
     * null.
     */
    @Bindable
    protected GoodsAlarmViewModel mViewModel;

    /**
     * Parameter order must match the order in which the subclass passes its mapped views; a swap
     * puts views under the wrong fields.
     */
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
        // The et, btn and cb fields are second names for views already held above. Each pair is
        // one object, so a listener set through either name replaces the other.
        this.etPriceAbove = priceAboveEdit;
        this.etPriceBelow = priceBelowEdit;
        this.etChangeAbove = changeAboveEdit;
        this.etChangeBelow = changeBelowEdit;
        // The save button is the footer text view and the delete button is the action text view.
        this.btnSave = footerText;
        this.btnDelete = actionText;
        // The clear icons are not numbered in field order: price above is clearIcon3, price below
        // clearIcon1, change above clearIcon4 and change below clearIcon2.
        this.btnClearPriceAbove = clearIcon3;
        this.btnClearPriceBelow = clearIcon1;
        this.btnClearChangeAbove = clearIcon4;
        this.btnClearChangeBelow = clearIcon2;
        this.cbPriceAbove = priceAboveCheck;
        this.cbPriceBelow = priceBelowCheck;
        this.cbChangeAbove = changeAboveCheck;
        this.cbChangeBelow = changeBelowCheck;
        // cbBPoint is the limitUpCheck view and cbSPoint is the limitDownCheck view.
        this.cbBPoint = limitUpCheck;
        this.cbSPoint = limitDownCheck;
    }

    public abstract void setViewModel(@Nullable GoodsAlarmViewModel ViewModel);

    @Nullable
    public GoodsAlarmViewModel getViewModel() {
        return mViewModel;
    }
}
