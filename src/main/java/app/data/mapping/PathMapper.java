/*
 * Converts an input to a URI through DelayedRunner. kind, fixed at construction, chooses how the
 * input is read.
 */
package app.data.mapping;

import app.image.ImageOptions;

import android.net.Uri;

import java.io.File;

import okio.F_2;

import util.DelayedRunner;

public final class PathMapper implements Mapper {

    public final int kind;

    public PathMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object map(Object obj, ImageOptions coilOptions) {
        // kind must match the input's runtime type, or the cast throws ClassCastException. Any
        // value other than 0, 1 or 2 expects a String.
        switch (kind) {
            case 0:
                Uri uri = (Uri) obj;
                return DelayedRunner.toUri(uri.toString());
            case 1:
                return DelayedRunner.pathToUri(((File) obj).getPath());
            case 2:
                return DelayedRunner.pathToUri(((F_2) obj).a.t());
            default:
                return DelayedRunner.toUri((String) obj);
        }
    }
}
