/*
 * Hands out a fresh fade-mode provider on each create call, and the mode it reports does not
 * depend on any state.
 */
package com.garlemex.sdk.internal.c.flow

import com.garlemex.sdk.internal.ca.listener.FadeModeProvider
import com.garlemex.sdk.internal.ca.listener.TrackListProvider
import com.garlemex.sdk.internal.player.factory.ModeProviderFactory

/**
 * Builds a mode provider that always uses the simple mode.
 */
internal class ModeFactory(private val modeSource: TrackListProvider) : ModeProviderFactory {
  override fun create(): FadeModeProvider = SimpleMode()

  /**
   * Stateless, so any two instances behave the same.
   */
  class SimpleMode : FadeModeProvider {
    override fun getMode(): FadeModeProvider.FadeMode = FadeModeProvider.FadeMode.SIMPLE
  }
}
