// Adapter: the scrambled name under which the code calls Dagger's dagger.internal.Preconditions.
package e.b;

public final class h_2 {
  private h_2() {
  }

  /** Preconditions.checkNotNullFromProvides. */
  public static <T> T d(T reference) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(reference);
  }
}
