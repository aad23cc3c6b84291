/*
 * Binds one home-page card view to three variables: a HaoguInfo.HaoguDetail stored in cardStyle, a
 * HaoguConfig.Haogu and a CardListener. It also binds to the shared ThemeUtil.theme observable.
 * Setters and the theme callback OR bits into mDirtyFlags and request a rebind; executeBindings
 * later takes and clears those bits, derives texts, colors and visibilities, and writes only the
 * views whose source bits were set. The card's goods list feeds three included goods-info
 * bindings, which are bound in the same pass and share this binding's lifecycle owner and pending
 * state. Three ClickListener instances route taps back through onItemClick to whatever listener is
 * current at tap time.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.haogu.HaoguHomeCardAdapter;
import cn.galvizo.acg.act.haogu.HaoguInfo;
import cn.galvizo.acg.data.config.HaoguConfig;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.MaxHeightLinearLayout;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.listener.ClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ItemHaoguHomeCardSingleBindingImpl extends ItemHaoguHomeCardSingleBinding implements ClickListener.ViewClickCallback {

    /**
     * Describes the layout's 20 binding slots: view 12 hosts two include_haogu_goods_info layouts
     * at binding indices 15 and 17, and view 13 hosts a third at index 16, so indices 15, 16 and
     * 17 become nested bindings rather than plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(20);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(12,
            new String[] {"include_haogu_goods_info", "include_haogu_goods_info"},
            new int[] {15, 17},
            new int[] {R.layout.include_haogu_goods_info,
                R.layout.include_haogu_goods_info});
        sIncludes.setIncludes(13,
            new String[] {"include_haogu_goods_info"},
            new int[] {16},
            new int[] {R.layout.include_haogu_goods_info});
        // topBg and arrowIcon are found by id only and land at indices 18 and 19; no expression is
        // bound to them, they are just handed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBg, 18);
        sViewsWithIds.put(R.id.arrowIcon, 19);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final SimpleDraweeView mboundView1;
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final TextView mboundView11;
    /**
     * The three goods-info sub-bindings get goods entries by binding index, not declaration order:
     * 15 gets entry 0, 16 gets entry 1 and 17 gets entry 2.
     */
    @Nullable
    private final IncludeHaoguGoodsInfoBinding mboundView15;
    @Nullable
    private final IncludeHaoguGoodsInfoBinding mboundView17;
    @NonNull
    private final FrameLayout mboundView13;
    @Nullable
    private final IncludeHaoguGoodsInfoBinding mboundView16;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final View mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final TextView mboundView9;
    // Listeners
    @Nullable
    private final View.OnClickListener mCallback100;
    @Nullable
    private final View.OnClickListener mCallback101;
    @Nullable
    private final View.OnClickListener mCallback102;

    /**
     * mapBindings walks the inflated tree once, filling a 20-slot array by binding tag, include
     * and id, then hands it to the private constructor.
     */
    public ItemHaoguHomeCardSingleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * Returns true only for BR._all, the id an ObservableField reports from set(). In that case it
     * marks bit 0x1 so the next pass recolors every themed view; any other field id causes no
     * rebind.
     */
    private boolean onChangeTheme(ObservableField<ThemeColors> theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    // source ids: 1 = card image, 2 = news row, 3 = model row
    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        // Each branch copies the fields into locals first, so the null check and the call use the
        // same listener even if a setter runs in between.
        if (sourceId == 1) {
            HaoguInfo.HaoguDetail cardData = cardStyle;
            HaoguHomeCardAdapter.CardListener listener = cardListener;
            HaoguConfig.Haogu haogu = this.haogu;
            if (listener != null) {
                listener.onModelClick(haogu, cardData);
            }
        } else if (sourceId == 2) {
            HaoguInfo.HaoguDetail cardData = cardStyle;
            HaoguHomeCardAdapter.CardListener listener = cardListener;
            HaoguConfig.Haogu haogu = this.haogu;
            // The news tap also needs cardData because it passes cardData.stockCode; with no card
            // data it does nothing, whereas branches 1 and 3 call onModelClick even when cardData
            // is null.
            if (listener != null && cardData != null) {
                listener.onNewsClick(haogu, cardData.stockCode);
            }
        } else if (sourceId == 3) {
            HaoguInfo.HaoguDetail cardData = cardStyle;
            HaoguHomeCardAdapter.CardListener listener = cardListener;
            HaoguConfig.Haogu haogu = this.haogu;
            if (listener != null) {
                listener.onModelClick(haogu, cardData);
            }
        }
    }

    /**
     * Stores into the inherited cardStyle field and marks bit 0x2, which executeBindings uses as
     * the card-data bit for goods, news, time, image and title.
     */
    public void setCardData(@Nullable HaoguInfo.HaoguDetail cardData) {
        this.cardStyle = cardData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property callbacks on this binding with id 11, the same id setVariable routes
        // to this setter.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Bit 0x8 only feeds the image and title fallbacks, so a Haogu change rebinds the picture and
     * title but not goods, news or colors.
     */
    public void setHaogu(@Nullable HaoguConfig.Haogu haogu) {
        this.haogu = haogu;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    /**
     * Bit 0x4 is the listener bit; no view is rebound on it, since the click callbacks read
     * cardListener at click time.
     */
    public void setListener(@Nullable HaoguHomeCardAdapter.CardListener listener) {
        this.cardListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    /**
     * Dirty bits: 0x1 theme, 0x2 card data, 0x4 listener, 0x8 haogu, 0x10 full invalidation. Bits
     * from 0x20 up are set during the pass in pairs that record which side of a condition was
     * taken (0x40 name missing, 0x80 news present, 0x4000 card image empty), so later steps test a
     * bit instead of recomputing. Each group of views is written only under the mask of bits it
     * depends on.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the same lock the setters use, so a setter that runs during
        // this pass leaves its bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HaoguInfo.HaoguDetail cardData = cardStyle;
        HaoguConfig.Haogu haogu = this.haogu;
        String newsContent;
        String timeText;
        boolean newsContentEmpty;
        String emptyHint;
        Goods goods2;
        Goods goods0;
        int listVisibility;
        String cardName;
        boolean imageUrlEmpty;
        boolean nameMissing;
        Goods goods1;
        int emptyHintVisibility;
        String imageUrl;
        // 0x1a covers card data, haogu and full invalidation, which is every input that can change
        // the title or the image.
        if ((dirtyFlags & 0x1aL) != 0L) {
            long cardDataFlags = dirtyFlags & 0x12L;
            if (cardDataFlags != 0L) {
                List<Goods> goodsList;
                if (cardData != null) {
                    goodsList = cardData.goods;
                    newsContent = cardData.subtitle;
                    timeText = cardData.getTimeText();
                } else {
                    goodsList = null;
                    newsContent = null;
                    timeText = null;
                }
                boolean cardDataNull = cardData == null;
                if (cardDataFlags != 0L) {
                    dirtyFlags |= cardDataNull ? 1024L : 512L;
                }
                boolean goodsEmpty = Util.isEmpty(goodsList);
                newsContentEmpty = Util.isEmpty(newsContent);
                // With no card data at all the hint reads msg_no_data; with card data whose goods
                // are empty it reads haogu_no_stocks.
                emptyHint = mboundView11.getResources().getString(cardDataNull ? R.string.msg_no_data : R.string.haogu_no_stocks);
                if ((dirtyFlags & 0x12L) != 0L) {
                    if (goodsEmpty) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x12L) != 0L) {
                    if (newsContentEmpty) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // getFromList returns null for an index past the end of the list, so a two-item
                // list leaves goods2 null and the third goods row is bound with null.
                if (goodsList != null) {
                    goods2 = ViewDataBinding.getFromList(goodsList, 2);
                    goods1 = ViewDataBinding.getFromList(goodsList, 1);
                    goods0 = ViewDataBinding.getFromList(goodsList, 0);
                } else {
                    goods2 = null;
                    goods0 = null;
                    goods1 = null;
                }
                // When Util.isEmpty reports the goods empty, the hint is VISIBLE and the list
                // INVISIBLE, which keeps its space. Otherwise the hint is GONE and the list
                // VISIBLE.
                emptyHintVisibility = goodsEmpty ? View.VISIBLE : View.GONE;
                listVisibility = goodsEmpty ? View.INVISIBLE : View.VISIBLE;
            } else {
                emptyHint = null;
                goods2 = null;
                goods0 = null;
                newsContent = null;
                timeText = null;
                goods1 = null;
                listVisibility = 0;
                newsContentEmpty = false;
                emptyHintVisibility = 0;
            }
            // Read outside the 0x12 check because a haogu-only change (0x8) still needs the card's
            // own values to decide whether the fallback applies.
            if (cardData != null) {
                imageUrl = cardData.stockName;
                cardName = cardData.source;
            } else {
                imageUrl = null;
                cardName = null;
            }
            imageUrlEmpty = Util.isEmpty(imageUrl);
            nameMissing = cardName == null;
            // Records whether stockName is empty (0x4000) and whether source is null (0x40); only
            // those bits let the Haogu values be fetched below.
            if ((dirtyFlags & 0x1aL) != 0L) {
                if (imageUrlEmpty) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                if (nameMissing) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            emptyHint = null;
            goods2 = null;
            imageUrl = null;
            cardName = null;
            goods0 = null;
            newsContent = null;
            timeText = null;
            goods1 = null;
            listVisibility = 0;
            newsContentEmpty = false;
            imageUrlEmpty = false;
            nameMissing = false;
            emptyHintVisibility = 0;
        }
        int cardBgColor = 0;
        int dividerColor = 0;
        int secondaryTextColor = 0;
        int primaryTextColor = 0;
        int tertiaryTextColor = 0;
        // Theme colors are read, and the theme registered at local field 0, only on a theme change
        // or full invalidation. If the theme or its value is null, every color stays 0, which is
        // fully transparent.
        if ((dirtyFlags & 0x11L) != 0L) {
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
            updateRegistration(0, theme);
            ThemeColors colors;
            if (theme != null) {
                colors = theme.get();
            } else {
                colors = null;
            }
            if (colors != null) {
                tertiaryTextColor = colors.tertiaryTextColor;
                cardBgColor = colors.cardBgColor;
                dividerColor = colors.dividerColor;
                primaryTextColor = colors.primaryTextColor;
                secondaryTextColor = colors.secondaryTextColor;
            }
        }
        boolean hideNews;
        // isSpecial is consulted only when news text exists (bit 0x80): a non-empty subtitle on a
        // special card hides the news row, and an empty subtitle hides it in any case.
        if ((dirtyFlags & 0x80L) != 0L && cardData != null) {
            hideNews = cardData.isSpecial();
        } else {
            hideNews = false;
        }
        String haoguImageUrl;
        String haoguName;
        // Haogu values are fetched only if the matching fallback bit is set, so a card with its
        // own image URL and a non-null source never reads haogu.
        if ((dirtyFlags & 0x4040L) != 0L) {
            haoguImageUrl = (dirtyFlags & 0x4000L) != 0L && haogu != null ? haogu.getImageUrl() : null;
            haoguName = (dirtyFlags & 0x40L) != 0L && haogu != null ? haogu.name : null;
        } else {
            haoguName = null;
            haoguImageUrl = null;
        }
        String displayImageUrl;
        String displayName;
        if ((dirtyFlags & 0x1aL) != 0L) {
            // The image falls back when stockName is judged empty, but the name falls back only
            // when source is null; a non-null source wins over haogu.name even if haogu is set.
            displayImageUrl = !imageUrlEmpty ? imageUrl : haoguImageUrl;
            displayName = nameMissing ? haoguName : cardName;
        } else {
            displayName = null;
            displayImageUrl = null;
        }
        long cardDataFlags = dirtyFlags & 0x12L;
        int newsVisibility;
        if (cardDataFlags != 0L) {
            // An empty subtitle forces hiding; isSpecial was never evaluated in that case.
            if (newsContentEmpty) {
                hideNews = true;
            }
            if (cardDataFlags != 0L) {
                dirtyFlags |= hideNews ? 65536L : 32768L;
            }
            newsVisibility = hideNews ? View.GONE : View.VISIBLE;
        } else {
            newsVisibility = 0;
        }
        // Theme pass: one dividerColor drawable is built per separator view, and the card
        // background and all text colors are updated together.
        if ((dirtyFlags & 0x11L) != 0L) {
            ViewBindingAdapter.setBackground(cardContainer, Converters.convertColorToDrawable(cardBgColor));
            ViewBindingAdapter.setBackground(mboundView10, Converters.convertColorToDrawable(dividerColor));
            mboundView11.setTextColor(tertiaryTextColor);
            mboundView14.setTextColor(secondaryTextColor);
            ViewBindingAdapter.setBackground(mboundView2, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(mboundView7, Converters.convertColorToDrawable(dividerColor));
            mboundView9.setTextColor(primaryTextColor);
            newsText.setTextColor(tertiaryTextColor);
            updateTimeText.setTextColor(secondaryTextColor);
            titleText.setTextColor(primaryTextColor);
        }
        // Card-data pass. The included goods views are brought up to date by the executeBindingsOn
        // calls at the end of this method.
        if ((dirtyFlags & 0x12L) != 0L) {
            listLayout.setVisibility(listVisibility);
            TextViewBindingAdapter.setText(mboundView11, emptyHint);
            mboundView11.setVisibility(emptyHintVisibility);
            mboundView15.setGoods(goods0);
            mboundView17.setGoods(goods2);
            mboundView16.setGoods(goods1);
            TextViewBindingAdapter.setText(newsText, newsContent);
            newsText.setVisibility(newsVisibility);
            TextViewBindingAdapter.setText(updateTimeText, timeText);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            // loadImage receives the chosen URL even when it is null, and the title gets the
            // chosen name.
            VisibilityUtils.loadImage(mboundView1, displayImageUrl);
            TextViewBindingAdapter.setText(titleText, displayName);
        }
        // Click listeners are attached only on full invalidation (0x10), which the constructor
        // triggers; they read the current listener at tap time, so a later setListener needs no
        // reattachment.
        if ((dirtyFlags & 0x10L) != 0L) {
            mboundView1.setOnClickListener(mCallback100);
            mboundView3.setOnClickListener(mCallback101);
            mboundView8.setOnClickListener(mCallback102);
        }
        // Runs each included binding's pending work right after this one, so the goods rows update
        // in the same pass as the card.
        executeBindingsOn(mboundView15);
        executeBindingsOn(mboundView16);
        executeBindingsOn(mboundView17);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or any of its three goods-info includes still has unapplied
        // bits.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        if (mboundView17.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns exactly 0x10 rather than OR-ing. Every input mask in executeBindings
            // includes 0x10, so this still rebinds every view and also attaches the click
            // listeners.
            mDirtyFlags = 0x10L;
        }
        mboundView15.invalidateAll();
        mboundView16.invalidateAll();
        mboundView17.invalidateAll();
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the theme, is observed; the constructor declares a field count of 1.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the owner on so the included goods bindings follow the same lifecycle.
        mboundView15.setLifecycleOwner(owner);
        mboundView16.setLifecycleOwner(owner);
        mboundView17.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 11, 176 and 77 match the notifyPropertyChanged ids in the setters; any other id
        // returns false, so callers can tell this layout lacks that variable.
        if (11 == variableId) {
            setCardData((HaoguInfo.HaoguDetail) variable);
        } else if (176 == variableId) {
            setListener((HaoguHomeCardAdapter.CardListener) variable);
        } else {
            if (77 != variableId) {
                return false;
            }
            setHaogu((HaoguConfig.Haogu) variable);
        }
        return true;
    }

    private ItemHaoguHomeCardSingleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 1 reserves the single observable slot used for the theme. Slots 0, 19,
        // 18, 12, 6, 5 and 4 go to the inherited card container, arrow icon, top background, list
        // layout and three text views.
        super(bindingComponent, root, 1
            , (CardView) bindings[0]
            , (ImageView) bindings[19]
            , (RelativeLayout) bindings[18]
            , (MaxHeightLinearLayout) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Clearing each bound view's tag removes the layout marker used for lookup.
        this.cardContainer.setTag(null);
        this.listLayout.setTag(null);
        this.mboundView1 = (SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView15 = (IncludeHaoguGoodsInfoBinding) bindings[15];
        // Registers the include as contained by this binding, which is the container it reports
        // to.
        setContainedBinding(this.mboundView15);
        this.mboundView17 = (IncludeHaoguGoodsInfoBinding) bindings[17];
        setContainedBinding(this.mboundView17);
        this.mboundView13 = (FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (IncludeHaoguGoodsInfoBinding) bindings[16];
        setContainedBinding(this.mboundView16);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.newsText.setTag(null);
        this.updateTimeText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback100 = new ClickListener(this, 1);
        mCallback101 = new ClickListener(this, 2);
        mCallback102 = new ClickListener(this, 3);
        // The three ClickListeners carry source ids 1, 2 and 3 for the image, row 3 and row 8,
        // matching onItemClick. This call replaces the initial -1L flags with 0x10 and requests
        // the first full bind.
        invalidateAll();
    }
}
