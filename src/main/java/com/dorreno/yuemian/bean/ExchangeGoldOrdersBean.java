package com.dorreno.yuemian.bean;

import lombok.Data;

/**
 * Answer of POST /score/mall/exchange/gold/orders.
 */
@Data
public class ExchangeGoldOrdersBean {

    private Integer code;
    private String message;
}
