/*
 * Renders one fund-stock row from three bound variables (a close flag, a Goods and a
 * StockTagEntity), the global ThemeUtil.themeHolder and the goods' observable name. It fills three
 * views: a title, a percentage text and a tag label. Setters and field-change callbacks only OR
 * input bits into mDirtyFlags and request a rebind. executeBindings later takes a snapshot of
 * those bits and clears them. It adds derived bits that record which branch each view takes
 * (closed or open, goods or none, tag or none), then writes only to views whose inputs changed. A
 * closed row shows a lock string as its title, a missing goods shows a no-data string, and a
 * missing tag shows the em_space resource.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import cn.galvizo.emstock.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.data.protocol.webapi.suspension_analysis.StockTagEntity;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.acg.widget.DigitalTextView;

/**
 * The close, goods and tagEntity fields that this class assigns and reads come from the base
 * binding, since this class does not declare them.
 */
public class ItemL2StockselFundStockBindingImpl extends ItemL2StockselFundStockBinding {

    /**
     * Both maps are null because this layout includes no other layouts and finds no views by id
     * alone, so mapBindings finds the four views through their layout tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseViewIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final DigitalTextView percentText;
    @NonNull
    private final AutoShrinkTextView tagText;

    public ItemL2StockselFundStockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots match the views picked out below: 0 root, 1 title, 2 percentage, 3 tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sparseViewIds));
    }
    private ItemL2StockselFundStockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable-field slots: slot 0 is the theme holder and slot 1 is
        // the goods name, which fixes the ids onFieldChange switches on.
        super(bindingComponent, root, 2
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view, so the view does not keep binding
        // metadata.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.percentText = (DigitalTextView) bindings[2];
        this.percentText.setTag(null);
        this.tagText = (AutoShrinkTextView) bindings[3];
        this.tagText.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first pass computes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every input mask in executeBindings (0x21, 0x28, 0x29, 0x2e,
                // 0x30, 0x31), so this one bit forces every branch to run. Plain assignment is
                // enough because that bit already covers any earlier bits.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means some input changed after the last executeBindings cleared the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are the same ones each setter passes to notifyPropertyChanged. Returning false
        // for any other id tells the caller that this layout has no such variable.
        if (112 == variableId) {
            setClose((boolean) variable);
        }
        else if (71 == variableId) {
            setGoods((Goods) variable);
        }
        else if (263 == variableId) {
            setTagEntity((StockTagEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable Goods goods) {
        this.goods = goods;
        synchronized(this) {
            // Bit 0x8 marks goods, which feeds the title (mask 0x2e), percentage text (0x28) and
            // percentage color (0x29).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setClose(boolean close) {
        this.close = close;
        synchronized(this) {
            // Bit 0x4 marks close, which only affects the title (mask 0x2e).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setTagEntity(@Nullable StockTagEntity tagEntity) {
        this.tagEntity = tagEntity;
        synchronized(this) {
            // Bit 0x10 marks the tag entity, which feeds the tag text (mask 0x30) and tag color
            // (mask 0x31).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(263);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration: 0 for the theme holder, 1
        // for the goods name.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onGoodsNameChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeUtilthemeHolder, int fieldId) {
        switch (fieldId) {
            // An ObservableField reports a set through BR._all, and only that id marks the binding
            // dirty. Any other id returns false, so no rebind happens.
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onGoodsNameChanged(ObservableField<String> goodsName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean close = this.close;
        Goods goods = this.goods;
        StockTagEntity tagEntity = this.tagEntity;
        int percentTextColor = 0;
        ThemeColors themeColors;
        int titleColor;
        // Mask 0x21 is theme or full invalidate. Reading the holder also registers it in slot 0,
        // so a later theme change reaches onThemeChanged.
        if ((dirtyFlags & 0x21L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeColors = themeHolder.get();
            } else {
                themeColors = null;
            }
            if (themeColors != null) {
                titleColor = themeColors.titleColor;
            } else {
                titleColor = 0;
            }
        } else {
            themeColors = null;
            titleColor = 0;
        }
        // Mask 0x2e covers every title input. 0x20000 picks the lock string and 0x10000 picks the
        // goods-name branch.
        long closeFlags = dirtyFlags & 0x2eL;
        if (closeFlags != 0) {
                if (close) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
        }
        boolean hasGoods;
        // For example, after only setGoods with close false and a non-null goods, dirty is 0x8.
        // The title branch above adds 0x10000, and here hasGoods is true, which adds 0x80
        // (formatted percentage), 0x200 (read goods name) and 0x800 (color from goods).
        if ((dirtyFlags & 0x29L) != 0) {
            hasGoods = goods != null;
            if((dirtyFlags & 0x28L) != 0) {
                if(hasGoods) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x10000L) != 0) {
                if(hasGoods) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x29L) != 0) {
                if(hasGoods) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        } else {
            hasGoods = false;
        }
        // Mask 0x31 is tag, theme or full invalidate. 0x2000 or 0x1000 chooses between the tag's
        // own color and the theme color, and 0x8000 or 0x4000 chooses between the tag name and the
        // fallback text.
        long tagFlags = dirtyFlags & 0x31L;
        boolean hasTag;
        if (tagFlags != 0) {
            hasTag = Util.isNotEmpty(tagEntity);
            if(tagFlags != 0) {
                if(hasTag) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(hasTag) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        } else {
            hasTag = false;
        }
        int tagTextColor;
        // With no tag, the label uses the theme's subTextColor, so the theme holder is read and
        // registered again here.
        if ((dirtyFlags & 0x1000L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeColors = themeHolder.get();
            }
            if (themeColors != null) {
                tagTextColor = themeColors.subTextColor;
            } else {
                tagTextColor = 0;
            }
        } else {
            tagTextColor = 0;
        }
        String tagName = (dirtyFlags & 0x8000L) != 0 && tagEntity != null ? tagEntity.name : null;
        int tagEntityTagsColor = (dirtyFlags & 0x2000L) != 0 && tagEntity != null ? tagEntity.getTagsColor() : 0;
        // This block reruns the goods test because the title branch can be chosen while the 0x29
        // block was skipped. For example, after setClose(false) alone, dirty is 0x4, hasGoods is
        // still false, and this recomputes it from goods so the name is not wrongly replaced by
        // the no-data text.
        if ((dirtyFlags & 0x10000L) != 0) {
            hasGoods = goods != null;
            if((dirtyFlags & 0x28L) != 0) {
                if(hasGoods) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x10000L) != 0) {
                if(hasGoods) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x29L) != 0) {
                if(hasGoods) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        long tagColorFlags = dirtyFlags & 0x31L;
        // If there is a tag, its own color replaces the theme color from above. Otherwise the
        // subTextColor value stays.
        if (tagColorFlags != 0) {
                if (hasTag) {
                    tagTextColor = tagEntityTagsColor;
                }
        } else {
            tagTextColor = 0;
        }
        long tagTextFlags = dirtyFlags & 0x30L;
        if (tagTextFlags != 0) {
                // A missing or empty tag still writes the em_space string into the label rather
                // than null.
                if (!hasTag) {
                    tagName = this.tagText.getResources().getString(R.string.em_space);
                }
        } else {
            tagName = null;
        }
        int colorByPoM;
        // 0xc00 is either percentage-color branch. 0x400 (no goods) falls back to the theme title
        // color, and 0x800 takes the up-or-down color that ColorUtils computes for the goods.
        if ((dirtyFlags & 0xc00L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeColors = themeHolder.get();
            }
            if ((dirtyFlags & 0x400L) != 0 && themeColors != null) {
                titleColor = themeColors.titleColor;
            }
            if ((dirtyFlags & 0x800L) != 0) {
                colorByPoM = ColorUtils.getColorByPoM(themeColors, goods, 85);
            } else {
                colorByPoM = 0;
            }
        } else {
            colorByPoM = 0;
        }
        // This is formatted only when goods is present (0x80). The no-goods case gets its text
        // below.
        String percentString = (dirtyFlags & 0x80L) != 0 ? DataUtils.formatZDF(goods, 85) : null;
        String goodsTitle;
        // Reading goods.goodsName registers it in slot 1, so renaming the goods sets bit 0x2 and
        // reruns the title.
        if ((dirtyFlags & 0x200L) != 0) {
            ObservableField<String> goodsName;
            if (goods != null) {
                goodsName = goods.goodsName;
            } else {
                goodsName = null;
            }
            updateRegistration(1, goodsName);
            if (goodsName != null) {
                goodsTitle = goodsName.get();
            } else {
                goodsTitle = null;
            }
        } else {
            goodsTitle = null;
        }
        long percentFlags = dirtyFlags & 0x28L;
        if (percentFlags != 0) {
                // With no goods, the percentage shows the common no-data string.
                if (!hasGoods) {
                    percentString = this.percentText.getResources().getString(R.string.common_no_data_text);
                }
        } else {
            percentString = null;
        }
        if ((dirtyFlags & 0x10000L) != 0) {
                if (!hasGoods) {
                    goodsTitle = this.titleText.getResources().getString(R.string.common_no_data_text);
                }
        } else {
            goodsTitle = null;
        }
        long percentColorFlags = dirtyFlags & 0x29L;
        if (percentColorFlags != 0) {
            // A present goods gets its own up-or-down color. Without one, the percentage uses the
            // theme title color.
            percentTextColor = hasGoods ? colorByPoM : titleColor;
        }
        long titleFlags = dirtyFlags & 0x2eL;
        // A closed row always shows the lock string and never looks at goodsTitle.
        String stockSelFundStockTitle = titleFlags != 0 ? close ? this.titleText.getResources().getString(R.string.stock_sel_lock) : goodsTitle : null;
        if (titleFlags != 0) {
            // Each write below is guarded by the same mask that computed its value, so views whose
            // inputs did not change are not touched.
            TextViewBindingAdapter.setText(this.titleText, stockSelFundStockTitle);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.titleText.setTextColor(titleColor);
        }
        if (percentFlags != 0) {
            TextViewBindingAdapter.setText(this.percentText, percentString);
        }
        if (percentColorFlags != 0) {
            this.percentText.setTextColor(percentTextColor);
        }
        if (tagTextFlags != 0) {
            TextViewBindingAdapter.setText(this.tagText, tagName);
        }
        if (tagColorFlags != 0) {
            this.tagText.setTextColor(tagTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
