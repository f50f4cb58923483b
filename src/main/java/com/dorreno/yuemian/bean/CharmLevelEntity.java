/*
 * Pairs one CharmLevelBean.DataDTO with a view-type number, so a multi-type list adapter can ask
 * getItemType which layout to use for that row.
 */
package com.dorreno.yuemian.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CharmLevelEntity implements MultiItemEntity {
    /**
     * These are the two values meant for itemType, but neither the constructor nor setItemType
     * checks this, so any int passes straight through to getItemType.
     */
    public static final int TYPE_ONE = 0;
    public static final int TYPE_OTHER= 1;

    private CharmLevelBean.DataDTO dataDTO;
    private int itemType;

    public CharmLevelEntity(CharmLevelBean.DataDTO dataDTO, int itemType) {
        this.dataDTO = dataDTO;
        this.itemType = itemType;
    }

    public CharmLevelBean.DataDTO getDataDTO() {
        return dataDTO;
    }

    public void setDataDTO(CharmLevelBean.DataDTO dataDTO) {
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
