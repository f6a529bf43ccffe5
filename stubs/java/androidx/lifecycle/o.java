// Adapter: the scrambled name under which the code uses androidx.lifecycle.MutableLiveData
// (l = setValue).
package androidx.lifecycle;

public class o<T> extends MutableLiveData<T> {
  public void l(T value) {
    setValue(value);
  }
}
