package com.bralelin.IntentionMotivator.utility;

import android.content.Context;
import android.media.MediaPlayer;

public class MediaPlayerUtil
{
    public static MediaPlayer createPlayer(Context ctx, int resourceId, MediaPlayer.OnCompletionListener completionListener)
    {
        // MediaPlayer.create returns null when the resource cannot be prepared, so the next call
        // would throw in that case.
        MediaPlayer m_player = MediaPlayer.create(ctx, resourceId);
        m_player.setOnCompletionListener(completionListener);

        return m_player;
    }

    /**
     * The start, pause and stop helpers accept null and then do nothing. stopPlayer also releases
     * the player, so it is called only when a screen is done with it.
     */
    public static void startPlayer(MediaPlayer m_player)
    {
        if(m_player != null){
            m_player.start();
        }
    }

    public static void pausePlayer(MediaPlayer m_player)
    {
        if(m_player != null){
            m_player.pause();
        }
    }

    public static void stopPlayer(MediaPlayer m_player)
    {
        if(m_player != null){
            m_player.stop();
            m_player.release();
        }
    }

}
