package tv.zenvotor.smartclientcore

import tv.zenvotor.smartclientcore.bridge.JSONConvertible

@Generated
data class PublicAd(val isExpanded: Boolean, val isInteractive: Boolean, val isLinear: Boolean, val isSkippable: Boolean, val skipOffset: Number, val hasClickThrough: Boolean, val width: Number, val height: Number, val type: AdType, val currentTime: Number, val remainingTime: Number, val duration: Number, val volume: Number, val linear: Linear, val nonLinear: Array<NonLinearAds>, val companions: Array<CompanionAd>, val extensions: Array<Extension>, val icons: Map<String, Icon>, val closedCaptions: Array<ClosedCaption>, val verifications: Array<AdVerification>, val info: AdInfo, val error: AdError, val wrappers: Array<Wrapper>, val macroList: Map<String, Any>, val viewability: ViewabilityState) : JSONConvertible {
}
