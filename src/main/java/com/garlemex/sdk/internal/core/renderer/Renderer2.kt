/*
 * Declares attaching a listener to one content id; LazyPlayer runs the returned Action when its
 * session closes.
 */
package com.garlemex.sdk.internal.core.renderer

import com.garlemex.sdk.internal.ca.model.Action
import com.garlemex.sdk.internal.ca.model.ContentId

import deezer.kustomexport.KustomExport

@KustomExport
interface Renderer2 {
    fun attach(contentId: ContentId, listener: RendererListener): Action
}
