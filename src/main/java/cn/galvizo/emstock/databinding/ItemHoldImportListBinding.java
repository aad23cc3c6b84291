package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.market.option.importimage.OptionImportListAdapter;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.acg.widget.DigitalTextView;
import androidx.databinding.Bindable;

/**
 * Base of ItemHoldImportListBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemHoldImportListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout selectedCb;

    @NonNull
    public final CheckBox selectFlagSl;

    @NonNull
    public final EditText numberEdit;

    @NonNull
    public final EditText priceEdit;

    @NonNull
    public final DigitalTextView goodsCodeText;

    @NonNull
    public final AutoShrinkTextView goodsNameText;

    @NonNull
    public final LinearLayout infoStatusTv;

    @NonNull
    public final TextView delayTag;

    @NonNull
    public final TextView hkTag;

    @NonNull
    public final TextView usTag;

    @NonNull
    public final CheckBox cbSelect;

    @NonNull
    public final EditText etQuantity;

    @NonNull
    public final EditText etPrice;

    @NonNull
    public final LinearLayout layoutSelect;

    /**
     * Null until setItem is called.
     */
    @Bindable
    protected OptionImportListAdapter.ImportItem item;

    /**
     * Takes ten views. The four older-named fields below point to the same objects as the
     * new-named ones, so code reading either name works on the same view.
     */
    protected ItemHoldImportListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout selectedCb
        , CheckBox selectFlagSl
        , EditText numberEdit
        , EditText priceEdit
        , DigitalTextView goodsCodeText
        , AutoShrinkTextView goodsNameText
        , LinearLayout infoStatusTv
        , TextView delayTag
        , TextView hkTag
        , TextView usTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectedCb = selectedCb;
        this.selectFlagSl = selectFlagSl;
        this.numberEdit = numberEdit;
        this.priceEdit = priceEdit;
        this.goodsCodeText = goodsCodeText;
        this.goodsNameText = goodsNameText;
        this.infoStatusTv = infoStatusTv;
        this.delayTag = delayTag;
        this.hkTag = hkTag;
        this.usTag = usTag;
        // cbSelect is selectFlagSl, etQuantity is numberEdit, etPrice is priceEdit and
        // layoutSelect is infoStatusTv. A listener or text set through one name is seen through
        // the other.
        this.cbSelect = selectFlagSl;
        this.etQuantity = numberEdit;
        this.etPrice = priceEdit;
        this.layoutSelect = infoStatusTv;
    }

    public abstract void setItem(@Nullable OptionImportListAdapter.ImportItem item);
}
