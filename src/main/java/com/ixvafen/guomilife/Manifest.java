/*
 * Holds one custom permission name as a string constant inside a nested permission class.
 */
package com.ixvafen.guomilife;

public final class Manifest {
	public final static class permission {
		public static final String JPUSH_MESSAGE = "com.ixvafen.guomilife.permission.JPUSH_MESSAGE";
	}
}
