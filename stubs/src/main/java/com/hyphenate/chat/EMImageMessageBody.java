// Stand-in for the chat SDK (com.hyphenate, native; can't run on the JVM): image message body.
package com.hyphenate.chat;

import android.net.Uri;

public class EMImageMessageBody extends EMMessageBody {
    public EMImageMessageBody(Uri imageUri) {
    }
}
