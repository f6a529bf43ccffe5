// Adapter: the scrambled name under which the code implements Dagger's dagger.internal.Factory.
package e.b;

public interface d_2<T> extends dagger.internal.Factory<T> {
}
