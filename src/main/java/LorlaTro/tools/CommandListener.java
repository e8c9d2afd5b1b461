package LorlaTro.tools;

/**
 * Receives the soft-key commands of a screen. BasicScreen passes null as the source.
 */
public interface CommandListener {
	void commandAction(Command command, Object source);
}
