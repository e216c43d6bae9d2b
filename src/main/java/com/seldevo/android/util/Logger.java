/*
 * Offers a logging API whose methods all have empty bodies, so every call does nothing regardless
 * of DEBUG.
 */
package com.seldevo.android.util;

/**
 * 日志输出已关闭，各方法不做任何操作
 */
public class Logger {
 
	private static final boolean DEBUG = false;


	public static void logWarn(String tag, String msg){
	}

	public static void logInfo(String tag, String msg){
	}

	public static void logDebug(String tag, String msg){
	}
}
