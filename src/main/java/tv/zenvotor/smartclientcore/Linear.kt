package tv.zenvotor.smartclientcore

import android.net.Uri

import tv.zenvotor.smartclientcore.bridge.JSONConvertible

@Generated data class Linear(val creativeTrackers: Map<String, Array<tv.zenvotor.smartclientcore.Tracker>>,
							 val clickThroughURL: Uri,
							 val closedCaptions: Array<tv.zenvotor.smartclientcore.ClosedCaption>,
							 val icons: Map<String, tv.zenvotor.smartclientcore.Icon>,
							 val mediaFileResources: Array<tv.zenvotor.smartclientcore.MediaFileResource>,
							 val mediaFileResource: tv.zenvotor.smartclientcore.MediaFileResource) : JSONConvertible
