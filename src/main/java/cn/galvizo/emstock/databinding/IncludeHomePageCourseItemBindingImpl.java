/*
 * Binds one course item view to a DailyCourseInfo and to the current theme. The course supplies
 * the title, cover image, tag text and color, and whether a gif icon is visible. The theme
 * supplies the root's background color and a content background derived from its mask color.
 * setCourse and changes to ThemeUtil.currentTheme each set their own dirty bit and request a
 * rebind. executeBindings then updates only the views tied to the bits that were set.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.home.HomeViewModel;
import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

import com.facebook.drawee.view.SimpleDraweeView;

import pl.droidsonroids.gif.GifImageView;

public class IncludeHomePageCourseItemBindingImpl extends IncludeHomePageCourseItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;
    static {
        // No includes and no id-only views: the five private views plus coverImage all come from
        // tagged slots 0 to 5.
        sIncludes = null;
        sViewIds = null;
    }
    // views
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final GifImageView gifIcon;
    @NonNull
    private final TextView subtitleView;

    public IncludeHomePageCourseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root frame, 1 cover image, 2 content layout, 3 title, 4 gif icon, 5
        // subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewIds));
    }
    private IncludeHomePageCourseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One locally observed field, the theme, at local id 0.
        super(bindingComponent, root, 1
            , (SimpleDraweeView) bindings[1]
            );
        this.coverImage.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.gifIcon = (GifImageView) bindings[4];
        this.gifIcon.setTag(null);
        this.subtitleView = (TextView) bindings[5];
        this.subtitleView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so theme colors apply even before a course is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and appears in both masks used in executeBindings,
                // 0x5 and 0x6.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // 133 is the id that setCourse reports through notifyPropertyChanged. Any other id returns
        // false and changes nothing.
        if (133 == variableId) {
            setCourse((DailyCourseInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> Theme, int fieldId) {
        // Only a whole-object theme change (BR._all) marks bit 0x1. Changes reported for single
        // properties are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCourse(@Nullable DailyCourseInfo Course) {
        // Stored before bit 0x2 is set, so the next pass reads the new course. Bit 0x2 lies only
        // in mask 0x6, so a course change leaves the theme colors untouched.
        this.course = Course;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a change during binding is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemBackgroundColor = 0;
        int maskColor = 0;
        int contentBackgroundColor = 0;
        boolean modelShowGifIcon = false;
        boolean modelNotNull = false;
        String modelCoverImg = null;
        int modelGetCourseTagColor = 0;
        String modelTitle = null;
        String modelGetCourseTagText = null;
        DailyCourseInfo model = course;
        ObservableField<ThemeColors> Theme = null;
        ThemeColors ThemeGet = null;

        // Runs on a theme change or a full refresh. With a missing theme, both colors stay 0, and
        // contentBackgroundColor is still computed, as ColorUtils.formatColor(70, 0).
        if ((dirtyFlags & 0x5L) != 0) {
                // read ThemeUtil.currentTheme
                Theme = ThemeUtil.currentTheme;
                // Registering the theme at local id 0 is what makes onThemeChanged fire later.
                updateRegistration(0, Theme);
                if (Theme != null) {
                    // read ThemeUtil.currentTheme.get()
                    ThemeGet = Theme.get();
                }
                if (ThemeGet != null) {
                    itemBackgroundColor = ThemeGet.itemBackgroundColor;
                    maskColor = ThemeGet.maskColor;
                }
                // read ColorUtils.formatColor(70, ThemeUtil.currentTheme.get().maskColor)
                contentBackgroundColor = ColorUtils.formatColor(70, maskColor);
        }
        // The HomeViewModel helpers are called with the course as it is, null included. Only title
        // and coverImg are read directly, and those reads sit behind the null check below.
        if ((dirtyFlags & 0x6L) != 0) {
                // read HomeViewModel.showGifIcon(model)
                modelShowGifIcon = HomeViewModel.showGifIcon(model);
                // With a null course, the title and cover stay null and rootFrame is given false
                // for its shown state.
                modelNotNull = model != null;
                // read HomeViewModel.getCourseTagText(model)
                modelGetCourseTagText = HomeViewModel.getCourseTagText(model);
                // read HomeViewModel.getCourseTagColor(model)
                modelGetCourseTagColor = HomeViewModel.getCourseTagColor(model);
            if (model != null) {
                // read model.title
                modelTitle = model.title;
                // read model.coverImg
                modelCoverImg = model.coverImg;
            }
        }

        // Example: after setCourse alone the bits are 0x2. 0x2 & 0x6 is nonzero, so this block
        // runs, while 0x2 & 0x5 is zero, so the theme block below is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                BindingAdapters.loadImage(
                    this.coverImage, modelCoverImg
                );
                BindingAdapters.setShown(
                    this.rootFrame, modelNotNull
                );
                BindingAdapters.setVisible(
                    this.gifIcon, modelShowGifIcon
                );
                // The subtitle shows the course tag from HomeViewModel, not a field of the course,
                // in the color the same class computes.
                TextViewBindingAdapter.setText(this.subtitleView, modelGetCourseTagText);
                this.subtitleView.setTextColor(modelGetCourseTagColor);
                TextViewBindingAdapter.setText(this.titleView, modelTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // The root frame's background follows the theme's item background color.
                BindingAdapters.setBackgroundColor(this.rootFrame, itemBackgroundColor);
                    // Of the many arguments, only contentBackgroundColor and two 5.0F values
                    // differ from 0, 0.0F or null.
                    Drawables.setViewBackground(this.contentLayout, 0, contentBackgroundColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 5.0F, 0.0F, 5.0F, null, null, null,
                    0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, 0, null, 0,
                    0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null,
                    null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null,
                    0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, 0, null, 0,
                    0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): course
        flag 2 (0x4L): null
    flag mapping end*/
}
