/*
 * Shows up to three tags of a News item in three text views, setting each one's text, visibility,
 * text colour and background. setNews and whole-value changes to the shared ThemeUtil.themeHolder
 * each set a bit in mDirtyFlags and request a rebind, and executeBindings takes and clears those
 * bits under the lock. Bit 0x1 is the theme, 0x2 the news item and 0x4 a full invalidation. Higher
 * bits are set during a pass to record which show or hide branch each tag took, so later blocks
 * read list entries and theme values only for shown tags. A theme-only change restyles colours and
 * backgrounds, while text and visibility are written only when the news item changes or everything
 * is invalidated.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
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
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.data.protocol.webapi.info.News;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.InfoUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

import java.util.List;

public class IncludeNewsTagsBindingImpl extends IncludeNewsTagsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout container;
  @NonNull
  private final TextView tagView0;
  @NonNull
  private final TextView tagView1;
  @NonNull
  private final TextView tagView2;

  public IncludeNewsTagsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four views are mapped, in the order the private constructor reads them: the container, then
    // the three tag views. No included layouts or id-only views are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private IncludeNewsTagsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot is reserved. Slot 0 holds the theme holder registered in executeBindings
    // and dispatched in onFieldChange.
    super(bindingComponent, root, 1);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.tagView0 = (TextView) bindings[1];
    this.tagView0.setTag(null);
    this.tagView1 = (TextView) bindings[2];
    this.tagView1.setTag(null);
    this.tagView2 = (TextView) bindings[3];
    this.tagView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites instead of ORing, which also drops the all-ones start value. 0x4 alone
      // recomputes everything, because every mask that guards a view write covers 0x4 directly or
      // through bits derived from it.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any bit still set means a pass is owed; executeBindings clears the word under the same
      // lock.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is ever registered, so any other id is reported as unchanged.
    switch (localFieldId) {
      case 0 :
        return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
    }
    return false;
  }

  private boolean onThemeChanged(ObservableField<ThemeColors> ThemeUtilthemeHolder, int fieldId) {
    // Only a whole-object change (BR._all) marks the theme bit. A notification for a single
    // property returns false and is not counted as a change.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 194 is the same id that setNews announces. Other ids return false, so the caller knows the
    // value was not taken.
    if (194 == variableId) {
      setNews((News) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNews(@Nullable News News) {
    // Sets bit 0x2, announces id 194 and requests a rebind. The tag views change only when
    // executeBindings runs.
    this.mNews = News;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(194);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The bits are snapshotted and cleared under the lock, so a change that arrives during this
      // pass sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    News news = mNews;
    // The mask also covers the theme bit, so a theme-only change re-reads the tag list to decide
    // which tags are shown.
    long newsDirty = dirtyFlags & 0x7L;
    List<News.Tag> tags;
    boolean hasTags;
    if (newsDirty != 0L) {
        if (news != null) {
            // read news.tags
            tags = news.getTags();
        } else {
            tags = null;
        }
        hasTags = tags != null;
        if (newsDirty != 0L) {
            // These three bits mean a list exists. Each one gates a single size check below: 0x10
            // for tag 0, 0x40000000 for tag 1 and 0x1000000 for tag 2.
            if (hasTags) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x40000000L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x20000000L;
            }
        }
    } else {
        tags = null;
        hasTags = false;
    }

    boolean showTag0;
    boolean showTag1;
    boolean showTag2;
    // 0x41000010 is the union of those three bits. Example: a two-tag list gives tagsSize 2, so
    // tag 0 (2 > 0) and tag 1 (2 > 1) show, and tag 2 (2 > 2) does not. An empty list shows none,
    // and a null list never reaches this branch.
    if ((dirtyFlags & 0x41000010L) != 0L) {
        // read news.tags.size()
        int tagsSize = tags != null ? tags.size() : 0;
        showTag1 = (dirtyFlags & 0x40000000L) != 0L && tagsSize > 1;
        showTag0 = (dirtyFlags & 0x10L) != 0L && tagsSize > 0;
        showTag2 = (dirtyFlags & 0x1000000L) != 0L && tagsSize > 2;
    } else {
        showTag2 = false;
        showTag1 = false;
        showTag0 = false;
    }

    int tag0Visibility;
    int tag1Visibility;
    int tag2Visibility;
    if ((dirtyFlags & 0x7L) != 0L) {
        if (!hasTags) {
            showTag0 = false;
            showTag2 = false;
            showTag1 = false;
        }
        // Each decision below records its outcome as a pair of bits. Blocks under mask 0x7 feed
        // colour and background work, and blocks under 0x6 feed text. Later masks test these bits,
        // so entries and theme values are fetched only for shown tags.
        if ((dirtyFlags & 0x6L) != 0L) {
            if (showTag0) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80000L;
            }
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            if (showTag0) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x2000L;
            }
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            if (showTag2) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
            }
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            if (showTag2) {
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 0x100000000L;
            }
            else {
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x80000000L;
            }
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            if (showTag1) {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
            }
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            if (showTag1) {
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x10000000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x8000000L;
            }
        }
        // Hidden tags become GONE and take no space in the container. On a theme-only pass these
        // values stay 0 but are never applied, because visibility is written only when 0x2 or 0x4
        // is set.
        if ((dirtyFlags & 0x6L) != 0L) {
            tag1Visibility = showTag1 ? View.VISIBLE : View.GONE;
            tag0Visibility = showTag0 ? View.VISIBLE : View.GONE;
            tag2Visibility = showTag2 ? View.VISIBLE : View.GONE;
        } else {
            tag1Visibility = 0;
            tag0Visibility = 0;
            tag2Visibility = 0;
        }
    } else {
        showTag2 = false;
        showTag1 = false;
        showTag0 = false;
        tag1Visibility = 0;
        tag0Visibility = 0;
        tag2Visibility = 0;
    }

    News.Tag item2;
    String item2bnText;
    // 0x100001400 joins the bits set only when tag 2 is shown, so the third entry is read only for
    // lists longer than two.
    if ((dirtyFlags & 0x100001400L) != 0L) {
        if (tags != null) {
            item2 = getFromList(tags, 2);
        } else {
            item2 = null;
        }
        if ((dirtyFlags & 0x100000000L) != 0L && item2 != null) {
            item2bnText = item2.getText();
        } else {
            item2bnText = null;
        }
    } else {
        item2 = null;
        item2bnText = null;
    }

    ThemeColors theme;
    Drawable item2bgid;
    int item2color;
    // 0x55500 joins the colour and background bits of all three tags. The theme holder is
    // therefore read and registered in slot 0 only on a pass where at least one tag is shown, and
    // the theme read here is reused for tags 1 and 0 below.
    if ((dirtyFlags & 0x55500L) != 0L) {
        ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
        updateRegistration(0, themeHolder);
        if (themeHolder != null) {
            theme = themeHolder.get();
        } else {
            theme = null;
        }
        item2color = (dirtyFlags & 0x400L) != 0L ? InfoUtils.getTagTextColor(theme, item2) : 0;
        item2bgid = (dirtyFlags & 0x1000L) != 0L ? InfoUtils.getTagBg(theme, item2) : null;
    } else {
        item2bgid = null;
        theme = null;
        item2color = 0;
    }

    Drawable item1bgid;
    int item1color;
    String item1bnText;
    // 0x10050000 holds tag 1's colour, background and text bits, and each value is computed only
    // when its own bit is set.
    if ((dirtyFlags & 0x10050000L) != 0L) {
        News.Tag item1;
        if (tags != null) {
            item1 = getFromList(tags, 1);
        } else {
            item1 = null;
        }
        item1bgid = (dirtyFlags & 0x40000L) != 0L ? InfoUtils.getTagBg(theme, item1) : null;
        item1color = (dirtyFlags & 0x10000L) != 0L ? InfoUtils.getTagTextColor(theme, item1) : 0;
        item1bnText = (dirtyFlags & 0x10000000L) != 0L && item1 != null ? item1.getText() : null;
    } else {
        item1bnText = null;
        item1color = 0;
        item1bgid = null;
    }

    Drawable item0bgid;
    int item0color;
    String item0bnText;
    // Same pattern for tag 0, with mask 0x104100.
    if ((dirtyFlags & 0x104100L) != 0L) {
        News.Tag item0;
        if (tags != null) {
            item0 = getFromList(tags, 0);
        } else {
            item0 = null;
        }
        item0bgid = (dirtyFlags & 0x100L) != 0L ? InfoUtils.getTagBg(theme, item0) : null;
        item0color = (dirtyFlags & 0x4000L) != 0L ? InfoUtils.getTagTextColor(theme, item0) : 0;
        if ((dirtyFlags & 0x100000L) != 0L && item0 != null) {
            item0bnText = item0.getText();
        } else {
            item0bnText = null;
        }
    } else {
        item0bnText = null;
        item0bgid = null;
        item0color = 0;
    }

    long colorsDirty = dirtyFlags & 0x7L;
    Drawable tag1Bg;
    int tag1Color;
    if (colorsDirty != 0L) {
        // hidden tags get no colour and no background
        if (!showTag0) {
            item0bgid = null;
        }
        if (!showTag2) {
            item2color = 0;
        }
        if (!showTag2) {
            item2bgid = null;
        }
        if (!showTag0) {
            item0color = 0;
        }
        tag1Bg = showTag1 ? item1bgid : null;
        tag1Color = showTag1 ? item1color : 0;
    } else {
        tag1Bg = null;
        item2bgid = null;
        item0bgid = null;
        item2color = 0;
        item0color = 0;
        tag1Color = 0;
    }

    // Text is rebuilt only for a news change or a full invalidation. A hidden tag gets an empty
    // string rather than null.
    long textDirty = dirtyFlags & 0x6L;
    String tag0Text;
    String tag1Text;
    String tag2Text;
    if (textDirty != 0L) {
        tag1Text = showTag1 ? item1bnText : "";
        tag2Text = showTag2 ? item2bnText : "";
        tag0Text = showTag0 ? item0bnText : "";
    } else {
        tag0Text = null;
        tag1Text = null;
        tag2Text = null;
    }
    // batch finished
    if (colorsDirty != 0L) {
        // Colours and backgrounds are written on any pass that touches the theme, the news item or
        // everything. A theme change therefore restyles the shown tags without touching their text
        // or visibility.
        tagView0.setTextColor(item0color);
        ViewBindingAdapter.setBackground(this.tagView0, item0bgid);
        tagView1.setTextColor(tag1Color);
        ViewBindingAdapter.setBackground(this.tagView1, tag1Bg);
        tagView2.setTextColor(item2color);
        ViewBindingAdapter.setBackground(this.tagView2, item2bgid);
    }
    // Reached only on news or full-invalidation passes, so each hidden tag ends up GONE with empty
    // text.
    if (textDirty != 0L) {
        this.tagView0.setVisibility(tag0Visibility);
        TextViewBindingAdapter.setText(this.tagView0, tag0Text);
        this.tagView1.setVisibility(tag1Visibility);
        TextViewBindingAdapter.setText(this.tagView1, tag1Text);
        this.tagView2.setVisibility(tag2Visibility);
        TextViewBindingAdapter.setText(this.tagView2, tag2Text);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
