/*
 * Builds and draws a textured mesh in one of three modes: a triangle drawn rotated and mirrored
 * into a fan, a grid of triangle pairs, or fans tiled across the plane. buildMesh sets the vertex
 * and texture-coordinate pointers and fills angleStep, cosAngle and sinAngle for the draw step.
 * updateTexCoords edits the texCoords array and sets dirty. draw then pushes the array back to GL
 * through uploadIfDirty, because GL reads only a buffer copy.
 */
package com.bralelin.IntentionMotivator.gl;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

class TileMesh {
    float[] texCoords;

    /**
     * Four corner pairs (u,v); the constructor points texCoords at this same array, so edits made
     * through texCoords change it too.
     */
    float[] unitTexCoords = { 0, 0, 1, 0, 1, 1, 0, 1 };

    int segments = 12;
    float angleStep;

    int vertexCount;
    float cosAngle;
    float sinAngle;

    Bitmap texture = null;

    public boolean dirty = false;

    float PI = (float) Math.PI;
    /**
     * About 57.2958, turning angleStep from radians into the degrees glRotatef expects.
     */
    float degreesPerRadian = 180 / PI;

    float twoPi = 2 * PI;

    /**
     * Selects the branch in buildMesh, updateTexCoords and draw; 0 means fan, 1 grid and 2 tiled
     * fans.
     */
    int mode = 0;

    TileMesh() {
        texCoords = unitTexCoords;
    }

    private FloatBuffer toFloatBuffer( float[] array ) {
        ByteBuffer bb = ByteBuffer.allocateDirect( array.length * 4 );
        bb.order( ByteOrder.nativeOrder() );

        // Create a floating point buffer from the ByteBuffer
        FloatBuffer fb = bb.asFloatBuffer();
        fb.put( array );

        fb.position( 0 );

        return fb;
    }

    void updateTexCoords( float xPan , float yPan ) {
        // Only the whole part above 1 is dropped, so 1.3 becomes 0.3; values at or below 1,
        // negatives included, pass through.
        if (xPan > 1)
            xPan -= (int) xPan;
        if (yPan > 1)
            yPan -= (int) yPan;

        switch (mode) {
            case 0:
                setCornerCoords( xPan , yPan );
                break;

            case 1:
                fillTexCoords( xPan , yPan );
                break;

            case 2:
                applyCorners( xPan , yPan );
                break;
        }
    }

    void draw( GL10 gl ) {
        uploadIfDirty( gl );

        switch (mode) {
            case 0:
                drawFan( gl );
                break;

            case 1:
                drawVertices( gl );
                break;

            case 2:
                drawTiled( gl );
                break;
        }
    }

    void buildMesh( GL10 gl , int sides ) {
        switch (mode) {
            case 0:
                vertexCount = buildFan( gl , sides );
                break;

            case 1:
                vertexCount = buildGrid( gl , sides );
                break;

            case 2:
                vertexCount = buildHexagon( gl , sides );
        }
    }

    void loadTexture( GL10 gl , Bitmap texture ) {
        GLUtils.texImage2D( GL10.GL_TEXTURE_2D , 0 , texture , 0 );
        gl.glTexParameterx( GL10.GL_TEXTURE_2D , GL10.GL_TEXTURE_MIN_FILTER , GL10.GL_LINEAR );
        gl.glTexParameterx( GL10.GL_TEXTURE_2D , GL10.GL_TEXTURE_MAG_FILTER , GL10.GL_LINEAR );
        texture.recycle();
    }

    int buildFan( GL10 gl , int sides ) {
        int vertices = 3;
        segments = sides;

        angleStep = twoPi / sides;

        float[] coords;
        // One wedge: the centre, the unit-circle point at angle 0 and the point at angleStep,
        // which is 30° for 12 sides.
        coords = new float[] { 0 , 0 , 1.0f , 0 , (float) Math.cos( angleStep ) , (float) Math.sin( angleStep ) };

        gl.glVertexPointer( 2 , GL10.GL_FLOAT , 0 , toFloatBuffer( coords ) );

        cosAngle = (float) Math.cos( angleStep );
        sinAngle = (float) Math.sin( angleStep );

        gl.glTexCoordPointer( 2 , GL10.GL_FLOAT , 0 , toFloatBuffer( texCoords ) );

        return vertices;
    }

    void drawFan( GL10 gl ) {
        uploadIfDirty( gl );

        // With 12 sides the inner loop draws 6 wedges of 30° spaced 60° apart, leaving gaps; the
        // 180° turn about X mirrors the next pass so its wedges fill them. Six 60° turns make a
        // full circle and the two X flips cancel, so the modelview ends as it began.
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < segments / 2; j++) {
                gl.glDrawArrays( GL10.GL_TRIANGLES , 0 , 3 );
                gl.glRotatef( angleStep * 2 * degreesPerRadian , 0 , 0 , 1 );
            }
            gl.glRotatef( 180 , 1 , 0 , 0 );
        }
    }

    void setCornerCoords( float xPan , float yPan ) {
        // Moves the centre vertex's (u,v) to (xPan, yPan) and the rim vertex at angle 0 to v =
        // yPan; index 6 belongs to the fourth pair, which the three-vertex draw does not read.
        texCoords[ 6 ] = xPan;
        texCoords[ 0 ] = xPan;

        texCoords[ 3 ] = yPan;
        texCoords[ 1 ] = yPan;

        dirty = true;
    }

    int buildHexagon( GL10 gl , int sides ) {
        buildFan( gl , 6 );
        return 0;
    }

    void applyCorners( float xPan , float yPan ) {
        setCornerCoords( xPan , yPan );
    }

    void drawTiled( GL10 gl ) {
        float tiling = 0;

        // Columns step by cosAngle + 1, rows step by 2·sinAngle, and every other column shifts by
        // sinAngle. For the six-sided fan from buildHexagon those are 1.5, about 1.732 and about
        // 0.866, an offset hexagonal packing.
        for (float x = -10; x < 10; x += cosAngle + 1) {
            for (float y = -10; y < 10; y += 2 * sinAngle) {
                gl.glLoadIdentity();
                gl.glTranslatef( x , y + tiling , -1.090519E09f );
                drawFan( gl );
            }
            if (tiling == 0) {
                tiling = sinAngle;
            }
            else {
                tiling = 0;
            }
        }
    }

    int buildGrid( GL10 gl , int sides ) {
        segments = sides;
        angleStep = twoPi / sides;
        float angle = angleStep / 2;
        float c = (float) Math.cos( angle );
        // Twice sin(angle): with 12 sides angle is 15°, c is about 0.9659 and width is about
        // 0.5176.
        float width = 2 * (float) Math.sqrt( 1 - c * c );
        float halfWidth = width / 2;
        float halfWidthPlusWidth = halfWidth + width;
        int vertices = 0;

        // This counting pass must repeat the filling loop's float steps exactly so the arrays
        // match what is written. With width 0.5176 it gives 16 columns by 8 rows of 6 vertices
        // each, 768 vertices.
        for (float x = -4.0f; x < 4.0f; x += width) {
            for (float y = -4.0f; y < 4.0f; y += 1.0f) {
                vertices += 6;
            }
        }
        float[] coords = new float[ vertices * 2 ];
        texCoords = new float[ vertices * 2 ];
        int currentVertex = 0;
        int currentCoord = 0;
        for (float x = -4.0f; x < 4.0f; x += width) {
            for (float y = -4.0f; y < 4.0f; y += 1.0f) {
                // Jetzt werden zwei Dreiecke erzeugt...
                coords[ currentVertex++ ] = x;
                coords[ currentVertex++ ] = y;
                coords[ currentVertex++ ] = x + width;
                coords[ currentVertex++ ] = y;
                coords[ currentVertex++ ] = x + halfWidth;
                coords[ currentVertex++ ] = y + 1.0f;
                coords[ currentVertex++ ] = x + width;
                coords[ currentVertex++ ] = y;
                coords[ currentVertex++ ] = x + halfWidthPlusWidth;
                coords[ currentVertex++ ] = y + 1.0f;
                coords[ currentVertex++ ] = x + halfWidth;
                coords[ currentVertex++ ] = y + 1.0f;

                // ...und der Texturverlauf
                texCoords[ currentCoord++ ] = 0.0f;
                texCoords[ currentCoord++ ] = 1.0f;
                texCoords[ currentCoord++ ] = 1.0f;
                texCoords[ currentCoord++ ] = 1.0f;
                texCoords[ currentCoord++ ] = 0.0f;
                texCoords[ currentCoord++ ] = 0.0f;
                texCoords[ currentCoord++ ] = 0.0f;
                texCoords[ currentCoord++ ] = 0.0f;
                texCoords[ currentCoord++ ] = 0.0f;
                texCoords[ currentCoord++ ] = 1.0f;
                texCoords[ currentCoord++ ] = 1.0f;
                texCoords[ currentCoord++ ] = 1.0f;
            }
        }
        // Koordinaten- und Texturenpuffer festlegen
        gl.glVertexPointer( 2 , GL10.GL_FLOAT , 0 , toFloatBuffer( coords ) );
        gl.glTexCoordPointer( 2 , GL10.GL_FLOAT , 0 , toFloatBuffer( texCoords ) );
        return currentVertex / 2;
    }

    void drawVertices( GL10 gl ) {
        gl.glDrawArrays( GL10.GL_TRIANGLES , 0 , vertexCount );
    }

    void fillTexCoords( float x , float y ) {
        int currentCoord = 0;

        // Each step writes one cell's six (u,v) pairs, so texCoords length must be a multiple of
        // 12, as buildGrid makes it; the third and fourth pairs take (x, y).
        for (int index = 0; index < texCoords.length; index += 12) {
            // Der Verlauf ist für jedes Viereck der gleiche
            texCoords[ currentCoord++ ] = 0.0f;
            texCoords[ currentCoord++ ] = 1.0f;
            texCoords[ currentCoord++ ] = 1.0f;
            texCoords[ currentCoord++ ] = 1.0f;
            texCoords[ currentCoord++ ] = x;
            texCoords[ currentCoord++ ] = y;
            texCoords[ currentCoord++ ] = x;
            texCoords[ currentCoord++ ] = y;
            texCoords[ currentCoord++ ] = 0.0f;
            texCoords[ currentCoord++ ] = 1.0f;
            texCoords[ currentCoord++ ] = 1.0f;
            texCoords[ currentCoord++ ] = 1.0f;
        }

        dirty = true;
    }

    void uploadIfDirty( GL10 gl ) {
        if (dirty) {
            if (texture != null)
                loadTexture( gl , texture );
            // toFloatBuffer copies the array, so GL keeps the old coordinates until a fresh buffer
            // is pointed to here.
            gl.glTexCoordPointer( 2 , GL10.GL_FLOAT , 0 , toFloatBuffer( texCoords ) );
            texture = null;
        }
        dirty = false;
    }

}
