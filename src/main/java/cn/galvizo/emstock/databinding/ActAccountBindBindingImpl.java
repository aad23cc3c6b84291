/*
 * Keeps the views of one layout in step with an AccountBindViewModel and the shared
 * ThemeUtil.themeHolder. Each observable it reads is registered under a local id from 0 to 7. A
 * change to any of them, a call to setViewModel or a call to invalidateAll sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock, reads only the values whose bits are set, and writes only the views that depend on them.
 * Bits 0x400 to 0x2000 exist only inside one pass, to decide whether wechatBound and
 * unbindPhoneAllowed must be read once phoneBound is known.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.my.setting.AccountBindViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ActAccountBindBindingImpl extends ActAccountBindBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views found by id are declared, so mapBindings finds all 20
        // views through their layout tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The number in each mboundViewN name does not match its slot in the bindings array; the
     * private constructor shows each slot, e.g. mboundView1 is slot 10 and mboundView5 is slot 9.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * mapBindings fills a 20-slot array with the tagged views under root, and the private
     * constructor casts each slot to its view type.
     */
    public ActAccountBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActAccountBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable fields this binding can watch, matching local ids 0 to 7
        // in updateRegistration and onFieldChange; the eight slots listed are handed to the
        // base-class constructor.
        super(bindingComponent, root, 8
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Each view's tag is cleared once mapping is done, so the marker tag that mapBindings
        // matched on does not stay on the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[10];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[11];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[13];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[14];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.view.View) bindings[15];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[17];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[18];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[7];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[9];
        this.mboundView5.setTag(null);
        this.rlAccount.setTag(null);
        this.rlBindPhone.setTag(null);
        this.rlBindWeChat.setTag(null);
        this.rlPassword.setTag(null);
        this.titleBar.setTag(null);
        this.tvPhone.setTag(null);
        this.tvWeChat.setTag(null);
        this.tvPassword.setTag(null);
        // Ties root to this binding so the binding can later be found from the view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x200 and schedules the first
        // full bind.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 is the theme holder, 0x2 to 0x80 are the view-model fields by local id (bit
     * = 1 << id, so id 3 gives 0x8), 0x100 is a new view model and 0x200 is a full refresh. Every
     * mask tested on stored bits includes 0x200, so one pass rewrites every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has views to update.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 287 is accepted, the same id setViewModel passes to notifyPropertyChanged; any other
     * id leaves the binding as it was and returns false. With id 287 the object is cast directly,
     * so null is accepted but an object of another type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (287 == variableId) {
                setViewModel((cn.galvizo.acg.act.my.setting.AccountBindViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.my.setting.AccountBindViewModel ViewModel) {
        // Bit 0x100 makes the next pass reread every view-model field, because each view-model
        // mask (0x3fe, 0x31a, 0x304 and the rest) includes it, while the theme block (0x201) is
        // skipped. The new model's observables are registered during that pass under the same
        // local ids, replacing the old ones.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateRegistration in executeBindings: 0 theme holder, 1
     * phoneBound, 2 phoneAccount, 3 unbindPhoneAllowed, 4 wechatBound, 5 qqAccount, 6
     * wechatAccount, 7 weiboAccount. Match handlers to fields by this id, not by handler name; an
     * unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onAccountStateChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onPhoneChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onBoundStateChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onUnbindStateChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onEmailStatusChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onEmailChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onActionChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Local id 0, the theme holder. Only a whole-value change (BR._all) sets bit 0x1 and returns
     * true so a rebind follows; any other field id returns false and is ignored.
     */
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilThemeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1, viewModel.phoneBound, bit 0x2. This bit feeds rlBindPhone's clickable state,
     * both visibility results, and the reads of wechatBound and unbindPhoneAllowed.
     */
    private boolean onAccountStateChanged(androidx.databinding.ObservableBoolean accountState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2, viewModel.phoneAccount, bit 0x4, which drives only tvWeChat's text.
     */
    private boolean onPhoneChanged(androidx.databinding.ObservableField<java.lang.String> phone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3, viewModel.unbindPhoneAllowed, bit 0x8. It recomputes tvPassword's visibility and
     * also forces phoneBound to be reread.
     */
    private boolean onBoundStateChanged(androidx.databinding.ObservableBoolean boundState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4, viewModel.wechatBound, bit 0x10. It recomputes tvPhone's visibility and forces
     * phoneBound to be reread.
     */
    private boolean onUnbindStateChanged(androidx.databinding.ObservableBoolean unbindState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5, viewModel.qqAccount, bit 0x20, which drives the text of mboundView1.
     */
    private boolean onEmailStatusChanged(androidx.databinding.ObservableField<java.lang.String> emailStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6, viewModel.wechatAccount, bit 0x40, which drives the text of mboundView15.
     */
    private boolean onEmailChanged(androidx.databinding.ObservableField<java.lang.String> email, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7, viewModel.weiboAccount, bit 0x80, which drives the text of mboundView12.
     */
    private boolean onActionChanged(androidx.databinding.ObservableField<java.lang.String> action, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * mDirtyFlags is copied and cleared under the lock, so a change that arrives during the pass
     * sets fresh bits for the next pass instead of being lost. Locals start at 0, false or null; a
     * value whose bit is clear keeps that default, but no view reading it is written either,
     * because each write tests the same mask as its read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel may be null; every read below then yields null or false, so the texts are set
        // to null, rlBindPhone becomes clickable and both visibility results are false.
        AccountBindViewModel viewModel = mViewModel;
        ThemeColors themeHolderGet = null;
        int t1Color = 0;
        int b2Color = 0;
        int t3Color = 0;
        int l2Color = 0;
        int statusTextColor = 0;
        int selectorListItemBg = 0;
        int titleBarBgColor = 0;

        // Runs on a theme change or a full refresh. If the holder or its value is null, every
        // color stays 0: a transparent color drawable or text color, and resource id 0, meaning no
        // background, for the list-item backgrounds.
        if ((dirtyFlags & 0x201L) != 0) {
            // read ThemeUtil.themeHolder
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Registering the static holder under id 0 lets a theme switch set bit 0x1 through
            // onFieldChange.
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeHolderGet = themeHolder.get();
            }
            if (themeHolderGet != null) {
                t1Color = themeHolderGet.t1Color;
                b2Color = themeHolderGet.b2Color;
                t3Color = themeHolderGet.t3Color;
                l2Color = themeHolderGet.l2Color;
                statusTextColor = themeHolderGet.statusTextColor;
                selectorListItemBg = themeHolderGet.selectorListItemBg;
                titleBarBgColor = themeHolderGet.titleBarBgColor;
            }
        }

        boolean viewModelPhoneBoundGet = false;
        boolean phoneBoundNot = false;
        String viewModelPhoneAccountGet = null;
        String viewModelQqAccountGet = null;
        String viewModelWechatAccountGet = null;
        String viewModelWeiboAccountGet = null;
        // 0x3fe covers every view-model bit, a new model and a full refresh; a pure theme change
        // (0x1) skips all view-model reads.
        if ((dirtyFlags & 0x3feL) != 0) {
            // phoneBound is read whenever a value that depends on it may change: phoneBound itself
            // (0x2), unbindPhoneAllowed (0x8), wechatBound (0x10), a new model or a full refresh.
            if ((dirtyFlags & 0x31aL) != 0) {
                // read viewModel.phoneBound
                ObservableBoolean viewModelPhoneBound = null;
                if (viewModel != null) {
                    viewModelPhoneBound = viewModel.phoneBound;
                }
                // With a null model, null is registered and any listener held earlier under id 1
                // is dropped.
                updateRegistration(1, viewModelPhoneBound);
                if (viewModelPhoneBound != null) {
                    // read viewModel.phoneBound.get()
                    viewModelPhoneBoundGet = viewModelPhoneBound.get();
                }
                // decide which of viewModel.wechatBound / viewModel.unbindPhoneAllowed has to be read
                if ((dirtyFlags & 0x312L) != 0) {
                    // Only the true-branch bits 0x800 and 0x2000 are tested later. Example:
                    // phoneBound is true and only wechatBound changed, so dirtyFlags 0x10 passes
                    // 0x31a and 0x312, gains 0x800 and wechatBound is read; it fails 0x30a, so
                    // unbindPhoneAllowed is not read.
                    if (viewModelPhoneBoundGet) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x30aL) != 0) {
                    // Bit 0x2000 is added only when phoneBound is true, because tvPassword's
                    // result needs both values; with phoneBound false, unbindPhoneAllowed is not
                    // read at all.
                    if (viewModelPhoneBoundGet) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x302L) != 0) {
                    // read !viewModel.phoneBound.get()
                    phoneBoundNot = !viewModelPhoneBoundGet;
                }
            }
            // Each remaining read depends on its own bit plus 0x100 or 0x200, and registers its
            // field under its local id so later changes come back through onFieldChange.
            if ((dirtyFlags & 0x304L) != 0) {
                // read viewModel.phoneAccount
                ObservableField<String> viewModelPhoneAccount = null;
                if (viewModel != null) {
                    viewModelPhoneAccount = viewModel.phoneAccount;
                }
                updateRegistration(2, viewModelPhoneAccount);
                if (viewModelPhoneAccount != null) {
                    viewModelPhoneAccountGet = viewModelPhoneAccount.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                // read viewModel.qqAccount
                ObservableField<String> viewModelQqAccount = null;
                if (viewModel != null) {
                    viewModelQqAccount = viewModel.qqAccount;
                }
                updateRegistration(5, viewModelQqAccount);
                if (viewModelQqAccount != null) {
                    viewModelQqAccountGet = viewModelQqAccount.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                // read viewModel.wechatAccount
                ObservableField<String> viewModelWechatAccount = null;
                if (viewModel != null) {
                    viewModelWechatAccount = viewModel.wechatAccount;
                }
                updateRegistration(6, viewModelWechatAccount);
                if (viewModelWechatAccount != null) {
                    viewModelWechatAccountGet = viewModelWechatAccount.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                // read viewModel.weiboAccount
                ObservableField<String> viewModelWeiboAccount = null;
                if (viewModel != null) {
                    viewModelWeiboAccount = viewModel.weiboAccount;
                }
                updateRegistration(7, viewModelWeiboAccount);
                if (viewModelWeiboAccount != null) {
                    viewModelWeiboAccountGet = viewModelWeiboAccount.get();
                }
            }
        }
        boolean viewModelUnbindPhoneAllowedGet = false;
        // Reached only through bit 0x2000, i.e. phoneBound true with a 0x30a bit set; otherwise
        // the registration under id 3 is not touched in this pass.
        if ((dirtyFlags & 0x2000L) != 0) {
            // read viewModel.unbindPhoneAllowed
            ObservableBoolean viewModelUnbindPhoneAllowed = null;
            if (viewModel != null) {
                viewModelUnbindPhoneAllowed = viewModel.unbindPhoneAllowed;
            }
            updateRegistration(3, viewModelUnbindPhoneAllowed);
            if (viewModelUnbindPhoneAllowed != null) {
                viewModelUnbindPhoneAllowedGet = viewModelUnbindPhoneAllowed.get();
            }
        }
        boolean viewModelWechatBoundGet = false;
        // Reached only through bit 0x800, set when phoneBound is true and a 0x312 bit is present.
        if ((dirtyFlags & 0x800L) != 0) {
            // read viewModel.wechatBound
            ObservableBoolean viewModelWechatBound = null;
            if (viewModel != null) {
                viewModelWechatBound = viewModel.wechatBound;
            }
            updateRegistration(4, viewModelWechatBound);
            if (viewModelWechatBound != null) {
                viewModelWechatBoundGet = viewModelWechatBound.get();
            }
        }
        // Each result is false when its mask is clear, and is written only under that same mask.
        // Example: phoneBound true and wechatBound false give phoneAndWechatBound false, and with
        // unbindPhoneAllowed true, phoneBoundAndUnbindAllowed is true.
        long phoneBoundFlags = dirtyFlags & 0x312L;
        boolean phoneAndWechatBound = phoneBoundFlags != 0 && viewModelPhoneBoundGet && viewModelWechatBoundGet;
        long unbindAllowedFlags = dirtyFlags & 0x30aL;
        boolean phoneBoundAndUnbindAllowed = unbindAllowedFlags != 0 && viewModelPhoneBoundGet && viewModelUnbindPhoneAllowedGet;
        // batch finished
        if ((dirtyFlags & 0x201L) != 0) {
                // All theme colors are applied together: b2Color to the root, l2Color to the four
                // plain View slots, t1Color and t3Color to the text views, selectorListItemBg as a
                // resource id on the four RelativeLayouts, and statusTextColor to tvPhone and
                // tvPassword.
                ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(b2Color));
                this.mboundView1.setTextColor(t3Color);
                ViewBindingAdapter.setBackground(this.mboundView10, Converters.convertColorToDrawable(l2Color));
                this.mboundView11.setTextColor(t1Color);
                this.mboundView12.setTextColor(t3Color);
                ViewBindingAdapter.setBackground(this.mboundView13, Converters.convertColorToDrawable(l2Color));
                this.mboundView14.setTextColor(t1Color);
                this.mboundView15.setTextColor(t3Color);
                ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(l2Color));
                this.mboundView3.setTextColor(t1Color);
                ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(l2Color));
                this.mboundView5.setTextColor(t1Color);
                this.rlAccount.setBackgroundResource(selectorListItemBg);
                this.rlBindPhone.setBackgroundResource(selectorListItemBg);
                this.rlBindWeChat.setBackgroundResource(selectorListItemBg);
                this.rlPassword.setBackgroundResource(selectorListItemBg);
                ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(titleBarBgColor));
                this.tvPhone.setTextColor(statusTextColor);
                this.tvWeChat.setTextColor(t3Color);
                this.tvPassword.setTextColor(statusTextColor);
        }
        if ((dirtyFlags & 0x320L) != 0) {
                // Text writes are independent of one another; each runs only for its own field's
                // bit, a new model or a full refresh.
                TextViewBindingAdapter.setText(this.mboundView1, viewModelQqAccountGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView12, viewModelWeiboAccountGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView15, viewModelWechatAccountGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
                // rlBindPhone takes clicks only while phoneBound reads false, which includes a
                // null model or a null field.
                this.rlBindPhone.setClickable(phoneBoundNot);
        }
        if (phoneBoundFlags != 0) {
                // tvPhone's flag is true only when phoneBound and wechatBound are both true, and
                // is handed to VisibilityUtils.bindVisibility.
                VisibilityUtils.bindVisibility(this.tvPhone, phoneAndWechatBound);
        }
        if ((dirtyFlags & 0x304L) != 0) {
                // tvWeChat receives phoneAccount's text, selected by bit 0x4.
                TextViewBindingAdapter.setText(this.tvWeChat, viewModelPhoneAccountGet);
        }
        if (unbindAllowedFlags != 0) {
                // tvPassword's flag is true only when phoneBound and unbindPhoneAllowed are both
                // true.
                VisibilityUtils.bindVisibility(this.tvPassword, phoneBoundAndUnbindAllowed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
