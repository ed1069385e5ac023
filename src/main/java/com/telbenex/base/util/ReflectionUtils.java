package com.telbenex.base.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionUtils {

	/**
	 * Calls the public method name(types) on target. Returns null when the method is missing, fails, or
	 * its result is not a ret. Arguments that do not fit the method throw IllegalArgumentException.
	 */
	public static Object invokeMethod(String name, Object target, Class ret, Class[] types, Object[] args) {
		try {
			Method method = target.getClass().getMethod(name, types);
			Object result = method.invoke(target, args);
			return ret.isInstance(result) ? result : null;
		} catch (NoSuchMethodException e) {
			return null;
		} catch (IllegalAccessException e) {
			return null;
		} catch (InvocationTargetException e) {
			return null;
		}
	}
}
