package app.lib.core.media;

/**
 * The player of MediaPlayerService, over the platform media player.
 */
public class MediaPlayer implements MediaControl {

    private final android.media.MediaPlayer player = new android.media.MediaPlayer();

    public void release() {
        player.release();
    }
}
