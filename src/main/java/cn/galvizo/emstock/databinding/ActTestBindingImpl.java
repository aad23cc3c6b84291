/*
 * Concrete binding for a layout whose root is a single FrameLayout, with no watched observables.
 * The constructor maps that one view and requests a first pass. executeBindings only clears the
 * dirty flags, so a rebind changes nothing on screen.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.codetest.FlowRecommendModel;

public class ActTestBindingImpl extends ActTestBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	private long dirtyFlags;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	public ActTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// With no views found by id, mapBindings returns one slot, the FrameLayout at index 0,
		// which is also the root.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));

	}

	private ActTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero observable slots are reserved, so onFieldChange below has nothing routed to it and
		// always returns false.
		super(bindingComponent, root, 0
				, (FrameLayout) bindings[0]
		);
		// -1 marks everything dirty until invalidateAll narrows it to bit value 2.
		this.dirtyFlags = -1;
		this.frameLayout.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	public void setModel(@Nullable FlowRecommendModel Model) {
		this.model = Model;
	}

	public void invalidateAll() {
		synchronized (this) {
			// hasPendingBindings reports true until executeBindings sets the flags back to 0.
			this.dirtyFlags = 2L;
		}

		this.requestRebind();
	}

	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Only variable id 287 is accepted and passed to setModel; any other id returns false to
		// tell the caller this binding has no such variable.
		if (287 == variableId) {
			this.setModel((FlowRecommendModel) variable);
		} else {
			return false;
		}

		return true;
	}

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	protected void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}

	}
}
