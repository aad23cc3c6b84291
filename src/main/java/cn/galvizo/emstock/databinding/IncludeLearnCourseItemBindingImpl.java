/*
 * Binds a course item layout made of a cover image and a title text inside a constraint layout.
 * Setting courseCover or subtitle sets a bit in dirtyFlags and requests a rebind, and so does a
 * change in the shared ThemeUtil.theme observable. executeBindings later takes and clears those
 * bits and updates only the views whose inputs changed. The theme gives the color for the cover's
 * placeholder and failure images, and the cover gives the image URI. The title comes from the
 * cover when one is bound, otherwise from subtitle.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.data.protocol.webapi.learn.CourseCoverViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

import com.facebook.drawee.view.SimpleDraweeView;

public class IncludeLearnCourseItemBindingImpl extends IncludeLearnCourseItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout constraintLayout;
    @NonNull
    private final TextView titleView;

    // 0x1: theme, 0x2: courseCover, 0x4: subtitle, 0x8: full rebind
    private long dirtyFlags = -1L;

    public IncludeLearnCourseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views (root, cover and title) into the array, and the private
        // constructor reads them by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
    }
    private IncludeLearnCourseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of one is the single slot that executeBindings uses for the theme
        // observable as field 0; bindings[1] becomes the inherited coverView.
        super(bindingComponent, root, 1
            , (SimpleDraweeView) bindings[1]
            );
        this.coverView.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // Starts with only the full-rebind bit, so the first executeBindings call sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs any pending bits, because every mask tested in
                // executeBindings includes 0x8, so this bit alone reaches every binding.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one added by a theme change, means executeBindings still has
            // work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 155 or 45 returns false, so the caller can tell this layout has no
        // such variable.
        if (155 == variableId) {
            setCourseCover((CourseCoverViewModel) variable);
        }
        else if (45 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourseCover(@Nullable CourseCoverViewModel CourseCover) {
        // The field is written before the dirty bit is set under the lock; executeBindings reads
        // the field only after it has taken the bits.
        this.courseCover = CourseCover;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies observers with the same id 155 that setVariable accepts, then schedules a
        // rebind.
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the theme observable registered in executeBindings; it is the
                // only slot, since the constructor passes a count of one.
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeChanged, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the theme dirty; a change reported under any other field id
            // returns false, so no rebind is triggered.
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step, so a setter that runs during
            // this pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CourseCoverViewModel courseCover = this.courseCover;
        String subtitle = this.subtitle;
        String titleText = null;
        int courseCoverNotNull = 0;
        int imgInfoNoImageNoBorderBg;
        // Runs on the theme bit or the full-rebind bit. A null observable or a null theme leaves
        // the color at 0.
        if ((dirtyFlags & 0x9L) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.theme;
            // Registering on each theme pass keeps slot 0 attached to whatever ThemeUtil.theme
            // currently holds.
            updateRegistration(0, themeField);
            ThemeColors theme;
            if (themeField != null) {
                theme = themeField.get();
            }
            else {
                theme = null;
            }
            if (theme != null) {
                imgInfoNoImageNoBorderBg = theme.imgInfoNoImageNoBorderBg;
            }
            else {
                imgInfoNoImageNoBorderBg = 0;
            }
        }
        else {
            imgInfoNoImageNoBorderBg = 0;
        }
        // 0xe covers courseCover, subtitle and full rebind, which are the inputs that decide the
        // title.
        long coverFlags = dirtyFlags & 0xeL;
        String bgPic;
        if (coverFlags != 0) {
            if (courseCover != null) {
                courseCoverNotNull = 1;
            }
            if (coverFlags != 0) {
                if (courseCoverNotNull != 0) {
                        // Bits 0x20 (cover present) and 0x10 (cover absent) exist only in this
                        // local copy; 0x20 decides whether the cover's title is read below.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // The image URI is read only when the cover bit or the full-rebind bit is pending. A
            // subtitle change alone leaves bgPic null and does not touch the image.
            if ((dirtyFlags & 0xaL) != 0 && courseCover != null) {
                bgPic = courseCover.bgPic;
            }
            else {
                bgPic = null;
            }
        }
        else {
            bgPic = null;
        }
        // title is read only when 0x20 was set in this pass, which means a non-null cover.
        String title = (dirtyFlags & 0x20L) != 0 && courseCover != null ? courseCover.title : null;
        long textFlags = 0xeL & dirtyFlags;
        // Example: setSubtitle("A") with no cover leaves dirty bits 0x4. textFlags is then 0x4,
        // 0x10 is set, title stays null, and titleView shows "A". With a cover bound, its title is
        // shown even when it is null.
        if (textFlags != 0) {
            // the course title wins over the subtitle when a course is bound
            titleText = courseCoverNotNull != 0 ? title : subtitle;
        }
        if ((0x9L & dirtyFlags) != 0) {
            // The failure image and the placeholder image both use the same theme color.
            BindingAdapters.bindFailureImage(this.coverView, imgInfoNoImageNoBorderBg);
            BindingAdapters.bindPlaceholderImage(this.coverView, imgInfoNoImageNoBorderBg);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.bindImageUriExt(this.coverView, bgPic);
        }
        if (textFlags != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        // The title background depends on neither the theme nor the variables, so it is applied
        // only on a full rebind; its color is read from a fixed color resource.
        if ((dirtyFlags & 0x8L) != 0) {
            TextView titleView;
            Integer color = ViewDataBinding.getColorFromResource(titleView = this.titleView, 2131100008);
            Drawables.setViewBackground(titleView, 0, color, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 5.5F, 0.0F, 5.5F, 5.5F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, 0);
        }
    }
}
