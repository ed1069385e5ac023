/*
 * Applies a decode result's width and height to the loader's sprite when run on the render engine;
 * the size array must hold at least two values.
 */
package com.engine.parser.random.transition;

 class ResizeTask implements Runnable {

	 final TextureLoader loader;
	 final BitmapResult result;

	 ResizeTask(TextureLoader loader, BitmapResult result) {
		 this.loader = loader;
		 this.result = result;
	 }

	 @Override
	public void run() {
		 loader.sprite.resize(this.result.getRectangleSize()[0], this.result.getRectangleSize()[1]);
	 }
}
