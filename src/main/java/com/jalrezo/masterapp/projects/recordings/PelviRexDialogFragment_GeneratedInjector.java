package com.jalrezo.masterapp.projects.recordings;

/** Type of the generated component as seen by {@link PelviRexDialogFragment}. */
public interface PelviRexDialogFragment_GeneratedInjector {
}
