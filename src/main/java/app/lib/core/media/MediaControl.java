package app.lib.core.media;

/**
 * What MediaPlayerService's binder exposes of its player. The proxy made over MediaPlayer
 * implements this interface.
 */
public interface MediaControl {
}
