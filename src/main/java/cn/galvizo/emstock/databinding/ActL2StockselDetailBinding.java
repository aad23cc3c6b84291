package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.galvizo.acg.act.market.l2.stockselection.detail.StockSelectionDetailModel;
import cn.galvizo.sky.libs.bar.TitleBar;
import androidx.databinding.Bindable;

/**
 * Base of ActL2StockselDetailBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ActL2StockselDetailBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView sortText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView changeText;

    @NonNull
    public final TextView ratioText;

    @NonNull
    public final TextView volumeText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final TextView tvLevel2Tip;

    @NonNull
    public final TextView filterGoodsName;

    @NonNull
    public final TextView filterYieldTotal;

    @NonNull
    public final TextView filterYieldToday;

    @NonNull
    public final TextView btnAddOption;

    /**
     * Declared without the usual m prefix; set through setDetailModel or setModel.
     */
    @Bindable
    protected StockSelectionDetailModel detailModel;

    protected ActL2StockselDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TitleBar titleBar
        , TextView sortText
        , TextView priceText
        , TextView changeText
        , TextView ratioText
        , TextView volumeText
        , TextView nameText
        , TextView codeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.sortText = sortText;
        this.priceText = priceText;
        this.changeText = changeText;
        this.ratioText = ratioText;
        this.volumeText = volumeText;
        this.nameText = nameText;
        this.codeText = codeText;
        // These five fields alias views already assigned above: tvLevel2Tip is sortText,
        // filterGoodsName is nameText, filterYieldTotal is priceText, filterYieldToday is
        // changeText, btnAddOption is ratioText. Changing one changes the other.
        this.tvLevel2Tip = sortText;
        this.filterGoodsName = nameText;
        this.filterYieldTotal = priceText;
        this.filterYieldToday = changeText;
        this.btnAddOption = ratioText;
    }

    public abstract void setDetailModel(@Nullable StockSelectionDetailModel detailModel);

    /**
     * Another name for setDetailModel with the same effect.
     */
    public void setModel(@Nullable StockSelectionDetailModel value) {
        setDetailModel(value);
    }
}
