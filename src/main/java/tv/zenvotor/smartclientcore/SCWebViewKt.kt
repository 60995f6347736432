/*
 * Integer keys under which SCWebView stores its bridge objects as WebView tags.
 */
@file:JvmName("SCWebViewKt")

package tv.zenvotor.smartclientcore

internal const val TAG_KEY_SCC_JS_BRIDGE = -123103103

internal const val TAG_KEY_SCC_FACADE_BRIDGE = -106120102

internal const val TAG_KEY_SCC_URLHANDLER = -62561057055L
