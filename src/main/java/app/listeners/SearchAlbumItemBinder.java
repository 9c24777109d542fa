/*
 * Makes search-result cards clickable: a click opens AlbumPlayActivity for the clicked album,
 * passing its id as text.
 */
package app.listeners;

import app.anim.scale.ClickableAdapter;

import com.callera.tvthumb.activity.AlbumPlayActivity;
import com.callera.tvthumb.activity.SearchAlbumActivity;
import com.callera.tvthumb.bean.resp.video.AlbumDetails;

import androidx.leanback.widget.ObjectAdapter;

public class SearchAlbumItemBinder extends ClickableAdapter {
    public final SearchAlbumActivity activity;

    public SearchAlbumItemBinder(SearchAlbumActivity activity, ObjectAdapter adapter) {
        super(adapter);
        this.activity = activity;
    }

    @Override
    public ClickListener getClickListener() {
        return (parent, holder, item) -> {
            // The item is cast to AlbumDetails, so this binder must only back an adapter holding
            // that type.
            AlbumDetails albumBean = (AlbumDetails)item;
            // String.valueOf turns the id into text, so an id of 42 is passed as "42"; the two
            // flags after it are false then true.
            AlbumPlayActivity.launch(SearchAlbumActivity.contextOf(activity),
                    String.valueOf(albumBean.getId()),false,true);
        };
    }
}
