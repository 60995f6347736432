package de.seltato.videoplayer.plugins.primetime;

/**
 * Holds shared message strings only.
 */
public class ErrorMessages {
	/**
	 * Error message for a non-existent view (i.e. NULL) provided to the PrimetimeAdapter's constructor.
	 */
	public static final String PTA_CONST_VIEW_MISSING = "There was no valid view provided to the PrimetimeAdapter's constructor";
}
