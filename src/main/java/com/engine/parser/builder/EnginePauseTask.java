package com.engine.parser.builder;

/**
 * Runnable posted by ThemeEngine.onPause; it calls the dispatcher's notifyPause.
 */
class EnginePauseTask implements Runnable {
	final ThemeEngine engine;

	EnginePauseTask(ThemeEngine engine) {
		this.engine = engine;
	}

	@Override
	public void run() {
		engine.eventDispatcher.notifyPause();
	}
}
