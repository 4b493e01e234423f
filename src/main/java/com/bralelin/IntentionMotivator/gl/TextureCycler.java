package com.bralelin.IntentionMotivator.gl;

import java.io.IOException;

import javax.microedition.khronos.opengles.GL10;

/**
 * Loads every asset in a folder as a GL texture and binds them in turn.
 */
public class TextureCycler {
    int textureCount;
    int[] textureIds;

    String[] assetNames;
    int index = 0;

    FractalRenderer renderer;

    public TextureCycler( FractalRenderer renderer ) {
        this.renderer = renderer;
    }

    private void wrapIndex() {
        // With no textures the index stays 0, and bindTexture does nothing.
        index = textureCount == 0 ? 0 : index % textureCount;
    }

    public void bindCurrent( GL10 gl ) {
        wrapIndex();
        bindTexture( gl , index );
    }

    public void bindTexture( GL10 gl , int index ) {
        // Bind only when textures exist and the index is in range.
        if (( textureCount != 0 ) & ( index < textureCount )) {
            gl.glBindTexture( GL10.GL_TEXTURE_2D , textureIds[ index ] );
        }
    }

    public void loadTextures( GL10 gl , String textureDirectory ) {

        try {
            // Read the list of assets in the texture folder.
            assetNames = renderer.context.getAssets().list( textureDirectory );
            // Textures follow the order returned by list, and index i maps to textureIds[i].
            textureCount = assetNames.length;

            // Create the right amount of texture ids.
            textureIds = new int[ textureCount ];
            gl.glGenTextures( textureCount , textureIds , 0 );

            // Load the textures...
            for (int i = 0; i < textureCount; i++) {
                // ...into the allocated textures.
                gl.glBindTexture( GL10.GL_TEXTURE_2D , textureIds[ i ] );
                // loadTexture uploads into whichever texture is bound, so the bind above must come
                // first.
                renderer.loadTexture( gl , textureDirectory + "/" + assetNames[ i ] );
            }
        }
        catch (IOException e) {
            // After a failed listing, bindTexture does nothing.
            textureCount = 0;
        }
    }

    public void advance( GL10 gl ) {
        index++;
        wrapIndex();
        bindTexture( gl , index );

    }
}
