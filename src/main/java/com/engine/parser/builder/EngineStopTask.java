package com.engine.parser.builder;

/**
 * Runnable posted by ThemeEngine.onStart; it calls the dispatcher's onEventStart.
 */
class EngineStopTask implements Runnable {
	final ThemeEngine engine;

	EngineStopTask(ThemeEngine engine) {
		this.engine = engine;
	}

	@Override
	public void run() {
		engine.eventDispatcher.onEventStart();
	}
}
