/*
 * Pairs one system-notification record with an item type, so a multi-type list adapter from the
 * BaseRecyclerViewAdapterHelper library can pick each row's layout through getItemType.
 */
package com.dorreno.yuemian.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NotificationSystemEntity implements MultiItemEntity {

    //系统通知类型：0:纯文本，1：注册通知，2：认证通知,3:图片,4:视频,5:语音
    public static final int TYPE_ONLY_TEXT = 0;
    /**
     * The TYPE_* values 0 to 5 follow the codes listed above; nothing here checks that itemType is
     * one of them.
     */
    public static final int TYPE_REGISTER = 1;
    public static final int TYPE_CHECK = 2;
    public static final int TYPE_PICTURE = 3;
    public static final int TYPE_VIDEO = 4;
    public static final int TYPE_VOICE = 5;

    private NotificationSystemBean.DataDTO dataDTO;
    private int itemType;

    /**
     * The item type is stored as given rather than read from the record, so the caller decides
     * which layout a record gets.
     */
    public NotificationSystemEntity(NotificationSystemBean.DataDTO dataDTO, int itemType) {
        this.dataDTO = dataDTO;
        this.itemType = itemType;
    }

    public NotificationSystemBean.DataDTO getDataDTO() {
        return dataDTO;
    }

    public void setDataDTO(NotificationSystemBean.DataDTO dataDTO) {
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
