/*
 * Holds the single text returned for a voice signature through a plain getter and setter; it is
 * null until set.
 */
package com.dorreno.yuemian.bean;

public class VoiceSignTextBean {


    /**
     * voiceSignaturesText : 这是一段文本内容
     */

    private String voiceSignaturesText;

    public String getVoiceSignaturesText() {
        return voiceSignaturesText;
    }

    public void setVoiceSignaturesText(String voiceSignaturesText) {
        this.voiceSignaturesText = voiceSignaturesText;
    }
}
