/*
 * Response holder for starting a game: the user's duration and 5G window fields, the game's
 * details, a play status code and the server's current time in milliseconds.
 */
package com.callera.tvthumb.bean.resp.game;

public class GameStartInfo {
    public UserInfo user_info;
    public GameEntity game_detail;
    public int play_status;
    public long server_current_time_millis;

    public class UserInfo {
        public int duration;
        public Object special5g_begin_time;
        public Object special5g_end_time;
        public int special5g_flag;
    }
}
