package androidx.databinding;

/** The mapper that DataBindingUtil loads by name: it hands on to the app module's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cn.galvizo.emstock.DataBinderMapperImpl());
  }
}
