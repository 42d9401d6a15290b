/*
 * Stand-in for the device's OpenGL ES 1.0 (not a renderer): these machines have no GL, so the
 * tests and the start hand the game's renderer this GL10. It hands out texture names on
 * glGenTextures, counts the quads drawn (glDrawElements) since the frame began (glClear), and
 * otherwise does nothing.
 */
package stubs;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class GLStandIn {
    private int nextTexture = 1;
    private int quads;

    public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[] {GL10.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "glGenTextures":
                        int[] names = (int[]) args[1];
                        for (int i = 0; i < (int) args[0]; i++) {
                            names[(int) args[2] + i] = nextTexture++;
                        }
                        return null;
                    case "glClear":
                        quads = 0;
                        return null;
                    case "glDrawElements":
                        quads++;
                        return null;
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    case "equals":
                        return proxy == args[0];
                    case "toString":
                        return "GLStandIn";
                    default:
                        Class<?> type = method.getReturnType();
                        return type == boolean.class ? Boolean.FALSE : type == int.class ? 0 : null;
                }
            });

    /** Quads drawn in the frame that onDrawFrame drew last. */
    public int quads() {
        return quads;
    }
}
