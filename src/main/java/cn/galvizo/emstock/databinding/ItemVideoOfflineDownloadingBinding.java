package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.video.offline.VideoOfflineItem;
import androidx.databinding.Bindable;

/**
 * Base of ItemVideoOfflineDownloadingBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemVideoOfflineDownloadingBinding extends ViewDataBinding {

    /**
     * Found by its id in the layout and handed in by the constructor.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * The bar chart for the download's progress, handed in by the constructor.
     */
    @NonNull
    public final cn.galvizo.acg.widget.chart.HBarPercentChartView progressChart;

    /**
     * Null until setItem is called. It is read back through getItem.
     */
    @Bindable
    protected cn.galvizo.acg.video.offline.VideoOfflineItem mItem;

    /**
     * The views arrive in this order: imageView, then progressChart.
     */
    protected ItemVideoOfflineDownloadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , cn.galvizo.acg.widget.chart.HBarPercentChartView progressChart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.progressChart = progressChart;
    }

    /**
     * The in-progress download this row shows.
     */
    public abstract void setItem(@Nullable cn.galvizo.acg.video.offline.VideoOfflineItem Item);

    @Nullable
    public cn.galvizo.acg.video.offline.VideoOfflineItem getItem() {
        // Returns the last item given, or null before any is set.
        return mItem;
    }
}
