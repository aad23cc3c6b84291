/*
 * Drives the web view page's overlay from two booleans and colours its title from the theme.
 * setLoading and setError store the value, set dirty bit 0x2 or 0x4, notify property id 134 or 137
 * and request a rebind; theme-holder changes set 0x1 through onFieldChange. executeBindings then
 * derives visibilities: the overlay frame shows when either flag is set and the web view becomes
 * INVISIBLE, the top frame and title show only while loading without error, and the content layout
 * shows only on error without loading. The title colour follows t3Color.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class LayoutWebviewBindingImpl extends LayoutWebviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Progress bar and icon are mapped by id into slots 6 and 7; they get no tag reset and no
        // bound values here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131298095, 6);
        sViewsWithIds.put(2131299468, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public LayoutWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 bottomFrame, 1 webView, 2 overlay frame, 3 content layout, 4 topFrame, 5
        // title, 6 progress bar, 7 icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positions follow the parent constructor's parameter order, so slot 0 goes to bottomFrame
        // and slot 4 to topFrame.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (cn.galvizo.acg.widget.WebViewEx) bindings[1]
            );
        this.bottomFrame.setTag(null);
        this.topFrame.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.titleText.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // Bit 0x8 falls in both masks used below (0x9 and 0xe), so the first pass applies the
        // colour and every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 134 and 137 are the ids that setLoading and setError notify; any other id leaves
        // state unchanged and returns false. A null variable throws NullPointerException when
        // unboxed to boolean.
        if (134 == variableId) {
            setLoading((boolean) variable);
        }
        else if (137 == variableId) {
            setError((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        // Stores the value first, then marks bit 0x2 under the lock, so executeBindings sees the
        // new value when it runs.
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    @Override
    public void setError(boolean Error) {
        // Same sequence as setLoading, with bit 0x4 and id 137.
        this.error = Error;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilthemeHolder, int fieldId) {
        // Only a whole-object change counts; bit 0x1 affects the title colour alone.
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
        // Both flags are read into locals once, so every visibility in this pass is derived from
        // the same pair of values.
        boolean loading = this.loading;
        boolean error = this.error;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilthemeHolder = null;
        ThemeColors themeHolderGet = null;
        int themeHolderGetT3Color = 0;
        int loadingOnlyVisibility = 0;
        int errorOnlyVisibility = 0;
        boolean loadingOrError = false;
        int overlayVisibility = 0;
        int webViewVisibility = 0;

        // Mask 0x9 (theme or full invalidate) gates the theme read; a loading or error change
        // alone does not re-read the theme.
        if ((dirtyFlags & 0x9L) != 0) {

                    // read ThemeUtil.themeHolder
                    ThemeUtilthemeHolder = ThemeUtil.themeHolder;

                    updateRegistration(0, ThemeUtilthemeHolder);


                    if (ThemeUtilthemeHolder != null) {
                        // read ThemeUtil.themeHolder.get()
                        themeHolderGet = ThemeUtilthemeHolder.get();
                    }


                    if (themeHolderGet != null) {
                        // read themeHolder.get().t3Color
                        themeHolderGetT3Color = themeHolderGet.t3Color;
                    }
        }
        // Mask 0xe (loading, error or full invalidate) gates the visibility work.
        if ((dirtyFlags & 0xeL) != 0) {

                if ((dirtyFlags & 0xeL) != 0) {
                    if (loading) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (error) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read error || loading
                    loadingOrError = error || loading;
                if((dirtyFlags & 0xeL) != 0) {
                    if(loadingOrError) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // Example: loading true and error false give loadingOnly true and errorOnly
                    // false, so the overlay, top frame and title are VISIBLE, the content layout
                    // is GONE and the web view INVISIBLE; with both true, the overlay shows but
                    // the top frame, title and content layout are GONE.
                    boolean errorOnly = error && !loading;
                    boolean loadingOnly = loading && !error;
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= errorOnly ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= loadingOnly ? 0x8000L : 0x4000L;
                }

                    // read loading || error ? View.VISIBLE : View.GONE
                    overlayVisibility = ((loadingOrError) ? (View.VISIBLE) : (View.GONE));
                    // read loading || error ? View.INVISIBLE : View.VISIBLE
                    webViewVisibility = ((loadingOrError) ? (View.INVISIBLE) : (View.VISIBLE));
                    // read error && !loading ? View.VISIBLE : View.GONE
                    errorOnlyVisibility = ((errorOnly) ? (View.VISIBLE) : (View.GONE));
                    // read loading && !error ? View.VISIBLE : View.GONE
                    loadingOnlyVisibility = ((loadingOnly) ? (View.VISIBLE) : (View.GONE));
        }
        // With neither flag set, the overlay is GONE, the web view VISIBLE, and the top frame,
        // title and content layout GONE.
        if ((dirtyFlags & 0xeL) != 0) {

            this.topFrame.setVisibility(loadingOnlyVisibility);
            this.contentLayout.setVisibility(errorOnlyVisibility);
            this.mboundView2.setVisibility(overlayVisibility);
            this.titleText.setVisibility(loadingOnlyVisibility);
            // INVISIBLE, unlike GONE, keeps the web view laid out at its size while hidden.
            this.webView.setVisibility(webViewVisibility);
        }
        // The title colour uses its own mask, so a loading or error change does not repaint it and
        // a theme change does not redo the visibilities.
        if ((dirtyFlags & 0x9L) != 0) {

            this.titleText.setTextColor(themeHolderGetT3Color);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): loading
        flag 2 (0x4L): error
        flag 3 (0x8L): null
    flag mapping end*/
}
