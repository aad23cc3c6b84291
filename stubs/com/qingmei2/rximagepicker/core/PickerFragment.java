// Stand-in for RxImagePicker (com.qingmei2.rximagepicker): PickerFragment, a view-less fragment that opens the system picker for images and hands the picked ones on.
package com.qingmei2.rximagepicker.core;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.qingmei2.rximagepicker.entity.Result;

import io.reactivex.ObservableEmitter;

public class PickerFragment extends Fragment {

    static final String TAG = "rximagepicker.PickerFragment";
    private static final int REQUEST_PICK = 0x5150;
    private ObservableEmitter<Result> emitter;
    private int maxSelectable = 1;

    void pick(ObservableEmitter<Result> emitter, int maxSelectable) {
        this.emitter = emitter;
        this.maxSelectable = maxSelectable;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (maxSelectable > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK || emitter == null) {
            return;
        }
        ObservableEmitter<Result> current = emitter;
        emitter = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && i < maxSelectable; i++) {
                    current.onNext(new Result(clip.getItemAt(i).getUri()));
                }
            } else if (data.getData() != null) {
                current.onNext(new Result(data.getData()));
            }
        }
        current.onComplete();
    }
}
