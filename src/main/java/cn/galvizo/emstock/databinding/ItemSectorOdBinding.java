package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.market.l2.windgap.WindgapBlock;
import cn.galvizo.acg.widget.DigitalTextView;
import androidx.databinding.Bindable;

/**
 * Base of ItemSectorOdBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemSectorOdBinding extends ViewDataBinding {

    @NonNull
    public final ImageView riseFallIcon1;

    @NonNull
    public final ImageView riseFallIcon2;

    @NonNull
    public final ImageView riseFallIcon3;

    @NonNull
    public final ImageView riseFallIcon4;

    @NonNull
    public final TextView zdfLabel1;

    @NonNull
    public final TextView zdfLabel2;

    @NonNull
    public final TextView zdfLabel3;

    @NonNull
    public final TextView zdfLabel4;

    @NonNull
    public final LinearLayout rowLayout;

    @NonNull
    public final DigitalTextView zdfBadge;

    @NonNull
    public final TextView nameText1;

    @NonNull
    public final TextView nameText2;

    @NonNull
    public final TextView nameText3;

    @NonNull
    public final TextView nameText4;

    @NonNull
    public final DigitalTextView timeText;

    @Bindable
    protected WindgapBlock mModel;

    /**
     * The subclass passes these views in this order. Many share a type, so a reordering still
     * compiles yet binds the wrong icon, label or name. Columns 1 to 4 each have an icon, a change
     * label and a name.
     */
    protected ItemSectorOdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView riseFallIcon1
        , ImageView riseFallIcon2
        , ImageView riseFallIcon3
        , ImageView riseFallIcon4
        , TextView zdfLabel1
        , TextView zdfLabel2
        , TextView zdfLabel3
        , TextView zdfLabel4
        , LinearLayout rowLayout
        , DigitalTextView zdfBadge
        , TextView nameText1
        , TextView nameText2
        , TextView nameText3
        , TextView nameText4
        , DigitalTextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.riseFallIcon1 = riseFallIcon1;
        this.riseFallIcon2 = riseFallIcon2;
        this.riseFallIcon3 = riseFallIcon3;
        this.riseFallIcon4 = riseFallIcon4;
        this.zdfLabel1 = zdfLabel1;
        this.zdfLabel2 = zdfLabel2;
        this.zdfLabel3 = zdfLabel3;
        this.zdfLabel4 = zdfLabel4;
        this.rowLayout = rowLayout;
        this.zdfBadge = zdfBadge;
        this.nameText1 = nameText1;
        this.nameText2 = nameText2;
        this.nameText3 = nameText3;
        this.nameText4 = nameText4;
        this.timeText = timeText;
    }

    public abstract void setModel(@Nullable WindgapBlock Model);

    /**
     * Returns null until a model is set.
     */
    @Nullable
    public WindgapBlock getModel() {
        return mModel;
    }

    /**
     * Same as setModel, so a caller that binds the block under the name item reaches the model
     * variable.
     */
    public void setItem(@Nullable WindgapBlock value) {
        setModel(value);
    }
}
