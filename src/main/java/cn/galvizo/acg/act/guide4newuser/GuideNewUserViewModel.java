/*
 * Holds the state for the new-user guide screen: two visibility flags, a question map, and three
 * observable lists, each paired with an adapter. initData creates every list and adapter, fills
 * six fixed experience cards, and then calls loadQuestions. loadQuestions reads a question list
 * from a JSON asset and flattens it into header, question and answer rows.
 */
package cn.galvizo.acg.act.guide4newuser;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.data.protocol.guide.GuideExpeInfo;
import cn.galvizo.acg.data.protocol.guide.GuideInfo;
import cn.galvizo.acg.data.protocol.guide.GuideQuestionInfo;
import cn.galvizo.acg.data.protocol.guide.GuideQuestionItem;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.FileUtils2;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuideNewUserViewModel extends BaseViewModel {
    public ObservableBoolean questionVisible;
    public ObservableBoolean functionVisible;
    public ObservableArrayList<GuideQuestionItem> questionItems;
    public GuideQuestionAdapter questionAdapter;
    /**
     * Keyed by question id; loadQuestions adds each id with a null value.
     */
    public Map<Integer, GuideQuestionItem> questionMap;

    public ObservableArrayList<GuideInfo> functionItems;
    public GuideFunctionAdapter functionAdapter;

    public ObservableArrayList<GuideExpeInfo> expeItems;
    public GuideExpeAdapter expeAdapter;


    /**
     * A failure reading or parsing the asset is only printed and leaves questionInfos null, so the
     * list then holds just the header row.
     */
    private void loadQuestions() {
        String jsonData = "";
        List<GuideQuestionInfo> questionInfos = null;
        try {
            jsonData = FileUtils2.readJsonStrFromAssets(Util.getApplicationContext(), "config_guide_qutions.json");
            questionInfos = JSON.parseArray(jsonData, GuideQuestionInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<GuideQuestionItem> items = new ArrayList<>();
        // The type 0 header row always comes first, even when no questions load.
        items.add(new GuideQuestionItem(0));
        if (Util.isNotEmpty(questionInfos)) {
            for (GuideQuestionInfo info : questionInfos) {
                questionMap.put(info.question.id, null);
                // Row types are set here, not taken from the JSON: 1 for a question and 2 for each
                // answer, matching GuideQuestionAdapter's layouts. For example, two questions with
                // three answers each give 1 + 2 × (1 + 3) = 9 rows.
                info.question.itemType = 1;
                items.add(info.question);
                for (GuideQuestionItem answer : info.answerList) {
                    answer.itemType = 2;
                    items.add(answer);
                }
            }
        }
        // Clearing and then adding replaces the contents of the existing observable list instead
        // of assigning a new one.
        questionItems.clear();
        questionItems.addAll(items);
    }


    @Override
    public void initData() {
        questionVisible = new ObservableBoolean(false);
        functionVisible = new ObservableBoolean(false);
        // These must exist before loadQuestions runs at the end, since it writes into
        // questionItems and questionMap.
        questionItems = new ObservableArrayList<GuideQuestionItem>();
        questionAdapter = new GuideQuestionAdapter(questionItems);
        questionMap = new HashMap<>();

        functionItems = new ObservableArrayList<>();
        functionAdapter = new GuideFunctionAdapter(functionItems);

        //初次体验卡片：图标 标题 描述 类型
        expeItems = new ObservableArrayList<>();
        expeItems.add(new GuideExpeInfo(2131231649, "操盘线", "K线BS买卖点", "bs"));
        expeItems.add(new GuideExpeInfo(2131231644, "个股三分钟", "基本面诊股", "sanfenzhong"));
        expeItems.add(new GuideExpeInfo(2131231663, "小步上扬", "策略股池", "xuangu"));
        expeItems.add(new GuideExpeInfo(2131231656, "星河经典指标", "K线4大指标", "jingdian"));
        expeItems.add(new GuideExpeInfo(2131231660, "分时资金指标", "分时图4大指标", "fenshi"));
        expeItems.add(new GuideExpeInfo(2131231662, "天眼盯盘", "风口机会跟踪", "tianyan"));
        expeAdapter = new GuideExpeAdapter(expeItems);

        loadQuestions();
    }
}
