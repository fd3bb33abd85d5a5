// What the data binding compiler generates for the app module (merges the app's mapper); written by hand here.
package android.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // by name (loads com.calbero.huigeek.DataBinderMapperImpl) while that class is still left out of the build;
    // then: addMapper(new com.calbero.huigeek.DataBinderMapperImpl());
    addMapper("com.calbero.huigeek");
  }
}
