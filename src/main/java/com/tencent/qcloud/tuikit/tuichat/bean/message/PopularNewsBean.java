/*
 * Holds a list of NewBlog entries as one entry of a multi-type list, where getItemType tells the
 * adapter which layout to use.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.qcloud.tuikit.tuichat.bean.NewBlog;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class PopularNewsBean implements MultiItemEntity {

    private int itemType;
    private List<NewBlog> newBlogList;


    /**
     * Item type starts at 0 and changes only through setItemType.
     */
    public PopularNewsBean() {
        itemType = 0;
    }

    public List<NewBlog> getNewBlogList() {
        return newBlogList;
    }

    public void setNewBlogList(List<NewBlog> newBlogList) {
        this.newBlogList = newBlogList;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
