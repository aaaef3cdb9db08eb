/*
 * serializer() returns the static field a of g_2 on each call.
 */
package cc;

public final class d_2 {
   public final Xb.b_2 serializer() {
      return g_2.a;
   }
}
