package com.dorreno.yuemian.bean;

/**
 * Answer of POST /money/getFirstPayVipFlag. Nothing in the app calls that endpoint, so no field is read.
 */
public class FirstPayVipBean {
}
