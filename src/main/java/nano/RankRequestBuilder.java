package nano;

import nano.RankListRequest.RankList_Request;
import nano.SortedListRequest.SortedList_Request;

/**
 * Builds one RankList_Request.Request: a template name plus the sorted-list request that
 * SortRequestBuilder makes from the other settings.
 */
public class RankRequestBuilder
{
	private final SortRequestBuilder sortRequestBuilder = new SortRequestBuilder();
	private String templateName;

	public RankList_Request.Request create()
	{
		// A new request each time. The builders keep their settings, so a second create repeats
		// them.
		RankList_Request.Request request = new RankList_Request.Request();
		// Left unset when null, so the request keeps its default name.
		if (this.templateName != null)
			request.setTemplateName(this.templateName);
		// A fresh sorted-list request from the current settings on every call.
		request.templateRankRequest = this.sortRequestBuilder.create();
		return request;
	}

	public RankRequestBuilder setTemplateName(String templateName)
	{
		this.templateName = templateName;
		return this;
	}

	public RankRequestBuilder setClassType(SortedList_Request.ClassTypeList.ClassType[] exchangeCategory)
	{
		this.sortRequestBuilder.setClassType(exchangeCategory);
		return this;
	}

	public RankRequestBuilder setCustomGoodsIds(int[] goodsIds)
	{
		this.sortRequestBuilder.setGoodsIds(goodsIds);
		return this;
	}

	public RankRequestBuilder setFieldsId(int[] fieldIds)
	{
		this.sortRequestBuilder.setFieldIds(fieldIds);
		return this;
	}

	public RankRequestBuilder setSortOptions(int sortField, boolean ascending)
	{
		this.sortRequestBuilder.setSortOptions(sortField, ascending);
		return this;
	}

	public RankRequestBuilder setBeginPositionAndSize(int beginPosition, int limitSize)
	{
		// Position and size are always set as a pair.
		this.sortRequestBuilder.setBeginPosition(beginPosition);
		this.sortRequestBuilder.setLimitSize(limitSize);
		return this;
	}
}
