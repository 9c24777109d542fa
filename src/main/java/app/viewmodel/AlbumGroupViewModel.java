/*
 * Turns a list of album groups into a map keyed by id and publishes it with a single setValue, so
 * observers receive the whole map at once.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.callera.tvthumb.bean.resp.video.AlbumGroup;

import java.util.HashMap;
import java.util.List;

public class AlbumGroupViewModel extends ViewModel {

    public final MutableLiveData<HashMap<Long, AlbumGroup>> albumGroupLiveData = new MutableLiveData<>();

    public void publishAlbumGroups(List<AlbumGroup> albumGroups) {
        HashMap<Long, AlbumGroup> groups = new HashMap<>();
        for (AlbumGroup albumGroup : albumGroups) {
            // The int id is widened to a long key, and a later group with the same id replaces the
            // earlier one.
            groups.put((long) albumGroup.getId(), albumGroup);
        }
        // setValue must be called on the main thread, so publishAlbumGroups must be called there
        // too.
        albumGroupLiveData.setValue(groups);
    }

    public MutableLiveData<HashMap<Long, AlbumGroup>> getAlbumGroupLiveData() {
        return albumGroupLiveData;
    }
}
