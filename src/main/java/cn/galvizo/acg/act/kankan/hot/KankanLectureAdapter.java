/*
 * A ViewPager adapter that splits a lecturer list into pages of four, inflating one bound list
 * view per page and passing lecturer clicks to a single callback. The split is done once, in the
 * constructor. getAllLecturers rebuilds the flat list in its original order, so isSameLecturers
 * can compare a new list by id and order and let the page skip rebuilding the pager.
 */
package cn.galvizo.acg.act.kankan.hot;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import cn.galvizo.acg.data.protocol.webapi.kankan.LecturerModel;
import cn.galvizo.acg.share.ValueCallback2;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PagerKankanHomeLectureListBinding;

import java.util.ArrayList;
import java.util.List;

public class KankanLectureAdapter extends PagerAdapter {
    private static final int PAGER_CAPACITY = 4;

    /**
     * One list per page, each holding at most PAGER_CAPACITY lecturers in input order; an empty
     * input gives zero pages.
     */
    private List<LecturerModel>[] lecturers;

    private ValueCallback2<LecturerModel> clickListener;

    public KankanLectureAdapter(List<LecturerModel> lecturers) {
        if (Util.isEmpty(lecturers)) {
            this.lecturers = new ArrayList[0];
            return;
        }

        // The page count is rounded up: 9 lecturers give (9 - 1) / 4 + 1 = 3 pages, holding 4, 4
        // and 1.
        this.lecturers = new ArrayList[(lecturers.size() - 1) / PAGER_CAPACITY + 1];

        for (int i = 0; i < lecturers.size(); i++) {
            // i / 4 maps lecturers 0 to 3 to page 0, lecturers 4 to 7 to page 1, and so on.
            int pos = i / PAGER_CAPACITY;
            if (this.lecturers[pos] == null) {
                this.lecturers[pos] = new ArrayList<>();
            }
            this.lecturers[pos].add(lecturers.get(i));
        }
    }


    private void onLecturerClick(LecturerModel lecturer) {
        if (clickListener != null) {
            clickListener.onValueReceived(lecturer);
        }
    }

    public List<LecturerModel> getAllLecturers(){
        List<LecturerModel> rlt = new ArrayList<>();
        if(Util.isEmpty(lecturers)){
            return rlt;
        }
        for (List<LecturerModel> tmp : lecturers){
            for(LecturerModel item : tmp){
                rlt.add(item);
            }
        }
        return rlt;
    }

    public boolean isSameLecturers(List<LecturerModel> lecturer2){
        // Two empty lists count as the same. An empty new list against stored lecturers is
        // different, and a non-empty new list against no stored lecturers fails the size check.
        if(Util.isEmpty(lecturer2) && Util.isEmpty(lecturers)){
            return true;
        }
        if(Util.isEmpty(lecturer2)){
            return false;
        }
        List<LecturerModel> lecturerList1 = getAllLecturers();

        if(lecturerList1.size() != lecturer2.size()){
            return false;
        }

        for(int i=0; i<lecturer2.size(); i++){
            LecturerModel model1 = lecturerList1.get(i);
            LecturerModel model2 = lecturer2.get(i);

            // Only ids are compared, position by position, so changes in other fields do not count
            // as a difference.
            if(model1.id != model2.id){
                return false;
            }
        }
        return true;
    }

    @Override
    public int getCount() {
        return lecturers == null ? 0 : lecturers.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Each page gets a freshly inflated view that is added to the container. Its root view is
        // returned as the page key, which is why isViewFromObject compares by identity.
        PagerKankanHomeLectureListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.pager_kankan_home_lecture_list, container, false);

        binding.setLecturers(lecturers[position]);
        binding.setLecturerSource(this::onLecturerClick);
        binding.executePendingBindings();

        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view that instantiateItem returned for this page.
        container.removeView((View) object);
    }

    public void setOnLecturerClickListener(ValueCallback2<LecturerModel> listener) {
        this.clickListener = listener;
    }
}
