/*
 * Holds three float settings, ruddy, whitening and buffing, which the constructor sets together
 * and which each have their own getter and setter. No range is checked, so any float value,
 * including a negative one, is stored as given.
 */
package com.dorreno.yuemian.bean;

public class AdjustBeautyBody {
    private float ruddy;
    private float whitening;
    private float buffing;
    public AdjustBeautyBody (float ruddy, float whitening, float buffing) {
        this.ruddy = ruddy;
        this.whitening = whitening;
        this.buffing = buffing;
    }

    public float getRuddy() {
        return ruddy;
    }

    public void setRuddy(float ruddy) {
        this.ruddy = ruddy;
    }

    public float getWhitening() {
        return whitening;
    }

    public void setWhitening(float whitening) {
        this.whitening = whitening;
    }

    public float getBuffing() {
        return buffing;
    }

    public void setBuffing(float buffing) {
        this.buffing = buffing;
    }
}
