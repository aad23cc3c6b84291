/*
 * Declares the typed view holder for the layout_kanalysis_ind_pop layout and inflates it. Callers
 * get an instance from inflate, which builds the concrete subclass through
 * ViewDataBinding.inflateInternal. They then reach the bubble root, the two RecyclerViews, the
 * SwitchView and the panel through the public final fields, which the constructor fills once.
 */
package cn.galvizo.emstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.quote.ind.SwitchView;
import cn.galvizo.emstock.R;

import com.cpiz.android.bubbleview.BubbleFrameLayout;

public abstract class LayoutKanalysisIndPopBinding extends ViewDataBinding {
    @NonNull
    public final BubbleFrameLayout bubbleView;
    @NonNull
    public final RecyclerView indRecycler;
    @NonNull
    public final LinearLayout kanalysisPanel;
    @NonNull
    public final SwitchView switchView;
    @NonNull
    public final RecyclerView styleRecycler;

    /**
     * Subclasses pass in views already found in the inflated tree. localFieldCount tells the base
     * class how many observable fields it will track.
     */
    protected LayoutKanalysisIndPopBinding(Object obj, View view, int localFieldCount, LinearLayout kanalysisPanel, BubbleFrameLayout bubbleView, RecyclerView indRecycler, RecyclerView styleRecycler, SwitchView switchView) {
        super(obj, view, localFieldCount);
        this.kanalysisPanel = kanalysisPanel;
        this.bubbleView = bubbleView;
        this.indRecycler = indRecycler;
        this.styleRecycler = styleRecycler;
        this.switchView = switchView;
    }

    @NonNull
    public static LayoutKanalysisIndPopBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses the default DataBindingComponent, which may be null if none was set.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutKanalysisIndPopBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and attachToParent false, so the caller must add getRoot() to a
        // container itself.
        return (LayoutKanalysisIndPopBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_kanalysis_ind_pop, null, false, obj);
    }
}
