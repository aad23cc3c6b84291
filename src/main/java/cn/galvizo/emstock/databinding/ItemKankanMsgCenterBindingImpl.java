/*
 * Binds one message item to a layout whose root frame directly wraps the shared message content
 * include and also contains a view filled with a theme color. Each setter or theme notification
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings snapshots and clears the bits,
 * pushes handler and msg into the include, then updates the root background and the color view
 * only if the theme or invalidate-all bit is set. ThemeUtil.currentTheme is the single observed
 * field, in slot 0, and the include is flushed last in every pass.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.kankan.msg.KankanMsgAdapter;
import cn.galvizo.acg.act.kankan.msg.KankanMsgItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ItemKankanMsgCenterBindingImpl extends ItemKankanMsgCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: root at 0, color view at 1, and the include's binding at 2, placed directly
        // under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_item_kankan_msg_content"},
            new int[] {2},
            new int[] {R.layout.include_item_kankan_msg_content});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeItemKankanMsgContentBinding mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    public ItemKankanMsgCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-entry array from root, and the private constructor casts each
        // entry by its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemKankanMsgCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, for the theme field registered in executeBindings.
        super(bindingComponent, root, 1
            );
        this.mboundView2 = (cn.galvizo.emstock.databinding.IncludeItemKankanMsgContentBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x8 so the first executeBindings covers every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Child flags are held by the child, so they are reset separately.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports work waiting in the include even when this binding has no dirty bits.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (155 == variableId) {
            setMsg((KankanMsgItem) variable);
        }
        else if (176 == variableId) {
            setHandler((KankanMsgAdapter.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMsg(@Nullable KankanMsgItem Msg) {
        this.mMsg = Msg;
        synchronized(this) {
            // Bit 0x2 is tested only by the 0xa mask, so a new msg only reaches the include's
            // setItem.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    public void setHandler(@Nullable KankanMsgAdapter.ItemClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Bit 0x4 matches only the 0xc mask, which limits the next pass to the include's
        // setListener.
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> Theme, int fieldId) {
        // Any other field id returns false and marks nothing dirty.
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
            // Snapshot-and-clear inside the lock means a setter racing with this pass sets a bit
            // for the next pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.kankan.msg.KankanMsgItem msg = this.mMsg;
        cn.galvizo.acg.act.kankan.msg.KankanMsgAdapter.ItemClickListener handler = this.mHandler;
        int bgColor = 0;
        cn.galvizo.acg.helper.theme.ThemeColors theme = null;
        int bgsrc = 0;

        // Example: a theme change alone gives 0x1, and 0x1 & 0x9 is nonzero, so the theme is read
        // while the 0xa and 0xc tests fail and the include is not re-fed.
        if ((dirtyFlags & 0x9L) != 0) {

                // read ThemeUtil.currentTheme
                ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
                // Re-registering slot 0 moves the listener if currentTheme now holds a different
                // field.
                updateRegistration(0, themeField);
                if (themeField != null) {
                    theme = themeField.get();
                }
                // A null theme keeps bgsrc and bgColor at 0, which clears the root's background
                // resource and gives view 1 a transparent color drawable.
                if (theme != null) {
                    // read Theme.imgBgCardTop
                    bgsrc = theme.imgBgCardTop;
                    // read Theme.l2Color
                    bgColor = theme.l2Color;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView2.setListener(handler);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView2.setItem(msg);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView0.setBackgroundResource(bgsrc);
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(bgColor));
        }
        // Flushes the include synchronously after it has its new item and listener.
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): msg
        flag 2 (0x4L): handler
        flag 3 (0x8L): null
    flag mapping end*/
}
