package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.fund.FundVideo;
import pl.droidsonroids.gif.GifImageView;

/**
 * Binds layout/item_fund_home_course: the root and 1 view, found by their binding tags.
 */
public class ItemFundHomeCourseBindingImpl extends ItemFundHomeCourseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView teacherText;

    public ItemFundHomeCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, GIF image (held by the base class), title and teacher.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFundHomeCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, so theme changes do not trigger a rebind here; colors update on
        // the next pass.
        super(bindingComponent, root, 0
            , (GifImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.gifImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.teacherText = (android.widget.TextView) bindings[3];
        this.teacherText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always false; the video is set only through setVideo.
        return false;
    }

    public void setVideo(@Nullable FundVideo video) {
        this.mVideo = video;
        synchronized(this) {
            // Same bit as invalidateAll; executeBindings rebinds everything either way.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Read once into a local so the visibility and both texts come from the same object.
        FundVideo video = mVideo;
        // A slot without a video stays out of the page.
        mboundView0.setVisibility(video == null ? android.view.View.GONE : android.view.View.VISIBLE);
        // With no video the texts are cleared as well, so a reused row shows nothing stale once it
        // is made visible again.
        titleText.setText(video == null ? null : video.title);
        teacherText.setText(video == null ? null : video.teacher);
        // Without a theme the text colors are left unchanged; the GIF image is never touched here.
        if (cn.galvizo.acg.util.ThemeUtil.getTheme() != null) {
            titleText.setTextColor(cn.galvizo.acg.util.ThemeUtil.getTheme().textColor);
            teacherText.setTextColor(cn.galvizo.acg.util.ThemeUtil.getTheme().t3Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
