/*
 * Wraps one row of the fund search lists as a multi-type entity. itemType picks the row layout.
 * Each data constructor stores one payload and copies its display text into displayName. Section
 * headers use the int-only constructor, and the caller fills in title, sectionType and
 * isExpandable. In the view models shown here, type 1 is a header, 2 a fund, 3 a company and 4 a
 * manager.
 */
package cn.galvizo.acg.act.fund.search;

import cn.galvizo.acg.data.protocol.webapi.fund.FundCompany;
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.data.protocol.webapi.fund.FundManager;
import cn.galvizo.acg.data.protocol.webapi.fund.FundSubject;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FundSearchItem implements MultiItemEntity {

    public FundItemSimple fund;
    public FundListItem listFund;
    public FundCompany company;
    public FundManager manager;
    public FundSubject subject;
    public String title;
    public String subtitle;
    /**
     * Taken from a different source field per payload: fundAbbr for funds, abbr for companies,
     * name for managers and subjectName for subjects.
     */
    public String displayName;
    public int sectionType;
    public boolean isExpandable;
    public boolean isSelected;

    /**
     * Every constructor assigns this, so the default of 0 is never the result.
     */
    private int itemType = 0;

    @Override
    public int getItemType() {
        return itemType;
    }

    public FundSearchItem(int itemType) {
        super();
        this.itemType = itemType;
    }

    public FundSearchItem(int itemType, FundItemSimple data) {
        super();
        this.itemType = itemType;
        this.fund = data;
        this.displayName = data.fundAbbr;
    }

    /**
     * The list item is stored in both listFund and fund, so code that only reads fund handles rows
     * from either fund constructor.
     */
    public FundSearchItem(int itemType, FundListItem data) {
        super();
        this.itemType = itemType;
        this.listFund = data;
        this.fund = data;
        this.displayName = data.fundAbbr;
    }

    public FundSearchItem(int itemType, FundCompany data) {
        super();
        this.itemType = itemType;
        this.company = data;
        this.displayName = data.abbr;
    }

    public FundSearchItem(int itemType, FundManager data) {
        super();
        this.itemType = itemType;
        this.manager = data;
        this.displayName = data.name;
    }

    public FundSearchItem(int itemType, FundSubject data) {
        super();
        this.itemType = itemType;
        this.subject = data;
        this.displayName = data.subjectName;
    }

}
