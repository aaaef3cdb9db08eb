package androidx.databinding;

/**
 * The data-binding entry point that DataBindingUtil loads by this name (written by the Android
 * build for each app): it hands every layout lookup to the legacy app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper(new com.jalrezo.homebrew.DataBinderMapperImpl());
  }
}
