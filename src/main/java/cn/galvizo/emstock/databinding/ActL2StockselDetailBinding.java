package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import cn.galvizo.acg.act.market.l2.stockselection.detail.StockSelectionDetailModel;
import cn.galvizo.acg.data.protocol.webapi.l2.PickStockModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.sky.libs.bar.TitleBar;
import java.util.List;

/**
 * Base of ActL2StockselDetailBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ActL2StockselDetailBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBar nameText;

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

    @NonNull
    public final TextView detailModel;

    protected ActL2StockselDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TitleBar nameText
        , TextView codeText
        , TextView tvLevel2Tip
        , TextView filterGoodsName
        , TextView filterYieldTotal
        , TextView filterYieldToday
        , TextView btnAddOption
        , TextView detailModel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.nameText = nameText;
        this.codeText = codeText;
        this.tvLevel2Tip = tvLevel2Tip;
        this.filterGoodsName = filterGoodsName;
        this.filterYieldTotal = filterYieldTotal;
        this.filterYieldToday = filterYieldToday;
        this.btnAddOption = btnAddOption;
        this.detailModel = detailModel;
    }

    public abstract void setDetailModel(@Nullable StockSelectionDetailModel detailModel);

    public void setModel(@Nullable StockSelectionDetailModel value) {
        setDetailModel(value);
    }
}
