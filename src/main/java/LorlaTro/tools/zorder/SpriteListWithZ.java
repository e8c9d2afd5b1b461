package LorlaTro.tools.zorder;

import com.norrolio.runtime.BasicSpriteList;
import com.norrolio.runtime.SpriteListWithZLink;

/**
 * One Z bucket of a FixedPointZCollection: the sprites of one logical Z, and this bucket's own link
 * in the collection's bucket order.
 */
public class SpriteListWithZ extends BasicSpriteList
{
	public final int zOrder;
	public SpriteListWithZLink link;

	public SpriteListWithZ(int zOrder)
	{
		super();
		this.zOrder = zOrder;
	}
}
