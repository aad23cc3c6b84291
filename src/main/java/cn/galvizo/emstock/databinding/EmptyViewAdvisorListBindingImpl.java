/*
 * Binds a layout of a LinearLayout and a TextView to two observables: the shared theme holder in
 * ThemeUtil and a loading-state ObservableInt passed to setLoadingState. Setters and change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, reads the current values, and writes only the view
 * properties whose bits are set. The layout is visible only while the state equals
 * LoadState.STATE_CONTENT, and the text colour follows the theme's t3Color.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class EmptyViewAdvisorListBindingImpl extends EmptyViewAdvisorListBinding {

    /**
     * Both are null: there are no included layouts and no id-only views, so mapBindings finds
     * views only through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // bit 0: theme, bit 1: loading state, bit 2: full rebind
    private long mDirtyFlags = -1L;
    /**
     * Root view, taken from bindings[0]; the loading state drives its visibility and nothing else.
     */
    @NonNull
    private final LinearLayout emptyLayout;

    public EmptyViewAdvisorListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The tagged tree holds two views: index 0 is the root LinearLayout and index 1 is the
        // TextView handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private EmptyViewAdvisorListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves listener slot 0 for the theme holder and slot 1 for
        // the loading state, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (TextView) bindings[1]
        );
        this.emptyLayout = (LinearLayout) bindings[0];
        // Tags are cleared once the views are captured, and invalidateAll schedules the first full
        // bind so the views take the current theme and state.
        this.emptyLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: bit 2 alone makes both the theme branch (mask 0x5) and
            // the state branch (mask 0x6) of executeBindings run.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a bind is still owed, including the initial -1 before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 210 is accepted, and any other id returns false. A value that is not an
        // ObservableInt or null throws ClassCastException at the cast.
        if (210 == variableId) {
            setLoadingState((ObservableInt) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoadingState(@Nullable ObservableInt LoadingState) {
        // Registering first moves the slot-1 listener off the previous observable and onto the new
        // one, or onto none if it is null, so later set() calls on it mark bit 1 through
        // onChangeIndex.
        updateRegistration(1, LoadingState);
        this.loadingState = LoadingState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 1 marks the state dirty, notifyPropertyChanged(210) informs this binding's own
        // listeners, and the rebind request defers the view update to executeBindings.
        notifyPropertyChanged(210);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids follow the updateRegistration calls: 0 is the theme holder and 1 is the loading
        // state. Unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeThemeField((ObservableField<ThemeColors>) object, fieldId);
            case 1:
                return onChangeIndex((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeThemeField(ObservableField<ThemeColors> ThemeField, int fieldId) {
        switch (fieldId) {
            // Only whole-object notifications (BR._all, as sent by ObservableField.set) mark the
            // theme dirty; any other field id returns false and triggers nothing.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Despite its name, this handles slot 1, the loading-state observable; a change sets bit 1 so
     * the next bind recomputes visibility.
     */
    private boolean onChangeIndex(ObservableInt Index, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving while views are being
        // updated sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt loadingState = this.loadingState;
        ThemeColors ThemeField = null;
        ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
        int ThemeTextColor2 = 0;

        // This runs on a theme change or a full rebind. Re-registering keeps slot 0 listening to
        // whatever ThemeUtil.themeHolder currently holds. A null holder or a null theme leaves the
        // colour at 0.
        if ((dirtyFlags & 0x5L) != 0) {
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                // read themeHolder.get()
                ThemeField = themeHolder.get();
            }
            if (ThemeField != null) {
                // read themeHolder.get().t3Color
                ThemeTextColor2 = ThemeField.t3Color;
            }
        }
        int loadingStateInt0 = 0;
        int viewVisibility = 0;
        int loadingStateLoadingStateSTATE = 0;

        // Example: with dirty = 0x1 (theme only), 0x1 & 0x6 == 0, so visibility is left alone;
        // with dirty = 0x4, both masks pass.
        if ((dirtyFlags & 0x6L) != 0) {
            loadingStateLoadingStateSTATE = LoadState.STATE_CONTENT;
            updateRegistration(1, loadingState);
            // A null state holder reads as 0, so in that case the layout is visible only if
            // STATE_CONTENT itself is 0.
            loadingStateInt0 = (loadingState != null) ? loadingState.get() : 0;
            {
                int from = (((loadingStateInt0) == (loadingStateLoadingStateSTATE)) ? (1) : 0);
                viewVisibility = from != 0 ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x6L) != 0) {
                    if (loadingStateInt0 == loadingStateLoadingStateSTATE) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
            }

        }

        // Each property is written only when its own bits were set, so a change to one never
        // resets the other.
        if ((dirtyFlags & 0x6L) != 0) {
            this.emptyLayout.setVisibility(viewVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.textView.setTextColor(ThemeTextColor2);
        }
    }
}
