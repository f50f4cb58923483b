package com.dorreno.yuemian.dkplayer;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;

/**
 * Player factory for the album video pages. The ijk player module is not available, so the
 * players come from the system MediaPlayer (DKPlayer's AndroidMediaPlayer).
 */
public class IjkPlayerNewFactory extends AndroidMediaPlayerFactory {

    public static IjkPlayerNewFactory create() {
        return new IjkPlayerNewFactory();
    }
}
