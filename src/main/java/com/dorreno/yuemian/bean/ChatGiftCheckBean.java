/*
 * Wraps a GiftListBean.DataDTO with a checked flag so a gift list can track which entry is
 * selected. The class is Serializable, so actually serializing an instance also needs the DataDTO
 * to be serializable.
 */
package com.dorreno.yuemian.bean;

import java.io.Serializable;

public class ChatGiftCheckBean implements Serializable {
    private GiftListBean.DataDTO dataDTO;
    private boolean isCheck;

    public ChatGiftCheckBean(GiftListBean.DataDTO dataDTO, boolean isCheck) {
        this.dataDTO = dataDTO;
        this.isCheck = isCheck;
    }

    public GiftListBean.DataDTO getDataDTO() {
        return dataDTO;
    }

    public void setDataDTO(GiftListBean.DataDTO dataDTO) {
        this.dataDTO = dataDTO;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
