/*
 * Maps the two token response models into the core auth entities. Each function copies the same
 * seven named fields one to one and neither transforms nor checks any value.
 */
package de.elletec.plus.framework.ds.retrofit.models.login

import de.elletec.plus.functionality.core.auth.entities.AuthRefreshTokenResponse
import de.elletec.plus.functionality.core.auth.entities.AuthTokenResponse

internal fun ApiAuthRefreshTokenResponse.toAuthRefreshTokenResponse() =
  AuthRefreshTokenResponse(
    idToken = idToken,
    accessToken = accessToken,
    refreshToken = refreshToken,
    tokenType = tokenType,
    notBeforePolicy = notBeforePolicy,
    sessionState = sessionState,
    scope = scope
  )

/**
 * The copy is the same as above, but it targets AuthTokenResponse rather than the refresh type.
 */
internal fun ApiAuthTokenResponse.toAuthTokenResponse() =
  AuthTokenResponse(
    idToken = idToken,
    accessToken = accessToken,
    refreshToken = refreshToken,
    tokenType = tokenType,
    notBeforePolicy = notBeforePolicy,
    sessionState = sessionState,
    scope = scope
  )
