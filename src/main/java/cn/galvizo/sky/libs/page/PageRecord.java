package cn.galvizo.sky.libs.page;

import android.os.Bundle;

public class PageRecord<T extends Page> {

	private Class<? extends Page> pageClass = null;
	private T page = null;
	private Page host = null;
	private int flags = 0;
	private Bundle arguments = null;
	private boolean titleBarVisible = true;
	private boolean addToBackStack = true;

	/**
	 * If reflective construction fails, page stays null, and toString would then throw.
	 */
	public PageRecord(PageHost host, Class<? extends T> clz) {
		pageClass = clz;
		try {
			page = clz.newInstance();
			// Hosts that are not a Page leave host null.
			if (host instanceof Page) {
				this.host = (Page) host;
			}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		}
	}

	public PageRecord(PageHost host, T p) {
		page = p;
		if (host instanceof Page) {
			this.host = (Page) host;
		}
		pageClass = p.getClass();
	}
	
	public Bundle getArguments(){
		return arguments;
	}

	public int getFlags() {
		return flags;
	}

	public T getPage() {
		return page;
	}	

	public void setArguments(Bundle b){
		arguments  = b;
	}
	
	public void setFlags(int flags) {
		this.flags = flags;
	}	
	
	public boolean isTitleBarVisible() {
		return titleBarVisible;
	}

	public void setTitleBarVisible(boolean titleBarVisible) {
		this.titleBarVisible = titleBarVisible;
	}

	public boolean isAddToBackStack() {
		return addToBackStack;
	}

	/**
	 * Whether Back returns from the started page to the one that started it.
	 */
	public void setAddToBackStack(boolean addToBackStack) {
		this.addToBackStack = addToBackStack;
	}

	/**
	 * Whether the page opens with its enter animation.
	 */
	public void setAnimated(boolean animated) {
		if (page != null) {
			page.setAnimationEnabled(animated);
		}
	}

	/**
	 * Whether the page opens with its enter animation; pages shown at once as an activity's root
	 * pass false.
	 */
	public void applyVisibility(boolean isvalid){
		setAnimated(isvalid);
	}
	
	@Override
	public String toString(){
		 // Assumes page is non-null.
		 return "Page:" + page.getClass().getSimpleName() + " Flags:" + flags; 
	}
}
