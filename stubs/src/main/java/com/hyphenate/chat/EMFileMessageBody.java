// Stand-in for the chat SDK (com.hyphenate, native; can't run on the JVM): body of a message
// that carries a local file (image, video, voice); nothing is uploaded.
package com.hyphenate.chat;

import android.net.Uri;

public class EMFileMessageBody extends EMMessageBody {
    private final Uri localUri;

    public EMFileMessageBody(Uri localUri) {
        this.localUri = localUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }
}
