/*
 * Collects EmojiFace entries for one group, together with its id, icon resource, icon name and
 * column and row counts.
 */
package app.emoji.model;

import java.util.ArrayList;

public class FaceGroup {

    private int groupId;
    private int groupIcon;
    private String iconName;
    private int columnCount;
    private int rowCount;
    /**
     * Created eagerly and never replaced, so getFaces never returns null and addFace needs no
     * setup.
     */
    private ArrayList<EmojiFace> faces = new ArrayList<>();

    public FaceGroup() {
    }

    public void addFace(EmojiFace face) {
        // Appends in call order and accepts duplicates and null, since ArrayList allows both.
        this.faces.add(face);
    }

    /**
     * Hands out the internal list, so changes the caller makes alter this group's faces.
     */
    public ArrayList<EmojiFace> getFaces() {
        return this.faces;
    }

    public int getGroupIcon() {
        return this.groupIcon;
    }

    public int getGroupId() {
        return this.groupId;
    }

    public String getIconName() {
        return this.iconName;
    }

    public int getColumnCount() {
        return this.columnCount;
    }

    public int getRowCount() {
        return this.rowCount;
    }

    public void setGroupIcon(int faceGroupIcon) {
        this.groupIcon = faceGroupIcon;
    }

    public void setGroupId(int faceGroupId) {
        this.groupId = faceGroupId;
    }

    public void setIconName(String faceIconName) {
        this.iconName = faceIconName;
    }

    public void setColumnCount(int pageColumnCount) {
        this.columnCount = pageColumnCount;
    }

    public void setRowCount(int pageRowCount) {
        this.rowCount = pageRowCount;
    }
}
