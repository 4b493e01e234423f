/*
 * Draws a kaleidoscope from the images in the assets folder "fractals". initScene builds a
 * twelve-sided TileMesh fan, loads each image into its own texture and switches to continuous
 * rendering. Each frame slides the texture window by an Oscillator value and moves to the next
 * texture whenever the oscillator turns around.
 */
package com.bralelin.IntentionMotivator.gl;

import android.content.Context;

import com.bralelin.IntentionMotivator.R;

import javax.microedition.khronos.opengles.GL10;

public class FractalRenderer extends BaseGLRenderer {
    TextureCycler textureCycler;
    TileMesh tiler;

    /**
     * Sweeps from -0.77 to 0.77 by 0.0018 per frame, about 856 frames per direction.
     */
    Oscillator zoomAnimator = new Oscillator( -0.77f , 0.77f , 0.0018f );

    public FractalRenderer( Context context , boolean enableLighting ) {
        super( context , R.id.glSurface , enableLighting );
    }

    private void initFractal( GL10 gl ) {
        tiler = new TileMesh();
        tiler.buildMesh( gl , 12 );

        textureCycler = new TextureCycler( this );

        textureCycler.loadTextures( gl , "fractals" );

        textureCycler.bindCurrent( gl );
    }

    @Override
    public void drawScene( GL10 gl ) {
        applyScale( gl , 1.4f );

        float t = zoomAnimator.update();

        if (zoomAnimator.hasBounced()) {
            textureCycler.advance( gl );
        }
        else {
            textureCycler.bindCurrent( gl );
        }

        tiler.updateTexCoords( t , t );

        tiler.draw( gl );
    }

    @Override
    public void initScene( GL10 gl ) {
        enableTexture( gl );
        setCameraZ( -1.5f );
        setPointSize( 0.7f );
        initFractal( gl );
        startContinuousRendering();
    }
}
