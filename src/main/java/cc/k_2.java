/*
 * Companion held by l_2; serializer() returns the static field a of o_2.
 */
package cc;

public final class k_2 {
   public final Xb.b_2 serializer() {
      return o_2.a;
   }
}
