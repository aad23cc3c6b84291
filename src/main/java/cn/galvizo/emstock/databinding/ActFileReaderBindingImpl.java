/*
 * Binds a layout whose root LinearLayout holds a title bar and a FrameLayout container, colouring
 * the title bar from the shared theme holder. The constructor maps three slots, passes the
 * container and title bar to the parent and calls invalidateAll, which sets dirty bit 0x2 and
 * requests a rebind. onThemeChanged sets bit 0x1 when the registered holder reports a whole-object
 * change. executeBindings takes and clears the flags under the lock and, if either bit is set,
 * re-registers the holder and applies three colours to the title bar. The container gets no
 * binding.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.BR;

public class ActFileReaderBindingImpl extends ActFileReaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The container is found by its numeric id and placed in slot 2; the root and the title
        // bar are located through their binding tags.
        sViewsWithIds.put(2131297450, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActFileReaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0, the title bar at 1 and the container at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActFileReaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: the theme holder registered as field 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the tag-located views have their binding tags cleared; the container was found by
        // id and its tag is not touched.
        this.titleBar.setTag(null);
        setRootTag(root);
        // Ensures the first pass applies theme colours without waiting for a theme change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone matches the 0x3 mask in executeBindings, so assigning it is enough to
                // redo every binding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so the id and value are unused.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the theme holder; other field ids are not observed and return false.
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets bit 0x1 and asks for a rebind.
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a change during this pass set bits for the next pass.
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxThemeHolderL2Color = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder = null;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeHolderGet = null;
        int ThemeHolderT5Color = 0;
        int ThemeHolderBgColor = 0;

        // Either the theme bit 0x1 or the invalidate bit 0x2 passes the 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {



                // read ThemeHolder
                ThemeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            // Registering each time keeps the listener on the holder currently in
            // ThemeUtil.themeHolder.
            updateRegistration(0, ThemeHolder);


                if (ThemeHolder != null) {
                    // read ThemeHolder.get()
                    ThemeHolderGet = ThemeHolder.get();
                }


                // A null holder or value leaves the three colours at 0, which is transparent.
                if (ThemeHolderGet != null) {
                    // read ThemeHolder.get().l2Color
                    androidxDatabindingViewDataBindingSafeUnboxThemeHolderL2Color = ThemeHolderGet.l2Color;
                    // read ThemeHolder.get().titleBarBgColor
                    ThemeHolderBgColor = ThemeHolderGet.titleBarBgColor;
                    // read ThemeHolder.get().t5Color
                    ThemeHolderT5Color = ThemeHolderGet.t5Color;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleBar.setTitle_txt_color(ThemeHolderT5Color);
            this.titleBar.setTitle_bottom_color(androidxDatabindingViewDataBindingSafeUnboxThemeHolderL2Color);
            // convertColorToDrawable turns the int into a ColorDrawable for the title bar
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeHolderBgColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeHolder
        flag 1 (0x2L): null
    flag mapping end*/
}
