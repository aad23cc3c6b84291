/*
 * Binds the section row declared by IncludeSectionMoreBinding. Two setters store the title or
 * description, set a dirty bit and request a rebind; the global ThemeUtil.theme observable sets
 * the theme bit when it changes. Later, executeBindings takes and clears those bits and updates
 * only the views that depend on them. The bits are 0x1 for the theme, 0x2 for the title, 0x4 for
 * the description and 0x8 for a full refresh. Theme colours and the arrow drawable go to the
 * views; the title controls both the title text and whether the arrow or the title is visible.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class IncludeSectionMoreBindingImpl extends IncludeSectionMoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // barrier_view has an id but no expression, so this map is what places it in slot 5 of the
        // array built by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier_view, 5);
    }
    // views
    @NonNull
    private final TextView mboundView3;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 6-slot array from the layout's binding tags and
     * the id map above.
     */
    public IncludeSectionMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncludeSectionMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 1 because only the theme observable is tracked, in slot 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            , (View) bindings[4]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.arrowIcon.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.container.setTag(null);
        this.descriptionView.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views get their colours and texts before any setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the bits instead of adding to them. That is enough
                // because 0x8 is part of every mask in executeBindings (0x9, 0xa and 0xc), so one
                // pass refreshes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a change has been recorded that executeBindings has not yet
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match the ones the setters pass to notifyPropertyChanged. An unknown id returns
        // false so the caller knows this layout has no such variable. A value of the wrong type
        // fails the cast.
        if (213 == variableId) {
            setTitleText((String) variable);
        }
        else if (222 == variableId) {
            setDescriptionText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleText(@Nullable String TitleText) {
        this.titleText = TitleText;
        synchronized(this) {
            // Bit 0x2 lies only in mask 0xa, so the next pass touches only the title and
            // visibility bindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }
    @Override
    public void setDescriptionText(@Nullable String DescriptionText) {
        this.descriptionText = DescriptionText;
        synchronized(this) {
            // Bit 0x4 lies only in mask 0xc, so only the description text is set again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(222);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the theme field registered by updateRegistration(0, Theme) in
            // executeBindings. No other slot is used.
            case 0 :
                return onThemeFieldChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChanged(ObservableField<ThemeColors> Theme, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks the theme dirty. Any other field id
            // returns false, and no rebind follows.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared together under the lock. A setter that runs during the
        // bind then sets fresh bits for another pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleText = this.titleText;
        String descriptionText = this.descriptionText;
        Drawable imgIconMoreGetThemeDrawble = null;
        boolean titleTextNull = false;
        int backgroundColor = 0;
        boolean titleTextNotNull = false;
        int titleColor = 0;
        ObservableField<ThemeColors> Theme = null;
        int secondaryTextColor = 0;
        ThemeColors ThemeThemeColors = null;
        int moreIconImage = 0;
        int dividerColor = 0;

        // ThemeUtil.theme is read again on every theme pass, and updateRegistration moves the
        // listener if the field instance has changed. If the theme or its value is null, every
        // colour stays 0, which is fully transparent, and moreIconImage 0 is passed to
        // ThemeUtil.getDrawble.
        if ((dirtyFlags & 0x9L) != 0) {
                Theme = ThemeUtil.theme;
                updateRegistration(0, Theme);
                if (Theme != null) {
                    ThemeThemeColors = Theme.get();
                }

                if (ThemeThemeColors != null) {
                    backgroundColor = ThemeThemeColors.backgroundColor;
                    secondaryTextColor = ThemeThemeColors.secondaryTextColor;
                    titleColor = ThemeThemeColors.titleColor;
                    dividerColor = ThemeThemeColors.dividerColor;
                    moreIconImage = ThemeThemeColors.moreIconImage;
                }

                imgIconMoreGetThemeDrawble = ThemeUtil.getDrawble(moreIconImage);
        }
        // Example: after setTitleText("A") alone the flags are 0x2. 0x2 & 0x9 is 0, so the theme
        // is skipped. 0x2 & 0xa is nonzero, so the title and visibility are bound. 0x2 & 0xc is 0,
        // so the description is left as it is.
        if ((dirtyFlags & 0xaL) != 0) {
                titleTextNotNull = (titleText) != null;
                titleTextNull = (titleText) == null;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.arrowIcon, imgIconMoreGetThemeDrawble);
            this.mboundView3.setTextColor(titleColor);
            // Converters.convertColorToDrawable wraps the int colour in a drawable so it can serve
            // as the container and divider background.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(backgroundColor));
            this.descriptionView.setTextColor(secondaryTextColor);
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(dividerColor));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // the arrow shows only without a title, the title only with one
            BindingAdapters.bindGoneUnless(this.arrowIcon, titleTextNull);
            TextViewBindingAdapter.setText(this.mboundView3, titleText);
            BindingAdapters.bindGoneUnless(this.mboundView3, titleTextNotNull);
        }
        // A null description is passed to setText unchanged.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, descriptionText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): titleText
        flag 2 (0x4L): descriptionText
        flag 3 (0x8L): null
    flag mapping end*/
}
