/*
 * Shares three HttpMethod constants: GET, one named by MethodNames.DEFAULT, and one with a null
 * name.
 */
package app.math;

import network.HttpMethod;

public abstract class HttpMethods {

    public static final HttpMethod getMethod = new HttpMethod("GET");

    public static final HttpMethod defaultMethod = new HttpMethod(MethodNames.DEFAULT);

    public static final HttpMethod emptyMethod = new HttpMethod(null);

}
