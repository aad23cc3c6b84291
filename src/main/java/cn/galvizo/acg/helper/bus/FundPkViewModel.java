package cn.galvizo.acg.helper.bus;

/**
 * Bus event posted by a fund search result section header: the section type (1 to 3) of the
 * result tab to switch to.
 */
public class FundPkViewModel {

    public int type;

    public FundPkViewModel(int type) {
        this.type = type;
    }
}
