// Stand-in for the chat SDK (com.hyphenate, native; can't run on the JVM): video message body.
package com.hyphenate.chat;

import android.net.Uri;

public class EMVideoMessageBody extends EMMessageBody {
    private final int duration;

    public EMVideoMessageBody(Uri videoUri, int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }
}
