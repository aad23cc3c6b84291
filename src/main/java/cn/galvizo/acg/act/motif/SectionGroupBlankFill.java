/*
 * Filler row mapped to the adapter's blank item type, which convert binds no data to.
 */
package cn.galvizo.acg.act.motif;

public class SectionGroupBlankFill extends GroupDetailListSectionImpl {

	@Override
	public int getItemType() {
		return GroupDetailAdapter.itemCode_blank;
	}
}
