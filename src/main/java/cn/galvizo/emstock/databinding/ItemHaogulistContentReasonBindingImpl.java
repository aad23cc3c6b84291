/*
 * Binds one list row to a HaoguListItem and the shared theme; the row shows a name/code line, a
 * title, a summary and five included star views. setHaoguItem stores the item and sets flag 0x8,
 * and observed goods code, goods name and ThemeUtil.theme fields report changes through
 * onFieldChange as flags 0x2, 0x4 and 0x1. executeBindings consumes the collected flags and
 * updates only the views those flags touch. The five star child bindings are invalidated, given
 * the lifecycle owner and executed together with this one, so each pass over this binding also
 * drives all five children.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.haogu.HaoguListItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;

public class ItemHaogulistContentReasonBindingImpl extends ItemHaogulistContentReasonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout maps 11 views; the five entries at indexes 6 to 10 are the same star layout
        // included inside the LinearLayout at index 3, which is why the five child bindings share
        // one type.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(3, 
            new String[] {"include_haogu_reason_star", "include_haogu_reason_star", "include_haogu_reason_star", "include_haogu_reason_star", "include_haogu_reason_star"},
            new int[] {6, 7, 8, 9, 10},
            new int[] {R.layout.include_haogu_reason_star, R.layout.include_haogu_reason_star, R.layout.include_haogu_reason_star, R.layout.include_haogu_reason_star, R.layout.include_haogu_reason_star});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeHaoguReasonStarBinding mboundView10;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeHaoguReasonStarBinding mboundView6;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeHaoguReasonStarBinding mboundView7;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeHaoguReasonStarBinding mboundView8;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeHaoguReasonStarBinding mboundView9;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemHaogulistContentReasonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an 11-slot array by index, which the private
        // constructor then casts slot by slot; the count here must match the layout and sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemHaogulistContentReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding tracks (theme, goods code, goods
        // name), matching the ids handled in onFieldChange; slot 5 of the mapped array goes to the
        // base constructor.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (cn.galvizo.emstock.databinding.IncludeHaoguReasonStarBinding) bindings[6];
        // Registers each star child with this parent binding, so the child is treated as part of
        // this binding.
        setContainedBinding(this.mboundView6);
        this.mboundView7 = (cn.galvizo.emstock.databinding.IncludeHaoguReasonStarBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        this.mboundView8 = (cn.galvizo.emstock.databinding.IncludeHaoguReasonStarBinding) bindings[8];
        setContainedBinding(this.mboundView8);
        this.mboundView9 = (cn.galvizo.emstock.databinding.IncludeHaoguReasonStarBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        this.mboundView10 = (cn.galvizo.emstock.databinding.IncludeHaoguReasonStarBinding) bindings[10];
        setContainedBinding(this.mboundView10);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.reasonView.setTag(null);
        setRootTag(root);
        // Ends construction with a full invalidate so the first executeBindings applies every
        // value, including the fixed star indexes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: 0x10 is the full-rebind flag, and every mask tested in
                // executeBindings (0x1e, 0x18, 0x11, 0x10) contains it, so it alone forces all
                // work and covers any bits set before.
                mDirtyFlags = 0x10L;
        }
        // Children keep their own dirty state, so they must be invalidated separately or their
        // values would stay stale.
        mboundView6.invalidateAll();
        mboundView7.invalidateAll();
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        mboundView10.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has unconsumed flags or any of the five star
            // children has its own; the first hit returns at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 185 is the id this binding uses for the haoguItem variable; any other id returns false
        // so the caller knows this layout does not hold it.
        if (185 == variableId) {
            setHaoguItem((cn.galvizo.acg.act.haogu.HaoguListItem) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setHaoguItem(@Nullable cn.galvizo.acg.act.haogu.HaoguListItem haoguItem) {
        this.item = haoguItem;
        synchronized(this) {
            // OR keeps flags already pending from observable changes; 0x8 selects the
            // item-dependent blocks (masks 0x1e and 0x18) but not the theme block.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 theme, 1
        // goods code, 2 goods name. Returning true tells the caller a rebind is due.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeHaoguItemGoods2GoodsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeHaoguItemGoods2GoodsName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only whole-value changes, reported as BR._all by ObservableField.set, set the flag;
        // other property ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHaoguItemGoods2GoodsCode(androidx.databinding.ObservableField<java.lang.String> HaoguItemGoods2GoodsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHaoguItemGoods2GoodsName(androidx.databinding.ObservableField<java.lang.String> HaoguItemGoods2GoodsName, int fieldId) {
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
            // Flags are read and cleared under the lock, so changes arriving during this pass set
            // fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HaoguListItem haoguItem = item;
        String goodsNameCodeText = null;
        String haoguItemTitle = null;
        String haoguItemSummary = null;
        int haoguItemStars = 0;
        int themeT1Color = 0;
        int themeT2Color = 0;
        int themeT3Color = 0;
        int themeL2Color = 0;
        int themeSelectorListItem = 0;
        Drawable selectorListItemDrawable = null;

        // 0x1e covers goods code, goods name, item and full invalidate. Example: a theme-only
        // change leaves dirtyFlags at 0x1, and 0x1 & 0x1e is 0, so the name/code text is neither
        // recomputed nor reset.
        if ((dirtyFlags & 0x1eL) != 0) {
            Goods haoguItemGoods = null;
            ObservableField<String> haoguItemGoods2GoodsCode1 = null;
            ObservableField<String> haoguItemGoods2GoodsName1 = null;
            String haoguItemGoods2GoodsCode = null;
            String haoguItemGoods2GoodsName = null;

            if (haoguItem != null) {
                // read haoguItem.goods
                haoguItemGoods = haoguItem.getGoodsData();
            }
            if (haoguItemGoods != null) {
                // read haoguItem.goods.goodsCode
                haoguItemGoods2GoodsCode1 = haoguItemGoods.goodsCode;
                // read haoguItem.goods.goodsName
                haoguItemGoods2GoodsName1 = haoguItemGoods.goodsName;
            }
            // Registration follows the current goods object, so after the item or its goods
            // changes, slots 1 and 2 watch the new fields; with no goods both slots get null.
            updateRegistration(1, haoguItemGoods2GoodsCode1);
            updateRegistration(2, haoguItemGoods2GoodsName1);

            if (haoguItemGoods2GoodsCode1 != null) {
                // read haoguItem.goods.goodsCode.get()
                haoguItemGoods2GoodsCode = haoguItemGoods2GoodsCode1.get();
            }
            if (haoguItemGoods2GoodsName1 != null) {
                // read haoguItem.goods.goodsName.get()
                haoguItemGoods2GoodsName = haoguItemGoods2GoodsName1.get();
            }
            // Name comes first and code second in the format arguments; when the item or its goods
            // is null both arguments are null.
            goodsNameCodeText = this.mboundView1.getResources().getString(R.string.haogu_reason_name_format, haoguItemGoods2GoodsName, haoguItemGoods2GoodsCode);

            // Title, summary and stars depend only on the item, so a code or name change (0x2 or
            // 0x4) skips this; with a null item they stay null, null and 0.
            if ((dirtyFlags & 0x18L) != 0 && haoguItem != null) {
                haoguItemTitle = haoguItem.getType();
                haoguItemSummary = haoguItem.getReason();
                // read haoguItem.stars
                haoguItemStars = haoguItem.getStars();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The theme is a static field, so every row registers on the same observable and one
            // theme switch rebinds all of them.
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
            updateRegistration(0, theme);
            ThemeColors themeColors = null;
            if (theme != null) {
                themeColors = theme.get();
            }
            // With no theme value every color stays 0, and getDrawble is still called with 0.
            if (themeColors != null) {
                themeT1Color = themeColors.t1Color;
                themeT3Color = themeColors.t3Color;
                themeL2Color = themeColors.l2Color;
                themeSelectorListItem = themeColors.selectorListItem;
                themeT2Color = themeColors.t2Color;
            }
            selectorListItemDrawable = ThemeUtil.getDrawble(themeSelectorListItem);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, selectorListItemDrawable);
            this.mboundView1.setTextColor(themeT2Color);
            this.mboundView2.setTextColor(themeT1Color);
            this.mboundView4.setTextColor(themeT3Color);
            ViewBindingAdapter.setBackground(this.reasonView, Converters.convertColorToDrawable(themeL2Color));
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, goodsNameCodeText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, haoguItemTitle);
            // All five stars receive the same maximum; each child also holds its own index, set in
            // the block below.
            this.mboundView6.setMaxStar(haoguItemStars);
            this.mboundView7.setMaxStar(haoguItemStars);
            this.mboundView8.setMaxStar(haoguItemStars);
            this.mboundView9.setMaxStar(haoguItemStars);
            this.mboundView10.setMaxStar(haoguItemStars);
            TextViewBindingAdapter.setText(this.mboundView4, haoguItemSummary);
        }
        // Star indexes 1 to 5 never change, so they are set only on a full invalidate, not on item
        // changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView6.setStar(1);
            this.mboundView7.setStar(2);
            this.mboundView8.setStar(3);
            this.mboundView9.setStar(4);
            this.mboundView10.setStar(5);
        }
        // Runs the children's pending bindings after this pass has pushed their max-star and star
        // values, so all five update in the same pass.
        executeBindingsOn(mboundView6);
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView8);
        executeBindingsOn(mboundView9);
        executeBindingsOn(mboundView10);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): haoguItem.goods.goodsCode
        flag 2 (0x4L): haoguItem.goods.goodsName
        flag 3 (0x8L): haoguItem
        flag 4 (0x10L): null
    flag mapping end*/
}
