/*
 * Opens a game according to its model id: 100 starts the native play screen with the given
 * orientation flag, and 200 opens the entity's link in the web activity.
 */
package app.dialog;

import android.app.Activity;

import com.callera.tvthumb.activity.GamePlayActivity;
import com.callera.tvthumb.activity.H5Activity;
import com.callera.tvthumb.bean.resp.game.GameEntity;

public class GameLauncher {
    public static void launchGame(Activity activity,GameEntity gameEntity) {
        launchGameEntity(activity, gameEntity, false);
    }

    public static void launchGameEntity(Activity activity,GameEntity gameEntity, boolean portrait) {
        // A null entity, or any other model id, does nothing and shows no message.
        if (gameEntity != null) {
            if (gameEntity.getModel_id() == 100) {
                GamePlayActivity.start(activity, gameEntity, portrait);
            } else if (gameEntity.getModel_id() == 200) {
                H5Activity.openUrl(activity, gameEntity.getLink());
            }
        }
    }
}
