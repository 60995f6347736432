package de.seltato.videoplayer.videos;

/**
 * An ad played before the programme.
 */
public class Preroll extends AdVideo
{
}
