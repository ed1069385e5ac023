/*
 * Caches a bitmap behind this object's lock. When none is cached it runs the loader at most once,
 * until setBitmap is called again.
 */
package com.cmcm.gl.engine.texture2;

import android.graphics.Bitmap;

public class LoaderBitmapSource extends BitmapSource {

    private Bitmap bitmap = null;
    private BitmapLoader loader;
    private boolean loaderRan = false;

    @Override
    public void reset(){
        synchronized (this) {
        	bitmap = null;
		}
    }

    @Override
    public Bitmap getBitmap(){
        synchronized (this) {
        	if(bitmap != null){
        		return bitmap;
        	}else if(!loaderRan && loader != null){
        		loader.load();
        		loaderRan = true;
            }
            return bitmap;
        }
    }

    public void setBitmap(Bitmap bitmap) {
    	synchronized(this) {
    		loaderRan = false;
    		this.bitmap = bitmap;
    	}
    }

    public void setLoader(BitmapLoader loader){
        this.loader = loader;
    }
}
