/*
 * Defines the chart tabs a quote screen can offer and the fixed tab sets built from them. Each
 * ChartTab pairs a label with an int value and the page class that draws it, and tabs compare
 * equal by value alone, so the value is the tab's identity. Each set lists the tabs shown
 * directly, and every set except minimalTabs ends with one 更多 group whose children hold the rest.
 * The same static tab instances appear in many sets.
 */
package cn.galvizo.acg.act.quote.component;

import cn.galvizo.acg.act.quote.BasisPage;
import cn.galvizo.acg.act.quote.CN5DayMinutePage;
import cn.galvizo.acg.act.quote.CNRatePage;
import cn.galvizo.acg.act.quote.MinutePage;
import cn.galvizo.acg.act.quote.kline.KPage;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.widget.extendedtabbar.TabData;

public class QuoteChartTabs extends TabData {

    /**
     * A selectable chart tab or, through the three-argument constructor, a group holding child
     * tabs.
     */
    public static class ChartTab extends TabItem {
        /**
         * Identifies the tab. Minute tabs use their minute count (5 for 5分), day-and-longer K tabs
         * use multiples of 10000, and the rest, including dayKAltTab and moreTab, use negative
         * numbers. Every constant below has a distinct value.
         */
        public int value;
        /**
         * Page shown when the tab is picked; null for moreTab and for groups.
         */
        public Class<? extends BindingPageImpl> pageClass;
        /** The tab's text, which the base keeps as its key. */
        public String label;

        /**
         * Leaf constructor: keeps the title in both label and title and records the value and
         * page.
         */
        public ChartTab(String title, int value, Class<? extends BindingPageImpl> pageClass) {
            super(title);
            this.label = title;
            this.title = title; // the shown title, which the K analysis binding reads
            this.value = value;
            this.pageClass = pageClass;
        }

        /**
         * Compares only value. premiumRateTab (-1001) and premiumRateAltTab (-1004) share the
         * label 溢价率 but are not equal, and neither are dayKTab (10000) and dayKAltTab (-200).
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (obj != null && obj instanceof ChartTab) {
                ChartTab tab2 = (ChartTab) obj;
                return value == tab2.value;
            }
            return false;
        }

        /**
         * Mixes the base class hash with value: a base hash of 7 and a value of 60 give 7 * 31 +
         * 60 = 277.
         */
        @Override
        public int hashCode() {
            return super.hashCode() * 31 + value;
        }

        /**
         * Group constructor: value keeps its default 0 and pageClass stays null, so any two groups
         * are equal under equals.
         */
        public ChartTab(String title, String tag, ChartTab[] children) {
            super(title, tag, children);
        }
    }

    /**
     * Static fields initialize in textual order, so each tab must be declared above the sets that
     * list it; a set placed earlier would capture null entries.
     */
    public static final ChartTab minuteTab = new ChartTab("分时", -1, MinutePage.class);
    public static final ChartTab fiveDayTab = new ChartTab("五日", -5, CN5DayMinutePage.class);

    public static final ChartTab dayKTab = new ChartTab("日K", 10000, KPage.class);
    public static final ChartTab weekKTab = new ChartTab("周K", 20000, KPage.class);
    public static final ChartTab monthKTab = new ChartTab("月K", 30000, KPage.class);
    public static final ChartTab quarterKTab = new ChartTab("季K", 40000, KPage.class);
    public static final ChartTab halfYearKTab = new ChartTab("半年K", 50000, KPage.class);
    public static final ChartTab yearKTab = new ChartTab("年K", 60000, KPage.class);

    public static final ChartTab min120Tab = new ChartTab("120分", 120, KPage.class);
    public static final ChartTab min60Tab = new ChartTab("60分", 60, KPage.class);
    public static final ChartTab min30Tab = new ChartTab("30分", 30, KPage.class);
    public static final ChartTab min15Tab = new ChartTab("15分", 15, KPage.class);
    public static final ChartTab min5Tab = new ChartTab("5分", 5, KPage.class);
    public static final ChartTab min1Tab = new ChartTab("1分", 1, KPage.class);

    /**
     * Tabs for the rate, net value and basis pages. Several share CNRatePage and are told apart
     * only by value.
     */
    public static final ChartTab discountRateTab = new ChartTab("折价率", -1000, CNRatePage.class);
    public static final ChartTab premiumRateTab = new ChartTab("溢价率", -1001, CNRatePage.class);
    public static final ChartTab netValueTab = new ChartTab("净值", -1002, CNRatePage.class);
    public static final ChartTab yieldRateTab = new ChartTab("收益率", -1003, CNRatePage.class);
    public static final ChartTab premiumRateAltTab = new ChartTab("溢价率", -1004, CNRatePage.class);
    public static final ChartTab basisTab = new ChartTab("基差", -2000, BasisPage.class);

    /**
     * A standalone 更多 tab with no page; the sets below build their own 更多 groups rather than
     * listing this one.
     */
    public static final ChartTab moreTab = new ChartTab("更多", -100, null);

    /**
     * Shares the 日K label and KPage with dayKTab but is a separate tab by value; fullTabs is the
     * only set that lists it, next to dayKTab.
     */
    public static final ChartTab dayKAltTab = new ChartTab("日K", -200, KPage.class);

    /**
     * Widest set: five direct tabs, both day-K tabs among them, with month, quarter, year and
     * every minute tab under 更多.
     */
    public static final QuoteChartTabs fullTabs = new QuoteChartTabs(new ChartTab[]{
            // active
            minuteTab, fiveDayTab, dayKTab, dayKAltTab, weekKTab,
            // 更多
            new ChartTab("更多", "更多", new ChartTab[]{
                    monthKTab,
                    min1Tab,
                    min5Tab,
                    min15Tab,
                    min30Tab,
                    min60Tab,
                    min120Tab,
                    quarterKTab,
                    yearKTab
            })
    });

    /**
     * Same as fullTabs without dayKAltTab.
     */
    public static final QuoteChartTabs compactTabs = new QuoteChartTabs(new ChartTab[]{
            // active
            minuteTab, fiveDayTab, dayKTab, weekKTab,
            // 更多
            new ChartTab("更多", "更多", new ChartTab[]{
                    monthKTab,
                    min1Tab,
                    min5Tab,
                    min15Tab,
                    min30Tab,
                    min60Tab,
                    min120Tab,
                    quarterKTab,
                    yearKTab
            })
    });

    /**
     * Moves month K and 1分 from the group into the direct row, leaving seven tabs under 更多.
     */
    public static final QuoteChartTabs shortTabs = new QuoteChartTabs(new ChartTab[]{
            // active
            minuteTab, fiveDayTab, dayKTab, weekKTab, monthKTab,
            min1Tab,
            new ChartTab("更多", "更多", new ChartTab[]{
                    min5Tab,
                    min15Tab,
                    min30Tab,
                    min60Tab,
                    min120Tab,
                    quarterKTab,
                    yearKTab
            })
    });

    /**
     * Index layout: basisTab takes fiveDayTab's place, the group has no quarter or year tabs, and
     * the minute tabs run from 120 down to 1.
     */
    public static final QuoteChartTabs indexTabs = new QuoteChartTabs(new ChartTab[]{
            // active
            minuteTab, basisTab, dayKTab, weekKTab,
            // 更多
            new ChartTab("更多", "更多", new ChartTab[]{
                    monthKTab,
                    min120Tab,
                    min60Tab,
                    min30Tab,
                    min15Tab,
                    min5Tab,
                    min1Tab
            })
    });

    /**
     * Same tabs as indexTabs, with month K and 120分 moved into the direct row.
     */
    public static final QuoteChartTabs indexTabsShort = new QuoteChartTabs(new ChartTab[]{
            // active
            minuteTab, basisTab, dayKTab, weekKTab, monthKTab, min120Tab,
            // 更多
            new ChartTab("更多", "更多", new ChartTab[]{
                    min60Tab,
                    min30Tab,
                    min15Tab,
                    min5Tab,
                    min1Tab
            })
    });

    /**
     * rateTabsA to rateTabsF all open with minute and net value. A and B show the discount rate, C
     * to F the premium rate, and they differ in how many K tabs sit in the direct row rather than
     * the group.
     */
    public static final QuoteChartTabs rateTabsA = new QuoteChartTabs(new ChartTab[]{
            // active
            minuteTab, netValueTab,
            discountRateTab,
            dayKTab,
            // 更多
            new ChartTab("更多", "更多", new ChartTab[]{
                    weekKTab,
                    monthKTab,
                    min120Tab,
                    min60Tab,
                    min30Tab,
                    min15Tab,
                    min5Tab,
                    min1Tab
            })
    });

    public static final QuoteChartTabs rateTabsB = new QuoteChartTabs(new ChartTab[]{
            // active
            minuteTab, netValueTab,
            discountRateTab,
            dayKTab, weekKTab,
            // 更多
            new ChartTab("更多", "更多", new ChartTab[]{
                    monthKTab,
                    min120Tab,
                    min60Tab,
                    min30Tab,
                    min15Tab,
                    min5Tab,
                    min1Tab
            })
    });

    public static final QuoteChartTabs rateTabsC = new QuoteChartTabs(new ChartTab[]{
            // active
            minuteTab, netValueTab,
            premiumRateTab,
            dayKTab,
            // 更多
            new ChartTab("更多", "更多", new ChartTab[]{
                    weekKTab,
                    monthKTab,
                    min120Tab,
                    min60Tab,
                    min30Tab,
                    min15Tab,
                    min5Tab,
                    min1Tab
            })
    });

    public static final QuoteChartTabs rateTabsD = new QuoteChartTabs(new ChartTab[]{
            // active
            minuteTab, netValueTab,
            premiumRateTab,
            dayKTab, weekKTab,
            // 更多
            new ChartTab("更多", "更多", new ChartTab[]{
                    monthKTab,
                    min120Tab,
                    min60Tab,
                    min30Tab,
                    min15Tab,
                    min5Tab,
                    min1Tab
            })
    });

    /**
     * Like rateTabsC, with quarter and year K added at the end of the group.
     */
    public static final QuoteChartTabs rateTabsE = new QuoteChartTabs(new ChartTab[]{
            // active
            minuteTab, netValueTab,
            premiumRateTab,
            dayKTab,
            // 更多
            new ChartTab("更多", "更多", new ChartTab[]{
                    weekKTab,
                    monthKTab,
                    min120Tab,
                    min60Tab,
                    min30Tab,
                    min15Tab,
                    min5Tab,
                    min1Tab,
                    quarterKTab,
                    yearKTab
            })
    });

    /**
     * Premium-rate layout with day, week and month K shown directly and quarter and year K in the
     * group.
     */
    public static final QuoteChartTabs rateTabsF = new QuoteChartTabs(new ChartTab[]{
            // active
            minuteTab, netValueTab,
            premiumRateTab,
            dayKTab, weekKTab, monthKTab,
            // 更多
            new ChartTab("更多", "更多", new ChartTab[]{
                    min120Tab,
                    min60Tab,
                    min30Tab,
                    min15Tab,
                    min5Tab,
                    min1Tab,
                    quarterKTab,
                    yearKTab
            })
    });

    /**
     * Layout without five-day or rate tabs: four direct tabs, with the rest under 更多.
     */
    public static final QuoteChartTabs basicTabs = new QuoteChartTabs(new ChartTab[]{
            minuteTab, dayKTab, weekKTab, monthKTab,
            new ChartTab("更多", "更多", new ChartTab[]{
                    min1Tab,
                    min5Tab,
                    min15Tab,
                    min30Tab,
                    min60Tab,
                    min120Tab,
                    quarterKTab,
                    yearKTab
            })
    });

    /**
     * 1分 and 5分 join the direct row, leaving six tabs in the group.
     */
    public static final QuoteChartTabs basicTabsB = new QuoteChartTabs(new ChartTab[]{
            minuteTab, dayKTab, weekKTab,
            monthKTab, min1Tab, min5Tab,
            new ChartTab("更多", "更多", new ChartTab[]{
                    min15Tab,
                    min30Tab,
                    min60Tab,
                    min120Tab,
                    quarterKTab,
                    yearKTab
            })
    });

    /**
     * No 更多 group at all; only these four tabs are offered.
     */
    public static final QuoteChartTabs minimalTabs = new QuoteChartTabs(new ChartTab[]{
            minuteTab, dayKTab, weekKTab,
            monthKTab
    });

    /**
     * Same tabs, in the same order, as basicTabs.
     */
    public static final QuoteChartTabs basicTabsMore = new QuoteChartTabs(new ChartTab[]{
            minuteTab, dayKTab, weekKTab, monthKTab,
            new ChartTab("更多", "更多", new ChartTab[]{
                    min1Tab,
                    min5Tab,
                    min15Tab,
                    min30Tab,
                    min60Tab,
                    min120Tab,
                    quarterKTab,
                    yearKTab,
            })
    });

    /**
     * Same tabs, in the same order, as basicTabsB.
     */
    public static final QuoteChartTabs basicTabsShort = new QuoteChartTabs(new ChartTab[]{
            minuteTab, dayKTab, weekKTab,
            monthKTab, min1Tab, min5Tab,
            new ChartTab("更多", "更多", new ChartTab[]{
                    min15Tab,
                    min30Tab,
                    min60Tab,
                    min120Tab,
                    quarterKTab,
                    yearKTab
            })
    });

    /**
     * Hands only the top-level array to TabData; group children travel inside their group tabs.
     */
    public QuoteChartTabs(ChartTab[] tabs) {
        super(tabs);
    }
}
