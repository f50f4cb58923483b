package com.dorreno.yuemian.bean;

/**
 * Result string of the Alipay SDK after a successful payment. The app only hands it on; the payment is
 * confirmed by the server's own notification, so no field of it is read.
 */
public class AliResultBean {
}
