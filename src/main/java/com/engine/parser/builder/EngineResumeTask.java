package com.engine.parser.builder;

/**
 * Runnable posted by ThemeEngine.onStart; it calls the dispatcher's notifyResume.
 */
class EngineResumeTask implements Runnable {
	final ThemeEngine engine;

	EngineResumeTask(ThemeEngine engine) {
		this.engine = engine;
	}

	@Override
	public void run() {
		engine.eventDispatcher.notifyResume();
	}
}
