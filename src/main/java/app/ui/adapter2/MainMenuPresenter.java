/*
 * Leanback presenter for main-menu tiles, each showing an icon and a title image taken as drawable
 * resource ids from a MainMenu item.
 */
package app.ui.adapter2;

import androidx.leanback.widget.Presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.callera.tvthumb.bean.MainMenu;
import com.domoko.thumb.R;

public class MainMenuPresenter extends Presenter {

  /**
   * Cached from the first parent and used for all inflations.
   */
  public Context context;


  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent) {
    if (context == null) {
      context = parent.getContext();
    }
    return new MainMenuViewHolder(LayoutInflater.from(context)
      .inflate(R.layout.item_main_menu, parent, false));
  }

  @Override
  public void onBindViewHolder(ViewHolder viewHolder, Object item) {
    MainMenuViewHolder holder = (MainMenuViewHolder) viewHolder;
    MainMenu menu = (MainMenu) item;
    holder.bind(menu);
  }

  @Override
  public void onUnbindViewHolder(ViewHolder viewHolder) {
    // Only the icon is cleared on unbind; the title image stays until the next bind overwrites it.
    MainMenuViewHolder holder = (MainMenuViewHolder) viewHolder;
    MainMenuViewHolder.getIcon(holder).setImageBitmap(null);
  }

  public static class MainMenuViewHolder extends ViewHolder {

    public final ImageView icon;
    public final ImageView title;

    public MainMenuViewHolder(View view) {
      super(view);
      icon = view.findViewById(R.id.iv_img);
      title = view.findViewById(R.id.iv_title);
    }

    public static ImageView getIcon(MainMenuViewHolder selfHolder) {
      return selfHolder.icon;
    }

    public void bind(MainMenu menu) {
      // Both images are set directly from resources, with no image loader involved.
      icon.setImageResource(menu.getIconRes());
      title.setImageResource(menu.getTitleRes());
    }
  }
}
