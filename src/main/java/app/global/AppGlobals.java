package app.global;

/**
 * Aliyun VOD playback values shared by the players. PlayConfigMapper writes the STS credentials
 * fetched from the video server; AlbumPlayActivity sets currentVid before it builds a VidSts.
 */
public class AppGlobals {

    /**
     * VOD region of the STS credentials.
     */
    public static final String REGION = "cn-shanghai";
    public static String region = REGION;

    public static String accessKeyId;
    public static String keySecret;
    public static String securityToken;

    /**
     * vid of the episode being prepared.
     */
    public static String currentVid;

    /**
     * Preview length in seconds; 0 or less plays the whole video.
     */
    public static int previewTime;

    public static PlayConfig playConfig = new PlayConfig();

    public static class PlayConfig {
        /**
         * true selects the AUTO definition instead of a fixed one.
         */
        public boolean autoDefinition;
    }
}
