/*
 * Pushes a mix id into the model's track mix request stream.
 */
package de.elletec.plus.ui.mobile.search

public suspend fun emitTrackMixRequest(model: SearchViewModel, mixId: String): Unit {
  model.trackMixRequests().emit(mixId)
}
