package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.widget.DigitalTextView;
import java.util.List;
import androidx.databinding.Bindable;

/**
 * Base of ItemSearchRecyclerviewBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemSearchRecyclerviewBinding extends ViewDataBinding {

    @NonNull
    public final DigitalTextView codeText;

    @NonNull
    public final ImageView addImage;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView addText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivAddOptional;

    @NonNull
    public final ImageView addButton;

    /** The "add to this group" label, shown for groups other than 0. */
    @NonNull
    public final TextView ivAddGroup;

    @NonNull
    public final TextView removeButton;

    @Bindable
    protected boolean mAdded;

    @Bindable
    protected boolean mCollapsed;

    @Bindable
    protected boolean mFund;

    @Bindable
    protected Goods mGoods;

    @Bindable
    protected boolean mHidden;

    @Bindable
    protected String mKeyword;

    @Bindable
    protected List<String> mKeywords;

    @Bindable
    protected long mPosition;

    /**
     * The subclass passes seven views in this order. The four alias fields are not parameters;
     * they are filled from addImage and addText below.
     */
    protected ItemSearchRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DigitalTextView codeText
        , ImageView addImage
        , LinearLayout rootLayout
        , TextView addText
        , TextView nameText
        , TextView typeText
        , View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeText = codeText;
        this.addImage = addImage;
        this.rootLayout = rootLayout;
        this.addText = addText;
        this.nameText = nameText;
        this.typeText = typeText;
        this.divider = divider;
        // ivAddOptional and addButton are the same view as addImage, and ivAddGroup and
        // removeButton are the same view as addText. A visibility, text or listener set under one
        // name shows under all of them.
        this.ivAddOptional = addImage;
        this.addButton = addImage;
        this.ivAddGroup = addText;
        this.removeButton = addText;
    }

    public abstract void setCollapsed(@Nullable boolean Collapsed);

    @Nullable
    public boolean getCollapsed() {
        return mCollapsed;
    }

    public abstract void setHidden(@Nullable boolean Hidden);

    @Nullable
    public boolean getHidden() {
        return mHidden;
    }

    public abstract void setKeywords(@Nullable List<String> Keywords);

    @Nullable
    public List<String> getKeywords() {
        return mKeywords;
    }

    public abstract void setFund(@Nullable boolean Fund);

    @Nullable
    public boolean getFund() {
        return mFund;
    }

    public abstract void setAdded(@Nullable boolean Added);

    @Nullable
    public boolean getAdded() {
        return mAdded;
    }

    public abstract void setKeyword(@Nullable String Keyword);

    @Nullable
    public String getKeyword() {
        return mKeyword;
    }

    public abstract void setPosition(@Nullable long Position);

    @Nullable
    public long getPosition() {
        return mPosition;
    }

    public abstract void setGoods(@Nullable Goods Goods);

    @Nullable
    public Goods getGoods() {
        return mGoods;
    }

    /** The group the row adds to is the position variable: 0 the default group, -2 holdings. */
    public void setGroupId(long groupId) {
        setPosition(groupId);
    }

    /** In the group already: the added variable. */
    public void setIsOptional(boolean optional) {
        setAdded(optional);
    }

    /**
     * getIsOptional and isChecked both read the added variable, which setIsOptional and
     * setOptional both write.
     */
    public boolean getIsOptional() {
        return getAdded();
    }

    public void setOptional(boolean optional) {
        setAdded(optional);
    }

    public boolean isChecked() {
        return getAdded();
    }

    public void setIsFund(boolean fund) {
        setFund(fund);
    }

    /** In select mode the add controls are folded away: the collapsed variable. */
    public void setSelectMode(boolean selectMode) {
        setCollapsed(selectMode);
    }

    /**
     * This writes the same collapsed variable as setSelectMode and setEditMode, so whichever of
     * the three is called last decides.
     */
    public void setSelectable(boolean selectable) {
        setCollapsed(selectable);
    }

    /** In edit mode the add controls are folded away, as in select mode. */
    public void setEditMode(boolean editMode) {
        setCollapsed(editMode);
    }

    /** A row that is not a stock (a ranking-list department) has no add-to-optional control. */
    public void setIsOption(boolean option) {
        // This acts on the view at once, not through a bound variable. Because ivAddOptional is
        // addImage, it hides the add image itself.
        ivAddOptional.setVisibility(option ? View.GONE : View.VISIBLE);
    }

    protected boolean mAddable;

    public void setAddable(boolean addable) {
        mAddable = addable;
    }
}
