/*
 * Groups Emoji items with a group id, a group icon resource, a description and column and row
 * counts; every value is stored as given, with no checks.
 */
package app.emoji.model;

import java.util.ArrayList;

public class EmojiPage {

    private int groupId;

    private int groupIcon;

    private String description;

    private int columnCount;

    private int rowCount;

    /**
     * Null until setFaces is called; the setter keeps the caller's list itself, so later changes
     * to that list show up here.
     */
    private ArrayList<Emoji> faces;


    public EmojiPage() {
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * Returns the stored list itself, or null before setFaces.
     */
    public ArrayList<Emoji> getFaces() {
        return this.faces;
    }

    public int getGroupIcon() {
        return this.groupIcon;
    }

    public int getGroupId() {
        return this.groupId;
    }


    public int getColumnCount() {
        return this.columnCount;
    }

    public int getRowCount() {
        return this.rowCount;
    }

    public void setDescription(String desc) {
        this.description = desc;
    }

    public void setFaces(ArrayList<Emoji> faces) {
        this.faces = faces;
    }

    public void setGroupIcon(int groupIcon) {
        this.groupIcon = groupIcon;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }


    public void setColumnCount(int pageColumnCount) {
        this.columnCount = pageColumnCount;
    }

    public void setRowCount(int pageRowCount) {
        this.rowCount = pageRowCount;
    }
}
