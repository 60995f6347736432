package de.seltato.everest.domain;

/**
 * Callback receiving the item count of a list
 */
public interface OnListCountCallback {

	void onListCount(int count);
}
