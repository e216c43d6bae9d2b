// Stand-in for Qiniu PLDroid ShortVideo: source and destination of PLShortVideoEditor.
package com.qiniu.pili.droid.shortvideo;

public class PLVideoEditSetting {
    String source;
    String dest;

    public PLVideoEditSetting setSourceFilepath(String path) {
        source = path;
        return this;
    }

    public PLVideoEditSetting setDestFilepath(String path) {
        dest = path;
        return this;
    }
}
