package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.emstock.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import cn.galvizo.acg.act.market.business.ashare.HuShenIndexViewModel;
import cn.galvizo.acg.act.market.business.ashare.HuShenRaiseFallLayout;
import cn.galvizo.acg.widget.CircleIndicator;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.ViewCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.chart.HBarPercentChartView;
import com.google.android.material.appbar.AppBarLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

/**
 * Binds layout/page_hushen: the root and 22 views, found by their binding tags.
 */
public class PageHushenBindingImpl extends PageHushenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 31 slots. The view at index 30 holds the include_section_more layout, whose binding goes
        // into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(30,
            new String[] {"include_section_more"},
            new int[] {3},
            new int[] {R.layout.include_section_more});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // the list's sort-template tabs (涨幅榜 ...), in the order of rankModel.templates
    @NonNull
    private final TextView[] tabViews = new TextView[7];

    public PageHushenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot layout: 0 is the root, 1 to 22 the named views, 23 to 29 the seven tabs, and 30 the
        // include's container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private PageHushenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, registered in executeBindings(): selectedGoods, templateIndex and
        // cpxEnabled.
        super(bindingComponent, root, 3
            , (AppBarLayout) bindings[1]
            , (HBarPercentChartView) bindings[2]
            , (IncludeSectionMoreBinding) bindings[3]
            , (CircleIndicator) bindings[4]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (HuShenRaiseFallLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (PullableRecyclerView) bindings[9]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[14]
            , (ImageView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (DigitalTextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (ViewPager) bindings[22]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.appBarLayout.setTag(null);
        this.chartView.setTag(null);
        // Ties the included binding to this one, so it is rebound along with this page.
        setContainedBinding(this.includeSectionMore);
        this.indicator.setTag(null);
        this.headerImage.setTag(null);
        this.rootLayout.setTag(null);
        this.raiseFallLayout.setTag(null);
        this.summaryLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.rankLayoutA.setTag(null);
        this.rankLayoutB.setTag(null);
        this.rankLayoutC.setTag(null);
        this.rankLayoutD.setTag(null);
        this.rankLayoutE.setTag(null);
        this.arrowImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.viewPager.setTag(null);
        ((View) bindings[30]).setTag(null);
        // Tab i comes from slot 23 + i and shows template i. The index is captured per tab for its
        // click listener.
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i] = (TextView) bindings[23 + i];
            tabViews[i].setTag(null);
            final int index = i;
            tabViews[i].setOnClickListener(v -> {
                // summaryModel is read at click time, so a later setSummaryModel() takes effect
                // without a rebind. Clicks before any model is set do nothing.
                if (summaryModel != null) summaryModel.onViewAction(v, index);
            });
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The included binding is invalidated too, and hasPendingBindings() checks it as well.
        includeSectionMore.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeSectionMore.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    /**
     * Both setters mark the same single bit, and every pass rebinds the whole page.
     */
    public void setSummaryModel(@Nullable ViewCallback summaryModel) {
        this.summaryModel = summaryModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setRankModel(@Nullable HuShenIndexViewModel rankModel) {
        this.rankModel = rankModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included layout observes with the same lifecycle.
        includeSectionMore.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Any change to any of the three fields, whatever its fieldId, dirties the whole page.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the selected index goods (科创50), the selected template and the BS-point flag
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // rankModel is read once, so the whole pass uses one reference.
        HuShenIndexViewModel model = rankModel;
        ThemeColors theme = ThemeUtil.getTheme();
        Goods selected = null;
        int templateIndex = 0;
        boolean cpx = false;
        if (model != null) {
            // Registered only when a model is present. Each observable keeps its own slot: 0, 1 or
            // 2.
            updateRegistration(0, model.selectedGoods);
            updateRegistration(1, model.templateIndex);
            updateRegistration(2, model.cpxEnabled);
            selected = model.selectedGoods == null ? null : model.selectedGoods.get();
            // A missing templateIndex falls back to 0, which highlights the first tab.
            templateIndex = model.templateIndex == null ? 0 : model.templateIndex.get();
            cpx = model.cpxEnabled != null && model.cpxEnabled.get();
        }
        // With no selected goods, the name, price and change texts keep whatever they showed last.
        if (selected != null) {
            // The price and the change share one color, taken from ColorUtils for the selected
            // goods.
            int color = ColorUtils.getColorByPoM(theme, selected, 84);
            TextViewBindingAdapter.setText(this.subtitleText, selected.getName());
            TextViewBindingAdapter.setText(this.valueText, DataUtils.formatPrice(selected, 6));
            TextViewBindingAdapter.setText(this.labelTwo, DataUtils.formatZDAndZDF(selected));
            this.valueText.setTextColor(color);
            this.labelTwo.setTextColor(color);
        }
        for (int i = 0; i < tabViews.length; i++) {
            // Tabs past the template count stay GONE. With no model or no templates, all seven are
            // hidden. Templates beyond the seventh get no tab.
            boolean shown = model != null && model.templates != null && i < model.templates.size();
            // the last template (BS点) needs the CPX indicator
            if (shown && i == model.templates.size() - 1 && "BS点".equals(model.templates.get(i).label)) shown = cpx;
            // Only a BS点 template in the last position is gated by cpx. At any other position it
            // shows normally.
            tabViews[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            if (shown) {
                tabViews[i].setText(model.templates.get(i).label);
                // Without a theme, tab colors are left as they were.
                if (theme != null) tabViews[i].setTextColor(i == templateIndex ? theme.highlightColor : theme.textColor);
            }
        }
        // The included binding runs last, in the same pass.
        executeBindingsOn(includeSectionMore);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
