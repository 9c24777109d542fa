/*
 * Holds three LiveData lists: games, albums and VIP albums. Each has a post method that uses
 * setValue when already on the main thread and postValue otherwise, so callers on any thread can
 * publish. The getters return the mutable LiveData itself, so holders can also write to it
 * directly.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.callera.tvthumb.bean.resp.game.GameEntity;
import com.callera.tvthumb.bean.resp.video.AlbumDetails;

import com.blankj.utilcode.util.ThreadUtils;

import java.util.List;

public class GameAlbumViewModel extends ViewModel {

    public final MutableLiveData<List<GameEntity>> gameListLiveData = new MutableLiveData<>();

    public final MutableLiveData<List<AlbumDetails>> albumListLiveData = new MutableLiveData<>();

    public final MutableLiveData<List<AlbumDetails>> vipAlbumListLiveData = new MutableLiveData<>();

    /**
     * 提供给子线程 post 数据
     * @param gameEntityList 游戏列表
     */
    public void postGameList(List<GameEntity> gameEntityList) {
        // setValue delivers to observers immediately but throws when called off the main thread,
        // hence the branch.
        if (ThreadUtils.isMainThread()) {
            gameListLiveData.setValue(gameEntityList);
        } else {
            // postValue hands the value to the main thread; when several posts arrive before it
            // runs, observers get only the last one.
            gameListLiveData.postValue(gameEntityList);
        }
    }

    public void postAlbumList(List<AlbumDetails> albumDetailsList) {
        if (ThreadUtils.isMainThread()) {
            albumListLiveData.setValue(albumDetailsList);
        } else {
            albumListLiveData.postValue(albumDetailsList);
        }
    }

    public MutableLiveData<List<GameEntity>> getGameListLiveData() {
        return gameListLiveData;
    }

    public MutableLiveData<List<AlbumDetails>> getAlbumListLiveData() {
        return albumListLiveData;
    }

    public MutableLiveData<List<AlbumDetails>> getVipAlbumListLiveData() {
        return vipAlbumListLiveData;

    }

    /**
     * Uses the same main-thread split as the other two post methods, applied to the VIP album
     * list.
     */
    public void postVipAlbumList(List<AlbumDetails> vipAlbum) {
        if (ThreadUtils.isMainThread()) {
            vipAlbumListLiveData.setValue(vipAlbum);
        } else {
            vipAlbumListLiveData.postValue(vipAlbum);
        }

    }
}
