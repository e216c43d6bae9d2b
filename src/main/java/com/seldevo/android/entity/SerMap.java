/*
 * Wraps an Integer-to-Integer HashMap in a Serializable holder; getMap creates the map lazily,
 * while delete leaves a null map untouched.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.HashMap;

public class SerMap implements Serializable {
    public HashMap<Integer, Integer> map;

    public HashMap<Integer, Integer> getMap() {
        if (map == null) {
            map = new HashMap<>();
        }
        return map;
    }

    public void setMap(HashMap<Integer, Integer> map){
        this.map = map;
    }

    /**
     * Removes id only when it maps to a non-null value.
     */
    public void delete(Integer id){
        if (map != null) {
            if (map.get(id) != null) {
                map.remove(id);
            }
        }
    }

}
