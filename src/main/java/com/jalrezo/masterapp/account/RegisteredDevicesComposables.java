package com.jalrezo.masterapp.account;

public abstract class RegisteredDevicesComposables {
   public static final L0.a_2 loginButtonLambda;


   static {
      LoginButtonContent content = LoginButtonContent.INSTANCE;
      // Built once when the class loads and shared by every caller.
      loginButtonLambda = new L0.a_2(content, 1948096833, false);
   }
}
