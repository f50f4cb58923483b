// Stand-in for the chat SDK (com.hyphenate, native; can't run on the JVM): voice message body.
package com.hyphenate.chat;

import android.net.Uri;

public class EMVoiceMessageBody extends EMMessageBody {
    private final int length;

    public EMVoiceMessageBody(Uri voiceUri, int length) {
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
