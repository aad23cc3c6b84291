/*
 * Binds one list row: the text view shows a plain text value and is colored by whether that text
 * equals the current value of an observable title, and a divider's visibility follows the selected
 * flag. Each setter records a dirty bit and requests a rebind, while changes inside the registered
 * title arrive through onFieldChange and markFieldDirty. executeBindings takes a snapshot of the
 * bits and then updates only the views whose inputs changed. All reads and writes of the bits
 * happen under synchronized(this).
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.share.binding.BindingAdapters;

public class ItemSubIndListBindingImpl extends ItemSubIndListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-change bits: 1 is the title or its value, 2 is selected, 4 is text and 8 is a full
     * refresh; 0x10 to 0x80 are set only inside executeBindings to record branch results.
     */
    private long mDirtyFlags;
    @NonNull
    private final TextView textView;
    @NonNull
    private final View dividerView;

    public ItemSubIndListBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings collects three views into the array: 0 is the root, 1 is the text view and 2
        // is the divider.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private ItemSubIndListBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        // One observed local field is declared, and slot 0 holds the title.
        super(component, view, 1
                , (RelativeLayout) objects[0]
        );
        mDirtyFlags = -1L;
        rootLayout.setTag(null);
        textView = (TextView) objects[1];
        textView.setTag(null);
        dividerView = (View) objects[2];
        dividerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in every mask executeBindings tests (0xa, 0xd, 0xc), so the next pass
            // rewrites every view.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * ObservableField reports value changes with id 0, so only that id marks the title dirty;
     * other ids return false and cause no rebind.
     */
    private boolean markFieldDirty(ObservableField<String> observableField, int index) {
        switch (index) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false to report that this binding has no such variable; a wrong
        // type throws on the cast, and a null value for id 126 fails when it is unboxed to
        // boolean.
        switch (variableId) {
            case 126:
                setSelected((Boolean) variable);
                break;
            case 224:
                setTitle((ObservableField) variable);
                break;
            case 100:
                setText((String) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable ObservableField<String> Title) {
        // Puts the new field in observed slot 0 in place of any earlier one, so later set() calls
        // on it re-run the bindings.
        updateRegistration(0, Title);
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(224);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return markFieldDirty((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a change that arrives during binding
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = this.selected;
        java.lang.String titleGet = null;
        boolean titleEqualsItemText = false;
        boolean bindInvisibleUnlessSelected = false;
        androidx.databinding.ObservableField<java.lang.String> title = this.title;
        boolean titleEqualsText = false;
        java.lang.String text = this.text;
        boolean textNotNull = false;
        int colorFromResource = 0;

        if ((dirtyFlags & 0xa) != 0) {
            bindInvisibleUnlessSelected = !selected;
        }

        // Title, text or a full refresh affects the color; 0x20 or 0x10 records whether the text
        // is non-null.
        if ((dirtyFlags & 0xd) != 0) {
            textNotNull = text != null;
            if (textNotNull) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }

        // the title is only read when there is text to compare it with
        if ((dirtyFlags & 0x20) != 0) {

            // A null title leaves titleGet null, so the equals check below returns false.
            if (title != null) {
                // read title.get()
                titleGet = title.get();
            }

            titleEqualsText = (text != null) ? text.equals(titleGet) : false;
        }

        if ((dirtyFlags & 0xd) != 0) {
            // For example, text "Buy" with title "Buy" gives true and the first color; title
            // "Sell" or a null text gives false and the second color.
            titleEqualsItemText = textNotNull ? titleEqualsText : false;

            if (titleEqualsItemText) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
            colorFromResource = getColorFromResource(textView, titleEqualsItemText ? 2131100060 : 2131100512);
        }
        if ((dirtyFlags & 0xc) != 0) {
            // This runs only when the text changed or on a full refresh, so title updates leave
            // the displayed string alone.
            TextViewBindingAdapter.setText(this.textView, text);
        }
        if ((dirtyFlags & 0xd) != 0) {
            this.textView.setTextColor(colorFromResource);
        }
        if ((dirtyFlags & 0xa) != 0) {
            // The divider gets !selected and is recomputed only when selected changed or on a full
            // refresh.
            BindingAdapters.bindInvisibleUnless(this.dividerView, bindInvisibleUnlessSelected);
        }
    }
}
