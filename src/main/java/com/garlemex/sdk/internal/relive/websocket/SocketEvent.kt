/*
 * Defines the fixed set of socket events: an opened connection carrying its WebSocket, received
 * text, closing or closed reasons, and a possibly null failure message.
 */
package com.garlemex.sdk.internal.relive.websocket

import okhttp3.WebSocket

sealed class SocketEvent {
    data class OnConnectionOpened(val socket: WebSocket): SocketEvent()
    data class OnMessageReceived(val value: String): SocketEvent()
    data class OnConnectionClosing(val reason: String): SocketEvent()
    data class OnConnectionClosed(val reason: String): SocketEvent()
    data class OnConnectionFailed(val message: String?): SocketEvent()
}
