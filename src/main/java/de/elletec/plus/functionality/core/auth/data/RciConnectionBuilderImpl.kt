/*
 * Opens an HttpURLConnection for each URI and tags it with an x-rci header whose value DeviceUtils
 * derives from the environment's feature set, recomputed for every connection. AppAuth's token
 * service and the data source's own calls both use it. A URI whose connection is not HTTP fails
 * the cast.
 */
package de.elletec.plus.functionality.core.auth.data

import javax.inject.Inject
import android.net.Uri

import de.elletec.plus.environment.Environment
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.functionality.core.auth.data.connectivity.RciConnectionBuilder

import java.net.HttpURLConnection
import java.net.URL

internal class RciConnectionBuilderImpl @Inject constructor(
    private val environment: Environment,
): RciConnectionBuilder {

    override fun openConnection(uri: Uri): HttpURLConnection {
        val rciClientId = DeviceUtils.getRciClientId(environment.featureSet)
        return (URL(uri.toString()).openConnection() as HttpURLConnection).apply {
            setRequestProperty("x-rci", rciClientId)
        }
    }
}
