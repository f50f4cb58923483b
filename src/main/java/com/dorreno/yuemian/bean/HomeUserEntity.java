/*
 * Wraps one HomeUserBaseBean.DataDTO with a view type, so a multi-type list adapter can lay out
 * that row through getItemType.
 */
package com.dorreno.yuemian.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeUserEntity implements MultiItemEntity {
    /**
     * These are the two intended itemType values, 0 and 1, but the constructor and setItemType
     * accept any int without checking it.
     */
    public static final int TYPE_NO_VIP = 0;
    public static final int TYPE_HAVE_VIP = 1;

    private HomeUserBaseBean.DataDTO dataDTO;
    private int itemType;

    public HomeUserEntity(HomeUserBaseBean.DataDTO dataDTO, int itemType) {
        this.dataDTO = dataDTO;
        this.itemType = itemType;
    }

    public HomeUserBaseBean.DataDTO getDataDTO() {
        return dataDTO;
    }

    public void setDataDTO(HomeUserBaseBean.DataDTO dataDTO) {
        this.dataDTO = dataDTO;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
