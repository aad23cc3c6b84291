/*
 * Binds the list layout to its root FrameLayout and three views found by id, with no included
 * layouts and no observable fields. The constructor maps the views, clears the root's tag and runs
 * invalidateAll. setVariable accepts only id 284, which stores a FundExtraTab, and setFundExtraTab
 * only keeps the value. executeBindings clears the dirty mask without writing to any view, so a
 * pending rebind ends after one pass.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.l2.FundExtraTab;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public class PageFinancialDingqiListBindingImpl extends PageFinancialDingqiListBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Slots 1, 2 and 3 receive the views found by id, which the private constructor casts to
		// the refresh layout, the recycler view and the progress bar.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131298104, 1);
		sViewsWithIds.put(2131298182, 2);
		sViewsWithIds.put(2131298095, 3);
	}
	// views
	@NonNull
	private final FrameLayout rootLayout;

	public PageFinancialDingqiListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Four slots are used: slot 0 for the root and slots 1 to 3 for the id-mapped views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private PageFinancialDingqiListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero local fields means nothing is ever registered, which is why onFieldChange always
		// returns false.
		super(bindingComponent, root, 0
			, (ProgressBar) bindings[3]
			, (PullToRefreshLayout) bindings[1]
			, (PullableRecyclerView) bindings[2]
			);
		this.rootLayout = (FrameLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Any non-zero value marks the binding pending; executeBindings clears it.
				mDirtyFlags = 0x2L;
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
		// Id 284 is the only variable accepted; any other id returns false.
		if (284 == variableId) {
			setFundExtraTab((FundExtraTab) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	@Override
	public void setFundExtraTab(@Nullable FundExtraTab fundExtraTab) {
		this.mFundExtraTab = fundExtraTab;
	}
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * Only clears the mask, so hasPendingBindings returns false after one pass.
	 */
	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	/**
	 * Starts with all bits set; the constructor's call to invalidateAll replaces this with 0x2.
	 */
	private   long mDirtyFlags = 0xffffffffffffffffL;
}
