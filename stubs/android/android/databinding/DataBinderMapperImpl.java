// What the data binding compiler generates for the app module (merges the app's mapper); written by hand here.
package android.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.calbero.huigeek.DataBinderMapperImpl());
  }
}
