package com.dorreno.yuemian.bean;

/**
 * Answer of GET /beauty/check. Nothing in the app calls that endpoint, so no field is read.
 */
public class CheckBeautyBean {
}
