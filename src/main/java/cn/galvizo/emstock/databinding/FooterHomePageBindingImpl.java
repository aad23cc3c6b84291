/*
 * Fills a footer row of four included function buttons from an observable list and colors the row
 * from the theme. The parent owns its child bindings. It marks them contained, forwards
 * invalidateAll and the lifecycle owner to them, counts their pending work in hasPendingBindings,
 * and runs their bindings at the end of its own executeBindings. setFuncBtnList registers the list
 * as local field 0, so both replacing and mutating it set bit 0x1. ThemeUtil.themeHolder is local
 * field 1 and sets bit 0x2. invalidateAll sets 0x40, which both the 0x41 and 0x42 masks include.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.util.ThemeUtil;

public class FooterHomePageBindingImpl extends FooterHomePageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 5 to match the five binding slots passed to mapBindings. setIncludes(0, ...) says
        // the four included layouts sit inside the view at slot 0, and their bindings go into
        // slots 1 to 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_funcbtn_footer_home", "include_funcbtn_footer_home", "include_funcbtn_footer_home", "include_funcbtn_footer_home"},
            new int[] {  1,  2,  3,  4},
            new int[] { R.layout.include_funcbtn_footer_home,
                R.layout.include_funcbtn_footer_home, R.layout.include_funcbtn_footer_home,
                R.layout.include_funcbtn_footer_home});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FooterHomePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FooterHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local field slots: 0 the list, 1 the theme, and 2 to 5 the four child bindings,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 6
            , (IncludeFuncbtnFooterHomeBinding) bindings[1]
            , (IncludeFuncbtnFooterHomeBinding) bindings[2]
            , (IncludeFuncbtnFooterHomeBinding) bindings[3]
            , (IncludeFuncbtnFooterHomeBinding) bindings[4]
        );
        // Marking each child as contained makes a child's own rebind request go through this
        // parent, so the child is bound inside the parent's pass.
        setContainedBinding(this.funcBtn1);
        setContainedBinding(this.funcBtn2);
        setContainedBinding(this.funcBtn3);
        setContainedBinding(this.funcBtn4);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // Children are invalidated before requestRebind, so the parent's pass, which ends by
        // running each child's bindings, finds them dirty too.
        funcBtn1.invalidateAll();
        funcBtn2.invalidateAll();
        funcBtn3.invalidateAll();
        funcBtn4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work when any child has some, because the children
        // are bound from the parent's pass.
        if (funcBtn1.hasPendingBindings()) {
            return true;
        }
        if (funcBtn2.hasPendingBindings()) {
            return true;
        }
        if (funcBtn3.hasPendingBindings()) {
            return true;
        }
        if (funcBtn4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 178 is the generated id of funcBtnList; other ids return false.
        if (178 == variableId) {
            setFuncBtnList((androidx.databinding.ObservableArrayList<cn.galvizo.acg.data.config.DynamicConfig.FuncBtnData>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFuncBtnList(@Nullable androidx.databinding.ObservableArrayList<cn.galvizo.acg.data.config.DynamicConfig.FuncBtnData> FuncBtnList) {
        // updateRegistration moves the listener from the previous list to this one, so later
        // changes to the list's contents trigger onFieldChange with local id 0. A null list just
        // drops the old listener.
        updateRegistration(0, FuncBtnList);
        this.funcBtnList = FuncBtnList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        funcBtn1.setLifecycleOwner(lifecycleOwner);
        funcBtn2.setLifecycleOwner(lifecycleOwner);
        funcBtn3.setLifecycleOwner(lifecycleOwner);
        funcBtn4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFuncBtnList((androidx.databinding.ObservableArrayList<cn.galvizo.acg.data.config.DynamicConfig.FuncBtnData>) object, fieldId);
            case 1 :
                return onChangeThemeField((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 2 :
                return onChangeFuncBtn1((IncludeFuncbtnFooterHomeBinding) object, fieldId);
            case 3 :
                return onChangeFuncBtn2((IncludeFuncbtnFooterHomeBinding) object, fieldId);
            case 4 :
                return onChangeFuncBtn3((IncludeFuncbtnFooterHomeBinding) object, fieldId);
            case 5 :
                return onChangeFuncBtn4((IncludeFuncbtnFooterHomeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFuncBtnList(androidx.databinding.ObservableArrayList<cn.galvizo.acg.data.config.DynamicConfig.FuncBtnData> FuncBtnList, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeThemeField(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeField, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFuncBtn2(IncludeFuncbtnFooterHomeBinding FuncBtn2, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFuncBtn1(IncludeFuncbtnFooterHomeBinding FuncBtn1, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFuncBtn4(IncludeFuncbtnFooterHomeBinding FuncBtn4, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFuncBtn3(IncludeFuncbtnFooterHomeBinding FuncBtn3, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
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
            mDirtyFlags = 0;
        }
        // Read once into a local, so all four items come from one list reference in this pass.
        androidx.databinding.ObservableArrayList<cn.galvizo.acg.data.config.DynamicConfig.FuncBtnData> funcBtnList = this.funcBtnList;
        cn.galvizo.acg.data.config.DynamicConfig.FuncBtnData funcBtnList2 = null;
        cn.galvizo.acg.data.config.DynamicConfig.FuncBtnData funcBtnList1 = null;
        int themeFieldB2Color = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeField = null;
        cn.galvizo.acg.data.config.DynamicConfig.FuncBtnData funcBtnList3 = null;
        cn.galvizo.acg.data.config.DynamicConfig.FuncBtnData funcBtnList0 = null;

        if ((dirtyFlags & 0x41L) != 0) {
                // getFromList returns null for an index past the end. A list of two items gives
                // funcBtn1 item 0, funcBtn2 item 1, and null to funcBtn3 and funcBtn4. A null list
                // leaves all four null.
                if(funcBtnList != null) {
                    // read ViewDataBinding.getFromList(funcBtnList, 2)
                    funcBtnList2 = ViewDataBinding.getFromList(funcBtnList, 2);
                    // read ViewDataBinding.getFromList(funcBtnList, 0)
                    funcBtnList1 = ViewDataBinding.getFromList(funcBtnList, 0);
                    // read ViewDataBinding.getFromList(funcBtnList, 3)
                    funcBtnList3 = ViewDataBinding.getFromList(funcBtnList, 3);
                    // read ViewDataBinding.getFromList(funcBtnList, 1)
                    funcBtnList0 = ViewDataBinding.getFromList(funcBtnList, 1);
                }
        }
        if ((dirtyFlags & 0x42L) != 0) {



                // Re-registered as local id 1 on every theme pass, so a replaced holder object is
                // followed.
                updateRegistration(1, ThemeUtil.themeHolder);
                if (ThemeUtil.themeHolder != null) {
                    // read ThemeUtil.themeHolder
                    themeField = ThemeUtil.themeHolder.get();
                }


                // Without a holder or ThemeColors, themeFieldB2Color stays 0, giving a transparent
                // row background.
                if (themeField != null) {
                    // read themeField.b2Color
                    themeFieldB2Color = themeField.b2Color;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x41L) != 0) {

            // Despite the local names, funcBtnList1 holds item 0 and funcBtnList0 holds item 1.
            // The buttons therefore still receive items 0, 1, 2 and 3 in order.
            this.funcBtn1.setFuncBtnData(funcBtnList1);
            this.funcBtn2.setFuncBtnData(funcBtnList0);
            this.funcBtn3.setFuncBtnData(funcBtnList2);
            this.funcBtn4.setFuncBtnData(funcBtnList3);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(themeFieldB2Color));
        }
        // Runs after setFuncBtnData above, so each child binds the item it was just given in this
        // same pass. A child with nothing pending does no work here.
        executeBindingsOn(funcBtn1);
        executeBindingsOn(funcBtn2);
        executeBindingsOn(funcBtn3);
        executeBindingsOn(funcBtn4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): funcBtnList
        flag 1 (0x2L): theme
        flag 2 (0x4L): funcBtn1
        flag 3 (0x8L): funcBtn2
        flag 4 (0x10L): funcBtn3
        flag 5 (0x20L): funcBtn4
        flag 6 (0x40L): null
    flag mapping end*/
}
