package app.adapter;

/**
 * Declares no members, so the interface can have no abstract methods.
 */
public class EmptyAdapterListener implements e.d.a.a.b_2.a_2 {
}
