/*
 * Serializable type with no fields or methods, so every instance is alike.
 */
package com.seldevo.android.rx.event;

import java.io.Serializable;

public class TabLayoutEvent implements Serializable {

}
