package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.topic.TopicDetailViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

/**
 * Binds layout/activity_topic from the topic view model: the subject's period, date and summary, and its block's
 * name and change (up/down coloured).
 * Dirty bits: 0x1 theme, 0x2 period, 0x4 time, 0x8 summary, 0x10 goods, 0x20 viewModel, 0x40 invalidate-all.
 */
public class ActivityTopicBindingImpl extends ActivityTopicBinding {

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView periodText;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final TextView summaryText;
    @NonNull
    private final TextView blockName;
    @NonNull
    private final TextView blockZdf;

    public ActivityTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, null));
    }

    private ActivityTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (cn.galvizo.acg.widget.CircleIndicator) bindings[1]
            , (cn.galvizo.sky.libs.widget.coverflow.CoverFlow) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[6]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[7]);
        this.indicator.setTag(null);
        this.coverFlow.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.topicRecyclerView.setTag(null);
        this.tagRecyclerView.setTag(null);
        this.titleBar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.periodText = (TextView) bindings[8];
        this.periodText.setTag(null);
        this.timeText = (TextView) bindings[9];
        this.timeText.setTag(null);
        this.summaryText = (TextView) bindings[10];
        this.summaryText.setTag(null);
        this.blockName = (TextView) bindings[11];
        this.blockName.setTag(null);
        this.blockZdf = (TextView) bindings[12];
        this.blockZdf.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    public void setViewModel(@Nullable TopicDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) return false;
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopicDetailViewModel viewModel = mViewModel;
        ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
        updateRegistration(0, themeHolder);
        ThemeColors theme = themeHolder != null ? themeHolder.get() : null;
        ObservableField<String> period = viewModel != null ? viewModel.period : null;
        ObservableField<String> time = viewModel != null ? viewModel.time : null;
        ObservableField<String> summary = viewModel != null ? viewModel.summary : null;
        ObservableField<Goods> goodsField = viewModel != null ? viewModel.goods : null;
        updateRegistration(1, period);
        updateRegistration(2, time);
        updateRegistration(3, summary);
        updateRegistration(4, goodsField);
        Goods goods = goodsField != null ? goodsField.get() : null;
        TextViewBindingAdapter.setText(this.periodText, period != null ? period.get() : null);
        TextViewBindingAdapter.setText(this.timeText, time != null ? time.get() : null);
        TextViewBindingAdapter.setText(this.summaryText, summary != null ? summary.get() : null);
        TextViewBindingAdapter.setText(this.blockName, goods != null ? goods.getName() : null);
        TextViewBindingAdapter.setText(this.blockZdf, goods != null ? DataUtils.formatZDF(goods, 85) : null);
        if (theme != null) {
            this.periodText.setTextColor(theme.accentColor);
            this.timeText.setTextColor(theme.t3Color);
            this.summaryText.setTextColor(theme.t1Color);
            this.blockName.setTextColor(theme.t1Color);
            this.blockZdf.setTextColor(ColorUtils.getColorByZD(theme, goods, 84));
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
