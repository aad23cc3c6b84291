/*
 * Binds one message item to a layout whose root frame wraps the shared message content include and
 * shows the theme's top card image as its background. Each setter, or a change to the observed
 * theme field, marks a bit in mDirtyFlags and requests a rebind. executeBindings reads and clears
 * the mask, re-feeds the include only with the inputs that changed, and refreshes the background
 * only for a theme change or full invalidation. ThemeUtil.currentTheme is watched through local
 * slot 0, and the include is flushed after each pass.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.kankan.msg.KankanMsgAdapter;
import cn.galvizo.acg.act.kankan.msg.KankanMsgItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ItemKankanMsgTopBindingImpl extends ItemKankanMsgTopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: root at 0 and the include's binding at 1, directly inside the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_item_kankan_msg_content"},
            new int[] {1},
            new int[] {R.layout.include_item_kankan_msg_content});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeItemKankanMsgContentBinding mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemKankanMsgTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds the two-entry array from root for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemKankanMsgTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field slot for the theme field.
        super(bindingComponent, root, 1
            );
        this.mboundView1 = (cn.galvizo.emstock.databinding.IncludeItemKankanMsgContentBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the mask to the invalidate-all bit, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of the 0x9, 0xa and 0xc masks, so it alone forces a full pass.
                mDirtyFlags = 0x8L;
        }
        // Resets the include too, since its flags are kept apart from these.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Waiting work in the include makes this binding report pending as well.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unrecognized id returns false and stores nothing.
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    public void setHandler(@Nullable KankanMsgAdapter.ItemClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x4 matches only the 0xc mask, so a new handler reaches the include's setListener
            // and nothing else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include needs the same owner to observe lifecycle-aware data.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field; any other slot returns false.
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> Theme, int fieldId) {
        // Only a whole-value change marks the theme dirty; other ids return false and trigger no
        // rebind.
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
            // Clearing inside the lock keeps bits set during this pass for the next pass.
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.kankan.msg.KankanMsgItem msg = this.mMsg;
        cn.galvizo.acg.act.kankan.msg.KankanMsgAdapter.ItemClickListener handler = this.mHandler;
        cn.galvizo.acg.helper.theme.ThemeColors theme = null;
        int bgsrc = 0;

        // Example: a theme notification gives 0x1, and 0x1 & 0x9 is nonzero, so the theme is read
        // and the background reset, while the include is not re-fed.
        if ((dirtyFlags & 0x9L) != 0) {

                // read ThemeUtil.currentTheme
                ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
                // Re-registering slot 0 follows currentTheme if it now holds a different field.
                updateRegistration(0, themeField);
                if (themeField != null) {
                    theme = themeField.get();
                }
                // A null theme leaves bgsrc at 0, which clears the root's background resource.
                if (theme != null) {
                    // read Theme.imgBgCardTop
                    bgsrc = theme.imgBgCardTop;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView1.setListener(handler);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView1.setItem(msg);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView0.setBackgroundResource(bgsrc);
        }
        // Runs the include's pending bindings right away, after its inputs are set.
        executeBindingsOn(mboundView1);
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
