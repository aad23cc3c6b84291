/*
 * Binds one news topic row. An Article supplies the title, summary, image URL and a formatted
 * publish time, and the shared ThemeUtil.themeHolder supplies colors, backgrounds and placeholder
 * images. Setters and the theme callback mark bits in mDirtyFlags and schedule a rebind.
 * executeBindings later takes and clears those bits under the lock and reapplies just the view
 * groups whose bits are set. The title color depends on both the article's read state and the
 * theme, so that group runs when either one changes.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.util.InfoUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemInfoTopicBindingImpl extends ItemInfoTopicBinding  {

    /**
     * With no id map and no included layouts, mapBindings finds all seven views by their binding
     * tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull
    private final android.widget.LinearLayout contentContainer;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView imageView;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView summaryView;
    @NonNull
    private final android.view.View dividerView;

    public ItemInfoTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns seven views indexed by binding position.
        // The private constructor casts each slot to a fixed type, so the layout must keep that
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds));
    }
    private ItemInfoTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved: slot 0, which executeBindings fills with the theme
        // holder. bindings[5] becomes the parent's headlineView, which shows the formatted publish
        // time.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the view, so it does not
        // stay on as the view's tag.
        this.root.setTag(null);
        this.contentContainer = (android.widget.LinearLayout) bindings[1];
        this.contentContainer.setTag(null);
        this.imageView = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.imageView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.summaryView = (android.widget.TextView) bindings[4];
        this.summaryView.setTag(null);
        this.dividerView = (android.view.View) bindings[6];
        this.dividerView.setTag(null);
        this.headlineView.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone is enough because every group mask tested
                // in executeBindings (0x5, 0x6, 0x7) contains it, and the pass adds the
                // read/unread bits itself.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so pending work means exactly a nonzero mDirtyFlags.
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
        else if (185 == variableId) {
            // the news list (NewsAdapter) hands its topic rows their NewsItem2 under 185
            cn.galvizo.acg.act.info.news.NewsItem2 item = (cn.galvizo.acg.act.info.news.NewsItem2) variable;
            // Each call builds a new Article from the news title, summary, small image, publish
            // time and checked state, so the row renders through the same Article path as id 155.
            cn.galvizo.acg.data.protocol.webapi.info.Article topic = new cn.galvizo.acg.data.protocol.webapi.info.Article();
            topic.articleTitle = item.getNews().getTitle();
            topic.articleSummary = item.getNews().getSummary();
            topic.imageUrl = item.getNews().getSmallImage();
            topic.publishTime = item.getNews().getPublishTime();
            topic.isReaded = item.isChecked();
            setArticle(topic);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticle(@Nullable cn.galvizo.acg.data.protocol.webapi.info.Article Article) {
        // The article is stored before bit 0x2 is marked, so the next pass reads the new value.
        // Notifying id 155 informs observers of this binding, and requestRebind defers the view
        // updates to a later pass.
        this.article = Article;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, the theme holder. Any other slot returns
        // false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChanged, int fieldId) {
        switch (fieldId) {
            // ObservableField reports set() as a change to BR._all, so a theme swap marks bit 0x1.
            // Returning true makes the binding schedule a rebind; other field ids are ignored.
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
            // The flags are snapshotted and cleared under the lock. Bits set from another thread
            // while the views update land in the cleared field and cause another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int themeHolderImgInfoNoImage = 0;
        int themeHolderSelectorListItemBgB1 = 0;
        int themeHolderImgLoadFailed1 = 0;
        int themeHolderT3Color = 0;
        int themeHolderL2Color = 0;
        java.lang.String articlePublishTimeJavaLangString = null;
        java.lang.String articleImageUrl = null;
        java.lang.String articleArticleSummary = null;
        boolean articleIsReaded = false;
        cn.galvizo.acg.data.protocol.webapi.info.Article article = this.article;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderGet = null;
        int themeHolderT1Color = 0;
        java.lang.String articleArticleTitle = null;
        int articleIsReadedThemeHolderT1ColorThemeHolderT3Color = 0;

        // Mask 0x5 means the theme changed or everything was invalidated. If the holder or its
        // value is null, every color and resource stays 0.
        if ((dirtyFlags & 0x5L) != 0) {



                // read ThemeUtil.themeHolder
                themeHolder = ThemeUtil.themeHolder;
                // Registering on every theme pass keeps slot 0 listening to whatever object
                // ThemeUtil.themeHolder holds now.
                updateRegistration(0, themeHolder);


                if (themeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    themeHolderGet = themeHolder.get();
                }


                if (themeHolderGet != null) {
                    // read ThemeUtil.themeHolder.get().imgInfoNoImage
                    themeHolderImgInfoNoImage = themeHolderGet.imgInfoNoImage;
                    // read ThemeUtil.themeHolder.get().selectorListItemBgB1
                    themeHolderSelectorListItemBgB1 = themeHolderGet.selectorListItemBgB1;
                    // read ThemeUtil.themeHolder.get().imgLoadFailed1
                    themeHolderImgLoadFailed1 = themeHolderGet.imgLoadFailed1;
                    // read ThemeUtil.themeHolder.get().t3Color
                    themeHolderT3Color = themeHolderGet.t3Color;
                    // read ThemeUtil.themeHolder.get().l2Color
                    themeHolderL2Color = themeHolderGet.l2Color;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {


            // Text values depend only on the article (0x2) or on full invalidation, so a
            // theme-only pass skips them. A null article yields null texts, and formatDate
            // receives 0.
            if ((dirtyFlags & 0x6L) != 0) {

                // read InfoUtils.formatDate(article.publishTime)
                articlePublishTimeJavaLangString = InfoUtils.formatDate(article != null ? article.publishTime : 0);
                // read article.imageUrl
                articleImageUrl = article != null ? article.imageUrl : null;
                // read article.articleSummary
                articleArticleSummary = article != null ? article.articleSummary : null;
                // read article.articleTitle
                articleArticleTitle = article != null ? article.articleTitle : null;
            }
                // read article.isReaded
                articleIsReaded = article != null ? article.isReaded : false;
            // The read state is recomputed on any of the three low bits because the title color
            // needs both the article and the theme. Example: a theme change (0x1) on a read
            // article adds 0x10, so the next block refetches t3Color for the title.
            if((dirtyFlags & 0x7L) != 0) {
                if(articleIsReaded) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Runs whenever a read or unread bit was added above. It refetches the theme so the title
        // color is current even when the 0x5 block did not run, as after a pure article change.
        if ((dirtyFlags & 0x18L) != 0) {



                // read ThemeUtil.themeHolder
                themeHolder = ThemeUtil.themeHolder;
                updateRegistration(0, themeHolder);


                if (themeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    themeHolderGet = themeHolder.get();
                }
            // Unread articles take t1Color, or 0 when no theme value exists.
            if((dirtyFlags & 0x8L) != 0) {
                // read ThemeUtil.themeHolder.get().t1Color
                themeHolderT1Color = themeHolderGet == null ? 0 : themeHolderGet.t1Color;
            }
            if((dirtyFlags & 0x10L) != 0 && themeHolderGet != null) {
                // read ThemeUtil.themeHolder.get().t3Color
                themeHolderT3Color = themeHolderGet.t3Color;
            }
        }
        // isReaded true picks t3Color and false picks t1Color. A null article counts as unread, so
        // it gets t1Color.
        if ((dirtyFlags & 0x7L) != 0) {

                // read article.isReaded ? t3Color : t1Color
                articleIsReadedThemeHolderT1ColorThemeHolderT3Color = articleIsReaded ? themeHolderT3Color : themeHolderT1Color;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With no theme value this passes 0, which removes the background, and the image
            // fallbacks also receive 0.
            this.contentContainer.setBackgroundResource(themeHolderSelectorListItemBgB1);
            cn.galvizo.acg.share.binding.BindingAdapters.bindFailureImage(this.imageView, themeHolderImgLoadFailed1);
            cn.galvizo.acg.share.binding.BindingAdapters.bindPlaceholderImage(this.imageView, themeHolderImgInfoNoImage);
            this.summaryView.setTextColor(themeHolderT3Color);
            // The divider's color int is wrapped in a ColorDrawable before it is set as the
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderL2Color));
            this.headlineView.setTextColor(themeHolderT3Color);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The image URL, title, summary and date are pushed only when the article changed or
            // on full invalidation, so theme swaps do not reload the image.
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageUriExt(this.imageView, articleImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, articleArticleTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryView, articleArticleSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headlineView, articlePublishTimeJavaLangString);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any of the three low bits, so both an article's read flag and a theme change
            // reach the title color.
            this.titleView.setTextColor(articleIsReadedThemeHolderT1ColorThemeHolderT3Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): article
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): article not read
        flag 4 (0x10L): article read
    flag mapping end*/
}
