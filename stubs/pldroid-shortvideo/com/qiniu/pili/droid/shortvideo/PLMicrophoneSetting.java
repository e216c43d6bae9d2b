// Stand-in for Qiniu PLDroid ShortVideo: microphone settings of the recorder (the defaults are used).
package com.qiniu.pili.droid.shortvideo;

public class PLMicrophoneSetting {
}
