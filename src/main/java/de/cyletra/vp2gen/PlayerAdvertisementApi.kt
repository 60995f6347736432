/*
 * Interface that declares no members of its own beyond those inherited from
 * PlayerNonLinearAdAllowedProvider.
 */
package de.cyletra.vp2gen

import de.cyletra.vp2gen.advertisement.PlayerNonLinearAdAllowedProvider

interface PlayerAdvertisementApi : PlayerNonLinearAdAllowedProvider
