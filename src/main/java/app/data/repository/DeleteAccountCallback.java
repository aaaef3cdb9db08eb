package app.data.repository;

import com.jalrezo.masterapp.enums.LogLevel;

import logging.AppLogger;

import zendesk.support.Request;

/**
 * Passes the outcome of the request-creation callback to the waiting continuation. Each callback
 * path resumes it once.
 */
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
    // errorInfo may be null. The message then ends in "null" instead of throwing.
    AppLogger.log(repository.context, "Failed creating delete account request: " + (errorInfo != null ? errorInfo.getReason() : null), LogLevel.error, "UserRepository");
    ha.o_2.a_2 companion = ha.o_2.Companion;
    // Resumes with a failure, so the awaiting caller gets a Throwable that carries the same
    // reason.
    continuation.resumeWith(
        ha.o_2.constructor_impl(ha.p_2.createFailure(
            new Throwable("Failed creating delete account request: " + (errorInfo != null ? errorInfo.getReason() : null)))));
  }

  @Override
  public final void onSuccess(Object result) {
    Request response = (Request) result;
    AppLogger.log(repository.context, "Successfully sent account deletion request for firebaseUid: " + firebaseUid, LogLevel.info, "UserRepository");
    ha.o_2.a_2 companion = ha.o_2.Companion;
    continuation.resumeWith(ha.o_2.constructor_impl(app.ui.C_2.a));
  }
}
