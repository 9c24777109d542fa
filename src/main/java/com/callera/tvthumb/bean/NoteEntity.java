/*
 * A checkable tree node made of a name, an id, an arbitrary payload and an optional child list.
 * Identity rests on the name alone, so equals, hashCode and the duplicate check in addChild all
 * ignore id, payload and checked state.
 */
package com.callera.tvthumb.bean;

import android.widget.Checkable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NoteEntity implements Checkable {
    public long id;
    public String name;
    public boolean checked;
    /**
     * Arbitrary payload; nothing in this class reads it.
     */
    public Object obj;
    /**
     * Stays null until the first addChild or setChild call.
     */
    public List<NoteEntity> child;

    public NoteEntity(String name) {
        this.name = name;
    }

    public NoteEntity(long id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Creates the list lazily, ignores null, and skips an entity whose name already appears among
     * the children. For example, adding (1,"RPG") and then (2,"RPG") keeps only id 1.
     */
    public void addChild(NoteEntity entity) {
        if (entity != null) {
            if (child == null) {
                child = new ArrayList<>();
            }
            if (!child.contains(entity)) {
                child.add(entity);
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NoteEntity.class != obj.getClass()) {
            return false;
        }
        NoteEntity that = (NoteEntity) obj;
        // Only names are compared, so two nodes with different ids but the same name are equal.
        return name.equals(that.name);
    }

    public List<NoteEntity> getChild() {
        return child;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Object getObj() {
        return obj;
    }

    @Override
    public int hashCode() {
        // Hashes the name only, to stay consistent with equals.
        return Objects.hash(name);
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setChild(List<NoteEntity> child) {
        this.child = child;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    @Override
    public void toggle() {
        // Flips the same flag that isChecked returns and setChecked sets.
        this.checked = !this.checked;
    }
}
