// Stand-in for Qiniu PLDroid ShortVideo: the built-in beauty settings that the recorder's prepare takes (the app passes none).
package com.qiniu.pili.droid.shortvideo;

public class PLFaceBeautySetting {
}
