/*
 * At class load, builds one Compose lambda from LoginButtonContent.INSTANCE with tracking turned
 * off, and every user shares that single instance.
 */
package com.jalrezo.masterapp.account;

public abstract class RegisteredDevicesComposables {
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl loginButtonLambda;


   static {
      LoginButtonContent content = LoginButtonContent.INSTANCE;
      loginButtonLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1948096833, false, content);
   }
}
