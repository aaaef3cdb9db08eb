/*
 * Coroutine body that runs only when a project is given. It writes the name into the view model's
 * projectId field, then passes a new ProjectSyncAction for that view model, name and project to
 * G_2.y, together with x0_2.j of the view model and its io value. With a null project it does
 * nothing, and it always completes without suspending.
 */
package com.jalrezo.masterapp.projects.recordings.composables;

import kotlinx.coroutines.CoroutineScope;
import Mb.G_2;

import androidx.lifecycle.x0_2;

import app.data.model.ProjectWithData;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.jalrezo.masterapp.projects.recordings.ProjectRecordingViewModel;
import com.jalrezo.masterapp.projects.recordings.ProjectSyncAction;

public final class RecordingsNameCoroutine extends SuspendLambda implements Function2 {
    public final java.lang.String $name;
    public final ProjectWithData $project;
    public final ProjectRecordingViewModel $viewModel;

    /**
     * Takes the project last. create keeps this order, so the fields match what was captured.
     */
    public RecordingsNameCoroutine(ProjectRecordingViewModel projectRecordingViewModel, java.lang.String str, Continuation continuation, ProjectWithData projectWithData) {
        super(2, continuation);
        this.$project = projectWithData;
        this.$viewModel = projectRecordingViewModel;
        this.$name = str;
    }

    @Override
    public final Continuation create(java.lang.Object obj, Continuation continuation) {
        // Each start builds a fresh copy holding the same view model, name and project.
        return new RecordingsNameCoroutine(this.$viewModel, this.$name, continuation, this.$project);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        ((RecordingsNameCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        ProjectWithData projectWithData = this.$project;
        // A null project skips both the name write and the sync.
        if (projectWithData != null) {
            ProjectRecordingViewModel projectRecordingViewModel = this.$viewModel;
            // Throws NullPointerException here if the view model is null, before any field is
            // written.
            projectRecordingViewModel.getClass();
            java.lang.String str = this.$name;
            // A missing name is stored as empty; the sync action still gets the original value.
            projectRecordingViewModel.projectId = str == null ? "" : str;
            G_2.y(x0_2.j(projectRecordingViewModel), projectRecordingViewModel.getIo(), null, new ProjectSyncAction(projectRecordingViewModel, str, null, projectWithData), 2);
        }
        return Unit.INSTANCE;
    }
}
