/*
 * Narrows AppAuth's ConnectionBuilder to a separate type that Hilt can bind.
 */
package de.elletec.plus.functionality.core.auth.data.connectivity

import net.openid.appauth.connectivity.ConnectionBuilder

interface RciConnectionBuilder: ConnectionBuilder
