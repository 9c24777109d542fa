/*
 * Serializable holder for title-bar settings: a center title, a left title and the shoBack flag,
 * each with a getter and setter, so it can be put into a Bundle or Intent extra.
 */
package fragment;

import java.io.Serializable;

public class TitleConfig implements Serializable {

    private String centerTitle;
    private String leftTitle;
    private boolean shoBack;

    /**
     * Private, so ordinary code outside this class cannot construct it.
     */
    private TitleConfig(){
    }

    public String getCenterTitle() {
        return centerTitle;
    }

    public void setCenterTitle(String centerTitle) {
        this.centerTitle = centerTitle;
    }

    public boolean isShoBack() {
        return shoBack;
    }

    public void setShoBack(boolean shoBack) {
        this.shoBack = shoBack;
    }

    public String getLeftTitle() {
        return leftTitle;
    }

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
    }
}
