/*
 * Home screen state. Creating the model starts two async loads, favorite albums from VideoApi and
 * album history from HistoryHelper, and each result is published into its own LiveData when it
 * arrives. The page starts at 1, and the selected index is set only by callers. Every setter uses
 * setValue, so all of them belong on the main thread.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.callera.tvthumb.bean.AlbumHistory;
import com.callera.tvthumb.bean.resp.video.AlbumDetails;
import com.selnovel.common.api.RxObserver;

import app.db.HistoryHelper;
import app.net.api.VideoApi;

import api.SchedulerTransformers;

import io.reactivex.Observable;

import java.util.List;

public class HomeViewModel extends ViewModel {

    public final MutableLiveData<List<AlbumDetails>> albumDetailsLiveData = new MutableLiveData<>();

    public final MutableLiveData<List<AlbumHistory>> historyLiveData = new MutableLiveData<>();

    public final MutableLiveData<Integer> pageLiveData = new MutableLiveData<>();

    public final MutableLiveData<Integer> selectedIndexLiveData = new MutableLiveData<>();

    public HomeViewModel() {
        // setPage uses setValue, so the ViewModel must be created on the main thread; page is 1 at
        // once, while both lists arrive later.
        loadData();
        setPage(1);
    }

    public void setPage(int page) {
        pageLiveData.setValue(page);
    }

    /**
     * Being final, this method cannot be overridden by a subclass, even though the constructor
     * calls it.
     */
    public final void loadData() {
        // onSuccess uses setValue, so the ioToMain transformer must deliver the result on the main
        // thread.
        VideoApi.getInstance().fetchFavoriteAlbums()
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new RxObserver<List<AlbumDetails>>(null, false) {
                    @Override
                    public void onSuccess(List<AlbumDetails> albumDetails) {
                        albumDetailsLiveData.setValue(albumDetails);
                    }
                });

        // just("history") only starts the chain; map ignores that string and reads the histories
        // through HistoryHelper on the thread that ioToMain subscribes on.
        Observable.just("history")
                .map(s -> HistoryHelper.getAlbumHistories())
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new RxObserver<List<AlbumHistory>>(null, false) {
                    @Override
                    public void onSuccess(List<AlbumHistory> albumHistories) {
                        historyLiveData.setValue(albumHistories);
                    }
                });

    }


    /**
     * Uses setValue like setPage, so it must be called on the main thread, and observers see the
     * new index at once.
     */
    public void setSelectedIndex(int selectedIndex) {
        selectedIndexLiveData.setValue(selectedIndex);

    }
}
