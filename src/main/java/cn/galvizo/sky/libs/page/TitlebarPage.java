/*
 * Page that drives a TitleBar found by view id: setTitleBarId marks the bar pending, and
 * refreshTitleBar applies it on init and on each resume while the page is active. Applying hides
 * the bar when isBarEnabled is false, otherwise lets subclasses fill a BarMenu through
 * canConfigureBar and routes item selections to onBarMenuSelected.
 */
package cn.galvizo.sky.libs.page;

import android.annotation.SuppressLint;
import android.view.View;

import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class TitlebarPage extends Page {

	private int titleBarId = -1;
	private boolean barPending = false;
	private TitleBar titleBar = null;
	
	@SuppressLint("NewApi")
	private void refreshTitleBar(){
			// 真正刷新显示
			if (!barPending){
				return;
			}
			
			// The pending flag is cleared before the checks below, so a missing activity or a page
			// hidden from the user drops this refresh until setTitleBarId changes the id again.
			barPending = false;
			if (getPageActivity() == null) {
				return;
			}			
			
			if (titleBarId > 0) {
				if (!this.getUserVisibleHint()){
					return ;
				}
				
				titleBar = (TitleBar) findView(titleBarId);
				if (titleBar != null && !isBarEnabled()) {
					titleBar.setVisibility(View.GONE);
				} else if (titleBar != null) {
					BarMenu menu = new BarMenu();
					if (canConfigureBar(titleBar, menu)) {
						titleBar.clearItems();
						titleBar.addItems(menu.getItems());
						titleBar.setOnBarMenuSelectedListener(new Bar.OnBarMenuSelectedListener() {
							
							@Override
							public void onBarMenuSelected(int section, BarItem item) {
								TitlebarPage.this.onBarMenuSelected(item);
							}
						});
						titleBar.reloadItems();
					}
				}
			}
	}

	public void setTitleBarId(int viewId) {
		if (viewId != titleBarId){
			titleBarId = viewId;
			titleBar = (TitleBar)findView(titleBarId);
			barPending = true;
		}
	}
	
	public Bar getTitleBar(){
		return titleBar;
	}

	@Override
	protected final void onPageInit(){
		// 设置Titlebar
		refreshTitleBar();
	}
	

	@Override
	protected void onPageResume() {
		super.onPageResume();
		if (isPageActive()){
			refreshTitleBar();
		}
	}

	/**
	 * Returning false, the default, leaves the bar's items untouched.
	 */
	public boolean canConfigureBar(Bar bar, BarMenu menu) {
		return false;
	}

	public void onBarMenuSelected(BarItem item) {

	}
}
