/*
 * Final c_2 subclass that passes its value and info straight to super.
 */
package cc;

public final class b_2 extends c_2 {
   public b_2(i_2 value, ec.b_2 info) {
      super(value, info);
   }
}
