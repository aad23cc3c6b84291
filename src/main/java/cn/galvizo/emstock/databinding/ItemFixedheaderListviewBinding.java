package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import androidx.databinding.Bindable;

/**
 * Base of ItemFixedheaderListviewBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemFixedheaderListviewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout layoutItem;

    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView valueDigital;

    @NonNull
    public final cn.galvizo.acg.widget.AutoShrinkTextView nameText;

    @NonNull
    public final cn.galvizo.acg.widget.AutoShrinkDigitalTextView changeDigital;

    @NonNull
    public final android.widget.LinearLayout tvColumnPurchase;

    @NonNull
    public final cn.galvizo.acg.widget.FixedHeaderItemView fixedHeader;

    @NonNull
    public final android.widget.TextView priceText;

    @Bindable
    protected cn.galvizo.acg.act.market.listmore.GoodsListItem mListItem;

    @Bindable
    protected int mPosition;

    /**
     * The seven views must arrive in this parameter order. Two of them are LinearLayouts, so a
     * swap between them compiles but binds the wrong view.
     */
    protected ItemFixedheaderListviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout layoutItem
        , cn.galvizo.acg.widget.DigitalTextView valueDigital
        , cn.galvizo.acg.widget.AutoShrinkTextView nameText
        , cn.galvizo.acg.widget.AutoShrinkDigitalTextView changeDigital
        , android.widget.LinearLayout tvColumnPurchase
        , cn.galvizo.acg.widget.FixedHeaderItemView fixedHeader
        , android.widget.TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutItem = layoutItem;
        this.valueDigital = valueDigital;
        this.nameText = nameText;
        this.changeDigital = changeDigital;
        this.tvColumnPurchase = tvColumnPurchase;
        this.fixedHeader = fixedHeader;
        this.priceText = priceText;
    }

    /**
     * Implemented by the subclass. getListItem returns null until a list item is set.
     */
    public abstract void setListItem(@Nullable cn.galvizo.acg.act.market.listmore.GoodsListItem ListItem);

    /**
     * Alias that forwards to setListItem, so both names take the same path.
     */
    public void setItem(@Nullable cn.galvizo.acg.act.market.listmore.GoodsListItem item) {
        setListItem(item);
    }

    @Nullable
    public cn.galvizo.acg.act.market.listmore.GoodsListItem getListItem() {
        return mListItem;
    }

    /**
     * mPosition is a primitive int: null cannot be passed, and getPosition returns 0 until set,
     * never null.
     */
    public abstract void setPosition(@Nullable int Position);

    @Nullable
    public int getPosition() {
        return mPosition;
    }
}
