/*
 * Exposes a LoadRequest together with its TargetSize through two getters.
 */
package app.imageload;

import app.image.LoadRequest;

import app.size.TargetSize;

public interface SizedRequest {
    LoadRequest getRequest();

    TargetSize getSize();
}
