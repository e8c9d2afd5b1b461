/*
 * Stand-in for the game page (missions) screen of the maker's game console, served by its
 * missions server. There is no such server here: the screen closes at once.
 */
package norrolio.gameconsole.activities;

import android.app.Activity;
import android.os.Bundle;

public class GamePageActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
