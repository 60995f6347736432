package tv.zenvotor.smartclientcore

import android.net.Uri

import tv.zenvotor.smartclientcore.bridge.JSONConvertible

@Generated data class NonLinearAds(val apiFramework: String,
								   val adParameters: Any,
								   val clickThroughURL: Uri,
								   val clickTracker: Array<Map<String, String>>,
								   val creativeTrackers: Map<String, Array<Tracker>>,
								   val height: Number,
								   val id: String,
								   val expandedHeight: Number,
								   val expandedWidth: Number,
								   val maintainAspectRation: Boolean,
								   val minSuggestedDuration: String,
								   val resources: Array<NonLinearResource>,
								   val scalable: Boolean,
								   val width: Number) : JSONConvertible
