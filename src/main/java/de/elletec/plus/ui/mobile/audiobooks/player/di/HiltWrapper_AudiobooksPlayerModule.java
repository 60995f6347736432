package de.elletec.plus.ui.mobile.audiobooks.player.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Empty holder that lets Hilt install AudiobooksPlayerModule. It declares no bindings of its own.
 */
@dagger.Module
@InstallIn
@OriginatingElement
public final class HiltWrapper_AudiobooksPlayerModule {
}
