package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this name; it hands every layout lookup to the app's own
 * mapper (and, through its dependencies, to the base adapters mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, since DataBindingUtil creates this class by name rather than from app code.
   */
  DataBinderMapperImpl() {
    // Only the app's mapper is added; every lookup goes through it.
    addMapper(new com.garravan.bayyinah.DataBinderMapperImpl());
  }
}
