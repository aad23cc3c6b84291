/*
 * Binds a new-user guide layout to two observables: the shared theme in ThemeUtil.themeHolder and
 * the view model's functionVisible flag. Each source owns one bit in mDirtyFlags, setViewModel
 * owns a third and invalidateAll a fourth. executeBindings uses two masks so it refreshes only the
 * views tied to the changed source. Theme changes recolor the title bar and both masks and set the
 * action image resource, while flag or model changes toggle the action image's visibility. Both
 * listeners are re-registered on each bind, so replacing the model or theme object moves the
 * listener to the new one.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.guide4newuser.GuideNewUserViewModel;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ActGuide4NewUserBindingImpl extends ActGuide4NewUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Indexes 5, 6 and 7 are found by these ids; the rest are typed by the cast list in the
        // private constructor.
        sViewsWithIds.put(R.id.close_image, 5);
        sViewsWithIds.put(R.id.top_mask, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActGuide4NewUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActGuide4NewUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 for the theme holder and 1 for functionVisible, matching
        // the switch in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (cn.galvizo.acg.widget.NoTouchScrollViewPager) bindings[7]
            );
        this.actionImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        this.topMask.setTag(null);
        this.bottomMask.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes both masks, 0x9 and 0xe, so a full invalidation rebinds every
                // view.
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
        // Only variable id 287 is handled; any other id returns false and leaves the model
        // unchanged.
        if (287 == variableId) {
            setViewModel((GuideNewUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GuideNewUserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 sits only in the 0xe mask, so a new model re-reads functionVisible and its
            // visibility but leaves the theme-driven views untouched.
            mDirtyFlags |= 0x4L;
        }
        // Listeners on this binding learn that the bindable model changed before the rebind is
        // scheduled.
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id maps to the observable registered under the same id in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagChanged(androidx.databinding.ObservableBoolean Flag, int fieldId) {
        // As with the theme, only a whole-value change (BR._all) sets bit 0x2 and returns true so
        // a rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock so a change arriving mid-bind is kept for
            // a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
        int playerFrontTip = 0;
        int titleBarBg = 0;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeThemeHolderGet = null;
        int l2ClrColor = 0;
        boolean functionVisibleGet = false;
        cn.galvizo.acg.act.guide4newuser.GuideNewUserViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean functionVisible = null;



        // 0x9 is theme bit 0x1 plus full-rebind bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {


                themeHolder = ThemeUtil.themeHolder;
                updateRegistration(0, themeHolder);


                if (themeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    ThemeThemeHolderGet = themeHolder.get();
                }


                // When the holder or its value is null, the image resource and both colors stay 0.
                if (ThemeThemeHolderGet != null) {
                    // read ThemeUtil.themeHolder.get().imgGuideJump
                    playerFrontTip = ThemeThemeHolderGet.imgGuideJump;
                    // read ThemeUtil.themeHolder.get().b1Color
                    titleBarBg = ThemeThemeHolderGet.b1Color;
                    // read ThemeUtil.themeHolder.get().l2Color
                    l2ClrColor = ThemeThemeHolderGet.l2Color;
                }
        }
        // 0xe covers functionVisible bit 0x2, model bit 0x4 and full-rebind bit 0x8.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.functionVisible
                    functionVisible = viewModel.functionVisible;
                }
                // Runs even when functionVisible is null, so the listener leaves a previous
                // model's flag.
                updateRegistration(1, functionVisible);


                // A null model or null field leaves functionVisibleGet false.
                if (functionVisible != null) {
                    // read viewModel.functionVisible.get()
                    functionVisibleGet = functionVisible.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // For example, setting functionVisible to true sets bit 0x2, which passes 0xe and
            // reaches this call with true.
            cn.galvizo.acg.share.binding.BindingAdapters.bindInvisibleUnless(this.actionImage, functionVisibleGet);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // actionImage gets its source here on theme or full rebinds, and its visibility above
            // on flag, model or full rebinds.
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageSrc(this.actionImage, playerFrontTip);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(titleBarBg));
            // Both masks take the theme's l2Color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topMask, androidx.databinding.adapters.Converters.convertColorToDrawable(l2ClrColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomMask, androidx.databinding.adapters.Converters.convertColorToDrawable(l2ClrColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): viewModel.functionVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
