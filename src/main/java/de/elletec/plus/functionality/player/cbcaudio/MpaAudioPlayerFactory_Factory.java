/*
 * Supplies MpaAudioPlayerFactory objects, which need no dependencies, so the factory holds no
 * providers and get simply delegates to newInstance.
 */
package de.elletec.plus.functionality.player.cbcaudio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MpaAudioPlayerFactory_Factory implements Factory<MpaAudioPlayerFactory> {
	@Override
	public MpaAudioPlayerFactory get() {
		// Returns a new object on each call; nothing is cached.
		return newInstance();
	}

	public static MpaAudioPlayerFactory newInstance() {
		return new MpaAudioPlayerFactory();
	}

	private static final class InstanceHolder {
		static final MpaAudioPlayerFactory_Factory INSTANCE = new MpaAudioPlayerFactory_Factory();
	}
}
