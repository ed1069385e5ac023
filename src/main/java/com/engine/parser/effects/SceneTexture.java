/*
 * Keeps a static pool of GL textures decoded from theme images or Android resources, sharing one
 * SceneTexture per owner, name, source kind and wrap mode. Each frame a widget stamps the texture
 * with markUsed. prepare and updateSize then act only on textures stamped in the current frame:
 * prepare uploads the bitmap when there is no id yet or a reload is flagged, and updateSize adds
 * the texture's estimated size to a shared byte total. gc releases the least recently used
 * textures once that total reaches an adaptive cap, and releaseAll subtracts the sizes of entries
 * the registry reports as removed.
 */
package com.engine.parser.effects;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.c3dengine.bitmap.BitmapDecoder;
import com.cmcm.gl.engine.c3dengine.core.Engine3d;
import com.cmcm.gl.engine.c3dengine.runtime.EngineRuntime;
import com.cmcm.gl.engine.texture.TextureRegistry;
import com.cmcm.gl.engine.texture2.MemoryStats;
import com.cmcm.gl.engine.data.TextureInfo;
import com.cmcm.gl.engine.util.MemoryUtil;
import com.cmcm.gl.log.Logger;
import com.engine.parser.builder.ThemeEngine;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SceneTexture
{
	
	private static final String TAG = SceneTexture.class.getSimpleName();
	/**
	 * Frame number of the latest gc or releaseAll; gc spares textures whose lastFrame equals it.
	 */
	private static int currentFrame;
	private static ArrayList sortedTextures = new ArrayList();
	/**
	 * Every constructed SceneTexture is put here with its TextureInfo, and gc walks its keys.
	 */
	private static TextureRegistry textureMap =   new TextureRegistry();
	private static LastFrameComparator lastFrameComparator = new LastFrameComparator();
	private static int lastGcFrame;
	/**
	 * Sum of the 4-bytes-per-pixel estimates counted by updateSize, less whatever gc and
	 * releaseAll subtract.
	 */
	private static int totalBytes;
	private static int highWaterBytes;
	/**
	 * Cap that triggers gc; it starts at highWaterBytes and moves in 0x500000 steps.
	 */
	private static int maxBytes;
	private static int lowWaterBytes;
	private final String resourceName;
	/**
	 * Held weakly so the pool does not keep a ThemeEngine reachable; once that engine is
	 * collected, prepare skips loading.
	 */
	private final WeakReference ownerRef;
	private final boolean useNamedResource;
	private final boolean repeatWrap;
	private TextureInfo texture;
	/**
	 * Soft-cached decoded bitmap, which prepare reuses to upload again without decoding.
	 */
	private SoftReference softBitmap;
	int lastFrame;
	private boolean needsReload;
	private int sizeBytes;
	
	static
	{
		totalBytes = 0;
		highWaterBytes = 0x3c00000;
		maxBytes = highWaterBytes;
		lowWaterBytes = 0x3200000;
	}
	
	public SceneTexture(ThemeEngine themeEngine, String res, boolean isResource, boolean repeat)
	{
		texture = new TextureInfo(0, true);
		sizeBytes = 0;
		needsReload = false;
		
		ownerRef = new WeakReference(themeEngine);
		resourceName = res;
		useNamedResource = isResource;
		repeatWrap = repeat;
		textureMap.put(this, texture);
	}
	
	private static ArrayList textureRefs = new ArrayList();
    private static ArrayList staleRefs = new ArrayList();

    /**
     * Returns the live pooled texture that matches owner, name, source kind and wrap mode, or else
     * creates and pools a new one; cleared references are pruned, but only those scanned before
     * the first match.
     */
    public static SceneTexture obtain(ThemeEngine themeEngine, String res,
            boolean isResource, boolean repeat) {
        WeakReference ref = null;

        SceneTexture result = null;

        staleRefs.clear();
        for( int i=0, N=textureRefs.size(); i<N; i++ ){
            ref = (WeakReference) textureRefs.get(i);
            result = (SceneTexture) ref.get();
             
            if(result == null){
                staleRefs.add(ref);
            }else if(result.matches(themeEngine, res, isResource, repeat)){
                break;
            }
            result = null;
        }
        textureRefs.removeAll(staleRefs);
        staleRefs.clear();

        if (result == null){
            result = new SceneTexture(themeEngine, res, isResource, repeat);
            textureRefs.add(new WeakReference(result));
        }
        
        Logger.info(TAG + " mSceneTexturePool size:" + textureRefs.size());
        return result;
    }
	
	/**
	 * Rounds to two decimals, e.g. 1572864 bytes gives 1.5 and 1000000 gives 0.95.
	 */
	public static float bytesToMb(int sizeBytes )
    {
        return  Math.round(((((float)sizeBytes / 1024F)) / 1024F) * 100) / 100F;
    }

    public static  int getTextureCount(){
        return textureMap.size();
    }
	
	public static float getTotalSizeMb()
	{
		return MemoryUtil.toMegabytes(totalBytes);
	}
	
	public static float getMaxSizeMb()
	{
		return MemoryUtil.toMegabytes(maxBytes);
	}
	
	private static void log(String message)
	{
        Logger.debug(TAG, "=======texture:     "+message);
	}
	
	// Releases least recently used textures until the total drops to the low-water mark.
	public static void gc()
	{
		// The cap adapts. While more than 300 frames have passed since the last collection, each
		// call lowers maxBytes one step until it is back at highWaterBytes. A collection within
		// 300 frames of the previous one first raises it a step, e.g. collections at frames 1000
		// and 1100. Breaking out of the label skips collection when the total is under the cap or
		// a collection already ran this frame.
		above_300frame_no_gc:
		{
			if(Engine3d.getFrameNumber() - lastGcFrame > 300 && maxBytes != highWaterBytes)
				maxBytes -= 0x500000;

            if(totalBytes < maxBytes ) {
                break above_300frame_no_gc;
            }

            if(lastGcFrame == Engine3d.getFrameNumber())
                break above_300frame_no_gc;

            if(Engine3d.getFrameNumber() - lastGcFrame < 300)
                maxBytes += 0x500000;


            ///////////////start gc/////////////////
            lastGcFrame = Engine3d.getFrameNumber();
            currentFrame = lastGcFrame;
            int originTotalTexSize = totalBytes;
            SceneTexture sceneTexture;
            int validCount = 0;

            log("======="+TAG+"===== Start GC - currentSize:" + bytesToMb(totalBytes) + "   maxSize:" + maxBytes);

            for(Iterator it = textureMap.entrySet().iterator(); it.hasNext();) {
                Map.Entry entry = (Map.Entry)it.next();
                sceneTexture = (SceneTexture)entry.getKey();
                if(sceneTexture.getTexture().isLoaded())
                    validCount++;

                sortedTextures.add(sceneTexture);
            }
            Collections.sort(sortedTextures,lastFrameComparator);

            int releaseCount = 0;

            log(TAG+"sortList size:" + sortedTextures.size()+"  validCount:"+validCount);

            // Stops once totalBytes is at or below lowWaterBytes, so one collection can free more
            // than the excess over maxBytes; textures with id 0 or used in this frame are skipped.
            for(int idx = 0; idx < sortedTextures.size() && totalBytes > lowWaterBytes; idx++){
                sceneTexture = (SceneTexture)sortedTextures.get(idx);
                if(sceneTexture != null) {
                    TextureInfo ti  =  sceneTexture.getTexture();
                    if(ti.getTextureId() != 0){
                        if(sceneTexture.lastFrame != currentFrame){
                            totalBytes -= sceneTexture.sizeBytes;
                            // Zeroing sizeBytes makes the next updateSize add the full size again
                            // after the texture is reloaded.
                            sceneTexture.sizeBytes = 0;
                            Logger.warn("remove scenetexture:" + sceneTexture.resourceName);
                            releaseCount++;
                            MemoryStats.deleteTexture(sceneTexture.getTexture());
                        }
                    }
                }
	        }

	        sortedTextures.clear();
	        log("====="+TAG+"======= End GC - currentSize:" + bytesToMb(totalBytes) + "   deleteCount:" + releaseCount
					+ "   releaseSize:" + bytesToMb(originTotalTexSize - totalBytes));
        }
	}

	public static void releaseAll()
	{
		currentFrame = Engine3d.getFrameNumber();
		List values = textureMap.getRemovedValues();
		for(int i = 0; i < values.size(); i++)
		{
			TextureInfo ti = (TextureInfo)values.get(i);
			Logger.info(TAG, "==========SceneTexture remove ===========" + ti.getTextureId() + "  w:" + ti.getWidth() + "  h:" + ti.getHeight());
			// Uses the same 4-bytes-per-pixel estimate as updateSize, e.g. 512x512 subtracts
			// 1048576. A texture that gc() released has no id and was subtracted there.
			if (ti.getTextureId() != 0)
				totalBytes -= 4 * ti.getWidth() * ti.getHeight();
		}
		
		values.clear();
	}
	
	/**
	 * Adjusts totalBytes by the change in this texture's estimate, and only for textures used this
	 * frame; e.g. growing from 256x256 to 512x512 adds 786432.
	 */
	public void updateSize()
	{
		if(lastFrame == Engine3d.getFrameNumber())
		{
			int newSize = 4 * texture.getWidth() * texture.getHeight();
			if(sizeBytes != newSize)
			{
				totalBytes += newSize - sizeBytes;
				sizeBytes = newSize;
			}
		}
	}
	
	public void markUsed()
	{
		lastFrame = Engine3d.getFrameNumber();
	}
	
	public TextureInfo getTexture()
	{
		return texture;
	}
	
	public boolean matches(ThemeEngine scene, String res, boolean isResource, boolean repeat)
	{
		return ownerRef.get() == scene && resourceName.equals(res) && useNamedResource == isResource && repeatWrap == repeat;
	}
	
	public void markForReload()
	{
		needsReload = true;
	}
	
	public void prepare()
	{
		if(lastFrame == Engine3d.getFrameNumber())
		{
			ThemeEngine themeEngine = (ThemeEngine)ownerRef.get();
            
			// Loads only when the texture has no GL id yet or a reload was requested, and the
			// owner still exists.
			if((texture.getTextureId() == 0 || needsReload) && themeEngine != null)
			{
				Bitmap bmp = null;
				// A reload drops the soft-cached bitmap, so the image is decoded afresh instead of
				// being reused.
				if(needsReload)
				{
					needsReload = false;
					if(softBitmap != null)
						softBitmap.clear();
				} else
				if(softBitmap != null)
					bmp = (Bitmap)softBitmap.get();
				
				if(bmp != null && !bmp.isRecycled()){
					Logger.info("prepare texture use soft bitmap :" + resourceName);
				}else if(useNamedResource){
					bmp = themeEngine.getModelBitmap(resourceName);
					softBitmap = new SoftReference(bmp);
				} else {
					// When useNamedResource is false the name must be a decimal Android resource
					// id, or Integer.parseInt throws NumberFormatException.
					bmp = BitmapDecoder.decodeResource(EngineRuntime.getResources(), Integer.parseInt(resourceName));
					softBitmap = new SoftReference(bmp);
				}
				
				if(bmp == null)
					throw new RuntimeException("theme engine error: NULLBITMAP - packageName:" + themeEngine.getThemeName() + "   resourceName:" + resourceName);

				MemoryStats.upload(texture, bmp, false, repeatWrap);
			}
		}
	}
	
}
