/*
 * Contract for a list row backed by a News record and its Goods, exposed directly and as an
 * observable field.
 */
package cn.galvizo.acg.act.info.news;

import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.info.News;
import cn.galvizo.acg.share.model.Goods;

public interface NewsItem extends NewsListItem {

    public void setNews(News news);

    public News getNews();

    public Goods getGoods();

    public ObservableField<Goods> getGoodsField() ;
}
