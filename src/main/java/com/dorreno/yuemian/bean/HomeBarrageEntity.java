/*
 * Pairs one HomeBarrageBean.DataDTO with one of three view-type numbers, so a multi-type list
 * adapter can pick a layout for each barrage row through getItemType.
 */
package com.dorreno.yuemian.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

//首页弹幕
public class HomeBarrageEntity implements MultiItemEntity{
    public static final int TYPE_SENT_GIFT= 0;//送礼
    public static final int TYPE_RECHARGE_VIP = 1;//开通VIP
    public static final int TYPE_VIP_LOGIN = 2;//进入直播间

    private HomeBarrageBean.DataDTO dataDTO;
    /**
     * getItemType returns this value unchanged, and nothing checks it against the three constants,
     * so any other int reaches the adapter as it is.
     */
    private int itemType;

    public HomeBarrageEntity(HomeBarrageBean.DataDTO dataDTO, int itemType) {
        this.dataDTO = dataDTO;
        this.itemType = itemType;
    }

    public HomeBarrageBean.DataDTO getDataDTO() {
        return dataDTO;
    }

    public void setDataDTO(HomeBarrageBean.DataDTO dataDTO) {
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
