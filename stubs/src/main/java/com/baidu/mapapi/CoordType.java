// Stand-in for the Baidu Map SDK (not served; native): coordinate systems the SDK can be set to.
package com.baidu.mapapi;

public enum CoordType {
    GCJ02
}
