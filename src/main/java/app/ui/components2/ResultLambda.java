package app.ui.components2;

public final class ResultLambda implements ua.a_2 {
    public final int kind;
    
    public final ua.a_2 action;
    
    

@Override
public final Object invoke() {
	
    switch (kind) {
    case 0: {
    ua.a_2 function0 = action;
    // Kind 0 accepts a null action. The other kinds call it directly and throw
    // NullPointerException on null.
    if (function0 != null) {
        function0.invoke();
    }
    return app.ui.C_2.a;
    }
    case 1: {
    rb.n_2 object = (rb.n_2) action.invoke();
    // An rb.j_2 result is replaced by its e() value; any other result is returned as is.
    return object instanceof rb.j_2 ? ((rb.j_2) object).e() : object;
    }
    default: {
    return kotlin.collections.s_2.R0((Iterable) action.invoke());

    }}
}

	public ResultLambda(ua.a_2 action, int kind) {
		this.kind = kind;
		this.action = action;
	}

	
}
