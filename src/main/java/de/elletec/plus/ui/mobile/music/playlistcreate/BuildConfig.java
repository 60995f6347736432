package de.elletec.plus.ui.mobile.music.playlistcreate;

public final class BuildConfig {}
