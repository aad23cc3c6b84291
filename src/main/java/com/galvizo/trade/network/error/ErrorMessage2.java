/*
 * Carries one error report as a what code plus an optional arg and text; arg stays -1 and text
 * stays null unless a setter or the two-argument constructor fills them.
 */
package com.galvizo.trade.network.error;

public class ErrorMessage2 {
	private int what = -1;
	private int arg = -1;
	private String text = null;
	private int extra=-1;

	public String getText() {
		return text;
	}

	public void setArg(int arg) {
		this.arg = arg;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getArg() {
		return arg;
	}

	public void setWhat(int what) {
		this.what = what;
	}

	public int getWhat() {
		return what;
	}

	public ErrorMessage2(int what) {
		setWhat(what);
	}

	public ErrorMessage2(int what, int arg) {
		setWhat(what);
		setArg(arg);
	}

}
