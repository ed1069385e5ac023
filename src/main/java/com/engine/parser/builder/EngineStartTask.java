package com.engine.parser.builder;

/**
 * Runnable posted by ThemeEngine.onPause; it calls the dispatcher's onEventEnd.
 */
class EngineStartTask implements Runnable {
	final ThemeEngine engine;

	EngineStartTask(ThemeEngine engine) {
		this.engine = engine;
	}

	@Override
	public void run() {
		engine.eventDispatcher.onEventEnd();
	}
}
