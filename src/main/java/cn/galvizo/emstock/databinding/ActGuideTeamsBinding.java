package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/act_guide_teams: the team-feature guide, a close button, four feature rows
 * and the experience button.
 */
public abstract class ActGuideTeamsBinding extends ViewDataBinding {
    /**
     * All fields are final and fixed at construction.
     */
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llStockReply;
    @NonNull
    public final LinearLayout llVideoLive;
    @NonNull
    public final LinearLayout llMediaInterpret;
    @NonNull
    public final LinearLayout llExpertInteract;
    @NonNull
    public final TextView btnExperience;

    /**
     * The arguments are positional, so swapping two LinearLayouts here compiles but holds the
     * wrong rows. The subclass passes 0 as _localFieldCount, since nothing is observed.
     */
    protected ActGuideTeamsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivClose, LinearLayout llContent, LinearLayout llStockReply
        , LinearLayout llVideoLive, LinearLayout llMediaInterpret, LinearLayout llExpertInteract
        , TextView btnExperience) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.llContent = llContent;
        this.llStockReply = llStockReply;
        this.llVideoLive = llVideoLive;
        this.llMediaInterpret = llMediaInterpret;
        this.llExpertInteract = llExpertInteract;
        this.btnExperience = btnExperience;
    }
}
