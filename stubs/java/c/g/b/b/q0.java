// Stand-in for the player library's Player interface (not served): the event listener the app implements; every callback is a no-op by default.
package c.g.b.b;

import c.g.b.b.k1.c0;
import c.g.b.b.m1.h_2;

public interface q0 {

    public interface a_2 {
        default void c() {
        }

        default void y(boolean isLoading) {
        }

        default void e(int playbackState) {
        }

        default void A(n0 error) {
        }

        default void m(int reason) {
        }

        default void o(int repeatMode) {
        }

        default void i(boolean shuffleModeEnabled) {
        }

        default void D(boolean isPlaying) {
        }

        default void r(x0 timeline, int reason) {
        }

        default void v(c0 trackGroups, h_2 trackSelections) {
        }

        default void g(boolean playWhenReady, int playbackState) {
        }

        default void q(a0 playbackParameters) {
        }

        default void n(x0 timeline, Object manifest, int reason) {
        }
    }
}
