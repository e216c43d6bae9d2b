// Stand-in for the FaceUnity face-effects engine (a native, licensed SDK that no registry serves).
// It keeps the engine's entry points the renderer calls. Setup checks a licence that can't be
// reached from here, so it is always refused; frames are handed back unchanged.
package com.faceunity.wrapper;

public class faceunity {

    /**
     * Loads the engine's model data and checks the licence key. Returns 0 when the setup is
     * refused, which here is always.
     */
    public static int fuSetup(byte[] v3Data, byte[] authData) {
        return 0;
    }

    /**
     * Renders the loaded items onto the texture and returns the texture to show.
     */
    public static int fuRenderToTexture(int texId, int width, int height, int frameId, int[] items) {
        return texId;
    }
}
