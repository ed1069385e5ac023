/*
 * Base for textures whose GPU memory is budgeted. Each constructor registers the texture in a
 * static TextureRegistry, so init must run first. prepareTexture adds each texture's width times
 * height times 4 bytes to a static memorySize, and releaseAllTextures subtracts the textures the
 * registry reports removed and stamps the current frame. runGc deletes the least recently used
 * loaded textures once memorySize reaches maxSize, stopping at targetSize. markUsed stamps the
 * renderer frame that this ordering and the current-frame exemption rely on.
 */
package com.cmcm.gl.engine.texture2;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.texture.TextureRegistry;
import com.cmcm.gl.engine.data.TextureInfo;
import com.cmcm.gl.engine.render.GLRenderer;
import com.cmcm.gl.engine.util.MemoryUtil;
import com.cmcm.gl.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class RenewableTexture extends BaseTexture {
    public static final int FORMAT_NONE = 0;
    public static final int FORMAT_ALPHA = 1;
    public static final int FORMAT_RGB = 2;
    public static final int FORMAT_RGBA = 3;

    /**
     * Scratch list reused by runGc, filled and cleared within each collection.
     */
    public static ArrayList gcCandidates;

    public static TextureRegistry textures;

    public static LastUsedComparator lastUsedComparator;

    /**
     * Set only by releaseAllTextures; runGc spares any texture whose lastUsedFrame equals it.
     */
    private static int currentFrame;

    private static int lastGcFrame;

    /**
     * Estimated bytes of all tracked textures at 4 bytes per pixel, kept by prepareTexture,
     * releaseAllTextures and runGc.
     */
    private static int memorySize;

    /**
     * 23 MB by default. runGc raises maxSize above it in 5 MB steps, and after 300 frames without
     * a collection it lowers maxSize again by 5 MB per call.
     */
    public static int defaultMaxSize = 1024 * 1024 * 23;
    
	public static int maxSize = defaultMaxSize;

    /**
     * GC deletes textures until memorySize is no longer above this value, which is 10 MB by
     * default.
     */
    public static int targetSize = 1024 * 1024 * 10;
    
    private int type = 0;

    private int lastMemorySize = 0;

    private int width = 0;
    private int height = 0;

    private int bitmapCount = 0;

    /**
     * Renderer frame of the last markUsed call. It is package-private so LastUsedComparator can
     * read it.
     */
    int lastUsedFrame;

    public RenewableTexture(int type, TextureInfo textureInfo) {
        super(textureInfo);
        setType(type);
    }
    
    public static String getDebugInfo() {
    	return "--renewable texture--\n" +
    			"  memory:" + getMemoryMb() +
    			"  maximum:" + getMaxMemoryMb() +
    			"  count:" + textures.size();
    }
    
    public static float getMaxMemoryMb() {
    	return MemoryUtil.toMegabytes(maxSize);
    }
    
    // Subtracts the memory of the textures the registry reports as removed.
    public static void releaseAllTextures(){
        // Records the current frame number. GC will not delete textures marked used
        // in this frame.
        currentFrame = GLRenderer.getFrameNumber();
        List list = textures.getRemovedValues();
        for(int i=0; i<list.size(); i++){
        	TextureInfo textureInfo = (TextureInfo) list.get(i);
            Logger.debug("RenewableTexture", "==========RenewableTexture remove ===========" + textureInfo.getTextureId() 
            		+ "  w:" + textureInfo.getWidth() + "  h:" + textureInfo.getHeight());
            // Removed textures are charged 4 bytes per pixel, so a 512 by 256 texture frees 524288
            // bytes.
            memorySize -= textureInfo.getWidth() * textureInfo.getHeight() * 4;
        }
        // Cleared after its sizes are subtracted, so a later call that gets the same list back
        // does not subtract them twice.
        list.clear();
    }

    // Get the size of the memory used (well, roughly) - megabytes format
    public static float getMemoryMb() {
    	return MemoryUtil.toMegabytes(memorySize);
    }

    public static void setMemoryLimits(int max, int targetSize) {
        // Arguments are in megabytes, and the call is ignored unless max exceeds targetSize. For
        // example, (30, 12) sets maxSize to 31457280 and targetSize to 12582912 bytes, while (10,
        // 12) changes nothing.
        if(max > targetSize) {
        	defaultMaxSize = max * 1024 * 1024;
        	RenewableTexture.maxSize = defaultMaxSize;
            RenewableTexture.targetSize = targetSize * 1024 * 1024;
        }
    }

    private static void log(String msg) {
    }

    public static int getCount() {
        return textures.size();
    }
    
    private void setType(int type){
        // Runs from the constructor, so textures must already be created by init, or this throws
        // NullPointerException.
        textures.put(this, info);
        this.type = type;
    }

    public static void init() {
        textures = new TextureRegistry();
        gcCandidates = new ArrayList();
        lastUsedComparator = new LastUsedComparator();
        memorySize = 0;
    }
    

    public static float bytesToMb(int bytes) {
        // Rounds to two decimals: 1500000 bytes is 1.4305 MB, which times 100 rounds to 143,
        // giving 1.43.
        return (float) Math.round((bytes / 1024.0f / 1024.0f) * 100) / 100f;
    }

    public static void runGc() {
        // if we haven't GCed for more than 300 frames, lower the memory limit again
    	final int gcInterval = 300;
        // Each call past the interval lowers maxSize by another 5 MB, for as long as it differs
        // from defaultMaxSize.
        if(GLRenderer.getFrameNumber() - lastGcFrame > gcInterval && maxSize != defaultMaxSize) {
            maxSize -= 1024 * 1024 * 5;
        }

        // Comparing lastGcFrame with the current frame allows at most one collection per frame.
        if(memorySize >= maxSize && lastGcFrame != GLRenderer.getFrameNumber()) {
            // if we went out of gc twice in less than 300 frames - quite possibly we got a lot of textures
            //  that we need, increase the memory limit
            if(GLRenderer.getFrameNumber() - lastGcFrame < gcInterval) {
                maxSize += 1024 * 1024 * 5;
            }
            lastGcFrame = GLRenderer.getFrameNumber();
            int currentSize = memorySize;

            int count = textures.size();

            log("============ Start GC - currentSize:" + RenewableTexture.bytesToMb(memorySize) + "   maxSize:" + maxSize);


            // assemble a sortable list
            for(Map.Entry e : (Set<Map.Entry>) textures.entrySet()){
                gcCandidates.add(e.getKey());
            }

            // sort it by the frame the texture was last used in
            Collections.sort(gcCandidates, lastUsedComparator);

            log("sortList size:" + gcCandidates.size());

            // unload them until we drop below target
            int deleteCount = 0;
            // Candidates run oldest first, skipping nulls, textures not on the GPU and those used
            // in currentFrame. Deletion stops once memorySize is at or below targetSize, so with
            // 25 MB tracked and a 10 MB target, textures go until 10 MB or less remains.
            for(int i=0; i<gcCandidates.size(); i++){
            	RenewableTexture currentTexture = (RenewableTexture) gcCandidates.get(i);
            	if (currentTexture == null) continue;
            	
                TextureInfo textureInfo = currentTexture.getInfo();
                if (textureInfo.getTextureId() == 0) continue;
                if (currentTexture.lastUsedFrame == currentFrame) continue;

                if (memorySize > targetSize) {
                    // Zeroing lastMemorySize makes a later prepareTexture add this texture's full
                    // size back.
                    memorySize -= currentTexture.lastMemorySize;
                    currentTexture.lastMemorySize = 0;
                    MemoryStats.deleteTexture(textureInfo);
                    deleteCount++;
                }else{
                    break;
                }
            }

            gcCandidates.clear();

            log("============ End GC - currentSize:" + RenewableTexture.bytesToMb(memorySize) 
            		+ "   deleteCount:" + deleteCount + "   releaseSize:" 
            		+ RenewableTexture.bytesToMb(currentSize - memorySize));
        }
    }

    /**
     * Updates the tracked memory size from the current texture dimensions.
     */
    @Override
    public void prepareTexture() {
    	// For example, 256 by 128 gives 131072 bytes, and a texture last counted at 65536 adds
    	// 65536 to memorySize. A shrink gives a negative delta, which is logged and still applied;
    	// += narrows the float back to int.
    	int currentSize = getInfo().getWidth() * getInfo().getHeight()* 4;

        if(lastMemorySize != currentSize) {
            float delta = currentSize - lastMemorySize;

            if(delta < 0) {
            	Logger.debug("prepareTextureEnd error:" + currentSize + "   " + lastMemorySize + "   " + delta);
            }
            memorySize += delta;
            lastMemorySize = currentSize;
        }
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Only counts calls; the bitmap argument is not read.
     */
    public void countBitmap(Bitmap bitmap){
        bitmapCount ++;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void uploadNow() {
    	// Throws unless a renderer thread id is recorded and matches the calling thread, so upload
    	// runs here only on the GL thread.
    	if(GLRenderer.rendererThreadId == 0 || GLRenderer.rendererThreadId != Thread.currentThread().getId()){
            throw new RuntimeException("Only the GL thread can prepareTextureNow.");
        }
        this.upload();
    }
    
    @Override
    public void markUsed() {
        // The frame stamped here orders runGc's deletions and, when it equals currentFrame,
        // protects the texture from deletion.
        this.lastUsedFrame = GLRenderer.getFrameNumber();
    }
    
    public int getBitmapCount() {
    	return bitmapCount;
    }
    
    @Override
    public int getWidth(){
    	return width;
    }
    
    @Override
    public int getHeight(){
    	return height;
    }
}
