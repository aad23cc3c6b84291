/*
 * Binds one row of a ranked list. The LongHuSaleDepModel supplies the department name and the buy
 * and sale amounts, the rank picks a medal image or a number, and the positive flag decides which
 * amount and label go left or right. Setters and the theme callback OR bits into mDirtyFlags: 0x1
 * for the theme, 0x2 for the model, 0x4 for the rank, 0x8 for positive and 0x10 for all.
 * executeBindings reads and clears those bits, then adds higher bits to its local copy to record
 * derived conditions such as a present model or a positive flag. Each later step tests those bits.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.graphics.drawable.Drawable;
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
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.data.protocol.webapi.kstory.LongHuSaleDepModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.DigitalTextView;

public class ItemQuoteKsLhbBindingImpl extends ItemQuoteKsLhbBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final DigitalTextView mboundView4;
    @NonNull
    private final DigitalTextView mboundView5;
    @NonNull
    private final DigitalTextView mboundView6;
    @NonNull
    private final DigitalTextView mboundView7;
    @NonNull
    private final DigitalTextView mboundView8;

    public ItemQuoteKsLhbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The eight views are tagged in an order that differs from the field numbers: index 1 is
        // the image, 2 the rank text, 3 the name, 4 and 5 map to mboundView5 and mboundView6, and
        // 6 and 7 map to mboundView8 and mboundView7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemQuoteKsLhbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[1];
        this.mboundView3.setTag(null);
        this.mboundView4 = (DigitalTextView) bindings[2];
        this.mboundView4.setTag(null);
        this.mboundView2 = (TextView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView5 = (DigitalTextView) bindings[4];
        this.mboundView5.setTag(null);
        this.mboundView6 = (DigitalTextView) bindings[5];
        this.mboundView6.setTag(null);
        this.mboundView8 = (DigitalTextView) bindings[6];
        this.mboundView8.setTag(null);
        this.mboundView7 = (DigitalTextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The all bit 0x10 is part of every base mask used in executeBindings: 0x11, 0x12,
            // 0x14, 0x18, 0x19 and 0x1a.
            mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // Rank and positive arrive boxed and are unboxed by their setters, so a null value for
        // either id throws; unknown ids return false.
        if (185 == variableId) {
            setDepModel((LongHuSaleDepModel) variable);
        } else if (101 == variableId) {
            setRank((Integer) variable);
        } else if (111 == variableId) {
            setPositive((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRank(int Rank) {
        this.mRank = Rank;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public void setPositive(boolean Positive) {
        this.mPositive = Positive;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void setDepModel(@Nullable LongHuSaleDepModel DepModel) {
        this.mDepModel = DepModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onThemeFieldChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChanged(ObservableField<ThemeColors> Theme, int fieldId) {
        switch (fieldId) {
            // Only a whole-value theme change sets bit 0x1; other property ids report nothing.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is local, so the derived bits ORed into it below never reach mDirtyFlags.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LongHuSaleDepModel DepModel = mDepModel;
        int Rank = mRank;
        boolean Positive = mPositive;

        boolean depModelNotNull;
        String DepModelSaleDepName;
        boolean depModelIsNull;
        // 0x1a covers model, positive and all, which are the inputs of the amount texts.
        if ((dirtyFlags & 0x1aL) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                depModelNotNull = DepModel != null;
                if ((dirtyFlags & 0x12L) != 0) {
                    if (depModelNotNull) {
                        // 0x100 marks a present model, and it later gates the emptiness check on
                        // the model's name.
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if (DepModel != null) {
                    DepModelSaleDepName = DepModel.saleDepName;
                } else {
                    DepModelSaleDepName = null;
                }
            } else {
                DepModelSaleDepName = null;
                depModelNotNull = false;
            }
            depModelIsNull = DepModel == null;
            if ((dirtyFlags & 0x1aL) != 0) {
                // 0x20000 and 0x800000 record a present model and unlock the left and right amount
                // formatting; a null model leads to "--" in both amount views instead.
                if (depModelIsNull) {
                    dirtyFlags |= 0x40000L | 0x1000000L;
                } else {
                    dirtyFlags |= 0x20000L | 0x800000L;
                }
            }
        } else {
            DepModelSaleDepName = null;
            depModelIsNull = false;
            depModelNotNull = false;
        }

        boolean Rank3;
        boolean RankEq0;
        boolean rankAboveTwo;
        String rankText;
        // Rank is zero-based: the shown text is rank + 1, the image shows only for ranks 0 to 2,
        // and the number shows only from rank 3 on.
        if ((dirtyFlags & 0x14L) != 0) {
            Rank3 = Rank < 3;
            RankEq0 = Rank == 0;
            rankAboveTwo = Rank > 2;
            if ((dirtyFlags & 0x14L) != 0) {
                if (RankEq0) {
                    // 0x4000 marks rank 0 and 0x2000 marks any other rank, which then chooses
                    // between the two remaining images.
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            rankText = String.valueOf(Rank + 1);
        } else {
            rankAboveTwo = false;
            Rank3 = false;
            RankEq0 = false;
            rankText = null;
        }

        int themeT1Color;
        int themeT3Color;
        ThemeColors themeValue;
        if ((dirtyFlags & 0x11L) != 0) {
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
            updateRegistration(0, theme);
            if (theme != null) {
                themeValue = theme.get();
            } else {
                themeValue = null;
            }
            if (themeValue != null) {
                themeT1Color = themeValue.t1Color;
                themeT3Color = themeValue.t3Color;
            } else {
                themeT3Color = 0;
                themeT1Color = 0;
            }
        } else {
            themeT3Color = 0;
            themeValue = null;
            themeT1Color = 0;
        }

        String DepModelSaleLabel;
        String DepModelBuyLabel;
        // When positive is true the derived bits are 0x400 and 0x1000; when it is false they are
        // 0x200 and 0x800. Either pair makes the color step below read both theme colors c1 and
        // c3.
        if ((dirtyFlags & 0x19L) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if (Positive) {
                    dirtyFlags |= 0x40L | 0x100000L;
                } else {
                    dirtyFlags |= 0x20L | 0x80000L;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (Positive) {
                    dirtyFlags |= 0x400L | 0x1000L;
                } else {
                    dirtyFlags |= 0x200L | 0x800L;
                }
            }
            // With a model present, positive asks for the sale amount on the right (0x400000) and
            // the buy amount on the left (0x4000000); otherwise it asks for the buy amount on the
            // right (0x200000) and the sale amount on the left (0x2000000).
            if ((dirtyFlags & 0x800000L) != 0) {
                dirtyFlags |= Positive ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                dirtyFlags |= Positive ? 0x4000000L : 0x2000000L;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                // The labels follow the same order as the amounts: buy on the left and sell on the
                // right when positive is true, swapped otherwise.
                DepModelBuyLabel = this.mboundView5.getResources().getString(Positive ? R.string.quote_ks_lhb_buy : R.string.quote_ks_lhb_sell);
                if (Positive) {
                    DepModelSaleLabel = this.mboundView8.getResources().getString(R.string.quote_ks_lhb_sell);
                } else {
                    DepModelSaleLabel = this.mboundView8.getResources().getString(R.string.quote_ks_lhb_buy);
                }
            } else {
                DepModelSaleLabel = null;
                DepModelBuyLabel = null;
            }
        } else {
            DepModelSaleLabel = null;
            DepModelBuyLabel = null;
        }
        if ((dirtyFlags & 0x820000L) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if (Positive) {
                    dirtyFlags |= 0x40L | 0x100000L;
                } else {
                    dirtyFlags |= 0x20L | 0x80000L;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (Positive) {
                    dirtyFlags |= 0x400L | 0x1000L;
                } else {
                    dirtyFlags |= 0x200L | 0x800L;
                }
            }
            if ((dirtyFlags & 0x800000L) != 0) {
                dirtyFlags |= Positive ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                dirtyFlags |= Positive ? 0x4000000L : 0x2000000L;
            }
        }

        // Evaluated only when 0x100 marks a present model; otherwise the result is false without
        // calling Util.isNotEmpty.
        boolean UtilcheckNotEmptyDepModelSaleDepName = (dirtyFlags & 0x100L) != 0 ? Util.isNotEmpty(DepModelSaleDepName) : false;

        Drawable RankAnd31;
        if ((dirtyFlags & 0x2000L) != 0) {
            boolean rankIsOne = Rank == 1;
            if ((dirtyFlags & 0x2000L) != 0) {
                dirtyFlags |= rankIsOne ? 0x10000L : 0x8000L;
            }
            // Rank 1 and the other nonzero ranks each get their own drawable; ranks of 3 and up
            // still get one here, but their image view is then gone.
            RankAnd31 = AppCompatResources.getDrawable(this.mboundView3.getContext(), rankIsOne ? 2131231901 : 2131231902);
        } else {
            RankAnd31 = null;
        }

        // the row is only shown for a model that has a department name
        boolean showDepModel = (dirtyFlags & 0x12L) != 0 ? (depModelNotNull ? UtilcheckNotEmptyDepModelSaleDepName : false) : false;

        if ((dirtyFlags & 0x14L) != 0) {
            if (RankEq0) {
                // Rank 0 replaces the drawable with a third one. Example: rank 0 shows this image
                // and hides the text "1"; rank 1 shows the rank-1 image and hides "2"; rank 4
                // hides the image and shows "5".
                RankAnd31 = AppCompatResources.getDrawable(this.mboundView3.getContext(), 2131231900);
            }
        } else {
            RankAnd31 = null;
        }

        double DepModelSaleAmountDouble = 0.0;
        double depModelBuyAmountDouble;
        // 0x6600000 is the union of the four amount bits; each amount is read only when one of its
        // bits asks for it and the model is non-null, and otherwise it stays 0.0.
        if ((dirtyFlags & 0x6600000L) != 0) {
            if ((dirtyFlags & 0x4200000L) != 0 && DepModel != null) {
                depModelBuyAmountDouble = DepModel.buyAmount;
            } else {
                depModelBuyAmountDouble = 0.0;
            }
            if ((dirtyFlags & 0x2400000L) != 0 && DepModel != null) {
                DepModelSaleAmountDouble = DepModel.saleAmount;
            }
        } else {
            depModelBuyAmountDouble = 0.0;
        }

        int leftAmountColor;
        int themeC3Color;
        int themeC1Color;
        // 0x1e00 is the union of the four color bits set from positive, so either value of
        // positive requests both c1 and c3.
        if ((dirtyFlags & 0x1e00L) != 0) {
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
            leftAmountColor = 0;
            updateRegistration(0, theme);
            if (theme != null) {
                themeValue = theme.get();
            }
            if ((dirtyFlags & 0x1200L) != 0 && themeValue != null) {
                themeC3Color = themeValue.c3Color;
            } else {
                themeC3Color = 0;
            }
            if ((dirtyFlags & 0xc00L) != 0 && themeValue != null) {
                themeC1Color = themeValue.c1Color;
            } else {
                themeC1Color = 0;
            }
        } else {
            leftAmountColor = 0;
            themeC1Color = 0;
            themeC3Color = 0;
        }

        int rightAmountColor;
        if ((dirtyFlags & 0x19L) != 0) {
            // Example: positive true gives c1 on the left and c3 on the right, and false swaps
            // them, matching the swap of the amounts.
            leftAmountColor = Positive ? themeC1Color : themeC3Color;
            rightAmountColor = Positive ? themeC3Color : themeC1Color;
        } else {
            rightAmountColor = 0;
        }

        // The chosen amount is multiplied by 10000.0 before DataUtils.formatKStoryAmount, so a
        // buyAmount of 2.5 is passed as 25000.0.
        String rightAmountText = (dirtyFlags & 0x800000L) != 0 ? DataUtils.formatKStoryAmount((Positive ? DepModelSaleAmountDouble : depModelBuyAmountDouble) * 10000.0) : null;
        String leftAmountText = (dirtyFlags & 0x20000L) != 0 ? DataUtils.formatKStoryAmount((Positive ? depModelBuyAmountDouble : DepModelSaleAmountDouble) * 10000.0) : null;
        if ((dirtyFlags & 0x1aL) != 0) {
            // With a null model both amount texts become "--" whatever the value of positive.
            if (depModelIsNull) {
                leftAmountText = "--";
            }
            if (depModelIsNull) {
                rightAmountText = "--";
            }
        } else {
            rightAmountText = null;
            leftAmountText = null;
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // Ties the whole row's visibility to showDepModel and writes the department name, both
            // only when the model or all bit is set.
            BindingAdapters.bindInvisibleUnless(this.mboundView0, showDepModel);
            TextViewBindingAdapter.setText(this.mboundView2, DepModelSaleDepName);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdapters.bindGoneUnless(this.mboundView3, Rank3);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, RankAnd31);
            TextViewBindingAdapter.setText(this.mboundView4, rankText);
            BindingAdapters.bindGoneUnless(this.mboundView4, rankAboveTwo);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The rank number and the name take t1Color, and both labels take t3Color.
            this.mboundView4.setTextColor(themeT1Color);
            this.mboundView2.setTextColor(themeT1Color);
            this.mboundView5.setTextColor(themeT3Color);
            this.mboundView8.setTextColor(themeT3Color);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, DepModelBuyLabel);
            TextViewBindingAdapter.setText(this.mboundView8, DepModelSaleLabel);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView6.setTextColor(leftAmountColor);
            this.mboundView7.setTextColor(rightAmountColor);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, leftAmountText);
            TextViewBindingAdapter.setText(this.mboundView7, rightAmountText);
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll narrows them to 0x10, and the derived
     * bits above 0x10 only ever appear in the local copy.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): depModel
        flag 2 (0x4L): rank
        flag 3 (0x8L): positive
        flag 4 (0x10L): all
        higher flags: derived conditions
    flag mapping end*/
}
