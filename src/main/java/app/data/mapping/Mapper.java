/*
 * Contract for turning one input object into another, given image loading options.
 */
package app.data.mapping;

import app.image.ImageOptions;

public interface Mapper {

    public abstract Object map(Object data, ImageOptions options);
}
