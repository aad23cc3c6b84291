/*
 * Shows one footer entry from a FuncBtnData: its image URL goes to the icon and its name to the
 * title. The whole container is hidden when no data is set. The title color follows the shared
 * theme holder, observed in slot 0. Setters and theme changes only mark bits in mDirtyFlags and
 * request a rebind, and executeBindings applies the data, theme and listener steps whose masks
 * those bits hit. A click on the container reaches onItemClick, which hands the current data to
 * the current callback.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.listener.ClickListener;

public class IncludeFuncbtnFooterHomeBindingImpl extends IncludeFuncbtnFooterHomeBinding implements ClickListener.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    @NonNull
    private final LinearLayout container;

    @Nullable
    private final android.view.View.OnClickListener callback1;

    /**
     * Bits: 0x1 theme, 0x2 presenter, 0x4 button data, 0x8 full invalidation. The constructor's
     * invalidateAll replaces the initial -1 with 0x8, which both masks in executeBindings include.
     */
    private long mDirtyFlags = -1L;

    public IncludeFuncbtnFooterHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No view has an id without a binding, so the three slots hold only the container, the
        // icon and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeFuncbtnFooterHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.iconView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        this.callback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        // These ids match the ones the two setters pass to notifyPropertyChanged. Any other id
        // changes nothing and returns false.
        if (17 == variableId) {
            setPresenter((cn.galvizo.acg.act.home.HomePage.FuncBtnCallback) variable);
        } else if (65 == variableId) {
            setFuncBtnData((cn.galvizo.acg.data.config.DynamicConfig.FuncBtnData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable cn.galvizo.acg.act.home.HomePage.FuncBtnCallback Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // No mask in executeBindings contains 0x2, so a new presenter changes no view. The
            // presenter is read only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setFuncBtnData(@Nullable cn.galvizo.acg.data.config.DynamicConfig.FuncBtnData FuncBtnData) {
        this.mFuncBtnData = FuncBtnData;
        synchronized (this) {
            // 0x4 falls inside mask 0xc, so new data refreshes the icon, the title text and the
            // container visibility in one step.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
        // Only whole-object changes of the theme holder count. Any other field id returns false
        // and causes no rebind.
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
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so a change made during this
            // pass schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.data.config.DynamicConfig.FuncBtnData funcBtnData = mFuncBtnData;
        ObservableField<ThemeColors> theme = null;
        ThemeColors tc = null;
        boolean funcBtnDataJavaLangObjectNull = false;
        java.lang.String funcBtnDataImageUrl = null;
        java.lang.String funcBtnDataName = null;
        int tcT1 = 0;

        // 0xc means new data or a full rebind. A null FuncBtnData leaves the image URL and name
        // null and hides the container.
        if ((dirtyFlags & 0xcL) != 0) {
            // read funcBtnData != null
            funcBtnDataJavaLangObjectNull = (funcBtnData) != (null);
            if (funcBtnData != null) {
                // read funcBtnData.imageUrl
                funcBtnDataImageUrl = funcBtnData.imageUrl;
                // read funcBtnData.name
                funcBtnDataName = funcBtnData.name;
            }
        }
        // 0x9 means a theme change or a full rebind. Without a theme value the title color stays
        // 0.
        if ((dirtyFlags & 0x9L) != 0) {
            theme = ThemeUtil.themeHolder;
            updateRegistration(0, theme);
            if (theme != null) {
                // read theme.get()
                tc = theme.get();
            }
            if (tc != null) {
                // read tc.t1Color
                tcT1 = tc.t1Color;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.bindImageUriExt(this.iconView, funcBtnDataImageUrl);
            BindingAdapters.bindGoneUnless(this.container, funcBtnDataJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, funcBtnDataName);
        }
        // The listener never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.container.setOnClickListener(callback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.titleView.setTextColor(tcT1);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId goes unchecked because callback1 is the only listener. The data is read at
        // click time and handed over as it is, null included, and a null presenter drops the
        // click.
        cn.galvizo.acg.data.config.DynamicConfig.FuncBtnData funcBtnData = mFuncBtnData;
        cn.galvizo.acg.act.home.HomePage.FuncBtnCallback presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onFuncBtnChanged(funcBtnData);
        }
    }
}
