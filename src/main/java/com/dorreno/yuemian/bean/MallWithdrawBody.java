package com.dorreno.yuemian.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * JSON body of POST /gold/mall/withdraw-orders: how much gold to withdraw and the Alipay account that
 * receives the money.
 */
@Data
@AllArgsConstructor
public class MallWithdrawBody {

    private int goldAmount;
    private String alipayAccount;
    private String alipayRealName;
}
