package androidx.databinding;

/**
 * The per-app mapper that DataBindingUtil instantiates by this name; the app's mapper brings in
 * its dependencies' mappers through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.syvavel.sjzq.DataBinderMapperImpl());
  }
}
