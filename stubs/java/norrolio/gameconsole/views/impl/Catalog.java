/*
 * Stand-in for the "more games" catalog screen of the maker's game console, which lists the
 * maker's games from its catalog server. There is no catalog here: the screen closes at once.
 */
package norrolio.gameconsole.views.impl;

import android.app.Activity;
import android.os.Bundle;

public class Catalog extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
