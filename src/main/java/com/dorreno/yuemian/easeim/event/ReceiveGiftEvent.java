/*
 * Carries one gift's id, name, picture string and price as a plain mutable value object, set in
 * full by the constructor and adjustable field by field through the setters.
 */
package com.dorreno.yuemian.easeim.event;

public class ReceiveGiftEvent {
    private int giftId;
    private String giftName;
    private String giftPtoto;
    private int giftPrice;
    /**
     * Nothing is validated: null strings and zero or negative ids and prices are stored exactly as
     * passed.
     */
    public ReceiveGiftEvent(int giftId, String giftName, String giftPtoto,int giftPrice) {
        this.giftId = giftId;
        this.giftName = giftName;
        this.giftPtoto = giftPtoto;
        this.giftPrice = giftPrice;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftPtoto() {
        return giftPtoto;
    }

    public void setGiftPtoto(String giftPtoto) {
        this.giftPtoto = giftPtoto;
    }

    public int getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(int giftPrice) {
        this.giftPrice = giftPrice;
    }
}
