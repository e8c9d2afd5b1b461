package com.mopub.mobileads;

/**
 * Something handlers can be added to and removed from.
 */
public interface ListenerRegisteration<T> {
	void addHandler(T handler);

	void removeHandler(T handler);
}
