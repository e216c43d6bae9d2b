/*
 * A ViewModel exposing a name and a count as LiveData through getters; reset has an empty body.
 */
package com.seldevo.android.model;

import android.arch.lifecycle.LiveData;

public class Test extends android.arch.lifecycle.ViewModel {

    private LiveData<String> nameLiveData;
    private LiveData<Integer> countLiveData;

    public LiveData<String> getNameLiveData() {
        return nameLiveData;
    }

    public LiveData<Integer> getCountLiveData() {
        return countLiveData;
    }

    public void reset() {
    }
}
