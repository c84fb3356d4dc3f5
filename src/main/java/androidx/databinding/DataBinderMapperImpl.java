package androidx.databinding;

/**
 * The app's merged mapper that DataBindingUtil loads by name; the app mapper brings the modules' own.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dorvonix.tool.DataBinderMapperImpl());
    }
}
