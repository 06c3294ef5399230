/*
 * Routes data-binding mapper lookups to the app's own generated mapper, which is registered once
 * at construction.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name; it hands every lookup to the app's mapper,
 * as the generated one does.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixlevio.DataBinderMapperImpl());
  }
}
