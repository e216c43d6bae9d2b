/*
 * Holds three integers and a text string with plain getters and setters. These getters apply no
 * defaults, so each may return null.
 */
package com.seldevo.android.rx.event;

public class ValueEvent {

    /**
     * The fields are public as well as reachable through the accessors, so direct writes bypass
     * the setters.
     */
    public Integer firstValue;
    public Integer secondValue;
    public Integer thirdValue;
    public String text;

    public ValueEvent(Integer firstValue, Integer secondValue, Integer thirdValue, String text) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.text = text;
    }

    public Integer getFirstValue() {
        return firstValue;
    }

    public void setFirstValue(Integer firstValue) {
        this.firstValue = firstValue;
    }

    public Integer getSecondValue() {
        return secondValue;
    }

    public void setSecondValue(Integer secondValue) {
        this.secondValue = secondValue;
    }

    public Integer getThirdValue() {
        return thirdValue;
    }

    public void setThirdValue(Integer thirdValue) {
        this.thirdValue = thirdValue;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
