package androidx.databinding;

/**
 * Stand-in for the app-level binding table that the data-binding compiler generates (the compiler
 * is not run here: Debian's aapt cannot read {@code <layout>} files). The real runtime's
 * DataBindingUtil looks this class up by name; as generated, it merges the module's table,
 * com.pellevan.lancer.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.pellevan.lancer.DataBinderMapperImpl());
    }
}
