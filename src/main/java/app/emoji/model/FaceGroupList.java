/*
 * Keeps an ordered list of FaceGroup objects that is created on the first addGroup call.
 */
package app.emoji.model;

import java.util.ArrayList;
import java.util.List;

/**
 * function 表情包组列表
 */
public class FaceGroupList {

    private List<FaceGroup> groups;

    public FaceGroupList addGroup(FaceGroup group) {

        if (this.groups == null) {
            this.groups = new ArrayList<>();
        }
        this.groups.add(group);
        return this;
    }

    /**
     * Null until addGroup has run once.
     */
    public List<FaceGroup> getGroups() {
        return this.groups;
    }
}
