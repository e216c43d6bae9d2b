// Stand-in for Qiniu PLDroid ShortVideo: the watermark image of an edit.
package com.qiniu.pili.droid.shortvideo;

public class PLWatermarkSetting {
    int resourceId;

    public PLWatermarkSetting setResourceId(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }
}
