/*
 * Empty serializable base type that LoginEvent extends; it holds no state.
 */
package com.seldevo.android.rx.event;

import java.io.Serializable;

public class BaseEvent implements Serializable {

    public BaseEvent(){

    }
}
