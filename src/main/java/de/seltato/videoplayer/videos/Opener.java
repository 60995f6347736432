package de.seltato.videoplayer.videos;

/**
 * The clip that opens an ad break inside the programme.
 */
public class Opener extends AdVideo
{
}
