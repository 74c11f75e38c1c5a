package app.ads;

import lib.player.PlayerEventListener;

import melvaria.vividbits.vidbits.Activity.ViaVid_PlaySelectVideoActivity;

/**
 * Player event listener with no behaviour; the activity argument is ignored.
 */
public class VideoPlaySelectStub implements PlayerEventListener {
    public VideoPlaySelectStub(final ViaVid_PlaySelectVideoActivity playSelectVideoActivity) {
    }
}
