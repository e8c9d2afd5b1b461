/*
 * A screen with zero size, no canvas and no font, whose per-frame logic and command handler do
 * nothing.
 */
package LorlaTro.menus;

import LorlaTro.tools.Command;
import LorlaTro.tools.CommandListener;

public class Highscores extends BasicScreen implements CommandListener {

	
	protected Highscores() {
		super(0, 0, 0, 0, 0, null, null);
	}

	@Override
	public void doLogic(long elapsedTime) {

	}

	@Override
	public void commandAction(Command command, Object commandable) {
		
	}

}
