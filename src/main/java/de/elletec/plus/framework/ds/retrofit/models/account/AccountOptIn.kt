/*
 * API model of the three account opt-in flags, each of which may be absent.
 */
package de.elletec.plus.framework.ds.retrofit.models.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AccountOptIn(
  public val marketingEmails: Boolean?,
  public val insiderEmails: Boolean?,
  public val bertelsmannDataTransfer: Boolean?,
)
