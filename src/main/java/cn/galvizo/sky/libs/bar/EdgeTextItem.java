/*
 * Text entry that also carries a padding and an edge side; TitleBar places it through the plain
 * TextItem path.
 */
package cn.galvizo.sky.libs.bar;

public class EdgeTextItem extends TextItem
{
	protected int padding;

	public int getPadding()
	{
		return padding;
	}

	protected Edge edge;

	public Edge getEdge()
	{
		return edge;
	}

	/**
	 * 边缘方向
	 */
	public static enum Edge
	{
		LEFT, TOP, RIGHT, BOTTOM
	}

}
