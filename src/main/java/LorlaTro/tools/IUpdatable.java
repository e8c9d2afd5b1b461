package LorlaTro.tools;

/**
 * Anything advanced once per logic step: the event handlers, the game manager, sprites, modifiers
 * and the background. The canvas passes the time elapsed since the previous step.
 */
public interface IUpdatable {
	/** @param timeElapsedMs milliseconds since the previous step (the canvas caps it at 100) */
	void update(long timeElapsedMs);
}
