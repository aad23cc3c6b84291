/*
 * Binds a BanKuaiViewModel and the shared ThemeUtil.theme to a page of six GridViewEx grids, their
 * wrapper rows, labels and one divider view. Each observable the page reads is registered under a
 * local id from 0 to 15. A change notification sets that id's bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the flags, re-reads only the dirty sources, and
 * pushes only the matching adapter, list, visibility, text and colour updates. Bit 0x10000 marks a
 * new view model and 0x20000 a full refresh, and both bits sit in every data mask.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.quote.handicap.bankuai.BanKuaiNameAdapter;
import cn.galvizo.acg.act.quote.handicap.bankuai.BanKuaiValueAdapter;
import cn.galvizo.acg.act.quote.handicap.bankuai.BanKuaiViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindUtil;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class PageBankuaiBindingImpl extends PageBankuaiBinding  {

    /**
     * Both stay null, so mapBindings is given no included layouts and no views to collect by id
     * alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * One bit per pending source: bits 0–15 are the observables by local id, 0x10000 a new data
     * object and 0x20000 a full refresh. Every read and write holds synchronized(this), so setters
     * and change callbacks can mark bits while executeBindings takes and clears them. The starting
     * value -1 is replaced by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks root and returns an array of the 18 tagged views, indexed 0 to 17 by
     * binding position, which the private constructor unpacks.
     */
    public PageBankuaiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PageBankuaiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 passed up is the number of local observables, matching ids 0–15 in onFieldChange
        // and updateRegistration. The six grids and the title text go to the base class as its
        // public fields.
        super(bindingComponent, root, 16
            , (cn.galvizo.acg.widget.GridViewEx) bindings[10]
            , (cn.galvizo.acg.widget.GridViewEx) bindings[17]
            , (cn.galvizo.acg.widget.GridViewEx) bindings[13]
            , (cn.galvizo.acg.widget.GridViewEx) bindings[16]
            , (cn.galvizo.acg.widget.GridViewEx) bindings[3]
            , (cn.galvizo.acg.widget.GridViewEx) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, so the tag is
        // free again once binding is set up.
        this.gridTop.setTag(null);
        this.gridOne.setTag(null);
        this.gridTwo.setTag(null);
        this.gridThree.setTag(null);
        this.gridFour.setTag(null);
        this.gridFive.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.textTitle.setTag(null);
        // Links root to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Marks a full refresh, so the first executeBindings fills every view.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: 0x20000 alone is part of every mask in executeBindings, so all
     * sources are re-read and all views updated, and any earlier bits add nothing. requestRebind
     * schedules executeBindings instead of running it here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set; the flags are cleared only at the start of executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 284 is accepted, the same id setData reports through notifyPropertyChanged. Any
     * other id returns false and changes nothing, so the caller can tell the variable was not
     * taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (284 == variableId) {
            setData((cn.galvizo.acg.act.quote.handicap.bankuai.BanKuaiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before its bit is set, so the pass that bit triggers reads the new
     * object. 0x10000 is in every data mask but not in the theme mask 0x20100, so swapping view
     * models refreshes every data-driven view and leaves the colours as they are.
     */
    @Override
    public void setData(@Nullable cn.galvizo.acg.act.quote.handicap.bankuai.BanKuaiViewModel Data) {
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    /**
     * localFieldId is the id passed to updateRegistration in executeBindings, and each case casts
     * to the type registered under that id. Example: a new value in ThemeUtil.theme arrives as id
     * 8, sets 0x100, and only the theme section runs. Unknown ids return false, so no rebind is
     * requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataIndexLeft((androidx.databinding.ObservableField<cn.galvizo.acg.act.quote.handicap.bankuai.BanKuaiValueAdapter>) object, fieldId);
            case 1 :
                return onChangeDataGoodsListA((androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.Goods>) object, fieldId);
            case 2 :
                return onChangeDataStockRight((androidx.databinding.ObservableField<cn.galvizo.acg.act.quote.handicap.bankuai.BanKuaiNameAdapter>) object, fieldId);
            case 3 :
                return onChangeDataStockCenter((androidx.databinding.ObservableField<cn.galvizo.acg.act.quote.handicap.bankuai.BanKuaiNameAdapter>) object, fieldId);
            case 4 :
                return onChangeDataTitleA((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDataIndexCenter((androidx.databinding.ObservableField<cn.galvizo.acg.act.quote.handicap.bankuai.BanKuaiValueAdapter>) object, fieldId);
            case 6 :
                return onChangeDataTitleB((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeDataGoodsListE((androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.Goods>) object, fieldId);
            case 8 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 9 :
                return onChangeDataGoodsListF((androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.Goods>) object, fieldId);
            case 10 :
                return onChangeDataIndexBottom((androidx.databinding.ObservableField<cn.galvizo.acg.act.quote.handicap.bankuai.BanKuaiValueAdapter>) object, fieldId);
            case 11 :
                return onChangeDataStockLeft((androidx.databinding.ObservableField<cn.galvizo.acg.act.quote.handicap.bankuai.BanKuaiNameAdapter>) object, fieldId);
            case 12 :
                return onChangeDataGoodsListC((androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.Goods>) object, fieldId);
            case 13 :
                return onChangeDataGoodsListB((androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.Goods>) object, fieldId);
            case 14 :
                return onChangeDataTextField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeDataGoodsListD((androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.Goods>) object, fieldId);
        }
        return false;
    }
    /**
     * All sixteen handlers follow this shape: set bit 1 << localFieldId and return true only for
     * BR._all, meaning the whole value or list changed. Any other property id returns false and
     * leaves the flags untouched.
     */
    private boolean onChangeDataIndexLeft(androidx.databinding.ObservableField<cn.galvizo.acg.act.quote.handicap.bankuai.BanKuaiValueAdapter> DataIndexLeft, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Also reached when the observed groupItems list reports any change to its contents, since the
     * list is registered under id 1.
     */
    private boolean onChangeDataGoodsListA(androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.Goods> DataGoodsListA, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStockRight(androidx.databinding.ObservableField<cn.galvizo.acg.act.quote.handicap.bankuai.BanKuaiNameAdapter> DataStockRight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStockCenter(androidx.databinding.ObservableField<cn.galvizo.acg.act.quote.handicap.bankuai.BanKuaiNameAdapter> DataStockCenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTitleA(androidx.databinding.ObservableField<java.lang.String> DataTitleA, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIndexCenter(androidx.databinding.ObservableField<cn.galvizo.acg.act.quote.handicap.bankuai.BanKuaiValueAdapter> DataIndexCenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTitleB(androidx.databinding.ObservableField<java.lang.String> DataTitleB, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataGoodsListE(androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.Goods> DataGoodsListE, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * The theme is the only observable here not read from the view model; it is the static
     * ThemeUtil.theme registered under id 8.
     */
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataGoodsListF(androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.Goods> DataGoodsListF, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIndexBottom(androidx.databinding.ObservableField<cn.galvizo.acg.act.quote.handicap.bankuai.BanKuaiValueAdapter> DataIndexBottom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStockLeft(androidx.databinding.ObservableField<cn.galvizo.acg.act.quote.handicap.bankuai.BanKuaiNameAdapter> DataStockLeft, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataGoodsListC(androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.Goods> DataGoodsListC, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataGoodsListB(androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.Goods> DataGoodsListB, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTextField(androidx.databinding.ObservableField<java.lang.String> DataTextField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataGoodsListD(androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.Goods> DataGoodsListD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed in one locked step. A change that arrives during the pass
     * sets fresh bits and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so the whole pass works on one view model even if setData runs meanwhile.
        BanKuaiViewModel data = this.data;
        int lineColor;
        Drawable backgroundDrawable;
        int t3Color;
        int t1Color;
        // Mask 0x20100 is the theme bit 0x100 plus full refresh; a new data object alone does not
        // enter this section.
        if ((dirtyFlags & 0x20100L) != 0L) {
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
            // Re-registering on each pass keeps the listener on the current theme field, so a
            // later theme change marks 0x100.
            updateRegistration(8, theme);
            ThemeColors themeColors;
            if (theme != null) {
                themeColors = theme.get();
            } else {
                themeColors = null;
            }
            int backgroundRes;
            // With a null theme every colour is 0 and resource 0 is handed to ThemeUtil.getDrawble
            // unchanged.
            if (themeColors != null) {
                lineColor = themeColors.l2Color;
                t1Color = themeColors.t1Color;
                t3Color = themeColors.t3Color;
                backgroundRes = themeColors.shapeBottomLeftRound;
            } else {
                backgroundRes = 0;
                lineColor = 0;
                t1Color = 0;
                t3Color = 0;
            }
            backgroundDrawable = ThemeUtil.getDrawble(backgroundRes);
        } else {
            backgroundDrawable = null;
            lineColor = 0;
            t1Color = 0;
            t3Color = 0;
        }
        ObservableArrayList<Goods> goodsListE;
        int goodsListCEmpty;
        String titleA;
        BanKuaiValueAdapter indexCenter;
        String titleB;
        BanKuaiValueAdapter indexBottom;
        int goodsListCVisibility;
        ObservableArrayList<Goods> goodsListB;
        ObservableArrayList<Goods> goodsListC;
        String textField;
        BanKuaiNameAdapter stockRight;
        int goodsListAEmpty;
        int goodsListFVisibility;
        int goodsListBVisibility;
        ObservableArrayList<Goods> goodsListD;
        int goodsListDVisibility;
        int goodsListEVisibility;
        int goodsListASize;
        BanKuaiValueAdapter indexLeft;
        BanKuaiNameAdapter stockCenter;
        int goodsListAVisibility;
        ObservableArrayList<Goods> goodsListF;
        ObservableArrayList<Goods> goodsListA;
        BanKuaiNameAdapter stockLeft;
        // 0x3feff is every bit from 0 to 17 except the theme bit 0x100. A theme-only change skips
        // this whole block, and the nulls and zeros it leaves are never applied, because each view
        // update below checks the same bit as its read.
        if ((0x3feffL & dirtyFlags) != 0L) {
            // Each source has a mask of its own bit plus 0x10000 plus 0x20000, e.g. 0x30001 for id
            // 0. It is re-read when that field fires, when data is replaced, or on a full refresh.
            if ((dirtyFlags & 0x30001L) != 0L) {
                ObservableField<BanKuaiValueAdapter> indexLeftField;
                if (data != null) {
                    indexLeftField = data.subValueAdapter2;
                } else {
                    indexLeftField = null;
                }
                // updateRegistration replaces any earlier listener under the same id, so after
                // setData the listener follows the new model's field; passing null when data is
                // null drops it.
                updateRegistration(0, indexLeftField);
                if (indexLeftField != null) {
                    indexLeft = indexLeftField.get();
                } else {
                    indexLeft = null;
                }
            } else {
                indexLeft = null;
            }
            // Example: groupItems holds 4 goods, so the size is 4, the empty flag is 0 and
            // mboundView8 becomes VISIBLE. A null list counts as size 0 and hides the row.
            long goodsListAFlags = dirtyFlags & 0x30002L;
            if (goodsListAFlags != 0L) {
                if (data != null) {
                    goodsListA = data.groupItems;
                } else {
                    goodsListA = null;
                }
                updateRegistration(1, goodsListA);
                if (goodsListA != null) {
                    goodsListASize = goodsListA.size();
                } else {
                    goodsListASize = 0;
                }
                if (goodsListASize == 0) {
                    goodsListAEmpty = 1;
                } else {
                    goodsListAEmpty = 0;
                }
                // These high bits only reach the local copy of the flags. Among such bits, only
                // 0x400000 is read later, by the list-A re-check after this block.
                if (goodsListAFlags != 0L) {
                    if (goodsListAEmpty != 0) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                goodsListAVisibility = goodsListAEmpty != 0 ? View.GONE : View.VISIBLE;
            } else {
                goodsListA = null;
                goodsListAVisibility = 0;
                goodsListASize = 0;
                goodsListAEmpty = 0;
            }
            if ((dirtyFlags & 0x30004L) != 0L) {
                ObservableField<BanKuaiNameAdapter> stockRightField;
                if (data != null) {
                    stockRightField = data.subNameAdapter2;
                } else {
                    stockRightField = null;
                }
                updateRegistration(2, stockRightField);
                if (stockRightField != null) {
                    stockRight = stockRightField.get();
                } else {
                    stockRight = null;
                }
            } else {
                stockRight = null;
            }
            if ((dirtyFlags & 0x30008L) != 0L) {
                ObservableField<BanKuaiNameAdapter> stockCenterField;
                if (data != null) {
                    stockCenterField = data.subNameAdapter1;
                } else {
                    stockCenterField = null;
                }
                updateRegistration(3, stockCenterField);
                if (stockCenterField != null) {
                    stockCenter = stockCenterField.get();
                } else {
                    stockCenter = null;
                }
            } else {
                stockCenter = null;
            }
            if ((dirtyFlags & 0x30010L) != 0L) {
                ObservableField<String> titleAField;
                if (data != null) {
                    titleAField = data.subName2;
                } else {
                    titleAField = null;
                }
                updateRegistration(4, titleAField);
                if (titleAField != null) {
                    titleA = titleAField.get();
                } else {
                    titleA = null;
                }
            } else {
                titleA = null;
            }
            if ((dirtyFlags & 0x30020L) != 0L) {
                ObservableField<BanKuaiValueAdapter> indexCenterField;
                if (data != null) {
                    indexCenterField = data.mainValueAdapter;
                } else {
                    indexCenterField = null;
                }
                updateRegistration(5, indexCenterField);
                if (indexCenterField != null) {
                    indexCenter = indexCenterField.get();
                } else {
                    indexCenter = null;
                }
            } else {
                indexCenter = null;
            }
            if ((dirtyFlags & 0x30040L) != 0L) {
                ObservableField<String> titleBField;
                if (data != null) {
                    titleBField = data.mainName;
                } else {
                    titleBField = null;
                }
                updateRegistration(6, titleBField);
                if (titleBField != null) {
                    titleB = titleBField.get();
                } else {
                    titleB = null;
                }
            } else {
                titleB = null;
            }
            // groupItemsExtra, id 7, feeds gridOne, and its emptiness hides gridOne itself rather
            // than a wrapper row.
            long goodsListEFlags = dirtyFlags & 0x30080L;
            if (goodsListEFlags != 0L) {
                if (data != null) {
                    goodsListE = data.groupItemsExtra;
                } else {
                    goodsListE = null;
                }
                updateRegistration(7, goodsListE);
                int empty;
                if ((goodsListE != null ? goodsListE.size() : 0) == 0) {
                    empty = 1;
                } else {
                    empty = 0;
                }
                if (goodsListEFlags != 0L) {
                    dirtyFlags |= empty != 0 ? 33554432L : 16777216L;
                }
                if (empty != 0) {
                    goodsListEVisibility = View.GONE;
                } else {
                    goodsListEVisibility = View.VISIBLE;
                }
            } else {
                goodsListEVisibility = 0;
                goodsListE = null;
            }
            // firstGroupRises, id 9, feeds gridTwo and hides row mboundView11 when null or empty.
            long goodsListFFlags = dirtyFlags & 0x30200L;
            if (goodsListFFlags != 0L) {
                if (data != null) {
                    goodsListF = data.firstGroupRises;
                } else {
                    goodsListF = null;
                }
                updateRegistration(9, goodsListF);
                int empty;
                if ((goodsListF != null ? goodsListF.size() : 0) == 0) {
                    empty = 1;
                } else {
                    empty = 0;
                }
                if (goodsListFFlags != 0L) {
                    dirtyFlags |= empty != 0 ? 524288L : 262144L;
                }
                if (empty != 0) {
                    goodsListFVisibility = View.GONE;
                } else {
                    goodsListFVisibility = View.VISIBLE;
                }
            } else {
                goodsListF = null;
                goodsListFVisibility = 0;
            }
            // subValueAdapter1, id 10, becomes the adapter of gridTwo.
            if ((dirtyFlags & 0x30400L) != 0L) {
                ObservableField<BanKuaiValueAdapter> indexBottomField;
                if (data != null) {
                    indexBottomField = data.subValueAdapter1;
                } else {
                    indexBottomField = null;
                }
                updateRegistration(10, indexBottomField);
                if (indexBottomField != null) {
                    indexBottom = indexBottomField.get();
                } else {
                    indexBottom = null;
                }
            } else {
                indexBottom = null;
            }
            // mainNameAdapter, id 11, becomes the adapter of gridFour.
            if ((dirtyFlags & 0x30800L) != 0L) {
                ObservableField<BanKuaiNameAdapter> stockLeftField;
                if (data != null) {
                    stockLeftField = data.mainNameAdapter;
                } else {
                    stockLeftField = null;
                }
                updateRegistration(11, stockLeftField);
                if (stockLeftField != null) {
                    stockLeft = stockLeftField.get();
                } else {
                    stockLeft = null;
                }
            } else {
                stockLeft = null;
            }
            // The mask 0x31002 includes list A's bit 0x2, so list C (stocks) is re-read whenever
            // list A changes too, because the divider depends on both. A non-empty C sets
            // 0x400000, which triggers the list-A re-check below.
            long goodsListCFlags = dirtyFlags & 0x31002L;
            if (goodsListCFlags != 0L) {
                if (data != null) {
                    goodsListC = data.stocks;
                } else {
                    goodsListC = null;
                }
                updateRegistration(12, goodsListC);
                if ((goodsListC != null ? goodsListC.size() : 0) == 0) {
                    goodsListCEmpty = 1;
                } else {
                    goodsListCEmpty = 0;
                }
                if (goodsListCFlags != 0L) {
                    if (goodsListCEmpty != 0) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                // This test leaves out A's bit. Example: if only A changed, dirtyFlags holds 0x2,
                // the 0x31000 test fails and the visibility comes out VISIBLE. mboundView1 takes
                // it only under 0x31000, so that value is never shown.
                if ((dirtyFlags & 0x31000L) != 0L) {
                    dirtyFlags |= goodsListCEmpty != 0 ? 8589934592L : 4294967296L;
                }
                if ((dirtyFlags & 0x31000L) != 0L && goodsListCEmpty != 0) {
                    goodsListCVisibility = View.GONE;
                } else {
                    goodsListCVisibility = View.VISIBLE;
                }
            } else {
                goodsListCEmpty = 0;
                goodsListC = null;
                goodsListCVisibility = 0;
            }
            // stockRises, id 13, feeds gridFive and hides row mboundView4 when null or empty.
            long goodsListBFlags = dirtyFlags & 0x32000L;
            if (goodsListBFlags != 0L) {
                if (data != null) {
                    goodsListB = data.stockRises;
                } else {
                    goodsListB = null;
                }
                updateRegistration(13, goodsListB);
                int empty;
                if ((goodsListB != null ? goodsListB.size() : 0) == 0) {
                    empty = 1;
                } else {
                    empty = 0;
                }
                if (goodsListBFlags != 0L) {
                    dirtyFlags |= empty != 0 ? 536870912L : 268435456L;
                }
                if (empty != 0) {
                    goodsListBVisibility = View.GONE;
                } else {
                    goodsListBVisibility = View.VISIBLE;
                }
            } else {
                goodsListB = null;
                goodsListBVisibility = 0;
            }
            // subName1, id 14, is the text of mboundView12.
            if ((dirtyFlags & 0x34000L) != 0L) {
                ObservableField<String> textFieldField;
                if (data != null) {
                    textFieldField = data.subName1;
                } else {
                    textFieldField = null;
                }
                updateRegistration(14, textFieldField);
                if (textFieldField != null) {
                    textField = textFieldField.get();
                } else {
                    textField = null;
                }
            } else {
                textField = null;
            }
            // secondGroupRises, id 15, feeds gridThree and hides row mboundView14 when null or
            // empty.
            long goodsListDFlags = dirtyFlags & 0x38000L;
            if (goodsListDFlags != 0L) {
                if (data != null) {
                    goodsListD = data.secondGroupRises;
                } else {
                    goodsListD = null;
                }
                updateRegistration(15, goodsListD);
                int empty;
                if ((goodsListD != null ? goodsListD.size() : 0) == 0) {
                    empty = 1;
                } else {
                    empty = 0;
                }
                if (goodsListDFlags != 0L) {
                    dirtyFlags |= empty != 0 ? 2147483648L : 1073741824L;
                }
                goodsListDVisibility = empty != 0 ? View.GONE : View.VISIBLE;
            } else {
                goodsListDVisibility = 0;
                goodsListD = null;
            }
        } else {
            // These defaults go unused, since every view update below checks the same bit that
            // would have filled its value.
            goodsListEVisibility = 0;
            goodsListDVisibility = 0;
            goodsListFVisibility = 0;
            goodsListAVisibility = 0;
            stockLeft = null;
            goodsListF = null;
            stockRight = null;
            indexBottom = null;
            goodsListE = null;
            indexLeft = null;
            goodsListD = null;
            stockCenter = null;
            goodsListA = null;
            goodsListBVisibility = 0;
            goodsListC = null;
            goodsListASize = 0;
            goodsListAEmpty = 0;
            goodsListCEmpty = 0;
            indexCenter = null;
            goodsListB = null;
            textField = null;
            titleA = null;
            titleB = null;
            goodsListCVisibility = 0;
        }
        // list A is only checked for the divider when list C is not empty
        if ((dirtyFlags & 0x400000L) != 0L) {
            // When data is null, goodsListA keeps the value from the block above. If the list is
            // still null, the size found there is used as the fallback.
            if (data != null) {
                goodsListA = data.groupItems;
            }
            updateRegistration(1, goodsListA);
            if ((goodsListA != null ? goodsListA.size() : goodsListASize) == 0) {
                goodsListAEmpty = 1;
            } else {
                goodsListAEmpty = 0;
            }
            if ((dirtyFlags & 0x30002L) != 0L) {
                if (goodsListAEmpty != 0) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
        }
        // The divider shows only when both C and A are non-empty. Example: C has 3 goods and A has
        // 0, so A's empty flag is 1 and the divider is GONE. If C is empty, A's flag is forced to
        // 1 because the re-check above was skipped and the flag could be stale.
        long dividerFlags = dirtyFlags & 0x31002L;
        int dividerVisibility;
        if (dividerFlags != 0L) {
            if (goodsListCEmpty != 0) {
                goodsListAEmpty = 1;
            }
            if (dividerFlags != 0L) {
                dirtyFlags |= goodsListAEmpty != 0 ? 2097152L : 1048576L;
            }
            dividerVisibility = goodsListAEmpty != 0 ? View.GONE : View.VISIBLE;
        } else {
            dividerVisibility = 0;
        }
        // Each update runs only when its source's bit is dirty, so grids whose sources did not
        // change keep their adapter and items. gridTop pairs subNameAdapter1 with groupItems,
        // gridOne subNameAdapter2 with groupItemsExtra, gridTwo subValueAdapter1 with
        // firstGroupRises, gridThree subValueAdapter2 with secondGroupRises, gridFour
        // mainNameAdapter with stocks, and gridFive mainValueAdapter with stockRises.
        if ((dirtyFlags & 0x30008L) != 0L) {
            BindUtil.setAdapterGrid(this.gridTop, stockCenter);
        }
        if ((dirtyFlags & 0x30002L) != 0L) {
            BindUtil.setSourceGrid(this.gridTop, goodsListA);
            this.mboundView8.setVisibility(goodsListAVisibility);
        }
        if ((dirtyFlags & 0x30080L) != 0L) {
            this.gridOne.setVisibility(goodsListEVisibility);
            BindUtil.setSourceGrid(this.gridOne, goodsListE);
        }
        if ((dirtyFlags & 0x30004L) != 0L) {
            BindUtil.setAdapterGrid(this.gridOne, stockRight);
        }
        if ((dirtyFlags & 0x30400L) != 0L) {
            BindUtil.setAdapterGrid(this.gridTwo, indexBottom);
        }
        if ((dirtyFlags & 0x30200L) != 0L) {
            BindUtil.setSourceGrid(this.gridTwo, goodsListF);
            this.mboundView11.setVisibility(goodsListFVisibility);
        }
        if ((dirtyFlags & 0x30001L) != 0L) {
            BindUtil.setAdapterGrid(this.gridThree, indexLeft);
        }
        if ((dirtyFlags & 0x38000L) != 0L) {
            BindUtil.setSourceGrid(this.gridThree, goodsListD);
            this.mboundView14.setVisibility(goodsListDVisibility);
        }
        if ((0x30800L & dirtyFlags) != 0L) {
            BindUtil.setAdapterGrid(this.gridFour, stockLeft);
        }
        if ((dirtyFlags & 0x31000L) != 0L) {
            BindUtil.setSourceGrid(this.gridFour, goodsListC);
            this.mboundView1.setVisibility(goodsListCVisibility);
        }
        if ((dirtyFlags & 0x30020L) != 0L) {
            BindUtil.setAdapterGrid(this.gridFive, indexCenter);
        }
        if ((0x32000L & dirtyFlags) != 0L) {
            BindUtil.setSourceGrid(this.gridFive, goodsListB);
            this.mboundView4.setVisibility(goodsListBVisibility);
        }
        // t3Color goes to mboundView12, mboundView15 and textTitle, and t1Color to mboundView2 and
        // mboundView9. The line colour is turned into a drawable for mboundView7, and the theme
        // background goes on the root layout.
        if ((0x20100L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.mboundView0, backgroundDrawable);
            this.mboundView12.setTextColor(t3Color);
            this.mboundView15.setTextColor(t3Color);
            this.mboundView2.setTextColor(t1Color);
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(lineColor));
            this.mboundView9.setTextColor(t1Color);
            this.textTitle.setTextColor(t3Color);
        }
        // subName1 feeds mboundView12, subName2 feeds mboundView15 and mainName feeds textTitle,
        // each under its own field bit.
        if ((0x34000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView12, textField);
        }
        if ((dirtyFlags & 0x30010L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView15, titleA);
        }
        // Uses the same 0x31002 mask as the divider computation, so a change to either list A or
        // list C updates the divider.
        if ((dirtyFlags & 0x31002L) != 0L) {
            this.mboundView7.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 0x30040L) != 0L) {
            TextViewBindingAdapter.setText(this.textTitle, titleB);
        }
    }
}
