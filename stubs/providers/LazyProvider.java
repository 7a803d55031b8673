// Stand-in for Firebase sessions / Dagger-style providers: providers.LazyProvider.
package providers;

public class LazyProvider {
}
