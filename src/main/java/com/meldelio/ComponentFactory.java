/*
 * Holds a single shared factory, built when SingletonHolder is first used, that creates Component2
 * objects by reflection from implClass, set to Component2 itself.
 */
package com.meldelio;

import java.util.HashSet;
import java.util.Set;

public final class ComponentFactory {

	public Set<Object> instances;

	/**
	 * Implementation class instantiated by {@link #create()}; must extend Component2.
	 */
	Class<? extends Component2> implClass;

	public static final class SingletonHolder {
		public static final ComponentFactory INSTANCE = new ComponentFactory();
	}

	private ComponentFactory() {
		implClass = Component2.class;
		instances = new HashSet<Object>();
	}

	/**
	 * Calls the no-argument constructor reflectively; on either failure it passes the exception to
	 * DebugLog.c only if DebugLog.h() is true, and returns null.
	 */
	public final Component2 create() {
		Component2 component = null;
		try {
			component = implClass.newInstance();
		} catch (IllegalAccessException e) {
			if (DebugLog.h()) DebugLog.c(e);
		} catch (InstantiationException e) {
			if (DebugLog.h()) DebugLog.c(e);
		}
		return component;
	}
}
