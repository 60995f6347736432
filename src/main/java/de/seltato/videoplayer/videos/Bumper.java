package de.seltato.videoplayer.videos;

/**
 * A short separator clip between the programme and the ads.
 */
public class Bumper extends AdVideo
{
}
