package androidx.databinding;

/** The app-level mapper DataBindingUtil loads (the data binding compiler would generate it): the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.brarevio.lotteryman.DataBinderMapperImpl());
  }
}
