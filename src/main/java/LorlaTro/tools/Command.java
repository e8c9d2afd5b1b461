package LorlaTro.tools;

/**
 * A soft-key command shown by a screen: its label, its kind (2 back, 7 exit, 8 item) and its
 * priority. Listeners tell commands apart by identity.
 */
public class Command {
	private final String myLabel;
	private final int myCommandType;
	private final int myPriority;

	public Command(String _label, int _commandType) {
		this(_label, _commandType, 0);
	}

	public Command(String _label, int _commandType, int _priority) {
		myLabel = _label;
		myCommandType = _commandType;
		myPriority = _priority;
	}

	public String getLabel() {
		return myLabel;
	}
}
