// Stand-in for the player library's BasePlayer (not served): only its listener holder, which wraps one player event listener.
package com.google.android.exoplayer2;

public class BasePlayer {

    public static final class ListenerHolder {
        public final Player.EventListener listener;

        public ListenerHolder(Player.EventListener listener) {
            this.listener = listener;
        }
    }
}
