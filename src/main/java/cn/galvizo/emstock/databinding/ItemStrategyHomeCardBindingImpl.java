/*
 * Binds one strategy card in a list to a StrategyData value and to the app-wide theme colors, and
 * drives five included stock-row bindings from the strategy's stock pool list. setStrategy, the
 * theme observer and invalidateAll each set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes a snapshot of those bits, recomputes only the groups of values whose
 * bits are set, and writes them to the views. It finishes by running the pending bindings of each
 * stock row. The constructor must run invalidateAll once, so the first pass writes every view.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.data.protocol.webapi.strategy.StockPoolInfo;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyData;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

import java.util.List;

public class ItemStrategyHomeCardBindingImpl extends ItemStrategyHomeCardBinding {

    /**
     * sIncludes：处理include标签，数组中存放的是include标签中显示文件的id
     * sViewsWithIds：存放有id的控件，参数为：控件ID和对应的控件
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        // Holds 26 slots, indices 0 to 25, matching the count passed to mapBindings; slot 25 is
        // the one filled through sViewsWithIds below.
        sIncludes =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(26);

        // The five stock rows are included inside the view at index 3 (contentLayout) and land in
        // slots 20 to 24. Their order here is their order on screen, includeStock1 through
        // includeStock5.
        sIncludes.setIncludes(
                3,
                new String[] {
                        "include_item_strategy_card_stock",
                        "include_item_strategy_card_stock",
                        "include_item_strategy_card_stock",
                        "include_item_strategy_card_stock",
                        "include_item_strategy_card_stock"
                },
                new int[] {
                        20,
                        21,
                        22,
                        23,
                        24
                },
                new int[] {
                        R.layout.include_item_strategy_card_stock,
                        R.layout.include_item_strategy_card_stock,
                        R.layout.include_item_strategy_card_stock,
                        R.layout.include_item_strategy_card_stock,
                        R.layout.include_item_strategy_card_stock
                });

        // divider6 is found by its view id rather than by a binding tag, and it is stored in slot
        // 25 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider6, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView subtitleView;
    @NonNull
    private final android.widget.TextView descView;
    @NonNull
    private final android.widget.TextView liveTextView;
    @NonNull
    private final android.widget.TextView answerCountText;
    @NonNull
    private final android.widget.TextView actionText;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    private final android.widget.TextView smallNameText;

    /**
     * Each bit marks one source of change. 0x1, 0x2, 0x4, 0x8 and 0x20 are the stock-row local
     * fields, 0x10 is the theme, 0x40 is the strategy variable, and 0x80 is a full invalidation.
     * It starts with every bit set, and the constructor's invalidateAll then replaces it with
     * 0x80.
     */
    private long mDirtyFlags = -1L;

    public ItemStrategyHomeCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills a 26-slot array from the layout tags,
        // the five includes and the id table. The private constructor below only reads views out
        // of that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ItemStrategyHomeCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable fields, ids 0 to 5, that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 6
                , (android.widget.FrameLayout) bindings[18]
                , (android.widget.FrameLayout) bindings[1]
                , (cn.galvizo.emstock.databinding.IncludeItemStrategyCardStockBinding) bindings[20]
                , (cn.galvizo.emstock.databinding.IncludeItemStrategyCardStockBinding) bindings[21]
                , (cn.galvizo.emstock.databinding.IncludeItemStrategyCardStockBinding) bindings[22]
                , (cn.galvizo.emstock.databinding.IncludeItemStrategyCardStockBinding) bindings[23]
                , (cn.galvizo.emstock.databinding.IncludeItemStrategyCardStockBinding) bindings[24]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[16]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[4]
                );
        // Clears the binding tag that mapBindings used to locate each view, so the tag is not left
        // on the view once it has been bound.
        this.topFrame.setTag(null);
        this.bottomFrame.setTag(null);
        // Makes this binding the container of each included stock row, so rebind requests from a
        // row are handled through this binding.
        setContainedBinding(this.includeStock1);
        setContainedBinding(this.includeStock2);
        setContainedBinding(this.includeStock3);
        setContainedBinding(this.includeStock4);
        setContainedBinding(this.includeStock5);
        this.headerLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView = (android.widget.TextView) bindings[11];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[12];
        this.subtitleView.setTag(null);
        this.descView = (android.widget.TextView) bindings[13];
        this.descView.setTag(null);
        this.liveTextView = (android.widget.TextView) bindings[17];
        this.liveTextView.setTag(null);
        this.answerCountText = (android.widget.TextView) bindings[19];
        this.answerCountText.setTag(null);
        this.actionText = (android.widget.TextView) bindings[2];
        this.actionText.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.smallNameText = (android.widget.TextView) bindings[6];
        this.smallNameText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.divider1.setTag(null);
        this.divider2.setTag(null);
        this.divider3.setTag(null);
        this.divider4.setTag(null);
        this.divider5.setTag(null);
        this.divider6.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up again from the
        // view.
        setRootTag(root);
        // Schedules the first full bind; without this call, nothing is written to the views until
        // a variable or the theme changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any partial bits are replaced. Bit 0x80 alone is enough
            // to run every block in executeBindings, because the strategy mask 0xc0 and the theme
            // mask 0x90 both contain it.
            mDirtyFlags = 0x80L;
        }
        // The included rows keep their own dirty state, so they have to be invalidated separately
        // for a full refresh to reach them.
        includeStock1.invalidateAll();
        includeStock2.invalidateAll();
        includeStock3.invalidateAll();
        includeStock4.invalidateAll();
        includeStock5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the read of this binding's own flags is guarded by the lock. Each child then
        // answers for itself, and the first child with pending work makes the result true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeStock1.hasPendingBindings()) {
            return true;
        }
        if (includeStock2.hasPendingBindings()) {
            return true;
        }
        if (includeStock3.hasPendingBindings()) {
            return true;
        }
        if (includeStock4.hasPendingBindings()) {
            return true;
        }
        if (includeStock5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to dirty bits: 0 gives 0x1, 1 gives 0x2, 2 gives 0x4, 3 gives 0x8, 4
        // (the theme holder) gives 0x10, and 5 gives 0x20. Returning true requests a rebind;
        // unknown ids return false.
        switch(localFieldId) {
            case 0 :
                return onStockBinding0Changed((cn.galvizo.emstock.databinding.IncludeItemStrategyCardStockBinding) object, fieldId);
            case 1 :
                return onStockBinding1Changed((cn.galvizo.emstock.databinding.IncludeItemStrategyCardStockBinding) object, fieldId);
            case 2 :
                return onStockBinding2Changed((cn.galvizo.emstock.databinding.IncludeItemStrategyCardStockBinding) object, fieldId);
            case 3 :
                return onStockBinding3Changed((cn.galvizo.emstock.databinding.IncludeItemStrategyCardStockBinding) object, fieldId);
            case 4 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 5 :
                return onStockBinding5Changed((cn.galvizo.emstock.databinding.IncludeItemStrategyCardStockBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification sets the bit; a change to any single property id is ignored and
     * returns false. The same pattern holds for each handler below.
     */
    private boolean onStockBinding0Changed(cn.galvizo.emstock.databinding.IncludeItemStrategyCardStockBinding StockBinding, int fieldId) {
        switch (fieldId) {
            case BR._all :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onStockBinding1Changed(cn.galvizo.emstock.databinding.IncludeItemStrategyCardStockBinding StockBinding, int fieldId) {
        switch (fieldId) {
            case BR._all :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onStockBinding2Changed(cn.galvizo.emstock.databinding.IncludeItemStrategyCardStockBinding StockBinding, int fieldId) {
        switch (fieldId) {
            case BR._all :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onStockBinding3Changed(cn.galvizo.emstock.databinding.IncludeItemStrategyCardStockBinding StockBinding, int fieldId) {
        switch (fieldId) {
            case BR._all :
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    /**
     * Registered by updateRegistration(4, ...) in executeBindings. The 0x10 bit it sets falls
     * inside mask 0x90, so a theme change reruns only the theme-reading and theme-applying blocks
     * and leaves the strategy values alone.
     */
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        switch (fieldId) {
            case BR._all :
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onStockBinding5Changed(cn.galvizo.emstock.databinding.IncludeItemStrategyCardStockBinding StockBinding, int fieldId) {
        switch (fieldId) {
            case BR._all :
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setStrategy(@Nullable cn.galvizo.acg.data.protocol.webapi.strategy.StrategyData StrategyData) {
        // The field is stored before the flag is raised, so the next executeBindings that sees
        // 0x40 reads the new value.
        this.strategy = StrategyData;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // 155 is the same variable id that setVariable accepts, so observers of this binding are
        // told that the strategy changed.
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to all five stock rows so their observers follow the card's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeStock1.setLifecycleOwner(lifecycleOwner);
        includeStock2.setLifecycleOwner(lifecycleOwner);
        includeStock3.setLifecycleOwner(lifecycleOwner);
        includeStock4.setLifecycleOwner(lifecycleOwner);
        includeStock5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 155 is handled here, and its value is cast to StrategyData, so a value of
        // another type throws ClassCastException. Any other id returns false, which tells the
        // caller that this layout has no such variable.
        if (155 == variableId) {
            setStrategy((cn.galvizo.acg.data.protocol.webapi.strategy.StrategyData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Takes the bits and clears them under the lock. A change that arrives during this pass
        // sets fresh bits and leads to another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StrategyData strategy = this.strategy;
        boolean strategyAnswerNumberPositive = false;
        String strategyGetFormatTimeText = null;
        int divider3Visibility = 0;
        String strategyStrategyName = null;
        StockPoolInfo stockPoolInfo0 = null;
        StockPoolInfo stockPoolInfo1 = null;
        StockPoolInfo stockPoolInfo2 = null;
        StockPoolInfo stockPoolInfo3 = null;
        StockPoolInfo stockPoolInfo4 = null;
        boolean strategyLiveRoomNotNull = false;
        String liveRoomFreshContent = null;
        boolean strategyStockPoolListEmpty = false;
        boolean strategySmallStrategyNameNotEmpty = false;
        boolean strategyNotAuthed = false;
        boolean strategyStockPoolListNotEmpty = false;
        String smallStrategyNameText = null;
        String answerCountString = null;
        int themeDividerItemColor = 0;
        int themeL2Color = 0;
        int themeB2Color = 0;
        int themeC1Color = 0;
        int themeImgBgStrategyCardTip = 0;
        int themeCardBottomBackground = 0;
        int themeRippleForegroundClick = 0;
        int themeB1Color = 0;
        int themeT1Color = 0;

        // Recomputes every strategy-derived value. When strategy is null, the defaults give an
        // answer count of 0, an unauthed card, no live room, a null stock list and a null short
        // name.
        if ((dirtyFlags & 0xc0L) != 0) {
            boolean strategyAuthed = false;
            int strategyAnswerNumber = 0;
            StrategyData.LiveRoom strategyLiveRoom = null;
            List<StockPoolInfo> strategyStockPoolList = null;
            String strategySmallStrategyName = null;
            if (strategy != null) {
                // read strategy.strategyName
                strategyStrategyName = strategy.strategyName;
                // read strategy.authed
                strategyAuthed = strategy.authed;
                // read strategy.answerNumber
                strategyAnswerNumber = strategy.answerNumber;
                // read strategy.liveRoom
                strategyLiveRoom = strategy.liveRoom;
                // read strategy.getFormatTimeText()
                strategyGetFormatTimeText = strategy.getFormatTimeText();
                // read strategy.stockPoolList
                strategyStockPoolList = strategy.stockPoolList;
                // read strategy.smallStrategyName
                strategySmallStrategyName = strategy.smallStrategyName;
            }

            // read !strategy.authed
            strategyNotAuthed = !strategyAuthed;
            // read the answer count text for strategy.answerNumber
            answerCountString = this.answerCountText.getResources().getString(R.string.tips_have_answers, Integer.valueOf(strategyAnswerNumber));
            // read strategy.answerNumber > 0
            strategyAnswerNumberPositive = strategyAnswerNumber > 0;
            // read (strategy.liveRoom) != (null)
            strategyLiveRoomNotNull = strategyLiveRoom != null;
            // read Util.isNotEmpty(strategy.stockPoolList)
            strategyStockPoolListNotEmpty = Util.isNotEmpty(strategyStockPoolList);
            // read Util.isEmpty(strategy.stockPoolList)
            strategyStockPoolListEmpty = Util.isEmpty(strategyStockPoolList);
            // read "(" + strategy.smallStrategyName
            String smallStrategyNamePrefix = "(" + strategySmallStrategyName;
            // read Util.isNotEmpty(strategy.smallStrategyName)
            strategySmallStrategyNameNotEmpty = Util.isNotEmpty(strategySmallStrategyName);
            if((dirtyFlags & 0xc0L) != 0) {
                if(strategyStockPoolListEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // read ((strategy.liveRoom) != (null)) ? (strategy.liveRoom.freshContent) : (null)
            liveRoomFreshContent = ((strategyLiveRoom) != (null)) ? (strategyLiveRoom.freshContent) : (null);
            // getFromList returns null for an index past the end. With a list of 2 items, rows 1
            // and 2 get entries 0 and 1, and rows 3 to 5 get null.
            if (strategyStockPoolList != null) {
                stockPoolInfo4 = ViewDataBinding.getFromList(strategyStockPoolList, 4);
                stockPoolInfo0 = ViewDataBinding.getFromList(strategyStockPoolList, 0);
                stockPoolInfo1 = ViewDataBinding.getFromList(strategyStockPoolList, 1);
                stockPoolInfo2 = ViewDataBinding.getFromList(strategyStockPoolList, 2);
                stockPoolInfo3 = ViewDataBinding.getFromList(strategyStockPoolList, 3);
            }
            // read Util.isEmpty(strategy.stockPoolList) ? 8 : 4
            divider3Visibility = strategyStockPoolListEmpty ? View.GONE : View.INVISIBLE;
            // read "(" + strategy.smallStrategyName + ")"
            smallStrategyNameText = smallStrategyNamePrefix + ")";
        }
        // Reads the theme only on a theme change or a full invalidation, through mask 0x90.
        if ((dirtyFlags & 0x90L) != 0) {
            // read ThemeUtil.themeHolder
            ObservableField<ThemeColors> theme = ThemeUtil.themeHolder;
            // Registers the static holder as local field 4 on every theme pass. If the holder
            // object has been replaced, the listener moves to the new one, and later changes reach
            // onThemeChanged.
            updateRegistration(4, theme);

            ThemeColors themeGet = null;
            if (theme != null) {
                themeGet = theme.get();
            }
            // If the holder or its value is null, every color and resource id below stays 0.
            if (themeGet != null) {
                themeDividerItemColor = themeGet.dividerItemColor;
                themeL2Color = themeGet.l2Color;
                themeImgBgStrategyCardTip = themeGet.imgBgStrategyCardTip;
                themeCardBottomBackground = themeGet.cardBottomBackground;
                themeT1Color = themeGet.t1Color;
                themeB2Color = themeGet.b2Color;
                themeRippleForegroundClick = themeGet.rippleForegroundClick;
                themeB1Color = themeGet.b1Color;
                themeC1Color = themeGet.c1Color;
            }
        }
        // Writes the strategy values computed above. It uses the same 0xc0 mask, so these views
        // are touched only when the strategy changed or everything was invalidated.
        if ((dirtyFlags & 0xc0L) != 0) {
            // topFrame's flag is answerNumber > 0: for example, 3 gives true and 0 gives false.
            BindingAdapters.bindGoneUnless(this.topFrame, strategyAnswerNumberPositive);
            BindingAdapters.bindGoneUnless(this.bottomFrame, strategyNotAuthed);
            // Row n receives list entry n - 1, and a null entry is passed through as null.
            this.includeStock1.setStockPoolInfo(stockPoolInfo0);
            this.includeStock2.setStockPoolInfo(stockPoolInfo1);
            this.includeStock3.setStockPoolInfo(stockPoolInfo2);
            this.includeStock4.setStockPoolInfo(stockPoolInfo3);
            this.includeStock5.setStockPoolInfo(stockPoolInfo4);
            // headerLayout and descView take opposite flags from the same list: an empty or null
            // list sets descView's flag and clears headerLayout's.
            BindingAdapters.bindInvisibleUnless(this.headerLayout, strategyStockPoolListNotEmpty);
            BindingAdapters.bindGoneUnless(this.descView, strategyStockPoolListEmpty);
            TextViewBindingAdapter.setText(this.liveTextView, liveRoomFreshContent);
            // The live text, the subtitle and divider5 all use the same flag, liveRoom != null.
            BindingAdapters.bindGoneUnless(this.liveTextView, strategyLiveRoomNotNull);
            TextViewBindingAdapter.setText(this.answerCountText, answerCountString);
            TextViewBindingAdapter.setText(this.smallNameText, smallStrategyNameText);
            BindingAdapters.bindInvisibleUnless(this.smallNameText, strategySmallStrategyNameNotEmpty);
            TextViewBindingAdapter.setText(this.titleText, strategyStrategyName);
            TextViewBindingAdapter.setText(this.subtitleText, strategyGetFormatTimeText);
            BindingAdapters.bindGoneUnless(this.subtitleText, strategyLiveRoomNotNull);
            this.divider3.setVisibility(divider3Visibility);
            BindingAdapters.bindGoneUnless(this.divider5, strategyLiveRoomNotNull);
        }
        // Applies the theme values. With no theme, the zeros make setBackgroundResource(0) clear
        // those backgrounds, make setTextColor(0) fully transparent, and turn the color
        // backgrounds into ColorDrawables of color 0.
        if ((dirtyFlags & 0x90L) != 0) {
            BindingAdapters.bindForeground(this.topFrame, themeRippleForegroundClick);
            this.bottomFrame.setBackgroundResource(themeCardBottomBackground);
            BindingAdapters.bindForeground(this.headerLayout, themeRippleForegroundClick);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(themeB2Color));
            this.titleView.setTextColor(themeB1Color);
            this.subtitleView.setTextColor(themeB1Color);
            this.descView.setTextColor(themeB1Color);
            this.liveTextView.setTextColor(themeB1Color);
            this.actionText.setBackgroundResource(themeImgBgStrategyCardTip);
            this.actionText.setTextColor(themeT1Color);
            // Builds contentLayout's background from dividerItemColor, l2Color, the int 1 and a
            // dimension read from the layout's resources. Every other argument is zero or null.
            Drawables.setViewBackground(this.contentLayout, 0, themeDividerItemColor, themeL2Color, 0.0F, 1, 0.0F, 0.0F, 0.0F, this.contentLayout.getResources().getDimension(2131167209), 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
            this.smallNameText.setTextColor(themeC1Color);
            this.titleText.setTextColor(themeT1Color);
            BindingAdapters.bindForeground(this.divider1, themeRippleForegroundClick);
            ViewBindingAdapter.setBackground(this.divider2, Converters.convertColorToDrawable(themeL2Color));
            ViewBindingAdapter.setBackground(this.divider3, Converters.convertColorToDrawable(themeL2Color));
            ViewBindingAdapter.setBackground(this.divider4, Converters.convertColorToDrawable(themeL2Color));
            ViewBindingAdapter.setBackground(this.divider5, Converters.convertColorToDrawable(themeL2Color));
            BindingAdapters.bindForeground(this.divider6, themeRippleForegroundClick);
        }
        // Runs only on a full invalidation, because it depends on neither the strategy nor the
        // theme. A later theme change does not redo this background.
        if ((dirtyFlags & 0x80L) != 0) {
            // translucent background behind the answer count
            Integer answerCountBackgroundColor = ColorUtils.formatColor(10, ViewDataBinding.getColorFromResource(this.answerCountText, 2131100480));
            // The answer count background gets the color computed just above and the float 12.48F.
            // Every other argument is zero or null.
            Drawables.setViewBackground(this.answerCountText, 0, answerCountBackgroundColor, 0, 0.0F, 0, 0.0F, 0.0F, 12.48F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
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
        // Runs after the stock infos are set above, so each row binds its new data in this same
        // pass instead of waiting for a later frame.
        ViewDataBinding.executeBindingsOn(includeStock1);
        ViewDataBinding.executeBindingsOn(includeStock2);
        ViewDataBinding.executeBindingsOn(includeStock3);
        ViewDataBinding.executeBindingsOn(includeStock4);
        ViewDataBinding.executeBindingsOn(includeStock5);
    }
}
