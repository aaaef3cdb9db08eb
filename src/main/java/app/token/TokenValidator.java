/*
 * Decides whether a stored token has expired by comparing its end time with the wall clock plus a
 * margin, and defines the pattern a token string must match.
 */
package app.token;

import android.text.TextUtils;

import app.scan.ScanTimeoutTask;

import com.google.android.material.shape.f_2;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenValidator {

    public static final long ONE_HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1);

    /**
     * Anchored on both ends: a capital A followed by exactly 38 word characters or hyphens, 39
     * characters in all.
     */
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

    public static TokenValidator instance;

    public final f_2 timeSource;

    public TokenValidator(f_2 timeSource) {
        this.timeSource = timeSource;
    }

    // A token that runs out within the next hour counts as expired.
    public final boolean isExpired(ScanTimeoutTask token) {
        if (TextUtils.isEmpty(token.value)) {
            return true;
        }
        long expirationTimeSeconds = token.issuedAtSeconds + token.lifetimeSeconds;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // The time source is only dereferenced here; the current time is read from
        // System.currentTimeMillis.
        timeSource.getClass();
        // Example: issued at 1000 s with a lifetime of 3600 s gives 4600; with now at 1200 s the
        // limit is 1200 + 3600 = 4800, and 4600 < 4800 reports expired.
        return expirationTimeSeconds < timeUnit.toSeconds(System.currentTimeMillis()) + ONE_HOUR_SECONDS;
    }
}
