/*
 * Binds one search-result row. It shows a Goods item's code and name with the search keyword or
 * keyword list highlighted, a type label, and an add button whose icon, label and color follow the
 * added state. It also shows or hides sections according to hidden, collapsed and position.
 * Setters and observable callbacks each OR a bit into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the object lock, derives extra bits that
 * pick which branch applies, and updates only the views whose inputs changed. Three observables
 * are watched through listener slots 0–2: the goods code, the goods name and the shared
 * ThemeUtil.themeHolder.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.FontUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

import java.util.List;

public class ItemSearchRecyclerviewBindingImpl extends ItemSearchRecyclerviewBinding {

    /**
     * With no included layouts and no extra id table, mapBindings gets only null here and in
     * sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * These views are used in executeBindings but not exposed by the base class; each is read from
     * a fixed index of the mapped bindings array.
     */
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView summaryText;
    @NonNull
    private final LinearLayout subtitleLayout;
    @NonNull
    private final LinearLayout leftLayout;
    @NonNull
    private final LinearLayout rightLayout;

    // local field ids of the observed fields
    private static final int OLD_goods_goodsCode = 0;
    /**
     * Slot numbers must match the first argument of each updateRegistration call and the cases in
     * onFieldChange; the constructor gives the base class exactly three slots.
     */
    private static final int OLD_ThemeUtil_themeHolder = 1;
    private static final int OLD_goods_goodsName = 2;

    public ItemSearchRecyclerviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the 12 views of the inflated layout into an array whose indexes the private
        // constructor depends on, e.g. index 0 is the root layout and index 4 the code text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemSearchRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the observable slot count (goods code, theme holder, goods name); each array
        // index must match the view order mapBindings produced.
        super(bindingComponent, root, 3
            , (DigitalTextView) bindings[4]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[11]
            );
        // Clears the binding markers mapBindings read from each view's tag; the root instead gets
        // the binding as its tag through setRootTag.
        this.codeText.setTag(null);
        this.addImage.setTag(null);
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.summaryText = (TextView) bindings[10];
        this.summaryText.setTag(null);
        this.subtitleLayout = (LinearLayout) bindings[5];
        this.subtitleLayout.setTag(null);
        this.leftLayout = (LinearLayout) bindings[6];
        this.leftLayout.setTag(null);
        this.rightLayout = (LinearLayout) bindings[8];
        this.rightLayout.setTag(null);
        this.addText.setTag(null);
        this.nameText.setTag(null);
        this.typeText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Schedules the first bind with every view refreshed, since a new row has no earlier
        // state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x800 means refresh everything: every mask that executeBindings tests
                // against setter bits includes it. Assigning instead of OR-ing also drops the
                // all-ones initial value.
                mDirtyFlags = 0x800L;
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
        // Maps data-binding variable ids to setters; an unknown id changes nothing and returns
        // false. The boolean and long casts unbox, so a null or wrongly typed value throws.
        if (82 == variableId) {
            setCollapsed((boolean) variable);
        }
        else if (88 == variableId) {
            setKeywords((List<String>) variable);
        }
        else if (106 == variableId) {
            setAdded((boolean) variable);
        }
        else if (121 == variableId) {
            setFund((boolean) variable);
        }
        else if (26 == variableId) {
            setPosition((long) variable);
        }
        else if (71 == variableId) {
            setGoods((Goods) variable);
        }
        else if (239 == variableId) {
            setHidden((boolean) variable);
        }
        else if (217 == variableId) {
            setKeyword((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCollapsed(boolean Collapsed) {
        // Every setter follows the same order: store the value, OR in its own bit under the lock
        // (collapsed 0x8, hidden 0x10, keywords 0x20, fund 0x40, added 0x80, keyword 0x100,
        // position 0x200, goods 0x400), notify with the id setVariable uses, then request a
        // rebind.
        this.mCollapsed = Collapsed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setHidden(boolean Hidden) {
        this.mHidden = Hidden;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }
    @Override
    public void setKeywords(@Nullable List<String> Keywords) {
        this.mKeywords = Keywords;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setFund(boolean Fund) {
        this.mFund = Fund;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public void setAdded(boolean Added) {
        this.mAdded = Added;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setKeyword(@Nullable String Keyword) {
        this.mKeyword = Keyword;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(217);
        super.requestRebind();
    }
    @Override
    public void setPosition(long Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setGoods(@Nullable Goods Goods) {
        // The goods bit 0x400 feeds the name, code and type paths (masks 0xd26, 0xd23, 0xc40); the
        // observed code and name fields of the new goods are registered during the next bind.
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, so each case must agree
        // with the OLD_ constants.
        switch (localFieldId) {
            case OLD_goods_goodsCode :
                return onChangeGoodsGoodsCode((ObservableField<String>) object, fieldId);
            case OLD_ThemeUtil_themeHolder :
                return onChangeThemeUtilThemeHolder((ObservableField<ThemeColors>) object, fieldId);
            case OLD_goods_goodsName :
                return onChangeGoodsGoodsName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoodsGoodsCode(ObservableField<String> GoodsGoodsCode1, int fieldId) {
        // ObservableField reports a set value as BR._all, which becomes bit 0x1 here; returning
        // true makes the base class request a rebind, while other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeUtilThemeHolder(ObservableField<ThemeColors> ThemeUtilThemeHolder1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 reaches the color block (0x802), the add-text color (0x882) and both
                    // highlight paths (0xd26, 0xd23), because the highlight color comes from the
                    // theme.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoodsGoodsName(ObservableField<String> GoodsGoodsName1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 is picked up only by the name highlight path (mask 0xd26).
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
            // Reading and clearing the flags in one locked step means a setter that runs during
            // this bind sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied once so all branches below work from the same inputs.
        boolean collapsed = mCollapsed;
        boolean hidden = mHidden;
        List<String> keywords = mKeywords;
        boolean fund = mFund;
        boolean added = mAdded;
        String keyword = mKeyword;
        long position = mPosition;
        Goods goods = mGoods;

        // The false fallback never reaches a view, because its only reader tests the same mask.
        boolean notCollapsed = (dirtyFlags & 0x808L) != 0 ? !collapsed : false;
        boolean notHidden = (dirtyFlags & 0x810L) != 0 ? !hidden : false;

        boolean keywordsEmpty;
        // Mask 0xd27 covers every input of either highlight; 0xd26 drives the name and 0xd23 the
        // code. An empty keywords list selects the single-keyword bits 0x8000 and 0x20000,
        // otherwise 0x4000 and 0x10000. Example: setKeyword alone sets 0x100, which matches both
        // masks, so with an empty list both name and code are highlighted with that one keyword.
        if ((dirtyFlags & 0xd27L) != 0) {
            keywordsEmpty = Util.isEmpty(keywords);
            if ((dirtyFlags & 0xd26L) != 0) {
                if (keywordsEmpty) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0xd23L) != 0) {
                if (keywordsEmpty) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            keywordsEmpty = false;
        }
        // A fund or goods change picks 0x80000 for the fixed fund label or 0x40000 to compute the
        // type from the goods.
        if ((dirtyFlags & 0xc40L) != 0) {
            if (fund) {
                dirtyFlags |= 0x80000L;
            } else {
                dirtyFlags |= 0x40000L;
            }
        }

        // With no holder or no value in it, every color stays 0, so setTextColor(0) gives
        // transparent text and setBackgroundResource(0) removes the background.
        ThemeColors themeColors = null;
        int colorAccent = 0;
        int fragmentHomeListItemBg = 0;
        int colorTextHint = 0;
        int colorTextPrimary = 0;
        int colorTextZxxd = 0;
        if ((dirtyFlags & 0x802L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Registering slot 1 on every pass keeps the listener on the current
            // ThemeUtil.themeHolder, so later theme changes come back through
            // onChangeThemeUtilThemeHolder.
            updateRegistration(1, themeHolder);
            if (themeHolder != null) {
                themeColors = themeHolder.get();
            }
            if (themeColors != null) {
                colorAccent = themeColors.colorAccent;
                fragmentHomeListItemBg = themeColors.fragmentHomeListItemBg;
                colorTextHint = themeColors.colorTextHint;
                colorTextPrimary = themeColors.colorTextPrimary;
                colorTextZxxd = themeColors.colorTextZxxd;
            }
        }

        Drawable addDrawable;
        // Derived bits 0x2000/0x1000 select the add-text color, 0x200000/0x100000 the icon, and
        // 0x800000/0x400000 the label.
        if ((dirtyFlags & 0xa82L) != 0) {
            if ((dirtyFlags & 0x882L) != 0) {
                if (added) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x880L) != 0) {
                dirtyFlags |= added ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0xa80L) != 0) {
                if (added) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x880L) != 0) {
                // The icon depends only on added, so it is rebuilt when added changes or on a full
                // refresh, but not on a theme change.
                addDrawable = AppCompatResources.getDrawable(addImage.getContext(), added ? 2131232285 : 2131232284);
            } else {
                addDrawable = null;
            }
        } else {
            addDrawable = null;
        }

        boolean hasPosition;
        boolean noPosition;
        if ((dirtyFlags & 0xa00L) != 0) {
            // Position 0 versus non-zero splits the row between leftLayout and rightLayout; the
            // false defaults are never read, because the view updates test the same mask.
            hasPosition = position != 0L;
            noPosition = position == 0L;
        } else {
            hasPosition = false;
            noPosition = false;
        }

        // The theme is read again because the derived bits can be set without bit 0x2; e.g. added
        // alone sets 0x2000, and the add text still needs colorTextPrimary. Mask 0x3d000 leaves
        // out 0x2000, since the added color needs only colorTextPrimary.
        if ((dirtyFlags & 0x3f000L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(1, themeHolder);
            if (themeHolder != null) {
                themeColors = themeHolder.get();
            }
            if ((dirtyFlags & 0x2000L) != 0 && themeColors != null) {
                colorTextPrimary = themeColors.colorTextPrimary;
            }
            if ((dirtyFlags & 0x3d000L) != 0 && themeColors != null) {
                colorTextZxxd = themeColors.colorTextZxxd;
            }
        }

        // position -2 marks the holdings group
        long addedLabelFlag = dirtyFlags & 0x800000L;
        String addedLabel;
        if (addedLabelFlag != 0) {
            // This is reached only when added is true. Example: position -2 sets 0x2000000 and
            // picks the first label; any other position, including 0, picks the second.
            boolean holding = position == -2L;
            if (addedLabelFlag != 0) {
                dirtyFlags |= holding ? 0x2000000L : 0x1000000L;
            }
            if (holding) {
                addedLabel = "\u5df2\u6dfb\u52a0\u6301\u4ed3";
            } else {
                addedLabel = "\u5df2\u6dfb\u52a0\u8be5\u7ec4";
            }
        } else {
            addedLabel = null;
        }

        String goodsType;
        SpannableString codeKeywordSpan;
        SpannableString codeKeywordsSpan;
        int addTextColor = 0;
        SpannableString nameKeywordSpan;
        SpannableString nameKeywordsSpan;
        if ((dirtyFlags & 0x7c000L) != 0) {
            // The type is looked up only for non-fund rows; a null goods passes exchange 0 and
            // category 0L to DataUtils.getGoodsType.
            if ((dirtyFlags & 0x40000L) != 0) {
                int exchange;
                long category;
                if (goods != null) {
                    category = goods.getCategory();
                    exchange = goods.getExchange();
                } else {
                    exchange = 0;
                    category = 0L;
                }
                goodsType = DataUtils.getGoodsType(exchange, category);
            } else {
                goodsType = null;
            }
            if ((dirtyFlags & 0x30000L) != 0) {
                // A null goods or null code field gives a null code, which is still passed to
                // FontUtils.highlightKeyword. Registering slot 0 makes later code changes set bit
                // 0x1.
                ObservableField<String> goodsCode = goods != null ? goods.goodsCode : null;
                updateRegistration(0, goodsCode);
                String code = goodsCode != null ? goodsCode.get() : null;
                // Only one of the two code spans is built, chosen by the bit derived from
                // keywordsEmpty; both use colorTextZxxd.
                codeKeywordSpan = (dirtyFlags & 0x20000L) != 0 ? FontUtils.highlightKeyword(colorTextZxxd, code, keyword) : null;
                codeKeywordsSpan = (dirtyFlags & 0x10000L) != 0 ? FontUtils.highlightKeyword(colorTextZxxd, code, keywords) : null;
            } else {
                codeKeywordSpan = null;
                codeKeywordsSpan = null;
            }
            if ((dirtyFlags & 0xc000L) != 0) {
                ObservableField<String> goodsName = goods != null ? goods.goodsName : null;
                updateRegistration(2, goodsName);
                String name = goodsName != null ? goodsName.get() : null;
                if ((dirtyFlags & 0x8000L) != 0) {
                    // The single keyword is wrapped in a one-element array here, while the code
                    // path passes it as a plain String.
                    nameKeywordSpan = FontUtils.highlightKeyword(colorTextZxxd, name, new String[] { keyword });
                } else {
                    nameKeywordSpan = null;
                }
                if ((dirtyFlags & 0x4000L) != 0) {
                    nameKeywordsSpan = FontUtils.highlightKeyword(colorTextZxxd, name, keywords);
                } else {
                    nameKeywordsSpan = null;
                }
            } else {
                nameKeywordsSpan = null;
                nameKeywordSpan = null;
            }
        } else {
            nameKeywordsSpan = null;
            nameKeywordSpan = null;
            codeKeywordSpan = null;
            codeKeywordsSpan = null;
            goodsType = null;
        }

        long addTextColorFlag = dirtyFlags & 0x882L;
        if (addTextColorFlag != 0) {
            // Added rows use colorTextPrimary, others colorTextZxxd, both loaded in the theme
            // blocks above.
            addTextColor = added ? colorTextPrimary : colorTextZxxd;
        }
        long nameFlag = dirtyFlags & 0xd26L;
        SpannableString nameSpan;
        if (nameFlag != 0) {
            // keywordsEmpty is computed under mask 0xd27, which contains 0xd26, so it is current
            // whenever this runs.
            nameSpan = keywordsEmpty ? nameKeywordSpan : nameKeywordsSpan;
        } else {
            nameSpan = null;
        }
        long codeFlag = dirtyFlags & 0xd23L;
        SpannableString codeSpan;
        if (codeFlag != 0) {
            codeSpan = keywordsEmpty ? codeKeywordSpan : codeKeywordsSpan;
        } else {
            codeSpan = null;
        }
        long typeFlag = dirtyFlags & 0xc40L;
        // Fund rows get a fixed label; other rows get the computed goods type.
        String typeLabel = typeFlag != 0 ? (fund ? "\u57fa\u91d1" : goodsType) : null;
        long addLabelFlag = dirtyFlags & 0xa80L;
        // Rows not yet added get a fixed label; added rows get addedLabel, which depends on
        // position.
        String addLabel = addLabelFlag != 0 ? (added ? addedLabel : "\u6dfb\u52a0") : null;

        if (codeFlag != 0) {
            TextViewBindingAdapter.setText(this.codeText, codeSpan);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            // These views are recolored only on a theme change or a full refresh; the code text is
            // drawn in colorTextPrimary, while its highlighted part uses colorTextZxxd.
            this.codeText.setTextColor(colorTextPrimary);
            this.rootLayout.setBackgroundResource(fragmentHomeListItemBg);
            this.summaryText.setTextColor(colorTextHint);
            this.nameText.setTextColor(colorTextHint);
            this.typeText.setTextColor(colorTextZxxd);
            // Rebuilds typeText's background from colorTextZxxd and a 1.5F value, with every other
            // argument zero or null, so it follows the theme.
            Drawables.setViewBackground(this.typeText, 0, null, colorTextZxxd, 0.0F, 1, 0.0F, 0.0F, 1.5F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, 0);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(colorAccent));
        }
        if ((dirtyFlags & 0x880L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.addImage, addDrawable);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            // Hidden shows summaryText in place of contentLayout, and not hidden does the reverse;
            // both views get the same name span below.
            VisibilityUtils.bindGoneUnless(this.contentLayout, notHidden);
            VisibilityUtils.bindGoneUnless(this.summaryText, hidden);
        }
        if (nameFlag != 0) {
            TextViewBindingAdapter.setText(this.summaryText, nameSpan);
            TextViewBindingAdapter.setText(this.nameText, nameSpan);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            // Uses bindInvisibleUnless here, unlike the bindGoneUnless calls around it.
            VisibilityUtils.bindInvisibleUnless(this.subtitleLayout, notCollapsed);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            // Example: position 0 passes true for leftLayout and false for rightLayout; position
            // -2 passes the opposite.
            VisibilityUtils.bindGoneUnless(this.leftLayout, noPosition);
            VisibilityUtils.bindGoneUnless(this.rightLayout, hasPosition);
        }
        if (addLabelFlag != 0) {
            TextViewBindingAdapter.setText(this.addText, addLabel);
        }
        if (addTextColorFlag != 0) {
            // The color is reapplied on an added change or a theme change, even when the label
            // text is unchanged.
            this.addText.setTextColor(addTextColor);
        }
        if (typeFlag != 0) {
            TextViewBindingAdapter.setText(this.typeText, typeLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
