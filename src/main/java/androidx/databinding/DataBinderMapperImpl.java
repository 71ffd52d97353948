package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates by this fixed name (the Android Gradle plugin generates it
 * in a Gradle build). It hands on to the app's own mapper, which adds its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zenriro.teacherscorner.DataBinderMapperImpl());
  }
}
