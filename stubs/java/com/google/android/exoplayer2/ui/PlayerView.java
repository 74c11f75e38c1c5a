// Stand-in for the player library's PlayerView (not served): an empty frame that keeps its player; it draws no video and no controls.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private Player player;
    private boolean useController = true;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    /**
     * The value is only stored. The library's view shows or hides its playback controls by it.
     */
    public void setUseController(boolean useController) {
        this.useController = useController;
    }
}
