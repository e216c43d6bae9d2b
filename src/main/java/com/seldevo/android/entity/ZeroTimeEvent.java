/*
 * Empty Serializable class: instances hold no data, only their type.
 */
package com.seldevo.android.entity;

import java.io.Serializable;

public class ZeroTimeEvent implements Serializable{
}
