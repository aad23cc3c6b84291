/*
 * Wraps a LecturerModel with an observable attention flag that mirrors isAttention, so views bound
 * to it update when the follow state changes.
 */
package cn.galvizo.acg.act.kankan.lecturer;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.data.protocol.webapi.kankan.LecturerModel;

public class LecturerItem {

	public LecturerModel lecturer;
	public ObservableBoolean attention = new ObservableBoolean(false);

	public LecturerItem(LecturerModel lecturer) {
		this.lecturer = lecturer;
		if (lecturer != null) {
			attention.set(lecturer.isAttention);
		}
	}

	public void toggleAttention() {
		if (lecturer != null) {
			// The model and the observable are flipped together so they never disagree; nothing
			// happens when lecturer is null.
			lecturer.isAttention = !lecturer.isAttention;
			attention.set(lecturer.isAttention);
		}
	}
}
