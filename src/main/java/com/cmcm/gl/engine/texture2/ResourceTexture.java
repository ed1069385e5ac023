/*
 * Texture for an Android resource id, shared per id through getInstance's weak cache. Without
 * loadNow, the constructor reads only the image bounds to set width and height. upload decodes the
 * resource, uploads it and recycles the decoded bitmap. With loadNow, the constructor uploads at
 * once and must run on the GL thread.
 */
package com.cmcm.gl.engine.texture2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cmcm.gl.engine.c3dengine.bitmap.BitmapDecoder;
import com.cmcm.gl.engine.data.TextureInfo;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public class ResourceTexture extends RenewableTexture {
    private static String TAG = "ResourceTexture";
    /**
     * Maps boxed resource ids to WeakReferences, so an instance no longer strongly held can be
     * collected and its entry purged through referenceQueue.
     */
    private static HashMap instances = new HashMap();
    private static ReferenceQueue referenceQueue = new ReferenceQueue();
    private final Context context;
    private int loadedResId = 0;

    private int resId = 0;

    private boolean keepBitmap = false;
    
    public ResourceTexture(Context context, int resId) {
        this(context, resId, false);
    }

    public ResourceTexture(Context context, int resId, boolean loadNow) {
        super(FORMAT_RGB, new TextureInfo(0, true));
        this.resId = resId;
        this.context = context;

        // A resId of 0 skips both loading and sizing, leaving width and height at 0.
        if (this.resId != 0) {
			if (loadNow) {
				uploadNow();
			} else {
				final BitmapFactory.Options opts = BitmapDecoder.decodeBounds(this.context,
						resId);
				setHeight(opts.outHeight);
				setWidth(opts.outWidth);
			}
        }
    }

    public static ResourceTexture getInstance(Context context, int resId) {
        return getInstance(context, resId, false);
    }

    public static ResourceTexture getInstance(Context context, int resId, boolean loadNow) {
        // A cached live instance is returned as it is, and the context and loadNow of this call
        // are ignored.
        WeakReference reference = (WeakReference) instances.get(resId);
        ResourceTexture texture = null;
        if (reference != null) {
            texture = (ResourceTexture) reference.get();
        }
        if (texture == null) {
            texture = new ResourceTexture(context, resId, loadNow);
            instances.put(resId, new WeakReference(texture, referenceQueue));
        }
        // Each cleared reference taken from the queue is removed from the map's values, which
        // drops the entry for a collected texture.
        while (true) {
            Reference cleared = referenceQueue.poll();
            if (cleared == null) {
                break;
            }
            instances.values().remove(cleared);
        }
        return texture;
    }

    @Override
    public void upload() {
        // loadedResId starts at 0 and resId never changes after construction, so the first upload
        // always decodes. After that, only an unloaded texture decodes again.
        if(!info.isLoaded() || loadedResId != resId){
        	final Bitmap bitmap = BitmapDecoder.decodeResource(this.context,
        			resId);
            MemoryStats.uploadBitmap(info, bitmap, false, keepBitmap);
            bitmap.recycle();
            loadedResId = resId;
            
            // Width and height are refreshed from the uploaded info, replacing the bounds read in
            // the constructor.
            setHeight(info.getHeight());
            setWidth(info.getWidth());
        }
    }
    
    public void setKeepBitmap(boolean keepBitmap) {
    	this.keepBitmap = keepBitmap;
    }
    
}
