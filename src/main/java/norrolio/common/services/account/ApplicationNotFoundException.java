package norrolio.common.services.account;

/**
 * The account service does not know the game's application, so its per-game data (badges, cloud
 * variables) cannot be reached.
 */
public class ApplicationNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;
}
