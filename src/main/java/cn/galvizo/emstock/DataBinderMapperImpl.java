package cn.galvizo.emstock;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.databinding.Act3minSearchBindingImpl;
import cn.galvizo.emstock.databinding.ActAccountBindBindingImpl;
import cn.galvizo.emstock.databinding.ActAlertAllBindingImpl;
import cn.galvizo.emstock.databinding.ActAlertBindingImpl;
import cn.galvizo.emstock.databinding.ActClass100BindingImpl;
import cn.galvizo.emstock.databinding.ActCmfbBindingImpl;
import cn.galvizo.emstock.databinding.ActCommonSearchBindingImpl;
import cn.galvizo.emstock.databinding.ActCropImageLayoutBindingImpl;
import cn.galvizo.emstock.databinding.ActFavoriteVideoBindingImpl;
import cn.galvizo.emstock.databinding.ActFengkouFullviewBindingImpl;
import cn.galvizo.emstock.databinding.ActFengkouStrongBkBindingImpl;
import cn.galvizo.emstock.databinding.ActFileReaderBindingImpl;
import cn.galvizo.emstock.databinding.ActFinancialHgTabBindingImpl;
import cn.galvizo.emstock.databinding.ActFiveStarYbBindingImpl;
import cn.galvizo.emstock.databinding.ActFivestarBandCourseBindingImpl;
import cn.galvizo.emstock.databinding.ActFivestarBandGuanzhuBindingImpl;
import cn.galvizo.emstock.databinding.ActFivestarBandYidongBindingImpl;
import cn.galvizo.emstock.databinding.ActFivestarbandHomeBindingImpl;
import cn.galvizo.emstock.databinding.ActFocusTabCustomSetBindingImpl;
import cn.galvizo.emstock.databinding.ActFundCompanyAndManagerBindingImpl;
import cn.galvizo.emstock.databinding.ActFundCourseBindingImpl;
import cn.galvizo.emstock.databinding.ActFundHistoryDailyBindingImpl;
import cn.galvizo.emstock.databinding.ActFundManagerDetailBindingImpl;
import cn.galvizo.emstock.databinding.ActFundOptionEditBindingImpl;
import cn.galvizo.emstock.databinding.ActFundPkBindingImpl;
import cn.galvizo.emstock.databinding.ActFundSearchByStockBindingImpl;
import cn.galvizo.emstock.databinding.ActFundVideoBindingImpl;
import cn.galvizo.emstock.databinding.ActFundYjyxBindingImpl;
import cn.galvizo.emstock.databinding.ActGuide4NewUserBindingImpl;
import cn.galvizo.emstock.databinding.ActGuideBindingImpl;
import cn.galvizo.emstock.databinding.ActGuidePicBindingImpl;
import cn.galvizo.emstock.databinding.ActHbKaihuBindingImpl;
import cn.galvizo.emstock.databinding.ActHoldSetBindingImpl;
import cn.galvizo.emstock.databinding.ActKAnalysisBindingImpl;
import cn.galvizo.emstock.databinding.ActKankanJinghuaHomeBindingImpl;
import cn.galvizo.emstock.databinding.ActKankanLectureGroupBindingImpl;
import cn.galvizo.emstock.databinding.ActKankanLecturerDetailBindingImpl;
import cn.galvizo.emstock.databinding.ActKankanLecturerListBindingImpl;
import cn.galvizo.emstock.databinding.ActKankanMoreHomeBindingImpl;
import cn.galvizo.emstock.databinding.ActKankanPublishBindingImpl;
import cn.galvizo.emstock.databinding.ActL2JzdetailBindingImpl;
import cn.galvizo.emstock.databinding.ActL2MonsterBindingImpl;
import cn.galvizo.emstock.databinding.ActL2MyStockselectionBindingImpl;
import cn.galvizo.emstock.databinding.ActL2QuickattackDetailBindingImpl;
import cn.galvizo.emstock.databinding.ActL2RtSuspensionAnalyzeBindingImpl;
import cn.galvizo.emstock.databinding.ActL2StarBindingImpl;
import cn.galvizo.emstock.databinding.ActL2StockselDetailBindingImpl;
import cn.galvizo.emstock.databinding.ActLandShellBindingImpl;
import cn.galvizo.emstock.databinding.ActLearnHistoryBindingImpl;
import cn.galvizo.emstock.databinding.ActLearnHomeBindingImpl;
import cn.galvizo.emstock.databinding.ActLiveRecommendBindingImpl;
import cn.galvizo.emstock.databinding.ActLiveVipBindingImpl;
import cn.galvizo.emstock.databinding.ActMegatrendFundamentalsBindingImpl;
import cn.galvizo.emstock.databinding.ActMegatrendJudgeBindingImpl;
import cn.galvizo.emstock.databinding.ActMessageBindingImpl;
import cn.galvizo.emstock.databinding.ActMessageSettingBindingImpl;
import cn.galvizo.emstock.databinding.ActMsgOptionStrategyBindingImpl;
import cn.galvizo.emstock.databinding.ActMultiPeriodHomeBindingImpl;
import cn.galvizo.emstock.databinding.ActOnlineServiceBindingImpl;
import cn.galvizo.emstock.databinding.ActOptionAnalysisBindingImpl;
import cn.galvizo.emstock.databinding.ActOptionFieldEditBindingImpl;
import cn.galvizo.emstock.databinding.ActPhoneBindBindingImpl;
import cn.galvizo.emstock.databinding.ActPrivacySettingBindingImpl;
import cn.galvizo.emstock.databinding.ActPubVideoCoverPickBindingImpl;
import cn.galvizo.emstock.databinding.ActQuoteAllRecordBindingImpl;
import cn.galvizo.emstock.databinding.ActQuoteRecordBindingImpl;
import cn.galvizo.emstock.databinding.ActQuoteWebSwtichableBindingImpl;
import cn.galvizo.emstock.databinding.ActQuoteZcjjBindingImpl;
import cn.galvizo.emstock.databinding.ActResetEmaccountPwdBindingImpl;
import cn.galvizo.emstock.databinding.ActShellBindingImpl;
import cn.galvizo.emstock.databinding.ActSimulatePositionDetailBindingImpl;
import cn.galvizo.emstock.databinding.ActSimulatePositionsBindingImpl;
import cn.galvizo.emstock.databinding.ActSimulateResetBindingImpl;
import cn.galvizo.emstock.databinding.ActSimulateRevokeBindingImpl;
import cn.galvizo.emstock.databinding.ActSimulateTransferBalanceBindingImpl;
import cn.galvizo.emstock.databinding.ActSimulateTransferBindingImpl;
import cn.galvizo.emstock.databinding.ActSimulateTransferInBindingImpl;
import cn.galvizo.emstock.databinding.ActSimulateTransferOutBindingImpl;
import cn.galvizo.emstock.databinding.ActStrategyCcjlBindingImpl;
import cn.galvizo.emstock.databinding.ActStrategyFiltBindingImpl;
import cn.galvizo.emstock.databinding.ActStrategyRadarHomeBindingImpl;
import cn.galvizo.emstock.databinding.ActSuspensionAnalyzeBindingImpl;
import cn.galvizo.emstock.databinding.ActTestBindingImpl;
import cn.galvizo.emstock.databinding.ActTraderListBindingImpl;
import cn.galvizo.emstock.databinding.ActTrainingVideoBindingImpl;
import cn.galvizo.emstock.databinding.ActVideoOfflineBindingImpl;
import cn.galvizo.emstock.databinding.ActWxybListBindingImpl;
import cn.galvizo.emstock.databinding.ActivityAboutBindingImpl;
import cn.galvizo.emstock.databinding.ActivityAutorefreshSettingBindingImpl;
import cn.galvizo.emstock.databinding.ActivityBHandicapBindingImpl;
import cn.galvizo.emstock.databinding.ActivityBkHandicapBindingImpl;
import cn.galvizo.emstock.databinding.ActivityBootBindingImpl;
import cn.galvizo.emstock.databinding.ActivityBrowserBindingImpl;
import cn.galvizo.emstock.databinding.ActivityDebugBindingImpl;
import cn.galvizo.emstock.databinding.ActivityEtfHandicapBindingImpl;
import cn.galvizo.emstock.databinding.ActivityExchangerecordBindingImpl;
import cn.galvizo.emstock.databinding.ActivityFeedbackBindingImpl;
import cn.galvizo.emstock.databinding.ActivityFeedbackChatBindingImpl;
import cn.galvizo.emstock.databinding.ActivityFeedbackXBindingImpl;
import cn.galvizo.emstock.databinding.ActivityFinancialBindingImpl;
import cn.galvizo.emstock.databinding.ItemGlobalSearchInputHistoryBindingImpl;
import cn.galvizo.emstock.databinding.ItemGlobalSearchLectureBindingImpl;
import cn.galvizo.emstock.databinding.ItemGlobalSearchMoreBindingImpl;
import cn.galvizo.emstock.databinding.ItemGlobalSearchNewsBindingImpl;
import cn.galvizo.emstock.databinding.ItemGlobalSearchNoneBindingImpl;
import cn.galvizo.emstock.databinding.ItemGlobalSearchResultFundconpanyBindingImpl;
import cn.galvizo.emstock.databinding.ItemGlobalSearchResultFunditemBindingImpl;
import cn.galvizo.emstock.databinding.ItemGlobalSearchResultFundmanagerBindingImpl;
import cn.galvizo.emstock.databinding.ItemGlobalSearchRollNewsBindingImpl;
import cn.galvizo.emstock.databinding.ItemGlobalSearchStockNewsBindingImpl;
import cn.galvizo.emstock.databinding.ItemGridImageBindingImpl;
import cn.galvizo.emstock.databinding.ItemGroupdetailBlankFillBindingImpl;
import cn.galvizo.emstock.databinding.ItemGroupdetailContainsBindingImpl;
import cn.galvizo.emstock.databinding.ItemGroupdetailEmptyBindingImpl;
import cn.galvizo.emstock.databinding.ItemGroupdetailExchangerecordBindingImpl;
import cn.galvizo.emstock.databinding.ItemGrouplistBindingImpl;
import cn.galvizo.emstock.databinding.ItemGuessChanceBindingImpl;
import cn.galvizo.emstock.databinding.ItemGuideBindingImpl;
import cn.galvizo.emstock.databinding.ItemGuideData2BindingImpl;
import cn.galvizo.emstock.databinding.ItemGuideDataBindingImpl;
import cn.galvizo.emstock.databinding.ItemGuideExpeBindingImpl;
import cn.galvizo.emstock.databinding.ItemGuideLoginBindingImpl;
import cn.galvizo.emstock.databinding.ItemGuidePicBindingImpl;
import cn.galvizo.emstock.databinding.ItemGuideQuestionAnswerBindingImpl;
import cn.galvizo.emstock.databinding.ItemGuideQuestionContentBindingImpl;
import cn.galvizo.emstock.databinding.ItemGuideQuestionTitleBindingImpl;
import cn.galvizo.emstock.databinding.ItemGuideTipsBindingImpl;
import cn.galvizo.emstock.databinding.ItemGuideTitleBindingImpl;
import cn.galvizo.emstock.databinding.ItemHaoguGridCellBindingImpl;
import cn.galvizo.emstock.databinding.ItemHaoguHomeCardAdBindingImpl;
import cn.galvizo.emstock.databinding.ItemHaoguHomeCardMultipleBindingImpl;
import cn.galvizo.emstock.databinding.ItemHaoguHomeCardSingleBindingImpl;
import cn.galvizo.emstock.databinding.ItemHaogulistContentBindingImpl;
import cn.galvizo.emstock.databinding.ItemHaogulistContentReasonBindingImpl;
import cn.galvizo.emstock.databinding.ItemHaogulistHeaderBindingImpl;
import cn.galvizo.emstock.databinding.ItemHgtFundContentTop10BindingImpl;
import cn.galvizo.emstock.databinding.ItemHgtFundContentTopBuyBindingImpl;
import cn.galvizo.emstock.databinding.ItemHgtFundContentTopIndustryBindingImpl;
import cn.galvizo.emstock.databinding.ItemHgtFundContentTopSellBindingImpl;
import cn.galvizo.emstock.databinding.ItemHgtFundContentTopShareBindingImpl;
import cn.galvizo.emstock.databinding.ItemHgtFundEmptyBindingImpl;
import cn.galvizo.emstock.databinding.ItemHoldImportListBindingImpl;
import cn.galvizo.emstock.databinding.ItemHomePageBindingImpl;
import cn.galvizo.emstock.databinding.ItemHomepage24hNewsBindingImpl;
import cn.galvizo.emstock.databinding.ItemHomepage24hNewsMoreBindingImpl;
import cn.galvizo.emstock.databinding.ItemHomepageEmptyBindingImpl;
import cn.galvizo.emstock.databinding.ItemHomepageFengkouItemBindingImpl;
import cn.galvizo.emstock.databinding.ItemHomepageIconListBindingImpl;
import cn.galvizo.emstock.databinding.ItemHomepagePointBindingImpl;
import cn.galvizo.emstock.databinding.ItemHomepageStrategyListBindingImpl;
import cn.galvizo.emstock.databinding.ItemHotCommentsBindingImpl;
import cn.galvizo.emstock.databinding.ItemHotReadListBindingImpl;
import cn.galvizo.emstock.databinding.ItemHotSectorBindingImpl;
import cn.galvizo.emstock.databinding.ItemHushenPopBindingImpl;
import cn.galvizo.emstock.databinding.ItemHushenTopListmoreTabBindingImpl;
import cn.galvizo.emstock.databinding.ItemHushenTopListmoreTabJlBindingImpl;
import cn.galvizo.emstock.databinding.ItemIndDescriptionBindingImpl;
import cn.galvizo.emstock.databinding.ItemIndLandListBindingImpl;
import cn.galvizo.emstock.databinding.ItemIndPortListBindingImpl;
import cn.galvizo.emstock.databinding.ItemIndSettingDetailBindingImpl;
import cn.galvizo.emstock.databinding.ItemInfoDataBindingImpl;
import cn.galvizo.emstock.databinding.ItemInfoHotStockBindingImpl;
import cn.galvizo.emstock.databinding.ItemInfoLargeImageBindingImpl;
import cn.galvizo.emstock.databinding.ItemInfoNewsBindingImpl;
import cn.galvizo.emstock.databinding.ItemInfoNewsFlowRecommendBindingImpl;
import cn.galvizo.emstock.databinding.ItemInfoNewsNormalBindingImpl;
import cn.galvizo.emstock.databinding.ItemInfoNewsStockPanelBindingImpl;
import cn.galvizo.emstock.databinding.ItemInfoRollBindingImpl;
import cn.galvizo.emstock.databinding.ItemInfoRollHeaderBindingImpl;
import cn.galvizo.emstock.databinding.ItemInfoTopicBindingImpl;
import cn.galvizo.emstock.databinding.ItemInfoTopicSubjectArticleBindingImpl;
import cn.galvizo.emstock.databinding.ItemInfoTopicSubjectHeaderBindingImpl;
import cn.galvizo.emstock.databinding.ItemJiepanBindingImpl;
import cn.galvizo.emstock.databinding.ItemKanalysisIndPopBindingImpl;
import cn.galvizo.emstock.databinding.ItemKanalysisSelectedIndPopBindingImpl;
import cn.galvizo.emstock.databinding.ItemKankanContentForwardLinkBindingImpl;
import cn.galvizo.emstock.databinding.ItemKankanContentForwardNormalBindingImpl;
import cn.galvizo.emstock.databinding.ItemKankanContentForwardVideoBindingImpl;
import cn.galvizo.emstock.databinding.ItemKankanContentLinkBindingImpl;
import cn.galvizo.emstock.databinding.ItemKankanContentNormalBindingImpl;
import cn.galvizo.emstock.databinding.ItemKankanContentVideoBindingImpl;
import cn.galvizo.emstock.databinding.ItemKankanEmojiListBindingImpl;
import cn.galvizo.emstock.databinding.ItemKankanHomeLectureListBindingImpl;
import cn.galvizo.emstock.databinding.ItemKankanLecturerListBindingImpl;
import cn.galvizo.emstock.databinding.ItemKankanLecturerTagBindingImpl;
import cn.galvizo.emstock.databinding.ItemKankanMsgBottomBindingImpl;
import cn.galvizo.emstock.databinding.ItemKankanMsgCenterBindingImpl;
import cn.galvizo.emstock.databinding.ItemKankanMsgDateBindingImpl;
import cn.galvizo.emstock.databinding.ItemKankanMsgSingleBindingImpl;
import cn.galvizo.emstock.databinding.ItemKankanMsgTopBindingImpl;
import cn.galvizo.emstock.databinding.ItemKankanPublishProductTargetBindingImpl;
import cn.galvizo.emstock.databinding.ItemKfChatMsgImageLeftBindingImpl;
import cn.galvizo.emstock.databinding.ItemKfChatMsgImageRightBindingImpl;
import cn.galvizo.emstock.databinding.ItemKfChatMsgTextLeftBindingImpl;
import cn.galvizo.emstock.databinding.ItemKfChatMsgTextRightBindingImpl;
import cn.galvizo.emstock.databinding.ItemL2ChancePzBindingImpl;
import cn.galvizo.emstock.databinding.ItemL2ChancePzStockBindingImpl;
import cn.galvizo.emstock.databinding.ItemL2ChanceRenqiBindingImpl;
import cn.galvizo.emstock.databinding.ItemL2ChanceStockBindingImpl;
import cn.galvizo.emstock.databinding.ItemL2ChanceYgBindingImpl;
import cn.galvizo.emstock.databinding.ItemL2MonsterStockBindingImpl;
import cn.galvizo.emstock.databinding.ItemL2QuickattackDetailBindingImpl;
import cn.galvizo.emstock.databinding.ItemL2RtSuspensionContentBindingImpl;
import cn.galvizo.emstock.databinding.ItemL2RtSuspensionExpandBindingImpl;
import cn.galvizo.emstock.databinding.ItemL2RtSuspensionHeaderBindingImpl;
import cn.galvizo.emstock.databinding.ItemL2StarStockBindingImpl;
import cn.galvizo.emstock.databinding.ItemL2StockselDetailBindingImpl;
import cn.galvizo.emstock.databinding.ItemL2StockselFundBindingImpl;
import cn.galvizo.emstock.databinding.ItemL2StockselFundStockBindingImpl;
import cn.galvizo.emstock.databinding.ItemL2StockselJzBindingImpl;
import cn.galvizo.emstock.databinding.ItemL2StockselJzStockBindingImpl;
import cn.galvizo.emstock.databinding.ItemL2TypeListPopBindingImpl;
import cn.galvizo.emstock.databinding.ItemL2WindgapIndexBindingImpl;
import cn.galvizo.emstock.databinding.ItemLatestVideoBindingImpl;
import cn.galvizo.emstock.databinding.ItemLeamHomeTixiBindingImpl;
import cn.galvizo.emstock.databinding.ItemLearnHistoryContentBindingImpl;
import cn.galvizo.emstock.databinding.ItemLearnHistoryContentWithImageBindingImpl;
import cn.galvizo.emstock.databinding.ItemLearnHistoryHeaderBindingImpl;
import cn.galvizo.emstock.databinding.ItemLearnHomeLectureBindingImpl;
import cn.galvizo.emstock.databinding.ItemLearnVideoListBindingImpl;
import cn.galvizo.emstock.databinding.ItemListEmptyItemBindingImpl;
import cn.galvizo.emstock.databinding.ItemListGeGuBindingImpl;
import cn.galvizo.emstock.databinding.ItemListPopBindingImpl;
import cn.galvizo.emstock.databinding.ItemListPopupwindowBindingImpl;
import cn.galvizo.emstock.databinding.ItemListQzdjPopBindingImpl;
import cn.galvizo.emstock.databinding.ItemLiveBindingImpl;
import cn.galvizo.emstock.databinding.ItemLiveDynamicBindingImpl;
import cn.galvizo.emstock.databinding.ItemLiveRoomBindingImpl;
import cn.galvizo.emstock.databinding.ItemLiveRoomDividerBindingImpl;
import cn.galvizo.emstock.databinding.ItemLiveRoomTagBindingImpl;
import cn.galvizo.emstock.databinding.ItemLiveThemeTodayBindingImpl;
import cn.galvizo.emstock.databinding.ItemLiveTitleBindingImpl;
import cn.galvizo.emstock.databinding.ItemLiveVipBindingImpl;
import cn.galvizo.emstock.databinding.ItemLonghuSearchResultBindingImpl;
import cn.galvizo.emstock.databinding.ItemLonghuYingyebuBindingImpl;
import cn.galvizo.emstock.databinding.ItemMainMenuLearnBindingImpl;
import cn.galvizo.emstock.databinding.ItemMarketInfoAdBindingImpl;
import cn.galvizo.emstock.databinding.ItemMarketYdBottomBindingImpl;
import cn.galvizo.emstock.databinding.ItemMarketYdMiddleBindingImpl;
import cn.galvizo.emstock.databinding.ItemMarketYdTopBindingImpl;
import cn.galvizo.emstock.databinding.ItemMessageAdBindingImpl;
import cn.galvizo.emstock.databinding.ItemMessageCommonBindingImpl;
import cn.galvizo.emstock.databinding.ItemMessageSettingBindingImpl;
import cn.galvizo.emstock.databinding.ItemMessageTimeBindingImpl;
import cn.galvizo.emstock.databinding.ItemMinuteZlddBindingImpl;
import cn.galvizo.emstock.databinding.ItemMsgCenterContentBindingImpl;
import cn.galvizo.emstock.databinding.ItemMsgCenterDateBindingImpl;
import cn.galvizo.emstock.databinding.ItemMsgCenterHeaderBindingImpl;
import cn.galvizo.emstock.databinding.ItemMsgCenterMoreBindingImpl;
import cn.galvizo.emstock.databinding.ItemMsgListContentBindingImpl;
import cn.galvizo.emstock.databinding.ItemMsgListDateBindingImpl;
import cn.galvizo.emstock.databinding.ItemMsgOptionStrategyBindingImpl;
import cn.galvizo.emstock.databinding.ItemMultiFsBindingImpl;
import cn.galvizo.emstock.databinding.ItemMultiKBindingImpl;
import cn.galvizo.emstock.databinding.ItemMultiPeriodFsBindingImpl;
import cn.galvizo.emstock.databinding.ItemMultiPeriodKBindingImpl;
import cn.galvizo.emstock.databinding.ItemMultiPeriodSelectedPopBindingImpl;
import cn.galvizo.emstock.databinding.ItemMultiPeriodUnselectedPopBindingImpl;
import cn.galvizo.emstock.databinding.ItemMultiStockGroupTagsBindingImpl;
import cn.galvizo.emstock.databinding.ItemMyAuthorityBindingImpl;
import cn.galvizo.emstock.databinding.ItemMyL2stockselectionBindingImpl;
import cn.galvizo.emstock.databinding.ItemMyL2stockselectionStockBindingImpl;
import cn.galvizo.emstock.databinding.ItemOfLearnCombatVideoCategoryHeaderBindingImpl;
import cn.galvizo.emstock.databinding.ItemOfLearnCombatVideoCategoryHeaderCellBindingImpl;
import cn.galvizo.emstock.databinding.ItemOptionAnswerTabsBindingImpl;
import cn.galvizo.emstock.databinding.ItemOptionAnswerTabsMoreBindingImpl;
import cn.galvizo.emstock.databinding.ItemOptionGroupPopBindingImpl;
import cn.galvizo.emstock.databinding.ItemOptionImportDemoBindingImpl;
import cn.galvizo.emstock.databinding.ItemOptionImportListBindingImpl;
import cn.galvizo.emstock.databinding.ItemOptionLongclickPopcontrolBindingImpl;
import cn.galvizo.emstock.databinding.ItemOptionNewsBindingImpl;
import cn.galvizo.emstock.databinding.ItemOptionRecommendBindingImpl;
import cn.galvizo.emstock.databinding.ItemOptionalFiledEditBindingImpl;
import cn.galvizo.emstock.databinding.ItemOptionalGoodsEditBindingImpl;
import cn.galvizo.emstock.databinding.ItemOptionalGroupEditBindingImpl;
import cn.galvizo.emstock.databinding.ItemOptionalHoldEditBindingImpl;
import cn.galvizo.emstock.databinding.ItemOptioneditTitlebarBindingImpl;
import cn.galvizo.emstock.databinding.ItemOptiongroupEditFixedBindingImpl;
import cn.galvizo.emstock.databinding.ItemOrdersListBindingImpl;
import cn.galvizo.emstock.databinding.ItemPageLearnHomeLecturesBindingImpl;
import cn.galvizo.emstock.databinding.ItemPageSectorHeaderChartBindingImpl;
import cn.galvizo.emstock.databinding.ItemPagerFlowRecommendHknorthBindingImpl;
import cn.galvizo.emstock.databinding.ItemPhotoViewBindingImpl;
import cn.galvizo.emstock.databinding.ItemPopMultiKlineIndBindingImpl;
import cn.galvizo.emstock.databinding.ItemPopOptionalFieldEditAddBindingImpl;
import cn.galvizo.emstock.databinding.ItemPopQuoteLandIndsBindingImpl;
import cn.galvizo.emstock.databinding.ItemPrivacyInfoBindingImpl;
import cn.galvizo.emstock.databinding.ItemPubVideoCoverPickImgBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteAllRecordBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteBottomMenuPopBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteFooterBarAdBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteFooterBarAlertBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteFooterBarBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteFooterBarDiejiaBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteFooterBarDividerBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteFooterBarOptionBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteFooterBarRightIconBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteFooterbarPopBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteGoodsListBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteHeaderAhTipBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteHeaderZzTipBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteKsFhzsBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteKsLhbBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteKsTagCurrentBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteKsTagOtherBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteKsTagShangbangBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteKsTagUnselectBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteKsYjygBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteLandscaoeLeftInfoBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteMinuteBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteRecordBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteStockPopGoodsBindingImpl;
import cn.galvizo.emstock.databinding.ItemRankSortBindingImpl;
import cn.galvizo.emstock.databinding.ItemResetRecordBindingImpl;
import cn.galvizo.emstock.databinding.ItemRowStrategyChosenCardBindingImpl;
import cn.galvizo.emstock.databinding.ItemSearchInputBindingImpl;
import cn.galvizo.emstock.databinding.ItemSearchRecommendGridBindingImpl;
import cn.galvizo.emstock.databinding.ItemSearchRecyclerviewBindingImpl;
import cn.galvizo.emstock.databinding.ItemSearchRelatedGridBindingImpl;
import cn.galvizo.emstock.databinding.ItemSectionMoreBindingImpl;
import cn.galvizo.emstock.databinding.ItemSectorBindingImpl;
import cn.galvizo.emstock.databinding.ItemSectorCategoryBindingImpl;
import cn.galvizo.emstock.databinding.ItemSectorCategoryExpandedLandBindingImpl;
import cn.galvizo.emstock.databinding.ItemSectorCategoryLandBindingImpl;
import cn.galvizo.emstock.databinding.ItemSectorMoreStockBindingImpl;
import cn.galvizo.emstock.databinding.ItemSectorOdBindingImpl;
import cn.galvizo.emstock.databinding.ItemSectorStockBindingImpl;
import cn.galvizo.emstock.databinding.ItemSectorStockLandBindingImpl;
import cn.galvizo.emstock.databinding.ItemSimulateBsMultiLevBindingImpl;
import cn.galvizo.emstock.databinding.ItemSimulateDealBindingImpl;
import cn.galvizo.emstock.databinding.ItemSimulateDealShenduBindingImpl;
import cn.galvizo.emstock.databinding.ItemSimulateEmptyBindingImpl;
import cn.galvizo.emstock.databinding.ItemSimulateLoanBindingImpl;
import cn.galvizo.emstock.databinding.ItemSimulateLoanTitleBindingImpl;
import cn.galvizo.emstock.databinding.ItemSimulateNotRevokeTitleBindingImpl;
import cn.galvizo.emstock.databinding.ItemSimulateOrderBindingImpl;
import cn.galvizo.emstock.databinding.ItemSimulatePositionsBindingImpl;
import cn.galvizo.emstock.databinding.ItemSimulatePositionsTitleBindingImpl;
import cn.galvizo.emstock.databinding.ItemSimulateRefundBindingImpl;
import cn.galvizo.emstock.databinding.ItemSimulateRefundTitleBindingImpl;
import cn.galvizo.emstock.databinding.ItemSimulateResetSpBindingImpl;
import cn.galvizo.emstock.databinding.ItemSimulateRevokeBindingImpl;
import cn.galvizo.emstock.databinding.ItemSimulateTransferFlowBindingImpl;
import cn.galvizo.emstock.databinding.ItemStrategyCcjlBindingImpl;
import cn.galvizo.emstock.databinding.ItemStrategyCcjlTipBindingImpl;
import cn.galvizo.emstock.databinding.ItemStrategyChosenCardBindingImpl;
import cn.galvizo.emstock.databinding.ItemStrategyCustomCardBindingImpl;
import cn.galvizo.emstock.databinding.ItemStrategyCustomCatogoryBindingImpl;
import cn.galvizo.emstock.databinding.ItemStrategyCustomStockBindingImpl;
import cn.galvizo.emstock.databinding.ItemStrategyFiltBindingImpl;
import cn.galvizo.emstock.databinding.ItemStrategyHomeCardBindingImpl;
import cn.galvizo.emstock.databinding.ItemStrategyHomeCategoryBindingImpl;
import cn.galvizo.emstock.databinding.ItemStrategyPoolnameBindingImpl;
import cn.galvizo.emstock.databinding.ItemStrategyPopListBindingImpl;
import cn.galvizo.emstock.databinding.ItemSubIndListBindingImpl;
import cn.galvizo.emstock.databinding.ItemSuspensionSectionHeaderBindingImpl;
import cn.galvizo.emstock.databinding.ItemSystemBindingImpl;
import cn.galvizo.emstock.databinding.ItemSystemNewBindingImpl;
import cn.galvizo.emstock.databinding.ItemTickTradeBindingImpl;
import cn.galvizo.emstock.databinding.ItemTickdetailBindingImpl;
import cn.galvizo.emstock.databinding.ItemTipTomorrowBindingImpl;
import cn.galvizo.emstock.databinding.ItemTipsFivestarBandGuanzhuBindingImpl;
import cn.galvizo.emstock.databinding.ItemTipsStrategyListviewBindingImpl;
import cn.galvizo.emstock.databinding.ItemTopicCoverBindingImpl;
import cn.galvizo.emstock.databinding.ItemTopicHeaderLatestBindingImpl;
import cn.galvizo.emstock.databinding.ItemTopicHeaderTodayBindingImpl;
import cn.galvizo.emstock.databinding.ItemTopicNewsListBindingImpl;
import cn.galvizo.emstock.databinding.ItemTopicStockListBindingImpl;
import cn.galvizo.emstock.databinding.ItemTraderListBindingImpl;
import cn.galvizo.emstock.databinding.ItemTradeviewBindingImpl;
import cn.galvizo.emstock.databinding.ItemTrainSummaryBindingImpl;
import cn.galvizo.emstock.databinding.ItemUserAdBindingImpl;
import cn.galvizo.emstock.databinding.ItemUserAuthBindingImpl;
import cn.galvizo.emstock.databinding.ItemUserAuthGridBindingImpl;
import cn.galvizo.emstock.databinding.ItemVideoOfflineDownloadedBindingImpl;
import cn.galvizo.emstock.databinding.ItemVideoOfflineDownloadingBindingImpl;
import cn.galvizo.emstock.databinding.ItemVideoOfflineGroupTitleBindingImpl;
import cn.galvizo.emstock.databinding.ItemWxybFilterListBindingImpl;
import cn.galvizo.emstock.databinding.ItemWxybTagsBindingImpl;
import cn.galvizo.emstock.databinding.ItemWxybTopListBindingImpl;
import cn.galvizo.emstock.databinding.ItemWxybYbListBindingImpl;
import cn.galvizo.emstock.databinding.ItemYybFilterPopBindingImpl;
import cn.galvizo.emstock.databinding.ItemZhanfaBindingImpl;
import cn.galvizo.emstock.databinding.KFragBindingImpl;
import cn.galvizo.emstock.databinding.LayoutBootAdBindingImpl;
import cn.galvizo.emstock.databinding.LayoutEmojiGridviewBindingImpl;
import cn.galvizo.emstock.databinding.LayoutEmojiKankanBindingImpl;
import cn.galvizo.emstock.databinding.LayoutEmojiPagerBindingImpl;
import cn.galvizo.emstock.databinding.LayoutEyeStareBindingImpl;
import cn.galvizo.emstock.databinding.LayoutFloatVideoBindingImpl;
import cn.galvizo.emstock.databinding.LayoutFundExtraTabsUnscrollableBindingImpl;
import cn.galvizo.emstock.databinding.LayoutFundHomeManagerTabsBindingImpl;
import cn.galvizo.emstock.databinding.LayoutFundManagerChartMarkerBindingImpl;
import cn.galvizo.emstock.databinding.LayoutFundZdfChartMarkerBindingImpl;
import cn.galvizo.emstock.databinding.LayoutGridImageBindingImpl;
import cn.galvizo.emstock.databinding.LayoutHeaderTrainSummaryBindingImpl;
import cn.galvizo.emstock.databinding.LayoutHgtFundChartMarkerBindingImpl;
import cn.galvizo.emstock.databinding.LayoutHkFundflowViewpagerBindingImpl;
import cn.galvizo.emstock.databinding.LayoutHkHistoryFundJlFlowBindingImpl;
import cn.galvizo.emstock.databinding.LayoutHkTodayFundJlFlowBindingImpl;
import cn.galvizo.emstock.databinding.LayoutHkTodayFundTrendFlowBindingImpl;
import cn.galvizo.emstock.databinding.LayoutHomepageGridviewBindingImpl;
import cn.galvizo.emstock.databinding.LayoutHomepageMenuviewBindingImpl;
import cn.galvizo.emstock.databinding.LayoutHomepagePanmianBindingImpl;
import cn.galvizo.emstock.databinding.LayoutHomepageStrategyGridviewBindingImpl;
import cn.galvizo.emstock.databinding.LayoutHomepageStrategyListBindingImpl;
import cn.galvizo.emstock.databinding.LayoutHushenRaisefallBindingImpl;
import cn.galvizo.emstock.databinding.LayoutInfoRollNewShareBindingImpl;
import cn.galvizo.emstock.databinding.LayoutKanalysisIndPopBindingImpl;
import cn.galvizo.emstock.databinding.LayoutKankanEllipsizeTextBindingImpl;
import cn.galvizo.emstock.databinding.LayoutKfocusMinuteChartBindingImpl;
import cn.galvizo.emstock.databinding.LayoutL2WindgapIndexBindingImpl;
import cn.galvizo.emstock.databinding.LayoutL2WindgapQzdjBindingImpl;
import cn.galvizo.emstock.databinding.LayoutL2WindgapRaisefallBindingImpl;
import cn.galvizo.emstock.databinding.LayoutL2WindgapSuspensioncompareBindingImpl;
import cn.galvizo.emstock.databinding.LayoutL2WindgapSuspensioncompareMakerBindingImpl;
import cn.galvizo.emstock.databinding.LayoutL2WindgapZljlBindingImpl;
import cn.galvizo.emstock.databinding.LayoutL2WindgapZljlMakerBindingImpl;
import cn.galvizo.emstock.databinding.LayoutLearnHomeTixiBindingImpl;
import cn.galvizo.emstock.databinding.LayoutLearnSystemBoardBindingImpl;
import cn.galvizo.emstock.databinding.LayoutLearnTrainKlinechartBindingImpl;
import cn.galvizo.emstock.databinding.LayoutListEmptyBindingImpl;
import cn.galvizo.emstock.databinding.LayoutMatrixBuySellBindingImpl;
import cn.galvizo.emstock.databinding.LayoutMatrixDanCountBindingImpl;
import cn.galvizo.emstock.databinding.LayoutMegaTrendChartBindingImpl;
import cn.galvizo.emstock.databinding.LayoutMotifHangyePositionBindingImpl;
import cn.galvizo.emstock.databinding.LayoutMotifNoteBindingImpl;
import cn.galvizo.emstock.databinding.LayoutMotifYieldRateBindingImpl;
import cn.galvizo.emstock.databinding.LayoutMultiPeriodPopBindingImpl;
import cn.galvizo.emstock.databinding.LayoutOptionFundLongclickPopcontrolBindingImpl;
import cn.galvizo.emstock.databinding.LayoutOptionHoldBottomBardBindingImpl;
import cn.galvizo.emstock.databinding.LayoutOptionLongclickPopcontroLandBindingImpl;
import cn.galvizo.emstock.databinding.LayoutOptionLongclickPopcontrolBindingImpl;
import cn.galvizo.emstock.databinding.LayoutPanmianIndexsBindingImpl;
import cn.galvizo.emstock.databinding.LayoutPercentPieChartBindingImpl;
import cn.galvizo.emstock.databinding.LayoutQuoteFooterbarBindingImpl;
import cn.galvizo.emstock.databinding.LayoutQuoteKlineStoryBindingImpl;
import cn.galvizo.emstock.databinding.LayoutQuoteKsFinanceBindingImpl;
import cn.galvizo.emstock.databinding.LayoutQuoteKsFundFlowBindingImpl;
import cn.galvizo.emstock.databinding.LayoutQuoteKsLhbBindingImpl;
import cn.galvizo.emstock.databinding.LayoutQuoteKsMarketReviewBindingImpl;
import cn.galvizo.emstock.databinding.LayoutQuoteKsOtherBindingImpl;
import cn.galvizo.emstock.databinding.LayoutQuoteKsViewPagerBindingImpl;
import cn.galvizo.emstock.databinding.LayoutQuoteLandCmBindingImpl;
import cn.galvizo.emstock.databinding.LayoutTickTradeEmptyItemBindingImpl;
import cn.galvizo.emstock.databinding.LayoutTrendJudgementBindingImpl;
import cn.galvizo.emstock.databinding.PlainLayoutBinding;
import cn.galvizo.emstock.databinding.LayoutWebviewBindingImpl;
import cn.galvizo.emstock.databinding.OptionNewsEmptyViewBindingImpl;
import cn.galvizo.emstock.databinding.PageAdvisorHomeBindingImpl;
import cn.galvizo.emstock.databinding.PageAdvisorOutsideBindingImpl;
import cn.galvizo.emstock.databinding.PageAhBindingImpl;
import cn.galvizo.emstock.databinding.PageAlertListBindingImpl;
import cn.galvizo.emstock.databinding.PageAlertSetBindingImpl;
import cn.galvizo.emstock.databinding.PageBankuaiBindingImpl;
import cn.galvizo.emstock.databinding.PageBasisBindingImpl;
import cn.galvizo.emstock.databinding.PageBullsBindingImpl;
import cn.galvizo.emstock.databinding.PageBussinessBindingImpl;
import cn.galvizo.emstock.databinding.PageDabanshengqiBindingImpl;
import cn.galvizo.emstock.databinding.PageDailyAdImageBindingImpl;
import cn.galvizo.emstock.databinding.PageDailyBindingImpl;
import cn.galvizo.emstock.databinding.PageEmBindingImpl;
import cn.galvizo.emstock.databinding.PageExcellentListBindingImpl;
import cn.galvizo.emstock.databinding.PageExcellentTrainingBindingImpl;
import cn.galvizo.emstock.databinding.PageFinancialBindingImpl;
import cn.galvizo.emstock.databinding.PageFinancialDingqiListBindingImpl;
import cn.galvizo.emstock.databinding.PageFinancialFundDetailBindingImpl;
import cn.galvizo.emstock.databinding.PageFinancialFundListBindingImpl;
import cn.galvizo.emstock.databinding.PageFinancialHgListBindingImpl;
import cn.galvizo.emstock.databinding.PageFivestarBandCourselistBindingImpl;
import cn.galvizo.emstock.databinding.PageFivestarbandMainBindingImpl;
import cn.galvizo.emstock.databinding.PageFlowRecommendBindingImpl;
import cn.galvizo.emstock.databinding.PageFocusBindingImpl;
import cn.galvizo.emstock.databinding.PageFocusHomeBindingImpl;
import cn.galvizo.emstock.databinding.PageFocusJiepanBindingImpl;
import cn.galvizo.emstock.databinding.PageFrescoImageBindingImpl;
import cn.galvizo.emstock.databinding.PageFundExpandListBindingImpl;
import cn.galvizo.emstock.databinding.PageFundHomeBindingImpl;
import cn.galvizo.emstock.databinding.PageFundHscrollListBindingImpl;
import cn.galvizo.emstock.databinding.PageFundListBindingImpl;
import cn.galvizo.emstock.databinding.PageFundMultiListBindingImpl;
import cn.galvizo.emstock.databinding.PageFundMyBindingImpl;
import cn.galvizo.emstock.databinding.PageFundRankBindingImpl;
import cn.galvizo.emstock.databinding.PageFundSearchDefaultBindingImpl;
import cn.galvizo.emstock.databinding.PageFundSearchResultBindingImpl;
import cn.galvizo.emstock.databinding.PageFundSearchResultListBindingImpl;
import cn.galvizo.emstock.databinding.PageFundThemeListSubBindingImpl;
import cn.galvizo.emstock.databinding.PageGeGuBindingImpl;
import cn.galvizo.emstock.databinding.PageGeneralNestedscrollWebBindingImpl;
import cn.galvizo.emstock.databinding.PageGeneralNewsBindingImpl;
import cn.galvizo.emstock.databinding.PageGeneralWebBindingImpl;
import cn.galvizo.emstock.databinding.PageGlobalBindingImpl;
import cn.galvizo.emstock.databinding.PageGlobalSearchDefaultBindingImpl;
import cn.galvizo.emstock.databinding.PageGlobalSearchResultHomeBindingImpl;
import cn.galvizo.emstock.databinding.PageGlobalSearchResultListBindingImpl;
import cn.galvizo.emstock.databinding.PageGrouplistHomeBindingImpl;
import cn.galvizo.emstock.databinding.PageGuandianBindingImpl;
import cn.galvizo.emstock.databinding.PageGuideNewUserExpeBindingImpl;
import cn.galvizo.emstock.databinding.PageGuideNewUserLoginBindingImpl;
import cn.galvizo.emstock.databinding.PageGuideNewUserQuestionBindingImpl;
import cn.galvizo.emstock.databinding.PageHaoguTabBindingImpl;
import cn.galvizo.emstock.databinding.PageHgtBindingImpl;
import cn.galvizo.emstock.databinding.PageHgtFundBindingImpl;
import cn.galvizo.emstock.databinding.PageHgtFundFlowGoodsBindingImpl;
import cn.galvizo.emstock.databinding.PageHgtFundHomeBindingImpl;
import cn.galvizo.emstock.databinding.PageHkBindingImpl;
import cn.galvizo.emstock.databinding.PageHoldEditSubBindingImpl;
import cn.galvizo.emstock.databinding.PageHoldManageBindingImpl;
import cn.galvizo.emstock.databinding.PageHomeBindingImpl;
import cn.galvizo.emstock.databinding.PageHomeEyeShareBindingImpl;
import cn.galvizo.emstock.databinding.PageHomeTrendJudgementBindingImpl;
import cn.galvizo.emstock.databinding.PageHotReadBindingImpl;
import cn.galvizo.emstock.databinding.PageHushenBindingImpl;
import cn.galvizo.emstock.databinding.PageHushenTopListmoreBindingImpl;
import cn.galvizo.emstock.databinding.PageHushenTopListmoreChildBindingImpl;
import cn.galvizo.emstock.databinding.PageImportantBindingImpl;
import cn.galvizo.emstock.databinding.PageInfoBindingImpl;
import cn.galvizo.emstock.databinding.PageInfoTopicBindingImpl;
import cn.galvizo.emstock.databinding.PageJiepanBindingImpl;
import cn.galvizo.emstock.databinding.PageKanDianBindingImpl;
import cn.galvizo.emstock.databinding.PageKankanAttentionBindingImpl;
import cn.galvizo.emstock.databinding.PageKankanFavoriteBindingImpl;
import cn.galvizo.emstock.databinding.PageKankanHomeBindingImpl;
import cn.galvizo.emstock.databinding.PageKankanHotBindingImpl;
import cn.galvizo.emstock.databinding.PageKankanJinghuaBindingImpl;
import cn.galvizo.emstock.databinding.PageKankanLecturerContentlistBindingImpl;
import cn.galvizo.emstock.databinding.PageKankanLecturerVideoCategoryBindingImpl;
import cn.galvizo.emstock.databinding.PageKankanMsgBindingImpl;
import cn.galvizo.emstock.databinding.PageL2BindingImpl;
import cn.galvizo.emstock.databinding.PageL2ChanceBindingImpl;
import cn.galvizo.emstock.databinding.PageL2StockselectionBindingImpl;
import cn.galvizo.emstock.databinding.PageLatestVideoBindingImpl;
import cn.galvizo.emstock.databinding.PageLearnAdBindingImpl;
import cn.galvizo.emstock.databinding.PageLearnCombatVideoCategoryBindingImpl;
import cn.galvizo.emstock.databinding.PageLearnGaojiBindingImpl;
import cn.galvizo.emstock.databinding.PageLearnHomeBindingImpl;
import cn.galvizo.emstock.databinding.PageLearningTrainNewBindingImpl;
import cn.galvizo.emstock.databinding.PageListmoreGzqhBindingImpl;
import cn.galvizo.emstock.databinding.PageListmoreListviewBindingImpl;
import cn.galvizo.emstock.databinding.PageLiveBindingImpl;
import cn.galvizo.emstock.databinding.PageLiveHomeBindingImpl;
import cn.galvizo.emstock.databinding.PageLiveListBindingImpl;
import cn.galvizo.emstock.databinding.PageLiveRoomListBindingImpl;
import cn.galvizo.emstock.databinding.PageLoginBindingImpl;
import cn.galvizo.emstock.databinding.PageLongHuListHomeBindingImpl;
import cn.galvizo.emstock.databinding.PageLongWaveBindingImpl;
import cn.galvizo.emstock.databinding.PageLonghuBindingImpl;
import cn.galvizo.emstock.databinding.PageMarketBindingImpl;
import cn.galvizo.emstock.databinding.PageMarketInfoBindingImpl;
import cn.galvizo.emstock.databinding.PageMarketOptionTabBindingImpl;
import cn.galvizo.emstock.databinding.PageMarketRankLandBindingImpl;
import cn.galvizo.emstock.databinding.PageMarketRankLandTabitemBindingImpl;
import cn.galvizo.emstock.databinding.PageMarketSectorRankLandBindingImpl;
import cn.galvizo.emstock.databinding.PageMarketYdBindingImpl;
import cn.galvizo.emstock.databinding.PageMessageBindingImpl;
import cn.galvizo.emstock.databinding.PageMessageCenterBindingImpl;
import cn.galvizo.emstock.databinding.PageMessageListBindingImpl;
import cn.galvizo.emstock.databinding.PageMinute5DayBindingImpl;
import cn.galvizo.emstock.databinding.PageMinuteBindingImpl;
import cn.galvizo.emstock.databinding.PageMoniBindingImpl;
import cn.galvizo.emstock.databinding.PageMoreshareBindingImpl;
import cn.galvizo.emstock.databinding.PageMultiPeriodBindingImpl;
import cn.galvizo.emstock.databinding.PageMyOrdersListBindingImpl;
import cn.galvizo.emstock.databinding.PageNewsBindingImpl;
import cn.galvizo.emstock.databinding.PageOptionAnswerBindingImpl;
import cn.galvizo.emstock.databinding.PageOptionBindingImpl;
import cn.galvizo.emstock.databinding.PageOptionGuessChanceBindingImpl;
import cn.galvizo.emstock.databinding.PageOptionHoldBottomBoardSubBindingImpl;
import cn.galvizo.emstock.databinding.PageOptionManageBindingImpl;
import cn.galvizo.emstock.databinding.PageOptionNewsBindingImpl;
import cn.galvizo.emstock.databinding.PageOptionNewsGroupBindingImpl;
import cn.galvizo.emstock.databinding.PageOptionalhomeListitemBindingImpl;
import cn.galvizo.emstock.databinding.PageOptiongroupEditBindingImpl;
import cn.galvizo.emstock.databinding.PageOptionmanageTabBindingImpl;
import cn.galvizo.emstock.databinding.PagePtrRecyclerviewBindingImpl;
import cn.galvizo.emstock.databinding.PageQuoteBindingImpl;
import cn.galvizo.emstock.databinding.PageQuoteKsBkzdBindingImpl;
import cn.galvizo.emstock.databinding.PageQuoteKsBszjBindingImpl;
import cn.galvizo.emstock.databinding.PageQuoteKsCmfbBindingImpl;
import cn.galvizo.emstock.databinding.PageQuoteKsFhzsBindingImpl;
import cn.galvizo.emstock.databinding.PageQuoteKsFinanceBindingImpl;
import cn.galvizo.emstock.databinding.PageQuoteKsLhbBindingImpl;
import cn.galvizo.emstock.databinding.PageQuoteKsMinuteBindingImpl;
import cn.galvizo.emstock.databinding.PageQuoteKsScfxBindingImpl;
import cn.galvizo.emstock.databinding.PageQuoteKsXsjjBindingImpl;
import cn.galvizo.emstock.databinding.PageQuoteKsYjyqBindingImpl;
import cn.galvizo.emstock.databinding.PageQuoteKsZjfbBindingImpl;
import cn.galvizo.emstock.databinding.PageQuoteLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.PageQuotePortraitBindingImpl;
import cn.galvizo.emstock.databinding.PageQuoteRecordNoteBindingImpl;
import cn.galvizo.emstock.databinding.PageQuoteStockPopBindingImpl;
import cn.galvizo.emstock.databinding.PageRankLandBindingImpl;
import cn.galvizo.emstock.databinding.PageRateCnBindingImpl;
import cn.galvizo.emstock.databinding.PageRecyclerviewBindingImpl;
import cn.galvizo.emstock.databinding.PageRollBindingImpl;
import cn.galvizo.emstock.databinding.PageSectorBindingImpl;
import cn.galvizo.emstock.databinding.PageSectorCategoryBindingImpl;
import cn.galvizo.emstock.databinding.PageSectorCategoryLandBindingImpl;
import cn.galvizo.emstock.databinding.PageSectorMoreBindingImpl;
import cn.galvizo.emstock.databinding.PageSectorMorePortraitBindingImpl;
import cn.galvizo.emstock.databinding.PageSectorRankBindingImpl;
import cn.galvizo.emstock.databinding.PageSectorStockBindingImpl;
import cn.galvizo.emstock.databinding.ActivityFinancialBankDetailBindingImpl;
import cn.galvizo.emstock.databinding.ActivityFinancialFundDetailBindingImpl;
import cn.galvizo.emstock.databinding.ActivityFinancialSearchBindingImpl;
import cn.galvizo.emstock.databinding.ActivityFjHandicapBindingImpl;
import cn.galvizo.emstock.databinding.ActivityFundSearchBindingImpl;
import cn.galvizo.emstock.databinding.ActivityGeneralNewsBindingImpl;
import cn.galvizo.emstock.databinding.ActivityGlobalSearchBindingImpl;
import cn.galvizo.emstock.databinding.ActivityGroupTeacherhomeBindingImpl;
import cn.galvizo.emstock.databinding.ActivityGroupdetailBindingImpl;
import cn.galvizo.emstock.databinding.ActivityGzqhHandicapBindingImpl;
import cn.galvizo.emstock.databinding.ActivityHandicapBindingImpl;
import cn.galvizo.emstock.databinding.ActivityHaoguListBindingImpl;
import cn.galvizo.emstock.databinding.ActivityHkHandicapBindingImpl;
import cn.galvizo.emstock.databinding.ActivityIndSettingDetailBindingImpl;
import cn.galvizo.emstock.databinding.ActivityIndexHandicapBindingImpl;
import cn.galvizo.emstock.databinding.ActivityIndexSettingBindingImpl;
import cn.galvizo.emstock.databinding.ActivityInfoHomeBindingImpl;
import cn.galvizo.emstock.databinding.ActivityL2FreeGetBindingImpl;
import cn.galvizo.emstock.databinding.ActivityLiveDetailBindingImpl;
import cn.galvizo.emstock.databinding.ActivityLofHandicapBindingImpl;
import cn.galvizo.emstock.databinding.ActivityMainBindingImpl;
import cn.galvizo.emstock.databinding.ActivityMultistockBindingImpl;
import cn.galvizo.emstock.databinding.ActivityOptionImportDemoBindingImpl;
import cn.galvizo.emstock.databinding.ActivityOptionImportHomeBindingImpl;
import cn.galvizo.emstock.databinding.ActivityOptionImportListBindingImpl;
import cn.galvizo.emstock.databinding.ActivityOptionImportSuccessBindingImpl;
import cn.galvizo.emstock.databinding.ActivityOptionNewsBindingImpl;
import cn.galvizo.emstock.databinding.ActivityOtherJjHandicapBindingImpl;
import cn.galvizo.emstock.databinding.ActivityPhotoViewBindingImpl;
import cn.galvizo.emstock.databinding.ActivitySearchBindingImpl;
import cn.galvizo.emstock.databinding.ActivityServiceBindingImpl;
import cn.galvizo.emstock.databinding.ActivitySyssettingBindingImpl;
import cn.galvizo.emstock.databinding.ActivityTopicBindingImpl;
import cn.galvizo.emstock.databinding.ActivityXsbHandicapBindingImpl;
import cn.galvizo.emstock.databinding.ActivityYybIncomeListBindingImpl;
import cn.galvizo.emstock.databinding.ActivityZggHandicapBindingImpl;
import cn.galvizo.emstock.databinding.AtyFinancialDingqiBindingImpl;
import cn.galvizo.emstock.databinding.AtyFinancialFundBindingImpl;
import cn.galvizo.emstock.databinding.AtyFinancialHuoqiBindingImpl;
import cn.galvizo.emstock.databinding.AtyFundThemeListBindingImpl;
import cn.galvizo.emstock.databinding.AtyLearnCombatVideoHomeBindingImpl;
import cn.galvizo.emstock.databinding.AtyLearnVideoHomeBindingImpl;
import cn.galvizo.emstock.databinding.AtyMyOrdersHomeBindingImpl;
import cn.galvizo.emstock.databinding.AtySimulateQueryHomeBindingImpl;
import cn.galvizo.emstock.databinding.AtyStrategyDetailHomeBindingImpl;
import cn.galvizo.emstock.databinding.AtyStrategyPoolHomeBindingImpl;
import cn.galvizo.emstock.databinding.CapturephotoalbumBindingImpl;
import cn.galvizo.emstock.databinding.DialogAccountMergeBindingImpl;
import cn.galvizo.emstock.databinding.DialogAlertBindingImpl;
import cn.galvizo.emstock.databinding.DialogBengbengWebAdBindingImpl;
import cn.galvizo.emstock.databinding.PageSectorStockLandBindingImpl;
import cn.galvizo.emstock.databinding.PageSgtBindingImpl;
import cn.galvizo.emstock.databinding.PageShellBindingImpl;
import cn.galvizo.emstock.databinding.PageShujuBindingImpl;
import cn.galvizo.emstock.databinding.PageSimulateAgTransationsBindingImpl;
import cn.galvizo.emstock.databinding.PageSimulateHgTransationsBindingImpl;
import cn.galvizo.emstock.databinding.PageSimulateHomeBindingImpl;
import cn.galvizo.emstock.databinding.PageSimulateQueryListBindingImpl;
import cn.galvizo.emstock.databinding.PageStrategyCcjlBindingImpl;
import cn.galvizo.emstock.databinding.PageStrategyChosenBindingImpl;
import cn.galvizo.emstock.databinding.PageStrategyCustomBindingImpl;
import cn.galvizo.emstock.databinding.PageStrategyDetailBindingImpl;
import cn.galvizo.emstock.databinding.PageStrategyGroupBindingImpl;
import cn.galvizo.emstock.databinding.PageStrategyHomeBindingImpl;
import cn.galvizo.emstock.databinding.PageStrategyListPopBindingImpl;
import cn.galvizo.emstock.databinding.PageStrategyOperationBindingImpl;
import cn.galvizo.emstock.databinding.PageStrategyPreselectBindingImpl;
import cn.galvizo.emstock.databinding.PageStrategyStockPoolBindingImpl;
import cn.galvizo.emstock.databinding.PageSuspensionAnalyzeBindingImpl;
import cn.galvizo.emstock.databinding.PageSystemBindingImpl;
import cn.galvizo.emstock.databinding.PageTickDetailBindingImpl;
import cn.galvizo.emstock.databinding.PageTipTomorrowBindingImpl;
import cn.galvizo.emstock.databinding.PageTradeBindingImpl;
import cn.galvizo.emstock.databinding.PageTrainSummaryBindingImpl;
import cn.galvizo.emstock.databinding.PageTrainingBindingImpl;
import cn.galvizo.emstock.databinding.PageUserBindingImpl;
import cn.galvizo.emstock.databinding.PageWindgapBindingImpl;
import cn.galvizo.emstock.databinding.PageXsbHomeBindingImpl;
import cn.galvizo.emstock.databinding.PageXsbSubBindingImpl;
import cn.galvizo.emstock.databinding.PageYingYeBuBindingImpl;
import cn.galvizo.emstock.databinding.PageZhanfaBindingImpl;
import cn.galvizo.emstock.databinding.PageZijinBindingImpl;
import cn.galvizo.emstock.databinding.PagerFundHomeTopBtnsBindingImpl;
import cn.galvizo.emstock.databinding.PagerKankanHomeLectureListBindingImpl;
import cn.galvizo.emstock.databinding.PagerLearnHomeTixiBindingImpl;
import cn.galvizo.emstock.databinding.PagerQuoteStockPopGoodsBindingImpl;
import cn.galvizo.emstock.databinding.PopBubbleHomeMenuItemBindingImpl;
import cn.galvizo.emstock.databinding.PopBubbleTipsBindingImpl;
import cn.galvizo.emstock.databinding.PopDrawLineBindingImpl;
import cn.galvizo.emstock.databinding.PopFundSetOptionBindingImpl;
import cn.galvizo.emstock.databinding.PopKankanHomeJinghuaBindingImpl;
import cn.galvizo.emstock.databinding.PopKankanHomePublishBindingImpl;
import cn.galvizo.emstock.databinding.PopLearnHomeMenuBindingImpl;
import cn.galvizo.emstock.databinding.PopMultiKlineIndBindingImpl;
import cn.galvizo.emstock.databinding.PopMultiKlinePeriodBindingImpl;
import cn.galvizo.emstock.databinding.PopMultiStockSettingBindingImpl;
import cn.galvizo.emstock.databinding.PopOptionGroupBindingImpl;
import cn.galvizo.emstock.databinding.PopOptionalFieldEditAddBindingImpl;
import cn.galvizo.emstock.databinding.PopOptionalGoodsEditMenuBindingImpl;
import cn.galvizo.emstock.databinding.PopPaintColorBindingImpl;
import cn.galvizo.emstock.databinding.PopPaintLineWidthBindingImpl;
import cn.galvizo.emstock.databinding.PopPaintTextSizeBindingImpl;
import cn.galvizo.emstock.databinding.PopPhotoView3BindingImpl;
import cn.galvizo.emstock.databinding.PopQuoteBottomMenuBindingImpl;
import cn.galvizo.emstock.databinding.PopQuoteChartOprationBindingImpl;
import cn.galvizo.emstock.databinding.PopQuoteFooterbarItemsBindingImpl;
import cn.galvizo.emstock.databinding.PopQuoteLandIndsBindingImpl;
import cn.galvizo.emstock.databinding.PopQuoteSetOptionBindingImpl;
import cn.galvizo.emstock.databinding.PopQuoteShareBindingImpl;
import cn.galvizo.emstock.databinding.PopQuoteSubIndsBindingImpl;
import cn.galvizo.emstock.databinding.PopStrategyCustomSelectBindingImpl;
import cn.galvizo.emstock.databinding.PopSylHistoryChartBindingImpl;
import cn.galvizo.emstock.databinding.PopTextSelectBindingImpl;
import cn.galvizo.emstock.databinding.PopVideoOfflineLonePressBindingImpl;
import cn.galvizo.emstock.databinding.PopWxybFilterBindingImpl;
import cn.galvizo.emstock.databinding.QuoteFunctionSwitcherPopBindingImpl;
import cn.galvizo.emstock.databinding.SegmentFourBindingImpl;
import cn.galvizo.emstock.databinding.SegmentSixBindingImpl;
import cn.galvizo.emstock.databinding.SegmentThreeBindingImpl;
import cn.galvizo.emstock.databinding.SegmentTwoBindingImpl;
import cn.galvizo.emstock.databinding.ToastLayoutBindingImpl;
import cn.galvizo.emstock.databinding.VSimulateDealTitleBindingImpl;
import cn.galvizo.emstock.databinding.VSimulateOrderTitleBindingImpl;
import cn.galvizo.emstock.databinding.VSimulatePositionsTitleBindingImpl;
import cn.galvizo.emstock.databinding.VSimulateQueryCalendarBindingImpl;
import cn.galvizo.emstock.databinding.VSimulateTransferFlowTitleBindingImpl;
import cn.galvizo.emstock.databinding.VideoAdFrameBindingImpl;
import cn.galvizo.emstock.databinding.VideoCtrlBindingImpl;
import cn.galvizo.emstock.databinding.VideoSettingsBindingImpl;
import cn.galvizo.emstock.databinding.VideoSpeedBindingImpl;
import cn.galvizo.emstock.databinding.ViewBackBindingImpl;
import cn.galvizo.emstock.databinding.ViewBackCloseBindingImpl;
import cn.galvizo.emstock.databinding.ViewBgB2BindingImpl;
import cn.galvizo.emstock.databinding.ViewBrowserBackBindingImpl;
import cn.galvizo.emstock.databinding.ViewBrowserCloseBindingImpl;
import cn.galvizo.emstock.databinding.ViewBubbleTextviewBindingImpl;
import cn.galvizo.emstock.databinding.ViewCmfbTitleBindingImpl;
import cn.galvizo.emstock.databinding.ViewDrawToolsBindingImpl;
import cn.galvizo.emstock.databinding.ViewFinancialFundRateBindingImpl;
import cn.galvizo.emstock.databinding.ViewFinancialFundTitleBindingImpl;
import cn.galvizo.emstock.databinding.ViewFinancialFundZdfBindingImpl;
import cn.galvizo.emstock.databinding.ViewFlowRecommendHknorthBindingImpl;
import cn.galvizo.emstock.databinding.ViewFlowRecommendWxybBindingImpl;
import cn.galvizo.emstock.databinding.ViewFontSelectBindingImpl;
import cn.galvizo.emstock.databinding.ViewFsChartBindingImpl;
import cn.galvizo.emstock.databinding.ViewFundMyEditBindingImpl;
import cn.galvizo.emstock.databinding.ViewGroupdetailTitleBindingImpl;
import cn.galvizo.emstock.databinding.ViewHomeEmbtnBindingImpl;
import cn.galvizo.emstock.databinding.ViewHomeTitleBindingImpl;
import cn.galvizo.emstock.databinding.ViewHomeTitlebarImgBindingImpl;
import cn.galvizo.emstock.databinding.ViewHomeTitlebarImgPointBindingImpl;
import cn.galvizo.emstock.databinding.ViewHomeTitlebarUserBindingImpl;
import cn.galvizo.emstock.databinding.ViewInfoLoadMoreB2BindingImpl;
import cn.galvizo.emstock.databinding.ViewInfoLoadMoreBindingImpl;
import cn.galvizo.emstock.databinding.ViewInfoLoadMoreNoFailBindingImpl;
import cn.galvizo.emstock.databinding.ViewLoadingProgressBindingImpl;
import cn.galvizo.emstock.databinding.ViewMegatrendExplainBindingImpl;
import cn.galvizo.emstock.databinding.ViewMenuCloseBindingImpl;
import cn.galvizo.emstock.databinding.ViewMenuHistoryBindingImpl;
import cn.galvizo.emstock.databinding.ViewMenuIconBindingImpl;
import cn.galvizo.emstock.databinding.ViewMenuIconImageViewBindingImpl;
import cn.galvizo.emstock.databinding.ViewMenuIconTextBindingImpl;
import cn.galvizo.emstock.databinding.ViewMenuTextBindingImpl;
import cn.galvizo.emstock.databinding.ViewMsgcenterBoxBindingImpl;
import cn.galvizo.emstock.databinding.ViewMultiPeriodHomeTitleBindingImpl;
import cn.galvizo.emstock.databinding.ViewMultistockBindingImpl;
import cn.galvizo.emstock.databinding.ViewOptionGroupEditTitleitemBindingImpl;
import cn.galvizo.emstock.databinding.ViewOptionpickerCustomBindingImpl;
import cn.galvizo.emstock.databinding.ViewPopQuoteDapanBindingImpl;
import cn.galvizo.emstock.databinding.ViewPulldownHeaderBindingImpl;
import cn.galvizo.emstock.databinding.ViewQuoteChartTabbarBindingImpl;
import cn.galvizo.emstock.databinding.ViewQuoteHomeTitleBindingImpl;
import cn.galvizo.emstock.databinding.ViewQuoteKAnalysisTitleBindingImpl;
import cn.galvizo.emstock.databinding.ViewRadioButtonBindingImpl;
import cn.galvizo.emstock.databinding.ViewRankListTopTitleBindingImpl;
import cn.galvizo.emstock.databinding.ViewRefreshBindingImpl;
import cn.galvizo.emstock.databinding.ViewRefreshMarginRightBindingImpl;
import cn.galvizo.emstock.databinding.ViewResonanceBindingImpl;
import cn.galvizo.emstock.databinding.ViewSearchBindingImpl;
import cn.galvizo.emstock.databinding.ViewSectorMoreHomeTitleBindingImpl;
import cn.galvizo.emstock.databinding.ViewSlideWebviewLayoutBindingImpl;
import cn.galvizo.emstock.databinding.ViewStrategyCcjlTitleBindingImpl;
import cn.galvizo.emstock.databinding.ViewStrategyDetailTitleBindingImpl;
import cn.galvizo.emstock.databinding.ViewStrategyPoolHomeMenuFilterBindingImpl;
import cn.galvizo.emstock.databinding.ViewTickdetailTitleBindingImpl;
import cn.galvizo.emstock.databinding.ViewTimepickerCustomBindingImpl;
import cn.galvizo.emstock.databinding.ViewTitleGuzhidaiBindingImpl;
import cn.galvizo.emstock.databinding.ViewTitlebarMenuMoreBindingImpl;
import cn.galvizo.emstock.databinding.ViewZxgStockPopBindingImpl;
import cn.galvizo.emstock.databinding.IncludeMarketInfoEyeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeMarketInfoTrendBindingImpl;
import cn.galvizo.emstock.databinding.DialogBshostSwitchBindingImpl;
import cn.galvizo.emstock.databinding.DialogCustomProgressBindingImpl;
import cn.galvizo.emstock.databinding.DialogFundManagerExpercieBindingImpl;
import cn.galvizo.emstock.databinding.DialogGetLevel2BindingImpl;
import cn.galvizo.emstock.databinding.DialogInputBindingImpl;
import cn.galvizo.emstock.databinding.DialogListBindingImpl;
import cn.galvizo.emstock.databinding.DialogOptionRecordBindingImpl;
import cn.galvizo.emstock.databinding.DialogPrivacyAgreementAgainBindingImpl;
import cn.galvizo.emstock.databinding.DialogPrivacyAgreementBindingImpl;
import cn.galvizo.emstock.databinding.DialogProgressbarBindingImpl;
import cn.galvizo.emstock.databinding.DialogRongTongBindingImpl;
import cn.galvizo.emstock.databinding.DialogServiceBindingImpl;
import cn.galvizo.emstock.databinding.DialogShareBindingImpl;
import cn.galvizo.emstock.databinding.DialogSimulateAgTradeCheckBindingImpl;
import cn.galvizo.emstock.databinding.DialogSimulateHgTradeCheckBindingImpl;
import cn.galvizo.emstock.databinding.DialogSimulateHintBindingImpl;
import cn.galvizo.emstock.databinding.DialogSimulateRevokeCheckBindingImpl;
import cn.galvizo.emstock.databinding.DialogSingleBtnBindingImpl;
import cn.galvizo.emstock.databinding.DialogStrategySaveBindingImpl;
import cn.galvizo.emstock.databinding.DialogTradeCustomBindingImpl;
import cn.galvizo.emstock.databinding.DialogTrainTradeBindingImpl;
import cn.galvizo.emstock.databinding.DialogUnbindPhoneBindingImpl;
import cn.galvizo.emstock.databinding.DialogUpdateVersionBindingImpl;
import cn.galvizo.emstock.databinding.DialogUserHackerBindingImpl;
import cn.galvizo.emstock.databinding.DialogVerifycodeInputBindingImpl;
import cn.galvizo.emstock.databinding.DialogWebBindingImpl;
import cn.galvizo.emstock.databinding.EmptyLoadingStockPoolViewBindingImpl;
import cn.galvizo.emstock.databinding.EmptyLoadingTxtViewBindingImpl;
import cn.galvizo.emstock.databinding.EmptyViewAdvisorBindingImpl;
import cn.galvizo.emstock.databinding.EmptyViewAdvisorListBindingImpl;
import cn.galvizo.emstock.databinding.EmptyViewInfoBindingImpl;
import cn.galvizo.emstock.databinding.EmptyViewL2IndStockselectionBindingImpl;
import cn.galvizo.emstock.databinding.EmptyViewMessageNoDataBindingImpl;
import cn.galvizo.emstock.databinding.EmptyViewMinuteDetailBindingImpl;
import cn.galvizo.emstock.databinding.EmptyViewMinuteFiveLevBindingImpl;
import cn.galvizo.emstock.databinding.EmptyViewMinuteTenLevBindingImpl;
import cn.galvizo.emstock.databinding.EmptyViewMinuteThreeLevBindingImpl;
import cn.galvizo.emstock.databinding.EmptyViewMinuteZlddBindingImpl;
import cn.galvizo.emstock.databinding.EmptyViewMotifListBindingImpl;
import cn.galvizo.emstock.databinding.EmptyViewMultistockBindingImpl;
import cn.galvizo.emstock.databinding.EmptyViewMyAuthorityBindingImpl;
import cn.galvizo.emstock.databinding.EmptyViewOptionholdEditSubBindingImpl;
import cn.galvizo.emstock.databinding.EmptyViewSimpleBindingImpl;
import cn.galvizo.emstock.databinding.EmptyViewSimulatetradeQryListBindingImpl;
import cn.galvizo.emstock.databinding.EmptyViewStrategyChosenBindingImpl;
import cn.galvizo.emstock.databinding.EmptyViewStrategyCustomBindingImpl;
import cn.galvizo.emstock.databinding.FeedbackpopwinBindingImpl;
import cn.galvizo.emstock.databinding.FooterActCmfbBindingImpl;
import cn.galvizo.emstock.databinding.FooterGroupdetailListBindingImpl;
import cn.galvizo.emstock.databinding.FooterHoldEditSubBindingImpl;
import cn.galvizo.emstock.databinding.FooterHomePageBindingImpl;
import cn.galvizo.emstock.databinding.FooterIndSettingBindingImpl;
import cn.galvizo.emstock.databinding.FooterItemKankanContentBindingImpl;
import cn.galvizo.emstock.databinding.FooterLearnDailyBindingImpl;
import cn.galvizo.emstock.databinding.FooterListviewEmptybootomB1BindingImpl;
import cn.galvizo.emstock.databinding.FooterListviewEmptybootomB2BindingImpl;
import cn.galvizo.emstock.databinding.FooterListviewMoreViewBindingImpl;
import cn.galvizo.emstock.databinding.FooterOptionAddzxgBindingImpl;
import cn.galvizo.emstock.databinding.FooterStockPoolBindingImpl;
import cn.galvizo.emstock.databinding.FooterStrategyChosenTipBindingImpl;
import cn.galvizo.emstock.databinding.FooterStrategyCustomBindingImpl;
import cn.galvizo.emstock.databinding.FragMultifsBindingImpl;
import cn.galvizo.emstock.databinding.FragMultikBindingImpl;
import cn.galvizo.emstock.databinding.HeaderActCmfbBindingImpl;
import cn.galvizo.emstock.databinding.HeaderClass100BindingImpl;
import cn.galvizo.emstock.databinding.HeaderFeedbackListBindingImpl;
import cn.galvizo.emstock.databinding.HeaderFocusBindingImpl;
import cn.galvizo.emstock.databinding.HeaderFocusJiepanBannerBindingImpl;
import cn.galvizo.emstock.databinding.HeaderGlobalBindingImpl;
import cn.galvizo.emstock.databinding.HeaderGroupdetailBindingImpl;
import cn.galvizo.emstock.databinding.HeaderHaogulistBindingImpl;
import cn.galvizo.emstock.databinding.HeaderHgtBindingImpl;
import cn.galvizo.emstock.databinding.HeaderHgtFundFlowGoodsCalendarBindingImpl;
import cn.galvizo.emstock.databinding.HeaderHgtFundFlowGoodsDaytabsBindingImpl;
import cn.galvizo.emstock.databinding.HeaderHkBindingImpl;
import cn.galvizo.emstock.databinding.HeaderHushenIndexBindingImpl;
import cn.galvizo.emstock.databinding.HeaderInfoAdBindingImpl;
import cn.galvizo.emstock.databinding.HeaderItemKankanContentBindingImpl;
import cn.galvizo.emstock.databinding.HeaderItemKankanContentForwardBindingImpl;
import cn.galvizo.emstock.databinding.HeaderKankanHomeLectureBindingImpl;
import cn.galvizo.emstock.databinding.HeaderLatestVideoBindingImpl;
import cn.galvizo.emstock.databinding.HeaderLearnDailyBindingImpl;
import cn.galvizo.emstock.databinding.HeaderListviewBindingImpl;
import cn.galvizo.emstock.databinding.HeaderMarketYdBindingImpl;
import cn.galvizo.emstock.databinding.HeaderMegatrendfundamentalsChartBindingImpl;
import cn.galvizo.emstock.databinding.HeaderMegatrendjudgeChartandnewsBindingImpl;
import cn.galvizo.emstock.databinding.HeaderMoniBindingImpl;
import cn.galvizo.emstock.databinding.HeaderSectorBindingImpl;
import cn.galvizo.emstock.databinding.HeaderSgtBindingImpl;
import cn.galvizo.emstock.databinding.HeaderSimulateHomeBindingImpl;
import cn.galvizo.emstock.databinding.HeaderSimulatePositionsBindingImpl;
import cn.galvizo.emstock.databinding.HeaderStrategyChosenTipBindingImpl;
import cn.galvizo.emstock.databinding.HeaderStrategyCustomBindingImpl;
import cn.galvizo.emstock.databinding.HeaderStrategyDetailBindingImpl;
import cn.galvizo.emstock.databinding.IncludeAshareMoreGridBindingImpl;
import cn.galvizo.emstock.databinding.IncludeAutoRefreshSettingItemBindingImpl;
import cn.galvizo.emstock.databinding.IncludeChatTimeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeDabanshengqiCalendarBindingImpl;
import cn.galvizo.emstock.databinding.IncludeDailyTitleIndicatorBindingImpl;
import cn.galvizo.emstock.databinding.IncludeFeedbackQuickQuestionItemBindingImpl;
import cn.galvizo.emstock.databinding.IncludeFileReaderTitlebarRightItemBindingImpl;
import cn.galvizo.emstock.databinding.IncludeFinancialInfoLayoutBindingImpl;
import cn.galvizo.emstock.databinding.IncludeFivestarBandHdjpItemBindingImpl;
import cn.galvizo.emstock.databinding.IncludeFivestarBandYdtsItemBindingImpl;
import cn.galvizo.emstock.databinding.IncludeFixedheaderRecylerviewHeaderBindingImpl;
import cn.galvizo.emstock.databinding.IncludeFuncbtnFooterHomeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeFundClassBindingImpl;
import cn.galvizo.emstock.databinding.IncludeFundHomeManagerTabBindingImpl;
import cn.galvizo.emstock.databinding.IncludeFundListExtraTabBindingImpl;
import cn.galvizo.emstock.databinding.IncludeFundListLockBindingImpl;
import cn.galvizo.emstock.databinding.IncludeFundTopDescBindingImpl;
import cn.galvizo.emstock.databinding.IncludeGoodsListTagsBindingImpl;
import cn.galvizo.emstock.databinding.IncludeGroupTeachertagBindingImpl;
import cn.galvizo.emstock.databinding.IncludeHaoguGoodsInfoBindingImpl;
import cn.galvizo.emstock.databinding.IncludeHaoguReasonStarBindingImpl;
import cn.galvizo.emstock.databinding.IncludeHeaderInfoHgtFundPagerBindingImpl;
import cn.galvizo.emstock.databinding.IncludeHgtFundHeaderTabsBindingImpl;
import cn.galvizo.emstock.databinding.IncludeHgtFundHeaderTop10BindingImpl;
import cn.galvizo.emstock.databinding.IncludeHgtFundHeaderTopShareBindingImpl;
import cn.galvizo.emstock.databinding.IncludeHomeMenuTopItemBindingImpl;
import cn.galvizo.emstock.databinding.IncludeHomePageToutiaoItemBindingImpl;
import cn.galvizo.emstock.databinding.IncludeHomepagePanmianHotbkBindingImpl;
import cn.galvizo.emstock.databinding.IncludeHotCommentsGoodsTagBindingImpl;
import cn.galvizo.emstock.databinding.IncludeHushenMoreBindingImpl;
import cn.galvizo.emstock.databinding.IncludeImagePreviewBindingImpl;
import cn.galvizo.emstock.databinding.IncludeIndexItemBindingImpl;
import cn.galvizo.emstock.databinding.IncludeInfoBannerBindingImpl;
import cn.galvizo.emstock.databinding.IncludeInfoPtrHeaderBindingImpl;
import cn.galvizo.emstock.databinding.IncludeInfoTopTipsBindingImpl;
import cn.galvizo.emstock.databinding.IncludeItemFlowRecommendVideoBindingImpl;
import cn.galvizo.emstock.databinding.IncludeItemHaoguMultipleCardBindingImpl;
import cn.galvizo.emstock.databinding.IncludeItemKankanMsgContentBindingImpl;
import cn.galvizo.emstock.databinding.IncludeItemQuoteChartTabBindingImpl;
import cn.galvizo.emstock.databinding.IncludeItemStrategyCardStockBindingImpl;
import cn.galvizo.emstock.databinding.IncludeKAnalysisIntervalInfoBindingImpl;
import cn.galvizo.emstock.databinding.IncludeKAnalysisIntervalItemsDataBindingImpl;
import cn.galvizo.emstock.databinding.IncludeKAnalysisPankouBindingImpl;
import cn.galvizo.emstock.databinding.IncludeKankanMultiImgBindingImpl;
import cn.galvizo.emstock.databinding.IncludeKeyboardDigitBindingImpl;
import cn.galvizo.emstock.databinding.IncludeKeyboardEnglishBindingImpl;
import cn.galvizo.emstock.databinding.IncludeKeyboardTradeCountBindingImpl;
import cn.galvizo.emstock.databinding.IncludeKeyboardTradePriceBindingImpl;
import cn.galvizo.emstock.databinding.IncludeKeyboardVoiceBindingImpl;
import cn.galvizo.emstock.databinding.IncludeL2StockselAttentionItemBindingImpl;
import cn.galvizo.emstock.databinding.IncludeL2StockselTitleBindingImpl;
import cn.galvizo.emstock.databinding.IncludeLayoutMinuteFiveTradingTapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeLayoutMinuteMatrixBindingImpl;
import cn.galvizo.emstock.databinding.IncludeLayoutTitlebarItemTxtBindingImpl;
import cn.galvizo.emstock.databinding.IncludeLearnCourseItemBindingImpl;
import cn.galvizo.emstock.databinding.IncludeLearnTipTitleBindingImpl;
import cn.galvizo.emstock.databinding.IncludeListEmptyViewBindingImpl;
import cn.galvizo.emstock.databinding.IncludeListmoreCellOneitemBindingImpl;
import cn.galvizo.emstock.databinding.IncludeListmoreHeaerOneitemAutoshrinkBindingImpl;
import cn.galvizo.emstock.databinding.IncludeListmoreHeaerOneitemBangdanBindingImpl;
import cn.galvizo.emstock.databinding.IncludeListmoreHeaerOneitemBindingImpl;
import cn.galvizo.emstock.databinding.IncludeListmoreHeaerOneitemFivestarbandGzBindingImpl;
import cn.galvizo.emstock.databinding.IncludeListmoreHeaerOneitemT3BindingImpl;
import cn.galvizo.emstock.databinding.IncludeLockStrategyCardBindingImpl;
import cn.galvizo.emstock.databinding.IncludeMsgOptionStrategyBindingImpl;
import cn.galvizo.emstock.databinding.IncludeNewsTagsBindingImpl;
import cn.galvizo.emstock.databinding.IncludeOptionHotStockItemBindingImpl;
import cn.galvizo.emstock.databinding.IncludeOptionalGoodsIndexBindingImpl;
import cn.galvizo.emstock.databinding.IncludePtrHeader2BindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteBottomInfoBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteChartAiminfoBarBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteChartBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteDianpingBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderAshareBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderAshareHkBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderAshareHkLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderAshareLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderAshareXsbBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderAshareXsbLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderBkBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderBkLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderDefaultBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderDefaultLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderDjiBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderDjiLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderEtfBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderEtfLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderFjjjALandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderFjjjBLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderFjjjBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderFjjjLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderGjqhBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderGjqhLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderGzqhBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderGzqhLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderIndexBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderIndexLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderKzzBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderKzzLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderLofCetBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderLofCetLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderShszhgBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderShszhgLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderTipsBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderWhBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderWhLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderZdBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderZggBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderZggLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderZqBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderZqLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteKsTitleBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteKsTitleMultiBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteLandscapeLeftInfoBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuotePriceZdLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteRecordQuickNoteBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteStockIndexRightItemBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteTabsLandscapeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeRowStrategyChosenCardBindingImpl;
import cn.galvizo.emstock.databinding.IncludeSectionMoreBindingImpl;
import cn.galvizo.emstock.databinding.IncludeSectionNormalBindingImpl;
import cn.galvizo.emstock.databinding.IncludeSectorMoreHomeHeaderBindingImpl;
import cn.galvizo.emstock.databinding.IncludeSettingItemBindingImpl;
import cn.galvizo.emstock.databinding.IncludeSimulateSearchBindingImpl;
import cn.galvizo.emstock.databinding.IncludeSpLayoutBindingImpl;
import cn.galvizo.emstock.databinding.IncludeStockindexesBindingImpl;
import cn.galvizo.emstock.databinding.IncludeTabItemBindingImpl;
import cn.galvizo.emstock.databinding.IncludeTitlebarItemBackBindingImpl;
import cn.galvizo.emstock.databinding.IncludeTradeDetailBtnBindingImpl;
import cn.galvizo.emstock.databinding.IncludeUnbindPhoneOneNumberBindingImpl;
import cn.galvizo.emstock.databinding.IndSettingGroupBindingImpl;
import cn.galvizo.emstock.databinding.IndSettingItemBindingImpl;
import cn.galvizo.emstock.databinding.IndexBarBottomVsBindingImpl;
import cn.galvizo.emstock.databinding.InfoEmptyViewBindingImpl;
import cn.galvizo.emstock.databinding.ItemAhBindingImpl;
import cn.galvizo.emstock.databinding.ItemAlertListBindingImpl;
import cn.galvizo.emstock.databinding.ItemAnalyseMarketListBindingImpl;
import cn.galvizo.emstock.databinding.ItemAshareMoreGridBindingImpl;
import cn.galvizo.emstock.databinding.ItemAshareRecyclerviewBindingImpl;
import cn.galvizo.emstock.databinding.ItemAshareRecyclerviewNoFlagsBindingImpl;
import cn.galvizo.emstock.databinding.ItemBankuaiBindingImpl;
import cn.galvizo.emstock.databinding.ItemBankuaiGoodsBindingImpl;
import cn.galvizo.emstock.databinding.ItemBsMultiLevBindingImpl;
import cn.galvizo.emstock.databinding.ItemBsMultiLevEmptyBindingImpl;
import cn.galvizo.emstock.databinding.ItemBsMultiLevHeaderBindingImpl;
import cn.galvizo.emstock.databinding.ItemCelueTagBindingImpl;
import cn.galvizo.emstock.databinding.ItemChatMsgAudioLeftBindingImpl;
import cn.galvizo.emstock.databinding.ItemChatMsgAudioRightBindingImpl;
import cn.galvizo.emstock.databinding.ItemChatMsgImageLeftBindingImpl;
import cn.galvizo.emstock.databinding.ItemChatMsgImageRightBindingImpl;
import cn.galvizo.emstock.databinding.ItemChatMsgTextLeftBindingImpl;
import cn.galvizo.emstock.databinding.ItemChatMsgTextRightBindingImpl;
import cn.galvizo.emstock.databinding.ItemChildFlowRecommendHknorthBindingImpl;
import cn.galvizo.emstock.databinding.ItemChildFlowRecommendLhbJigouBindingImpl;
import cn.galvizo.emstock.databinding.ItemChildFlowRecommendLhbYouziBindingImpl;
import cn.galvizo.emstock.databinding.ItemClass100CoverBindingImpl;
import cn.galvizo.emstock.databinding.ItemClass100ListBindingImpl;
import cn.galvizo.emstock.databinding.ItemCmfbXsBindingImpl;
import cn.galvizo.emstock.databinding.ItemDabanshenqiHeaderBindingImpl;
import cn.galvizo.emstock.databinding.ItemDabanshenqiListBindingImpl;
import cn.galvizo.emstock.databinding.ItemDailyDateBindingImpl;
import cn.galvizo.emstock.databinding.ItemDailyImgTxtBindingImpl;
import cn.galvizo.emstock.databinding.ItemDailyImgTxtFavoriteBindingImpl;
import cn.galvizo.emstock.databinding.ItemDailyIndBindingImpl;
import cn.galvizo.emstock.databinding.ItemDailyLiveBindingImpl;
import cn.galvizo.emstock.databinding.ItemDailyTxtBindingImpl;
import cn.galvizo.emstock.databinding.ItemEmojiListBindingImpl;
import cn.galvizo.emstock.databinding.ItemExcellentTrainingBindingImpl;
import cn.galvizo.emstock.databinding.ItemFeedbackTopicalListBindingImpl;
import cn.galvizo.emstock.databinding.ItemFengkouFullviewBkrectBindingImpl;
import cn.galvizo.emstock.databinding.ItemFengkouFullviewHeaderBindingImpl;
import cn.galvizo.emstock.databinding.ItemFengkouFullviewStartnodeBindingImpl;
import cn.galvizo.emstock.databinding.ItemFengkouStrongBkBindingImpl;
import cn.galvizo.emstock.databinding.ItemFinancialBindingImpl;
import cn.galvizo.emstock.databinding.ItemFinancialDingqiBindingImpl;
import cn.galvizo.emstock.databinding.ItemFinancialFundBindingImpl;
import cn.galvizo.emstock.databinding.ItemFinancialHgListBindingImpl;
import cn.galvizo.emstock.databinding.ItemFinancialHomeSkillBindingImpl;
import cn.galvizo.emstock.databinding.ItemFinancialHuoqiBindingImpl;
import cn.galvizo.emstock.databinding.ItemFinancialSearchInputBindingImpl;
import cn.galvizo.emstock.databinding.ItemFinancialSearchRecyclerviewBindingImpl;
import cn.galvizo.emstock.databinding.ItemFinancialSkillBindingImpl;
import cn.galvizo.emstock.databinding.ItemFivestarBandCourseBindingImpl;
import cn.galvizo.emstock.databinding.ItemFivestarBandYidongBindingImpl;
import cn.galvizo.emstock.databinding.ItemFivestarbandMainZdgzstockBindingImpl;
import cn.galvizo.emstock.databinding.ItemFixedheaderFundOptionListviewBindingImpl;
import cn.galvizo.emstock.databinding.ItemFixedheaderFundOptionListviewLandBindingImpl;
import cn.galvizo.emstock.databinding.ItemFixedheaderFundZcListviewBindingImpl;
import cn.galvizo.emstock.databinding.ItemFixedheaderListviewBindingImpl;
import cn.galvizo.emstock.databinding.ItemFixedheaderListviewLandBindingImpl;
import cn.galvizo.emstock.databinding.ItemFixedheaderListviewListmoreLandBindingImpl;
import cn.galvizo.emstock.databinding.ItemFixedheaderListviewStrategyStockPoolBindingImpl;
import cn.galvizo.emstock.databinding.ItemFixedheaderOptionListviewBindingImpl;
import cn.galvizo.emstock.databinding.ItemFixedheaderOptionListviewLandBindingImpl;
import cn.galvizo.emstock.databinding.ItemFixedheaderYybincomeListviewBindingImpl;
import cn.galvizo.emstock.databinding.ItemFlowRecommend3minBindingImpl;
import cn.galvizo.emstock.databinding.ItemFlowRecommendAdLargeBindingImpl;
import cn.galvizo.emstock.databinding.ItemFlowRecommendAdSmallBindingImpl;
import cn.galvizo.emstock.databinding.ItemFlowRecommendAskDongmiBindingImpl;
import cn.galvizo.emstock.databinding.ItemFlowRecommendHknorthBindingImpl;
import cn.galvizo.emstock.databinding.ItemFlowRecommendHotstockBindingImpl;
import cn.galvizo.emstock.databinding.ItemFlowRecommendLhbJigouBindingImpl;
import cn.galvizo.emstock.databinding.ItemFlowRecommendLhbYouziBindingImpl;
import cn.galvizo.emstock.databinding.ItemFlowRecommendVideoBindingImpl;
import cn.galvizo.emstock.databinding.ItemFlowRecommendWxybBindingImpl;
import cn.galvizo.emstock.databinding.ItemFlowrecommendHeaderMoreBindingImpl;
import cn.galvizo.emstock.databinding.ItemFlowrecommendNoneBindingImpl;
import cn.galvizo.emstock.databinding.ItemFocusJiepanCelueBindingImpl;
import cn.galvizo.emstock.databinding.ItemFocusJiepanHeaderBindingImpl;
import cn.galvizo.emstock.databinding.ItemFocusJiepanYqqBindingImpl;
import cn.galvizo.emstock.databinding.ItemFocusTabCustomSetBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundCourseBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundExpandListAbcSectionBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundExpandListFundcompanyBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundExpandListFundmanagerBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundExpandListFundsubjectBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundHistoryDailyDataHeaderBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundHistoryDailyDataNormalBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundHomeCourseBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundHomeCourseRecommendBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundHomeKnowledgeBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundHomeManagerFundBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundHomeNiceCourseBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundHomeTopBtnsBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundListBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundListExtraTabBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundManagedBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundManagerExpercieBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundManagingBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundMyRecommendBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundOptionEditBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundRecommendBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundSearchByStockAddBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundSearchByStockAddedStockBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundSearchRecyclerviewBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundSearchResultFundconpanyBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundSearchResultFunditemBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundSearchResultFundmanagerBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundSearchResultSectionBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundThemeBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundThemeListSubBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundVideoDateBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundVideoLargeBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundVideoNormalBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundXjBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundYjyxBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundYjyxPageBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundamentalMarketInfoBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundpkFunditemBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundpkHeaderitemBindingImpl;
import cn.galvizo.emstock.databinding.ItemGlobalBindingImpl;
import cn.galvizo.emstock.databinding.ItemGlobalHeaderBindingImpl;
import cn.galvizo.emstock.databinding.ItemGlobalRmbpjBindingImpl;
import cn.galvizo.emstock.databinding.ItemGlobalSearchCourseBindingImpl;
import cn.galvizo.emstock.databinding.ItemGlobalSearchFunctionBindingImpl;
import cn.galvizo.emstock.databinding.ItemGlobalSearchHeaderBindingImpl;
import cn.galvizo.emstock.databinding.ActFiveStarYbHomeBindingImpl;
import cn.galvizo.emstock.databinding.ActFundPackCreateStepBindingImpl;
import cn.galvizo.emstock.databinding.ActFundPackDetailBindingImpl;
import cn.galvizo.emstock.databinding.ActFundPackHoldListBindingImpl;
import cn.galvizo.emstock.databinding.ActFundPackListBindingImpl;
import cn.galvizo.emstock.databinding.ActFundSimilarBindingImpl;
import cn.galvizo.emstock.databinding.ActFundStrategyHistoryBindingImpl;
import cn.galvizo.emstock.databinding.ActFundStrategyHomeBindingImpl;
import cn.galvizo.emstock.databinding.ActKankanColumnDetailBindingImpl;
import cn.galvizo.emstock.databinding.ActLonghuSearchBindingImpl;
import cn.galvizo.emstock.databinding.ActMenuSwitchBindingImpl;
import cn.galvizo.emstock.databinding.ActQuotePkBindingImpl;
import cn.galvizo.emstock.databinding.ActivityBsIndexLinkFundBindingImpl;
import cn.galvizo.emstock.databinding.AtyFundStrategyDetailHomeBindingImpl;
import cn.galvizo.emstock.databinding.DialogKgameFinishBindingImpl;
import cn.galvizo.emstock.databinding.EmptyViewStrategyListBindingImpl;
import cn.galvizo.emstock.databinding.FooterFundPackMyPageBindingImpl;
import cn.galvizo.emstock.databinding.FooterItemKankanColumnBindingImpl;
import cn.galvizo.emstock.databinding.FooterOptionalGroupAddEditBindingImpl;
import cn.galvizo.emstock.databinding.FooterStrategyChosenTip2BindingImpl;
import cn.galvizo.emstock.databinding.FooterStrategyCustomListTipBindingImpl;
import cn.galvizo.emstock.databinding.FundPackMyEmptyCreatelayoutBindingImpl;
import cn.galvizo.emstock.databinding.HeaderFundPackMyPageBindingImpl;
import cn.galvizo.emstock.databinding.HeaderFundStrategyDetailBindingImpl;
import cn.galvizo.emstock.databinding.HeaderHomePageBindingImpl;
import cn.galvizo.emstock.databinding.HeaderStrategyFiltBindingImpl;
import cn.galvizo.emstock.databinding.HeaderStrategyselBindingImpl;
import cn.galvizo.emstock.databinding.HeaderStrategyselHscrollBindingImpl;
import cn.galvizo.emstock.databinding.IncludeFundBsEtfLinkHeaderBindingImpl;
import cn.galvizo.emstock.databinding.IncludeFundHomeCourseRecommendBindingImpl;
import cn.galvizo.emstock.databinding.IncludeFundHomeKnowledgeBindingImpl;
import cn.galvizo.emstock.databinding.IncludeFundHomeVideoBindingImpl;
import cn.galvizo.emstock.databinding.IncludeFundZdfAimInfoBindingImpl;
import cn.galvizo.emstock.databinding.IncludeFunddetailKlineHighlightBindingImpl;
import cn.galvizo.emstock.databinding.IncludeHomePageCourseItemBindingImpl;
import cn.galvizo.emstock.databinding.IncludeHomePtrHeaderBindingImpl;
import cn.galvizo.emstock.databinding.IncludeItemFundStrategyHomeFundBindingImpl;
import cn.galvizo.emstock.databinding.IncludeKankanColumnInfoBindingImpl;
import cn.galvizo.emstock.databinding.IncludeMinuteMatrixBindingImpl;
import cn.galvizo.emstock.databinding.IncludeMinuteZlddBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderAshareDatasBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuotePkStockBindingImpl;
import cn.galvizo.emstock.databinding.IncludeQuoteWebBindingImpl;
import cn.galvizo.emstock.databinding.IncludeStrategyFiltLockBindingImpl;
import cn.galvizo.emstock.databinding.IncludeStrategyselAdsBindingImpl;
import cn.galvizo.emstock.databinding.IndicatorItemBindingImpl;
import cn.galvizo.emstock.databinding.ItemAdBindingImpl;
import cn.galvizo.emstock.databinding.ItemAdIndicatorBindingImpl;
import cn.galvizo.emstock.databinding.ItemExtendedTabBarBindingImpl;
import cn.galvizo.emstock.databinding.ItemFengkouFullviewGridBindingImpl;
import cn.galvizo.emstock.databinding.ItemFivestarYbTodayBindingImpl;
import cn.galvizo.emstock.databinding.ItemFixedheaderFundOptionListview2BindingImpl;
import cn.galvizo.emstock.databinding.ItemFixedheaderListviewFundBsIndexLinkFundBindingImpl;
import cn.galvizo.emstock.databinding.ItemFixedheaderListviewFundStrategyStockPoolBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundBottomMenuPopBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundLearnHomeXzpxBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundOptionFooterBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundOptionOneClickAddBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundPackAdjustContentBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundPackAdjustHeaderBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundPackAdjustHistoryBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundPackCreateTagBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundPackCreateTagNewBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundPackDetailHoldFundBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundPackDetailHoldPercentsBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundPackDetailTradeBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundPackHoldListBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundPackManageBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundPackMarketThemeBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundPackMineBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundSearchSimilarStockBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundSimilarBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundSimpleInfoBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundStrategyHomeBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundStrategyHomeTagBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundStrategyselHscrollBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundStrategyselStrategyBindingImpl;
import cn.galvizo.emstock.databinding.ItemHushenFuncBtnsBindingImpl;
import cn.galvizo.emstock.databinding.ItemKankanColumnBindingImpl;
import cn.galvizo.emstock.databinding.ItemKgameIndbarIndBindingImpl;
import cn.galvizo.emstock.databinding.ItemMainMenuFundBindingImpl;
import cn.galvizo.emstock.databinding.ItemMainMenuStockBindingImpl;
import cn.galvizo.emstock.databinding.ItemMultiSortBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteClkpBarBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuoteFooterBarStockDoctorBindingImpl;
import cn.galvizo.emstock.databinding.ItemQuotePkGoodsBindingImpl;
import cn.galvizo.emstock.databinding.ItemRadarPopListBindingImpl;
import cn.galvizo.emstock.databinding.ItemRollBarBindingImpl;
import cn.galvizo.emstock.databinding.ItemStrategyBandBindingImpl;
import cn.galvizo.emstock.databinding.ItemStrategyHomeTabBindingImpl;
import cn.galvizo.emstock.databinding.ItemStrategyHomeTopBtnBindingImpl;
import cn.galvizo.emstock.databinding.ItemStrategyListCardBindingImpl;
import cn.galvizo.emstock.databinding.ItemStrategyListCategoryBindingImpl;
import cn.galvizo.emstock.databinding.KGameFragBindingImpl;
import cn.galvizo.emstock.databinding.LayoutOptionGroupSelectedPopBindingImpl;
import cn.galvizo.emstock.databinding.LayoutQuoteClkpBarBindingImpl;
import cn.galvizo.emstock.databinding.LayoutRollBarBindingImpl;
import cn.galvizo.emstock.databinding.PageFiveStarYbHistoryBindingImpl;
import cn.galvizo.emstock.databinding.PageFiveStarYbTodayBindingImpl;
import cn.galvizo.emstock.databinding.PageFundBsIndexLinkfundListmoreBindingImpl;
import cn.galvizo.emstock.databinding.PageFundBsIndexListmoreBindingImpl;
import cn.galvizo.emstock.databinding.PageFundKbsBindingImpl;
import cn.galvizo.emstock.databinding.PageFundLearnHomeBindingImpl;
import cn.galvizo.emstock.databinding.PageFundMinuteBindingImpl;
import cn.galvizo.emstock.databinding.PageFundOptionBindingImpl;
import cn.galvizo.emstock.databinding.PageFundPackAdjustHistoryBindingImpl;
import cn.galvizo.emstock.databinding.PageFundPackEditBindingImpl;
import cn.galvizo.emstock.databinding.PageFundPackMarketBindingImpl;
import cn.galvizo.emstock.databinding.PageFundPackMyBindingImpl;
import cn.galvizo.emstock.databinding.PageFundStrategyDetailBindingImpl;
import cn.galvizo.emstock.databinding.PageFundStrategyStockPoolBindingImpl;
import cn.galvizo.emstock.databinding.PageFundpackManageBindingImpl;
import cn.galvizo.emstock.databinding.PageGuide4NewUser1BindingImpl;
import cn.galvizo.emstock.databinding.PageGuide4NewUser2BindingImpl;
import cn.galvizo.emstock.databinding.PageStrategyListBindingImpl;
import cn.galvizo.emstock.databinding.PagerHushenFuncBtnsBindingImpl;
import cn.galvizo.emstock.databinding.PopFundBottomMenuBindingImpl;
import cn.galvizo.emstock.databinding.PopFundStockPoolFilterBindingImpl;
import cn.galvizo.emstock.databinding.PopKGameMenuBindingImpl;
import cn.galvizo.emstock.databinding.PopKankanEditMenuBindingImpl;
import cn.galvizo.emstock.databinding.PopMultiKlineBindingImpl;
import cn.galvizo.emstock.databinding.PopMultiSortFiledBindingImpl;
import cn.galvizo.emstock.databinding.PopMultiSortMenuBindingImpl;
import cn.galvizo.emstock.databinding.ViewFundSelHomeRightBindingImpl;
import cn.galvizo.emstock.databinding.ViewFundselHomeLeftBindingImpl;
import cn.galvizo.emstock.databinding.ViewKgameShareBindingImpl;
import cn.galvizo.emstock.databinding.ViewYmVideoBindingImpl;
import cn.galvizo.emstock.databinding.ItemPopMultiSortFiledBindingImpl;
import cn.galvizo.emstock.databinding.PageKankanColumnFavoriteBindingImpl;
import cn.galvizo.emstock.databinding.ItemLonghuSearchHotGridBindingImpl;
import cn.galvizo.emstock.databinding.ItemLonghuSearchXwBindingImpl;
import java.util.HashMap;
import cn.galvizo.emstock.databinding.ViewCenterTitleWithSubtitleBindingImpl;
import cn.galvizo.emstock.databinding.PageFundPackCreateStep1BindingImpl;
import cn.galvizo.emstock.databinding.PageFundPackCreateStep2BindingImpl;
import cn.galvizo.emstock.databinding.PageFundPackCreateStep3BindingImpl;
import cn.galvizo.emstock.databinding.ItemFundStrategyPoolnameBindingImpl;
import cn.galvizo.emstock.databinding.ItemListFundpackHistoryDateBindingImpl;
import cn.galvizo.emstock.databinding.ItemPopFundStockPoolFilterBindingImpl;
import cn.galvizo.emstock.databinding.PageFundPackAdjustBindingImpl;
import cn.galvizo.emstock.databinding.ViewFundpackDetailCenteritemTitleBindingImpl;
import cn.galvizo.emstock.databinding.ItemFundHotSubjectBindingImpl;
import cn.galvizo.emstock.databinding.ItemPageOptionIndexBindingImpl;
import cn.galvizo.emstock.databinding.ItemViewpagerListvieDetailBindingImpl;
import cn.galvizo.emstock.databinding.ItemColumn2BindingImpl;
import cn.galvizo.emstock.databinding.ItemLandOptionBindingImpl;
import cn.galvizo.emstock.databinding.ItemYybIncomeListBindingImpl;
import cn.galvizo.emstock.databinding.CellBankuaiNameBindingImpl;
import cn.galvizo.emstock.databinding.CellBankuaiValueBindingImpl;
import cn.galvizo.emstock.databinding.AtyLatestVideoHomeBindingImpl;
import cn.galvizo.emstock.databinding.PageLearnCombatVideoGroupBindingImpl;
import cn.galvizo.emstock.databinding.ItemOptionGroupSelectedPopBindingImpl;
import cn.galvizo.emstock.databinding.ActGuideTeamsBindingImpl;
import cn.galvizo.emstock.databinding.PagerHomeHotAdsBindingImpl;
import cn.galvizo.emstock.databinding.ItemMsgCenterChildBindingImpl;
import cn.galvizo.emstock.databinding.ItemMsgCenterBindingImpl;
import cn.galvizo.emstock.databinding.ItemInfoRollDateHeaderBindingImpl;
import android.util.SparseArray;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps layout identifiers to generated binding classes. Each LAYOUT_ constant is a small local
 * code that createBinding switches on, so every constant must stay unique and must keep the same
 * value wherever it is used.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local codes run 1 to 50 with no gaps, one per imported binding class. A new layout needs
   * the next free number, a matching case in createBinding and its binding import. Reusing a
   * number would send two layouts to one case and fail their tag check.
   */
  private static final int LAYOUT_ACT3MINSEARCH = 1;

  private static final int LAYOUT_ACTACCOUNTBIND = 2;

  private static final int LAYOUT_ACTALERT = 3;

  private static final int LAYOUT_ACTALERTALL = 4;

  private static final int LAYOUT_ACTCLASS100 = 5;

  private static final int LAYOUT_ACTCMFB = 6;

  private static final int LAYOUT_ACTCOMMONSEARCH = 7;

  private static final int LAYOUT_ACTCROPIMAGELAYOUT = 8;

  private static final int LAYOUT_ACTFAVORITEVIDEO = 9;

  private static final int LAYOUT_ACTFENGKOUFULLVIEW = 10;

  private static final int LAYOUT_ACTFENGKOUSTRONGBK = 11;

  private static final int LAYOUT_ACTFILEREADER = 12;

  private static final int LAYOUT_ACTFINANCIALHGTAB = 13;

  private static final int LAYOUT_ACTFIVESTARYB = 14;

  private static final int LAYOUT_ACTFIVESTARBANDCOURSE = 15;

  private static final int LAYOUT_ACTFIVESTARBANDGUANZHU = 16;

  private static final int LAYOUT_ACTFIVESTARBANDYIDONG = 17;

  private static final int LAYOUT_ACTFIVESTARBANDHOME = 18;

  private static final int LAYOUT_ACTFOCUSTABCUSTOMSET = 19;

  private static final int LAYOUT_ACTFUNDCOMPANYANDMANAGER = 20;

  private static final int LAYOUT_ACTFUNDCOURSE = 21;

  private static final int LAYOUT_ACTFUNDHISTORYDAILY = 22;

  private static final int LAYOUT_ACTFUNDMANAGERDETAIL = 23;

  private static final int LAYOUT_ACTFUNDOPTIONEDIT = 24;

  private static final int LAYOUT_ACTFUNDPK = 25;

  private static final int LAYOUT_ACTFUNDSEARCHBYSTOCK = 26;

  private static final int LAYOUT_ACTFUNDVIDEO = 27;

  private static final int LAYOUT_ACTFUNDYJYX = 28;

  private static final int LAYOUT_ACTGUIDE = 29;

  private static final int LAYOUT_ACTGUIDE4NEWUSER = 30;

  private static final int LAYOUT_ACTGUIDEPIC = 31;

  private static final int LAYOUT_ACTHBKAIHU = 32;

  private static final int LAYOUT_ACTHOLDSET = 33;

  private static final int LAYOUT_ACTKANALYSIS = 34;

  private static final int LAYOUT_ACTKANKANJINGHUAHOME = 35;

  private static final int LAYOUT_ACTKANKANLECTUREGROUP = 36;

  private static final int LAYOUT_ACTKANKANLECTURERDETAIL = 37;

  private static final int LAYOUT_ACTKANKANLECTURERLIST = 38;

  private static final int LAYOUT_ACTKANKANMOREHOME = 39;

  private static final int LAYOUT_ACTKANKANPUBLISH = 40;

  private static final int LAYOUT_ACTL2JZDETAIL = 41;

  private static final int LAYOUT_ACTL2MONSTER = 42;

  private static final int LAYOUT_ACTL2MYSTOCKSELECTION = 43;

  private static final int LAYOUT_ACTL2QUICKATTACKDETAIL = 44;

  private static final int LAYOUT_ACTL2RTSUSPENSIONANALYZE = 45;

  private static final int LAYOUT_ACTL2STAR = 46;

  private static final int LAYOUT_ACTL2STOCKSELDETAIL = 47;

  private static final int LAYOUT_ACTLANDSHELL = 48;

  private static final int LAYOUT_ACTLEARNHISTORY = 49;

  private static final int LAYOUT_ACTLEARNHOME = 50;

  /**
   * Created with an initial capacity of 1139 entries. SparseIntArray grows when needed, so the
   * number only presizes the storage and does not cap how many codes can be stored.
   */
  /**
   * The initial capacity of 1139 only sizes the backing arrays up front. SparseIntArray still
   * grows if more keys are put, so the number caps nothing, and a larger table works without
   * changing it.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(1141);
  static {
    // A static initializer runs once, when the class is initialized, so these three calls finish
    // before any instance method can read layoutCodes. They run in the order written, so a later
    // call may rely on an earlier one.
    initLayoutIds();
    populateLayoutIds();
    populateLayoutCodes();
    putOtherScreenLayoutCodes();
    putFeedbackChatRowLayoutCodes();
  }

  // Checks the view's tag against the expected layout and creates the matching binding.
  private final ViewDataBinding createBinding(DataBindingComponent mapperComponent, View view,
      int localizedLayoutId, Object tag) {
    // Unknown codes fall through to the default branch and yield null rather than an exception.
    // Only a known code paired with the wrong tag throws.
    switch(localizedLayoutId) {
      // Every case follows the same rule: the view's tag must equal "layout/<layout name>_0"
      // exactly. For example, act_alert expects "layout/act_alert_0".
      case  LAYOUT_ACT3MINSEARCH: {
        // The constant is the receiver of equals, so a null tag compares false without a
        // NullPointerException. It then reaches the throw, and the message shows "Received: null".
        if ("layout/act_3min_search_0".equals(tag)) {
          // The binding is built from the caller's component and the given root view, and it is
          // returned only after the tag check passes.
          return new Act3minSearchBindingImpl(mapperComponent, view);
        }
        // The thrown message names the expected layout and echoes the tag that was actually
        // received.
        throw new IllegalArgumentException("The tag for act_3min_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTACCOUNTBIND: {
        if ("layout/act_account_bind_0".equals(tag)) {
          return new ActAccountBindBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_account_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTALERT: {
        if ("layout/act_alert_0".equals(tag)) {
          return new ActAlertBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTALERTALL: {
        if ("layout/act_alert_all_0".equals(tag)) {
          return new ActAlertAllBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_alert_all is invalid. Received: " + tag);
      }
      // The class name Class100 maps to the tag segment "class_100", which has an underscore
      // before the digits.
      case  LAYOUT_ACTCLASS100: {
        if ("layout/act_class_100_0".equals(tag)) {
          return new ActClass100BindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_class_100 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTCMFB: {
        if ("layout/act_cmfb_0".equals(tag)) {
          return new ActCmfbBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_cmfb is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTCOMMONSEARCH: {
        if ("layout/act_common_search_0".equals(tag)) {
          return new ActCommonSearchBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_common_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTCROPIMAGELAYOUT: {
        if ("layout/act_crop_image_layout_0".equals(tag)) {
          return new ActCropImageLayoutBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_crop_image_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFAVORITEVIDEO: {
        if ("layout/act_favorite_video_0".equals(tag)) {
          return new ActFavoriteVideoBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_favorite_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFENGKOUFULLVIEW: {
        if ("layout/act_fengkou_fullview_0".equals(tag)) {
          return new ActFengkouFullviewBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_fengkou_fullview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFENGKOUSTRONGBK: {
        if ("layout/act_fengkou_strong_bk_0".equals(tag)) {
          return new ActFengkouStrongBkBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_fengkou_strong_bk is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFILEREADER: {
        if ("layout/act_file_reader_0".equals(tag)) {
          return new ActFileReaderBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_file_reader is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFINANCIALHGTAB: {
        if ("layout/act_financial_hg_tab_0".equals(tag)) {
          return new ActFinancialHgTabBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_financial_hg_tab is invalid. Received: " + tag);
      }
      // The tag here is "act_five_star_yb", split into three words. It differs from both the
      // "fivestar_band" and "fivestarband" forms used in nearby cases.
      case  LAYOUT_ACTFIVESTARYB: {
        if ("layout/act_five_star_yb_0".equals(tag)) {
          return new ActFiveStarYbBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_five_star_yb is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFIVESTARBANDCOURSE: {
        if ("layout/act_fivestar_band_course_0".equals(tag)) {
          return new ActFivestarBandCourseBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_fivestar_band_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFIVESTARBANDGUANZHU: {
        if ("layout/act_fivestar_band_guanzhu_0".equals(tag)) {
          return new ActFivestarBandGuanzhuBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_fivestar_band_guanzhu is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFIVESTARBANDYIDONG: {
        if ("layout/act_fivestar_band_yidong_0".equals(tag)) {
          return new ActFivestarBandYidongBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_fivestar_band_yidong is invalid. Received: " + tag);
      }
      // This tag is "act_fivestarband_home", with fivestarband as one word, unlike the three
      // "act_fivestar_band_" layouts above it. A tag built from the other pattern would fail the
      // check.
      case  LAYOUT_ACTFIVESTARBANDHOME: {
        if ("layout/act_fivestarband_home_0".equals(tag)) {
          return new ActFivestarbandHomeBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_fivestarband_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFOCUSTABCUSTOMSET: {
        if ("layout/act_focus_tab_custom_set_0".equals(tag)) {
          return new ActFocusTabCustomSetBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_focus_tab_custom_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFUNDCOMPANYANDMANAGER: {
        if ("layout/act_fund_company_and_manager_0".equals(tag)) {
          return new ActFundCompanyAndManagerBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_fund_company_and_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFUNDCOURSE: {
        if ("layout/act_fund_course_0".equals(tag)) {
          return new ActFundCourseBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_fund_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFUNDHISTORYDAILY: {
        if ("layout/act_fund_history_daily_0".equals(tag)) {
          return new ActFundHistoryDailyBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_fund_history_daily is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFUNDMANAGERDETAIL: {
        if ("layout/act_fund_manager_detail_0".equals(tag)) {
          return new ActFundManagerDetailBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_fund_manager_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFUNDOPTIONEDIT: {
        if ("layout/act_fund_option_edit_0".equals(tag)) {
          return new ActFundOptionEditBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_fund_option_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFUNDPK: {
        if ("layout/act_fund_pk_0".equals(tag)) {
          return new ActFundPkBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_fund_pk is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFUNDSEARCHBYSTOCK: {
        if ("layout/act_fund_search_by_stock_0".equals(tag)) {
          return new ActFundSearchByStockBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_fund_search_by_stock is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFUNDVIDEO: {
        if ("layout/act_fund_video_0".equals(tag)) {
          return new ActFundVideoBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_fund_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFUNDYJYX: {
        if ("layout/act_fund_yjyx_0".equals(tag)) {
          return new ActFundYjyxBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_fund_yjyx is invalid. Received: " + tag);
      }
      // LAYOUT_ACTGUIDE is 29 and LAYOUT_ACTGUIDE4NEWUSER is 30, while the imports list the
      // new-user class first. Cases are matched by value, so their order in the switch does not
      // matter.
      case  LAYOUT_ACTGUIDE: {
        if ("layout/act_guide_0".equals(tag)) {
          return new ActGuideBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_guide is invalid. Received: " + tag);
      }
      // The expected tag keeps the digit 4 as its own segment, "act_guide_4_new_user", even though
      // the class name runs it together as Guide4NewUser.
      case  LAYOUT_ACTGUIDE4NEWUSER: {
        if ("layout/act_guide_4_new_user_0".equals(tag)) {
          return new ActGuide4NewUserBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_guide_4_new_user is invalid. Received: " + tag);
      }
      // The three guide layouts need three distinct tags and constants. Merging any two would make
      // one of the bindings unreachable.
      case  LAYOUT_ACTGUIDEPIC: {
        if ("layout/act_guide_pic_0".equals(tag)) {
          return new ActGuidePicBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_guide_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTHBKAIHU: {
        if ("layout/act_hb_kaihu_0".equals(tag)) {
          return new ActHbKaihuBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_hb_kaihu is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTHOLDSET: {
        if ("layout/act_hold_set_0".equals(tag)) {
          return new ActHoldSetBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_hold_set is invalid. Received: " + tag);
      }
      // This tag is "act_k_analysis", with the single letter k standing as its own segment, while
      // the constant name drops the underscores.
      case  LAYOUT_ACTKANALYSIS: {
        if ("layout/act_k_analysis_0".equals(tag)) {
          return new ActKAnalysisBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_k_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTKANKANJINGHUAHOME: {
        if ("layout/act_kankan_jinghua_home_0".equals(tag)) {
          return new ActKankanJinghuaHomeBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_kankan_jinghua_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTKANKANLECTUREGROUP: {
        if ("layout/act_kankan_lecture_group_0".equals(tag)) {
          return new ActKankanLectureGroupBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_kankan_lecture_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTKANKANLECTURERDETAIL: {
        if ("layout/act_kankan_lecturer_detail_0".equals(tag)) {
          return new ActKankanLecturerDetailBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_kankan_lecturer_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTKANKANLECTURERLIST: {
        if ("layout/act_kankan_lecturer_list_0".equals(tag)) {
          return new ActKankanLecturerListBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_kankan_lecturer_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTKANKANMOREHOME: {
        if ("layout/act_kankan_more_home_0".equals(tag)) {
          return new ActKankanMoreHomeBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_kankan_more_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTKANKANPUBLISH: {
        if ("layout/act_kankan_publish_0".equals(tag)) {
          return new ActKankanPublishBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_kankan_publish is invalid. Received: " + tag);
      }
      // The l2 layouts all carry the "act_l2_" prefix in their tags, while their constant names
      // fuse it as ACTL2. Match tags by the exact strings written here, not by the constant names.
      case  LAYOUT_ACTL2JZDETAIL: {
        if ("layout/act_l2_jzdetail_0".equals(tag)) {
          return new ActL2JzdetailBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_l2_jzdetail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTL2MONSTER: {
        if ("layout/act_l2_monster_0".equals(tag)) {
          return new ActL2MonsterBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_l2_monster is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTL2MYSTOCKSELECTION: {
        if ("layout/act_l2_my_stockselection_0".equals(tag)) {
          return new ActL2MyStockselectionBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_l2_my_stockselection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTL2QUICKATTACKDETAIL: {
        if ("layout/act_l2_quickattack_detail_0".equals(tag)) {
          return new ActL2QuickattackDetailBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_l2_quickattack_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTL2RTSUSPENSIONANALYZE: {
        if ("layout/act_l2_rt_suspension_analyze_0".equals(tag)) {
          return new ActL2RtSuspensionAnalyzeBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_l2_rt_suspension_analyze is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTL2STAR: {
        if ("layout/act_l2_star_0".equals(tag)) {
          return new ActL2StarBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_l2_star is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTL2STOCKSELDETAIL: {
        if ("layout/act_l2_stocksel_detail_0".equals(tag)) {
          return new ActL2StockselDetailBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_l2_stocksel_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTLANDSHELL: {
        if ("layout/act_land_shell_0".equals(tag)) {
          return new ActLandShellBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_land_shell is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTLEARNHISTORY: {
        if ("layout/act_learn_history_0".equals(tag)) {
          return new ActLearnHistoryBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_learn_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTLEARNHOME: {
        if ("layout/act_learn_home_0".equals(tag)) {
          return new ActLearnHomeBindingImpl(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_learn_home is invalid. Received: " + tag);
      }
      // Returning null tells the caller that this mapper has no binding for the given code, so the
      // caller must handle a null result.
      default:
        return null;
    }
  }

/**
 * Maps internal layout ids to their generated binding classes. Each layout name appears once, and
 * each case pairs an id, the tag "layout/<name>_0" and the binding class for that name; adding or
 * renaming a layout means changing all three together and keeping ids unique.
 */
  // Creates the binding for layout ids 51..100 after checking the view's layout tag.
  private final ViewDataBinding createBindingForLayoutIds51To100(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each internal id maps to exactly one layout; ids outside 51..100 match no case and fall
    // through to the null return at the end, so callers must treat null as "not handled here"
    // rather than as an error.
    switch(internalId) {
      case 51: {
        // The tag check is an exact string match, so a null tag or any other layout's tag fails it
        // and falls through to the throw below; a case never returns a binding built for a
        // different layout than its id says.
        if ("layout/act_live_recommend_0".equals(tag)) {
          return new ActLiveRecommendBindingImpl(component, view);
        }
        // A matching id with a mismatched tag means the inflated view does not carry the layout
        // this id was assigned to, so building this binding class over it could bind the wrong
        // view tree; throwing stops that early and the message includes the received tag, which
        // may print as "null".
        throw new IllegalArgumentException("The tag for act_live_recommend is invalid. Received: " + tag);
      }
      case 52: {
        // The "_0" suffix is part of the expected tag; a tag for the same layout with a different
        // suffix does not match and is rejected like any other.
        if ("layout/act_live_vip_0".equals(tag)) {
          return new ActLiveVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_live_vip is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/act_megatrend_fundamentals_0".equals(tag)) {
          return new ActMegatrendFundamentalsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_megatrend_fundamentals is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/act_megatrend_judge_0".equals(tag)) {
          return new ActMegatrendJudgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_megatrend_judge is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/act_message_0".equals(tag)) {
          return new ActMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_message is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/act_message_setting_0".equals(tag)) {
          return new ActMessageSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_message_setting is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/act_msg_option_strategy_0".equals(tag)) {
          return new ActMsgOptionStrategyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_msg_option_strategy is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/act_multi_period_home_0".equals(tag)) {
          return new ActMultiPeriodHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_multi_period_home is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/act_online_service_0".equals(tag)) {
          return new ActOnlineServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_online_service is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/act_option_analysis_0".equals(tag)) {
          return new ActOptionAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_option_analysis is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/act_option_field_edit_0".equals(tag)) {
          return new ActOptionFieldEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_option_field_edit is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/act_phone_bind_0".equals(tag)) {
          return new ActPhoneBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_phone_bind is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/act_privacy_setting_0".equals(tag)) {
          return new ActPrivacySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_privacy_setting is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/act_pub_video_cover_pick_0".equals(tag)) {
          return new ActPubVideoCoverPickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_pub_video_cover_pick is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/act_quote_all_record_0".equals(tag)) {
          return new ActQuoteAllRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_quote_all_record is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/act_quote_record_0".equals(tag)) {
          return new ActQuoteRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_quote_record is invalid. Received: " + tag);
      }
      case 67: {
        // The spelling "swtichable" must stay as it is here, since the tag and the class name are
        // compared and referenced exactly.
        if ("layout/act_quote_web_swtichable_0".equals(tag)) {
          return new ActQuoteWebSwtichableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_quote_web_swtichable is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/act_quote_zcjj_0".equals(tag)) {
          return new ActQuoteZcjjBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_quote_zcjj is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/act_reset_emaccount_pwd_0".equals(tag)) {
          return new ActResetEmaccountPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_reset_emaccount_pwd is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/act_shell_0".equals(tag)) {
          return new ActShellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_shell is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/act_simulate_position_detail_0".equals(tag)) {
          return new ActSimulatePositionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_simulate_position_detail is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/act_simulate_positions_0".equals(tag)) {
          return new ActSimulatePositionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_simulate_positions is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/act_simulate_reset_0".equals(tag)) {
          return new ActSimulateResetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_simulate_reset is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/act_simulate_revoke_0".equals(tag)) {
          return new ActSimulateRevokeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_simulate_revoke is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/act_simulate_transfer_0".equals(tag)) {
          return new ActSimulateTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_simulate_transfer is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/act_simulate_transfer_balance_0".equals(tag)) {
          return new ActSimulateTransferBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_simulate_transfer_balance is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/act_simulate_transfer_in_0".equals(tag)) {
          return new ActSimulateTransferInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_simulate_transfer_in is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/act_simulate_transfer_out_0".equals(tag)) {
          return new ActSimulateTransferOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_simulate_transfer_out is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/act_strategy_ccjl_0".equals(tag)) {
          return new ActStrategyCcjlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_strategy_ccjl is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/act_strategy_filt_0".equals(tag)) {
          return new ActStrategyFiltBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_strategy_filt is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/act_strategy_radar_home_0".equals(tag)) {
          return new ActStrategyRadarHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_strategy_radar_home is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/act_suspension_analyze_0".equals(tag)) {
          return new ActSuspensionAnalyzeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_suspension_analyze is invalid. Received: " + tag);
      }
      case 83: {
        // A test layout is still mapped like every other layout, so removing the layout also means
        // removing this case.
        if ("layout/act_test_0".equals(tag)) {
          return new ActTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_test is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/act_trader_list_0".equals(tag)) {
          return new ActTraderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_trader_list is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/act_training_video_0".equals(tag)) {
          return new ActTrainingVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_training_video is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/act_video_offline_0".equals(tag)) {
          return new ActVideoOfflineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_video_offline is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/act_wxyb_list_0".equals(tag)) {
          return new ActWxybListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_wxyb_list is invalid. Received: " + tag);
      }
      // The layout names switch from the "act_" prefix to the "activity_" prefix here. Ids follow
      // the order of the layout names, not a grouping by prefix.
      case 88: {
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/activity_autorefresh_setting_0".equals(tag)) {
          return new ActivityAutorefreshSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_autorefresh_setting is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/activity_b_handicap_0".equals(tag)) {
          return new ActivityBHandicapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_b_handicap is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/activity_bk_handicap_0".equals(tag)) {
          return new ActivityBkHandicapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bk_handicap is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/activity_boot_0".equals(tag)) {
          return new ActivityBootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_boot is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/activity_browser_0".equals(tag)) {
          return new ActivityBrowserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_browser is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/activity_debug_0".equals(tag)) {
          return new ActivityDebugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_debug is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/activity_etf_handicap_0".equals(tag)) {
          return new ActivityEtfHandicapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_etf_handicap is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/activity_exchangerecord_0".equals(tag)) {
          return new ActivityExchangerecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exchangerecord is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/activity_feedback_chat_0".equals(tag)) {
          return new ActivityFeedbackChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_chat is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/activity_feedback_x_0".equals(tag)) {
          return new ActivityFeedbackXBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_x is invalid. Received: " + tag);
      }
      // This is the upper bound of the range handled by this method; an id of 101 or higher falls
      // past this case to the null return.
      case 100: {
        if ("layout/activity_financial_0".equals(tag)) {
          return new ActivityFinancialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_financial is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 51..100; a wrong tag for an id inside the range
    // never gets here, because every case either returns or throws.
    return null;
  }

/**
 * Each layout id is bound to exactly one binding class, and each case checks that the view's tag
 * names that same layout before building anything; a mismatch throws instead of building a binding
 * over the wrong view tree.
 */
  /*
   * Maps layout ids 101 to 150 to their generated binding classes, validating
   * each layout tag and returning null for any other id.
   */
  private final ViewDataBinding createBindingForLayout2(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Only ids 101 to 150 are handled here; an id from any other range takes the default branch
    // and yields null, so callers can try another range method without an exception.
    switch (localizedLayoutId) {
      // Every case follows the same pattern: the expected tag is "layout/" plus the layout name
      // plus "_0", and the binding class is that name in camel case with "BindingImpl" appended.
      // For example, case 101 expects "layout/activity_financial_bank_detail_0" and builds
      // ActivityFinancialBankDetailBindingImpl.
      case 101: {
        // The literal comes first in the equals call, so a null tag is treated as a mismatch and
        // leads to the IllegalArgumentException below rather than a NullPointerException.
        if ("layout/activity_financial_bank_detail_0".equals(tag)) {
          return new ActivityFinancialBankDetailBindingImpl(component, view);
        }
        // The received tag is appended to the message, so a null tag shows up as "null", which
        // tells a null tag apart from a wrong layout name.
        throw new IllegalArgumentException("The tag for activity_financial_bank_detail is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/activity_financial_fund_detail_0".equals(tag)) {
          return new ActivityFinancialFundDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_financial_fund_detail is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/activity_financial_search_0".equals(tag)) {
          return new ActivityFinancialSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_financial_search is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/activity_fj_handicap_0".equals(tag)) {
          return new ActivityFjHandicapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fj_handicap is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/activity_fund_search_0".equals(tag)) {
          return new ActivityFundSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fund_search is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/activity_general_news_0".equals(tag)) {
          return new ActivityGeneralNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_general_news is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/activity_global_search_0".equals(tag)) {
          return new ActivityGlobalSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_global_search is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/activity_group_teacherhome_0".equals(tag)) {
          return new ActivityGroupTeacherhomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_teacherhome is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/activity_groupdetail_0".equals(tag)) {
          // The digit in "l2" is kept in both the tag and the class name, giving
          // "layout/activity_l2_free_get_0" and ActivityL2FreeGetBindingImpl. Keep them identical
          // when editing, since only an exact string match passes.
          return new ActivityGroupdetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_groupdetail is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/activity_gzqh_handicap_0".equals(tag)) {
          return new ActivityGzqhHandicapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gzqh_handicap is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/activity_handicap_0".equals(tag)) {
          return new ActivityHandicapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_handicap is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/activity_haogu_list_0".equals(tag)) {
          return new ActivityHaoguListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_haogu_list is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/activity_hk_handicap_0".equals(tag)) {
          return new ActivityHkHandicapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hk_handicap is invalid. Received: " + tag);
      }
      case 114: {
        // This layout name has no underscores, so its class name is capitalised only at the start:
        // "capturephotoalbum" becomes CapturephotoalbumBindingImpl, and the expected tag is
        // "layout/capturephotoalbum_0".
        if ("layout/activity_ind_setting_detail_0".equals(tag)) {
          // Cases 148 to 150 build dialog bindings from the same range. They are checked the same
          // way as the activity layouts, so a dialog view must carry its own "layout/dialog_..._0"
          // tag.
          return new ActivityIndSettingDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ind_setting_detail is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/activity_index_handicap_0".equals(tag)) {
          return new ActivityIndexHandicapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_index_handicap is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/activity_index_setting_0".equals(tag)) {
          return new ActivityIndexSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_index_setting is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/activity_info_home_0".equals(tag)) {
          return new ActivityInfoHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_info_home is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/activity_l2_free_get_0".equals(tag)) {
          return new ActivityL2FreeGetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_l2_free_get is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/activity_live_detail_0".equals(tag)) {
          return new ActivityLiveDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_detail is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/activity_lof_handicap_0".equals(tag)) {
          return new ActivityLofHandicapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lof_handicap is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/activity_multistock_0".equals(tag)) {
          return new ActivityMultistockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multistock is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/activity_option_import_demo_0".equals(tag)) {
          return new ActivityOptionImportDemoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_option_import_demo is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/activity_option_import_home_0".equals(tag)) {
          return new ActivityOptionImportHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_option_import_home is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/activity_option_import_list_0".equals(tag)) {
          return new ActivityOptionImportListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_option_import_list is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/activity_option_import_success_0".equals(tag)) {
          return new ActivityOptionImportSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_option_import_success is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/activity_option_news_0".equals(tag)) {
          return new ActivityOptionNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_option_news is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/activity_other_jj_handicap_0".equals(tag)) {
          return new ActivityOtherJjHandicapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_other_jj_handicap is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/activity_photo_view_0".equals(tag)) {
          return new ActivityPhotoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_view is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/activity_service_0".equals(tag)) {
          return new ActivityServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/activity_syssetting_0".equals(tag)) {
          return new ActivitySyssettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_syssetting is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/activity_topic_0".equals(tag)) {
          return new ActivityTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/activity_xsb_handicap_0".equals(tag)) {
          return new ActivityXsbHandicapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xsb_handicap is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/activity_yyb_income_list_0".equals(tag)) {
          return new ActivityYybIncomeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_yyb_income_list is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/activity_zgg_handicap_0".equals(tag)) {
          return new ActivityZggHandicapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_zgg_handicap is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/aty_financial_dingqi_0".equals(tag)) {
          return new AtyFinancialDingqiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aty_financial_dingqi is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/aty_financial_fund_0".equals(tag)) {
          return new AtyFinancialFundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aty_financial_fund is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/aty_financial_huoqi_0".equals(tag)) {
          return new AtyFinancialHuoqiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aty_financial_huoqi is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/aty_fund_theme_list_0".equals(tag)) {
          return new AtyFundThemeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aty_fund_theme_list is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/aty_learn_combat_video_home_0".equals(tag)) {
          return new AtyLearnCombatVideoHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aty_learn_combat_video_home is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/aty_learn_video_home_0".equals(tag)) {
          return new AtyLearnVideoHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aty_learn_video_home is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/aty_my_orders_home_0".equals(tag)) {
          return new AtyMyOrdersHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aty_my_orders_home is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/aty_simulate_query_home_0".equals(tag)) {
          return new AtySimulateQueryHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aty_simulate_query_home is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/aty_strategy_detail_home_0".equals(tag)) {
          return new AtyStrategyDetailHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aty_strategy_detail_home is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/aty_strategy_pool_home_0".equals(tag)) {
          return new AtyStrategyPoolHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aty_strategy_pool_home is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/capturephotoalbum_0".equals(tag)) {
          return new CapturephotoalbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for capturephotoalbum is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/dialog_account_merge_0".equals(tag)) {
          return new DialogAccountMergeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_account_merge is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/dialog_alert_0".equals(tag)) {
          return new DialogAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/dialog_bengbeng_web_ad_0".equals(tag)) {
          return new DialogBengbengWebAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bengbeng_web_ad is invalid. Received: " + tag);
      }
      // Returning null rather than throwing is the only outcome for unknown ids in this method. An
      // invalid tag for a known id always throws, so null here means the id is outside this
      // method's range, never that a tag was rejected.
      default:
        return null;
    }
  }

/**
 * Maps data binding layout ids to the generated binding classes. Each layout has one binding
 * implementation, and that class is built only when the view's root tag names the matching layout
 * resource.
 */
  /*
   * Maps internal layout ids 151 through 200 to their binding implementation
   * classes, checking the layout tag before creating each binding.
   */
  private final ViewDataBinding createLayoutBinding12(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case has the same shape. It compares the tag to "layout/<name>_0" and builds the
    // binding on a match. On any other tag, including null, it throws IllegalArgumentException.
    // The string literal goes first in equals(), so a null tag becomes a clear exception rather
    // than a NullPointerException.
    switch(internalId) {
      // The case numbers must line up one to one with the layout order used by the rest of the
      // mapper. If a layout is inserted, removed or renamed and these numbers are not shifted to
      // match, a view will be checked against another layout's tag. It will then throw, or hand
      // back the wrong binding class.
      case  151: {
          // The "_0" suffix marks the root-tag form the mapper expects for this layout. A tag with
          // any other suffix, or a different layout name, does not match and goes to the exception
          // below.
          if ("layout/dialog_bshost_switch_0".equals(tag)) {
            return new DialogBshostSwitchBindingImpl(component, view);
          }
          // The message keeps the received tag, so a mismatch between the id and the tag can be
          // traced to the view that carried it.
          throw new IllegalArgumentException("The tag for dialog_bshost_switch is invalid. Received: " + tag);
      }
      case  152: {
          if ("layout/dialog_custom_progress_0".equals(tag)) {
            return new DialogCustomProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_progress is invalid. Received: " + tag);
      }
      case  153: {
          if ("layout/dialog_fund_manager_expercie_0".equals(tag)) {
            return new DialogFundManagerExpercieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fund_manager_expercie is invalid. Received: " + tag);
      }
      case  154: {
          if ("layout/dialog_get_level2_0".equals(tag)) {
            return new DialogGetLevel2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_get_level2 is invalid. Received: " + tag);
      }
      case  155: {
          if ("layout/dialog_input_0".equals(tag)) {
            return new DialogInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
      }
      case  156: {
          if ("layout/dialog_list_0".equals(tag)) {
            return new DialogListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_list is invalid. Received: " + tag);
      }
      case  157: {
          if ("layout/dialog_option_record_0".equals(tag)) {
            return new DialogOptionRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_option_record is invalid. Received: " + tag);
      }
      case  158: {
          if ("layout/dialog_privacy_agreement_0".equals(tag)) {
            return new DialogPrivacyAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy_agreement is invalid. Received: " + tag);
      }
      case  159: {
          // This tag differs from case 158 only by its "_again" part. Because equals() needs an
          // exact match, neither layout can accept the other's view, even though their names share
          // a prefix.
          if ("layout/dialog_privacy_agreement_again_0".equals(tag)) {
            return new DialogPrivacyAgreementAgainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy_agreement_again is invalid. Received: " + tag);
      }
      case  160: {
          if ("layout/dialog_progressbar_0".equals(tag)) {
            return new DialogProgressbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progressbar is invalid. Received: " + tag);
      }
      case  161: {
          if ("layout/dialog_rong_tong_0".equals(tag)) {
            return new DialogRongTongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rong_tong is invalid. Received: " + tag);
      }
      case  162: {
          if ("layout/dialog_service_0".equals(tag)) {
            return new DialogServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_service is invalid. Received: " + tag);
      }
      case  163: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
      }
      case  164: {
          if ("layout/dialog_simulate_ag_trade_check_0".equals(tag)) {
            return new DialogSimulateAgTradeCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_simulate_ag_trade_check is invalid. Received: " + tag);
      }
      case  165: {
          if ("layout/dialog_simulate_hg_trade_check_0".equals(tag)) {
            return new DialogSimulateHgTradeCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_simulate_hg_trade_check is invalid. Received: " + tag);
      }
      case  166: {
          if ("layout/dialog_simulate_hint_0".equals(tag)) {
            return new DialogSimulateHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_simulate_hint is invalid. Received: " + tag);
      }
      case  167: {
          if ("layout/dialog_simulate_revoke_check_0".equals(tag)) {
            return new DialogSimulateRevokeCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_simulate_revoke_check is invalid. Received: " + tag);
      }
      case  168: {
          if ("layout/dialog_single_btn_0".equals(tag)) {
            return new DialogSingleBtnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_single_btn is invalid. Received: " + tag);
      }
      case  169: {
          if ("layout/dialog_strategy_save_0".equals(tag)) {
            return new DialogStrategySaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_strategy_save is invalid. Received: " + tag);
      }
      case  170: {
          if ("layout/dialog_trade_custom_0".equals(tag)) {
            return new DialogTradeCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_trade_custom is invalid. Received: " + tag);
      }
      case  171: {
          if ("layout/dialog_train_trade_0".equals(tag)) {
            return new DialogTrainTradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_train_trade is invalid. Received: " + tag);
      }
      case  172: {
          if ("layout/dialog_unbind_phone_0".equals(tag)) {
            return new DialogUnbindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unbind_phone is invalid. Received: " + tag);
      }
      case  173: {
          if ("layout/dialog_update_version_0".equals(tag)) {
            return new DialogUpdateVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update_version is invalid. Received: " + tag);
      }
      case  174: {
          if ("layout/dialog_user_hacker_0".equals(tag)) {
            return new DialogUserHackerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_hacker is invalid. Received: " + tag);
      }
      case  175: {
          if ("layout/dialog_verifycode_input_0".equals(tag)) {
            return new DialogVerifycodeInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_verifycode_input is invalid. Received: " + tag);
      }
      case  176: {
          if ("layout/dialog_web_0".equals(tag)) {
            return new DialogWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_web is invalid. Received: " + tag);
      }
      case  177: {
          // The empty_* layouts from here through case 196 follow the same rule as the dialogs. An
          // empty or loading view whose tag does not match is rejected with an exception and gets
          // no fallback binding.
          if ("layout/empty_loading_stock_pool_view_0".equals(tag)) {
            return new EmptyLoadingStockPoolViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_loading_stock_pool_view is invalid. Received: " + tag);
      }
      case  178: {
          if ("layout/empty_loading_txt_view_0".equals(tag)) {
            return new EmptyLoadingTxtViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_loading_txt_view is invalid. Received: " + tag);
      }
      case  179: {
          if ("layout/empty_view_advisor_0".equals(tag)) {
            return new EmptyViewAdvisorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_advisor is invalid. Received: " + tag);
      }
      case  180: {
          // This tag extends case 179's name with "_list", and the exact match keeps the two apart
          // in the same way. Neither binding is ever built for the other layout's view.
          if ("layout/empty_view_advisor_list_0".equals(tag)) {
            return new EmptyViewAdvisorListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_advisor_list is invalid. Received: " + tag);
      }
      case  181: {
          if ("layout/empty_view_info_0".equals(tag)) {
            return new EmptyViewInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_info is invalid. Received: " + tag);
      }
      case  182: {
          if ("layout/empty_view_l2_ind_stockselection_0".equals(tag)) {
            return new EmptyViewL2IndStockselectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_l2_ind_stockselection is invalid. Received: " + tag);
      }
      case  183: {
          if ("layout/empty_view_message_no_data_0".equals(tag)) {
            return new EmptyViewMessageNoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_message_no_data is invalid. Received: " + tag);
      }
      case  184: {
          if ("layout/empty_view_minute_detail_0".equals(tag)) {
            return new EmptyViewMinuteDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_minute_detail is invalid. Received: " + tag);
      }
      case  185: {
          if ("layout/empty_view_minute_five_lev_0".equals(tag)) {
            return new EmptyViewMinuteFiveLevBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_minute_five_lev is invalid. Received: " + tag);
      }
      case  186: {
          if ("layout/empty_view_minute_ten_lev_0".equals(tag)) {
            return new EmptyViewMinuteTenLevBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_minute_ten_lev is invalid. Received: " + tag);
      }
      case  187: {
          if ("layout/empty_view_minute_three_lev_0".equals(tag)) {
            return new EmptyViewMinuteThreeLevBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_minute_three_lev is invalid. Received: " + tag);
      }
      case  188: {
          if ("layout/empty_view_minute_zldd_0".equals(tag)) {
            return new EmptyViewMinuteZlddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_minute_zldd is invalid. Received: " + tag);
      }
      case  189: {
          if ("layout/empty_view_motif_list_0".equals(tag)) {
            return new EmptyViewMotifListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_motif_list is invalid. Received: " + tag);
      }
      case  190: {
          if ("layout/empty_view_multistock_0".equals(tag)) {
            return new EmptyViewMultistockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_multistock is invalid. Received: " + tag);
      }
      case  191: {
          if ("layout/empty_view_my_authority_0".equals(tag)) {
            return new EmptyViewMyAuthorityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_my_authority is invalid. Received: " + tag);
      }
      case  192: {
          if ("layout/empty_view_optionhold_edit_sub_0".equals(tag)) {
            return new EmptyViewOptionholdEditSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_optionhold_edit_sub is invalid. Received: " + tag);
      }
      case  193: {
          if ("layout/empty_view_simple_0".equals(tag)) {
            return new EmptyViewSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_simple is invalid. Received: " + tag);
      }
      case  194: {
          if ("layout/empty_view_simulatetrade_qry_list_0".equals(tag)) {
            return new EmptyViewSimulatetradeQryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_simulatetrade_qry_list is invalid. Received: " + tag);
      }
      case  195: {
          if ("layout/empty_view_strategy_chosen_0".equals(tag)) {
            return new EmptyViewStrategyChosenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_strategy_chosen is invalid. Received: " + tag);
      }
      case  196: {
          if ("layout/empty_view_strategy_custom_0".equals(tag)) {
            return new EmptyViewStrategyCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_strategy_custom is invalid. Received: " + tag);
      }
      // From here on the layout names lose the dialog_ and empty_ prefixes, but the ids stay
      // consecutive. The range is set by position, not by name, so a new layout that sorts into
      // this span moves every later id by one.
      case  197: {
          if ("layout/feedbackpopwin_0".equals(tag)) {
            return new FeedbackpopwinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedbackpopwin is invalid. Received: " + tag);
      }
      case  198: {
          if ("layout/footer_act_cmfb_0".equals(tag)) {
            return new FooterActCmfbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for footer_act_cmfb is invalid. Received: " + tag);
      }
      case  199: {
          if ("layout/footer_groupdetail_list_0".equals(tag)) {
            return new FooterGroupdetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for footer_groupdetail_list is invalid. Received: " + tag);
      }
      // 200 is the last id this method handles. Ids from 201 upward must be mapped outside it.
      // Adding a case above 200 here would break the fixed block of fifty ids per method that the
      // name's numeric suffix follows.
      case  200: {
          if ("layout/footer_hold_edit_sub_0".equals(tag)) {
            return new FooterHoldEditSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for footer_hold_edit_sub is invalid. Received: " + tag);
      }
    }
    // Any id outside 151 to 200 falls through to here. Null means this method has no binding for
    // that layout, which is different from a known layout whose tag does not match, which throws.
    // Callers must keep the two cases apart: a null does not mean the tag was bad.
    return null;
  }

/**
 * Maps the internal layout ids 201 to 250 to their generated binding classes. Each id pairs one
 * constant with one tag string and one binding type, so those three must be changed together.
 */
  /**
   * The ids 201 to 250 are contiguous, one per layout, in the same order as the imports and the
   * switch cases. They are used as switch case labels, so two constants with the same value would
   * not compile.
   */
  private static final int LAYOUT_FOOTERHOMEPAGE = 201;

  private static final int LAYOUT_FOOTERINDSETTING = 202;

  private static final int LAYOUT_FOOTERITEMKANKANCONTENT = 203;

  private static final int LAYOUT_FOOTERLEARNDAILY = 204;

  private static final int LAYOUT_FOOTERLISTVIEWEMPTYBOOTOMB1 = 205;

  private static final int LAYOUT_FOOTERLISTVIEWEMPTYBOOTOMB2 = 206;

  private static final int LAYOUT_FOOTERLISTVIEWMOREVIEW = 207;

  private static final int LAYOUT_FOOTEROPTIONADDZXG = 208;

  private static final int LAYOUT_FOOTERSTOCKPOOL = 209;

  private static final int LAYOUT_FOOTERSTRATEGYCHOSENTIP = 210;

  private static final int LAYOUT_FOOTERSTRATEGYCUSTOM = 211;

  private static final int LAYOUT_FRAGMULTIFS = 212;

  private static final int LAYOUT_FRAGMULTIK = 213;

  private static final int LAYOUT_HEADERACTCMFB = 214;

  private static final int LAYOUT_HEADERCLASS100 = 215;

  private static final int LAYOUT_HEADERFEEDBACKLIST = 216;

  private static final int LAYOUT_HEADERFOCUS = 217;

  private static final int LAYOUT_HEADERFOCUSJIEPANBANNER = 218;

  private static final int LAYOUT_HEADERGLOBAL = 219;

  private static final int LAYOUT_HEADERGROUPDETAIL = 220;

  private static final int LAYOUT_HEADERHAOGULIST = 221;

  private static final int LAYOUT_HEADERHGT = 222;

  private static final int LAYOUT_HEADERHGTFUNDFLOWGOODSCALENDAR = 223;

  private static final int LAYOUT_HEADERHGTFUNDFLOWGOODSDAYTABS = 224;

  private static final int LAYOUT_HEADERHK = 225;

  private static final int LAYOUT_HEADERHUSHENINDEX = 226;

  private static final int LAYOUT_HEADERINFOAD = 227;

  private static final int LAYOUT_HEADERITEMKANKANCONTENT = 228;

  private static final int LAYOUT_HEADERITEMKANKANCONTENTFORWARD = 229;

  private static final int LAYOUT_HEADERKANKANHOMELECTURE = 230;

  private static final int LAYOUT_HEADERLATESTVIDEO = 231;

  private static final int LAYOUT_HEADERLEARNDAILY = 232;

  private static final int LAYOUT_HEADERLISTVIEW = 233;

  private static final int LAYOUT_HEADERMARKETYD = 234;

  private static final int LAYOUT_HEADERMEGATRENDFUNDAMENTALSCHART = 235;

  private static final int LAYOUT_HEADERMEGATRENDJUDGECHARTANDNEWS = 236;

  private static final int LAYOUT_HEADERMONI = 237;

  private static final int LAYOUT_HEADERSECTOR = 238;

  private static final int LAYOUT_HEADERSGT = 239;

  private static final int LAYOUT_HEADERSIMULATEHOME = 240;

  private static final int LAYOUT_HEADERSIMULATEPOSITIONS = 241;

  private static final int LAYOUT_HEADERSTRATEGYCHOSENTIP = 242;

  private static final int LAYOUT_HEADERSTRATEGYCUSTOM = 243;

  private static final int LAYOUT_HEADERSTRATEGYDETAIL = 244;

  private static final int LAYOUT_INCLUDEASHAREMOREGRID = 245;

  private static final int LAYOUT_INCLUDEAUTOREFRESHSETTINGITEM = 246;

  private static final int LAYOUT_INCLUDECHATTIME = 247;

  private static final int LAYOUT_INCLUDEDABANSHENGQICALENDAR = 248;

  private static final int LAYOUT_INCLUDEDAILYTITLEINDICATOR = 249;

  private static final int LAYOUT_INCLUDEFEEDBACKQUICKQUESTIONITEM = 250;

  // Creates the binding for layout ids 201..250; the view's tag must match the expected layout.
  private final ViewDataBinding createBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // An id outside 201 to 250 matches no case and falls through to the final null return. No
    // exception is thrown for it.
    switch(internalId) {
      // Every case follows the same rule: the tag must equal "layout/<layout name>_0" exactly, or
      // the case throws. An id that is in range never returns null; it either builds a binding or
      // throws.
      case  LAYOUT_FOOTERHOMEPAGE: {
        // equals is called on the literal, so a null tag does not cause a NullPointerException. It
        // fails the match and reaches the throw, and the message then reads "Received: null".
        if ("layout/footer_home_page_0".equals(tag)) {
          return new FooterHomePageBindingImpl(component, view);
        }
        // The message repeats the layout name and appends the tag that was actually received. A
        // wrong tag is reported here, and no other binding type is tried instead.
        throw new IllegalArgumentException("The tag for footer_home_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTERINDSETTING: {
        if ("layout/footer_ind_setting_0".equals(tag)) {
          return new FooterIndSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_ind_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTERITEMKANKANCONTENT: {
        if ("layout/footer_item_kankan_content_0".equals(tag)) {
          return new FooterItemKankanContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_item_kankan_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTERLEARNDAILY: {
        if ("layout/footer_learn_daily_0".equals(tag)) {
          return new FooterLearnDailyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_learn_daily is invalid. Received: " + tag);
      }
      // The misspelling "emptybootom" also appears in the tag string and in the class name. All
      // three have to match character for character, so correcting only one of them would make
      // this case throw.
      case  LAYOUT_FOOTERLISTVIEWEMPTYBOOTOMB1: {
        if ("layout/footer_listview_emptybootom_b1_0".equals(tag)) {
          return new FooterListviewEmptybootomB1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_listview_emptybootom_b1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTERLISTVIEWEMPTYBOOTOMB2: {
        if ("layout/footer_listview_emptybootom_b2_0".equals(tag)) {
          return new FooterListviewEmptybootomB2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_listview_emptybootom_b2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTERLISTVIEWMOREVIEW: {
        if ("layout/footer_listview_more_view_0".equals(tag)) {
          return new FooterListviewMoreViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_listview_more_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTEROPTIONADDZXG: {
        if ("layout/footer_option_addzxg_0".equals(tag)) {
          return new FooterOptionAddzxgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_option_addzxg is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTERSTOCKPOOL: {
        if ("layout/footer_stock_pool_0".equals(tag)) {
          return new FooterStockPoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_stock_pool is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTERSTRATEGYCHOSENTIP: {
        if ("layout/footer_strategy_chosen_tip_0".equals(tag)) {
          return new FooterStrategyChosenTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_strategy_chosen_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTERSTRATEGYCUSTOM: {
        if ("layout/footer_strategy_custom_0".equals(tag)) {
          return new FooterStrategyCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_strategy_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMULTIFS: {
        if ("layout/frag_multifs_0".equals(tag)) {
          return new FragMultifsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_multifs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMULTIK: {
        if ("layout/frag_multik_0".equals(tag)) {
          return new FragMultikBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_multik is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERACTCMFB: {
        if ("layout/header_act_cmfb_0".equals(tag)) {
          return new HeaderActCmfbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_act_cmfb is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERCLASS100: {
        // Here "100" sits between underscores in the tag but runs into "Class" in the class name.
        // The "_0" suffix still follows it.
        if ("layout/header_class_100_0".equals(tag)) {
          return new HeaderClass100BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_class_100 is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERFEEDBACKLIST: {
        if ("layout/header_feedback_list_0".equals(tag)) {
          return new HeaderFeedbackListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_feedback_list is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERFOCUS: {
        if ("layout/header_focus_0".equals(tag)) {
          return new HeaderFocusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_focus is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERFOCUSJIEPANBANNER: {
        if ("layout/header_focus_jiepan_banner_0".equals(tag)) {
          return new HeaderFocusJiepanBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_focus_jiepan_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERGLOBAL: {
        if ("layout/header_global_0".equals(tag)) {
          return new HeaderGlobalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_global is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERGROUPDETAIL: {
        if ("layout/header_groupdetail_0".equals(tag)) {
          return new HeaderGroupdetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_groupdetail is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERHAOGULIST: {
        if ("layout/header_haogulist_0".equals(tag)) {
          return new HeaderHaogulistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_haogulist is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERHGT: {
        if ("layout/header_hgt_0".equals(tag)) {
          return new HeaderHgtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_hgt is invalid. Received: " + tag);
      }
      // This case and the next share the prefix "header_hgt_fund_flow_goods_" and differ only in
      // the tail. Each tag has to match its own case exactly; a prefix match is not enough.
      case  LAYOUT_HEADERHGTFUNDFLOWGOODSCALENDAR: {
        if ("layout/header_hgt_fund_flow_goods_calendar_0".equals(tag)) {
          return new HeaderHgtFundFlowGoodsCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_hgt_fund_flow_goods_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERHGTFUNDFLOWGOODSDAYTABS: {
        if ("layout/header_hgt_fund_flow_goods_daytabs_0".equals(tag)) {
          return new HeaderHgtFundFlowGoodsDaytabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_hgt_fund_flow_goods_daytabs is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERHK: {
        if ("layout/header_hk_0".equals(tag)) {
          return new HeaderHkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_hk is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERHUSHENINDEX: {
        if ("layout/header_hushen_index_0".equals(tag)) {
          return new HeaderHushenIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_hushen_index is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERINFOAD: {
        if ("layout/header_info_ad_0".equals(tag)) {
          return new HeaderInfoAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_info_ad is invalid. Received: " + tag);
      }
      // This tag is a prefix of the forward variant two cases below. The comparison is exact
      // equality, so the longer tag cannot be taken by this case.
      case  LAYOUT_HEADERITEMKANKANCONTENT: {
        if ("layout/header_item_kankan_content_0".equals(tag)) {
          return new HeaderItemKankanContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_item_kankan_content is invalid. Received: " + tag);
      }
      // The tag and the class name both end in "forward". This keeps it apart from
      // header_item_kankan_content, which has its own id, 228.
      case  LAYOUT_HEADERITEMKANKANCONTENTFORWARD: {
        if ("layout/header_item_kankan_content_forward_0".equals(tag)) {
          return new HeaderItemKankanContentForwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_item_kankan_content_forward is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERKANKANHOMELECTURE: {
        if ("layout/header_kankan_home_lecture_0".equals(tag)) {
          return new HeaderKankanHomeLectureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_kankan_home_lecture is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERLATESTVIDEO: {
        if ("layout/header_latest_video_0".equals(tag)) {
          return new HeaderLatestVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_latest_video is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERLEARNDAILY: {
        if ("layout/header_learn_daily_0".equals(tag)) {
          return new HeaderLearnDailyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_learn_daily is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERLISTVIEW: {
        if ("layout/header_listview_0".equals(tag)) {
          return new HeaderListviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_listview is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERMARKETYD: {
        if ("layout/header_market_yd_0".equals(tag)) {
          return new HeaderMarketYdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_market_yd is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERMEGATRENDFUNDAMENTALSCHART: {
        if ("layout/header_megatrendfundamentals_chart_0".equals(tag)) {
          return new HeaderMegatrendfundamentalsChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_megatrendfundamentals_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERMEGATRENDJUDGECHARTANDNEWS: {
        if ("layout/header_megatrendjudge_chartandnews_0".equals(tag)) {
          return new HeaderMegatrendjudgeChartandnewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_megatrendjudge_chartandnews is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERMONI: {
        if ("layout/header_moni_0".equals(tag)) {
          return new HeaderMoniBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_moni is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERSECTOR: {
        if ("layout/header_sector_0".equals(tag)) {
          return new HeaderSectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_sector is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERSGT: {
        if ("layout/header_sgt_0".equals(tag)) {
          return new HeaderSgtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_sgt is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERSIMULATEHOME: {
        if ("layout/header_simulate_home_0".equals(tag)) {
          return new HeaderSimulateHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_simulate_home is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERSIMULATEPOSITIONS: {
        if ("layout/header_simulate_positions_0".equals(tag)) {
          return new HeaderSimulatePositionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_simulate_positions is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERSTRATEGYCHOSENTIP: {
        if ("layout/header_strategy_chosen_tip_0".equals(tag)) {
          return new HeaderStrategyChosenTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_strategy_chosen_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERSTRATEGYCUSTOM: {
        if ("layout/header_strategy_custom_0".equals(tag)) {
          return new HeaderStrategyCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_strategy_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERSTRATEGYDETAIL: {
        if ("layout/header_strategy_detail_0".equals(tag)) {
          return new HeaderStrategyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_strategy_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEASHAREMOREGRID: {
        if ("layout/include_ashare_more_grid_0".equals(tag)) {
          return new IncludeAshareMoreGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_ashare_more_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEAUTOREFRESHSETTINGITEM: {
        if ("layout/include_auto_refresh_setting_item_0".equals(tag)) {
          return new IncludeAutoRefreshSettingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_auto_refresh_setting_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECHATTIME: {
        if ("layout/include_chat_time_0".equals(tag)) {
          return new IncludeChatTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_chat_time is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEDABANSHENGQICALENDAR: {
        if ("layout/include_dabanshengqi_calendar_0".equals(tag)) {
          return new IncludeDabanshengqiCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_dabanshengqi_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEDAILYTITLEINDICATOR: {
        if ("layout/include_daily_title_indicator_0".equals(tag)) {
          return new IncludeDailyTitleIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_daily_title_indicator is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEFEEDBACKQUICKQUESTIONITEM: {
        if ("layout/include_feedback_quick_question_item_0".equals(tag)) {
          return new IncludeFeedbackQuickQuestionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_feedback_quick_question_item is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case. Callers get null and must handle it; no
    // binding is built and the tag is never checked.
    return null;
  }

/**
 * This mapper turns an internal layout id plus the tag found on a view's root into the matching
 * binding class. Each case pairs one id with exactly one expected tag and one binding type, so all
 * three must stay in step whenever an include layout is renamed, added or removed.
 */
    // Creates the binding for an include layout after checking that the view's tag matches it.
    private final ViewDataBinding createIncludeBinding(DataBindingComponent component, View view, int internalId,
            Object tag) {
        // The ids handled here run continuously from 251 to 300, one per include layout, in
        // alphabetical order of layout name. Any id outside that range falls through the switch
        // and the method returns null instead of throwing, so a caller has to treat null as "this
        // method does not know the id" rather than as a failure of the tag check.
        switch(internalId) {
        // Each case follows the same pattern. The expected tag is "layout/" plus the layout name
        // plus "_0". The string literal is the receiver of equals, so a null tag is simply a
        // mismatch and produces the IllegalArgumentException below rather than a
        // NullPointerException.
        case 251: {
          // The match is exact and case-sensitive. A tag that names the right layout but carries a
          // different suffix, or that belongs to another layout, is rejected. A binding is built
          // only when the view's tag agrees with the id, so an id and a view that come from
          // different layouts are never combined.
          if ("layout/include_file_reader_titlebar_right_item_0".equals(tag)) {
            return new IncludeFileReaderTitlebarRightItemBindingImpl(component, view);
          }
          // On a mismatch the method throws instead of returning null, so a wrong tag for a known
          // id is an error, while an unknown id is not. The received tag is put into the message
          // so the actual value can be seen; a null tag shows as "null". Every case ends in either
          // a return or a throw, so no case ever falls through into the next one.
          throw new IllegalArgumentException("The tag for include_file_reader_titlebar_right_item is invalid. Received: " + tag);
        }
        case 252: {
          if ("layout/include_financial_info_layout_0".equals(tag)) {
            return new IncludeFinancialInfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_financial_info_layout is invalid. Received: " + tag);
        }
        case 253: {
          if ("layout/include_fivestar_band_hdjp_item_0".equals(tag)) {
            return new IncludeFivestarBandHdjpItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_fivestar_band_hdjp_item is invalid. Received: " + tag);
        }
        case 254: {
          if ("layout/include_fivestar_band_ydts_item_0".equals(tag)) {
            return new IncludeFivestarBandYdtsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_fivestar_band_ydts_item is invalid. Received: " + tag);
        }
        case 255: {
          if ("layout/include_fixedheader_recylerview_header_0".equals(tag)) {
            return new IncludeFixedheaderRecylerviewHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_fixedheader_recylerview_header is invalid. Received: " + tag);
        }
        // From this case onward the ids are above 255. They are plain int switch labels and are
        // not packed into a byte anywhere in this method, so going past 255 needs no special
        // handling here.
        case 256: {
          if ("layout/include_funcbtn_footer_home_0".equals(tag)) {
            return new IncludeFuncbtnFooterHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_funcbtn_footer_home is invalid. Received: " + tag);
        }
        case 257: {
          if ("layout/include_fund_class_0".equals(tag)) {
            return new IncludeFundClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_fund_class is invalid. Received: " + tag);
        }
        case 258: {
          if ("layout/include_fund_home_manager_tab_0".equals(tag)) {
            return new IncludeFundHomeManagerTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_fund_home_manager_tab is invalid. Received: " + tag);
        }
        case 259: {
          if ("layout/include_fund_list_extra_tab_0".equals(tag)) {
            return new IncludeFundListExtraTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_fund_list_extra_tab is invalid. Received: " + tag);
        }
        case 260: {
          if ("layout/include_fund_list_lock_0".equals(tag)) {
            return new IncludeFundListLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_fund_list_lock is invalid. Received: " + tag);
        }
        case 261: {
          if ("layout/include_fund_top_desc_0".equals(tag)) {
            return new IncludeFundTopDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_fund_top_desc is invalid. Received: " + tag);
        }
        case 262: {
          if ("layout/include_goods_list_tags_0".equals(tag)) {
            return new IncludeGoodsListTagsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_goods_list_tags is invalid. Received: " + tag);
        }
        case 263: {
          if ("layout/include_group_teachertag_0".equals(tag)) {
            return new IncludeGroupTeachertagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_group_teachertag is invalid. Received: " + tag);
        }
        case 264: {
          if ("layout/include_haogu_goods_info_0".equals(tag)) {
            return new IncludeHaoguGoodsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_haogu_goods_info is invalid. Received: " + tag);
        }
        case 265: {
          if ("layout/include_haogu_reason_star_0".equals(tag)) {
            return new IncludeHaoguReasonStarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_haogu_reason_star is invalid. Received: " + tag);
        }
        case 266: {
          if ("layout/include_header_info_hgt_fund_pager_0".equals(tag)) {
            return new IncludeHeaderInfoHgtFundPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_header_info_hgt_fund_pager is invalid. Received: " + tag);
        }
        case 267: {
          if ("layout/include_hgt_fund_header_tabs_0".equals(tag)) {
            return new IncludeHgtFundHeaderTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_hgt_fund_header_tabs is invalid. Received: " + tag);
        }
        case 268: {
          if ("layout/include_hgt_fund_header_top10_0".equals(tag)) {
            return new IncludeHgtFundHeaderTop10BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_hgt_fund_header_top10 is invalid. Received: " + tag);
        }
        case 269: {
          if ("layout/include_hgt_fund_header_top_share_0".equals(tag)) {
            return new IncludeHgtFundHeaderTopShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_hgt_fund_header_top_share is invalid. Received: " + tag);
        }
        case 270: {
          if ("layout/include_home_menu_top_item_0".equals(tag)) {
            return new IncludeHomeMenuTopItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_home_menu_top_item is invalid. Received: " + tag);
        }
        case 271: {
          if ("layout/include_home_page_toutiao_item_0".equals(tag)) {
            return new IncludeHomePageToutiaoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_home_page_toutiao_item is invalid. Received: " + tag);
        }
        case 272: {
          if ("layout/include_homepage_panmian_hotbk_0".equals(tag)) {
            return new IncludeHomepagePanmianHotbkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_homepage_panmian_hotbk is invalid. Received: " + tag);
        }
        case 273: {
          if ("layout/include_hot_comments_goods_tag_0".equals(tag)) {
            return new IncludeHotCommentsGoodsTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_hot_comments_goods_tag is invalid. Received: " + tag);
        }
        // The names in these tags must match the layout resource names exactly, including their
        // existing spellings, because the comparison is a literal string equality.
        case 274: {
          if ("layout/include_hushen_more_0".equals(tag)) {
            return new IncludeHushenMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_hushen_more is invalid. Received: " + tag);
        }
        case 275: {
          if ("layout/include_image_preview_0".equals(tag)) {
            return new IncludeImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_image_preview is invalid. Received: " + tag);
        }
        case 276: {
          if ("layout/include_index_item_0".equals(tag)) {
            return new IncludeIndexItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_index_item is invalid. Received: " + tag);
        }
        case 277: {
          if ("layout/include_info_banner_0".equals(tag)) {
            return new IncludeInfoBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_info_banner is invalid. Received: " + tag);
        }
        case 278: {
          if ("layout/include_info_ptr_header_0".equals(tag)) {
            return new IncludeInfoPtrHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_info_ptr_header is invalid. Received: " + tag);
        }
        case 279: {
          if ("layout/include_info_top_tips_0".equals(tag)) {
            return new IncludeInfoTopTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_info_top_tips is invalid. Received: " + tag);
        }
        case 280: {
          if ("layout/include_item_flow_recommend_video_0".equals(tag)) {
            return new IncludeItemFlowRecommendVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_item_flow_recommend_video is invalid. Received: " + tag);
        }
        case 281: {
          if ("layout/include_item_haogu_multiple_card_0".equals(tag)) {
            return new IncludeItemHaoguMultipleCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_item_haogu_multiple_card is invalid. Received: " + tag);
        }
        case 282: {
          if ("layout/include_item_kankan_msg_content_0".equals(tag)) {
            return new IncludeItemKankanMsgContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_item_kankan_msg_content is invalid. Received: " + tag);
        }
        case 283: {
          if ("layout/include_item_quote_chart_tab_0".equals(tag)) {
            return new IncludeItemQuoteChartTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_item_quote_chart_tab is invalid. Received: " + tag);
        }
        case 284: {
          if ("layout/include_item_strategy_card_stock_0".equals(tag)) {
            return new IncludeItemStrategyCardStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_item_strategy_card_stock is invalid. Received: " + tag);
        }
        case 285: {
          if ("layout/include_k_analysis_interval_info_0".equals(tag)) {
            return new IncludeKAnalysisIntervalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_k_analysis_interval_info is invalid. Received: " + tag);
        }
        case 286: {
          if ("layout/include_k_analysis_interval_items_data_0".equals(tag)) {
            return new IncludeKAnalysisIntervalItemsDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_k_analysis_interval_items_data is invalid. Received: " + tag);
        }
        case 287: {
          if ("layout/include_k_analysis_pankou_0".equals(tag)) {
            return new IncludeKAnalysisPankouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_k_analysis_pankou is invalid. Received: " + tag);
        }
        case 288: {
          if ("layout/include_kankan_multi_img_0".equals(tag)) {
            return new IncludeKankanMultiImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_kankan_multi_img is invalid. Received: " + tag);
        }
        // Ids 289 to 293 cover the keyboard include layouts. Each has its own binding type, so
        // passing a view from one keyboard layout with the id of another fails the tag check and
        // throws rather than binding the wrong fields.
        case 289: {
          if ("layout/include_keyboard_digit_0".equals(tag)) {
            return new IncludeKeyboardDigitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_keyboard_digit is invalid. Received: " + tag);
        }
        case 290: {
          if ("layout/include_keyboard_english_0".equals(tag)) {
            return new IncludeKeyboardEnglishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_keyboard_english is invalid. Received: " + tag);
        }
        case 291: {
          if ("layout/include_keyboard_trade_count_0".equals(tag)) {
            return new IncludeKeyboardTradeCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_keyboard_trade_count is invalid. Received: " + tag);
        }
        case 292: {
          if ("layout/include_keyboard_trade_price_0".equals(tag)) {
            return new IncludeKeyboardTradePriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_keyboard_trade_price is invalid. Received: " + tag);
        }
        case 293: {
          if ("layout/include_keyboard_voice_0".equals(tag)) {
            return new IncludeKeyboardVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_keyboard_voice is invalid. Received: " + tag);
        }
        case 294: {
          if ("layout/include_l2_stocksel_attention_item_0".equals(tag)) {
            return new IncludeL2StockselAttentionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_l2_stocksel_attention_item is invalid. Received: " + tag);
        }
        case 295: {
          if ("layout/include_l2_stocksel_title_0".equals(tag)) {
            return new IncludeL2StockselTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_l2_stocksel_title is invalid. Received: " + tag);
        }
        case 296: {
          if ("layout/include_layout_minute_five_trading_tape_0".equals(tag)) {
            return new IncludeLayoutMinuteFiveTradingTapeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_layout_minute_five_trading_tape is invalid. Received: " + tag);
        }
        case 297: {
          if ("layout/include_layout_minute_matrix_0".equals(tag)) {
            return new IncludeLayoutMinuteMatrixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_layout_minute_matrix is invalid. Received: " + tag);
        }
        case 298: {
          if ("layout/include_layout_titlebar_item_txt_0".equals(tag)) {
            return new IncludeLayoutTitlebarItemTxtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_layout_titlebar_item_txt is invalid. Received: " + tag);
        }
        case 299: {
          if ("layout/include_learn_course_item_0".equals(tag)) {
            return new IncludeLearnCourseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_learn_course_item is invalid. Received: " + tag);
        }
        // This is the highest id handled here. A new include layout that sorts after this one
        // would need the next id and its own case, with the tag string and binding class changed
        // together.
        case 300: {
          if ("layout/include_learn_tip_title_0".equals(tag)) {
            return new IncludeLearnTipTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_learn_tip_title is invalid. Received: " + tag);
        }
      }
      // Reached only when internalId matched no case, because every matched case either returns a
      // binding or throws. The result is null whatever the component, view or tag are.
      return null;
    }

/**
 * This mapper turns an internal layout id and a view's tag into the matching generated binding.
 * The method shown handles only the include_* layouts numbered 301 to 350.
 */
  /*
   * Builds the binding object for layout ids 301 through 350, after checking
   * that the view's tag names the expected layout.
   */
  private final ViewDataBinding createIncludeLayoutBinding(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // Ids run contiguously from 301 to 350, and the cases follow the alphabetical order of the
    // layout names. For example, include_list_empty_view is 301 and
    // include_quote_header_wh_landscape is 350. Each id is tied to exactly one tag string and one
    // binding class. Changing an id here without matching every place that produces it would send
    // a view to the wrong case, where it fails the tag check and throws.
    switch (internalId) {
      // 301 is the lower bound of this method's range. An id below it reaches the final return and
      // yields null.
      case 301:
       {
        // The tag must equal this exact string, including the "layout/" prefix and the "_0"
        // suffix. A tag that names the same layout in any other form is rejected. Equality is
        // called on the literal, so a null tag does not cause a NullPointerException; it fails the
        // check and reaches the throw below, and the message reads "Received: null".
        if ("layout/include_list_empty_view_0".equals(tag)) {
          return new IncludeListEmptyViewBindingImpl(bindingComponent, view);
        }
        // Every case ends in either a return or a throw, so no case falls through into the next.
        // When adding a case, keep this shape, because a missing throw would let control drop into
        // the following case's check.
        throw new IllegalArgumentException("The tag for include_list_empty_view is invalid. Received: " + tag);
       }
      case 302:
       {
        if ("layout/include_listmore_cell_oneitem_0".equals(tag)) {
          return new IncludeListmoreCellOneitemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_listmore_cell_oneitem is invalid. Received: " + tag);
       }
      case 303:
       {
        // The layout name is spelled "heaer" in the tag as well as in the binding class name. The
        // check compares the literal string, so the tag has to carry that exact spelling to match.
        if ("layout/include_listmore_heaer_oneitem_0".equals(tag)) {
          return new IncludeListmoreHeaerOneitemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_listmore_heaer_oneitem is invalid. Received: " + tag);
       }
      case 304:
       {
        if ("layout/include_listmore_heaer_oneitem_autoshrink_0".equals(tag)) {
          return new IncludeListmoreHeaerOneitemAutoshrinkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_listmore_heaer_oneitem_autoshrink is invalid. Received: " + tag);
       }
      case 305:
       {
        if ("layout/include_listmore_heaer_oneitem_bangdan_0".equals(tag)) {
          return new IncludeListmoreHeaerOneitemBangdanBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_listmore_heaer_oneitem_bangdan is invalid. Received: " + tag);
       }
      case 306:
       {
        if ("layout/include_listmore_heaer_oneitem_fivestarband_gz_0".equals(tag)) {
          return new IncludeListmoreHeaerOneitemFivestarbandGzBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_listmore_heaer_oneitem_fivestarband_gz is invalid. Received: " + tag);
       }
      case 307:
       {
        if ("layout/include_listmore_heaer_oneitem_t3_0".equals(tag)) {
          return new IncludeListmoreHeaerOneitemT3BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_listmore_heaer_oneitem_t3 is invalid. Received: " + tag);
       }
      case 308:
       {
        if ("layout/include_lock_strategy_card_0".equals(tag)) {
          return new IncludeLockStrategyCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_lock_strategy_card is invalid. Received: " + tag);
       }
      case 309:
       {
        if ("layout/include_msg_option_strategy_0".equals(tag)) {
          return new IncludeMsgOptionStrategyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_msg_option_strategy is invalid. Received: " + tag);
       }
      case 310:
       {
        if ("layout/include_news_tags_0".equals(tag)) {
          return new IncludeNewsTagsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_news_tags is invalid. Received: " + tag);
       }
      case 311:
       {
        if ("layout/include_option_hot_stock_item_0".equals(tag)) {
          return new IncludeOptionHotStockItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_option_hot_stock_item is invalid. Received: " + tag);
       }
      case 312:
       {
        if ("layout/include_optional_goods_index_0".equals(tag)) {
          return new IncludeOptionalGoodsIndexBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_optional_goods_index is invalid. Received: " + tag);
       }
      case 313:
       {
        if ("layout/include_ptr_header2_0".equals(tag)) {
          // A single binding is built per call on the given view. The binding component is passed
          // through unchanged, and a new instance is created every time this case is hit.
          return new IncludePtrHeader2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_ptr_header2 is invalid. Received: " + tag);
       }
      case 314:
       {
        if ("layout/include_quote_bottom_info_0".equals(tag)) {
          return new IncludeQuoteBottomInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_bottom_info is invalid. Received: " + tag);
       }
      case 315:
       {
        if ("layout/include_quote_chart_0".equals(tag)) {
          return new IncludeQuoteChartBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_chart is invalid. Received: " + tag);
       }
      case 316:
       {
        if ("layout/include_quote_chart_aiminfo_bar_0".equals(tag)) {
          return new IncludeQuoteChartAiminfoBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_chart_aiminfo_bar is invalid. Received: " + tag);
       }
      case 317:
       {
        if ("layout/include_quote_dianping_0".equals(tag)) {
          return new IncludeQuoteDianpingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_dianping is invalid. Received: " + tag);
       }
      case 318:
       {
        if ("layout/include_quote_header_ashare_0".equals(tag)) {
          return new IncludeQuoteHeaderAshareBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_ashare is invalid. Received: " + tag);
       }
      case 319:
       {
        if ("layout/include_quote_header_ashare_hk_0".equals(tag)) {
          return new IncludeQuoteHeaderAshareHkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_ashare_hk is invalid. Received: " + tag);
       }
      case 320:
       {
        // Landscape variants have their own ids, tags and binding classes. A landscape view whose
        // tag was routed to the portrait id, such as 319 here, would throw instead of binding.
        if ("layout/include_quote_header_ashare_hk_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderAshareHkLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_ashare_hk_landscape is invalid. Received: " + tag);
       }
      case 321:
       {
        if ("layout/include_quote_header_ashare_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderAshareLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_ashare_landscape is invalid. Received: " + tag);
       }
      case 322:
       {
        if ("layout/include_quote_header_ashare_xsb_0".equals(tag)) {
          return new IncludeQuoteHeaderAshareXsbBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_ashare_xsb is invalid. Received: " + tag);
       }
      case 323:
       {
        if ("layout/include_quote_header_ashare_xsb_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderAshareXsbLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_ashare_xsb_landscape is invalid. Received: " + tag);
       }
      case 324:
       {
        if ("layout/include_quote_header_bk_0".equals(tag)) {
          return new IncludeQuoteHeaderBkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_bk is invalid. Received: " + tag);
       }
      case 325:
       {
        if ("layout/include_quote_header_bk_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderBkLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_bk_landscape is invalid. Received: " + tag);
       }
      case 326:
       {
        if ("layout/include_quote_header_default_0".equals(tag)) {
          return new IncludeQuoteHeaderDefaultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_default is invalid. Received: " + tag);
       }
      case 327:
       {
        if ("layout/include_quote_header_default_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderDefaultLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_default_landscape is invalid. Received: " + tag);
       }
      case 328:
       {
        if ("layout/include_quote_header_dji_0".equals(tag)) {
          return new IncludeQuoteHeaderDjiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_dji is invalid. Received: " + tag);
       }
      case 329:
       {
        if ("layout/include_quote_header_dji_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderDjiLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_dji_landscape is invalid. Received: " + tag);
       }
      case 330:
       {
        if ("layout/include_quote_header_etf_0".equals(tag)) {
          return new IncludeQuoteHeaderEtfBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_etf is invalid. Received: " + tag);
       }
      case 331:
       {
        if ("layout/include_quote_header_etf_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderEtfLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_etf_landscape is invalid. Received: " + tag);
       }
      case 332:
       {
        if ("layout/include_quote_header_fjjj_0".equals(tag)) {
          return new IncludeQuoteHeaderFjjjBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_fjjj is invalid. Received: " + tag);
       }
      case 333:
       {
        // The "a" and "b" landscape variants of fjjj each have a separate tag and class from the
        // plain fjjj_landscape in case 335. The three tags differ only in that middle part, so a
        // tag with a mistyped segment is rejected, not matched to a neighbour.
        if ("layout/include_quote_header_fjjj_a_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderFjjjALandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_fjjj_a_landscape is invalid. Received: " + tag);
       }
      case 334:
       {
        if ("layout/include_quote_header_fjjj_b_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderFjjjBLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_fjjj_b_landscape is invalid. Received: " + tag);
       }
      case 335:
       {
        if ("layout/include_quote_header_fjjj_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderFjjjLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_fjjj_landscape is invalid. Received: " + tag);
       }
      case 336:
       {
        if ("layout/include_quote_header_gjqh_0".equals(tag)) {
          return new IncludeQuoteHeaderGjqhBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_gjqh is invalid. Received: " + tag);
       }
      case 337:
       {
        if ("layout/include_quote_header_gjqh_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderGjqhLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_gjqh_landscape is invalid. Received: " + tag);
       }
      case 338:
       {
        if ("layout/include_quote_header_gzqh_0".equals(tag)) {
          return new IncludeQuoteHeaderGzqhBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_gzqh is invalid. Received: " + tag);
       }
      case 339:
       {
        if ("layout/include_quote_header_gzqh_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderGzqhLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_gzqh_landscape is invalid. Received: " + tag);
       }
      case 340:
       {
        if ("layout/include_quote_header_index_0".equals(tag)) {
          return new IncludeQuoteHeaderIndexBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_index is invalid. Received: " + tag);
       }
      case 341:
       {
        if ("layout/include_quote_header_index_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderIndexLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_index_landscape is invalid. Received: " + tag);
       }
      case 342:
       {
        if ("layout/include_quote_header_kzz_0".equals(tag)) {
          return new IncludeQuoteHeaderKzzBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_kzz is invalid. Received: " + tag);
       }
      case 343:
       {
        if ("layout/include_quote_header_kzz_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderKzzLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_kzz_landscape is invalid. Received: " + tag);
       }
      case 344:
       {
        if ("layout/include_quote_header_lof_cet_0".equals(tag)) {
          return new IncludeQuoteHeaderLofCetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_lof_cet is invalid. Received: " + tag);
       }
      case 345:
       {
        if ("layout/include_quote_header_lof_cet_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderLofCetLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_lof_cet_landscape is invalid. Received: " + tag);
       }
      case 346:
       {
        if ("layout/include_quote_header_shszhg_0".equals(tag)) {
          return new IncludeQuoteHeaderShszhgBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_shszhg is invalid. Received: " + tag);
       }
      case 347:
       {
        if ("layout/include_quote_header_shszhg_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderShszhgLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_shszhg_landscape is invalid. Received: " + tag);
       }
      case 348:
       {
        if ("layout/include_quote_header_tips_0".equals(tag)) {
          return new IncludeQuoteHeaderTipsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_tips is invalid. Received: " + tag);
       }
      case 349:
       {
        if ("layout/include_quote_header_wh_0".equals(tag)) {
          return new IncludeQuoteHeaderWhBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_wh is invalid. Received: " + tag);
       }
      // 350 is the upper bound of this method's range. An id above it reaches the final return and
      // yields null.
      case 350:
       {
        if ("layout/include_quote_header_wh_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderWhLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_wh_landscape is invalid. Received: " + tag);
       }
    }
    // An id outside 301 to 350 falls through the switch and yields null rather than an exception,
    // so the caller has to treat null as "this method does not own the id". A wrong tag, by
    // contrast, always throws, so null never means a tag mismatch.
    return null;
  }

/**
 * Maps a layout id and the tag on its root view to the matching binding class, extending the data
 * binding library's DataBinderMapper.
 */
  // Creates the binding for layout ids 351..400 once the root view's tag matches the layout.
  private final ViewDataBinding createLayoutBinding14(DataBindingComponent bindingComponent,
      View view, int viewId, Object tag) {
    // Each case number must stay paired with the one layout whose tag it checks. Renumbering one
    // side without the other sends a view to the wrong case, where the tag test fails and an
    // exception is thrown instead of a binding being built.
    switch (viewId) {
      // Every case follows the same rule. A matching tag returns a new binding, and anything else
      // throws. No case falls through to the next, because each block ends in a return or a throw.
      case 351: {
        // The literal is the receiver of equals, so a null tag simply compares false and reaches
        // the throw, rather than raising a NullPointerException here. Only the exact tag ending in
        // "_0" is accepted, so a root view carrying any other tag text is rejected.
        if ("layout/include_quote_header_zd_0".equals(tag)) {
          // A fresh binding object is built on each call, and nothing here caches or reuses one.
          // Two calls for the same view therefore yield two separate binding instances.
          return new IncludeQuoteHeaderZdBindingImpl(bindingComponent, view);
        }
        // The message carries the received tag, so a null tag prints as "null". That makes an
        // untagged view easy to tell apart from a view tagged for a different layout.
        throw new IllegalArgumentException("The tag for include_quote_header_zd is invalid. Received: " + tag);
      }
      case 352: {
        if ("layout/include_quote_header_zgg_0".equals(tag)) {
          return new IncludeQuoteHeaderZggBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_zgg is invalid. Received: " + tag);
      }
      // The portrait and landscape forms of the zgg header have separate ids and tags. A view
      // inflated from one form never satisfies the other form's tag check.
      case 353: {
        if ("layout/include_quote_header_zgg_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderZggLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_zgg_landscape is invalid. Received: " + tag);
      }
      case 354: {
        if ("layout/include_quote_header_zq_0".equals(tag)) {
          return new IncludeQuoteHeaderZqBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_zq is invalid. Received: " + tag);
      }
      // The zq header follows the same split as zgg. Id 354 takes only the plain tag, and 355
      // takes only the landscape tag.
      case 355: {
        if ("layout/include_quote_header_zq_landscape_0".equals(tag)) {
          return new IncludeQuoteHeaderZqLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_zq_landscape is invalid. Received: " + tag);
      }
      case 356: {
        if ("layout/include_quote_ks_title_0".equals(tag)) {
          return new IncludeQuoteKsTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_ks_title is invalid. Received: " + tag);
      }
      // Ids 356 and 357 differ only by the "_multi" suffix. The full tag strings are compared, so
      // one form cannot be mistaken for the other.
      case 357: {
        if ("layout/include_quote_ks_title_multi_0".equals(tag)) {
          return new IncludeQuoteKsTitleMultiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_ks_title_multi is invalid. Received: " + tag);
      }
      case 358: {
        if ("layout/include_quote_landscape_left_info_0".equals(tag)) {
          return new IncludeQuoteLandscapeLeftInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_landscape_left_info is invalid. Received: " + tag);
      }
      case 359: {
        if ("layout/include_quote_price_zd_landscape_0".equals(tag)) {
          return new IncludeQuotePriceZdLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_price_zd_landscape is invalid. Received: " + tag);
      }
      case 360: {
        if ("layout/include_quote_record_quick_note_0".equals(tag)) {
          return new IncludeQuoteRecordQuickNoteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_record_quick_note is invalid. Received: " + tag);
      }
      case 361: {
        if ("layout/include_quote_stock_index_right_item_0".equals(tag)) {
          return new IncludeQuoteStockIndexRightItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_stock_index_right_item is invalid. Received: " + tag);
      }
      case 362: {
        if ("layout/include_quote_tabs_landscape_0".equals(tag)) {
          return new IncludeQuoteTabsLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_tabs_landscape is invalid. Received: " + tag);
      }
      case 363: {
        if ("layout/include_row_strategy_chosen_card_0".equals(tag)) {
          return new IncludeRowStrategyChosenCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_row_strategy_chosen_card is invalid. Received: " + tag);
      }
      case 364: {
        if ("layout/include_section_more_0".equals(tag)) {
          return new IncludeSectionMoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_section_more is invalid. Received: " + tag);
      }
      case 365: {
        if ("layout/include_section_normal_0".equals(tag)) {
          return new IncludeSectionNormalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_section_normal is invalid. Received: " + tag);
      }
      case 366: {
        if ("layout/include_sector_more_home_header_0".equals(tag)) {
          return new IncludeSectorMoreHomeHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_sector_more_home_header is invalid. Received: " + tag);
      }
      case 367: {
        if ("layout/include_setting_item_0".equals(tag)) {
          return new IncludeSettingItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_setting_item is invalid. Received: " + tag);
      }
      case 368: {
        if ("layout/include_simulate_search_0".equals(tag)) {
          return new IncludeSimulateSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_simulate_search is invalid. Received: " + tag);
      }
      case 369: {
        if ("layout/include_sp_layout_0".equals(tag)) {
          return new IncludeSpLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_sp_layout is invalid. Received: " + tag);
      }
      case 370: {
        if ("layout/include_stockindexes_0".equals(tag)) {
          return new IncludeStockindexesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_stockindexes is invalid. Received: " + tag);
      }
      case 371: {
        if ("layout/include_tab_item_0".equals(tag)) {
          return new IncludeTabItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_tab_item is invalid. Received: " + tag);
      }
      case 372: {
        if ("layout/include_titlebar_item_back_0".equals(tag)) {
          return new IncludeTitlebarItemBackBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_titlebar_item_back is invalid. Received: " + tag);
      }
      case 373: {
        if ("layout/include_trade_detail_btn_0".equals(tag)) {
          return new IncludeTradeDetailBtnBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_trade_detail_btn is invalid. Received: " + tag);
      }
      case 374: {
        if ("layout/include_unbind_phone_one_number_0".equals(tag)) {
          return new IncludeUnbindPhoneOneNumberBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_unbind_phone_one_number is invalid. Received: " + tag);
      }
      case 375: {
        if ("layout/ind_setting_group_0".equals(tag)) {
          return new IndSettingGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ind_setting_group is invalid. Received: " + tag);
      }
      case 376: {
        if ("layout/ind_setting_item_0".equals(tag)) {
          return new IndSettingItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ind_setting_item is invalid. Received: " + tag);
      }
      case 377: {
        if ("layout/index_bar_bottom_vs_0".equals(tag)) {
          return new IndexBarBottomVsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for index_bar_bottom_vs is invalid. Received: " + tag);
      }
      case 378: {
        if ("layout/info_empty_view_0".equals(tag)) {
          return new InfoEmptyViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for info_empty_view is invalid. Received: " + tag);
      }
      case 379: {
        if ("layout/item_ah_0".equals(tag)) {
          return new ItemAhBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ah is invalid. Received: " + tag);
      }
      case 380: {
        if ("layout/item_alert_list_0".equals(tag)) {
          return new ItemAlertListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_alert_list is invalid. Received: " + tag);
      }
      case 381: {
        if ("layout/item_analyse_market_list_0".equals(tag)) {
          return new ItemAnalyseMarketListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_analyse_market_list is invalid. Received: " + tag);
      }
      case 382: {
        if ("layout/item_ashare_more_grid_0".equals(tag)) {
          return new ItemAshareMoreGridBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ashare_more_grid is invalid. Received: " + tag);
      }
      case 383: {
        if ("layout/item_ashare_recyclerview_0".equals(tag)) {
          return new ItemAshareRecyclerviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ashare_recyclerview is invalid. Received: " + tag);
      }
      // Ids 383 and 384 name two distinct layouts. A view built from
      // item_ashare_recyclerview_no_flags fails the check in case 383 and is only accepted by case
      // 384.
      case 384: {
        if ("layout/item_ashare_recyclerview_no_flags_0".equals(tag)) {
          return new ItemAshareRecyclerviewNoFlagsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ashare_recyclerview_no_flags is invalid. Received: " + tag);
      }
      case 385: {
        if ("layout/item_bankuai_0".equals(tag)) {
          return new ItemBankuaiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_bankuai is invalid. Received: " + tag);
      }
      case 386: {
        if ("layout/item_bankuai_goods_0".equals(tag)) {
          return new ItemBankuaiGoodsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_bankuai_goods is invalid. Received: " + tag);
      }
      // Ids 387 to 389 cover three separate layouts sharing the item_bs_multi_lev prefix. Each
      // case requires its own complete tag, so the empty and header variants must reach their own
      // ids.
      case 387: {
        if ("layout/item_bs_multi_lev_0".equals(tag)) {
          return new ItemBsMultiLevBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_bs_multi_lev is invalid. Received: " + tag);
      }
      case 388: {
        if ("layout/item_bs_multi_lev_empty_0".equals(tag)) {
          return new ItemBsMultiLevEmptyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_bs_multi_lev_empty is invalid. Received: " + tag);
      }
      case 389: {
        if ("layout/item_bs_multi_lev_header_0".equals(tag)) {
          return new ItemBsMultiLevHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_bs_multi_lev_header is invalid. Received: " + tag);
      }
      case 390: {
        if ("layout/item_celue_tag_0".equals(tag)) {
          return new ItemCelueTagBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_celue_tag is invalid. Received: " + tag);
      }
      // The chat message layouts come in left and right pairs for audio, image and text, each pair
      // with its own id. Swapping a pair's ids without also swapping the tag strings would make
      // both cases throw.
      case 391: {
        if ("layout/item_chat_msg_audio_left_0".equals(tag)) {
          return new ItemChatMsgAudioLeftBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_msg_audio_left is invalid. Received: " + tag);
      }
      case 392: {
        if ("layout/item_chat_msg_audio_right_0".equals(tag)) {
          return new ItemChatMsgAudioRightBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_msg_audio_right is invalid. Received: " + tag);
      }
      case 393: {
        if ("layout/item_chat_msg_image_left_0".equals(tag)) {
          return new ItemChatMsgImageLeftBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_msg_image_left is invalid. Received: " + tag);
      }
      case 394: {
        if ("layout/item_chat_msg_image_right_0".equals(tag)) {
          return new ItemChatMsgImageRightBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_msg_image_right is invalid. Received: " + tag);
      }
      case 395: {
        if ("layout/item_chat_msg_text_left_0".equals(tag)) {
          return new ItemChatMsgTextLeftBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_msg_text_left is invalid. Received: " + tag);
      }
      case 396: {
        if ("layout/item_chat_msg_text_right_0".equals(tag)) {
          return new ItemChatMsgTextRightBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_msg_text_right is invalid. Received: " + tag);
      }
      // Ids 397 to 399 share the item_child_flow_recommend prefix but differ in their last
      // segment. Each is matched only by its exact full tag.
      case 397: {
        if ("layout/item_child_flow_recommend_hknorth_0".equals(tag)) {
          return new ItemChildFlowRecommendHknorthBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_child_flow_recommend_hknorth is invalid. Received: " + tag);
      }
      case 398: {
        if ("layout/item_child_flow_recommend_lhb_jigou_0".equals(tag)) {
          return new ItemChildFlowRecommendLhbJigouBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_child_flow_recommend_lhb_jigou is invalid. Received: " + tag);
      }
      case 399: {
        if ("layout/item_child_flow_recommend_lhb_youzi_0".equals(tag)) {
          return new ItemChildFlowRecommendLhbYouziBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_child_flow_recommend_lhb_youzi is invalid. Received: " + tag);
      }
      // Id 400 is the upper bound of this method's range. An id of 401 or above is not handled
      // here and falls to the null return below.
      case 400: {
        if ("layout/item_class100_cover_0".equals(tag)) {
          return new ItemClass100CoverBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_class100_cover is invalid. Received: " + tag);
      }
    }
    // Reached only when viewId is outside 351..400, because every id inside that range either
    // returns a binding or throws. A null result therefore means "not this range" and never means
    // "tag mismatch", so a caller can try another range on null without masking a bad tag.
    return null;
  }

/**
 * Layout ids are split into fixed ranges of fifty, so this method covers the fifteenth-numbered
 * slice. For example, id 401 is the first id here and 450 the last, giving 450 - 401 + 1 = 50
 * cases.
 */
    // Creates the binding for layout ids 401 to 450 after checking the view's tag.
    private final ViewDataBinding createLayoutBinding15(DataBindingComponent component, View view,
            int layoutId, Object tag) {
        // Each case pairs one numeric layout id with exactly one tag string and one binding class.
        // Renumbering a layout or renaming its file must update the id, the tag literal and the
        // class together, or the wrong case is reached or the tag check fails.
        switch(layoutId) {
            case 401: {
                // The tag is compared with equals on the string literal, so a null tag never
                // matches and reaches the throw instead of a NullPointerException. The "_0" suffix
                // is part of the expected tag; a tag with any other suffix is rejected, not mapped
                // to this layout.
                if ("layout/item_class100_list_0".equals(tag)) {
                    return new ItemClass100ListBindingImpl(component, view);
                }
                // A known id with a mismatched tag throws IllegalArgumentException rather than
                // returning null. This stops the caller from treating the view as belonging to a
                // different range, and the message carries the received tag for diagnosis.
                throw new IllegalArgumentException("The tag for item_class100_list is invalid. Received: " + tag);
            }
            case 402: {
                if ("layout/item_cmfb_xs_0".equals(tag)) {
                    return new ItemCmfbXsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_cmfb_xs is invalid. Received: " + tag);
            }
            case 403: {
                if ("layout/item_dabanshenqi_header_0".equals(tag)) {
                    return new ItemDabanshenqiHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_dabanshenqi_header is invalid. Received: " + tag);
            }
            case 404: {
                if ("layout/item_dabanshenqi_list_0".equals(tag)) {
                    return new ItemDabanshenqiListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_dabanshenqi_list is invalid. Received: " + tag);
            }
            case 405: {
                if ("layout/item_daily_date_0".equals(tag)) {
                    return new ItemDailyDateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_daily_date is invalid. Received: " + tag);
            }
            case 406: {
                if ("layout/item_daily_img_txt_0".equals(tag)) {
                    return new ItemDailyImgTxtBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_daily_img_txt is invalid. Received: " + tag);
            }
            case 407: {
                if ("layout/item_daily_img_txt_favorite_0".equals(tag)) {
                    return new ItemDailyImgTxtFavoriteBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_daily_img_txt_favorite is invalid. Received: " + tag);
            }
            case 408: {
                if ("layout/item_daily_ind_0".equals(tag)) {
                    return new ItemDailyIndBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_daily_ind is invalid. Received: " + tag);
            }
            case 409: {
                if ("layout/item_daily_live_0".equals(tag)) {
                    return new ItemDailyLiveBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_daily_live is invalid. Received: " + tag);
            }
            case 410: {
                if ("layout/item_daily_txt_0".equals(tag)) {
                    return new ItemDailyTxtBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_daily_txt is invalid. Received: " + tag);
            }
            case 411: {
                if ("layout/item_emoji_list_0".equals(tag)) {
                    return new ItemEmojiListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_emoji_list is invalid. Received: " + tag);
            }
            // Each case returns from inside its own block or throws, so no case falls through into
            // the next one despite the missing break statements.
            case 412: {
                if ("layout/item_excellent_training_0".equals(tag)) {
                    return new ItemExcellentTrainingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_excellent_training is invalid. Received: " + tag);
            }
            case 413: {
                if ("layout/item_feedback_topical_list_0".equals(tag)) {
                    return new ItemFeedbackTopicalListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_feedback_topical_list is invalid. Received: " + tag);
            }
            case 414: {
                if ("layout/item_fengkou_fullview_bkrect_0".equals(tag)) {
                    return new ItemFengkouFullviewBkrectBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fengkou_fullview_bkrect is invalid. Received: " + tag);
            }
            case 415: {
                if ("layout/item_fengkou_fullview_header_0".equals(tag)) {
                    return new ItemFengkouFullviewHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fengkou_fullview_header is invalid. Received: " + tag);
            }
            case 416: {
                if ("layout/item_fengkou_fullview_startnode_0".equals(tag)) {
                    return new ItemFengkouFullviewStartnodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fengkou_fullview_startnode is invalid. Received: " + tag);
            }
            case 417: {
                if ("layout/item_fengkou_strong_bk_0".equals(tag)) {
                    return new ItemFengkouStrongBkBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fengkou_strong_bk is invalid. Received: " + tag);
            }
            case 418: {
                if ("layout/item_financial_0".equals(tag)) {
                    return new ItemFinancialBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_financial is invalid. Received: " + tag);
            }
            case 419: {
                if ("layout/item_financial_dingqi_0".equals(tag)) {
                    return new ItemFinancialDingqiBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_financial_dingqi is invalid. Received: " + tag);
            }
            case 420: {
                if ("layout/item_financial_fund_0".equals(tag)) {
                    return new ItemFinancialFundBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_financial_fund is invalid. Received: " + tag);
            }
            case 421: {
                if ("layout/item_financial_hg_list_0".equals(tag)) {
                    return new ItemFinancialHgListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_financial_hg_list is invalid. Received: " + tag);
            }
            case 422: {
                if ("layout/item_financial_home_skill_0".equals(tag)) {
                    return new ItemFinancialHomeSkillBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_financial_home_skill is invalid. Received: " + tag);
            }
            case 423: {
                if ("layout/item_financial_huoqi_0".equals(tag)) {
                    return new ItemFinancialHuoqiBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_financial_huoqi is invalid. Received: " + tag);
            }
            case 424: {
                if ("layout/item_financial_search_input_0".equals(tag)) {
                    return new ItemFinancialSearchInputBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_financial_search_input is invalid. Received: " + tag);
            }
            case 425: {
                if ("layout/item_financial_search_recyclerview_0".equals(tag)) {
                    return new ItemFinancialSearchRecyclerviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_financial_search_recyclerview is invalid. Received: " + tag);
            }
            case 426: {
                if ("layout/item_financial_skill_0".equals(tag)) {
                    return new ItemFinancialSkillBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_financial_skill is invalid. Received: " + tag);
            }
            case 427: {
                if ("layout/item_fivestar_band_course_0".equals(tag)) {
                    return new ItemFivestarBandCourseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fivestar_band_course is invalid. Received: " + tag);
            }
            case 428: {
                if ("layout/item_fivestar_band_yidong_0".equals(tag)) {
                    return new ItemFivestarBandYidongBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fivestar_band_yidong is invalid. Received: " + tag);
            }
            case 429: {
                if ("layout/item_fivestarband_main_zdgzstock_0".equals(tag)) {
                    return new ItemFivestarbandMainZdgzstockBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fivestarband_main_zdgzstock is invalid. Received: " + tag);
            }
            case 430: {
                if ("layout/item_fixedheader_fund_option_listview_0".equals(tag)) {
                    return new ItemFixedheaderFundOptionListviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fixedheader_fund_option_listview is invalid. Received: " + tag);
            }
            // Portrait and "_land" variants of a layout have separate ids and separate tags, such
            // as 430 and 431. A landscape view tagged with the portrait tag is rejected here, not
            // quietly bound with the portrait class.
            case 431: {
                if ("layout/item_fixedheader_fund_option_listview_land_0".equals(tag)) {
                    return new ItemFixedheaderFundOptionListviewLandBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fixedheader_fund_option_listview_land is invalid. Received: " + tag);
            }
            case 432: {
                if ("layout/item_fixedheader_fund_zc_listview_0".equals(tag)) {
                    return new ItemFixedheaderFundZcListviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fixedheader_fund_zc_listview is invalid. Received: " + tag);
            }
            case 433: {
                if ("layout/item_fixedheader_listview_0".equals(tag)) {
                    return new ItemFixedheaderListviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fixedheader_listview is invalid. Received: " + tag);
            }
            case 434: {
                if ("layout/item_fixedheader_listview_land_0".equals(tag)) {
                    return new ItemFixedheaderListviewLandBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fixedheader_listview_land is invalid. Received: " + tag);
            }
            case 435: {
                if ("layout/item_fixedheader_listview_listmore_land_0".equals(tag)) {
                    return new ItemFixedheaderListviewListmoreLandBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fixedheader_listview_listmore_land is invalid. Received: " + tag);
            }
            case 436: {
                if ("layout/item_fixedheader_listview_strategy_stock_pool_0".equals(tag)) {
                    return new ItemFixedheaderListviewStrategyStockPoolBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fixedheader_listview_strategy_stock_pool is invalid. Received: " + tag);
            }
            case 437: {
                if ("layout/item_fixedheader_option_listview_0".equals(tag)) {
                    return new ItemFixedheaderOptionListviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fixedheader_option_listview is invalid. Received: " + tag);
            }
            case 438: {
                if ("layout/item_fixedheader_option_listview_land_0".equals(tag)) {
                    return new ItemFixedheaderOptionListviewLandBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fixedheader_option_listview_land is invalid. Received: " + tag);
            }
            case 439: {
                if ("layout/item_fixedheader_yybincome_listview_0".equals(tag)) {
                    return new ItemFixedheaderYybincomeListviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fixedheader_yybincome_listview is invalid. Received: " + tag);
            }
            case 440: {
                if ("layout/item_flow_recommend_3min_0".equals(tag)) {
                    return new ItemFlowRecommend3minBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_flow_recommend_3min is invalid. Received: " + tag);
            }
            case 441: {
                if ("layout/item_flow_recommend_ad_large_0".equals(tag)) {
                    return new ItemFlowRecommendAdLargeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_flow_recommend_ad_large is invalid. Received: " + tag);
            }
            case 442: {
                if ("layout/item_flow_recommend_ad_small_0".equals(tag)) {
                    return new ItemFlowRecommendAdSmallBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_flow_recommend_ad_small is invalid. Received: " + tag);
            }
            case 443: {
                if ("layout/item_flow_recommend_ask_dongmi_0".equals(tag)) {
                    return new ItemFlowRecommendAskDongmiBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_flow_recommend_ask_dongmi is invalid. Received: " + tag);
            }
            case 444: {
                if ("layout/item_flow_recommend_hknorth_0".equals(tag)) {
                    return new ItemFlowRecommendHknorthBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_flow_recommend_hknorth is invalid. Received: " + tag);
            }
            case 445: {
                if ("layout/item_flow_recommend_hotstock_0".equals(tag)) {
                    return new ItemFlowRecommendHotstockBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_flow_recommend_hotstock is invalid. Received: " + tag);
            }
            case 446: {
                if ("layout/item_flow_recommend_lhb_jigou_0".equals(tag)) {
                    return new ItemFlowRecommendLhbJigouBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_flow_recommend_lhb_jigou is invalid. Received: " + tag);
            }
            case 447: {
                if ("layout/item_flow_recommend_lhb_youzi_0".equals(tag)) {
                    return new ItemFlowRecommendLhbYouziBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_flow_recommend_lhb_youzi is invalid. Received: " + tag);
            }
            case 448: {
                if ("layout/item_flow_recommend_video_0".equals(tag)) {
                    return new ItemFlowRecommendVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_flow_recommend_video is invalid. Received: " + tag);
            }
            case 449: {
                if ("layout/item_flow_recommend_wxyb_0".equals(tag)) {
                    return new ItemFlowRecommendWxybBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_flow_recommend_wxyb is invalid. Received: " + tag);
            }
            case 450: {
                if ("layout/item_flowrecommend_header_more_0".equals(tag)) {
                    return new ItemFlowrecommendHeaderMoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_flowrecommend_header_more is invalid. Received: " + tag);
            }
        }
        // Ids outside 401 to 450 fall through every case and yield null rather than an exception,
        // so a caller can try another range. A null result therefore means "not this range", never
        // "bad tag".
        return null;
    }

/**
 * This mapper turns an internal layout id plus a root view into the matching generated binding.
 * The work is split across numbered helpers that each cover a block of ids, and this one handles
 * the block shown here.
 */
  /*
   * Maps internal layout ids 451 to 500 to their binding implementations,
   * checking each layout tag before creating the binding.
   */
  private final ViewDataBinding createLayoutBinding16(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The internal id alone is not trusted. Each case also checks that the view's tag names the
    // layout that id stands for. This way a view inflated from a different layout cannot be bound
    // by a class whose generated field lookups expect another view tree.
    switch (internalId) {
      // This is the lower end of this helper's block, so an id of 450 or below returns null. The
      // number, the tag string and the binding class in each case belong together. Changing one of
      // the three without the others gives either a tag mismatch, which throws, or a binding of
      // the wrong class.
      case 451: {
        // The literal is on the left of equals so that a null tag is just a mismatch and never a
        // NullPointerException. A view with no tag reaches the throw below, and its message reads
        // "Received: null". Every case below uses the same pattern and should keep it.
        if ("layout/item_flowrecommend_none_0".equals(tag)) {
          // The binding is created only after the tag check passes. Each call builds a fresh
          // instance for the given view, and nothing in this method caches or reuses bindings.
          return new ItemFlowrecommendNoneBindingImpl(component, view);
        }
        // A tag mismatch is treated as a programming error, not a recoverable condition. It throws
        // rather than returning null so that it cannot be confused with the out-of-range null at
        // the end of the method. The received tag is put into the message so the wrong layout can
        // be identified from the stack trace alone.
        throw new IllegalArgumentException("The tag for item_flowrecommend_none is invalid. Received: " + tag);
      }
      case 452: {
        // Only the tag with the "_0" suffix is accepted for each layout in this range. A tag for
        // the same layout with any other suffix fails the check and throws, because no case here
        // offers a second binding class per layout.
        if ("layout/item_focus_jiepan_celue_0".equals(tag)) {
          return new ItemFocusJiepanCelueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_focus_jiepan_celue is invalid. Received: " + tag);
      }
      case 453: {
        if ("layout/item_focus_jiepan_header_0".equals(tag)) {
          return new ItemFocusJiepanHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_focus_jiepan_header is invalid. Received: " + tag);
      }
      case 454: {
        if ("layout/item_focus_jiepan_yqq_0".equals(tag)) {
          return new ItemFocusJiepanYqqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_focus_jiepan_yqq is invalid. Received: " + tag);
      }
      case 455: {
        if ("layout/item_focus_tab_custom_set_0".equals(tag)) {
          return new ItemFocusTabCustomSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_focus_tab_custom_set is invalid. Received: " + tag);
      }
      case 456: {
        if ("layout/item_fund_course_0".equals(tag)) {
          return new ItemFundCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_course is invalid. Received: " + tag);
      }
      case 457: {
        if ("layout/item_fund_expand_list_abc_section_0".equals(tag)) {
          return new ItemFundExpandListAbcSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_expand_list_abc_section is invalid. Received: " + tag);
      }
      case 458: {
        if ("layout/item_fund_expand_list_fundcompany_0".equals(tag)) {
          return new ItemFundExpandListFundcompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_expand_list_fundcompany is invalid. Received: " + tag);
      }
      case 459: {
        if ("layout/item_fund_expand_list_fundmanager_0".equals(tag)) {
          return new ItemFundExpandListFundmanagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_expand_list_fundmanager is invalid. Received: " + tag);
      }
      case 460: {
        if ("layout/item_fund_expand_list_fundsubject_0".equals(tag)) {
          return new ItemFundExpandListFundsubjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_expand_list_fundsubject is invalid. Received: " + tag);
      }
      case 461: {
        if ("layout/item_fund_history_daily_data_header_0".equals(tag)) {
          return new ItemFundHistoryDailyDataHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_history_daily_data_header is invalid. Received: " + tag);
      }
      case 462: {
        if ("layout/item_fund_history_daily_data_normal_0".equals(tag)) {
          return new ItemFundHistoryDailyDataNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_history_daily_data_normal is invalid. Received: " + tag);
      }
      case 463: {
        if ("layout/item_fund_home_course_0".equals(tag)) {
          return new ItemFundHomeCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_home_course is invalid. Received: " + tag);
      }
      case 464: {
        if ("layout/item_fund_home_course_recommend_0".equals(tag)) {
          return new ItemFundHomeCourseRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_home_course_recommend is invalid. Received: " + tag);
      }
      case 465: {
        if ("layout/item_fund_home_knowledge_0".equals(tag)) {
          return new ItemFundHomeKnowledgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_home_knowledge is invalid. Received: " + tag);
      }
      case 466: {
        if ("layout/item_fund_home_manager_fund_0".equals(tag)) {
          return new ItemFundHomeManagerFundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_home_manager_fund is invalid. Received: " + tag);
      }
      case 467: {
        if ("layout/item_fund_home_nice_course_0".equals(tag)) {
          return new ItemFundHomeNiceCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_home_nice_course is invalid. Received: " + tag);
      }
      case 468: {
        if ("layout/item_fund_home_top_btns_0".equals(tag)) {
          return new ItemFundHomeTopBtnsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_home_top_btns is invalid. Received: " + tag);
      }
      case 469: {
        if ("layout/item_fund_list_0".equals(tag)) {
          return new ItemFundListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_list is invalid. Received: " + tag);
      }
      case 470: {
        if ("layout/item_fund_list_extra_tab_0".equals(tag)) {
          return new ItemFundListExtraTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_list_extra_tab is invalid. Received: " + tag);
      }
      case 471: {
        if ("layout/item_fund_managed_0".equals(tag)) {
          return new ItemFundManagedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_managed is invalid. Received: " + tag);
      }
      case 472: {
        // The layout name "expercie" is spelled the same way in the tag, the message and the
        // class. The tag comparison is exact, so these three must change together or not at all.
        if ("layout/item_fund_manager_expercie_0".equals(tag)) {
          return new ItemFundManagerExpercieBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_manager_expercie is invalid. Received: " + tag);
      }
      case 473: {
        if ("layout/item_fund_managing_0".equals(tag)) {
          return new ItemFundManagingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_managing is invalid. Received: " + tag);
      }
      case 474: {
        if ("layout/item_fund_my_recommend_0".equals(tag)) {
          return new ItemFundMyRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_my_recommend is invalid. Received: " + tag);
      }
      case 475: {
        if ("layout/item_fund_option_edit_0".equals(tag)) {
          return new ItemFundOptionEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_option_edit is invalid. Received: " + tag);
      }
      case 476: {
        if ("layout/item_fund_recommend_0".equals(tag)) {
          return new ItemFundRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_recommend is invalid. Received: " + tag);
      }
      case 477: {
        if ("layout/item_fund_search_by_stock_add_0".equals(tag)) {
          return new ItemFundSearchByStockAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_search_by_stock_add is invalid. Received: " + tag);
      }
      case 478: {
        if ("layout/item_fund_search_by_stock_added_stock_0".equals(tag)) {
          return new ItemFundSearchByStockAddedStockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_search_by_stock_added_stock is invalid. Received: " + tag);
      }
      case 479: {
        if ("layout/item_fund_search_recyclerview_0".equals(tag)) {
          return new ItemFundSearchRecyclerviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_search_recyclerview is invalid. Received: " + tag);
      }
      case 480: {
        // Here the tag string, the error text and the binding class all share the spelling
        // "fundconpany". The check compares the exact string, so renaming only one of them makes
        // every view of this layout fail with the exception below.
        if ("layout/item_fund_search_result_fundconpany_0".equals(tag)) {
          return new ItemFundSearchResultFundconpanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_search_result_fundconpany is invalid. Received: " + tag);
      }
      case 481: {
        if ("layout/item_fund_search_result_funditem_0".equals(tag)) {
          return new ItemFundSearchResultFunditemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_search_result_funditem is invalid. Received: " + tag);
      }
      case 482: {
        if ("layout/item_fund_search_result_fundmanager_0".equals(tag)) {
          return new ItemFundSearchResultFundmanagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_search_result_fundmanager is invalid. Received: " + tag);
      }
      case 483: {
        if ("layout/item_fund_search_result_section_0".equals(tag)) {
          return new ItemFundSearchResultSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_search_result_section is invalid. Received: " + tag);
      }
      case 484: {
        if ("layout/item_fund_theme_0".equals(tag)) {
          return new ItemFundThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_theme is invalid. Received: " + tag);
      }
      case 485: {
        if ("layout/item_fund_theme_list_sub_0".equals(tag)) {
          return new ItemFundThemeListSubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_theme_list_sub is invalid. Received: " + tag);
      }
      case 486: {
        if ("layout/item_fund_video_date_0".equals(tag)) {
          return new ItemFundVideoDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_video_date is invalid. Received: " + tag);
      }
      case 487: {
        if ("layout/item_fund_video_large_0".equals(tag)) {
          return new ItemFundVideoLargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_video_large is invalid. Received: " + tag);
      }
      case 488: {
        if ("layout/item_fund_video_normal_0".equals(tag)) {
          return new ItemFundVideoNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_video_normal is invalid. Received: " + tag);
      }
      case 489: {
        if ("layout/item_fund_xj_0".equals(tag)) {
          return new ItemFundXjBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_xj is invalid. Received: " + tag);
      }
      case 490: {
        if ("layout/item_fund_yjyx_0".equals(tag)) {
          return new ItemFundYjyxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_yjyx is invalid. Received: " + tag);
      }
      case 491: {
        if ("layout/item_fund_yjyx_page_0".equals(tag)) {
          return new ItemFundYjyxPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_yjyx_page is invalid. Received: " + tag);
      }
      case 492: {
        // The layout name begins with "item_fund" but is a separate layout with its own id and
        // tag. Only "layout/item_fundamental_market_info_0" passes this check, and no fund layout
        // tag is accepted here.
        if ("layout/item_fundamental_market_info_0".equals(tag)) {
          return new ItemFundamentalMarketInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fundamental_market_info is invalid. Received: " + tag);
      }
      case 493: {
        if ("layout/item_fundpk_funditem_0".equals(tag)) {
          return new ItemFundpkFunditemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fundpk_funditem is invalid. Received: " + tag);
      }
      case 494: {
        if ("layout/item_fundpk_headeritem_0".equals(tag)) {
          return new ItemFundpkHeaderitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fundpk_headeritem is invalid. Received: " + tag);
      }
      case 495: {
        // The check uses equals on the whole tag rather than a prefix test. That matters here
        // because "layout/item_global_0" is a prefix-like neighbour of the header, rmbpj and
        // search tags in the cases that follow. Each of those tags reaches only its own case.
        if ("layout/item_global_0".equals(tag)) {
          return new ItemGlobalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_global is invalid. Received: " + tag);
      }
      case 496: {
        if ("layout/item_global_header_0".equals(tag)) {
          return new ItemGlobalHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_global_header is invalid. Received: " + tag);
      }
      case 497: {
        if ("layout/item_global_rmbpj_0".equals(tag)) {
          return new ItemGlobalRmbpjBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_global_rmbpj is invalid. Received: " + tag);
      }
      case 498: {
        if ("layout/item_global_search_course_0".equals(tag)) {
          return new ItemGlobalSearchCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_global_search_course is invalid. Received: " + tag);
      }
      case 499: {
        if ("layout/item_global_search_function_0".equals(tag)) {
          return new ItemGlobalSearchFunctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_global_search_function is invalid. Received: " + tag);
      }
      // This is the upper end of this helper's block. An id of 501 or above is not handled here
      // and returns null at the end of the method. The ids in this switch run without gaps from
      // 451 to 500, so a range check on the id before calling this method matches exactly the
      // cases present.
      case 500: {
        if ("layout/item_global_search_header_0".equals(tag)) {
          return new ItemGlobalSearchHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_global_search_header is invalid. Received: " + tag);
      }
    }
    // Any id outside 451 to 500 falls through to null rather than an exception. A null result
    // therefore means "not in this range", while a wrong tag for an id inside the range always
    // throws. Callers can rely on that difference, so an id added here must get its own case and
    // must not fall through to this line.
    return null;
  }

/**
 * Maps integer layout indices to the binding classes for the item layouts listed in the imports.
 * Every index handled here lies in the contiguous block 501 to 550, one per imported binding
 * implementation. Adding a layout means adding a constant, an import and a matching switch case
 * together, or the new index falls through to null.
 */
  /**
   * These constants are the case labels of the switch in createBinding. Java requires case labels
   * to be distinct compile-time constants, so giving two layouts the same number stops the class
   * from compiling. The values run from 501 upward without gaps, so the next free value in this
   * block is 551.
   */
  private static final int LAYOUT_ITEMGLOBALSEARCHINPUTHISTORY = 501;

  private static final int LAYOUT_ITEMGLOBALSEARCHLECTURE = 502;

  private static final int LAYOUT_ITEMGLOBALSEARCHMORE = 503;

  private static final int LAYOUT_ITEMGLOBALSEARCHNEWS = 504;

  private static final int LAYOUT_ITEMGLOBALSEARCHNONE = 505;

  private static final int LAYOUT_ITEMGLOBALSEARCHRESULTFUNDCONPANY = 506;

  private static final int LAYOUT_ITEMGLOBALSEARCHRESULTFUNDITEM = 507;

  private static final int LAYOUT_ITEMGLOBALSEARCHRESULTFUNDMANAGER = 508;

  private static final int LAYOUT_ITEMGLOBALSEARCHROLLNEWS = 509;

  private static final int LAYOUT_ITEMGLOBALSEARCHSTOCKNEWS = 510;

  private static final int LAYOUT_ITEMGRIDIMAGE = 511;

  private static final int LAYOUT_ITEMGROUPDETAILBLANKFILL = 512;

  private static final int LAYOUT_ITEMGROUPDETAILCONTAINS = 513;

  private static final int LAYOUT_ITEMGROUPDETAILEMPTY = 514;

  private static final int LAYOUT_ITEMGROUPDETAILEXCHANGERECORD = 515;

  private static final int LAYOUT_ITEMGROUPLIST = 516;

  private static final int LAYOUT_ITEMGUESSCHANCE = 517;

  private static final int LAYOUT_ITEMGUIDE = 518;

  private static final int LAYOUT_ITEMGUIDEDATA = 519;

  /**
   * The index order does not follow the import order. ItemGuideDataBinding takes 519 and
   * ItemGuideData2Binding takes 520, while the imports list Data2 first. Each case must pair the
   * right constant with the right tag and class, regardless of import order.
   */
  private static final int LAYOUT_ITEMGUIDEDATA2 = 520;

  private static final int LAYOUT_ITEMGUIDEEXPE = 521;

  private static final int LAYOUT_ITEMGUIDELOGIN = 522;

  private static final int LAYOUT_ITEMGUIDEPIC = 523;

  private static final int LAYOUT_ITEMGUIDEQUESTIONANSWER = 524;

  private static final int LAYOUT_ITEMGUIDEQUESTIONCONTENT = 525;

  private static final int LAYOUT_ITEMGUIDEQUESTIONTITLE = 526;

  private static final int LAYOUT_ITEMGUIDETIPS = 527;

  private static final int LAYOUT_ITEMGUIDETITLE = 528;

  private static final int LAYOUT_ITEMHAOGUGRIDCELL = 529;

  private static final int LAYOUT_ITEMHAOGUHOMECARDAD = 530;

  private static final int LAYOUT_ITEMHAOGUHOMECARDMULTIPLE = 531;

  private static final int LAYOUT_ITEMHAOGUHOMECARDSINGLE = 532;

  private static final int LAYOUT_ITEMHAOGULISTCONTENT = 533;

  private static final int LAYOUT_ITEMHAOGULISTCONTENTREASON = 534;

  private static final int LAYOUT_ITEMHAOGULISTHEADER = 535;

  private static final int LAYOUT_ITEMHGTFUNDCONTENTTOP10 = 536;

  private static final int LAYOUT_ITEMHGTFUNDCONTENTTOPBUY = 537;

  private static final int LAYOUT_ITEMHGTFUNDCONTENTTOPINDUSTRY = 538;

  private static final int LAYOUT_ITEMHGTFUNDCONTENTTOPSELL = 539;

  private static final int LAYOUT_ITEMHGTFUNDCONTENTTOPSHARE = 540;

  private static final int LAYOUT_ITEMHGTFUNDEMPTY = 541;

  private static final int LAYOUT_ITEMHOLDIMPORTLIST = 542;

  /**
   * The binding class is ItemHomePage, but the layout name used in the tag is item_home_page, with
   * an underscore between home and page. The following layouts use "homepage" as one word. Keep
   * each tag string exactly as it is, not aligned with its neighbours.
   */
  private static final int LAYOUT_ITEMHOMEPAGE = 543;

  /**
   * The layout name starts with a digit segment, item_homepage_24h_news. Its tag is therefore
   * "layout/item_homepage_24h_news_0", with the "_0" suffix after the last name segment.
   */
  private static final int LAYOUT_ITEMHOMEPAGE24HNEWS = 544;

  private static final int LAYOUT_ITEMHOMEPAGE24HNEWSMORE = 545;

  private static final int LAYOUT_ITEMHOMEPAGEEMPTY = 546;

  private static final int LAYOUT_ITEMHOMEPAGEFENGKOUITEM = 547;

  private static final int LAYOUT_ITEMHOMEPAGEICONLIST = 548;

  private static final int LAYOUT_ITEMHOMEPAGEPOINT = 549;

  private static final int LAYOUT_ITEMHOMEPAGESTRATEGYLIST = 550;

    // Maps layout indices in the 501-550 range to their generated binding implementations,
    // checking the view's tag first; returns null for any other index.
    private final ViewDataBinding createBinding501To550(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        // Each case checks the tag before constructing anything. A view whose tag does not match
        // the expected layout string for that index causes an IllegalArgumentException instead of
        // a wrongly typed binding. A null tag is handled the same way, because the literal is the
        // receiver of equals, so a missing tag throws rather than causing a NullPointerException.
        switch(localizedLayoutId) {
          // Every case follows the same pattern: compare the tag, return a new binding built from
          // the given component and view, or throw. No case falls through, because each one ends
          // in either return or throw.
          case  LAYOUT_ITEMGLOBALSEARCHINPUTHISTORY: {
            // The expected tag is "layout/", then the layout file name, then the suffix "_0". For
            // example, the layout item_global_search_input_history gives
            // "layout/item_global_search_input_history_0". The comparison is exact and
            // case-sensitive, so a renamed layout file must change this string in step.
            if ("layout/item_global_search_input_history_0".equals(tag)) {
              return new ItemGlobalSearchInputHistoryBindingImpl(component, view);
            }
            // The message echoes whatever tag was received, including "null", so a mismatch can be
            // traced to the view that was passed in.
            throw new IllegalArgumentException("The tag for item_global_search_input_history is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGLOBALSEARCHLECTURE: {
            if ("layout/item_global_search_lecture_0".equals(tag)) {
              return new ItemGlobalSearchLectureBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_global_search_lecture is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGLOBALSEARCHMORE: {
            if ("layout/item_global_search_more_0".equals(tag)) {
              return new ItemGlobalSearchMoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_global_search_more is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGLOBALSEARCHNEWS: {
            if ("layout/item_global_search_news_0".equals(tag)) {
              return new ItemGlobalSearchNewsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_global_search_news is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGLOBALSEARCHNONE: {
            if ("layout/item_global_search_none_0".equals(tag)) {
              return new ItemGlobalSearchNoneBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_global_search_none is invalid. Received: " + tag);
          }
          // The spelling "fundconpany" appears the same way in the constant, the tag string, the
          // error text and the binding class name. The tag comparison only succeeds if the string
          // equals the view's tag exactly, so this spelling cannot be changed here alone.
          case  LAYOUT_ITEMGLOBALSEARCHRESULTFUNDCONPANY: {
            if ("layout/item_global_search_result_fundconpany_0".equals(tag)) {
              return new ItemGlobalSearchResultFundconpanyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_global_search_result_fundconpany is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGLOBALSEARCHRESULTFUNDITEM: {
            if ("layout/item_global_search_result_funditem_0".equals(tag)) {
              return new ItemGlobalSearchResultFunditemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_global_search_result_funditem is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGLOBALSEARCHRESULTFUNDMANAGER: {
            if ("layout/item_global_search_result_fundmanager_0".equals(tag)) {
              return new ItemGlobalSearchResultFundmanagerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_global_search_result_fundmanager is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGLOBALSEARCHROLLNEWS: {
            if ("layout/item_global_search_roll_news_0".equals(tag)) {
              return new ItemGlobalSearchRollNewsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_global_search_roll_news is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGLOBALSEARCHSTOCKNEWS: {
            if ("layout/item_global_search_stock_news_0".equals(tag)) {
              return new ItemGlobalSearchStockNewsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_global_search_stock_news is invalid. Received: " + tag);
          }
          // The pattern holds for shorter layout names too, such as item_grid_image, whose tag is
          // "layout/item_grid_image_0".
          case  LAYOUT_ITEMGRIDIMAGE: {
            if ("layout/item_grid_image_0".equals(tag)) {
              return new ItemGridImageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_grid_image is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGROUPDETAILBLANKFILL: {
            if ("layout/item_groupdetail_blank_fill_0".equals(tag)) {
              return new ItemGroupdetailBlankFillBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_groupdetail_blank_fill is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGROUPDETAILCONTAINS: {
            if ("layout/item_groupdetail_contains_0".equals(tag)) {
              return new ItemGroupdetailContainsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_groupdetail_contains is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGROUPDETAILEMPTY: {
            if ("layout/item_groupdetail_empty_0".equals(tag)) {
              return new ItemGroupdetailEmptyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_groupdetail_empty is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGROUPDETAILEXCHANGERECORD: {
            if ("layout/item_groupdetail_exchangerecord_0".equals(tag)) {
              return new ItemGroupdetailExchangerecordBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_groupdetail_exchangerecord is invalid. Received: " + tag);
          }
          // The tag string, the exception text and the binding class must all refer to the same
          // layout, item_grouplist. A mismatch between the tag and the constructed class would
          // bind a view with the wrong binding type.
          case  LAYOUT_ITEMGROUPLIST: {
            if ("layout/item_grouplist_0".equals(tag)) {
              return new ItemGrouplistBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_grouplist is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGUESSCHANCE: {
            if ("layout/item_guess_chance_0".equals(tag)) {
              return new ItemGuessChanceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_guess_chance is invalid. Received: " + tag);
          }
          // The tag for item_guide is a prefix of the tags for item_guide_data, item_guide_pic and
          // the other guide layouts. Because the comparison uses equals and not a prefix match,
          // "layout/item_guide_0" never matches those longer tags.
          case  LAYOUT_ITEMGUIDE: {
            if ("layout/item_guide_0".equals(tag)) {
              return new ItemGuideBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_guide is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGUIDEDATA: {
            if ("layout/item_guide_data_0".equals(tag)) {
              return new ItemGuideDataBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_guide_data is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGUIDEDATA2: {
            if ("layout/item_guide_data2_0".equals(tag)) {
              return new ItemGuideData2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_guide_data2 is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGUIDEEXPE: {
            if ("layout/item_guide_expe_0".equals(tag)) {
              return new ItemGuideExpeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_guide_expe is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGUIDELOGIN: {
            if ("layout/item_guide_login_0".equals(tag)) {
              return new ItemGuideLoginBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_guide_login is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGUIDEPIC: {
            if ("layout/item_guide_pic_0".equals(tag)) {
              return new ItemGuidePicBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_guide_pic is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGUIDEQUESTIONANSWER: {
            if ("layout/item_guide_question_answer_0".equals(tag)) {
              return new ItemGuideQuestionAnswerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_guide_question_answer is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGUIDEQUESTIONCONTENT: {
            if ("layout/item_guide_question_content_0".equals(tag)) {
              return new ItemGuideQuestionContentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_guide_question_content is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGUIDEQUESTIONTITLE: {
            if ("layout/item_guide_question_title_0".equals(tag)) {
              return new ItemGuideQuestionTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_guide_question_title is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGUIDETIPS: {
            if ("layout/item_guide_tips_0".equals(tag)) {
              return new ItemGuideTipsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_guide_tips is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGUIDETITLE: {
            if ("layout/item_guide_title_0".equals(tag)) {
              return new ItemGuideTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_guide_title is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHAOGUGRIDCELL: {
            if ("layout/item_haogu_grid_cell_0".equals(tag)) {
              return new ItemHaoguGridCellBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_haogu_grid_cell is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHAOGUHOMECARDAD: {
            if ("layout/item_haogu_home_card_ad_0".equals(tag)) {
              return new ItemHaoguHomeCardAdBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_haogu_home_card_ad is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHAOGUHOMECARDMULTIPLE: {
            if ("layout/item_haogu_home_card_multiple_0".equals(tag)) {
              return new ItemHaoguHomeCardMultipleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_haogu_home_card_multiple is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHAOGUHOMECARDSINGLE: {
            if ("layout/item_haogu_home_card_single_0".equals(tag)) {
              return new ItemHaoguHomeCardSingleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_haogu_home_card_single is invalid. Received: " + tag);
          }
          // The same holds for item_haogulist_content and item_haogulist_content_reason. Their
          // tags differ only after "content", and exact equality keeps each index tied to its own
          // binding class.
          case  LAYOUT_ITEMHAOGULISTCONTENT: {
            if ("layout/item_haogulist_content_0".equals(tag)) {
              return new ItemHaogulistContentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_haogulist_content is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHAOGULISTCONTENTREASON: {
            if ("layout/item_haogulist_content_reason_0".equals(tag)) {
              return new ItemHaogulistContentReasonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_haogulist_content_reason is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHAOGULISTHEADER: {
            if ("layout/item_haogulist_header_0".equals(tag)) {
              return new ItemHaogulistHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_haogulist_header is invalid. Received: " + tag);
          }
          // The "10" in item_hgt_fund_content_top10 is part of the layout name, so the tag ends in
          // "top10_0". The "_0" that follows is the suffix applied to every tag in this switch.
          case  LAYOUT_ITEMHGTFUNDCONTENTTOP10: {
            if ("layout/item_hgt_fund_content_top10_0".equals(tag)) {
              return new ItemHgtFundContentTop10BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_hgt_fund_content_top10 is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHGTFUNDCONTENTTOPBUY: {
            if ("layout/item_hgt_fund_content_top_buy_0".equals(tag)) {
              return new ItemHgtFundContentTopBuyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_hgt_fund_content_top_buy is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHGTFUNDCONTENTTOPINDUSTRY: {
            if ("layout/item_hgt_fund_content_top_industry_0".equals(tag)) {
              return new ItemHgtFundContentTopIndustryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_hgt_fund_content_top_industry is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHGTFUNDCONTENTTOPSELL: {
            if ("layout/item_hgt_fund_content_top_sell_0".equals(tag)) {
              return new ItemHgtFundContentTopSellBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_hgt_fund_content_top_sell is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHGTFUNDCONTENTTOPSHARE: {
            if ("layout/item_hgt_fund_content_top_share_0".equals(tag)) {
              return new ItemHgtFundContentTopShareBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_hgt_fund_content_top_share is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHGTFUNDEMPTY: {
            if ("layout/item_hgt_fund_empty_0".equals(tag)) {
              return new ItemHgtFundEmptyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_hgt_fund_empty is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHOLDIMPORTLIST: {
            if ("layout/item_hold_import_list_0".equals(tag)) {
              return new ItemHoldImportListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_hold_import_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHOMEPAGE: {
            if ("layout/item_home_page_0".equals(tag)) {
              return new ItemHomePageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_page is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHOMEPAGE24HNEWS: {
            if ("layout/item_homepage_24h_news_0".equals(tag)) {
              return new ItemHomepage24hNewsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_homepage_24h_news is invalid. Received: " + tag);
          }
          // item_homepage_24h_news_more extends the name of item_homepage_24h_news. It has its own
          // index, 545, and its own exact tag, so the two layouts never share a binding.
          case  LAYOUT_ITEMHOMEPAGE24HNEWSMORE: {
            if ("layout/item_homepage_24h_news_more_0".equals(tag)) {
              return new ItemHomepage24hNewsMoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_homepage_24h_news_more is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHOMEPAGEEMPTY: {
            if ("layout/item_homepage_empty_0".equals(tag)) {
              return new ItemHomepageEmptyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_homepage_empty is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHOMEPAGEFENGKOUITEM: {
            if ("layout/item_homepage_fengkou_item_0".equals(tag)) {
              return new ItemHomepageFengkouItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_homepage_fengkou_item is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHOMEPAGEICONLIST: {
            if ("layout/item_homepage_icon_list_0".equals(tag)) {
              return new ItemHomepageIconListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_homepage_icon_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHOMEPAGEPOINT: {
            if ("layout/item_homepage_point_0".equals(tag)) {
              return new ItemHomepagePointBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_homepage_point is invalid. Received: " + tag);
          }
          // This is the highest index in the block, 550. Any index above it, or below 501, reaches
          // the final return instead of a case.
          case  LAYOUT_ITEMHOMEPAGESTRATEGYLIST: {
            if ("layout/item_homepage_strategy_list_0".equals(tag)) {
              return new ItemHomepageStrategyListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_homepage_strategy_list is invalid. Received: " + tag);
          }
        }
      // Any index outside 501 to 550 falls out of the switch and returns null rather than
      // throwing. Callers therefore see null for a layout this mapper does not know, while a known
      // index with a bad tag always throws.
      return null;
    }

/**
 * Maps the numeric layout ids 551 to 600 onto their binding classes. Each id pairs with exactly
 * one layout name, and the root view's tag must spell that same name. The numbers and the tag
 * strings have to be kept in step. Renumbering a case without changing its tag, or the other way
 * round, makes that layout throw every time it is inflated.
 */
  // Creates the binding for layout ids 551..600 after checking the root view's tag.
  private final ViewDataBinding createLayoutBinding(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Each case matches a single layout id, and the cases do not fall through. A matching tag
    // returns a new binding, and any other tag throws, so a case never reaches the shared return
    // below. An id outside 551 to 600 matches no case and falls to the final return.
    switch(layoutId) {
        // The expected tag is built as "layout/" plus the layout name plus "_0". For example,
        // layout id 551 expects "layout/item_hot_comments_0". A view whose tag carries a different
        // name or suffix is rejected, even though the layout id itself matched.
        case  551: {
          // The constant string is the receiver of equals, so a null tag yields false instead of a
          // NullPointerException. A view with no tag therefore lands on the throw below and gets a
          // readable message.
          if ("layout/item_hot_comments_0".equals(tag)) {
            return new ItemHotCommentsBindingImpl(component, view);
          }
          // The message includes the tag that was actually received, which may be null, so a view
          // wired to the wrong layout can be traced from the log. Nothing here catches the
          // exception, so a mismatch stops the binding from being created at all. The caller never
          // gets a null or a half-built binding back from this case.
          throw new IllegalArgumentException("The tag for item_hot_comments is invalid. Received: " + tag);
        }
        case  552: {
          if ("layout/item_hot_read_list_0".equals(tag)) {
            return new ItemHotReadListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_read_list is invalid. Received: " + tag);
        }
        case  553: {
          if ("layout/item_hot_sector_0".equals(tag)) {
            return new ItemHotSectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_sector is invalid. Received: " + tag);
        }
        case  554: {
          if ("layout/item_hushen_pop_0".equals(tag)) {
            return new ItemHushenPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hushen_pop is invalid. Received: " + tag);
        }
        case  555: {
          if ("layout/item_hushen_top_listmore_tab_0".equals(tag)) {
            return new ItemHushenTopListmoreTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hushen_top_listmore_tab is invalid. Received: " + tag);
        }
        case  556: {
          if ("layout/item_hushen_top_listmore_tab_jl_0".equals(tag)) {
            return new ItemHushenTopListmoreTabJlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hushen_top_listmore_tab_jl is invalid. Received: " + tag);
        }
        case  557: {
          if ("layout/item_ind_description_0".equals(tag)) {
            return new ItemIndDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ind_description is invalid. Received: " + tag);
        }
        case  558: {
          if ("layout/item_ind_land_list_0".equals(tag)) {
            return new ItemIndLandListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ind_land_list is invalid. Received: " + tag);
        }
        case  559: {
          if ("layout/item_ind_port_list_0".equals(tag)) {
            return new ItemIndPortListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ind_port_list is invalid. Received: " + tag);
        }
        case  560: {
          if ("layout/item_ind_setting_detail_0".equals(tag)) {
            return new ItemIndSettingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ind_setting_detail is invalid. Received: " + tag);
        }
        case  561: {
          if ("layout/item_info_data_0".equals(tag)) {
            return new ItemInfoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_data is invalid. Received: " + tag);
        }
        case  562: {
          if ("layout/item_info_hot_stock_0".equals(tag)) {
            return new ItemInfoHotStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_hot_stock is invalid. Received: " + tag);
        }
        case  563: {
          if ("layout/item_info_large_image_0".equals(tag)) {
            return new ItemInfoLargeImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_large_image is invalid. Received: " + tag);
        }
        case  564: {
          if ("layout/item_info_news_0".equals(tag)) {
            return new ItemInfoNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_news is invalid. Received: " + tag);
        }
        case  565: {
          if ("layout/item_info_news_flow_recommend_0".equals(tag)) {
            return new ItemInfoNewsFlowRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_news_flow_recommend is invalid. Received: " + tag);
        }
        case  566: {
          // Layout id 566 expects "layout/item_info_news_normal_0" and no other tag. Id 564,
          // "layout/item_info_news_0", is a shorter prefix of this tag, but equals compares whole
          // strings, so neither case accepts the other's tag.
          if ("layout/item_info_news_normal_0".equals(tag)) {
            return new ItemInfoNewsNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_news_normal is invalid. Received: " + tag);
        }
        case  567: {
          if ("layout/item_info_news_stock_panel_0".equals(tag)) {
            return new ItemInfoNewsStockPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_news_stock_panel is invalid. Received: " + tag);
        }
        case  568: {
          if ("layout/item_info_roll_0".equals(tag)) {
            return new ItemInfoRollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_roll is invalid. Received: " + tag);
        }
        case  569: {
          if ("layout/item_info_roll_header_0".equals(tag)) {
            return new ItemInfoRollHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_roll_header is invalid. Received: " + tag);
        }
        case  570: {
          if ("layout/item_info_topic_0".equals(tag)) {
            return new ItemInfoTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_topic is invalid. Received: " + tag);
        }
        case  571: {
          if ("layout/item_info_topic_subject_article_0".equals(tag)) {
            return new ItemInfoTopicSubjectArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_topic_subject_article is invalid. Received: " + tag);
        }
        case  572: {
          if ("layout/item_info_topic_subject_header_0".equals(tag)) {
            return new ItemInfoTopicSubjectHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_topic_subject_header is invalid. Received: " + tag);
        }
        case  573: {
          if ("layout/item_jiepan_0".equals(tag)) {
            return new ItemJiepanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_jiepan is invalid. Received: " + tag);
        }
        case  574: {
          if ("layout/item_kanalysis_ind_pop_0".equals(tag)) {
            return new ItemKanalysisIndPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kanalysis_ind_pop is invalid. Received: " + tag);
        }
        case  575: {
          if ("layout/item_kanalysis_selected_ind_pop_0".equals(tag)) {
            return new ItemKanalysisSelectedIndPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kanalysis_selected_ind_pop is invalid. Received: " + tag);
        }
        case  576: {
          // Ids 576 to 581 cover three kinds of content, link, normal and video, each in a
          // forwarded and a plain form. They look alike, but each has its own tag and its own
          // binding class. A view inflated from one of them will not bind through another's case.
          if ("layout/item_kankan_content_forward_link_0".equals(tag)) {
            return new ItemKankanContentForwardLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kankan_content_forward_link is invalid. Received: " + tag);
        }
        case  577: {
          if ("layout/item_kankan_content_forward_normal_0".equals(tag)) {
            return new ItemKankanContentForwardNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kankan_content_forward_normal is invalid. Received: " + tag);
        }
        case  578: {
          if ("layout/item_kankan_content_forward_video_0".equals(tag)) {
            return new ItemKankanContentForwardVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kankan_content_forward_video is invalid. Received: " + tag);
        }
        case  579: {
          if ("layout/item_kankan_content_link_0".equals(tag)) {
            return new ItemKankanContentLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kankan_content_link is invalid. Received: " + tag);
        }
        case  580: {
          if ("layout/item_kankan_content_normal_0".equals(tag)) {
            return new ItemKankanContentNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kankan_content_normal is invalid. Received: " + tag);
        }
        case  581: {
          if ("layout/item_kankan_content_video_0".equals(tag)) {
            return new ItemKankanContentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kankan_content_video is invalid. Received: " + tag);
        }
        case  582: {
          if ("layout/item_kankan_emoji_list_0".equals(tag)) {
            return new ItemKankanEmojiListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kankan_emoji_list is invalid. Received: " + tag);
        }
        case  583: {
          if ("layout/item_kankan_home_lecture_list_0".equals(tag)) {
            return new ItemKankanHomeLectureListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kankan_home_lecture_list is invalid. Received: " + tag);
        }
        case  584: {
          if ("layout/item_kankan_lecturer_list_0".equals(tag)) {
            return new ItemKankanLecturerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kankan_lecturer_list is invalid. Received: " + tag);
        }
        case  585: {
          if ("layout/item_kankan_lecturer_tag_0".equals(tag)) {
            return new ItemKankanLecturerTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kankan_lecturer_tag is invalid. Received: " + tag);
        }
        case  586: {
          if ("layout/item_kankan_msg_bottom_0".equals(tag)) {
            return new ItemKankanMsgBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kankan_msg_bottom is invalid. Received: " + tag);
        }
        case  587: {
          if ("layout/item_kankan_msg_center_0".equals(tag)) {
            return new ItemKankanMsgCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kankan_msg_center is invalid. Received: " + tag);
        }
        case  588: {
          if ("layout/item_kankan_msg_date_0".equals(tag)) {
            return new ItemKankanMsgDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kankan_msg_date is invalid. Received: " + tag);
        }
        case  589: {
          if ("layout/item_kankan_msg_single_0".equals(tag)) {
            return new ItemKankanMsgSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kankan_msg_single is invalid. Received: " + tag);
        }
        case  590: {
          if ("layout/item_kankan_msg_top_0".equals(tag)) {
            return new ItemKankanMsgTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kankan_msg_top is invalid. Received: " + tag);
        }
        case  591: {
          if ("layout/item_kankan_publish_product_target_0".equals(tag)) {
            return new ItemKankanPublishProductTargetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kankan_publish_product_target is invalid. Received: " + tag);
        }
        case  592: {
          // Ids 592 to 595 split chat messages by content (image or text) and by side (left or
          // right). Each combination has its own tag and binding class, so swapping a left tag for
          // a right one throws here. It does not silently pick the other binding.
          if ("layout/item_kf_chat_msg_image_left_0".equals(tag)) {
            return new ItemKfChatMsgImageLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kf_chat_msg_image_left is invalid. Received: " + tag);
        }
        case  593: {
          if ("layout/item_kf_chat_msg_image_right_0".equals(tag)) {
            return new ItemKfChatMsgImageRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kf_chat_msg_image_right is invalid. Received: " + tag);
        }
        case  594: {
          if ("layout/item_kf_chat_msg_text_left_0".equals(tag)) {
            return new ItemKfChatMsgTextLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kf_chat_msg_text_left is invalid. Received: " + tag);
        }
        case  595: {
          if ("layout/item_kf_chat_msg_text_right_0".equals(tag)) {
            return new ItemKfChatMsgTextRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kf_chat_msg_text_right is invalid. Received: " + tag);
        }
        case  596: {
          if ("layout/item_l2_chance_pz_0".equals(tag)) {
            return new ItemL2ChancePzBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_l2_chance_pz is invalid. Received: " + tag);
        }
        case  597: {
          if ("layout/item_l2_chance_pz_stock_0".equals(tag)) {
            return new ItemL2ChancePzStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_l2_chance_pz_stock is invalid. Received: " + tag);
        }
        case  598: {
          if ("layout/item_l2_chance_renqi_0".equals(tag)) {
            return new ItemL2ChanceRenqiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_l2_chance_renqi is invalid. Received: " + tag);
        }
        case  599: {
          if ("layout/item_l2_chance_stock_0".equals(tag)) {
            return new ItemL2ChanceStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_l2_chance_stock is invalid. Received: " + tag);
        }
        case  600: {
          // Layout id 600 is the highest id this switch handles. Adding a new layout above it
          // means adding a matching case, with both the id and the tag, or that id will fall
          // through to the null return.
          if ("layout/item_l2_chance_yg_0".equals(tag)) {
            return new ItemL2ChanceYgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_l2_chance_yg is invalid. Received: " + tag);
        }
    }
    // Reached only when the layout id is outside 551 to 600, because every case inside the range
    // either returns or throws. Callers must treat null as "this method does not handle that id"
    // and look the id up somewhere else.
    return null;
  }

/**
 * Maps layout ids and view tags to concrete data binding classes, so the binding runtime can build
 * the right binding for each inflated layout.
 */
  /**
   * Builds the binding object for one inflated layout whose localized id falls in the range 601 to
   * 650 inclusive. It returns a new binding, throws when the id is known but the view's tag does
   * not match, and returns null when the id is outside this range. The id is a dense local index,
   * not an Android resource id, so the numbers here must stay in step with whatever assigns them.
   * Shifting one entry would attach the wrong binding class to a layout.
   */
  private final ViewDataBinding createLayoutBinding3(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // Each case handles exactly one layout. The cases are consecutive integers, so a new layout
    // squeezed into the middle would shift every id after it. Case order in the switch does not
    // affect behavior, since every case returns or throws and none falls through.
    switch(localizedLayoutId) {
      // The tag check is written as "literal".equals(tag), so a null tag gives false rather than a
      // NullPointerException. A view with no tag therefore ends up in the IllegalArgumentException
      // below, with "null" in its message.
      case 601: {
        // The expected tag is "layout/" plus the layout name plus "_0". A view inflated from any
        // other variant of the layout carries a different tag and is rejected, because this case
        // accepts only this one string. Adding a new variant of the layout means adding a matching
        // tag check here.
        if ("layout/item_l2_monster_stock_0".equals(tag)) {
          // A new binding object is built on each call and never cached, so each call for the same
          // view yields a separate instance.
          return new ItemL2MonsterStockBindingImpl(bindingComponent, view);
        }
        // Throws instead of returning null, so a binding id paired with the wrong view fails
        // loudly here rather than producing a binding whose fields would not match the view tree.
        // The message quotes the tag it received to help trace which view was passed.
        throw new IllegalArgumentException("The tag for item_l2_monster_stock is invalid. Received: " + tag);
      }
      case 602: {
        if ("layout/item_l2_quickattack_detail_0".equals(tag)) {
          return new ItemL2QuickattackDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_l2_quickattack_detail is invalid. Received: " + tag);
      }
      case 603: {
        if ("layout/item_l2_rt_suspension_content_0".equals(tag)) {
          return new ItemL2RtSuspensionContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_l2_rt_suspension_content is invalid. Received: " + tag);
      }
      case 604: {
        if ("layout/item_l2_rt_suspension_expand_0".equals(tag)) {
          return new ItemL2RtSuspensionExpandBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_l2_rt_suspension_expand is invalid. Received: " + tag);
      }
      case 605: {
        if ("layout/item_l2_rt_suspension_header_0".equals(tag)) {
          return new ItemL2RtSuspensionHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_l2_rt_suspension_header is invalid. Received: " + tag);
      }
      case 606: {
        if ("layout/item_l2_star_stock_0".equals(tag)) {
          return new ItemL2StarStockBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_l2_star_stock is invalid. Received: " + tag);
      }
      case 607: {
        if ("layout/item_l2_stocksel_detail_0".equals(tag)) {
          return new ItemL2StockselDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_l2_stocksel_detail is invalid. Received: " + tag);
      }
      case 608: {
        if ("layout/item_l2_stocksel_fund_0".equals(tag)) {
          return new ItemL2StockselFundBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_l2_stocksel_fund is invalid. Received: " + tag);
      }
      case 609: {
        if ("layout/item_l2_stocksel_fund_stock_0".equals(tag)) {
          return new ItemL2StockselFundStockBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_l2_stocksel_fund_stock is invalid. Received: " + tag);
      }
      case 610: {
        if ("layout/item_l2_stocksel_jz_0".equals(tag)) {
          return new ItemL2StockselJzBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_l2_stocksel_jz is invalid. Received: " + tag);
      }
      case 611: {
        if ("layout/item_l2_stocksel_jz_stock_0".equals(tag)) {
          return new ItemL2StockselJzStockBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_l2_stocksel_jz_stock is invalid. Received: " + tag);
      }
      case 612: {
        if ("layout/item_l2_type_list_pop_0".equals(tag)) {
          return new ItemL2TypeListPopBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_l2_type_list_pop is invalid. Received: " + tag);
      }
      case 613: {
        if ("layout/item_l2_windgap_index_0".equals(tag)) {
          return new ItemL2WindgapIndexBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_l2_windgap_index is invalid. Received: " + tag);
      }
      case 614: {
        if ("layout/item_latest_video_0".equals(tag)) {
          return new ItemLatestVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_latest_video is invalid. Received: " + tag);
      }
      case 615: {
        if ("layout/item_leam_home_tixi_0".equals(tag)) {
          return new ItemLeamHomeTixiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_leam_home_tixi is invalid. Received: " + tag);
      }
      case 616: {
        if ("layout/item_learn_history_content_0".equals(tag)) {
          return new ItemLearnHistoryContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_learn_history_content is invalid. Received: " + tag);
      }
      case 617: {
        if ("layout/item_learn_history_content_with_image_0".equals(tag)) {
          return new ItemLearnHistoryContentWithImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_learn_history_content_with_image is invalid. Received: " + tag);
      }
      case 618: {
        if ("layout/item_learn_history_header_0".equals(tag)) {
          return new ItemLearnHistoryHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_learn_history_header is invalid. Received: " + tag);
      }
      case 619: {
        if ("layout/item_learn_home_lecture_0".equals(tag)) {
          return new ItemLearnHomeLectureBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_learn_home_lecture is invalid. Received: " + tag);
      }
      case 620: {
        if ("layout/item_learn_video_list_0".equals(tag)) {
          return new ItemLearnVideoListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_learn_video_list is invalid. Received: " + tag);
      }
      case 621: {
        if ("layout/item_list_empty_item_0".equals(tag)) {
          return new ItemListEmptyItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_empty_item is invalid. Received: " + tag);
      }
      case 622: {
        if ("layout/item_list_ge_gu_0".equals(tag)) {
          return new ItemListGeGuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_ge_gu is invalid. Received: " + tag);
      }
      case 623: {
        if ("layout/item_list_pop_0".equals(tag)) {
          return new ItemListPopBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_pop is invalid. Received: " + tag);
      }
      case 624: {
        if ("layout/item_list_popupwindow_0".equals(tag)) {
          return new ItemListPopupwindowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_popupwindow is invalid. Received: " + tag);
      }
      case 625: {
        if ("layout/item_list_qzdj_pop_0".equals(tag)) {
          return new ItemListQzdjPopBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_qzdj_pop is invalid. Received: " + tag);
      }
      case 626: {
        if ("layout/item_live_0".equals(tag)) {
          return new ItemLiveBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_live is invalid. Received: " + tag);
      }
      case 627: {
        if ("layout/item_live_dynamic_0".equals(tag)) {
          return new ItemLiveDynamicBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_live_dynamic is invalid. Received: " + tag);
      }
      case 628: {
        if ("layout/item_live_room_0".equals(tag)) {
          return new ItemLiveRoomBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_live_room is invalid. Received: " + tag);
      }
      case 629: {
        if ("layout/item_live_room_tag_0".equals(tag)) {
          return new ItemLiveRoomTagBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_live_room_tag is invalid. Received: " + tag);
      }
      case 630: {
        if ("layout/item_live_theme_today_0".equals(tag)) {
          return new ItemLiveThemeTodayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_live_theme_today is invalid. Received: " + tag);
      }
      case 631: {
        if ("layout/item_live_title_0".equals(tag)) {
          return new ItemLiveTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_live_title is invalid. Received: " + tag);
      }
      case 632: {
        if ("layout/item_live_vip_0".equals(tag)) {
          return new ItemLiveVipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_live_vip is invalid. Received: " + tag);
      }
      case 633: {
        if ("layout/item_longhu_search_result_0".equals(tag)) {
          return new ItemLonghuSearchResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_longhu_search_result is invalid. Received: " + tag);
      }
      case 634: {
        if ("layout/item_longhu_yingyebu_0".equals(tag)) {
          return new ItemLonghuYingyebuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_longhu_yingyebu is invalid. Received: " + tag);
      }
      case 635: {
        if ("layout/item_main_menu_learn_0".equals(tag)) {
          return new ItemMainMenuLearnBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_main_menu_learn is invalid. Received: " + tag);
      }
      case 636: {
        if ("layout/item_market_info_ad_0".equals(tag)) {
          return new ItemMarketInfoAdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_market_info_ad is invalid. Received: " + tag);
      }
      case 637: {
        if ("layout/item_market_yd_bottom_0".equals(tag)) {
          return new ItemMarketYdBottomBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_market_yd_bottom is invalid. Received: " + tag);
      }
      case 638: {
        if ("layout/item_market_yd_middle_0".equals(tag)) {
          return new ItemMarketYdMiddleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_market_yd_middle is invalid. Received: " + tag);
      }
      case 639: {
        if ("layout/item_market_yd_top_0".equals(tag)) {
          return new ItemMarketYdTopBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_market_yd_top is invalid. Received: " + tag);
      }
      case 640: {
        if ("layout/item_message_ad_0".equals(tag)) {
          return new ItemMessageAdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_ad is invalid. Received: " + tag);
      }
      case 641: {
        if ("layout/item_message_common_0".equals(tag)) {
          return new ItemMessageCommonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_common is invalid. Received: " + tag);
      }
      case 642: {
        if ("layout/item_message_setting_0".equals(tag)) {
          return new ItemMessageSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_setting is invalid. Received: " + tag);
      }
      case 643: {
        if ("layout/item_message_time_0".equals(tag)) {
          return new ItemMessageTimeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_time is invalid. Received: " + tag);
      }
      case 644: {
        if ("layout/item_minute_zldd_0".equals(tag)) {
          return new ItemMinuteZlddBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_minute_zldd is invalid. Received: " + tag);
      }
      case 645: {
        if ("layout/item_msg_center_content_0".equals(tag)) {
          return new ItemMsgCenterContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_center_content is invalid. Received: " + tag);
      }
      case 646: {
        if ("layout/item_msg_center_date_0".equals(tag)) {
          return new ItemMsgCenterDateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_center_date is invalid. Received: " + tag);
      }
      case 647: {
        if ("layout/item_msg_center_header_0".equals(tag)) {
          return new ItemMsgCenterHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_center_header is invalid. Received: " + tag);
      }
      case 648: {
        if ("layout/item_msg_center_more_0".equals(tag)) {
          return new ItemMsgCenterMoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_center_more is invalid. Received: " + tag);
      }
      case 649: {
        if ("layout/item_msg_list_content_0".equals(tag)) {
          return new ItemMsgListContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_list_content is invalid. Received: " + tag);
      }
      case 650: {
        if ("layout/item_msg_list_date_0".equals(tag)) {
          return new ItemMsgListDateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_list_date is invalid. Received: " + tag);
      }
    }
    // Reached only when localizedLayoutId is not in 601 to 650. Null here means this method has no
    // binding for that id. It is not an error signal, unlike the exceptions above, which mean the
    // id was recognized but the tag was wrong.
    return null;
  }

/**
 * Maps layout ids to their binding classes. Each id selects exactly one binding type, and that
 * binding is built only when the root view carries the matching layout tag.
 */
  /**
   * These ids form one unbroken run from 651 to 700. The range in the method name and its comment
   * depends on that run, so a new id outside it needs its own handling rather than a case here.
   */
  private static final int LAYOUT_ITEMMSGOPTIONSTRATEGY = 651;
  
  private static final int LAYOUT_ITEMMULTIFS = 652;
  
  private static final int LAYOUT_ITEMMULTIK = 653;
  
  private static final int LAYOUT_ITEMMULTIPERIODFS = 654;
  
  private static final int LAYOUT_ITEMMULTIPERIODK = 655;
  
  private static final int LAYOUT_ITEMMULTIPERIODSELECTEDPOP = 656;
  
  private static final int LAYOUT_ITEMMULTIPERIODUNSELECTEDPOP = 657;
  
  private static final int LAYOUT_ITEMMULTISTOCKGROUPTAGS = 658;
  
  private static final int LAYOUT_ITEMMYAUTHORITY = 659;
  
  private static final int LAYOUT_ITEMMYL2STOCKSELECTION = 660;
  
  private static final int LAYOUT_ITEMMYL2STOCKSELECTIONSTOCK = 661;
  
  private static final int LAYOUT_ITEMOFLEARNCOMBATVIDEOCATEGORYHEADER = 662;
  
  private static final int LAYOUT_ITEMOFLEARNCOMBATVIDEOCATEGORYHEADERCELL = 663;
  
  private static final int LAYOUT_ITEMOPTIONANSWERTABS = 664;
  
  private static final int LAYOUT_ITEMOPTIONANSWERTABSMORE = 665;
  
  private static final int LAYOUT_ITEMOPTIONGROUPPOP = 666;
  
  private static final int LAYOUT_ITEMOPTIONIMPORTDEMO = 667;
  
  private static final int LAYOUT_ITEMOPTIONIMPORTLIST = 668;
  
  private static final int LAYOUT_ITEMOPTIONLONGCLICKPOPCONTROL = 669;
  
  private static final int LAYOUT_ITEMOPTIONNEWS = 670;
  
  private static final int LAYOUT_ITEMOPTIONRECOMMEND = 671;
  
  private static final int LAYOUT_ITEMOPTIONALFILEDEDIT = 672;
  
  private static final int LAYOUT_ITEMOPTIONALGOODSEDIT = 673;
  
  private static final int LAYOUT_ITEMOPTIONALGROUPEDIT = 674;
  
  private static final int LAYOUT_ITEMOPTIONALHOLDEDIT = 675;
  
  private static final int LAYOUT_ITEMOPTIONEDITTITLEBAR = 676;
  
  private static final int LAYOUT_ITEMOPTIONGROUPEDITFIXED = 677;
  
  private static final int LAYOUT_ITEMORDERSLIST = 678;
  
  private static final int LAYOUT_ITEMPAGELEARNHOMELECTURES = 679;
  
  private static final int LAYOUT_ITEMPAGESECTORHEADERCHART = 680;
  
  private static final int LAYOUT_ITEMPAGERFLOWRECOMMENDHKNORTH = 681;
  
  private static final int LAYOUT_ITEMPHOTOVIEW = 682;
  
  private static final int LAYOUT_ITEMPOPMULTIKLINEIND = 683;
  
  private static final int LAYOUT_ITEMPOPOPTIONALFIELDEDITADD = 684;
  
  private static final int LAYOUT_ITEMPOPQUOTELANDINDS = 685;
  
  private static final int LAYOUT_ITEMPRIVACYINFO = 686;
  
  private static final int LAYOUT_ITEMPUBVIDEOCOVERPICKIMG = 687;
  
  private static final int LAYOUT_ITEMQUOTEALLRECORD = 688;
  
  private static final int LAYOUT_ITEMQUOTEBOTTOMMENUPOP = 689;
  
  /**
   * This id comes after the ad, alert and other footer-bar variants in name order, but its value,
   * 690, is lower than theirs. The ids follow the declaration order, not the alphabetical order of
   * the names.
   */
  private static final int LAYOUT_ITEMQUOTEFOOTERBAR = 690;
  
  private static final int LAYOUT_ITEMQUOTEFOOTERBARAD = 691;
  
  private static final int LAYOUT_ITEMQUOTEFOOTERBARALERT = 692;
  
  private static final int LAYOUT_ITEMQUOTEFOOTERBARDIEJIA = 693;
  
  private static final int LAYOUT_ITEMQUOTEFOOTERBARDIVIDER = 694;
  
  private static final int LAYOUT_ITEMQUOTEFOOTERBAROPTION = 695;
  
  private static final int LAYOUT_ITEMQUOTEFOOTERBARRIGHTICON = 696;
  
  /**
   * The tag spelling "footerbar" differs from the "footer_bar" of the neighbouring layouts. Its
   * case must keep matching this exact spelling, or every inflation of that layout will be
   * rejected.
   */
  private static final int LAYOUT_ITEMQUOTEFOOTERBARPOP = 697;
  
  private static final int LAYOUT_ITEMQUOTEGOODSLIST = 698;
  
  private static final int LAYOUT_ITEMQUOTEHEADERAHTIP = 699;
  
  private static final int LAYOUT_ITEMQUOTEHEADERZZTIP = 700;

  // Creates the binding for layout ids 651 to 700 after checking the root view's tag; null for other ids.
  private final ViewDataBinding createBindingFromLayouts651To700(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Cases are keyed only by internalId. Any id outside 651 to 700 falls through every case and
    // reaches the null return below. The caller has to treat null as "not handled in this range",
    // not as a failed bind.
    switch(internalId) {
      case  LAYOUT_ITEMMSGOPTIONSTRATEGY: {
        // The constant string goes on the left of equals, so a null tag is simply a mismatch
        // instead of a NullPointerException. A view with no tag therefore ends up at the throw
        // with "Received: null" in the message.
        if ("layout/item_msg_option_strategy_0".equals(tag)) {
          return new ItemMsgOptionStrategyBindingImpl(component, view);
        }
        // Failing loudly here means a view tag that does not match its layout id never gets
        // silently bound with the wrong binding class. The received tag is included in the message
        // so the mismatch can be traced.
        throw new IllegalArgumentException("The tag for item_msg_option_strategy is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTIFS: {
        // Each tag has the form "layout/<name>_0". The comparison is exact, so a tag from any
        // other variant of the same layout name fails this check and throws.
        if ("layout/item_multi_fs_0".equals(tag)) {
          return new ItemMultiFsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_fs is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTIK: {
        if ("layout/item_multi_k_0".equals(tag)) {
          return new ItemMultiKBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_k is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTIPERIODFS: {
        if ("layout/item_multi_period_fs_0".equals(tag)) {
          return new ItemMultiPeriodFsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_period_fs is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTIPERIODK: {
        if ("layout/item_multi_period_k_0".equals(tag)) {
          return new ItemMultiPeriodKBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_period_k is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTIPERIODSELECTEDPOP: {
        if ("layout/item_multi_period_selected_pop_0".equals(tag)) {
          return new ItemMultiPeriodSelectedPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_period_selected_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTIPERIODUNSELECTEDPOP: {
        if ("layout/item_multi_period_unselected_pop_0".equals(tag)) {
          return new ItemMultiPeriodUnselectedPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_period_unselected_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTISTOCKGROUPTAGS: {
        if ("layout/item_multi_stock_group_tags_0".equals(tag)) {
          return new ItemMultiStockGroupTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_stock_group_tags is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYAUTHORITY: {
        if ("layout/item_my_authority_0".equals(tag)) {
          return new ItemMyAuthorityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_authority is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYL2STOCKSELECTION: {
        if ("layout/item_my_l2stockselection_0".equals(tag)) {
          return new ItemMyL2stockselectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_l2stockselection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYL2STOCKSELECTIONSTOCK: {
        if ("layout/item_my_l2stockselection_stock_0".equals(tag)) {
          return new ItemMyL2stockselectionStockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_l2stockselection_stock is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFLEARNCOMBATVIDEOCATEGORYHEADER: {
        if ("layout/item_of_learn_combat_video_category_header_0".equals(tag)) {
          return new ItemOfLearnCombatVideoCategoryHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_of_learn_combat_video_category_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFLEARNCOMBATVIDEOCATEGORYHEADERCELL: {
        if ("layout/item_of_learn_combat_video_category_header_cell_0".equals(tag)) {
          return new ItemOfLearnCombatVideoCategoryHeaderCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_of_learn_combat_video_category_header_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTIONANSWERTABS: {
        if ("layout/item_option_answer_tabs_0".equals(tag)) {
          return new ItemOptionAnswerTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_option_answer_tabs is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTIONANSWERTABSMORE: {
        if ("layout/item_option_answer_tabs_more_0".equals(tag)) {
          return new ItemOptionAnswerTabsMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_option_answer_tabs_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTIONGROUPPOP: {
        if ("layout/item_option_group_pop_0".equals(tag)) {
          return new ItemOptionGroupPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_option_group_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTIONIMPORTDEMO: {
        if ("layout/item_option_import_demo_0".equals(tag)) {
          return new ItemOptionImportDemoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_option_import_demo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTIONIMPORTLIST: {
        if ("layout/item_option_import_list_0".equals(tag)) {
          return new ItemOptionImportListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_option_import_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTIONLONGCLICKPOPCONTROL: {
        if ("layout/item_option_longclick_popcontrol_0".equals(tag)) {
          return new ItemOptionLongclickPopcontrolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_option_longclick_popcontrol is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTIONNEWS: {
        if ("layout/item_option_news_0".equals(tag)) {
          return new ItemOptionNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_option_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTIONRECOMMEND: {
        if ("layout/item_option_recommend_0".equals(tag)) {
          return new ItemOptionRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_option_recommend is invalid. Received: " + tag);
      }
      // "filed" is spelled this way in the constant, the tag and the class name alike. All three
      // must stay identical to one another for this case to keep working.
      case  LAYOUT_ITEMOPTIONALFILEDEDIT: {
        if ("layout/item_optional_filed_edit_0".equals(tag)) {
          return new ItemOptionalFiledEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_optional_filed_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTIONALGOODSEDIT: {
        if ("layout/item_optional_goods_edit_0".equals(tag)) {
          return new ItemOptionalGoodsEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_optional_goods_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTIONALGROUPEDIT: {
        if ("layout/item_optional_group_edit_0".equals(tag)) {
          return new ItemOptionalGroupEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_optional_group_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTIONALHOLDEDIT: {
        if ("layout/item_optional_hold_edit_0".equals(tag)) {
          return new ItemOptionalHoldEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_optional_hold_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTIONEDITTITLEBAR: {
        if ("layout/item_optionedit_titlebar_0".equals(tag)) {
          return new ItemOptioneditTitlebarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_optionedit_titlebar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTIONGROUPEDITFIXED: {
        if ("layout/item_optiongroup_edit_fixed_0".equals(tag)) {
          return new ItemOptiongroupEditFixedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_optiongroup_edit_fixed is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERSLIST: {
        if ("layout/item_orders_list_0".equals(tag)) {
          return new ItemOrdersListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_orders_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAGELEARNHOMELECTURES: {
        if ("layout/item_page_learn_home_lectures_0".equals(tag)) {
          return new ItemPageLearnHomeLecturesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_page_learn_home_lectures is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAGESECTORHEADERCHART: {
        if ("layout/item_page_sector_header_chart_0".equals(tag)) {
          return new ItemPageSectorHeaderChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_page_sector_header_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAGERFLOWRECOMMENDHKNORTH: {
        if ("layout/item_pager_flow_recommend_hknorth_0".equals(tag)) {
          return new ItemPagerFlowRecommendHknorthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pager_flow_recommend_hknorth is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHOTOVIEW: {
        if ("layout/item_photo_view_0".equals(tag)) {
          return new ItemPhotoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOPMULTIKLINEIND: {
        if ("layout/item_pop_multi_kline_ind_0".equals(tag)) {
          return new ItemPopMultiKlineIndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pop_multi_kline_ind is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOPOPTIONALFIELDEDITADD: {
        if ("layout/item_pop_optional_field_edit_add_0".equals(tag)) {
          return new ItemPopOptionalFieldEditAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pop_optional_field_edit_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOPQUOTELANDINDS: {
        if ("layout/item_pop_quote_land_inds_0".equals(tag)) {
          return new ItemPopQuoteLandIndsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pop_quote_land_inds is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRIVACYINFO: {
        if ("layout/item_privacy_info_0".equals(tag)) {
          return new ItemPrivacyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_privacy_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPUBVIDEOCOVERPICKIMG: {
        if ("layout/item_pub_video_cover_pick_img_0".equals(tag)) {
          return new ItemPubVideoCoverPickImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pub_video_cover_pick_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUOTEALLRECORD: {
        if ("layout/item_quote_all_record_0".equals(tag)) {
          return new ItemQuoteAllRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_all_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUOTEBOTTOMMENUPOP: {
        if ("layout/item_quote_bottom_menu_pop_0".equals(tag)) {
          return new ItemQuoteBottomMenuPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_bottom_menu_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUOTEFOOTERBAR: {
        if ("layout/item_quote_footer_bar_0".equals(tag)) {
          return new ItemQuoteFooterBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_footer_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUOTEFOOTERBARAD: {
        if ("layout/item_quote_footer_bar_ad_0".equals(tag)) {
          return new ItemQuoteFooterBarAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_footer_bar_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUOTEFOOTERBARALERT: {
        if ("layout/item_quote_footer_bar_alert_0".equals(tag)) {
          return new ItemQuoteFooterBarAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_footer_bar_alert is invalid. Received: " + tag);
      }
      // The tag and the class name must agree character for character. Renaming one side alone
      // turns every bind of this layout into an IllegalArgumentException.
      case  LAYOUT_ITEMQUOTEFOOTERBARDIEJIA: {
        if ("layout/item_quote_footer_bar_diejia_0".equals(tag)) {
          return new ItemQuoteFooterBarDiejiaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_footer_bar_diejia is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUOTEFOOTERBARDIVIDER: {
        if ("layout/item_quote_footer_bar_divider_0".equals(tag)) {
          return new ItemQuoteFooterBarDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_footer_bar_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUOTEFOOTERBAROPTION: {
        if ("layout/item_quote_footer_bar_option_0".equals(tag)) {
          return new ItemQuoteFooterBarOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_footer_bar_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUOTEFOOTERBARRIGHTICON: {
        if ("layout/item_quote_footer_bar_right_icon_0".equals(tag)) {
          return new ItemQuoteFooterBarRightIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_footer_bar_right_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUOTEFOOTERBARPOP: {
        // This tag and the binding class both use "footerbar" as one word. Only the constant name
        // splits it differently, and the constant's value is what the switch matches on.
        if ("layout/item_quote_footerbar_pop_0".equals(tag)) {
          return new ItemQuoteFooterbarPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_footerbar_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUOTEGOODSLIST: {
        if ("layout/item_quote_goods_list_0".equals(tag)) {
          return new ItemQuoteGoodsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_goods_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUOTEHEADERAHTIP: {
        if ("layout/item_quote_header_ah_tip_0".equals(tag)) {
          return new ItemQuoteHeaderAhTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_header_ah_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUOTEHEADERZZTIP: {
        if ("layout/item_quote_header_zz_tip_0".equals(tag)) {
          return new ItemQuoteHeaderZzTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_header_zz_tip is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches none of the cases. Every matched case either returns a
    // binding or throws, so control never falls through to here from a matched case.
    return null;
  }

/**
 * Maps internal layout ids to the binding class for each layout, one block of ids per helper
 * method. Each id must keep pointing at the same layout name that its tag check expects. If an id
 * is shifted without its tag string, every view of that layout fails with the
 * IllegalArgumentException below.
 */
  // Creates the binding for internal layout ids 701 to 750. A view whose tag does not match
  // its layout is rejected with an IllegalArgumentException; other ids yield null.
  private final ViewDataBinding createBindingForLayouts701To750(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // No case falls through, because every case either returns a new binding or throws. Ids with
    // no case leave the switch and reach the final return.
    switch(layoutId) {
      // First id of this block. The cases stay in one ascending run up to 750, so an id added
      // inside the range needs a case here. An id past 750 belongs to another block.
      case 701: {
        // The literal is the receiver of equals, so a null tag gives false instead of a
        // NullPointerException. A view with no tag therefore reaches the throw and reports
        // "Received: null". Only this exact string is accepted, including the "layout/" prefix and
        // the "_0" suffix. Any other tag variant for the same layout needs its own accepted string
        // here.
        if ("layout/item_quote_ks_fhzs_0".equals(tag)) {
          // The new binding is built over the passed view, and the component is handed to it
          // unchanged. This method does not inflate anything itself; it only picks the class.
          return new ItemQuoteKsFhzsBindingImpl(bindingComponent, view);
        }
        // The message drops the "layout/" prefix and the "_0" suffix and names the bare layout. It
        // appends the received tag through string concatenation, so a non-String tag is shown
        // through its toString.
        throw new IllegalArgumentException("The tag for item_quote_ks_fhzs is invalid. Received: " + tag);
      }
      case 702: {
        if ("layout/item_quote_ks_lhb_0".equals(tag)) {
          return new ItemQuoteKsLhbBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_ks_lhb is invalid. Received: " + tag);
      }
      case 703: {
        if ("layout/item_quote_ks_tag_current_0".equals(tag)) {
          return new ItemQuoteKsTagCurrentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_ks_tag_current is invalid. Received: " + tag);
      }
      case 704: {
        if ("layout/item_quote_ks_tag_other_0".equals(tag)) {
          return new ItemQuoteKsTagOtherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_ks_tag_other is invalid. Received: " + tag);
      }
      case 705: {
        if ("layout/item_quote_ks_tag_shangbang_0".equals(tag)) {
          return new ItemQuoteKsTagShangbangBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_ks_tag_shangbang is invalid. Received: " + tag);
      }
      case 706: {
        if ("layout/item_quote_ks_tag_unselect_0".equals(tag)) {
          return new ItemQuoteKsTagUnselectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_ks_tag_unselect is invalid. Received: " + tag);
      }
      case 707: {
        if ("layout/item_quote_ks_yjyg_0".equals(tag)) {
          return new ItemQuoteKsYjygBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_ks_yjyg is invalid. Received: " + tag);
      }
      case 708: {
        // The tag string and the binding class name must match the layout resource name character
        // for character, as spelled. Correcting the spelling in only one of them makes every
        // inflation of this layout throw.
        if ("layout/item_quote_landscaoe_left_info_0".equals(tag)) {
          return new ItemQuoteLandscaoeLeftInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_landscaoe_left_info is invalid. Received: " + tag);
      }
      case 709: {
        if ("layout/item_quote_minute_0".equals(tag)) {
          return new ItemQuoteMinuteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_minute is invalid. Received: " + tag);
      }
      case 710: {
        if ("layout/item_quote_record_0".equals(tag)) {
          return new ItemQuoteRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_record is invalid. Received: " + tag);
      }
      case 711: {
        // Like every case, a match returns at once. A wrong tag throws rather than falling back to
        // null, so a mismatched view never silently goes without a binding.
        if ("layout/item_quote_stock_pop_goods_0".equals(tag)) {
          return new ItemQuoteStockPopGoodsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_stock_pop_goods is invalid. Received: " + tag);
      }
      case 712: {
        if ("layout/item_rank_sort_0".equals(tag)) {
          return new ItemRankSortBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rank_sort is invalid. Received: " + tag);
      }
      case 713: {
        if ("layout/item_reset_record_0".equals(tag)) {
          return new ItemResetRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_reset_record is invalid. Received: " + tag);
      }
      case 714: {
        if ("layout/item_row_strategy_chosen_card_0".equals(tag)) {
          return new ItemRowStrategyChosenCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_row_strategy_chosen_card is invalid. Received: " + tag);
      }
      case 715: {
        // The same rule holds as for the other ids: a wrong or missing tag fails loudly here. This
        // keeps a layout id and a view from different layouts from being paired.
        if ("layout/item_search_input_0".equals(tag)) {
          return new ItemSearchInputBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_input is invalid. Received: " + tag);
      }
      case 716: {
        if ("layout/item_search_recommend_grid_0".equals(tag)) {
          return new ItemSearchRecommendGridBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_recommend_grid is invalid. Received: " + tag);
      }
      case 717: {
        if ("layout/item_search_recyclerview_0".equals(tag)) {
          return new ItemSearchRecyclerviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_recyclerview is invalid. Received: " + tag);
      }
      case 718: {
        if ("layout/item_search_related_grid_0".equals(tag)) {
          return new ItemSearchRelatedGridBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_related_grid is invalid. Received: " + tag);
      }
      case 719: {
        if ("layout/item_section_more_0".equals(tag)) {
          return new ItemSectionMoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_section_more is invalid. Received: " + tag);
      }
      case 720: {
        if ("layout/item_sector_0".equals(tag)) {
          return new ItemSectorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sector is invalid. Received: " + tag);
      }
      case 721: {
        if ("layout/item_sector_category_0".equals(tag)) {
          return new ItemSectorCategoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sector_category is invalid. Received: " + tag);
      }
      case 722: {
        if ("layout/item_sector_category_expanded_land_0".equals(tag)) {
          return new ItemSectorCategoryExpandedLandBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sector_category_expanded_land is invalid. Received: " + tag);
      }
      case 723: {
        if ("layout/item_sector_category_land_0".equals(tag)) {
          return new ItemSectorCategoryLandBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sector_category_land is invalid. Received: " + tag);
      }
      case 724: {
        if ("layout/item_sector_more_stock_0".equals(tag)) {
          return new ItemSectorMoreStockBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sector_more_stock is invalid. Received: " + tag);
      }
      case 725: {
        if ("layout/item_sector_od_0".equals(tag)) {
          return new ItemSectorOdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sector_od is invalid. Received: " + tag);
      }
      case 726: {
        if ("layout/item_sector_stock_0".equals(tag)) {
          return new ItemSectorStockBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sector_stock is invalid. Received: " + tag);
      }
      case 727: {
        if ("layout/item_sector_stock_land_0".equals(tag)) {
          return new ItemSectorStockLandBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sector_stock_land is invalid. Received: " + tag);
      }
      // The simulate layouts start at this id and run through 742. Each has its own case and tag,
      // so adding a simulate layout means a new id and a new case, not reuse of a neighbour's.
      case 728: {
        if ("layout/item_simulate_bs_multi_lev_0".equals(tag)) {
          return new ItemSimulateBsMultiLevBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_simulate_bs_multi_lev is invalid. Received: " + tag);
      }
      case 729: {
        if ("layout/item_simulate_deal_0".equals(tag)) {
          return new ItemSimulateDealBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_simulate_deal is invalid. Received: " + tag);
      }
      case 730: {
        if ("layout/item_simulate_deal_shendu_0".equals(tag)) {
          return new ItemSimulateDealShenduBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_simulate_deal_shendu is invalid. Received: " + tag);
      }
      case 731: {
        if ("layout/item_simulate_empty_0".equals(tag)) {
          return new ItemSimulateEmptyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_simulate_empty is invalid. Received: " + tag);
      }
      case 732: {
        if ("layout/item_simulate_loan_0".equals(tag)) {
          return new ItemSimulateLoanBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_simulate_loan is invalid. Received: " + tag);
      }
      case 733: {
        if ("layout/item_simulate_loan_title_0".equals(tag)) {
          return new ItemSimulateLoanTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_simulate_loan_title is invalid. Received: " + tag);
      }
      case 734: {
        if ("layout/item_simulate_not_revoke_title_0".equals(tag)) {
          return new ItemSimulateNotRevokeTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_simulate_not_revoke_title is invalid. Received: " + tag);
      }
      case 735: {
        if ("layout/item_simulate_order_0".equals(tag)) {
          return new ItemSimulateOrderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_simulate_order is invalid. Received: " + tag);
      }
      case 736: {
        if ("layout/item_simulate_positions_0".equals(tag)) {
          return new ItemSimulatePositionsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_simulate_positions is invalid. Received: " + tag);
      }
      case 737: {
        if ("layout/item_simulate_positions_title_0".equals(tag)) {
          return new ItemSimulatePositionsTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_simulate_positions_title is invalid. Received: " + tag);
      }
      case 738: {
        if ("layout/item_simulate_refund_0".equals(tag)) {
          return new ItemSimulateRefundBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_simulate_refund is invalid. Received: " + tag);
      }
      case 739: {
        if ("layout/item_simulate_refund_title_0".equals(tag)) {
          return new ItemSimulateRefundTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_simulate_refund_title is invalid. Received: " + tag);
      }
      case 740: {
        if ("layout/item_simulate_reset_sp_0".equals(tag)) {
          return new ItemSimulateResetSpBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_simulate_reset_sp is invalid. Received: " + tag);
      }
      case 741: {
        if ("layout/item_simulate_revoke_0".equals(tag)) {
          return new ItemSimulateRevokeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_simulate_revoke is invalid. Received: " + tag);
      }
      case 742: {
        if ("layout/item_simulate_transfer_flow_0".equals(tag)) {
          return new ItemSimulateTransferFlowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_simulate_transfer_flow is invalid. Received: " + tag);
      }
      // The strategy layouts run from here through 750. Their tags follow the same
      // "layout/<name>_0" form checked above.
      case 743: {
        if ("layout/item_strategy_ccjl_0".equals(tag)) {
          return new ItemStrategyCcjlBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_strategy_ccjl is invalid. Received: " + tag);
      }
      case 744: {
        if ("layout/item_strategy_ccjl_tip_0".equals(tag)) {
          return new ItemStrategyCcjlTipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_strategy_ccjl_tip is invalid. Received: " + tag);
      }
      case 745: {
        if ("layout/item_strategy_chosen_card_0".equals(tag)) {
          return new ItemStrategyChosenCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_strategy_chosen_card is invalid. Received: " + tag);
      }
      case 746: {
        if ("layout/item_strategy_custom_card_0".equals(tag)) {
          return new ItemStrategyCustomCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_strategy_custom_card is invalid. Received: " + tag);
      }
      case 747: {
        // The spelling "catogory" must match between the tag string, the layout name and the
        // binding class. A rename has to change all three together, or the tag check here rejects
        // the view.
        if ("layout/item_strategy_custom_catogory_0".equals(tag)) {
          return new ItemStrategyCustomCatogoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_strategy_custom_catogory is invalid. Received: " + tag);
      }
      case 748: {
        if ("layout/item_strategy_custom_stock_0".equals(tag)) {
          return new ItemStrategyCustomStockBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_strategy_custom_stock is invalid. Received: " + tag);
      }
      case 749: {
        if ("layout/item_strategy_filt_0".equals(tag)) {
          return new ItemStrategyFiltBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_strategy_filt is invalid. Received: " + tag);
      }
      // Last id of this block. Anything above it returns null from this method.
      case 750: {
        if ("layout/item_strategy_home_card_0".equals(tag)) {
          return new ItemStrategyHomeCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_strategy_home_card is invalid. Received: " + tag);
      }
    }
    // Returning null, not throwing, lets an id outside 701 to 750 be tried by another lookup.
    // Callers must treat null as "not handled here" rather than as a failed bind.
    return null;
  }

/**
 * Resolves a layout id to a binding class. An id outside this switch yields null, but a known id
 * with the wrong tag throws, so callers can tell "not mine" apart from "mine but inconsistent".
 */
  // Maps a layout id and its tag to the matching generated binding; unknown ids give null.
  private final ViewDataBinding createLayoutBinding5(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    // The case labels are literal ints, not resource constants. Each one must equal the layout id
    // the caller passes for the named layout. If those ids are renumbered, every label here has to
    // move with them, or a view gets the wrong binding class.
    switch(layoutId) {
    // Ids 751 through 800 form one unbroken run, one case per layout. Adding a layout inside the
    // run means shifting the labels after it rather than reusing a number.
    case  751: {
      // The tag must be exactly "layout/" plus the layout name plus "_0". The string is compared
      // with equals on the literal, so a null tag returns false and falls through to the throw
      // instead of raising a NullPointerException.
      if ("layout/item_strategy_home_category_0".equals(tag)) {
        return new ItemStrategyHomeCategoryBindingImpl(bindingComponent, view);
      }
      // A tag mismatch on a known id is treated as an error, not as "unknown". Returning null here
      // would hide a view inflated from a different layout than the id claims. The received tag is
      // put in the message so the mismatch can be traced.
      throw new IllegalArgumentException("The tag for item_strategy_home_category is invalid. Received: " + tag);
    }
    case  752: {
      // Only the "_0" variant of each tag is accepted. A view carrying the same layout name with
      // any other suffix lands on the throw below.
      if ("layout/item_strategy_poolname_0".equals(tag)) {
        return new ItemStrategyPoolnameBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_strategy_poolname is invalid. Received: " + tag);
    }
    case  753: {
      if ("layout/item_strategy_pop_list_0".equals(tag)) {
        return new ItemStrategyPopListBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_strategy_pop_list is invalid. Received: " + tag);
    }
    case  754: {
      if ("layout/item_sub_ind_list_0".equals(tag)) {
        return new ItemSubIndListBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_sub_ind_list is invalid. Received: " + tag);
    }
    case  755: {
      if ("layout/item_suspension_section_header_0".equals(tag)) {
        return new ItemSuspensionSectionHeaderBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_suspension_section_header is invalid. Received: " + tag);
    }
    case  756: {
      // item_system and item_system_new share a prefix but are separate cases with separate tags.
      // A tag for one never matches the other because the comparison is exact, not a prefix test.
      if ("layout/item_system_0".equals(tag)) {
        return new ItemSystemBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_system is invalid. Received: " + tag);
    }
    case  757: {
      // Exact equality is also why "layout/item_system_0" cannot match this case even though both
      // names begin the same way.
      if ("layout/item_system_new_0".equals(tag)) {
        return new ItemSystemNewBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_system_new is invalid. Received: " + tag);
    }
    case  758: {
      if ("layout/item_tick_trade_0".equals(tag)) {
        return new ItemTickTradeBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_tick_trade is invalid. Received: " + tag);
    }
    case  759: {
      // item_tick_trade and item_tickdetail differ only in spelling past "item_tick". Each has its
      // own id and its own literal, so their bindings are never mixed up.
      if ("layout/item_tickdetail_0".equals(tag)) {
        return new ItemTickdetailBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_tickdetail is invalid. Received: " + tag);
    }
    case  760: {
      if ("layout/item_tip_tomorrow_0".equals(tag)) {
        return new ItemTipTomorrowBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_tip_tomorrow is invalid. Received: " + tag);
    }
    case  761: {
      if ("layout/item_tips_fivestar_band_guanzhu_0".equals(tag)) {
        return new ItemTipsFivestarBandGuanzhuBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_tips_fivestar_band_guanzhu is invalid. Received: " + tag);
    }
    case  762: {
      if ("layout/item_tips_strategy_listview_0".equals(tag)) {
        return new ItemTipsStrategyListviewBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_tips_strategy_listview is invalid. Received: " + tag);
    }
    case  763: {
      if ("layout/item_topic_cover_0".equals(tag)) {
        return new ItemTopicCoverBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_topic_cover is invalid. Received: " + tag);
    }
    case  764: {
      if ("layout/item_topic_header_latest_0".equals(tag)) {
        return new ItemTopicHeaderLatestBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_topic_header_latest is invalid. Received: " + tag);
    }
    case  765: {
      if ("layout/item_topic_header_today_0".equals(tag)) {
        return new ItemTopicHeaderTodayBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_topic_header_today is invalid. Received: " + tag);
    }
    case  766: {
      if ("layout/item_topic_news_list_0".equals(tag)) {
        return new ItemTopicNewsListBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_topic_news_list is invalid. Received: " + tag);
    }
    case  767: {
      if ("layout/item_topic_stock_list_0".equals(tag)) {
        return new ItemTopicStockListBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_topic_stock_list is invalid. Received: " + tag);
    }
    case  768: {
      if ("layout/item_trader_list_0".equals(tag)) {
        return new ItemTraderListBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_trader_list is invalid. Received: " + tag);
    }
    case  769: {
      if ("layout/item_tradeview_0".equals(tag)) {
        return new ItemTradeviewBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_tradeview is invalid. Received: " + tag);
    }
    case  770: {
      if ("layout/item_train_summary_0".equals(tag)) {
        return new ItemTrainSummaryBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_train_summary is invalid. Received: " + tag);
    }
    case  771: {
      if ("layout/item_user_ad_0".equals(tag)) {
        return new ItemUserAdBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_user_ad is invalid. Received: " + tag);
    }
    case  772: {
      // item_user_auth and item_user_auth_grid follow the same pattern. The longer name has its
      // own id, 773, and is not reached by the shorter tag.
      if ("layout/item_user_auth_0".equals(tag)) {
        return new ItemUserAuthBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_user_auth is invalid. Received: " + tag);
    }
    case  773: {
      if ("layout/item_user_auth_grid_0".equals(tag)) {
        return new ItemUserAuthGridBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_user_auth_grid is invalid. Received: " + tag);
    }
    case  774: {
      if ("layout/item_video_offline_downloaded_0".equals(tag)) {
        return new ItemVideoOfflineDownloadedBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_video_offline_downloaded is invalid. Received: " + tag);
    }
    case  775: {
      if ("layout/item_video_offline_downloading_0".equals(tag)) {
        return new ItemVideoOfflineDownloadingBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_video_offline_downloading is invalid. Received: " + tag);
    }
    case  776: {
      if ("layout/item_video_offline_group_title_0".equals(tag)) {
        return new ItemVideoOfflineGroupTitleBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_video_offline_group_title is invalid. Received: " + tag);
    }
    case  777: {
      if ("layout/item_wxyb_filter_list_0".equals(tag)) {
        return new ItemWxybFilterListBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_wxyb_filter_list is invalid. Received: " + tag);
    }
    case  778: {
      if ("layout/item_wxyb_tags_0".equals(tag)) {
        return new ItemWxybTagsBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_wxyb_tags is invalid. Received: " + tag);
    }
    case  779: {
      if ("layout/item_wxyb_top_list_0".equals(tag)) {
        return new ItemWxybTopListBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_wxyb_top_list is invalid. Received: " + tag);
    }
    case  780: {
      if ("layout/item_wxyb_yb_list_0".equals(tag)) {
        return new ItemWxybYbListBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_wxyb_yb_list is invalid. Received: " + tag);
    }
    case  781: {
      if ("layout/item_yyb_filter_pop_0".equals(tag)) {
        return new ItemYybFilterPopBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_yyb_filter_pop is invalid. Received: " + tag);
    }
    case  782: {
      if ("layout/item_zhanfa_0".equals(tag)) {
        return new ItemZhanfaBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_zhanfa is invalid. Received: " + tag);
    }
    case  783: {
      // The tag for this case is "layout/k_frag_0" even though the binding class is
      // KFragBindingImpl. The tag follows the layout file name, not the class name, so renaming
      // the class alone leaves this check intact.
      if ("layout/k_frag_0".equals(tag)) {
        return new KFragBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for k_frag is invalid. Received: " + tag);
    }
    case  784: {
      // From here on the layouts start with "layout_", so their tags read "layout/layout_..._0".
      // The doubled word is part of the required string and must not be collapsed.
      if ("layout/layout_boot_ad_0".equals(tag)) {
        return new LayoutBootAdBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for layout_boot_ad is invalid. Received: " + tag);
    }
    case  785: {
      if ("layout/layout_emoji_gridview_0".equals(tag)) {
        return new LayoutEmojiGridviewBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for layout_emoji_gridview is invalid. Received: " + tag);
    }
    case  786: {
      if ("layout/layout_emoji_kankan_0".equals(tag)) {
        return new LayoutEmojiKankanBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for layout_emoji_kankan is invalid. Received: " + tag);
    }
    case  787: {
      if ("layout/layout_emoji_pager_0".equals(tag)) {
        return new LayoutEmojiPagerBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for layout_emoji_pager is invalid. Received: " + tag);
    }
    case  788: {
      if ("layout/layout_eye_stare_0".equals(tag)) {
        return new LayoutEyeStareBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for layout_eye_stare is invalid. Received: " + tag);
    }
    case  789: {
      if ("layout/layout_float_video_0".equals(tag)) {
        return new LayoutFloatVideoBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for layout_float_video is invalid. Received: " + tag);
    }
    case  790: {
      if ("layout/layout_fund_extra_tabs_unscrollable_0".equals(tag)) {
        return new LayoutFundExtraTabsUnscrollableBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for layout_fund_extra_tabs_unscrollable is invalid. Received: " + tag);
    }
    case  791: {
      if ("layout/layout_fund_home_manager_tabs_0".equals(tag)) {
        return new LayoutFundHomeManagerTabsBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for layout_fund_home_manager_tabs is invalid. Received: " + tag);
    }
    case  792: {
      if ("layout/layout_fund_manager_chart_marker_0".equals(tag)) {
        return new LayoutFundManagerChartMarkerBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for layout_fund_manager_chart_marker is invalid. Received: " + tag);
    }
    case  793: {
      if ("layout/layout_fund_zdf_chart_marker_0".equals(tag)) {
        return new LayoutFundZdfChartMarkerBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for layout_fund_zdf_chart_marker is invalid. Received: " + tag);
    }
    case  794: {
      if ("layout/layout_grid_image_0".equals(tag)) {
        return new LayoutGridImageBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for layout_grid_image is invalid. Received: " + tag);
    }
    case  795: {
      if ("layout/layout_header_train_summary_0".equals(tag)) {
        return new LayoutHeaderTrainSummaryBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for layout_header_train_summary is invalid. Received: " + tag);
    }
    case  796: {
      if ("layout/layout_hgt_fund_chart_marker_0".equals(tag)) {
        return new LayoutHgtFundChartMarkerBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for layout_hgt_fund_chart_marker is invalid. Received: " + tag);
    }
    case  797: {
      // The three hk fund-flow layouts at 797 through 800 have similar names but distinct tags. A
      // view tagged for one of them on another's id is rejected by the throw rather than bound
      // with the wrong class.
      if ("layout/layout_hk_fundflow_viewpager_0".equals(tag)) {
        return new LayoutHkFundflowViewpagerBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for layout_hk_fundflow_viewpager is invalid. Received: " + tag);
    }
    case  798: {
      if ("layout/layout_hk_history_fund_jl_flow_0".equals(tag)) {
        return new LayoutHkHistoryFundJlFlowBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for layout_hk_history_fund_jl_flow is invalid. Received: " + tag);
    }
    case  799: {
      if ("layout/layout_hk_today_fund_jl_flow_0".equals(tag)) {
        return new LayoutHkTodayFundJlFlowBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for layout_hk_today_fund_jl_flow is invalid. Received: " + tag);
    }
    case  800: {
      // This is the last id handled here. The switch has no default branch, so any other id leaves
      // the switch without a match.
      if ("layout/layout_hk_today_fund_trend_flow_0".equals(tag)) {
        return new LayoutHkTodayFundTrendFlowBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for layout_hk_today_fund_trend_flow is invalid. Received: " + tag);
    }
    }
    // This is reached only when layoutId matched no case. Every matched case either returns a new
    // binding or throws. The null is the "not handled here" signal, and callers must check for it
    // rather than assume a binding came back.
    return null;
  }

/**
 * Maps layout indices to their binding classes. Each case number is tied to exactly one layout and
 * its binding class, so renumbering a case changes which binding a given index builds.
 */
  // Creates the binding for layout indices 801..850 after checking the view's layout tag.
  private final ViewDataBinding createBindingForLayout(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Only indices 801 through 850 are handled here. Any other value falls through the switch and
    // gets null rather than an exception.
    switch(layoutId) {
        case  801: {
          // The literal is the receiver of equals, so a null tag is simply a mismatch and ends in
          // the exception below, not a NullPointerException. The match is exact: the "layout/"
          // prefix and the "_0" suffix must both be present, and a tag naming a different layout
          // is rejected even when the index is right.
          if ("layout/layout_homepage_gridview_0".equals(tag)) {
            return new LayoutHomepageGridviewBindingImpl(component, view);
          }
          // A wrong or missing tag fails fast here instead of building a binding against a view
          // whose structure may not match. The message shows the received tag, which prints as
          // "null" when the tag is absent.
          throw new IllegalArgumentException("The tag for layout_homepage_gridview is invalid. Received: " + tag);
        }
        case  802: {
          if ("layout/layout_homepage_menuview_0".equals(tag)) {
            return new LayoutHomepageMenuviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_homepage_menuview is invalid. Received: " + tag);
        }
        case  803: {
          if ("layout/layout_homepage_panmian_0".equals(tag)) {
            return new LayoutHomepagePanmianBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_homepage_panmian is invalid. Received: " + tag);
        }
        case  804: {
          if ("layout/layout_homepage_strategy_gridview_0".equals(tag)) {
            return new LayoutHomepageStrategyGridviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_homepage_strategy_gridview is invalid. Received: " + tag);
        }
        case  805: {
          if ("layout/layout_homepage_strategy_list_0".equals(tag)) {
            return new LayoutHomepageStrategyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_homepage_strategy_list is invalid. Received: " + tag);
        }
        case  806: {
          if ("layout/layout_hushen_raisefall_0".equals(tag)) {
            return new LayoutHushenRaisefallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_hushen_raisefall is invalid. Received: " + tag);
        }
        case  807: {
          if ("layout/layout_info_roll_new_share_0".equals(tag)) {
            return new LayoutInfoRollNewShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_info_roll_new_share is invalid. Received: " + tag);
        }
        case  808: {
          if ("layout/layout_kanalysis_ind_pop_0".equals(tag)) {
            return new LayoutKanalysisIndPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_kanalysis_ind_pop is invalid. Received: " + tag);
        }
        case  809: {
          if ("layout/layout_kankan_ellipsize_text_0".equals(tag)) {
            return new LayoutKankanEllipsizeTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_kankan_ellipsize_text is invalid. Received: " + tag);
        }
        case  810: {
          if ("layout/layout_kfocus_minute_chart_0".equals(tag)) {
            return new LayoutKfocusMinuteChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_kfocus_minute_chart is invalid. Received: " + tag);
        }
        case  811: {
          if ("layout/layout_l2_windgap_index_0".equals(tag)) {
            return new LayoutL2WindgapIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_l2_windgap_index is invalid. Received: " + tag);
        }
        case  812: {
          if ("layout/layout_l2_windgap_qzdj_0".equals(tag)) {
            return new LayoutL2WindgapQzdjBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_l2_windgap_qzdj is invalid. Received: " + tag);
        }
        case  813: {
          if ("layout/layout_l2_windgap_raisefall_0".equals(tag)) {
            return new LayoutL2WindgapRaisefallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_l2_windgap_raisefall is invalid. Received: " + tag);
        }
        case  814: {
          if ("layout/layout_l2_windgap_suspensioncompare_0".equals(tag)) {
            // This case and the next differ only by the "_maker" suffix. Each tag must stay paired
            // with its own binding class, or one layout's view gets bound with the other's class.
            return new LayoutL2WindgapSuspensioncompareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_l2_windgap_suspensioncompare is invalid. Received: " + tag);
        }
        case  815: {
          if ("layout/layout_l2_windgap_suspensioncompare_maker_0".equals(tag)) {
            return new LayoutL2WindgapSuspensioncompareMakerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_l2_windgap_suspensioncompare_maker is invalid. Received: " + tag);
        }
        case  816: {
          if ("layout/layout_l2_windgap_zljl_0".equals(tag)) {
            // Same pairing rule as 814 and 815: "zljl" and "zljl_maker" are separate layouts with
            // separate bindings.
            return new LayoutL2WindgapZljlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_l2_windgap_zljl is invalid. Received: " + tag);
        }
        case  817: {
          if ("layout/layout_l2_windgap_zljl_maker_0".equals(tag)) {
            return new LayoutL2WindgapZljlMakerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_l2_windgap_zljl_maker is invalid. Received: " + tag);
        }
        case  818: {
          if ("layout/layout_learn_home_tixi_0".equals(tag)) {
            return new LayoutLearnHomeTixiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_learn_home_tixi is invalid. Received: " + tag);
        }
        case  819: {
          if ("layout/layout_learn_system_board_0".equals(tag)) {
            return new LayoutLearnSystemBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_learn_system_board is invalid. Received: " + tag);
        }
        case  820: {
          if ("layout/layout_learn_train_klinechart_0".equals(tag)) {
            return new LayoutLearnTrainKlinechartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_learn_train_klinechart is invalid. Received: " + tag);
        }
        case  821: {
          if ("layout/layout_list_empty_0".equals(tag)) {
            return new LayoutListEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_empty is invalid. Received: " + tag);
        }
        case  822: {
          if ("layout/layout_matrix_buy_sell_0".equals(tag)) {
            return new LayoutMatrixBuySellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_matrix_buy_sell is invalid. Received: " + tag);
        }
        case  823: {
          if ("layout/layout_matrix_dan_count_0".equals(tag)) {
            return new LayoutMatrixDanCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_matrix_dan_count is invalid. Received: " + tag);
        }
        case  824: {
          if ("layout/layout_mega_trend_chart_0".equals(tag)) {
            return new LayoutMegaTrendChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mega_trend_chart is invalid. Received: " + tag);
        }
        case  825: {
          if ("layout/layout_motif_hangye_position_0".equals(tag)) {
            return new LayoutMotifHangyePositionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_motif_hangye_position is invalid. Received: " + tag);
        }
        case  826: {
          if ("layout/layout_motif_note_0".equals(tag)) {
            return new LayoutMotifNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_motif_note is invalid. Received: " + tag);
        }
        case  827: {
          if ("layout/layout_motif_yield_rate_0".equals(tag)) {
            return new LayoutMotifYieldRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_motif_yield_rate is invalid. Received: " + tag);
        }
        case  828: {
          if ("layout/layout_multi_period_pop_0".equals(tag)) {
            return new LayoutMultiPeriodPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_multi_period_pop is invalid. Received: " + tag);
        }
        case  829: {
          if ("layout/layout_option_fund_longclick_popcontrol_0".equals(tag)) {
            return new LayoutOptionFundLongclickPopcontrolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_option_fund_longclick_popcontrol is invalid. Received: " + tag);
        }
        case  830: {
          if ("layout/layout_option_hold_bottom_bard_0".equals(tag)) {
            return new LayoutOptionHoldBottomBardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_option_hold_bottom_bard is invalid. Received: " + tag);
        }
        case  831: {
          if ("layout/layout_option_longclick_popcontro_land_0".equals(tag)) {
            // The tag and class keep the spelling "popcontro_land", not "popcontrol". Matching is
            // exact, so correcting the spelling on only one side would make every view of this
            // layout fail the check.
            return new LayoutOptionLongclickPopcontroLandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_option_longclick_popcontro_land is invalid. Received: " + tag);
        }
        case  832: {
          if ("layout/layout_option_longclick_popcontrol_0".equals(tag)) {
            // This is the non-land counterpart of case 831, spelled "popcontrol". Keep it distinct
            // from the land variant above.
            return new LayoutOptionLongclickPopcontrolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_option_longclick_popcontrol is invalid. Received: " + tag);
        }
        case  833: {
          if ("layout/layout_panmian_indexs_0".equals(tag)) {
            return new LayoutPanmianIndexsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_panmian_indexs is invalid. Received: " + tag);
        }
        case  834: {
          if ("layout/layout_percent_pie_chart_0".equals(tag)) {
            return new LayoutPercentPieChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_percent_pie_chart is invalid. Received: " + tag);
        }
        case  835: {
          if ("layout/layout_quote_footerbar_0".equals(tag)) {
            return new LayoutQuoteFooterbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_quote_footerbar is invalid. Received: " + tag);
        }
        case  836: {
          if ("layout/layout_quote_kline_story_0".equals(tag)) {
            return new LayoutQuoteKlineStoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_quote_kline_story is invalid. Received: " + tag);
        }
        case  837: {
          if ("layout/layout_quote_ks_finance_0".equals(tag)) {
            return new LayoutQuoteKsFinanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_quote_ks_finance is invalid. Received: " + tag);
        }
        case  838: {
          if ("layout/layout_quote_ks_fund_flow_0".equals(tag)) {
            return new LayoutQuoteKsFundFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_quote_ks_fund_flow is invalid. Received: " + tag);
        }
        case  839: {
          if ("layout/layout_quote_ks_lhb_0".equals(tag)) {
            return new LayoutQuoteKsLhbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_quote_ks_lhb is invalid. Received: " + tag);
        }
        case  840: {
          if ("layout/layout_quote_ks_market_review_0".equals(tag)) {
            return new LayoutQuoteKsMarketReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_quote_ks_market_review is invalid. Received: " + tag);
        }
        case  841: {
          if ("layout/layout_quote_ks_other_0".equals(tag)) {
            return new LayoutQuoteKsOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_quote_ks_other is invalid. Received: " + tag);
        }
        case  842: {
          if ("layout/layout_quote_ks_view_pager_0".equals(tag)) {
            return new LayoutQuoteKsViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_quote_ks_view_pager is invalid. Received: " + tag);
        }
        case  843: {
          if ("layout/layout_quote_land_cm_0".equals(tag)) {
            return new LayoutQuoteLandCmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_quote_land_cm is invalid. Received: " + tag);
        }
        case  844: {
          if ("layout/layout_tick_trade_empty_item_0".equals(tag)) {
            return new LayoutTickTradeEmptyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tick_trade_empty_item is invalid. Received: " + tag);
        }
        case  845: {
          if ("layout/layout_trend_judgement_0".equals(tag)) {
            return new LayoutTrendJudgementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_trend_judgement is invalid. Received: " + tag);
        }
        case  846: {
          if ("layout/layout_webview_0".equals(tag)) {
            return new LayoutWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_webview is invalid. Received: " + tag);
        }
        case  847: {
          // From here on the layout names have no "layout_" part after the "layout/" directory
          // prefix. The tag strings follow the layout names exactly.
          if ("layout/option_news_empty_view_0".equals(tag)) {
            return new OptionNewsEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for option_news_empty_view is invalid. Received: " + tag);
        }
        case  848: {
          if ("layout/page_advisor_home_0".equals(tag)) {
            return new PageAdvisorHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_advisor_home is invalid. Received: " + tag);
        }
        case  849: {
          if ("layout/page_advisor_outside_0".equals(tag)) {
            return new PageAdvisorOutsideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_advisor_outside is invalid. Received: " + tag);
        }
        case  850: {
          if ("layout/page_ah_0".equals(tag)) {
            return new PageAhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_ah is invalid. Received: " + tag);
        }
    }
    // Reached only for an index outside 801..850. Callers must handle null, because no binding is
    // created and nothing is thrown.
    return null;
  }

/**
 * Methods of this class check the layout id first and the view tag second. They build a binding
 * only when both agree, so a binding class is never instantiated for a view it was not made for.
 */
  // Creates the binding for layout ids 851..900 after checking the view's layout tag.
  private final ViewDataBinding createLayoutBinding6(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // Each case pairs one layout id with exactly one expected tag string and one binding class.
    // The id, the tag's layout name and the class must stay in step. For example, if 853 were
    // paired with the page_basis tag, every inflation of page_bankuai would fail the tag check.
    switch(layoutId) {
      // The ids in this switch run without gaps from 851 to 900, one per layout. Adding a layout
      // to this group needs a new case with its own id, tag string and binding class. Removing one
      // leaves its id returning null.
      case  851: {
        // The literal is the receiver of equals, so a null tag is not dereferenced.
        // "layout/page_alert_list_0".equals(null) is false, so a view with no tag reaches the
        // throw, and the message ends in "Received: null". The same pattern holds in every case
        // below.
        if ("layout/page_alert_list_0".equals(tag)) {
          // The binding is created only after the tag check succeeds. The same bindingComponent
          // and view are passed through unchanged, so any per-component adapters reach the new
          // binding.
          return new PageAlertListBindingImpl(bindingComponent, view);
        }
        // Throwing here, instead of returning null, separates "the id is known but the view does
        // not match" from "the id is unknown". It stops a binding from being built over a view
        // whose structure differs from what its class expects.
        throw new IllegalArgumentException("The tag for page_alert_list is invalid. Received: " + tag);
      }
      case  852: {
        // Each tag has the form "layout/" + layout name + "_0". The check is an exact string
        // comparison, so a tag with a different suffix or prefix is rejected even when the layout
        // name matches. For example, "layout/page_alert_set_1" fails this case.
        if ("layout/page_alert_set_0".equals(tag)) {
          return new PageAlertSetBindingImpl(bindingComponent, view);
        }
        // The message names the expected layout and echoes the received tag. This lets a mismatch
        // be traced from logs without knowing the numeric id.
        throw new IllegalArgumentException("The tag for page_alert_set is invalid. Received: " + tag);
      }
      case  853: {
        if ("layout/page_bankuai_0".equals(tag)) {
          return new PageBankuaiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_bankuai is invalid. Received: " + tag);
      }
      case  854: {
        if ("layout/page_basis_0".equals(tag)) {
          return new PageBasisBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_basis is invalid. Received: " + tag);
      }
      case  855: {
        if ("layout/page_bulls_0".equals(tag)) {
          return new PageBullsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_bulls is invalid. Received: " + tag);
      }
      case  856: {
        if ("layout/page_bussiness_0".equals(tag)) {
          return new PageBussinessBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_bussiness is invalid. Received: " + tag);
      }
      case  857: {
        if ("layout/page_dabanshengqi_0".equals(tag)) {
          return new PageDabanshengqiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_dabanshengqi is invalid. Received: " + tag);
      }
      case  858: {
        // Layout names that share a prefix, such as page_daily and page_daily_ad_image, are told
        // apart only by the full tag string. Because the comparison is exact and not a prefix
        // match, a page_daily_ad_image view cannot be mistaken for a page_daily view.
        if ("layout/page_daily_0".equals(tag)) {
          return new PageDailyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_daily is invalid. Received: " + tag);
      }
      case  859: {
        if ("layout/page_daily_ad_image_0".equals(tag)) {
          return new PageDailyAdImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_daily_ad_image is invalid. Received: " + tag);
      }
      case  860: {
        if ("layout/page_em_0".equals(tag)) {
          return new PageEmBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_em is invalid. Received: " + tag);
      }
      case  861: {
        if ("layout/page_excellent_list_0".equals(tag)) {
          return new PageExcellentListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_excellent_list is invalid. Received: " + tag);
      }
      case  862: {
        if ("layout/page_excellent_training_0".equals(tag)) {
          return new PageExcellentTrainingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_excellent_training is invalid. Received: " + tag);
      }
      case  863: {
        if ("layout/page_financial_0".equals(tag)) {
          return new PageFinancialBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_financial is invalid. Received: " + tag);
      }
      case  864: {
        if ("layout/page_financial_dingqi_list_0".equals(tag)) {
          return new PageFinancialDingqiListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_financial_dingqi_list is invalid. Received: " + tag);
      }
      case  865: {
        if ("layout/page_financial_fund_detail_0".equals(tag)) {
          return new PageFinancialFundDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_financial_fund_detail is invalid. Received: " + tag);
      }
      case  866: {
        if ("layout/page_financial_fund_list_0".equals(tag)) {
          return new PageFinancialFundListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_financial_fund_list is invalid. Received: " + tag);
      }
      case  867: {
        if ("layout/page_financial_hg_list_0".equals(tag)) {
          return new PageFinancialHgListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_financial_hg_list is invalid. Received: " + tag);
      }
      case  868: {
        if ("layout/page_fivestar_band_courselist_0".equals(tag)) {
          return new PageFivestarBandCourselistBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_fivestar_band_courselist is invalid. Received: " + tag);
      }
      case  869: {
        if ("layout/page_fivestarband_main_0".equals(tag)) {
          return new PageFivestarbandMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_fivestarband_main is invalid. Received: " + tag);
      }
      case  870: {
        if ("layout/page_flow_recommend_0".equals(tag)) {
          return new PageFlowRecommendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_flow_recommend is invalid. Received: " + tag);
      }
      case  871: {
        // page_focus, page_focus_home and page_focus_jiepan have separate ids and tags. Each case
        // accepts only its own full tag, so the three never share a binding class.
        if ("layout/page_focus_0".equals(tag)) {
          return new PageFocusBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_focus is invalid. Received: " + tag);
      }
      case  872: {
        if ("layout/page_focus_home_0".equals(tag)) {
          return new PageFocusHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_focus_home is invalid. Received: " + tag);
      }
      case  873: {
        if ("layout/page_focus_jiepan_0".equals(tag)) {
          return new PageFocusJiepanBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_focus_jiepan is invalid. Received: " + tag);
      }
      case  874: {
        if ("layout/page_fresco_image_0".equals(tag)) {
          return new PageFrescoImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_fresco_image is invalid. Received: " + tag);
      }
      case  875: {
        if ("layout/page_fund_expand_list_0".equals(tag)) {
          return new PageFundExpandListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_expand_list is invalid. Received: " + tag);
      }
      case  876: {
        if ("layout/page_fund_home_0".equals(tag)) {
          return new PageFundHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_home is invalid. Received: " + tag);
      }
      case  877: {
        if ("layout/page_fund_hscroll_list_0".equals(tag)) {
          return new PageFundHscrollListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_hscroll_list is invalid. Received: " + tag);
      }
      case  878: {
        if ("layout/page_fund_list_0".equals(tag)) {
          return new PageFundListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_list is invalid. Received: " + tag);
      }
      case  879: {
        if ("layout/page_fund_multi_list_0".equals(tag)) {
          return new PageFundMultiListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_multi_list is invalid. Received: " + tag);
      }
      case  880: {
        if ("layout/page_fund_my_0".equals(tag)) {
          return new PageFundMyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_my is invalid. Received: " + tag);
      }
      case  881: {
        if ("layout/page_fund_rank_0".equals(tag)) {
          return new PageFundRankBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_rank is invalid. Received: " + tag);
      }
      case  882: {
        if ("layout/page_fund_search_default_0".equals(tag)) {
          return new PageFundSearchDefaultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_search_default is invalid. Received: " + tag);
      }
      case  883: {
        // page_fund_search_result (883) and page_fund_search_result_list (884) differ only by the
        // trailing "_list". The exact tag comparison keeps each id bound to its own class.
        if ("layout/page_fund_search_result_0".equals(tag)) {
          return new PageFundSearchResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_search_result is invalid. Received: " + tag);
      }
      case  884: {
        if ("layout/page_fund_search_result_list_0".equals(tag)) {
          return new PageFundSearchResultListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_search_result_list is invalid. Received: " + tag);
      }
      case  885: {
        if ("layout/page_fund_theme_list_sub_0".equals(tag)) {
          return new PageFundThemeListSubBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_theme_list_sub is invalid. Received: " + tag);
      }
      case  886: {
        if ("layout/page_ge_gu_0".equals(tag)) {
          return new PageGeGuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_ge_gu is invalid. Received: " + tag);
      }
      case  887: {
        if ("layout/page_general_nestedscroll_web_0".equals(tag)) {
          return new PageGeneralNestedscrollWebBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_general_nestedscroll_web is invalid. Received: " + tag);
      }
      case  888: {
        if ("layout/page_general_news_0".equals(tag)) {
          return new PageGeneralNewsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_general_news is invalid. Received: " + tag);
      }
      case  889: {
        if ("layout/page_general_web_0".equals(tag)) {
          return new PageGeneralWebBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_general_web is invalid. Received: " + tag);
      }
      case  890: {
        if ("layout/page_global_0".equals(tag)) {
          return new PageGlobalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_global is invalid. Received: " + tag);
      }
      case  891: {
        if ("layout/page_global_search_default_0".equals(tag)) {
          return new PageGlobalSearchDefaultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_global_search_default is invalid. Received: " + tag);
      }
      case  892: {
        // The same exact-match rule separates page_global_search_result_home from
        // page_global_search_result_list. Neither tag is accepted by the other's case.
        if ("layout/page_global_search_result_home_0".equals(tag)) {
          return new PageGlobalSearchResultHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_global_search_result_home is invalid. Received: " + tag);
      }
      case  893: {
        if ("layout/page_global_search_result_list_0".equals(tag)) {
          return new PageGlobalSearchResultListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_global_search_result_list is invalid. Received: " + tag);
      }
      case  894: {
        if ("layout/page_grouplist_home_0".equals(tag)) {
          return new PageGrouplistHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_grouplist_home is invalid. Received: " + tag);
      }
      case  895: {
        if ("layout/page_guandian_0".equals(tag)) {
          return new PageGuandianBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_guandian is invalid. Received: " + tag);
      }
      case  896: {
        if ("layout/page_guide_new_user_expe_0".equals(tag)) {
          return new PageGuideNewUserExpeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_guide_new_user_expe is invalid. Received: " + tag);
      }
      case  897: {
        if ("layout/page_guide_new_user_login_0".equals(tag)) {
          return new PageGuideNewUserLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_guide_new_user_login is invalid. Received: " + tag);
      }
      case  898: {
        if ("layout/page_guide_new_user_question_0".equals(tag)) {
          return new PageGuideNewUserQuestionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_guide_new_user_question is invalid. Received: " + tag);
      }
      case  899: {
        if ("layout/page_haogu_tab_0".equals(tag)) {
          return new PageHaoguTabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_haogu_tab is invalid. Received: " + tag);
      }
      case  900: {
        // The last id in this group is 900. A caller passing 901 or higher gets null from the
        // fall-through below, not an exception.
        if ("layout/page_hgt_0".equals(tag)) {
          return new PageHgtBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_hgt is invalid. Received: " + tag);
      }
    }
    // Any layoutId outside 851..900 falls through the switch and returns null rather than
    // throwing. A caller has to treat null as "not handled by this group" and try elsewhere or
    // fail itself. Only a matching id with a wrong tag raises an exception here.
    return null;
  }

    // Maps layout ids 901-950 to their binding implementations after checking the view's tag.
    private final ViewDataBinding createLayoutBinding7(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        // The ids in this switch run in one unbroken sequence, 901 to 950, and follow the
        // alphabetical order of the layout names, from page_hgt_fund to
        // page_market_rank_land_tabitem. If the id of a layout changes, its case and its expected
        // tag must move together. Otherwise the check below rejects every inflated view of that
        // layout.
        switch (localizedLayoutId) {
            case 901: {
                // The literal goes on the left of equals, so a null tag makes the check false
                // instead of throwing NullPointerException. A view with no tag then falls to the
                // throw below, and the message reads "Received: null". The "_0" suffix must match
                // exactly. A tag for the same layout with any other suffix is also rejected,
                // because this case has only the one branch.
                if ("layout/page_hgt_fund_0".equals(tag)) {
                    // The binding is built only after the tag matches, so a view inflated from
                    // some other layout is never wrapped in the wrong binding class. That class
                    // could otherwise fail later, when it looks up child views it expects to find.
                    return new PageHgtFundBindingImpl(component, view);
                }
                // The throw is the last statement in the block, so control never falls through
                // into case 902. The same holds for every case below. If a new case is added
                // without either the return or this throw, it would run the next layout's check
                // instead.
                throw new IllegalArgumentException("The tag for page_hgt_fund is invalid. Received: " + tag);
            }
            case 902: {
                // As with case 901, an id in range with a mismatched or null tag throws rather
                // than returning null. This keeps a mislabelled view from being mistaken for an id
                // this method does not handle.
                if ("layout/page_hgt_fund_flow_goods_0".equals(tag)) {
                    return new PageHgtFundFlowGoodsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_hgt_fund_flow_goods is invalid. Received: " + tag);
            }
            case 903: {
                if ("layout/page_hgt_fund_home_0".equals(tag)) {
                    return new PageHgtFundHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_hgt_fund_home is invalid. Received: " + tag);
            }
            case 904: {
                if ("layout/page_hk_0".equals(tag)) {
                    return new PageHkBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_hk is invalid. Received: " + tag);
            }
            case 905: {
                if ("layout/page_hold_edit_sub_0".equals(tag)) {
                    return new PageHoldEditSubBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_hold_edit_sub is invalid. Received: " + tag);
            }
            case 906: {
                if ("layout/page_hold_manage_0".equals(tag)) {
                    return new PageHoldManageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_hold_manage is invalid. Received: " + tag);
            }
            case 907: {
                if ("layout/page_home_0".equals(tag)) {
                    return new PageHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_home is invalid. Received: " + tag);
            }
            case 908: {
                if ("layout/page_home_eye_share_0".equals(tag)) {
                    return new PageHomeEyeShareBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_home_eye_share is invalid. Received: " + tag);
            }
            case 909: {
                if ("layout/page_home_trend_judgement_0".equals(tag)) {
                    return new PageHomeTrendJudgementBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_home_trend_judgement is invalid. Received: " + tag);
            }
            case 910: {
                if ("layout/page_hot_read_0".equals(tag)) {
                    return new PageHotReadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_hot_read is invalid. Received: " + tag);
            }
            case 911: {
                if ("layout/page_hushen_0".equals(tag)) {
                    return new PageHushenBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_hushen is invalid. Received: " + tag);
            }
            case 912: {
                if ("layout/page_hushen_top_listmore_0".equals(tag)) {
                    return new PageHushenTopListmoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_hushen_top_listmore is invalid. Received: " + tag);
            }
            case 913: {
                if ("layout/page_hushen_top_listmore_child_0".equals(tag)) {
                    return new PageHushenTopListmoreChildBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_hushen_top_listmore_child is invalid. Received: " + tag);
            }
            case 914: {
                if ("layout/page_important_0".equals(tag)) {
                    return new PageImportantBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_important is invalid. Received: " + tag);
            }
            case 915: {
                if ("layout/page_info_0".equals(tag)) {
                    return new PageInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_info is invalid. Received: " + tag);
            }
            case 916: {
                if ("layout/page_info_topic_0".equals(tag)) {
                    return new PageInfoTopicBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_info_topic is invalid. Received: " + tag);
            }
            case 917: {
                if ("layout/page_jiepan_0".equals(tag)) {
                    return new PageJiepanBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_jiepan is invalid. Received: " + tag);
            }
            case 918: {
                if ("layout/page_kan_dian_0".equals(tag)) {
                    return new PageKanDianBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_kan_dian is invalid. Received: " + tag);
            }
            case 919: {
                if ("layout/page_kankan_attention_0".equals(tag)) {
                    return new PageKankanAttentionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_kankan_attention is invalid. Received: " + tag);
            }
            case 920: {
                if ("layout/page_kankan_favorite_0".equals(tag)) {
                    return new PageKankanFavoriteBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_kankan_favorite is invalid. Received: " + tag);
            }
            case 921: {
                if ("layout/page_kankan_home_0".equals(tag)) {
                    return new PageKankanHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_kankan_home is invalid. Received: " + tag);
            }
            case 922: {
                if ("layout/page_kankan_hot_0".equals(tag)) {
                    return new PageKankanHotBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_kankan_hot is invalid. Received: " + tag);
            }
            case 923: {
                if ("layout/page_kankan_jinghua_0".equals(tag)) {
                    return new PageKankanJinghuaBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_kankan_jinghua is invalid. Received: " + tag);
            }
            case 924: {
                if ("layout/page_kankan_lecturer_contentlist_0".equals(tag)) {
                    return new PageKankanLecturerContentlistBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_kankan_lecturer_contentlist is invalid. Received: " + tag);
            }
            case 925: {
                if ("layout/page_kankan_lecturer_video_category_0".equals(tag)) {
                    return new PageKankanLecturerVideoCategoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_kankan_lecturer_video_category is invalid. Received: " + tag);
            }
            case 926: {
                if ("layout/page_kankan_msg_0".equals(tag)) {
                    return new PageKankanMsgBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_kankan_msg is invalid. Received: " + tag);
            }
            case 927: {
                // The l2 pages take three ids in a row: 927 for page_l2, 928 for page_l2_chance
                // and 929 for page_l2_stockselection. Each requires its own exact tag, so a
                // page_l2_chance view passed with id 927 is rejected, even though the names share
                // a prefix.
                if ("layout/page_l2_0".equals(tag)) {
                    return new PageL2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_l2 is invalid. Received: " + tag);
            }
            case 928: {
                if ("layout/page_l2_chance_0".equals(tag)) {
                    return new PageL2ChanceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_l2_chance is invalid. Received: " + tag);
            }
            case 929: {
                if ("layout/page_l2_stockselection_0".equals(tag)) {
                    return new PageL2StockselectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_l2_stockselection is invalid. Received: " + tag);
            }
            case 930: {
                if ("layout/page_latest_video_0".equals(tag)) {
                    return new PageLatestVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_latest_video is invalid. Received: " + tag);
            }
            case 931: {
                if ("layout/page_learn_ad_0".equals(tag)) {
                    return new PageLearnAdBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_learn_ad is invalid. Received: " + tag);
            }
            case 932: {
                if ("layout/page_learn_combat_video_category_0".equals(tag)) {
                    return new PageLearnCombatVideoCategoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_learn_combat_video_category is invalid. Received: " + tag);
            }
            case 933: {
                if ("layout/page_learn_gaoji_0".equals(tag)) {
                    return new PageLearnGaojiBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_learn_gaoji is invalid. Received: " + tag);
            }
            case 934: {
                if ("layout/page_learn_home_0".equals(tag)) {
                    return new PageLearnHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_learn_home is invalid. Received: " + tag);
            }
            case 935: {
                if ("layout/page_learning_train_new_0".equals(tag)) {
                    return new PageLearningTrainNewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_learning_train_new is invalid. Received: " + tag);
            }
            case 936: {
                if ("layout/page_listmore_gzqh_0".equals(tag)) {
                    return new PageListmoreGzqhBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_listmore_gzqh is invalid. Received: " + tag);
            }
            case 937: {
                if ("layout/page_listmore_listview_0".equals(tag)) {
                    return new PageListmoreListviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_listmore_listview is invalid. Received: " + tag);
            }
            case 938: {
                if ("layout/page_live_0".equals(tag)) {
                    return new PageLiveBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_live is invalid. Received: " + tag);
            }
            case 939: {
                if ("layout/page_live_home_0".equals(tag)) {
                    return new PageLiveHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_live_home is invalid. Received: " + tag);
            }
            case 940: {
                if ("layout/page_live_list_0".equals(tag)) {
                    return new PageLiveListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_live_list is invalid. Received: " + tag);
            }
            case 941: {
                if ("layout/page_live_room_list_0".equals(tag)) {
                    return new PageLiveRoomListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_live_room_list is invalid. Received: " + tag);
            }
            case 942: {
                if ("layout/page_login_0".equals(tag)) {
                    return new PageLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_login is invalid. Received: " + tag);
            }
            case 943: {
                // page_long_hu_list_home (943) and page_longhu (945) are separate layouts, with
                // different tags and binding classes. The underscore is part of the name, so the
                // tags are not interchangeable.
                if ("layout/page_long_hu_list_home_0".equals(tag)) {
                    return new PageLongHuListHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_long_hu_list_home is invalid. Received: " + tag);
            }
            case 944: {
                if ("layout/page_long_wave_0".equals(tag)) {
                    return new PageLongWaveBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_long_wave is invalid. Received: " + tag);
            }
            case 945: {
                if ("layout/page_longhu_0".equals(tag)) {
                    return new PageLonghuBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_longhu is invalid. Received: " + tag);
            }
            case 946: {
                if ("layout/page_market_0".equals(tag)) {
                    return new PageMarketBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_market is invalid. Received: " + tag);
            }
            case 947: {
                if ("layout/page_market_info_0".equals(tag)) {
                    return new PageMarketInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_market_info is invalid. Received: " + tag);
            }
            case 948: {
                if ("layout/page_market_option_tab_0".equals(tag)) {
                    return new PageMarketOptionTabBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_market_option_tab is invalid. Received: " + tag);
            }
            case 949: {
                if ("layout/page_market_rank_land_0".equals(tag)) {
                    return new PageMarketRankLandBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for page_market_rank_land is invalid. Received: " + tag);
            }
            case 950: {
                // This is the last id this method handles. A layout placed after
                // page_market_rank_land_tabitem would need an id of 951 or above, so it cannot be
                // routed through this switch, and an id of 951 returns null from here.
                if ("layout/page_market_rank_land_tabitem_0".equals(tag)) {
                    return new PageMarketRankLandTabitemBindingImpl(component, view);
                }
                // The message repeats the received tag unchanged. A mismatch can therefore be
                // traced to the view that was passed, whether its tag was null, empty or from
                // another layout.
                throw new IllegalArgumentException("The tag for page_market_rank_land_tabitem is invalid. Received: " + tag);
            }
        }
        // Only ids outside 901 to 950 reach this point, because every case either returns a
        // binding or throws. A null result means this method has no binding for the id; it does
        // not mean the tag was bad. Callers must treat null as "not handled here", since a bad tag
        // for an id in range always throws instead.
        return null;
    }

/**
 * Maps a layout's internal id and root tag to its generated binding class. Each id has exactly one
 * accepted tag, and a mismatch throws instead of building a binding against the wrong view tree.
 */
  // Creates the binding for layout ids 951 to 1000 after checking the root view's tag.
  private final ViewDataBinding createLayoutBinding8(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // Ids here run without gaps from 951 to 1000. Adding or renaming a layout in this range means
    // changing the case number, the tag literal and the binding class together. If only one
    // changes, lookups fail with the exception below, or a different binding is built.
    switch (internalId) {
      case 951: {
        // The tag literal is the receiver of equals, so a null tag never throws a
        // NullPointerException here. It falls through to the IllegalArgumentException, and the
        // message reads "Received: null".
        if ("layout/page_market_sector_rank_land_0".equals(tag)) {
          // A binding is constructed only after the tag check passes. The component and view are
          // passed through unchanged, and a new instance is created on every call.
          return new PageMarketSectorRankLandBindingImpl(bindingComponent, view);
        }
        // A tag that is present but different throws for the matched id rather than falling back
        // to another case. For example, "layout/page_market_sector_rank_land_1" with id 951 is
        // rejected, because only the "_0" form is accepted.
        throw new IllegalArgumentException("The tag for page_market_sector_rank_land is invalid. Received: " + tag);
      }
      case 952: {
        // Matching is exact and case-sensitive. A tag differing only in case or trailing text,
        // such as "layout/page_market_yd_0 " with a space, is not accepted.
        if ("layout/page_market_yd_0".equals(tag)) {
          return new PageMarketYdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_market_yd is invalid. Received: " + tag);
      }
      case 953: {
        if ("layout/page_message_0".equals(tag)) {
          return new PageMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_message is invalid. Received: " + tag);
      }
      case 954: {
        if ("layout/page_message_center_0".equals(tag)) {
          return new PageMessageCenterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_message_center is invalid. Received: " + tag);
      }
      case 955: {
        if ("layout/page_message_list_0".equals(tag)) {
          return new PageMessageListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_message_list is invalid. Received: " + tag);
      }
      case 956: {
        // Ids 956 and 957 are separate layouts with similar names. "page_minute_0" builds only the
        // single-minute binding, and "page_minute_5_day_0" builds only the five-day one. Neither
        // tag is accepted under the other id.
        if ("layout/page_minute_0".equals(tag)) {
          return new PageMinuteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_minute is invalid. Received: " + tag);
      }
      case 957: {
        if ("layout/page_minute_5_day_0".equals(tag)) {
          return new PageMinute5DayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_minute_5_day is invalid. Received: " + tag);
      }
      case 958: {
        if ("layout/page_moni_0".equals(tag)) {
          return new PageMoniBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_moni is invalid. Received: " + tag);
      }
      case 959: {
        if ("layout/page_moreshare_0".equals(tag)) {
          return new PageMoreshareBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_moreshare is invalid. Received: " + tag);
      }
      case 960: {
        if ("layout/page_multi_period_0".equals(tag)) {
          return new PageMultiPeriodBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_multi_period is invalid. Received: " + tag);
      }
      case 961: {
        if ("layout/page_my_orders_list_0".equals(tag)) {
          return new PageMyOrdersListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_my_orders_list is invalid. Received: " + tag);
      }
      case 962: {
        if ("layout/page_news_0".equals(tag)) {
          return new PageNewsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_news is invalid. Received: " + tag);
      }
      case 963: {
        // The option-related layouts take ids 963 to 972. Each keeps its own tag and class, so
        // "layout/page_option_0" under id 964 throws rather than building PageOptionBindingImpl.
        if ("layout/page_option_0".equals(tag)) {
          return new PageOptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_option is invalid. Received: " + tag);
      }
      case 964: {
        if ("layout/page_option_answer_0".equals(tag)) {
          return new PageOptionAnswerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_option_answer is invalid. Received: " + tag);
      }
      case 965: {
        if ("layout/page_option_guess_chance_0".equals(tag)) {
          return new PageOptionGuessChanceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_option_guess_chance is invalid. Received: " + tag);
      }
      case 966: {
        if ("layout/page_option_hold_bottom_board_sub_0".equals(tag)) {
          return new PageOptionHoldBottomBoardSubBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_option_hold_bottom_board_sub is invalid. Received: " + tag);
      }
      case 967: {
        if ("layout/page_option_manage_0".equals(tag)) {
          return new PageOptionManageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_option_manage is invalid. Received: " + tag);
      }
      case 968: {
        if ("layout/page_option_news_0".equals(tag)) {
          return new PageOptionNewsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_option_news is invalid. Received: " + tag);
      }
      case 969: {
        if ("layout/page_option_news_group_0".equals(tag)) {
          return new PageOptionNewsGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_option_news_group is invalid. Received: " + tag);
      }
      case 970: {
        if ("layout/page_optionalhome_listitem_0".equals(tag)) {
          return new PageOptionalhomeListitemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_optionalhome_listitem is invalid. Received: " + tag);
      }
      case 971: {
        if ("layout/page_optiongroup_edit_0".equals(tag)) {
          return new PageOptiongroupEditBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_optiongroup_edit is invalid. Received: " + tag);
      }
      case 972: {
        if ("layout/page_optionmanage_tab_0".equals(tag)) {
          return new PageOptionmanageTabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_optionmanage_tab is invalid. Received: " + tag);
      }
      case 973: {
        if ("layout/page_ptr_recyclerview_0".equals(tag)) {
          return new PagePtrRecyclerviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_ptr_recyclerview is invalid. Received: " + tag);
      }
      case 974: {
        // Ids 974 to 989 all belong to quote pages. The "ks" variants, 975 to 985, differ only by
        // the suffix in the tag, so a typo in that suffix surfaces here as the invalid-tag
        // exception.
        if ("layout/page_quote_0".equals(tag)) {
          return new PageQuoteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_quote is invalid. Received: " + tag);
      }
      case 975: {
        if ("layout/page_quote_ks_bkzd_0".equals(tag)) {
          return new PageQuoteKsBkzdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_quote_ks_bkzd is invalid. Received: " + tag);
      }
      case 976: {
        if ("layout/page_quote_ks_bszj_0".equals(tag)) {
          return new PageQuoteKsBszjBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_quote_ks_bszj is invalid. Received: " + tag);
      }
      case 977: {
        if ("layout/page_quote_ks_cmfb_0".equals(tag)) {
          return new PageQuoteKsCmfbBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_quote_ks_cmfb is invalid. Received: " + tag);
      }
      case 978: {
        if ("layout/page_quote_ks_fhzs_0".equals(tag)) {
          return new PageQuoteKsFhzsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_quote_ks_fhzs is invalid. Received: " + tag);
      }
      case 979: {
        if ("layout/page_quote_ks_finance_0".equals(tag)) {
          return new PageQuoteKsFinanceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_quote_ks_finance is invalid. Received: " + tag);
      }
      case 980: {
        if ("layout/page_quote_ks_lhb_0".equals(tag)) {
          return new PageQuoteKsLhbBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_quote_ks_lhb is invalid. Received: " + tag);
      }
      case 981: {
        if ("layout/page_quote_ks_minute_0".equals(tag)) {
          return new PageQuoteKsMinuteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_quote_ks_minute is invalid. Received: " + tag);
      }
      case 982: {
        if ("layout/page_quote_ks_scfx_0".equals(tag)) {
          return new PageQuoteKsScfxBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_quote_ks_scfx is invalid. Received: " + tag);
      }
      case 983: {
        if ("layout/page_quote_ks_xsjj_0".equals(tag)) {
          return new PageQuoteKsXsjjBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_quote_ks_xsjj is invalid. Received: " + tag);
      }
      case 984: {
        if ("layout/page_quote_ks_yjyq_0".equals(tag)) {
          return new PageQuoteKsYjyqBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_quote_ks_yjyq is invalid. Received: " + tag);
      }
      case 985: {
        if ("layout/page_quote_ks_zjfb_0".equals(tag)) {
          return new PageQuoteKsZjfbBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_quote_ks_zjfb is invalid. Received: " + tag);
      }
      case 986: {
        // Landscape and portrait quote pages have distinct ids, 986 and 987, and distinct tags.
        // The orientation is decided by which id and tag arrive, never by the view itself.
        if ("layout/page_quote_landscape_0".equals(tag)) {
          return new PageQuoteLandscapeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_quote_landscape is invalid. Received: " + tag);
      }
      case 987: {
        if ("layout/page_quote_portrait_0".equals(tag)) {
          return new PageQuotePortraitBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_quote_portrait is invalid. Received: " + tag);
      }
      case 988: {
        if ("layout/page_quote_record_note_0".equals(tag)) {
          return new PageQuoteRecordNoteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_quote_record_note is invalid. Received: " + tag);
      }
      case 989: {
        if ("layout/page_quote_stock_pop_0".equals(tag)) {
          return new PageQuoteStockPopBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_quote_stock_pop is invalid. Received: " + tag);
      }
      case 990: {
        if ("layout/page_rank_land_0".equals(tag)) {
          return new PageRankLandBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_rank_land is invalid. Received: " + tag);
      }
      case 991: {
        if ("layout/page_rate_cn_0".equals(tag)) {
          return new PageRateCnBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_rate_cn is invalid. Received: " + tag);
      }
      case 992: {
        if ("layout/page_recyclerview_0".equals(tag)) {
          return new PageRecyclerviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_recyclerview is invalid. Received: " + tag);
      }
      case 993: {
        if ("layout/page_roll_0".equals(tag)) {
          return new PageRollBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_roll is invalid. Received: " + tag);
      }
      case 994: {
        if ("layout/page_sector_0".equals(tag)) {
          return new PageSectorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_sector is invalid. Received: " + tag);
      }
      case 995: {
        if ("layout/page_sector_category_0".equals(tag)) {
          return new PageSectorCategoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_sector_category is invalid. Received: " + tag);
      }
      case 996: {
        // Ids 995 and 996 differ only by "_land" in the tag. The same holds for 997 and 998 with
        // "_portrait". A tag from one variant passed with the other's id throws.
        if ("layout/page_sector_category_land_0".equals(tag)) {
          return new PageSectorCategoryLandBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_sector_category_land is invalid. Received: " + tag);
      }
      case 997: {
        if ("layout/page_sector_more_0".equals(tag)) {
          return new PageSectorMoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_sector_more is invalid. Received: " + tag);
      }
      case 998: {
        if ("layout/page_sector_more_portrait_0".equals(tag)) {
          return new PageSectorMorePortraitBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_sector_more_portrait is invalid. Received: " + tag);
      }
      case 999: {
        if ("layout/page_sector_rank_0".equals(tag)) {
          return new PageSectorRankBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_sector_rank is invalid. Received: " + tag);
      }
      // Id 1000 is the last case here. Any id above it, or below 951, skips every case.
      case 1000: {
        // The tag check is the only guard before construction. The view argument itself is not
        // inspected in this method.
        if ("layout/page_sector_stock_0".equals(tag)) {
          return new PageSectorStockBindingImpl(bindingComponent, view);
        }
        // Like every case, this throw ends the case, so no case falls through into the next one
        // and no binding is returned after a failed tag check.
        throw new IllegalArgumentException("The tag for page_sector_stock is invalid. Received: " + tag);
      }
    }
    // Reached only when no case matches the id. The result is then null rather than an exception,
    // so an unknown id is told apart from a known id with a bad tag, which always throws.
    return null;
  }

/**
 * This class maps layout ids to the generated binding implementations imported above. The method
 * shown covers the contiguous block 1001..1050. To add a layout in this range, add the import, a
 * case with a new id, the matching "layout/<name>_0" tag and the binding constructor. Ids must
 * stay unique across the whole mapper, or two layouts would share one case.
 */
  // Creates the binding for layout ids 1001..1050 after checking the view's layout tag.
  private final ViewDataBinding createLayoutBinding9(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case pairs one numeric id with exactly one layout name and one binding class. The id,
    // the tag string and the constructed class must all name the same layout. If a case pointed at
    // the wrong class, the tag check would still pass, and the view would be wrapped in a binding
    // for a different layout. The cases are independent and each one either returns or throws, so
    // their order does not matter. There is no fall-through between them.
    switch(internalId) {
      // Ids 1001 through 1036 are page and pager layouts. Ids 1037 through 1050 are pop layouts.
      // Each uses the same check: compare the tag, construct the binding, or throw.
      case  1001: {
        // The literal goes on the left of equals, so a null tag never causes a
        // NullPointerException. It simply fails the comparison and reaches the
        // IllegalArgumentException below. Only the exact string with the "_0" suffix is accepted.
        // A view tagged with any other suffix for the same layout name is rejected, even though
        // the id matched. The tag is compared as an Object, so a non-String tag with the right
        // text is also rejected.
        if ("layout/page_sector_stock_land_0".equals(tag)) {
          return new PageSectorStockLandBindingImpl(component, view);
        }
        // The message includes the received tag, which may be null, so a mismatch can be traced to
        // the view that carried it. This throws instead of returning null, which keeps a known id
        // with a bad tag distinct from an unknown id.
        throw new IllegalArgumentException("The tag for page_sector_stock_land is invalid. Received: " + tag);
      }
      case  1002: {
        if ("layout/page_sgt_0".equals(tag)) {
          return new PageSgtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_sgt is invalid. Received: " + tag);
      }
      case  1003: {
        if ("layout/page_shell_0".equals(tag)) {
          return new PageShellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_shell is invalid. Received: " + tag);
      }
      case  1004: {
        if ("layout/page_shuju_0".equals(tag)) {
          return new PageShujuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_shuju is invalid. Received: " + tag);
      }
      case  1005: {
        // The misspelling "transations" is part of the layout name. The tag string, the message
        // text and the class name all use it, and all three must match for this case to succeed.
        if ("layout/page_simulate_ag_transations_0".equals(tag)) {
          return new PageSimulateAgTransationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_simulate_ag_transations is invalid. Received: " + tag);
      }
      case  1006: {
        // This follows the same rule as the case above. The "hg" variant has its own id and tag
        // and is not interchangeable with the "ag" one.
        if ("layout/page_simulate_hg_transations_0".equals(tag)) {
          return new PageSimulateHgTransationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_simulate_hg_transations is invalid. Received: " + tag);
      }
      case  1007: {
        if ("layout/page_simulate_home_0".equals(tag)) {
          return new PageSimulateHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_simulate_home is invalid. Received: " + tag);
      }
      case  1008: {
        if ("layout/page_simulate_query_list_0".equals(tag)) {
          return new PageSimulateQueryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_simulate_query_list is invalid. Received: " + tag);
      }
      case  1009: {
        if ("layout/page_strategy_ccjl_0".equals(tag)) {
          return new PageStrategyCcjlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_strategy_ccjl is invalid. Received: " + tag);
      }
      case  1010: {
        if ("layout/page_strategy_chosen_0".equals(tag)) {
          return new PageStrategyChosenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_strategy_chosen is invalid. Received: " + tag);
      }
      case  1011: {
        if ("layout/page_strategy_custom_0".equals(tag)) {
          return new PageStrategyCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_strategy_custom is invalid. Received: " + tag);
      }
      case  1012: {
        if ("layout/page_strategy_detail_0".equals(tag)) {
          return new PageStrategyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_strategy_detail is invalid. Received: " + tag);
      }
      case  1013: {
        if ("layout/page_strategy_group_0".equals(tag)) {
          return new PageStrategyGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_strategy_group is invalid. Received: " + tag);
      }
      case  1014: {
        if ("layout/page_strategy_home_0".equals(tag)) {
          return new PageStrategyHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_strategy_home is invalid. Received: " + tag);
      }
      case  1015: {
        if ("layout/page_strategy_list_pop_0".equals(tag)) {
          return new PageStrategyListPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_strategy_list_pop is invalid. Received: " + tag);
      }
      case  1016: {
        if ("layout/page_strategy_operation_0".equals(tag)) {
          return new PageStrategyOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_strategy_operation is invalid. Received: " + tag);
      }
      case  1017: {
        if ("layout/page_strategy_preselect_0".equals(tag)) {
          return new PageStrategyPreselectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_strategy_preselect is invalid. Received: " + tag);
      }
      case  1018: {
        if ("layout/page_strategy_stock_pool_0".equals(tag)) {
          return new PageStrategyStockPoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_strategy_stock_pool is invalid. Received: " + tag);
      }
      case  1019: {
        if ("layout/page_suspension_analyze_0".equals(tag)) {
          return new PageSuspensionAnalyzeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_suspension_analyze is invalid. Received: " + tag);
      }
      case  1020: {
        if ("layout/page_system_0".equals(tag)) {
          return new PageSystemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_system is invalid. Received: " + tag);
      }
      case  1021: {
        if ("layout/page_tick_detail_0".equals(tag)) {
          return new PageTickDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_tick_detail is invalid. Received: " + tag);
      }
      case  1022: {
        if ("layout/page_tip_tomorrow_0".equals(tag)) {
          return new PageTipTomorrowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_tip_tomorrow is invalid. Received: " + tag);
      }
      case  1023: {
        if ("layout/page_trade_0".equals(tag)) {
          return new PageTradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_trade is invalid. Received: " + tag);
      }
      case  1024: {
        if ("layout/page_train_summary_0".equals(tag)) {
          return new PageTrainSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_train_summary is invalid. Received: " + tag);
      }
      case  1025: {
        if ("layout/page_training_0".equals(tag)) {
          return new PageTrainingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_training is invalid. Received: " + tag);
      }
      case  1026: {
        if ("layout/page_user_0".equals(tag)) {
          return new PageUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_user is invalid. Received: " + tag);
      }
      case  1027: {
        if ("layout/page_windgap_0".equals(tag)) {
          return new PageWindgapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_windgap is invalid. Received: " + tag);
      }
      case  1028: {
        if ("layout/page_xsb_home_0".equals(tag)) {
          return new PageXsbHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_xsb_home is invalid. Received: " + tag);
      }
      case  1029: {
        // The tag and class names here follow the layout name as written, such as xsb_sub and
        // XsbSub. The string and the class must be changed together if the layout is renamed.
        if ("layout/page_xsb_sub_0".equals(tag)) {
          return new PageXsbSubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_xsb_sub is invalid. Received: " + tag);
      }
      case  1030: {
        if ("layout/page_ying_ye_bu_0".equals(tag)) {
          return new PageYingYeBuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_ying_ye_bu is invalid. Received: " + tag);
      }
      case  1031: {
        if ("layout/page_zhanfa_0".equals(tag)) {
          return new PageZhanfaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_zhanfa is invalid. Received: " + tag);
      }
      case  1032: {
        if ("layout/page_zijin_0".equals(tag)) {
          return new PageZijinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_zijin is invalid. Received: " + tag);
      }
      case  1033: {
        // Layout names beginning with "pager_" keep that prefix in both the tag and the binding
        // class name. The prefix is part of the layout name, so the tag must be
        // "layout/pager_..._0", not "layout/page_..._0".
        if ("layout/pager_fund_home_top_btns_0".equals(tag)) {
          return new PagerFundHomeTopBtnsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pager_fund_home_top_btns is invalid. Received: " + tag);
      }
      case  1034: {
        if ("layout/pager_kankan_home_lecture_list_0".equals(tag)) {
          return new PagerKankanHomeLectureListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pager_kankan_home_lecture_list is invalid. Received: " + tag);
      }
      case  1035: {
        if ("layout/pager_learn_home_tixi_0".equals(tag)) {
          return new PagerLearnHomeTixiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pager_learn_home_tixi is invalid. Received: " + tag);
      }
      case  1036: {
        if ("layout/pager_quote_stock_pop_goods_0".equals(tag)) {
          return new PagerQuoteStockPopGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pager_quote_stock_pop_goods is invalid. Received: " + tag);
      }
      case  1037: {
        // This id and the next one both begin with "pop_bubble". They are separate layouts with
        // separate tags, and each view must carry its own exact tag.
        if ("layout/pop_bubble_home_menu_item_0".equals(tag)) {
          return new PopBubbleHomeMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_bubble_home_menu_item is invalid. Received: " + tag);
      }
      case  1038: {
        if ("layout/pop_bubble_tips_0".equals(tag)) {
          return new PopBubbleTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_bubble_tips is invalid. Received: " + tag);
      }
      case  1039: {
        if ("layout/pop_draw_line_0".equals(tag)) {
          return new PopDrawLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_draw_line is invalid. Received: " + tag);
      }
      case  1040: {
        if ("layout/pop_fund_set_option_0".equals(tag)) {
          return new PopFundSetOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_fund_set_option is invalid. Received: " + tag);
      }
      case  1041: {
        if ("layout/pop_kankan_home_jinghua_0".equals(tag)) {
          return new PopKankanHomeJinghuaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_kankan_home_jinghua is invalid. Received: " + tag);
      }
      case  1042: {
        if ("layout/pop_kankan_home_publish_0".equals(tag)) {
          return new PopKankanHomePublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_kankan_home_publish is invalid. Received: " + tag);
      }
      case  1043: {
        if ("layout/pop_learn_home_menu_0".equals(tag)) {
          return new PopLearnHomeMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_learn_home_menu is invalid. Received: " + tag);
      }
      case  1044: {
        if ("layout/pop_multi_kline_ind_0".equals(tag)) {
          return new PopMultiKlineIndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_multi_kline_ind is invalid. Received: " + tag);
      }
      case  1045: {
        if ("layout/pop_multi_kline_period_0".equals(tag)) {
          return new PopMultiKlinePeriodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_multi_kline_period is invalid. Received: " + tag);
      }
      case  1046: {
        if ("layout/pop_multi_stock_setting_0".equals(tag)) {
          return new PopMultiStockSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_multi_stock_setting is invalid. Received: " + tag);
      }
      case  1047: {
        if ("layout/pop_option_group_0".equals(tag)) {
          return new PopOptionGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_option_group is invalid. Received: " + tag);
      }
      case  1048: {
        if ("layout/pop_optional_field_edit_add_0".equals(tag)) {
          return new PopOptionalFieldEditAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_optional_field_edit_add is invalid. Received: " + tag);
      }
      case  1049: {
        if ("layout/pop_optional_goods_edit_menu_0".equals(tag)) {
          return new PopOptionalGoodsEditMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_optional_goods_edit_menu is invalid. Received: " + tag);
      }
      case  1050: {
        // This is the last id in the block. A new layout placed after it would need id 1051, and
        // its case would belong outside this method's range.
        if ("layout/pop_paint_color_0".equals(tag)) {
          return new PopPaintColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_paint_color is invalid. Received: " + tag);
      }
    }
    // Any internalId outside 1001..1050 falls through the switch and returns null rather than
    // throwing. The caller therefore has to treat null as "no binding for this id", not as a
    // failure. An id that lands here by mistake gives no error of its own. A malformed tag for a
    // known id, by contrast, always throws.
    return null;
  }

/**
 * Maps each internal layout id to the binding class for that layout. This part handles one block
 * of fifty ids, 1051 to 1100. Each id is accepted only together with its exact tag string, so the
 * id, the tag and the binding class must change together when a layout is added, renamed or
 * removed.
 */
  // Creates the binding for internal layout ids 1051 to 1100 after checking the view's tag.
  private final ViewDataBinding createLayoutBinding10(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // The case order carries no meaning, and each id appears once, since Java rejects duplicate
    // case labels. An id outside 1051 to 1100 matches no case and falls through to the null return
    // below. It does not throw.
    switch(layoutId) {
      case  1051: {
        // The call is made on the string literal, so a null tag is compared without a
        // NullPointerException and reaches the throw below as a mismatch. The match is exact and
        // case sensitive. Only the "_0" form of the tag is accepted, so a tag ending in any other
        // suffix is rejected even when the layout name is right.
        if ("layout/pop_paint_line_width_0".equals(tag)) {
          return new PopPaintLineWidthBindingImpl(bindingComponent, view);
        }
        // A known id with the wrong tag is a hard failure, not a null result. This keeps the
        // caller from building the wrong binding class over a view tree that does not fit it.
        // String concatenation prints a null tag as "null", so the message still shows what
        // arrived.
        throw new IllegalArgumentException("The tag for pop_paint_line_width is invalid. Received: " + tag);
      }
      case  1052: {
        // Each case pairs one id with one tag and one class. For example, id 1052 with tag
        // "layout/pop_paint_text_size_0" yields a PopPaintTextSizeBindingImpl. The same id with
        // "layout/pop_paint_line_width_0" throws, even though that tag is valid for id 1051.
        if ("layout/pop_paint_text_size_0".equals(tag)) {
          return new PopPaintTextSizeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_paint_text_size is invalid. Received: " + tag);
      }
      case  1053: {
        if ("layout/pop_photo_view3_0".equals(tag)) {
          return new PopPhotoView3BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_photo_view3 is invalid. Received: " + tag);
      }
      case  1054: {
        if ("layout/pop_quote_bottom_menu_0".equals(tag)) {
          return new PopQuoteBottomMenuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_quote_bottom_menu is invalid. Received: " + tag);
      }
      case  1055: {
        if ("layout/pop_quote_chart_opration_0".equals(tag)) {
          return new PopQuoteChartOprationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_quote_chart_opration is invalid. Received: " + tag);
      }
      case  1056: {
        if ("layout/pop_quote_footerbar_items_0".equals(tag)) {
          return new PopQuoteFooterbarItemsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_quote_footerbar_items is invalid. Received: " + tag);
      }
      case  1057: {
        if ("layout/pop_quote_land_inds_0".equals(tag)) {
          return new PopQuoteLandIndsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_quote_land_inds is invalid. Received: " + tag);
      }
      case  1058: {
        if ("layout/pop_quote_set_option_0".equals(tag)) {
          return new PopQuoteSetOptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_quote_set_option is invalid. Received: " + tag);
      }
      case  1059: {
        if ("layout/pop_quote_share_0".equals(tag)) {
          return new PopQuoteShareBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_quote_share is invalid. Received: " + tag);
      }
      case  1060: {
        // The tag check and the constructor refer to the same layout name. If a layout file is
        // renamed but only one of the two strings is updated, every inflation of that layout ends
        // in the exception instead of a binding.
        if ("layout/pop_quote_sub_inds_0".equals(tag)) {
          return new PopQuoteSubIndsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_quote_sub_inds is invalid. Received: " + tag);
      }
      case  1061: {
        if ("layout/pop_strategy_custom_select_0".equals(tag)) {
          return new PopStrategyCustomSelectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_strategy_custom_select is invalid. Received: " + tag);
      }
      case  1062: {
        if ("layout/pop_syl_history_chart_0".equals(tag)) {
          return new PopSylHistoryChartBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_syl_history_chart is invalid. Received: " + tag);
      }
      case  1063: {
        if ("layout/pop_text_select_0".equals(tag)) {
          return new PopTextSelectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_text_select is invalid. Received: " + tag);
      }
      case  1064: {
        if ("layout/pop_video_offline_lone_press_0".equals(tag)) {
          return new PopVideoOfflineLonePressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_video_offline_lone_press is invalid. Received: " + tag);
      }
      case  1065: {
        if ("layout/pop_wxyb_filter_0".equals(tag)) {
          return new PopWxybFilterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_wxyb_filter is invalid. Received: " + tag);
      }
      case  1066: {
        if ("layout/quote_function_switcher_pop_0".equals(tag)) {
          return new QuoteFunctionSwitcherPopBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for quote_function_switcher_pop is invalid. Received: " + tag);
      }
      case  1067: {
        // Ids 1067 to 1070 are the segment layouts, listed in name order rather than by count:
        // four, six, three, two. An id looked up by its segment count would pick the wrong entry.
        // Use the id as listed here.
        if ("layout/segment_four_0".equals(tag)) {
          return new SegmentFourBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for segment_four is invalid. Received: " + tag);
      }
      case  1068: {
        if ("layout/segment_six_0".equals(tag)) {
          return new SegmentSixBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for segment_six is invalid. Received: " + tag);
      }
      case  1069: {
        if ("layout/segment_three_0".equals(tag)) {
          return new SegmentThreeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for segment_three is invalid. Received: " + tag);
      }
      case  1070: {
        if ("layout/segment_two_0".equals(tag)) {
          return new SegmentTwoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for segment_two is invalid. Received: " + tag);
      }
      case  1071: {
        // The toast layout goes through the same strict check as the others, so a bound toast view
        // whose tag does not read exactly "layout/toast_layout_0" throws here.
        if ("layout/toast_layout_0".equals(tag)) {
          return new ToastLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toast_layout is invalid. Received: " + tag);
      }
      case  1072: {
        // The v_simulate ids 1072 to 1076 are consecutive. Inserting a new layout into this run
        // would shift the ids after it unless every case and its tag string are moved together.
        if ("layout/v_simulate_deal_title_0".equals(tag)) {
          return new VSimulateDealTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for v_simulate_deal_title is invalid. Received: " + tag);
      }
      case  1073: {
        if ("layout/v_simulate_order_title_0".equals(tag)) {
          return new VSimulateOrderTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for v_simulate_order_title is invalid. Received: " + tag);
      }
      case  1074: {
        if ("layout/v_simulate_positions_title_0".equals(tag)) {
          return new VSimulatePositionsTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for v_simulate_positions_title is invalid. Received: " + tag);
      }
      case  1075: {
        if ("layout/v_simulate_query_calendar_0".equals(tag)) {
          return new VSimulateQueryCalendarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for v_simulate_query_calendar is invalid. Received: " + tag);
      }
      case  1076: {
        if ("layout/v_simulate_transfer_flow_title_0".equals(tag)) {
          return new VSimulateTransferFlowTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for v_simulate_transfer_flow_title is invalid. Received: " + tag);
      }
      case  1077: {
        if ("layout/video_ad_frame_0".equals(tag)) {
          return new VideoAdFrameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for video_ad_frame is invalid. Received: " + tag);
      }
      case  1078: {
        if ("layout/video_ctrl_0".equals(tag)) {
          return new VideoCtrlBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for video_ctrl is invalid. Received: " + tag);
      }
      case  1079: {
        if ("layout/video_settings_0".equals(tag)) {
          return new VideoSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for video_settings is invalid. Received: " + tag);
      }
      case  1080: {
        if ("layout/video_speed_0".equals(tag)) {
          return new VideoSpeedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for video_speed is invalid. Received: " + tag);
      }
      case  1081: {
        if ("layout/view_back_0".equals(tag)) {
          return new ViewBackBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_back is invalid. Received: " + tag);
      }
      case  1082: {
        // view_back (1081) and view_back_close (1082) share a prefix but are separate ids with
        // separate tags. A prefix match is never used, so neither tag satisfies the other's case.
        if ("layout/view_back_close_0".equals(tag)) {
          return new ViewBackCloseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_back_close is invalid. Received: " + tag);
      }
      case  1083: {
        if ("layout/view_bg_b2_0".equals(tag)) {
          return new ViewBgB2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_bg_b2 is invalid. Received: " + tag);
      }
      case  1084: {
        if ("layout/view_browser_back_0".equals(tag)) {
          return new ViewBrowserBackBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_browser_back is invalid. Received: " + tag);
      }
      case  1085: {
        if ("layout/view_browser_close_0".equals(tag)) {
          return new ViewBrowserCloseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_browser_close is invalid. Received: " + tag);
      }
      case  1086: {
        if ("layout/view_bubble_textview_0".equals(tag)) {
          return new ViewBubbleTextviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_bubble_textview is invalid. Received: " + tag);
      }
      case  1087: {
        if ("layout/view_cmfb_title_0".equals(tag)) {
          return new ViewCmfbTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_cmfb_title is invalid. Received: " + tag);
      }
      case  1088: {
        if ("layout/view_draw_tools_0".equals(tag)) {
          return new ViewDrawToolsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_draw_tools is invalid. Received: " + tag);
      }
      case  1089: {
        if ("layout/view_financial_fund_rate_0".equals(tag)) {
          return new ViewFinancialFundRateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_financial_fund_rate is invalid. Received: " + tag);
      }
      case  1090: {
        if ("layout/view_financial_fund_title_0".equals(tag)) {
          return new ViewFinancialFundTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_financial_fund_title is invalid. Received: " + tag);
      }
      case  1091: {
        if ("layout/view_financial_fund_zdf_0".equals(tag)) {
          return new ViewFinancialFundZdfBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_financial_fund_zdf is invalid. Received: " + tag);
      }
      case  1092: {
        if ("layout/view_flow_recommend_hknorth_0".equals(tag)) {
          return new ViewFlowRecommendHknorthBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_flow_recommend_hknorth is invalid. Received: " + tag);
      }
      case  1093: {
        if ("layout/view_flow_recommend_wxyb_0".equals(tag)) {
          return new ViewFlowRecommendWxybBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_flow_recommend_wxyb is invalid. Received: " + tag);
      }
      case  1094: {
        if ("layout/view_font_select_0".equals(tag)) {
          return new ViewFontSelectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_font_select is invalid. Received: " + tag);
      }
      case  1095: {
        if ("layout/view_fs_chart_0".equals(tag)) {
          return new ViewFsChartBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fs_chart is invalid. Received: " + tag);
      }
      case  1096: {
        if ("layout/view_fund_my_edit_0".equals(tag)) {
          return new ViewFundMyEditBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fund_my_edit is invalid. Received: " + tag);
      }
      case  1097: {
        if ("layout/view_groupdetail_title_0".equals(tag)) {
          return new ViewGroupdetailTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_groupdetail_title is invalid. Received: " + tag);
      }
      case  1098: {
        if ("layout/view_home_embtn_0".equals(tag)) {
          return new ViewHomeEmbtnBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_home_embtn is invalid. Received: " + tag);
      }
      case  1099: {
        if ("layout/view_home_title_0".equals(tag)) {
          return new ViewHomeTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_home_title is invalid. Received: " + tag);
      }
      case  1100: {
        if ("layout/view_home_titlebar_img_0".equals(tag)) {
          return new ViewHomeTitlebarImgBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_home_titlebar_img is invalid. Received: " + tag);
      }
    }
    // Reached only when no case matched, that is, for an id outside 1051 to 1100. A matching id
    // always either returns a new binding or throws, so null here means only "id not in this
    // block", never "tag was wrong".
    return null;
  }

/**
 * Maps internal layout ids to binding implementations for the view layouts listed below. Lookups
 * are by integer id first and then by the tag string stored on the inflated root view.
 */
  /**
   * Layout ids in this class run without gaps from 1101 to 1139, one per binding class imported
   * above. Each value must stay unique, because two equal constants would give duplicate case
   * labels and the switch would not compile. They are private and only used as keys in the switch.
   * Changing one is safe only if the id passed in by the caller changes with it.
   */
  private static final int LAYOUT_VIEWHOMETITLEBARIMGPOINT = 1101;

  private static final int LAYOUT_VIEWHOMETITLEBARUSER = 1102;

  private static final int LAYOUT_VIEWINFOLOADMORE = 1103;

  private static final int LAYOUT_VIEWINFOLOADMOREB2 = 1104;

  private static final int LAYOUT_VIEWINFOLOADMORENOFAIL = 1105;

  private static final int LAYOUT_VIEWLOADINGPROGRESS = 1106;

  private static final int LAYOUT_VIEWMEGATRENDEXPLAIN = 1107;

  private static final int LAYOUT_VIEWMENUCLOSE = 1108;

  private static final int LAYOUT_VIEWMENUHISTORY = 1109;

  private static final int LAYOUT_VIEWMENUICON = 1110;

  private static final int LAYOUT_VIEWMENUICONIMAGEVIEW = 1111;

  private static final int LAYOUT_VIEWMENUICONTEXT = 1112;

  private static final int LAYOUT_VIEWMENUTEXT = 1113;

  private static final int LAYOUT_VIEWMSGCENTERBOX = 1114;

  private static final int LAYOUT_VIEWMULTIPERIODHOMETITLE = 1115;

  private static final int LAYOUT_VIEWMULTISTOCK = 1116;

  private static final int LAYOUT_VIEWOPTIONGROUPEDITTITLEITEM = 1117;

  private static final int LAYOUT_VIEWOPTIONPICKERCUSTOM = 1118;

  private static final int LAYOUT_VIEWPOPQUOTEDAPAN = 1119;

  private static final int LAYOUT_VIEWPULLDOWNHEADER = 1120;

  private static final int LAYOUT_VIEWQUOTECHARTTABBAR = 1121;

  private static final int LAYOUT_VIEWQUOTEHOMETITLE = 1122;

  private static final int LAYOUT_VIEWQUOTEKANALYSISTITLE = 1123;

  private static final int LAYOUT_VIEWRADIOBUTTON = 1124;

  private static final int LAYOUT_VIEWRANKLISTTOPTITLE = 1125;

  private static final int LAYOUT_VIEWREFRESH = 1126;

  private static final int LAYOUT_VIEWREFRESHMARGINRIGHT = 1127;

  private static final int LAYOUT_VIEWRESONANCE = 1128;

  private static final int LAYOUT_VIEWSEARCH = 1129;

  private static final int LAYOUT_VIEWSECTORMOREHOMETITLE = 1130;

  private static final int LAYOUT_VIEWSLIDEWEBVIEWLAYOUT = 1131;

  private static final int LAYOUT_VIEWSTRATEGYCCJLTITLE = 1132;

  private static final int LAYOUT_VIEWSTRATEGYDETAILTITLE = 1133;

  private static final int LAYOUT_VIEWSTRATEGYPOOLHOMEMENUFILTER = 1134;

  private static final int LAYOUT_VIEWTICKDETAILTITLE = 1135;

  private static final int LAYOUT_VIEWTIMEPICKERCUSTOM = 1136;

  private static final int LAYOUT_VIEWTITLEGUZHIDAI = 1137;

  private static final int LAYOUT_VIEWTITLEBARMENUMORE = 1138;

  /**
   * This is the highest id in the block. A layout added here would take 1140 only if that value is
   * not already used elsewhere for another layout id.
   */
  private static final int LAYOUT_VIEWZXGSTOCKPOP = 1139;

  private static final int LAYOUT_INCLUDEMARKETINFOEYE = 1140;

  private static final int LAYOUT_INCLUDEMARKETINFOTREND = 1141;
  private static final int LAYOUT_ACTFIVESTARYBHOME = 1151;

  private static final int LAYOUT_ACTFUNDPACKCREATESTEP = 1152;

  private static final int LAYOUT_ACTFUNDPACKDETAIL = 1153;

  private static final int LAYOUT_ACTFUNDPACKHOLDLIST = 1154;

  private static final int LAYOUT_ACTFUNDPACKLIST = 1155;

  private static final int LAYOUT_ACTFUNDSIMILAR = 1156;

  private static final int LAYOUT_ACTFUNDSTRATEGYHISTORY = 1157;

  private static final int LAYOUT_ACTFUNDSTRATEGYHOME = 1158;

  private static final int LAYOUT_ACTKANKANCOLUMNDETAIL = 1159;

  private static final int LAYOUT_ACTLONGHUSEARCH = 1160;

  private static final int LAYOUT_ACTMENUSWITCH = 1161;

  private static final int LAYOUT_ACTQUOTEPK = 1162;

  private static final int LAYOUT_ACTIVITYBSINDEXLINKFUND = 1163;

  private static final int LAYOUT_ATYFUNDSTRATEGYDETAILHOME = 1164;

  private static final int LAYOUT_DIALOGKGAMEFINISH = 1165;

  private static final int LAYOUT_EMPTYVIEWSTRATEGYLIST = 1166;

  private static final int LAYOUT_FOOTERFUNDPACKMYPAGE = 1167;

  private static final int LAYOUT_FOOTERITEMKANKANCOLUMN = 1168;

  private static final int LAYOUT_FOOTEROPTIONALGROUPADDEDIT = 1169;

  private static final int LAYOUT_FOOTERSTRATEGYCHOSENTIP2 = 1170;

  private static final int LAYOUT_FOOTERSTRATEGYCUSTOMLISTTIP = 1171;

  private static final int LAYOUT_FUNDPACKMYEMPTYCREATELAYOUT = 1172;

  private static final int LAYOUT_HEADERFUNDPACKMYPAGE = 1173;

  private static final int LAYOUT_HEADERFUNDSTRATEGYDETAIL = 1174;

  private static final int LAYOUT_HEADERHOMEPAGE = 1175;

  private static final int LAYOUT_HEADERSTRATEGYFILT = 1176;

  private static final int LAYOUT_HEADERSTRATEGYSEL = 1177;

  private static final int LAYOUT_HEADERSTRATEGYSELHSCROLL = 1178;

  private static final int LAYOUT_INCLUDEFUNDBSETFLINKHEADER = 1179;

  private static final int LAYOUT_INCLUDEFUNDHOMECOURSERECOMMEND = 1180;

  private static final int LAYOUT_INCLUDEFUNDHOMEKNOWLEDGE = 1181;

  private static final int LAYOUT_INCLUDEFUNDHOMEVIDEO = 1182;

  private static final int LAYOUT_INCLUDEFUNDZDFAIMINFO = 1183;

  private static final int LAYOUT_INCLUDEFUNDDETAILKLINEHIGHLIGHT = 1184;

  private static final int LAYOUT_INCLUDEHOMEPAGECOURSEITEM = 1185;

  private static final int LAYOUT_INCLUDEHOMEPTRHEADER = 1186;

  private static final int LAYOUT_INCLUDEITEMFUNDSTRATEGYHOMEFUND = 1187;

  private static final int LAYOUT_INCLUDEKANKANCOLUMNINFO = 1188;

  private static final int LAYOUT_INCLUDEMINUTEMATRIX = 1189;

  private static final int LAYOUT_INCLUDEMINUTEZLDD = 1190;

  private static final int LAYOUT_INCLUDEQUOTEHEADERASHAREDATAS = 1191;

  private static final int LAYOUT_INCLUDEQUOTEPKSTOCK = 1192;

  private static final int LAYOUT_INCLUDEQUOTEWEB = 1193;

  private static final int LAYOUT_INCLUDESTRATEGYFILTLOCK = 1194;

  private static final int LAYOUT_INCLUDESTRATEGYSELADS = 1195;

  private static final int LAYOUT_INDICATORITEM = 1196;

  private static final int LAYOUT_ITEMAD = 1197;

  private static final int LAYOUT_ITEMADINDICATOR = 1198;

  private static final int LAYOUT_ITEMEXTENDEDTABBAR = 1199;

  private static final int LAYOUT_ITEMFENGKOUFULLVIEWGRID = 1200;

  private static final int LAYOUT_ITEMFIVESTARYBTODAY = 1201;

  private static final int LAYOUT_ITEMFIXEDHEADERFUNDOPTIONLISTVIEW2 = 1202;

  private static final int LAYOUT_ITEMFIXEDHEADERLISTVIEWFUNDBSINDEXLINKFUND = 1203;

  private static final int LAYOUT_ITEMFIXEDHEADERLISTVIEWFUNDSTRATEGYSTOCKPOOL = 1204;

  private static final int LAYOUT_ITEMFUNDBOTTOMMENUPOP = 1205;

  private static final int LAYOUT_ITEMFUNDLEARNHOMEXZPX = 1206;

  private static final int LAYOUT_ITEMFUNDOPTIONFOOTER = 1207;

  private static final int LAYOUT_ITEMFUNDOPTIONONECLICKADD = 1208;

  private static final int LAYOUT_ITEMFUNDPACKADJUSTCONTENT = 1209;

  private static final int LAYOUT_ITEMFUNDPACKADJUSTHEADER = 1210;

  private static final int LAYOUT_ITEMFUNDPACKADJUSTHISTORY = 1211;

  private static final int LAYOUT_ITEMFUNDPACKCREATETAG = 1212;

  private static final int LAYOUT_ITEMFUNDPACKCREATETAGNEW = 1213;

  private static final int LAYOUT_ITEMFUNDPACKDETAILHOLDFUND = 1214;

  private static final int LAYOUT_ITEMFUNDPACKDETAILHOLDPERCENTS = 1215;

  private static final int LAYOUT_ITEMFUNDPACKDETAILTRADE = 1216;

  private static final int LAYOUT_ITEMFUNDPACKHOLDLIST = 1217;

  private static final int LAYOUT_ITEMFUNDPACKMANAGE = 1218;

  private static final int LAYOUT_ITEMFUNDPACKMARKETTHEME = 1219;

  private static final int LAYOUT_ITEMFUNDPACKMINE = 1220;

  private static final int LAYOUT_ITEMFUNDSEARCHSIMILARSTOCK = 1221;

  private static final int LAYOUT_ITEMFUNDSIMILAR = 1222;

  private static final int LAYOUT_ITEMFUNDSIMPLEINFO = 1223;

  private static final int LAYOUT_ITEMFUNDSTRATEGYHOME = 1224;

  private static final int LAYOUT_ITEMFUNDSTRATEGYHOMETAG = 1225;

  private static final int LAYOUT_ITEMFUNDSTRATEGYSELHSCROLL = 1226;

  private static final int LAYOUT_ITEMFUNDSTRATEGYSELSTRATEGY = 1227;

  private static final int LAYOUT_ITEMHUSHENFUNCBTNS = 1228;

  private static final int LAYOUT_ITEMKANKANCOLUMN = 1229;

  private static final int LAYOUT_ITEMKGAMEINDBARIND = 1230;

  private static final int LAYOUT_ITEMMAINMENUFUND = 1231;

  private static final int LAYOUT_ITEMMAINMENUSTOCK = 1232;

  private static final int LAYOUT_ITEMMULTISORT = 1233;

  private static final int LAYOUT_ITEMQUOTECLKPBAR = 1234;

  private static final int LAYOUT_ITEMQUOTEFOOTERBARSTOCKDOCTOR = 1235;

  private static final int LAYOUT_ITEMQUOTEPKGOODS = 1236;

  private static final int LAYOUT_ITEMRADARPOPLIST = 1237;

  private static final int LAYOUT_ITEMROLLBAR = 1238;

  private static final int LAYOUT_ITEMSTRATEGYBAND = 1239;

  private static final int LAYOUT_ITEMSTRATEGYHOMETAB = 1240;

  private static final int LAYOUT_ITEMSTRATEGYHOMETOPBTN = 1241;

  private static final int LAYOUT_ITEMSTRATEGYLISTCARD = 1242;

  private static final int LAYOUT_ITEMSTRATEGYLISTCATEGORY = 1243;

  private static final int LAYOUT_KGAMEFRAG = 1244;

  private static final int LAYOUT_LAYOUTOPTIONGROUPSELECTEDPOP = 1245;

  private static final int LAYOUT_LAYOUTQUOTECLKPBAR = 1246;

  private static final int LAYOUT_LAYOUTROLLBAR = 1247;

  private static final int LAYOUT_PAGEFIVESTARYBHISTORY = 1248;

  private static final int LAYOUT_PAGEFIVESTARYBTODAY = 1249;

  private static final int LAYOUT_PAGEFUNDBSINDEXLINKFUNDLISTMORE = 1250;

  private static final int LAYOUT_PAGEFUNDBSINDEXLISTMORE = 1251;

  private static final int LAYOUT_PAGEFUNDKBS = 1252;

  private static final int LAYOUT_PAGEFUNDLEARNHOME = 1253;

  private static final int LAYOUT_PAGEFUNDMINUTE = 1254;

  private static final int LAYOUT_PAGEFUNDOPTION = 1255;

  private static final int LAYOUT_PAGEFUNDPACKADJUSTHISTORY = 1256;

  private static final int LAYOUT_PAGEFUNDPACKEDIT = 1257;

  private static final int LAYOUT_PAGEFUNDPACKMARKET = 1258;

  private static final int LAYOUT_PAGEFUNDPACKMY = 1259;

  private static final int LAYOUT_PAGEFUNDSTRATEGYDETAIL = 1260;

  private static final int LAYOUT_PAGEFUNDSTRATEGYSTOCKPOOL = 1261;

  private static final int LAYOUT_PAGEFUNDPACKMANAGE = 1262;

  private static final int LAYOUT_PAGEGUIDE4NEWUSER1 = 1263;

  private static final int LAYOUT_PAGEGUIDE4NEWUSER2 = 1264;

  private static final int LAYOUT_PAGESTRATEGYLIST = 1265;

  private static final int LAYOUT_PAGERHUSHENFUNCBTNS = 1266;

  private static final int LAYOUT_POPFUNDBOTTOMMENU = 1267;

  private static final int LAYOUT_POPFUNDSTOCKPOOLFILTER = 1268;

  private static final int LAYOUT_POPKANKANEDITMENU = 1269;

  private static final int LAYOUT_POPMULTIKLINE = 1270;

  private static final int LAYOUT_POPMULTISORTFILED = 1271;

  private static final int LAYOUT_POPMULTISORTMENU = 1272;

  private static final int LAYOUT_VIEWFUNDSELHOMERIGHT = 1273;

  private static final int LAYOUT_VIEWFUNDSELHOMELEFT = 1274;

  private static final int LAYOUT_VIEWKGAMESHARE = 1275;

  private static final int LAYOUT_VIEWYMVIDEO = 1276;

  private static final int LAYOUT_ITEMPOPMULTISORTFILED = 1277;

  private static final int LAYOUT_PAGEKANKANCOLUMNFAVORITE = 1278;

  private static final int LAYOUT_ITEMLONGHUSEARCHHOTGRID = 1279;

  private static final int LAYOUT_ITEMLONGHUSEARCHXW = 1280;

  private static final int LAYOUT_POPKGAMEMENU = 1281;

  private static final int LAYOUT_VIEWCENTERTITLEWITHSUBTITLE = 1282;

  private static final int LAYOUT_PAGEFUNDPACKCREATESTEP1 = 1283;

  private static final int LAYOUT_PAGEFUNDPACKCREATESTEP2 = 1284;

  private static final int LAYOUT_PAGEFUNDPACKCREATESTEP3 = 1285;

  private static final int LAYOUT_ITEMFUNDSTRATEGYPOOLNAME = 1286;

  private static final int LAYOUT_ITEMLISTFUNDPACKHISTORYDATE = 1287;

  private static final int LAYOUT_ITEMPOPFUNDSTOCKPOOLFILTER = 1288;

  private static final int LAYOUT_PAGEFUNDPACKADJUST = 1289;

  private static final int LAYOUT_VIEWFUNDPACKDETAILCENTERITEMTITLE = 1290;

  private static final int LAYOUT_ITEMFUNDHOTSUBJECT = 1291;

  private static final int LAYOUT_ITEMPAGEOPTIONINDEX = 1292;
  private static final int LAYOUT_ATYLATESTVIDEOHOME = 1293;
  private static final int LAYOUT_PAGELEARNCOMBATVIDEOGROUP = 1294;
  private static final int LAYOUT_ITEMOPTIONGROUPSELECTEDPOP = 1295;

  private static final int LAYOUT_ACTGUIDETEAMS = 1296;

  private static final int LAYOUT_PAGERHOMEHOTADS = 1297;

  private static final int LAYOUT_ITEMMSGCENTERCHILD = 1342;

  private static final int LAYOUT_ITEMMSGCENTER = 1341;

  private static final int LAYOUT_ITEMINFOROLLDATEHEADER = 1340;

  private static final int LAYOUT_ITEMVIEWPAGERLISTVIEDETAIL = 1298;

  private static final int LAYOUT_ITEMCOLUMN2 = 1299;

  private static final int LAYOUT_ITEMLANDOPTION = 1300;

  private static final int LAYOUT_ITEMYYBINCOMELIST = 1301;

  private static final int LAYOUT_CELLBANKUAINAME = 1302;

  private static final int LAYOUT_ITEMLIVEROOMDIVIDER = 1343;

  private static final int LAYOUT_CELLBANKUAIVALUE = 1303;

  private static final int LAYOUT_ITEMDAILYIMGTITLE = 1304;
  // The paper-trading query list's entrust, reset-line and transfer rows: the rows the tree binds under their
  // other names (item_simulate_order, item_simulate_reset_sp, item_simulate_transfer_flow).
  private static final int LAYOUT_ITEMSIMULATEENTRUST = 1347;

  private static final int LAYOUT_ITEMSIMULATEQUERYTIP = 1348;

  private static final int LAYOUT_ITEMSIMULATEQUERYTIPBOTTOM = 1349;

  /**
   * Builds the binding object for one layout from this block of ids, after checking that the
   * view's tag belongs to that layout. A new binding instance is made on every successful call;
   * nothing is cached or reused. The component argument is handed to the binding's constructor
   * unchanged and may carry the binding adapters it needs. The view is expected to be the root
   * view whose tag was read into the tag argument.
   */
  private final ViewDataBinding createLayoutBinding11(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case follows the same shape: check the tag, return the matching binding, otherwise
    // throw. A layout added to this block needs a new constant, an import and a case written in
    // the same pattern. Without all three, its id reaches the null return at the end.
    switch(internalId) {
      // Each case body is wrapped in braces so every branch is self-contained. Each branch ends in
      // either a return or a throw, so control never falls through into the next case.
      case  LAYOUT_VIEWHOMETITLEBARIMGPOINT: {
        // The tag is compared with equals on the literal, so a null tag never matches and ends in
        // the exception below instead of a NullPointerException. The match is exact: a tag naming
        // the same layout under another folder or with a suffix other than "_0" is rejected too.
        if ("layout/view_home_titlebar_img_point_0".equals(tag)) {
          // The binding is created against the already inflated view. It does not inflate anything
          // itself, so the view must come from this exact layout.
          return new ViewHomeTitlebarImgPointBindingImpl(component, view);
        }
        // The message names the layout and echoes the tag actually received, including "null". A
        // mismatch means the view passed in was not inflated from the layout this id stands for.
        // Building the binding anyway would bind against the wrong view tree, so the call fails
        // here instead.
        throw new IllegalArgumentException("The tag for view_home_titlebar_img_point is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMETITLEBARUSER: {
        if ("layout/view_home_titlebar_user_0".equals(tag)) {
          return new ViewHomeTitlebarUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_titlebar_user is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWINFOLOADMORE: {
        if ("layout/view_info_load_more_0".equals(tag)) {
          return new ViewInfoLoadMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_info_load_more is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWINFOLOADMOREB2: {
        if ("layout/view_info_load_more_b2_0".equals(tag)) {
          return new ViewInfoLoadMoreB2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_info_load_more_b2 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWINFOLOADMORENOFAIL: {
        if ("layout/view_info_load_more_no_fail_0".equals(tag)) {
          return new ViewInfoLoadMoreNoFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_info_load_more_no_fail is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOADINGPROGRESS: {
        if ("layout/view_loading_progress_0".equals(tag)) {
          return new ViewLoadingProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_loading_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMEGATRENDEXPLAIN: {
        if ("layout/view_megatrend_explain_0".equals(tag)) {
          return new ViewMegatrendExplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_megatrend_explain is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMENUCLOSE: {
        if ("layout/view_menu_close_0".equals(tag)) {
          return new ViewMenuCloseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_menu_close is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMENUHISTORY: {
        if ("layout/view_menu_history_0".equals(tag)) {
          return new ViewMenuHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_menu_history is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMENUICON: {
        if ("layout/view_menu_icon_0".equals(tag)) {
          return new ViewMenuIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_menu_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMENUICONIMAGEVIEW: {
        if ("layout/view_menu_icon_image_view_0".equals(tag)) {
          return new ViewMenuIconImageViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_menu_icon_image_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMENUICONTEXT: {
        if ("layout/view_menu_icon_text_0".equals(tag)) {
          return new ViewMenuIconTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_menu_icon_text is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMENUTEXT: {
        if ("layout/view_menu_text_0".equals(tag)) {
          return new ViewMenuTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_menu_text is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMSGCENTERBOX: {
        if ("layout/view_msgcenter_box_0".equals(tag)) {
          return new ViewMsgcenterBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_msgcenter_box is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMULTIPERIODHOMETITLE: {
        if ("layout/view_multi_period_home_title_0".equals(tag)) {
          return new ViewMultiPeriodHomeTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_multi_period_home_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMULTISTOCK: {
        if ("layout/view_multistock_0".equals(tag)) {
          return new ViewMultistockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_multistock is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWOPTIONGROUPEDITTITLEITEM: {
        if ("layout/view_option_group_edit_titleitem_0".equals(tag)) {
          return new ViewOptionGroupEditTitleitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_option_group_edit_titleitem is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWOPTIONPICKERCUSTOM: {
        if ("layout/view_optionpicker_custom_0".equals(tag)) {
          return new ViewOptionpickerCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_optionpicker_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPOPQUOTEDAPAN: {
        if ("layout/view_pop_quote_dapan_0".equals(tag)) {
          return new ViewPopQuoteDapanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pop_quote_dapan is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPULLDOWNHEADER: {
        if ("layout/view_pulldown_header_0".equals(tag)) {
          return new ViewPulldownHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pulldown_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWQUOTECHARTTABBAR: {
        if ("layout/view_quote_chart_tabbar_0".equals(tag)) {
          return new ViewQuoteChartTabbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_quote_chart_tabbar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWQUOTEHOMETITLE: {
        if ("layout/view_quote_home_title_0".equals(tag)) {
          return new ViewQuoteHomeTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_quote_home_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWQUOTEKANALYSISTITLE: {
        if ("layout/view_quote_k_analysis_title_0".equals(tag)) {
          return new ViewQuoteKAnalysisTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_quote_k_analysis_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRADIOBUTTON: {
        if ("layout/view_radio_button_0".equals(tag)) {
          return new ViewRadioButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_radio_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRANKLISTTOPTITLE: {
        if ("layout/view_rank_list_top_title_0".equals(tag)) {
          return new ViewRankListTopTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_rank_list_top_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREFRESH: {
        if ("layout/view_refresh_0".equals(tag)) {
          return new ViewRefreshBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_refresh is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREFRESHMARGINRIGHT: {
        if ("layout/view_refresh_margin_right_0".equals(tag)) {
          return new ViewRefreshMarginRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_refresh_margin_right is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRESONANCE: {
        if ("layout/view_resonance_0".equals(tag)) {
          return new ViewResonanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resonance is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEARCH: {
        if ("layout/view_search_0".equals(tag)) {
          return new ViewSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSECTORMOREHOMETITLE: {
        if ("layout/view_sector_more_home_title_0".equals(tag)) {
          return new ViewSectorMoreHomeTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sector_more_home_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSLIDEWEBVIEWLAYOUT: {
        if ("layout/view_slide_webview_layout_0".equals(tag)) {
          return new ViewSlideWebviewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_slide_webview_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTRATEGYCCJLTITLE: {
        if ("layout/view_strategy_ccjl_title_0".equals(tag)) {
          return new ViewStrategyCcjlTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_strategy_ccjl_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTRATEGYDETAILTITLE: {
        if ("layout/view_strategy_detail_title_0".equals(tag)) {
          return new ViewStrategyDetailTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_strategy_detail_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTRATEGYPOOLHOMEMENUFILTER: {
        if ("layout/view_strategy_pool_home_menu_filter_0".equals(tag)) {
          return new ViewStrategyPoolHomeMenuFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_strategy_pool_home_menu_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTICKDETAILTITLE: {
        if ("layout/view_tickdetail_title_0".equals(tag)) {
          return new ViewTickdetailTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tickdetail_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTIMEPICKERCUSTOM: {
        if ("layout/view_timepicker_custom_0".equals(tag)) {
          return new ViewTimepickerCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_timepicker_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTITLEGUZHIDAI: {
        if ("layout/view_title_guzhidai_0".equals(tag)) {
          return new ViewTitleGuzhidaiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_title_guzhidai is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTITLEBARMENUMORE: {
        if ("layout/view_titlebar_menu_more_0".equals(tag)) {
          return new ViewTitlebarMenuMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_titlebar_menu_more is invalid. Received: " + tag);
      }
      // This is the last case in the block. Its tag check and error message follow the same rules
      // as all the others above.
      case  LAYOUT_VIEWZXGSTOCKPOP: {
        if ("layout/view_zxg_stock_pop_0".equals(tag)) {
          return new ViewZxgStockPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_zxg_stock_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMARKETINFOEYE: {
        if ("layout/include_market_info_eye_0".equals(tag)) {
          return new IncludeMarketInfoEyeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_market_info_eye is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMARKETINFOTREND: {
        if ("layout/include_market_info_trend_0".equals(tag)) {
          return new IncludeMarketInfoTrendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_market_info_trend is invalid. Received: " + tag);
      }
    }
    // An id outside 1101 to 1141 falls through every case and yields null rather than an
    // exception, so callers must treat null as "not handled here" and must not assume a binding
    // came back. Only an id that is known but carries the wrong tag raises an error.
    return null;
  }

  // Binding codes 1151 to 1200: layouts whose bindings stand in the tree beside the generated ones.
  private final ViewDataBinding createLayoutBinding17(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTFIVESTARYBHOME: {
        if ("layout/act_five_star_yb_home_0".equals(tag)) {
          return new ActFiveStarYbHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_five_star_yb_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFUNDPACKCREATESTEP: {
        if ("layout/act_fund_pack_create_step_0".equals(tag)) {
          return new ActFundPackCreateStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_fund_pack_create_step is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFUNDPACKDETAIL: {
        if ("layout/act_fund_pack_detail_0".equals(tag)) {
          return new ActFundPackDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_fund_pack_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFUNDPACKHOLDLIST: {
        if ("layout/act_fund_pack_hold_list_0".equals(tag)) {
          return new ActFundPackHoldListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_fund_pack_hold_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFUNDPACKLIST: {
        if ("layout/act_fund_pack_list_0".equals(tag)) {
          return new ActFundPackListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_fund_pack_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFUNDSIMILAR: {
        if ("layout/act_fund_similar_0".equals(tag)) {
          return new ActFundSimilarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_fund_similar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFUNDSTRATEGYHISTORY: {
        if ("layout/act_fund_strategy_history_0".equals(tag)) {
          return new ActFundStrategyHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_fund_strategy_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFUNDSTRATEGYHOME: {
        if ("layout/act_fund_strategy_home_0".equals(tag)) {
          return new ActFundStrategyHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_fund_strategy_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTKANKANCOLUMNDETAIL: {
        if ("layout/act_kankan_column_detail_0".equals(tag)) {
          return new ActKankanColumnDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_kankan_column_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTLONGHUSEARCH: {
        if ("layout/act_longhu_search_0".equals(tag)) {
          return new ActLonghuSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_longhu_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTMENUSWITCH: {
        if ("layout/act_menu_switch_0".equals(tag)) {
          return new ActMenuSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_menu_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTQUOTEPK: {
        if ("layout/act_quote_pk_0".equals(tag)) {
          return new ActQuotePkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_quote_pk is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBSINDEXLINKFUND: {
        if ("layout/activity_bs_index_link_fund_0".equals(tag)) {
          return new ActivityBsIndexLinkFundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bs_index_link_fund is invalid. Received: " + tag);
      }
      case  LAYOUT_ATYFUNDSTRATEGYDETAILHOME: {
        if ("layout/aty_fund_strategy_detail_home_0".equals(tag)) {
          return new AtyFundStrategyDetailHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aty_fund_strategy_detail_home is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGKGAMEFINISH: {
        if ("layout/dialog_kgame_finish_0".equals(tag)) {
          return new DialogKgameFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_kgame_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYVIEWSTRATEGYLIST: {
        if ("layout/empty_view_strategy_list_0".equals(tag)) {
          return new EmptyViewStrategyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_view_strategy_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTERFUNDPACKMYPAGE: {
        if ("layout/footer_fund_pack_my_page_0".equals(tag)) {
          return new FooterFundPackMyPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_fund_pack_my_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTERITEMKANKANCOLUMN: {
        if ("layout/footer_item_kankan_column_0".equals(tag)) {
          return new FooterItemKankanColumnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_item_kankan_column is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTEROPTIONALGROUPADDEDIT: {
        if ("layout/footer_optional_group_add_edit_0".equals(tag)) {
          return new FooterOptionalGroupAddEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_optional_group_add_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTERSTRATEGYCHOSENTIP2: {
        if ("layout/footer_strategy_chosen_tip2_0".equals(tag)) {
          return new FooterStrategyChosenTip2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_strategy_chosen_tip2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTERSTRATEGYCUSTOMLISTTIP: {
        if ("layout/footer_strategy_custom_list_tip_0".equals(tag)) {
          return new FooterStrategyCustomListTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_strategy_custom_list_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_FUNDPACKMYEMPTYCREATELAYOUT: {
        if ("layout/fund_pack_my_empty_createlayout_0".equals(tag)) {
          return new FundPackMyEmptyCreatelayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fund_pack_my_empty_createlayout is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERFUNDPACKMYPAGE: {
        if ("layout/header_fund_pack_my_page_0".equals(tag)) {
          return new HeaderFundPackMyPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_fund_pack_my_page is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERFUNDSTRATEGYDETAIL: {
        if ("layout/header_fund_strategy_detail_0".equals(tag)) {
          return new HeaderFundStrategyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_fund_strategy_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERHOMEPAGE: {
        if ("layout/header_home_page_0".equals(tag)) {
          return new HeaderHomePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_home_page is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERSTRATEGYFILT: {
        if ("layout/header_strategy_filt_0".equals(tag)) {
          return new HeaderStrategyFiltBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_strategy_filt is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERSTRATEGYSEL: {
        if ("layout/header_strategysel_0".equals(tag)) {
          return new HeaderStrategyselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_strategysel is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERSTRATEGYSELHSCROLL: {
        if ("layout/header_strategysel_hscroll_0".equals(tag)) {
          return new HeaderStrategyselHscrollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_strategysel_hscroll is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEFUNDBSETFLINKHEADER: {
        if ("layout/include_fund_bs_etf_link_header_0".equals(tag)) {
          return new IncludeFundBsEtfLinkHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_fund_bs_etf_link_header is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEFUNDHOMECOURSERECOMMEND: {
        if ("layout/include_fund_home_course_recommend_0".equals(tag)) {
          return new IncludeFundHomeCourseRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_fund_home_course_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEFUNDHOMEKNOWLEDGE: {
        if ("layout/include_fund_home_knowledge_0".equals(tag)) {
          return new IncludeFundHomeKnowledgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_fund_home_knowledge is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEFUNDHOMEVIDEO: {
        if ("layout/include_fund_home_video_0".equals(tag)) {
          return new IncludeFundHomeVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_fund_home_video is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEFUNDZDFAIMINFO: {
        if ("layout/include_fund_zdf_aim_info_0".equals(tag)) {
          return new IncludeFundZdfAimInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_fund_zdf_aim_info is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEFUNDDETAILKLINEHIGHLIGHT: {
        if ("layout/include_funddetail_kline_highlight_0".equals(tag)) {
          return new IncludeFunddetailKlineHighlightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_funddetail_kline_highlight is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEHOMEPAGECOURSEITEM: {
        if ("layout/include_home_page_course_item_0".equals(tag)) {
          return new IncludeHomePageCourseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_home_page_course_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEHOMEPTRHEADER: {
        if ("layout/include_home_ptr_header_0".equals(tag)) {
          return new IncludeHomePtrHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_home_ptr_header is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEITEMFUNDSTRATEGYHOMEFUND: {
        if ("layout/include_item_fund_strategy_home_fund_0".equals(tag)) {
          return new IncludeItemFundStrategyHomeFundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_item_fund_strategy_home_fund is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEKANKANCOLUMNINFO: {
        if ("layout/include_kankan_column_info_0".equals(tag)) {
          return new IncludeKankanColumnInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_kankan_column_info is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMINUTEMATRIX: {
        if ("layout/include_minute_matrix_0".equals(tag)) {
          return new IncludeMinuteMatrixBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_minute_matrix is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMINUTEZLDD: {
        if ("layout/include_minute_zldd_0".equals(tag)) {
          return new IncludeMinuteZlddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_minute_zldd is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEQUOTEHEADERASHAREDATAS: {
        if ("layout/include_quote_header_ashare_datas_0".equals(tag)) {
          return new IncludeQuoteHeaderAshareDatasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_header_ashare_datas is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEQUOTEPKSTOCK: {
        if ("layout/include_quote_pk_stock_0".equals(tag)) {
          return new IncludeQuotePkStockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_pk_stock is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEQUOTEWEB: {
        if ("layout/include_quote_web_0".equals(tag)) {
          return new IncludeQuoteWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_quote_web is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESTRATEGYFILTLOCK: {
        if ("layout/include_strategy_filt_lock_0".equals(tag)) {
          return new IncludeStrategyFiltLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_strategy_filt_lock is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESTRATEGYSELADS: {
        if ("layout/include_strategysel_ads_0".equals(tag)) {
          return new IncludeStrategyselAdsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_strategysel_ads is invalid. Received: " + tag);
      }
      case  LAYOUT_INDICATORITEM: {
        if ("layout/indicator_item_0".equals(tag)) {
          return new IndicatorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for indicator_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAD: {
        if ("layout/item_ad_0".equals(tag)) {
          return new ItemAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADINDICATOR: {
        if ("layout/item_ad_indicator_0".equals(tag)) {
          return new ItemAdIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ad_indicator is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXTENDEDTABBAR: {
        if ("layout/item_extended_tab_bar_0".equals(tag)) {
          return new ItemExtendedTabBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_extended_tab_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFENGKOUFULLVIEWGRID: {
        if ("layout/item_fengkou_fullview_grid_0".equals(tag)) {
          return new ItemFengkouFullviewGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fengkou_fullview_grid is invalid. Received: " + tag);
      }
    }
    return null;
  }

  // Binding codes 1201 to 1250: layouts whose bindings stand in the tree beside the generated ones.
  private final ViewDataBinding createLayoutBinding18(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ITEMFIVESTARYBTODAY: {
        if ("layout/item_fivestar_yb_today_0".equals(tag)) {
          return new ItemFivestarYbTodayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fivestar_yb_today is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFIXEDHEADERFUNDOPTIONLISTVIEW2: {
        if ("layout/item_fixedheader_fund_option_listview2_0".equals(tag)) {
          return new ItemFixedheaderFundOptionListview2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fixedheader_fund_option_listview2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFIXEDHEADERLISTVIEWFUNDBSINDEXLINKFUND: {
        if ("layout/item_fixedheader_listview_fund_bs_index_link_fund_0".equals(tag)) {
          return new ItemFixedheaderListviewFundBsIndexLinkFundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fixedheader_listview_fund_bs_index_link_fund is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFIXEDHEADERLISTVIEWFUNDSTRATEGYSTOCKPOOL: {
        if ("layout/item_fixedheader_listview_fund_strategy_stock_pool_0".equals(tag)) {
          return new ItemFixedheaderListviewFundStrategyStockPoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fixedheader_listview_fund_strategy_stock_pool is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFUNDBOTTOMMENUPOP: {
        if ("layout/item_fund_bottom_menu_pop_0".equals(tag)) {
          return new ItemFundBottomMenuPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_bottom_menu_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFUNDLEARNHOMEXZPX: {
        if ("layout/item_fund_learn_home_xzpx_0".equals(tag)) {
          return new ItemFundLearnHomeXzpxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_learn_home_xzpx is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFUNDOPTIONFOOTER: {
        if ("layout/item_fund_option_footer_0".equals(tag)) {
          return new ItemFundOptionFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_option_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFUNDOPTIONONECLICKADD: {
        if ("layout/item_fund_option_one_click_add_0".equals(tag)) {
          return new ItemFundOptionOneClickAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_option_one_click_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFUNDPACKADJUSTCONTENT: {
        if ("layout/item_fund_pack_adjust_content_0".equals(tag)) {
          return new ItemFundPackAdjustContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_pack_adjust_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFUNDPACKADJUSTHEADER: {
        if ("layout/item_fund_pack_adjust_header_0".equals(tag)) {
          return new ItemFundPackAdjustHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_pack_adjust_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFUNDPACKADJUSTHISTORY: {
        if ("layout/item_fund_pack_adjust_history_0".equals(tag)) {
          return new ItemFundPackAdjustHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_pack_adjust_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFUNDPACKCREATETAG: {
        if ("layout/item_fund_pack_create_tag_0".equals(tag)) {
          return new ItemFundPackCreateTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_pack_create_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFUNDPACKCREATETAGNEW: {
        if ("layout/item_fund_pack_create_tag_new_0".equals(tag)) {
          return new ItemFundPackCreateTagNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_pack_create_tag_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFUNDPACKDETAILHOLDFUND: {
        if ("layout/item_fund_pack_detail_hold_fund_0".equals(tag)) {
          return new ItemFundPackDetailHoldFundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_pack_detail_hold_fund is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFUNDPACKDETAILHOLDPERCENTS: {
        if ("layout/item_fund_pack_detail_hold_percents_0".equals(tag)) {
          return new ItemFundPackDetailHoldPercentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_pack_detail_hold_percents is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFUNDPACKDETAILTRADE: {
        if ("layout/item_fund_pack_detail_trade_0".equals(tag)) {
          return new ItemFundPackDetailTradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_pack_detail_trade is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFUNDPACKHOLDLIST: {
        if ("layout/item_fund_pack_hold_list_0".equals(tag)) {
          return new ItemFundPackHoldListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_pack_hold_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFUNDPACKMANAGE: {
        if ("layout/item_fund_pack_manage_0".equals(tag)) {
          return new ItemFundPackManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_pack_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFUNDPACKMARKETTHEME: {
        if ("layout/item_fund_pack_market_theme_0".equals(tag)) {
          return new ItemFundPackMarketThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_pack_market_theme is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFUNDPACKMINE: {
        if ("layout/item_fund_pack_mine_0".equals(tag)) {
          return new ItemFundPackMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_pack_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFUNDSEARCHSIMILARSTOCK: {
        if ("layout/item_fund_search_similar_stock_0".equals(tag)) {
          return new ItemFundSearchSimilarStockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_search_similar_stock is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFUNDSIMILAR: {
        if ("layout/item_fund_similar_0".equals(tag)) {
          return new ItemFundSimilarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_similar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFUNDSIMPLEINFO: {
        if ("layout/item_fund_simple_info_0".equals(tag)) {
          return new ItemFundSimpleInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_simple_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFUNDSTRATEGYHOME: {
        if ("layout/item_fund_strategy_home_0".equals(tag)) {
          return new ItemFundStrategyHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_strategy_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFUNDSTRATEGYHOMETAG: {
        if ("layout/item_fund_strategy_home_tag_0".equals(tag)) {
          return new ItemFundStrategyHomeTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_strategy_home_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFUNDSTRATEGYSELHSCROLL: {
        if ("layout/item_fund_strategysel_hscroll_0".equals(tag)) {
          return new ItemFundStrategyselHscrollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_strategysel_hscroll is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFUNDSTRATEGYSELSTRATEGY: {
        if ("layout/item_fund_strategysel_strategy_0".equals(tag)) {
          return new ItemFundStrategyselStrategyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_strategysel_strategy is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHUSHENFUNCBTNS: {
        if ("layout/item_hushen_func_btns_0".equals(tag)) {
          return new ItemHushenFuncBtnsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hushen_func_btns is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKANKANCOLUMN: {
        if ("layout/item_kankan_column_0".equals(tag)) {
          return new ItemKankanColumnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_kankan_column is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKGAMEINDBARIND: {
        if ("layout/item_kgame_indbar_ind_0".equals(tag)) {
          return new ItemKgameIndbarIndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_kgame_indbar_ind is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAINMENUFUND: {
        if ("layout/item_main_menu_fund_0".equals(tag)) {
          return new ItemMainMenuFundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_menu_fund is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAINMENUSTOCK: {
        if ("layout/item_main_menu_stock_0".equals(tag)) {
          return new ItemMainMenuStockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_menu_stock is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTISORT: {
        if ("layout/item_multi_sort_0".equals(tag)) {
          return new ItemMultiSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUOTECLKPBAR: {
        if ("layout/item_quote_clkp_bar_0".equals(tag)) {
          return new ItemQuoteClkpBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_clkp_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUOTEFOOTERBARSTOCKDOCTOR: {
        if ("layout/item_quote_footer_bar_stock_doctor_0".equals(tag)) {
          return new ItemQuoteFooterBarStockDoctorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_footer_bar_stock_doctor is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUOTEPKGOODS: {
        if ("layout/item_quote_pk_goods_0".equals(tag)) {
          return new ItemQuotePkGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_pk_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRADARPOPLIST: {
        if ("layout/item_radar_pop_list_0".equals(tag)) {
          return new ItemRadarPopListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_radar_pop_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROLLBAR: {
        if ("layout/item_roll_bar_0".equals(tag)) {
          return new ItemRollBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_roll_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTRATEGYBAND: {
        if ("layout/item_strategy_band_0".equals(tag)) {
          return new ItemStrategyBandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_strategy_band is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTRATEGYHOMETAB: {
        if ("layout/item_strategy_home_tab_0".equals(tag)) {
          return new ItemStrategyHomeTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_strategy_home_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTRATEGYHOMETOPBTN: {
        if ("layout/item_strategy_home_top_btn_0".equals(tag)) {
          return new ItemStrategyHomeTopBtnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_strategy_home_top_btn is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTRATEGYLISTCARD: {
        if ("layout/item_strategy_list_card_0".equals(tag)) {
          return new ItemStrategyListCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_strategy_list_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTRATEGYLISTCATEGORY: {
        if ("layout/item_strategy_list_category_0".equals(tag)) {
          return new ItemStrategyListCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_strategy_list_category is invalid. Received: " + tag);
      }
      case  LAYOUT_KGAMEFRAG: {
        if ("layout/k_game_frag_0".equals(tag)) {
          return new KGameFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for k_game_frag is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTOPTIONGROUPSELECTEDPOP: {
        if ("layout/layout_option_group_selected_pop_0".equals(tag)) {
          return new LayoutOptionGroupSelectedPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_option_group_selected_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTQUOTECLKPBAR: {
        if ("layout/layout_quote_clkp_bar_0".equals(tag)) {
          return new LayoutQuoteClkpBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_quote_clkp_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTROLLBAR: {
        if ("layout/layout_roll_bar_0".equals(tag)) {
          return new LayoutRollBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_roll_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEFIVESTARYBHISTORY: {
        if ("layout/page_five_star_yb_history_0".equals(tag)) {
          return new PageFiveStarYbHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_five_star_yb_history is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEFIVESTARYBTODAY: {
        if ("layout/page_five_star_yb_today_0".equals(tag)) {
          return new PageFiveStarYbTodayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_five_star_yb_today is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEFUNDBSINDEXLINKFUNDLISTMORE: {
        if ("layout/page_fund_bs_index_linkfund_listmore_0".equals(tag)) {
          return new PageFundBsIndexLinkfundListmoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_bs_index_linkfund_listmore is invalid. Received: " + tag);
      }
    }
    return null;
  }

  // Binding codes 1251 to 1300: layouts whose bindings stand in the tree beside the generated ones.
  private final ViewDataBinding createLayoutBinding19(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ITEMLIVEROOMDIVIDER: {
        if ("layout/item_live_room_divider_0".equals(tag)) {
          return new ItemLiveRoomDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_room_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEFUNDBSINDEXLISTMORE: {
        if ("layout/page_fund_bs_index_listmore_0".equals(tag)) {
          return new PageFundBsIndexListmoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_bs_index_listmore is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEFUNDKBS: {
        if ("layout/page_fund_kbs_0".equals(tag)) {
          return new PageFundKbsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_kbs is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEFUNDLEARNHOME: {
        if ("layout/page_fund_learn_home_0".equals(tag)) {
          return new PageFundLearnHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_learn_home is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEFUNDMINUTE: {
        if ("layout/page_fund_minute_0".equals(tag)) {
          return new PageFundMinuteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_minute is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEFUNDOPTION: {
        if ("layout/page_fund_option_0".equals(tag)) {
          return new PageFundOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_option is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEFUNDPACKADJUSTHISTORY: {
        if ("layout/page_fund_pack_adjust_history_0".equals(tag)) {
          return new PageFundPackAdjustHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_pack_adjust_history is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEFUNDPACKEDIT: {
        if ("layout/page_fund_pack_edit_0".equals(tag)) {
          return new PageFundPackEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_pack_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEFUNDPACKMARKET: {
        if ("layout/page_fund_pack_market_0".equals(tag)) {
          return new PageFundPackMarketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_pack_market is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEFUNDPACKMY: {
        if ("layout/page_fund_pack_my_0".equals(tag)) {
          return new PageFundPackMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_pack_my is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEFUNDSTRATEGYDETAIL: {
        if ("layout/page_fund_strategy_detail_0".equals(tag)) {
          return new PageFundStrategyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_strategy_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEFUNDSTRATEGYSTOCKPOOL: {
        if ("layout/page_fund_strategy_stock_pool_0".equals(tag)) {
          return new PageFundStrategyStockPoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_strategy_stock_pool is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEFUNDPACKMANAGE: {
        if ("layout/page_fundpack_manage_0".equals(tag)) {
          return new PageFundpackManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_fundpack_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEGUIDE4NEWUSER1: {
        if ("layout/page_guide4_new_user1_0".equals(tag)) {
          return new PageGuide4NewUser1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_guide4_new_user1 is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEGUIDE4NEWUSER2: {
        if ("layout/page_guide4_new_user2_0".equals(tag)) {
          return new PageGuide4NewUser2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_guide4_new_user2 is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGESTRATEGYLIST: {
        if ("layout/page_strategy_list_0".equals(tag)) {
          return new PageStrategyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_strategy_list is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGERHUSHENFUNCBTNS: {
        if ("layout/pager_hushen_func_btns_0".equals(tag)) {
          return new PagerHushenFuncBtnsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pager_hushen_func_btns is invalid. Received: " + tag);
      }
      case  LAYOUT_POPFUNDBOTTOMMENU: {
        if ("layout/pop_fund_bottom_menu_0".equals(tag)) {
          return new PopFundBottomMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_fund_bottom_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_POPFUNDSTOCKPOOLFILTER: {
        if ("layout/pop_fund_stock_pool_filter_0".equals(tag)) {
          return new PopFundStockPoolFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_fund_stock_pool_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_POPKANKANEDITMENU: {
        if ("layout/pop_kankan_edit_menu_0".equals(tag)) {
          return new PopKankanEditMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_kankan_edit_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_POPMULTIKLINE: {
        if ("layout/pop_multi_kline_0".equals(tag)) {
          return new PopMultiKlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_multi_kline is invalid. Received: " + tag);
      }
      case  LAYOUT_POPMULTISORTFILED: {
        if ("layout/pop_multi_sort_filed_0".equals(tag)) {
          return new PopMultiSortFiledBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_multi_sort_filed is invalid. Received: " + tag);
      }
      case  LAYOUT_POPMULTISORTMENU: {
        if ("layout/pop_multi_sort_menu_0".equals(tag)) {
          return new PopMultiSortMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_multi_sort_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFUNDSELHOMERIGHT: {
        if ("layout/view_fund_sel_home_right_0".equals(tag)) {
          return new ViewFundSelHomeRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fund_sel_home_right is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFUNDSELHOMELEFT: {
        if ("layout/view_fundsel_home_left_0".equals(tag)) {
          return new ViewFundselHomeLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fundsel_home_left is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWKGAMESHARE: {
        if ("layout/view_kgame_share_0".equals(tag)) {
          return new ViewKgameShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_kgame_share is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWYMVIDEO: {
        if ("layout/view_ym_video_0".equals(tag)) {
          return new ViewYmVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ym_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOPMULTISORTFILED: {
        if ("layout/item_pop_multi_sort_filed_0".equals(tag)) {
          return new ItemPopMultiSortFiledBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pop_multi_sort_filed is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEKANKANCOLUMNFAVORITE: {
        if ("layout/page_kankan_column_favorite_0".equals(tag)) {
          return new PageKankanColumnFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_kankan_column_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLONGHUSEARCHHOTGRID: {
        if ("layout/item_longhu_search_hot_grid_0".equals(tag)) {
          return new ItemLonghuSearchHotGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_longhu_search_hot_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLONGHUSEARCHXW: {
        if ("layout/item_longhu_search_xw_0".equals(tag)) {
          return new ItemLonghuSearchXwBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_longhu_search_xw is invalid. Received: " + tag);
      }
      case  LAYOUT_POPKGAMEMENU: {
        if ("layout/pop_kgame_menu_0".equals(tag)) {
          return new PopKGameMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_kgame_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCENTERTITLEWITHSUBTITLE: {
        if ("layout/view_center_title_with_subtitle_0".equals(tag)) {
          return new ViewCenterTitleWithSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_center_title_with_subtitle is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEFUNDPACKCREATESTEP1: {
        if ("layout/page_fund_pack_create_step1_0".equals(tag)) {
          return new PageFundPackCreateStep1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_pack_create_step1 is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEFUNDPACKCREATESTEP2: {
        if ("layout/page_fund_pack_create_step2_0".equals(tag)) {
          return new PageFundPackCreateStep2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_pack_create_step2 is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEFUNDPACKCREATESTEP3: {
        if ("layout/page_fund_pack_create_step3_0".equals(tag)) {
          return new PageFundPackCreateStep3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_pack_create_step3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFUNDSTRATEGYPOOLNAME: {
        if ("layout/item_fund_strategy_poolname_0".equals(tag)) {
          return new ItemFundStrategyPoolnameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_strategy_poolname is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTFUNDPACKHISTORYDATE: {
        if ("layout/item_list_fundpack_history_date_0".equals(tag)) {
          return new ItemListFundpackHistoryDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_fundpack_history_date is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOPFUNDSTOCKPOOLFILTER: {
        if ("layout/item_pop_fund_stock_pool_filter_0".equals(tag)) {
          return new ItemPopFundStockPoolFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pop_fund_stock_pool_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEFUNDPACKADJUST: {
        if ("layout/page_fund_pack_adjust_0".equals(tag)) {
          return new PageFundPackAdjustBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_pack_adjust is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFUNDPACKDETAILCENTERITEMTITLE: {
        if ("layout/view_fundpack_detail_centeritem_title_0".equals(tag)) {
          return new ViewFundpackDetailCenteritemTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fundpack_detail_centeritem_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFUNDHOTSUBJECT: {
        if ("layout/item_fund_hot_subject_0".equals(tag)) {
          return new ItemFundHotSubjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_hot_subject is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAGEOPTIONINDEX: {
        if ("layout/item_page_option_index_0".equals(tag)) {
          return new ItemPageOptionIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_page_option_index is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWPAGERLISTVIEDETAIL: {
        if ("layout/item_viewpager_listvie_detail_0".equals(tag)) {
          return new ItemViewpagerListvieDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_viewpager_listvie_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLUMN2: {
        if ("layout/item_column_2_0".equals(tag)) {
          return new ItemColumn2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_column_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLANDOPTION: {
        if ("layout/item_land_option_0".equals(tag)) {
          return new ItemLandOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_land_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMYYBINCOMELIST: {
        if ("layout/item_yyb_income_list_0".equals(tag)) {
          return new ItemYybIncomeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_yyb_income_list is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLBANKUAINAME: {
        if ("layout/cell_bankuai_name_0".equals(tag)) {
          return new CellBankuaiNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_bankuai_name is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLBANKUAIVALUE: {
        if ("layout/cell_bankuai_value_0".equals(tag)) {
          return new CellBankuaiValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_bankuai_value is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDAILYIMGTITLE: {
        if ("layout/item_daily_img_title_0".equals(tag)) {
          return new cn.galvizo.emstock.databinding.ItemDailyImgTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_daily_img_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIMULATEENTRUST: {
        if ("layout/item_simulate_entrust_0".equals(tag)) {
          return new ItemSimulateOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simulate_entrust is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIMULATEQUERYTIP: {
        if ("layout/item_simulate_query_tip_0".equals(tag)) {
          return new ItemSimulateResetSpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simulate_query_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIMULATEQUERYTIPBOTTOM: {
        if ("layout/item_simulate_query_tip_bottom_0".equals(tag)) {
          return new ItemSimulateTransferFlowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simulate_query_tip_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_ATYLATESTVIDEOHOME: {
        if ("layout/aty_latest_video_home_0".equals(tag)) {
          return new AtyLatestVideoHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aty_latest_video_home is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGELEARNCOMBATVIDEOGROUP: {
        if ("layout/page_learn_combat_video_group_0".equals(tag)) {
          return new PageLearnCombatVideoGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_learn_combat_video_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTIONGROUPSELECTEDPOP: {
        if ("layout/item_option_group_selected_pop_0".equals(tag)) {
          return new ItemOptionGroupSelectedPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_option_group_selected_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTGUIDETEAMS: {
        if ("layout/act_guide_teams_0".equals(tag)) {
          return new ActGuideTeamsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_guide_teams is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGERHOMEHOTADS: {
        if ("layout/pager_home_hot_ads_0".equals(tag)) {
          return new PagerHomeHotAdsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pager_home_hot_ads is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMSGCENTERCHILD: {
        if ("layout/item_msg_center_child_0".equals(tag)) {
          return new ItemMsgCenterChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_center_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMSGCENTER: {
        if ("layout/item_msg_center_0".equals(tag)) {
          return new ItemMsgCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINFOROLLDATEHEADER: {
        if ("layout/item_info_roll_date_header_0".equals(tag)) {
          return new ItemInfoRollDateHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_info_roll_date_header is invalid. Received: " + tag);
      }
    }
    return null;
  }

  // Maps layout resource ids to binding codes 501 to 1000.
  private static void putLayoutCodes501To1000() {
    // This local copy is the same map object as the static field, not a separate table. Every put
    // below changes the shared static map.
    SparseIntArray layoutCodes = DataBinderMapperImpl.layoutCodes;
    // A second put with an id already present replaces the stored code instead of adding an entry,
    // so the code from the last such put wins. SparseIntArray.get returns 0 for an id that was
    // never put. Code 0 therefore cannot be told apart from "no mapping", which is why codes start
    // above 0.
    layoutCodes.put(R.layout.item_global_search_input_history, 501);
    layoutCodes.put(R.layout.item_global_search_lecture, 502);
    layoutCodes.put(R.layout.item_global_search_more, 503);
    layoutCodes.put(R.layout.item_global_search_news, 504);
    layoutCodes.put(R.layout.item_global_search_none, 505);
    layoutCodes.put(R.layout.item_global_search_result_fundconpany, 506);
    layoutCodes.put(R.layout.item_global_search_result_funditem, 507);
    layoutCodes.put(R.layout.item_global_search_result_fundmanager, 508);
    layoutCodes.put(R.layout.item_global_search_roll_news, 509);
    layoutCodes.put(R.layout.item_global_search_stock_news, 510);
    layoutCodes.put(R.layout.item_grid_image, 511);
    layoutCodes.put(R.layout.item_groupdetail_blank_fill, 512);
    layoutCodes.put(R.layout.item_groupdetail_contains, 513);
    layoutCodes.put(R.layout.item_groupdetail_empty, 514);
    layoutCodes.put(R.layout.item_groupdetail_exchangerecord, 515);
    layoutCodes.put(R.layout.item_grouplist, 516);
    layoutCodes.put(R.layout.item_guess_chance, 517);
    layoutCodes.put(R.layout.item_guide, 518);
    layoutCodes.put(R.layout.item_guide_data, 519);
    layoutCodes.put(R.layout.item_guide_data2, 520);
    layoutCodes.put(R.layout.item_guide_expe, 521);
    layoutCodes.put(R.layout.item_guide_login, 522);
    layoutCodes.put(R.layout.item_guide_pic, 523);
    layoutCodes.put(R.layout.item_guide_question_answer, 524);
    layoutCodes.put(R.layout.item_guide_question_content, 525);
    layoutCodes.put(R.layout.item_guide_question_title, 526);
    layoutCodes.put(R.layout.item_guide_tips, 527);
    layoutCodes.put(R.layout.item_guide_title, 528);
    layoutCodes.put(R.layout.item_haogu_grid_cell, 529);
    layoutCodes.put(R.layout.item_haogu_home_card_ad, 530);
    layoutCodes.put(R.layout.item_haogu_home_card_multiple, 531);
    layoutCodes.put(R.layout.item_haogu_home_card_single, 532);
    layoutCodes.put(R.layout.item_haogulist_content, 533);
    layoutCodes.put(R.layout.item_haogulist_content_reason, 534);
    // HaoguListAdapter inflates its summary and reason rows by these names; they carry the tags
    // of the two content bindings.
    layoutCodes.put(R.layout.item_haogu_summary, 533);
    layoutCodes.put(R.layout.item_haogu_special, 534);
    // GroupDetailAdapter inflates its footer row by number (0x7f0c015e); it carries the footer binding's tag.
    layoutCodes.put(2131493214, 199);
    layoutCodes.put(R.layout.item_haogulist_header, 535);
    layoutCodes.put(R.layout.item_hgt_fund_content_top10, 536);
    layoutCodes.put(R.layout.item_hgt_fund_content_top_buy, 537);
    layoutCodes.put(R.layout.item_hgt_fund_content_top_industry, 538);
    layoutCodes.put(R.layout.item_hgt_fund_content_top_sell, 539);
    layoutCodes.put(R.layout.item_hgt_fund_content_top_share, 540);
    layoutCodes.put(R.layout.item_hgt_fund_empty, 541);
    layoutCodes.put(R.layout.item_hold_import_list, 542);
    layoutCodes.put(R.layout.item_home_page, 543);
    layoutCodes.put(R.layout.item_homepage_24h_news, 544);
    layoutCodes.put(R.layout.item_homepage_24h_news_more, 545);
    layoutCodes.put(R.layout.item_homepage_empty, 546);
    layoutCodes.put(R.layout.item_homepage_fengkou_item, 547);
    layoutCodes.put(R.layout.item_homepage_icon_list, 548);
    layoutCodes.put(R.layout.item_homepage_point, 549);
    layoutCodes.put(R.layout.item_homepage_strategy_list, 550);
    layoutCodes.put(R.layout.item_hot_comments, 551);
    layoutCodes.put(R.layout.item_hot_read_list, 552);
    layoutCodes.put(R.layout.item_hot_sector, 553);
    layoutCodes.put(R.layout.item_hushen_pop, 554);
    layoutCodes.put(R.layout.item_hushen_top_listmore_tab, 555);
    layoutCodes.put(R.layout.item_hushen_top_listmore_tab_jl, 556);
    layoutCodes.put(R.layout.item_ind_description, 557);
    layoutCodes.put(R.layout.item_ind_land_list, 558);
    layoutCodes.put(R.layout.item_ind_port_list, 559);
    layoutCodes.put(R.layout.item_ind_setting_detail, 560);
    layoutCodes.put(R.layout.item_info_data, 561);
    layoutCodes.put(R.layout.item_info_hot_stock, 562);
    layoutCodes.put(R.layout.item_info_large_image, 563);
    layoutCodes.put(R.layout.item_info_news, 564);
    layoutCodes.put(R.layout.item_info_news_flow_recommend, 565);
    layoutCodes.put(R.layout.item_info_news_normal, 566);
    layoutCodes.put(R.layout.item_info_news_stock_panel, 567);
    layoutCodes.put(R.layout.item_info_roll, 568);
    layoutCodes.put(R.layout.item_info_roll_header, 569);
    layoutCodes.put(R.layout.item_info_topic, 570);
    layoutCodes.put(R.layout.item_info_topic_subject_article, 571);
    layoutCodes.put(R.layout.item_info_topic_subject_header, 572);
    layoutCodes.put(R.layout.item_jiepan, 573);
    layoutCodes.put(R.layout.item_kanalysis_ind_pop, 574);
    layoutCodes.put(R.layout.item_kanalysis_selected_ind_pop, 575);
    layoutCodes.put(R.layout.item_kankan_content_forward_link, 576);
    layoutCodes.put(R.layout.item_kankan_content_forward_normal, 577);
    layoutCodes.put(R.layout.item_kankan_content_forward_video, 578);
    layoutCodes.put(R.layout.item_kankan_content_link, 579);
    layoutCodes.put(R.layout.item_kankan_content_normal, 580);
    layoutCodes.put(R.layout.item_kankan_content_video, 581);
    layoutCodes.put(R.layout.item_kankan_emoji_list, 582);
    layoutCodes.put(R.layout.item_kankan_home_lecture_list, 583);
    layoutCodes.put(R.layout.item_kankan_lecturer_list, 584);
    layoutCodes.put(R.layout.item_kankan_lecturer_tag, 585);
    layoutCodes.put(R.layout.item_kankan_msg_bottom, 586);
    layoutCodes.put(R.layout.item_kankan_msg_center, 587);
    layoutCodes.put(R.layout.item_kankan_msg_date, 588);
    layoutCodes.put(R.layout.item_kankan_msg_single, 589);
    layoutCodes.put(R.layout.item_kankan_msg_top, 590);
    layoutCodes.put(R.layout.item_kankan_publish_product_target, 591);
    layoutCodes.put(R.layout.item_kf_chat_msg_image_left, 592);
    layoutCodes.put(R.layout.item_kf_chat_msg_image_right, 593);
    layoutCodes.put(R.layout.item_kf_chat_msg_text_left, 594);
    layoutCodes.put(R.layout.item_kf_chat_msg_text_right, 595);
    layoutCodes.put(R.layout.item_l2_chance_pz, 596);
    layoutCodes.put(R.layout.item_l2_chance_pz_stock, 597);
    layoutCodes.put(R.layout.item_l2_chance_renqi, 598);
    layoutCodes.put(R.layout.item_l2_chance_stock, 599);
    layoutCodes.put(R.layout.item_l2_chance_yg, 600);
    layoutCodes.put(R.layout.item_l2_monster_stock, 601);
    layoutCodes.put(R.layout.item_l2_quickattack_detail, 602);
    layoutCodes.put(R.layout.item_l2_rt_suspension_content, 603);
    layoutCodes.put(R.layout.item_l2_rt_suspension_expand, 604);
    layoutCodes.put(R.layout.item_l2_rt_suspension_header, 605);
    layoutCodes.put(R.layout.item_l2_star_stock, 606);
    layoutCodes.put(R.layout.item_l2_stocksel_detail, 607);
    layoutCodes.put(R.layout.item_l2_stocksel_fund, 608);
    layoutCodes.put(R.layout.item_l2_stocksel_fund_stock, 609);
    layoutCodes.put(R.layout.item_l2_stocksel_jz, 610);
    layoutCodes.put(R.layout.item_l2_stocksel_jz_stock, 611);
    layoutCodes.put(R.layout.item_l2_type_list_pop, 612);
    layoutCodes.put(R.layout.item_l2_windgap_index, 613);
    layoutCodes.put(R.layout.item_latest_video, 614);
    layoutCodes.put(R.layout.item_leam_home_tixi, 615);
    layoutCodes.put(R.layout.item_learn_history_content, 616);
    layoutCodes.put(R.layout.item_learn_history_content_with_image, 617);
    layoutCodes.put(R.layout.item_learn_history_header, 618);
    layoutCodes.put(R.layout.item_learn_home_lecture, 619);
    layoutCodes.put(R.layout.item_learn_video_list, 620);
    layoutCodes.put(R.layout.item_list_empty_item, 621);
    layoutCodes.put(R.layout.item_list_ge_gu, 622);
    layoutCodes.put(R.layout.item_list_pop, 623);
    layoutCodes.put(R.layout.item_list_popupwindow, 624);
    layoutCodes.put(R.layout.item_list_qzdj_pop, 625);
    layoutCodes.put(R.layout.item_live, 626);
    layoutCodes.put(R.layout.item_live_dynamic, 627);
    layoutCodes.put(R.layout.item_live_room, 628);
    layoutCodes.put(R.layout.item_live_room_divider, LAYOUT_ITEMLIVEROOMDIVIDER);
    layoutCodes.put(R.layout.item_live_room_tag, 629);
    layoutCodes.put(R.layout.item_live_theme_today, 630);
    layoutCodes.put(R.layout.item_live_title, 631);
    layoutCodes.put(R.layout.item_live_vip, 632);
    layoutCodes.put(R.layout.item_longhu_search_result, 633);
    layoutCodes.put(R.layout.item_longhu_yingyebu, 634);
    layoutCodes.put(R.layout.item_main_menu_learn, 635);
    layoutCodes.put(R.layout.item_market_info_ad, 636);
    layoutCodes.put(R.layout.item_market_yd_bottom, 637);
    layoutCodes.put(R.layout.item_market_yd_middle, 638);
    layoutCodes.put(R.layout.item_market_yd_top, 639);
    layoutCodes.put(R.layout.item_message_ad, 640);
    layoutCodes.put(R.layout.item_message_common, 641);
    layoutCodes.put(R.layout.item_message_setting, 642);
    layoutCodes.put(R.layout.item_message_time, 643);
    layoutCodes.put(R.layout.item_minute_zldd, 644);
    layoutCodes.put(R.layout.item_msg_center_content, 645);
    layoutCodes.put(R.layout.item_msg_center_date, 646);
    layoutCodes.put(R.layout.item_msg_center_header, 647);
    layoutCodes.put(R.layout.item_msg_center_more, 648);
    layoutCodes.put(R.layout.item_msg_list_content, 649);
    layoutCodes.put(R.layout.item_msg_list_date, 650);
    layoutCodes.put(R.layout.item_msg_option_strategy, 651);
    layoutCodes.put(R.layout.item_multi_fs, 652);
    layoutCodes.put(R.layout.item_multi_k, 653);
    layoutCodes.put(R.layout.item_multi_period_fs, 654);
    layoutCodes.put(R.layout.item_multi_period_k, 655);
    layoutCodes.put(R.layout.item_multi_period_selected_pop, 656);
    layoutCodes.put(R.layout.item_multi_period_unselected_pop, 657);
    layoutCodes.put(R.layout.item_multi_stock_group_tags, 658);
    layoutCodes.put(R.layout.item_my_authority, 659);
    layoutCodes.put(R.layout.item_my_l2stockselection, 660);
    layoutCodes.put(R.layout.item_my_l2stockselection_stock, 661);
    layoutCodes.put(R.layout.item_of_learn_combat_video_category_header, 662);
    layoutCodes.put(R.layout.item_of_learn_combat_video_category_header_cell, 663);
    layoutCodes.put(R.layout.item_option_answer_tabs, 664);
    layoutCodes.put(R.layout.item_option_answer_tabs_more, 665);
    layoutCodes.put(R.layout.item_option_group_pop, 666);
    layoutCodes.put(R.layout.item_option_import_demo, 667);
    layoutCodes.put(R.layout.item_option_import_list, 668);
    layoutCodes.put(R.layout.item_option_longclick_popcontrol, 669);
    layoutCodes.put(R.layout.item_option_news, 670);
    layoutCodes.put(R.layout.item_option_recommend, 671);
    layoutCodes.put(R.layout.item_optional_filed_edit, 672);
    layoutCodes.put(R.layout.item_optional_goods_edit, 673);
    layoutCodes.put(R.layout.item_optional_group_edit, 674);
    layoutCodes.put(R.layout.item_optional_hold_edit, 675);
    layoutCodes.put(R.layout.item_optionedit_titlebar, 676);
    layoutCodes.put(R.layout.item_optiongroup_edit_fixed, 677);
    layoutCodes.put(R.layout.item_orders_list, 678);
    layoutCodes.put(R.layout.item_page_learn_home_lectures, 679);
    layoutCodes.put(R.layout.item_page_sector_header_chart, 680);
    layoutCodes.put(R.layout.item_pager_flow_recommend_hknorth, 681);
    layoutCodes.put(R.layout.item_photo_view, 682);
    layoutCodes.put(R.layout.item_pop_multi_kline_ind, 683);
    layoutCodes.put(R.layout.item_pop_optional_field_edit_add, 684);
    layoutCodes.put(R.layout.item_pop_quote_land_inds, 685);
    layoutCodes.put(R.layout.item_privacy_info, 686);
    layoutCodes.put(R.layout.item_pub_video_cover_pick_img, 687);
    layoutCodes.put(R.layout.item_quote_all_record, 688);
    layoutCodes.put(R.layout.item_quote_bottom_menu_pop, 689);
    layoutCodes.put(R.layout.item_quote_footer_bar, 690);
    layoutCodes.put(R.layout.item_quote_footer_bar_ad, 691);
    layoutCodes.put(R.layout.item_quote_footer_bar_alert, 692);
    layoutCodes.put(R.layout.item_quote_footer_bar_diejia, 693);
    layoutCodes.put(R.layout.item_quote_footer_bar_divider, 694);
    layoutCodes.put(R.layout.item_quote_footer_bar_option, 695);
    layoutCodes.put(R.layout.item_quote_footer_bar_right_icon, 696);
    layoutCodes.put(R.layout.item_quote_footerbar_pop, 697);
    layoutCodes.put(R.layout.item_quote_goods_list, 698);
    layoutCodes.put(R.layout.item_quote_header_ah_tip, 699);
    layoutCodes.put(R.layout.item_quote_header_zz_tip, 700);
    layoutCodes.put(R.layout.item_quote_ks_fhzs, 701);
    layoutCodes.put(R.layout.item_quote_ks_lhb, 702);
    layoutCodes.put(R.layout.item_quote_ks_tag_current, 703);
    layoutCodes.put(R.layout.item_quote_ks_tag_other, 704);
    layoutCodes.put(R.layout.item_quote_ks_tag_shangbang, 705);
    layoutCodes.put(R.layout.item_quote_ks_tag_unselect, 706);
    layoutCodes.put(R.layout.item_quote_ks_yjyg, 707);
    layoutCodes.put(R.layout.item_quote_landscaoe_left_info, 708);
    layoutCodes.put(R.layout.item_quote_minute, 709);
    layoutCodes.put(R.layout.item_quote_record, 710);
    layoutCodes.put(R.layout.item_quote_stock_pop_goods, 711);
    layoutCodes.put(R.layout.item_rank_sort, 712);
    layoutCodes.put(R.layout.item_reset_record, 713);
    layoutCodes.put(R.layout.item_row_strategy_chosen_card, 714);
    layoutCodes.put(R.layout.item_search_input, 715);
    layoutCodes.put(R.layout.item_search_recommend_grid, 716);
    layoutCodes.put(R.layout.item_search_recyclerview, 717);
    layoutCodes.put(R.layout.item_search_related_grid, 718);
    layoutCodes.put(R.layout.item_section_more, 719);
    layoutCodes.put(R.layout.item_sector, 720);
    layoutCodes.put(R.layout.item_sector_category, 721);
    layoutCodes.put(R.layout.item_sector_category_expanded_land, 722);
    layoutCodes.put(R.layout.item_sector_category_land, 723);
    layoutCodes.put(R.layout.item_sector_more_stock, 724);
    layoutCodes.put(R.layout.item_sector_od, 725);
    layoutCodes.put(R.layout.item_sector_stock, 726);
    layoutCodes.put(R.layout.item_sector_stock_land, 727);
    layoutCodes.put(R.layout.item_simulate_bs_multi_lev, 728);
    layoutCodes.put(R.layout.item_simulate_deal, 729);
    layoutCodes.put(R.layout.item_simulate_deal_shendu, 730);
    layoutCodes.put(R.layout.item_simulate_empty, 731);
    layoutCodes.put(R.layout.item_simulate_loan, 732);
    layoutCodes.put(R.layout.item_simulate_loan_title, 733);
    layoutCodes.put(R.layout.item_simulate_not_revoke_title, 734);
    layoutCodes.put(R.layout.item_simulate_order, 735);
    layoutCodes.put(R.layout.item_simulate_positions, 736);
    layoutCodes.put(R.layout.item_simulate_positions_title, 737);
    layoutCodes.put(R.layout.item_simulate_refund, 738);
    layoutCodes.put(R.layout.item_simulate_refund_title, 739);
    layoutCodes.put(R.layout.item_simulate_reset_sp, 740);
    layoutCodes.put(R.layout.item_simulate_revoke, 741);
    layoutCodes.put(R.layout.item_simulate_transfer_flow, 742);
    layoutCodes.put(R.layout.item_strategy_ccjl, 743);
    layoutCodes.put(R.layout.item_strategy_ccjl_tip, 744);
    layoutCodes.put(R.layout.item_strategy_chosen_card, 745);
    layoutCodes.put(R.layout.item_strategy_custom_card, 746);
    layoutCodes.put(R.layout.item_strategy_custom_catogory, 747);
    layoutCodes.put(R.layout.item_strategy_custom_stock, 748);
    layoutCodes.put(R.layout.item_strategy_filt, 749);
    layoutCodes.put(R.layout.item_strategy_home_card, 750);
    layoutCodes.put(R.layout.item_strategy_home_category, 751);
    layoutCodes.put(R.layout.item_strategy_poolname, 752);
    layoutCodes.put(R.layout.item_strategy_pop_list, 753);
    layoutCodes.put(R.layout.item_sub_ind_list, 754);
    layoutCodes.put(R.layout.item_suspension_section_header, 755);
    layoutCodes.put(R.layout.item_system, 756);
    layoutCodes.put(R.layout.item_system_new, 757);
    layoutCodes.put(R.layout.item_tick_trade, 758);
    layoutCodes.put(R.layout.item_tickdetail, 759);
    layoutCodes.put(R.layout.item_tip_tomorrow, 760);
    layoutCodes.put(R.layout.item_tips_fivestar_band_guanzhu, 761);
    layoutCodes.put(R.layout.item_tips_strategy_listview, 762);
    layoutCodes.put(R.layout.item_topic_cover, 763);
    layoutCodes.put(R.layout.item_topic_header_latest, 764);
    layoutCodes.put(R.layout.item_topic_header_today, 765);
    layoutCodes.put(R.layout.item_topic_news_list, 766);
    layoutCodes.put(R.layout.item_topic_stock_list, 767);
    layoutCodes.put(R.layout.item_trader_list, 768);
    layoutCodes.put(R.layout.item_tradeview, 769);
    layoutCodes.put(R.layout.item_train_summary, 770);
    layoutCodes.put(R.layout.item_user_ad, 771);
    layoutCodes.put(R.layout.item_user_auth, 772);
    layoutCodes.put(R.layout.item_user_auth_grid, 773);
    // Resource id 2131493795 has no entry, so codes stay consecutive while ids skip: 773 sits on
    // 2131493794 and 774 on 2131493796. A lookup of the skipped id finds no code. Renumbering to
    // close that gap would shift every later code.
    layoutCodes.put(R.layout.item_video_offline_downloaded, 774);
    layoutCodes.put(R.layout.item_video_offline_downloading, 775);
    layoutCodes.put(R.layout.item_video_offline_group_title, 776);
    layoutCodes.put(R.layout.item_wxyb_filter_list, 777);
    layoutCodes.put(R.layout.item_wxyb_tags, 778);
    layoutCodes.put(R.layout.item_wxyb_top_list, 779);
    layoutCodes.put(R.layout.item_wxyb_yb_list, 780);
    layoutCodes.put(R.layout.item_yyb_filter_pop, 781);
    layoutCodes.put(R.layout.item_zhanfa, 782);
    layoutCodes.put(R.layout.k_frag, 783);
    // Ids 2131493806, 2131493808 and 2131493812 are skipped in this stretch. Each code still
    // advances by exactly one per put, so inserting a mapping for a skipped id would need a new
    // code, not a shift of the others.
    layoutCodes.put(R.layout.layout_boot_ad, 784);
    layoutCodes.put(R.layout.layout_emoji_gridview, 785);
    layoutCodes.put(R.layout.layout_emoji_kankan, 786);
    layoutCodes.put(R.layout.layout_emoji_pager, 787);
    layoutCodes.put(R.layout.layout_eye_stare, 788);
    layoutCodes.put(R.layout.layout_float_video, 789);
    layoutCodes.put(R.layout.layout_fund_extra_tabs_unscrollable, 790);
    layoutCodes.put(R.layout.layout_fund_home_manager_tabs, 791);
    layoutCodes.put(R.layout.layout_fund_manager_chart_marker, 792);
    layoutCodes.put(R.layout.layout_fund_zdf_chart_marker, 793);
    layoutCodes.put(R.layout.layout_grid_image, 794);
    layoutCodes.put(R.layout.layout_header_train_summary, 795);
    layoutCodes.put(R.layout.layout_hgt_fund_chart_marker, 796);
    layoutCodes.put(R.layout.layout_hk_fundflow_viewpager, 797);
    layoutCodes.put(R.layout.layout_hk_history_fund_jl_flow, 798);
    layoutCodes.put(R.layout.layout_hk_today_fund_jl_flow, 799);
    layoutCodes.put(R.layout.layout_hk_today_fund_trend_flow, 800);
    layoutCodes.put(R.layout.layout_homepage_gridview, 801);
    layoutCodes.put(R.layout.layout_homepage_menuview, 802);
    layoutCodes.put(R.layout.layout_homepage_panmian, 803);
    layoutCodes.put(R.layout.layout_homepage_strategy_gridview, 804);
    layoutCodes.put(R.layout.layout_homepage_strategy_list, 805);
    layoutCodes.put(R.layout.layout_hushen_raisefall, 806);
    layoutCodes.put(R.layout.layout_info_roll_new_share, 807);
    layoutCodes.put(R.layout.layout_kanalysis_ind_pop, 808);
    layoutCodes.put(R.layout.layout_kankan_ellipsize_text, 809);
    layoutCodes.put(R.layout.layout_kfocus_minute_chart, 810);
    layoutCodes.put(R.layout.layout_l2_windgap_index, 811);
    layoutCodes.put(R.layout.layout_l2_windgap_qzdj, 812);
    layoutCodes.put(R.layout.layout_l2_windgap_raisefall, 813);
    layoutCodes.put(R.layout.layout_l2_windgap_suspensioncompare, 814);
    layoutCodes.put(R.layout.layout_l2_windgap_suspensioncompare_maker, 815);
    layoutCodes.put(R.layout.layout_l2_windgap_markerview, 815); // the 风口 chart marker (WindGapMarkerView) is this layout (values/layouts_windgap.xml)
    layoutCodes.put(R.layout.layout_l2_windgap_zljl, 816);
    layoutCodes.put(R.layout.layout_l2_windgap_zljl_maker, 817);
    layoutCodes.put(R.layout.layout_l2_windgap_zljl_marker_view, 817); // the 主力净流入 chart marker (WindgapZljlMarkerView) is this layout (values/layouts_windgap.xml)
    layoutCodes.put(R.layout.layout_learn_home_tixi, 818);
    layoutCodes.put(R.layout.layout_learn_system_board, 819);
    layoutCodes.put(R.layout.layout_learn_train_klinechart, 820);
    layoutCodes.put(R.layout.layout_list_empty, 821);
    // Id 2131493847 is skipped, so 821 and 822 sit two ids apart.
    layoutCodes.put(R.layout.layout_matrix_buy_sell, 822);
    layoutCodes.put(R.layout.layout_matrix_dan_count, 823);
    layoutCodes.put(R.layout.layout_mega_trend_chart, 824);
    layoutCodes.put(R.layout.layout_motif_hangye_position, 825);
    layoutCodes.put(R.layout.layout_motif_note, 826);
    layoutCodes.put(R.layout.layout_motif_yield_rate, 827);
    layoutCodes.put(R.layout.layout_multi_period_pop, 828);
    layoutCodes.put(R.layout.layout_option_fund_longclick_popcontrol, 829);
    layoutCodes.put(R.layout.layout_option_hold_bottom_bard, 830);
    layoutCodes.put(R.layout.layout_option_longclick_popcontro_land, 831);
    layoutCodes.put(R.layout.layout_option_longclick_popcontrol, 832);
    layoutCodes.put(R.layout.layout_panmian_indexs, 833);
    layoutCodes.put(R.layout.layout_percent_pie_chart, 834);
    layoutCodes.put(R.layout.layout_quote_footerbar, 835);
    layoutCodes.put(R.layout.layout_quote_kline_story, 836);
    layoutCodes.put(R.layout.layout_quote_ks_finance, 837);
    layoutCodes.put(R.layout.layout_quote_ks_fund_flow, 838);
    layoutCodes.put(R.layout.layout_quote_ks_lhb, 839);
    layoutCodes.put(R.layout.layout_quote_ks_market_review, 840);
    layoutCodes.put(R.layout.layout_quote_ks_other, 841);
    layoutCodes.put(R.layout.layout_quote_ks_view_pager, 842);
    layoutCodes.put(R.layout.layout_quote_land_cm, 843);
    layoutCodes.put(R.layout.layout_tick_trade_empty_item, 844);
    // Ids 2131493871 and 2131493872 are skipped before this entry.
    layoutCodes.put(R.layout.layout_trend_judgement, 845);
    layoutCodes.put(R.layout.layout_webview, 846);
    // The ids jump from 2131493874 to 2131493900 here, skipping 25 values, yet the codes go
    // straight from 846 to 847. Codes count entries, not ids, so id minus code is not a fixed
    // offset across this method.
    layoutCodes.put(R.layout.option_news_empty_view, 847);
    layoutCodes.put(R.layout.page_advisor_home, 848);
    layoutCodes.put(R.layout.page_advisor_outside, 849);
    layoutCodes.put(R.layout.page_ah, 850);
    layoutCodes.put(R.layout.page_alert_list, 851);
    layoutCodes.put(R.layout.page_alert_set, 852);
    layoutCodes.put(R.layout.page_bankuai, 853);
    layoutCodes.put(R.layout.page_basis, 854);
    layoutCodes.put(R.layout.page_bulls, 855);
    layoutCodes.put(R.layout.page_bussiness, 856);
    layoutCodes.put(R.layout.page_dabanshengqi, 857);
    layoutCodes.put(R.layout.page_daily, 858);
    layoutCodes.put(R.layout.page_daily_ad_image, 859);
    layoutCodes.put(R.layout.page_em, 860);
    layoutCodes.put(R.layout.page_excellent_list, 861);
    layoutCodes.put(R.layout.page_excellent_training, 862);
    layoutCodes.put(R.layout.page_financial, 863);
    layoutCodes.put(R.layout.page_financial_dingqi_list, 864);
    layoutCodes.put(R.layout.page_financial_fund_detail, 865);
    layoutCodes.put(R.layout.page_financial_fund_list, 866);
    layoutCodes.put(R.layout.page_financial_hg_list, 867);
    layoutCodes.put(R.layout.page_fivestar_band_courselist, 868);
    layoutCodes.put(R.layout.page_fivestarband_main, 869);
    layoutCodes.put(R.layout.page_flow_recommend, 870);
    layoutCodes.put(R.layout.page_focus, 871);
    layoutCodes.put(R.layout.page_focus_home, 872);
    layoutCodes.put(R.layout.page_focus_jiepan, 873);
    layoutCodes.put(R.layout.page_fresco_image, 874);
    layoutCodes.put(R.layout.page_fund_expand_list, 875);
    layoutCodes.put(R.layout.page_fund_home, 876);
    layoutCodes.put(R.layout.page_fund_hscroll_list, 877);
    layoutCodes.put(R.layout.page_fund_list, 878);
    layoutCodes.put(R.layout.page_fund_multi_list, 879);
    layoutCodes.put(R.layout.page_fund_my, 880);
    layoutCodes.put(R.layout.page_fund_rank, 881);
    layoutCodes.put(R.layout.page_fund_search_default, 882);
    layoutCodes.put(R.layout.page_fund_search_result, 883);
    layoutCodes.put(R.layout.page_fund_search_result_list, 884);
    layoutCodes.put(R.layout.page_fund_theme_list_sub, 885);
    layoutCodes.put(R.layout.page_ge_gu, 886);
    layoutCodes.put(R.layout.page_general_nestedscroll_web, 887);
    layoutCodes.put(R.layout.page_general_news, 888);
    layoutCodes.put(R.layout.page_general_web, 889);
    layoutCodes.put(R.layout.page_global, 890);
    layoutCodes.put(R.layout.page_global_search_default, 891);
    layoutCodes.put(R.layout.page_global_search_result_home, 892);
    layoutCodes.put(R.layout.page_global_search_result_list, 893);
    layoutCodes.put(R.layout.page_grouplist_home, 894);
    layoutCodes.put(R.layout.page_guandian, 895);
    layoutCodes.put(R.layout.page_guide_new_user_expe, 896);
    layoutCodes.put(R.layout.page_guide_new_user_login, 897);
    layoutCodes.put(R.layout.page_guide_new_user_question, 898);
    layoutCodes.put(R.layout.page_haogu_tab, 899);
    layoutCodes.put(R.layout.page_hgt, 900);
    layoutCodes.put(R.layout.page_hgt_fund, 901);
    layoutCodes.put(R.layout.page_hgt_fund_flow_goods, 902);
    layoutCodes.put(R.layout.page_hgt_fund_home, 903);
    layoutCodes.put(R.layout.page_hk, 904);
    layoutCodes.put(R.layout.page_hold_edit_sub, 905);
    layoutCodes.put(R.layout.page_hold_manage, 906);
    layoutCodes.put(R.layout.page_home, 907);
    layoutCodes.put(R.layout.page_home_eye_share, 908);
    layoutCodes.put(R.layout.page_home_trend_judgement, 909);
    layoutCodes.put(R.layout.page_hot_read, 910);
    layoutCodes.put(R.layout.page_hushen, 911);
    layoutCodes.put(R.layout.page_hushen_top_listmore, 912);
    layoutCodes.put(R.layout.page_hushen_top_listmore_child, 913);
    layoutCodes.put(R.layout.page_important, 914);
    layoutCodes.put(R.layout.page_info, 915);
    layoutCodes.put(R.layout.page_info_topic, 916);
    layoutCodes.put(R.layout.page_jiepan, 917);
    layoutCodes.put(R.layout.page_kan_dian, 918);
    layoutCodes.put(R.layout.page_kankan_attention, 919);
    layoutCodes.put(R.layout.page_kankan_favorite, 920);
    layoutCodes.put(R.layout.page_kankan_home, 921);
    layoutCodes.put(R.layout.page_kankan_hot, 922);
    layoutCodes.put(R.layout.page_kankan_jinghua, 923);
    layoutCodes.put(R.layout.page_kankan_lecturer_contentlist, 924);
    layoutCodes.put(R.layout.page_kankan_lecturer_video_category, 925);
    layoutCodes.put(R.layout.page_kankan_msg, 926);
    layoutCodes.put(R.layout.page_l2, 927);
    layoutCodes.put(R.layout.page_l2_chance, 928);
    layoutCodes.put(R.layout.page_l2_stockselection, 929);
    layoutCodes.put(R.layout.page_latest_video, 930);
    layoutCodes.put(R.layout.page_learn_ad, 931);
    layoutCodes.put(R.layout.page_learn_combat_video_category, 932);
    layoutCodes.put(R.layout.page_learn_gaoji, 933);
    layoutCodes.put(R.layout.page_learn_home, 934);
    layoutCodes.put(R.layout.page_learning_train_new, 935);
    layoutCodes.put(R.layout.page_listmore_gzqh, 936);
    layoutCodes.put(R.layout.page_listmore_listview, 937);
    layoutCodes.put(R.layout.page_live, 938);
    layoutCodes.put(R.layout.page_live_home, 939);
    layoutCodes.put(R.layout.page_live_list, 940);
    layoutCodes.put(R.layout.page_live_room_list, 941);
    layoutCodes.put(R.layout.page_login, 942);
    layoutCodes.put(R.layout.page_long_hu_list_home, 943);
    layoutCodes.put(R.layout.page_long_wave, 944);
    layoutCodes.put(R.layout.page_longhu, 945);
    layoutCodes.put(R.layout.page_market, 946);
    layoutCodes.put(R.layout.page_market_info, 947);
    layoutCodes.put(R.layout.page_market_option_tab, 948);
    layoutCodes.put(R.layout.page_market_rank_land, 949);
    layoutCodes.put(R.layout.page_market_rank_land_tabitem, 950);
    layoutCodes.put(R.layout.page_market_sector_rank_land, 951);
    layoutCodes.put(R.layout.page_market_yd, 952);
    layoutCodes.put(R.layout.page_message, 953);
    layoutCodes.put(R.layout.page_message_center, 954);
    layoutCodes.put(R.layout.page_message_list, 955);
    layoutCodes.put(R.layout.page_minute, 956);
    layoutCodes.put(R.layout.page_minute_5_day, 957);
    layoutCodes.put(R.layout.page_moni, 958);
    layoutCodes.put(R.layout.page_moreshare, 959);
    layoutCodes.put(R.layout.page_multi_period, 960);
    layoutCodes.put(R.layout.page_my_orders_list, 961);
    layoutCodes.put(R.layout.page_news, 962);
    layoutCodes.put(R.layout.page_option, 963);
    layoutCodes.put(R.layout.page_option_answer, 964);
    layoutCodes.put(R.layout.page_option_guess_chance, 965);
    layoutCodes.put(R.layout.page_option_hold_bottom_board_sub, 966);
    layoutCodes.put(R.layout.page_option_manage, 967);
    layoutCodes.put(R.layout.page_option_news, 968);
    layoutCodes.put(R.layout.page_option_news_group, 969);
    layoutCodes.put(R.layout.page_optionalhome_listitem, 970);
    layoutCodes.put(R.layout.page_optiongroup_edit, 971);
    layoutCodes.put(R.layout.page_optionmanage_tab, 972);
    layoutCodes.put(R.layout.page_ptr_recyclerview, 973);
    layoutCodes.put(R.layout.page_quote, 974);
    layoutCodes.put(R.layout.page_quote_ks_bkzd, 975);
    layoutCodes.put(R.layout.page_quote_ks_bszj, 976);
    layoutCodes.put(R.layout.page_quote_ks_cmfb, 977);
    layoutCodes.put(R.layout.page_quote_ks_fhzs, 978);
    layoutCodes.put(R.layout.page_quote_ks_finance, 979);
    layoutCodes.put(R.layout.page_quote_ks_lhb, 980);
    layoutCodes.put(R.layout.page_quote_ks_minute, 981);
    layoutCodes.put(R.layout.page_quote_ks_scfx, 982);
    layoutCodes.put(R.layout.page_quote_ks_xsjj, 983);
    layoutCodes.put(R.layout.page_quote_ks_yjyq, 984);
    layoutCodes.put(R.layout.page_quote_ks_zjfb, 985);
    layoutCodes.put(R.layout.page_quote_landscape, 986);
    layoutCodes.put(R.layout.page_quote_portrait, 987);
    layoutCodes.put(R.layout.page_quote_record_note, 988);
    layoutCodes.put(R.layout.page_quote_stock_pop, 989);
    layoutCodes.put(R.layout.page_rank_land, 990);
    layoutCodes.put(R.layout.page_rate_cn, 991);
    layoutCodes.put(R.layout.page_recyclerview, 992);
    layoutCodes.put(R.layout.page_roll, 993);
    layoutCodes.put(R.layout.page_sector, 994);
    layoutCodes.put(R.layout.page_sector_category, 995);
    layoutCodes.put(R.layout.page_sector_category_land, 996);
    layoutCodes.put(R.layout.page_sector_more, 997);
    layoutCodes.put(R.layout.page_sector_more_portrait, 998);
    layoutCodes.put(R.layout.page_sector_rank, 999);
    // This is the last code in this method's range. Ids above 2131494053, or those on the skipped
    // ids above, get no code from here.
    layoutCodes.put(R.layout.page_sector_stock, 1000);
  }

// Generated binder mapper. The nested LayoutIdHolder class holds the table of layout
// resource names to layout ids.
/**
 * Data binding mapper for this app module. The portion shown holds only the table that turns a
 * layout's tag string into its layout resource id.
 */
/**
 * Lookup tables that map layout resource names to their ids and binding variable ids to their
 * names.
 */
  /**
   * Holder for the tag-to-layout-id table. Keeping the map in its own nested static class means it
   * is built only when LayoutIdHolder is first touched, not when DataBinderMapperImpl itself is
   * loaded.
   */
    /** Maps layout resource names to their resource ids. */
  /**
   * Holds the table in its own nested class so that it is built only when this class is first
   * used, by the JVM's class initialization, and not when the outer mapper is loaded.
   */
  private static class LayoutIdHolder {
    /**
     * Initial capacity 1139 is rounded up by HashMap to a 2048-slot table. With the default 0.75
     * load factor, that table holds up to 1536 entries before it resizes. Each value is an
     * R.layout int boxed to Integer, so a lookup on an absent key returns null, not 0. Unboxing
     * that null straight into an int would throw a NullPointerException.
     */
        /**
         * The table is static, so all lookups share one map. A HashMap given 1139 as its starting
         * size rounds the table up to 2048 buckets, and it only resizes once it holds more than
         * 1536 entries (2048 × 0.75). HashMap is not synchronized, so every put must finish before
         * any thread reads from it.
         */
    /**
     * The capacity 1139 is a sizing hint. HashMap rounds it up to a power of two, 2048, and with
     * the default load factor of 0.75 it will not resize until it holds more than 1536 entries.
     * Keys are case-sensitive strings. A repeated put with the same key silently replaces the
     * earlier id.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(1141);

    // Fills the table once, when LayoutIdHolder is first used.
    static {
      fillLayoutIds();
      fillLayoutIds2();
      fillLayoutIds3();
      fillOtherScreenLayoutIds(layoutIds);
    }

    /**
     * Writes every entry into layoutIds; in this code it is the only place the map is written.
     * Each key is "layout/" + the layout resource name + "_0", and each value is the matching
     * R.layout id. For example, "layout/act_alert_0" maps to R.layout.act_alert. A key must match
     * that form exactly, including the "layout/" prefix and the "_0" suffix. If either part
     * differs, the lookup misses and returns null. The puts follow alphabetical order by resource
     * name, but HashMap ignores insertion order, so reordering them does not change any lookup. A
     * repeated key would not fail: put keeps the last id written and returns the earlier one,
     * which is discarded here. Calling this method twice rewrites the same pairs and leaves the
     * map unchanged.
     */
    private static void fillLayoutIds() {
      // The "_0" suffix is part of the stored string, not an index applied at lookup time.
      // Renaming a layout means changing both the resource name in the key and the R.layout field
      // it points to, or the two fall out of step.
      layoutIds.put("layout/act_3min_search_0", R.layout.act_3min_search);
      layoutIds.put("layout/act_account_bind_0", R.layout.act_account_bind);
      layoutIds.put("layout/act_alert_0", R.layout.act_alert);
      layoutIds.put("layout/act_alert_all_0", R.layout.act_alert_all);
      layoutIds.put("layout/act_class_100_0", R.layout.act_class100);
      layoutIds.put("layout/act_cmfb_0", R.layout.act_cmfb);
      layoutIds.put("layout/act_common_search_0", R.layout.act_common_search);
      layoutIds.put("layout/act_crop_image_layout_0", R.layout.act_crop_image_layout);
      layoutIds.put("layout/act_favorite_video_0", R.layout.act_favorite_video);
      layoutIds.put("layout/act_fengkou_fullview_0", R.layout.act_fengkou_fullview);
      layoutIds.put("layout/act_fengkou_strong_bk_0", R.layout.act_fengkou_strong_bk);
      layoutIds.put("layout/act_file_reader_0", R.layout.act_file_reader);
      layoutIds.put("layout/act_financial_hg_tab_0", R.layout.act_financial_hg_tab);
      layoutIds.put("layout/act_five_star_yb_0", R.layout.act_five_star_yb);
      layoutIds.put("layout/act_fivestar_band_course_0", R.layout.act_fivestar_band_course);
      layoutIds.put("layout/act_fivestar_band_guanzhu_0", R.layout.act_fivestar_band_guanzhu);
      layoutIds.put("layout/act_fivestar_band_yidong_0", R.layout.act_fivestar_band_yidong);
      layoutIds.put("layout/act_fivestarband_home_0", R.layout.act_fivestarband_home);
      layoutIds.put("layout/act_focus_tab_custom_set_0", R.layout.act_focus_tab_custom_set);
      layoutIds.put("layout/act_fund_company_and_manager_0", R.layout.act_fund_company_and_manager);
      layoutIds.put("layout/act_fund_course_0", R.layout.act_fund_course);
      layoutIds.put("layout/act_fund_history_daily_0", R.layout.act_fund_history_daily);
      layoutIds.put("layout/act_fund_manager_detail_0", R.layout.act_fund_manager_detail);
      layoutIds.put("layout/act_fund_option_edit_0", R.layout.act_fund_option_edit);
      layoutIds.put("layout/act_fund_pk_0", R.layout.act_fund_pk);
      layoutIds.put("layout/act_fund_search_by_stock_0", R.layout.act_fund_search_by_stock);
      layoutIds.put("layout/act_fund_video_0", R.layout.act_fund_video);
      layoutIds.put("layout/act_fund_yjyx_0", R.layout.act_fund_yjyx);
      layoutIds.put("layout/act_guide_0", R.layout.act_guide);
      layoutIds.put("layout/act_guide_4_new_user_0", R.layout.act_guide_4_new_user);
      layoutIds.put("layout/act_guide_pic_0", R.layout.act_guide_pic);
      layoutIds.put("layout/act_hb_kaihu_0", R.layout.act_hb_kaihu);
      layoutIds.put("layout/act_hold_set_0", R.layout.act_hold_set);
      layoutIds.put("layout/act_k_analysis_0", R.layout.act_k_analysis);
      layoutIds.put("layout/act_kankan_jinghua_home_0", R.layout.act_kankan_jinghua_home);
      layoutIds.put("layout/act_kankan_lecture_group_0", R.layout.act_kankan_lecture_group);
      layoutIds.put("layout/act_kankan_lecturer_detail_0", R.layout.act_kankan_lecturer_detail);
      layoutIds.put("layout/act_kankan_lecturer_list_0", R.layout.act_kankan_lecturer_list);
      layoutIds.put("layout/act_kankan_more_home_0", R.layout.act_kankan_more_home);
      layoutIds.put("layout/act_kankan_publish_0", R.layout.act_kankan_publish);
      layoutIds.put("layout/act_l2_jzdetail_0", R.layout.act_l2_jzdetail);
      layoutIds.put("layout/act_l2_monster_0", R.layout.act_l2_monster);
      layoutIds.put("layout/act_l2_my_stockselection_0", R.layout.act_l2_my_stockselection);
      layoutIds.put("layout/act_l2_quickattack_detail_0", R.layout.act_l2_quickattack_detail);
      layoutIds.put("layout/act_l2_rt_suspension_analyze_0", R.layout.act_l2_rt_suspension_analyze);
      layoutIds.put("layout/act_l2_star_0", R.layout.act_l2_star);
      layoutIds.put("layout/act_l2_stocksel_detail_0", R.layout.act_l2_stocksel_detail);
      layoutIds.put("layout/act_land_shell_0", R.layout.act_land_shell);
      layoutIds.put("layout/act_learn_history_0", R.layout.act_learn_history);
      layoutIds.put("layout/act_learn_home_0", R.layout.act_learn_home);
      layoutIds.put("layout/act_live_recommend_0", R.layout.act_live_recommend);
      layoutIds.put("layout/act_live_vip_0", R.layout.act_live_vip);
      layoutIds.put("layout/act_megatrend_fundamentals_0", R.layout.act_megatrend_fundamentals);
      layoutIds.put("layout/act_megatrend_judge_0", R.layout.act_megatrend_judge);
      layoutIds.put("layout/act_message_0", R.layout.act_message);
      layoutIds.put("layout/act_message_setting_0", R.layout.act_message_setting);
      layoutIds.put("layout/act_msg_option_strategy_0", R.layout.act_msg_option_strategy);
      layoutIds.put("layout/act_multi_period_home_0", R.layout.act_multi_period_home);
      layoutIds.put("layout/act_online_service_0", R.layout.act_online_service);
      layoutIds.put("layout/act_option_analysis_0", R.layout.act_option_analysis);
      layoutIds.put("layout/act_option_field_edit_0", R.layout.act_option_field_edit);
      layoutIds.put("layout/act_phone_bind_0", R.layout.act_phone_bind);
      layoutIds.put("layout/act_privacy_setting_0", R.layout.act_privacy_setting);
      layoutIds.put("layout/act_pub_video_cover_pick_0", R.layout.act_pub_video_cover_pick);
      layoutIds.put("layout/act_quote_all_record_0", R.layout.act_quote_all_record);
      layoutIds.put("layout/act_quote_record_0", R.layout.act_quote_record);
      layoutIds.put("layout/act_quote_web_swtichable_0", R.layout.act_quote_web_swtichable);
      layoutIds.put("layout/act_quote_zcjj_0", R.layout.act_quote_zcjj);
      layoutIds.put("layout/act_reset_emaccount_pwd_0", R.layout.act_reset_emaccount_pwd);
      layoutIds.put("layout/act_shell_0", R.layout.act_shell);
      layoutIds.put("layout/act_simulate_position_detail_0", R.layout.act_simulate_position_detail);
      layoutIds.put("layout/act_simulate_positions_0", R.layout.act_simulate_positions);
      layoutIds.put("layout/act_simulate_reset_0", R.layout.act_simulate_reset);
      layoutIds.put("layout/act_simulate_revoke_0", R.layout.act_simulate_revoke);
      layoutIds.put("layout/act_simulate_transfer_0", R.layout.act_simulate_transfer);
      layoutIds.put("layout/act_simulate_transfer_balance_0", R.layout.act_simulate_transfer_balance);
      layoutIds.put("layout/act_simulate_transfer_in_0", R.layout.act_simulate_transfer_in);
      layoutIds.put("layout/act_simulate_transfer_out_0", R.layout.act_simulate_transfer_out);
      layoutIds.put("layout/act_strategy_ccjl_0", R.layout.act_strategy_ccjl);
      layoutIds.put("layout/act_strategy_filt_0", R.layout.act_strategy_filt);
      layoutIds.put("layout/act_strategy_radar_home_0", R.layout.act_strategy_radar_home);
      layoutIds.put("layout/act_suspension_analyze_0", R.layout.act_suspension_analyze);
      layoutIds.put("layout/act_test_0", R.layout.act_test);
      layoutIds.put("layout/act_trader_list_0", R.layout.act_trader_list);
      layoutIds.put("layout/act_training_video_0", R.layout.act_training_video);
      layoutIds.put("layout/act_video_offline_0", R.layout.act_video_offline);
      layoutIds.put("layout/act_wxyb_list_0", R.layout.act_wxyb_list);
      // Names with the "act_" prefix and the "activity_" prefix are separate keys. Each maps only
      // to its own R.layout field, and no prefix is normalized.
      layoutIds.put("layout/activity_about_0", R.layout.activity_about);
      layoutIds.put("layout/activity_autorefresh_setting_0", R.layout.activity_autorefresh_setting);
      layoutIds.put("layout/activity_b_handicap_0", R.layout.activity_b_handicap);
      layoutIds.put("layout/activity_bk_handicap_0", R.layout.activity_bk_handicap);
      layoutIds.put("layout/activity_boot_0", R.layout.activity_boot);
      layoutIds.put("layout/activity_browser_0", R.layout.activity_browser);
      layoutIds.put("layout/activity_debug_0", R.layout.activity_debug);
      layoutIds.put("layout/activity_etf_handicap_0", R.layout.activity_etf_handicap);
      layoutIds.put("layout/activity_exchangerecord_0", R.layout.activity_exchangerecord);
      layoutIds.put("layout/activity_feedback_0", R.layout.activity_feedback);
      layoutIds.put("layout/activity_feedback_chat_0", R.layout.activity_feedback_chat);
      layoutIds.put("layout/activity_feedback_x_0", R.layout.activity_feedback_x);
      layoutIds.put("layout/activity_financial_0", R.layout.activity_financial);
      layoutIds.put("layout/activity_financial_bank_detail_0", R.layout.activity_financial_bank_detail);
      layoutIds.put("layout/activity_financial_fund_detail_0", R.layout.activity_financial_fund_detail);
      layoutIds.put("layout/activity_financial_search_0", R.layout.activity_financial_search);
      layoutIds.put("layout/activity_fj_handicap_0", R.layout.activity_fj_handicap);
      layoutIds.put("layout/activity_fund_search_0", R.layout.activity_fund_search);
      layoutIds.put("layout/activity_general_news_0", R.layout.activity_general_news);
      layoutIds.put("layout/activity_global_search_0", R.layout.activity_global_search);
      layoutIds.put("layout/activity_group_teacherhome_0", R.layout.activity_group_teacherhome);
      layoutIds.put("layout/activity_groupdetail_0", R.layout.activity_groupdetail);
      layoutIds.put("layout/activity_gzqh_handicap_0", R.layout.activity_gzqh_handicap);
      layoutIds.put("layout/activity_handicap_0", R.layout.activity_handicap);
      layoutIds.put("layout/activity_haogu_list_0", R.layout.activity_haogu_list);
      layoutIds.put("layout/activity_hk_handicap_0", R.layout.activity_hk_handicap);
      layoutIds.put("layout/activity_ind_setting_detail_0", R.layout.activity_ind_setting_detail);
      layoutIds.put("layout/activity_index_handicap_0", R.layout.activity_index_handicap);
      layoutIds.put("layout/activity_index_setting_0", R.layout.activity_index_setting);
      layoutIds.put("layout/activity_info_home_0", R.layout.activity_info_home);
      layoutIds.put("layout/activity_l2_free_get_0", R.layout.activity_l2_free_get);
      layoutIds.put("layout/activity_live_detail_0", R.layout.activity_live_detail);
      layoutIds.put("layout/activity_lof_handicap_0", R.layout.activity_lof_handicap);
      layoutIds.put("layout/activity_main_0", R.layout.activity_main);
      layoutIds.put("layout/activity_multistock_0", R.layout.activity_multistock);
      layoutIds.put("layout/activity_option_import_demo_0", R.layout.activity_option_import_demo);
      layoutIds.put("layout/activity_option_import_home_0", R.layout.activity_option_import_home);
      layoutIds.put("layout/activity_option_import_list_0", R.layout.activity_option_import_list);
      layoutIds.put("layout/activity_option_import_success_0", R.layout.activity_option_import_success);
      layoutIds.put("layout/activity_option_news_0", R.layout.activity_option_news);
      layoutIds.put("layout/activity_other_jj_handicap_0", R.layout.activity_other_jj_handicap);
      layoutIds.put("layout/activity_photo_view_0", R.layout.activity_photo_view);
      layoutIds.put("layout/activity_search_0", R.layout.activity_search);
      layoutIds.put("layout/activity_service_0", R.layout.activity_service);
      layoutIds.put("layout/activity_syssetting_0", R.layout.activity_syssetting);
      layoutIds.put("layout/activity_topic_0", R.layout.activity_topic);
      layoutIds.put("layout/activity_xsb_handicap_0", R.layout.activity_xsb_handicap);
      layoutIds.put("layout/activity_yyb_income_list_0", R.layout.activity_yyb_income_list);
      layoutIds.put("layout/activity_zgg_handicap_0", R.layout.activity_zgg_handicap);
      layoutIds.put("layout/aty_financial_dingqi_0", R.layout.aty_financial_dingqi);
      layoutIds.put("layout/aty_financial_fund_0", R.layout.aty_financial_fund);
      layoutIds.put("layout/aty_financial_huoqi_0", R.layout.aty_financial_huoqi);
      layoutIds.put("layout/aty_fund_theme_list_0", R.layout.aty_fund_theme_list);
      layoutIds.put("layout/aty_learn_combat_video_home_0", R.layout.aty_learn_combat_video_home);
      layoutIds.put("layout/aty_learn_video_home_0", R.layout.aty_learn_video_home);
      layoutIds.put("layout/aty_my_orders_home_0", R.layout.aty_my_orders_home);
      layoutIds.put("layout/aty_simulate_query_home_0", R.layout.aty_simulate_query_home);
      layoutIds.put("layout/aty_strategy_detail_home_0", R.layout.aty_strategy_detail_home);
      layoutIds.put("layout/aty_strategy_pool_home_0", R.layout.aty_strategy_pool_home);
      // This key has no underscore-separated prefix. It still follows the same "layout/" + name +
      // "_0" form as every other entry.
      layoutIds.put("layout/capturephotoalbum_0", R.layout.capturephotoalbum);
      layoutIds.put("layout/dialog_account_merge_0", R.layout.dialog_account_merge);
      layoutIds.put("layout/dialog_alert_0", R.layout.dialog_alert);
      layoutIds.put("layout/dialog_bengbeng_web_ad_0", R.layout.dialog_bengbeng_web_ad);
      layoutIds.put("layout/dialog_bshost_switch_0", R.layout.dialog_bshost_switch);
      layoutIds.put("layout/dialog_custom_progress_0", R.layout.dialog_custom_progress);
      layoutIds.put("layout/dialog_fund_manager_expercie_0", R.layout.dialog_fund_manager_expercie);
      layoutIds.put("layout/dialog_get_level2_0", R.layout.dialog_get_level2);
      layoutIds.put("layout/dialog_input_0", R.layout.dialog_input);
      layoutIds.put("layout/dialog_list_0", R.layout.dialog_list);
      layoutIds.put("layout/dialog_option_record_0", R.layout.dialog_option_record);
      layoutIds.put("layout/dialog_privacy_agreement_0", R.layout.dialog_privacy_agreement);
      layoutIds.put("layout/dialog_privacy_agreement_again_0", R.layout.dialog_privacy_agreement_again);
      layoutIds.put("layout/dialog_progressbar_0", R.layout.dialog_progressbar);
      layoutIds.put("layout/dialog_rong_tong_0", R.layout.dialog_rong_tong);
      layoutIds.put("layout/dialog_service_0", R.layout.dialog_service);
      layoutIds.put("layout/dialog_share_0", R.layout.dialog_share);
      layoutIds.put("layout/dialog_simulate_ag_trade_check_0", R.layout.dialog_simulate_ag_trade_check);
      layoutIds.put("layout/dialog_simulate_hg_trade_check_0", R.layout.dialog_simulate_hg_trade_check);
      layoutIds.put("layout/dialog_simulate_hint_0", R.layout.dialog_simulate_hint);
      layoutIds.put("layout/dialog_simulate_revoke_check_0", R.layout.dialog_simulate_revoke_check);
      layoutIds.put("layout/dialog_single_btn_0", R.layout.dialog_single_btn);
      layoutIds.put("layout/dialog_strategy_save_0", R.layout.dialog_strategy_save);
      layoutIds.put("layout/dialog_trade_custom_0", R.layout.dialog_trade_custom);
      layoutIds.put("layout/dialog_train_trade_0", R.layout.dialog_train_trade);
      layoutIds.put("layout/dialog_unbind_phone_0", R.layout.dialog_unbind_phone);
      layoutIds.put("layout/dialog_update_version_0", R.layout.dialog_update_version);
      layoutIds.put("layout/dialog_user_hacker_0", R.layout.dialog_user_hacker);
      layoutIds.put("layout/dialog_verifycode_input_0", R.layout.dialog_verifycode_input);
      layoutIds.put("layout/dialog_web_0", R.layout.dialog_web);
      // The empty-view, footer and header entries follow the same rule. Each key's name part
      // equals the R.layout field name exactly.
      layoutIds.put("layout/empty_loading_stock_pool_view_0", R.layout.empty_loading_stock_pool_view);
      layoutIds.put("layout/empty_loading_txt_view_0", R.layout.empty_loading_txt_view);
      layoutIds.put("layout/empty_view_advisor_0", R.layout.empty_view_advisor);
      layoutIds.put("layout/empty_view_advisor_list_0", R.layout.empty_view_advisor_list);
      layoutIds.put("layout/empty_view_info_0", R.layout.empty_view_info);
      layoutIds.put("layout/empty_view_l2_ind_stockselection_0", R.layout.empty_view_l2_ind_stockselection);
      layoutIds.put("layout/empty_view_message_no_data_0", R.layout.empty_view_message_no_data);
      layoutIds.put("layout/empty_view_minute_detail_0", R.layout.empty_view_minute_detail);
      layoutIds.put("layout/empty_view_minute_five_lev_0", R.layout.empty_view_minute_five_lev);
      layoutIds.put("layout/empty_view_minute_ten_lev_0", R.layout.empty_view_minute_ten_lev);
      layoutIds.put("layout/empty_view_minute_three_lev_0", R.layout.empty_view_minute_three_lev);
      layoutIds.put("layout/empty_view_minute_zldd_0", R.layout.empty_view_minute_zldd);
      layoutIds.put("layout/empty_view_motif_list_0", R.layout.empty_view_motif_list);
      layoutIds.put("layout/empty_view_multistock_0", R.layout.empty_view_multistock);
      layoutIds.put("layout/empty_view_my_authority_0", R.layout.empty_view_my_authority);
      layoutIds.put("layout/empty_view_optionhold_edit_sub_0", R.layout.empty_view_optionhold_edit_sub);
      layoutIds.put("layout/empty_view_simple_0", R.layout.empty_view_simple);
      layoutIds.put("layout/empty_view_simulatetrade_qry_list_0", R.layout.empty_view_simulatetrade_qry_list);
      layoutIds.put("layout/empty_view_strategy_chosen_0", R.layout.empty_view_strategy_chosen);
      layoutIds.put("layout/empty_view_strategy_custom_0", R.layout.empty_view_strategy_custom);
      layoutIds.put("layout/feedbackpopwin_0", R.layout.feedbackpopwin);
      layoutIds.put("layout/footer_act_cmfb_0", R.layout.footer_act_cmfb);
      layoutIds.put("layout/footer_groupdetail_list_0", R.layout.footer_groupdetail_list);
      layoutIds.put("layout/footer_hold_edit_sub_0", R.layout.footer_hold_edit_sub);
      layoutIds.put("layout/footer_home_page_0", R.layout.footer_home_page);
      layoutIds.put("layout/footer_ind_setting_0", R.layout.footer_ind_setting);
      layoutIds.put("layout/footer_item_kankan_content_0", R.layout.footer_item_kankan_content);
      layoutIds.put("layout/footer_learn_daily_0", R.layout.footer_learn_daily);
      layoutIds.put("layout/footer_listview_emptybootom_b1_0", R.layout.footer_listview_emptybootom_b1);
      layoutIds.put("layout/footer_listview_emptybootom_b2_0", R.layout.footer_listview_emptybootom_b2);
      layoutIds.put("layout/footer_listview_more_view_0", R.layout.footer_listview_more_view);
      layoutIds.put("layout/footer_option_addzxg_0", R.layout.footer_option_addzxg);
      layoutIds.put("layout/footer_stock_pool_0", R.layout.footer_stock_pool);
      layoutIds.put("layout/footer_strategy_chosen_tip_0", R.layout.footer_strategy_chosen_tip);
      layoutIds.put("layout/footer_strategy_custom_0", R.layout.footer_strategy_custom);
      layoutIds.put("layout/frag_multifs_0", R.layout.frag_multifs);
      layoutIds.put("layout/frag_multik_0", R.layout.frag_multik);
      layoutIds.put("layout/header_act_cmfb_0", R.layout.header_act_cmfb);
      layoutIds.put("layout/header_class_100_0", R.layout.header_class_100);
      layoutIds.put("layout/header_feedback_list_0", R.layout.header_feedback_list);
      layoutIds.put("layout/header_focus_0", R.layout.header_focus);
      layoutIds.put("layout/header_focus_jiepan_banner_0", R.layout.header_focus_jiepan_banner);
      layoutIds.put("layout/header_global_0", R.layout.header_global);
      layoutIds.put("layout/header_groupdetail_0", R.layout.header_groupdetail);
      layoutIds.put("layout/header_haogulist_0", R.layout.header_haogulist);
      layoutIds.put("layout/header_hgt_0", R.layout.header_hgt);
      layoutIds.put("layout/header_hgt_fund_flow_goods_calendar_0", R.layout.header_hgt_fund_flow_goods_calendar);
      layoutIds.put("layout/header_hgt_fund_flow_goods_daytabs_0", R.layout.header_hgt_fund_flow_goods_daytabs);
      layoutIds.put("layout/header_hk_0", R.layout.header_hk);
      layoutIds.put("layout/header_hushen_index_0", R.layout.header_hushen_index);
      layoutIds.put("layout/header_info_ad_0", R.layout.header_info_ad);
      layoutIds.put("layout/header_item_kankan_content_0", R.layout.header_item_kankan_content);
      layoutIds.put("layout/header_item_kankan_content_forward_0", R.layout.header_item_kankan_content_forward);
      layoutIds.put("layout/header_kankan_home_lecture_0", R.layout.header_kankan_home_lecture);
      layoutIds.put("layout/header_latest_video_0", R.layout.header_latest_video);
      layoutIds.put("layout/header_learn_daily_0", R.layout.header_learn_daily);
      layoutIds.put("layout/header_listview_0", R.layout.header_listview);
      layoutIds.put("layout/header_market_yd_0", R.layout.header_market_yd);
      layoutIds.put("layout/header_megatrendfundamentals_chart_0", R.layout.header_megatrendfundamentals_chart);
      layoutIds.put("layout/header_megatrendjudge_chartandnews_0", R.layout.header_megatrendjudge_chartandnews);
      layoutIds.put("layout/header_moni_0", R.layout.header_moni);
      layoutIds.put("layout/header_sector_0", R.layout.header_sector);
      layoutIds.put("layout/header_sgt_0", R.layout.header_sgt);
      layoutIds.put("layout/header_simulate_home_0", R.layout.header_simulate_home);
      layoutIds.put("layout/header_simulate_positions_0", R.layout.header_simulate_positions);
      layoutIds.put("layout/header_strategy_chosen_tip_0", R.layout.header_strategy_chosen_tip);
      layoutIds.put("layout/header_strategy_custom_0", R.layout.header_strategy_custom);
      layoutIds.put("layout/header_strategy_detail_0", R.layout.header_strategy_detail);
      layoutIds.put("layout/include_ashare_more_grid_0", R.layout.include_ashare_more_grid);
      layoutIds.put("layout/include_auto_refresh_setting_item_0", R.layout.include_auto_refresh_setting_item);
      layoutIds.put("layout/include_chat_time_0", R.layout.include_chat_time);
      layoutIds.put("layout/include_dabanshengqi_calendar_0", R.layout.include_dabanshengqi_calendar);
      layoutIds.put("layout/include_daily_title_indicator_0", R.layout.include_daily_title_indicator);
      layoutIds.put("layout/include_feedback_quick_question_item_0", R.layout.include_feedback_quick_question_item);
      layoutIds.put("layout/include_file_reader_titlebar_right_item_0", R.layout.include_file_reader_titlebar_right_item);
      layoutIds.put("layout/include_financial_info_layout_0", R.layout.include_financial_info_layout);
      layoutIds.put("layout/include_fivestar_band_hdjp_item_0", R.layout.include_fivestar_band_hdjp_item);
      layoutIds.put("layout/include_fivestar_band_ydts_item_0", R.layout.include_fivestar_band_ydts_item);
      layoutIds.put("layout/include_fixedheader_recylerview_header_0", R.layout.include_fixedheader_recylerview_header);
      layoutIds.put("layout/include_funcbtn_footer_home_0", R.layout.include_funcbtn_footer_home);
      layoutIds.put("layout/include_fund_class_0", R.layout.include_fund_class);
      layoutIds.put("layout/include_fund_home_manager_tab_0", R.layout.include_fund_home_manager_tab);
      layoutIds.put("layout/include_fund_list_extra_tab_0", R.layout.include_fund_list_extra_tab);
      layoutIds.put("layout/include_fund_list_lock_0", R.layout.include_fund_list_lock);
      layoutIds.put("layout/include_fund_top_desc_0", R.layout.include_fund_top_desc);
      layoutIds.put("layout/include_goods_list_tags_0", R.layout.include_goods_list_tags);
      layoutIds.put("layout/include_group_teachertag_0", R.layout.include_group_teachertag);
      layoutIds.put("layout/include_haogu_goods_info_0", R.layout.include_haogu_goods_info);
      layoutIds.put("layout/include_haogu_reason_star_0", R.layout.include_haogu_reason_star);
      layoutIds.put("layout/include_header_info_hgt_fund_pager_0", R.layout.include_header_info_hgt_fund_pager);
      layoutIds.put("layout/include_hgt_fund_header_tabs_0", R.layout.include_hgt_fund_header_tabs);
      layoutIds.put("layout/include_hgt_fund_header_top10_0", R.layout.include_hgt_fund_header_top10);
      layoutIds.put("layout/include_hgt_fund_header_top_share_0", R.layout.include_hgt_fund_header_top_share);
      layoutIds.put("layout/include_home_menu_top_item_0", R.layout.include_home_menu_top_item);
      layoutIds.put("layout/include_home_page_toutiao_item_0", R.layout.include_home_page_toutiao_item);
      layoutIds.put("layout/include_homepage_panmian_hotbk_0", R.layout.include_homepage_panmian_hotbk);
      layoutIds.put("layout/include_hot_comments_goods_tag_0", R.layout.include_hot_comments_goods_tag);
      layoutIds.put("layout/include_hushen_more_0", R.layout.include_hushen_more);
      layoutIds.put("layout/include_image_preview_0", R.layout.include_image_preview);
      layoutIds.put("layout/include_index_item_0", R.layout.include_index_item);
      layoutIds.put("layout/include_info_banner_0", R.layout.include_info_banner);
      layoutIds.put("layout/include_info_ptr_header_0", R.layout.include_info_ptr_header);
      layoutIds.put("layout/include_info_top_tips_0", R.layout.include_info_top_tips);
      layoutIds.put("layout/include_item_flow_recommend_video_0", R.layout.include_item_flow_recommend_video);
      layoutIds.put("layout/include_item_haogu_multiple_card_0", R.layout.include_item_haogu_multiple_card);
      layoutIds.put("layout/include_item_kankan_msg_content_0", R.layout.include_item_kankan_msg_content);
      layoutIds.put("layout/include_item_quote_chart_tab_0", R.layout.include_item_quote_chart_tab);
      layoutIds.put("layout/include_item_strategy_card_stock_0", R.layout.include_item_strategy_card_stock);
      layoutIds.put("layout/include_k_analysis_interval_info_0", R.layout.include_k_analysis_interval_info);
      layoutIds.put("layout/include_k_analysis_interval_items_data_0", R.layout.include_k_analysis_interval_items_data);
      layoutIds.put("layout/include_k_analysis_pankou_0", R.layout.include_k_analysis_pankou);
      layoutIds.put("layout/include_kankan_multi_img_0", R.layout.include_kankan_multi_img);
      layoutIds.put("layout/include_keyboard_digit_0", R.layout.include_keyboard_digit);
      layoutIds.put("layout/include_keyboard_english_0", R.layout.include_keyboard_english);
      layoutIds.put("layout/include_keyboard_trade_count_0", R.layout.include_keyboard_trade_count);
      layoutIds.put("layout/include_keyboard_trade_price_0", R.layout.include_keyboard_trade_price);
      layoutIds.put("layout/include_keyboard_voice_0", R.layout.include_keyboard_voice);
      layoutIds.put("layout/include_l2_stocksel_attention_item_0", R.layout.include_l2_stocksel_attention_item);
      layoutIds.put("layout/include_l2_stocksel_title_0", R.layout.include_l2_stocksel_title);
      layoutIds.put("layout/include_layout_minute_five_trading_tape_0", R.layout.include_layout_minute_five_trading_tape);
      layoutIds.put("layout/include_layout_minute_matrix_0", R.layout.include_layout_minute_matrix);
      layoutIds.put("layout/include_layout_titlebar_item_txt_0", R.layout.include_layout_titlebar_item_txt);
      layoutIds.put("layout/include_learn_course_item_0", R.layout.include_learn_course_item);
      layoutIds.put("layout/include_learn_tip_title_0", R.layout.include_learn_tip_title);
      layoutIds.put("layout/include_list_empty_view_0", R.layout.include_list_empty_view);
      layoutIds.put("layout/include_listmore_cell_oneitem_0", R.layout.include_listmore_cell_oneitem);
      // "heaer" is kept exactly as the resource is named. The key must spell the name the same way
      // as the R.layout field, or the lookup misses.
      layoutIds.put("layout/include_listmore_heaer_oneitem_0", R.layout.include_listmore_heaer_oneitem);
      layoutIds.put("layout/include_listmore_heaer_oneitem_autoshrink_0", R.layout.include_listmore_heaer_oneitem_autoshrink);
      layoutIds.put("layout/include_listmore_heaer_oneitem_bangdan_0", R.layout.include_listmore_heaer_oneitem_bangdan);
      layoutIds.put("layout/include_listmore_heaer_oneitem_fivestarband_gz_0", R.layout.include_listmore_heaer_oneitem_fivestarband_gz);
      layoutIds.put("layout/include_listmore_heaer_oneitem_t3_0", R.layout.include_listmore_heaer_oneitem_t3);
      layoutIds.put("layout/include_lock_strategy_card_0", R.layout.include_lock_strategy_card);
      layoutIds.put("layout/include_msg_option_strategy_0", R.layout.include_msg_option_strategy);
      layoutIds.put("layout/include_news_tags_0", R.layout.include_news_tags);
      layoutIds.put("layout/include_option_hot_stock_item_0", R.layout.include_option_hot_stock_item);
      layoutIds.put("layout/include_optional_goods_index_0", R.layout.include_optional_goods_index);
      layoutIds.put("layout/include_ptr_header2_0", R.layout.include_ptr_header2);
      layoutIds.put("layout/include_quote_bottom_info_0", R.layout.include_quote_bottom_info);
      layoutIds.put("layout/include_quote_chart_0", R.layout.include_quote_chart);
      layoutIds.put("layout/include_quote_chart_aiminfo_bar_0", R.layout.include_quote_chart_aiminfo_bar);
      layoutIds.put("layout/include_quote_dianping_0", R.layout.include_quote_dianping);
      layoutIds.put("layout/include_quote_header_ashare_0", R.layout.include_quote_header_ashare);
      layoutIds.put("layout/include_quote_header_ashare_hk_0", R.layout.include_quote_header_ashare_hk);
      // Portrait and "_landscape" variants are distinct resources with distinct keys and ids.
      // Looking up one never falls back to the other.
      layoutIds.put("layout/include_quote_header_ashare_hk_landscape_0", R.layout.include_quote_header_ashare_hk_landscape);
      layoutIds.put("layout/include_quote_header_ashare_landscape_0", R.layout.include_quote_header_ashare_landscape);
      layoutIds.put("layout/include_quote_header_ashare_xsb_0", R.layout.include_quote_header_ashare_xsb);
      layoutIds.put("layout/include_quote_header_ashare_xsb_landscape_0", R.layout.include_quote_header_ashare_xsb_landscape);
      layoutIds.put("layout/include_quote_header_bk_0", R.layout.include_quote_header_bk);
      layoutIds.put("layout/include_quote_header_bk_landscape_0", R.layout.include_quote_header_bk_landscape);
      layoutIds.put("layout/include_quote_header_default_0", R.layout.include_quote_header_default);
      layoutIds.put("layout/include_quote_header_default_landscape_0", R.layout.include_quote_header_default_landscape);
      layoutIds.put("layout/include_quote_header_dji_0", R.layout.include_quote_header_dji);
      layoutIds.put("layout/include_quote_header_dji_landscape_0", R.layout.include_quote_header_dji_landscape);
      layoutIds.put("layout/include_quote_header_etf_0", R.layout.include_quote_header_etf);
      layoutIds.put("layout/include_quote_header_etf_landscape_0", R.layout.include_quote_header_etf_landscape);
      layoutIds.put("layout/include_quote_header_fjjj_0", R.layout.include_quote_header_fjjj);
      layoutIds.put("layout/include_quote_header_fjjj_a_landscape_0", R.layout.include_quote_header_fjjj_a_landscape);
      layoutIds.put("layout/include_quote_header_fjjj_b_landscape_0", R.layout.include_quote_header_fjjj_b_landscape);
      layoutIds.put("layout/include_quote_header_fjjj_landscape_0", R.layout.include_quote_header_fjjj_landscape);
      layoutIds.put("layout/include_quote_header_gjqh_0", R.layout.include_quote_header_gjqh);
      layoutIds.put("layout/include_quote_header_gjqh_landscape_0", R.layout.include_quote_header_gjqh_landscape);
      layoutIds.put("layout/include_quote_header_gzqh_0", R.layout.include_quote_header_gzqh);
      layoutIds.put("layout/include_quote_header_gzqh_landscape_0", R.layout.include_quote_header_gzqh_landscape);
      layoutIds.put("layout/include_quote_header_index_0", R.layout.include_quote_header_index);
      layoutIds.put("layout/include_quote_header_index_landscape_0", R.layout.include_quote_header_index_landscape);
      layoutIds.put("layout/include_quote_header_kzz_0", R.layout.include_quote_header_kzz);
      layoutIds.put("layout/include_quote_header_kzz_landscape_0", R.layout.include_quote_header_kzz_landscape);
      layoutIds.put("layout/include_quote_header_lof_cet_0", R.layout.include_quote_header_lof_cet);
      layoutIds.put("layout/include_quote_header_lof_cet_landscape_0", R.layout.include_quote_header_lof_cet_landscape);
      layoutIds.put("layout/include_quote_header_shszhg_0", R.layout.include_quote_header_shszhg);
      layoutIds.put("layout/include_quote_header_shszhg_landscape_0", R.layout.include_quote_header_shszhg_landscape);
      layoutIds.put("layout/include_quote_header_tips_0", R.layout.include_quote_header_tips);
      layoutIds.put("layout/include_quote_header_wh_0", R.layout.include_quote_header_wh);
      layoutIds.put("layout/include_quote_header_wh_landscape_0", R.layout.include_quote_header_wh_landscape);
      layoutIds.put("layout/include_quote_header_zd_0", R.layout.include_quote_header_zd);
      layoutIds.put("layout/include_quote_header_zgg_0", R.layout.include_quote_header_zgg);
      layoutIds.put("layout/include_quote_header_zgg_landscape_0", R.layout.include_quote_header_zgg_landscape);
      layoutIds.put("layout/include_quote_header_zq_0", R.layout.include_quote_header_zq);
      layoutIds.put("layout/include_quote_header_zq_landscape_0", R.layout.include_quote_header_zq_landscape);
      layoutIds.put("layout/include_quote_ks_title_0", R.layout.include_quote_ks_title);
      layoutIds.put("layout/include_quote_ks_title_multi_0", R.layout.include_quote_ks_title_multi);
      layoutIds.put("layout/include_quote_landscape_left_info_0", R.layout.include_quote_landscape_left_info);
      layoutIds.put("layout/include_quote_price_zd_landscape_0", R.layout.include_quote_price_zd_landscape);
      layoutIds.put("layout/include_quote_record_quick_note_0", R.layout.include_quote_record_quick_note);
      layoutIds.put("layout/include_quote_stock_index_right_item_0", R.layout.include_quote_stock_index_right_item);
      layoutIds.put("layout/include_quote_tabs_landscape_0", R.layout.include_quote_tabs_landscape);
      layoutIds.put("layout/include_row_strategy_chosen_card_0", R.layout.include_row_strategy_chosen_card);
      layoutIds.put("layout/include_section_more_0", R.layout.include_section_more);
      layoutIds.put("layout/include_section_normal_0", R.layout.include_section_normal);
      layoutIds.put("layout/include_sector_more_home_header_0", R.layout.include_sector_more_home_header);
      layoutIds.put("layout/include_setting_item_0", R.layout.include_setting_item);
      layoutIds.put("layout/include_simulate_search_0", R.layout.include_simulate_search);
      layoutIds.put("layout/include_sp_layout_0", R.layout.include_sp_layout);
      layoutIds.put("layout/include_stockindexes_0", R.layout.include_stockindexes);
      layoutIds.put("layout/include_tab_item_0", R.layout.include_tab_item);
      layoutIds.put("layout/include_titlebar_item_back_0", R.layout.include_titlebar_item_back);
      layoutIds.put("layout/include_trade_detail_btn_0", R.layout.include_trade_detail_btn);
      layoutIds.put("layout/include_unbind_phone_one_number_0", R.layout.include_unbind_phone_one_number);
      layoutIds.put("layout/ind_setting_group_0", R.layout.ind_setting_group);
      layoutIds.put("layout/ind_setting_item_0", R.layout.ind_setting_item);
      layoutIds.put("layout/index_bar_bottom_vs_0", R.layout.index_bar_bottom_vs);
      layoutIds.put("layout/info_empty_view_0", R.layout.info_empty_view);
      layoutIds.put("layout/item_ah_0", R.layout.item_ah);
      layoutIds.put("layout/item_alert_list_0", R.layout.item_alert_list);
      layoutIds.put("layout/item_analyse_market_list_0", R.layout.item_analyse_market_list);
      layoutIds.put("layout/item_ashare_more_grid_0", R.layout.item_ashare_more_grid);
      layoutIds.put("layout/item_ashare_recyclerview_0", R.layout.item_ashare_recyclerview);
      layoutIds.put("layout/item_ashare_recyclerview_no_flags_0", R.layout.item_ashare_recyclerview_no_flags);
      layoutIds.put("layout/item_bankuai_0", R.layout.item_bankuai);
      layoutIds.put("layout/item_bankuai_goods_0", R.layout.item_bankuai_goods);
      layoutIds.put("layout/item_bs_multi_lev_0", R.layout.item_bs_multi_lev);
      layoutIds.put("layout/item_bs_multi_lev_empty_0", R.layout.item_bs_multi_lev_empty);
      layoutIds.put("layout/item_bs_multi_lev_header_0", R.layout.item_bs_multi_lev_header);
      layoutIds.put("layout/item_celue_tag_0", R.layout.item_celue_tag);
      layoutIds.put("layout/item_chat_msg_audio_left_0", R.layout.item_chat_msg_audio_left);
      layoutIds.put("layout/item_chat_msg_audio_right_0", R.layout.item_chat_msg_audio_right);
      layoutIds.put("layout/item_chat_msg_image_left_0", R.layout.item_chat_msg_image_left);
      layoutIds.put("layout/item_chat_msg_image_right_0", R.layout.item_chat_msg_image_right);
      layoutIds.put("layout/item_chat_msg_text_left_0", R.layout.item_chat_msg_text_left);
      layoutIds.put("layout/item_chat_msg_text_right_0", R.layout.item_chat_msg_text_right);
      layoutIds.put("layout/item_child_flow_recommend_hknorth_0", R.layout.item_child_flow_recommend_hknorth);
      layoutIds.put("layout/item_child_flow_recommend_lhb_jigou_0", R.layout.item_child_flow_recommend_lhb_jigou);
      layoutIds.put("layout/item_child_flow_recommend_lhb_youzi_0", R.layout.item_child_flow_recommend_lhb_youzi);
      layoutIds.put("layout/item_class100_cover_0", R.layout.item_class100_cover);
      layoutIds.put("layout/item_class100_list_0", R.layout.item_class100_list);
      layoutIds.put("layout/item_cmfb_xs_0", R.layout.item_cmfb_xs);
      layoutIds.put("layout/item_dabanshenqi_header_0", R.layout.item_dabanshenqi_header);
      layoutIds.put("layout/item_dabanshenqi_list_0", R.layout.item_dabanshenqi_list);
      layoutIds.put("layout/item_daily_date_0", R.layout.item_daily_date);
      layoutIds.put("layout/item_daily_img_txt_0", R.layout.item_daily_img_txt);
      layoutIds.put("layout/item_daily_img_txt_favorite_0", R.layout.item_daily_img_txt_favorite);
      layoutIds.put("layout/item_daily_ind_0", R.layout.item_daily_ind);
      layoutIds.put("layout/item_daily_live_0", R.layout.item_daily_live);
      layoutIds.put("layout/item_daily_txt_0", R.layout.item_daily_txt);
      layoutIds.put("layout/item_emoji_list_0", R.layout.item_emoji_list);
      layoutIds.put("layout/item_excellent_training_0", R.layout.item_excellent_training);
      layoutIds.put("layout/item_feedback_topical_list_0", R.layout.item_feedback_topical_list);
      layoutIds.put("layout/item_fengkou_fullview_bkrect_0", R.layout.item_fengkou_fullview_bkrect);
      layoutIds.put("layout/item_fengkou_fullview_header_0", R.layout.item_fengkou_fullview_header);
      layoutIds.put("layout/item_fengkou_fullview_startnode_0", R.layout.item_fengkou_fullview_startnode);
      layoutIds.put("layout/item_fengkou_strong_bk_0", R.layout.item_fengkou_strong_bk);
      layoutIds.put("layout/item_financial_0", R.layout.item_financial);
      layoutIds.put("layout/item_financial_dingqi_0", R.layout.item_financial_dingqi);
      layoutIds.put("layout/item_financial_fund_0", R.layout.item_financial_fund);
      layoutIds.put("layout/item_financial_hg_list_0", R.layout.item_financial_hg_list);
      layoutIds.put("layout/item_financial_home_skill_0", R.layout.item_financial_home_skill);
      layoutIds.put("layout/item_financial_huoqi_0", R.layout.item_financial_huoqi);
      layoutIds.put("layout/item_financial_search_input_0", R.layout.item_financial_search_input);
      layoutIds.put("layout/item_financial_search_recyclerview_0", R.layout.item_financial_search_recyclerview);
      layoutIds.put("layout/item_financial_skill_0", R.layout.item_financial_skill);
      layoutIds.put("layout/item_fivestar_band_course_0", R.layout.item_fivestar_band_course);
      layoutIds.put("layout/item_fivestar_band_yidong_0", R.layout.item_fivestar_band_yidong);
      layoutIds.put("layout/item_fivestarband_main_zdgzstock_0", R.layout.item_fivestarband_main_zdgzstock);
      layoutIds.put("layout/item_fixedheader_fund_option_listview_0", R.layout.item_fixedheader_fund_option_listview);
      // The "_land" suffix here is part of the resource name, just like "_landscape" above. It is
      // not a tag convention, so it stays before the "_0".
      layoutIds.put("layout/item_fixedheader_fund_option_listview_land_0", R.layout.item_fixedheader_fund_option_listview_land);
      layoutIds.put("layout/item_fixedheader_fund_zc_listview_0", R.layout.item_fixedheader_fund_zc_listview);
      layoutIds.put("layout/item_fixedheader_listview_0", R.layout.item_fixedheader_listview);
      layoutIds.put("layout/item_fixedheader_listview_land_0", R.layout.item_fixedheader_listview_land);
      layoutIds.put("layout/item_fixedheader_listview_listmore_land_0", R.layout.item_fixedheader_listview_listmore_land);
      layoutIds.put("layout/item_fixedheader_listview_strategy_stock_pool_0", R.layout.item_fixedheader_listview_strategy_stock_pool);
      layoutIds.put("layout/item_fixedheader_option_listview_0", R.layout.item_fixedheader_option_listview);
      layoutIds.put("layout/item_fixedheader_option_listview_land_0", R.layout.item_fixedheader_option_listview_land);
      layoutIds.put("layout/item_fixedheader_yybincome_listview_0", R.layout.item_fixedheader_yybincome_listview);
      layoutIds.put("layout/item_flow_recommend_3min_0", R.layout.item_flow_recommend_3min);
      layoutIds.put("layout/item_flow_recommend_ad_large_0", R.layout.item_flow_recommend_ad_large);
      layoutIds.put("layout/item_flow_recommend_ad_small_0", R.layout.item_flow_recommend_ad_small);
      layoutIds.put("layout/item_flow_recommend_ask_dongmi_0", R.layout.item_flow_recommend_ask_dongmi);
      layoutIds.put("layout/item_flow_recommend_hknorth_0", R.layout.item_flow_recommend_hknorth);
      layoutIds.put("layout/item_flow_recommend_hotstock_0", R.layout.item_flow_recommend_hotstock);
      layoutIds.put("layout/item_flow_recommend_lhb_jigou_0", R.layout.item_flow_recommend_lhb_jigou);
      layoutIds.put("layout/item_flow_recommend_lhb_youzi_0", R.layout.item_flow_recommend_lhb_youzi);
      layoutIds.put("layout/item_flow_recommend_video_0", R.layout.item_flow_recommend_video);
      layoutIds.put("layout/item_flow_recommend_wxyb_0", R.layout.item_flow_recommend_wxyb);
      layoutIds.put("layout/item_flowrecommend_header_more_0", R.layout.item_flowrecommend_header_more);
      layoutIds.put("layout/item_flowrecommend_none_0", R.layout.item_flowrecommend_none);
      layoutIds.put("layout/item_focus_jiepan_celue_0", R.layout.item_focus_jiepan_celue);
      layoutIds.put("layout/item_focus_jiepan_header_0", R.layout.item_focus_jiepan_header);
      layoutIds.put("layout/item_focus_jiepan_yqq_0", R.layout.item_focus_jiepan_yqq);
      layoutIds.put("layout/item_focus_tab_custom_set_0", R.layout.item_focus_tab_custom_set);
      layoutIds.put("layout/item_fund_course_0", R.layout.item_fund_course);
      layoutIds.put("layout/item_fund_expand_list_abc_section_0", R.layout.item_fund_expand_list_abc_section);
      layoutIds.put("layout/item_fund_expand_list_fundcompany_0", R.layout.item_fund_expand_list_fundcompany);
      layoutIds.put("layout/item_fund_expand_list_fundmanager_0", R.layout.item_fund_expand_list_fundmanager);
      layoutIds.put("layout/item_fund_expand_list_fundsubject_0", R.layout.item_fund_expand_list_fundsubject);
      layoutIds.put("layout/item_fund_history_daily_data_header_0", R.layout.item_fund_history_daily_data_header);
      layoutIds.put("layout/item_fund_history_daily_data_normal_0", R.layout.item_fund_history_daily_data_normal);
      layoutIds.put("layout/item_fund_home_course_0", R.layout.item_fund_home_course);
      layoutIds.put("layout/item_fund_home_course_recommend_0", R.layout.item_fund_home_course_recommend);
      layoutIds.put("layout/item_fund_home_knowledge_0", R.layout.item_fund_home_knowledge);
      layoutIds.put("layout/item_fund_home_manager_fund_0", R.layout.item_fund_home_manager_fund);
      layoutIds.put("layout/item_fund_home_nice_course_0", R.layout.item_fund_home_nice_course);
      layoutIds.put("layout/item_fund_home_top_btns_0", R.layout.item_fund_home_top_btns);
      layoutIds.put("layout/item_fund_list_0", R.layout.item_fund_list);
      layoutIds.put("layout/item_fund_list_extra_tab_0", R.layout.item_fund_list_extra_tab);
      layoutIds.put("layout/item_fund_managed_0", R.layout.item_fund_managed);
      layoutIds.put("layout/item_fund_manager_expercie_0", R.layout.item_fund_manager_expercie);
      layoutIds.put("layout/item_fund_managing_0", R.layout.item_fund_managing);
      layoutIds.put("layout/item_fund_my_recommend_0", R.layout.item_fund_my_recommend);
      layoutIds.put("layout/item_fund_option_edit_0", R.layout.item_fund_option_edit);
      layoutIds.put("layout/item_fund_recommend_0", R.layout.item_fund_recommend);
      layoutIds.put("layout/item_fund_search_by_stock_add_0", R.layout.item_fund_search_by_stock_add);
      layoutIds.put("layout/item_fund_search_by_stock_added_stock_0", R.layout.item_fund_search_by_stock_added_stock);
      layoutIds.put("layout/item_fund_search_recyclerview_0", R.layout.item_fund_search_recyclerview);
      layoutIds.put("layout/item_fund_search_result_fundconpany_0", R.layout.item_fund_search_result_fundconpany);
      layoutIds.put("layout/item_fund_search_result_funditem_0", R.layout.item_fund_search_result_funditem);
      layoutIds.put("layout/item_fund_search_result_fundmanager_0", R.layout.item_fund_search_result_fundmanager);
      layoutIds.put("layout/item_fund_search_result_section_0", R.layout.item_fund_search_result_section);
      layoutIds.put("layout/item_fund_theme_0", R.layout.item_fund_theme);
      layoutIds.put("layout/item_fund_theme_list_sub_0", R.layout.item_fund_theme_list_sub);
      layoutIds.put("layout/item_fund_video_date_0", R.layout.item_fund_video_date);
      layoutIds.put("layout/item_fund_video_large_0", R.layout.item_fund_video_large);
      layoutIds.put("layout/item_fund_video_normal_0", R.layout.item_fund_video_normal);
      layoutIds.put("layout/item_fund_xj_0", R.layout.item_fund_xj);
      layoutIds.put("layout/item_fund_yjyx_0", R.layout.item_fund_yjyx);
      layoutIds.put("layout/item_fund_yjyx_page_0", R.layout.item_fund_yjyx_page);
      layoutIds.put("layout/item_fundamental_market_info_0", R.layout.item_fundamental_market_info);
      layoutIds.put("layout/item_fundpk_funditem_0", R.layout.item_fundpk_funditem);
      layoutIds.put("layout/item_fundpk_headeritem_0", R.layout.item_fundpk_headeritem);
      layoutIds.put("layout/item_global_0", R.layout.item_global);
      layoutIds.put("layout/item_global_header_0", R.layout.item_global_header);
      layoutIds.put("layout/item_global_rmbpj_0", R.layout.item_global_rmbpj);
      layoutIds.put("layout/item_global_search_course_0", R.layout.item_global_search_course);
      layoutIds.put("layout/item_global_search_function_0", R.layout.item_global_search_function);
      layoutIds.put("layout/item_global_search_header_0", R.layout.item_global_search_header);
    }

        /**
         * This method fills one block of the table. It writes straight into the shared map. If it
         * runs twice, each key ends up with the same value, because put replaces an existing entry
         * rather than adding a second one.
         */
        private static void fillLayoutIds2() {
            // A local alias to the static map. Every put below goes into the same shared table.
            HashMap<String, Integer> ids = layoutIds;
            // Entries run in name order and their ids rise with them. This block starts at
            // 2131493522, so entries before that id sit outside this method.
            ids.put("layout/item_global_search_input_history_0", R.layout.item_global_search_input_history);
            ids.put("layout/item_global_search_lecture_0", R.layout.item_global_search_lecture);
            ids.put("layout/item_global_search_more_0", R.layout.item_global_search_more);
            ids.put("layout/item_global_search_news_0", R.layout.item_global_search_news);
            ids.put("layout/item_global_search_none_0", R.layout.item_global_search_none);
            ids.put("layout/item_global_search_result_fundconpany_0", R.layout.item_global_search_result_fundconpany);
            ids.put("layout/item_global_search_result_funditem_0", R.layout.item_global_search_result_funditem);
            ids.put("layout/item_global_search_result_fundmanager_0", R.layout.item_global_search_result_fundmanager);
            ids.put("layout/item_global_search_roll_news_0", R.layout.item_global_search_roll_news);
            ids.put("layout/item_global_search_stock_news_0", R.layout.item_global_search_stock_news);
            ids.put("layout/item_grid_image_0", R.layout.item_grid_image);
            ids.put("layout/item_groupdetail_blank_fill_0", R.layout.item_groupdetail_blank_fill);
            ids.put("layout/item_groupdetail_contains_0", R.layout.item_groupdetail_contains);
            ids.put("layout/item_groupdetail_empty_0", R.layout.item_groupdetail_empty);
            ids.put("layout/item_groupdetail_exchangerecord_0", R.layout.item_groupdetail_exchangerecord);
            ids.put("layout/item_grouplist_0", R.layout.item_grouplist);
            ids.put("layout/item_guess_chance_0", R.layout.item_guess_chance);
            ids.put("layout/item_guide_0", R.layout.item_guide);
            ids.put("layout/item_guide_data_0", R.layout.item_guide_data);
            ids.put("layout/item_guide_data2_0", R.layout.item_guide_data2);
            ids.put("layout/item_guide_expe_0", R.layout.item_guide_expe);
            ids.put("layout/item_guide_login_0", R.layout.item_guide_login);
            ids.put("layout/item_guide_pic_0", R.layout.item_guide_pic);
            ids.put("layout/item_guide_question_answer_0", R.layout.item_guide_question_answer);
            ids.put("layout/item_guide_question_content_0", R.layout.item_guide_question_content);
            ids.put("layout/item_guide_question_title_0", R.layout.item_guide_question_title);
            ids.put("layout/item_guide_tips_0", R.layout.item_guide_tips);
            ids.put("layout/item_guide_title_0", R.layout.item_guide_title);
            ids.put("layout/item_haogu_grid_cell_0", R.layout.item_haogu_grid_cell);
            ids.put("layout/item_haogu_home_card_ad_0", R.layout.item_haogu_home_card_ad);
            ids.put("layout/item_haogu_home_card_multiple_0", R.layout.item_haogu_home_card_multiple);
            ids.put("layout/item_haogu_home_card_single_0", R.layout.item_haogu_home_card_single);
            ids.put("layout/item_haogulist_content_0", R.layout.item_haogulist_content);
            ids.put("layout/item_haogulist_content_reason_0", R.layout.item_haogulist_content_reason);
            ids.put("layout/item_haogulist_header_0", R.layout.item_haogulist_header);
            ids.put("layout/item_hgt_fund_content_top10_0", R.layout.item_hgt_fund_content_top10);
            ids.put("layout/item_hgt_fund_content_top_buy_0", R.layout.item_hgt_fund_content_top_buy);
            ids.put("layout/item_hgt_fund_content_top_industry_0", R.layout.item_hgt_fund_content_top_industry);
            ids.put("layout/item_hgt_fund_content_top_sell_0", R.layout.item_hgt_fund_content_top_sell);
            ids.put("layout/item_hgt_fund_content_top_share_0", R.layout.item_hgt_fund_content_top_share);
            ids.put("layout/item_hgt_fund_empty_0", R.layout.item_hgt_fund_empty);
            ids.put("layout/item_hold_import_list_0", R.layout.item_hold_import_list);
            ids.put("layout/item_home_page_0", R.layout.item_home_page);
            ids.put("layout/item_homepage_24h_news_0", R.layout.item_homepage_24h_news);
            ids.put("layout/item_homepage_24h_news_more_0", R.layout.item_homepage_24h_news_more);
            ids.put("layout/item_homepage_empty_0", R.layout.item_homepage_empty);
            ids.put("layout/item_homepage_fengkou_item_0", R.layout.item_homepage_fengkou_item);
            ids.put("layout/item_homepage_icon_list_0", R.layout.item_homepage_icon_list);
            ids.put("layout/item_homepage_point_0", R.layout.item_homepage_point);
            ids.put("layout/item_homepage_strategy_list_0", R.layout.item_homepage_strategy_list);
            ids.put("layout/item_hot_comments_0", R.layout.item_hot_comments);
            ids.put("layout/item_hot_read_list_0", R.layout.item_hot_read_list);
            ids.put("layout/item_hot_sector_0", R.layout.item_hot_sector);
            ids.put("layout/item_hushen_pop_0", R.layout.item_hushen_pop);
            ids.put("layout/item_hushen_top_listmore_tab_0", R.layout.item_hushen_top_listmore_tab);
            ids.put("layout/item_hushen_top_listmore_tab_jl_0", R.layout.item_hushen_top_listmore_tab_jl);
            ids.put("layout/item_ind_description_0", R.layout.item_ind_description);
            ids.put("layout/item_ind_land_list_0", R.layout.item_ind_land_list);
            ids.put("layout/item_ind_port_list_0", R.layout.item_ind_port_list);
            ids.put("layout/item_ind_setting_detail_0", R.layout.item_ind_setting_detail);
            ids.put("layout/item_info_data_0", R.layout.item_info_data);
            ids.put("layout/item_info_hot_stock_0", R.layout.item_info_hot_stock);
            ids.put("layout/item_info_large_image_0", R.layout.item_info_large_image);
            ids.put("layout/item_info_news_0", R.layout.item_info_news);
            ids.put("layout/item_info_news_flow_recommend_0", R.layout.item_info_news_flow_recommend);
            ids.put("layout/item_info_news_normal_0", R.layout.item_info_news_normal);
            ids.put("layout/item_info_news_stock_panel_0", R.layout.item_info_news_stock_panel);
            ids.put("layout/item_info_roll_0", R.layout.item_info_roll);
            ids.put("layout/item_info_roll_header_0", R.layout.item_info_roll_header);
            ids.put("layout/item_info_topic_0", R.layout.item_info_topic);
            ids.put("layout/item_info_topic_subject_article_0", R.layout.item_info_topic_subject_article);
            ids.put("layout/item_info_topic_subject_header_0", R.layout.item_info_topic_subject_header);
            ids.put("layout/item_jiepan_0", R.layout.item_jiepan);
            ids.put("layout/item_kanalysis_ind_pop_0", R.layout.item_kanalysis_ind_pop);
            ids.put("layout/item_kanalysis_selected_ind_pop_0", R.layout.item_kanalysis_selected_ind_pop);
            ids.put("layout/item_kankan_content_forward_link_0", R.layout.item_kankan_content_forward_link);
            ids.put("layout/item_kankan_content_forward_normal_0", R.layout.item_kankan_content_forward_normal);
            ids.put("layout/item_kankan_content_forward_video_0", R.layout.item_kankan_content_forward_video);
            ids.put("layout/item_kankan_content_link_0", R.layout.item_kankan_content_link);
            ids.put("layout/item_kankan_content_normal_0", R.layout.item_kankan_content_normal);
            ids.put("layout/item_kankan_content_video_0", R.layout.item_kankan_content_video);
            ids.put("layout/item_kankan_emoji_list_0", R.layout.item_kankan_emoji_list);
            ids.put("layout/item_kankan_home_lecture_list_0", R.layout.item_kankan_home_lecture_list);
            ids.put("layout/item_kankan_lecturer_list_0", R.layout.item_kankan_lecturer_list);
            ids.put("layout/item_kankan_lecturer_tag_0", R.layout.item_kankan_lecturer_tag);
            ids.put("layout/item_kankan_msg_bottom_0", R.layout.item_kankan_msg_bottom);
            ids.put("layout/item_kankan_msg_center_0", R.layout.item_kankan_msg_center);
            ids.put("layout/item_kankan_msg_date_0", R.layout.item_kankan_msg_date);
            ids.put("layout/item_kankan_msg_single_0", R.layout.item_kankan_msg_single);
            ids.put("layout/item_kankan_msg_top_0", R.layout.item_kankan_msg_top);
            ids.put("layout/item_kankan_publish_product_target_0", R.layout.item_kankan_publish_product_target);
            ids.put("layout/item_kf_chat_msg_image_left_0", R.layout.item_kf_chat_msg_image_left);
            ids.put("layout/item_kf_chat_msg_image_right_0", R.layout.item_kf_chat_msg_image_right);
            ids.put("layout/item_kf_chat_msg_text_left_0", R.layout.item_kf_chat_msg_text_left);
            ids.put("layout/item_kf_chat_msg_text_right_0", R.layout.item_kf_chat_msg_text_right);
            ids.put("layout/item_l2_chance_pz_0", R.layout.item_l2_chance_pz);
            ids.put("layout/item_l2_chance_pz_stock_0", R.layout.item_l2_chance_pz_stock);
            ids.put("layout/item_l2_chance_renqi_0", R.layout.item_l2_chance_renqi);
            ids.put("layout/item_l2_chance_stock_0", R.layout.item_l2_chance_stock);
            ids.put("layout/item_l2_chance_yg_0", R.layout.item_l2_chance_yg);
            ids.put("layout/item_l2_monster_stock_0", R.layout.item_l2_monster_stock);
            ids.put("layout/item_l2_quickattack_detail_0", R.layout.item_l2_quickattack_detail);
            ids.put("layout/item_l2_rt_suspension_content_0", R.layout.item_l2_rt_suspension_content);
            ids.put("layout/item_l2_rt_suspension_expand_0", R.layout.item_l2_rt_suspension_expand);
            ids.put("layout/item_l2_rt_suspension_header_0", R.layout.item_l2_rt_suspension_header);
            ids.put("layout/item_l2_star_stock_0", R.layout.item_l2_star_stock);
            ids.put("layout/item_l2_stocksel_detail_0", R.layout.item_l2_stocksel_detail);
            ids.put("layout/item_l2_stocksel_fund_0", R.layout.item_l2_stocksel_fund);
            ids.put("layout/item_l2_stocksel_fund_stock_0", R.layout.item_l2_stocksel_fund_stock);
            ids.put("layout/item_l2_stocksel_jz_0", R.layout.item_l2_stocksel_jz);
            ids.put("layout/item_l2_stocksel_jz_stock_0", R.layout.item_l2_stocksel_jz_stock);
            ids.put("layout/item_l2_type_list_pop_0", R.layout.item_l2_type_list_pop);
            ids.put("layout/item_l2_windgap_index_0", R.layout.item_l2_windgap_index);
            ids.put("layout/item_latest_video_0", R.layout.item_latest_video);
            ids.put("layout/item_leam_home_tixi_0", R.layout.item_leam_home_tixi);
            ids.put("layout/item_learn_history_content_0", R.layout.item_learn_history_content);
            ids.put("layout/item_learn_history_content_with_image_0", R.layout.item_learn_history_content_with_image);
            ids.put("layout/item_learn_history_header_0", R.layout.item_learn_history_header);
            ids.put("layout/item_learn_home_lecture_0", R.layout.item_learn_home_lecture);
            ids.put("layout/item_learn_video_list_0", R.layout.item_learn_video_list);
            ids.put("layout/item_list_empty_item_0", R.layout.item_list_empty_item);
            ids.put("layout/item_list_ge_gu_0", R.layout.item_list_ge_gu);
            ids.put("layout/item_list_pop_0", R.layout.item_list_pop);
            ids.put("layout/item_list_popupwindow_0", R.layout.item_list_popupwindow);
            ids.put("layout/item_list_qzdj_pop_0", R.layout.item_list_qzdj_pop);
            ids.put("layout/item_live_0", R.layout.item_live);
            ids.put("layout/item_live_dynamic_0", R.layout.item_live_dynamic);
            ids.put("layout/item_live_room_0", R.layout.item_live_room);
            ids.put("layout/item_live_room_divider_0", R.layout.item_live_room_divider);
            ids.put("layout/item_live_room_tag_0", R.layout.item_live_room_tag);
            ids.put("layout/item_live_theme_today_0", R.layout.item_live_theme_today);
            ids.put("layout/item_live_title_0", R.layout.item_live_title);
            ids.put("layout/item_live_vip_0", R.layout.item_live_vip);
            ids.put("layout/item_longhu_search_result_0", R.layout.item_longhu_search_result);
            ids.put("layout/item_longhu_yingyebu_0", R.layout.item_longhu_yingyebu);
            ids.put("layout/item_main_menu_learn_0", R.layout.item_main_menu_learn);
            ids.put("layout/item_market_info_ad_0", R.layout.item_market_info_ad);
            ids.put("layout/item_market_yd_bottom_0", R.layout.item_market_yd_bottom);
            ids.put("layout/item_market_yd_middle_0", R.layout.item_market_yd_middle);
            ids.put("layout/item_market_yd_top_0", R.layout.item_market_yd_top);
            ids.put("layout/item_message_ad_0", R.layout.item_message_ad);
            ids.put("layout/item_message_common_0", R.layout.item_message_common);
            ids.put("layout/item_message_setting_0", R.layout.item_message_setting);
            ids.put("layout/item_message_time_0", R.layout.item_message_time);
            ids.put("layout/item_minute_zldd_0", R.layout.item_minute_zldd);
            ids.put("layout/item_msg_center_content_0", R.layout.item_msg_center_content);
            ids.put("layout/item_msg_center_date_0", R.layout.item_msg_center_date);
            ids.put("layout/item_msg_center_header_0", R.layout.item_msg_center_header);
            ids.put("layout/item_msg_center_more_0", R.layout.item_msg_center_more);
            ids.put("layout/item_msg_list_content_0", R.layout.item_msg_list_content);
            ids.put("layout/item_msg_list_date_0", R.layout.item_msg_list_date);
            ids.put("layout/item_msg_option_strategy_0", R.layout.item_msg_option_strategy);
            ids.put("layout/item_multi_fs_0", R.layout.item_multi_fs);
            ids.put("layout/item_multi_k_0", R.layout.item_multi_k);
            ids.put("layout/item_multi_period_fs_0", R.layout.item_multi_period_fs);
            ids.put("layout/item_multi_period_k_0", R.layout.item_multi_period_k);
            ids.put("layout/item_multi_period_selected_pop_0", R.layout.item_multi_period_selected_pop);
            ids.put("layout/item_multi_period_unselected_pop_0", R.layout.item_multi_period_unselected_pop);
            ids.put("layout/item_multi_stock_group_tags_0", R.layout.item_multi_stock_group_tags);
            ids.put("layout/item_my_authority_0", R.layout.item_my_authority);
            ids.put("layout/item_my_l2stockselection_0", R.layout.item_my_l2stockselection);
            ids.put("layout/item_my_l2stockselection_stock_0", R.layout.item_my_l2stockselection_stock);
            ids.put("layout/item_of_learn_combat_video_category_header_0", R.layout.item_of_learn_combat_video_category_header);
            ids.put("layout/item_of_learn_combat_video_category_header_cell_0", R.layout.item_of_learn_combat_video_category_header_cell);
            ids.put("layout/item_option_answer_tabs_0", R.layout.item_option_answer_tabs);
            ids.put("layout/item_option_answer_tabs_more_0", R.layout.item_option_answer_tabs_more);
            ids.put("layout/item_option_group_pop_0", R.layout.item_option_group_pop);
            ids.put("layout/item_option_import_demo_0", R.layout.item_option_import_demo);
            ids.put("layout/item_option_import_list_0", R.layout.item_option_import_list);
            ids.put("layout/item_option_longclick_popcontrol_0", R.layout.item_option_longclick_popcontrol);
            ids.put("layout/item_option_news_0", R.layout.item_option_news);
            ids.put("layout/item_option_recommend_0", R.layout.item_option_recommend);
            ids.put("layout/item_optional_filed_edit_0", R.layout.item_optional_filed_edit);
            ids.put("layout/item_optional_goods_edit_0", R.layout.item_optional_goods_edit);
            ids.put("layout/item_optional_group_edit_0", R.layout.item_optional_group_edit);
            ids.put("layout/item_optional_hold_edit_0", R.layout.item_optional_hold_edit);
            ids.put("layout/item_optionedit_titlebar_0", R.layout.item_optionedit_titlebar);
            ids.put("layout/item_optiongroup_edit_fixed_0", R.layout.item_optiongroup_edit_fixed);
            ids.put("layout/item_orders_list_0", R.layout.item_orders_list);
            ids.put("layout/item_page_learn_home_lectures_0", R.layout.item_page_learn_home_lectures);
            ids.put("layout/item_page_sector_header_chart_0", R.layout.item_page_sector_header_chart);
            ids.put("layout/item_pager_flow_recommend_hknorth_0", R.layout.item_pager_flow_recommend_hknorth);
            ids.put("layout/item_photo_view_0", R.layout.item_photo_view);
            ids.put("layout/item_pop_multi_kline_ind_0", R.layout.item_pop_multi_kline_ind);
            ids.put("layout/item_pop_optional_field_edit_add_0", R.layout.item_pop_optional_field_edit_add);
            ids.put("layout/item_pop_quote_land_inds_0", R.layout.item_pop_quote_land_inds);
            ids.put("layout/item_privacy_info_0", R.layout.item_privacy_info);
            ids.put("layout/item_pub_video_cover_pick_img_0", R.layout.item_pub_video_cover_pick_img);
            ids.put("layout/item_quote_all_record_0", R.layout.item_quote_all_record);
            ids.put("layout/item_quote_bottom_menu_pop_0", R.layout.item_quote_bottom_menu_pop);
            ids.put("layout/item_quote_footer_bar_0", R.layout.item_quote_footer_bar);
            ids.put("layout/item_quote_footer_bar_ad_0", R.layout.item_quote_footer_bar_ad);
            ids.put("layout/item_quote_footer_bar_alert_0", R.layout.item_quote_footer_bar_alert);
            ids.put("layout/item_quote_footer_bar_diejia_0", R.layout.item_quote_footer_bar_diejia);
            ids.put("layout/item_quote_footer_bar_divider_0", R.layout.item_quote_footer_bar_divider);
            ids.put("layout/item_quote_footer_bar_option_0", R.layout.item_quote_footer_bar_option);
            ids.put("layout/item_quote_footer_bar_right_icon_0", R.layout.item_quote_footer_bar_right_icon);
            ids.put("layout/item_quote_footerbar_pop_0", R.layout.item_quote_footerbar_pop);
            ids.put("layout/item_quote_goods_list_0", R.layout.item_quote_goods_list);
            ids.put("layout/item_quote_header_ah_tip_0", R.layout.item_quote_header_ah_tip);
            ids.put("layout/item_quote_header_zz_tip_0", R.layout.item_quote_header_zz_tip);
            ids.put("layout/item_quote_ks_fhzs_0", R.layout.item_quote_ks_fhzs);
            ids.put("layout/item_quote_ks_lhb_0", R.layout.item_quote_ks_lhb);
            ids.put("layout/item_quote_ks_tag_current_0", R.layout.item_quote_ks_tag_current);
            ids.put("layout/item_quote_ks_tag_other_0", R.layout.item_quote_ks_tag_other);
            ids.put("layout/item_quote_ks_tag_shangbang_0", R.layout.item_quote_ks_tag_shangbang);
            ids.put("layout/item_quote_ks_tag_unselect_0", R.layout.item_quote_ks_tag_unselect);
            ids.put("layout/item_quote_ks_yjyg_0", R.layout.item_quote_ks_yjyg);
            ids.put("layout/item_quote_landscaoe_left_info_0", R.layout.item_quote_landscaoe_left_info);
            ids.put("layout/item_quote_minute_0", R.layout.item_quote_minute);
            ids.put("layout/item_quote_record_0", R.layout.item_quote_record);
            ids.put("layout/item_quote_stock_pop_goods_0", R.layout.item_quote_stock_pop_goods);
            ids.put("layout/item_rank_sort_0", R.layout.item_rank_sort);
            ids.put("layout/item_reset_record_0", R.layout.item_reset_record);
            ids.put("layout/item_row_strategy_chosen_card_0", R.layout.item_row_strategy_chosen_card);
            ids.put("layout/item_search_input_0", R.layout.item_search_input);
            ids.put("layout/item_search_recommend_grid_0", R.layout.item_search_recommend_grid);
            ids.put("layout/item_search_recyclerview_0", R.layout.item_search_recyclerview);
            ids.put("layout/item_search_related_grid_0", R.layout.item_search_related_grid);
            ids.put("layout/item_section_more_0", R.layout.item_section_more);
            ids.put("layout/item_sector_0", R.layout.item_sector);
            ids.put("layout/item_sector_category_0", R.layout.item_sector_category);
            ids.put("layout/item_sector_category_expanded_land_0", R.layout.item_sector_category_expanded_land);
            ids.put("layout/item_sector_category_land_0", R.layout.item_sector_category_land);
            ids.put("layout/item_sector_more_stock_0", R.layout.item_sector_more_stock);
            ids.put("layout/item_sector_od_0", R.layout.item_sector_od);
            ids.put("layout/item_sector_stock_0", R.layout.item_sector_stock);
            ids.put("layout/item_sector_stock_land_0", R.layout.item_sector_stock_land);
            ids.put("layout/item_simulate_bs_multi_lev_0", R.layout.item_simulate_bs_multi_lev);
            ids.put("layout/item_simulate_deal_0", R.layout.item_simulate_deal);
            ids.put("layout/item_simulate_deal_shendu_0", R.layout.item_simulate_deal_shendu);
            ids.put("layout/item_simulate_empty_0", R.layout.item_simulate_empty);
            ids.put("layout/item_simulate_loan_0", R.layout.item_simulate_loan);
            ids.put("layout/item_simulate_loan_title_0", R.layout.item_simulate_loan_title);
            ids.put("layout/item_simulate_not_revoke_title_0", R.layout.item_simulate_not_revoke_title);
            ids.put("layout/item_simulate_order_0", R.layout.item_simulate_order);
            ids.put("layout/item_simulate_positions_0", R.layout.item_simulate_positions);
            ids.put("layout/item_simulate_positions_title_0", R.layout.item_simulate_positions_title);
            ids.put("layout/item_simulate_refund_0", R.layout.item_simulate_refund);
            ids.put("layout/item_simulate_refund_title_0", R.layout.item_simulate_refund_title);
            ids.put("layout/item_simulate_reset_sp_0", R.layout.item_simulate_reset_sp);
            ids.put("layout/item_simulate_revoke_0", R.layout.item_simulate_revoke);
            ids.put("layout/item_simulate_transfer_flow_0", R.layout.item_simulate_transfer_flow);
            ids.put("layout/item_strategy_ccjl_0", R.layout.item_strategy_ccjl);
            ids.put("layout/item_strategy_ccjl_tip_0", R.layout.item_strategy_ccjl_tip);
            ids.put("layout/item_strategy_chosen_card_0", R.layout.item_strategy_chosen_card);
            ids.put("layout/item_strategy_custom_card_0", R.layout.item_strategy_custom_card);
            ids.put("layout/item_strategy_custom_catogory_0", R.layout.item_strategy_custom_catogory);
            ids.put("layout/item_strategy_custom_stock_0", R.layout.item_strategy_custom_stock);
            ids.put("layout/item_strategy_filt_0", R.layout.item_strategy_filt);
            ids.put("layout/item_strategy_home_card_0", R.layout.item_strategy_home_card);
            ids.put("layout/item_strategy_home_category_0", R.layout.item_strategy_home_category);
            ids.put("layout/item_strategy_poolname_0", R.layout.item_strategy_poolname);
            ids.put("layout/item_strategy_pop_list_0", R.layout.item_strategy_pop_list);
            ids.put("layout/item_sub_ind_list_0", R.layout.item_sub_ind_list);
            ids.put("layout/item_suspension_section_header_0", R.layout.item_suspension_section_header);
            ids.put("layout/item_system_0", R.layout.item_system);
            ids.put("layout/item_system_new_0", R.layout.item_system_new);
            ids.put("layout/item_tick_trade_0", R.layout.item_tick_trade);
            ids.put("layout/item_tickdetail_0", R.layout.item_tickdetail);
            ids.put("layout/item_tip_tomorrow_0", R.layout.item_tip_tomorrow);
            ids.put("layout/item_tips_fivestar_band_guanzhu_0", R.layout.item_tips_fivestar_band_guanzhu);
            ids.put("layout/item_tips_strategy_listview_0", R.layout.item_tips_strategy_listview);
            ids.put("layout/item_topic_cover_0", R.layout.item_topic_cover);
            ids.put("layout/item_topic_header_latest_0", R.layout.item_topic_header_latest);
            ids.put("layout/item_topic_header_today_0", R.layout.item_topic_header_today);
            ids.put("layout/item_topic_news_list_0", R.layout.item_topic_news_list);
            ids.put("layout/item_topic_stock_list_0", R.layout.item_topic_stock_list);
            ids.put("layout/item_trader_list_0", R.layout.item_trader_list);
            ids.put("layout/item_tradeview_0", R.layout.item_tradeview);
            ids.put("layout/item_train_summary_0", R.layout.item_train_summary);
            ids.put("layout/item_user_ad_0", R.layout.item_user_ad);
            ids.put("layout/item_user_auth_0", R.layout.item_user_auth);
            ids.put("layout/item_user_auth_grid_0", R.layout.item_user_auth_grid);
            // The ids jump here, from 2131493794 to 2131493796. Layouts whose ids fall in such
            // gaps have no entry. Looking them up returns null, and unboxing that null into an int
            // throws a NullPointerException.
            ids.put("layout/item_video_offline_downloaded_0", R.layout.item_video_offline_downloaded);
            ids.put("layout/item_video_offline_downloading_0", R.layout.item_video_offline_downloading);
            ids.put("layout/item_video_offline_group_title_0", R.layout.item_video_offline_group_title);
            ids.put("layout/item_wxyb_filter_list_0", R.layout.item_wxyb_filter_list);
            ids.put("layout/item_wxyb_tags_0", R.layout.item_wxyb_tags);
            ids.put("layout/item_wxyb_top_list_0", R.layout.item_wxyb_top_list);
            ids.put("layout/item_wxyb_yb_list_0", R.layout.item_wxyb_yb_list);
            ids.put("layout/item_yyb_filter_pop_0", R.layout.item_yyb_filter_pop);
            ids.put("layout/item_zhanfa_0", R.layout.item_zhanfa);
            ids.put("layout/k_frag_0", R.layout.k_frag);
            // This is where the names switch from "item_" to "layout_". Several ids are skipped
            // here and below (for example 2131493806 and 2131493808), so only some resources in
            // this id range are bound.
            ids.put("layout/layout_boot_ad_0", R.layout.layout_boot_ad);
            ids.put("layout/layout_emoji_gridview_0", R.layout.layout_emoji_gridview);
            ids.put("layout/layout_emoji_kankan_0", R.layout.layout_emoji_kankan);
            ids.put("layout/layout_emoji_pager_0", R.layout.layout_emoji_pager);
            ids.put("layout/layout_eye_stare_0", R.layout.layout_eye_stare);
            ids.put("layout/layout_float_video_0", R.layout.layout_float_video);
            ids.put("layout/layout_fund_extra_tabs_unscrollable_0", R.layout.layout_fund_extra_tabs_unscrollable);
            ids.put("layout/layout_fund_home_manager_tabs_0", R.layout.layout_fund_home_manager_tabs);
            ids.put("layout/layout_fund_manager_chart_marker_0", R.layout.layout_fund_manager_chart_marker);
            ids.put("layout/layout_fund_zdf_chart_marker_0", R.layout.layout_fund_zdf_chart_marker);
            ids.put("layout/layout_grid_image_0", R.layout.layout_grid_image);
            ids.put("layout/layout_header_train_summary_0", R.layout.layout_header_train_summary);
            ids.put("layout/layout_hgt_fund_chart_marker_0", R.layout.layout_hgt_fund_chart_marker);
            ids.put("layout/layout_hk_fundflow_viewpager_0", R.layout.layout_hk_fundflow_viewpager);
            ids.put("layout/layout_hk_history_fund_jl_flow_0", R.layout.layout_hk_history_fund_jl_flow);
            ids.put("layout/layout_hk_today_fund_jl_flow_0", R.layout.layout_hk_today_fund_jl_flow);
            ids.put("layout/layout_hk_today_fund_trend_flow_0", R.layout.layout_hk_today_fund_trend_flow);
            ids.put("layout/layout_homepage_gridview_0", R.layout.layout_homepage_gridview);
            ids.put("layout/layout_homepage_menuview_0", R.layout.layout_homepage_menuview);
            ids.put("layout/layout_homepage_panmian_0", R.layout.layout_homepage_panmian);
            ids.put("layout/layout_homepage_strategy_gridview_0", R.layout.layout_homepage_strategy_gridview);
            ids.put("layout/layout_homepage_strategy_list_0", R.layout.layout_homepage_strategy_list);
            ids.put("layout/layout_hushen_raisefall_0", R.layout.layout_hushen_raisefall);
            ids.put("layout/layout_info_roll_new_share_0", R.layout.layout_info_roll_new_share);
            ids.put("layout/layout_kanalysis_ind_pop_0", R.layout.layout_kanalysis_ind_pop);
            ids.put("layout/layout_kankan_ellipsize_text_0", R.layout.layout_kankan_ellipsize_text);
            ids.put("layout/layout_kfocus_minute_chart_0", R.layout.layout_kfocus_minute_chart);
            ids.put("layout/layout_l2_windgap_index_0", R.layout.layout_l2_windgap_index);
            ids.put("layout/layout_l2_windgap_qzdj_0", R.layout.layout_l2_windgap_qzdj);
            ids.put("layout/layout_l2_windgap_raisefall_0", R.layout.layout_l2_windgap_raisefall);
            ids.put("layout/layout_l2_windgap_suspensioncompare_0", R.layout.layout_l2_windgap_suspensioncompare);
            ids.put("layout/layout_l2_windgap_suspensioncompare_maker_0", R.layout.layout_l2_windgap_suspensioncompare_maker);
            ids.put("layout/layout_l2_windgap_zljl_0", R.layout.layout_l2_windgap_zljl);
            ids.put("layout/layout_l2_windgap_zljl_maker_0", R.layout.layout_l2_windgap_zljl_maker);
            ids.put("layout/layout_learn_home_tixi_0", R.layout.layout_learn_home_tixi);
            ids.put("layout/layout_learn_system_board_0", R.layout.layout_learn_system_board);
            ids.put("layout/layout_learn_train_klinechart_0", R.layout.layout_learn_train_klinechart);
            ids.put("layout/layout_list_empty_0", R.layout.layout_list_empty);
            // 2131493847 has no entry, so the id after layout_list_empty is 2131493848.
            ids.put("layout/layout_matrix_buy_sell_0", R.layout.layout_matrix_buy_sell);
            ids.put("layout/layout_matrix_dan_count_0", R.layout.layout_matrix_dan_count);
            ids.put("layout/layout_mega_trend_chart_0", R.layout.layout_mega_trend_chart);
            ids.put("layout/layout_motif_hangye_position_0", R.layout.layout_motif_hangye_position);
            ids.put("layout/layout_motif_note_0", R.layout.layout_motif_note);
            ids.put("layout/layout_motif_yield_rate_0", R.layout.layout_motif_yield_rate);
            ids.put("layout/layout_multi_period_pop_0", R.layout.layout_multi_period_pop);
            ids.put("layout/layout_option_fund_longclick_popcontrol_0", R.layout.layout_option_fund_longclick_popcontrol);
            ids.put("layout/layout_option_hold_bottom_bard_0", R.layout.layout_option_hold_bottom_bard);
            ids.put("layout/layout_option_longclick_popcontro_land_0", R.layout.layout_option_longclick_popcontro_land);
            ids.put("layout/layout_option_longclick_popcontrol_0", R.layout.layout_option_longclick_popcontrol);
            ids.put("layout/layout_panmian_indexs_0", R.layout.layout_panmian_indexs);
            ids.put("layout/layout_percent_pie_chart_0", R.layout.layout_percent_pie_chart);
            ids.put("layout/layout_quote_footerbar_0", R.layout.layout_quote_footerbar);
            ids.put("layout/layout_quote_kline_story_0", R.layout.layout_quote_kline_story);
            ids.put("layout/layout_quote_ks_finance_0", R.layout.layout_quote_ks_finance);
            ids.put("layout/layout_quote_ks_fund_flow_0", R.layout.layout_quote_ks_fund_flow);
            ids.put("layout/layout_quote_ks_lhb_0", R.layout.layout_quote_ks_lhb);
            ids.put("layout/layout_quote_ks_market_review_0", R.layout.layout_quote_ks_market_review);
            ids.put("layout/layout_quote_ks_other_0", R.layout.layout_quote_ks_other);
            ids.put("layout/layout_quote_ks_view_pager_0", R.layout.layout_quote_ks_view_pager);
            ids.put("layout/layout_quote_land_cm_0", R.layout.layout_quote_land_cm);
            ids.put("layout/layout_tick_trade_empty_item_0", R.layout.layout_tick_trade_empty_item);
            // Two ids are skipped before this line (2131493871 and 2131493872).
            ids.put("layout/layout_trend_judgement_0", R.layout.layout_trend_judgement);
            ids.put("layout/layout_webview_0", R.layout.layout_webview);
            // The next gap is larger: 2131493875 through 2131493899 have no entries. After it the
            // names switch to "option_" and "page_".
            ids.put("layout/option_news_empty_view_0", R.layout.option_news_empty_view);
            ids.put("layout/page_advisor_home_0", R.layout.page_advisor_home);
            ids.put("layout/page_advisor_outside_0", R.layout.page_advisor_outside);
            ids.put("layout/page_ah_0", R.layout.page_ah);
            ids.put("layout/page_alert_list_0", R.layout.page_alert_list);
            ids.put("layout/page_alert_set_0", R.layout.page_alert_set);
            ids.put("layout/page_bankuai_0", R.layout.page_bankuai);
            ids.put("layout/page_basis_0", R.layout.page_basis);
            ids.put("layout/page_bulls_0", R.layout.page_bulls);
            ids.put("layout/page_bussiness_0", R.layout.page_bussiness);
            ids.put("layout/page_dabanshengqi_0", R.layout.page_dabanshengqi);
            ids.put("layout/page_daily_0", R.layout.page_daily);
            ids.put("layout/page_daily_ad_image_0", R.layout.page_daily_ad_image);
            ids.put("layout/page_em_0", R.layout.page_em);
            ids.put("layout/page_excellent_list_0", R.layout.page_excellent_list);
            ids.put("layout/page_excellent_training_0", R.layout.page_excellent_training);
            ids.put("layout/page_financial_0", R.layout.page_financial);
            ids.put("layout/page_financial_dingqi_list_0", R.layout.page_financial_dingqi_list);
            ids.put("layout/page_financial_fund_detail_0", R.layout.page_financial_fund_detail);
            ids.put("layout/page_financial_fund_list_0", R.layout.page_financial_fund_list);
            ids.put("layout/page_financial_hg_list_0", R.layout.page_financial_hg_list);
            ids.put("layout/page_fivestar_band_courselist_0", R.layout.page_fivestar_band_courselist);
            ids.put("layout/page_fivestarband_main_0", R.layout.page_fivestarband_main);
            ids.put("layout/page_flow_recommend_0", R.layout.page_flow_recommend);
            ids.put("layout/page_focus_0", R.layout.page_focus);
            ids.put("layout/page_focus_home_0", R.layout.page_focus_home);
            ids.put("layout/page_focus_jiepan_0", R.layout.page_focus_jiepan);
            ids.put("layout/page_fresco_image_0", R.layout.page_fresco_image);
            ids.put("layout/page_fund_expand_list_0", R.layout.page_fund_expand_list);
            ids.put("layout/page_fund_home_0", R.layout.page_fund_home);
            ids.put("layout/page_fund_hscroll_list_0", R.layout.page_fund_hscroll_list);
            ids.put("layout/page_fund_list_0", R.layout.page_fund_list);
            ids.put("layout/page_fund_multi_list_0", R.layout.page_fund_multi_list);
            ids.put("layout/page_fund_my_0", R.layout.page_fund_my);
            ids.put("layout/page_fund_rank_0", R.layout.page_fund_rank);
            ids.put("layout/page_fund_search_default_0", R.layout.page_fund_search_default);
            ids.put("layout/page_fund_search_result_0", R.layout.page_fund_search_result);
            ids.put("layout/page_fund_search_result_list_0", R.layout.page_fund_search_result_list);
            ids.put("layout/page_fund_theme_list_sub_0", R.layout.page_fund_theme_list_sub);
            ids.put("layout/page_ge_gu_0", R.layout.page_ge_gu);
            ids.put("layout/page_general_nestedscroll_web_0", R.layout.page_general_nestedscroll_web);
            ids.put("layout/page_general_news_0", R.layout.page_general_news);
            ids.put("layout/page_general_web_0", R.layout.page_general_web);
            ids.put("layout/page_global_0", R.layout.page_global);
            ids.put("layout/page_global_search_default_0", R.layout.page_global_search_default);
            ids.put("layout/page_global_search_result_home_0", R.layout.page_global_search_result_home);
            ids.put("layout/page_global_search_result_list_0", R.layout.page_global_search_result_list);
            ids.put("layout/page_grouplist_home_0", R.layout.page_grouplist_home);
            ids.put("layout/page_guandian_0", R.layout.page_guandian);
            ids.put("layout/page_guide_new_user_expe_0", R.layout.page_guide_new_user_expe);
            ids.put("layout/page_guide_new_user_login_0", R.layout.page_guide_new_user_login);
            ids.put("layout/page_guide_new_user_question_0", R.layout.page_guide_new_user_question);
            ids.put("layout/page_haogu_tab_0", R.layout.page_haogu_tab);
            ids.put("layout/page_hgt_0", R.layout.page_hgt);
            ids.put("layout/page_hgt_fund_0", R.layout.page_hgt_fund);
            ids.put("layout/page_hgt_fund_flow_goods_0", R.layout.page_hgt_fund_flow_goods);
            ids.put("layout/page_hgt_fund_home_0", R.layout.page_hgt_fund_home);
            ids.put("layout/page_hk_0", R.layout.page_hk);
            ids.put("layout/page_hold_edit_sub_0", R.layout.page_hold_edit_sub);
            ids.put("layout/page_hold_manage_0", R.layout.page_hold_manage);
            ids.put("layout/page_home_0", R.layout.page_home);
            ids.put("layout/page_home_eye_share_0", R.layout.page_home_eye_share);
            ids.put("layout/page_home_trend_judgement_0", R.layout.page_home_trend_judgement);
            ids.put("layout/page_hot_read_0", R.layout.page_hot_read);
            ids.put("layout/page_hushen_0", R.layout.page_hushen);
            ids.put("layout/page_hushen_top_listmore_0", R.layout.page_hushen_top_listmore);
            ids.put("layout/page_hushen_top_listmore_child_0", R.layout.page_hushen_top_listmore_child);
            ids.put("layout/page_important_0", R.layout.page_important);
            ids.put("layout/page_info_0", R.layout.page_info);
            ids.put("layout/page_info_topic_0", R.layout.page_info_topic);
            ids.put("layout/page_jiepan_0", R.layout.page_jiepan);
            ids.put("layout/page_kan_dian_0", R.layout.page_kan_dian);
            ids.put("layout/page_kankan_attention_0", R.layout.page_kankan_attention);
            ids.put("layout/page_kankan_favorite_0", R.layout.page_kankan_favorite);
            ids.put("layout/page_kankan_home_0", R.layout.page_kankan_home);
            ids.put("layout/page_kankan_hot_0", R.layout.page_kankan_hot);
            ids.put("layout/page_kankan_jinghua_0", R.layout.page_kankan_jinghua);
            ids.put("layout/page_kankan_lecturer_contentlist_0", R.layout.page_kankan_lecturer_contentlist);
            ids.put("layout/page_kankan_lecturer_video_category_0", R.layout.page_kankan_lecturer_video_category);
            ids.put("layout/page_kankan_msg_0", R.layout.page_kankan_msg);
            ids.put("layout/page_l2_0", R.layout.page_l2);
            ids.put("layout/page_l2_chance_0", R.layout.page_l2_chance);
            ids.put("layout/page_l2_stockselection_0", R.layout.page_l2_stockselection);
            ids.put("layout/page_latest_video_0", R.layout.page_latest_video);
            ids.put("layout/page_learn_ad_0", R.layout.page_learn_ad);
            ids.put("layout/page_learn_combat_video_category_0", R.layout.page_learn_combat_video_category);
            ids.put("layout/page_learn_gaoji_0", R.layout.page_learn_gaoji);
            ids.put("layout/page_learn_home_0", R.layout.page_learn_home);
            ids.put("layout/page_learning_train_new_0", R.layout.page_learning_train_new);
            ids.put("layout/page_listmore_gzqh_0", R.layout.page_listmore_gzqh);
            ids.put("layout/page_listmore_listview_0", R.layout.page_listmore_listview);
            ids.put("layout/page_live_0", R.layout.page_live);
            ids.put("layout/page_live_home_0", R.layout.page_live_home);
            ids.put("layout/page_live_list_0", R.layout.page_live_list);
            ids.put("layout/page_live_room_list_0", R.layout.page_live_room_list);
            ids.put("layout/page_login_0", R.layout.page_login);
            ids.put("layout/page_long_hu_list_home_0", R.layout.page_long_hu_list_home);
            ids.put("layout/page_long_wave_0", R.layout.page_long_wave);
            ids.put("layout/page_longhu_0", R.layout.page_longhu);
            ids.put("layout/page_market_0", R.layout.page_market);
            ids.put("layout/page_market_info_0", R.layout.page_market_info);
            ids.put("layout/page_market_option_tab_0", R.layout.page_market_option_tab);
            ids.put("layout/page_market_rank_land_0", R.layout.page_market_rank_land);
            ids.put("layout/page_market_rank_land_tabitem_0", R.layout.page_market_rank_land_tabitem);
            ids.put("layout/page_market_sector_rank_land_0", R.layout.page_market_sector_rank_land);
            ids.put("layout/page_market_yd_0", R.layout.page_market_yd);
            ids.put("layout/page_message_0", R.layout.page_message);
            ids.put("layout/page_message_center_0", R.layout.page_message_center);
            ids.put("layout/page_message_list_0", R.layout.page_message_list);
            ids.put("layout/page_minute_0", R.layout.page_minute);
            ids.put("layout/page_minute_5_day_0", R.layout.page_minute_5_day);
            ids.put("layout/page_moni_0", R.layout.page_moni);
            ids.put("layout/page_moreshare_0", R.layout.page_moreshare);
            ids.put("layout/page_multi_period_0", R.layout.page_multi_period);
            ids.put("layout/page_my_orders_list_0", R.layout.page_my_orders_list);
            ids.put("layout/page_news_0", R.layout.page_news);
            ids.put("layout/page_option_0", R.layout.page_option);
            ids.put("layout/page_option_answer_0", R.layout.page_option_answer);
            ids.put("layout/page_option_guess_chance_0", R.layout.page_option_guess_chance);
            ids.put("layout/page_option_hold_bottom_board_sub_0", R.layout.page_option_hold_bottom_board_sub);
            ids.put("layout/page_option_manage_0", R.layout.page_option_manage);
            ids.put("layout/page_option_news_0", R.layout.page_option_news);
            ids.put("layout/page_option_news_group_0", R.layout.page_option_news_group);
            ids.put("layout/page_optionalhome_listitem_0", R.layout.page_optionalhome_listitem);
            ids.put("layout/page_optiongroup_edit_0", R.layout.page_optiongroup_edit);
            ids.put("layout/page_optionmanage_tab_0", R.layout.page_optionmanage_tab);
            ids.put("layout/page_ptr_recyclerview_0", R.layout.page_ptr_recyclerview);
            ids.put("layout/page_quote_0", R.layout.page_quote);
            ids.put("layout/page_quote_ks_bkzd_0", R.layout.page_quote_ks_bkzd);
            ids.put("layout/page_quote_ks_bszj_0", R.layout.page_quote_ks_bszj);
            ids.put("layout/page_quote_ks_cmfb_0", R.layout.page_quote_ks_cmfb);
            ids.put("layout/page_quote_ks_fhzs_0", R.layout.page_quote_ks_fhzs);
            ids.put("layout/page_quote_ks_finance_0", R.layout.page_quote_ks_finance);
            ids.put("layout/page_quote_ks_lhb_0", R.layout.page_quote_ks_lhb);
            ids.put("layout/page_quote_ks_minute_0", R.layout.page_quote_ks_minute);
            ids.put("layout/page_quote_ks_scfx_0", R.layout.page_quote_ks_scfx);
            ids.put("layout/page_quote_ks_xsjj_0", R.layout.page_quote_ks_xsjj);
            ids.put("layout/page_quote_ks_yjyq_0", R.layout.page_quote_ks_yjyq);
            ids.put("layout/page_quote_ks_zjfb_0", R.layout.page_quote_ks_zjfb);
            ids.put("layout/page_quote_landscape_0", R.layout.page_quote_landscape);
            ids.put("layout/page_quote_portrait_0", R.layout.page_quote_portrait);
            ids.put("layout/page_quote_record_note_0", R.layout.page_quote_record_note);
            ids.put("layout/page_quote_stock_pop_0", R.layout.page_quote_stock_pop);
            ids.put("layout/page_rank_land_0", R.layout.page_rank_land);
            ids.put("layout/page_rate_cn_0", R.layout.page_rate_cn);
            ids.put("layout/page_recyclerview_0", R.layout.page_recyclerview);
            ids.put("layout/page_roll_0", R.layout.page_roll);
            ids.put("layout/page_sector_0", R.layout.page_sector);
            ids.put("layout/page_sector_category_0", R.layout.page_sector_category);
            ids.put("layout/page_sector_category_land_0", R.layout.page_sector_category_land);
            ids.put("layout/page_sector_more_0", R.layout.page_sector_more);
            ids.put("layout/page_sector_more_portrait_0", R.layout.page_sector_more_portrait);
            ids.put("layout/page_sector_rank_0", R.layout.page_sector_rank);
            // This is the last entry in this block, at 2131494053. Any later layouts are added
            // outside this method.
            ids.put("layout/page_sector_stock_0", R.layout.page_sector_stock);
        }

    /**
     * Adds one alphabetical run of entries, from page_sector_stock_land through
     * view_zxg_stock_pop. The trailing 3 in the name marks it as one of several fill steps. Each
     * call writes into the shared static map, so calling it again only overwrites the same keys
     * with the same values.
     */
    private static void fillLayoutIds3() {
      // Every key follows the form "layout/" + resource name + "_0". Lookups must use that exact
      // string. A bare resource name, or one without the "_0" suffix, will not match any key. Each
      // value is the R.layout constant for the same resource name, so renaming a layout file means
      // changing both the key text and the constant.
      layoutIds.put("layout/page_sector_stock_land_0", R.layout.page_sector_stock_land);
      layoutIds.put("layout/page_sgt_0", R.layout.page_sgt);
      layoutIds.put("layout/page_shell_0", R.layout.page_shell);
      layoutIds.put("layout/page_shuju_0", R.layout.page_shuju);
      layoutIds.put("layout/page_simulate_ag_transations_0", R.layout.page_simulate_ag_transations);
      layoutIds.put("layout/page_simulate_hg_transations_0", R.layout.page_simulate_hg_transations);
      layoutIds.put("layout/page_simulate_home_0", R.layout.page_simulate_home);
      layoutIds.put("layout/page_simulate_query_list_0", R.layout.page_simulate_query_list);
      layoutIds.put("layout/page_strategy_ccjl_0", R.layout.page_strategy_ccjl);
      layoutIds.put("layout/page_strategy_chosen_0", R.layout.page_strategy_chosen);
      layoutIds.put("layout/page_strategy_custom_0", R.layout.page_strategy_custom);
      layoutIds.put("layout/page_strategy_detail_0", R.layout.page_strategy_detail);
      layoutIds.put("layout/page_strategy_group_0", R.layout.page_strategy_group);
      layoutIds.put("layout/page_strategy_home_0", R.layout.page_strategy_home);
      layoutIds.put("layout/page_strategy_list_pop_0", R.layout.page_strategy_list_pop);
      layoutIds.put("layout/page_strategy_operation_0", R.layout.page_strategy_operation);
      layoutIds.put("layout/page_strategy_preselect_0", R.layout.page_strategy_preselect);
      layoutIds.put("layout/page_strategy_stock_pool_0", R.layout.page_strategy_stock_pool);
      layoutIds.put("layout/page_suspension_analyze_0", R.layout.page_suspension_analyze);
      layoutIds.put("layout/page_system_0", R.layout.page_system);
      layoutIds.put("layout/page_tick_detail_0", R.layout.page_tick_detail);
      layoutIds.put("layout/page_tip_tomorrow_0", R.layout.page_tip_tomorrow);
      layoutIds.put("layout/page_trade_0", R.layout.page_trade);
      layoutIds.put("layout/page_train_summary_0", R.layout.page_train_summary);
      layoutIds.put("layout/page_training_0", R.layout.page_training);
      layoutIds.put("layout/page_user_0", R.layout.page_user);
      layoutIds.put("layout/page_windgap_0", R.layout.page_windgap);
      layoutIds.put("layout/page_xsb_home_0", R.layout.page_xsb_home);
      layoutIds.put("layout/page_xsb_sub_0", R.layout.page_xsb_sub);
      layoutIds.put("layout/page_ying_ye_bu_0", R.layout.page_ying_ye_bu);
      layoutIds.put("layout/page_zhanfa_0", R.layout.page_zhanfa);
      layoutIds.put("layout/page_zijin_0", R.layout.page_zijin);
      layoutIds.put("layout/pager_fund_home_top_btns_0", R.layout.pager_fund_home_top_btns);
      layoutIds.put("layout/pager_kankan_home_lecture_list_0", R.layout.pager_kankan_home_lecture_list);
      layoutIds.put("layout/pager_learn_home_tixi_0", R.layout.pager_learn_home_tixi);
      layoutIds.put("layout/pager_quote_stock_pop_goods_0", R.layout.pager_quote_stock_pop_goods);
      layoutIds.put("layout/pop_bubble_home_menu_item_0", R.layout.pop_bubble_home_menu_item);
      layoutIds.put("layout/pop_bubble_tips_0", R.layout.pop_bubble_tips);
      layoutIds.put("layout/pop_draw_line_0", R.layout.pop_draw_line);
      layoutIds.put("layout/pop_fund_set_option_0", R.layout.pop_fund_set_option);
      layoutIds.put("layout/pop_kankan_home_jinghua_0", R.layout.pop_kankan_home_jinghua);
      layoutIds.put("layout/pop_kankan_home_publish_0", R.layout.pop_kankan_home_publish);
      layoutIds.put("layout/pop_learn_home_menu_0", R.layout.pop_learn_home_menu);
      layoutIds.put("layout/pop_multi_kline_ind_0", R.layout.pop_multi_kline_ind);
      layoutIds.put("layout/pop_multi_kline_period_0", R.layout.pop_multi_kline_period);
      layoutIds.put("layout/pop_multi_stock_setting_0", R.layout.pop_multi_stock_setting);
      layoutIds.put("layout/pop_option_group_0", R.layout.pop_option_group);
      layoutIds.put("layout/pop_optional_field_edit_add_0", R.layout.pop_optional_field_edit_add);
      layoutIds.put("layout/pop_optional_goods_edit_menu_0", R.layout.pop_optional_goods_edit_menu);
      layoutIds.put("layout/pop_paint_color_0", R.layout.pop_paint_color);
      layoutIds.put("layout/pop_paint_line_width_0", R.layout.pop_paint_line_width);
      layoutIds.put("layout/pop_paint_text_size_0", R.layout.pop_paint_text_size);
      layoutIds.put("layout/pop_photo_view3_0", R.layout.pop_photo_view3);
      layoutIds.put("layout/pop_quote_bottom_menu_0", R.layout.pop_quote_bottom_menu);
      layoutIds.put("layout/pop_quote_chart_opration_0", R.layout.pop_quote_chart_opration);
      layoutIds.put("layout/pop_quote_footerbar_items_0", R.layout.pop_quote_footerbar_items);
      layoutIds.put("layout/pop_quote_land_inds_0", R.layout.pop_quote_land_inds);
      layoutIds.put("layout/pop_quote_set_option_0", R.layout.pop_quote_set_option);
      layoutIds.put("layout/pop_quote_share_0", R.layout.pop_quote_share);
      layoutIds.put("layout/pop_quote_sub_inds_0", R.layout.pop_quote_sub_inds);
      layoutIds.put("layout/pop_strategy_custom_select_0", R.layout.pop_strategy_custom_select);
      layoutIds.put("layout/pop_syl_history_chart_0", R.layout.pop_syl_history_chart);
      layoutIds.put("layout/pop_text_select_0", R.layout.pop_text_select);
      layoutIds.put("layout/pop_video_offline_lone_press_0", R.layout.pop_video_offline_lone_press);
      layoutIds.put("layout/pop_wxyb_filter_0", R.layout.pop_wxyb_filter);
      // This key starts with "quote_" rather than "pop_" even though it ends in "_pop". It sorts
      // here because the run is ordered by the full resource name.
      layoutIds.put("layout/quote_function_switcher_pop_0", R.layout.quote_function_switcher_pop);
      layoutIds.put("layout/segment_four_0", R.layout.segment_four);
      layoutIds.put("layout/segment_six_0", R.layout.segment_six);
      layoutIds.put("layout/segment_three_0", R.layout.segment_three);
      layoutIds.put("layout/segment_two_0", R.layout.segment_two);
      layoutIds.put("layout/toast_layout_0", R.layout.toast_layout);
      layoutIds.put("layout/v_simulate_deal_title_0", R.layout.v_simulate_deal_title);
      layoutIds.put("layout/v_simulate_order_title_0", R.layout.v_simulate_order_title);
      layoutIds.put("layout/v_simulate_positions_title_0", R.layout.v_simulate_positions_title);
      layoutIds.put("layout/v_simulate_query_calendar_0", R.layout.v_simulate_query_calendar);
      layoutIds.put("layout/v_simulate_transfer_flow_title_0", R.layout.v_simulate_transfer_flow_title);
      layoutIds.put("layout/video_ad_frame_0", R.layout.video_ad_frame);
      layoutIds.put("layout/video_ctrl_0", R.layout.video_ctrl);
      layoutIds.put("layout/video_settings_0", R.layout.video_settings);
      layoutIds.put("layout/video_speed_0", R.layout.video_speed);
      layoutIds.put("layout/view_back_0", R.layout.view_back);
      layoutIds.put("layout/view_back_close_0", R.layout.view_back_close);
      layoutIds.put("layout/view_bg_b2_0", R.layout.view_bg_b2);
      layoutIds.put("layout/view_browser_back_0", R.layout.view_browser_back);
      layoutIds.put("layout/view_browser_close_0", R.layout.view_browser_close);
      layoutIds.put("layout/view_bubble_textview_0", R.layout.view_bubble_textview);
      layoutIds.put("layout/view_cmfb_title_0", R.layout.view_cmfb_title);
      layoutIds.put("layout/view_draw_tools_0", R.layout.view_draw_tools);
      layoutIds.put("layout/view_financial_fund_rate_0", R.layout.view_financial_fund_rate);
      layoutIds.put("layout/view_financial_fund_title_0", R.layout.view_financial_fund_title);
      layoutIds.put("layout/view_financial_fund_zdf_0", R.layout.view_financial_fund_zdf);
      layoutIds.put("layout/view_flow_recommend_hknorth_0", R.layout.view_flow_recommend_hknorth);
      layoutIds.put("layout/view_flow_recommend_wxyb_0", R.layout.view_flow_recommend_wxyb);
      layoutIds.put("layout/view_font_select_0", R.layout.view_font_select);
      layoutIds.put("layout/view_fs_chart_0", R.layout.view_fs_chart);
      layoutIds.put("layout/view_fund_my_edit_0", R.layout.view_fund_my_edit);
      layoutIds.put("layout/view_groupdetail_title_0", R.layout.view_groupdetail_title);
      layoutIds.put("layout/view_home_embtn_0", R.layout.view_home_embtn);
      layoutIds.put("layout/view_home_title_0", R.layout.view_home_title);
      layoutIds.put("layout/view_home_titlebar_img_0", R.layout.view_home_titlebar_img);
      layoutIds.put("layout/view_home_titlebar_img_point_0", R.layout.view_home_titlebar_img_point);
      layoutIds.put("layout/view_home_titlebar_user_0", R.layout.view_home_titlebar_user);
      layoutIds.put("layout/view_info_load_more_0", R.layout.view_info_load_more);
      layoutIds.put("layout/view_info_load_more_b2_0", R.layout.view_info_load_more_b2);
      layoutIds.put("layout/view_info_load_more_no_fail_0", R.layout.view_info_load_more_no_fail);
      layoutIds.put("layout/view_loading_progress_0", R.layout.view_loading_progress);
      layoutIds.put("layout/view_megatrend_explain_0", R.layout.view_megatrend_explain);
      layoutIds.put("layout/view_menu_close_0", R.layout.view_menu_close);
      layoutIds.put("layout/view_menu_history_0", R.layout.view_menu_history);
      layoutIds.put("layout/view_menu_icon_0", R.layout.view_menu_icon);
      layoutIds.put("layout/view_menu_icon_image_view_0", R.layout.view_menu_icon_image_view);
      layoutIds.put("layout/view_menu_icon_text_0", R.layout.view_menu_icon_text);
      layoutIds.put("layout/view_menu_text_0", R.layout.view_menu_text);
      layoutIds.put("layout/view_msgcenter_box_0", R.layout.view_msgcenter_box);
      layoutIds.put("layout/view_multi_period_home_title_0", R.layout.view_multi_period_home_title);
      layoutIds.put("layout/view_multistock_0", R.layout.view_multistock);
      layoutIds.put("layout/view_option_group_edit_titleitem_0", R.layout.view_option_group_edit_titleitem);
      layoutIds.put("layout/view_optionpicker_custom_0", R.layout.view_optionpicker_custom);
      layoutIds.put("layout/view_pop_quote_dapan_0", R.layout.view_pop_quote_dapan);
      layoutIds.put("layout/view_pulldown_header_0", R.layout.view_pulldown_header);
      layoutIds.put("layout/view_quote_chart_tabbar_0", R.layout.view_quote_chart_tabbar);
      layoutIds.put("layout/view_quote_home_title_0", R.layout.view_quote_home_title);
      layoutIds.put("layout/view_quote_k_analysis_title_0", R.layout.view_quote_k_analysis_title);
      layoutIds.put("layout/view_radio_button_0", R.layout.view_radio_button);
      layoutIds.put("layout/view_rank_list_top_title_0", R.layout.view_rank_list_top_title);
      layoutIds.put("layout/view_refresh_0", R.layout.view_refresh);
      layoutIds.put("layout/view_refresh_margin_right_0", R.layout.view_refresh_margin_right);
      layoutIds.put("layout/view_resonance_0", R.layout.view_resonance);
      layoutIds.put("layout/view_search_0", R.layout.view_search);
      layoutIds.put("layout/view_sector_more_home_title_0", R.layout.view_sector_more_home_title);
      layoutIds.put("layout/view_slide_webview_layout_0", R.layout.view_slide_webview_layout);
      layoutIds.put("layout/view_strategy_ccjl_title_0", R.layout.view_strategy_ccjl_title);
      layoutIds.put("layout/view_strategy_detail_title_0", R.layout.view_strategy_detail_title);
      layoutIds.put("layout/view_strategy_pool_home_menu_filter_0", R.layout.view_strategy_pool_home_menu_filter);
      layoutIds.put("layout/view_tickdetail_title_0", R.layout.view_tickdetail_title);
      layoutIds.put("layout/view_timepicker_custom_0", R.layout.view_timepicker_custom);
      layoutIds.put("layout/view_title_guzhidai_0", R.layout.view_title_guzhidai);
      layoutIds.put("layout/view_titlebar_menu_more_0", R.layout.view_titlebar_menu_more);
      layoutIds.put("layout/view_zxg_stock_pop_0", R.layout.view_zxg_stock_pop);
      layoutIds.put("layout/include_market_info_eye_0", R.layout.include_market_info_eye);
      layoutIds.put("layout/include_market_info_trend_0", R.layout.include_market_info_trend);
      layoutIds.put("layout/act_five_star_yb_home_0", R.layout.act_five_star_yb_home);
      layoutIds.put("layout/act_fund_pack_create_step_0", R.layout.act_fund_pack_create_step);
      layoutIds.put("layout/act_fund_pack_detail_0", R.layout.act_fund_pack_detail);
      layoutIds.put("layout/act_fund_pack_hold_list_0", R.layout.act_fund_pack_hold_list);
      layoutIds.put("layout/act_fund_pack_list_0", R.layout.act_fund_pack_list);
      layoutIds.put("layout/act_fund_similar_0", R.layout.act_fund_similar);
      layoutIds.put("layout/act_fund_strategy_history_0", R.layout.act_fund_strategy_history);
      layoutIds.put("layout/act_fund_strategy_home_0", R.layout.act_fund_strategy_home);
      layoutIds.put("layout/act_kankan_column_detail_0", R.layout.act_kankan_column_detail);
      layoutIds.put("layout/act_longhu_search_0", R.layout.act_longhu_search);
      layoutIds.put("layout/act_menu_switch_0", R.layout.act_menu_switch);
      layoutIds.put("layout/act_quote_pk_0", R.layout.act_quote_pk);
      layoutIds.put("layout/activity_bs_index_link_fund_0", R.layout.activity_bs_index_link_fund);
      layoutIds.put("layout/aty_fund_strategy_detail_home_0", R.layout.aty_fund_strategy_detail_home);
      layoutIds.put("layout/dialog_kgame_finish_0", R.layout.dialog_kgame_finish);
      layoutIds.put("layout/empty_view_strategy_list_0", R.layout.empty_view_strategy_list);
      layoutIds.put("layout/footer_fund_pack_my_page_0", R.layout.footer_fund_pack_my_page);
      layoutIds.put("layout/footer_item_kankan_column_0", R.layout.footer_item_kankan_column);
      layoutIds.put("layout/footer_optional_group_add_edit_0", R.layout.footer_optional_group_add_edit);
      layoutIds.put("layout/footer_strategy_chosen_tip2_0", R.layout.footer_strategy_chosen_tip2);
      layoutIds.put("layout/footer_strategy_custom_list_tip_0", R.layout.footer_strategy_custom_list_tip);
      layoutIds.put("layout/fund_pack_my_empty_createlayout_0", R.layout.fund_pack_my_empty_createlayout);
      layoutIds.put("layout/header_fund_pack_my_page_0", R.layout.header_fund_pack_my_page);
      layoutIds.put("layout/header_fund_strategy_detail_0", R.layout.header_fund_strategy_detail);
      layoutIds.put("layout/header_home_page_0", R.layout.header_home_page);
      layoutIds.put("layout/header_strategy_filt_0", R.layout.header_strategy_filt);
      layoutIds.put("layout/header_strategysel_0", R.layout.header_strategysel);
      layoutIds.put("layout/header_strategysel_hscroll_0", R.layout.header_strategysel_hscroll);
      layoutIds.put("layout/include_fund_bs_etf_link_header_0", R.layout.include_fund_bs_etf_link_header);
      layoutIds.put("layout/include_fund_home_course_recommend_0", R.layout.include_fund_home_course_recommend);
      layoutIds.put("layout/include_fund_home_knowledge_0", R.layout.include_fund_home_knowledge);
      layoutIds.put("layout/include_fund_home_video_0", R.layout.include_fund_home_video);
      layoutIds.put("layout/include_fund_zdf_aim_info_0", R.layout.include_fund_zdf_aim_info);
      layoutIds.put("layout/include_funddetail_kline_highlight_0", R.layout.include_funddetail_kline_highlight);
      layoutIds.put("layout/include_home_page_course_item_0", R.layout.include_home_page_course_item);
      layoutIds.put("layout/include_home_ptr_header_0", R.layout.include_home_ptr_header);
      layoutIds.put("layout/include_item_fund_strategy_home_fund_0", R.layout.include_item_fund_strategy_home_fund);
      layoutIds.put("layout/include_kankan_column_info_0", R.layout.include_kankan_column_info);
      layoutIds.put("layout/include_minute_matrix_0", R.layout.include_minute_matrix);
      layoutIds.put("layout/include_minute_zldd_0", R.layout.include_minute_zldd);
      layoutIds.put("layout/include_quote_header_ashare_datas_0", R.layout.include_quote_header_ashare_datas);
      layoutIds.put("layout/include_quote_pk_stock_0", R.layout.include_quote_pk_stock);
      layoutIds.put("layout/include_quote_web_0", R.layout.include_quote_web);
      layoutIds.put("layout/include_strategy_filt_lock_0", R.layout.include_strategy_filt_lock);
      layoutIds.put("layout/include_strategysel_ads_0", R.layout.include_strategysel_ads);
      layoutIds.put("layout/indicator_item_0", R.layout.indicator_item);
      layoutIds.put("layout/item_ad_0", R.layout.item_ad);
      layoutIds.put("layout/item_ad_indicator_0", R.layout.item_ad_indicator);
      layoutIds.put("layout/item_extended_tab_bar_0", R.layout.item_extended_tab_bar);
      layoutIds.put("layout/item_fengkou_fullview_grid_0", R.layout.item_fengkou_fullview_grid);
      layoutIds.put("layout/item_fivestar_yb_today_0", R.layout.item_fivestar_yb_today);
      layoutIds.put("layout/item_fixedheader_fund_option_listview2_0", R.layout.item_fixedheader_fund_option_listview2);
      layoutIds.put("layout/item_fixedheader_listview_fund_bs_index_link_fund_0", R.layout.item_fixedheader_listview_fund_bs_index_link_fund);
      layoutIds.put("layout/item_fixedheader_listview_fund_strategy_stock_pool_0", R.layout.item_fixedheader_listview_fund_strategy_stock_pool);
      layoutIds.put("layout/item_fund_bottom_menu_pop_0", R.layout.item_fund_bottom_menu_pop);
      layoutIds.put("layout/item_fund_learn_home_xzpx_0", R.layout.item_fund_learn_home_xzpx);
      layoutIds.put("layout/item_fund_option_footer_0", R.layout.item_fund_option_footer);
      layoutIds.put("layout/item_fund_option_one_click_add_0", R.layout.item_fund_option_one_click_add);
      layoutIds.put("layout/item_fund_pack_adjust_content_0", R.layout.item_fund_pack_adjust_content);
      layoutIds.put("layout/item_fund_pack_adjust_header_0", R.layout.item_fund_pack_adjust_header);
      layoutIds.put("layout/item_fund_pack_adjust_history_0", R.layout.item_fund_pack_adjust_history);
      layoutIds.put("layout/item_fund_pack_create_tag_0", R.layout.item_fund_pack_create_tag);
      layoutIds.put("layout/item_fund_pack_create_tag_new_0", R.layout.item_fund_pack_create_tag_new);
      layoutIds.put("layout/item_fund_pack_detail_hold_fund_0", R.layout.item_fund_pack_detail_hold_fund);
      layoutIds.put("layout/item_fund_pack_detail_hold_percents_0", R.layout.item_fund_pack_detail_hold_percents);
      layoutIds.put("layout/item_fund_pack_detail_trade_0", R.layout.item_fund_pack_detail_trade);
      layoutIds.put("layout/item_fund_pack_hold_list_0", R.layout.item_fund_pack_hold_list);
      layoutIds.put("layout/item_fund_pack_manage_0", R.layout.item_fund_pack_manage);
      layoutIds.put("layout/item_fund_pack_market_theme_0", R.layout.item_fund_pack_market_theme);
      layoutIds.put("layout/item_fund_pack_mine_0", R.layout.item_fund_pack_mine);
      layoutIds.put("layout/item_fund_search_similar_stock_0", R.layout.item_fund_search_similar_stock);
      layoutIds.put("layout/item_fund_similar_0", R.layout.item_fund_similar);
      layoutIds.put("layout/item_fund_simple_info_0", R.layout.item_fund_simple_info);
      layoutIds.put("layout/item_fund_strategy_home_0", R.layout.item_fund_strategy_home);
      layoutIds.put("layout/item_fund_strategy_home_tag_0", R.layout.item_fund_strategy_home_tag);
      layoutIds.put("layout/item_fund_strategysel_hscroll_0", R.layout.item_fund_strategysel_hscroll);
      layoutIds.put("layout/item_fund_strategysel_strategy_0", R.layout.item_fund_strategysel_strategy);
      layoutIds.put("layout/item_hushen_func_btns_0", R.layout.item_hushen_func_btns);
      layoutIds.put("layout/item_kankan_column_0", R.layout.item_kankan_column);
      layoutIds.put("layout/item_kgame_indbar_ind_0", R.layout.item_kgame_indbar_ind);
      layoutIds.put("layout/item_main_menu_fund_0", R.layout.item_main_menu_fund);
      layoutIds.put("layout/item_main_menu_stock_0", R.layout.item_main_menu_stock);
      layoutIds.put("layout/item_multi_sort_0", R.layout.item_multi_sort);
      layoutIds.put("layout/item_quote_clkp_bar_0", R.layout.item_quote_clkp_bar);
      layoutIds.put("layout/item_quote_footer_bar_stock_doctor_0", R.layout.item_quote_footer_bar_stock_doctor);
      layoutIds.put("layout/item_quote_pk_goods_0", R.layout.item_quote_pk_goods);
      layoutIds.put("layout/item_radar_pop_list_0", R.layout.item_radar_pop_list);
      layoutIds.put("layout/item_roll_bar_0", R.layout.item_roll_bar);
      layoutIds.put("layout/item_strategy_band_0", R.layout.item_strategy_band);
      layoutIds.put("layout/item_strategy_home_tab_0", R.layout.item_strategy_home_tab);
      layoutIds.put("layout/item_strategy_home_top_btn_0", R.layout.item_strategy_home_top_btn);
      layoutIds.put("layout/item_strategy_list_card_0", R.layout.item_strategy_list_card);
      layoutIds.put("layout/item_strategy_list_category_0", R.layout.item_strategy_list_category);
      layoutIds.put("layout/k_game_frag_0", R.layout.k_game_frag);
      layoutIds.put("layout/layout_option_group_selected_pop_0", R.layout.layout_option_group_selected_pop);
      layoutIds.put("layout/layout_quote_clkp_bar_0", R.layout.layout_quote_clkp_bar);
      layoutIds.put("layout/layout_roll_bar_0", R.layout.layout_roll_bar);
      layoutIds.put("layout/page_five_star_yb_history_0", R.layout.page_five_star_yb_history);
      layoutIds.put("layout/page_five_star_yb_today_0", R.layout.page_five_star_yb_today);
      layoutIds.put("layout/page_fund_bs_index_linkfund_listmore_0", R.layout.page_fund_bs_index_linkfund_listmore);
      layoutIds.put("layout/page_fund_bs_index_listmore_0", R.layout.page_fund_bs_index_listmore);
      layoutIds.put("layout/page_fund_kbs_0", R.layout.page_fund_kbs);
      layoutIds.put("layout/page_fund_learn_home_0", R.layout.page_fund_learn_home);
      layoutIds.put("layout/page_fund_minute_0", R.layout.page_fund_minute);
      layoutIds.put("layout/page_fund_option_0", R.layout.page_fund_option);
      layoutIds.put("layout/page_fund_pack_adjust_history_0", R.layout.page_fund_pack_adjust_history);
      layoutIds.put("layout/page_fund_pack_edit_0", R.layout.page_fund_pack_edit);
      layoutIds.put("layout/page_fund_pack_market_0", R.layout.page_fund_pack_market);
      layoutIds.put("layout/page_fund_pack_my_0", R.layout.page_fund_pack_my);
      layoutIds.put("layout/page_fund_strategy_detail_0", R.layout.page_fund_strategy_detail);
      layoutIds.put("layout/page_fund_strategy_stock_pool_0", R.layout.page_fund_strategy_stock_pool);
      layoutIds.put("layout/page_fundpack_manage_0", R.layout.page_fundpack_manage);
      layoutIds.put("layout/page_guide4_new_user1_0", R.layout.page_guide4_new_user1);
      layoutIds.put("layout/page_guide4_new_user2_0", R.layout.page_guide4_new_user2);
      layoutIds.put("layout/page_strategy_list_0", R.layout.page_strategy_list);
      layoutIds.put("layout/pager_hushen_func_btns_0", R.layout.pager_hushen_func_btns);
      layoutIds.put("layout/pop_fund_bottom_menu_0", R.layout.pop_fund_bottom_menu);
      layoutIds.put("layout/pop_fund_stock_pool_filter_0", R.layout.pop_fund_stock_pool_filter);
      layoutIds.put("layout/pop_kankan_edit_menu_0", R.layout.pop_kankan_edit_menu);
      layoutIds.put("layout/pop_multi_kline_0", R.layout.pop_multi_kline);
      layoutIds.put("layout/pop_multi_sort_filed_0", R.layout.pop_multi_sort_filed);
      layoutIds.put("layout/pop_multi_sort_menu_0", R.layout.pop_multi_sort_menu);
      layoutIds.put("layout/view_fund_sel_home_right_0", R.layout.view_fund_sel_home_right);
      layoutIds.put("layout/view_fundsel_home_left_0", R.layout.view_fundsel_home_left);
      layoutIds.put("layout/view_kgame_share_0", R.layout.view_kgame_share);
      layoutIds.put("layout/view_ym_video_0", R.layout.view_ym_video);
      layoutIds.put("layout/item_pop_multi_sort_filed_0", R.layout.item_pop_multi_sort_filed);
      layoutIds.put("layout/page_kankan_column_favorite_0", R.layout.page_kankan_column_favorite);
      layoutIds.put("layout/item_longhu_search_hot_grid_0", R.layout.item_longhu_search_hot_grid);
      layoutIds.put("layout/item_longhu_search_xw_0", R.layout.item_longhu_search_xw);
      layoutIds.put("layout/pop_kgame_menu_0", R.layout.pop_kgame_menu);
      layoutIds.put("layout/view_center_title_with_subtitle_0", R.layout.view_center_title_with_subtitle);
      layoutIds.put("layout/page_fund_pack_create_step1_0", R.layout.page_fund_pack_create_step1);
      layoutIds.put("layout/page_fund_pack_create_step2_0", R.layout.page_fund_pack_create_step2);
      layoutIds.put("layout/page_fund_pack_create_step3_0", R.layout.page_fund_pack_create_step3);
      layoutIds.put("layout/item_fund_strategy_poolname_0", R.layout.item_fund_strategy_poolname);
      layoutIds.put("layout/item_list_fundpack_history_date_0", R.layout.item_list_fundpack_history_date);
      layoutIds.put("layout/item_pop_fund_stock_pool_filter_0", R.layout.item_pop_fund_stock_pool_filter);
      layoutIds.put("layout/page_fund_pack_adjust_0", R.layout.page_fund_pack_adjust);
      layoutIds.put("layout/view_fundpack_detail_centeritem_title_0", R.layout.view_fundpack_detail_centeritem_title);
      layoutIds.put("layout/item_fund_hot_subject_0", R.layout.item_fund_hot_subject);
      layoutIds.put("layout/item_page_option_index_0", R.layout.item_page_option_index);
      layoutIds.put("layout/item_viewpager_listvie_detail_0", R.layout.item_viewpager_listvie_detail);
      layoutIds.put("layout/item_column_2_0", R.layout.item_column_2);
      layoutIds.put("layout/item_land_option_0", R.layout.item_land_option);
      layoutIds.put("layout/item_yyb_income_list_0", R.layout.item_yyb_income_list);
      layoutIds.put("layout/cell_bankuai_name_0", R.layout.cell_bankuai_name);
      layoutIds.put("layout/cell_bankuai_value_0", R.layout.cell_bankuai_value);
      layoutIds.put("layout/item_daily_img_title_0", R.layout.item_daily_img_title);
      layoutIds.put("layout/item_simulate_entrust_0", R.layout.item_simulate_entrust);
      layoutIds.put("layout/item_simulate_query_tip_0", R.layout.item_simulate_query_tip);
      layoutIds.put("layout/item_simulate_query_tip_bottom_0", R.layout.item_simulate_query_tip_bottom);
      layoutIds.put("layout/aty_latest_video_home_0", R.layout.aty_latest_video_home);
      layoutIds.put("layout/page_learn_combat_video_group_0", R.layout.page_learn_combat_video_group);
      layoutIds.put("layout/item_option_group_selected_pop_0", R.layout.item_option_group_selected_pop);
      layoutIds.put("layout/act_guide_teams_0", R.layout.act_guide_teams);
      layoutIds.put("layout/pager_home_hot_ads_0", R.layout.pager_home_hot_ads);
      layoutIds.put("layout/item_msg_center_child_0", R.layout.item_msg_center_child);
      layoutIds.put("layout/item_msg_center_0", R.layout.item_msg_center);
      layoutIds.put("layout/item_info_roll_date_header_0", R.layout.item_info_roll_date_header);
    }
  }

  /**
   * Maps binding variable ids to their names. Like the layout table, it is built the first time
   * this nested class is used.
   */
  private static class BindingVariables {
    /**
     * The capacity 292 equals the number of entries, ids 0 through 291, so the backing arrays
     * never need to grow while the static block runs. The ids are put in ascending order, so each
     * put lands at the end of SparseArray's sorted key array and does not shift earlier entries.
     */
    static final SparseArray<String> variableNames = new SparseArray<>(292);

    static {
      // Id 0 is "_all". The other names follow in alphabetical order, ids 1 to 291, with no gaps.
      // Adding a name in the middle of the alphabet moves every later name to a new id, so the ids
      // here must stay in step with the ids the bindings use. A put on an id that is already
      // present replaces its name.
      variableNames.put(0, "_all");
      variableNames.put(1, "added");
      variableNames.put(2, "amountSH");
      variableNames.put(3, "amountSZ");
      variableNames.put(4, "amountTotal");
      // "lable" and "label*" are separate names with separate ids. Lookups match the spelling
      // exactly.
      variableNames.put(5, "arrowIcon");
      variableNames.put(6, "bgIcon");
      variableNames.put(7, "btnListener");
      variableNames.put(8, "btnText");
      variableNames.put(9, "buttonText");
      variableNames.put(10, "canShowDate");
      variableNames.put(11, "card");
      variableNames.put(12, "category");
      variableNames.put(13, "checkId");
      variableNames.put(14, "checked");
      variableNames.put(15, "clickCallback");
      variableNames.put(16, "clickHandler");
      variableNames.put(17, "clickListener");
      variableNames.put(18, "code");
      variableNames.put(19, "colors");
      variableNames.put(20, "columnSize");
      variableNames.put(21, "confirmBtnEnable");
      // "modle" is a name of its own, apart from "model" and "models" at 185 and 186.
      variableNames.put(22, "content");
      variableNames.put(23, "controlLabel");
      variableNames.put(24, "countOneScreen");
      variableNames.put(25, "curChannel");
      variableNames.put(26, "curGroupId");
      variableNames.put(27, "curIdx");
      variableNames.put(28, "curOptionSelectGroup");
      variableNames.put(29, "curSelected");
      variableNames.put(30, "curSelectedGroupId");
      variableNames.put(31, "currItem");
      variableNames.put(32, "current");
      variableNames.put(33, "currentName");
      variableNames.put(34, "currentSize");
      variableNames.put(35, "currentWidth");
      variableNames.put(36, "data");
      variableNames.put(37, "dataInit");
      variableNames.put(38, "dataTime");
      variableNames.put(39, "date");
      variableNames.put(40, "dateRange");
      variableNames.put(41, "dateStr");
      variableNames.put(42, "dateText");
      variableNames.put(43, "dateTips");
      variableNames.put(44, "decimalFormat");
      variableNames.put(45, "defaultTitle");
      variableNames.put(46, "desc");
      variableNames.put(47, "directionUp");
      variableNames.put(48, "displayFollow");
      variableNames.put(49, "displayTag");
      variableNames.put(50, "dividerColor");
      variableNames.put(51, "downJtVisibility");
      variableNames.put(52, "downloadStr");
      variableNames.put(53, "duration");
      variableNames.put(54, "endColor");
      variableNames.put(55, "errTip");
      variableNames.put(56, "event");
      variableNames.put(57, "eventHandler");
      variableNames.put(58, "exchange");
      variableNames.put(59, "expand");
      variableNames.put(60, "expandListener");
      variableNames.put(61, "expandSubModel");
      variableNames.put(62, "fieldModel");
      variableNames.put(63, "fixedCount");
      variableNames.put(64, "fixedWidth");
      variableNames.put(65, "funcBtnData");
      variableNames.put(66, "fund");
      variableNames.put(67, "fundListItem");
      variableNames.put(68, "fundType");
      variableNames.put(69, "ggtAmount");
      variableNames.put(70, "ggtInFlow");
      variableNames.put(71, "goods");
      variableNames.put(72, "goodsCache");
      variableNames.put(73, "goodsList");
      variableNames.put(74, "goodsListener");
      variableNames.put(75, "groupId");
      variableNames.put(76, "handler");
      variableNames.put(77, "haogu");
      variableNames.put(78, "hasMultiItems");
      variableNames.put(79, "hasPermission");
      variableNames.put(80, "hgtAmount");
      variableNames.put(81, "hgtInFlow");
      variableNames.put(82, "hideAddDelBtn");
      variableNames.put(83, "hideFundType");
      variableNames.put(84, "hideSecondValue");
      variableNames.put(85, "hideTopDivideLine");
      variableNames.put(86, "highlight");
      variableNames.put(87, "highlightKey");
      variableNames.put(88, "highlightKeys");
      // "subTitle" here and "subtitle" at 256 differ only in case. They are two variables with two
      // ids.
      variableNames.put(89, "holdData");
      variableNames.put(90, "icon");
      variableNames.put(91, "iconImg");
      variableNames.put(92, "iconNum");
      variableNames.put(93, "idx");
      variableNames.put(94, "image");
      variableNames.put(95, "imgFowardListener");
      variableNames.put(96, "imgListener");
      variableNames.put(97, "imgResId");
      variableNames.put(98, "imgUrl");
      variableNames.put(99, "indData");
      variableNames.put(100, "indName");
      variableNames.put(101, "index");
      variableNames.put(102, "indexName");
      variableNames.put(103, "inputStr");
      variableNames.put(104, "invisible");
      variableNames.put(105, "isAdd");
      variableNames.put(106, "isAdded");
      variableNames.put(107, "isAddedOption");
      variableNames.put(108, "isAddedOptional");
      variableNames.put(109, "isAddedToOptional");
      variableNames.put(110, "isBottom");
      variableNames.put(111, "isBuy");
      variableNames.put(112, "isClose");
      variableNames.put(113, "isDragging");
      variableNames.put(114, "isEdit");
      variableNames.put(115, "isEditStatus");
      variableNames.put(116, "isEmpty");
      variableNames.put(117, "isExpandItem");
      variableNames.put(118, "isFirst");
      variableNames.put(119, "isFirstColumn");
      variableNames.put(120, "isFirstRow");
      // "viewmodel" and "viewModel" at 284 differ only in case, and so are distinct entries, as
      // are "isLv2" at 139 and "islv2" at 154. Uppercase letters sort before lowercase in this
      // ordering, which is why each capitalized form comes first.
      variableNames.put(121, "isFund");
      variableNames.put(122, "isGroupLast");
      variableNames.put(123, "isHistoryData");
      variableNames.put(124, "isHold");
      variableNames.put(125, "isLarge");
      variableNames.put(126, "isLast");
      variableNames.put(127, "isLastColumn");
      variableNames.put(128, "isLastInGroup");
      variableNames.put(129, "isLastItem");
      variableNames.put(130, "isLastLine");
      variableNames.put(131, "isLastMinute");
      variableNames.put(132, "isLeft");
      variableNames.put(133, "isLive");
      variableNames.put(134, "isLoadWebFailed");
      variableNames.put(135, "isLoading");
      variableNames.put(136, "isLoadingData");
      variableNames.put(137, "isLoadingWeb");
      variableNames.put(138, "isLocked");
      variableNames.put(139, "isLv2");
      variableNames.put(140, "isOneMinuteLastItem");
      variableNames.put(141, "isOption");
      variableNames.put(142, "isRequestingData");
      variableNames.put(143, "isSelect");
      variableNames.put(144, "isSelectGroupInd");
      variableNames.put(145, "isSelectInd");
      variableNames.put(146, "isSelected");
      variableNames.put(147, "isSell");
      variableNames.put(148, "isSh");
      variableNames.put(149, "isShowMore");
      variableNames.put(150, "isShowPaint");
      variableNames.put(151, "isShowPop");
      variableNames.put(152, "isTop");
      variableNames.put(153, "isWifi");
      variableNames.put(154, "islv2");
      variableNames.put(155, "item");
      variableNames.put(156, "itemClickListener");
      variableNames.put(157, "itemListener");
      variableNames.put(158, "itemName");
      variableNames.put(159, "itemResId");
      variableNames.put(160, "items");
      variableNames.put(161, "label1");
      variableNames.put(162, "label2");
      variableNames.put(163, "label3");
      variableNames.put(164, "labelIcon");
      variableNames.put(165, "labelName");
      variableNames.put(166, "labelSH");
      variableNames.put(167, "labelSZ");
      variableNames.put(168, "labelText");
      variableNames.put(169, "labelTotal");
      variableNames.put(170, "lable");
      variableNames.put(171, "lastValueParams");
      variableNames.put(172, "layoutWidth");
      variableNames.put(173, "leftBg");
      variableNames.put(174, "leftStr");
      variableNames.put(175, "leftTabName");
      variableNames.put(176, "listener");
      variableNames.put(177, "loading");
      variableNames.put(178, "lstFuncBtn");
      variableNames.put(179, "lstIndexs");
      variableNames.put(180, "lstOptions");
      variableNames.put(181, "maskNumber");
      variableNames.put(182, "maskPhone");
      variableNames.put(183, "maxInputCount");
      variableNames.put(184, "menuListener");
      variableNames.put(185, "model");
      variableNames.put(186, "models");
      variableNames.put(187, "modle");
      variableNames.put(188, "moduleName");
      variableNames.put(189, "monsterClickListener");
      variableNames.put(190, "msg");
      variableNames.put(191, "msgCount");
      variableNames.put(192, "name");
      variableNames.put(193, "nameColor");
      variableNames.put(194, "news");
      variableNames.put(195, "noDataStr");
      variableNames.put(196, "noDataText");
      variableNames.put(197, "note");
      variableNames.put(198, "notifyOfflineDownload");
      variableNames.put(199, "onClickListener");
      variableNames.put(200, "optionalBtnLister");
      variableNames.put(201, "params");
      variableNames.put(202, "position");
      variableNames.put(203, "price");
      variableNames.put(204, "product");
      variableNames.put(205, "progress");
      variableNames.put(206, "progressText");
      variableNames.put(207, "recommendGoodsItem");
      variableNames.put(208, "recordItem");
      variableNames.put(209, "relativePos");
      variableNames.put(210, "requestType");
      variableNames.put(211, "rightStr");
      variableNames.put(212, "rightTabName");
      variableNames.put(213, "rightText");
      variableNames.put(214, "rollModel");
      variableNames.put(215, "rowItemlistener");
      variableNames.put(216, "searchAdapter");
      variableNames.put(217, "searchKey");
      variableNames.put(218, "searchList");
      variableNames.put(219, "secondValueParams");
      variableNames.put(220, "section");
      variableNames.put(221, "sectionData");
      variableNames.put(222, "sectionName");
      variableNames.put(223, "selectCell");
      variableNames.put(224, "selectIndName");
      variableNames.put(225, "selectTabIndex");
      variableNames.put(226, "selectTradeDate");
      variableNames.put(227, "selected");
      variableNames.put(228, "selectedGroupId");
      variableNames.put(229, "selectedIdx");
      variableNames.put(230, "sgtAmount");
      variableNames.put(231, "sgtInFlow");
      variableNames.put(232, "show");
      variableNames.put(233, "showAttentionBtn");
      variableNames.put(234, "showDefaultLineWidthIcon");
      variableNames.put(235, "showDivider");
      variableNames.put(236, "showFundType");
      variableNames.put(237, "showGroupInd");
      variableNames.put(238, "showMsgTime");
      variableNames.put(239, "showNameOnly");
      variableNames.put(240, "showNewNotify");
      variableNames.put(241, "showNoData");
      variableNames.put(242, "showQQ");
      variableNames.put(243, "showRegu");
      variableNames.put(244, "showTime");
      variableNames.put(245, "showTitlebar");
      variableNames.put(246, "showViewCount");
      variableNames.put(247, "showWx");
      variableNames.put(248, "showWxFriends");
      variableNames.put(249, "showZhuanyuanUnread");
      variableNames.put(250, "sortItemEvent");
      variableNames.put(251, "starCount");
      variableNames.put(252, "starIndex");
      variableNames.put(253, "subTag");
      variableNames.put(254, "subTitle");
      variableNames.put(255, "subject");
      variableNames.put(256, "subtitle");
      variableNames.put(257, "tab");
      variableNames.put(258, "tabEvent");
      variableNames.put(259, "tabIndex");
      variableNames.put(260, "tabListener");
      variableNames.put(261, "tabText");
      variableNames.put(262, "tabs");
      variableNames.put(263, "tag");
      variableNames.put(264, "text");
      variableNames.put(265, "textColor");
      variableNames.put(266, "textSize");
      variableNames.put(267, "time");
      variableNames.put(268, "timeStr");
      variableNames.put(269, "timeText");
      variableNames.put(270, "tip");
      variableNames.put(271, "tipColor");
      variableNames.put(272, "title");
      variableNames.put(273, "titles");
      variableNames.put(274, "totalImgCount");
      variableNames.put(275, "type");
      variableNames.put(276, "typeName");
      variableNames.put(277, "upJtVisibility");
      variableNames.put(278, "url");
      variableNames.put(279, "value");
      variableNames.put(280, "value1");
      variableNames.put(281, "value2");
      variableNames.put(282, "value3");
      variableNames.put(283, "viewMode");
      variableNames.put(284, "viewModel");
      variableNames.put(285, "viewTag");
      variableNames.put(286, "viewmodel");
      variableNames.put(287, "vm");
      variableNames.put(288, "width");
      // The three "yied" names end the table. Any name added after "yiedSelf" alphabetically would
      // take id 292, which is beyond the initial capacity and makes SparseArray grow its arrays.
      variableNames.put(289, "yiedAvg");
      variableNames.put(290, "yiedHs");
      variableNames.put(291, "yiedSelf");
    }
  }

  // Binding codes 1 to 500, keyed by the R.layout id of each layout.
  private static void initLayoutIds() {
    layoutCodes.put(R.layout.act_3min_search, LAYOUT_ACT3MINSEARCH);
    layoutCodes.put(R.layout.act_account_bind, LAYOUT_ACTACCOUNTBIND);
    layoutCodes.put(R.layout.act_alert, LAYOUT_ACTALERT);
    layoutCodes.put(R.layout.act_alert_all, LAYOUT_ACTALERTALL);
    layoutCodes.put(R.layout.act_class100, LAYOUT_ACTCLASS100);
    layoutCodes.put(R.layout.act_cmfb, LAYOUT_ACTCMFB);
    layoutCodes.put(R.layout.act_common_search, LAYOUT_ACTCOMMONSEARCH);
    layoutCodes.put(R.layout.act_crop_image_layout, LAYOUT_ACTCROPIMAGELAYOUT);
    layoutCodes.put(R.layout.act_favorite_video, LAYOUT_ACTFAVORITEVIDEO);
    layoutCodes.put(R.layout.act_fengkou_fullview, LAYOUT_ACTFENGKOUFULLVIEW);
    layoutCodes.put(R.layout.act_fengkou_strong_bk, LAYOUT_ACTFENGKOUSTRONGBK);
    layoutCodes.put(R.layout.act_file_reader, LAYOUT_ACTFILEREADER);
    layoutCodes.put(R.layout.act_financial_hg_tab, LAYOUT_ACTFINANCIALHGTAB);
    layoutCodes.put(R.layout.act_five_star_yb, LAYOUT_ACTFIVESTARYB);
    layoutCodes.put(R.layout.act_fivestar_band_course, LAYOUT_ACTFIVESTARBANDCOURSE);
    layoutCodes.put(R.layout.act_fivestar_band_guanzhu, LAYOUT_ACTFIVESTARBANDGUANZHU);
    layoutCodes.put(R.layout.act_fivestar_band_yidong, LAYOUT_ACTFIVESTARBANDYIDONG);
    layoutCodes.put(R.layout.act_fivestarband_home, LAYOUT_ACTFIVESTARBANDHOME);
    layoutCodes.put(R.layout.act_focus_tab_custom_set, LAYOUT_ACTFOCUSTABCUSTOMSET);
    layoutCodes.put(R.layout.act_fund_company_and_manager, LAYOUT_ACTFUNDCOMPANYANDMANAGER);
    layoutCodes.put(R.layout.act_fund_course, LAYOUT_ACTFUNDCOURSE);
    layoutCodes.put(R.layout.act_fund_history_daily, LAYOUT_ACTFUNDHISTORYDAILY);
    layoutCodes.put(R.layout.act_fund_manager_detail, LAYOUT_ACTFUNDMANAGERDETAIL);
    layoutCodes.put(R.layout.act_fund_option_edit, LAYOUT_ACTFUNDOPTIONEDIT);
    layoutCodes.put(R.layout.act_fund_pk, LAYOUT_ACTFUNDPK);
    layoutCodes.put(R.layout.act_fund_search_by_stock, LAYOUT_ACTFUNDSEARCHBYSTOCK);
    layoutCodes.put(R.layout.act_fund_video, LAYOUT_ACTFUNDVIDEO);
    layoutCodes.put(R.layout.act_fund_yjyx, LAYOUT_ACTFUNDYJYX);
    layoutCodes.put(R.layout.act_guide, LAYOUT_ACTGUIDE);
    layoutCodes.put(R.layout.act_guide_4_new_user, LAYOUT_ACTGUIDE4NEWUSER);
    layoutCodes.put(R.layout.act_guide_pic, LAYOUT_ACTGUIDEPIC);
    layoutCodes.put(R.layout.act_hb_kaihu, LAYOUT_ACTHBKAIHU);
    layoutCodes.put(R.layout.act_hold_set, LAYOUT_ACTHOLDSET);
    layoutCodes.put(R.layout.act_k_analysis, LAYOUT_ACTKANALYSIS);
    layoutCodes.put(R.layout.act_kankan_jinghua_home, LAYOUT_ACTKANKANJINGHUAHOME);
    layoutCodes.put(R.layout.act_kankan_lecture_group, LAYOUT_ACTKANKANLECTUREGROUP);
    layoutCodes.put(R.layout.act_kankan_lecturer_detail, LAYOUT_ACTKANKANLECTURERDETAIL);
    layoutCodes.put(R.layout.act_kankan_lecturer_list, LAYOUT_ACTKANKANLECTURERLIST);
    layoutCodes.put(R.layout.act_kankan_more_home, LAYOUT_ACTKANKANMOREHOME);
    layoutCodes.put(R.layout.act_kankan_publish, LAYOUT_ACTKANKANPUBLISH);
    layoutCodes.put(R.layout.act_l2_jzdetail, LAYOUT_ACTL2JZDETAIL);
    layoutCodes.put(R.layout.act_l2_monster, LAYOUT_ACTL2MONSTER);
    layoutCodes.put(R.layout.act_l2_my_stockselection, LAYOUT_ACTL2MYSTOCKSELECTION);
    layoutCodes.put(R.layout.act_l2_quickattack_detail, LAYOUT_ACTL2QUICKATTACKDETAIL);
    layoutCodes.put(R.layout.act_l2_rt_suspension_analyze, LAYOUT_ACTL2RTSUSPENSIONANALYZE);
    layoutCodes.put(R.layout.act_l2_star, LAYOUT_ACTL2STAR);
    layoutCodes.put(R.layout.act_l2_stocksel_detail, LAYOUT_ACTL2STOCKSELDETAIL);
    layoutCodes.put(R.layout.act_land_shell, LAYOUT_ACTLANDSHELL);
    layoutCodes.put(R.layout.act_learn_history, LAYOUT_ACTLEARNHISTORY);
    layoutCodes.put(R.layout.act_learn_home, LAYOUT_ACTLEARNHOME);
    layoutCodes.put(R.layout.act_live_recommend, 51);
    layoutCodes.put(R.layout.act_live_vip, 52);
    layoutCodes.put(R.layout.act_megatrend_fundamentals, 53);
    layoutCodes.put(R.layout.act_megatrend_judge, 54);
    layoutCodes.put(R.layout.act_message, 55);
    layoutCodes.put(R.layout.act_message_setting, 56);
    layoutCodes.put(R.layout.act_msg_option_strategy, 57);
    layoutCodes.put(R.layout.act_multi_period_home, 58);
    layoutCodes.put(R.layout.act_online_service, 59);
    layoutCodes.put(R.layout.act_option_analysis, 60);
    layoutCodes.put(R.layout.act_option_field_edit, 61);
    layoutCodes.put(R.layout.act_phone_bind, 62);
    layoutCodes.put(R.layout.act_privacy_setting, 63);
    layoutCodes.put(R.layout.act_pub_video_cover_pick, 64);
    layoutCodes.put(R.layout.act_quote_all_record, 65);
    layoutCodes.put(R.layout.act_quote_record, 66);
    layoutCodes.put(R.layout.act_quote_web_swtichable, 67);
    layoutCodes.put(R.layout.act_quote_zcjj, 68);
    layoutCodes.put(R.layout.act_reset_emaccount_pwd, 69);
    layoutCodes.put(R.layout.act_shell, 70);
    layoutCodes.put(R.layout.act_simulate_position_detail, 71);
    layoutCodes.put(R.layout.act_simulate_positions, 72);
    layoutCodes.put(R.layout.act_simulate_reset, 73);
    layoutCodes.put(R.layout.act_simulate_revoke, 74);
    layoutCodes.put(R.layout.act_simulate_transfer, 75);
    layoutCodes.put(R.layout.act_simulate_transfer_balance, 76);
    layoutCodes.put(R.layout.act_simulate_transfer_in, 77);
    layoutCodes.put(R.layout.act_simulate_transfer_out, 78);
    layoutCodes.put(R.layout.act_strategy_ccjl, 79);
    layoutCodes.put(R.layout.act_strategy_filt, 80);
    layoutCodes.put(R.layout.act_strategy_radar_home, 81);
    layoutCodes.put(R.layout.act_suspension_analyze, 82);
    layoutCodes.put(R.layout.act_test, 83);
    layoutCodes.put(R.layout.act_trader_list, 84);
    layoutCodes.put(R.layout.act_training_video, 85);
    layoutCodes.put(R.layout.act_video_offline, 86);
    layoutCodes.put(R.layout.act_wxyb_list, 87);
    layoutCodes.put(R.layout.activity_about, 88);
    layoutCodes.put(R.layout.activity_autorefresh_setting, 89);
    layoutCodes.put(R.layout.activity_b_handicap, 90);
    layoutCodes.put(R.layout.activity_bk_handicap, 91);
    layoutCodes.put(R.layout.activity_boot, 92);
    layoutCodes.put(R.layout.activity_browser, 93);
    layoutCodes.put(R.layout.activity_debug, 94);
    layoutCodes.put(R.layout.activity_etf_handicap, 95);
    layoutCodes.put(R.layout.activity_exchangerecord, 96);
    layoutCodes.put(R.layout.activity_feedback, 97);
    layoutCodes.put(R.layout.activity_feedback_chat, 98);
    layoutCodes.put(R.layout.activity_feedback_x, 99);
    layoutCodes.put(R.layout.activity_financial, 100);
    layoutCodes.put(R.layout.activity_financial_bank_detail, 101);
    layoutCodes.put(R.layout.activity_financial_fund_detail, 102);
    layoutCodes.put(R.layout.activity_financial_search, 103);
    layoutCodes.put(R.layout.activity_fj_handicap, 104);
    layoutCodes.put(R.layout.activity_fund_search, 105);
    layoutCodes.put(R.layout.activity_general_news, 106);
    layoutCodes.put(R.layout.activity_global_search, 107);
    layoutCodes.put(R.layout.activity_group_teacherhome, 108);
    layoutCodes.put(R.layout.activity_groupdetail, 109);
    layoutCodes.put(R.layout.activity_gzqh_handicap, 110);
    layoutCodes.put(R.layout.activity_handicap, 111);
    layoutCodes.put(R.layout.activity_haogu_list, 112);
    layoutCodes.put(R.layout.activity_hk_handicap, 113);
    layoutCodes.put(R.layout.activity_ind_setting_detail, 114);
    layoutCodes.put(R.layout.activity_index_handicap, 115);
    layoutCodes.put(R.layout.activity_index_setting, 116);
    layoutCodes.put(R.layout.activity_info_home, 117);
    layoutCodes.put(R.layout.activity_l2_free_get, 118);
    layoutCodes.put(R.layout.activity_live_detail, 119);
    layoutCodes.put(R.layout.activity_lof_handicap, 120);
    layoutCodes.put(R.layout.activity_main, 121);
    layoutCodes.put(R.layout.activity_multistock, 122);
    layoutCodes.put(R.layout.activity_option_import_demo, 123);
    layoutCodes.put(R.layout.activity_option_import_home, 124);
    layoutCodes.put(R.layout.activity_option_import_list, 125);
    layoutCodes.put(R.layout.activity_option_import_success, 126);
    layoutCodes.put(R.layout.activity_option_news, 127);
    layoutCodes.put(R.layout.activity_other_jj_handicap, 128);
    layoutCodes.put(R.layout.activity_photo_view, 129);
    layoutCodes.put(R.layout.activity_search, 130);
    layoutCodes.put(R.layout.activity_service, 131);
    layoutCodes.put(R.layout.activity_syssetting, 132);
    layoutCodes.put(R.layout.activity_topic, 133);
    layoutCodes.put(R.layout.activity_xsb_handicap, 134);
    layoutCodes.put(R.layout.activity_yyb_income_list, 135);
    layoutCodes.put(R.layout.activity_zgg_handicap, 136);
    layoutCodes.put(R.layout.aty_financial_dingqi, 137);
    layoutCodes.put(R.layout.aty_financial_fund, 138);
    layoutCodes.put(R.layout.aty_financial_huoqi, 139);
    layoutCodes.put(R.layout.aty_fund_theme_list, 140);
    layoutCodes.put(R.layout.aty_learn_combat_video_home, 141);
    layoutCodes.put(R.layout.aty_learn_video_home, 142);
    layoutCodes.put(R.layout.aty_my_orders_home, 143);
    layoutCodes.put(R.layout.aty_simulate_query_home, 144);
    layoutCodes.put(R.layout.aty_strategy_detail_home, 145);
    layoutCodes.put(R.layout.aty_strategy_pool_home, 146);
    layoutCodes.put(R.layout.capturephotoalbum, 147);
    layoutCodes.put(R.layout.dialog_account_merge, 148);
    layoutCodes.put(R.layout.dialog_alert, 149);
    layoutCodes.put(R.layout.dialog_bengbeng_web_ad, 150);
    layoutCodes.put(R.layout.dialog_bshost_switch, 151);
    layoutCodes.put(R.layout.dialog_custom_progress, 152);
    layoutCodes.put(R.layout.dialog_fund_manager_expercie, 153);
    layoutCodes.put(R.layout.dialog_get_level2, 154);
    layoutCodes.put(R.layout.dialog_input, 155);
    layoutCodes.put(R.layout.dialog_list, 156);
    layoutCodes.put(R.layout.dialog_option_record, 157);
    layoutCodes.put(R.layout.dialog_privacy_agreement, 158);
    layoutCodes.put(R.layout.dialog_privacy_agreement_again, 159);
    layoutCodes.put(R.layout.dialog_progressbar, 160);
    layoutCodes.put(R.layout.dialog_rong_tong, 161);
    layoutCodes.put(R.layout.dialog_service, 162);
    layoutCodes.put(R.layout.dialog_share, 163);
    layoutCodes.put(R.layout.dialog_simulate_ag_trade_check, 164);
    layoutCodes.put(R.layout.dialog_simulate_hg_trade_check, 165);
    layoutCodes.put(R.layout.dialog_simulate_hint, 166);
    layoutCodes.put(R.layout.dialog_simulate_revoke_check, 167);
    layoutCodes.put(R.layout.dialog_single_btn, 168);
    layoutCodes.put(R.layout.dialog_strategy_save, 169);
    layoutCodes.put(R.layout.dialog_trade_custom, 170);
    layoutCodes.put(R.layout.dialog_train_trade, 171);
    layoutCodes.put(R.layout.dialog_unbind_phone, 172);
    layoutCodes.put(R.layout.dialog_update_version, 173);
    layoutCodes.put(R.layout.dialog_user_hacker, 174);
    layoutCodes.put(R.layout.dialog_verifycode_input, 175);
    layoutCodes.put(R.layout.dialog_web, 176);
    layoutCodes.put(R.layout.empty_loading_stock_pool_view, 177);
    layoutCodes.put(R.layout.empty_loading_txt_view, 178);
    layoutCodes.put(R.layout.empty_view_advisor, 179);
    layoutCodes.put(R.layout.empty_view_advisor_list, 180);
    layoutCodes.put(R.layout.empty_view_info, 181);
    layoutCodes.put(R.layout.empty_view_l2_ind_stockselection, 182);
    layoutCodes.put(R.layout.empty_view_message_no_data, 183);
    layoutCodes.put(R.layout.empty_view_minute_detail, 184);
    layoutCodes.put(R.layout.empty_view_minute_five_lev, 185);
    layoutCodes.put(R.layout.empty_view_minute_ten_lev, 186);
    layoutCodes.put(R.layout.empty_view_minute_three_lev, 187);
    layoutCodes.put(R.layout.empty_view_minute_zldd, 188);
    layoutCodes.put(R.layout.empty_view_motif_list, 189);
    layoutCodes.put(R.layout.empty_view_multistock, 190);
    layoutCodes.put(R.layout.empty_view_my_authority, 191);
    layoutCodes.put(R.layout.empty_view_optionhold_edit_sub, 192);
    layoutCodes.put(R.layout.empty_view_simple, 193);
    layoutCodes.put(R.layout.empty_view_simulatetrade_qry_list, 194);
    layoutCodes.put(R.layout.empty_view_strategy_chosen, 195);
    layoutCodes.put(R.layout.empty_view_strategy_custom, 196);
    layoutCodes.put(R.layout.feedbackpopwin, 197);
    layoutCodes.put(R.layout.footer_act_cmfb, 198);
    layoutCodes.put(R.layout.footer_groupdetail_list, 199);
    layoutCodes.put(R.layout.footer_hold_edit_sub, 200);
    layoutCodes.put(R.layout.footer_home_page, LAYOUT_FOOTERHOMEPAGE);
    layoutCodes.put(R.layout.footer_ind_setting, LAYOUT_FOOTERINDSETTING);
    layoutCodes.put(R.layout.footer_item_kankan_content, LAYOUT_FOOTERITEMKANKANCONTENT);
    layoutCodes.put(R.layout.footer_learn_daily, LAYOUT_FOOTERLEARNDAILY);
    layoutCodes.put(R.layout.footer_listview_emptybootom_b1, LAYOUT_FOOTERLISTVIEWEMPTYBOOTOMB1);
    layoutCodes.put(R.layout.footer_listview_emptybootom_b2, LAYOUT_FOOTERLISTVIEWEMPTYBOOTOMB2);
    layoutCodes.put(R.layout.footer_listview_more_view, LAYOUT_FOOTERLISTVIEWMOREVIEW);
    layoutCodes.put(R.layout.footer_option_addzxg, LAYOUT_FOOTEROPTIONADDZXG);
    layoutCodes.put(R.layout.footer_stock_pool, LAYOUT_FOOTERSTOCKPOOL);
    layoutCodes.put(R.layout.footer_strategy_chosen_tip, LAYOUT_FOOTERSTRATEGYCHOSENTIP);
    layoutCodes.put(R.layout.footer_strategy_custom, LAYOUT_FOOTERSTRATEGYCUSTOM);
    layoutCodes.put(R.layout.frag_multifs, LAYOUT_FRAGMULTIFS);
    layoutCodes.put(R.layout.frag_multik, LAYOUT_FRAGMULTIK);
    layoutCodes.put(R.layout.header_act_cmfb, LAYOUT_HEADERACTCMFB);
    layoutCodes.put(R.layout.header_class_100, LAYOUT_HEADERCLASS100);
    layoutCodes.put(R.layout.header_feedback_list, LAYOUT_HEADERFEEDBACKLIST);
    layoutCodes.put(R.layout.header_focus, LAYOUT_HEADERFOCUS);
    layoutCodes.put(R.layout.header_focus_jiepan_banner, LAYOUT_HEADERFOCUSJIEPANBANNER);
    layoutCodes.put(R.layout.header_global, LAYOUT_HEADERGLOBAL);
    layoutCodes.put(R.layout.header_groupdetail, LAYOUT_HEADERGROUPDETAIL);
    layoutCodes.put(R.layout.header_haogulist, LAYOUT_HEADERHAOGULIST);
    layoutCodes.put(R.layout.header_hgt, LAYOUT_HEADERHGT);
    layoutCodes.put(R.layout.header_hgt_fund_flow_goods_calendar, LAYOUT_HEADERHGTFUNDFLOWGOODSCALENDAR);
    layoutCodes.put(R.layout.header_hgt_fund_flow_goods_daytabs, LAYOUT_HEADERHGTFUNDFLOWGOODSDAYTABS);
    layoutCodes.put(R.layout.header_hk, LAYOUT_HEADERHK);
    layoutCodes.put(R.layout.header_hushen_index, LAYOUT_HEADERHUSHENINDEX);
    layoutCodes.put(R.layout.header_info_ad, LAYOUT_HEADERINFOAD);
    layoutCodes.put(R.layout.header_item_kankan_content, LAYOUT_HEADERITEMKANKANCONTENT);
    layoutCodes.put(R.layout.header_item_kankan_content_forward, LAYOUT_HEADERITEMKANKANCONTENTFORWARD);
    layoutCodes.put(R.layout.header_kankan_home_lecture, LAYOUT_HEADERKANKANHOMELECTURE);
    layoutCodes.put(R.layout.header_latest_video, LAYOUT_HEADERLATESTVIDEO);
    layoutCodes.put(R.layout.header_learn_daily, LAYOUT_HEADERLEARNDAILY);
    layoutCodes.put(R.layout.header_listview, LAYOUT_HEADERLISTVIEW);
    layoutCodes.put(R.layout.header_market_yd, LAYOUT_HEADERMARKETYD);
    layoutCodes.put(R.layout.header_megatrendfundamentals_chart, LAYOUT_HEADERMEGATRENDFUNDAMENTALSCHART);
    layoutCodes.put(R.layout.header_megatrendjudge_chartandnews, LAYOUT_HEADERMEGATRENDJUDGECHARTANDNEWS);
    layoutCodes.put(R.layout.header_moni, LAYOUT_HEADERMONI);
    layoutCodes.put(R.layout.header_sector, LAYOUT_HEADERSECTOR);
    layoutCodes.put(R.layout.header_sgt, LAYOUT_HEADERSGT);
    layoutCodes.put(R.layout.header_simulate_home, LAYOUT_HEADERSIMULATEHOME);
    layoutCodes.put(R.layout.header_simulate_positions, LAYOUT_HEADERSIMULATEPOSITIONS);
    layoutCodes.put(R.layout.header_strategy_chosen_tip, LAYOUT_HEADERSTRATEGYCHOSENTIP);
    layoutCodes.put(R.layout.header_strategy_custom, LAYOUT_HEADERSTRATEGYCUSTOM);
    layoutCodes.put(R.layout.header_strategy_detail, LAYOUT_HEADERSTRATEGYDETAIL);
    layoutCodes.put(R.layout.include_ashare_more_grid, LAYOUT_INCLUDEASHAREMOREGRID);
    layoutCodes.put(R.layout.include_auto_refresh_setting_item, LAYOUT_INCLUDEAUTOREFRESHSETTINGITEM);
    layoutCodes.put(R.layout.include_chat_time, LAYOUT_INCLUDECHATTIME);
    layoutCodes.put(R.layout.include_dabanshengqi_calendar, LAYOUT_INCLUDEDABANSHENGQICALENDAR);
    layoutCodes.put(R.layout.include_daily_title_indicator, LAYOUT_INCLUDEDAILYTITLEINDICATOR);
    layoutCodes.put(R.layout.include_feedback_quick_question_item, LAYOUT_INCLUDEFEEDBACKQUICKQUESTIONITEM);
    layoutCodes.put(R.layout.include_file_reader_titlebar_right_item, 251);
    layoutCodes.put(R.layout.include_financial_info_layout, 252);
    layoutCodes.put(R.layout.include_fivestar_band_hdjp_item, 253);
    layoutCodes.put(R.layout.include_fivestar_band_ydts_item, 254);
    layoutCodes.put(R.layout.include_fixedheader_recylerview_header, 255);
    layoutCodes.put(R.layout.include_funcbtn_footer_home, 256);
    layoutCodes.put(R.layout.include_fund_class, 257);
    layoutCodes.put(R.layout.include_fund_home_manager_tab, 258);
    layoutCodes.put(R.layout.include_fund_list_extra_tab, 259);
    layoutCodes.put(R.layout.include_fund_list_lock, 260);
    layoutCodes.put(R.layout.include_fund_top_desc, 261);
    layoutCodes.put(R.layout.include_goods_list_tags, 262);
    layoutCodes.put(R.layout.include_group_teachertag, 263);
    layoutCodes.put(R.layout.include_haogu_goods_info, 264);
    layoutCodes.put(R.layout.include_haogu_reason_star, 265);
    layoutCodes.put(R.layout.include_header_info_hgt_fund_pager, 266);
    layoutCodes.put(R.layout.include_hgt_fund_header_tabs, 267);
    layoutCodes.put(R.layout.include_hgt_fund_header_top10, 268);
    layoutCodes.put(R.layout.include_hgt_fund_header_top_share, 269);
    layoutCodes.put(R.layout.include_home_menu_top_item, 270);
    layoutCodes.put(R.layout.include_home_page_toutiao_item, 271);
    layoutCodes.put(R.layout.include_homepage_panmian_hotbk, 272);
    layoutCodes.put(R.layout.include_hot_comments_goods_tag, 273);
    layoutCodes.put(R.layout.include_hushen_more, 274);
    layoutCodes.put(R.layout.include_image_preview, 275);
    layoutCodes.put(R.layout.include_index_item, 276);
    layoutCodes.put(R.layout.include_info_banner, 277);
    layoutCodes.put(R.layout.include_info_ptr_header, 278);
    layoutCodes.put(R.layout.include_info_top_tips, 279);
    layoutCodes.put(R.layout.include_item_flow_recommend_video, 280);
    layoutCodes.put(R.layout.include_item_haogu_multiple_card, 281);
    layoutCodes.put(R.layout.include_item_kankan_msg_content, 282);
    layoutCodes.put(R.layout.include_item_quote_chart_tab, 283);
    layoutCodes.put(R.layout.include_item_strategy_card_stock, 284);
    layoutCodes.put(R.layout.include_k_analysis_interval_info, 285);
    layoutCodes.put(R.layout.include_k_analysis_interval_items_data, 286);
    layoutCodes.put(R.layout.include_k_analysis_pankou, 287);
    layoutCodes.put(R.layout.include_kankan_multi_img, 288);
    layoutCodes.put(R.layout.include_keyboard_digit, 289);
    layoutCodes.put(R.layout.include_keyboard_english, 290);
    layoutCodes.put(R.layout.include_keyboard_trade_count, 291);
    layoutCodes.put(R.layout.include_keyboard_trade_price, 292);
    layoutCodes.put(R.layout.include_keyboard_voice, 293);
    layoutCodes.put(R.layout.include_l2_stocksel_attention_item, 294);
    layoutCodes.put(R.layout.include_l2_stocksel_title, 295);
    layoutCodes.put(R.layout.include_layout_minute_five_trading_tape, 296);
    layoutCodes.put(R.layout.include_layout_minute_matrix, 297);
    layoutCodes.put(R.layout.include_layout_titlebar_item_txt, 298);
    layoutCodes.put(R.layout.include_learn_course_item, 299);
    layoutCodes.put(R.layout.include_learn_tip_title, 300);
    layoutCodes.put(R.layout.include_list_empty_view, 301);
    layoutCodes.put(R.layout.include_listmore_cell_oneitem, 302);
    layoutCodes.put(R.layout.include_listmore_heaer_oneitem, 303);
    layoutCodes.put(R.layout.include_listmore_heaer_oneitem_autoshrink, 304);
    layoutCodes.put(R.layout.include_listmore_heaer_oneitem_bangdan, 305);
    layoutCodes.put(R.layout.include_listmore_heaer_oneitem_fivestarband_gz, 306);
    layoutCodes.put(R.layout.include_listmore_heaer_oneitem_t3, 307);
    layoutCodes.put(R.layout.include_lock_strategy_card, 308);
    layoutCodes.put(R.layout.include_msg_option_strategy, 309);
    layoutCodes.put(R.layout.include_news_tags, 310);
    layoutCodes.put(R.layout.include_option_hot_stock_item, 311);
    layoutCodes.put(R.layout.include_optional_goods_index, 312);
    layoutCodes.put(R.layout.include_ptr_header2, 313);
    layoutCodes.put(R.layout.include_quote_bottom_info, 314);
    layoutCodes.put(R.layout.include_quote_chart, 315);
    layoutCodes.put(R.layout.include_quote_chart_aiminfo_bar, 316);
    layoutCodes.put(R.layout.include_quote_dianping, 317);
    layoutCodes.put(R.layout.include_quote_header_ashare, 318);
    layoutCodes.put(R.layout.include_quote_header_ashare_hk, 319);
    layoutCodes.put(R.layout.include_quote_header_ashare_hk_landscape, 320);
    layoutCodes.put(R.layout.include_quote_header_ashare_landscape, 321);
    layoutCodes.put(R.layout.include_quote_header_ashare_xsb, 322);
    layoutCodes.put(R.layout.include_quote_header_ashare_xsb_landscape, 323);
    layoutCodes.put(R.layout.include_quote_header_bk, 324);
    layoutCodes.put(R.layout.include_quote_header_bk_landscape, 325);
    layoutCodes.put(R.layout.include_quote_header_default, 326);
    layoutCodes.put(R.layout.include_quote_header_default_landscape, 327);
    layoutCodes.put(R.layout.include_quote_header_dji, 328);
    layoutCodes.put(R.layout.include_quote_header_dji_landscape, 329);
    layoutCodes.put(R.layout.include_quote_header_etf, 330);
    layoutCodes.put(R.layout.include_quote_header_etf_landscape, 331);
    layoutCodes.put(R.layout.include_quote_header_fjjj, 332);
    layoutCodes.put(R.layout.include_quote_header_fjjj_a_landscape, 333);
    layoutCodes.put(R.layout.include_quote_header_fjjj_b_landscape, 334);
    layoutCodes.put(R.layout.include_quote_header_fjjj_landscape, 335);
    layoutCodes.put(R.layout.include_quote_header_gjqh, 336);
    layoutCodes.put(R.layout.include_quote_header_gjqh_landscape, 337);
    layoutCodes.put(R.layout.include_quote_header_gzqh, 338);
    layoutCodes.put(R.layout.include_quote_header_gzqh_landscape, 339);
    layoutCodes.put(R.layout.include_quote_header_index, 340);
    layoutCodes.put(R.layout.include_quote_header_index_landscape, 341);
    layoutCodes.put(R.layout.include_quote_header_kzz, 342);
    layoutCodes.put(R.layout.include_quote_header_kzz_landscape, 343);
    layoutCodes.put(R.layout.include_quote_header_lof_cet, 344);
    layoutCodes.put(R.layout.include_quote_header_lof_cet_landscape, 345);
    layoutCodes.put(R.layout.include_quote_header_shszhg, 346);
    layoutCodes.put(R.layout.include_quote_header_shszhg_landscape, 347);
    layoutCodes.put(R.layout.include_quote_header_tips, 348);
    layoutCodes.put(R.layout.include_quote_header_wh, 349);
    layoutCodes.put(R.layout.include_quote_header_wh_landscape, 350);
    layoutCodes.put(R.layout.include_quote_header_zd, 351);
    layoutCodes.put(R.layout.include_quote_header_zgg, 352);
    layoutCodes.put(R.layout.include_quote_header_zgg_landscape, 353);
    layoutCodes.put(R.layout.include_quote_header_zq, 354);
    layoutCodes.put(R.layout.include_quote_header_zq_landscape, 355);
    layoutCodes.put(R.layout.include_quote_ks_title, 356);
    layoutCodes.put(R.layout.include_quote_ks_title_multi, 357);
    layoutCodes.put(R.layout.include_quote_landscape_left_info, 358);
    layoutCodes.put(R.layout.include_quote_price_zd_landscape, 359);
    layoutCodes.put(R.layout.include_quote_record_quick_note, 360);
    layoutCodes.put(R.layout.include_quote_stock_index_right_item, 361);
    layoutCodes.put(R.layout.include_quote_tabs_landscape, 362);
    layoutCodes.put(R.layout.include_row_strategy_chosen_card, 363);
    layoutCodes.put(R.layout.include_section_more, 364);
    layoutCodes.put(R.layout.include_section_normal, 365);
    layoutCodes.put(R.layout.include_sector_more_home_header, 366);
    layoutCodes.put(R.layout.include_setting_item, 367);
    layoutCodes.put(R.layout.include_simulate_search, 368);
    layoutCodes.put(R.layout.include_sp_layout, 369);
    layoutCodes.put(R.layout.include_stockindexes, 370);
    layoutCodes.put(R.layout.include_tab_item, 371);
    layoutCodes.put(R.layout.include_titlebar_item_back, 372);
    layoutCodes.put(R.layout.include_trade_detail_btn, 373);
    layoutCodes.put(R.layout.include_unbind_phone_one_number, 374);
    layoutCodes.put(R.layout.ind_setting_group, 375);
    layoutCodes.put(R.layout.ind_setting_item, 376);
    layoutCodes.put(R.layout.index_bar_bottom_vs, 377);
    layoutCodes.put(R.layout.info_empty_view, 378);
    layoutCodes.put(R.layout.item_ah, 379);
    // AhAdapter's row (item_stock_ah_list) binds as item_ah: the AH row whose goods variable it sets
    layoutCodes.put(R.layout.item_stock_ah_list, 379);
    layoutCodes.put(R.layout.item_alert_list, 380);
    layoutCodes.put(R.layout.item_analyse_market_list, 381);
    // HKAdapter's section footer (查看更多) binds as item_section_more
    layoutCodes.put(R.layout.item_ashare_edge, 719);
    layoutCodes.put(R.layout.item_ashare_more_grid, 382);
    layoutCodes.put(R.layout.item_ashare_recyclerview, 383);
    layoutCodes.put(R.layout.item_ashare_recyclerview_no_flags, 384);
    layoutCodes.put(R.layout.item_bankuai, 385);
    layoutCodes.put(R.layout.item_bankuai_goods, 386);
    layoutCodes.put(R.layout.item_bs_multi_lev, 387);
    layoutCodes.put(R.layout.item_bs_multi_lev_empty, 388);
    layoutCodes.put(R.layout.item_bs_multi_lev_header, 389);
    layoutCodes.put(R.layout.item_celue_tag, 390);
    layoutCodes.put(R.layout.item_chat_msg_audio_left, 391);
    layoutCodes.put(R.layout.item_chat_msg_audio_right, 392);
    layoutCodes.put(R.layout.item_chat_msg_image_left, 393);
    layoutCodes.put(R.layout.item_chat_msg_image_right, 394);
    layoutCodes.put(R.layout.item_chat_msg_text_left, 395);
    layoutCodes.put(R.layout.item_chat_msg_text_right, 396);
    layoutCodes.put(R.layout.item_child_flow_recommend_hknorth, 397);
    layoutCodes.put(R.layout.item_child_flow_recommend_lhb_jigou, 398);
    layoutCodes.put(R.layout.item_child_flow_recommend_lhb_youzi, 399);
    layoutCodes.put(R.layout.item_class100_cover, 400);
    layoutCodes.put(R.layout.item_class100_list, 401);
    layoutCodes.put(R.layout.item_cmfb_xs, 402);
    layoutCodes.put(R.layout.item_dabanshenqi_header, 403);
    layoutCodes.put(R.layout.item_dabanshenqi_list, 404);
    // SuspensionAnalysisAdapter's stock row (item_suspension_description) binds as item_dabanshenqi_list: the row whose
    // DescriptionItem variable (155) it sets; its sector row (item_suspension_goods_rank) as item_suspension_section_header
    layoutCodes.put(R.layout.item_suspension_description, 404);
    layoutCodes.put(R.layout.item_suspension_goods_rank, 755);
    layoutCodes.put(R.layout.item_daily_date, 405);
    layoutCodes.put(R.layout.item_daily_img_txt, 406);
    layoutCodes.put(R.layout.item_daily_img_txt_favorite, 407);
    layoutCodes.put(R.layout.item_daily_ind, 408);
    layoutCodes.put(R.layout.item_daily_live, 409);
    layoutCodes.put(R.layout.item_daily_txt, 410);
    layoutCodes.put(R.layout.item_emoji_list, 411);
    layoutCodes.put(R.layout.item_excellent_training, 412);
    layoutCodes.put(R.layout.item_feedback_topical_list, 413);
    layoutCodes.put(R.layout.item_fengkou_fullview_bkrect, 414);
    layoutCodes.put(R.layout.item_fengkou_fullview_header, 415);
    layoutCodes.put(R.layout.item_fengkou_fullview_startnode, 416);
    layoutCodes.put(R.layout.item_fengkou_strong_bk, 417);
    layoutCodes.put(R.layout.item_financial, 418);
    layoutCodes.put(R.layout.item_financial_dingqi, 419);
    layoutCodes.put(R.layout.item_financial_fund, 420);
    layoutCodes.put(R.layout.item_financial_hg_list, 421);
    layoutCodes.put(R.layout.item_financial_home_skill, 422);
    layoutCodes.put(R.layout.item_financial_huoqi, 423);
    layoutCodes.put(R.layout.item_financial_search_input, 424);
    layoutCodes.put(R.layout.item_financial_search_recyclerview, 425);
    layoutCodes.put(R.layout.item_financial_skill, 426);
    layoutCodes.put(R.layout.n_7f0c0247, 426); // the news list's template-12 row (NewsAdapter type 10, layout 0x7f0c0247) is the 理财技巧 title row
    layoutCodes.put(R.layout.item_fivestar_band_course, 427);
    layoutCodes.put(R.layout.item_fivestar_band_yidong, 428);
    layoutCodes.put(R.layout.item_fivestarband_main_zdgzstock, 429);
    layoutCodes.put(R.layout.item_fixedheader_fund_option_listview, 430);
    layoutCodes.put(R.layout.item_fixedheader_fund_option_listview_land, 431);
    layoutCodes.put(R.layout.item_fixedheader_fund_zc_listview, 432);
    layoutCodes.put(R.layout.item_fixedheader_listview, 433);
    layoutCodes.put(R.layout.item_fixedheader_listview_land, 434);
    layoutCodes.put(R.layout.item_fixedheader_listview_listmore_land, 435);
    layoutCodes.put(R.layout.item_fixedheader_listview_strategy_stock_pool, 436);
    layoutCodes.put(R.layout.item_fixedheader_option_listview, 437);
    layoutCodes.put(R.layout.item_fixedheader_option_listview_land, 438);
    layoutCodes.put(R.layout.item_fixedheader_yybincome_listview, 439);
    layoutCodes.put(R.layout.item_flow_recommend_3min, 440);
    layoutCodes.put(R.layout.item_flow_recommend_ad_large, 441);
    layoutCodes.put(R.layout.item_flow_recommend_ad_small, 442);
    layoutCodes.put(R.layout.item_flow_recommend_ask_dongmi, 443);
    layoutCodes.put(R.layout.item_flow_recommend_hknorth, 444);
    layoutCodes.put(R.layout.item_flow_recommend_hotstock, 445);
    layoutCodes.put(R.layout.item_flow_recommend_lhb_jigou, 446);
    layoutCodes.put(R.layout.item_flow_recommend_lhb_youzi, 447);
    layoutCodes.put(R.layout.item_flow_recommend_video, 448);
    layoutCodes.put(R.layout.item_flow_recommend_wxyb, 449);
    layoutCodes.put(R.layout.item_flowrecommend_header_more, 450);
    layoutCodes.put(R.layout.item_flowrecommend_none, 451);
    layoutCodes.put(R.layout.item_focus_jiepan_celue, 452);
    layoutCodes.put(R.layout.item_focus_jiepan_header, 453);
    layoutCodes.put(R.layout.item_focus_jiepan_yqq, 454);
    layoutCodes.put(R.layout.item_focus_tab_custom_set, 455);
    layoutCodes.put(R.layout.item_fund_course, 456);
    layoutCodes.put(R.layout.item_fund_expand_list_abc_section, 457);
    layoutCodes.put(R.layout.item_fund_expand_list_fundcompany, 458);
    layoutCodes.put(R.layout.item_fund_expand_list_fundmanager, 459);
    layoutCodes.put(R.layout.item_fund_expand_list_fundsubject, 460);
    layoutCodes.put(R.layout.item_fund_history_daily_data_header, 461);
    layoutCodes.put(R.layout.item_fund_history_daily_data_normal, 462);
    layoutCodes.put(R.layout.item_fund_home_course, 463);
    layoutCodes.put(R.layout.item_fund_home_course_recommend, 464);
    layoutCodes.put(R.layout.item_fund_home_knowledge, 465);
    layoutCodes.put(R.layout.item_fund_home_manager_fund, 466);
    layoutCodes.put(R.layout.item_fund_home_nice_course, 467);
    layoutCodes.put(R.layout.item_fund_home_top_btns, 468);
    layoutCodes.put(R.layout.item_fund_list, 469);
    layoutCodes.put(R.layout.item_fund_list_extra_tab, 470);
    layoutCodes.put(R.layout.item_fund_managed, 471);
    layoutCodes.put(R.layout.item_fund_manager_expercie, 472);
    layoutCodes.put(R.layout.item_fund_managing, 473);
    layoutCodes.put(R.layout.item_fund_my_recommend, 474);
    layoutCodes.put(R.layout.item_fund_option_edit, 475);
    layoutCodes.put(R.layout.item_fund_recommend, 476);
    layoutCodes.put(R.layout.item_fund_search_by_stock_add, 477);
    layoutCodes.put(R.layout.item_fund_search_by_stock_added_stock, 478);
    layoutCodes.put(R.layout.item_fund_search_recyclerview, 479);
    layoutCodes.put(R.layout.item_fund_search_result_fundconpany, 480);
    layoutCodes.put(R.layout.item_fund_search_result_funditem, 481);
    layoutCodes.put(R.layout.item_fund_search_result_fundmanager, 482);
    layoutCodes.put(R.layout.item_fund_search_result_section, 483);
    layoutCodes.put(R.layout.item_fund_theme, 484);
    layoutCodes.put(R.layout.item_fund_theme_list_sub, 485);
    layoutCodes.put(R.layout.item_fund_video_date, 486);
    layoutCodes.put(R.layout.item_fund_video_large, 487);
    layoutCodes.put(R.layout.item_fund_video_normal, 488);
    layoutCodes.put(R.layout.item_fund_xj, 489);
    layoutCodes.put(R.layout.item_fund_yjyx, 490);
    layoutCodes.put(R.layout.item_fund_yjyx_page, 491);
    layoutCodes.put(R.layout.item_fundamental_market_info, 492);
    layoutCodes.put(R.layout.item_fundpk_funditem, 493);
    layoutCodes.put(R.layout.item_fundpk_headeritem, 494);
    layoutCodes.put(R.layout.item_global, 495);
    layoutCodes.put(R.layout.item_global_header, 496);
    layoutCodes.put(R.layout.item_global_rmbpj, 497);
    layoutCodes.put(R.layout.item_global_search_course, 498);
    layoutCodes.put(R.layout.item_global_search_function, 499);
    layoutCodes.put(R.layout.item_global_search_header, 500);
  }

  // Binding codes 501 to 1000, whose layout ids are written as numbers.
  private static void populateLayoutIds() {
    putLayoutCodes501To1000();
  }

  // Binding codes 1001 to 1139, and 1151 to 1280 for the bindings added beside the generated ones.
  private static void populateLayoutCodes() {
    layoutCodes.put(R.layout.page_sector_stock_land, 1001);
    layoutCodes.put(R.layout.page_sgt, 1002);
    layoutCodes.put(R.layout.page_shell, 1003);
    layoutCodes.put(R.layout.page_shuju, 1004);
    // the market variants ShuJuPage inflates are page_shuju (values/layouts_shuju.xml)
    layoutCodes.put(R.layout.page_shuju_b, 1004);
    layoutCodes.put(R.layout.page_shuju_etf, 1004);
    layoutCodes.put(R.layout.page_shuju_gzqh, 1004);
    layoutCodes.put(R.layout.page_shuju_hk, 1004);
    layoutCodes.put(R.layout.page_shuju_hq, 1004);
    layoutCodes.put(R.layout.page_shuju_jj, 1004);
    layoutCodes.put(R.layout.page_shuju_jjfjab, 1004);
    layoutCodes.put(R.layout.page_shuju_lof, 1004);
    layoutCodes.put(R.layout.page_shuju_sh, 1004);
    layoutCodes.put(R.layout.page_shuju_sz, 1004);
    layoutCodes.put(R.layout.page_shuju_xsb, 1004);
    layoutCodes.put(R.layout.page_shuju_zgg, 1004);
    layoutCodes.put(R.layout.page_simulate_ag_transations, 1005);
    layoutCodes.put(R.layout.page_simulate_hg_transations, 1006);
    layoutCodes.put(R.layout.page_simulate_home, 1007);
    layoutCodes.put(R.layout.page_simulate_query_list, 1008);
    layoutCodes.put(R.layout.page_strategy_ccjl, 1009);
    layoutCodes.put(R.layout.page_strategy_chosen, 1010);
    layoutCodes.put(R.layout.page_strategy_custom, 1011);
    layoutCodes.put(R.layout.page_strategy_detail, 1012);
    layoutCodes.put(R.layout.page_strategy_group, 1013);
    layoutCodes.put(R.layout.page_strategy_home, 1014);
    layoutCodes.put(R.layout.page_strategy_list_pop, 1015);
    layoutCodes.put(R.layout.page_strategy_operation, 1016);
    layoutCodes.put(R.layout.page_strategy_preselect, 1017);
    layoutCodes.put(R.layout.page_strategy_stock_pool, 1018);
    layoutCodes.put(R.layout.page_suspension_analyze, 1019);
    layoutCodes.put(R.layout.page_system, 1020);
    layoutCodes.put(R.layout.page_tick_detail, 1021);
    layoutCodes.put(R.layout.page_tip_tomorrow, 1022);
    layoutCodes.put(R.layout.page_trade, 1023);
    layoutCodes.put(R.layout.page_train_summary, 1024);
    layoutCodes.put(R.layout.page_training, 1025);
    layoutCodes.put(R.layout.page_user, 1026);
    layoutCodes.put(R.layout.page_windgap, 1027);
    layoutCodes.put(R.layout.page_xsb_home, 1028);
    layoutCodes.put(R.layout.page_xsb_sub, 1029);
    layoutCodes.put(R.layout.page_ying_ye_bu, 1030);
    layoutCodes.put(R.layout.page_zhanfa, 1031);
    layoutCodes.put(R.layout.page_zijin, 1032);
    layoutCodes.put(R.layout.pager_fund_home_top_btns, 1033);
    layoutCodes.put(R.layout.pager_kankan_home_lecture_list, 1034);
    layoutCodes.put(R.layout.pager_learn_home_tixi, 1035);
    layoutCodes.put(R.layout.pager_quote_stock_pop_goods, 1036);
    layoutCodes.put(R.layout.pop_bubble_home_menu_item, 1037);
    layoutCodes.put(R.layout.pop_bubble_tips, 1038);
    layoutCodes.put(R.layout.pop_draw_line, 1039);
    layoutCodes.put(R.layout.pop_fund_set_option, 1040);
    layoutCodes.put(R.layout.pop_kankan_home_jinghua, 1041);
    layoutCodes.put(R.layout.pop_kankan_home_publish, 1042);
    layoutCodes.put(R.layout.pop_learn_home_menu, 1043);
    layoutCodes.put(R.layout.pop_multi_kline_ind, 1044);
    layoutCodes.put(R.layout.pop_multi_kline_period, 1045);
    layoutCodes.put(R.layout.pop_multi_stock_setting, 1046);
    layoutCodes.put(R.layout.pop_option_group, 1047);
    layoutCodes.put(R.layout.pop_optional_field_edit_add, 1048);
    layoutCodes.put(R.layout.pop_optional_goods_edit_menu, 1049);
    layoutCodes.put(R.layout.pop_paint_color, 1050);
    layoutCodes.put(R.layout.pop_paint_line_width, 1051);
    layoutCodes.put(R.layout.pop_paint_text_size, 1052);
    layoutCodes.put(R.layout.pop_photo_view3, 1053);
    layoutCodes.put(R.layout.pop_quote_bottom_menu, 1054);
    layoutCodes.put(R.layout.pop_quote_chart_opration, 1055);
    layoutCodes.put(R.layout.pop_quote_footerbar_items, 1056);
    layoutCodes.put(R.layout.pop_quote_land_inds, 1057);
    layoutCodes.put(R.layout.pop_quote_set_option, 1058);
    layoutCodes.put(R.layout.pop_quote_share, 1059);
    layoutCodes.put(R.layout.pop_quote_sub_inds, 1060);
    layoutCodes.put(R.layout.pop_strategy_custom_select, 1061);
    layoutCodes.put(R.layout.pop_syl_history_chart, 1062);
    layoutCodes.put(R.layout.pop_text_select, 1063);
    layoutCodes.put(R.layout.pop_video_offline_lone_press, 1064);
    layoutCodes.put(R.layout.pop_wxyb_filter, 1065);
    layoutCodes.put(R.layout.quote_function_switcher_pop, 1066);
    layoutCodes.put(R.layout.segment_four, 1067);
    layoutCodes.put(R.layout.segment_six, 1068);
    layoutCodes.put(R.layout.segment_three, 1069);
    layoutCodes.put(R.layout.segment_two, 1070);
    layoutCodes.put(R.layout.toast_layout, 1071);
    layoutCodes.put(R.layout.v_simulate_deal_title, 1072);
    layoutCodes.put(R.layout.v_simulate_order_title, 1073);
    layoutCodes.put(R.layout.v_simulate_positions_title, 1074);
    layoutCodes.put(R.layout.v_simulate_query_calendar, 1075);
    layoutCodes.put(R.layout.v_simulate_transfer_flow_title, 1076);
    layoutCodes.put(R.layout.video_ad_frame, 1077);
    layoutCodes.put(R.layout.video_ctrl, 1078);
    layoutCodes.put(R.layout.video_settings, 1079);
    layoutCodes.put(R.layout.video_speed, 1080);
    layoutCodes.put(R.layout.view_back, 1081);
    layoutCodes.put(R.layout.view_back_close, 1082);
    layoutCodes.put(R.layout.view_bg_b2, 1083);
    layoutCodes.put(R.layout.view_browser_back, 1084);
    layoutCodes.put(R.layout.view_browser_close, 1085);
    layoutCodes.put(R.layout.view_bubble_textview, 1086);
    layoutCodes.put(R.layout.view_cmfb_title, 1087);
    layoutCodes.put(R.layout.view_draw_tools, 1088);
    layoutCodes.put(R.layout.view_financial_fund_rate, 1089);
    layoutCodes.put(R.layout.view_financial_fund_title, 1090);
    layoutCodes.put(R.layout.view_financial_fund_zdf, 1091);
    layoutCodes.put(R.layout.view_flow_recommend_hknorth, 1092);
    layoutCodes.put(R.layout.view_flow_recommend_wxyb, 1093);
    layoutCodes.put(R.layout.view_font_select, 1094);
    layoutCodes.put(R.layout.view_fs_chart, 1095);
    layoutCodes.put(R.layout.view_fund_my_edit, 1096);
    layoutCodes.put(R.layout.view_groupdetail_title, 1097);
    layoutCodes.put(R.layout.view_home_embtn, 1098);
    layoutCodes.put(R.layout.view_home_title, 1099);
    layoutCodes.put(R.layout.view_home_titlebar_img, 1100);
    layoutCodes.put(R.layout.view_home_titlebar_img_point, LAYOUT_VIEWHOMETITLEBARIMGPOINT);
    layoutCodes.put(R.layout.view_home_titlebar_user, LAYOUT_VIEWHOMETITLEBARUSER);
    layoutCodes.put(R.layout.view_info_load_more, LAYOUT_VIEWINFOLOADMORE);
    layoutCodes.put(R.layout.view_info_load_more_b2, LAYOUT_VIEWINFOLOADMOREB2);
    layoutCodes.put(R.layout.view_info_load_more_no_fail, LAYOUT_VIEWINFOLOADMORENOFAIL);
    layoutCodes.put(R.layout.view_loading_progress, LAYOUT_VIEWLOADINGPROGRESS);
    layoutCodes.put(R.layout.view_megatrend_explain, LAYOUT_VIEWMEGATRENDEXPLAIN);
    layoutCodes.put(R.layout.view_menu_close, LAYOUT_VIEWMENUCLOSE);
    layoutCodes.put(R.layout.view_menu_history, LAYOUT_VIEWMENUHISTORY);
    layoutCodes.put(R.layout.view_menu_icon, LAYOUT_VIEWMENUICON);
    layoutCodes.put(R.layout.view_menu_icon_image_view, LAYOUT_VIEWMENUICONIMAGEVIEW);
    layoutCodes.put(R.layout.view_menu_icon_text, LAYOUT_VIEWMENUICONTEXT);
    layoutCodes.put(R.layout.view_menu_text, LAYOUT_VIEWMENUTEXT);
    layoutCodes.put(R.layout.view_msgcenter_box, LAYOUT_VIEWMSGCENTERBOX);
    layoutCodes.put(R.layout.view_multi_period_home_title, LAYOUT_VIEWMULTIPERIODHOMETITLE);
    layoutCodes.put(R.layout.view_multistock, LAYOUT_VIEWMULTISTOCK);
    layoutCodes.put(R.layout.view_option_group_edit_titleitem, LAYOUT_VIEWOPTIONGROUPEDITTITLEITEM);
    layoutCodes.put(R.layout.view_optionpicker_custom, LAYOUT_VIEWOPTIONPICKERCUSTOM);
    layoutCodes.put(R.layout.view_pop_quote_dapan, LAYOUT_VIEWPOPQUOTEDAPAN);
    layoutCodes.put(R.layout.view_pulldown_header, LAYOUT_VIEWPULLDOWNHEADER);
    layoutCodes.put(R.layout.view_quote_chart_tabbar, LAYOUT_VIEWQUOTECHARTTABBAR);
    layoutCodes.put(R.layout.view_quote_home_title, LAYOUT_VIEWQUOTEHOMETITLE);
    layoutCodes.put(R.layout.view_quote_k_analysis_title, LAYOUT_VIEWQUOTEKANALYSISTITLE);
    layoutCodes.put(R.layout.view_radio_button, LAYOUT_VIEWRADIOBUTTON);
    layoutCodes.put(R.layout.view_rank_list_top_title, LAYOUT_VIEWRANKLISTTOPTITLE);
    layoutCodes.put(R.layout.view_refresh, LAYOUT_VIEWREFRESH);
    layoutCodes.put(R.layout.view_refresh_margin_right, LAYOUT_VIEWREFRESHMARGINRIGHT);
    layoutCodes.put(R.layout.view_resonance, LAYOUT_VIEWRESONANCE);
    layoutCodes.put(R.layout.view_search, LAYOUT_VIEWSEARCH);
    layoutCodes.put(R.layout.view_sector_more_home_title, LAYOUT_VIEWSECTORMOREHOMETITLE);
    layoutCodes.put(R.layout.view_slide_webview_layout, LAYOUT_VIEWSLIDEWEBVIEWLAYOUT);
    layoutCodes.put(R.layout.view_strategy_ccjl_title, LAYOUT_VIEWSTRATEGYCCJLTITLE);
    layoutCodes.put(R.layout.view_strategy_detail_title, LAYOUT_VIEWSTRATEGYDETAILTITLE);
    layoutCodes.put(R.layout.view_strategy_pool_home_menu_filter, LAYOUT_VIEWSTRATEGYPOOLHOMEMENUFILTER);
    layoutCodes.put(R.layout.view_tickdetail_title, LAYOUT_VIEWTICKDETAILTITLE);
    layoutCodes.put(R.layout.view_timepicker_custom, LAYOUT_VIEWTIMEPICKERCUSTOM);
    layoutCodes.put(R.layout.view_title_guzhidai, LAYOUT_VIEWTITLEGUZHIDAI);
    layoutCodes.put(R.layout.view_titlebar_menu_more, LAYOUT_VIEWTITLEBARMENUMORE);
    layoutCodes.put(R.layout.view_zxg_stock_pop, LAYOUT_VIEWZXGSTOCKPOP);
    layoutCodes.put(R.layout.include_market_info_eye, LAYOUT_INCLUDEMARKETINFOEYE);
    layoutCodes.put(R.layout.include_market_info_trend, LAYOUT_INCLUDEMARKETINFOTREND);
    layoutCodes.put(R.layout.act_five_star_yb_home, LAYOUT_ACTFIVESTARYBHOME);
    layoutCodes.put(R.layout.act_fund_pack_create_step, LAYOUT_ACTFUNDPACKCREATESTEP);
    layoutCodes.put(R.layout.act_fund_pack_detail, LAYOUT_ACTFUNDPACKDETAIL);
    layoutCodes.put(R.layout.act_fund_pack_hold_list, LAYOUT_ACTFUNDPACKHOLDLIST);
    layoutCodes.put(R.layout.act_fund_pack_list, LAYOUT_ACTFUNDPACKLIST);
    layoutCodes.put(R.layout.act_fund_similar, LAYOUT_ACTFUNDSIMILAR);
    layoutCodes.put(R.layout.act_fund_strategy_history, LAYOUT_ACTFUNDSTRATEGYHISTORY);
    layoutCodes.put(R.layout.act_fund_strategy_home, LAYOUT_ACTFUNDSTRATEGYHOME);
    layoutCodes.put(R.layout.act_kankan_column_detail, LAYOUT_ACTKANKANCOLUMNDETAIL);
    layoutCodes.put(R.layout.act_longhu_search, LAYOUT_ACTLONGHUSEARCH);
    layoutCodes.put(R.layout.act_menu_switch, LAYOUT_ACTMENUSWITCH);
    layoutCodes.put(R.layout.act_quote_pk, LAYOUT_ACTQUOTEPK);
    layoutCodes.put(R.layout.activity_bs_index_link_fund, LAYOUT_ACTIVITYBSINDEXLINKFUND);
    layoutCodes.put(R.layout.aty_fund_strategy_detail_home, LAYOUT_ATYFUNDSTRATEGYDETAILHOME);
    layoutCodes.put(R.layout.dialog_kgame_finish, LAYOUT_DIALOGKGAMEFINISH);
    layoutCodes.put(R.layout.empty_view_strategy_list, LAYOUT_EMPTYVIEWSTRATEGYLIST);
    layoutCodes.put(R.layout.footer_fund_pack_my_page, LAYOUT_FOOTERFUNDPACKMYPAGE);
    layoutCodes.put(R.layout.footer_item_kankan_column, LAYOUT_FOOTERITEMKANKANCOLUMN);
    layoutCodes.put(R.layout.footer_optional_group_add_edit, LAYOUT_FOOTEROPTIONALGROUPADDEDIT);
    layoutCodes.put(R.layout.footer_strategy_chosen_tip2, LAYOUT_FOOTERSTRATEGYCHOSENTIP2);
    layoutCodes.put(R.layout.footer_strategy_custom_list_tip, LAYOUT_FOOTERSTRATEGYCUSTOMLISTTIP);
    layoutCodes.put(R.layout.fund_pack_my_empty_createlayout, LAYOUT_FUNDPACKMYEMPTYCREATELAYOUT);
    layoutCodes.put(R.layout.header_fund_pack_my_page, LAYOUT_HEADERFUNDPACKMYPAGE);
    layoutCodes.put(R.layout.header_fund_strategy_detail, LAYOUT_HEADERFUNDSTRATEGYDETAIL);
    layoutCodes.put(R.layout.header_home_page, LAYOUT_HEADERHOMEPAGE);
    layoutCodes.put(R.layout.header_strategy_filt, LAYOUT_HEADERSTRATEGYFILT);
    layoutCodes.put(R.layout.header_strategysel, LAYOUT_HEADERSTRATEGYSEL);
    layoutCodes.put(R.layout.header_strategysel_hscroll, LAYOUT_HEADERSTRATEGYSELHSCROLL);
    layoutCodes.put(R.layout.include_fund_bs_etf_link_header, LAYOUT_INCLUDEFUNDBSETFLINKHEADER);
    layoutCodes.put(R.layout.include_fund_home_course_recommend, LAYOUT_INCLUDEFUNDHOMECOURSERECOMMEND);
    layoutCodes.put(R.layout.include_fund_home_knowledge, LAYOUT_INCLUDEFUNDHOMEKNOWLEDGE);
    layoutCodes.put(R.layout.include_fund_home_video, LAYOUT_INCLUDEFUNDHOMEVIDEO);
    layoutCodes.put(R.layout.include_fund_zdf_aim_info, LAYOUT_INCLUDEFUNDZDFAIMINFO);
    layoutCodes.put(R.layout.include_funddetail_kline_highlight, LAYOUT_INCLUDEFUNDDETAILKLINEHIGHLIGHT);
    layoutCodes.put(R.layout.include_home_page_course_item, LAYOUT_INCLUDEHOMEPAGECOURSEITEM);
    layoutCodes.put(R.layout.include_home_ptr_header, LAYOUT_INCLUDEHOMEPTRHEADER);
    layoutCodes.put(R.layout.include_item_fund_strategy_home_fund, LAYOUT_INCLUDEITEMFUNDSTRATEGYHOMEFUND);
    layoutCodes.put(R.layout.include_kankan_column_info, LAYOUT_INCLUDEKANKANCOLUMNINFO);
    layoutCodes.put(R.layout.include_minute_matrix, LAYOUT_INCLUDEMINUTEMATRIX);
    layoutCodes.put(R.layout.include_minute_zldd, LAYOUT_INCLUDEMINUTEZLDD);
    layoutCodes.put(R.layout.include_quote_header_ashare_datas, LAYOUT_INCLUDEQUOTEHEADERASHAREDATAS);
    layoutCodes.put(R.layout.include_quote_pk_stock, LAYOUT_INCLUDEQUOTEPKSTOCK);
    layoutCodes.put(R.layout.include_quote_web, LAYOUT_INCLUDEQUOTEWEB);
    layoutCodes.put(R.layout.include_strategy_filt_lock, LAYOUT_INCLUDESTRATEGYFILTLOCK);
    layoutCodes.put(R.layout.include_strategysel_ads, LAYOUT_INCLUDESTRATEGYSELADS);
    layoutCodes.put(R.layout.indicator_item, LAYOUT_INDICATORITEM);
    layoutCodes.put(R.layout.h5_indicator_status_common, LAYOUT_INDICATORITEM); // the pager dot (Indicator, PureIndicator) is this layout (values/layouts_indicator.xml)
    layoutCodes.put(R.layout.n_7f0c0248, LAYOUT_INDICATORITEM); // the strategy-picking ads' dot (include_strategysel_ads's Indicator) is this layout (values/layouts_indicator.xml)
    layoutCodes.put(R.layout.item_ad, LAYOUT_ITEMAD);
    layoutCodes.put(R.layout.item_ad_indicator, LAYOUT_ITEMADINDICATOR);
    layoutCodes.put(R.layout.item_extended_tab_bar, LAYOUT_ITEMEXTENDEDTABBAR);
    layoutCodes.put(R.layout.item_fengkou_fullview_grid, LAYOUT_ITEMFENGKOUFULLVIEWGRID);
    layoutCodes.put(R.layout.item_fivestar_yb_today, LAYOUT_ITEMFIVESTARYBTODAY);
    layoutCodes.put(R.layout.item_fixedheader_fund_option_listview2, LAYOUT_ITEMFIXEDHEADERFUNDOPTIONLISTVIEW2);
    layoutCodes.put(R.layout.item_fixedheader_listview_fund_bs_index_link_fund, LAYOUT_ITEMFIXEDHEADERLISTVIEWFUNDBSINDEXLINKFUND);
    layoutCodes.put(R.layout.item_fixedheader_listview_fund_strategy_stock_pool, LAYOUT_ITEMFIXEDHEADERLISTVIEWFUNDSTRATEGYSTOCKPOOL);
    layoutCodes.put(R.layout.item_fund_bottom_menu_pop, LAYOUT_ITEMFUNDBOTTOMMENUPOP);
    layoutCodes.put(R.layout.item_fund_learn_home_xzpx, LAYOUT_ITEMFUNDLEARNHOMEXZPX);
    layoutCodes.put(R.layout.item_fund_option_footer, LAYOUT_ITEMFUNDOPTIONFOOTER);
    layoutCodes.put(R.layout.item_fund_option_one_click_add, LAYOUT_ITEMFUNDOPTIONONECLICKADD);
    layoutCodes.put(R.layout.item_fund_pack_adjust_content, LAYOUT_ITEMFUNDPACKADJUSTCONTENT);
    layoutCodes.put(R.layout.item_fund_pack_adjust_header, LAYOUT_ITEMFUNDPACKADJUSTHEADER);
    layoutCodes.put(R.layout.item_fund_pack_adjust_history, LAYOUT_ITEMFUNDPACKADJUSTHISTORY);
    layoutCodes.put(R.layout.item_fund_pack_create_tag, LAYOUT_ITEMFUNDPACKCREATETAG);
    layoutCodes.put(R.layout.item_fund_pack_create_tag_new, LAYOUT_ITEMFUNDPACKCREATETAGNEW);
    layoutCodes.put(R.layout.item_fund_pack_detail_hold_fund, LAYOUT_ITEMFUNDPACKDETAILHOLDFUND);
    layoutCodes.put(R.layout.item_fund_pack_detail_hold_percents, LAYOUT_ITEMFUNDPACKDETAILHOLDPERCENTS);
    layoutCodes.put(R.layout.item_fund_pack_detail_trade, LAYOUT_ITEMFUNDPACKDETAILTRADE);
    layoutCodes.put(R.layout.item_fund_pack_hold_list, LAYOUT_ITEMFUNDPACKHOLDLIST);
    layoutCodes.put(R.layout.item_fund_pack_manage, LAYOUT_ITEMFUNDPACKMANAGE);
    layoutCodes.put(R.layout.item_fund_pack_market_theme, LAYOUT_ITEMFUNDPACKMARKETTHEME);
    layoutCodes.put(R.layout.item_fund_pack_mine, LAYOUT_ITEMFUNDPACKMINE);
    layoutCodes.put(R.layout.item_fund_search_similar_stock, LAYOUT_ITEMFUNDSEARCHSIMILARSTOCK);
    layoutCodes.put(R.layout.item_fund_similar, LAYOUT_ITEMFUNDSIMILAR);
    layoutCodes.put(R.layout.item_fund_simple_info, LAYOUT_ITEMFUNDSIMPLEINFO);
    layoutCodes.put(R.layout.item_fund_strategy_home, LAYOUT_ITEMFUNDSTRATEGYHOME);
    layoutCodes.put(R.layout.item_fund_strategy_home_tag, LAYOUT_ITEMFUNDSTRATEGYHOMETAG);
    layoutCodes.put(R.layout.item_fund_strategysel_hscroll, LAYOUT_ITEMFUNDSTRATEGYSELHSCROLL);
    layoutCodes.put(R.layout.item_fund_strategysel_strategy, LAYOUT_ITEMFUNDSTRATEGYSELSTRATEGY);
    layoutCodes.put(R.layout.item_hushen_func_btns, LAYOUT_ITEMHUSHENFUNCBTNS);
    layoutCodes.put(R.layout.item_kankan_column, LAYOUT_ITEMKANKANCOLUMN);
    layoutCodes.put(R.layout.item_kgame_indbar_ind, LAYOUT_ITEMKGAMEINDBARIND);
    layoutCodes.put(R.layout.item_main_menu_fund, LAYOUT_ITEMMAINMENUFUND);
    layoutCodes.put(R.layout.item_main_menu_stock, LAYOUT_ITEMMAINMENUSTOCK);
    layoutCodes.put(R.layout.item_multi_sort, LAYOUT_ITEMMULTISORT);
    layoutCodes.put(R.layout.item_quote_clkp_bar, LAYOUT_ITEMQUOTECLKPBAR);
    layoutCodes.put(R.layout.item_quote_footer_bar_stock_doctor, LAYOUT_ITEMQUOTEFOOTERBARSTOCKDOCTOR);
    layoutCodes.put(R.layout.item_quote_pk_goods, LAYOUT_ITEMQUOTEPKGOODS);
    layoutCodes.put(R.layout.item_radar_pop_list, LAYOUT_ITEMRADARPOPLIST);
    layoutCodes.put(R.layout.item_roll_bar, LAYOUT_ITEMROLLBAR);
    layoutCodes.put(R.layout.item_strategy_band, LAYOUT_ITEMSTRATEGYBAND);
    layoutCodes.put(R.layout.item_strategy_home_tab, LAYOUT_ITEMSTRATEGYHOMETAB);
    layoutCodes.put(R.layout.item_strategy_home_top_btn, LAYOUT_ITEMSTRATEGYHOMETOPBTN);
    layoutCodes.put(R.layout.item_strategy_list_card, LAYOUT_ITEMSTRATEGYLISTCARD);
    layoutCodes.put(R.layout.item_strategy_list_category, LAYOUT_ITEMSTRATEGYLISTCATEGORY);
    layoutCodes.put(R.layout.k_game_frag, LAYOUT_KGAMEFRAG);
    layoutCodes.put(R.layout.layout_option_group_selected_pop, LAYOUT_LAYOUTOPTIONGROUPSELECTEDPOP);
    layoutCodes.put(R.layout.layout_quote_clkp_bar, LAYOUT_LAYOUTQUOTECLKPBAR);
    layoutCodes.put(R.layout.layout_roll_bar, LAYOUT_LAYOUTROLLBAR);
    layoutCodes.put(R.layout.page_five_star_yb_history, LAYOUT_PAGEFIVESTARYBHISTORY);
    layoutCodes.put(R.layout.page_five_star_yb_today, LAYOUT_PAGEFIVESTARYBTODAY);
    layoutCodes.put(R.layout.page_fund_bs_index_linkfund_listmore, LAYOUT_PAGEFUNDBSINDEXLINKFUNDLISTMORE);
    layoutCodes.put(R.layout.page_fund_bs_index_listmore, LAYOUT_PAGEFUNDBSINDEXLISTMORE);
    layoutCodes.put(R.layout.page_fund_kbs, LAYOUT_PAGEFUNDKBS);
    layoutCodes.put(R.layout.page_fund_learn_home, LAYOUT_PAGEFUNDLEARNHOME);
    layoutCodes.put(R.layout.page_fund_minute, LAYOUT_PAGEFUNDMINUTE);
    layoutCodes.put(R.layout.page_fund_option, LAYOUT_PAGEFUNDOPTION);
    layoutCodes.put(R.layout.page_fund_pack_adjust_history, LAYOUT_PAGEFUNDPACKADJUSTHISTORY);
    layoutCodes.put(R.layout.page_fund_pack_edit, LAYOUT_PAGEFUNDPACKEDIT);
    layoutCodes.put(R.layout.page_fund_pack_market, LAYOUT_PAGEFUNDPACKMARKET);
    layoutCodes.put(R.layout.page_fund_pack_my, LAYOUT_PAGEFUNDPACKMY);
    layoutCodes.put(R.layout.page_fund_strategy_detail, LAYOUT_PAGEFUNDSTRATEGYDETAIL);
    layoutCodes.put(R.layout.page_fund_strategy_stock_pool, LAYOUT_PAGEFUNDSTRATEGYSTOCKPOOL);
    layoutCodes.put(R.layout.page_fundpack_manage, LAYOUT_PAGEFUNDPACKMANAGE);
    layoutCodes.put(R.layout.page_guide4_new_user1, LAYOUT_PAGEGUIDE4NEWUSER1);
    layoutCodes.put(R.layout.page_guide4_new_user2, LAYOUT_PAGEGUIDE4NEWUSER2);
    layoutCodes.put(R.layout.page_strategy_list, LAYOUT_PAGESTRATEGYLIST);
    layoutCodes.put(R.layout.pager_hushen_func_btns, LAYOUT_PAGERHUSHENFUNCBTNS);
    layoutCodes.put(R.layout.pop_fund_bottom_menu, LAYOUT_POPFUNDBOTTOMMENU);
    layoutCodes.put(R.layout.pop_fund_stock_pool_filter, LAYOUT_POPFUNDSTOCKPOOLFILTER);
    layoutCodes.put(R.layout.pop_kankan_edit_menu, LAYOUT_POPKANKANEDITMENU);
    layoutCodes.put(R.layout.pop_multi_kline, LAYOUT_POPMULTIKLINE);
    layoutCodes.put(R.layout.pop_multi_sort_filed, LAYOUT_POPMULTISORTFILED);
    layoutCodes.put(R.layout.pop_multi_sort_menu, LAYOUT_POPMULTISORTMENU);
    layoutCodes.put(R.layout.view_fund_sel_home_right, LAYOUT_VIEWFUNDSELHOMERIGHT);
    layoutCodes.put(R.layout.view_fundsel_home_left, LAYOUT_VIEWFUNDSELHOMELEFT);
    layoutCodes.put(R.layout.view_kgame_share, LAYOUT_VIEWKGAMESHARE);
    layoutCodes.put(R.layout.view_ym_video, LAYOUT_VIEWYMVIDEO);
    layoutCodes.put(R.layout.item_pop_multi_sort_filed, LAYOUT_ITEMPOPMULTISORTFILED);
    layoutCodes.put(R.layout.page_kankan_column_favorite, LAYOUT_PAGEKANKANCOLUMNFAVORITE);
    layoutCodes.put(R.layout.item_longhu_search_hot_grid, LAYOUT_ITEMLONGHUSEARCHHOTGRID);
    layoutCodes.put(R.layout.item_longhu_search_xw, LAYOUT_ITEMLONGHUSEARCHXW);
    layoutCodes.put(R.layout.pop_kgame_menu, LAYOUT_POPKGAMEMENU);
    layoutCodes.put(R.layout.view_center_title_with_subtitle, LAYOUT_VIEWCENTERTITLEWITHSUBTITLE);
    layoutCodes.put(R.layout.page_fund_pack_create_step1, LAYOUT_PAGEFUNDPACKCREATESTEP1);
    layoutCodes.put(R.layout.page_fund_pack_create_step2, LAYOUT_PAGEFUNDPACKCREATESTEP2);
    layoutCodes.put(R.layout.page_fund_pack_create_step3, LAYOUT_PAGEFUNDPACKCREATESTEP3);
    layoutCodes.put(R.layout.item_fund_strategy_poolname, LAYOUT_ITEMFUNDSTRATEGYPOOLNAME);
    layoutCodes.put(R.layout.item_list_fundpack_history_date, LAYOUT_ITEMLISTFUNDPACKHISTORYDATE);
    layoutCodes.put(R.layout.item_pop_fund_stock_pool_filter, LAYOUT_ITEMPOPFUNDSTOCKPOOLFILTER);
    layoutCodes.put(R.layout.page_fund_pack_adjust, LAYOUT_PAGEFUNDPACKADJUST);
    layoutCodes.put(R.layout.view_fundpack_detail_centeritem_title, LAYOUT_VIEWFUNDPACKDETAILCENTERITEMTITLE);
    layoutCodes.put(R.layout.item_fund_hot_subject, LAYOUT_ITEMFUNDHOTSUBJECT);
    layoutCodes.put(R.layout.item_page_option_index, LAYOUT_ITEMPAGEOPTIONINDEX);
    layoutCodes.put(R.layout.item_viewpager_listvie_detail, LAYOUT_ITEMVIEWPAGERLISTVIEDETAIL);
    layoutCodes.put(R.layout.item_column_2, LAYOUT_ITEMCOLUMN2);
    layoutCodes.put(R.layout.item_land_option, LAYOUT_ITEMLANDOPTION);
    layoutCodes.put(R.layout.item_yyb_income_list, LAYOUT_ITEMYYBINCOMELIST);
    layoutCodes.put(R.layout.cell_bankuai_name, LAYOUT_CELLBANKUAINAME);
    layoutCodes.put(R.layout.cell_bankuai_value, LAYOUT_CELLBANKUAIVALUE);
    layoutCodes.put(R.layout.item_daily_img_title, LAYOUT_ITEMDAILYIMGTITLE);
    layoutCodes.put(R.layout.item_simulate_entrust, LAYOUT_ITEMSIMULATEENTRUST);
    layoutCodes.put(R.layout.item_simulate_query_tip, LAYOUT_ITEMSIMULATEQUERYTIP);
    layoutCodes.put(R.layout.item_simulate_query_tip_bottom, LAYOUT_ITEMSIMULATEQUERYTIPBOTTOM);
    layoutCodes.put(R.layout.aty_latest_video_home, LAYOUT_ATYLATESTVIDEOHOME);
    layoutCodes.put(R.layout.page_learn_combat_video_group, LAYOUT_PAGELEARNCOMBATVIDEOGROUP);
    layoutCodes.put(R.layout.item_option_group_selected_pop, LAYOUT_ITEMOPTIONGROUPSELECTEDPOP);
    layoutCodes.put(R.layout.act_guide_teams, LAYOUT_ACTGUIDETEAMS);
    layoutCodes.put(R.layout.pager_home_hot_ads, LAYOUT_PAGERHOMEHOTADS);
    layoutCodes.put(R.layout.item_msg_center_child, LAYOUT_ITEMMSGCENTERCHILD);
    layoutCodes.put(R.layout.item_msg_center, LAYOUT_ITEMMSGCENTER);
    layoutCodes.put(R.layout.item_info_roll_date_header, LAYOUT_ITEMINFOROLLDATEHEADER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each create method covers a block of 50 codes, starting at code 1.
      switch((localizedLayoutId - 1) / 50) {
        case 0: return createBinding(component, view, localizedLayoutId, tag);
        case 1: return createBindingForLayoutIds51To100(component, view, localizedLayoutId, tag);
        case 2: return createBindingForLayout2(component, view, localizedLayoutId, tag);
        case 3: return createLayoutBinding12(component, view, localizedLayoutId, tag);
        case 4: return createBinding3(component, view, localizedLayoutId, tag);
        case 5: return createIncludeBinding(component, view, localizedLayoutId, tag);
        case 6: return createIncludeLayoutBinding(component, view, localizedLayoutId, tag);
        case 7: return createLayoutBinding14(component, view, localizedLayoutId, tag);
        case 8: return createLayoutBinding15(component, view, localizedLayoutId, tag);
        case 9: return createLayoutBinding16(component, view, localizedLayoutId, tag);
        case 10: return createBinding501To550(component, view, localizedLayoutId, tag);
        case 11: return createLayoutBinding(component, view, localizedLayoutId, tag);
        case 12: return createLayoutBinding3(component, view, localizedLayoutId, tag);
        case 13: return createBindingFromLayouts651To700(component, view, localizedLayoutId, tag);
        case 14: return createBindingForLayouts701To750(component, view, localizedLayoutId, tag);
        case 15: return createLayoutBinding5(component, view, localizedLayoutId, tag);
        case 16: return createBindingForLayout(component, view, localizedLayoutId, tag);
        case 17: return createLayoutBinding6(component, view, localizedLayoutId, tag);
        case 18: return createLayoutBinding7(component, view, localizedLayoutId, tag);
        case 19: return createLayoutBinding8(component, view, localizedLayoutId, tag);
        case 20: return createLayoutBinding9(component, view, localizedLayoutId, tag);
        case 21: return createLayoutBinding10(component, view, localizedLayoutId, tag);
        case 22: return createLayoutBinding11(component, view, localizedLayoutId, tag);
        case 23: return createLayoutBinding17(component, view, localizedLayoutId, tag);
        case 24: return createLayoutBinding18(component, view, localizedLayoutId, tag);
        case 25: return createLayoutBinding19(component, view, localizedLayoutId, tag);
        case 26: return createLayoutBinding19(component, view, localizedLayoutId, tag);
        case 34: return createOtherScreenBinding(component, view, localizedLayoutId, tag);
        case 35: return createFeedbackChatRowBinding(component, view, localizedLayoutId, tag);
      }
    }
    if (layoutId == R.layout.epage_option_goods_edit_listitem && "layout/epage_option_goods_edit_listitem_0".equals(view.getTag())) {
      return new cn.galvizo.emstock.databinding.EpageOptionGoodsEditListitemBindingImpl(component, view);
    }
    for (int plain : PLAIN_LAYOUTS) {
      if (plain == layoutId) {
        return new PlainLayoutBinding(component, view);
      }
    }
    return null;
  }

  /** Layouts that the code inflates through DataBindingUtil for their root view only (by name or by number); they bind nothing. */
  private static final int[] PLAIN_LAYOUTS = {
      R.layout.app_titlebar_strategy, R.layout.b8_flexible_link_btn, R.layout.dialog_message2,
      R.layout.dialog_row_select, R.layout.dialog_titled, R.layout.dlg_myquestions,
      R.layout.feedback_activity_home, R.layout.groupdetail_header_place,
      R.layout.include_titlebar_business_2, R.layout.item_empty_footer, R.layout.item_empty_footer1,
      R.layout.item_guanzhu_date, R.layout.item_simple_text, R.layout.item_titlebar_text,
      R.layout.item_traderlist_kaihu, R.layout.layout_multi_tip_dialog,
      R.layout.list_cell_optional_option_tip, R.layout.page_home_tips, R.layout.public_goods_name_title_bar,
      R.layout.title_bar_center_2textview_left_right, R.layout.view_font_size_popup, R.layout.view_menu,
      R.layout.n_7f0c0125, R.layout.n_7f0c0127, R.layout.n_7f0c01c6, R.layout.n_7f0c054c, R.layout.n_7f0c0557,
      R.layout.pop_quote_footerbar, R.layout.info_news_ptr_header, R.layout.ptr_header_refresh_view,
      R.layout.page_quote_landscape_wrapper
  };

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout of this module has a merge root, so none binds several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BindingVariables.variableNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  // Codes 1701 to 1750: the layouts of the screens brought in from other versions of the base classes.
  // Each layout has a constant, a case in createOtherScreenBinding, a tag below and a code.
  private static final int LAYOUT_PAGESTRATEGYFILT = 1701;
  private static final int LAYOUT_POPOPTIONHOTGOODS = 1702;
  private static final int LAYOUT_ACTFUNDMAIN = 1703;
  private static final int LAYOUT_ACTFUNDEXPANDLIST = 1704;
  private static final int LAYOUT_PAGEFUNDSELHOME = 1705;
  private static final int LAYOUT_PAGESTRATEGYSEL = 1706;
  private static final int LAYOUT_VIEWFUNDJZ = 1707;
  private static final int LAYOUT_VIEWFUNDJZIMPUTED = 1708;
  private static final int LAYOUT_VIEWFUNDYIELD = 1709;
  private static final int LAYOUT_PAGEFUNDGOODSLIST = 1710;
  private static final int LAYOUT_ACTKGAMEPORTRAIT = 1741;
  // outscreens-constants

  private final ViewDataBinding createOtherScreenBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_PAGESTRATEGYFILT: {
        if ("layout/page_strategy_filt_0".equals(tag)) {
          return new cn.galvizo.emstock.databinding.PageStrategyFiltBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_strategy_filt is invalid. Received: " + tag);
      }
      case  LAYOUT_POPOPTIONHOTGOODS: {
        if ("layout/pop_option_hot_goods_0".equals(tag)) {
          return new cn.galvizo.emstock.databinding.PopOptionHotGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_option_hot_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFUNDMAIN: {
        if ("layout/act_fund_main_0".equals(tag)) {
          return new cn.galvizo.emstock.databinding.ActFundMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_fund_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFUNDEXPANDLIST: {
        if ("layout/act_fund_expand_list_0".equals(tag)) {
          return new cn.galvizo.emstock.databinding.ActFundExpandListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_fund_expand_list is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEFUNDSELHOME: {
        if ("layout/page_fundsel_home_0".equals(tag)) {
          return new cn.galvizo.emstock.databinding.PageFundselHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_fundsel_home is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGESTRATEGYSEL: {
        if ("layout/page_strategy_sel_0".equals(tag)) {
          return new cn.galvizo.emstock.databinding.PageStrategySelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_strategy_sel is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFUNDJZ: {
        if ("layout/view_fund_jz_0".equals(tag)) {
          return new cn.galvizo.emstock.databinding.ViewFundJzBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fund_jz is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFUNDJZIMPUTED: {
        if ("layout/view_fund_jz_imputed_0".equals(tag)) {
          return new cn.galvizo.emstock.databinding.ViewFundJzImputedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fund_jz_imputed is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFUNDYIELD: {
        if ("layout/view_fund_yield_0".equals(tag)) {
          return new cn.galvizo.emstock.databinding.ViewFundYieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fund_yield is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEFUNDGOODSLIST: {
        if ("layout/page_fund_goods_list_0".equals(tag)) {
          return new cn.galvizo.emstock.databinding.PageFundGoodsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_fund_goods_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTKGAMEPORTRAIT: {
        if ("layout/act_k_game_portrait_0".equals(tag)) {
          return new cn.galvizo.emstock.databinding.ActKGamePortraitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_k_game_portrait is invalid. Received: " + tag);
      }
      // outscreens-cases
    }
    return null;
  }

  private static void fillOtherScreenLayoutIds(HashMap<String, Integer> layoutIds) {
    layoutIds.put("layout/page_strategy_filt_0", R.layout.page_strategy_filt);
    layoutIds.put("layout/pop_option_hot_goods_0", R.layout.pop_option_hot_goods);
    layoutIds.put("layout/act_fund_main_0", R.layout.act_fund_main);
    layoutIds.put("layout/act_fund_expand_list_0", R.layout.act_fund_expand_list);
    layoutIds.put("layout/page_fundsel_home_0", R.layout.page_fundsel_home);
    layoutIds.put("layout/page_strategy_sel_0", R.layout.page_strategy_sel);
    layoutIds.put("layout/view_fund_jz_0", R.layout.view_fund_jz);
    layoutIds.put("layout/view_fund_jz_imputed_0", R.layout.view_fund_jz_imputed);
    layoutIds.put("layout/view_fund_yield_0", R.layout.view_fund_yield);
    layoutIds.put("layout/page_fund_goods_list_0", R.layout.page_fund_goods_list);
    layoutIds.put("layout/act_k_game_portrait_0", R.layout.act_k_game_portrait);
    // outscreens-tags
  }

  private static void putOtherScreenLayoutCodes() {
    layoutCodes.put(R.layout.page_strategy_filt, LAYOUT_PAGESTRATEGYFILT);
    layoutCodes.put(R.layout.pop_option_hot_goods, LAYOUT_POPOPTIONHOTGOODS);
    layoutCodes.put(R.layout.act_fund_main, LAYOUT_ACTFUNDMAIN);
    layoutCodes.put(R.layout.act_fund_expand_list, LAYOUT_ACTFUNDEXPANDLIST);
    layoutCodes.put(R.layout.page_fundsel_home, LAYOUT_PAGEFUNDSELHOME);
    layoutCodes.put(R.layout.page_strategy_sel, LAYOUT_PAGESTRATEGYSEL);
    layoutCodes.put(R.layout.view_fund_jz, LAYOUT_VIEWFUNDJZ);
    layoutCodes.put(R.layout.view_fund_jz_imputed, LAYOUT_VIEWFUNDJZIMPUTED);
    layoutCodes.put(R.layout.view_fund_yield, LAYOUT_VIEWFUNDYIELD);
    layoutCodes.put(R.layout.page_fund_goods_list, LAYOUT_PAGEFUNDGOODSLIST);
    layoutCodes.put(R.layout.act_k_game_portrait, LAYOUT_ACTKGAMEPORTRAIT);
    // outscreens-codes
  }

  // Codes 1751 to 1756: the feedback chat rows (FeedbackChatAdapter's six item types), bound by one binding class.
  private static void putFeedbackChatRowLayoutCodes() {
    int[] rows = {
        R.layout.list_item_feedback_chat_text_out, R.layout.list_item_feedback_chat_text_in,
        R.layout.list_item_feedback_chat_image_out, R.layout.list_item_feedback_chat_image_in,
        R.layout.list_item_feedback_chat_audio_out, R.layout.list_item_feedback_chat_audio_in
    };
    for (int i = 0; i < rows.length; i++) {
      layoutCodes.put(rows[i], 1751 + i);
    }
  }

  private final ViewDataBinding createFeedbackChatRowBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    if (String.valueOf(tag).startsWith("layout/list_item_feedback_chat_")) {
      return new cn.galvizo.emstock.databinding.ListItemFeedbackChatBinding(component, view);
    }
    throw new IllegalArgumentException("The tag for a feedback chat row is invalid. Received: " + tag);
  }
}
