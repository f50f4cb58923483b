// Stand-in for the Baidu Location SDK (not served; native): what a location request asks for.
package com.baidu.location;

public class LocationClientOption {
    String addrType;

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    public void setLocationNotify(boolean locationNotify) {
    }
}
