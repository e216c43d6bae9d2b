package com.seldevo.android.jobs.record;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** A video file as the stand-in camera writes it (see stubs/pldroid-shortvideo Clip): size, rate and one colour per frame. */
final class Clips {
    private Clips() {
    }

    static String write(File dir, String name, int seconds, int colour) throws IOException {
        File f = new File(dir, name);
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(f))) {
            for (int v : new int[]{0x504C5356, 544, 960, 30, 0, 5 << 20, seconds * 30}) {
                out.writeInt(v);
            }
            for (int i = 0; i < seconds * 30; i++) {
                out.writeInt(colour + i);
            }
        }
        return f.getPath();
    }
}
