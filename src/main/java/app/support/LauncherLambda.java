/*
 * Launches a fresh request through the stored ResultLauncher on each invocation, then returns
 * Unit. SelectFieldLambda creates one with kind 1 and remembers it as its button callback.
 */
package app.support;

import app.ui.Unit;

import launchers.ResultLauncher;

import requests.PurgeContinuation;

import requesttypes.DefaultRequestType;

public final class LauncherLambda implements functions.Function0 {
    public final int kind;
    public final ResultLauncher launcher;

    public LauncherLambda(ResultLauncher launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                DefaultRequestType type = DefaultRequestType.INSTANCE;
                // A new PurgeContinuation is built per call and its type set to
                // DefaultRequestType.INSTANCE before launch, so no request object is shared
                // between launches.
                PurgeContinuation request = new PurgeContinuation();
                request.type = type;
                launcher.launch(request);
                return Unit.INSTANCE;
            }
            default: {
                DefaultRequestType type = DefaultRequestType.INSTANCE;
                PurgeContinuation request = new PurgeContinuation();
                request.type = type;
                launcher.launch(request);
                return Unit.INSTANCE;
            }
        }
    }
}
