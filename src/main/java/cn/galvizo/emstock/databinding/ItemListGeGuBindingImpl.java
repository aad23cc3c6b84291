/*
 * Binds one list row to a GeGuItem, a Goods and the shared ThemeUtil.themeHolder field, writing
 * names, tags, code text, formatted numbers and theme colors into the row's child views. The
 * setters and the observable callbacks only store values, set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes a snapshot of the bits, clears them, recomputes only the
 * values whose inputs are dirty and pushes them to the views. The bits are 0x1 goodsCode field,
 * 0x2 theme, 0x4 goodsName field, 0x8 item, 0x10 goods and 0x20 full refresh. Three observables,
 * registered under local ids 0 to 2, start the cycle again when they change.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.data.protocol.webapi.longhubang.GeGuListResponse;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.RadiusTextView;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

import java.util.List;

public class ItemListGeGuBindingImpl extends ItemListGeGuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x20. Every
     * access holds the lock on this, because setters and observable callbacks write the bits while
     * executeBindings reads and clears them.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final RadiusTextView tag_text;
    @NonNull
    private final DigitalTextView price_text;
    @NonNull
    private final DigitalTextView change_text;
    @NonNull
    private final AutoShrinkTextView nameText;
    @NonNull
    private final TextView yyb_text;
    @NonNull
    private final RadiusTextView right_tag_text;
    @NonNull
    private final TextView hot_text;
    @NonNull
    private final View dividerView;

    public ItemListGeGuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills 10 slots. Both static tables are null, so
        // there are no included layouts and no views found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemListGeGuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 tells the base class how many observables this binding may register: local ids 0
        // to 2, matched in onFieldChange. Slot 5 goes to the base constructor instead of a field
        // here.
        super(bindingComponent, root, 3,
                (cn.galvizo.acg.widget.DigitalTextView) bindings[5]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to find the view, so the tag
        // is free again.
        this.rootFrame.setTag(null);
        this.nameText = (AutoShrinkTextView) bindings[1];
        this.nameText.setTag(null);
        this.tag_text = (RadiusTextView) bindings[2];
        this.tag_text.setTag(null);
        this.price_text = (DigitalTextView) bindings[3];
        this.price_text.setTag(null);
        this.change_text = (DigitalTextView) bindings[7];
        this.change_text.setTag(null);
        this.hot_text = (TextView) bindings[8];
        this.hot_text.setTag(null);
        this.right_tag_text = (RadiusTextView) bindings[6];
        this.right_tag_text.setTag(null);
        this.yyb_text = (TextView) bindings[4];
        this.yyb_text.setTag(null);
        this.dividerView = (View) bindings[9];
        this.dividerView.setTag(null);
        this.titleText.setTag(null);
        // setRootTag attaches this binding to the root view. invalidateAll must come last so that
        // the first pass sees every view field assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone forces a full pass: every mask tested in executeBindings includes 0x20.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps the layout's numeric variable ids to the typed setters: 257 is the item and 71 the
        // goods. Any other id is ignored and reported with false. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (257 == variableId) {
            setGeGuItem((GeGuListResponse.GeGuItem) variable);
        } else if (71 == variableId) {
            setGoods((Goods) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGeGuItem(@Nullable GeGuListResponse.GeGuItem GeGuItem) {
        // The field is set before the dirty bit, so the next executeBindings, which reads
        // mGeGuItem, sees the new item. requestRebind only schedules the view update; it does not
        // run it here.
        this.mGeGuItem = GeGuItem;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }

    @Override
    public void setGoods(@Nullable Goods goods) {
        // Same steps as setGeGuItem, with bit 0x10 and id 71. The goods value feeds the name,
        // code, change and title views.
        this.mGoods = goods;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateRegistration calls in executeBindings: 0 is goodsCode, 1
        // the theme holder, 2 goodsName. Returning true tells the base class that a rebind is
        // needed.
        switch (localFieldId) {
            case 0:
                return onGoodsCodeChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 2:
                return onGoodsNameChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onGoodsCodeChanged(ObservableField<String> goodsGoodsCode, int fieldId) {
        // Only whole-object notifications (BR._all, which ObservableField.set sends) mark bit 0x1.
        // Any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeUtilthemeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onGoodsNameChanged(ObservableField<String> goodsGoodsName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the snapshot and clearing under the lock means a change that arrives while
            // the views are being written sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GeGuListResponse.GeGuItem geGuItem = mGeGuItem;
        Goods goods = mGoods;
        String geGuItemHot;
        boolean yybTagFirstIsNull;
        int colorByPoMGeGuItemNetSumThemeHolderGet;
        boolean geGuItemTwoLinkPlateTagNotEmpty;
        String geGuItemTwoLinkPlateTag;
        String geGuItemYybTaggetIndex0;
        String geGuItemTag;
        ThemeColors themeHolderGet;
        int themeHolderT;
        int themeHolderTagText;
        int themeHolderC9;
        int themeHolderT3;
        long geGuItemNetSum;
        boolean geGuItemYybTagNotEmpty;
        boolean geGuItemTagNotEmpty;
        int themeHolderL2;
        int themeHolderT5;

        // 0x3a is theme, item, goods or full refresh. Every later use of the theme colors or of
        // netSum sits under a mask contained in 0x3a, so both are read here once.
        if ((dirtyFlags & 0x3aL) != 0) {
            // read ThemeUtil.themeHolder.get()
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Registering under local id 1 keeps a listener on the shared theme field. A theme
            // switch then reaches onThemeChanged and sets bit 0x2.
            updateRegistration(1, themeHolder);
            if (themeHolder != null) {
                themeHolderGet = themeHolder.get();
            } else {
                themeHolderGet = null;
            }
            // A null item gives netSum 0, which then flows into both getColorByPoM and formatJL.
            if (geGuItem != null) {
                // read geGuItem.netSum
                geGuItemNetSum = geGuItem.netSum;
            } else {
                geGuItemNetSum = 0;
            }
            // If the theme value is null, all six colors fall back to 0. They reach the views only
            // when 0x22 is dirty, so the zeros from an item-only pass are never applied.
            if ((dirtyFlags & 0x22L) != 0 && themeHolderGet != null) {
                themeHolderT = themeHolderGet.stockRowTextColor;
                themeHolderT3 = themeHolderGet.T3;
                themeHolderL2 = themeHolderGet.L2;
                themeHolderT5 = themeHolderGet.T5;
                themeHolderTagText = themeHolderGet.tagText;
                themeHolderC9 = themeHolderGet.outlineTagColor;
            } else {
                themeHolderTagText = 0;
                themeHolderC9 = 0;
                themeHolderT = 0;
                themeHolderT3 = 0;
                themeHolderL2 = 0;
                themeHolderT5 = 0;
            }
            // The change view's color depends on both the theme and netSum, so either bit triggers
            // it.
            if ((dirtyFlags & 0x2aL) != 0) {
                // read ColorUtils.getColorByPoM(ThemeUtil.themeHolder.get(), geGuItem.netSum)
                colorByPoMGeGuItemNetSumThemeHolderGet = ColorUtils.getColorByPoM(themeHolderGet, geGuItemNetSum);
            } else {
                colorByPoMGeGuItemNetSumThemeHolderGet = 0;
            }

            // Item fields are copied only when the item or a full refresh is dirty; a null item
            // leaves every tag text null.
            if ((dirtyFlags & 0x28L) != 0) {
                List<String> geGuItemYybTag;
                if (geGuItem != null) {
                    geGuItemYybTag = geGuItem.yybTag;
                    geGuItemTag = geGuItem.tag;
                    geGuItemHot = geGuItem.hot;
                    geGuItemTwoLinkPlateTag = geGuItem.twoLinkPlateTag;
                } else {
                    geGuItemTwoLinkPlateTag = null;
                    geGuItemHot = null;
                    geGuItemYybTag = null;
                    geGuItemTag = null;
                }

                geGuItemYybTagNotEmpty = Util.isNotEmpty(geGuItemYybTag);
                geGuItemTagNotEmpty = Util.isNotEmpty(geGuItemTag);
                geGuItemTwoLinkPlateTagNotEmpty = Util.isNotEmpty(geGuItemTwoLinkPlateTag);

                // getFromList returns null for an index outside the list, so an empty yybTag
                // yields a null first entry. The yyb text then becomes "" instead of null. For
                // example, [] gives "" and ["A", "B"] gives "A". Only the first tag is ever shown.
                if (geGuItemYybTag != null) {
                    // read geGuItem.yybTag.get(0)
                    geGuItemYybTaggetIndex0 = getFromList(geGuItemYybTag, 0);
                } else {
                    geGuItemYybTaggetIndex0 = null;
                }
                // read geGuItem.yybTag.get(0) == null
                yybTagFirstIsNull = geGuItemYybTaggetIndex0 == null;
                if ((dirtyFlags & 0x28L) != 0) {
                    if (yybTagFirstIsNull) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            } else {
                yybTagFirstIsNull = false;
                geGuItemTagNotEmpty = false;
                geGuItemTag = null;
                geGuItemYybTaggetIndex0 = null;
                geGuItemHot = null;
                geGuItemTwoLinkPlateTag = null;
                geGuItemTwoLinkPlateTagNotEmpty = false;
                geGuItemYybTagNotEmpty = false;
            }
        } else {
            // Reaching here means only bit 0x1 or 0x4 is dirty. None of these defaults is written
            // to a view on such a pass.
            yybTagFirstIsNull = false;
            geGuItemTagNotEmpty = false;
            geGuItemYybTagNotEmpty = false;
            themeHolderTagText = 0;
            themeHolderC9 = 0;
            themeHolderGet = null;
            themeHolderT = 0;
            geGuItemNetSum = 0;
            themeHolderT3 = 0;
            themeHolderL2 = 0;
            themeHolderT5 = 0;
            geGuItemTag = null;
            geGuItemYybTaggetIndex0 = null;
            geGuItemHot = null;
            geGuItemTwoLinkPlateTag = null;
            colorByPoMGeGuItemNetSumThemeHolderGet = 0;
            geGuItemTwoLinkPlateTagNotEmpty = false;
        }

        String goodsGoodsCodeGet;
        String formatJL;
        String formatZDF;
        String goodsGoodsName;
        int colorByPoMGoodsDefTheme;
        // 0x3f is every bit, so this block runs on any pass. Each inner mask decides which goods
        // value is recomputed.
        if ((dirtyFlags & 0x3fL) != 0) {
            int goodsExchange;
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<String> goodsGoodsCode;
                if (goods != null) {
                    // read goods.goodsCode
                    goodsGoodsCode = goods.goodsCode;
                } else {
                    goodsGoodsCode = null;
                }
                goodsExchange = 0;
                // Registering id 0 follows whichever goodsCode field the current goods holds.
                // Passing null drops the earlier registration, so a replaced goods stops driving
                // this row.
                updateRegistration(0, goodsGoodsCode);
                if (goodsGoodsCode != null) {
                    goodsGoodsCodeGet = goodsGoodsCode.get();
                } else {
                    goodsGoodsCodeGet = null;
                }
            } else {
                goodsExchange = 0;
                goodsGoodsCodeGet = null;
            }
            // formatJL combines the item's netSum with the goods exchange and category. A null
            // goods passes 0 for both. The item bit is in the mask because netSum comes from the
            // item.
            if ((dirtyFlags & 0x38L) != 0) {
                long goodsCategory;
                if (goods != null) {
                    // read goods.exchange
                    goodsExchange = goods.getExchange();
                    // read goods.category
                    goodsCategory = goods.getCategory();
                } else {
                    goodsCategory = 0;
                }
                formatJL = DataUtils.formatJL(geGuItemNetSum, goodsExchange, goodsCategory);
            } else {
                formatJL = null;
            }
            // The text is recomputed only when the goods object itself changes, not on goodsCode
            // or goodsName updates.
            formatZDF = (dirtyFlags & 0x30L) != 0 ? DataUtils.formatZDF(goods, 85) : null;
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<String> goodsGoodsNameField;
                if (goods != null) {
                    // read goods.goodsName
                    goodsGoodsNameField = goods.goodsName;
                } else {
                    goodsGoodsNameField = null;
                }
                // Local id 2 tracks the name field, so a rename updates nameText without a new
                // goods being set.
                updateRegistration(2, goodsGoodsNameField);
                if (goodsGoodsNameField != null) {
                    goodsGoodsName = goodsGoodsNameField.get();
                } else {
                    goodsGoodsName = null;
                }
            } else {
                goodsGoodsName = null;
            }
            // The title color needs both the theme and the goods, hence mask 0x32.
            if ((dirtyFlags & 0x32L) != 0) {
                colorByPoMGoodsDefTheme = ColorUtils.getColorByPoM(themeHolderGet, goods, 85);
            } else {
                colorByPoMGoodsDefTheme = 0;
            }
        } else {
            goodsGoodsCodeGet = null;
            formatJL = null;
            formatZDF = null;
            goodsGoodsName = null;
            colorByPoMGoodsDefTheme = 0;
        }

        // read geGuItem.yybTag.get(0) == null ? "" : geGuItem.yybTag.get(0)
        String yybText = (dirtyFlags & 0x28L) != 0 ? (yybTagFirstIsNull ? "" : geGuItemYybTaggetIndex0) : null;

        // With a null theme every color here is 0, and setBackgroundResource(0) clears the root
        // background.
        if ((dirtyFlags & 0x22L) != 0) {
            this.rootFrame.setBackgroundResource(themeHolderTagText);
            this.nameText.setTextColor(themeHolderT);
            this.tag_text.setTextColor(themeHolderC9);
            this.tag_text.setStrokeColor(themeHolderC9);
            this.price_text.setTextColor(themeHolderT3);
            this.yyb_text.setTextColor(themeHolderT5);
            this.right_tag_text.setTextColor(themeHolderT5);
            this.hot_text.setTextColor(themeHolderT);
            // The divider color is wrapped in a ColorDrawable before it becomes the background.
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(themeHolderL2));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, goodsGoodsName);
        }
        // Each tag's text and its visibility come from the same source in one pass. The yyb
        // visibility is judged on the whole yybTag list, while its text is only the first entry.
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.tag_text, geGuItemTag);
            VisibilityUtils.setVisibleOrGone(this.tag_text, geGuItemTagNotEmpty);
            TextViewBindingAdapter.setText(this.yyb_text, yybText);
            VisibilityUtils.setVisibleOrGone(this.yyb_text, geGuItemYybTagNotEmpty);
            TextViewBindingAdapter.setText(this.right_tag_text, geGuItemTwoLinkPlateTag);
            VisibilityUtils.setVisibleOrInvisible(this.right_tag_text, geGuItemTwoLinkPlateTagNotEmpty);
            TextViewBindingAdapter.setText(this.hot_text, geGuItemHot);
        }
        // price_text receives the goods code string whenever the goods, its goodsCode field or a
        // full refresh is dirty.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.price_text, goodsGoodsCodeGet);
        }
        // Only a full refresh styles the yyb background. It is set once after construction and
        // again after each invalidateAll; the setters never redo it.
        if ((dirtyFlags & 0x20L) != 0) {
            // getColorFromResource resolves the color through the view's context.
            Integer yybBgColor = getColorFromResource(this.yyb_text, 2131100480);
            Drawables.setViewBackground(this.yyb_text, 0, yybBgColor, 0, 0.0F, 0, 0.0F, 0.0F, 1.92F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, 0);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.change_text, formatJL);
        }
        // The text and color of the change view use separate masks: the text also needs the goods,
        // while the color also follows the theme.
        if ((dirtyFlags & 0x2aL) != 0) {
            this.change_text.setTextColor(colorByPoMGeGuItemNetSumThemeHolderGet);
        }
        // The title color also reacts to theme changes, while the title text below changes only
        // with the goods.
        if ((dirtyFlags & 0x32L) != 0) {
            this.titleText.setTextColor(colorByPoMGoodsDefTheme);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, formatZDF);
        }
    }
}
