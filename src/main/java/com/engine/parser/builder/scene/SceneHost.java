package com.engine.parser.builder.scene;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.SparseArray;

import com.engine.parser.builder.SensorTarget;

import java.util.ArrayList;

/**
 * Sensor hub of the scene. Each sensor hook (a SensorTarget whose index is a Sensor type) is fed the
 * latest reading of its sensor on the next frame. Sensors are listened to only while resumed.
 */
public class SceneHost implements SensorEventListener {
	private SensorManager sensorManager;
	private ArrayList targets = new ArrayList();
	/** Readings not yet handed out, by sensor type. */
	private SparseArray latest = new SparseArray();
	private boolean resumed = true;

	public SceneHost(Context context) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	public void addSensorTarget(SensorTarget target) {
		targets.add(target);
		if (resumed) {
			listen(target.index);
		}
	}

	private void listen(int sensorType) {
		Sensor sensor = sensorManager != null ? sensorManager.getDefaultSensor(sensorType) : null;
		if (sensor != null) {
			sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	public void pause() {
		resumed = false;
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
		}
	}

	public void resume() {
		if (!resumed) {
			resumed = true;
			for (int i = 0; i < targets.size(); i++) {
				listen(((SensorTarget) targets.get(i)).index);
			}
		}
	}

	public void release() {
		pause();
		targets.clear();
		synchronized (latest) {
			latest.clear();
		}
	}

	/**
	 * Called once per frame on the render thread: hands each new reading to the hooks of its
	 * sensor.
	 */
	public void updateFrame() {
		SparseArray readings;
		synchronized (latest) {
			if (latest.size() == 0) {
				return;
			}
			readings = latest.clone();
			latest.clear();
		}
		for (int i = 0; i < targets.size(); i++) {
			SensorTarget target = (SensorTarget) targets.get(i);
			float[] values = (float[]) readings.get(target.index);
			if (values != null) {
				target.onSensorValues(values);
			}
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		synchronized (latest) {
			latest.put(event.sensor.getType(), event.values.clone());
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
