/*
 * Requests up/down statistics as one batched protobuf call carrying three sub-requests, each
 * tagged by a template name, and turns the reply into a StickData plus three bar summaries. Each
 * reply entry is matched to its role by the template name echoed in its inputParam, not by
 * position. Sticks from the two line templates are dealt into three groups. Each group with at
 * least two sticks fills one of leftBarData, middleBarData and rightBarData; a bar whose group is
 * shorter is left unchanged.
 */
package cn.galvizo.acg.act.market.business.ashare;

import androidx.databinding.ObservableField;

import cn.galvizo.acg.act.market.business.ashare.pojo.IndexBarBottomData;
import cn.galvizo.acg.act.market.business.ashare.pojo.StickData;
import cn.galvizo.acg.act.multistock.response.ProtoResponseMapper;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.acg.share.SimpleObserver;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import nano.UpdownStatisticRequest;
import nano.UpdownStatisticResponse;
import nano.UpsAndDownsStatisticsRequest;
import nano.UpsAndDownsStatisticsResponse;

/**
 * 　　两市涨跌平数据
 */
public class UpDownStatisticViewModel extends BaseViewModel {
    /**
     * Each template name is set on one sub-request and compared with the echoed name in the reply,
     * so both sides rely on these same constants.
     */
    private final String histogramTemplate="classic_histogram";
    private final String lineUpTemplate="classic_line_up";
    private final String lineDownTemplate="classic_line_down";
    /**
     * Bindable bar summaries, set only when a reply supplies enough sticks; otherwise they keep
     * their last values.
     */
    public ObservableField<IndexBarBottomData> leftBarData = new ObservableField<>();
    public ObservableField<IndexBarBottomData> middleBarData = new ObservableField<>();
    public ObservableField<IndexBarBottomData> rightBarData = new ObservableField<>();

    private static final int[] paramIds = new int[] {
            //固定请求的参数Id
            1,
            0,
            6,
            84,
            85,
    };

    public UpDownStatisticViewModel() {
    }

    @Override
    public void initData() {

    }

    /**
     * Sends one batched request with three sub-requests and builds a StickData from the reply. The
     * observer gets onNext only when the payload is non-null; errors go to SimpleObserver and never
     * reach it.
     */
    public void requestStickData(Observer<StickData> observer) {
        // 构建 Request 请求
        UpsAndDownsStatisticsRequest.UpsAndDownsStatistics_Request upsAndDownsStatisticsRequest =
                new UpsAndDownsStatisticsRequest.UpsAndDownsStatistics_Request();
        // Filled in a fixed order: histogram, line up, line down. The reply need not follow it,
        // since entries are matched by name.
        UpdownStatisticRequest.UpdownStatistic_Request inputParams[] = new UpdownStatisticRequest.UpdownStatistic_Request[3];

        //柱形图请求
        UpdownStatisticRequest.UpdownStatistic_Request request = new UpdownStatisticRequest.UpdownStatistic_Request();
        request.setTemplateName(histogramTemplate);
        //线上基线请求
        UpdownStatisticRequest.UpdownStatistic_Request requestUpLine = new UpdownStatisticRequest.UpdownStatistic_Request();
        requestUpLine.setTemplateName(lineUpTemplate);
        //线下基线请求
        UpdownStatisticRequest.UpdownStatistic_Request requestDownLine = new UpdownStatisticRequest.UpdownStatistic_Request();
        requestDownLine.setTemplateName(lineDownTemplate);

        inputParams[0] = request;
        inputParams[1] = requestUpLine;
        inputParams[2] = requestDownLine;

        upsAndDownsStatisticsRequest.inputParam = inputParams;

        // 构建 Http 请求
        HttpRequest<UpsAndDownsStatisticsRequest.UpsAndDownsStatistics_Request> httpRequest = new HttpRequest<>();
        httpRequest.applyConfig(ProtocolIDs.Depth.UPDOWN_STATISTIC_PACK);
        httpRequest.setProtobufBody(upsAndDownsStatisticsRequest);
        httpRequest.setContentType("application/x-protobuf-v3");

        // 发起请求
        requestWithTag(httpRequest, "" + System.currentTimeMillis())
                .observeOn(Schedulers.computation())
                .flatMap(new ProtoResponseMapper(UpsAndDownsStatisticsResponse.UpsAndDownsStatistics_Response.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<HttpRequest<UpsAndDownsStatisticsResponse.UpsAndDownsStatistics_Response>>() {

                    @Override
                    public void onNext(HttpRequest<UpsAndDownsStatisticsResponse.UpsAndDownsStatistics_Response> response) {
                        /**
                         * inputParam --> UpdownStatistic_Request[]  --> templateName就是三个固定的区分。（柱形图 ,线上，线下)
                         */
                        UpsAndDownsStatisticsResponse.UpsAndDownsStatistics_Response payload = response.getPayload();
                        if (payload != null) {
                            UpdownStatisticResponse.UpdownStatistic_Response[] updownStatisticResponses = payload.outputParam;

                            StickData stickData = new StickData();
                            List<UpdownStatisticResponse.UpdownStatistic_Response.Statistic_Diagram> topCircleSticks = new ArrayList<>();
                            List<UpdownStatisticResponse.UpdownStatistic_Response.Statistic_Diagram> centerCircleSticks = new ArrayList<>();
                            List<UpdownStatisticResponse.UpdownStatistic_Response.Statistic_Diagram> bottomCircleSticks = new ArrayList<>();
                            // A null or empty list of entries still yields onNext, with a
                            // StickData whose arrays are left unset.
                            if (updownStatisticResponses != null && updownStatisticResponses.length > 0) {
                                for (int i = 0; i < updownStatisticResponses.length; i++) {
                                    UpdownStatisticResponse.UpdownStatistic_Response.Statistic_Diagram[] sticks = updownStatisticResponses[i].outputParam;
                                    /**
                                     * （柱形图 ,线上，线下)
                                     */
                                    if (histogramTemplate.equals(updownStatisticResponses[i].inputParam.getTemplateName())) {
                                        stickData.stickDiagram = sticks;
                                    } else if (lineUpTemplate.equals(updownStatisticResponses[i].inputParam.getTemplateName())) {
                                        stickData.tableLineUp = sticks;

                                        // Sticks are dealt round-robin by j % 3. With six line-up
                                        // sticks, indexes 0 and 3 go to top, 1 and 4 to center,
                                        // and 2 and 5 to bottom.
                                        for (int j = 0; j < sticks.length; j++) {
                                            UpdownStatisticResponse.UpdownStatistic_Response.Statistic_Diagram stick = sticks[j];
                                            int index = j % 3;
                                            if (index == 0) {
                                                topCircleSticks.add(stick);
                                            } else if (index == 1) {
                                                centerCircleSticks.add(stick);
                                            } else if (index == 2) {
                                                bottomCircleSticks.add(stick);
                                            }
                                        }

                                    } else if (lineDownTemplate.equals(updownStatisticResponses[i].inputParam.getTemplateName())) {
                                        stickData.tableLineDown = sticks;
                                        // Line-down sticks are appended after any line-up sticks
                                        // already dealt, so the order of entries in the reply
                                        // decides which sticks come first in each group. The bars
                                        // below read only the first two.
                                        for (int j = 0; j < sticks.length; j++) {
                                            UpdownStatisticResponse.UpdownStatistic_Response.Statistic_Diagram stick = sticks[j];
                                            int index = j % 3;
                                            if (index == 0) {
                                                topCircleSticks.add(stick);
                                            } else if (index == 1) {
                                                centerCircleSticks.add(stick);
                                            } else if (index == 2) {
                                                bottomCircleSticks.add(stick);
                                            }
                                        }
                                    }
                                }

                                // Both checks guard the two get calls, so a group with one stick
                                // leaves leftBarData as it was. Both values get the suffix 家 and
                                // the theme's barValueColor.
                                if(!Util.isEmpty(topCircleSticks)&&topCircleSticks.size()>1){
                                    UpdownStatisticResponse.UpdownStatistic_Response.Statistic_Diagram goodGrowTop = topCircleSticks.get(0);
                                    UpdownStatisticResponse.UpdownStatistic_Response.Statistic_Diagram badGrowTop = topCircleSticks.get(1);
                                    IndexBarBottomData leftData = new IndexBarBottomData(goodGrowTop.getName(), badGrowTop.getName(), goodGrowTop.getValue() + "家", ThemeUtil.getTheme().barValueColor,
                                            badGrowTop.getValue() + "家", ThemeUtil.getTheme().barValueColor);
                                    leftBarData.set(leftData);
                                }

                                if (!Util.isEmpty(centerCircleSticks) && centerCircleSticks.size() > 1) {
                                    UpdownStatisticResponse.UpdownStatistic_Response.Statistic_Diagram goodGrowCenter = centerCircleSticks.get(0);
                                    UpdownStatisticResponse.UpdownStatistic_Response.Statistic_Diagram badGrowCenter = centerCircleSticks.get(1);
                                    // Here the first value uses a fixed resource color and the
                                    // second uses the theme's barMinorValueColor.
                                    IndexBarBottomData middleData = new IndexBarBottomData(goodGrowCenter.getName(), badGrowCenter.getName(),
                                            goodGrowCenter.getValue() + "家", ResUtil.getRColor(2131100480),
                                            badGrowCenter.getValue() + "家", ThemeUtil.getTheme().barMinorValueColor);
                                    middleBarData.set(middleData);
                                }

                                if (!Util.isEmpty(bottomCircleSticks) && bottomCircleSticks.size() > 1) {
                                    UpdownStatisticResponse.UpdownStatistic_Response.Statistic_Diagram bigGrowBottom = bottomCircleSticks.get(0);
                                    UpdownStatisticResponse.UpdownStatistic_Response.Statistic_Diagram smallBottom = bottomCircleSticks.get(1);
                                    // Both right-hand values use the theme's barAccentValueColor.
                                    IndexBarBottomData rightData = new IndexBarBottomData(bigGrowBottom.getName(), smallBottom.getName(), bigGrowBottom.getValue() + "家", ThemeUtil.getTheme().barAccentValueColor,
                                            smallBottom.getValue() + "家", ThemeUtil.getTheme().barAccentValueColor);
                                    rightBarData.set(rightData);

                                }
                            }
                            // Sent after the bar fields are set, so an observer reading them sees
                            // this reply's values; a null payload sends nothing.
                            observer.onNext(stickData);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
    }
}
