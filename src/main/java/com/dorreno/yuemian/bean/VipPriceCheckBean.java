/*
 * Wraps one membership plan with a boolean selection flag, so a price list can mark the chosen
 * plan without changing the plan data.
 */
package com.dorreno.yuemian.bean;

public class VipPriceCheckBean {

    private VipPriceBean.DataDTO dataDTO;

    public VipPriceCheckBean(VipPriceBean.DataDTO dataDTO, boolean isCheck) {
        this.dataDTO = dataDTO;
        this.isCheck = isCheck;
    }

    public VipPriceBean.DataDTO getDataDTO() {
        return dataDTO;
    }

    public void setDataDTO(VipPriceBean.DataDTO dataDTO) {
        this.dataDTO = dataDTO;
    }

    /**
     * Defaults to the value passed to the constructor.
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
