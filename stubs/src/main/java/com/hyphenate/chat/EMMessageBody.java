// Stand-in for the chat SDK (com.hyphenate, native; can't run on the JVM): base of the message
// bodies.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
