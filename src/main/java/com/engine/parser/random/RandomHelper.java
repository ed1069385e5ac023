package com.engine.parser.random;

import java.util.Random;

public class RandomHelper {

	public static Random random = new Random();

	public static final int[] CHOICES = new int[] { 1 };

	public static final int VALUE_TWO = 2;

	public static final int VALUE_ONE = 1;

	public static final int VALUE_ZERO = 0;

	public static final String PACKAGE_NAME = "PACKAGE_NAME";

	public static final String CONFIG_XML_PATH = "CONFIG_XML_PATH";

	public static final int DEFAULT_SIXTY = 60;

	/**
	 * Scales value by a random factor in [1 - variation, 1 + variation) in 0.01 steps. For
	 * example, value 10 and variation 0.1 use nextInt(20), giving 9.0 to 10.9. A negative
	 * variation makes nextInt throw.
	 */
	public static float randomVariation(float value, float variation) {
		if (variation != 0.0f) {
			return value
					* (1.0f + (random.nextInt((int) (variation * 100.0f * 2.0f)) / 100.0f) - variation);
		}
		return value;
	}

	/**
	 * Returns from + k/100 for k in [0, range). For example, 1 to 2 gives 1.00 to 1.99. If from >=
	 * to, or the two are less than 0.01 apart, it returns from unchanged.
	 */
	public static float randomBetween(float from, float to) {
		if (from >= to) {
			return from;
		}
		int range = (int) (to * 100.0f - from * 100.0f);
		float value = range > 0 ? random.nextInt(range) / 100.0f : 0;
		return from + value;
	}

	/**
	 * percent is a fraction, so 0.25 returns true for 25 of the 100 draws.
	 */
	public static boolean randomChance(float percent) {
		return random.nextInt(100) < (int) (100.0f * percent);
	}
}
