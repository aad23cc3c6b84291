/*
 * Abstract base for the A-share "more" page binding. It exposes two GridViewEx grids and five
 * included-layout bindings of the same type, IncludeAshareMoreGridBinding, as public final fields
 * that the subclass constructor sets once. No variables or setters are declared, so the page's
 * content comes from code that uses these fields.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.GridViewEx;

public abstract class PageMoreshareBinding extends ViewDataBinding {
	//================================================================================
	// Data members
	//================================================================================
	@NonNull
	public final GridViewEx gridView1;

    @NonNull
	public final GridViewEx gridView2;

    /**
     * The five include fields share one binding type, so each is addressed only through its own
     * field.
     */
    @NonNull
	public final IncludeAshareMoreGridBinding includeGrid1;

    @NonNull
	public final IncludeAshareMoreGridBinding includeGrid2;

    @NonNull
	public final IncludeAshareMoreGridBinding includeGrid3;

    @NonNull
	public final IncludeAshareMoreGridBinding includeGrid4;

    @NonNull
	public final IncludeAshareMoreGridBinding includeGrid5;

	//================================================================================
	// Constructor
	//================================================================================
	protected PageMoreshareBinding(Object _bindingComponent, View _root, int _localFieldCount
		,GridViewEx gridView1
		,GridViewEx gridView2
		,IncludeAshareMoreGridBinding includeGrid1
		,IncludeAshareMoreGridBinding includeGrid2
		,IncludeAshareMoreGridBinding includeGrid3
		,IncludeAshareMoreGridBinding includeGrid4
		,IncludeAshareMoreGridBinding includeGrid5
	){
		// The fields are assigned in parameter order, which the subclass must follow when passing
		// its looked-up views and bindings.
		super(_bindingComponent, _root, _localFieldCount);
		this.gridView1 = gridView1;
		this.gridView2 = gridView2;
		this.includeGrid1 = includeGrid1;
		this.includeGrid2 = includeGrid2;
		this.includeGrid3 = includeGrid3;
		this.includeGrid4 = includeGrid4;
		this.includeGrid5 = includeGrid5;
	}

}
