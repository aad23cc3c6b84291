/*
 * Shows one star image whose background depends on comparing star with maxStar. When star is at
 * most maxStar it uses a fixed drawable resource; otherwise it uses the gray star drawable from
 * the current theme. The setters and the theme callback each set one bit of mDirtyFlags and
 * request a rebind; executeBindings consumes the bits and recomputes the background. The theme
 * holder is read and registered only in passes where the gray drawable is needed.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.BR;

public class IncludeHaoguReasonStarBindingImpl extends IncludeHaoguReasonStarBinding {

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
    private final ImageView ivStar;

    public IncludeHaoguReasonStarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the single image view mapped from the root, stored at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private IncludeHaoguReasonStarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.ivStar = (ImageView) bindings[0];
        this.ivStar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit; it lies inside mask 0xf, which guards every
                // computation below.
                mDirtyFlags = 0x8L;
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
        // Both ids are cast to Integer and unboxed into the int setters, so a null value is not
        // accepted here.
        if (252 == variableId) {
            setStar((java.lang.Integer) variable);
        }
        else if (251 == variableId) {
            setMaxStar((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMaxStar(int MaxStar) {
        this.maxStar = MaxStar;
        synchronized(this) {
            // maxStar sets bit 0x4 and star sets 0x2. Both fall in mask 0xf, so changing one
            // reruns the comparison against the other's stored value.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }
    @Override
    public void setStar(int Star) {
        this.star = Star;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Marks the theme bit only for whole-value changes of the holder, which is how
                    // ObservableField.set reports them.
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
            // Taking and clearing the flags under the lock leaves changes made during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable themeGetImgHaoguStarGrayStarCompareMaxBackgroundAppCompatResourcesGetDrawableIvStarContextIvStarDrawableMipmapIcStarReason = null;
        int star = this.star;
        boolean starCompareMax = false;
        int maxStar = this.maxStar;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> theme = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeColors = null;
        android.graphics.drawable.Drawable themeGetImgHaoguStarGray = null;
        int themeColorsImgHaoguStarGray = 0;

        // Example: star 3 and maxStar 5 give true and the fixed highlighted drawable; star 6 and
        // maxStar 5 give false and the theme's gray drawable. Equal values count as highlighted.
        if ((dirtyFlags & 0xfL) != 0) {

                // read star <= maxStar
                starCompareMax = (star) <= (maxStar);

            if((dirtyFlags & 0xfL) != 0) {
                if(starCompareMax) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        // The branch result is kept only in the local flags, as 0x20 for
                        // highlighted or 0x10 otherwise; 0x10 then decides whether the theme is
                        // read.
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // The theme is read and registered only when star exceeds maxStar; in the other case this
        // pass leaves the registration as it was.
        if ((dirtyFlags & 0x10L) != 0) {


                // read theme
                theme = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                updateRegistration(0, theme);


                if (theme != null) {
                    // read theme.get()
                    themeColors = theme.get();
                }


                // A null holder or null value leaves the resource id at 0 for getDrawble.
                if (themeColors != null) {
                    // read themeColors.imgHaoguStarGray
                    themeColorsImgHaoguStarGray = themeColors.imgHaoguStarGray;
                }


                // read cn.galvizo.acg.util.ThemeUtil.getDrawble(themeColors.imgHaoguStarGray)
                themeGetImgHaoguStarGray = cn.galvizo.acg.util.ThemeUtil.getDrawble(themeColorsImgHaoguStarGray);
        }

        // Example: with starCompareMax true, the gray drawable computed above is never read, and
        // it stays null.
        if ((dirtyFlags & 0xfL) != 0) {

                // read star <= maxStar ? highlighted star drawable : theme.get().imgHaoguStarGray
                themeGetImgHaoguStarGrayStarCompareMaxBackgroundAppCompatResourcesGetDrawableIvStarContextIvStarDrawableMipmapIcStarReason = starCompareMax ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivStar.getContext(), 2131231670) : themeGetImgHaoguStarGray;
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The chosen drawable goes to the view's background, not its image source.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivStar, themeGetImgHaoguStarGrayStarCompareMaxBackgroundAppCompatResourcesGetDrawableIvStarContextIvStarDrawableMipmapIcStarReason);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): star
        flag 2 (0x4L): maxStar
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): star > maxStar
        flag 5 (0x20L): star <= maxStar
    flag mapping end*/
}
