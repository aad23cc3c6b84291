package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import cn.galvizo.acg.act.kankan.lecturer.LecturerItem;
import cn.galvizo.acg.data.protocol.webapi.kankan.LecturerModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

/**
 * Binds layout/item_kankan_lecturer_list: one lecturer row: avatar, name, title, introduction and fans count, and the
 * follow button's word by item.attention. Dirty bits: 0x1 theme, 0x2 item, 0x4 full invalidation, 0x8 attention changed.
 */
public class ItemKankanLecturerListBindingImpl extends ItemKankanLecturerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    private long mDirtyFlags = -1L;

    public ItemKankanLecturerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemKankanLecturerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.item == variableId) {
            setItem(variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable java.lang.Object item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
            case 1:
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    private boolean onChangeTheme(ObservableField<ThemeColors> theme, int fieldId) {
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
            mDirtyFlags = 0;
        }
        java.lang.Object item = mItem;
        ThemeColors themeGet = null;
        if ((dirtyFlags & 0x5L) != 0) {
            // read ThemeUtil.themeHolder
            ObservableField<ThemeColors> theme = ThemeUtil.themeHolder;
            updateRegistration(0, theme);
            themeGet = theme != null ? theme.get() : null;
        }
        LecturerItem lecturerItem = (LecturerItem) item;
        String photo = null;
        String name = null;
        String remark = null;
        String introduction = null;
        String fansText = null;
        boolean attention = false;
        int t1_c = 0;
        int t3_c = 0;
        if ((dirtyFlags & 0x5L) != 0 && themeGet != null) {
            t1_c = themeGet.t1Color;
            t3_c = themeGet.t3Color;
        }
        if ((dirtyFlags & 0x6L) != 0 && lecturerItem != null && lecturerItem.lecturer != null) {
            // read item.lecturer
            LecturerModel lecturer = lecturerItem.lecturer;
            photo = lecturer.photo;
            name = lecturer.getName();
            remark = lecturer.remark;
            introduction = lecturer.introduction;
            fansText = "粉丝 " + lecturer.fansCount;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // read item.attention
            ObservableBoolean itemAttention = lecturerItem != null ? lecturerItem.attention : null;
            updateRegistration(1, itemAttention);
            attention = itemAttention != null && itemAttention.get();
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.bindImageUriExt(this.mboundView1, photo);
            TextViewBindingAdapter.setText(this.mboundView2, name);
            TextViewBindingAdapter.setText(this.mboundView3, remark);
            TextViewBindingAdapter.setText(this.mboundView4, introduction);
            TextViewBindingAdapter.setText(this.mboundView5, fansText);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, attention ? "已关注" : "+ 关注");
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView2.setTextColor(t1_c);
            this.mboundView3.setTextColor(t3_c);
            this.mboundView4.setTextColor(t3_c);
            this.mboundView5.setTextColor(t3_c);
        }
    }
}
