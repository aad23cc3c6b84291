/*
 * Binds a recommended-goods row. Label text, selected state, dash flag and a Goods object are set
 * as variables, while the goods name and the shared theme are observed. Bits 0x1 and 0x2 track the
 * theme and goods-name observables, 0x4 to 0x20 the text, selected, showDash and goods variables,
 * and 0x40 a full invalidation. executeBindings clears the flags under the lock and updates the
 * icon, background, name, change text and color, label and dash only when their masks hit.
 */
package cn.galvizo.emstock.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DashView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;

public class ItemOptionRecommendBindingImpl extends ItemOptionRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings fills the six slots without looking up any view by id.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final DigitalTextView changeView;
    @NonNull
    private final TextView labelView;
    @NonNull
    private final DashView dashView;

    public ItemOptionRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemOptionRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are used, 0 for the theme holder and 1 for the goods name; index 4
        // of the bindings array is the icon.
        super(bindingComponent, root, 2
            , (ImageView) bindings[4]
            );
        this.icon.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.changeView = (DigitalTextView) bindings[2];
        this.changeView.setTag(null);
        this.labelView = (TextView) bindings[3];
        this.labelView.setTag(null);
        this.dashView = (DashView) bindings[5];
        this.dashView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings, so a full invalidation
                // refreshes all views.
                mDirtyFlags = 0x40L;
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
        // The selected and showDash ids unbox the value, so they need a non-null Boolean; an
        // unknown id returns false.
        boolean variableSet = true;
            if (46 == variableId) {
                setText((String) variable);
        }
        else if (1 == variableId) {
                setSelected((Boolean) variable);
        }
        else if (235 == variableId) {
                setShowDash((Boolean) variable);
        }
        else if (71 == variableId) {
                setGoods((Goods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setShowDash(boolean ShowDash) {
        this.mShowDash = ShowDash;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }
    /**
     * Bit 0x20 recomputes the change color and text and re-registers the name field of the new
     * goods in slot 1.
     */
    public void setGoods(@Nullable Goods Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the theme holder and slot 1 the current goods' name field; as in the other
        // handlers, only BR._all notifications set a bit.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onGoodsNameChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> Theme, int fieldId) {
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
    private boolean onGoodsNameChanged(ObservableField<String> GoodsName, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The variables are copied into locals once, so the whole pass works from one set of
        // values.
        String text = mText;
        boolean selected = mSelected;
        boolean showDash = mShowDash;
        Goods goods = mGoods;
        String goodsNameGetValue = null;
        ThemeColors themeGetValue;
        int t1Color;
        int selectorListItem;
        int colorGoods;
        // The theme is read when the theme, the goods or a full refresh is dirty, because
        // getColorByZD below needs it together with the goods.
        if ((dirtyFlags & 0x61L) != 0L) {
            ObservableField<ThemeColors> theme = ThemeUtil.themeHolder;
            updateRegistration(0, theme);
            if (theme != null) {
                themeGetValue = theme.get();
            } else {
                themeGetValue = null;
            }
            // The fixed theme colors for the name, the background selector and the change text are
            // only taken on a theme change or a full refresh.
            if ((dirtyFlags & 0x41L) != 0L && themeGetValue != null) {
                t1Color = themeGetValue.t1Color;
                selectorListItem = themeGetValue.selectorListItem;
                colorGoods = themeGetValue.colorGoods;
            } else {
                t1Color = 0;
                colorGoods = 0;
                selectorListItem = 0;
            }
        } else {
            themeGetValue = null;
            t1Color = 0;
            colorGoods = 0;
            selectorListItem = 0;
        }
        long selectedFlags = dirtyFlags & 0x48L;
        Drawable iconDrawable;
        // The icon drawable follows selected: one of two drawable resources is loaded through
        // AppCompatResources from the icon's context.
        if (selectedFlags != 0L) {
            if (selectedFlags != 0L) {
                dirtyFlags |= selected ? 0x100L : 0x80L;
            }
            Context context;
            int drawableId;
            if (selected) {
                context = this.icon.getContext();
                drawableId = 2131232280;
            } else {
                context = this.icon.getContext();
                drawableId = 2131232279;
            }
            iconDrawable = AppCompatResources.getDrawable(context, drawableId);
        } else {
            iconDrawable = null;
        }
        long showDashFlags = dirtyFlags & 0x50L;
        String formatZDFGoods;
        int colorByZD;
        // 0x63 groups every goods-related value: the color needs the theme or the goods (0x61),
        // the formatted change text needs the goods (0x60), and the name needs the goods or its
        // name field (0x62).
        if ((dirtyFlags & 0x63L) != 0L) {
            colorByZD = (dirtyFlags & 0x61L) != 0L ? ColorUtils.getColorByZD(themeGetValue, goods, 84) : 0;
            formatZDFGoods = (dirtyFlags & 0x60L) != 0L ? DataUtils.formatZDF(goods, 85) : null;
            if ((dirtyFlags & 0x62L) != 0L) {
                ObservableField<String> goodsName;
                if (goods != null) {
                    goodsName = goods.goodsName;
                } else {
                    goodsName = null;
                }
                // Registering slot 1 makes later edits to this goods' name set only bit 0x2, which
                // refreshes the name without reading the theme again.
                updateRegistration(1, goodsName);
                if (goodsName != null) {
                    goodsNameGetValue = goodsName.get();
                }
            }
        } else {
            goodsNameGetValue = null;
            formatZDFGoods = null;
            colorByZD = 0;
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
        }
        // On a theme change or a full refresh changeView first gets the theme's colorGoods; the
        // 0x61 block below runs in the same pass and overwrites it with the color from
        // getColorByZD.
        if ((0x41L & dirtyFlags) != 0L) {
            this.rootLayout.setBackgroundResource(selectorListItem);
            this.nameView.setTextColor(t1Color);
            this.changeView.setTextColor(colorGoods);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.nameView, goodsNameGetValue);
        }
        if ((0x61L & dirtyFlags) != 0L) {
            this.changeView.setTextColor(colorByZD);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            TextViewBindingAdapter.setText(this.changeView, formatZDFGoods);
        }
        // The label follows the text variable alone.
        if ((dirtyFlags & 0x44L) != 0L) {
            TextViewBindingAdapter.setText(this.labelView, text);
        }
        // showDash decides the dash view's visibility through bindInvisibleUnless.
        if (showDashFlags != 0L) {
            VisibilityUtils.bindInvisibleUnless(this.dashView, showDash);
        }
    }
}
