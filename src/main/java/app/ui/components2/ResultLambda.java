/*
 * Wraps a Function0 and, by kind, calls it for effect (0), returns e() of an rb.j_2 result or the
 * result itself (1), or passes its Iterable result to s_2.R0 (other kinds).
 */
package app.ui.components2;

public final class ResultLambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    
    public final kotlin.jvm.functions.Function0 action;
    
    

@Override
public final Object invoke() {
	
    switch (kind) {
    case 0: {
    kotlin.jvm.functions.Function0 function0 = action;
    // Only kind 0 allows a null action; the other kinds call it directly.
    if (function0 != null) {
        function0.invoke();
    }
    return kotlin.Unit.INSTANCE;
    }
    case 1: {
    rb.n_2 object = (rb.n_2) action.invoke();
    return object instanceof rb.j_2 ? ((rb.j_2) object).e() : object;
    }
    default: {
    return kotlin.collections.s_2.R0((Iterable) action.invoke());

    }}
}

	public ResultLambda(kotlin.jvm.functions.Function0 action, int kind) {
		this.kind = kind;
		this.action = action;
	}

	
}
