package com.dorreno.yuemian.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * JSON body of POST /score/mall/withdraw-orders: the chosen cash-out option and the Alipay account
 * that receives it.
 */
@Data
@AllArgsConstructor
public class WithdrawBodyBean {

    private int commodityId;
    private String alipayAccount;
    private String alipayRealName;
}
