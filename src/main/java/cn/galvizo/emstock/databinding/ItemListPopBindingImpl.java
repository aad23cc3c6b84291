/*
 * Binds five plain values (text, visibility, text color, text size and background color) onto a
 * label and a background view in a FrameLayout item. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. The bits are 0x1 size, 0x2 visible, 0x4 text, 0x8 text color,
 * 0x10 background and 0x20 full refresh. executeBindings then updates only the views whose bits
 * are set. None of the values is observable, so nothing is registered and onFieldChange never asks
 * for a rebind.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ItemListPopBindingImpl extends ItemListPopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits start set; the constructor's invalidateAll replaces them with 0x20, which every
     * mask in executeBindings includes.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final FrameLayout rootLayout;

    public ItemListPopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemListPopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable is ever registered. Slot 2 is the background view, slot
        // 1 the label and slot 0 the root.
        super(bindingComponent, root, 0,
                (android.view.View) bindings[2],
                (android.widget.TextView) bindings[1]
        );
        this.bgView.setTag(null);
        this.label.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
        // The int and boolean casts unbox, so a null value for ids 266, 235, 265 or 50 throws
        // NullPointerException. Unknown ids return false.
        boolean variableSet = true;
        if (266 == variableId) {
            setTextSize((int) variable);
        } else if (235 == variableId) {
            setVisible((boolean) variable);
        } else if (192 == variableId) {
            setText((String) variable);
        } else if (265 == variableId) {
            setTextColor((int) variable);
        } else if (50 == variableId) {
            setBgColor((int) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        // Stored before the bit is set, so the scheduled pass reads the new text.
        this.mText = Text;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    public void setTextColor(int TextColor) {
        this.mTextColor = TextColor;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public void setTextSize(int TextSize) {
        this.mTextSize = TextSize;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    public void setBgColor(int BgColor) {
        this.mBgColor = BgColor;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear under the lock let values set during the pass trigger a new one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int textSize = mTextSize;
        boolean Visible = mVisible;
        java.lang.String Text = mText;
        int TextColor = mTextColor;
        int BgColor = mBgColor;

        int visibleViewVisibleViewInvisible = 0;


        // false gives INVISIBLE rather than GONE, so the hidden background keeps its layout space.
        // For example, setVisible(false) sets only 0x2, and only bgView's visibility is rewritten
        // on the next pass.
        if ((dirtyFlags & 0x22L) != 0) {
            if (Visible) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
            // read Visible ? View.VISIBLE : View.INVISIBLE
            visibleViewVisibleViewInvisible = (Visible) ? (View.VISIBLE) : (View.INVISIBLE);
        }

        // The color int is turned into a ColorDrawable for the background.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingAdapter.setBackground(this.bgView,
                    Converters.convertColorToDrawable(BgColor));
        }
        // Visibility affects only bgView; the label keeps showing.
        if ((dirtyFlags & 0x22L) != 0) {
            this.bgView.setVisibility(visibleViewVisibleViewInvisible);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.label.setTextColor(TextColor);
        }
        // TextViewBindingAdapter.setTextSize applies the size in pixels, so the int passed to
        // setTextSize is a pixel size.
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setTextSize(this.label, textSize);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.label, Text);
        }
    }
}
