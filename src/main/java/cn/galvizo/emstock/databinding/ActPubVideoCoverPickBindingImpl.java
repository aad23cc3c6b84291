/*
 * Colors a video cover picking layout from the shared theme and repaints it when the theme holder
 * changes. Construction sorts six views into slots and calls invalidateAll, which sets dirty bit
 * 0x4 and requests a pass. executeBindings then reads ThemeUtil.themeHolder, listens to it through
 * observable slot 0, and writes text colors and the title bar background. A later theme change
 * sets bit 0x1 through onThemeChange, and the pass runs again.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.kankan.publish.PubVideoCoverPickViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.bar.TitleBar;

public class ActPubVideoCoverPickBindingImpl extends ActPubVideoCoverPickBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view found by this ID lands in slot 5, the RecyclerView.
        sViewsWithIds.put(2131298209, 5);
    }

    /**
     * 0x1 is the theme change and 0x4 the full rebind, tested together as 0x5; the starting
     * all-ones value is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;

    public ActPubVideoCoverPickBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Slots: 0 root, 1 title bar, 2 title text, 3 action text, 4 tip text, 5 RecyclerView.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ActPubVideoCoverPickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class stores tipText and actionText a second time as tvChange and btnFromLocal,
        // so the colors set below on tipText and actionText show through those handles too.
        super(bindingComponent, root, 1, (TextView) bindings[4], (RecyclerView) bindings[5], (TitleBar) bindings[1], (TextView) bindings[3]);
        this.tipText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.titleBar.setTag(null);
        this.actionText.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 287 is accepted; any other id returns false and changes nothing.
        if (287 == variableId) {
            setViewModel((PubVideoCoverPickViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Not an override, since the base class declares no setter; it only stores the model, setting
     * no dirty bit and requesting no pass.
     */
    public void setViewModel(@Nullable PubVideoCoverPickViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onThemeChange((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onThemeChange(ObservableField<ThemeColors> ThemeHolder, int fieldId) {
        // Only a BR._all notification, as sent by ObservableField.set, counts; true tells the base
        // class to rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int ThemeHolderT2Color = 0;
        int ThemeHolderT1Color = 0;
        int ThemeHolderB1Color = 0;
        int ThemeHolderC1Color = 0;
        ThemeColors ThemeHolder = null;

        synchronized (this) {
            // Flags are copied and zeroed under the lock, so a change arriving during this pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            ObservableField<ThemeColors> ThemeHolder1 = ThemeUtil.themeHolder;
            // Re-registering each pass keeps slot 0 attached to whatever holder the static field
            // currently holds.
            updateRegistration(0, ThemeHolder1);
            if (ThemeHolder1 != null) {
                ThemeHolder = ThemeHolder1.get();
            }


            // Without a holder or value all four colors stay 0, a transparent color.
            if (ThemeHolder != null) {
                ThemeHolderT2Color = ThemeHolder.t2Color;
                ThemeHolderT1Color = ThemeHolder.t1Color;
                ThemeHolderB1Color = ThemeHolder.b1Color;
                ThemeHolderC1Color = ThemeHolder.c1Color;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Tip text takes c1, the title text t2, and the title bar background b1; both the
            // bar's title and the action text take t1.
            this.tipText.setTextColor(ThemeHolderC1Color);
            this.titleText.setTextColor(ThemeHolderT2Color);
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(ThemeHolderB1Color));
            this.titleBar.setTitle_txt_color(ThemeHolderT1Color);
            this.actionText.setTextColor(ThemeHolderT1Color);
        }
    }

}
