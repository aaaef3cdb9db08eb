/*
 * Companion held by B_2; serializer() returns the static field a of C_2.
 */
package cc;

public final class A_2 {
   public final Xb.b_2 serializer() {
      return C_2.a;
   }
}
