/*
 * Colors and sets icons on a pull-to-refresh header according to the day or night theme. The
 * constructor maps eight views, five bound and three reached only by id, then calls invalidateAll.
 * mDirtyFlags gets 0x1 when the observed theme holder reports a change and 0x2 on invalidateAll.
 * executeBindings reads and clears these bits; if either is set, it reads night mode from the
 * theme and applies the matching drawables and colors. The layout has no variables, so the theme
 * holder is the only input.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.RingShaderView;
import cn.galvizo.emstock.BR;

public class IncludePtrHeader2BindingImpl extends IncludePtrHeader2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression. The three ids map to array slots 5, 6
        // and 7, which become layoutSecond, layoutFirst and ringShaderView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131298278, 5);
        sViewsWithIds.put(2131298277, 6);
        sViewsWithIds.put(2131297946, 7);
    }

    public IncludePtrHeader2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: indices 0 to 4 hold the tagged views, with index 0 the root that becomes
        // layoutThird, and 5 to 7 hold the id-only ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IncludePtrHeader2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (RingShaderView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (cn.galvizo.acg.widget.RingProgressView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Only the five tagged views, indices 0 to 4, have their tags cleared; the id-only views
        // keep theirs.
        this.ivRefresh.setTag(null);
        this.ivSuccess.setTag(null);
        this.ringProgressView.setTag(null);
        this.layoutThird.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls within the 0x3 mask that executeBindings tests, so a full refresh
                // follows.
                mDirtyFlags = 0x2L;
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
        // The layout declares no variables: every id is answered with true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the theme holder that executeBindings registers.
                return onThemeFieldChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeField, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets bit 0x1; any other property id returns false and causes no rebind.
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
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a theme change arriving during the
            // pass sets a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable themeIsNightModeIvRefreshAndroidDrawableIconMineNightRefreshAndroidDrawableIconMineRefresh = null;
        android.graphics.drawable.Drawable themeIsNightModeIvSuccessAndroidDrawableIconMineNightSuccessAndroidDrawableIconMineSuccess = null;
        int themeIsNightModeRingProgressViewCommonColorBackDarkRingProgressViewCommonColorBackLightC337mipmapColorAccent = 0;
        int themeIsNightModeTvStatusCommonColorTextDeepTvStatusCommonColorTextLightC212121 = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeObservableField = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeTheme = null;
        boolean themeIsNightModeFlag = false;

        // Both bits lead to the same work, since every value bound here depends only on the theme.
        if ((dirtyFlags & 0x3L) != 0) {



                // read ThemeUtil.themeHolder
                themeObservableField = ThemeUtil.themeHolder;
            // Re-registered on each pass, so the listener follows whatever instance
            // ThemeUtil.themeHolder holds at that time.
            updateRegistration(0, themeObservableField);


                if (themeObservableField != null) {
                    // read theme.get()
                    themeTheme = themeObservableField.get();
                }


                // If the holder or its value is null, the flag stays false and the day resources
                // are chosen.
                if (themeTheme != null) {
                    // read theme.get().isNightMode()
                    themeIsNightModeFlag = themeTheme.isNightMode();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(themeIsNightModeFlag) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // night or day drawable for the success icon
                themeIsNightModeIvSuccessAndroidDrawableIconMineNightSuccessAndroidDrawableIconMineSuccess = themeIsNightModeFlag ? AppCompatResources.getDrawable(ivSuccess.getContext(), 2131232353) : AppCompatResources.getDrawable(ivSuccess.getContext(), 2131232354);
                // night or day status text color
                themeIsNightModeTvStatusCommonColorTextDeepTvStatusCommonColorTextLightC212121 = getColorFromResource(tvStatus, themeIsNightModeFlag ? 2131100442 : 2131100508);
                // night or day ring progress color
                themeIsNightModeRingProgressViewCommonColorBackDarkRingProgressViewCommonColorBackLightC337mipmapColorAccent = getColorFromResource(ringProgressView, themeIsNightModeFlag ? 2131100440 : 2131100438);
                // night or day drawable for the refresh icon
                themeIsNightModeIvRefreshAndroidDrawableIconMineNightRefreshAndroidDrawableIconMineRefresh = themeIsNightModeFlag ? AppCompatResources.getDrawable(ivRefresh.getContext(), 2131232353) : AppCompatResources.getDrawable(ivRefresh.getContext(), 2131232354);
        }
        // Example: a theme change sets 0x1, and 0x1 & 0x3 is nonzero, so both icons, the ring
        // color and the status text color are reapplied together.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivRefresh, themeIsNightModeIvRefreshAndroidDrawableIconMineNightRefreshAndroidDrawableIconMineRefresh);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSuccess, themeIsNightModeIvSuccessAndroidDrawableIconMineNightSuccessAndroidDrawableIconMineSuccess);
            this.ringProgressView.setRingProgressColor(themeIsNightModeRingProgressViewCommonColorBackDarkRingProgressViewCommonColorBackLightC337mipmapColorAccent);
            this.tvStatus.setTextColor(themeIsNightModeTvStatusCommonColorTextDeepTvStatusCommonColorTextLightC212121);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
