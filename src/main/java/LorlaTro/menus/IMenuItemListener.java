package LorlaTro.menus;

/**
 * Told when a menu item is pressed: mode holds the pressed key mask, or 0x100 for a click.
 */
public interface IMenuItemListener {
	void handleStateChange(MenuItem item, int mode);
}
