/*
 * Wraps one city entry from ChinaAreaBean with a checked flag, so a picker can keep selection
 * state beside the area data without changing it. The flag starts as the constructor's argument
 * and changes only through setCheck.
 */
package com.dorreno.yuemian.bean;

public class CityCheckBean {
    private ChinaAreaBean.AreaDTO.MallCityListDTO mallCityListDTO;
    private boolean isCheck;

    public CityCheckBean(ChinaAreaBean.AreaDTO.MallCityListDTO mallCityListDTO, boolean isCheck) {
        this.mallCityListDTO = mallCityListDTO;
        this.isCheck = isCheck;
    }

    public ChinaAreaBean.AreaDTO.MallCityListDTO getMallCityListDTO() {
        return mallCityListDTO;
    }

    public void setMallCityListDTO(ChinaAreaBean.AreaDTO.MallCityListDTO mallCityListDTO) {
        this.mallCityListDTO = mallCityListDTO;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
