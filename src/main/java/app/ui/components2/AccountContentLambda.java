package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalrezo.masterapp.account.RegisteredDevicesKt;
import com.jalrezo.masterapp.account.RegisteredDevicesState;

import java.util.List;

/**
 * Restart block for two composables. The kind is set only by the constructor used, so the casts in
 * invoke always match the stored types. The fields are typed Object or kotlin.Function so they can hold
 * both argument sets.
 */
public final class AccountContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;

    public final Object account;
    public final Object state;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onClick;
    public final kotlin.Function onAction;
    public final Object extra;
    
    public final int flags;
    
    

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
        case 0: {
            Composer $composer = (Composer) p0;
            ((Integer) p1).intValue();
            // Only kind 0 gives flags the force bit.
            int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            SegmentedMenuKt.SegmentedControl((List) account, (String) state, enabled, onClick, (StringResIdProvider) extra, (kotlin.jvm.functions.Function1) onAction, $composer, $changed);
            return kotlin.Unit.INSTANCE;
        }
        default: {
            Composer $composer = (Composer) p0;
            // Kind 1 passes flags unchanged along with the raw second argument, and returns that
            // call's result instead of Unit.INSTANCE.
            int intValue = (Integer) p1;
            return RegisteredDevicesKt.invokeRegisteredDevicesScreenContent((RegisteredDevicesState) account, (A0.q4_2) state, enabled, onClick,
                            (kotlin.jvm.functions.Function0) onAction, (kotlin.jvm.functions.Function0) extra, flags, $composer, intValue);
        }
        }
    }

    
	/**
	 * Kind 1 constructor, for invokeRegisteredDevicesScreenContent; onAction and extra hold Function0
	 * values.
	 */
	public AccountContentLambda(RegisteredDevicesState account, A0.q4_2 state, boolean enabled, kotlin.jvm.functions.Function1 onClick, kotlin.jvm.functions.Function0 onAction, kotlin.jvm.functions.Function0 extra, int flags) {
		this.kind = 1;
        this.account = account;
		this.state = state;
		this.enabled = enabled;
		this.onClick = onClick;
		this.onAction = onAction;
		this.extra = extra;
		this.flags = flags;
	}

	
	/**
	 * Kind 0 constructor, for SegmentedControl; here onAction holds a Function1 and extra holds a
	 * StringResIdProvider.
	 */
	public AccountContentLambda(List account, String state, boolean enabled, kotlin.jvm.functions.Function1 onClick, StringResIdProvider extra, kotlin.jvm.functions.Function1 onAction, int flags) {
		this.kind = 0;
        this.account = account;
		this.state = state;
		this.enabled = enabled;
		this.onClick = onClick;
		this.onAction = onAction;
		this.extra = extra;
		this.flags = flags;
	}

	
}
