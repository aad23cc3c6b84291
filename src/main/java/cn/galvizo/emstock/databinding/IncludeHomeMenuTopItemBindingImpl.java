package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.home.HomePage;
import cn.galvizo.acg.data.protocol.webapi.home.HomePageMenuInfo;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.emstock.BR;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds layout/include_home_menu_top_item: the entry's top icon and name; a tap goes to the menu listener.
 * Dirty bits: 0x1 theme, 0x2 menuInfo, 0x4 menuListener, 0x8 invalidate-all.
 */
public class IncludeHomeMenuTopItemBindingImpl extends IncludeHomeMenuTopItemBinding {

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final SimpleDraweeView iconView;
    @NonNull
    private final TextView nameText;

    public IncludeHomeMenuTopItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private IncludeHomeMenuTopItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconView = (SimpleDraweeView) bindings[1];
        this.iconView.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    public void setMenuInfo(@Nullable HomePageMenuInfo menuInfo) {
        this.mMenuInfo = menuInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public void setMenuListener(@Nullable HomePage.MenuItemTapListener menuListener) {
        this.mMenuListener = menuListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomePageMenuInfo menuInfo = mMenuInfo;
        final HomePage.MenuItemTapListener menuListener = mMenuListener;
        ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
        updateRegistration(0, themeHolder);
        ThemeColors theme = themeHolder != null ? themeHolder.get() : null;

        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdapters.bindImageUriExt(this.iconView, menuInfo != null && theme != null ? menuInfo.getTopIcon(theme) : null);
            TextViewBindingAdapter.setText(this.nameText, menuInfo != null ? menuInfo.name : null);
            if (theme != null) this.nameText.setTextColor(theme.t5Color); // on the header fill (sectionColor) the title bar and banner stand on
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView0.setOnClickListener(menuListener == null || menuInfo == null ? null
                    : v -> menuListener.onMenuItemTap(v, menuInfo));
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
