/*
 * Interface joining ac.e_2 and ac.c_2 and adding a(), which returns an l_2.
 */
package cc;

public interface j_2 extends ac.e_2, ac.c_2 {
   l_2 a();
}
