/*
 * Pairs a LocationPoiBean with a checked flag so a location list can mark a chosen entry without
 * changing the entry itself. Both values come from the constructor, and each has its own setter.
 */
package com.dorreno.yuemian.bean;

public class LocationPoiCheckBean {
    private LocationPoiBean locationPoiBean;
    private boolean isCheck;

    public LocationPoiCheckBean(LocationPoiBean locationPoiBean, boolean isCheck) {
        this.locationPoiBean = locationPoiBean;
        this.isCheck = isCheck;
    }

    public LocationPoiBean getLocationPoiBean() {
        return locationPoiBean;
    }

    public void setLocationPoiBean(LocationPoiBean locationPoiBean) {
        this.locationPoiBean = locationPoiBean;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
