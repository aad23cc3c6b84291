/*
 * Switches a menu entry between a static icon and an animated GIF by the learned flag, and takes
 * both image resources from the current theme. setLearned and theme notifications set separate
 * dirty bits. executeBindings picks the image sources again only on theme or full refreshes, and
 * applies visibility again only on learned or full refreshes.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

import pl.droidsonroids.gif.GifImageView;

public class ItemMainMenuLearnBindingImpl extends ItemMainMenuLearnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final GifImageView gifView;

    public ItemMainMenuLearnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root frame, the icon and the GIF view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMainMenuLearnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views go to the base class because it declares no view fields; 1 counts the observed
        // theme holder.
        super(bindingComponent, root, 1);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.gifView = (GifImageView) bindings[2];
        this.gifView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks, so the first pass sets the images and the visibility
                // with learned still false.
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
        if (133 == variableId) {
            // The cast unboxes a Boolean, so a null value throws NullPointerException and a
            // non-Boolean value throws ClassCastException.
            setLearned((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLearned(boolean learned) {
        this.learned = learned;
        synchronized(this) {
            // Only 0x2 is set, so the next pass changes visibility but leaves the image sources
            // alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeUtil_themeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int gifMainLearn = 0;
        int selectorTabCourse = 0;
        ThemeColors themeHolderColor = null;
        boolean notLearned = false;
        boolean learned = this.learned;
        ObservableField<ThemeColors> ThemeUtil_themeHolder = null;

        // Mask 0x6 means learned or full refresh; for example, learned true gives notLearned
        // false.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read !learned
                    notLearned = !learned;
        }
        if ((dirtyFlags & 0x5L) != 0) {

                    // read ThemeUtil.themeHolder
                    ThemeUtil_themeHolder = ThemeUtil.themeHolder;
                    // Registers the shared theme holder as local field 0, so a theme change sets
                    // bit 0x1 through onThemeChanged.
                    updateRegistration(0, ThemeUtil_themeHolder);

                    if (ThemeUtil_themeHolder != null) {
                        // read ThemeUtil.themeHolder.get()
                        themeHolderColor = ThemeUtil_themeHolder.get();
                    }
                    // Without theme colors, both resource ids stay 0 and are still passed to
                    // bindImageSrc.
                    if(themeHolderColor != null) {
                        // read themeHolderColor.selectorTabCourse
                        selectorTabCourse = themeHolderColor.selectorTabCourse;
                        // read themeHolderColor.gifMainLearn
                        gifMainLearn = themeHolderColor.gifMainLearn;
                    }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.bindImageSrc(this.iconView, selectorTabCourse);
            BindingAdapters.bindImageSrc(this.gifView, gifMainLearn);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The two views always get opposite flags: with learned false the icon gets true and
            // the GIF gets false, and with learned true it is the reverse.
            BindingAdapters.bindGoneUnless(this.iconView, notLearned);
            BindingAdapters.bindGoneUnless(this.gifView, learned);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): learned
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
