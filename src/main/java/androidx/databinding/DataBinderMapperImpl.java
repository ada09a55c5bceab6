package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. It hands on to the app's mapper, which brings in
 * the library's base adapters mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new app.databinding.DataBinderMapperImpl());
  }
}
