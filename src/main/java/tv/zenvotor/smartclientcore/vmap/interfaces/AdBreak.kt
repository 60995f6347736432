package tv.zenvotor.smartclientcore.vmap.interfaces

import tv.zenvotor.smartclientcore.Generated
import tv.zenvotor.smartclientcore.bridge.JSONConvertible
import tv.zenvotor.smartclientcore.interfaces.SeparationClip

@Generated
data class AdBreak(
  val opener: SeparationClip? = null,
  val closer: SeparationClip? = null,
  val bumper: SeparationClip? = null,
  val prefetchOffset: Int = 0,
) : JSONConvertible
