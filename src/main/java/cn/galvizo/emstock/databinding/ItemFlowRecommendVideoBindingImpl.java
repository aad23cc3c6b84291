package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds layout/item_flow_recommend_video from its course: the title, teacher, cover and length.
 * Dirty bits: 0x1 theme, 0x2 dailyCourseInfo, 0x4 invalidate-all.
 */
public class ItemFlowRecommendVideoBindingImpl extends ItemFlowRecommendVideoBinding {

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView teacherText;
    @NonNull
    private final SimpleDraweeView coverImage;
    @NonNull
    private final TextView durationText;

    public ItemFlowRecommendVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemFlowRecommendVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.teacherText = (TextView) bindings[2];
        this.teacherText.setTag(null);
        this.coverImage = (SimpleDraweeView) bindings[3];
        this.coverImage.setTag(null);
        this.durationText = (TextView) bindings[4];
        this.durationText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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

    public void setDailyCourseInfo(@Nullable Object dailyCourseInfo) {
        this.mDailyCourseInfo = dailyCourseInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
        updateRegistration(0, themeHolder);
        ThemeColors theme = themeHolder != null ? themeHolder.get() : null;
        DailyCourseInfo course = mDailyCourseInfo instanceof DailyCourseInfo ? (DailyCourseInfo) mDailyCourseInfo : null;
        TextViewBindingAdapter.setText(this.titleText, course != null ? course.title : null);
        TextViewBindingAdapter.setText(this.teacherText, course != null ? (course.teacher != null ? course.teacher : course.subTitle) : null);
        BindingAdapters.bindImageUriExt(this.coverImage, course != null ? course.coverImg : null);
        TextViewBindingAdapter.setText(this.durationText, course != null && course.duration > 0 ? DateUtils.formatDuration(course.duration) : null);
        if (theme != null) {
            this.titleText.setTextColor(theme.t1Color);
            this.teacherText.setTextColor(theme.t3Color);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
