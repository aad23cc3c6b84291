/*
 * Holds a titled list of videos with the section's route.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import java.util.List;

public class FundLearnLiveSection {

    public String route;
    public String title;
    public List<FundVideo> videos;
}
