/*
 * Holds the header names and the bearer format string shared by the interceptors in this package.
 */
package de.elletec.plus.framework.ds.retrofit.interceptors

object InterceptorConstants {
    internal const val HEADER_RTLPLUS_PROFILE = "rtlplus-profile"
    internal const val HEADER_USER_AGENT = "user-agent"
    internal const val HEADER_AUTHORIZATION = "Authorization"

    internal const val BEARER = "Bearer %s"
}
