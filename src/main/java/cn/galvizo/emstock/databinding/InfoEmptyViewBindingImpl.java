/*
 * Binds an empty-state panel with one text view. While the emptyVisible flag is false, the text
 * view shows the msg_loading string. Once the flag is true, it shows emptyText, or msg_no_data
 * when that text is empty. The text is coloured with the theme's t3Color. Setters and observable
 * callbacks only set bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits and writes only the views whose inputs
 * changed.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class InfoEmptyViewBindingImpl extends InfoEmptyViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the empty_image view in slot 2 of the bindings array, which is handed to the base
        // class as its ImageView; slots 0 and 1 hold the container and text view cast below.
        sViewsWithIds.put(R.id.empty_image, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView emptyText3;

    public InfoEmptyViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InfoEmptyViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields: id 0 is ThemeUtil.themeData and id 1 is the emptyVisible
        // flag, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.emptyText3 = (android.widget.TextView) bindings[1];
        this.emptyText3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes the text and colour even if
        // no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, while 0x1, 0x2 and 0x4 mark theme, visibility flag
                // and text changes; the masks in executeBindings include 0x8, so a full rebind
                // reaches every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or observable change until the next executeBindings clears the
            // bits.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id leaves the binding unchanged and returns false.
        if (241 == variableId) {
            setEmptyVisible((androidx.databinding.ObservableBoolean) variable);
        }
        else if (195 == variableId) {
            setEmptyText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmptyVisible(@Nullable androidx.databinding.ObservableBoolean EmptyVisible) {
        // Moves listener slot 1 to the new observable, so later set() calls on it arrive in
        // onFieldChange with id 1 and mark 0x2 again.
        updateRegistration(1, EmptyVisible);
        this.emptyVisible = EmptyVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }
    @Override
    public void setEmptyText(@Nullable java.lang.String EmptyText) {
        this.emptyText = EmptyText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeData((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeData(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeData, int fieldId) {
        // Reacts only to BR._all, the field id an ObservableField or ObservableBoolean reports on
        // set(); other ids are returned as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlag(androidx.databinding.ObservableBoolean flag, int fieldId) {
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
            // Copying and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean emptyVisible = this.emptyVisible;
        java.lang.String emptyText = this.emptyText;
        int ThemeDataT3Color = 0;
        java.lang.String emptyVisibleBooleanEmptyStr3Empty = null;
        boolean javaLangStringUtilIsEmptyEmptyText = false;
        boolean emptyVisibleBoolean = false;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilThemeData = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeData = null;
        java.lang.String emptyVisibleBooleanEmptyStrXuiInfoWaitingView = null;

        // Runs on a theme change (0x1) or a full rebind (0x8); a null field or null themeData
        // leaves the colour at 0.
        if ((dirtyFlags & 0x9L) != 0) {

                // read ThemeUtil.themeData
                ThemeUtilThemeData = cn.galvizo.acg.util.ThemeUtil.themeData;
                // Re-registers slot 0 on the static ThemeUtil.themeData, so a later theme change
                // on it reaches onChangeThemeData.
                updateRegistration(0, ThemeUtilThemeData);

                if (ThemeUtilThemeData != null) {
                    // read ThemeUtil.themeData.get()
                    themeData = ThemeUtilThemeData.get();
                }

                if (themeData != null) {
                    // read themeData.t3Color
                    ThemeDataT3Color = themeData.t3Color;
                }
        }
        // Mask 0xe covers the flag, the text and a full rebind, because the shown string depends
        // on both inputs; a null emptyVisible reads as false.
        if ((dirtyFlags & 0xeL) != 0) {



                if (emptyVisible != null) {
                    // read emptyVisible.get()
                    emptyVisibleBoolean = emptyVisible.get();
                }
            // Bit 0x20 is set on the local copy only, to mark the visible branch; it gates the
            // block below, so Util.isEmpty runs only when the text will be shown.
            if((dirtyFlags & 0xeL) != 0) {
                if(emptyVisibleBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // read !Util.isEmpty(emptyText)
                javaLangStringUtilIsEmptyEmptyText = !cn.galvizo.acg.util.Util.isEmpty(emptyText);
            if((dirtyFlags & 0x20L) != 0) {
                if(javaLangStringUtilIsEmptyEmptyText) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        if ((dirtyFlags & 0x20L) != 0) {
            // an empty text falls back to the default string
            emptyVisibleBooleanEmptyStr3Empty = ((javaLangStringUtilIsEmptyEmptyText) ? (emptyText) : (emptyText3.getResources().getString(R.string.msg_no_data)));
        }

        if ((dirtyFlags & 0xeL) != 0) {

                // When not visible, the msg_loading string is shown whatever emptyText holds.
                emptyVisibleBooleanEmptyStrXuiInfoWaitingView = ((emptyVisibleBoolean) ? (emptyVisibleBooleanEmptyStr3Empty) : (emptyText3.getResources().getString(R.string.msg_loading)));
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText3, emptyVisibleBooleanEmptyStrXuiInfoWaitingView);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.emptyText3.setTextColor(ThemeDataT3Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
