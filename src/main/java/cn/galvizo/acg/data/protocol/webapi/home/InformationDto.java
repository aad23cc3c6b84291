/*
 * One information entry. isRead starts false and is observable, so bound views refresh when the
 * entry is marked read.
 */
package cn.galvizo.acg.data.protocol.webapi.home;

import androidx.databinding.ObservableBoolean;

public class InformationDto {

    public String id;
    public long time;
    public String title;
    public String url;
    public String imageUrl;
    //是否阅读
    public ObservableBoolean isRead = new ObservableBoolean(false);

}
