/*
 * Carries a gift's id, name, picture string and price in one plain mutable object whose fields
 * match ReceiveGiftEvent one for one, filled by the constructor and changeable through setters.
 */
package com.dorreno.yuemian.easeim.event;

public class SendGiftEvent {
    private int giftId;
    private String giftName;
    private String giftPtoto;
    private int giftPrice;
    /**
     * Arguments are stored as given, with no null, range or duplicate checks on any of them.
     */
    public SendGiftEvent(int giftId, String giftName, String giftPtoto,int giftPrice) {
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
