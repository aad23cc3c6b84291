/*
 * Fund manager detail payload: profile fields, nullable yield and ratio figures, lists named
 * managing and managed of ManagerFundItemModel, and further lists of FundManagerExperience and
 * FundManagerYieldAchievement entries.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import java.util.List;

public class FundManagerDetail {

    public int id;
    public String name;
    public String summary;
    public String avatar;
    public int beginDate;

    public Double returnYieldYear;
    public Double shapeYear3;

    public Double activeYieldYear1RtnCalc;
    public Double activeYieldYear3RtnCalc;
    public Double yieldYear1;
    public Double yieldYear3;

    public List<ManagerFundItemModel> managing;
    public List<ManagerFundItemModel> managed;
    public List<FundManagerExperience> experience;
    public List<FundManagerYieldAchievement> yieldAchievement;

}
