package androidx.databinding;

/**
 * The app's entry mapper that DataBindingUtil loads: it joins the data-binding library's own
 * mapper and the app's layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper("com.jalrezo.masterapp");
  }
}
