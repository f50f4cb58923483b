/*
 * Holds the receiver id and gift id sent together as a request body; the constructor sets both,
 * and setters can replace either later.
 */
package com.dorreno.yuemian.bean;

public class PurchaseBeforeSendMsgBody {

    /**
     * receiverHxId : 接收用户Id
     * giftId : 礼物Id
     */

    private String receiverHxId;
    /**
     * A boxed Integer, so the gift id can be left null instead of defaulting to 0.
     */
    private Integer giftId;

    public PurchaseBeforeSendMsgBody(String receiverHxId, Integer giftId) {
        this.receiverHxId = receiverHxId;
        this.giftId = giftId;
    }

    public String getReceiverHxId() {
        return receiverHxId;
    }

    public void setReceiverHxId(String receiverHxId) {
        this.receiverHxId = receiverHxId;
    }

    public Integer getGiftId() {
        return giftId;
    }

    public void setGiftId(Integer giftId) {
        this.giftId = giftId;
    }
}
