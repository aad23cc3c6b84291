/*
 * Colors a popup of three text views and two divider views from the shared theme holder, which is
 * the only observed field. A theme change sets a dirty bit through onFieldChange. executeBindings
 * then gives the text views the ItemBG background and the TextMinorTips text color, and gives
 * view2 and view3 the Lines2 color.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.feedback.n.EmptyViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class FeedbackpopwinBindingImpl extends FeedbackpopwinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Container and divider6 are found by id into slots 6 and 7; they are not among the views
        // whose tags the constructor clears, which are slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.divider6, 7);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public FeedbackpopwinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FeedbackpopwinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the theme; slots 6 and 7 become view4 and view1.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.view2.setTag(null);
        this.view3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the everything bit; the themeFlags mask 0x5 includes it together with the
                // theme bit 0x1.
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
        // 284 selects setViewModel; any other id returns false.
        if (284 == variableId) {
            setViewModel((EmptyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable EmptyViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are taken and cleared under the lock, so a theme change during the pass
            // schedules another pass.
            mDirtyFlags = 0;
        }
        ThemeColors themeObj = null;
        long themeFlags = dirtyFlags & 0x5L;
        // ItemBG starts at 0, so without a theme object all three colors are 0.
        int themeObjItemBG = 0;
        int themeObjLinesLine2;
        int themeObjTextMinorTips;

        if (themeFlags != 0L) {
            ObservableField<ThemeColors> theme = ThemeUtil.themeHolder;
            updateRegistration(0, theme);
            if (theme != null) {
                themeObj = theme.get();
            }
            if (themeObj != null) {
                themeObjTextMinorTips = themeObj.TextMinorTips;
                themeObjItemBG = themeObj.ItemBG;
                themeObjLinesLine2 = themeObj.Lines2;
            } else {
                themeObjTextMinorTips = 0;
                themeObjLinesLine2 = 0;
            }
        } else {
            themeObjTextMinorTips = 0;
            themeObjLinesLine2 = 0;
        }

        // All eight setters run under the same mask, so the texts and dividers always change color
        // together.
        if (themeFlags != 0) {
            this.textView1.setBackgroundColor(themeObjItemBG);
            this.textView1.setTextColor(themeObjTextMinorTips);
            this.textView2.setBackgroundColor(themeObjItemBG);
            this.textView2.setTextColor(themeObjTextMinorTips);
            this.textView3.setBackgroundColor(themeObjItemBG);
            this.textView3.setTextColor(themeObjTextMinorTips);
            this.view2.setBackgroundColor(themeObjLinesLine2);
            this.view3.setBackgroundColor(themeObjLinesLine2);
        }
    }
}
