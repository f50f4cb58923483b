/*
 * Pairs a MallCommoditiesBean.DataDTO with a checked flag so a selectable commodity list can keep
 * each item's selection state. Both values come from the constructor and can be replaced through
 * their setters.
 */
package com.dorreno.yuemian.bean;

public class MallCommoditiesCheckBean {
    private MallCommoditiesBean.DataDTO dataDTO;
    private boolean isCheck;

    public MallCommoditiesCheckBean(MallCommoditiesBean.DataDTO dataDTO, boolean isCheck) {
        this.dataDTO = dataDTO;
        this.isCheck = isCheck;
    }

    public MallCommoditiesBean.DataDTO getDataDTO() {
        return dataDTO;
    }

    public void setDataDTO(MallCommoditiesBean.DataDTO dataDTO) {
        this.dataDTO = dataDTO;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
