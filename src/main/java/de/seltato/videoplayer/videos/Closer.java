package de.seltato.videoplayer.videos;

/**
 * The clip that closes an ad break inside the programme.
 */
public class Closer extends AdVideo
{
}
