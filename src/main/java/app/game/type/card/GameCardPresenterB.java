/*
 * Presenter that binds a GameEntity into a card layout: the name text, a flag icon when one is
 * set, and a Glide-loaded poster. Holders created in onCreateViewHolder look up their views once;
 * onBindViewHolder calls the holder's bind, which sets the entity's image type from its position,
 * stores that type back on the entity, resizes the card's root view to it, then loads the poster.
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

import me.jessyan.autosize.utils.AutoSizeUtils;

public class GameCardPresenterB extends Presenter{
    public Context context;

    public static class GameCardViewHolderB extends ViewHolder {

        public final ImageView posterView;
        public final TextView nameView;
        public final ImageView flagView;

        public GameCardViewHolderB(View fragmentView) {
            super(fragmentView);
            posterView = (ImageView) fragmentView.findViewById(R.id.iv_type_four_poster);
            nameView = (TextView) fragmentView.findViewById(R.id.tv_type_four_name);
            flagView = (ImageView) fragmentView.findViewById(R.id.iv_flag);
        }

        /**
         * Non-GameEntity items are skipped. Worked case: an entity at position 2 becomes
         * TYPE_HORIZONTAL and its card 195 by 125 dp; at position 0 or 6 it becomes TYPE_VERTICAL,
         * 195 by 264 dp.
         */
        public void bind(Object item) {
            if (item instanceof GameEntity) {
                GameEntity model = (GameEntity) item;
                if (model.getPosition() >= 1 && model.getPosition() <= 4)
                    model.setImageType(ImageType.TYPE_HORIZONTAL);
                else
                    model.setImageType(ImageType.TYPE_VERTICAL);
                nameView.setText(model.getName());
                // A flag id of 0 leaves the flag view as it is.
                if (model.getFlagResID() != 0)
                    flagView.setImageResource(model.getFlagResID());
                // Sizes are set on the view's current params and reapplied, which triggers a new
                // layout pass.
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (model.getImageType() == ImageType.TYPE_VERTICAL || model.getImageType() == ImageType.TYPE_VERTICAL_300_400) {
                    params.width = AutoSizeUtils.dp2px(view.getContext(), 195);
                    params.height = AutoSizeUtils.dp2px(view.getContext(), 264);
                    view.setLayoutParams(params);
                } else if (model.getImageType() == ImageType.TYPE_HORIZONTAL || model.getImageType() == ImageType.TYPE_HORIZONTAL_480_270) {
                    params.width = AutoSizeUtils.dp2px(view.getContext(), 195);
                    params.height = AutoSizeUtils.dp2px(view.getContext(), 125);
                    view.setLayoutParams(params);
                } else if(model.getImageType() == ImageType.TYPE_COMMON){
                    params.width = AutoSizeUtils.dp2px(view.getContext(), 170);
                    params.height = AutoSizeUtils.dp2px(view.getContext(), 170);
                    view.setLayoutParams(params);
                }else {
                    params.width = AutoSizeUtils.dp2px(view.getContext(), 195);
                    params.height = AutoSizeUtils.dp2px(view.getContext(), 264);
                    view.setLayoutParams(params);
                }
                // Placeholder and error drawables cover the loading and failed states of the
                // poster request.
                Glide.with(posterView)
                        .load(ImageUrls.buildImageUrl(model.getImageUrl()))
                        .placeholder(R.drawable.image_load_placeholder)
                        .error(R.drawable.image_load_error)
                        .into(posterView);
            }
        }
    }

    @Override
    public GameCardViewHolderB onCreateViewHolder(ViewGroup parent) {
        // Context comes from the first parent seen and is reused afterwards.
        if (context == null)
            context = parent.getContext();
        GameCardViewHolderB viewHolder = new GameCardViewHolderB(LayoutInflater.from(context).inflate(R.layout.item_game_type_01, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // The cast holds because every holder comes from onCreateViewHolder above.
        GameCardViewHolderB holder = (GameCardViewHolderB) viewHolder;
        holder.bind(item);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }
}
