/*
 * Passes each video size change, with the player and the new width and height, to a handler picked
 * by mode: j9_2.c for mode 0 and m7_2.a for any other mode.
 */
package app.capture;

import android.media.MediaPlayer;
import android.view.View;

import com.inmobi.media.j9_2;
import com.inmobi.media.m7_2;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

    public final int mode;
    public final View view;
    /**
     * The view must be a j9_2 for mode 0 or an m7_2 for any other mode, since it is cast only when
     * a size change arrives.
     */
    public VideoSizeListener(View view, int i) {
        this.mode = i;
        this.view = view;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i2) {
        switch (mode) {
            case 0:
                j9_2.c((j9_2) this.view, mediaPlayer, i, i2);
                return;
            default:
                m7_2.a((m7_2) this.view, mediaPlayer, i, i2);
        }
    }
}
