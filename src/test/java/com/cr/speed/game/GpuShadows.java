package com.cr.speed.game;

import android.opengl.GLES20;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

import java.nio.IntBuffer;

/** Test-only stand-ins for the phone's GPU, which Robolectric does not have. */
public class GpuShadows {

    /** The GL 2.0 check needs a real EGL; the stand-in GPU always passes it. */
    @Implements(value = AndroidGraphics.class, isInAndroidSdk = false)
    public static class Graphics {
        @Implementation
        protected boolean checkGL20() {
            return true;
        }
    }

    /** libGDX asks through IntBuffers; every shader compiles and every program links. */
    @Implements(GLES20.class)
    public static class Gles extends ShadowGLES20 {
        @Implementation
        protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
            params.put(params.position(), GLES20.GL_TRUE);
        }

        @Implementation
        protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
            params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? GLES20.GL_TRUE : 0);
        }

        @Implementation
        protected static String glGetString(int name) {
            return "";
        }
    }
}
