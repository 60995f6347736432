package de.seltato.videoplayer.videos;

/**
 * A sponsor's clip.
 */
public class Sponsoring extends AdVideo
{
}
