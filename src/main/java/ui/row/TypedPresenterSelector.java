/*
 * addPresenter registers one presenter for an item class. addChildPresenter registers several for
 * one item class, each keyed by a second class. getPresenter tries the exact-class map first. It
 * then tries the child map, where a single entry wins outright and several entries need a ListRow,
 * matched by walking up its row presenter's class chain. Any miss throws NullPointerException.
 */
package ui.row;

import androidx.collection.ArrayMap;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import java.util.ArrayList;

/**
 * Chooses a presenter by the item's exact class, then by the class of the object returned from
 * row.getAdapter().getPresenter(row).
 */
public class TypedPresenterSelector extends PresenterSelector {
    /**
     * Each distinct presenter is listed once, in order of first registration.
     */
    public final ArrayList<Presenter> presenterList = new ArrayList<Presenter>();
    /**
     * The outer key is the item class; the inner key is the class of the presenter the row's
     * adapter reports.
     */
    public final ArrayMap<Class<?>, ArrayMap<Class<?>, Presenter>> classPresenters = new ArrayMap<>();
    public final ArrayMap<Class<?>, Presenter> objectPresenters = new ArrayMap<>();

    public void addPresenter(Class<?> cls, Presenter presenter) {
        objectPresenters.put(cls, presenter);
        if (!presenterList.contains(presenter))
            presenterList.add(presenter);
    }

    public void addChildPresenter(Class<?> cls, Presenter presenter, Class<?> clazz) {
        ArrayMap<Class<?>, Presenter> childPresenters = classPresenters.get(cls);
        if (childPresenters == null)
            childPresenters = new ArrayMap<>();
        childPresenters.put(clazz, presenter);
        classPresenters.put(cls, childPresenters);
        if (!presenterList.contains(presenter))
            presenterList.add(presenter);
    }


    @Override
    public Presenter getPresenter(Object item) {
        // Lookup uses the exact runtime class, so a subclass of a registered class is not matched
        // and a null item throws.
        Class<?> cls = item.getClass();
        Presenter presenter = objectPresenters.get(cls);
        if (presenter != null)
            return presenter;

        ArrayMap<Class<?>, Presenter> childPresenters = classPresenters.get(cls);
        if (childPresenters != null) {
            // With one child entry, its key is never checked against the row.
            if (childPresenters.size() == 1)
                return childPresenters.valueAt(0);

            // 选择栏目独有的ChildPresenter
            if (childPresenters.size() > 1) {
                if (item instanceof ListRow) {
                    ListRow row = (ListRow) item; //group
                    Class<?> c = row.getAdapter().getPresenter(row).getClass();
                    // For example, if the adapter's presenter subclasses a registered class, the
                    // first lookup misses and the superclass hit is returned; the loop stops once
                    // getSuperclass returns null above Object.
                    do {
                        presenter = childPresenters.get(c);
                        c = c.getSuperclass();
                    } while (presenter == null && c != null);
                } else {
                    // 无法根据子类找到对应子类Presenter
                    throw new NullPointerException("presenter == null, please add presenter to PresenterSelector");
                }
            }
        }

        if (presenter == null) {
            throw new NullPointerException("presenter == null, please add presenter to PresenterSelector");
        }

        return presenter;
    }
}
