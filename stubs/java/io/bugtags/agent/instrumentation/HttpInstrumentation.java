/*
 * Stand-in for the Bugtags SDK's network instrumentation hook, written from the app's calls; not
 * the vendor's code. It watches nothing and hands back the connection it was given.
 */
package io.bugtags.agent.instrumentation;

import java.net.URLConnection;

public final class HttpInstrumentation {

    private HttpInstrumentation() {
    }

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
