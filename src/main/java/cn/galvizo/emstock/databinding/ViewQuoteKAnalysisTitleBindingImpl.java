/*
 * Binds the K analysis title layout to a KAnalysisViewModel. It shows the current goods' name and
 * code, the price and change text, and the theme color on every view, and shows the left and right
 * triangles only when the goods list has more than one entry. Three observables are registered as
 * local fields: currentGoods (0), ThemeUtil.theme (1) and goodsList (2). Their change callbacks,
 * setAnalysisData and invalidateAll each set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, then recomputes only the values
 * whose masks intersect them.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class ViewQuoteKAnalysisTitleBindingImpl extends ViewQuoteKAnalysisTitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no views found only by id; all six slots are found by binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView priceText;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView changeText;

    public ViewQuoteKAnalysisTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 is the root, 1 is the left triangle, 2 the name, 3 the price, 4 the change
        // text and 5 the right triangle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewQuoteKAnalysisTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, matching registration indexes 0 to 2 used in executeBindings and
        // onFieldChange.
        super(bindingComponent, root, 3
            , (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[2]
            , (cn.galvizo.sky.libs.widget.TriangleView) bindings[1]
            , (cn.galvizo.sky.libs.widget.TriangleView) bindings[5]
            );
        this.nameText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // priceText and changeText are held only by this class, because the parent type does not
        // declare them.
        this.priceText = (cn.galvizo.acg.widget.DigitalTextView) bindings[3];
        this.priceText.setTag(null);
        this.changeText = (cn.galvizo.acg.widget.DigitalTextView) bindings[4];
        this.changeText.setTag(null);
        this.leftTriangle.setTag(null);
        this.rightTriangle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the initial bit. Each mask used in executeBindings (0x12, 0x1d, 0x19,
                // 0x1c, 0x10) contains it, so the first pass computes every value.
                mDirtyFlags = 0x10L;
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
        // 287 is the id of the analysisData variable
        if (287 == variableId) {
            setAnalysisData((cn.galvizo.acg.act.quote.kanalysis.KAnalysisViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnalysisData(@Nullable cn.galvizo.acg.act.quote.kanalysis.KAnalysisViewModel AnalysisData) {
        // The field is assigned before the bit is set, so the next executeBindings reads the new
        // model.
        this.mAnalysisData = AnalysisData;
        synchronized(this) {
            // 0x8 lies in both the 0x19 and 0x1c masks, so a new model rereads both its goods and
            // its list.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These casts depend on the indexes used in updateRegistration: 0 for goods, 1 for
                // the theme, 2 for the list.
                return markGoodsDirty((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) object, fieldId);
            case 1 :
                return markThemeDirty((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 2 :
                return markListDirty((androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.Goods>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the other two mark methods, this reacts only to BR._all. Any other property id leaves
     * the flags unchanged and returns false.
     */
    private boolean markGoodsDirty(androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> goods, int fieldId) {
        // 0 is the id for "all properties"
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean markThemeDirty(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean markListDirty(androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.Goods> list, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear under the lock, so changes made during binding schedule a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // analysisData
        cn.galvizo.acg.act.quote.kanalysis.KAnalysisViewModel analysisData = mAnalysisData;
        // analysisData.goods
        androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> goodsField = null;
        // Theme
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme = null;
        // Theme.get()
        cn.galvizo.acg.helper.theme.ThemeColors themeGet = null;
        // Theme.get().t5Color
        int themeColor = 0;
        // analysisData.goods.get().getName()
        java.lang.String goodsName = null;
        // analysisData.goods.get().getCode()
        java.lang.String goodsCode = null;
        // analysisData.goodsList
        androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.Goods> goodsList = null;
        // goodsName + "("
        java.lang.String nameWithBracket = null;
        // goodsName + "(" + goodsCode + ")"
        java.lang.String nameWithCode = null;
        // analysisData.goodsList.size() > 1
        boolean hasMultipleGoods = false;
        // analysisData.goods.get()
        cn.galvizo.acg.share.model.Goods goods = null;
        // DataUtils.formatZDFWithSign(goods, 0x0055)
        java.lang.String changeString = null;
        // analysisData.goodsList.size()
        int goodsListSize = 0;
        // DataUtils.formatPrice(goods, 0x0006)
        java.lang.String priceString = null;

        // 0x12 is the theme bit 0x2 or the initial bit 0x10. The theme does not depend on
        // analysisData, so a model change alone does not reread it.
        if ((dirtyFlags & 0x12L) != 0) {
                // read Theme
                Theme = cn.galvizo.acg.util.ThemeUtil.theme;
                updateRegistration(1, Theme);

                if (Theme != null) {
                    // read Theme.get()
                    themeGet = Theme.get();
                }
                if (themeGet != null) {
                    themeColor = themeGet.t5Color;
                }
        }
        // 0x1d is goods 0x1, list 0x4, model 0x8 or initial 0x10, which is the union of the two
        // inner masks.
        if ((dirtyFlags & 0x1dL) != 0) {

            // 0x19 is goods, model or initial, so a list change alone (0x4) skips the goods work.
            if ((dirtyFlags & 0x19L) != 0) {

                if (analysisData != null) {
                    // read analysisData.goods
                    goodsField = analysisData.currentGoods;
                }
                // Runs even when goodsField is null, so a null model also drops the registration
                // held for an earlier field.
                updateRegistration(0, goodsField);

                if (goodsField != null) {
                    // read analysisData.goods.get()
                    goods = goodsField.get();
                }

                // If goods is null, name and code stay null, and the concatenation below yields
                // "null(null)". For example, name "Foo" and code "123" give "Foo(123)".
                if (goods != null) {
                    // read analysisData.goods.get().getName()
                    goodsName = goods.getName();
                    // read analysisData.goods.get().getCode()
                    goodsCode = goods.getCode();
                }

                // read analysisData.goods.get().getName() + ("(")
                nameWithBracket = (goodsName) + ("(");

                changeString = cn.galvizo.acg.util.DataUtils.formatZDFWithSign((goods), 0x0055);
                // read analysisData.goods.get().getName() + ("(") + (analysisData.goods.get().getCode())
                java.lang.String nameAndCode = (nameWithBracket) + (goodsCode);

                priceString = cn.galvizo.acg.util.DataUtils.formatPrice((goods), 0x0006);
                // read (analysisData.goods.get().getName() + ("(") + (analysisData.goods.get().getCode())) + (")")
                nameWithCode = (nameAndCode) + (")");
            }
            // 0x1c is list 0x4, model 0x8 or initial 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (analysisData != null) {
                    // read analysisData.goodsList
                    goodsList = analysisData.goodsList;
                }
                updateRegistration(2, goodsList);

                // A null list or null model leaves goodsListSize at 0.
                if (goodsList != null) {
                    // read analysisData.goodsList.size()
                    goodsListSize = goodsList.size();
                }

                // read (analysisData.goodsList.size()) > (1)
                hasMultipleGoods = (goodsListSize) > (1);
            }
        }
        // Without a theme or theme value, every view here gets color 0.
        if ((dirtyFlags & 0x12L) != 0) {
            this.nameText.setTextColor(themeColor);
            this.priceText.setTextColor(themeColor);
            this.changeText.setTextColor(themeColor);
            this.leftTriangle.setBgColor(themeColor);
            this.leftTriangle.setStrokeColor(themeColor);
            this.rightTriangle.setBgColor(themeColor);
            this.rightTriangle.setStrokeColor(themeColor);
        }
        // Runs only on the initial bit, so the fixed triangle shapes are applied after
        // invalidateAll but not after model or theme changes. The vertex strings are passed as
        // they stand.
        if ((dirtyFlags & 0x10L) != 0) {
            this.leftTriangle.setFill(true);
            this.leftTriangle.setStrokeWidth(1);
            this.leftTriangle.setVertexLst("2,3,8");
            this.rightTriangle.setFill(true);
            this.rightTriangle.setStrokeWidth(1);
            this.rightTriangle.setVertexLst("0,5,6");
        }
        // Triangle visibility is recomputed only when the list, the model or the initial bit
        // changed.
        if ((dirtyFlags & 0x1cL) != 0) {
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.leftTriangle, hasMultipleGoods);
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.rightTriangle, hasMultipleGoods);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameWithCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeText, changeString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): analysisData.goods
        flag 1 (0x2L): Theme
        flag 2 (0x4L): analysisData.goodsList
        flag 3 (0x8L): analysisData
        flag 4 (0x10L): null
    flag mapping end*/
}
