/*
 * Binds a login page layout to a PhoneBindModel and to two shared observables,
 * ThemeUtil.themeHolder and OneKeyLoginManager.envAvailable. Each source owns one bit in
 * mDirtyFlags. setViewModel, invalidateAll and the onChange handlers set bits under the instance
 * lock and request a rebind. executeBindings later takes and clears those bits and updates only
 * the views whose source changed. The view model's stepState string chooses which step views are
 * visible, its accounts list fills up to four account rows, the theme colors style most views, and
 * envAvailable is handed to qqIcon. The updateRegistration calls in executeBindings tie each
 * observable to the local field id that onFieldChange dispatches on.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.my.login.PhoneBindModel;
import cn.galvizo.acg.act.my.login.onekey.OneKeyLoginManager;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.sky.libs.bar.TitleBar;

public class PageLoginBindingImpl extends PageLoginBinding  {

    /**
     * No included layouts, so mapBindings resolves no nested bindings for this page.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to binding-array slots 36 to 45, so those views are found by id
     * instead of by binding tag; the array size of 46 passed in the public constructor must stay
     * above the highest slot, 45.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.page_login_clear_captcha, 36);
        sViewsWithIds.put(R.id.page_login_qq, 37);
        sViewsWithIds.put(2131297604, 38);
        sViewsWithIds.put(R.id.page_login_wx, 39);
        sViewsWithIds.put(R.id.page_login_clear_em_username, 40);
        sViewsWithIds.put(R.id.page_login_clear_em_password, 41);
        sViewsWithIds.put(R.id.page_login_clear_phone, 42);
        sViewsWithIds.put(R.id.page_login_account_login, 43);
        sViewsWithIds.put(2131297274, 44);
        sViewsWithIds.put(2131297272, 45);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * The views below exist only in this class, not in the superclass; the private constructor
     * assigns each one once from a fixed slot, and executeBindings styles them.
     */
    @NonNull
    private final android.view.View separatorView;
    @NonNull
    private final android.widget.RelativeLayout titleLayout;
    @NonNull
    private final android.widget.TextView titleTextView;
    @NonNull
    private final android.widget.ImageView logoImage;
    @NonNull
    private final android.widget.TextView phoneLabel;
    @NonNull
    private final android.widget.TextView codeLabel;
    @NonNull
    private final android.widget.TextView passwordLabel;
    @NonNull
    private final android.view.View dividerLeft;
    @NonNull
    private final android.widget.TextView hintText;
    @NonNull
    private final android.view.View dividerRight;
    @NonNull
    private final android.widget.TextView firstText;
    @NonNull
    private final android.widget.TextView secondText;
    @NonNull
    private final android.widget.TextView thirdText;
    @NonNull
    private final android.widget.TextView fourthText;
    @NonNull
    private final android.widget.TextView fifthText;
    @NonNull
    private final android.widget.LinearLayout loginTypeLayout;
    @NonNull
    private final android.view.View bottomDivider;
    @NonNull
    private final android.view.View topDivider;
    /**
     * Bit layout: 0x1 stepState, 0x2 theme holder, 0x4 accounts list, 0x8 envAvailable, 0x10 view
     * model, 0x20 full invalidate. The field starts at -1, but the constructor's invalidateAll
     * overwrites it with 0x20; every access is guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a 46-slot array, which the private constructor
     * then unpacks.
     */
    public PageLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x20 rather than OR-ing is enough, because every block mask in executeBindings
        // (0x22, 0x28, 0x31, 0x34, 0x35) contains 0x20, so the next pass re-reads every source.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Only schedules executeBindings; the views do not change until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 if it has not yet been
            // overwritten.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 284 is the only id accepted here, and it is the same id notified by setViewModel. Any
        // other id leaves the binding unchanged and returns false, so the caller learns the
        // variable is not part of this layout.
        boolean variableSet = true;
        if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.my.login.PhoneBindModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.my.login.PhoneBindModel ViewModel) {
        // Bit 0x10 re-runs the stepState and accounts blocks (masks 0x31 and 0x34) but leaves the
        // theme and envAvailable blocks alone.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells property-change callbacks on this binding that the view-model variable changed,
        // then schedules the pass that reads the new model.
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers match the slots given to updateRegistration in executeBindings: 0
        // stepState, 1 theme holder, 2 accounts, 3 envAvailable. An unknown slot returns false, so
        // no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeInput((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 2 :
                return onChangeItems((androidx.databinding.ObservableArrayList<cn.galvizo.acg.act.my.login.PhoneBindModel.AccountItem>) object, fieldId);
            case 3 :
                return onChangeFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInput(androidx.databinding.ObservableField<java.lang.String> InputModelStepState, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; returning true makes the framework
        // request a rebind, while any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilthemeHolder, int fieldId) {
        // Theme holder changes set 0x2, which only the theme block (mask 0x22) reads.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItems(androidx.databinding.ObservableArrayList<cn.galvizo.acg.act.my.login.PhoneBindModel.AccountItem> InputModelAccounts, int fieldId) {
        // Changes to the accounts list set 0x4, which re-runs the account-row blocks (mask 0x34).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlag(androidx.databinding.ObservableBoolean OneKeyLoginManagerenvAvailable, int fieldId) {
        // envAvailable changes set 0x8, which only the qqIcon block (mask 0x28) reads.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the flags and clearing them under the lock means a change that lands during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so a concurrent setViewModel cannot swap it in the middle
        // of this pass.
        PhoneBindModel viewModel = mViewModel;
        // These defaults of 0, false and null are what reach the views whenever a source is null
        // or a block is skipped.
        int ThemeUtilthemeHoldert2Color = 0;
        int ThemeUtilthemeHolderb1Color = 0;
        int ThemeUtilthemeHolderlineColor = 0;
        int ThemeUtilthemeHoldershapeRoundC1Radius40dp = 0;
        int ThemeUtilthemeHoldert1Color = 0;
        int ThemeUtilthemeHoldert3Color = 0;
        int ThemeUtilthemeHolderc1Color = 0;
        int ThemeUtilthemeHolderc9Color = 0;
        int ThemeUtilthemeHoldertitleBarBgColor = 0;
        int ThemeUtilthemeHoldershapeLoginOtherBg = 0;
        Drawable ThemeUtilgetDrawbleinflatedDrawable = null;
        boolean OneKeyLoginManagerenvAvailable = false;
        boolean stepStateIsTwo = false;
        boolean stepStateIsThree = false;
        int stepOneVisibility = 0;
        int stepTwoVisibility = 0;
        int stepThreeVisibility = 0;
        int stepTwoOrThreeVisibility = 0;
        ObservableArrayList<PhoneBindModel.AccountItem> InputModelAccounts = null;
        boolean hasAccount0 = false;
        boolean hasAccount1 = false;
        boolean hasAccount2 = false;
        boolean hasAccount3 = false;
        int Accountsget0Type = 0;
        int Accountsget1Type = 0;
        int Accountsget2Type = 0;
        int Accountsget3Type = 0;
        String Accountsget0AccountId = null;
        String Accountsget1AccountId = null;
        String Accountsget2AccountId = null;
        String Accountsget3AccountId = null;
        int firstType = 0;
        int secondType = 0;
        int thirdType = 0;
        int fourthType = 0;
        String firstAccountId = null;
        String secondAccountId = null;
        String thirdAccountId = null;
        String fourthAccountId = null;

        // Runs on a theme change (0x2) or a full invalidate (0x20).
        if ((dirtyFlags & 0x22L) != 0) {
            // read ThemeUtil.themeHolder
            ObservableField<ThemeColors> ThemeUtilthemeHolder = ThemeUtil.themeHolder;
            // Slot 1 attaches a listener to the holder, so a later set on it comes back through
            // onFieldChange case 1.
            updateRegistration(1, ThemeUtilthemeHolder);
            ThemeColors ThemeUtilthemeHolderGet = null;
            int ThemeUtilthemeHolderimgWxLoginTitle = 0;


                if (ThemeUtilthemeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    ThemeUtilthemeHolderGet = ThemeUtilthemeHolder.get();
                }


                // With no ThemeColors every color stays 0, and the resource ids stay 0 too;
                // setBackgroundResource(0) then clears the backgrounds instead of failing.
                if (ThemeUtilthemeHolderGet != null) {
                    ThemeUtilthemeHoldert2Color = ThemeUtilthemeHolderGet.t2Color;
                    ThemeUtilthemeHolderb1Color = ThemeUtilthemeHolderGet.b1Color;
                    ThemeUtilthemeHolderlineColor = ThemeUtilthemeHolderGet.lineColor;
                    ThemeUtilthemeHolderimgWxLoginTitle = ThemeUtilthemeHolderGet.imgWxLoginTitle;
                    ThemeUtilthemeHoldershapeRoundC1Radius40dp = ThemeUtilthemeHolderGet.shapeRoundC1Radius40dp;
                    ThemeUtilthemeHoldert1Color = ThemeUtilthemeHolderGet.t1Color;
                    ThemeUtilthemeHoldert3Color = ThemeUtilthemeHolderGet.t3Color;
                    ThemeUtilthemeHolderc1Color = ThemeUtilthemeHolderGet.c1Color;
                    ThemeUtilthemeHolderc9Color = ThemeUtilthemeHolderGet.c9Color;
                    ThemeUtilthemeHoldertitleBarBgColor = ThemeUtilthemeHolderGet.titleBarBackgroundColor;
                    ThemeUtilthemeHoldershapeLoginOtherBg = ThemeUtilthemeHolderGet.shapeLoginOtherBg;
                }

                // read ThemeUtil.getDrawble(ThemeUtil.themeHolder.get().imgWxLoginTitle)
                ThemeUtilgetDrawbleinflatedDrawable = ThemeUtil.getDrawble(ThemeUtilthemeHolderimgWxLoginTitle);
        }
        // Runs on an envAvailable change (0x8) or a full invalidate; a null observable leaves the
        // flag false.
        if ((dirtyFlags & 0x28L) != 0) {
            // read OneKeyLoginManager.envAvailable
            ObservableBoolean OneKeyLoginManagerenvAvailable1 = OneKeyLoginManager.envAvailable;
            updateRegistration(3, OneKeyLoginManagerenvAvailable1);


                if (OneKeyLoginManagerenvAvailable1 != null) {
                    // read OneKeyLoginManager.envAvailable.get()
                    OneKeyLoginManagerenvAvailable = OneKeyLoginManagerenvAvailable1.get();
                }
        }
        // 0x35 is the union of the stepState mask 0x31 and the accounts mask 0x34 below.
        if ((dirtyFlags & 0x35L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<String> InputModelStepState = null;
                String InputModelStepStateString = null;

                if (viewModel != null) {
                    // read viewModel.stepState
                    InputModelStepState = viewModel.stepState;
                }
                // Registering happens even when stepState is null, so a listener on the previous
                // model's field is dropped.
                updateRegistration(0, InputModelStepState);


                if (InputModelStepState != null) {
                    // read viewModel.stepState.get()
                    InputModelStepStateString = InputModelStepState.get();
                }


                // Literal-first equals makes a null stepState compare false. Any value other than
                // "1", "2" or "3" therefore hides every step-dependent view.
                boolean stepStateIsOne = ("1").equals(InputModelStepStateString);
                stepStateIsTwo = ("2").equals(InputModelStepStateString);
                stepStateIsThree = ("3").equals(InputModelStepStateString);
                if((dirtyFlags & 0x31L) != 0) {
                    if(stepStateIsOne) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(stepStateIsTwo) {
                            dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(stepStateIsThree) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // Example: stepState "2" makes stepTwoVisibility VISIBLE and the other two GONE;
                // the block further down then also makes stepTwoOrThreeVisibility VISIBLE.
                stepOneVisibility = stepStateIsOne ? View.VISIBLE : View.GONE;
                stepTwoVisibility = stepStateIsTwo ? View.VISIBLE : View.GONE;
                stepThreeVisibility = stepStateIsThree ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                int InputModelAccountsSize = 0;

                if (viewModel != null) {
                    // read viewModel.accounts
                    InputModelAccounts = viewModel.accounts;
                }
                // Slot 2 watches the list itself, so adding or removing accounts sets bit 0x4.
                updateRegistration(2, InputModelAccounts);


                if (InputModelAccounts != null) {
                    // read viewModel.accounts.size()
                    InputModelAccountsSize = InputModelAccounts.size();
                }


                // Example: a list of size 2 makes hasAccount0 and hasAccount1 true and hasAccount2
                // and hasAccount3 false; a null list counts as size 0.
                hasAccount1 = InputModelAccountsSize > 1;
                hasAccount0 = InputModelAccountsSize > 0;
                hasAccount3 = InputModelAccountsSize > 3;
                hasAccount2 = InputModelAccountsSize > 2;
                // These bits decide which item blocks below run. For size 2, the present bits for
                // indexes 0 and 1 are set, but for indexes 2 and 3 only the absent bits (0x1000,
                // 0x100000, 0x100, 0x40000) are set, so get(2) and get(3) are never called on the
                // short list.
                if((dirtyFlags & 0x34L) != 0) {
                    if(hasAccount1) {
                            dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000000L;
                    }
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(hasAccount0) {
                            dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(hasAccount3) {
                            dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(hasAccount2) {
                            dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x100000L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // passwordTab is shown for steps "2" and "3"; for "1" or any other value it is GONE.
            boolean stepStateIsTwoOrThree = stepStateIsTwo || stepStateIsThree;
                if((dirtyFlags & 0x31L) != 0) {
                    if(stepStateIsTwoOrThree) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
            stepTwoOrThreeVisibility = stepStateIsTwoOrThree ? View.VISIBLE : View.GONE;
        }
        // 0x8000800 joins the two present bits for index 1, so get(1) runs only when hasAccount1
        // set them during this pass.
        if ((dirtyFlags & 0x8000800L) != 0) {
            PhoneBindModel.AccountItem Accountsget1 = null;

                if (InputModelAccounts != null) {
                    // read viewModel.accounts.get(1)
                    Accountsget1 = InputModelAccounts.get(1);
                }


                // type and accountId are gated by separate bits, although hasAccount1 always sets
                // both together.
                if ((dirtyFlags & 0x800L) != 0 && Accountsget1 != null) {
                    // read viewModel.accounts.get(1).type
                    Accountsget1Type = Accountsget1.type;
                }
                if ((dirtyFlags & 0x8000000L) != 0 && Accountsget1 != null) {
                    // read viewModel.accounts.get(1).accountId
                    Accountsget1AccountId = Accountsget1.accountId;
                }
        }
        // Index 0 is read only when hasAccount0 set 0x20000 or 0x2000000.
        if ((dirtyFlags & 0x2020000L) != 0) {
            PhoneBindModel.AccountItem Accountsget0 = null;

                if (InputModelAccounts != null) {
                    // read viewModel.accounts.get(0)
                    Accountsget0 = InputModelAccounts.get(0);
                }


                if ((dirtyFlags & 0x20000L) != 0 && Accountsget0 != null) {
                    // read viewModel.accounts.get(0).type
                    Accountsget0Type = Accountsget0.type;
                }
                if ((dirtyFlags & 0x2000000L) != 0 && Accountsget0 != null) {
                    // read viewModel.accounts.get(0).accountId
                    Accountsget0AccountId = Accountsget0.accountId;
                }
        }
        // Index 3 is read only when hasAccount3 set 0x200 or 0x80000.
        if ((dirtyFlags & 0x80200L) != 0) {
            PhoneBindModel.AccountItem Accountsget3 = null;

                if (InputModelAccounts != null) {
                    // read viewModel.accounts.get(3)
                    Accountsget3 = InputModelAccounts.get(3);
                }


                if ((dirtyFlags & 0x80000L) != 0 && Accountsget3 != null) {
                    // read viewModel.accounts.get(3).type
                    Accountsget3Type = Accountsget3.type;
                }
                if ((dirtyFlags & 0x200L) != 0 && Accountsget3 != null) {
                    // read viewModel.accounts.get(3).accountId
                    Accountsget3AccountId = Accountsget3.accountId;
                }
        }
        // Index 2 is read only when hasAccount2 set 0x2000 or 0x200000.
        if ((dirtyFlags & 0x202000L) != 0) {
            PhoneBindModel.AccountItem Accountsget2 = null;

                if (InputModelAccounts != null) {
                    // read viewModel.accounts.get(2)
                    Accountsget2 = InputModelAccounts.get(2);
                }


                if ((dirtyFlags & 0x2000L) != 0 && Accountsget2 != null) {
                    // read viewModel.accounts.get(2).type
                    Accountsget2Type = Accountsget2.type;
                }
                if ((dirtyFlags & 0x200000L) != 0 && Accountsget2 != null) {
                    // read viewModel.accounts.get(2).accountId
                    Accountsget2AccountId = Accountsget2.accountId;
                }
        }
        // Rows with no matching account get an empty id and type 0. Example: for size 2,
        // thirdAccountId and fourthAccountId become "" and thirdType and fourthType become 0.
        if ((dirtyFlags & 0x34L) != 0) {
            fourthAccountId = hasAccount3 ? Accountsget3AccountId : "";
            secondAccountId = hasAccount1 ? Accountsget1AccountId : "";
            thirdType = hasAccount2 ? Accountsget2Type : 0;
            fourthType = hasAccount3 ? Accountsget3Type : 0;
            firstType = hasAccount0 ? Accountsget0Type : 0;
            secondType = hasAccount1 ? Accountsget1Type : 0;
            thirdAccountId = hasAccount2 ? Accountsget2AccountId : "";
            firstAccountId = hasAccount0 ? Accountsget0AccountId : "";
        }
        // Applies the theme values read above; when the theme is missing, each text color becomes
        // 0 and each drawn background becomes a color-0 drawable.
        if ((dirtyFlags & 0x22L) != 0) {
            this.loginButton.setBackgroundResource(ThemeUtilthemeHoldershapeRoundC1Radius40dp);
            this.loginButton.setTextColor(ThemeUtilthemeHolderc1Color);
            ViewBindingAdapter.setBackground(this.bgView, Converters.convertColorToDrawable(ThemeUtilthemeHolderlineColor));
            this.phoneEdit.setTextColor(ThemeUtilthemeHoldert1Color);
            this.phoneEdit.setHintTextColor(ThemeUtilthemeHoldert3Color);
            this.codeEdit.setTextColor(ThemeUtilthemeHoldert1Color);
            this.codeEdit.setHintTextColor(ThemeUtilthemeHoldert3Color);
            this.passwordEdit.setTextColor(ThemeUtilthemeHoldert1Color);
            this.passwordEdit.setHintTextColor(ThemeUtilthemeHoldert3Color);
            this.inputEdit.setTextColor(ThemeUtilthemeHoldert1Color);
            this.inputEdit.setHintTextColor(ThemeUtilthemeHoldert3Color);
            this.thirdPartyIcon.setBackgroundResource(ThemeUtilthemeHoldershapeLoginOtherBg);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(ThemeUtilthemeHolderb1Color));
            ViewBindingAdapter.setBackground(this.topDivider, Converters.convertColorToDrawable(ThemeUtilthemeHolderlineColor));
            ViewBindingAdapter.setBackground(this.bottomDivider, Converters.convertColorToDrawable(ThemeUtilthemeHolderlineColor));
            ViewBindingAdapter.setBackground(this.separatorView, Converters.convertColorToDrawable(ThemeUtilthemeHolderlineColor));
            this.titleTextView.setTextColor(ThemeUtilthemeHoldert3Color);
            // The drawable comes from ThemeUtil.getDrawble applied to imgWxLoginTitle.
            ImageViewBindingAdapter.setImageDrawable(this.logoImage, ThemeUtilgetDrawbleinflatedDrawable);
            this.phoneLabel.setTextColor(ThemeUtilthemeHoldert3Color);
            this.codeLabel.setTextColor(ThemeUtilthemeHoldert3Color);
            this.passwordLabel.setTextColor(ThemeUtilthemeHoldert3Color);
            ViewBindingAdapter.setBackground(this.dividerLeft, Converters.convertColorToDrawable(ThemeUtilthemeHolderlineColor));
            this.hintText.setTextColor(ThemeUtilthemeHoldert3Color);
            ViewBindingAdapter.setBackground(this.dividerRight, Converters.convertColorToDrawable(ThemeUtilthemeHolderlineColor));
            this.firstText.setTextColor(ThemeUtilthemeHoldert1Color);
            this.secondText.setTextColor(ThemeUtilthemeHoldert1Color);
            this.thirdText.setTextColor(ThemeUtilthemeHoldert1Color);
            this.fourthText.setTextColor(ThemeUtilthemeHoldert1Color);
            this.fifthText.setTextColor(ThemeUtilthemeHolderc1Color);
            // The title bar takes a background drawable and two colors through its own setters.
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(ThemeUtilthemeHoldertitleBarBgColor));
            this.titleBar.setTitle_bottom_color(ThemeUtilthemeHolderlineColor);
            this.titleBar.setTitle_txt_color(ThemeUtilthemeHolderc1Color);
            this.forgotText.setTextColor(ThemeUtilthemeHolderc9Color);
            this.agreementText.setTextColor(ThemeUtilthemeHoldert2Color);
            this.registerText.setTextColor(ThemeUtilthemeHoldert2Color);
            this.mobileLoginText.setTextColor(ThemeUtilthemeHoldert3Color);
            this.noticeText.setTextColor(ThemeUtilthemeHoldert1Color);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Hands the envAvailable value, false if the observable was null, to
            // BindingAdapters.bindGoneUnless for qqIcon.
            BindingAdapters.bindGoneUnless(this.qqIcon, OneKeyLoginManagerenvAvailable);
        }
        // Example for stepState "3": phoneTabIcon and passwordTab are VISIBLE, while codeTabIcon,
        // titleLayout and loginTypeLayout are GONE.
        if ((dirtyFlags & 0x31L) != 0) {
            this.phoneTabIcon.setVisibility(stepThreeVisibility);
            this.codeTabIcon.setVisibility(stepTwoVisibility);
            this.loginTypeLayout.setVisibility(stepOneVisibility);
            this.titleLayout.setVisibility(stepTwoVisibility);
            this.passwordTab.setVisibility(stepTwoOrThreeVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Each row receives its type through bindDrawableLeft and its accountId as text; rows
            // with no account get type 0 and "".
            BindingAdapters.bindDrawableLeft(this.firstText, firstType);
            TextViewBindingAdapter.setText(this.firstText, firstAccountId);
            BindingAdapters.bindDrawableLeft(this.secondText, secondType);
            TextViewBindingAdapter.setText(this.secondText, secondAccountId);
            BindingAdapters.bindDrawableLeft(this.thirdText, thirdType);
            TextViewBindingAdapter.setText(this.thirdText, thirdAccountId);
            BindingAdapters.bindDrawableLeft(this.fourthText, fourthType);
            TextViewBindingAdapter.setText(this.fourthText, fourthAccountId);
        }
    }

    private PageLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 4 matches onFieldChange cases 0 to 3. The superclass receives its
        // views from fixed slots in the order its constructor declares, including slots 36 to 45
        // that were located by id.
        super(bindingComponent, root, 4, (Button) bindings[24],(View) bindings[17], (EditText) bindings[21]
            , (EditText) bindings[19], (EditText) bindings[13], (EditText) bindings[15], (ImageView) bindings[37]
            , (ImageView) bindings[39], (ImageView) bindings[41], (ImageView) bindings[40], (LinearLayout) bindings[45]
            , (LinearLayout) bindings[28], (LinearLayout) bindings[44], (LinearLayout) bindings[43], (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[38], (LinearLayout) bindings[42], (RelativeLayout) bindings[36], (LinearLayout) bindings[18]
            , (LinearLayout) bindings[12], (LinearLayout) bindings[11], (TitleBar) bindings[1], (TextView) bindings[23]
            , (TextView) bindings[10], (TextView) bindings[26], (TextView) bindings[27], (TextView) bindings[16]);
        // Clears the tag that mapBindings used to find each view.
        this.loginButton.setTag(null);
        this.bgView.setTag(null);
        this.phoneEdit.setTag(null);
        this.codeEdit.setTag(null);
        this.passwordEdit.setTag(null);
        this.inputEdit.setTag(null);
        this.qqIcon.setTag(null);
        this.thirdPartyIcon.setTag(null);
        this.phoneTabIcon.setTag(null);
        this.codeTabIcon.setTag(null);
        // The root sits at slot 0; the views private to this class take the remaining fixed slots
        // up to 35.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topDivider = (View) bindings[14];
        this.topDivider.setTag(null);
        this.loginTypeLayout = (LinearLayout) bindings[2];
        this.loginTypeLayout.setTag(null);
        this.bottomDivider = (View) bindings[20];
        this.bottomDivider.setTag(null);
        this.separatorView = (View) bindings[22];
        this.separatorView.setTag(null);
        this.titleLayout = (RelativeLayout) bindings[25];
        this.titleLayout.setTag(null);
        this.titleTextView = (TextView) bindings[29];
        this.titleTextView.setTag(null);
        this.logoImage = (ImageView) bindings[3];
        this.logoImage.setTag(null);
        this.phoneLabel = (TextView) bindings[30];
        this.phoneLabel.setTag(null);
        this.codeLabel = (TextView) bindings[31];
        this.codeLabel.setTag(null);
        this.passwordLabel = (TextView) bindings[32];
        this.passwordLabel.setTag(null);
        this.dividerLeft = (View) bindings[33];
        this.dividerLeft.setTag(null);
        this.hintText = (TextView) bindings[34];
        this.hintText.setTag(null);
        this.dividerRight = (View) bindings[35];
        this.dividerRight.setTag(null);
        this.firstText = (TextView) bindings[4];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[5];
        this.secondText.setTag(null);
        this.thirdText = (TextView) bindings[6];
        this.thirdText.setTag(null);
        this.fourthText = (TextView) bindings[7];
        this.fourthText.setTag(null);
        this.fifthText = (TextView) bindings[9];
        this.fifthText.setTag(null);
        this.passwordTab.setTag(null);
        this.titleBar.setTag(null);
        this.forgotText.setTag(null);
        this.agreementText.setTag(null);
        this.registerText.setTag(null);
        this.mobileLoginText.setTag(null);
        this.noticeText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the initial -1 flags with 0x20 and schedules the first full pass.
        invalidateAll();
    }

}
