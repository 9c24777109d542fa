/*
 * Declares an empty marker interface with nothing to implement.
 */
package app.anim.scale;

public interface ItemMarker {
}
