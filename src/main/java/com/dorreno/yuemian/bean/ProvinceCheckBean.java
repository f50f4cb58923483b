/*
 * Pairs a province area record with a mutable selection flag, so a picker list can mark rows as
 * checked without changing the area data.
 */
package com.dorreno.yuemian.bean;

public class ProvinceCheckBean {
    private ChinaAreaBean.AreaDTO areaDTO;
    private boolean isCheck;

    public ProvinceCheckBean(ChinaAreaBean.AreaDTO areaDTO, boolean isCheck) {
        this.areaDTO = areaDTO;
        this.isCheck = isCheck;
    }

    public ChinaAreaBean.AreaDTO getAreaDTO() {
        return areaDTO;
    }

    public void setAreaDTO(ChinaAreaBean.AreaDTO areaDTO) {
        this.areaDTO = areaDTO;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
