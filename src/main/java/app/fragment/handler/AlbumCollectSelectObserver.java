package app.fragment.handler;

import a.r.q;

import com.callera.tvthumb.bean.resp.video.AlbumDetails;
import com.callera.tvthumb.fragment.AlbumCollectFragment;
import com.selnovel.common.api.RxObserver;

import api.SchedulerTransformers;

import app.net.api.VideoApi;

import g.a.p;

public class AlbumCollectSelectObserver implements q<Integer> {

    public final AlbumCollectFragment fragment;

    public AlbumCollectSelectObserver(AlbumCollectFragment albumCollectFragment) {
        this.fragment = albumCollectFragment;
    }

    @Override
    public void a(Integer integer) {
        // 1 deletes the loaded items, 3 enters batch mode, and 2 leaves it. Other values do
        // nothing, and null throws on unboxing.
        switch (integer){
            case 1: //删除
                // Deletion runs only when logged in; otherwise no request is made and batch mode
                // is left unchanged.
                if (AlbumCollectFragment.isLoggedIn(fragment)) {
                    AlbumCollectFragment.getAdapter(fragment).setBatchMode(false);
                    // The ids of every item in the adapter are sent, not only selected ones; three
                    // loaded albums give a three-element id array.
                    p.just(AlbumCollectFragment.getAdapter(fragment).getData())
                            .map(albums -> {
                                Integer[] albumIds = new Integer[albums.size()];
                                for (int i = 0; i < albums.size(); i++) {
                                    albumIds[i] = ((AlbumDetails) albums.get(i)).getId();
                                }
                                return albumIds;
                            })
                            .flatMap(albumIds -> VideoApi.getInstance().batchCollect(albumIds, String.valueOf(AlbumCollectFragment.getUserId(fragment)), 1))
                            .compose(SchedulerTransformers.ioToMain())
                            .subscribe(new RxObserver<Boolean>(AlbumCollectFragment.getHostActivity(fragment), true) {
                                @Override
                                public void onSuccess(Boolean result) {
                                    // The local list is emptied only on success. Batch mode was
                                    // already turned off before the request.
                                    AlbumCollectFragment.getAdapter(fragment).clearSelection();
                                    AlbumCollectFragment.getAdapter(fragment).getData().clear();
                                    AlbumCollectFragment.getAdapter(fragment).notifyDataSetChanged();
                                }
                            });
                }
                break;
            case 3: //批量删除
                AlbumCollectFragment.getAdapter(fragment).setBatchMode(true);
                AlbumCollectFragment.getAdapter(fragment).notifyDataSetChanged();
                break;
            case 2: //取消批量删除
                AlbumCollectFragment.getAdapter(fragment).setBatchMode(false);
                AlbumCollectFragment.getAdapter(fragment).notifyDataSetChanged();
                break;
        }

    }
}
