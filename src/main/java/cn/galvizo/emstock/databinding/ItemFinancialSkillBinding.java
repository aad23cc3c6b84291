/*
 * Declares a binding that holds one bindable NewsItem2 value named item. It exposes no views and
 * declares no setter here.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.info.news.NewsItem2;

public abstract class ItemFinancialSkillBinding extends ViewDataBinding {
    @Bindable
    protected NewsItem2 item;

    protected ItemFinancialSkillBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
