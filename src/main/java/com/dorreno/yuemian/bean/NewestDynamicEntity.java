/*
 * Pairs one BbsNewestDynamicBean.DataDTO with one of six view-type numbers, so a multi-type list
 * adapter can choose a row layout through getItemType. The constants run from 0 to 5 in
 * declaration order.
 */
package com.dorreno.yuemian.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NewestDynamicEntity implements MultiItemEntity {
    public static final int TYPE_NO_IMAGE = 0;//没有图片
    public static final int TYPE_ONE_IMAGE = 1;//1张图片
    public static final int TYPE_MORE_IMAGE = 2;//多张图片
    public static final int TYPE_SIGNATURE = 3;//签名
    public static final int TYPE_VIDEO = 4;//视频
    public static final int TYPE_VISITING_CARD = 5;//交友卡

    private BbsNewestDynamicBean.DataDTO dataDTO;
    /**
     * The caller picks the type when building the entity, and nothing here derives it from the
     * DataDTO. For example, a post that has pictures is still treated as TYPE_NO_IMAGE if 0 is
     * passed.
     */
    private int itemType;

    public NewestDynamicEntity(BbsNewestDynamicBean.DataDTO dataDTO, int itemType) {
        this.dataDTO = dataDTO;
        this.itemType = itemType;
    }

    public BbsNewestDynamicBean.DataDTO getDataDTO() {
        return dataDTO;
    }

    public void setDataDTO(BbsNewestDynamicBean.DataDTO dataDTO) {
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
