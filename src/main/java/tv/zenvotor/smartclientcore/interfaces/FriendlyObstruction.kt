package tv.zenvotor.smartclientcore.interfaces

import android.view.View
import com.iab.omid.library.smartcliptv.adsession.FriendlyObstructionPurpose
import tv.zenvotor.smartclientcore.Generated
import tv.zenvotor.smartclientcore.bridge.JSONConvertible

@Generated
data class FriendlyObstruction(
    val view: View,
    val purpose: FriendlyObstructionPurpose = FriendlyObstructionPurpose.OTHER
) : JSONConvertible
