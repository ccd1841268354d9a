/*
 * Closes a resource while swallowing IOException; a null argument is ignored.
 */
package com.my.wechat.utils.httputils.base;

import java.io.Closeable;
import java.io.IOException;

public final class IOSupport {

    /**
     * 关闭资源，忽略异常
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            // Exceptions other than IOException still propagate to the caller.
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
