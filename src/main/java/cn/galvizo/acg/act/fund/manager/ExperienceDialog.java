/*
 * Shows a fund manager's experience entries in a dialog. The constructor keeps the list and
 * inflates the layout, and each show() call rebuilds one item view per entry, in reverse list
 * order, before the dialog becomes visible.
 */
package cn.galvizo.acg.act.fund.manager;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import cn.galvizo.acg.data.protocol.webapi.fund.FundManagerExperience;
import cn.galvizo.emstock.databinding.DialogFundManagerExpercieBinding;
import cn.galvizo.emstock.databinding.ItemFundManagerExpercieBinding;

import java.util.List;

public class ExperienceDialog extends Dialog {
    private DialogFundManagerExpercieBinding binding;
    private List<FundManagerExperience> experiences;

    public ExperienceDialog(@NonNull Context context, List<FundManagerExperience> experiences) {
        super(context, 2131821160);
        this.experiences = experiences;

        binding = DialogFundManagerExpercieBinding.inflate(LayoutInflater.from(context));

        // Tapping the experience text view cancels the dialog.
        binding.expericeText.setOnClickListener(v -> onCloseClicked(v));
        setContentView(binding.getRoot());
    }

    private void populateExperiences() {
        // Clearing first keeps repeated show() calls from stacking duplicate rows.
        binding.contentLayout.removeAllViews();
        // Walks from the last entry to the first, so a list [A, B, C] is shown as C, B, A, and an
        // empty list leaves the layout empty.
        for (int i=experiences.size()-1; i>=0; i--) {
            FundManagerExperience experience = experiences.get(i);
            // attachToRoot is false because the view is added explicitly below, and the parent
            // only supplies layout params.
            ItemFundManagerExpercieBinding experienceBinding = ItemFundManagerExpercieBinding.inflate(LayoutInflater.from(getContext()), binding.contentLayout, false);
            experienceBinding.setExperience(experience);
            binding.contentLayout.addView(experienceBinding.getRoot());
        }
    }

    private void onCloseClicked(View v) {
        this.cancel();
    }

    @Override
    public void show() {
        // Rows are rebuilt from the kept list reference on every show, so changes made to that
        // same list between shows appear.
        populateExperiences();
        super.show();
    }
}
