package com.seldevo.android.constants;

/**
 * 常量
 */
public class Constants {
}
