/*
 * Connects the financial home page layout to a FinancialHomeViewModel, a FinancialPage click
 * listener and the shared ThemeUtil theme. Setters and observable callbacks only OR bits into a
 * dirty mask and ask for a rebind. executeBindings later takes and clears that mask and updates
 * only the view groups whose inputs changed: theme colors, click listeners, banner visibility, and
 * the first two items of each of the regular, monetary and skill lists in the detail. The six
 * included item bindings get their data and click handler from that pass and are executed at its
 * end. Invalidation, pending checks and the lifecycle owner are forwarded to them as well.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.market.financial.FinancialHomeViewModel;
import cn.galvizo.acg.act.market.financial.FinancialPage;
import cn.galvizo.acg.data.protocol.webapi.financial.FinancialHomeResponse;
import cn.galvizo.acg.data.protocol.webapi.financial.FinancialListGoods;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.BannerEx;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableScrollView;

import java.util.List;

/**
 * The superclass supplies the public views and the pageState and viewModel fields; this class adds
 * the private views, the six included bindings, the reusable click adapters and the dirty-mask
 * bookkeeping.
 */
public class PageFinancialBindingImpl extends PageFinancialBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// The binding array has 37 slots: 0 to 27 are tagged views of this layout, 28 to 33 are
		// the included item bindings, and 34 to 36 are views located by id.
		sIncludes = new ViewDataBinding.IncludedLayouts(37);
		// Slot 8, the monetary header, holds two item_financial includes whose bindings land in
		// slots 28 and 29; the next two calls do the same for slot 16 (30, 31) and slot 22 (32,
		// 33).
		sIncludes.setIncludes(8, new String[] {"item_financial", "item_financial"}, new int[] {28, 29}, new int[] {R.layout.item_financial, R.layout.item_financial});
		sIncludes.setIncludes(16, new String[] {"item_financial", "item_financial"}, new int[] {30, 31}, new int[] {R.layout.item_financial, R.layout.item_financial});
		sIncludes.setIncludes(22, new String[] {"item_financial_home_skill", "item_financial_home_skill"}, new int[] {32, 33}, new int[] {R.layout.item_financial_home_skill, R.layout.item_financial_home_skill});
		sViewsWithIds = new SparseIntArray();
		// Maps view ids to slots 34, 35 and 36, which the private constructor passes to the
		// superclass as the refresh layout and two plain views.
		sViewsWithIds.put(2131298104, 34);
		sViewsWithIds.put(2131299359, 35);
		sViewsWithIds.put(2131299379, 36);
	}
	// views
	@NonNull
	private final FrameLayout rootLayout;
	@NonNull
	private final TextView titleView;
	@NonNull
	private final View headerSeparator1;
	@NonNull
	private final View headerSeparator2;
	@NonNull
	private final View headerSeparator3;
	@NonNull
	private final LinearLayout regularContainer;
	@Nullable
	private final ItemFinancialBinding regularItem1;
	@Nullable
	private final ItemFinancialBinding regularItem2;
	@NonNull
	private final View regularBackground;
	@NonNull
	private final ImageView regularIcon;
	@NonNull
	private final View regularEmptyView;
	@NonNull
	private final View regularDivider;
	@NonNull
	private final View regularFooter;
	@NonNull
	private final LinearLayout skillContainer;
	@Nullable
	private final ItemFinancialHomeSkillBinding skillItem1;
	@Nullable
	private final ItemFinancialHomeSkillBinding skillItem2;
	@NonNull
	private final View skillBackground;
	@NonNull
	private final ImageView skillIcon;
	@NonNull
	private final View skillEmptyView;
	@NonNull
	private final View skillFooter;
	@NonNull
	private final View skillDivider;
	@NonNull
	private final LinearLayout monetaryContainer;
	@NonNull
	private final View monetaryDivider;
	@NonNull
	private final LinearLayout monetaryHeader;
	@Nullable
	private final ItemFinancialBinding monetaryItem1;
	@Nullable
	private final ItemFinancialBinding monetaryItem2;
	@NonNull
	private final View monetaryBottom;
	// listeners
	private PageFinancialBindingImpl.DingQiClickListener dingQiListener;
	private PageFinancialBindingImpl.SkillClickListener skillListener;
	private PageFinancialBindingImpl.HgClickListener hgListener;
	private PageFinancialBindingImpl.HuoQiClickListener huoQiListener;
	// dirty flags: 0x1 hasBanners, 0x2 detail, 0x4 theme, 0x8 pageState, 0x10 viewModel, 0x20 all
	private long mDirtyFlags = 0xffffffffffffffffL;

	public PageFinancialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks the root once and fills the 37-slot array that the private constructor
		// casts into fields.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
	}
	private PageFinancialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 3 is the count of observable slots this binding can register, matching the three
		// cases handled in onFieldChange.
		super(bindingComponent, root, 3
			, (BannerEx) bindings[2]
			, (ImageView) bindings[12]
			, (PullToRefreshLayout) bindings[34]
			, (PullableScrollView) bindings[1]
			, (TextView) bindings[5]
			, (TextView) bindings[4]
			, (TextView) bindings[6]
			, (View) bindings[35]
			, (View) bindings[10]
			, (View) bindings[36]
			);
		// Each mapped view's tag, which mapBindings used to find it, is cleared here.
		this.banner.setTag(null);
		this.imageView.setTag(null);
		this.rootLayout = (FrameLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleView = (TextView) bindings[11];
		this.titleView.setTag(null);
		this.headerSeparator1 = (View) bindings[13];
		this.headerSeparator1.setTag(null);
		this.headerSeparator2 = (View) bindings[14];
		this.headerSeparator2.setTag(null);
		this.headerSeparator3 = (View) bindings[15];
		this.headerSeparator3.setTag(null);
		this.regularContainer = (LinearLayout) bindings[16];
		this.regularContainer.setTag(null);
		this.regularItem1 = (ItemFinancialBinding) bindings[30];
		// Included bindings are registered with setContainedBinding rather than having tags
		// cleared, so they are tracked as children of this binding.
		setContainedBinding(this.regularItem1);
		this.regularItem2 = (ItemFinancialBinding) bindings[31];
		setContainedBinding(this.regularItem2);
		this.regularBackground = (View) bindings[17];
		this.regularBackground.setTag(null);
		this.regularIcon = (ImageView) bindings[18];
		this.regularIcon.setTag(null);
		this.regularEmptyView = (View) bindings[19];
		this.regularEmptyView.setTag(null);
		this.regularDivider = (View) bindings[20];
		this.regularDivider.setTag(null);
		this.regularFooter = (View) bindings[21];
		this.regularFooter.setTag(null);
		this.skillContainer = (LinearLayout) bindings[22];
		this.skillContainer.setTag(null);
		this.skillItem1 = (ItemFinancialHomeSkillBinding) bindings[32];
		setContainedBinding(this.skillItem1);
		this.skillItem2 = (ItemFinancialHomeSkillBinding) bindings[33];
		setContainedBinding(this.skillItem2);
		this.skillBackground = (View) bindings[23];
		this.skillBackground.setTag(null);
		this.skillIcon = (ImageView) bindings[24];
		this.skillIcon.setTag(null);
		this.skillEmptyView = (View) bindings[25];
		this.skillEmptyView.setTag(null);
		this.skillFooter = (View) bindings[26];
		this.skillFooter.setTag(null);
		this.skillDivider = (View) bindings[27];
		this.skillDivider.setTag(null);
		this.monetaryContainer = (LinearLayout) bindings[3];
		this.monetaryContainer.setTag(null);
		this.monetaryDivider = (View) bindings[7];
		this.monetaryDivider.setTag(null);
		this.monetaryHeader = (LinearLayout) bindings[8];
		this.monetaryHeader.setTag(null);
		this.monetaryItem1 = (ItemFinancialBinding) bindings[28];
		setContainedBinding(this.monetaryItem1);
		this.monetaryItem2 = (ItemFinancialBinding) bindings[29];
		setContainedBinding(this.monetaryItem2);
		this.monetaryBottom = (View) bindings[9];
		this.monetaryBottom.setTag(null);
		this.scrollView.setTag(null);
		this.nameView.setTag(null);
		this.valueView.setTag(null);
		this.timeView.setTag(null);
		this.dividerBottom.setTag(null);
		// setRootTag ties the root view to this binding, and invalidateAll then schedules the
		// first full pass.
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Setting the mask to exactly 0x20 satisfies every test in executeBindings, so the next pass
	 * rebinds all groups, including the constant labels. Each included binding is invalidated too,
	 * then a single rebind is requested.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x20L;
		}
		monetaryItem1.invalidateAll();
		monetaryItem2.invalidateAll();
		regularItem1.invalidateAll();
		regularItem2.invalidateAll();
		skillItem1.invalidateAll();
		skillItem2.invalidateAll();
		requestRebind();
	}

	/**
	 * Reports true if this binding's own mask is non-zero or if any one of the six included
	 * bindings still has work pending.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (monetaryItem1.hasPendingBindings()) {
			return true;
		}
		if (monetaryItem2.hasPendingBindings()) {
			return true;
		}
		if (regularItem1.hasPendingBindings()) {
			return true;
		}
		if (regularItem2.hasPendingBindings()) {
			return true;
		}
		if (skillItem1.hasPendingBindings()) {
			return true;
		}
		if (skillItem2.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	/**
	 * Id 76 routes to setPageState and 284 to setViewModel, the same ids those setters pass to
	 * notifyPropertyChanged; any other id returns false so the caller knows it was not handled.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (76 == variableId) {
			setPageState((FinancialPage.FinancialClickListener) variable);
		}
		else if (284 == variableId) {
			setViewModel((FinancialHomeViewModel) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	/**
	 * The 0x8 bit is set under the lock before the rebind is requested, so the scheduled pass is
	 * sure to see it. It falls in the 0x28 mask only, which rewires click listeners and item click
	 * handlers without touching theme or data views.
	 */
	@Override
	public void setPageState(@Nullable FinancialPage.FinancialClickListener pageState) {
		this.pageState = pageState;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(76);
		super.requestRebind();
	}
	/**
	 * Forwards the owner to all six included bindings so they observe with the same lifecycle as
	 * this page.
	 */
	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		monetaryItem1.setLifecycleOwner(lifecycleOwner);
		monetaryItem2.setLifecycleOwner(lifecycleOwner);
		regularItem1.setLifecycleOwner(lifecycleOwner);
		regularItem2.setLifecycleOwner(lifecycleOwner);
		skillItem1.setLifecycleOwner(lifecycleOwner);
		skillItem2.setLifecycleOwner(lifecycleOwner);
	}

	/**
	 * The 0x10 bit is inside the 0x31 and 0x32 masks but not 0x24 or 0x28. After setViewModel
	 * alone, the pass recomputes the banner visibility and the list items and leaves theme colors
	 * and listeners as they were.
	 */
	@Override
	public void setViewModel(@Nullable FinancialHomeViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(284);
		super.requestRebind();
	}

	/**
	 * localFieldId is the slot given to updateRegistration in executeBindings: 0 is hasBanners, 1
	 * is detail and 2 is theme. Returning true lets the base class schedule a rebind.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onHasBannersFieldChange((ObservableBoolean) object, fieldId);
			case 1 :
				return onDetailFieldChange((ObservableField<FinancialHomeResponse.Detail>) object, fieldId);
			case 2 :
				return onThemeFieldChange((ObservableField<ThemeColors>) object, fieldId);
		}
		return false;
	}
	/**
	 * Only BR._all is handled, which is the id an observable reports when its value is replaced
	 * through set(); any other field id is ignored and returns false.
	 */
	private boolean onHasBannersFieldChange(ObservableBoolean hasBanners, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onDetailFieldChange(ObservableField<FinancialHomeResponse.Detail> detail, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onThemeFieldChange(ObservableField<ThemeColors> theme, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Reads every input once, computes all derived values, then writes to views group by group,
	 * each write guarded by the mask of the inputs it depends on.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Taking and zeroing the mask in one locked step means a change that arrives during
			// this pass sets fresh bits and triggers another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		FinancialPage.FinancialClickListener pageState = this.pageState;
		FinancialHomeViewModel viewModel = this.viewModel;
		int themeB1 = 0;
		int themeB2 = 0;
		int themeB3 = 0;
		int themeC1 = 0;
		int themeL2 = 0;
		int themeT1 = 0;
		Drawable themeIconMoreDrawable = null;

		// 0x24 is the theme bit plus the full-rebind bit, so colors are recomputed only when the
		// shared theme changes or on invalidateAll.
		if ((dirtyFlags & 0x24L) != 0) {
			// theme colors come from the shared static theme, not from the view model
			ObservableField<ThemeColors> theme = ThemeUtil.theme;
			// Registering slot 2 on the static theme field means a later set() on it reaches
			// onThemeFieldChange through onFieldChange.
			updateRegistration(2, theme);
			ThemeColors themeValue = null;
			if (theme != null) {
				themeValue = theme.get();
			}
			int themeImgIconMore = 0;
			// A null theme value leaves every color at 0 and passes icon id 0 to getDrawble.
			if (themeValue != null) {
				themeB1 = themeValue.b1;
				themeB3 = themeValue.b3;
				themeL2 = themeValue.l2;
				themeT1 = themeValue.t1;
				themeB2 = themeValue.b2;
				themeC1 = themeValue.c1;
				themeImgIconMore = themeValue.imgIconMore;
			}
			themeIconMoreDrawable = ThemeUtil.getDrawble(themeImgIconMore);
		}

		PageFinancialBindingImpl.DingQiClickListener dingQiClick = null;
		PageFinancialBindingImpl.SkillClickListener skillClick = null;
		PageFinancialBindingImpl.HgClickListener hgClick = null;
		PageFinancialBindingImpl.HuoQiClickListener huoQiClick = null;
		// 0x28 is the pageState bit plus the full bit. When pageState is null, all four click
		// values stay null, so the views below are given null listeners.
		if ((dirtyFlags & 0x28L) != 0 && pageState != null) {
			// Each adapter is created on first use and kept; later passes only retarget it through
			// setListener.
			if (dingQiListener == null) {
				dingQiListener = new PageFinancialBindingImpl.DingQiClickListener();
			}
			dingQiClick = dingQiListener.setListener(pageState);
			if (skillListener == null) {
				skillListener = new PageFinancialBindingImpl.SkillClickListener();
			}
			skillClick = skillListener.setListener(pageState);
			if (hgListener == null) {
				hgListener = new PageFinancialBindingImpl.HgClickListener();
			}
			hgClick = hgListener.setListener(pageState);
			if (huoQiListener == null) {
				huoQiListener = new PageFinancialBindingImpl.HuoQiClickListener();
			}
			huoQiClick = huoQiListener.setListener(pageState);
		}

		int bannerVisibility = 0;
		FinancialListGoods detailRegular0 = null;
		FinancialListGoods detailRegular1 = null;
		FinancialListGoods detailMonetary0 = null;
		FinancialListGoods detailMonetary1 = null;
		FinancialHomeResponse.SkillItem detailSkill0 = null;
		FinancialHomeResponse.SkillItem detailSkill1 = null;
		int regular0Visibility = 0;
		int regular1Visibility = 0;
		int monetary0Visibility = 0;
		int monetary1Visibility = 0;
		int skill0Visibility = 0;
		int skill1Visibility = 0;

		// 0x33 covers hasBanners, detail, viewModel and full; the two inner tests split it into
		// the banner part (0x31) and the detail part (0x32).
		if ((dirtyFlags & 0x33L) != 0) {
			if ((dirtyFlags & 0x31L) != 0) {
				ObservableBoolean viewModelHasBanners = null;
				// With no view model, hasBanners stays false and the banner is set to GONE.
				if (viewModel != null) {
					viewModelHasBanners = viewModel.hasBanners;
				}
				updateRegistration(0, viewModelHasBanners);
				boolean hasBanners = false;
				if (viewModelHasBanners != null) {
					hasBanners = viewModelHasBanners.get();
				}
				if ((dirtyFlags & 0x31L) != 0) {
					// Records the chosen branch in the local copy of the mask: 0x80 when banners
					// are shown, 0x40 when hidden.
					dirtyFlags |= hasBanners ? 0x80L : 0x40L;
				}
				bannerVisibility = hasBanners ? View.VISIBLE : View.GONE;
			}
			if ((dirtyFlags & 0x32L) != 0) {
				ObservableField<FinancialHomeResponse.Detail> viewModelDetail = null;
				if (viewModel != null) {
					viewModelDetail = viewModel.detail;
				}
				// Slot 1 is registered on the view model's current detail field, so replacing the
				// view model moves observation to the new field.
				updateRegistration(1, viewModelDetail);
				FinancialHomeResponse.Detail detail = null;
				if (viewModelDetail != null) {
					detail = viewModelDetail.get();
				}
				List<FinancialListGoods> detailRegular = null;
				List<FinancialListGoods> detailMonetary = null;
				List<FinancialHomeResponse.SkillItem> detailSkills = null;
				if (detail != null) {
					detailRegular = detail.regular;
					detailMonetary = detail.monetary;
					detailSkills = detail.skills;
				}
				// getFromList yields null for an index past the end of the list. A regular list
				// holding one item gives regular0 set and regular1 null.
				if (detailRegular != null) {
					detailRegular0 = ViewDataBinding.getFromList(detailRegular, 0);
					detailRegular1 = ViewDataBinding.getFromList(detailRegular, 1);
				}
				if (detailMonetary != null) {
					detailMonetary1 = ViewDataBinding.getFromList(detailMonetary, 1);
					detailMonetary0 = ViewDataBinding.getFromList(detailMonetary, 0);
				}
				if (detailSkills != null) {
					detailSkill1 = ViewDataBinding.getFromList(detailSkills, 1);
					detailSkill0 = ViewDataBinding.getFromList(detailSkills, 0);
				}
				// Only the first two elements of each list are used; each null check then drives
				// both the item's data and a related visibility.
				boolean regular0Null = detailRegular0 == null;
				boolean regular1Null = detailRegular1 == null;
				boolean monetary1Null = detailMonetary1 == null;
				boolean monetary0Null = detailMonetary0 == null;
				boolean skill1Null = detailSkill1 == null;
				boolean skill0Null = detailSkill0 == null;
				if ((dirtyFlags & 0x32L) != 0) {
					// Each of these lines records in the local mask which branch its null check
					// took, using one bit for null and another for present.
					dirtyFlags |= regular0Null ? 0x800L : 0x400L;
				}
				if ((dirtyFlags & 0x32L) != 0) {
					dirtyFlags |= regular1Null ? 0x2000L : 0x1000L;
				}
				if ((dirtyFlags & 0x32L) != 0) {
					dirtyFlags |= monetary1Null ? 0x20000L : 0x10000L;
				}
				if ((dirtyFlags & 0x32L) != 0) {
					dirtyFlags |= monetary0Null ? 0x80000L : 0x40000L;
				}
				if ((dirtyFlags & 0x32L) != 0) {
					dirtyFlags |= skill1Null ? 0x8000L : 0x4000L;
				}
				if ((dirtyFlags & 0x32L) != 0) {
					dirtyFlags |= skill0Null ? 0x200L : 0x100L;
				}
				// Example: a monetary list [a] makes monetary0 VISIBLE and monetary1 GONE, so
				// headerSeparator1 shows and headerSeparator2 is hidden.
				skill0Visibility = skill0Null ? View.GONE : View.VISIBLE;
				regular0Visibility = regular0Null ? View.GONE : View.VISIBLE;
				regular1Visibility = regular1Null ? View.GONE : View.VISIBLE;
				skill1Visibility = skill1Null ? View.GONE : View.VISIBLE;
				monetary1Visibility = monetary1Null ? View.GONE : View.VISIBLE;
				monetary0Visibility = monetary0Null ? View.GONE : View.VISIBLE;
			}
		}

		// The banner is touched only when hasBanners, the view model or a full rebind is dirty.
		if ((dirtyFlags & 0x31L) != 0) {
			this.banner.setVisibility(bannerVisibility);
		}
		// imageView and valueView fire onDingQiClick, regularIcon and nameView fire onHuoQiClick,
		// skillIcon fires onSkillsClick and timeView fires onHgClick; the included items receive
		// pageState directly.
		if ((dirtyFlags & 0x28L) != 0) {
			this.imageView.setOnClickListener(dingQiClick);
			this.regularItem1.setClickHandler(pageState);
			this.regularItem2.setClickHandler(pageState);
			this.regularIcon.setOnClickListener(huoQiClick);
			this.skillItem1.setPage(pageState);
			this.skillItem2.setPage(pageState);
			this.skillIcon.setOnClickListener(skillClick);
			this.monetaryItem1.setClickHandler(pageState);
			this.monetaryItem2.setClickHandler(pageState);
			this.nameView.setOnClickListener(huoQiClick);
			this.valueView.setOnClickListener(dingQiClick);
			this.timeView.setOnClickListener(hgClick);
		}
		// b1 colors the main backgrounds, l2 the separators and dividers, b3 the monetary
		// container, b2 the scroll view, t1 the three header texts, and c1 the title text and the
		// bottom divider.
		if ((dirtyFlags & 0x24L) != 0) {
			ImageViewBindingAdapter.setImageDrawable(this.imageView, themeIconMoreDrawable);
			ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(themeB1));
			this.titleView.setTextColor(themeC1);
			ViewBindingAdapter.setBackground(this.headerSeparator1, Converters.convertColorToDrawable(themeL2));
			ViewBindingAdapter.setBackground(this.headerSeparator2, Converters.convertColorToDrawable(themeL2));
			ViewBindingAdapter.setBackground(this.headerSeparator3, Converters.convertColorToDrawable(themeL2));
			ViewBindingAdapter.setBackground(this.regularContainer, Converters.convertColorToDrawable(themeB1));
			ViewBindingAdapter.setBackground(this.regularBackground, Converters.convertColorToDrawable(themeL2));
			ImageViewBindingAdapter.setImageDrawable(this.regularIcon, themeIconMoreDrawable);
			ViewBindingAdapter.setBackground(this.regularEmptyView, Converters.convertColorToDrawable(themeL2));
			ViewBindingAdapter.setBackground(this.regularDivider, Converters.convertColorToDrawable(themeL2));
			ViewBindingAdapter.setBackground(this.regularFooter, Converters.convertColorToDrawable(themeL2));
			ViewBindingAdapter.setBackground(this.skillContainer, Converters.convertColorToDrawable(themeB1));
			ViewBindingAdapter.setBackground(this.skillBackground, Converters.convertColorToDrawable(themeL2));
			ImageViewBindingAdapter.setImageDrawable(this.skillIcon, themeIconMoreDrawable);
			ViewBindingAdapter.setBackground(this.skillEmptyView, Converters.convertColorToDrawable(themeL2));
			ViewBindingAdapter.setBackground(this.skillFooter, Converters.convertColorToDrawable(themeL2));
			ViewBindingAdapter.setBackground(this.skillDivider, Converters.convertColorToDrawable(themeL2));
			ViewBindingAdapter.setBackground(this.monetaryContainer, Converters.convertColorToDrawable(themeB3));
			ViewBindingAdapter.setBackground(this.monetaryDivider, Converters.convertColorToDrawable(themeL2));
			ViewBindingAdapter.setBackground(this.monetaryHeader, Converters.convertColorToDrawable(themeB1));
			ViewBindingAdapter.setBackground(this.monetaryBottom, Converters.convertColorToDrawable(themeL2));
			ViewBindingAdapter.setBackground(this.scrollView, Converters.convertColorToDrawable(themeB2));
			this.nameView.setTextColor(themeT1);
			this.valueView.setTextColor(themeT1);
			this.timeView.setTextColor(themeT1);
			ViewBindingAdapter.setBackground(this.dividerBottom, Converters.convertColorToDrawable(themeC1));
		}
		// headerSeparator1 and headerSeparator2 follow the monetary items, while the regular and
		// skill visibilities follow their own lists.
		if ((dirtyFlags & 0x32L) != 0) {
			this.headerSeparator1.setVisibility(monetary0Visibility);
			this.headerSeparator2.setVisibility(monetary1Visibility);
			this.regularItem1.setGoods(detailRegular0);
			this.regularItem2.setGoods(detailRegular1);
			this.regularEmptyView.setVisibility(regular0Visibility);
			this.regularDivider.setVisibility(regular1Visibility);
			this.skillItem1.setSkillItem(detailSkill0);
			this.skillItem2.setSkillItem(detailSkill1);
			this.skillEmptyView.setVisibility(skill0Visibility);
			this.skillFooter.setVisibility(skill1Visibility);
			this.monetaryItem1.setGoods(detailMonetary0);
			this.monetaryItem2.setGoods(detailMonetary1);
		}
		// The label pattern strings never change, so they are pushed to the items only on a full
		// rebind.
		if ((dirtyFlags & 0x20L) != 0) {
			this.regularItem1.setLabel("0.0###");
			this.regularItem2.setLabel("0.0###");
			this.monetaryItem1.setLabel("0.0#");
			this.monetaryItem2.setLabel("0.0#");
		}
		// Included bindings are executed after this pass has set their inputs, so their views
		// reflect these values in the same frame.
		executeBindingsOn(monetaryItem1);
		executeBindingsOn(monetaryItem2);
		executeBindingsOn(regularItem1);
		executeBindingsOn(regularItem2);
		executeBindingsOn(skillItem1);
		executeBindingsOn(skillItem2);
	}
	// Listener Stub Implementations
	public static class DingQiClickListener implements View.OnClickListener{
		/**
		 * The page listener to call; executeBindings replaces it through setListener each time
		 * pageState is rebound.
		 */
		private FinancialPage.FinancialClickListener listener;

		/**
		 * Returns null for a null value, so the binding hands null to setOnClickListener instead
		 * of an adapter with no target.
		 */
		public PageFinancialBindingImpl.DingQiClickListener setListener(FinancialPage.FinancialClickListener value) {
			this.listener = value;
			if (value == null) {
				return null;
			}
			return this;
		}
		@Override
		public void onClick(View arg0) {
			// Forwards the click, with the clicked view, to onDingQiClick on the current page
			// listener.
			this.listener.onDingQiClick(arg0);
		}
	}
	/**
	 * Follows the same pattern as DingQiClickListener and forwards to onSkillsClick;
	 * executeBindings attaches it to skillIcon.
	 */
	public static class SkillClickListener implements View.OnClickListener{
		private FinancialPage.FinancialClickListener listener;

		public PageFinancialBindingImpl.SkillClickListener setListener(FinancialPage.FinancialClickListener value) {
			this.listener = value;
			if (value == null) {
				return null;
			}
			return this;
		}
		@Override
		public void onClick(View arg0) {
			this.listener.onSkillsClick(arg0);
		}
	}
	/**
	 * Follows the same pattern and forwards to onHgClick; executeBindings attaches it to timeView.
	 */
	public static class HgClickListener implements View.OnClickListener{
		private FinancialPage.FinancialClickListener listener;

		public PageFinancialBindingImpl.HgClickListener setListener(FinancialPage.FinancialClickListener value) {
			this.listener = value;
			if (value == null) {
				return null;
			}
			return this;
		}
		@Override
		public void onClick(View arg0) {
			this.listener.onHgClick(arg0);
		}
	}
	/**
	 * Follows the same pattern and forwards to onHuoQiClick; executeBindings attaches it to
	 * regularIcon and nameView.
	 */
	public static class HuoQiClickListener implements View.OnClickListener{
		private FinancialPage.FinancialClickListener listener;

		public PageFinancialBindingImpl.HuoQiClickListener setListener(FinancialPage.FinancialClickListener value) {
			this.listener = value;
			if (value == null) {
				return null;
			}
			return this;
		}
		@Override
		public void onClick(View arg0) {
			this.listener.onHuoQiClick(arg0);
		}
	}
}
