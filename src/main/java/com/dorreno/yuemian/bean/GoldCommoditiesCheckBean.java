/*
 * Pairs a GoldMallCommoditiesBean.DataDTO with a checked flag so a selectable commodity list can
 * hold each item's selection state. Both values come from the constructor and each can be replaced
 * by its own setter.
 */
package com.dorreno.yuemian.bean;

public class GoldCommoditiesCheckBean {
    private GoldMallCommoditiesBean.DataDTO dataDTO;
    private boolean isCheck;

    public GoldCommoditiesCheckBean(GoldMallCommoditiesBean.DataDTO dataDTO, boolean isCheck) {
        this.dataDTO = dataDTO;
        this.isCheck = isCheck;
    }

    public GoldMallCommoditiesBean.DataDTO getDataDTO() {
        return dataDTO;
    }

    public void setDataDTO(GoldMallCommoditiesBean.DataDTO dataDTO) {
        this.dataDTO = dataDTO;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
