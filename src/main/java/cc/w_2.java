/*
 * serializer() returns the static field a of z_2 on each call.
 */
package cc;

public final class w_2 {
   public final Xb.b_2 serializer() {
      return z_2.a;
   }
}
