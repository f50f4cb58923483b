package com.dorreno.yuemian.event;

/**
 * Posted by the post detail screen so that the user's own post list updates the row at pos without reloading.
 * type 1 means the like was toggled, 2 that the post was deleted.
 */
public class MyDynamicEvent {

    private final int type;
    private final Integer pos;

    public MyDynamicEvent(int type, Integer pos) {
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
