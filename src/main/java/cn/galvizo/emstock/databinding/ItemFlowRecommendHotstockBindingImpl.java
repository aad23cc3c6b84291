/*
 * Binds a NewsItem2 and the theme colours onto a news card. The card shows a title, up to three
 * tag labels with per-tag colours and backgrounds, an update-time line, and an included video
 * binding that gets the duration and large image. Setters and listeners only set low bits in
 * mDirtyFlags: 0x1 for the video binding, 0x2 for the theme, 0x4 for the news item and 0x8 for a
 * full invalidation. executeBindings takes a snapshot of these, then sets higher bits in its local
 * copy to record which branch each tag took. Later steps use those bits to compute text, colour
 * and background only for tags that will be shown, and every pass ends by running the included
 * video binding.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.info.news.NewsItem2;
import cn.galvizo.acg.data.protocol.webapi.info.News;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.InfoUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

import java.util.List;

public class ItemFlowRecommendHotstockBindingImpl extends ItemFlowRecommendHotstockBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Root slot 0 contains one include, the video layout, mapped to slot 7, so mapBindings
        // fills 8 slots: seven views plus the included binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"include_item_flow_recommend_video"},
            new int[] {7}, new int[] {cn.galvizo.emstock.R.layout.include_item_flow_recommend_video});
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.LinearLayout tagLayout;
    @NonNull
    private final android.widget.TextView firstTagText;
    @NonNull
    private final android.widget.TextView secondTagText;
    @NonNull
    private final android.widget.TextView thirdTagText;
    @NonNull
    private final android.widget.TextView updateTimeText;

    public ItemFlowRecommendHotstockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemFlowRecommendHotstockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 is the included video binding and slot 1 is the theme
        // holder.
        super(bindingComponent, root, 2
        , (cn.galvizo.emstock.databinding.IncludeItemFlowRecommendVideoBinding) bindings[7]
        );
        // Registers the include as a child binding, so the child's rebind requests go through this
        // binding.
        setContainedBinding(this.videoBinding);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.tagLayout = (android.widget.LinearLayout) bindings[2];
        this.tagLayout.setTag(null);
        this.firstTagText = (android.widget.TextView) bindings[3];
        this.firstTagText.setTag(null);
        this.secondTagText = (android.widget.TextView) bindings[4];
        this.secondTagText.setTag(null);
        this.thirdTagText = (android.widget.TextView) bindings[5];
        this.thirdTagText.setTag(null);
        this.updateTimeText = (android.widget.TextView) bindings[6];
        this.updateTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside masks 0xa, 0xc and 0xe, so the next pass redoes the theme, content
            // and tag-style work; the child is invalidated as well.
            mDirtyFlags = 0x8L;
        }
        videoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included video binding also counts as pending here.
        if (videoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 155 is accepted; any other id returns false.
        if (155 == variableId) {
            setNewsItem((cn.galvizo.acg.act.info.news.NewsItem2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNewsItem(@Nullable cn.galvizo.acg.act.info.news.NewsItem2 NewsItem) {
        this.mNewsItem = NewsItem;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so both bindings observe with one
        // owner.
        videoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVideoBinding((cn.galvizo.emstock.databinding.IncludeItemFlowRecommendVideoBinding) object, fieldId);
            case 1:
                return onChangeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoBinding(cn.galvizo.emstock.databinding.IncludeItemFlowRecommendVideoBinding VideoBinding, int fieldId) {
        // A whole-object change of the included binding sets 0x1; no mask in executeBindings tests
        // 0x1, and the child is rebound through executeBindingsOn at the end of every pass.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        // A whole-object change of the theme holder sets 0x2, which lies inside masks 0xa and 0xe.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The lock is released after the snapshot; changes arriving during the pass set bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsItem2 newsItem = mNewsItem;
        // 0xe covers the news item, the theme and a full invalidation; the news and its tags are
        // read in all three cases because the tag styles depend on both.
        long newsItemDirty = dirtyFlags & 0xeL;
        List<News.Tag> tags;
        boolean hasTags;
        String newsTitle;
        long videoDuration;
        String largeImage;
        String updateTimeString;
        if (newsItemDirty != 0L) {
            News news;
            if (newsItem != null) {
                news = newsItem.getNews();
            } else {
                news = null;
            }
            // 0xc (news item or full invalidation) recomputes the content fields. A null news
            // yields null texts and zero times, and the update-time string is built from
            // InfoUtils.formatDate on the publish time.
            if ((dirtyFlags & 0xcL) != 0L) {
                long publishTime;
                if (news != null) {
                    newsTitle = news.getTitle();
                    publishTime = news.getPublishTime();
                    videoDuration = news.getVideoDuration();
                    largeImage = news.getLargeImage();
                } else {
                    publishTime = 0L;
                    videoDuration = 0L;
                    newsTitle = null;
                    largeImage = null;
                }
                // read ("更新  ") + (InfoUtils.formatDate(newsItem.news.publishTime))
                updateTimeString = "更新  " + InfoUtils.formatDate(publishTime);
            } else {
                videoDuration = 0L;
                updateTimeString = null;
                newsTitle = null;
                largeImage = null;
            }
            if (news != null) {
                tags = news.getTags();
            } else {
                tags = null;
            }
            hasTags = tags != null;
            // Records the tag branch in the local copy: 0x20, 0x800 and 0x80000 when the tag list
            // exists, else 0x10, 0x400 and 0x40000. Later masks test these bits instead of
            // checking tags again.
            if (newsItemDirty != 0L) {
                if (hasTags) {
                    dirtyFlags |= 0x20L | 0x800L | 0x80000L;
                } else {
                    dirtyFlags |= 0x10L | 0x400L | 0x40000L;
                }
            }
        } else {
            videoDuration = 0L;
            tags = null;
            updateTimeString = null;
            hasTags = false;
            newsTitle = null;
            largeImage = null;
        }

        int themeHolderT1Color;
        int themeHolderT3Color;
        ThemeColors themeHolder;
        // 0xa means a theme change or a full invalidation. Registering slot 1 links the holder to
        // onChangeThemeHolder, and a missing holder leaves both colours at 0.
        if ((dirtyFlags & 0xaL) != 0L) {
            // read themeHolder
            ObservableField<ThemeColors> themeHolderField = ThemeUtil.themeHolder;
            updateRegistration(1, themeHolderField);
            if (themeHolderField != null) {
                themeHolder = themeHolderField.get();
            } else {
                themeHolder = null;
            }
            if (themeHolder != null) {
                themeHolderT1Color = themeHolder.t1Color;
                themeHolderT3Color = themeHolder.t3Color;
            } else {
                themeHolderT1Color = 0;
                themeHolderT3Color = 0;
            }
        } else {
            themeHolder = null;
            themeHolderT1Color = 0;
            themeHolderT3Color = 0;
        }

        // each tag is shown only when the news item has enough tags
        boolean showThirdTag;
        boolean showSecondTag;
        boolean showFirstTag;
        // 0x80820 is the union of the three has-tags bits, so a tag count is taken only when a
        // list exists. A tag is shown only if the list is long enough. Example: with 2 tags,
        // showFirstTag (2 > 0) and showSecondTag (2 > 1) are true, and showThirdTag is false since
        // 2 > 2 fails.
        if ((dirtyFlags & 0x80820L) != 0L) {
            int tagCount;
            if (tags != null) {
                tagCount = tags.size();
            } else {
                tagCount = 0;
            }
            showThirdTag = (dirtyFlags & 0x20L) != 0L && tagCount > 2;
            showSecondTag = (dirtyFlags & 0x800L) != 0L && tagCount > 1;
            showFirstTag = (dirtyFlags & 0x80000L) != 0L && tagCount > 0;
        } else {
            showThirdTag = false;
            showSecondTag = false;
            showFirstTag = false;
        }

        int firstTagVisibility;
        int thirdTagVisibility;
        int secondTagVisibility;
        if ((dirtyFlags & 0xeL) != 0L) {
            // Without a list, every tag is hidden whatever was computed above.
            if (!hasTags) {
                showThirdTag = false;
            }
            if (!hasTags) {
                showSecondTag = false;
            }
            if (!hasTags) {
                showFirstTag = false;
            }
            // Each shown tag gets branch bits for the steps it needs. The third tag sets 0x200 for
            // text, 0x20000000 for background and 0x200000000 for colour. The second sets
            // 0x80000000, 0x8000 and 0x8000000, and the first sets 0x20000, 0x800000 and
            // 0x2000000. Text bits are set only under 0xc and style bits under 0xe, so a
            // theme-only pass never reads tag text.
            if ((dirtyFlags & 0xcL) != 0L) {
                if (showThirdTag) {
                    dirtyFlags |= 0x200L | 0x2000L;
                } else {
                    dirtyFlags |= 0x100L | 0x1000L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                if (showThirdTag) {
                    dirtyFlags |= 0x20000000L | 0x200000000L;
                } else {
                    dirtyFlags |= 0x10000000L | 0x100000000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0L) {
                if (showSecondTag) {
                    dirtyFlags |= 0x80L | 0x80000000L;
                } else {
                    dirtyFlags |= 0x40L | 0x40000000L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                if (showSecondTag) {
                    dirtyFlags |= 0x8000L | 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000L | 0x4000000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0L) {
                if (showFirstTag) {
                    dirtyFlags |= 0x20000L | 0x200000L;
                } else {
                    dirtyFlags |= 0x10000L | 0x100000L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                if (showFirstTag) {
                    dirtyFlags |= 0x800000L | 0x2000000L;
                } else {
                    dirtyFlags |= 0x400000L | 0x1000000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0L) {
                // Hidden tags use GONE, so they take no room in the tag row.
                firstTagVisibility = showFirstTag ? View.VISIBLE : View.GONE;
                thirdTagVisibility = showThirdTag ? View.VISIBLE : View.GONE;
                secondTagVisibility = showSecondTag ? View.VISIBLE : View.GONE;
            } else {
                firstTagVisibility = 0;
                thirdTagVisibility = 0;
                secondTagVisibility = 0;
            }
        } else {
            showThirdTag = false;
            showSecondTag = false;
            firstTagVisibility = 0;
            thirdTagVisibility = 0;
            secondTagVisibility = 0;
            showFirstTag = false;
        }

        // read newsItem.news.tags[1]
        String secondTagValue;
        News.Tag secondTag;
        // 0x88008000 gathers the second tag's text, background and colour bits.
        // ViewDataBinding.getFromList gives null for an index past the end, and the text is read
        // only when the text bit 0x80000000 is set.
        if ((dirtyFlags & 0x88008000L) != 0L) {
            if (tags != null) {
                secondTag = ViewDataBinding.getFromList(tags, 1);
            } else {
                secondTag = null;
            }
            if ((dirtyFlags & 0x80000000L) != 0L && secondTag != null) {
                secondTagValue = secondTag.getText();
            } else {
                secondTagValue = null;
            }
        } else {
            secondTag = null;
            secondTagValue = null;
        }

        // read newsItem.news.tags[0]
        String firstTagValue;
        News.Tag firstTag;
        // The same reading for the first tag, with mask 0x2820000 (text 0x20000, background
        // 0x800000, colour 0x2000000).
        if ((dirtyFlags & 0x2820000L) != 0L) {
            if (tags != null) {
                firstTag = ViewDataBinding.getFromList(tags, 0);
            } else {
                firstTag = null;
            }
            if ((dirtyFlags & 0x20000L) != 0L && firstTag != null) {
                firstTagValue = firstTag.getText();
            } else {
                firstTagValue = null;
            }
        } else {
            firstTag = null;
            firstTagValue = null;
        }

        // read newsItem.news.tags[2]
        News.Tag thirdTag;
        String thirdTagValue;
        // The same reading for the third tag, with mask 0x220000200 (text 0x200, background
        // 0x20000000, colour 0x200000000).
        if ((dirtyFlags & 0x220000200L) != 0L) {
            if (tags != null) {
                thirdTag = ViewDataBinding.getFromList(tags, 2);
            } else {
                thirdTag = null;
            }
            if ((dirtyFlags & 0x200L) != 0L && thirdTag != null) {
                thirdTagValue = thirdTag.getText();
            } else {
                thirdTagValue = null;
            }
        } else {
            thirdTag = null;
            thirdTagValue = null;
        }

        int thirdTagColor;
        int secondTagColor;
        Drawable thirdTagBg;
        int firstTagColor;
        Drawable firstTagBg;
        Drawable secondTagBg;
        // 0x22a808000 is the union of all six background and colour bits. The holder is read again
        // here because a news-only pass (0x4) skips the theme block, which would leave themeHolder
        // null. InfoUtils then derives each tag's drawable and text colour from the theme and the
        // tag.
        if ((dirtyFlags & 0x22a808000L) != 0L) {
            ObservableField<ThemeColors> themeHolderField = ThemeUtil.themeHolder;
            updateRegistration(1, themeHolderField);
            if (themeHolderField != null) {
                themeHolder = themeHolderField.get();
            }
            secondTagBg = (dirtyFlags & 0x8000L) != 0L ? InfoUtils.getTagBg(themeHolder, secondTag) : null;
            firstTagBg = (dirtyFlags & 0x800000L) != 0L ? InfoUtils.getTagBg(themeHolder, firstTag) : null;
            thirdTagColor = (dirtyFlags & 0x200000000L) != 0L ? InfoUtils.getTagTextColor(themeHolder, thirdTag) : 0;
            thirdTagBg = (dirtyFlags & 0x20000000L) != 0L ? InfoUtils.getTagBg(themeHolder, thirdTag) : null;
            secondTagColor = (dirtyFlags & 0x8000000L) != 0L ? InfoUtils.getTagTextColor(themeHolder, secondTag) : 0;
            firstTagColor = (dirtyFlags & 0x2000000L) != 0L ? InfoUtils.getTagTextColor(themeHolder, firstTag) : 0;
        } else {
            thirdTagBg = null;
            firstTagColor = 0;
            secondTagColor = 0;
            secondTagBg = null;
            firstTagBg = null;
            thirdTagColor = 0;
        }

        long contentDirty = dirtyFlags & 0xcL;
        String thirdTagLabel;
        String secondTagLabel;
        String firstTagLabel;
        if (contentDirty != 0L) {
            // A hidden tag gets empty text instead of its value, so no earlier label is left in a
            // hidden view.
            thirdTagLabel = showThirdTag ? thirdTagValue : "";
            secondTagLabel = showSecondTag ? secondTagValue : "";
            firstTagLabel = showFirstTag ? firstTagValue : "";
        } else {
            secondTagLabel = null;
            firstTagLabel = null;
            thirdTagLabel = null;
        }

        long tagStyleDirty = dirtyFlags & 0xeL;
        Drawable thirdTagBackground;
        int thirdTagTextColor;
        if (tagStyleDirty != 0L) {
            // Hidden tags get a null background and colour 0, so styles are kept only for tags
            // that are shown.
            if (!showSecondTag) {
                secondTagBg = null;
            }
            if (!showFirstTag) {
                firstTagBg = null;
            }
            if (!showFirstTag) {
                firstTagColor = 0;
            }
            if (!showSecondTag) {
                secondTagColor = 0;
            }
            thirdTagBackground = showThirdTag ? thirdTagBg : null;
            thirdTagTextColor = showThirdTag ? thirdTagColor : 0;
        } else {
            firstTagColor = 0;
            firstTagBg = null;
            secondTagColor = 0;
            secondTagBg = null;
            thirdTagTextColor = 0;
            thirdTagBackground = null;
        }

        // Content is pushed only on a news change or a full invalidation. The tag row follows
        // showFirstTag, which is true whenever any tag is shown, so the row hides only when there
        // are no tags.
        if (contentDirty != 0L) {
            this.videoBinding.setDuration(videoDuration);
            this.videoBinding.setImageUrl(largeImage);
            TextViewBindingAdapter.setText(this.titleText, newsTitle);
            BindingAdapters.bindGoneUnless(this.tagLayout, showFirstTag);
            this.firstTagText.setVisibility(firstTagVisibility);
            TextViewBindingAdapter.setText(this.firstTagText, firstTagLabel);
            this.secondTagText.setVisibility(secondTagVisibility);
            TextViewBindingAdapter.setText(this.secondTagText, secondTagLabel);
            this.thirdTagText.setVisibility(thirdTagVisibility);
            TextViewBindingAdapter.setText(this.thirdTagText, thirdTagLabel);
            TextViewBindingAdapter.setText(this.updateTimeText, updateTimeString);
        }
        // The title uses t1Color and the update time uses t3Color.
        if ((dirtyFlags & 0xaL) != 0L) {
            this.titleText.setTextColor(themeHolderT1Color);
            this.updateTimeText.setTextColor(themeHolderT3Color);
        }
        // Tag styles are also pushed on a theme-only change, because 0x2 lies inside mask 0xe.
        if (tagStyleDirty != 0L) {
            this.firstTagText.setTextColor(firstTagColor);
            ViewBindingAdapter.setBackground(this.firstTagText, firstTagBg);
            this.secondTagText.setTextColor(secondTagColor);
            ViewBindingAdapter.setBackground(this.secondTagText, secondTagBg);
            this.thirdTagText.setTextColor(thirdTagTextColor);
            ViewBindingAdapter.setBackground(this.thirdTagText, thirdTagBackground);
        }
        // The included video binding runs its own pending work on every pass, including the
        // duration and image just set on it.
        executeBindingsOn(this.videoBinding);
    }

    /**
     * The constructor's invalidateAll replaces this all-ones start with 0x8. Bits above 0x8 are
     * set only in the local copy inside executeBindings, never here.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
