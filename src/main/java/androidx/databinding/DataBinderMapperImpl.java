package androidx.databinding;

/** Normally generated into the app: DataBindingUtil creates this exact class, which merges the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.weldazo.avis.DataBinderMapperImpl());
    }
}
