package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import cn.galvizo.acg.act.fund.pack.detail.FundPackChartYieldItem;
import cn.galvizo.acg.act.fund.pack.detail.FundPackDetailHelper;
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioAssetsInfo;
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioBaseModel;
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioHoldModel;
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioLatestTradeModel;
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioModel;
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioRiskModel;
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioTradeModel;
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioYieldModel;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.TriangleView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.flexbox.FlexboxLayout;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableNestedScrollView;
import java.util.List;
import theme.ThemeColors;
import binding.ViewVisibilityHelper;
import androidx.databinding.Bindable;

/**
 * Base of ActFundPackDetailBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ActFundPackDetailBinding extends ViewDataBinding {

    @Bindable
    protected FundPackDetailHelper mViewModel;

    protected ActFundPackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable FundPackDetailHelper ViewModel);

    @Nullable
    public FundPackDetailHelper getViewModel() {
        return mViewModel;
    }
}
