package de.seltato.videoplayer.videos;

/**
 * An ad played after the programme.
 */
public class Postroll extends AdVideo
{
}
