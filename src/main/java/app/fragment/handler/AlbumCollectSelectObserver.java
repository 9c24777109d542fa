/*
 * Reacts to integer commands for the favourites list. A value of 3 puts the adapter into
 * batch-edit mode and 2 takes it out, each followed by a redraw. A value of 1, when the fragment
 * is really visible, takes edit mode off and sends the id of every item in the adapter's data to
 * VideoApi.batchCollect with the fragment's user id and flag 1. On success it empties the
 * selection and the list, then redraws.
 */
package app.fragment.handler;

import androidx.lifecycle.Observer;

import com.callera.tvthumb.bean.resp.video.AlbumDetails;
import com.callera.tvthumb.fragment.AlbumCollectFragment;
import com.selnovel.common.api.RxObserver;

import api.SchedulerTransformers;

import app.net.api.VideoApi;

import io.reactivex.Observable;

public class AlbumCollectSelectObserver implements Observer<Integer> {

    public final AlbumCollectFragment fragment;

    public AlbumCollectSelectObserver(AlbumCollectFragment albumCollectFragment) {
        this.fragment = albumCollectFragment;
    }

    @Override
    public void onChanged(Integer integer) {
        // Unboxing a null value here throws NullPointerException; values other than 1, 2 and 3 are
        // ignored.
        switch (integer){
            case 1: //删除
                // Deletion runs only when visible; otherwise no request is made and batch mode
                // is left unchanged.
                if (fragment.isRealVisibleToUser()) {
                    // Edit mode is switched off before the request, with no redraw here; the only
                    // redraw on this path comes from onSuccess.
                    fragment.adapter.setEditMode(false);
                    Observable.just(fragment.adapter.getData())
                            .map(albums -> {
                                // There is one id per adapter item, in list order, not just the
                                // selected ones; an empty list gives an empty array, which is
                                // still sent.
                                Integer[] albumIds = new Integer[albums.size()];
                                for (int i = 0; i < albums.size(); i++) {
                                    // Every item must be an AlbumDetails; any other type makes the
                                    // cast throw inside map, and the error goes to the observer
                                    // instead of the request being made.
                                    albumIds[i] = ((AlbumDetails) albums.get(i)).getId();
                                }
                                return albumIds;
                            })
                            .flatMap(albumIds -> VideoApi.getInstance().batchCollect(albumIds, String.valueOf(fragment.userId), 1))
                            .compose(SchedulerTransformers.ioToMain())
                            .subscribe(new RxObserver<Boolean>(fragment.getActivity(), true) {
                                @Override
                                public void onSuccess(Boolean result) {
                                    // On success the selection and the whole data list are
                                    // emptied, then the adapter is redrawn.
                                    fragment.adapter.clearSelection();
                                    fragment.adapter.getData().clear();
                                    fragment.adapter.notifyDataSetChanged();
                                }
                            });
                }
                break;
            case 3: //批量删除
                fragment.adapter.setEditMode(true);
                fragment.adapter.notifyDataSetChanged();
                break;
            case 2: //取消批量删除
                fragment.adapter.setEditMode(false);
                fragment.adapter.notifyDataSetChanged();
                break;
        }

    }
}
