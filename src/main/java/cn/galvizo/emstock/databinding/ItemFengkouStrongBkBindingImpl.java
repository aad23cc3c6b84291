/*
 * Binds one StrongBKInfo row: its name, subtitle and update date, the name and change text of its
 * bkGoods, and the names of two sub goods. Colors come from the theme holder and from each goods
 * passed to ColorUtils. The info arrives through setStrongBkInfo. Two observables are watched, the
 * theme holder in slot 0 and the goodsName field of bkGoods in slot 1. Each source sets its own
 * dirty bit, and executeBindings takes and clears the bits, then recomputes and writes only the
 * view groups whose masks match.
 */
package cn.galvizo.emstock.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.godeye_look.FengkouStrongBkViewModel;
import cn.galvizo.acg.act.godeye_look.StrongBKInfo;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemFengkouStrongBkBindingImpl extends ItemFengkouStrongBkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // flag 0 (0x1L): theme holder, flag 1 (0x2L): bk goods name, flag 2 (0x4L): strong bk info, flag 3 (0x8L): invalidate all
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * mapBindings returns the 8 views of this layout by index, and the private constructor hands
     * them to the base class.
     */
    public ItemFengkouStrongBkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to super is the number of observable slots, matching the two updateRegistration
     * calls in executeBindings. invalidateAll at the end forces a full first pass.
     */
    private ItemFengkouStrongBkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.goodsNameView.setTag(null);
        this.dateView.setTag(null);
        this.firstSubView.setTag(null);
        this.secondSubView.setTag(null);
        this.nameView.setTag(null);
        this.subtitleView.setTag(null);
        this.zdfView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x8 is in every mask of executeBindings, so setting only it refreshes every view on the
     * next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from the moment any bit is set until executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 185 is handled, and its value must be a StrongBKInfo or the cast throws. Other ids
     * return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (185 == variableId) {
            setStrongBkInfo((StrongBKInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 redoes the info texts, sub goods, goods name and the goods-based colors. The
     * theme-only colors (name, date, sub backgrounds) are left as they are.
     */
    @Override
    public void setStrongBkInfo(@Nullable StrongBKInfo StrongBkInfo) {
        this.mStrongBkInfo = StrongBkInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    /**
     * Slot numbers match the updateRegistration calls: 0 is the theme holder and 1 is the goods
     * name.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeHolder((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeStrongBkInfoGoodsName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolder(ObservableField<ThemeColors> ThemeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a BR._all change sets bit 0x2, which rewrites goodsNameView's text and nothing else.
     */
    private boolean onChangeStrongBkInfoGoodsName(ObservableField<String> StrongBkInfoGoodsName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Masks: 0xc is info or all, 0xe adds the goods-name bit, 0xd adds the theme bit, and 0x9 is
     * theme or all. Worked case: a theme change alone gives 0x1, so 0xd re-reads the sub goods and
     * every color is recomputed from the current info, while no text is rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing in one locked step lets a change made during this pass set bits for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StrongBKInfo strongBkInfo = mStrongBkInfo;
        Goods bkGoods;
        String strongBkInfoGoodsNameGet;
        Goods firstSubGoods;
        Goods secondSubGoods;
        int secondSubVisibility;
        String secondSubText;
        String subtitle;
        String name;
        long strongBkInfoUpdateTime;
        int firstSubVisibility;
        String firstSubText;
        String zdfText;

        if ((dirtyFlags & 0xfL) != 0) {
                // bkGoods feeds the change text, the goods name and two colors; a null info leaves
                // it null.
                bkGoods = (strongBkInfo != null) ? strongBkInfo.bkGoods : null;

                long infoDirty = dirtyFlags & 0xcL;
                if (infoDirty != 0) {
                        zdfText = DataUtils.formatZDF(bkGoods, 85);
                } else {
                        zdfText = null;
                }

                if ((dirtyFlags & 0xeL) != 0) {
                        // Registration follows the goodsName field of the current bkGoods, so
                        // setting a new info moves slot 1 to the new goods. A null bkGoods leaves
                        // slot 1 with no observable.
                        ObservableField<String> goodsName = (bkGoods != null) ? bkGoods.goodsName : null;
                        updateRegistration(1, goodsName);
                        strongBkInfoGoodsNameGet = (goodsName != null) ? goodsName.get() : null;
                } else {
                        strongBkInfoGoodsNameGet = null;
                }

                // The sub goods are read on theme passes too, because their text colors below
                // depend on them.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (strongBkInfo != null) {
                                firstSubGoods = strongBkInfo.firstSubGoods;
                                secondSubGoods = strongBkInfo.secondSubGoods;
                        } else {
                                firstSubGoods = null;
                                secondSubGoods = null;
                        }
                } else {
                        firstSubGoods = null;
                        secondSubGoods = null;
                }

                if (infoDirty != 0) {
                        // A sub goods whose formatted name is empty is made INVISIBLE, not GONE,
                        // so its view keeps its space.
                        firstSubText = FengkouStrongBkViewModel.formatGoodsName(firstSubGoods);
                        secondSubText = FengkouStrongBkViewModel.formatGoodsName(secondSubGoods);
                        boolean firstSubEmpty = TextUtils.isEmpty(firstSubText);
                        boolean secondSubEmpty = TextUtils.isEmpty(secondSubText);
                        if (infoDirty != 0) {
                                dirtyFlags |= firstSubEmpty ? 0x80L : 0x40L;
                        }
                        if ((dirtyFlags & 0xcL) != 0) {
                                dirtyFlags |= secondSubEmpty ? 0x20L : 0x10L;
                        }
                        // sub goods without a name are hidden
                        firstSubVisibility = firstSubEmpty ? View.INVISIBLE : View.VISIBLE;
                        secondSubVisibility = secondSubEmpty ? View.INVISIBLE : View.VISIBLE;
                } else {
                        secondSubVisibility = 0;
                        firstSubVisibility = 0;
                        firstSubText = null;
                        secondSubText = null;
                }

                // Name, subtitle and update time come only from a non-null info on info or full
                // passes; otherwise they stay null and 0.
                if ((dirtyFlags & 0xcL) != 0 && strongBkInfo != null) {
                        subtitle = strongBkInfo.subtitle;
                        name = strongBkInfo.name;
                        strongBkInfoUpdateTime = strongBkInfo.updateTime;
                } else {
                        strongBkInfoUpdateTime = 0L;
                        subtitle = null;
                        name = null;
                }
        } else {
                secondSubVisibility = 0;
                firstSubVisibility = 0;
                firstSubText = null;
                bkGoods = null;
                zdfText = null;
                strongBkInfoGoodsNameGet = null;
                firstSubGoods = null;
                strongBkInfoUpdateTime = 0L;
                secondSubGoods = null;
                subtitle = null;
                name = null;
                secondSubText = null;
        }

        // This block also runs on info changes (bit 0x4), since the goods and sub goods colors
        // follow the goods handed to ColorUtils.
        long themeDirty = dirtyFlags & 0xdL;
        int secondSubColor;
        int firstSubColor;
        int subBackground;
        int nameColor;
        int goodsBgColor;
        int goodsColor;
        int dateColor;
        if (themeDirty != 0) {
                ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
                updateRegistration(0, themeHolder);
                ThemeColors themeHolderGet = (themeHolder != null) ? themeHolder.get() : null;

                secondSubColor = ColorUtils.getColorByZD(themeHolderGet, secondSubGoods, 84);
                goodsBgColor = ColorUtils.getZDFBgColor_normal(themeHolderGet, bkGoods, 84);
                goodsColor = ColorUtils.getColorByZD(themeHolderGet, bkGoods, 84);
                firstSubColor = ColorUtils.getColorByZD(themeHolderGet, firstSubGoods, 84);

                // Name, date and sub-background colors depend on the theme alone, so they use the
                // narrower 0x9 mask and stay 0 without a theme.
                if ((dirtyFlags & 0x9L) != 0 && themeHolderGet != null) {
                        nameColor = themeHolderGet.t1Color;
                        subBackground = themeHolderGet.b2Color;
                        dateColor = themeHolderGet.t3Color;
                } else {
                        dateColor = 0;
                        subBackground = 0;
                        nameColor = 0;
                }
        } else {
                goodsColor = 0;
                dateColor = 0;
                firstSubColor = 0;
                secondSubColor = 0;
                goodsBgColor = 0;
                subBackground = 0;
                nameColor = 0;
        }
        long infoDirty = dirtyFlags & 0xcL;
        String dateText;
        if (infoDirty != 0) {
            // The update time is formatted with DateUtils.mFormatDayM_D on info or full passes
            // only.
            dateText = DateUtils.formatInfoDate(strongBkInfoUpdateTime, DateUtils.mFormatDayM_D);
        } else {
            dateText = null;
        }
        // zdfView reuses goodsColor, so the change text and the goods name always share a color.
        if (themeDirty != 0) {
            ViewBindingAdapter.setBackground(this.goodsNameView, Converters.convertColorToDrawable(goodsBgColor));
            this.goodsNameView.setTextColor(goodsColor);
            this.firstSubView.setTextColor(firstSubColor);
            this.secondSubView.setTextColor(secondSubColor);
            this.zdfView.setTextColor(goodsColor);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.goodsNameView, strongBkInfoGoodsNameGet);
        }
        if (infoDirty != 0) {
            TextViewBindingAdapter.setText(this.dateView, dateText);
            TextViewBindingAdapter.setText(this.firstSubView, firstSubText);
            this.firstSubView.setVisibility(firstSubVisibility);
            TextViewBindingAdapter.setText(this.secondSubView, secondSubText);
            this.secondSubView.setVisibility(secondSubVisibility);
            TextViewBindingAdapter.setText(this.nameView, name);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            TextViewBindingAdapter.setText(this.zdfView, zdfText);
        }
        // subtitleView takes the same theme color as dateView, and both sub views share one
        // background color.
        if ((dirtyFlags & 0x9L) != 0) {
            this.dateView.setTextColor(dateColor);
            ViewBindingAdapter.setBackground(this.firstSubView, Converters.convertColorToDrawable(subBackground));
            ViewBindingAdapter.setBackground(this.secondSubView, Converters.convertColorToDrawable(subBackground));
            this.nameView.setTextColor(nameColor);
            this.subtitleView.setTextColor(dateColor);
        }
    }

}
