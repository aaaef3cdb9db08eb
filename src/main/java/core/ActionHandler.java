/*
 * Abstract base holding a position and priority fixed at construction; subclasses implement
 * execute to act on a DelayedTask.
 */
package core;

import task.DelayedTask;

public abstract class ActionHandler {
    public final int priority;
    public final int position;

    public ActionHandler(int position, int priority) {
        this.position = position;
        this.priority = priority;
    }

    public abstract void execute(DelayedTask delayedTask);
}
