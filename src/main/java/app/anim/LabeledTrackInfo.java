/*
 * Leanback header item that carries a second string, label, beside its title; both constructors
 * hand the title (and optionally an id) to HeaderItem and keep label here.
 */
package app.anim;

import androidx.leanback.widget.HeaderItem;

public class LabeledTrackInfo extends HeaderItem {
    public int index;
    public String label;

    public LabeledTrackInfo(String title, String label) {
        super(title);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public int getIndex() {
        return index;
    }

    public LabeledTrackInfo(long id, String title, String label) {
        super(id, title);
        this.label = label;
    }
}
