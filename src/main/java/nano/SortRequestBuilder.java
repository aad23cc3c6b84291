/*
 * Collects options for a sorted-list request and builds a SortedList_Request from them in create.
 * The setters only store values and return the builder for chaining; nothing reaches a request
 * until create runs, and each call to create builds a new request from the current state. Of the
 * four list sources create uses just one, while field ids, sort options, begin position and limit
 * size are applied alongside it.
 */
package nano;

import nano.SortedListRequest.SortedList_Request;
import nano.SortedListRequest.SortedList_Request.ClassTypeList;
import nano.SortedListRequest.SortedList_Request.GroupInfo;
import nano.SortedListRequest.SortedList_Request.SortOptions;

public class SortRequestBuilder
{
	private int beginPosition;
	private int bkId;
	private ClassTypeList classTypeList;
	private int[] fieldIds;
	private int[] goodsIds;
	private GroupInfo groupInfo;
	private int limitSize;
	private SortOptions sortOptions;

	public SortedList_Request create()
	{
		SortedList_Request request = new SortedList_Request();
		// The first source that is set wins: group, system class types, board, custom goods list
		if (this.groupInfo != null)
		{
			request.setGroup(this.groupInfo);
		}
		else if (this.classTypeList != null)
		{
			request.setSystem(this.classTypeList);
		}
		else if (this.bkId != 0)
		{
			request.setGoods(this.bkId);
		}
		else if (this.goodsIds != null)
		{
			SortedList_Request.GoodsList list = new SortedList_Request.GoodsList();
			// The builder's array is stored as given, so the request shares it with the caller.
			list.goodsId = this.goodsIds;
			request.setCustom(list);
		}
		// Assigned even when null, so a request built without setFieldIds carries a null fieldsId.
		request.fieldsId = this.fieldIds;
		if (this.sortOptions != null)
			request.sortOption = this.sortOptions;
		// Called unconditionally, so the builder's default of 0 is passed on when no value was
		// set.
		request.setBeginPosition(this.beginPosition);
		request.setLimitSize(this.limitSize);
		return request;
	}

	public SortRequestBuilder setBeginPosition(int beginPosition)
	{
		this.beginPosition = beginPosition;
		return this;
	}

	public SortRequestBuilder setBkId(int bkId)
	{
		this.bkId = bkId;
		return this;
	}

	public SortRequestBuilder setClassType(SortedList_Request.ClassTypeList.ClassType[] exchangeCategory)
	{
		// Wraps the given array in a new ClassTypeList; a later call replaces the earlier one.
		this.classTypeList = new SortedList_Request.ClassTypeList();
		this.classTypeList.exchangeCategory = exchangeCategory;
		return this;
	}

	public SortRequestBuilder setFieldIds(int[] fieldIds)
	{
		this.fieldIds = fieldIds;
		return this;
	}

	public SortRequestBuilder setGoodsIds(int[] goodsIds)
	{
		this.goodsIds = goodsIds;
		return this;
	}

	public SortRequestBuilder setGroupInfo(SortedList_Request.GroupInfo groupInfo)
	{
		this.groupInfo = groupInfo;
		return this;
	}

	public SortRequestBuilder setLimitSize(int limitSize)
	{
		this.limitSize = limitSize;
		return this;
	}

	// sortOrder: 1 = ascending, 2 = descending, anything else leaves the direction unset
	public SortRequestBuilder setSortOptions(int sortField, int sortOrder)
	{
		this.sortOptions = new SortedList_Request.SortOptions();
		this.sortOptions.setSortField(sortField);
		if (sortOrder == 1)
			this.sortOptions.setSortAsce(true);
		else if (sortOrder == 2)
			this.sortOptions.setSortAsce(false);
		return this;
	}

	public SortRequestBuilder setSortOptions(int sortField, boolean ascending)
	{
		// Replaces any earlier sort options, and unlike the int overload always sets a direction.
		this.sortOptions = new SortedList_Request.SortOptions();
		this.sortOptions.setSortField(sortField);
		this.sortOptions.setSortAsce(ascending);
		return this;
	}
}
