/*
 * Base for OpenGL ES 1.0 fixed-function renderers drawn on a GLSurfaceView. The constructor finds
 * the surface view in the hosting Activity and registers itself as its renderer, and the GL thread
 * then drives it. onSurfaceCreated sets depth testing, vertex arrays and optional lighting before
 * the subclass's initScene. onSurfaceChanged sets the viewport and a 45° perspective. onDrawFrame
 * clears, places the camera, applies the rotation angles, calls drawScene and writes a screenshot
 * if one was flagged.
 */
package com.bralelin.IntentionMotivator.gl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.opengl.GLUtils;
import android.view.ScaleGestureDetector;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class BaseGLRenderer implements GLSurfaceView.Renderer {

    public Context context;
    private int viewId;

    public GLSurfaceView surfaceView;

    /**
     * Angles in degrees, applied in applyRotation; volatile so a write from another thread is seen
     * by the GL thread on a later frame.
     */
    public volatile float rotationY = 0;
    public volatile float rotationX = 0;
    public volatile float rotationZ = 0;
    private long startTime;
    private long frameTime;
    private long elapsed;

    private int width;
    private int height;

    private ScaleGestureDetector scaleDetector;
    private float zoom = 1.0f;

    boolean lightingEnabled = false;

    float offsetX = 0.0f;
    float offsetY = 0.0f;
    public float pointSize = .1f;
    float baseScale = 0.13636364f;

    private float pinchScale = 1.0f;

    private boolean saveRequested = false;

    private String outputPath;

    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    private int quality = 90;

    public float cameraZ = -3.5f;

    class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
        @Override
        public boolean onScaleBegin( ScaleGestureDetector detector ) {
            return true;
        }

        @Override
        public boolean onScale( ScaleGestureDetector detector ) {
            updatePinch( detector.getScaleFactor() );
            // Returning false makes the detector keep accumulating, so getScaleFactor measures
            // from the gesture start; that is why updatePinch replaces pinchScale instead of
            // multiplying it.
            return false;
        }

        @Override
        public void onScaleEnd( ScaleGestureDetector detector ) {
            commitPinch();
        }
    }

    private void updatePinch( float multiplier ) {
        pinchScale = multiplier;
        requestRender();
    }

    /**
     * Folds the finished gesture into zoom (zoom 1.0 and pinch 1.5 give 1.5), then resets the
     * pinch to 1 so the next gesture starts from the new zoom.
     */
    private void commitPinch() {
        zoom = zoom * pinchScale;
        pinchScale = 1.0f;
    }

    private void initScaleDetector() {
        scaleDetector = new ScaleGestureDetector( context , new ScaleListener() );
    }

    private void initSurfaceView() {
        // The context must be an Activity whose current layout holds a GLSurfaceView with viewId,
        // or the cast or setRenderer fails; setRenderer starts the GL thread that calls back into
        // this object.
        this.surfaceView = (GLSurfaceView) ( (Activity) this.context ).findViewById( viewId );
        this.surfaceView.setRenderer( this );
    }

    public BaseGLRenderer( Context context , int surfaceViewId , boolean enableLights ) {
        super();
        this.context = context;
        viewId = surfaceViewId;
        lightingEnabled = enableLights;
        initScaleDetector();
        initSurfaceView();
    }

    /**
     * Returns null when the asset cannot be opened or read; uploadTexture treats null as nothing
     * to upload.
     */
    public Bitmap loadBitmap( String filename ) {
        Bitmap bitmap = null;

        try {
            InputStream inputStream = context.getAssets().open( filename );

            bitmap = BitmapFactory.decodeStream( inputStream );
            inputStream.close();

        }
        catch (IOException e) {
            // Do nothing
        }

        return bitmap;
    }

    public void requestRender() {
        surfaceView.requestRender();
    }

    public void setPointSize( float pointSize ) {
        this.pointSize = pointSize;
    }

    public abstract void initScene( GL10 gl );

    public abstract void drawScene( GL10 gl );

    public void applyScale( GL10 gl , float scale ) {
        gl.glScalef( scale , scale , scale );
    }

    /**
     * Uploads into whatever texture is currently bound to GL_TEXTURE_2D, so callers bind the
     * target first, as TextureCycler does; the bitmap is recycled and cannot be used again.
     */
    public void uploadTexture( GL10 gl , Bitmap bitmap ) {
        if (bitmap != null) {
            GLUtils.texImage2D( GL10.GL_TEXTURE_2D , 0 , bitmap , 0 );
            gl.glTexParameterx( GL10.GL_TEXTURE_2D , GL10.GL_TEXTURE_MIN_FILTER , GL10.GL_LINEAR );
            gl.glTexParameterx( GL10.GL_TEXTURE_2D , GL10.GL_TEXTURE_MAG_FILTER , GL10.GL_LINEAR );

            bitmap.recycle();
        }
    }

    public void loadTexture( GL10 gl , String filename ) {
        uploadTexture( gl , loadBitmap( filename ) );
    }

    public void startContinuousRendering() {
        surfaceView.setRenderMode( GLSurfaceView.RENDERMODE_CONTINUOUSLY );
    }

    public void setCameraZ( float cameraZ ) {
        this.cameraZ = cameraZ;
    }

    /**
     * Only reached from onSurfaceCreated when lighting is enabled; it is the only place here that
     * enables the texture coordinate array.
     */
    public void setupRendering( GL10 gl ) {
        setupLights( gl );
        setupMaterial( gl );

        gl.glEnableClientState( GL10.GL_TEXTURE_COORD_ARRAY );
        gl.glEnable( GL10.GL_TEXTURE_2D );
    }

    public void stopContinuousRendering() {
        surfaceView.setRenderMode( GLSurfaceView.RENDERMODE_WHEN_DIRTY );
    }

    public void enableTexture( GL10 gl ) {
        gl.glEnable( GL10.GL_TEXTURE_2D );
    }

    /**
     * Resets the modelview each frame so rotations and scales never pile up across frames; a
     * negative cameraZ such as -1.5 moves the scene past the near plane at 1.
     */
    public void setupCamera( GL10 gl ) {
        gl.glMatrixMode( GL10.GL_MODELVIEW );
        gl.glLoadIdentity();
        gl.glTranslatef( 0 , 0 , cameraZ );
    }

    public void beginFrame( GL10 gl ) {
        gl.glClear( GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT );
        setupCamera( gl );

    }

    public void setupLights( GL10 gl ) {
        float ambient[] = { 0.2f , 0.2f , 0.2f , 1.0f };
        float diffuse[] = { 1.0f , 1.0f , 1.0f , 1.0f };
        // A w of 1 makes light 0 a point light at (1,1,1); the w of 0 on light 1 makes it a
        // directional light along (-5,-5,-5).
        float position0[] = { 1.0f , 1.0f , 1.0f , 1.0f };
        float position1[] = { -5.0f , -5.0f , -5.0f , 0.0f };

        // Apply lights.
        gl.glEnable( GL10.GL_LIGHTING );
        gl.glEnable( GL10.GL_LIGHT0 );

        gl.glLightfv( GL10.GL_LIGHT0 , GL10.GL_AMBIENT , ambient , 0 );
        gl.glLightfv( GL10.GL_LIGHT0 , GL10.GL_DIFFUSE , diffuse , 0 );
        gl.glLightfv( GL10.GL_LIGHT0 , GL10.GL_POSITION , position0 , 0 );

        gl.glEnable( GL10.GL_LIGHT1 );
        gl.glLightfv( GL10.GL_LIGHT1 , GL10.GL_AMBIENT , ambient , 0 );
        gl.glLightfv( GL10.GL_LIGHT1 , GL10.GL_DIFFUSE , diffuse , 0 );
        gl.glLightfv( GL10.GL_LIGHT1 , GL10.GL_POSITION , position1 , 0 );

    }

    public void setupMaterial( GL10 gl ) {
        float ambient[] = { 1.0f , 1.0f , 1.0f , 1.0f };
        float diffuse[] = { 1.0f , 1.0f , 1.0f , 1.0f };

        gl.glMaterialfv( GL10.GL_FRONT_AND_BACK , GL10.GL_AMBIENT , ambient , 0 );
        gl.glMaterialfv( GL10.GL_FRONT_AND_BACK , GL10.GL_DIFFUSE , diffuse , 0 );
    }

    /**
     * Each call post-multiplies the modelview, so vertices are turned about Z first, then X, then
     * Y.
     */
    public void applyRotation( GL10 gl ) {
        gl.glRotatef( rotationY , 0.0f , 1.0f , 0.0f );
        gl.glRotatef( rotationX , 1.0f , 0.0f , 0.0f );
        gl.glRotatef( rotationZ , 0.0f , 0.0f , 1.0f );
    }

    public void saveScreenshotIfRequested( GL10 gl ) {
        // Do the screenshot, if it has been recently asked for.
        if (saveRequested) {
            int screenshotSize = width * height;

            // Four bytes per pixel for GL_RGBA unsigned bytes; for example, a 1080 by 1920 surface
            // needs 8294400 bytes.
            ByteBuffer byteBuffer = ByteBuffer.allocateDirect( 4 * screenshotSize ).order( ByteOrder.nativeOrder() );

            gl.glReadPixels( 0 , 0 , width , height , GL10.GL_RGBA , GL10.GL_UNSIGNED_BYTE , byteBuffer );

            int[] pixels = new int[ screenshotSize ];
            // On a little-endian device the bytes R,G,B,A read as the int 0xAABBGGRR, so setPixels
            // sees red and blue exchanged, which the loop below undoes.
            byteBuffer.asIntBuffer().get( pixels );

            Bitmap bitmap = Bitmap.createBitmap( width , height , Bitmap.Config.RGB_565 );

            // OpenGL rows start at the bottom, so a negative stride flips the image vertically
            bitmap.setPixels( pixels , screenshotSize - width , -width , 0 , 0 , width , height );

            short sBuffer[] = new short[ screenshotSize ];

            ShortBuffer sb = ShortBuffer.wrap( sBuffer );

            bitmap.copyPixelsToBuffer( sb );

            // Making created bitmap (from OpenGL points) compatible with Android
            // bitmap by swapping the red and blue channels
            for (int i = 0; i < screenshotSize; i++) {
                short v = sBuffer[ i ];

                // In RGB_565, red sits in bits 11 to 15 and blue in bits 0 to 4, while green in
                // bits 5 to 10 stays put; for example, 0xF800 becomes 0x001F.
                sBuffer[ i ] = (short) ( ( v & 0x001f ) << 11 | ( v & 0xf800 ) >> 11 | v & 0x07e0 );
            }
            sb.rewind();

            bitmap.copyPixelsFromBuffer( sb );

            try {
                Bitmap compressed = Bitmap.createBitmap( bitmap , 0 , 0 , width , height );

                FileOutputStream fileOutputStream = new FileOutputStream( outputPath );

                compressed.compress( compressFormat , quality , fileOutputStream );

            }
            catch (Exception e) {
                // Do nothing
            }
            saveRequested = false;
        }
    }

    @Override
    public synchronized void onDrawFrame( GL10 gl ) {

        beginFrame( gl );

        applyRotation( gl );

        drawScene( gl );

        saveScreenshotIfRequested( gl );
    }

    @Override
    public void onSurfaceChanged( GL10 gl , int width , int height ) {

        this.width = width;
        this.height = height;

        gl.glViewport( 0 , 0 , width , height );

        gl.glMatrixMode( GL10.GL_PROJECTION );
        gl.glLoadIdentity();

        // Vertical field of view 45°, aspect width/height (1080/1920 = 0.5625), and depth range 1
        // to 100 units in front of the eye.
        GLU.gluPerspective( gl , 45.0f , (float) width / (float) height , 1.0f , 100.0f );
    }

    @Override
    public void onSurfaceCreated( GL10 gl , EGLConfig config ) {
        startTime = System.currentTimeMillis();

        frameTime = startTime;
        elapsed = 0;

        if (lightingEnabled) {
            setupRendering( gl );
        }

        gl.glEnable( GL10.GL_DEPTH_TEST );

        // LEQUAL lets a fragment at the same depth as an earlier one still draw, so repeated
        // passes over the same geometry are not discarded.
        gl.glDepthFunc( GL10.GL_LEQUAL );

        // Enable vertex arrays
        gl.glEnableClientState( GL10.GL_VERTEX_ARRAY );

        // No dithering
        gl.glDisable( GL10.GL_DITHER );

        initScene( gl );
    }

}
