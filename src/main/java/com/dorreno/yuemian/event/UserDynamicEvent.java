package com.dorreno.yuemian.event;

/**
 * Posted by the post detail screen so that another user's post list updates the row at pos without reloading.
 * type 1 means the like was toggled, 2 that the post was deleted.
 */
public class UserDynamicEvent {

    private final int type;
    private final Integer pos;

    public UserDynamicEvent(int type, Integer pos) {
        this.type = type;
        this.pos = pos;
    }

    public int getType() {
        return type;
    }

    public int getPos() {
        return pos;
    }
}
