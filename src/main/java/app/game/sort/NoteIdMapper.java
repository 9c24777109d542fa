package app.game.sort;

import com.callera.tvthumb.bean.NoteEntity;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Gives the main titles, which come without ids, their position from 1 as id; the tags keep the
 * server's ids that the search sends.
 */
public class NoteIdMapper implements Function<List<NoteEntity>, List<NoteEntity>> {
    public static final NoteIdMapper mapper = new NoteIdMapper();

    @Override
    public List<NoteEntity> apply(List<NoteEntity> menus) {
        for (int i = 0; i < menus.size(); i++) {
            menus.get(i).setId(i + 1);
        }
        return menus;
    }
}
