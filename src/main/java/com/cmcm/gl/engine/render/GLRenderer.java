/*
 * Links the UI-thread view traversal to the GL thread that renders it. draw records the view
 * tree's display list into a hidden root node, sets framePending, requests a render and waits on
 * frameLock. onDrawFrame renders only when framePending is set; otherwise it asks the view root
 * for a new draw. After executing the root node it clears framePending and wakes the UI thread,
 * then finishes batching, redraw and stats on its own while the next traversal can start. Static
 * fields such as fps, roundedFps, viewWidth and rendererThreadId are read by other classes, and
 * most HardwareRenderer hooks here do nothing.
 */
package com.cmcm.gl.engine.render;

import android.content.Context;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.util.Log;
import android.view.Surface;

import com.cmcm.gl.engine.GLEngine;
import com.cmcm.gl.engine.c3dengine.core.Camera;
import com.cmcm.gl.engine.c3dengine.core.Engine3d;
import com.cmcm.gl.engine.draw.command.vertexbuffer.VertexBufferPool;
import com.cmcm.gl.engine.effect.EffectManager;
import com.cmcm.gl.engine.frame.FrameStats;
import com.cmcm.gl.engine.matrix.GlMatrixUtil;
import com.cmcm.gl.engine.model.ModelContext;
import com.cmcm.gl.engine.node.RenderNode;
import com.cmcm.gl.engine.node.RenderNodeHost;
import com.cmcm.gl.engine.texture2.RenewableTexture;
import com.cmcm.gl.engine.shader.ShaderManager;
import com.cmcm.gl.engine.shader.profiler.GlProfiler;
import com.cmcm.gl.engine.stats.DrawStats;
import com.cmcm.gl.engine.texture.TextureCaches;
import com.cmcm.gl.log.Logger;
import com.cmcm.gl.view.GLView;
import com.cmcm.gl.view.GLView.AttachInfo;
import com.cmcm.gl.view.HardwareCanvas;
import com.cmcm.gl.view.HardwareRenderer;
import com.cmcm.gl.view.HardwareRenderer.HardwareDrawCallbacks;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLRenderer extends HardwareRenderer implements RenderNodeHost  {
	public static final String TAG = "GLRenderer";

    private static final int FPS_INTERVAL_MS = 1000;
    /**
     * Zero until onSurfaceCreated or onSurfaceChanged runs on the GL thread; draw treats a
     * non-zero value as the cue to wait for a GL frame.
     */
    public static long rendererThreadId = 0;
    public static int viewWidth = 0;
    public static int viewHeight = 0;
    private GLEngine engine;

    private static long frameStartTime = 0;
    private DrawStats drawStats;
    private SurfaceInfo surfaceInfo;
    private RenderNode rootNode;
    private Camera camera = new Camera();

    private long frameCount = 0;
    private long lastFpsTime;
    public static float fps = 0;
    public static int roundedFps = 0;
    /**
     * Read and written under frameLock: set by draw on the UI thread and cleared by onDrawFrame on
     * the GL thread.
     */
    public boolean framePending = false;
    
    private Object frameLock = new Object();
    

    public static long getFrameStartTime() {
        return frameStartTime;
    }

    /**
     * Modules are initialised before DrawStats and the root node are built; the statics are reset
     * because static fields outlive any earlier renderer instance.
     */
    public GLRenderer(Context context, GLEngine engine) {
    	Logger.info(TAG, "Created");
        this.engine = engine;
        this.surfaceInfo = new SurfaceInfo(context);
        initEngineModules();

        drawStats = new DrawStats();
        initRootNode();
        
        Engine3d.init(0);
        frameStartTime = 0;
        rendererThreadId = 0;
    }

    private void updateThreadId() {
        rendererThreadId = Thread.currentThread().getId();
    }
    
    private void initEngineModules() {
        FrameStats.init();
        ModelContext.init();
        TextureCaches.initAll();
        ShaderManager.init();
        GlMatrixUtil.init();
        VertexBufferPool.init();
        EffectManager.init();
        RenewableTexture.init();
    }

    public static int getFrameNumber() {
        return Engine3d.getFrameNumber();
    }

    /**
     * fps is frames per elapsed second once at least 1000 ms have passed: 58 frames over 1200 ms
     * give 58/1.2 = 48.3, rounded to 48. The first window starts from lastFpsTime 0, so it reports
     * about 0.
     */
    private void updateFps() {
        frameCount++;
        long now = System.currentTimeMillis();
        long timeElapsed = now - lastFpsTime;
        if (timeElapsed >= FPS_INTERVAL_MS) {
            float interval = timeElapsed / ((float) FPS_INTERVAL_MS);
            fps = frameCount / interval;
            roundedFps = Math.round(fps);
            if(DebugCounter.isEnabled()){
            	Log.w(TAG, "FPS: " + roundedFps);
            }
            lastFpsTime = now;
            frameCount = 0;
        }
    }    

    /**
     * This hook and those down to notifyFramePending are empty or return fixed values; rendering
     * goes through draw, onDrawFrame and the surface callbacks below.
     */
    @Override
    protected void buildLayer(RenderNode node) {

    }

    @Override
    protected boolean initialize(Surface surface) {
        return false;
    }

    @Override
    protected void updateSurface(Surface surface) {

    }

    @Override
    protected boolean pauseSurface(Surface surface) {
        return false;
    }

    @Override
    protected void setup(int width, int height, Rect surfaceInsets) {

    }

    @Override
    protected void setOpaque(boolean opaque) {

    }

    /**
     * Width and height follow surfaceInfo, which onSurfaceChanged updates.
     */
    @Override
    protected int getWidth() {
        return surfaceInfo.width;
    }

    @Override
    protected int getHeight() {
        return surfaceInfo.height;
    }

    public SurfaceInfo getSurfaceInfo() {
        return surfaceInfo;
    }

    @Override
    protected void detachSurfaceTexture(long hardwareLayer) {

    }

    @Override
    protected void invalidate(Surface surface) {

    }   

    @Override
    protected void setName(String name) {

    }

    @Override
    protected void destroy() {

    }

    @Override
    protected boolean loadSystemProperties() {
        return false;
    }

    @Override
    protected void destroyHardwareResources(GLView view) {

    }

    @Override
    protected void notifyFramePending() {

    }

	/**
	 * The hidden root is recorded by draw and executed by onDrawFrame each frame.
	 */
	public void initRootNode() {
		rootNode = RenderNode.create("rootNode", null);
        rootNode.setVisible(false);
	}

    @Override
	protected void draw(GLView root, AttachInfo attachInfo, 
			HardwareDrawCallbacks callbacks) {

    	// The uiTime shown by the debug overlay is measured from here.
    	DebugCounter.markUiStart();
		attachInfo.mDrawingTime = System.currentTimeMillis();
		final RenderNode displayList = root.updateViewTreeDisplayList();
		
		// Recording is sized to the current surface.
		final HardwareCanvas canvas = rootNode.beginRecording(
				surfaceInfo.width, surfaceInfo.height);
		try {
			// save and restoreToCount keep the callbacks' canvas changes from leaking out of the
			// recording.
			final int saveCount = canvas.save();   		
    		callbacks.onHardwarePreDraw(canvas);
    		
			canvas.drawRenderNode(displayList);

    		callbacks.onHardwarePostDraw(canvas);
            canvas.restoreToCount(saveCount);
		} finally {
			// In finally, so the recording is closed even when a callback or the tree draw throws.
			rootNode.endRecording(canvas);			
		}
		
		// Before the GL thread has reported its id, draw only records and returns without waiting.
		if (rendererThreadId != 0) {
	    	DebugCounter.updateDebugText();
	        // With the surface not ready, the pending traversal is dropped and the UI thread does
	        // not block.
	        if (!engine.getSurfaceView().isReady() ) {
	        	Logger.warn("ignore refresh screen frame");
	    		engine.getViewRoot().unscheduleTraversals();
	    		
	    		return;
	        }    
			
			// pause UI thread until the GL thread has passed the flush task
			synchronized (frameLock) {
				try {
					// framePending is set under the lock before requestRender, so onDrawFrame
					// cannot see false for this request; the loop re-checks after each wakeup. On
					// interrupt the trace is printed and draw returns with framePending still set.
					framePending = true;					
					requestRender();				
					while (framePending) {
						frameLock.wait();
					}						
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
        }				
	}

	@Override
	protected void stopDrawing() {
		
	}

	@Override
	protected void invalidateRoot() {
	}

	@Override
	protected void dumpGfxInfo(PrintWriter pw, FileDescriptor fd) {
		
	}

	@Override
	protected void fence() {
		
	}

	@Override
	public void onDrawFrame(GL10 gl) {
        // only draw a frame that draw() has requested
		synchronized (frameLock) {
			// A wakeup without a pending frame draws nothing and invalidates the view root so that
			// a real draw follows.
			if(!framePending) {
				engine.getViewRoot().invalidate();
				Logger.warn("GLThread Wake up not by ViewRootImpl , requeset render frame");
				return;
			}
		}
			
		// markFrameStart resets the debug counters and starts totalTime for this frame.
		Engine3d.beginFrame();
		frameStartTime = System.currentTimeMillis();
		DebugCounter.markFrameStart();
		// Only the color buffer is cleared here.
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		
		GlProfiler.mark(TAG);
		
		updateFps();
		FrameStats.recordFrame();
		
		// Scene state is updated before it is rendered.
		ModelContext.updateScene();
		ModelContext.renderScene();
		
		GlProfiler.mark(TAG);

		engine.getSceneRoot();
		
		// The render state is flushed before the recorded root node runs.
		Engine3d.getRenderState().flush();
		GlProfiler.mark(TAG);
		// execute the root render node
		rootNode.execute();
		GlProfiler.mark(TAG);

		// now release the java thread so the next vsync can be kicked off
	    ModelContext mc = ModelContext.acquire();
		ModelContext.releaseAll();
        synchronized (frameLock) {
            // Wakes draw on the UI thread; from here the rest of this frame overlaps with the next
            // traversal.
            framePending = false;
            frameLock.notifyAll();
        }

		// The glTime printed below spans endBatch, redraw and finishFrame.
		DebugCounter.markGlStart();
		mc.endBatch();
		
		GlProfiler.mark(TAG);
		// The child is redrawn only when one is attached.
		if(rootNode.getChild() != null){
		   rootNode.getChild().redraw();
		}
		GlProfiler.mark(TAG);
		mc.finishFrame();
        // Runs after finishFrame; in batch mode it also draws the texture grid for this frame.
        DebugCounter.printStats();
        GlProfiler.mark(TAG);
        
		engine.getSceneRoot();
        Engine3d.getRenderState().finish();
        GlProfiler.mark(TAG);
		
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		Logger.info(TAG, "onSurfaceCreated");
		// Records the GL thread's id, which lets draw start its wait handshake.
		updateThreadId();
        // setup blend
        GLES20.glClearDepthf(1.0f);
        GLES20.glDepthFunc(GLES20.GL_LESS);
        GLES20.glDepthRangef(0.0f, 1.0f);
        GLES20.glDepthMask(true);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        // setup cull 
        GLES20.glFrontFace(GLES20.GL_CCW);
        GLES20.glCullFace(GLES20.GL_BACK);
        engine.onStop();
        
        // Asks for a fresh UI draw so the new surface gets a frame.
        engine.getViewRoot().invalidate();
	}
	
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
        Logger.info(TAG, "onSurfaceChanged width:" + width + "   height:" + height);
        updateThreadId();
        // The statics and the viewport are updated on every call; size-dependent modules are
        // resized only when the size differs from surfaceInfo, and the view root is told the size
        // each time.
        viewWidth = width;
        viewHeight = height;
        GLES20.glViewport(0, 0, width, height);
        if (surfaceInfo.width != width || surfaceInfo.height != height) {            
            surfaceInfo.setSize(width, height);
            
            engine.getSceneRoot().onSurfaceChanged(gl, width, height);
            
            drawStats.resize(width, height);
            EffectManager.resize(width, height);
        }
        engine.getViewRoot().onWinFramwSizeChange(width, height);
    }

    public DrawStats getDrawStats() {
        return drawStats;
    }

    public Camera getCamera() {
        return camera;
    }
    
    /**
     * Wakes the GL thread, which later runs onDrawFrame and clears framePending.
     */
    public void requestRender() {
        engine.getSurfaceView().requestRender();
    }
    
}
