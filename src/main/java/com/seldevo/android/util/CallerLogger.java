/*
 * Logs messages to the Android log, prefixed with the calling method, file and line taken from a
 * fresh stack trace on each call. Each public logging method returns at once unless the static
 * enabled flag is set. Otherwise it records the caller into shared static fields and builds the
 * message from them. The methods are synchronized on the class, so one call's caller fields cannot
 * be overwritten by another call before they are used. logLong splits long messages into
 * 3000-character chunks, each tagged with the file name and the chunk's start offset.
 */
package com.seldevo.android.util;

import android.annotation.SuppressLint;
import android.util.Log;

/**
 * 打印调用者信息（方法名、文件名、行号）的日志工具类。
 */
public class CallerLogger {
  /**
   * Logging is off until this is set to true; each public logging method checks it first.
   */
  public static boolean enabled = false;

  static String fileName;

  static String methodName;

  static int lineNumber;

  public static boolean isLoggable(int level) {
    return true;
  }

  /**
   * Saves the current caller information.
   */
  @SuppressLint("LongLogTag")
  private static void saveCallerInfo(StackTraceElement[] cachedStackTrace) {
    // index 1 is the caller of the logging method
    fileName = cachedStackTrace[1].getFileName();
    methodName = cachedStackTrace[1].getMethodName();
    lineNumber = cachedStackTrace[1].getLineNumber();

  }

  /**
   * Reads the fields last written by saveCallerInfo, so it must run after that call; the result is
   * "method(File.java:line)" followed directly by msg, with no separator.
   */
  private static String buildMessage(String msg) {
    StringBuffer caller = new StringBuffer();
    caller.append(methodName).append("(").append(fileName).append(":").append(lineNumber)
        .append(")");
    caller.append(msg);
    return caller.toString();
  }

  public static synchronized void logLong(String msg) {
    if (!enabled) {
      return;
    }
    // The Throwable is created inside the logging method, so stack index 0 is that method and
    // index 1 is its caller.
    StackTraceElement[] cachedStackTrace = new Throwable().getStackTrace();
    saveCallerInfo(cachedStackTrace);
    int maxLogSize = 3000;
    if (msg.length() > maxLogSize) {
      // With a 7000-character message, i = 0 and 3000 give full chunks and i = 6000 gives the last
      // 1000 characters; with exactly 6000, i reaches 6000, equal to the length, and the continue
      // branch skips it, so no empty chunk is logged.
      for (int i = 0; i <= msg.length(); i += maxLogSize) {
        // 剩下的文本还是大于规定长度则继续重复截取并输出
        if (i < msg.length()) {
          if (i + maxLogSize < msg.length()) {
            Log.i(fileName + " " + i, buildMessage(msg.substring(i, i + maxLogSize)));
          } else {
            Log.i(fileName + " " + i, buildMessage(msg.substring(i, msg.length())));
          }
        } else {
          continue;
        }
      }
    } else {
      // Messages of 3000 characters or fewer go out once, under the plain file-name tag.
      Log.i(fileName, buildMessage(msg));
    }
  }

  @SuppressLint("LongLogTag")
  public static synchronized void verbose(String msg) {
    if (!enabled) {
      return;
    }
    StackTraceElement[] cachedStackTrace = new Throwable().getStackTrace();
    saveCallerInfo(cachedStackTrace);
    Log.v(fileName, buildMessage(msg));
  }

  @SuppressLint("LongLogTag")
  public static synchronized void info(String msg) {
    if (!enabled) {
      return;
    }
    StackTraceElement[] cachedStackTrace = new Throwable().getStackTrace();
    saveCallerInfo(cachedStackTrace);
    Log.i(fileName, buildMessage(msg));
  }

  @SuppressLint("LongLogTag")
  public static synchronized void warn(String msg) {
    if (!enabled) {
      return;
    }
    StackTraceElement[] cachedStackTrace = new Throwable().getStackTrace();
    saveCallerInfo(cachedStackTrace);
    Log.w(fileName, buildMessage(msg));
  }

  @SuppressLint("LongLogTag")
  public static synchronized void error(String msg) {
    if (!enabled) {
      return;
    }
    StackTraceElement[] cachedStackTrace = new Throwable().getStackTrace();
    saveCallerInfo(cachedStackTrace);
    Log.e(fileName, buildMessage(msg));
  }
}
