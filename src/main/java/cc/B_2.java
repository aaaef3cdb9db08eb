/*
 * Abstract l_2 subtype, annotated with C_2, whose toString() returns f().
 */
package cc;

@Xb.g_2(
   with = C_2.class
)
public abstract class B_2 extends l_2 {
   public static final A_2 Companion = new A_2();

   public abstract String f();

   @Override
   public String toString() {
      return this.f();
   }
}
