/*
 * Checks that a fade modifier activated on a sprite moves its tint channels in straight lines over
 * the duration as update is called. On finishing, it goes inactive, leaves the tint on the target,
 * and packs that tint into A8R8G8B8.
 */
package LorlaTro.tools.modifier;

import static org.junit.Assert.*;

import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.PhysicalSprite;
import LorlaTro.tools.Variables;

import org.junit.Test;

public class FadeModifierTest {

	@Test
	public void spriteTintFollowsTheFadeAndEndsOnTheTarget() {
		if (Variables.__arraydataInt == null)
			Variables.__arraydataInt = new int[87][]; // read by GameManager's static set-up
		BasicSprite bs = new BasicSprite();
		bs.myPhysicalSprite = new PhysicalSprite();
		bs.myPhysicalSprite.initPhysicalSprite(2880, 2880, 0, 0, null, true);
		// opaque white to half-transparent red over one second
		bs.FadeModifier.activate(734400, 734400, 734400, 734400, 367200, 734400, 0, 0, 1000);
		assertTrue(bs.FadeModifier.isActive());
		assertEquals(734400, bs.FadeModifier.getCurrentGreen());

		// A quarter of the 1000 ms passes: alpha falls by (734400 - 367200) / 4 = 91800, and green
		// by 734400 / 4 = 183600.
		bs.update(250);
		assertEquals(734400 - 91800, bs.TintAlpha);
		assertEquals(734400, bs.TintRed);
		assertEquals(734400 - 183600, bs.TintGreen);
		bs.update(250);
		assertEquals(734400 - 183600, bs.TintAlpha);
		assertEquals(367200, bs.TintBlue);

		bs.update(600); // overshoots the duration
		assertFalse(bs.FadeModifier.isActive());
		assertEquals(367200, bs.TintAlpha);
		assertEquals(0, bs.TintGreen);
		// At 2880 per unit, alpha 367200 is 127 (0x7F) and red 734400 is 255 (0xFF).
		assertEquals(0x7FFF0000, bs.A8R8G8B8);
	}
}
