/*
 * Binds one article row inside a topic subject list. The Article supplies the title and an MM-dd
 * publish date, the int type decides which of two dashed connector lines is shown, and
 * ThemeUtil.themeHolder supplies the background, text and line colors. Setters and the theme
 * callback mark bits in mDirtyFlags and schedule a rebind. executeBindings snapshots and clears
 * those bits and updates only the views whose inputs changed. During a pass, the title color (read
 * state plus theme) and dash visibility (type equality tests) add derived bits to the local copy.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ItemInfoTopicSubjectArticleBindingImpl extends ItemInfoTopicSubjectArticleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.line_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView dateView;
    @NonNull
    private final cn.galvizo.acg.widget.DashView topDash;
    @NonNull
    private final cn.galvizo.acg.widget.DashView bottomDash;

    public ItemInfoTopicSubjectArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 4 are the bound views cast below, and 5 and 6 come from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemInfoTopicSubjectArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the theme. The two id-mapped views go to the parent
        // constructor, so their tags are never cleared here.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.dateView = (cn.galvizo.acg.widget.DigitalTextView) bindings[2];
        this.dateView.setTag(null);
        this.topDash = (cn.galvizo.acg.widget.DashView) bindings[3];
        this.topDash.setTag(null);
        this.bottomDash = (cn.galvizo.acg.widget.DashView) bindings[4];
        this.bottomDash.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in every group mask (0x9, 0xa, 0xb, 0xc), so this bit alone rebinds
                // every view on the next pass.
                mDirtyFlags = 0x8L;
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
        if (155 == variableId) {
            setArticle((cn.galvizo.acg.data.protocol.webapi.info.Article) variable);
        }
        else if (209 == variableId) {
            // The cast unboxes an Integer, so the variable passed under id 209 must be an Integer.
            setType((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticle(@Nullable cn.galvizo.acg.data.protocol.webapi.info.Article Article) {
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    @Override
    public void setType(int Type) {
        // Bit 0x4 reaches only the dash-visibility group (mask 0xc). A type change leaves the
        // title, date and colors untouched.
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(209);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the theme observable, and any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChanged, int fieldId) {
        switch (fieldId) {
            // A theme set() arrives as BR._all and marks bit 0x1; other field ids are ignored.
            case BR._all: {
                synchronized(this) {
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
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during the pass trigger another pass
            // rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.data.protocol.webapi.info.Article article = mArticle;
        int type = mType;
        int themeHolderL3Color = 0;
        int themeHolderT3Color = 0;
        int themeHolderSelectorListItemBgB1 = 0;
        int themeHolderT1Color = 0;
        int themeHolderT2Color = 0;
        java.lang.String articleArticleTitle = null;
        boolean articleIsReaded = false;
        boolean innerTypeItemInfoTopicViewModelTYPETOPICSUBJECTLAST = false;
        boolean innerTypeItemInfoTopicViewModelTYPETOPICSUBJECTLAST1 = false;
        java.lang.String articlePublishTimeJavaLangString = null;
        boolean innerTypeItemInfoTopicViewModelTYPETOPICSUBJECTFIRST1 = false;
        boolean innerTypeItemInfoTopicViewModelTYPETOPICSUBJECTLAST3 = false;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
        boolean innerTypeItemInfoTopicViewModelTYPETOPICSUBJECTLAST2InnerTypeItemInfoTopicViewModelTYPETOPICSUBJECTLAST1InnerTypeItemInfoTopicViewModelTYPETOPICSUBJECTFIRSTInnerTypeItemInfoTopicViewModelTYPETOPICSUBJECTLAST3Type4 = false;
        int innerTypeItemInfoTopicViewModelTYPETOPICSUBJECTFIRSTArticleIsReadedThemeHolderT1ColorArticleIsReadedArticleIsReadedThemeHolderT2Color = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderGet = null;

        // Theme change or full invalidation fetches the row background, the date color and the
        // dash line color. Without a theme value they stay 0.
        if ((dirtyFlags & 0x9L) != 0) {



                // read ThemeUtil.themeHolder
                themeHolder = ThemeUtil.themeHolder;
                updateRegistration(0, themeHolder);


                if (themeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    themeHolderGet = themeHolder.get();
                }


                if (themeHolderGet != null) {
                    // read ThemeUtil.themeHolder.get().l3Color
                    themeHolderL3Color = themeHolderGet.l3Color;
                    // read ThemeUtil.themeHolder.get().t3Color
                    themeHolderT3Color = themeHolderGet.t3Color;
                    // read ThemeUtil.themeHolder.get().selectorListItemBgB1
                    themeHolderSelectorListItemBgB1 = themeHolderGet.selectorListItemBgB1;
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {


            // Title and date need the article bit (0x2) or full invalidation. A null article gives
            // a null title and the MM-dd form of publishTime 0.
            if ((dirtyFlags & 0xaL) != 0) {

                // read DateUtils.formatInfoDate(article.publishTime, "MM-dd")
                articlePublishTimeJavaLangString = DateUtils.formatInfoDate(article != null ? article.publishTime : 0, "MM-dd");
                // read article.articleTitle
                articleArticleTitle = article != null ? article.articleTitle : null;
            }
                // read article.isReaded
                articleIsReaded = article != null ? article.isReaded : false;
            // isReaded is read whenever the theme, article or full-invalidate bit is set, because
            // the title color needs it. It adds 0x20 for read or 0x10 for unread, so the block
            // below fetches only the needed text color.
            if((dirtyFlags & 0xbL) != 0) {
                if(articleIsReaded) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Type change or full invalidation. Example: type 3 adds 0x80 and 0x100, type 1 adds 0x40
        // and 0x200, and type 2 or any other value adds 0x40 and 0x100.
        if ((dirtyFlags & 0xcL) != 0) {



                // read type == 3
                innerTypeItemInfoTopicViewModelTYPETOPICSUBJECTLAST = (type == 3);
                // read type == 1
                innerTypeItemInfoTopicViewModelTYPETOPICSUBJECTLAST1 = (type == 1);
            if((dirtyFlags & 0xcL) != 0) {
                if(innerTypeItemInfoTopicViewModelTYPETOPICSUBJECTLAST) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(innerTypeItemInfoTopicViewModelTYPETOPICSUBJECTLAST1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // The theme is refetched for the title color after the read bits are set, so a pure
        // article change still gets the current t1Color or t2Color.
        if ((dirtyFlags & 0x30L) != 0) {



                // read ThemeUtil.themeHolder
                themeHolder = ThemeUtil.themeHolder;
                updateRegistration(0, themeHolder);


                if (themeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    themeHolderGet = themeHolder.get();
                }
            if((dirtyFlags & 0x20L) != 0 && themeHolderGet != null) {
                // read ThemeUtil.themeHolder.get().t2Color
                themeHolderT2Color = themeHolderGet.t2Color;
            }
            if((dirtyFlags & 0x10L) != 0 && themeHolderGet != null) {
                // read ThemeUtil.themeHolder.get().t1Color
                themeHolderT1Color = themeHolderGet.t1Color;
            }
        }
        // type == 2 is needed when type is not 3 or not 1. Since type cannot be both, this runs on
        // every pass in which the type group ran.
        if ((dirtyFlags & 0x140L) != 0) {

                // read type == 2
                innerTypeItemInfoTopicViewModelTYPETOPICSUBJECTLAST3 = (type == 2);
        }
        // Read articles show t2Color and unread ones t1Color; a null article counts as unread.
        if ((dirtyFlags & 0xbL) != 0) {

                // read article.isReaded ? t2Color : t1Color
                innerTypeItemInfoTopicViewModelTYPETOPICSUBJECTFIRSTArticleIsReadedThemeHolderT1ColorArticleIsReadedArticleIsReadedThemeHolderT2Color = articleIsReaded ? themeHolderT2Color : themeHolderT1Color;
        }
        // Traced: type 1 gives top true and bottom false; type 2 gives both true; type 3 gives top
        // false and bottom true; any other value, including 0, gives both false.
        if ((dirtyFlags & 0xcL) != 0) {

                // read type == 3 || type == 2
                innerTypeItemInfoTopicViewModelTYPETOPICSUBJECTFIRST1 = innerTypeItemInfoTopicViewModelTYPETOPICSUBJECTLAST ? true : innerTypeItemInfoTopicViewModelTYPETOPICSUBJECTLAST3;
                // read type == 1 || type == 2
                innerTypeItemInfoTopicViewModelTYPETOPICSUBJECTLAST2InnerTypeItemInfoTopicViewModelTYPETOPICSUBJECTLAST1InnerTypeItemInfoTopicViewModelTYPETOPICSUBJECTFIRSTInnerTypeItemInfoTopicViewModelTYPETOPICSUBJECTLAST3Type4 = innerTypeItemInfoTopicViewModelTYPETOPICSUBJECTLAST1 ? true : innerTypeItemInfoTopicViewModelTYPETOPICSUBJECTLAST3;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The background, date color and both dash colors all come from one theme read; 0 is
            // used when no theme value exists.
            this.rootLayout.setBackgroundResource(themeHolderSelectorListItemBgB1);
            this.dateView.setTextColor(themeHolderT3Color);
            this.topDash.setLineColor(themeHolderL3Color);
            this.bottomDash.setLineColor(themeHolderL3Color);
        }
        // Text is set only on an article change or full invalidation; theme swaps keep the current
        // text.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, articleArticleTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, articlePublishTimeJavaLangString);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Applied on theme, article or full-invalidate bits, since the chosen color depends on
            // both inputs.
            this.titleView.setTextColor(innerTypeItemInfoTopicViewModelTYPETOPICSUBJECTFIRSTArticleIsReadedThemeHolderT1ColorArticleIsReadedArticleIsReadedThemeHolderT2Color);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The top dash receives the type-1-or-2 result and the bottom dash the type-2-or-3
            // result.
            cn.galvizo.acg.share.binding.BindingAdapters.bindInvisibleUnless(this.topDash, innerTypeItemInfoTopicViewModelTYPETOPICSUBJECTLAST2InnerTypeItemInfoTopicViewModelTYPETOPICSUBJECTLAST1InnerTypeItemInfoTopicViewModelTYPETOPICSUBJECTFIRSTInnerTypeItemInfoTopicViewModelTYPETOPICSUBJECTLAST3Type4);
            cn.galvizo.acg.share.binding.BindingAdapters.bindInvisibleUnless(this.bottomDash, innerTypeItemInfoTopicViewModelTYPETOPICSUBJECTFIRST1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): article
        flag 2 (0x4L): type
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): article not read
        flag 5 (0x20L): article read
        flag 6 (0x40L): type != 3
        flag 7 (0x80L): type == 3
        flag 8 (0x100L): type != 1
        flag 9 (0x200L): type == 1
    flag mapping end*/
}
