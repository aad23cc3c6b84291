/*
 * Binds a news search row. The SimpleDraweeView gets a themed placeholder image, a themed failure
 * image and the news small image. The row also shows the title with keywords highlighted, the
 * formatted publish date, and a summary text that shows the news fragment or, when the fragment is
 * empty, the summary, also highlighted. The title is drawn in t3Color for a checked item and in
 * t1Color otherwise. setNewsItem, setKeywords and theme changes each set a bit in mDirtyFlags.
 * executeBindings adds branch bits to its local copy to record which text source and which checked
 * case apply, then updates only the views whose masks match.
 */
package cn.galvizo.emstock.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.info.news.NewsItem2;
import cn.galvizo.acg.data.protocol.webapi.info.News;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.FontUtils;
import cn.galvizo.acg.util.InfoUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ItemGlobalSearchNewsBindingImpl extends ItemGlobalSearchNewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final DigitalTextView mboundView4;

    public ItemGlobalSearchNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views are collected: root layout at index 0, image at 1, title at 2, summary
        // at 3 and date at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemGlobalSearchNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (SimpleDraweeView) bindings[1]
            , (TextView) bindings[3]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (DigitalTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.summaryView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, and it is part of every mask used below (0xf, 0x9,
                // 0xa and 0xb).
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
        if (185 == variableId) {
            // Id 185 goes to setNewsItem and id 88 to setKeywords; any other id returns false.
            setNewsItem((NewsItem2) variable);
        }
        else if (88 == variableId) {
            setKeywords((List<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNewsItem(@Nullable NewsItem2 NewsItem) {
        this.mNewsItem = NewsItem;
        synchronized(this) {
            // Example: after only setNewsItem the pass sees 0x2. That matches 0xf, 0xa and 0xb but
            // not 0x9, so the image, date text, both highlighted texts and the title color are
            // refreshed, while the placeholder, the failure image and the date and summary colors
            // are kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    public void setKeywords(@Nullable List<String> Keywords) {
        this.mKeywords = Keywords;
        synchronized(this) {
            // After only setKeywords, 0x4 matches only 0xf, so just the two highlighted texts are
            // rebuilt.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeHolder((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolder(ObservableField<ThemeColors> ThemeHolder, int fieldId) {
        // Only a whole-object change (BR._all) marks the theme bit; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared together under the lock; the branch bits added below
            // exist only in this local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsItem2 NewsItem = mNewsItem;
        List<String> Keywords = mKeywords;
        String NewsItemNewsGetSmallImage = null;
        News NewsItemNews = null;
        String NewsItemNewsFragment = null;
        String NewsItemNewsGetTitle = null;
        SpannableString NewsItemNewsTitleHighlightKeywordThemeHolderReColorNewsItemNewsGetTitleKeywords = null;
        String NewsItemNewsPublishTimeGetFormatDate = null;
        int themeHolderImgInfoNoImage = 0;
        ObservableField<ThemeColors> themeHolder = null;
        int themeHolderT3Color = 0;
        int themeHolderT2Color = 0;
        ThemeColors themeHolderGet = null;
        int themeHolderReColor = 0;
        SpannableString themeHolderNewsFragmentHighlightKeywordThemeHolderReColorReverseBoolean1NewsItemNewsSummaryNewsItemNewsFragmentKeywords = null;
        String NewsItemNewsSummary = null;
        boolean textUtilsIsEmptyNewsItemNewsFragment = false;
        int themeHolderT1Color = 0;
        // Holds NewsItem.isChecked(). It stays false when there is no news item, which selects
        // t1Color for the title.
        boolean Item = false;
        int themeHolderImgLoadFailed1 = 0;

        // Any change enters this block. Both highlighted texts use reColor, the news item and the
        // keywords, so the theme is read and re-registered for every input.
        if ((dirtyFlags & 0xfL) != 0) {



                // read ThemeUtil.themeHolder
                themeHolder = ThemeUtil.themeHolder;


                updateRegistration(0, themeHolder);


                if (NewsItem != null) {
                    // read NewsItem.news
                    NewsItemNews = NewsItem.getNews();
                }


                if (themeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    themeHolderGet = themeHolder.get();
                }


                // The image and the date follow only the news item or a full rebind. With no news,
                // the publish time stays 0, and formatDate still receives that 0.
                if ((dirtyFlags & 0xaL) != 0) {
                    long NewsItemNewsPublishTime = 0;


                    if (NewsItemNews != null) {
                        // read NewsItem.news.smallImage
                        NewsItemNewsGetSmallImage = NewsItemNews.getSmallImage();
                        // read NewsItem.news.publishTime
                        NewsItemNewsPublishTime = NewsItemNews.getPublishTime();
                    }
                    // read InfoUtils.formatDate(NewsItem.news.publishTime)
                    NewsItemNewsPublishTimeGetFormatDate = InfoUtils.formatDate(NewsItemNewsPublishTime);
                }


                if (NewsItemNews != null) {
                    // read NewsItem.news.fragment
                    NewsItemNewsFragment = NewsItemNews.getFragment();
                    // read NewsItem.news.title
                    NewsItemNewsGetTitle = NewsItemNews.getTitle();
                }


                if (themeHolderGet != null) {
                    // read ThemeUtil.themeHolder.get().reColor
                    themeHolderReColor = themeHolderGet.reColor;
                }


                // read Util.isEmpty(NewsItem.news.fragment)
                textUtilsIsEmptyNewsItemNewsFragment = Util.isEmpty(NewsItemNewsFragment);


                // read FontUtils.highlightKeyword(ThemeUtil.themeHolder.get().reColor, NewsItem.news.title, Keywords)
                NewsItemNewsTitleHighlightKeywordThemeHolderReColorNewsItemNewsGetTitleKeywords = FontUtils.highlightKeyword(themeHolderReColor, NewsItemNewsGetTitle, Keywords);
                // These bits choose the summary view's text source later: 0x20 when Util.isEmpty
                // reports the fragment empty, 0x10 otherwise.
                if (textUtilsIsEmptyNewsItemNewsFragment) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                // The placeholder image, the failure image, the date color and the summary color
                // depend only on the theme.
                if ((dirtyFlags & 0x9L) != 0) {

                        if (themeHolderGet != null) {
                            // read ThemeUtil.themeHolder.get().imgInfoNoImage
                            themeHolderImgInfoNoImage = themeHolderGet.imgInfoNoImage;
                            // read ThemeUtil.themeHolder.get().t2Color
                            themeHolderT2Color = themeHolderGet.t2Color;
                            // read ThemeUtil.themeHolder.get().t3Color
                            themeHolderT3Color = themeHolderGet.t3Color;
                            // read ThemeUtil.themeHolder.get().imgLoadFailed1
                            themeHolderImgLoadFailed1 = themeHolderGet.imgLoadFailed1;
                        }
                }
                // 0xb covers the theme, the news item and a full rebind: the checked state needs
                // the item, and the chosen color needs the theme.
                if ((dirtyFlags & 0xbL) != 0) {


                    if (NewsItem != null) {
                        // read NewsItem.checked
                        Item = NewsItem.isChecked();
                    }
                    // 0x80 marks checked and 0x40 not checked; below, only the color for the
                    // matching case is read.
                    if (Item) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }

        // The summary is fetched only in the empty-fragment case, so a non-empty fragment always
        // takes precedence.
        if ((dirtyFlags & 0x20L) != 0) {

                if (NewsItemNews != null) {
                    // read NewsItem.news.summary
                    NewsItemNewsSummary = NewsItemNews.getSummary();
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {

                if (themeHolderGet != null) {
                    // read ThemeUtil.themeHolder.get().t1Color
                    themeHolderT1Color = themeHolderGet.t1Color;
                }
        }
        // t3Color may already have been read under 0x9; reading it here covers passes where only
        // the news item changed.
        if ((dirtyFlags & 0x80L) != 0) {

                if (themeHolderGet != null) {
                    // read ThemeUtil.themeHolder.get().t3Color
                    themeHolderT3Color = themeHolderGet.t3Color;
                }
        }

        // This uses the same mask as the entry block, so the value for the chosen branch is always
        // ready: the summary under 0x20, the fragment under 0xf.
        if ((dirtyFlags & 0xfL) != 0) {

                // read FontUtils.highlightKeyword(ThemeUtil.themeHolder.get().reColor, Util.isEmpty(NewsItem.news.fragment) ? NewsItem.news.summary : NewsItem.news.fragment, Keywords)
                themeHolderNewsFragmentHighlightKeywordThemeHolderReColorReverseBoolean1NewsItemNewsSummaryNewsItemNewsFragmentKeywords = FontUtils.highlightKeyword(themeHolderReColor, textUtilsIsEmptyNewsItemNewsFragment ? NewsItemNewsSummary : NewsItemNewsFragment, Keywords);
        }
        if ((dirtyFlags & 0xbL) != 0) {

                // read NewsItem.checked ? ThemeUtil.themeHolder.get().t3Color : ThemeUtil.themeHolder.get().t1Color
                themeHolderT1Color = (Item) ? themeHolderT3Color : themeHolderT1Color;
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // The placeholder and failure images are resource ids from the theme; both are 0 when
            // the holder or its colors are null.
            BindingAdapters.bindPlaceholderImage(this.imageView, themeHolderImgInfoNoImage);
            BindingAdapters.bindFailureImage(this.imageView, themeHolderImgLoadFailed1);
            this.mboundView4.setTextColor(themeHolderT3Color);
            this.summaryView.setTextColor(themeHolderT2Color);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdapters.bindImageUriExt(this.imageView, NewsItemNewsGetSmallImage);
            TextViewBindingAdapter.setText(this.mboundView4, NewsItemNewsPublishTimeGetFormatDate);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView2.setTextColor(themeHolderT1Color);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Both texts are rebuilt on every pass, since 0xf matches any bit.
            TextViewBindingAdapter.setText(this.mboundView2, NewsItemNewsTitleHighlightKeywordThemeHolderReColorNewsItemNewsGetTitleKeywords);
            TextViewBindingAdapter.setText(this.summaryView, themeHolderNewsFragmentHighlightKeywordThemeHolderReColorReverseBoolean1NewsItemNewsSummaryNewsItemNewsFragmentKeywords);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeHolder
        flag 1 (0x2L): NewsItem
        flag 2 (0x4L): Keywords
        flag 3 (0x8L): null
        flag 4 (0x10L): fragment not empty
        flag 5 (0x20L): fragment empty
        flag 6 (0x40L): not checked
        flag 7 (0x80L): checked
    flag mapping end*/
}
