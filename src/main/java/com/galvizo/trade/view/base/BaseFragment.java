/*
 * Base fragment that inflates a data-binding layout and works with controls looked up through
 * TradeView's static currentPage and titleCtrl. In onCreateView it sets the click listener of
 * control "99" to null, then inflates the layout and hands the binding to the subclass. Next it
 * copies the "title" argument into control "96", and then runs initViews and initData in that
 * order. onDetach hands the button its own listener again.
 */
package com.galvizo.trade.view.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.galvizo.trade.ui.EmBaseCtrl;
import com.galvizo.trade.ui.EmInputButton;

import app.web.TradeView;

public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {
    /**
     * Set in onCreateView and null before it runs.
     */
    private T binding;

    protected abstract int getLayoutId();

    protected void initViews(){

    }

    protected abstract void initData();

    protected abstract void bindLayout(T binding);

    // Looks the control up in the primary container first, then in the fallback one.
    private EmBaseCtrl findControl(String id) {
        EmBaseCtrl control = TradeView.currentPage.findCtrlById(id);
        return control == null ? TradeView.titleCtrl.findCtrlById(id) : control;
    }

    private void applyTitle() {
        // Does nothing when there are no arguments or "title" is null or empty, so an empty title
        // leaves control "96" as it was.
        if (getArguments() != null
                && !TextUtils.isEmpty(getArguments().getString("title"))) {
            this.setControlText("96", getArguments().getString("title"));
        }
    }

    public void reattach(){
        // getActivity() is used without a check, so call this only while the fragment has an
        // activity.
        getActivity().getSupportFragmentManager().beginTransaction().attach(this).commitAllowingStateLoss();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    protected void setButtonListener(View.OnClickListener listener) {
        // The cast expects control "99" to be an EmInputButton; any other control type throws
        // ClassCastException.
        EmInputButton button = (EmInputButton) this.findControl("99");
        if (button != null) {
            button.button.setOnClickListener(listener);
        }
    }

    protected void setControlText(String id, String text) {
        // Quietly skips the update when the fragment is not added or the id matches no control.
        if (this.getActivity() != null) {
            if (this.isAdded()) {
                EmBaseCtrl ctrl = this.findControl(id);
                if (ctrl != null) {
                    ctrl.applyVisibilityAttr("text", text, null);
                }
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setButtonListener(null);
        // The container is not used as parent and attachToParent is false, so the root is returned
        // unattached.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), getLayoutId(), null, false);
        View root = binding.getRoot();
        // The subclass gets the binding before initViews and initData run.
        bindLayout(binding);
        applyTitle();
        initViews();
        initData();
        return root;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Restore the button's own click listener once this fragment is gone.
        EmInputButton button = (EmInputButton) this.findControl("99");
        if (button != null) {
            button.button.setOnClickListener(button.getOnClickListener());
        }
    }

}
