/*
 * getType returns 0 for every item, including null, without reading it.
 */
package game.entity;

import com.callera.tvthumb.bean.resp.game.IEntity;

public final class EntityUtils {

    public static int getType(IEntity item) {
            return 0;
    }
}
