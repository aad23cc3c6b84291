/*
 * Holds a titled group of course bags with the section's route.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import java.util.List;

public class CourseBagSection {

    public String route;
    public String title;
    public List<FundCourseBag> courseBags;
}
