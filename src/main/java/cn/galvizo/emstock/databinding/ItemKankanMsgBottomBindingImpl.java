/*
 * Binds one message item to a layout whose root frame holds a second frame wrapping the shared
 * message content include, plus a separate view painted in a theme color. Setting msg or handler,
 * or a change to the observed theme field, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits and touches only the views whose inputs
 * changed. The theme is watched through local field slot 0, and msg and handler are passed down to
 * the included binding, which is flushed at the end of each pass.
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

public class ItemKankanMsgBottomBindingImpl extends ItemKankanMsgBottomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four view slots: the include sits inside slot 1 and its binding is stored in slot 3,
        // which the constructor casts to the included binding type.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"include_item_kankan_msg_content"},
            new int[] {3},
            new int[] {R.layout.include_item_kankan_msg_content});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeItemKankanMsgContentBinding mboundView3;
    @NonNull
    private final android.view.View mboundView2;

    /**
     * mapBindings walks root and fills the four-entry array that the private constructor unpacks
     * by slot.
     */
    public ItemKankanMsgBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemKankanMsgBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, used only for ThemeUtil.currentTheme in
        // executeBindings.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (cn.galvizo.emstock.databinding.IncludeItemKankanMsgContentBinding) bindings[3];
        // Registers the included binding as a child so it follows this binding's rebinds.
        setContainedBinding(this.mboundView3);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with the invalidate-all bit, so the first pass binds
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 rather than OR-ing is enough, because each mask tested in
                // executeBindings (0x9, 0xa, 0xc) contains that bit.
                mDirtyFlags = 0x8L;
        }
        // The include keeps its own dirty flags, so it must be invalidated separately.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work can be pending in the child even when this binding's own flags are zero.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves state untouched and returns false, so callers can tell the variable
        // does not belong here; a value of the wrong type fails the cast with ClassCastException.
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
            // Bit 0x2 matches only the 0xa mask, so a msg change alone re-feeds the include and
            // leaves both backgrounds as they are.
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
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included content binding gets the same owner so it can observe lifecycle-aware data
        // too.
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field; any other slot returns false and causes no
                // rebind.
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> Theme, int fieldId) {
        // Only a whole-value change notification counts; returning true tells the base binding the
        // change needs a rebind.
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
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.kankan.msg.KankanMsgItem msg = mMsg;
        cn.galvizo.acg.act.kankan.msg.KankanMsgAdapter.ItemClickListener handler = mHandler;
        int bgColor = 0;
        cn.galvizo.acg.helper.theme.ThemeColors theme = null;
        int bgsrc = 0;

        // 0x9 is theme (0x1) or invalidate-all (0x8). Example: after only setHandler, dirtyFlags
        // is 0x4, and 0x4 & 0x9 is 0, so the theme is neither read nor re-registered.
        if ((dirtyFlags & 0x9L) != 0) {

                // read ThemeUtil.currentTheme
                ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
                // Re-registering keeps the listener on whichever field currentTheme holds at this
                // moment.
                updateRegistration(0, themeField);
                if (themeField != null) {
                    theme = themeField.get();
                }
                // With no theme, bgsrc and bgColor both stay 0, so view 1 loses its background
                // resource and view 2 gets a transparent color drawable.
                if (theme != null) {
                    // read Theme.l2Color
                    bgColor = theme.l2Color;
                    // read Theme.imgBgCardBottom
                    bgsrc = theme.imgBgCardBottom;
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The wrapping frame takes imgBgCardBottom as a drawable resource, while view 2 takes
            // l2Color wrapped as a ColorDrawable.
            this.mboundView1.setBackgroundResource(bgsrc);
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(bgColor));
        }
        // 0xc is handler (0x4) or invalidate-all (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView3.setListener(handler);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView3.setItem(msg);
        }
        // Runs the child's pending bindings now, after it has received the new item and listener.
        executeBindingsOn(mboundView3);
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
