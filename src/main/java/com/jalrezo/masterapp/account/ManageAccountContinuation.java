/*
 * Continuation for AccountViewModel.validateAndSubmit. When resumed, it stores the result, sets
 * the top bit of label, and calls validateAndSubmit again with itself, passing null for the other
 * two arguments.
 */
package com.jalrezo.masterapp.account;

public final class ManageAccountContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

   public AccountViewModel accountViewModel;
   public final AccountViewModel viewModel;
   public Object result;
   public int label;


   public ManageAccountContinuation(AccountViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return AccountViewModel.validateAndSubmit(this.viewModel, null, null, this);
   }
}
