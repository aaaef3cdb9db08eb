/*
 * Keeps a volatile shared reference to quirk settings and, when the class loads, subscribes a
 * callback to the quirk factory's state on the executor from ByteUtils.
 */
package app.config;

import app.bytes.ByteUtils;
import app.capture.CheckBlacklistContinuation;
import app.quirk.QuirkCallback;
import app.quirk.QuirkFactory;
import app.quirk.QuirkSettings;
import app.task.TaskExecutor;

public abstract class ConfigHolder {
    public static volatile QuirkSettings sharedConfig;

    // Registers a listener for quirk settings updates.
    static {
        QuirkFactory factory = QuirkFactory.instance;
        TaskExecutor executor = ByteUtils.executor();
        CheckBlacklistContinuation callback = new CheckBlacklistContinuation(3);
        // This call only dereferences the factory, so a null instance fails here with a
        // NullPointerException before observe is reached.
        factory.getClass();
        factory.state.observe(executor, new QuirkCallback(callback));
    }
}
