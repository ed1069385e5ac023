/*
 * Simulates water ripples on a grid of heights and shows them by bending the texture coordinates
 * of a WaterRipple mesh, while the mesh vertices stay flat. Touch events go through touchEvent and
 * touch into the dispatcher, which holds only the latest position until onDrawStart calls
 * dispatch. The move listener maps that screen position to grid coordinates and calls touchWater,
 * which pushes heights down and wakes the simulation. drawStart then advances the heights in fixed
 * ticks, and updateVertices rewrites the UVs. setSize must run before the first frame and the
 * first touch, since initParameter creates the grids, buffers and mTouchPosition that these steps
 * use.
 */
package com.cmcm.gl.engine.c3dengine.widget;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.cmcm.gl.engine.c3dengine.canvas.CanvasMetrics;
import com.cmcm.gl.engine.c3dengine.node.SceneNode;
import com.cmcm.gl.engine.c3dengine.objects.WaterRipple;
import com.cmcm.gl.engine.shader.program.ShaderProgram;
import com.cmcm.gl.engine.texture2.RenewableTexture;
import com.cmcm.gl.engine.color.GLColor;
import com.cmcm.gl.engine.data.TextureInfo;
import com.cmcm.gl.engine.math.Vector3;
import com.cmcm.gl.engine.math.buffer.Float3Buffer;
import com.cmcm.gl.engine.math.buffer.UvBuffer;

/**
 * The water ripple effect of this class.
 */ 
public class RippleWaterRectangle extends SceneNode{
  
    private WaterRipple mWaterRipple;
    private Float3Buffer mVertexBuffer;
    private UvBuffer mUvBuffer;
    private float mTick;
    /**
     * Heights for (mGridWidth+1) x (mGridHeight+1) points; the two arrays swap roles after every
     * tick, so both must keep the same size.
     */
    private float[][] mCurr, mLast;
    // the cache of the  mUvBuffer which is influenced by the current position..
    private float[] mCacheUV;
    //the cache of the  mVertexBuffer which is influenced by the current position..
    private float[] mCacheVertex;
    //the touch position in grid coordinates.
    Vector3 mTouchPosition;
    private int mGridWidth;
    int mGridHeight;
    float mWidth=0,mHeight=0;
/**
 * the set of the touch regions.
 */
    float borderMinX,borderMinY,borderMaxX,borderMaxY;
    /**
     * Screen pixels per grid cell; it is read in initParameter and in the move listener, so
     * changing it after setSize makes touch mapping disagree with the grid.
     */
    int mGridUnit = 30;
    private TextureInfo mTexture;
    private long mStartTime,mEndTime;
    /**
     * mAccum is the elapsed time in seconds not yet used up by whole ticks.
     */
    private float mSeconds,mAccum;
    private float mDamping = 0.87f;
    /**
     * Negative, so a touch pushes heights down; touchWater also uses it to clamp heights to
     * [mDisplacement, -mDisplacement].
     */
    private float mDisplacement = -12f;
    private boolean mInit,mNoripple;
    boolean mIsInitBorder;
    /**
     * Largest slope, in either axis, at which an interior point still counts as still water.
     */
    private final float NO_RIPPLE_TOLERANCE = 0.05f;
    private final int RADIUS = 2;
    private final float DIVISOR = 2.45f;
    public RippleMouseEventDispatcher mRippleMouseEventDispatcher; 
    
    public RippleWaterRectangle(){
        mTick = 0.03f;
        mSeconds = 0f;
        mRippleMouseEventDispatcher = new RippleMouseEventDispatcher();
        initListener();
    }
//initialize the obeserver of the mouse.
    private void initListener() {
        mRippleMouseEventDispatcher.addListener(new RippleMouseEventDispatcher.Listener() {
            @Override
            public void down(float x,float y) {
            }
                  //process the effect of water when the mouse is moved.
                    @Override
                    public void onMove(float x, float y) {
                        if(!mIsInitBorder){
                            // Centres the mesh on the canvas: with canvas width 1080 and width
                            // 600, x is accepted strictly between 240 and 840.
                            borderMinX = (CanvasMetrics.WIDTH-width())/2;
                            borderMaxX = width()+(CanvasMetrics.WIDTH-width())/2;
                            borderMinY = (CanvasMetrics.HEIGHT-height())/2;
                            borderMaxY = height()+(CanvasMetrics.HEIGHT-height())/2;
                            mIsInitBorder = true;
                        }
//process the mouse only in a specific region.
                        if(x > borderMinX && x < borderMaxX && y > borderMinY && y < borderMaxY){
                          // With x=540, unit 30, canvas 1080 and mWidth 600, this gives 18 - 8 =
                          // 10, the middle of a 20-cell grid; y is flipped because screen y grows
                          // downward while grid rows grow upward.
                          mTouchPosition.x = x/mGridUnit - (CanvasMetrics.WIDTH-mWidth)/mGridUnit*0.5f;
                          mTouchPosition.y = mGridHeight-y/mGridUnit + (CanvasMetrics.HEIGHT-mHeight)/mGridUnit*0.5f;
                            touchWater(mTouchPosition);
                        }
                    }

                    @Override
                    public void up() {
            
                    }
                });
    }
    private void initParameter(float width, float height) {
        mWidth = width;
        mHeight = height;
        mIsInitBorder = false;
        this.mGridWidth = (int) (width/this.mGridUnit);
        this.mGridHeight = (int) (height/this.mGridUnit);

        mWaterRipple = new WaterRipple(width, height, mGridWidth, mGridHeight,
                                new GLColor(0xFFFFFFFF),false, true, false, true);
        mWaterRipple.texture(mTexture);
        
        this.addChild(mWaterRipple);
        mVertexBuffer = mWaterRipple.points();
        mUvBuffer = mWaterRipple.uvs();
        mVertexBuffer.upload();
        mUvBuffer.upload();
        mWaterRipple.setRenderFaceType(1);
        mWaterRipple.useVBO(false);
        
        // The cell count is truncated, so cells stretch to fill the size: width 610 with unit 30
        // gives 20 cells of 30.5 pixels each. Vertices are stored in cell units and this scale
        // turns them into pixels.
        float unitWidth = width/mGridWidth;
        float unitHeight = height/mGridHeight;
        
        this.mWaterRipple.scale().set(unitWidth, unitHeight, 1.0f);
        // Shifts the mesh so its centre sits at this node's origin.
        this.mWaterRipple.position().x = -width/2.0f;
        this.mWaterRipple.position().y = - height/2.0f;
       
        mLast = new float[mGridWidth + 1][mGridHeight + 1];

        mCurr = new float[mGridWidth + 1][mGridHeight + 1];
        
        this.mCacheVertex = mVertexBuffer.getArray();
        this.mCacheUV = mUvBuffer.getArray();        
        mTouchPosition = new Vector3(0f,0f,0f);
        // mInit false makes the next updateVertices write vertex positions; mNoripple true keeps
        // drawStart idle until a touch.
        mInit = false; 
        mNoripple = true;
        
        updateVertices(0);
    }
   //interpolates between the last and the current height of a grid point.
    private float interpolate(float accum, int x, int y) {
        // accum 1 returns mLast alone and accum 0 returns mCurr alone.
        return mLast[x][y] * accum + (1.0f - accum) * mCurr[x][y];
    }
//process the animnation of drawing.
    public void drawStart(){
        // While idle, mEndTime follows the clock so the first frame after a touch does not count
        // the idle time, and mAccum is primed to one tick.
        if(this.mNoripple){
            mAccum = mTick;
            mEndTime = SystemClock.uptimeMillis();
            return;
        }
        
        mStartTime = SystemClock.uptimeMillis();
        mSeconds = (mStartTime - mEndTime) / 1000.0f;
        mEndTime = mStartTime;
        mAccum += mSeconds;

        float[][] temp;

        // Fixed-step loop: with tick 0.03 after idling, 0.05 s elapsed makes mAccum 0.08, which
        // runs two steps and leaves 0.02, drawn at 0.02/0.03 ≈ 0.67.
        while(mAccum > mTick){
            for(int y=0; y<=mGridHeight; y++){
                for(int x=0; x<=mGridWidth; x++){
                    // Edge points skip propagation but are still damped, so heights touchWater
                    // puts on the border decay to zero.
                    if(0 < x && x < mGridWidth && 0 < y && y < mGridHeight){
                        //damped springs
//propagate the ripple from the heights of the neighbouring grid points.
                        mCurr[x][y] = ((mLast[x-1][y] + mLast[x+1][y] + mLast[x][y+1] + mLast[x][y-1]) / DIVISOR - mCurr[x][y]);
                    }

                    mCurr[x][y] *= mDamping;
                }
            }      

            // After the swap mLast holds the newest heights and mCurr the previous ones, ready for
            // the next tick.
            temp = mCurr;
            mCurr = mLast;
            mLast = temp;

            mAccum -= mTick;
        }

        updateVertices(mAccum/mTick);
    }
    
    public float height() {
        return mHeight;
    }
    @Override
    public void onDrawStart() {
         // Dispatching first lets a touch from this frame take part in this frame's step.
         mRippleMouseEventDispatcher.dispatch();
         this.drawStart(); 
    }
    
    @Override
    public void setCustomShader(ShaderProgram shader) {
        this.mWaterRipple.setCustomShader(shader);
    }

    public void setDamping(float v) {
        this.mDamping = v;
    }

    public void setDisplacement(float v) {
        this.mDisplacement = v; 
    }

    public void setSize(float width, float height) {
        // A call with an unchanged size keeps the current mesh and ripple state.
        if (width != mWidth || height != mHeight) {
            if (mWaterRipple != null) {
                this.removeChild(mWaterRipple);
                mWaterRipple.destroy();
            }
            initParameter(width,height);
        }    
    }

    public void setTexture(TextureInfo tex) {
        mTexture = tex;
    }

    public void setTick(float tick) {
        this.mTick = tick;
    }
/**
 * set the unit size of water.
 * @param unit the size of each grid cell.
*/
    public void setmGridUnit(int unit) {
        this.mGridUnit = unit;
    }


    @Override
    public void texture(RenewableTexture tex) {
       if(this.mWaterRipple != null){
          this.mWaterRipple.texture(tex);
        }
    }

    @Override
    public void texture(TextureInfo tex) {
       if(this.mWaterRipple != null){
          this.mWaterRipple.texture(tex);
        }
    }
//process the event when a mouse pointer is moved.
    public void touch(float x, float y) {
        mRippleMouseEventDispatcher.onMouseEventMove(x,y);
    }
//process the touch effect when the use is down or move a mouse.
    public void touchEvent(MotionEvent event) {
        int action = event.getAction();		
		switch (action) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE:   
                                touch(event.getX(), event.getY());
                             break;
		}
    }
/**
 * Disturbs the water around a position.
 * @param position the position in grid coordinates
 */
    public void touchWater(Vector3 position) {
        float ox = position.x;
        float oy = position.y;
        int startX, endX, startY, endY;
        // The box is clipped to the grid and its ends are exclusive: ox=10.4 touches columns 8 to
        // 11.
        startX = Math.max(0, (int) ox - RADIUS);
        endX = Math.min(mGridWidth, (int) ox + RADIUS);
        startY = Math.max(0, (int) oy - RADIUS);
        endY = Math.min(mGridHeight, (int) oy + RADIUS);

        for(int y=startY; y<endY; y++){
            for(int x=startX; x<endX; x++){
                float dx = x- ox;
                float dy = y -oy;

                double distance = Math.sqrt(dx * dx + dy * dy);

                // Cosine falloff gives full displacement at distance 0 and none from RADIUS on;
                // distance 1 adds about 0.707 times -12, roughly -8.49.
                mCurr[x][y] += mDisplacement * Math.max(0.0f, (float) Math.cos(Math.PI / 2 * distance / RADIUS));
                // The clamp keeps repeated touches from piling heights beyond ±12 with the default
                // displacement.
                if(mCurr[x][y] < mDisplacement){
                    mCurr[x][y] = mDisplacement;
                }else if(mCurr[x][y] > -mDisplacement){
                    mCurr[x][y] = -mDisplacement;
                }
            }
        }

        // Clearing the flag makes drawStart step the simulation on the next frame.
        mNoripple = false;
    }
//update the texture coordinates of the ripple water from the interpolated heights.
    public void updateVertices(float accum) {
            float u, v, dx = 0.0f, dy = 0.0f;

            int vertexIndex = 0;
            int uvIndex = 0;
            int j, i;
            // Any interior point whose slope goes past the tolerance clears this flag; once the
            // whole grid is flat, drawStart goes idle.
            mNoripple = true;

            for(j=0; j<=mGridHeight; j++){
                for(i=0; i<=mGridWidth; i++){

                    if(0 < i && i < mGridWidth && 0 < j && j < mGridHeight){
                        float left = interpolate(accum, i-1, j);
                        float right = interpolate(accum, i+1, j);
                        float below = interpolate(accum, i, j-1);
                        float above = interpolate(accum, i, j+1);
                        dx = left - right;
                        dy = below - above;
                        mNoripple = mNoripple && (dx >= -NO_RIPPLE_TOLERANCE && dx <= NO_RIPPLE_TOLERANCE && dy >= -NO_RIPPLE_TOLERANCE && dy <= NO_RIPPLE_TOLERANCE);
                    }else{
                        dx = dy = 0;
                    }

                    // Vertex positions are written only once after initParameter; ripples move
                    // only the UVs.
                    if(!mInit){
                        this.mCacheVertex[vertexIndex++] = (float) i;
                        this.mCacheVertex[vertexIndex++] = (float) j;
                        this.mCacheVertex[vertexIndex++] = 0;
                    }

                    // The stored second value 1-v equals (j+dy)/mGridHeight; for i=5, dx=0.1 and
                    // 20 cells, u is 0.255.
                    u = (i + dx) / mGridWidth;
                    v = 1.0f - (j + dy) / mGridHeight;

                    this.mCacheUV[uvIndex++] = u;
                    this.mCacheUV[uvIndex++] = (1-v);
                }
            }

            if(!mInit){
                mInit = true;
                // only need called once when initial
                mVertexBuffer.invalidate();
                mVertexBuffer.upload();
            }

            mUvBuffer.invalidate();
            mUvBuffer.upload();
    }

    public float width() {
        return mWidth;
    }
}
