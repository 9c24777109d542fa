package com.callera.tvthumb.bean.resp.game;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A game shown in a dialog (channel 64). The channel's blocks are titled with the dialog they feed,
 * one of the TitleType values.
 */
public class DialogEntity extends GameEntity {

    /**
     * "1" the enter-app advert, "2" the exit-app dialog, "3" the exit-game dialog.
     */
    @StringDef({"1", "2", "3"})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TitleType {
    }
}
