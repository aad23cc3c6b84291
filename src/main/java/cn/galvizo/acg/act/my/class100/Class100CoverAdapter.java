/*
 * Feeds course covers to the cover-flow widget. Each course is wrapped in a CoverItem, and each
 * cover view is inflated through data binding so convert can fetch and fill that binding. Clicks
 * go to one CoverItemClickListener with the adapter position read at click time. replaceCourses
 * rebuilds the data in place, and callers notify the adapter afterwards.
 */
package cn.galvizo.acg.act.my.class100;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.class100.Class100Course;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemClass100CoverBinding;
import cn.galvizo.sky.libs.widget.coverflow.CoverFlowQuickAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class Class100CoverAdapter extends CoverFlowQuickAdapter<Class100CoverAdapter.CoverItem, BaseViewHolder>
{

    /**
     * Wraps one course for a cover. locked copies course.isLocked when created, so a changed lock
     * state needs a new CoverItem, which replaceCourses provides.
     */
    public static class CoverItem
    {
        public ObservableBoolean locked;
        public Class100Course course;

        public CoverItem(Class100Course course)
        {
            this.course = course;
            locked = new ObservableBoolean(course.isLocked);
        }
    }

    private CoverItemClickListener clickListener;

    @Override
    protected int getItemWidth(BaseViewHolder helper)
    {
        // A cover not yet measured reports width 0, so the dpw_200 dimension stands in until it
        // has a real width.
        return helper.itemView.getWidth() == 0 ? ResUtil.getRDimensionPixelSize(R.dimen.dpw_200) : helper.itemView.getWidth();
    }

    public Class100CoverAdapter(@Nullable List<CoverItem> data)
    {
        super(R.layout.item_class100_cover, data);
    }

    @Override
    protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent)
    {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent,
                false);
        // DataBindingUtil.inflate returns null for a layout without data binding, and the base
        // inflation is used then.
        if (binding == null)
        {
            return super.getItemView(layoutResId, parent);
        }

        return binding.getRoot();
    }

    @Override
    protected void convert(BaseViewHolder helper, CoverItem item)
    {
        super.convert(helper, item);

        // This cast relies on getItemView having inflated the row through data binding.
        ItemClass100CoverBinding binding = (ItemClass100CoverBinding) DataBindingUtil.getBinding(helper.itemView);
        binding.setItem(item);
        binding.executePendingBindings();

        helper.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (clickListener != null)
                {
                    // The position is read when the click happens, so it stays correct even if the
                    // cover moved after binding.
                    clickListener.onItemClick(item, helper.getAdapterPosition());
                }
            }
        });

    }

    public CoverItem getItemAt(int p)
    {
        // Returns null for empty data or when p is past the last index.
        if (getData() == null || getData().size() == 0 || getData().size() - 1 < p)
        {
            return null;
        }

        return getData().get(p);
    }

    public void setOnItemClickListener(CoverItemClickListener listener)
    {
        clickListener = listener;
    }

    public interface CoverItemClickListener
    {
        void onItemClick(CoverItem item, int pos);
    }

    @MainThread
    public void replaceCourses(List<Class100Course> courses)
    {
        // Clears and refills the list in place without notifying. Callers follow it with
        // notifyDataSetChanged, and it is marked for the main thread.
        getData().clear();
        for (Class100Course c : courses)
        {
            getData().add(new CoverItem(c));
        }
    }
}
