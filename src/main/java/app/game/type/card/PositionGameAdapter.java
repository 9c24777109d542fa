/*
 * Chooses each game card's shape from its ranking position within a Leanback row.
 * onCreateViewHolder inflates item_game_type_01 into a PositionGameViewHolder, and
 * onBindViewHolder passes the item to bindGame. For a GameEntity, bindGame writes a horizontal or
 * vertical image type into the entity based on getPosition, fills in the name and an optional
 * flag, and resizes the card from that type. It then loads the poster through Glide with
 * placeholder and error drawables.
 */
package app.game.type.card;

import androidx.leanback.widget.Presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.callera.tvthumb.bean.resp.game.GameEntity;
import com.callera.tvthumb.bean.resp.game.ImageType;
import com.bumptech.glide.Glide;
import com.domoko.thumb.R;

import app.dialog.ImageUrls;

import com.bumptech.glide.RequestBuilder;

import me.jessyan.autosize.utils.AutoSizeUtils;

//根据排位选择卡式
public class PositionGameAdapter extends Presenter {

    /**
     * Cached from the first parent seen and reused for all later inflations.
     */
    public Context context;

    @Override
    public PositionGameViewHolder onCreateViewHolder(ViewGroup parent) {
        if (context == null) {
            context = parent.getContext();
        }
        return new PositionGameViewHolder(LayoutInflater.from(context).inflate(R.layout.item_game_type_01, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        ((PositionGameViewHolder) viewHolder).bindGame(item);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    /**
     * Holds the poster, name and flag views, looked up once from the inflated layout so each bind
     * avoids repeated findViewById calls.
     */
    public static class PositionGameViewHolder extends ViewHolder {

        public final ImageView poster;
        public final TextView name;
        public final ImageView flag;

        public PositionGameViewHolder(View view) {
            super(view);
            poster = view.findViewById(R.id.iv_type_four_poster);
            name = view.findViewById(R.id.tv_type_four_name);
            flag = view.findViewById(R.id.iv_flag);
        }

        public void bindGame(final Object data) {
            // Items that are not a GameEntity are ignored, so the recycled card keeps its previous
            // content.
            if (data instanceof GameEntity) {
                GameEntity game = (GameEntity) data;
                // Positions 1 and 2 get the wide shape, and every other value, including 0 or
                // negatives, gets the tall one. For example, position 2 gives a 195 by 125 dp card
                // and position 3 gives a 195 by 264 dp card.
                if (game.getPosition() == 1 || game.getPosition() == 2) {
                    game.setImageType(ImageType.TYPE_HORIZONTAL);
                } else {
                    game.setImageType(ImageType.TYPE_VERTICAL);
                }
                name.setText(game.getName());

                // Zero means no flag and leaves the flag view unchanged.
                if (game.getFlagResID() != 0) {
                    flag.setImageResource(game.getFlagResID());
                }

                // Editing the existing params and calling setLayoutParams again makes the view
                // remeasure at its new size.
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                if (game.getImageType() == ImageType.TYPE_VERTICAL || game.getImageType() == ImageType.TYPE_VERTICAL_300_400) {
                    lp.width = AutoSizeUtils.dp2px(view.getContext(), 195);
                    lp.height = AutoSizeUtils.dp2px(view.getContext(), 264);
                    view.setLayoutParams(lp);
                } else if (game.getImageType() == ImageType.TYPE_HORIZONTAL || game.getImageType() == ImageType.TYPE_HORIZONTAL_480_270) {
                    lp.width = AutoSizeUtils.dp2px(view.getContext(), 195);
                    lp.height = AutoSizeUtils.dp2px(view.getContext(), 125);
                    view.setLayoutParams(lp);
                } else if (game.getImageType() == ImageType.TYPE_COMMON) {
                    lp.width = AutoSizeUtils.dp2px(view.getContext(), 170);
                    lp.height = AutoSizeUtils.dp2px(view.getContext(), 170);
                    view.setLayoutParams(lp);
                } else {
                    lp.width = AutoSizeUtils.dp2px(view.getContext(), 195);
                    lp.height = AutoSizeUtils.dp2px(view.getContext(), 264);
                    view.setLayoutParams(lp);
                }

                ((RequestBuilder) ((RequestBuilder) Glide.with(poster)
                        .load(ImageUrls.buildImageUrl(game.getImageUrl()))
                        .placeholder(R.drawable.image_load_placeholder))
                        .error(R.drawable.image_load_error)).into(poster);
            }
        }
    }
}
