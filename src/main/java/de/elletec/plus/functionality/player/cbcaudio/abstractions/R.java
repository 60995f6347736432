package de.elletec.plus.functionality.player.cbcaudio.abstractions;

public final class R {

	private R() {

	}

}
