/*
 * Table control that keeps no rows and draws nothing: each override either does nothing or returns
 * a fixed value, such as null for data and selections, zero records, and constant flags.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.util.AttributeSet;

import app.data.pages.DataTable;

import java.util.Vector;

public class EmClassTable extends EmClassCtrl {

	public EmClassTable(Context context) {
		super(context);
	}

	public EmClassTable(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The base applyStyle is not called, so no inherited styling is applied either.
	 */
	@Override
	public void applyStyle() {
	}

	@Override
	public Vector<DataTable> getReqDataStorages() {
		return null;
	}

	@Override
	public void setDataStorages(Vector<DataTable> dataStorages) {
	}

	public int[] getCheckedPositions() {
		return null;
	}

	public void clearSelection() {
	}

	public DataTable getFocusedDataStorage() {
		return null;
	}

	@Override
	public DataTable getReqDataStorage() {
		return null;
	}

	/**
	 * Returns zero even after setDataStorages, since that call keeps nothing.
	 */
	public int getRecordNum() {
		return 0;
	}

	public void onHeaderTapped(String field, String[] values, int index) {
	}

	public void onRowsLoaded(String field, String[] values, int index) {
	}

	public void onCellTapped(int row, int checked, int index) {
	}

	public void setRefreshing(boolean refreshing) {
	}

	public boolean isVisibleRow() {
		return true;
	}

	public boolean isEditable() {
		return false;
	}

	public void onCellChanged(int row, String value) {
	}

	@Override
	public void onSubmitFailed(int[] indexs, String index, int errorCode) {
	}

	public boolean isMultiSelect2() {
		return false;
	}

	public void onScrollEnd() {
	}

	@Override
	public void showWaitMessage(String msg) {
	}

	@Override
	public void dismissLoading() {
	}

}
