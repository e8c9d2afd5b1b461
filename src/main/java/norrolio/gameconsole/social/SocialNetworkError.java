/*
 * Carries a failure message that toString returns unchanged to listeners.
 */
package norrolio.gameconsole.social;

public class SocialNetworkError {
    private final String mMsg;

    public SocialNetworkError(String msg) {
        mMsg = msg;
    }

    @Override
    public String toString() {
        return mMsg;
    }
}
