package app.game.type.card;

import a.q.d.U;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.callera.tvthumb.bean.resp.game.GameEntity;
import com.callera.tvthumb.bean.resp.game.ImageType;
import com.domoko.thumb.R;

import app.dialog.ImageUrls;

import e.f.a.k_2;

import me.jessyan.autosize.utils.AutoSizeUtils;

//竖卡
public class VerticalGameAdapter extends U {

    /**
     * Taken from the first parent seen and reused for every later inflate.
     */
    public Context context;

    @Override
    public VerticalGameViewHolder a(ViewGroup parent) {
        if (context == null) {
            context = parent.getContext();
        }
        // Inflated with the parent's layout params but not attached. Attaching is left to the
        // parent.
        return new VerticalGameViewHolder(LayoutInflater.from(context).inflate(R.layout.item_game_type_01, parent, false));
    }

    @Override
    public void a(a_2 viewHolder, Object item) {
        ((VerticalGameViewHolder) viewHolder).bindGame(item);
    }

    @Override
    public void a(a_2 viewHolder) {

    }

    public static class VerticalGameViewHolder extends a_2 {

        public final ImageView poster;
        public final TextView name;
        public final ImageView flag;

        /**
         * Child views are looked up once here and reused on every bind.
         */
        public VerticalGameViewHolder(View view) {
            super(view);
            poster = view.findViewById(R.id.iv_type_four_poster);
            name = view.findViewById(R.id.tv_type_four_name);
            flag = view.findViewById(R.id.iv_flag);
        }

        public void bindGame(final Object data) {
            // Items that are not a GameEntity leave the holder's views unchanged.
            if (data instanceof GameEntity) {
                GameEntity game = (GameEntity) data;
                // Writes the type onto the shared entity, so the choice stays with the item after
                // binding.
                game.setImageType(ImageType.TYPE_VERTICAL);
                name.setText(game.getName());

                // 0 means no flag. The flag view is then left as it was.
                if (game.getFlagResID() != 0) {
                    flag.setImageResource(game.getFlagResID());
                }

                // Sizes in dp: vertical 195x264, horizontal 195x125, common 170x170. Any other
                // type falls back to 195x264.
                ViewGroup.LayoutParams lp = a_5.getLayoutParams();
                if (game.getImageType() == ImageType.TYPE_VERTICAL || game.getImageType() == ImageType.TYPE_VERTICAL_300_400) {
                    lp.width = AutoSizeUtils.dp2px(a_5.getContext(), 195);
                    lp.height = AutoSizeUtils.dp2px(a_5.getContext(), 264);
                    a_5.setLayoutParams(lp);
                } else if (game.getImageType() == ImageType.TYPE_HORIZONTAL || game.getImageType() == ImageType.TYPE_HORIZONTAL_480_270) {
                    lp.width = AutoSizeUtils.dp2px(a_5.getContext(), 195);
                    lp.height = AutoSizeUtils.dp2px(a_5.getContext(), 125);
                    a_5.setLayoutParams(lp);
                } else if (game.getImageType() == ImageType.TYPE_COMMON) {
                    lp.width = AutoSizeUtils.dp2px(a_5.getContext(), 170);
                    lp.height = AutoSizeUtils.dp2px(a_5.getContext(), 170);
                    a_5.setLayoutParams(lp);
                } else {
                    lp.width = AutoSizeUtils.dp2px(a_5.getContext(), 195);
                    lp.height = AutoSizeUtils.dp2px(a_5.getContext(), 264);
                    a_5.setLayoutParams(lp);
                }

                ((k_2) ((k_2) e.f.a.b_2.a(poster)
                        .a(ImageUrls.buildImageUrl(game.getImageUrl()))
                        .d(R.drawable.image_load_placeholder))
                        .a(R.drawable.image_load_error)).a(poster);
            }
        }
    }
}
