/*
 * A process-wide engine that builds and wires an OpenGL surface view, its renderer, a GL view
 * root, a scene graph and an input handler, and hosts the surface view in a plain FrameLayout.
 * create() either builds the single instance or reuses it, and reuse is refused when the
 * translucency differs. resetLayout() puts the surface view into a fresh root layout beside a
 * hidden layout. setView() and detachView() swap the GL content shown under glFrameLayout. The
 * start/stop/pause/resume methods delegate to the surface view or flip a flag, and destroy()
 * releases the scene graph and surface view and clears the static instance.
 */
package com.cmcm.gl.engine;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cmcm.gl.engine.c3dengine.debug.DebugLog;
import com.cmcm.gl.engine.c3dengine.scene.Scene;
import com.cmcm.gl.engine.c3dengine.scene.SceneGraph;
import com.cmcm.gl.engine.command.Tracker;
import com.cmcm.gl.engine.input.InputHandler;
import com.cmcm.gl.engine.texture2.MemoryStats;
import com.cmcm.gl.engine.render.DebugCounter;
import com.cmcm.gl.engine.render.GLRenderer;
import com.cmcm.gl.engine.stats.EngineStats;
import com.cmcm.gl.engine.surface.EngineSurfaceView;
import com.cmcm.gl.view.GLView;
import com.cmcm.gl.view.GLViewRootImpl;
import com.cmcm.gl.widget.GLFrameLayout;

public class GLEngine {
   /**
    * The same text is also hard-coded in the header built by getDebugInfo(), so the two must be
    * changed together.
    */
   public static final String version = "3.3.0.1";
   /**
    * Counts resetLayout() calls across every instance the process creates. destroy() does not
    * reset it, and getDebugInfo() reports it as resetTimes.
    */
   private static int resetCount = 0;
   /**
    * Assigned at the start of the constructor, before any collaborator is built. This means
    * getInstance() already returns the engine while the surface view, renderer and scene graph are
    * being constructed with this.
    */
   private static GLEngine instance;
   private Context context;
   private InputHandler inputHandler;
   private Tracker tracker;
   private EngineSurfaceView surfaceView;
   private GLRenderer renderer;
   private SceneGraph sceneGraph;
   private GLView glView;
   private FrameLayout rootLayout;
   private ViewGroup hiddenLayout;
   private boolean translucent;
   private GLFrameLayout glFrameLayout;
   private GLViewRootImpl viewRoot;
   /**
    * A plain flag set by onResume() and cleared by onPause(); it does not start or stop rendering.
    */
   private boolean resumed;

   /**
    * Order matters here: the renderer must exist before setRenderer(), and setRenderMode() is only
    * valid after setRenderer() on a GLSurfaceView. resetLayout() runs last because it needs
    * surfaceView.
    */
   private GLEngine(Context context, boolean translucent) {
      this.resumed = false;
      instance = this;
      this.context = context;
      this.tracker = new Tracker();
      this.tracker.setLevel(1);
      this.translucent = translucent;
      this.surfaceView = new EngineSurfaceView(context, this, translucent);
      this.renderer = new GLRenderer(context, this);
      this.surfaceView.setRenderer(this.renderer);
      // WHEN_DIRTY draws a frame only when a render is requested, not continuously.
      this.surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
      this.glFrameLayout = new GLFrameLayout(context);
      // Gives the GL root layout the same id the platform uses for an activity's content view.
      this.glFrameLayout.setId(android.R.id.content);
      this.viewRoot = new GLViewRootImpl(context, null, this.renderer, this.surfaceView);
      this.viewRoot.setView(this.glFrameLayout, null, null);
      this.sceneGraph = new SceneGraph(this);
      this.inputHandler = new InputHandler(this);
      this.resetLayout();
   }

   public static GLEngine getInstance() {
      return instance;
   }

   /**
    * The first call builds the engine. A later call with the same translucency returns the
    * existing instance after rebuilding its layout, and its context argument is ignored. A later
    * call with a different translucency returns null, so callers must check the result.
    */
   public static GLEngine create(Context context, boolean translucent) {
      if (instance == null) {
         instance = new GLEngine(context, translucent);
      } else {
         // an existing instance with a different translucency cannot be reused
         if (instance.isTranslucent() ^ translucent) {
            // XOR is true only when the flags differ, e.g. an existing translucent engine (true)
            // asked for an opaque one (false) gives true ^ false = true, so null is returned.
            return null;
         }

         instance.resetLayout();
      }

      return instance;
   }

   public static String getDebugInfo() {
      String info = "----- engine 3.3.0.1 -----\n";
      info = info + "--info--\n";
      // Uses "error" in place of the translucency when no instance exists, so this can be called
      // before create() or after destroy().
      info = info + "  width:" + GLRenderer.viewWidth + "  height:" + GLRenderer.getFrameStartTime() + "  resetTimes:" + resetCount + "  isTranslucent:" + (instance == null?"error":Boolean.valueOf(instance.isTranslucent())) + "  frame:" + GLRenderer.getFrameNumber() + "\n";
      info = info + MemoryStats.getStats();
      info = info + EngineStats.getInfo();
      info = info + DebugCounter.buildGcStats();
      info = info + DebugLog.log();
      return info;
   }

   /**
    * A view can have only one parent, so the surface view is first taken out of any earlier root.
    * That old root is then emptied, which also drops the previous hidden layout. The hidden layout
    * is added before the surface view, so the surface view is drawn above it. layout() sets the
    * hidden layout's bounds to 4000 by 400 directly, without a measure pass.
    */
   private void resetLayout() {
      ViewGroup parent = (ViewGroup)this.surfaceView.getParent();
      if (parent != null) {
         parent.removeView(this.surfaceView);
         parent.removeAllViews();
      }

      this.rootLayout = new FrameLayout(this.context);
      this.hiddenLayout = new FrameLayout(this.context);
      this.hiddenLayout.setVisibility(View.GONE);
      this.hiddenLayout.layout(0, 0, 4000, 400);
      this.rootLayout.addView(this.hiddenLayout);
      this.rootLayout.addView(this.surfaceView);
      ++resetCount;
   }

   public Tracker getTracker() {
      return this.tracker;
   }

   public void flush() {
      DebugCounter.disable();
   }

   /**
    * Acts only when the given view is the current one; any other view is ignored. Afterwards
    * getRootLayout() and getHiddenLayout() return null until create() runs resetLayout() again.
    */
   public void detachView(GLView view) {
      if (view == this.glView) {
         ViewGroup parent = (ViewGroup)this.surfaceView.getParent();
         if (parent != null) {
            parent.removeView(this.surfaceView);
            parent.removeAllViews();
         }

         this.glFrameLayout.removeAllViews();
         this.glView = null;
         this.rootLayout = null;
         this.hiddenLayout = null;
         this.renderer.initRootNode();
      }
   }

   public boolean isResumed() {
      return this.resumed;
   }

   public GLView getGlView() {
      return this.glView;
   }

   public void startRendering() {
      this.surfaceView.start();
   }

   public void onStop() {
   }

   public void onPause() {
      this.resumed = false;
   }

   public void stopRendering() {
      this.surfaceView.stop();
   }

   public GLView getGlFrameLayout() {
      return this.glFrameLayout;
   }

   public void clearCaches() {
      DebugCounter.enable();
   }

   /**
    * The view is always recorded. It is put under glFrameLayout, replacing any earlier child, only
    * when the view root's attach info already holds a window token. Otherwise it is only stored in
    * glView.
    */
   public void setView(GLView view) {
      this.glView = view;
      if(this.getViewRoot().getAttachInfo().mWindowToken != null) {
         this.glFrameLayout.removeAllViews();
         this.glFrameLayout.addView(view);
      }

   }

   /**
    * Passes the key code straight to DebugCounter.cycleDebugMode().
    */
   public void setDebugLevel(int keyCode) {
      DebugCounter.cycleDebugMode(keyCode);
   }

   public GLRenderer getRenderer() {
      return this.renderer;
   }

   public Scene getSceneRoot() {
      return this.sceneGraph;
   }

   public GLViewRootImpl getViewRoot() {
      return this.viewRoot;
   }

   public void onResume() {
      this.resumed = true;
   }

   public Context getContext() {
      return this.context;
   }

   public EngineSurfaceView getSurfaceView() {
      return this.surfaceView;
   }

   public void onDestroyHook() {
   }

   public View getRootLayout() {
      return this.rootLayout;
   }

   public ViewGroup getHiddenLayout() {
      return this.hiddenLayout;
   }

   public boolean isTranslucent() {
      return this.translucent;
   }

   public void onRelease() {
      this.surfaceView.release();
   }

   /**
    * The static instance is cleared only if it still points to this object, so destroying an old
    * engine cannot wipe a newer one. A later create() then builds a new engine.
    */
   public void destroy() {
      this.onDestroyHook();
      this.sceneGraph.release();
      this.surfaceView.dispose();
      if (instance == this) {
         instance = null;
      }

   }
}
