/*
 * Binds one list row to a DescriptionItem and the app-wide theme: the goods name and code, three
 * text/color pairs and an optional tag line. Setters and observable callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock, recomputes only the values whose mask is hit, and writes them to the views. The theme
 * holder and the goods' code and name fields are registered as local fields 0, 1 and 2, so their
 * changes come back through onFieldChange as bits 0x1, 0x2 and 0x4.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.act.market.suspensionAnalyze.item.DescriptionItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.BR;

public class ItemDabanshenqiListBindingImpl extends ItemDabanshenqiListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView2;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView3;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView4;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemDabanshenqiListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped from the layout: slot 0 is the root LinearLayout, handed to the
        // superclass as rootLayout, and slots 1 to 6 become mboundView1 to mboundView6 in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemDabanshenqiListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching the registration slots 0, 1 and
        // 2 used in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cn.galvizo.acg.widget.DigitalTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cn.galvizo.acg.widget.DigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (cn.galvizo.acg.widget.DigitalTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (cn.galvizo.acg.widget.DigitalTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit and narrows the flags to 0x10, so the
        // first executeBindings fills every view even before an item is set.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x11, 0x18, 0x19, 0x1a,
                // 0x1c, 0x1f), so one bit is enough to refresh every view; plain assignment drops
                // the other bits because they add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 155 is the only variable id this binding takes, the same id sent by
            // notifyPropertyChanged in setSuspensionAnalyze; any other id returns false and
            // changes nothing.
            if (155 == variableId) {
                setSuspensionAnalyze((cn.galvizo.acg.act.market.suspensionAnalyze.item.DescriptionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSuspensionAnalyze(@Nullable cn.galvizo.acg.act.market.suspensionAnalyze.item.DescriptionItem SuspensionAnalyze) {
        // The item is kept in mSuspensionItem, which executeBindings reads; the 0x8 bit then
        // triggers the text, color, goods and tag work but not the theme lookup, since 0x8 & 0x11
        // is 0.
        this.mSuspensionItem = SuspensionAnalyze;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field ids match the updateRegistration slots: 0 is the theme holder, 1 the
            // goods code, 2 the goods name; any other id reports no change.
            case 0 :
                return onChangeThemeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeSuspensionAnalyzeGoodsGoodsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSuspensionAnalyzeGoodsGoodsName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeTheme, int fieldId) {
        // Only a whole-object change (BR._all, which is what ObservableField.set sends) marks the
        // theme bit; other field ids return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSuspensionAnalyzeGoodsGoodsCode(androidx.databinding.ObservableField<java.lang.String> SuspensionAnalyzeGoodsGoodsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSuspensionAnalyzeGoodsGoodsName(androidx.databinding.ObservableField<java.lang.String> SuspensionAnalyzeGoodsGoodsName, int fieldId) {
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
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DescriptionItem suspensionAnalyze = mSuspensionItem;
        ThemeColors theme;
        int themeT3Color;
        Drawable themeDrawable;
        // 0x11 means the theme changed or everything was invalidated. For example, after only
        // setSuspensionAnalyze the flags are 0x8, so the root background and the t3 colors are
        // left as they were.
        if ((dirtyFlags & 0x11L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            // A null holder or a null theme falls back to 0 for both the t3 color and the
            // selector, and ThemeUtil.getDrawble is then called with 0.
            if (themeHolder != null) {
                theme = themeHolder.get();
            } else {
                theme = null;
            }
            int themeSelectorListItem;
            if (theme != null) {
                themeT3Color = theme.t3Color;
                themeSelectorListItem = theme.selectorListItem;
            } else {
                themeT3Color = 0;
                themeSelectorListItem = 0;
            }
            themeDrawable = ThemeUtil.getDrawble(themeSelectorListItem);
        } else {
            theme = null;
            themeT3Color = 0;
            themeDrawable = null;
        }
        boolean containsGoods;
        SpannableString suspensionAnalyzeTagText;
        int tagTextVisibility;
        int thirdColor;
        String secondText;
        int firstColor;
        int secondColor;
        String thirdText;
        String firstText;
        String suspensionAnalyzeGoodsGoodsName;
        String suspensionAnalyzeGoodsGoodsCodeGet;
        // 0x1f covers the first five bits; outside it all item values keep their defaults and none
        // of the item views are written.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x18 means a new item or a full invalidation; indexes 1, 2 and 3 of the item feed
            // mboundView3, mboundView4 and mboundView5.
            if ((dirtyFlags & 0x18L) != 0) {
                if (suspensionAnalyze != null) {
                    thirdColor = suspensionAnalyze.getColor(3);
                    thirdText = suspensionAnalyze.getText(3);
                    secondText = suspensionAnalyze.getText(2);
                    suspensionAnalyzeTagText = suspensionAnalyze.tagText;
                    firstText = suspensionAnalyze.getText(1);
                    firstColor = suspensionAnalyze.getColor(1);
                    secondColor = suspensionAnalyze.getColor(2);
                } else {
                    thirdText = null;
                    suspensionAnalyzeTagText = null;
                    thirdColor = 0;
                    secondText = null;
                    firstText = null;
                    firstColor = 0;
                    secondColor = 0;
                }
                boolean suspensionAnalyzeTagTextEmpty = Util.isEmpty(suspensionAnalyzeTagText);
                if ((dirtyFlags & 0x18L) != 0) {
                    if (suspensionAnalyzeTagTextEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // When Util.isEmpty reports the tag text empty, including a missing item,
                // mboundView6 is set to GONE, so it takes no space in the row.
                tagTextVisibility = suspensionAnalyzeTagTextEmpty ? View.GONE : View.VISIBLE;
            } else {
                thirdText = null;
                suspensionAnalyzeTagText = null;
                tagTextVisibility = 0;
                thirdColor = 0;
                secondText = null;
                firstText = null;
                firstColor = 0;
                secondColor = 0;
            }
            Goods suspensionAnalyzeGoods;
            // The goods is read whenever the outer mask is hit, because the containment, code and
            // name branches below all need it.
            if (suspensionAnalyze != null) {
                suspensionAnalyzeGoods = suspensionAnalyze.goods;
            } else {
                suspensionAnalyzeGoods = null;
            }
            // 0x19 means theme, new item or full invalidation, since the name color depends on
            // both containment and theme; a missing goods gives id 0, which is passed straight to
            // containsGoods.
            if ((dirtyFlags & 0x19L) != 0) {
                int goodsId = suspensionAnalyzeGoods != null ? suspensionAnalyzeGoods.getGoodsId() : 0;
                containsGoods = OptionGoodsManager.SINGLETON_INSTANCE.containsGoods(goodsId);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (containsGoods) {
                            // These bits go only into the local copy; 0x80 tells the later block
                            // to read t1Color, which is needed only when the goods is not
                            // contained.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            } else {
                containsGoods = false;
            }
            // 0x1a means the code field changed, a new item or a full invalidation. Registering
            // slot 1 moves the listener to the current goods' code field, and passing null when
            // there is no goods clears it, so an old item's code no longer triggers rebinds.
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> goodsCode;
                if (suspensionAnalyzeGoods != null) {
                    goodsCode = suspensionAnalyzeGoods.goodsCode;
                } else {
                    goodsCode = null;
                }
                updateRegistration(1, goodsCode);
                if (goodsCode != null) {
                    suspensionAnalyzeGoodsGoodsCodeGet = goodsCode.get();
                } else {
                    suspensionAnalyzeGoodsGoodsCodeGet = null;
                }
            } else {
                suspensionAnalyzeGoodsGoodsCodeGet = null;
            }
            // Same pattern for the name under mask 0x1c and slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> goodsName;
                if (suspensionAnalyzeGoods != null) {
                    goodsName = suspensionAnalyzeGoods.goodsName;
                } else {
                    goodsName = null;
                }
                updateRegistration(2, goodsName);
                if (goodsName != null) {
                    suspensionAnalyzeGoodsGoodsName = goodsName.get();
                } else {
                    suspensionAnalyzeGoodsGoodsName = null;
                }
            } else {
                suspensionAnalyzeGoodsGoodsName = null;
            }
        } else {
            suspensionAnalyzeGoodsGoodsCodeGet = null;
            containsGoods = false;
            firstText = null;
            suspensionAnalyzeGoodsGoodsName = null;
            secondText = null;
            thirdText = null;
            suspensionAnalyzeTagText = null;
            tagTextVisibility = 0;
            thirdColor = 0;
            firstColor = 0;
            secondColor = 0;
        }
        int themeColor;
        int themeT1Color;
        // The theme is read again here because the local stays null when 0x11 was not hit, as on a
        // pure item change (0x8) for goods that are not contained.
        if ((dirtyFlags & 0x80L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            themeColor = 0;
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                theme = themeHolder.get();
            }
            if (theme != null) {
                themeT1Color = theme.t1Color;
            } else {
                themeT1Color = 0;
            }
        } else {
            themeColor = 0;
            themeT1Color = 0;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Contained goods take the color from the resource looked up with
            // getColorFromResource; otherwise the theme's t1 color is used. For example, goods
            // that are not contained with a null theme get 0, a transparent text color.
            themeColor = containsGoods ? getColorFromResource(mboundView1, 2131100480) : themeT1Color;
        }
        // Each group of views is written only when its own mask is hit, so an unrelated change
        // leaves the other views untouched.
        if ((dirtyFlags & 0x11L) != 0) {
                ViewBindingAdapter.setBackground(this.rootLayout, themeDrawable);
                this.mboundView2.setTextColor(themeT3Color);
                this.mboundView6.setTextColor(themeT3Color);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                TextViewBindingAdapter.setText(this.mboundView1, suspensionAnalyzeGoodsGoodsName);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                this.mboundView1.setTextColor(themeColor);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                TextViewBindingAdapter.setText(this.mboundView2, suspensionAnalyzeGoodsGoodsCodeGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView3, firstText);
                this.mboundView3.setTextColor(firstColor);
                TextViewBindingAdapter.setText(this.mboundView4, secondText);
                this.mboundView4.setTextColor(secondColor);
                TextViewBindingAdapter.setText(this.mboundView5, thirdText);
                this.mboundView5.setTextColor(thirdColor);
                TextViewBindingAdapter.setText(this.mboundView6, suspensionAnalyzeTagText);
                this.mboundView6.setVisibility(tagTextVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): suspensionAnalyze.goods.goodsCode
        flag 2 (0x4L): suspensionAnalyze.goods.goodsName
        flag 3 (0x8L): suspensionAnalyze
        flag 4 (0x10L): null
        flag 5 (0x20L): suspensionAnalyze.tagText not empty
        flag 6 (0x40L): suspensionAnalyze.tagText empty
        flag 7 (0x80L): !containsGoods
        flag 8 (0x100L): containsGoods
    flag mapping end*/
}
