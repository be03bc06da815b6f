package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name; the data binding compiler normally writes it into the app.
 * It hands every lookup to the app's own mapper and the mappers that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torlavan.app.TorlaVanDataBinderMapper());
  }
}
