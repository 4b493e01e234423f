package com.bralelin.IntentionMotivator.utility;

import android.content.Context;
import android.media.MediaPlayer;

import com.bralelin.IntentionMotivator.common.BaseApp;

import java.io.IOException;

public class SoundPlayerFactory
{
    /**
     * On an IOException the player is released and null is returned; the listener and context are
     * not used.
     */
    public static MediaPlayer createSoundPlayer(Context context, MediaPlayer.OnCompletionListener completionListener)
    {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(BaseApp.statusMessage);
            player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            player.release();
            player = null;
        }

        return player;
    }
}
