package ui.row;

import a.f.b_2;
import a.q.d.C;
import a.q.d.U;
import a.q.d.V;

import java.util.ArrayList;

/**
 * Chooses a presenter by the item's exact class, then by the class of the object returned from
 * row.b().a(row).
 */
public class TypedPresenterSelector extends V {
    /**
     * Each distinct presenter appears once, in the order it was first registered.
     */
    public final ArrayList<U> presenterList = new ArrayList<U>();
    public final b_2<Class<?>, b_2<Class<?>, U>> classPresenters = new b_2<>();
    public final b_2<Class<?>, U> objectPresenters = new b_2<>();

    public void addPresenter(Class<?> cls, U presenter) {
        objectPresenters.put(cls, presenter);
        if (!presenterList.contains(presenter))
            presenterList.add(presenter);
    }

    /**
     * Registers a presenter for items of class cls whose inner object is of class clazz. A later
     * call with the same pair replaces it.
     */
    public void addChildPresenter(Class<?> cls, U presenter, Class<?> clazz) {
        b_2<Class<?>, U> childPresenters = classPresenters.get(cls);
        if (childPresenters == null)
            childPresenters = new b_2<>();
        childPresenters.put(clazz, presenter);
        classPresenters.put(cls, childPresenters);
        if (!presenterList.contains(presenter))
            presenterList.add(presenter);
    }


    @Override
    public U a(Object item) {
        // Exact runtime class only; a subclass of a registered class does not match here.
        Class<?> cls = item.getClass();
        U presenter = objectPresenters.get(cls);
        if (presenter != null)
            return presenter;

        b_2<Class<?>, U> childPresenters = classPresenters.get(cls);
        if (childPresenters != null) {
            // A single child presenter is returned without looking at the item.
            if (childPresenters.size() == 1)
                return childPresenters.e(0);

            // 选择栏目独有的ChildPresenter
            if (childPresenters.size() > 1) {
                if (item instanceof C) {
                    C row = (C) item; //group
                    Class<?> c = row.b().a(row).getClass();
                    // Walks up the superclass chain, so a presenter registered for AbstractList
                    // also serves an ArrayList.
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

        // Unmatched items throw here instead of returning null.
        if (presenter == null) {
            throw new NullPointerException("presenter == null, please add presenter to PresenterSelector");
        }

        return presenter;
    }
}
