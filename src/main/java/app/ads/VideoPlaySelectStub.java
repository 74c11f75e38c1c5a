/*
 * ExoPlayer listener for the video-select screen with no overridden callbacks, so each event uses
 * the interface defaults.
 */
package app.ads;

import com.google.android.exoplayer2.Player;

import melvaria.vividbits.vidbits.Activity.ViaVid_PlaySelectVideoActivity;

public class VideoPlaySelectStub implements Player.EventListener {
    public VideoPlaySelectStub(final ViaVid_PlaySelectVideoActivity playSelectVideoActivity) {
    }
}
