package app.ads;

import lib.player.PlayerStateListener;

import melvaria.vividbits.vidbits.Activity.ViaVid_PlaySelectVideoActivity;

/**
 * Player state listener with no behaviour; the activity argument is ignored.
 */
public class PlaySelectCallbackStub implements PlayerStateListener
{
    public PlaySelectCallbackStub(final ViaVid_PlaySelectVideoActivity playSelectVideoActivity) {
    }
}
