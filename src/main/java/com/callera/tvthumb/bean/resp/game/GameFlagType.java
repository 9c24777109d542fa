/*
 * Holds tag groups and flattens them into NoteEntity trees: each group becomes a top-level node
 * holding its group id and name, and its tags become that node's children.
 */
package com.callera.tvthumb.bean.resp.game;

import com.callera.tvthumb.bean.NoteEntity;

import java.util.ArrayList;
import java.util.List;

public class GameFlagType {
    public List<Group> contents;

    /**
     * Returns an empty list when contents is null, and a group with null tags yields a node whose
     * child list stays null. Because addChild drops children by name, two tags with the same
     * tag_name in one group keep only the first. For example, tags (5,"Race") and (9,"Race") give
     * one child with id 5.
     */
    public List<NoteEntity> convertToNoteEntity() {
        List<NoteEntity> noteEntities = new ArrayList<>();
        if (this.contents != null) {
            for (Group content : contents) {
                NoteEntity noteEntity = new NoteEntity(content.group_id, content.group_name);
                noteEntities.add(noteEntity);

                if (content.tags != null) {
                    for (Group.Tag tag : content.tags) {
                        NoteEntity child = new NoteEntity(tag.tag_id, tag.tag_name);
                        noteEntity.addChild(child);
                    }
                }
            }
        }

        return noteEntities;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing GameFlagType; Tag is
     * likewise tied to a Group.
     */
    public class Group {
        public long group_id;
        public String group_name;
        public List<Tag> tags;

        public class Tag {
            public long tag_id;
            public String tag_name;
        }
    }
}
