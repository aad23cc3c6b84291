package cn.galvizo.acg.data.protocol.webapi.financial;

import java.io.Serializable;

public class FinancialBankGoods implements Serializable{

    /**
     * id	string	产品id
     * productName	string	银行理财名称
     * investObject	string	投资对象
     * issueArea	string	发行地区
     * isFixed	string	是否保本
     * manageFee	string	管理费率
     * entrustCurrency	string	委托币种
     * receiptStartDate	long	预期收益开始距离1970年的毫秒数
     * receiptEndDate	long	预期收益结束距离1970年的毫秒数
     * entrustManaDate	string	委托期限
     * sellStartDate	long	预计售卖开始距离1970年的毫秒数
     * sellEndDate	long	预计售卖结束距离1970年的毫秒数
     * interestPeriod	string	付息周期
     * entrustIniVal	Integer	委托起始金额
     */
    public String id;
    public String productName;
    public String investObject;
    public String issueArea;
    public String isFixed;
    public String manageFee;
    public String entrustCurrency;
    /**
     * Boxed Long, so an absent date stays null rather than 0; unbox only after a null check.
     */
    public Long receiptStartDate;
    public Long receiptEndDate;
    public String entrustManaDate;
    public Long sellStartDate;
    public Long sellEndDate;
    public String interestPeriod;
    /**
     * Boxed Integer; null when the amount is missing.
     */
    public Integer entrustIniVal;

    public String issueBankAbbr;// 发行机构简称
    public Double expYield;// 收益率(预期)
    public String expYieldDesc;// 收益率(预期)描述
    public String receiptsObtainType;// 回执获取方式



}
