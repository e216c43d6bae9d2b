/*
 * Defines an event type with no fields or methods, so it carries no data.
 */
package com.seldevo.android.entity;

public class BaseEvent {
}
