package tv.zenvotor.smartclientcore

import android.net.Uri

import tv.zenvotor.smartclientcore.bridge.JSONConvertible

@Generated data class MediaFileResource(val closedCaptions: Array<tv.zenvotor.smartclientcore.ClosedCaption>,
										val icons: Map<String, tv.zenvotor.smartclientcore.Icon>,
										val creativeTrackers: Map<String, Array<Tracker>>,
										val mediaFiles: Map<String, Array<Uri>>) : JSONConvertible
