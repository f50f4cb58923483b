// Stand-in for SmartRefreshLayout 1.x (not served): how a header/footer is shown while pulled (only Scale is used).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Scale
}
