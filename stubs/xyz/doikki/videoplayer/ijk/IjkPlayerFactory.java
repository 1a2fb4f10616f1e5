/* Stand-in for DKPlayer's ijk module IjkPlayerFactory (xyz.doikki.videoplayer.ijk; player-ijk is not served and
   ijkplayer needs native libraries). It makes dkplayer-java's own AndroidMediaPlayer, which plays through
   Android's MediaPlayer. */
package xyz.doikki.videoplayer.ijk;

import android.content.Context;

import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory<AndroidMediaPlayer> {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    @Override
    public AndroidMediaPlayer createPlayer(Context context) {
        return new AndroidMediaPlayer(context);
    }
}
