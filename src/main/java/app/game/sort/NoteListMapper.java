package app.game.sort;

import com.callera.tvthumb.bean.NoteEntity;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Turns the server's tags, grouped by group name, into the filter's tree: one main title per
 * group with its tags as children, in the server's order.
 */
public class NoteListMapper implements Function<Map<String, List<NoteEntity>>, List<NoteEntity>> {
    public static final NoteListMapper mapper = new NoteListMapper();

    @Override
    public List<NoteEntity> apply(Map<String, List<NoteEntity>> groups) {
        List<NoteEntity> menus = new ArrayList<>();
        for (Map.Entry<String, List<NoteEntity>> group : groups.entrySet()) {
            NoteEntity menu = new NoteEntity(group.getKey());
            for (NoteEntity tag : group.getValue()) {
                menu.addChild(tag);
            }
            menus.add(menu);
        }
        return menus;
    }
}
