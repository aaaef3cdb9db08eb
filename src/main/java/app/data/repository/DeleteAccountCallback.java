/*
 * Bridges a callback-style account-deletion request back into a waiting continuation. Each outcome
 * is logged under the UserRepository tag, and then continuation is resumed once: with a failure on
 * error, or with Unit on success.
 */
package app.data.repository;

import com.jalrezo.masterapp.enums.LogLevel;

import logging.AppLogger;

import zendesk.support.Request;

public final class DeleteAccountCallback extends com.zendesk.service.f_2 {

  public final String firebaseUid;
  public final Mb.n_2 continuation;
  public final UserProvider repository;

  public DeleteAccountCallback(UserProvider repository, String firebaseUid, Mb.n_2 continuation) {
    this.repository = repository;
    this.firebaseUid = firebaseUid;
    this.continuation = continuation;
  }

  @Override
  public final void onError(com.zendesk.service.a_2 errorInfo) {
    // errorInfo may be null, in which case the message ends in the text null. For example, reason
    // timeout gives "Failed creating delete account request: timeout".
    AppLogger.log(repository.context, "Failed creating delete account request: " + (errorInfo != null ? errorInfo.getReason() : null), LogLevel.error, "UserRepository");
    kotlin.Result.Companion companion = kotlin.Result.Companion;
    // The Throwable repeats the logged message, so the resumed side sees the same reason that was
    // logged.
    continuation.resumeWith(
        kotlin.Result.constructor_impl(kotlin.ResultKt.createFailure(
            new Throwable("Failed creating delete account request: " + (errorInfo != null ? errorInfo.getReason() : null)))));
  }

  @Override
  public final void onSuccess(Object result) {
    Request response = (Request) result;
    AppLogger.log(repository.context, "Successfully sent account deletion request for firebaseUid: " + firebaseUid, LogLevel.info, "UserRepository");
    kotlin.Result.Companion companion = kotlin.Result.Companion;
    continuation.resumeWith(kotlin.Result.constructor_impl(kotlin.Unit.INSTANCE));
  }
}
