package modules.app.core.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.callera.tvthumb.activity.ComplexCollectionActivity;
import com.callera.tvthumb.bean.AlbumHistory;
import com.callera.tvthumb.bean.resp.game.GameEntity;
import com.callera.tvthumb.bean.resp.video.AlbumDetails;
import com.selnovel.common.api.RxObserver;

import api.SchedulerTransformers;

import app.db.HistoryHelper;
import app.net.api.VideoApi;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import modules.app.core.db.ActReceiveHistoryDb;

/**
 * State of the history/collection screen: the played and collected games, the album history and
 * favourites split into video (type 1) and music (type 2), and the edit state shared by its pages.
 * The lists start empty and are filled on the main thread when their loads finish.
 */
public class CollectViewModel extends ViewModel {

    /** Edit state: delete the entries of the page shown. */
    public static final int EDIT_STATE_CLEAR = 1;
    /** Edit state: leave the edit mode. */
    public static final int EDIT_STATE_CANCEL = 2;
    /** Edit state: enter the edit mode (delete icons shown). */
    public static final int EDIT_STATE_EDIT = 3;

    public final MutableLiveData<List<GameEntity>> historyLiveData = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<List<GameEntity>> collectLiveData = new MutableLiveData<>(new ArrayList<>());
    /**
     * The edit state (EDIT_STATE_*), observed by the pages.
     */
    public final MutableLiveData<Integer> refreshLiveData = new MutableLiveData<>();

    /** The same LiveData as historyLiveData, under the name the screen reads. */
    public final MutableLiveData<List<GameEntity>> historyGames = historyLiveData;
    /** The same LiveData as collectLiveData, under the name the screen reads. */
    public final MutableLiveData<List<GameEntity>> collectGames = collectLiveData;
    public final MutableLiveData<List<AlbumHistory>> historyVideos = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<List<AlbumHistory>> historyMusic = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<List<AlbumDetails>> collectVideos = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<List<AlbumDetails>> collectMusic = new MutableLiveData<>(new ArrayList<>());

    /** 1 = history, 2 = collection. */
    public int category = 1;
    public ComplexCollectionActivity.TabType tabType;

    /**
     * Loads start at once, so the model must be built on the main thread.
     */
    public CollectViewModel() {
        loadGames();
        loadAlbums();
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setTabType(ComplexCollectionActivity.TabType tabType) {
        this.tabType = tabType;
    }

    public void setEditState(int state) {
        refreshLiveData.setValue(state);
    }

    /**
     * Reads the played and the collected games from the local table.
     */
    public final void loadGames() {
        Observable.just("history")
                .map(s -> ActReceiveHistoryDb.getHistoryGames())
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new RxObserver<List<GameEntity>>(null, false) {
                    @Override
                    public void onSuccess(List<GameEntity> games) {
                        historyLiveData.setValue(games);
                    }
                });
        Observable.just("collect")
                .map(s -> ActReceiveHistoryDb.getCollectGames())
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new RxObserver<List<GameEntity>>(null, false) {
                    @Override
                    public void onSuccess(List<GameEntity> games) {
                        collectLiveData.setValue(games);
                    }
                });
    }

    /**
     * Reads the local album history and the server favourites, split by type.
     */
    public final void loadAlbums() {
        Observable.just("history")
                .map(s -> HistoryHelper.getAlbumHistories())
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new RxObserver<List<AlbumHistory>>(null, false) {
                    @Override
                    public void onSuccess(List<AlbumHistory> histories) {
                        List<AlbumHistory> videos = new ArrayList<>();
                        List<AlbumHistory> music = new ArrayList<>();
                        for (AlbumHistory history : histories) {
                            if (history.getType() == 1) {
                                videos.add(history);
                            } else if (history.getType() == 2) {
                                music.add(history);
                            }
                        }
                        historyVideos.setValue(videos);
                        historyMusic.setValue(music);
                    }
                });
        VideoApi.getInstance().fetchFavoriteAlbums()
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new RxObserver<List<AlbumDetails>>(null, false) {
                    @Override
                    public void onSuccess(List<AlbumDetails> albums) {
                        List<AlbumDetails> videos = new ArrayList<>();
                        List<AlbumDetails> music = new ArrayList<>();
                        for (AlbumDetails album : albums) {
                            if (album.isVideo()) {
                                videos.add(album);
                            } else if (album.isMusic()) {
                                music.add(album);
                            }
                        }
                        collectVideos.setValue(videos);
                        collectMusic.setValue(music);
                    }
                });
    }
}
