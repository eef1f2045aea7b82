/*
 * Holds an optional value t, a Rect and a value s in public mutable fields, built through three
 * static factories that differ only in which fields they fill. empty() sets none, empty(s) sets
 * only s, and from sets all three.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie;

import android.graphics.Rect;

public class Something<T, S>
{
	// Counters feeding the opaque branch predicates
	private static int branchCounter = 1;
	private static int branchState = 0;
	public T t;
	public Rect rect;
	public S s;

	/**
	 * Every field stays null.
	 */
	public static Something empty()
	{
		Something something = new Something();
		int i = branchCounter + 105;
		branchState = i % 128;
		if (i % 2 != 0) {
			throw null;
		}
		return something;
	}

	/**
	 * t and rect stay null, so a reader of rect must handle null.
	 */
	public static <T, S> Something<T, S> empty(S s)
	{
		Something<T, S> sTSomething = new Something();
		sTSomething.s = s;
		int i = branchCounter + 55;
		branchState = i % 128;
		if (i % 2 != 0) {
			throw null;
		}
		return sTSomething;
	}

	public static <T, S> Something<T, S> from(T t, Rect rect, S s)
	{
		Something<T, S> sTSomething = new Something();
		sTSomething.t = t;
		sTSomething.rect = rect;
		sTSomething.s = s;
		int i = branchState + 31;
		branchCounter = i % 128;
		if (i % 2 == 0) {
			int j = 66 / 0;
		}
		return sTSomething;
	}
}
