/*
 * Maps an integer resource id to an android.resource URI for the context's own package, or to null
 * when the id names no resource.
 */
package app.data.mapping;

import app.image.ImageOptions;

import android.content.Context;
import android.content.res.Resources;

import coil3.Uri;

import util.DelayedRunner;

public final class ResourceIdMapper implements Mapper {

    /**
     * Returns false instead of throwing when the id is not found in the context's resources.
     */
    private final boolean isApplicable(int resId, Context context) {
        try {
            String resourceEntryName = context.getResources().getResourceEntryName(resId);
            return resourceEntryName != null;
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }

    public final Uri map(int resId, ImageOptions coilOptions) {
        if (!isApplicable(resId, coilOptions.context)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("android.resource://");
        String packageName = coilOptions.context.getPackageName();
        sb.append(packageName);
        sb.append("/");
        sb.append(resId);
        return DelayedRunner.toUri(sb.toString());
    }

    @Override
    public final Object map(Object obj, ImageOptions coilOptions) {
        // Unboxes any Number to int. A non-Number input throws ClassCastException.
        return map(((Number) obj).intValue(), coilOptions);
    }
}
