/*
 * Row mapped to the adapter's empty-list item type, which convert binds no data to.
 */
package cn.galvizo.acg.act.motif;

public class SectionGroupListEmpty extends GroupDetailListSectionImpl {

	@Override
	public int getItemType() {
		return GroupDetailAdapter.itemCode_list_empty;
	}
}
