/*
 * Groups the app's event payload classes. The empty ones signal by their type alone; the others
 * carry the values their constructors take. All are inner rather than static nested classes, so
 * creating one needs an AppEvents instance, as in appEvents.new ErrorEvent(msg, code).
 */
package de.seltato.everest.event;

public final class AppEvents {

	/* General error event */
	public class ErrorEvent {

		/**
		 * Message and code are fixed at construction and together describe a general error.
		 */
		private final String message;
		private final int code;

		public ErrorEvent(String message, int code) {
			this.message = message;
			this.code = code;
		}

		public String getMessage() {
			return message;
		}

		public int getCode() {
			return code;
		}
	}

	/* Remove All MovieStatistic's */
	public class RemoveAllMovieStatsEvent {

	}

	/* Latest seen updatet */
	public class LatestSeenUpdateEvent {
	}

	/* Remove item from history */
	public class RemoveItemFromHistoryEvent {
	}

	/* Delete favorite event */
	public class FavoriteDeleteEvent {
	}

	/**
	 * Like the other empty events in this class, the type itself is the whole signal.
	 */
	public class UnSelectMenuEvent {

	}

	public class SecondLevelBackEvent  {

	}

	public class ActionBarIconBackEvent {

	}

	public class ChangeNavigationEvent {

		/**
		 * The navigation item is set once in the constructor and cannot change afterwards.
		 */
		private final int navigationItem;

		public ChangeNavigationEvent(int navigationItem) {
			this.navigationItem = navigationItem;
		}

		public int getNavigationItem() {
			return this.navigationItem;
		}
	}

	public class AppBarAdditionalTitleEvent {

		private final String additionalTitle;

		public AppBarAdditionalTitleEvent(String additionalTitle) {
			this.additionalTitle = additionalTitle;
		}

		public String getAdditionalTitle() {
			return this.additionalTitle;
		}
	}

	public class AppBarTitleEvent {

		/**
		 * Only one of these fields is set. An event built from an int keeps title null, and one
		 * built from a String keeps titleResId at 0, so readers must check which one is present.
		 */
		private int titleResId;
		private String title;

		public AppBarTitleEvent(int titleResId) {
			this.titleResId = titleResId;
		}

		public AppBarTitleEvent(String title) {
			this.title = title;
		}

		public String getTitle() {
			return title;
		}

		public int getTitleResId() {
			return this.titleResId;
		}
	}

	public class SpinnerItemClickedEvent {

		/**
		 * Both positions are set once in the constructor and cannot change afterwards.
		 */
		private final int spinnerPosition;
		private final int itemPosition;

		public SpinnerItemClickedEvent(int spinnerPosition, int itemPosition) {
			this.spinnerPosition = spinnerPosition;
			this.itemPosition = itemPosition;
		}

		public int getSpinnerPosition() {
			return spinnerPosition;
		}

		public int getItemPosition() {
			return itemPosition;
		}
	}

	public class PerformanceEvent {

		private final String label;

		public PerformanceEvent(String label) {
			this.label = label;
		}

		public String getLabel() {
			return this.label;
		}
	}

	public class ActionBarIconEvent {

		/**
		 * Holds an icon resource id as an int, fixed at construction.
		 */
		private final int iconRes;

		public ActionBarIconEvent(int iconRes) {
			this.iconRes = iconRes;
		}

		public int getIconRes() {
			return iconRes;
		}
	}

	public class StopPlayerEvent {

	}

	public class StopPlayerWithoutMovieStatisticEvent {

	}

	public class StartVodCastEvent {
	}

	public class StartLiveCastEvent {
	}

	public class StationClickedEvent {

		/**
		 * This field is package-private and not final, unlike most payload fields here, so code in
		 * the same package can change it after construction.
		 */
		int stationId;

		public StationClickedEvent(int stationId) {
			this.stationId = stationId;
		}

		public int getStationId() {
			return this.stationId;
		}
	}

	public class ExitEvent {
	}

	public class LogoutEvent {
	}

	// CAST
	public class CastConnectedEvent {

	}

	public class CastSessionStartedEvent {

	}

	public class CastSessionEndingEvent {

		/**
		 * The long argument is stored as a float. There is no getter, so only code in the same
		 * package can read it.
		 */
		float timeout;

		public CastSessionEndingEvent(long timeout) {
			this.timeout = timeout;
		}
	}

	public class CastSessionEndedEvent {

		int endReason;

		public CastSessionEndedEvent(int endReason) {
			this.endReason = endReason;
		}

		public int getEndReason() {
			return this.endReason;
		}
	}

	public class CastMetaDataUpdatedEvent {

	}

	public class CastStatusUpdatedEvent {

	}

	public class CastControllerActivityOnDestroyEvent {

		boolean finishing;

		public CastControllerActivityOnDestroyEvent(boolean finishing) {
			this.finishing = finishing;
		}

		public boolean getFinishing() {
			return this.finishing;
		}
	}

	public class CastIdleFinishedEvent {

	}

	public class CastIdleCancelledEvent {

	}

	public class CastConcurrentEvent {

	}

	public class DbFormatsAddedEvent {
	}

	public class DbFormatsErrorEvent {

		/**
		 * Uses public final fields instead of getters; both values are fixed at construction.
		 */
		public final boolean recoverable;
		public final Throwable throwable;

		public DbFormatsErrorEvent(boolean recoverable, Throwable throwable) {
			this.recoverable = recoverable;
			this.throwable = throwable;
		}
	}
}
