// Stand-in for the player library's state listener interface (not served): adds nothing to the player listener.
package lib.player;

import c.g.b.b.q0;

public interface PlayerStateListener extends q0.a_2 {
}
