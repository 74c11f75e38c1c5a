/*
 * ExoPlayer event listener for the video-select screen that overrides none of the callbacks, so
 * each player event falls to the interface's default handling.
 */
package app.ads;

import com.google.android.exoplayer2.Player;

import melvaria.vividbits.vidbits.Activity.ViaVid_PlaySelectVideoActivity;

public class PlaySelectCallbackStub implements Player.EventListener
{
    public PlaySelectCallbackStub(final ViaVid_PlaySelectVideoActivity playSelectVideoActivity) {
    }
}
